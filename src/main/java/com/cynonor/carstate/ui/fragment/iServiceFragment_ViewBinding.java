/*
 * Binds iServiceFragment's four views by resource id and sends clicks on the search bar to its
 * onViewClicked. It keeps that view so unbind can later remove the listener.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.flyco.tablayout.SlidingTabLayout;

public class iServiceFragment_ViewBinding implements Unbinder {
  private iServiceFragment target;
  private View iserviceLinSearchView;

  @UiThread
  public iServiceFragment_ViewBinding(final iServiceFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no type cast is checked. Each of the four lookups throws if its id
    // is missing from the layout.
    target.mBusinessView = Utils.findRequiredView(source, R.id.business_view, "field 'mBusinessView'");
    target.tabLayout_5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tabLayout_5'", SlidingTabLayout.class);
    target.mIsvrviceVp = Utils.findRequiredViewAsType(source, R.id.isvrvice_vp, "field 'mIsvrviceVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iservice_lin_search, "field 'mIserviceLinSearch' and method 'onViewClicked'");
    target.mIserviceLinSearch = Utils.castView(view, R.id.iservice_lin_search, "field 'mIserviceLinSearch'", LinearLayout.class);
    iserviceLinSearchView = view;
    // The handler takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled here; the fields are cleared through the
    // local copy.
    iServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessView = null;
    target.tabLayout_5 = null;
    target.mIsvrviceVp = null;
    target.mIserviceLinSearch = null;

    iserviceLinSearchView.setOnClickListener(null);
    iserviceLinSearchView = null;
  }
}
