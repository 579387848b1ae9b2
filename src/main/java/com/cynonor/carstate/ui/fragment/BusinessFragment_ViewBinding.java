/*
 * Binds BusinessFragment's view fields to views in its layout by id, and releases them again. The
 * constructor looks up each id in source and assigns it to the matching field with a type check; a
 * missing view makes the lookup throw with the field named in the message. unbind sets every field
 * back to null and may run only once.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.flyco.tablayout.SlidingTabLayout;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  @UiThread
  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    target.mBusinessView = Utils.findRequiredView(source, R.id.business_view, "field 'mBusinessView'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'viewpager'", ViewPager.class);
    target.mBusinessTitleRImg = Utils.findRequiredViewAsType(source, R.id.business_title_r_img, "field 'mBusinessTitleRImg'", ImageView.class);
    target.tabLayout_5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tabLayout_5'", SlidingTabLayout.class);
    target.mBusinessView3 = Utils.findRequiredView(source, R.id.business_view3, "field 'mBusinessView3'");
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditText.class);
    target.mFbSousuoLin = Utils.findRequiredViewAsType(source, R.id.fb_sousuo_lin, "field 'mFbSousuoLin'", RelativeLayout.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mFeTitleReturn = Utils.findRequiredViewAsType(source, R.id.fe_title_return, "field 'mFeTitleReturn'", LinearLayout.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the fragment holds no views after
    // onDestroyView.
    target.mBusinessView = null;
    target.viewpager = null;
    target.mBusinessTitleRImg = null;
    target.tabLayout_5 = null;
    target.mBusinessView3 = null;
    target.mBusinessCedit = null;
    target.mFbSousuoLin = null;
    target.mBusinessDl = null;
    target.mTitleLeftImage = null;
    target.mFeTitleReturn = null;
    target.mFeTitleLin1 = null;
  }
}
