/*
 * Binds the form views of SignacontractActivity (licence fields, image slots, face-photo slots,
 * signature slot, confirm button, scroll view) and wires six of them to click handling. Each of
 * the six listeners forwards to the one target method onViewClicked(View), so the activity has to
 * tell the views apart by the passed view, e.g. its id. The constructor stores each clickable view
 * in its own field because unbind later removes the listener from those exact views after nulling
 * the activity's fields. Lookups fail fast with an exception naming the field when a layout lacks
 * an id or has the wrong view type.
 */
package com.cynonor.carstate.ui.Home.aroutine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.rImageView;

public class SignacontractActivity_ViewBinding implements Unbinder {
  private SignacontractActivity target;

  /**
   * This field and the five after it hold the clickable views so that unbind can detach their
   * listeners; the activity itself does not hold them.
   */
  private View view2131755588;

  private View view2131755590;

  private View view2131755543;

  private View view2131755545;

  private View view2131755547;

  private View view2131755591;

  @UiThread
  public SignacontractActivity_ViewBinding(SignacontractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignacontractActivity_ViewBinding(final SignacontractActivity target, View source) {
    this.target = target;

    // A shared temporary: each clickable lookup stores the view here, casts it into the activity
    // field and then saves it into its own listener field before the next lookup reuses it.
    View view;
    target.mArView = Utils.findRequiredView(source, R.id.ar_view, "field 'mArView'");
    target.mAsDrivingLicenseLin = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin, "field 'mAsDrivingLicenseLin'", LinearLayout.class);
    target.mAsCarName1 = Utils.findRequiredViewAsType(source, R.id.as_car_name1, "field 'mAsCarName1'", ClearEditText.class);
    target.mAsCarNum2 = Utils.findRequiredViewAsType(source, R.id.as_car_num2, "field 'mAsCarNum2'", ClearEditText.class);
    target.mAsCarType3 = Utils.findRequiredViewAsType(source, R.id.as_car_type3, "field 'mAsCarType3'", ClearEditText.class);
    target.mAsCarType4 = Utils.findRequiredViewAsType(source, R.id.as_car_type4, "field 'mAsCarType4'", ClearEditText.class);
    target.mAsCarDate5 = Utils.findRequiredViewAsType(source, R.id.as_car_date5, "field 'mAsCarDate5'", ClearEditText.class);
    target.mAsCarCode6 = Utils.findRequiredViewAsType(source, R.id.as_car_code6, "field 'mAsCarCode6'", ClearEditText.class);
    target.mAsImgPositveLin7 = Utils.findRequiredViewAsType(source, R.id.as_img_positve_lin7, "field 'mAsImgPositveLin7'", LinearLayout.class);
    // The description string names both the field and the handler, so a missing-view error shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.as_img_positve_img7, "field 'mAsImgPositveImg7' and method 'onViewClicked'");
    target.mAsImgPositveImg7 = Utils.castView(view, R.id.as_img_positve_img7, "field 'mAsImgPositveImg7'", rImageView.class);
    view2131755588 = view;
    // Butter Knife's debouncing listener ignores a click delivered before the previous click's
    // re-enable has run on the main loop, so a fast double tap reaches onViewClicked once, and
    // that gate is shared across all such views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAsImgTheothersideLin8 = Utils.findRequiredViewAsType(source, R.id.as_img_theotherside_lin8, "field 'mAsImgTheothersideLin8'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.as_img_theotherside_img8, "field 'mAsImgTheothersideImg8' and method 'onViewClicked'");
    target.mAsImgTheothersideImg8 = Utils.castView(view, R.id.as_img_theotherside_img8, "field 'mAsImgTheothersideImg8'", rImageView.class);
    view2131755590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the face slots the container LinearLayout takes the click, while the image inside it at
    // 227 is only bound, so taps anywhere in the slot reach the handler.
    view = Utils.findRequiredView(source, R.id.ar_face_lin1, "field 'mArFaceLin1' and method 'onViewClicked'");
    target.mArFaceLin1 = Utils.castView(view, R.id.ar_face_lin1, "field 'mArFaceLin1'", LinearLayout.class);
    view2131755543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceImg1 = Utils.findRequiredViewAsType(source, R.id.ar_face_img1, "field 'mArFaceImg1'", rImageView.class);
    view = Utils.findRequiredView(source, R.id.ar_face_lin2, "field 'mArFaceLin2' and method 'onViewClicked'");
    target.mArFaceLin2 = Utils.castView(view, R.id.ar_face_lin2, "field 'mArFaceLin2'", LinearLayout.class);
    view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceImg2 = Utils.findRequiredViewAsType(source, R.id.ar_face_img2, "field 'mArFaceImg2'", rImageView.class);
    view = Utils.findRequiredView(source, R.id.ar_face_lin3, "field 'mArFaceLin3' and method 'onViewClicked'");
    target.mArFaceLin3 = Utils.castView(view, R.id.ar_face_lin3, "field 'mArFaceLin3'", LinearLayout.class);
    view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceImg3 = Utils.findRequiredViewAsType(source, R.id.ar_face_img3, "field 'mArFaceImg3'", rImageView.class);
    // The prompt text and the signature slot views from here on take no clicks; only the confirm
    // button below is wired.
    target.mAsTisi = Utils.findRequiredViewAsType(source, R.id.as_tisi, "field 'mAsTisi'", TextView.class);
    target.mAsImgVisa = Utils.findRequiredViewAsType(source, R.id.as_img_visa, "field 'mAsImgVisa'", LinearLayout.class);
    target.mArImgVisa = Utils.findRequiredViewAsType(source, R.id.ar_img_visa, "field 'mArImgVisa'", rImageView.class);
    // The confirm button goes to the same onViewClicked as the image and face slots, which is why
    // the handler must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.as_btn_ok, "field 'mAsBtnOk' and method 'onViewClicked'");
    target.mAsBtnOk = Utils.castView(view, R.id.as_btn_ok, "field 'mAsBtnOk'", TextView.class);
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAsDrivingLicenseLinMes = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_lin_mes, "field 'mAsDrivingLicenseLinMes'", LinearLayout.class);
    target.mAsDrivingLicenseTv = Utils.findRequiredViewAsType(source, R.id.as_DrivingLicense_tv, "field 'mAsDrivingLicenseTv'", TextView.class);
    // The scroll view is bound last; order of lookups does not matter since each id is found
    // independently in source.
    target.mAsSv = Utils.findRequiredViewAsType(source, R.id.as_sv, "field 'mAsSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling lets the method still clear the activity's fields
    // after the binding has marked itself unbound.
    SignacontractActivity target = this.target;
    // Calling unbind twice throws rather than touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArView = null;
    target.mAsDrivingLicenseLin = null;
    target.mAsCarName1 = null;
    target.mAsCarNum2 = null;
    target.mAsCarType3 = null;
    target.mAsCarType4 = null;
    target.mAsCarDate5 = null;
    target.mAsCarCode6 = null;
    target.mAsImgPositveLin7 = null;
    target.mAsImgPositveImg7 = null;
    target.mAsImgTheothersideLin8 = null;
    target.mAsImgTheothersideImg8 = null;
    target.mArFaceLin1 = null;
    target.mArFaceImg1 = null;
    target.mArFaceLin2 = null;
    target.mArFaceImg2 = null;
    target.mArFaceLin3 = null;
    target.mArFaceImg3 = null;
    target.mAsTisi = null;
    target.mAsImgVisa = null;
    target.mArImgVisa = null;
    target.mAsBtnOk = null;
    target.mAsDrivingLicenseLinMes = null;
    target.mAsDrivingLicenseTv = null;
    target.mAsSv = null;

    // Listeners are removed from the stored views, not the activity fields, because those fields
    // were nulled just above.
    view2131755588.setOnClickListener(null);
    view2131755588 = null;
    view2131755590.setOnClickListener(null);
    view2131755590 = null;
    view2131755543.setOnClickListener(null);
    view2131755543 = null;
    view2131755545.setOnClickListener(null);
    view2131755545 = null;
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
  }
}
