/*
 * Connects a ForeigndelegateActivity's layout views to its fields and click handlers, and undoes
 * that on unbind. The constructor resolves every id under one root view, checks the type and
 * writes the view into the target. Six views are also given debouncing listeners that forward to
 * onViewClicked or onViewClicked2. References to those six views are kept here so unbind can strip
 * their listeners once the target's fields are cleared. Bindings must be made on the UI thread
 * with the layout already inflated, and unbind succeeds only the first time.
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

public class ForeigndelegateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is nulled on unbind, so a later unbind call is detected
   * and rejected.
   */
  private ForeigndelegateActivity target;

  /**
   * Private copies of the clickable views. The target's fields are cleared first in unbind, so
   * listener removal depends on these.
   */
  private View mMhomeBaseTimeView;

  private View mMhomeBaseAddressView;

  private View mMhomeBaseAddressImgView;

  private View mAbtbNewShowBtn1View;

  private View mAbtbNewShowBtn2View;

  private View mAbtbNewShowBtn3View;

  @UiThread
  public ForeigndelegateActivity_ViewBinding(ForeigndelegateActivity target) {
    // The decor view is the search root here, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForeigndelegateActivity_ViewBinding(final ForeigndelegateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw at once, naming the field in the
    // message.
    target.mMhomeBaseName = Utils.findRequiredViewAsType(source, R.id.mhome_base_name, "field 'mMhomeBaseName'", ClearEditText.class);
    target.mMhomeBasePhone = Utils.findRequiredViewAsType(source, R.id.mhome_base_phone, "field 'mMhomeBasePhone'", ClearEditText.class);
    // Fetching untyped before casting lets the same view be kept for later listener removal and
    // have a listener attached.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mMhomeBaseTime' and method 'onViewClicked'");
    target.mMhomeBaseTime = Utils.castView(view, R.id.mhome_base_time, "field 'mMhomeBaseTime'", ClearEditText.class);
    mMhomeBaseTimeView = view;
    // Clicks that follow too quickly on one just handled are dropped, which keeps the handler from
    // firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The time field shares onViewClicked with the show buttons. The passed view is the only
        // way the handler can tell which was tapped.
        target.onViewClicked(p0);
      }
    });
    // This and the address image both go to onViewClicked2, so either one triggers the same
    // action.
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
    // From here on most lookups are plain field assignments with no click wiring.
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
    // No type is checked for this view, since it is stored as a plain View.
    target.mAsDrivingLicenseLinView = Utils.findRequiredView(source, R.id.as_DrivingLicense_lin_view, "field 'mAsDrivingLicenseLinView'");
    target.mAmhbXszMes2 = Utils.findRequiredViewAsType(source, R.id.amhb_xsz_mes2, "field 'mAmhbXszMes2'", LinearLayout.class);
    // The third show button comes after mAmhbXszMes2 here. Each lookup searches the same root on
    // its own, so the order has no effect.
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
    // A plain EditText lookup: any EditText or subclass in the layout passes the cast.
    target.accEdit = Utils.findRequiredViewAsType(source, R.id.acc_edit, "field 'accEdit'", EditText.class);
    target.mAccJiechDaili = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili, "field 'mAccJiechDaili'", ClearEditText.class);
    target.mAccJiechDailiLin = Utils.findRequiredViewAsType(source, R.id.acc_jiech_daili_lin, "field 'mAccJiechDailiLin'", LinearLayout.class);
    target.mGetCarLin = Utils.findRequiredViewAsType(source, R.id.get_car_lin, "field 'mGetCarLin'", LinearLayout.class);
    target.mGetCarLin2 = Utils.findRequiredViewAsType(source, R.id.get_car_lin2, "field 'mGetCarLin2'", LinearLayout.class);
    target.mMhomeBaseMdian = Utils.findRequiredViewAsType(source, R.id.mhome_base_mdian, "field 'mMhomeBaseMdian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled straight away, so a second unbind finds null and
    // throws rather than clearing again.
    ForeigndelegateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on its views.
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

    // Removing each listener drops the captured target from the view's listener, after which the
    // saved view reference is cleared too.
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
