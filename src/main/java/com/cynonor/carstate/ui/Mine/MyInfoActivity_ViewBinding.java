/*
 * Wires MyInfoActivity's profile screen. The constructor looks up thirteen views in source and
 * stores them in the activity's fields, then attaches a debounced click listener to each id in the
 * two click tables. unbind() reverses this: it clears the fields and listeners and drops both
 * references, and it can run only once per binding. The constructor must run on the UI thread,
 * after a layout holding every listed id is in source.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the profile rows; the eight edit rows go to onViewClicked, the policy and cancel rows to
 * onViewClicked2.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * These ids are routed to onViewClicked; several are also stored as fields above, so one view is
   * both kept and clickable. unbind() walks these same tables, so an id added here also has its
   * listener removed there.
   */
  private static final int[] CLICKS = {R.id.info_img, R.id.info_name, R.id.info_sex, R.id.info_date,
      R.id.info_singature, R.id.info_phone, R.id.info_paypwd, R.id.info_btn_return};
  private static final int[] CLICKS2 = {R.id.info_yonhuyinshi, R.id.info_zhuxiao};

  private MyInfoActivity target;
  /**
   * Kept so that unbind() can find the clickable views again by id; it is set to null at the end
   * of unbind().
   */
  private View source;

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;
    this.source = source;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted name appears in that error. A layout change that drops or retypes a view
    // therefore fails here at bind time.
    target.mInfoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'mInfoImg'", CircleImageView.class);
    target.mInfoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mInfoName'", TextView.class);
    target.mInfoSex = Utils.findRequiredViewAsType(source, R.id.info_sex, "field 'mInfoSex'", TextView.class);
    target.mInfoDate = Utils.findRequiredViewAsType(source, R.id.info_date, "field 'mInfoDate'", TextView.class);
    target.mInfoSingature = Utils.findRequiredViewAsType(source, R.id.info_singature, "field 'mInfoSingature'", TextView.class);
    target.mInfoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'mInfoPhone'", TextView.class);
    target.mInfoPaypwd = Utils.findRequiredViewAsType(source, R.id.info_paypwd, "field 'mInfoPaypwd'", TextView.class);
    target.mInfoGetName = Utils.findRequiredViewAsType(source, R.id.info_get_name, "field 'mInfoGetName'", TextView.class);
    target.mInfoUpdataapp = Utils.findRequiredViewAsType(source, R.id.info_updataapp, "field 'mInfoUpdataapp'", TextView.class);
    target.mInfoYonhuyinshi = Utils.findRequiredViewAsType(source, R.id.info_yonhuyinshi, "field 'mInfoYonhuyinshi'", TextView.class);
    target.mInfoZhuxiao = Utils.findRequiredViewAsType(source, R.id.info_zhuxiao, "field 'mInfoZhuxiao'", TextView.class);
    target.mInfoBtnReturn = Utils.findRequiredViewAsType(source, R.id.info_btn_return, "field 'mInfoBtnReturn'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    for (int id : CLICKS) {
      // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
      // on the main thread, so a double tap does not act twice. The clicked view is passed on so
      // onViewClicked can switch on its id.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    for (int id : CLICKS2) {
      Utils.findRequiredView(source, id, "method 'onViewClicked2'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked2(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mInfoImg = null;
    target.mInfoName = null;
    target.mInfoSex = null;
    target.mInfoDate = null;
    target.mInfoSingature = null;
    target.mInfoPhone = null;
    target.mInfoPaypwd = null;
    target.mInfoGetName = null;
    target.mInfoUpdataapp = null;
    target.mInfoYonhuyinshi = null;
    target.mInfoZhuxiao = null;
    target.mInfoBtnReturn = null;
    target.mRefreshLayout = null;
    for (int id : CLICKS) {
      // Listeners are found again through source by the same ids, so these views must still be in
      // that layout when unbind() runs.
      source.findViewById(id).setOnClickListener(null);
    }
    for (int id : CLICKS2) {
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;
  }
}
