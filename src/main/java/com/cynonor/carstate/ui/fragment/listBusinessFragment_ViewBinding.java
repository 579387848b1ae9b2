/*
 * Wires three views from a listBusinessFragment layout into that fragment's fields when
 * constructed, and sets the fields back to null on unbind. The constructor looks up each view by
 * id. Unbind works only once per binding object.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class listBusinessFragment_ViewBinding implements Unbinder {
  private listBusinessFragment target;

  @UiThread
  public listBusinessFragment_ViewBinding(listBusinessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has a different
    // class. The quoted field name is put into that error message.
    target.mCityListview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'mCityListview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    listBusinessFragment target = this.target;
    // A null target means unbind has already run, so a second call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityListview = null;
    target.mHomepageRefreshLayout = null;
    target.mIsshowLin = null;
  }
}
