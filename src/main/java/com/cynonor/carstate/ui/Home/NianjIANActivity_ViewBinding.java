/*
 * Binds views of a NianjIANActivity by resource id, casting each one to the field's declared
 * widget type and attaching click listeners to six of them. The ids and handlers match
 * LicensePlateForActivity_ViewBinding except that mAsCarYuhuan is not bound here. The time field
 * and the three show buttons call onViewClicked, and the address field and the address image call
 * onViewClicked2, each passing the clicked view. The binding keeps its own references to the
 * clickable views so that unbind can detach their listeners after it has nulled the activity's
 * fields. Construct it once the layout is inflated, and call unbind no more than once.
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

public class NianjIANActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind reads null as proof that the cleanup already
   * happened.
   */
  private NianjIANActivity target;

  /**
   * Kept only so unbind can reach the six views whose listeners it must remove after the
   * activity's fields are gone.
   */
  private View mMhomeBaseTimeView;
  private View mMhomeBaseAddressView;
  private View mMhomeBaseAddressImgView;
  private View mAbtbNewShowBtn1View;
  private View mAbtbNewShowBtn2View;
  private View mAbtbNewShowBtn3View;

  @UiThread
  public NianjIANActivity_ViewBinding(NianjIANActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view to be inflated
    // before it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NianjIANActivity_ViewBinding(final NianjIANActivity target, View source) {
    this.target = target;

    target.mMhomeBaseName = Utils.findRequiredViewAsType(source, R.id.mhome_base_name, "field 'mMhomeBaseName'", ClearEditText.class);
    target.mMhomeBasePhone = Utils.findRequiredViewAsType(source, R.id.mhome_base_phone, "field 'mMhomeBasePhone'", ClearEditText.class);
    // One local is reused for every clickable view: it is found untyped, cast into the activity's
    // field, saved on the binding and given its listener.
    View view;
    // Because the lookup is required, a layout without this id throws at once, with a message that
    // names the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mMhomeBaseTime' and method 'onViewClicked'");
    target.mMhomeBaseTime = Utils.castView(view, R.id.mhome_base_time, "field 'mMhomeBaseTime'", ClearEditText.class);
    mMhomeBaseTimeView = view;
    // Each listener calls onViewClicked on the captured target; debouncing drops a second click
    // that comes before clicks are enabled again on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field and the address image both route to onViewClicked2, which tells them apart
    // only by the view argument.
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
    // The show buttons share onViewClicked with the time field rather than having separate
    // handlers.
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
    // The views from here on are plain lookups with no listener, so the binding keeps no reference
    // to them.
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
    // Not cast, so the field receives whatever View sits under this id.
    target.mAsDrivingLicenseLinView = Utils.findRequiredView(source, R.id.as_DrivingLicense_lin_view, "field 'mAsDrivingLicenseLinView'");
    target.mAmhbXszMes2 = Utils.findRequiredViewAsType(source, R.id.amhb_xsz_mes2, "field 'mAmhbXszMes2'", LinearLayout.class);
    // The third show button sits after the mAs lookups but is wired the same way as the first two.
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
    // Unlike its neighbours this field is a plain EditText, and castView checks the view against
    // exactly that declared type.
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    // The last binding here; unlike LicensePlateForActivity_ViewBinding, no mAsCarYuhuan lookup
    // follows.
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the binding's own reference is cleared before the activity's fields
    // are touched.
    NianjIANActivity target = this.target;
    // Calling unbind twice throws here, so the listener removal below never runs on null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, including those that have no
    // listener.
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

    // Removing each listener drops the anonymous listener that held the captured target, and then
    // the saved view reference is released.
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
