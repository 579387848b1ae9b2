/*
 * Connects WdTuijianActivity's three annotated view fields to views in its layout and releases
 * them again. Each view is required, so a missing id or wrong type throws while binding. unbind
 * nulls the fields and may run only once.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WdTuijianActivity_ViewBinding implements Unbinder {
  private WdTuijianActivity target;

  @UiThread
  public WdTuijianActivity_ViewBinding(WdTuijianActivity target) {
    // Binding to an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdTuijianActivity_ViewBinding(WdTuijianActivity target, View source) {
    this.target = target;

    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mCityListview = Utils.findRequiredViewAsType(source, R.id.iml_recyclerview, "field 'mCityListview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdTuijianActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsshowLin = null;
    target.mCityListview = null;
    target.mHomepageRefreshLayout = null;
  }
}
