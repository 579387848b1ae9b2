/*
 * Binds the aTransferActivity layout's views to the activity's fields and wires click handlers
 * through ButterKnife's Unbinder contract. The constructor looks up each view by resource id,
 * casts it to the field's type and assigns it straight onto the target activity. For clickable
 * views it also keeps the raw view in a private field and attaches a DebouncingOnClickListener
 * that forwards the click to one of onViewClicked, onViewClicked2 or onViewClicked3 on the
 * activity. unbind later nulls every activity field and detaches each listener through those kept
 * views, and it may run only once per instance.
 */
package com.cynonor.carstate.ui.Home.cturnout;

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

public class aTransferActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays non-null from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  private aTransferActivity target;

  /**
   * This and the nine fields below hold the raw views that got click listeners, so unbind can call
   * setOnClickListener(null) on them after the activity's own fields are cleared.
   */
  private View mTitleLeftView;

  private View mAatNumView;

  private View mAatTaxpaymentView;

  private View mAatTimeView;

  private View mAatAddressView;

  private View mAatAddressImgView;

  private View mAbtbNewShowBtn1View;

  private View mAbtbNewShowBtn2View;

  private View mBusinessRBt1View;

  private View mBusinessRBt2View;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the
   * activity's layout must already be set or every required lookup throws.
   */
  @UiThread
  public aTransferActivity_ViewBinding(aTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and fills the target's fields in a fixed order, and any listener set
   * here calls back into target for as long as the view holds it. If a required id is absent, the
   * exception stops the constructor partway, leaving earlier fields assigned and later ones
   * untouched.
   */
  @UiThread
  public aTransferActivity_ViewBinding(final aTransferActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException whose message includes the quoted
    // description when the id is not found under source, so a layout change surfaces with the
    // field name rather than as a later null dereference.
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    // Clickable views are fetched as a plain View first, then castView checks the type; the uncast
    // view is kept so the same object gets the listener and can later be detached.
    View view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked2'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    mTitleLeftView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a double
    // tap on the title bar triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title handler uses the no-argument overload of onViewClicked2, unlike the other
        // views routed to onViewClicked2, which pass the clicked view.
        target.onViewClicked2();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mAatName = Utils.findRequiredViewAsType(source, R.id.aat_name, "field 'mAatName'", ClearEditText.class);
    target.mAatPhone = Utils.findRequiredViewAsType(source, R.id.aat_phone, "field 'mAatPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.aat_num, "field 'mAatNum' and method 'onViewClicked2'");
    target.mAatNum = Utils.castView(view, R.id.aat_num, "field 'mAatNum'", ClearEditText.class);
    mAatNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one onViewClicked2(View) handler serve this field, the
        // time field and both show buttons by checking which view fired.
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aat_taxpayment, "field 'mAatTaxpayment' and method 'onViewClicked'");
    target.mAatTaxpayment = Utils.castView(view, R.id.aat_taxpayment, "field 'mAatTaxpayment'", ClearEditText.class);
    mAatTaxpaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tax field calls the no-argument onViewClicked, while the address text and image
        // below use the onViewClicked(View) overload.
        target.onViewClicked();
      }
    });
    target.mAatMoney = Utils.findRequiredViewAsType(source, R.id.aat_money, "field 'mAatMoney'", ClearEditText.class);
    // The field mAatTime is filled from the mhome_base_time id, not an aat-prefixed id, so
    // renaming that id in the layout breaks this lookup.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mAatTime' and method 'onViewClicked2'");
    target.mAatTime = Utils.castView(view, R.id.mhome_base_time, "field 'mAatTime'", ClearEditText.class);
    mAatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The address text and its image both route to onViewClicked(View), so tapping either reaches
    // the same handler, which can tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mAatAddress' and method 'onViewClicked'");
    target.mAatAddress = Utils.castView(view, R.id.mhome_base_address, "field 'mAatAddress'", ClearEditText.class);
    mAatAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mAatAddressImg' and method 'onViewClicked'");
    target.mAatAddressImg = Utils.castView(view, R.id.mhome_base_address_img, "field 'mAatAddressImg'", ImageView.class);
    mAatAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both show buttons share onViewClicked2(View) with the number and time fields; a third show
    // button further down is bound without any click listener.
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1' and method 'onViewClicked2'");
    target.mAbtbNewShowBtn1 = Utils.castView(view, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1'", TextView.class);
    mAbtbNewShowBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2' and method 'onViewClicked2'");
    target.mAbtbNewShowBtn2 = Utils.castView(view, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2'", TextView.class);
    mAbtbNewShowBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    target.mBusinessRRv = Utils.findRequiredViewAsType(source, R.id.business_r_rv, "field 'mBusinessRRv'", RecyclerView.class);
    // The two business buttons are the only views routed to onViewClicked3, again receiving the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.business_r_bt1, "field 'mBusinessRBt1' and method 'onViewClicked3'");
    target.mBusinessRBt1 = Utils.castView(view, R.id.business_r_bt1, "field 'mBusinessRBt1'", TextView.class);
    mBusinessRBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_r_bt2, "field 'mBusinessRBt2' and method 'onViewClicked3'");
    target.mBusinessRBt2 = Utils.castView(view, R.id.business_r_bt2, "field 'mBusinessRBt2'", TextView.class);
    mBusinessRBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // From here on the views are bound without listeners, so unbind only needs to null their
    // fields and keeps no raw reference for them.
    target.mMainNav = Utils.findRequiredViewAsType(source, R.id.main_nav, "field 'mMainNav'", NavigationView.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mAbcoothMes = Utils.findRequiredViewAsType(source, R.id.abcooth_mes, "field 'mAbcoothMes'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAsDrivingLicenseTv = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_tv, "field 'mAsDrivingLicenseTv'", TextView.class);
    target.mAsDrivingLicenseLin = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin, "field 'mAsDrivingLicenseLin'", LinearLayout.class);
    target.mAsCarName1 = Utils.findRequiredViewAsType(source, R.id.as_car_name1, "field 'mAsCarName1'", ClearEditText.class);
    target.mAsCarNum2 = Utils.findRequiredViewAsType(source, R.id.as_car_num2, "field 'mAsCarNum2'", ClearEditText.class);
    target.mAsCarType3 = Utils.findRequiredViewAsType(source, R.id.as_car_type3, "field 'mAsCarType3'", ClearEditText.class);
    target.mAsCarType4 = Utils.findRequiredViewAsType(source, R.id.as_car_type4, "field 'mAsCarType4'", ClearEditText.class);
    target.mAsCarDate5 = Utils.findRequiredViewAsType(source, R.id.as_car_date5, "field 'mAsCarDate5'", ClearEditText.class);
    target.mAsCarCode6 = Utils.findRequiredViewAsType(source, R.id.as_car_code6, "field 'mAsCarCode6'", ClearEditText.class);
    target.mAsDrivingLicenseLinMes = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin_mes, "field 'mAsDrivingLicenseLinMes'", LinearLayout.class);
    target.mAbtbNewShowBtn3 = Utils.findRequiredViewAsType(source, R.id.abtb_new_show_btn3, "field 'mAbtbNewShowBtn3'", TextView.class);
    target.mAbtbNewShowLin = Utils.findRequiredViewAsType(source, R.id.abtb_new_show_lin, "field 'mAbtbNewShowLin'", RelativeLayout.class);
    // Fields without the m prefix are bound the same way; plain findRequiredView is used where the
    // field needs no specific view type.
    target.aatbaIsShichanghuTopview = Utils.findRequiredView(source, R.id.aatba_isShichanghu_topview, "field 'aatbaIsShichanghuTopview'");
    target.aatbaIsschFalse = Utils.findRequiredViewAsType(source, R.id.aatba_issch_false, "field 'aatbaIsschFalse'", ImageView.class);
    target.aatbaIsschTrue = Utils.findRequiredViewAsType(source, R.id.aatba_issch_true, "field 'aatbaIsschTrue'", ImageView.class);
    target.aatbaIsShichanghuLin = Utils.findRequiredViewAsType(source, R.id.aatba_isShichanghu_lin, "field 'aatbaIsShichanghuLin'", LinearLayout.class);
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.aatbaShichanghuTopview = Utils.findRequiredView(source, R.id.aatba_Shichanghu_topview, "field 'aatbaShichanghuTopview'");
    target.aatbaShichanghuText = Utils.findRequiredViewAsType(source, R.id.aatba_Shichanghu_text, "field 'aatbaShichanghuText'", ClearEditText.class);
    target.aatbaShichanghuLin = Utils.findRequiredViewAsType(source, R.id.aatba_Shichanghu_lin, "field 'aatbaShichanghuLin'", LinearLayout.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
  }

  /**
   * Releases everything the constructor set so the activity no longer holds view references and no
   * listener keeps calling into it; subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    aTransferActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's views are nulled, using the local copy, so the
    // instance is marked unbound even though the work below continues.
    this.target = null;

    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mAatName = null;
    target.mAatPhone = null;
    target.mAatNum = null;
    target.mAatTaxpayment = null;
    target.mAatMoney = null;
    target.mAatTime = null;
    target.mAatAddress = null;
    target.mAatAddressImg = null;
    target.mAbtbNewShowBtn1 = null;
    target.mAbtbNewShowBtn2 = null;
    target.mBusinessView2 = null;
    target.mBusinessRRv = null;
    target.mBusinessRBt1 = null;
    target.mBusinessRBt2 = null;
    target.mMainNav = null;
    target.mBusinessDl = null;
    target.mAbcoothMes = null;
    target.mRefreshLayout = null;
    target.mAsDrivingLicenseTv = null;
    target.mAsDrivingLicenseLin = null;
    target.mAsCarName1 = null;
    target.mAsCarNum2 = null;
    target.mAsCarType3 = null;
    target.mAsCarType4 = null;
    target.mAsCarDate5 = null;
    target.mAsCarCode6 = null;
    target.mAsDrivingLicenseLinMes = null;
    target.mAbtbNewShowBtn3 = null;
    target.mAbtbNewShowLin = null;
    target.aatbaIsShichanghuTopview = null;
    target.aatbaIsschFalse = null;
    target.aatbaIsschTrue = null;
    target.aatbaIsShichanghuLin = null;
    target.accJieche = null;
    target.accEdit = null;
    target.aatbaShichanghuTopview = null;
    target.aatbaShichanghuText = null;
    target.aatbaShichanghuLin = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;

    // Each kept view loses its listener, dropping the anonymous listener's reference to the
    // activity; this assumes the constructor finished, since these fields are only set there.
    mTitleLeftView.setOnClickListener(null);
    mTitleLeftView = null;
    mAatNumView.setOnClickListener(null);
    mAatNumView = null;
    mAatTaxpaymentView.setOnClickListener(null);
    mAatTaxpaymentView = null;
    mAatTimeView.setOnClickListener(null);
    mAatTimeView = null;
    mAatAddressView.setOnClickListener(null);
    mAatAddressView = null;
    mAatAddressImgView.setOnClickListener(null);
    mAatAddressImgView = null;
    mAbtbNewShowBtn1View.setOnClickListener(null);
    mAbtbNewShowBtn1View = null;
    mAbtbNewShowBtn2View.setOnClickListener(null);
    mAbtbNewShowBtn2View = null;
    mBusinessRBt1View.setOnClickListener(null);
    mBusinessRBt1View = null;
    mBusinessRBt2View.setOnClickListener(null);
    mBusinessRBt2View = null;
  }
}
