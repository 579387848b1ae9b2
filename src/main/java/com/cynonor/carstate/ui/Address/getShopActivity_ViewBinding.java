/*
 * Binds getShopActivity's annotated fields to views found in a layout and routes clicks on the
 * return and search views to onViewClicked. The constructor fills the fields. unbind clears them
 * and detaches the two click listeners, and it may be called only once.
 */
package com.cynonor.carstate.ui.Address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class getShopActivity_ViewBinding implements Unbinder {
  private getShopActivity target;

  private View asReturnView;

  private View asSearchView;

  @UiThread
  public getShopActivity_ViewBinding(getShopActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public getShopActivity_ViewBinding(final getShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing view fails at bind time
    // rather than later.
    target.mAsView = Utils.findRequiredView(source, R.id.login_top_view, "field 'mAsView'");
    view = Utils.findRequiredView(source, R.id.as_return, "field 'mAsReturn' and method 'onViewClicked'");
    target.mAsReturn = Utils.castView(view, R.id.as_return, "field 'mAsReturn'", LinearLayout.class);
    // The raw view is kept so that unbind can remove its listener.
    asReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAsEdit = Utils.findRequiredViewAsType(source, R.id.as_edit, "field 'mAsEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.as_search, "field 'mAsSearch' and method 'onViewClicked'");
    target.mAsSearch = Utils.castView(view, R.id.as_search, "field 'mAsSearch'", LinearLayout.class);
    asSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAsLv = Utils.findRequiredViewAsType(source, R.id.as_lv, "field 'mAsLv'", ListView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    getShopActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsView = null;
    target.mAsReturn = null;
    target.mAsEdit = null;
    target.mAsSearch = null;
    target.mAsLv = null;
    target.mHomepageRefreshLayout = null;

    asReturnView.setOnClickListener(null);
    asReturnView = null;
    asSearchView.setOnClickListener(null);
    asSearchView = null;
  }
}
