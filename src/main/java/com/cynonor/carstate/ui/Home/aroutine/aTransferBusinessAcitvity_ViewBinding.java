/*
 * Looks up the views of the activity's layout by id, stores them in the activity's fields and
 * sends taps on eleven of those views to the activity's click handlers, using ButterKnife's
 * helpers. The constructor runs once on the UI thread. For each view it searches the given root,
 * checks the view's type against the field and assigns it to the target. Each view that takes
 * clicks is also kept in a field of this object. unbind reverses the work: it nulls every target
 * field, removes each stored listener and clears the target, so a second call fails.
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

/**
 * Implements Unbinder so the owner can release the bindings later. This object holds the activity
 * only from construction until unbind.
 */
public class aTransferBusinessAcitvity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. unbind checks it for null to reject a second
   * call.
   */
  private aTransferBusinessAcitvity target;

  /**
   * These View fields hold the eleven clickable views. unbind needs them to remove the listeners,
   * because by that point it has already nulled the target's own fields. Nothing else in this
   * class reads them.
   */
  private View titleLeftView;
  private View aatbaPai3View;
  private View aatbaState5View;
  private View aatbaType6View;
  private View mhomeBaseTimeView;
  private View mhomeBaseAddressView;
  private View mhomeBaseAddressImgView;
  private View abtbNewShowBtn1View;
  private View abtbNewShowBtn2View;
  private View businessRBt1View;
  private View businessRBt2View;

  /**
   * Must run on the UI thread, as the annotation states.
   */
  @UiThread
  public aTransferBusinessAcitvity_ViewBinding(aTransferBusinessAcitvity target) {
    // Uses the window's decor view as the search root. The activity's content view must already be
    // set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public aTransferBusinessAcitvity_ViewBinding(final aTransferBusinessAcitvity target,
      View source) {
    // Stored before any lookup so the listeners below can reach the activity, and so unbind can
    // find it later.
    this.target = target;

    // Reused for every clickable lookup. It holds the untyped view until castView checks the type,
    // and is then saved in the matching listener field.
    View view;
    // findRequiredView throws if the id is missing from source. The quoted text names the field,
    // and where present the method, for that error message.
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    // Clickable views are first found as plain View. The same reference can then be cast into the
    // typed field and also given a listener.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked2'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    titleLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click through this
    // listener type is still being handled on the main thread. Rapid double taps therefore reach
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title's left area calls the no-argument onViewClicked2. business_r_bt1 and
        // business_r_bt2 below call the overload that takes the clicked view.
        target.onViewClicked2();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mAatbaName1 = Utils.findRequiredViewAsType(source, R.id.aatba_name1, "field 'mAatbaName1'", ClearEditText.class);
    target.mAatbaPhone2 = Utils.findRequiredViewAsType(source, R.id.aatba_phone2, "field 'mAatbaPhone2'", ClearEditText.class);
    // A tap on this edit field calls the no-argument onViewClicked. The two show buttons further
    // down use the overload that takes a View.
    view = Utils.findRequiredView(source, R.id.aatba_pai3, "field 'mAatbaPai3' and method 'onViewClicked'");
    target.mAatbaPai3 = Utils.castView(view, R.id.aatba_pai3, "field 'mAatbaPai3'", ClearEditText.class);
    aatbaPai3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAatbaMoney4 = Utils.findRequiredViewAsType(source, R.id.aatba_money4, "field 'mAatbaMoney4'", ClearEditText.class);
    // A tap on this edit field goes to onViewClicked3, a handler no other view here uses.
    view = Utils.findRequiredView(source, R.id.aatba_state5, "field 'mAatbaState5' and method 'onViewClicked3'");
    target.mAatbaState5 = Utils.castView(view, R.id.aatba_state5, "field 'mAatbaState5'", ClearEditText.class);
    aatbaState5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3();
      }
    });
    // A tap here goes to onViewClicked5, also used by no other binding in this class.
    view = Utils.findRequiredView(source, R.id.aatba_type6, "field 'mAatbaType6' and method 'onViewClicked5'");
    target.mAatbaType6 = Utils.castView(view, R.id.aatba_type6, "field 'mAatbaType6'", ClearEditText.class);
    aatbaType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked5();
      }
    });
    // The id and the field name differ here: the view with id mhome_base_time fills mAatbaTime7.
    // The error text names the field.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mAatbaTime7' and method 'onViewClicked6'");
    target.mAatbaTime7 = Utils.castView(view, R.id.mhome_base_time, "field 'mAatbaTime7'", ClearEditText.class);
    mhomeBaseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked6();
      }
    });
    // The address field and its image, bound next, both call onViewClicked4, so a tap on either
    // takes the same path.
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mAatbaAddress8' and method 'onViewClicked4'");
    target.mAatbaAddress8 = Utils.castView(view, R.id.mhome_base_address, "field 'mAatbaAddress8'", ClearEditText.class);
    mhomeBaseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4();
      }
    });
    // Has its own listener field even though its handler matches the one above. Both views must be
    // detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mAatbaAddressImg' and method 'onViewClicked4'");
    target.mAatbaAddressImg = Utils.castView(view, R.id.mhome_base_address_img, "field 'mAatbaAddressImg'", ImageView.class);
    mhomeBaseAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4();
      }
    });
    // Both show buttons call onViewClicked and pass the tapped view as p0. That argument is the
    // only thing in the call that tells btn1 from btn2.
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
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    // Bound without a listener. The activity fills and drives the list itself.
    target.mBusinessRRv = Utils.findRequiredViewAsType(source, R.id.business_r_rv, "field 'mBusinessRRv'", RecyclerView.class);
    // Both business_r buttons call onViewClicked2(View) and pass the tapped view. The title's left
    // area uses the other overload of the same name.
    view = Utils.findRequiredView(source, R.id.business_r_bt1, "field 'mBusinessRBt1' and method 'onViewClicked2'");
    target.mBusinessRBt1 = Utils.castView(view, R.id.business_r_bt1, "field 'mBusinessRBt1'", TextView.class);
    businessRBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_r_bt2, "field 'mBusinessRBt2' and method 'onViewClicked2'");
    target.mBusinessRBt2 = Utils.castView(view, R.id.business_r_bt2, "field 'mBusinessRBt2'", TextView.class);
    businessRBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // From here to the end of the constructor, fields get a typed lookup and no listener. unbind
    // nulls them but has nothing to detach.
    target.mMainNav = Utils.findRequiredViewAsType(source, R.id.main_nav, "field 'mMainNav'", NavigationView.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mAbcoothMes = Utils.findRequiredViewAsType(source, R.id.abcooth_mes, "field 'mAbcoothMes'", TextView.class);
    // Bound as the smart refresh library's layout type. A layout element of another type makes the
    // cast fail with an exception that names this field.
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
    // Bound with findRequiredView and no type argument, so it stays a plain View. The activity can
    // only use View methods on it without a cast.
    target.aatbaJiaosuiTopview = Utils.findRequiredView(source, R.id.aatba_jiaosui_topview, "field 'aatbaJiaosuiTopview'");
    target.aatbaJiaosuiLin = Utils.findRequiredViewAsType(source, R.id.aatba_jiaosui_lin, "field 'aatbaJiaosuiLin'", LinearLayout.class);
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.aatbaIsShichanghuLin = Utils.findRequiredViewAsType(source, R.id.aatba_isShichanghu_lin, "field 'aatbaIsShichanghuLin'", LinearLayout.class);
    target.aatbaIsShichanghuTopview = Utils.findRequiredView(source, R.id.aatba_isShichanghu_topview, "field 'aatbaIsShichanghuTopview'");
    target.aatbaIsschFalse = Utils.findRequiredViewAsType(source, R.id.aatba_issch_false, "field 'aatbaIsschFalse'", ImageView.class);
    target.aatbaIsschTrue = Utils.findRequiredViewAsType(source, R.id.aatba_issch_true, "field 'aatbaIsschTrue'", ImageView.class);
    target.aatbaShichanghuTopview = Utils.findRequiredView(source, R.id.aatba_Shichanghu_topview, "field 'aatbaShichanghuTopview'");
    target.aatbaShichanghuText = Utils.findRequiredViewAsType(source, R.id.aatba_Shichanghu_text, "field 'aatbaShichanghuText'", ClearEditText.class);
    target.aatbaShichanghuLin = Utils.findRequiredViewAsType(source, R.id.aatba_Shichanghu_lin, "field 'aatbaShichanghuLin'", LinearLayout.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
    // The last required lookup. If any earlier lookup throws, the fields after it stay unassigned
    // and no unbinder is returned.
    target.mJiaoshuiView = Utils.findRequiredView(source, R.id.jiaoshui_view, "field 'mJiaoshuiView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field. The nulling below still has a reference,
    // while this object no longer holds one.
    aTransferBusinessAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a partly finished unbind makes later calls throw
    // instead of repeating.
    this.target = null;

    // Every bound field, clickable or not, is reset so the activity holds no view references after
    // unbinding.
    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mAatbaName1 = null;
    target.mAatbaPhone2 = null;
    target.mAatbaPai3 = null;
    target.mAatbaMoney4 = null;
    target.mAatbaState5 = null;
    target.mAatbaType6 = null;
    target.mAatbaTime7 = null;
    target.mAatbaAddress8 = null;
    target.mAatbaAddressImg = null;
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
    target.aatbaJiaosuiTopview = null;
    target.aatbaJiaosuiLin = null;
    target.accJieche = null;
    target.accEdit = null;
    target.aatbaIsShichanghuLin = null;
    target.aatbaIsShichanghuTopview = null;
    target.aatbaIsschFalse = null;
    target.aatbaIsschTrue = null;
    target.aatbaShichanghuTopview = null;
    target.aatbaShichanghuText = null;
    target.aatbaShichanghuLin = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;
    target.mJiaoshuiView = null;

    // Listeners are removed through the saved views, not the target's fields, which are already
    // null. Removing them drops each listener's reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    aatbaPai3View.setOnClickListener(null);
    aatbaPai3View = null;
    aatbaState5View.setOnClickListener(null);
    aatbaState5View = null;
    aatbaType6View.setOnClickListener(null);
    aatbaType6View = null;
    mhomeBaseTimeView.setOnClickListener(null);
    mhomeBaseTimeView = null;
    mhomeBaseAddressView.setOnClickListener(null);
    mhomeBaseAddressView = null;
    mhomeBaseAddressImgView.setOnClickListener(null);
    mhomeBaseAddressImgView = null;
    abtbNewShowBtn1View.setOnClickListener(null);
    abtbNewShowBtn1View = null;
    abtbNewShowBtn2View.setOnClickListener(null);
    abtbNewShowBtn2View = null;
    // The business_r buttons are detached last, in the same order they were bound. Each saved view
    // is set to null right after its listener is removed.
    businessRBt1View.setOnClickListener(null);
    businessRBt1View = null;
    businessRBt2View.setOnClickListener(null);
    businessRBt2View = null;
  }
}
