/*
 * Binds the views of a LicensePlateForActivity: each required view is found by resource id, cast
 * to the field's declared type and stored on the activity, and six of them also get click
 * listeners. Clicks on the time field and the three show buttons go to the activity's
 * onViewClicked, while the address field and the address image both go to onViewClicked2, so the
 * clicked view passed in is the only thing telling those callers apart. The binding keeps its own
 * references to the six clickable views so that unbind can detach their listeners after it has
 * nulled the activity's fields. Construct it after the layout is inflated and call unbind at most
 * once.
 */
package com.cynonor.carstate.ui.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LicensePlateForActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared flag.
   */
  private LicensePlateForActivity target;

  /**
   * These six references exist only so unbind can remove the listeners, since it nulls the
   * activity's own fields before it gets to them.
   */
  private View mMhomeBaseTimeView;
  private View mMhomeBaseAddressView;
  private View mMhomeBaseAddressImgView;
  private View mAbtbNewShowBtn1View;
  private View mAbtbNewShowBtn2View;
  private View mAbtbNewShowBtn3View;

  @UiThread
  public LicensePlateForActivity_ViewBinding(LicensePlateForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicensePlateForActivity_ViewBinding(final LicensePlateForActivity target, View source) {
    this.target = target;

    target.mMhomeBaseName = Utils.findRequiredViewAsType(source, R.id.mhome_base_name, "field 'mMhomeBaseName'", ClearEditText.class);
    target.mMhomeBasePhone = Utils.findRequiredViewAsType(source, R.id.mhome_base_phone, "field 'mMhomeBasePhone'", ClearEditText.class);
    // Reused for each clickable view: it is fetched once untyped and then cast, so one instance
    // serves as the activity's field, the listener's host and the saved reference.
    View view;
    // The description names both the field and the handler, so the exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mMhomeBaseTime' and method 'onViewClicked'");
    target.mMhomeBaseTime = Utils.castView(view, R.id.mhome_base_time, "field 'mMhomeBaseTime'", ClearEditText.class);
    mMhomeBaseTimeView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are enabled again on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field and the address image share onViewClicked2, so tapping either one runs the
    // same handler with a different view argument.
    view = Utils.findRequiredView(source, R.id.mhome_base_address, "field 'mMhomeBaseAddress' and method 'onViewClicked2'");
    target.mMhomeBaseAddress = Utils.castView(view, R.id.mhome_base_address, "field 'mMhomeBaseAddress'", ClearEditText.class);
    mMhomeBaseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mhome_base_address_img, "field 'mMhomeBaseAddressImg' and method 'onViewClicked2'");
    target.mMhomeBaseAddressImg = Utils.castView(view, R.id.mhome_base_address_img, "field 'mMhomeBaseAddressImg'", ImageView.class);
    mMhomeBaseAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The three show buttons share onViewClicked with the time field; each passes itself as the
    // argument, which is how the handler can tell which one fired.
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
    // Display-only views: they get no listener and the binding keeps no reference to them, so
    // unbind only nulls their fields.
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
    target.mAsDrivingLicenseLinView = Utils.findRequiredView(source, R.id.as_DrivingLicense_lin_view, "field 'mAsDrivingLicenseLinView'");
    target.mAmhbXszMes2 = Utils.findRequiredViewAsType(source, R.id.amhb_xsz_mes2, "field 'mAmhbXszMes2'", LinearLayout.class);
    // The third show button is bound after the mAs fields, yet it still gets a listener and a
    // saved reference like the first two.
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn3, "field 'mAbtbNewShowBtn3' and method 'onViewClicked'");
    target.mAbtbNewShowBtn3 = Utils.castView(view, R.id.abtb_new_show_btn3, "field 'mAbtbNewShowBtn3'", TextView.class);
    mAbtbNewShowBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    // This is the only field declared as a plain EditText rather than ClearEditText; castView
    // checks against that declared type, so the layout widget must stay an EditText or a subclass.
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
    // mAsCarYuhuan has no counterpart in NianjIANActivity_ViewBinding, which otherwise binds the
    // same ids.
    target.mAsCarYuhuan = Utils.findRequiredViewAsType(source, R.id.as_car_yuhuan, "field 'mAsCarYuhuan'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled before the field cleanup starts.
    LicensePlateForActivity target = this.target;
    // A second call throws here, before any listener removal could reach the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMhomeBaseName = null;
    target.mMhomeBasePhone = null;
    target.mMhomeBaseTime = null;
    target.mMhomeBaseAddress = null;
    target.mMhomeBaseAddressImg = null;
    target.mAbtbNewShowBtn1 = null;
    target.mAbtbNewShowBtn2 = null;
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
    target.mAsDrivingLicenseLinView = null;
    target.mAmhbXszMes2 = null;
    target.mAbtbNewShowBtn3 = null;
    target.accJieche = null;
    target.accEdit = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;
    target.mAsCarYuhuan = null;

    // Removing each listener releases the anonymous listener that captured target, and nulling the
    // saved reference leaves the binding holding no views.
    mMhomeBaseTimeView.setOnClickListener(null);
    mMhomeBaseTimeView = null;
    mMhomeBaseAddressView.setOnClickListener(null);
    mMhomeBaseAddressView = null;
    mMhomeBaseAddressImgView.setOnClickListener(null);
    mMhomeBaseAddressImgView = null;
    mAbtbNewShowBtn1View.setOnClickListener(null);
    mAbtbNewShowBtn1View = null;
    mAbtbNewShowBtn2View.setOnClickListener(null);
    mAbtbNewShowBtn2View = null;
    mAbtbNewShowBtn3View.setOnClickListener(null);
    mAbtbNewShowBtn3View = null;
  }
}
