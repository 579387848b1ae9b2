/*
 * Binds MyvisaFragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyvisaFragment_ViewBinding implements Unbinder {
  private MyvisaFragment target;

  @UiThread
  public MyvisaFragment_ViewBinding(MyvisaFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mCityListview = Utils.findRequiredViewAsType(source, R.id.iml_recyclerview, "field 'mCityListview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyvisaFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's callbacks detect a destroyed view.
    target.mIsshowLin = null;
    target.mCityListview = null;
    target.mHomepageRefreshLayout = null;
  }
}
