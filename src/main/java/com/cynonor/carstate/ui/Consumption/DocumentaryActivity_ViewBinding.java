/*
 * Binds DocumentaryActivity's annotated view fields to views under a root view, and wires the call
 * button to the activity's onViewClicked. Every lookup is required, so a missing id or a view of
 * the wrong class fails during construction with a message naming the field. unbind nulls each
 * field, detaches the button's listener and throws if it is called a second time.
 */
package com.cynonor.carstate.ui.Consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ExpandListView;
import com.cynonor.carstate.widget.FlowViewHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocumentaryActivity_ViewBinding implements Unbinder {
  private DocumentaryActivity target;

  /**
   * Keeps the button view so unbind can detach its click listener later.
   */
  private View view2131755356;

  @UiThread
  public DocumentaryActivity_ViewBinding(DocumentaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentaryActivity_ViewBinding(final DocumentaryActivity target, View source) {
    this.target = target;

    View view;
    target.mAdFlowVh = Utils.findRequiredViewAsType(source, R.id.ad_flow_vh, "field 'mAdFlowVh'", FlowViewHorizontal.class);
    target.mProgressList = Utils.findRequiredViewAsType(source, R.id.progressList, "field 'mProgressList'", ExpandListView.class);
    target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'mAdName'", TextView.class);
    target.mAdCarnum = Utils.findRequiredViewAsType(source, R.id.ad_carnum, "field 'mAdCarnum'", TextView.class);
    target.mAdCartype = Utils.findRequiredViewAsType(source, R.id.ad_cartype, "field 'mAdCartype'", TextView.class);
    target.mAdMoney = Utils.findRequiredViewAsType(source, R.id.ad_money, "field 'mAdMoney'", TextView.class);
    target.mAdNo = Utils.findRequiredViewAsType(source, R.id.ad_no, "field 'mAdNo'", TextView.class);
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'mAdImg'", ImageView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mSr'", SmartRefreshLayout.class);
    // Looked up as a plain View first, because it serves both the field cast on the next line and
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.ad_btn, "field 'mAdBtn' and method 'onViewClicked'");
    target.mAdBtn = Utils.castView(view, R.id.ad_btn, "field 'mAdBtn'", TextView.class);
    view2131755356 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAdLinBom = Utils.findRequiredViewAsType(source, R.id.ad_lin_bom, "field 'mAdLinBom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentaryActivity target = this.target;
    // target is cleared below, so a second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFlowVh = null;
    target.mProgressList = null;
    target.mAdName = null;
    target.mAdCarnum = null;
    target.mAdCartype = null;
    target.mAdMoney = null;
    target.mAdNo = null;
    target.mAdImg = null;
    target.mSr = null;
    target.mAdBtn = null;
    target.mAdLinBom = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity reachable after unbind.
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
  }
}
