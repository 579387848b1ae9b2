/*
 * Finds the views of the cANewCar screen by id, stores each in a field of that object, and routes
 * clicks from nine of them to its handlers. unbind undoes all of it. The constructor looks up each
 * id under a root view, casts the view to the field's declared type and assigns it to target. For
 * every clickable view it also keeps a private reference and installs a debouncing listener that
 * forwards to onViewClicked, onViewClicked2 or onViewClicked3. unbind may run only once: it nulls
 * target's fields and detaches those listeners.
 */
package com.cynonor.carstate.ui.Home.aroutine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class cANewCar_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled. While it is non-null the binding is live, and unbind uses
   * null as its already-cleared flag.
   */
  private cANewCar target;

  /**
   * These are private references to every view given a click listener. unbind clears target's
   * fields before detaching listeners, so it reaches the views through these instead.
   */
  private View accType2View;
  private View accAddressTimeView;
  private View accAddressView;
  private View accAddressImgView;
  private View abtbNewShowBtn1View;
  private View abtbNewShowBtn2View;
  private View businessRBt1View;
  private View businessRBt2View;
  private View titleLeftView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window. The
   * layout must already be set on the window, or the first required lookup throws.
   */
  @UiThread
  public cANewCar_ViewBinding(cANewCar target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This touches views, so it must run on the main thread. Every lookup is required: an absent id
   * throws IllegalStateException whose message uses the quoted description, and a view of another
   * class fails the cast. The layout ids and target's field types must therefore agree. target is
   * final because the anonymous listeners below capture it.
   */
  @UiThread
  public cANewCar_ViewBinding(final cANewCar target, View source) {
    this.target = target;

    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
    target.mAccName = Utils.findRequiredViewAsType(source, R.id.acc_name, "field 'mAccName'", ClearEditText.class);
    target.mAccPhone = Utils.findRequiredViewAsType(source, R.id.acc_phone, "field 'mAccPhone'", ClearEditText.class);
    target.mAsCarName1 = Utils.findRequiredViewAsType(source, R.id.as_car_name1, "field 'mAsCarName1'", ClearEditText.class);
    target.mAsCarType3 = Utils.findRequiredViewAsType(source, R.id.as_car_type3, "field 'mAsCarType3'", ClearEditText.class);
    target.mAsCarType4 = Utils.findRequiredViewAsType(source, R.id.as_car_type4, "field 'mAsCarType4'", ClearEditText.class);
    target.mAsDrivingLicenseLinMes = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin_mes, "field 'mAsDrivingLicenseLinMes'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    // Reused for each clickable view. The view is found untyped first so the same reference can be
    // cast into target's field, saved for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.acc_type2, "field 'mAccType2' and method 'onViewClicked'");
    target.mAccType2 = Utils.castView(view, R.id.acc_type2, "field 'mAccType2'", ClearEditText.class);
    accType2View = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap reaches the handler once. The clicked view is passed on
    // because this one onViewClicked serves acc_type2, mhome_base_time and both abtb_new_show
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mAccAddressTime' and method 'onViewClicked'");
    target.mAccAddressTime = Utils.castView(view, R.id.mhome_base_time, "field 'mAccAddressTime'", ClearEditText.class);
    accAddressTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mhome_base_address and its image both go to onViewClicked2(View), so a tap on the field or
    // on the icon reaches the same handler.
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mAccAddress' and method 'onViewClicked2'");
    target.mAccAddress = Utils.castView(view, R.id.mhome_base_address, "field 'mAccAddress'", ClearEditText.class);
    accAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mAccAddressImg' and method 'onViewClicked2'");
    target.mAccAddressImg = Utils.castView(view, R.id.mhome_base_address_img, "field 'mAccAddressImg'", ImageView.class);
    accAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mAbcoothMes = Utils.findRequiredViewAsType(source, R.id.abcooth_mes, "field 'mAbcoothMes'", TextView.class);
    // mRefreshLayout is only assigned here. No listener is set on it, so any refresh behaviour
    // comes from target's own code.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Both abtb_new_show buttons share onViewClicked with the earlier acc_type2 and time fields.
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1' and method 'onViewClicked'");
    target.mAbtbNewShowBtn1 = Utils.castView(view, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1'", TextView.class);
    abtbNewShowBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2' and method 'onViewClicked'");
    target.mAbtbNewShowBtn2 = Utils.castView(view, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2'", TextView.class);
    abtbNewShowBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAbtbNewShowLin = Utils.findRequiredViewAsType(source, R.id.abtb_new_show_lin, "field 'mAbtbNewShowLin'", RelativeLayout.class);
    // Fields declared as plain View use findRequiredView with no cast, so business_view2 and
    // aatba_view may be any view class.
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    target.mBusinessRRv = Utils.findRequiredViewAsType(source, R.id.business_r_rv, "field 'mBusinessRRv'", RecyclerView.class);
    // business_r_bt1 and business_r_bt2 both forward to onViewClicked3 with the clicked view.
    view = Utils.findRequiredView(source, R.id.business_r_bt1, "field 'mBusinessRBt1' and method 'onViewClicked3'");
    target.mBusinessRBt1 = Utils.castView(view, R.id.business_r_bt1, "field 'mBusinessRBt1'", TextView.class);
    businessRBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_r_bt2, "field 'mBusinessRBt2' and method 'onViewClicked3'");
    target.mBusinessRBt2 = Utils.castView(view, R.id.business_r_bt2, "field 'mBusinessRBt2'", TextView.class);
    businessRBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    target.mMainNav = Utils.findRequiredViewAsType(source, R.id.main_nav, "field 'mMainNav'", NavigationView.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked2'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    titleLeftView = view;
    // Unlike the other onViewClicked2 bindings, this one calls the no-argument overload and
    // discards the clicked view. target therefore needs both onViewClicked2() and
    // onViewClicked2(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
  }

  /**
   * Clears the binding. A second call throws IllegalStateException because the first call left
   * target null. A subclass that overrides this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    cANewCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call fails the check above even
    // if this one is interrupted partway.
    this.target = null;

    // Dropping target's view references lets the view tree be collected while target itself is
    // still reachable.
    target.accJieche = null;
    target.accEdit = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;
    target.mAccName = null;
    target.mAccPhone = null;
    target.mAsCarName1 = null;
    target.mAsCarType3 = null;
    target.mAsCarType4 = null;
    target.mAsDrivingLicenseLinMes = null;
    target.mTextView = null;
    target.mAccType2 = null;
    target.mAccAddressTime = null;
    target.mAccAddress = null;
    target.mAccAddressImg = null;
    target.mAbcoothMes = null;
    target.mRefreshLayout = null;
    target.mAbtbNewShowBtn1 = null;
    target.mAbtbNewShowBtn2 = null;
    target.mAbtbNewShowLin = null;
    target.mBusinessView2 = null;
    target.mBusinessRRv = null;
    target.mBusinessRBt1 = null;
    target.mBusinessRBt2 = null;
    target.mMainNav = null;
    target.mBusinessDl = null;
    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;

    // Each listener captured target, so detaching it and then dropping the saved view removes the
    // link from these views back to target. Each view is handled on its own, so the order of these
    // pairs does not matter.
    accType2View.setOnClickListener(null);
    accType2View = null;
    accAddressTimeView.setOnClickListener(null);
    accAddressTimeView = null;
    accAddressView.setOnClickListener(null);
    accAddressView = null;
    accAddressImgView.setOnClickListener(null);
    accAddressImgView = null;
    abtbNewShowBtn1View.setOnClickListener(null);
    abtbNewShowBtn1View = null;
    abtbNewShowBtn2View.setOnClickListener(null);
    abtbNewShowBtn2View = null;
    businessRBt1View.setOnClickListener(null);
    businessRBt1View = null;
    businessRBt2View.setOnClickListener(null);
    businessRBt2View = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
