/*
 * Connects the views of a bChangeOutOfTheHouse screen to that object's fields and routes clicks on
 * six of them to its handler methods. The constructor looks up each view by resource id under one
 * root view and assigns it to the matching field. mAccType2, mAccAddressTime and the two show
 * buttons call onViewClicked. mAccAddress and mAccAddressImg call onViewClicked2. unbind() later
 * nulls the same fields and removes those six listeners; it must run at most once per binding.
 */
package com.cynonor.carstate.ui.Home.cturnout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class bChangeOutOfTheHouse_ViewBinding implements Unbinder {
  /**
   * The bound object, kept so unbind() can reach its fields; it is set to null on unbind, and that
   * null is how a second unbind is detected.
   */
  private bChangeOutOfTheHouse target;

  /**
   * This and the five view fields below keep the clickable views so unbind() can detach their
   * listeners without looking them up again.
   */
  private View mAccType2View;

  private View mAccAddressTimeView;

  private View mAccAddressView;

  private View mAccAddressImgView;

  private View mAbtbNewShowBtn1View;

  private View mAbtbNewShowBtn2View;

  /**
   * Convenience form for an activity: it searches the window's decor view, so setContentView must
   * already have run or every required lookup fails.
   */
  @UiThread
  public bChangeOutOfTheHouse_ViewBinding(bChangeOutOfTheHouse target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups use ButterKnife's required-view helpers, which throw IllegalStateException when the id
   * is absent from source or the view has another type; the quoted text names the field and method
   * in that error.
   */
  @UiThread
  public bChangeOutOfTheHouse_ViewBinding(final bChangeOutOfTheHouse target, View source) {
    this.target = target;

    target.mAccName = Utils.findRequiredViewAsType(source, R.id.acc_name, "field 'mAccName'", ClearEditText.class);
    target.mAccPhone = Utils.findRequiredViewAsType(source, R.id.acc_phone, "field 'mAccPhone'", ClearEditText.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    // One local is reused for each clickable view: it is found, cast into the field, kept in its
    // own member, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.acc_type2, "field 'mAccType2' and method 'onViewClicked'");
    target.mAccType2 = Utils.castView(view, R.id.acc_type2, "field 'mAccType2'", ClearEditText.class);
    mAccType2View = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mAccAddressTime' and method 'onViewClicked'");
    target.mAccAddressTime = Utils.castView(view, R.id.mhome_base_time, "field 'mAccAddressTime'", ClearEditText.class);
    mAccAddressTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the address field and its image call onViewClicked2 rather than onViewClicked, so the
    // handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mAccAddress' and method 'onViewClicked2'");
    target.mAccAddress = Utils.castView(view, R.id.mhome_base_address, "field 'mAccAddress'", ClearEditText.class);
    mAccAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mAccAddressImg' and method 'onViewClicked2'");
    target.mAccAddressImg = Utils.castView(view, R.id.mhome_base_address_img, "field 'mAccAddressImg'", ImageView.class);
    mAccAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1' and method 'onViewClicked'");
    target.mAbtbNewShowBtn1 = Utils.castView(view, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1'", TextView.class);
    mAbtbNewShowBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2' and method 'onViewClicked'");
    target.mAbtbNewShowBtn2 = Utils.castView(view, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2'", TextView.class);
    mAbtbNewShowBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned to fields; no listener is attached, so unbind() just
    // nulls them.
    target.mAbcoothMes = Utils.findRequiredViewAsType(source, R.id.abcooth_mes, "field 'mAbcoothMes'", TextView.class);
    target.mAbtbNewShowLin = Utils.findRequiredViewAsType(source, R.id.abtb_new_show_lin, "field 'mAbtbNewShowLin'", RelativeLayout.class);
    target.mAsDrivingLicenseTv = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_tv, "field 'mAsDrivingLicenseTv'", TextView.class);
    target.mAsDrivingLicenseLin = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin, "field 'mAsDrivingLicenseLin'", LinearLayout.class);
    target.mAsCarName1 = Utils.findRequiredViewAsType(source, R.id.as_car_name1, "field 'mAsCarName1'", ClearEditText.class);
    target.mAsCarNum2 = Utils.findRequiredViewAsType(source, R.id.as_car_num2, "field 'mAsCarNum2'", ClearEditText.class);
    target.mAsCarType3 = Utils.findRequiredViewAsType(source, R.id.as_car_type3, "field 'mAsCarType3'", ClearEditText.class);
    target.mAsCarType4 = Utils.findRequiredViewAsType(source, R.id.as_car_type4, "field 'mAsCarType4'", ClearEditText.class);
    target.mAsCarDate5 = Utils.findRequiredViewAsType(source, R.id.as_car_date5, "field 'mAsCarDate5'", ClearEditText.class);
    target.mAsCarCode6 = Utils.findRequiredViewAsType(source, R.id.as_car_code6, "field 'mAsCarCode6'", ClearEditText.class);
    target.mAsDrivingLicenseLinMes = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin_mes, "field 'mAsDrivingLicenseLinMes'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
  }

  /**
   * Call once when the views are no longer needed, for example when the screen is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    bChangeOutOfTheHouse target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the view tree.
    target.mAccName = null;
    target.mAccPhone = null;
    target.mTextView = null;
    target.mAccType2 = null;
    target.mAccAddressTime = null;
    target.mAccAddress = null;
    target.mAccAddressImg = null;
    target.mAbtbNewShowBtn1 = null;
    target.mAbtbNewShowBtn2 = null;
    target.mAbcoothMes = null;
    target.mAbtbNewShowLin = null;
    target.mAsDrivingLicenseTv = null;
    target.mAsDrivingLicenseLin = null;
    target.mAsCarName1 = null;
    target.mAsCarNum2 = null;
    target.mAsCarType3 = null;
    target.mAsCarType4 = null;
    target.mAsCarDate5 = null;
    target.mAsCarCode6 = null;
    target.mAsDrivingLicenseLinMes = null;
    target.mRefreshLayout = null;
    target.accJieche = null;
    target.accEdit = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;

    // The listeners are removed as well as the fields cleared, because each anonymous listener
    // holds the target, and a view that outlives this binding would otherwise keep it reachable.
    mAccType2View.setOnClickListener(null);
    mAccType2View = null;
    mAccAddressTimeView.setOnClickListener(null);
    mAccAddressTimeView = null;
    mAccAddressView.setOnClickListener(null);
    mAccAddressView = null;
    mAccAddressImgView.setOnClickListener(null);
    mAccAddressImgView = null;
    mAbtbNewShowBtn1View.setOnClickListener(null);
    mAbtbNewShowBtn1View = null;
    mAbtbNewShowBtn2View.setOnClickListener(null);
    mAbtbNewShowBtn2View = null;
  }
}
