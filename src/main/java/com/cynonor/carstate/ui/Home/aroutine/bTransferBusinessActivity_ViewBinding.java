/*
 * Looks up views in an inflated layout by id, stores them in fields of a
 * bTransferBusinessActivity, and forwards clicks on ten of them to the activity's onViewClicked,
 * onViewClicked2 or onViewClicked3 handlers through Butter Knife listeners. The one-argument
 * constructor uses the window's decor view as the lookup root, and the two-argument constructor
 * does all binding. Both require the layout to be set already, because every lookup is required
 * and fails when the id is absent. The binding keeps the target and each clickable view so that
 * unbind can later null the activity's fields and detach every listener, and unbind may run only
 * once.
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

public class bTransferBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  private bTransferBusinessActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners; their
   * order matches the binding order in the constructor.
   */
  private View titleLeftView;
  private View abtbTypeEdit5View;
  private View abtbTimeEdit6View;
  private View abtbAddressEdit7View;
  private View abtbAddressEdit7ImgView;
  private View abtbTailgasEdit8View;
  private View abtbNewShowBtn1View;
  private View abtbNewShowBtn2View;
  private View businessRBt1View;
  private View businessRBt2View;

  @UiThread
  public bTransferBusinessActivity_ViewBinding(bTransferBusinessActivity target) {
    // Searches the whole window, so views anywhere in the activity's content are reachable, not
    // just those under one container.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public bTransferBusinessActivity_ViewBinding(final bTransferBusinessActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between its lookup, cast and listener setup; it is reused for
    // every such view.
    View view;
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked2'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    titleLeftView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first is
    // handled, so rapid taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers this one receives no view, so it cannot tell which view was
        // clicked; only the title area is wired to it.
        target.onViewClicked2();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mAbtbNameEdit1 = Utils.findRequiredViewAsType(source, R.id.abtb_name_edit1, "field 'mAbtbNameEdit1'", ClearEditText.class);
    target.mAbtbPhoneEdit2 = Utils.findRequiredViewAsType(source, R.id.abtb_phone_edit2, "field 'mAbtbPhoneEdit2'", ClearEditText.class);
    target.mAsCarName1 = Utils.findRequiredViewAsType(source, R.id.as_car_name1, "field 'mAsCarName1'", ClearEditText.class);
    target.mAsCarType3 = Utils.findRequiredViewAsType(source, R.id.as_car_type3, "field 'mAsCarType3'", ClearEditText.class);
    target.mAsCarType4 = Utils.findRequiredViewAsType(source, R.id.as_car_type4, "field 'mAsCarType4'", ClearEditText.class);
    target.mAsDrivingLicenseLinMes = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin_mes, "field 'mAsDrivingLicenseLinMes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.abtb_type_edit5, "field 'mAbtbTypeEdit5' and method 'onViewClicked'");
    target.mAbtbTypeEdit5 = Utils.castView(view, R.id.abtb_type_edit5, "field 'mAbtbTypeEdit5'", ClearEditText.class);
    abtbTypeEdit5View = view;
    // Seven views share onViewClicked and pass the clicked view, so that handler must branch on
    // the view's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is bound to id mhome_base_time, not an abtb id; renaming either the id or the
    // field requires changing this lookup.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mAbtbTimeEdit6' and method 'onViewClicked'");
    target.mAbtbTimeEdit6 = Utils.castView(view, R.id.mhome_base_time, "field 'mAbtbTimeEdit6'", ClearEditText.class);
    abtbTimeEdit6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mAbtbAddressEdit7' and method 'onViewClicked'");
    target.mAbtbAddressEdit7 = Utils.castView(view, R.id.mhome_base_address, "field 'mAbtbAddressEdit7'", ClearEditText.class);
    abtbAddressEdit7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address image is wired to the same handler as the address field above, so tapping either
    // one calls onViewClicked, each with its own view.
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mAbtbAddressEdit7Img' and method 'onViewClicked'");
    target.mAbtbAddressEdit7Img = Utils.castView(view, R.id.mhome_base_address_img, "field 'mAbtbAddressEdit7Img'", ImageView.class);
    abtbAddressEdit7ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abtb_tailgas_edit8, "field 'mAbtbTailgasEdit8' and method 'onViewClicked'");
    target.mAbtbTailgasEdit8 = Utils.castView(view, R.id.abtb_tailgas_edit8, "field 'mAbtbTailgasEdit8'", ClearEditText.class);
    abtbTailgasEdit8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAbcoothMes = Utils.findRequiredViewAsType(source, R.id.abcooth_mes, "field 'mAbcoothMes'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    target.mBusinessRRv = Utils.findRequiredViewAsType(source, R.id.business_r_rv, "field 'mBusinessRRv'", RecyclerView.class);
    // Both business_r buttons go to onViewClicked3 with the clicked view, which distinguishes them
    // by id.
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
    // The lookup only checks the declared type; DrawerLayout and NavigationView come from the
    // support library, so the layout must use those same classes or the cast fails.
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the annotation requires, so these references
   * are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    bTransferBusinessActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above holds even if a later line throws.
    this.target = null;

    // Nulling the activity's fields stops it from touching views after unbinding and lets those
    // views be collected.
    target.accJieche = null;
    target.accEdit = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;
    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mAbtbNameEdit1 = null;
    target.mAbtbPhoneEdit2 = null;
    target.mAsCarName1 = null;
    target.mAsCarType3 = null;
    target.mAsCarType4 = null;
    target.mAsDrivingLicenseLinMes = null;
    target.mAbtbTypeEdit5 = null;
    target.mAbtbTimeEdit6 = null;
    target.mAbtbAddressEdit7 = null;
    target.mAbtbAddressEdit7Img = null;
    target.mAbtbTailgasEdit8 = null;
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
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;

    // Each listener captures target, so removing it from the view drops the view's reference back
    // to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    abtbTypeEdit5View.setOnClickListener(null);
    abtbTypeEdit5View = null;
    abtbTimeEdit6View.setOnClickListener(null);
    abtbTimeEdit6View = null;
    abtbAddressEdit7View.setOnClickListener(null);
    abtbAddressEdit7View = null;
    abtbAddressEdit7ImgView.setOnClickListener(null);
    abtbAddressEdit7ImgView = null;
    abtbTailgasEdit8View.setOnClickListener(null);
    abtbTailgasEdit8View = null;
    abtbNewShowBtn1View.setOnClickListener(null);
    abtbNewShowBtn1View = null;
    abtbNewShowBtn2View.setOnClickListener(null);
    abtbNewShowBtn2View = null;
    businessRBt1View.setOnClickListener(null);
    businessRBt1View = null;
    businessRBt2View.setOnClickListener(null);
    // Every view stored by the constructor is now cleared; a new binding object is needed to bind
    // again.
    businessRBt2View = null;
  }
}
