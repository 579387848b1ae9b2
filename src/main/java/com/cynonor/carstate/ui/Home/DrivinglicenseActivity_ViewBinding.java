/*
 * Looks up the views of a DrivinglicenseActivity screen, stores them in the activity's fields and
 * sends their clicks to the activity's handlers. Unbinding reverses all of it. The constructor
 * finds each view by resource id under a root view, casts it to the field's type and assigns it to
 * the target. Six of those views also get a debouncing click listener that calls onViewClicked or
 * onViewClicked2. The binding keeps its own reference to each clickable view so unbind can detach
 * those listeners. Construct on the UI thread after the layout exists, and call unbind once only.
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

public class DrivinglicenseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is what makes a second
   * unbind throw.
   */
  private DrivinglicenseActivity target;

  /**
   * This and the five View fields below exist only so unbind can reach the clickable views and
   * remove their listeners after the target's own fields are gone.
   */
  private View mMhomeBaseTimeView;

  private View mMhomeBaseAddressView;

  private View mMhomeBaseAddressImgView;

  private View mAbtbNewShowBtn1View;

  private View mAbtbNewShowBtn2View;

  private View mAbtbNewShowBtn3View;

  @UiThread
  public DrivinglicenseActivity_ViewBinding(DrivinglicenseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivinglicenseActivity_ViewBinding(final DrivinglicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the hierarchy or the view is not the
    // given class. The quoted text only names the field in that error.
    target.mMhomeBaseName = Utils.findRequiredViewAsType(source, R.id.mhome_base_name, "field 'mMhomeBaseName'", ClearEditText.class);
    target.mMhomeBasePhone = Utils.findRequiredViewAsType(source, R.id.mhome_base_phone, "field 'mMhomeBasePhone'", ClearEditText.class);
    // A clickable view is fetched untyped first and then cast, so that one reference serves the
    // target field, the listener-removal field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.mhome_base_time, "field 'mMhomeBaseTime' and method 'onViewClicked'");
    target.mMhomeBaseTime = Utils.castView(view, R.id.mhome_base_time, "field 'mMhomeBaseTime'", ClearEditText.class);
    mMhomeBaseTimeView = view;
    // The debouncing listener ignores a second click arriving before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked also serves the three show buttons, so the handler must tell the callers
        // apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The address text and the address image below both route to onViewClicked2, so tapping either
    // one gives the same handling.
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
    // The remaining plain lookups attach no listener, so these views need no entry in unbind's
    // listener cleanup.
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
    // Bound as a bare View with no cast, so any widget type under this id is accepted.
    target.mAsDrivingLicenseLinView = Utils.findRequiredView(source, R.id.as_DrivingLicense_lin_view, "field 'mAsDrivingLicenseLinView'");
    // The third show button is bound here, after the license section. The order of the lookups
    // does not matter, because each one searches the same root independently.
    view = Utils.findRequiredView(source, R.id.abtb_new_show_btn3, "field 'mAbtbNewShowBtn3' and method 'onViewClicked'");
    target.mAbtbNewShowBtn3 = Utils.castView(view, R.id.abtb_new_show_btn3, "field 'mAbtbNewShowBtn3'", TextView.class);
    mAbtbNewShowBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAmhbXszMes2 = Utils.findRequiredViewAsType(source, R.id.amhb_xsz_mes2, "field 'mAmhbXszMes2'", LinearLayout.class);
    target.accJieche = Utils.findRequiredViewAsType(source, R.id.acc_jieche, "field 'accJieche'", ClearEditText.class);
    // This one is an EditText, unlike its ClearEditText neighbours. The cast would only fail if
    // the layout held something that is not an EditText.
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
    // The target is copied to a local and the field is cleared before anything else. A repeat call
    // therefore reaches the throw instead of nulling the fields twice.
    DrivinglicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views, so they can be released
    // even while the activity object lives on.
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
    target.mAbtbNewShowBtn3 = null;
    target.mAmhbXszMes2 = null;
    target.accJieche = null;
    target.accEdit = null;
    target.mAccJiechDaili = null;
    target.mAccJiechDailiLin = null;
    target.mGetCarLin = null;
    target.mGetCarLin2 = null;
    target.mMhomeBaseMdian = null;

    // Each anonymous listener captures the target. Setting null breaks the link from the view back
    // to the activity, and the saved reference is then dropped.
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
