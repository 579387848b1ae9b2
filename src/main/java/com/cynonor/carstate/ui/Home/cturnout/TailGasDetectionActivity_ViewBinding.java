/*
 * Connects the TailGasDetectionActivity layout to that activity's fields and sends clicks from
 * eight of its views to the activity's handlers. The constructor resolves each id under a root
 * view, casts the view to the field's declared type and assigns it. For every clickable view it
 * keeps a private reference and attaches a debouncing listener that calls onViewClicked,
 * onViewClicked2 or onViewClicked3. unbind reverses this exactly once: it clears the activity's
 * fields, then detaches and forgets each listener.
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

public class TailGasDetectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. null means unbind has already run.
   */
  private TailGasDetectionActivity target;

  /**
   * These are the views that carry click listeners, held here so unbind can still detach them
   * after it has nulled the activity's own fields.
   */
  private View mhomeBaseTimeView;
  private View mhomeBaseAddressView;
  private View mhomeBaseAddressImgView;
  private View abtbNewShowBtn2View;
  private View abtbNewShowBtn1View;
  private View titleLeftView;
  private View businessRBt1View;
  private View businessRBt2View;

  /**
   * Searches from the window's decor view, which covers the whole window. The content must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public TailGasDetectionActivity_ViewBinding(TailGasDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must be called on the main thread. An absent id throws IllegalStateException whose text comes
   * from the quoted description, and a view of the wrong class fails the cast. The layout and the
   * activity's field types have to match. target is final because each anonymous listener captures
   * it.
   */
  @UiThread
  public TailGasDetectionActivity_ViewBinding(final TailGasDetectionActivity target, View source) {
    this.target = target;

    target.mMhomeBaseName = Utils.findRequiredViewAsType(source, R.id.mhome_base_name, "field 'mMhomeBaseName'", ClearEditText.class);
    target.mMhomeBasePhone = Utils.findRequiredViewAsType(source, R.id.mhome_base_phone, "field 'mMhomeBasePhone'", ClearEditText.class);
    target.mAsCarName1 = Utils.findRequiredViewAsType(source, R.id.as_car_name1, "field 'mAsCarName1'", ClearEditText.class);
    target.mAsCarType3 = Utils.findRequiredViewAsType(source, R.id.as_car_type3, "field 'mAsCarType3'", ClearEditText.class);
    target.mAsCarType4 = Utils.findRequiredViewAsType(source, R.id.as_car_type4, "field 'mAsCarType4'", ClearEditText.class);
    target.mAsDrivingLicenseLinMes = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin_mes, "field 'mAsDrivingLicenseLinMes'", LinearLayout.class);
    // Holds each clickable view briefly while it is cast into the activity's field, recorded for
    // unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mMhomeBaseTime' and method 'onViewClicked'");
    target.mMhomeBaseTime = Utils.castView(view, R.id.mhome_base_time, "field 'mMhomeBaseTime'", ClearEditText.class);
    mhomeBaseTimeView = view;
    // The debouncing listener skips clicks until the main thread runs the re-enable it posted, so
    // rapid repeat taps call the handler once. The clicked view is passed because onViewClicked is
    // shared with both abtb_new_show buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field and its image both call onViewClicked2(View), so either one starts the
    // same action.
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mMhomeBaseAddress' and method 'onViewClicked2'");
    target.mMhomeBaseAddress = Utils.castView(view, R.id.mhome_base_address, "field 'mMhomeBaseAddress'", ClearEditText.class);
    mhomeBaseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mMhomeBaseAddressImg' and method 'onViewClicked2'");
    target.mMhomeBaseAddressImg = Utils.castView(view, R.id.mhome_base_address_img, "field 'mMhomeBaseAddressImg'", ImageView.class);
    mhomeBaseAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mAbcoothMes = Utils.findRequiredViewAsType(source, R.id.abcooth_mes, "field 'mAbcoothMes'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Here btn2 is bound before btn1, the reverse of the cANewCar binding. Both reach
    // onViewClicked, so the order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2' and method 'onViewClicked'");
    target.mAbtbNewShowBtn2 = Utils.castView(view, R.id.abtb_new_show_btn2, "field 'mAbtbNewShowBtn2'", TextView.class);
    abtbNewShowBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1' and method 'onViewClicked'");
    target.mAbtbNewShowBtn1 = Utils.castView(view, R.id.abtb_new_show_btn1, "field 'mAbtbNewShowBtn1'", TextView.class);
    abtbNewShowBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAbtbNewShowBtn3 is bound as a field only and gets no listener here, unlike btn1 and btn2.
    target.mAbtbNewShowBtn3 = Utils.findRequiredViewAsType(source, R.id.abtb_new_show_btn3, "field 'mAbtbNewShowBtn3'", TextView.class);
    // Typed as plain View, so findRequiredView is used with no cast and any view class is
    // accepted.
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked2'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    titleLeftView = view;
    // This listener calls the no-argument onViewClicked2(), so the activity must declare it next
    // to the onViewClicked2(View) used above. The clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    target.mBusinessRRv = Utils.findRequiredViewAsType(source, R.id.business_r_rv, "field 'mBusinessRRv'", RecyclerView.class);
    // Both business_r buttons forward to onViewClicked3 with the view that was clicked.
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
    // These ids also exist in the cANewCar binding and are bound to the same field names and types
    // here.
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
  }

  /**
   * Clears the binding. A repeat call throws IllegalStateException because target is already null.
   * An override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    TailGasDetectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before any clearing makes a later call fail the check, whatever
    // happens below.
    this.target = null;

    // Releasing the activity's view references lets the views be collected independently of the
    // activity object.
    target.mMhomeBaseName = null;
    target.mMhomeBasePhone = null;
    target.mAsCarName1 = null;
    target.mAsCarType3 = null;
    target.mAsCarType4 = null;
    target.mAsDrivingLicenseLinMes = null;
    target.mMhomeBaseTime = null;
    target.mMhomeBaseAddress = null;
    target.mMhomeBaseAddressImg = null;
    target.mAbcoothMes = null;
    target.mRefreshLayout = null;
    target.mAbtbNewShowBtn2 = null;
    target.mAbtbNewShowBtn1 = null;
    target.mAbtbNewShowBtn3 = null;
    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mBusinessView2 = null;
    target.mBusinessRRv = null;
    target.mBusinessRBt1 = null;
    target.mBusinessRBt2 = null;
    target.mMainNav = null;
    target.mBusinessDl = null;
    target.accJieche = null;
    target.accEdit = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;

    // Each listener captured the activity, so removing it and nulling the saved view drops the
    // link from that view back to the activity. The pairs are independent, so their order is free.
    mhomeBaseTimeView.setOnClickListener(null);
    mhomeBaseTimeView = null;
    mhomeBaseAddressView.setOnClickListener(null);
    mhomeBaseAddressView = null;
    mhomeBaseAddressImgView.setOnClickListener(null);
    mhomeBaseAddressImgView = null;
    abtbNewShowBtn2View.setOnClickListener(null);
    abtbNewShowBtn2View = null;
    abtbNewShowBtn1View.setOnClickListener(null);
    abtbNewShowBtn1View = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    businessRBt1View.setOnClickListener(null);
    businessRBt1View = null;
    businessRBt2View.setOnClickListener(null);
    businessRBt2View = null;
  }
}
