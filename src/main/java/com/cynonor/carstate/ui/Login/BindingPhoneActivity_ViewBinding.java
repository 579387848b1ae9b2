/*
 * Connects BindingPhoneActivity's layout views to its fields and routes their clicks back to it.
 * The constructor looks up each view by id under source, casts it to the field's type, and assigns
 * it to target. For the two ID-card images, three face images and the confirm button, it also
 * keeps the raw view and attaches a debouncing listener that forwards to onViewClicked. The
 * agreement image and text forward to onViewClicked1 instead. unbind() reverses this once, nulling
 * every target field and detaching every listener, so the two calls pair up: one construction,
 * then one unbind.
 */
package com.cynonor.carstate.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;
import com.cynonor.carstate.widget.rImageView;

/**
 * Implements Unbinder so the activity can release all of its view references through a single
 * unbind() call.
 */
public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses null here to detect a second call.
   */
  private BindingPhoneActivity target;

  /**
   * Raw references to every view given a listener, held only so unbind() can detach those
   * listeners later.
   */
  private View imgPositveImg7View;
  private View imgTheothersideImg8View;
  private View faceImg1View;
  private View faceImg2View;
  private View faceImg3View;
  private View btnOkView;
  private View agreementImgView;
  private View agreementTextView;

  /**
   * Searches the window's decor view, so any view anywhere in the activity's window can be found
   * by id.
   */
  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the activity's content view is set, or the required lookups below will not find
   * their views.
   */
  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing under source or has the
    // wrong type. The quoted description names the field in that error.
    target.mArPhone1 = Utils.findRequiredViewAsType(source, R.id.ar_phone1, "field 'mArPhone1'", ClearEditText.class);
    target.mArCode2 = Utils.findRequiredViewAsType(source, R.id.ar_code2, "field 'mArCode2'", ClearEditText.class);
    target.mArCdTextview2 = Utils.findRequiredViewAsType(source, R.id.ar_cdTextview2, "field 'mArCdTextview2'", CountDownTextView.class);
    target.mArPwd3 = Utils.findRequiredViewAsType(source, R.id.ar_pwd3, "field 'mArPwd3'", ClearEditText.class);
    target.mArPwd4 = Utils.findRequiredViewAsType(source, R.id.ar_pwd4, "field 'mArPwd4'", ClearEditText.class);
    target.mArName5 = Utils.findRequiredViewAsType(source, R.id.ar_name5, "field 'mArName5'", ClearEditText.class);
    target.mArCard6 = Utils.findRequiredViewAsType(source, R.id.ar_card6, "field 'mArCard6'", ClearEditText.class);
    target.mArImgPositveLin7 = Utils.findRequiredViewAsType(source, R.id.ar_img_positve_lin7, "field 'mArImgPositveLin7'", LinearLayout.class);
    // Clickable views are fetched and cast in two steps because the raw View is also stored for
    // unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7' and method 'onViewClicked'");
    target.mArImgPositveImg7 = Utils.castView(view, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7'", rImageView.class);
    imgPositveImg7View = view;
    // The debouncing listener drops clicks that arrive before the library re-enables clicking, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-side image follows the same pattern as the front one and shares the same
    // onViewClicked handler.
    target.mArImgTheothersideLin8 = Utils.findRequiredViewAsType(source, R.id.ar_img_theotherside_lin8, "field 'mArImgTheothersideLin8'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_img_theotherside_img8, "field 'mArImgTheothersideImg8' and method 'onViewClicked'");
    target.mArImgTheothersideImg8 = Utils.castView(view, R.id.ar_img_theotherside_img8, "field 'mArImgTheothersideImg8'", rImageView.class);
    imgTheothersideImg8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceLin1 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin1, "field 'mArFaceLin1'", LinearLayout.class);
    // All three face images forward to the same onViewClicked, so the activity must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ar_face_img1, "field 'mArFaceImg1' and method 'onViewClicked'");
    target.mArFaceImg1 = Utils.castView(view, R.id.ar_face_img1, "field 'mArFaceImg1'", rImageView.class);
    faceImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceLin2 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin2, "field 'mArFaceLin2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_face_img2, "field 'mArFaceImg2' and method 'onViewClicked'");
    target.mArFaceImg2 = Utils.castView(view, R.id.ar_face_img2, "field 'mArFaceImg2'", rImageView.class);
    faceImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceLin3 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin3, "field 'mArFaceLin3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_face_img3, "field 'mArFaceImg3' and method 'onViewClicked'");
    target.mArFaceImg3 = Utils.castView(view, R.id.ar_face_img3, "field 'mArFaceImg3'", rImageView.class);
    faceImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button also goes to onViewClicked, the same method as the image slots, so that
    // method switches on view id to choose between choosing a photo and submitting.
    view = Utils.findRequiredView(source, R.id.ar_btn_ok, "field 'mArBtnOk' and method 'onViewClicked'");
    target.mArBtnOk = Utils.castView(view, R.id.ar_btn_ok, "field 'mArBtnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast and no listener.
    target.mArView = Utils.findRequiredView(source, R.id.ar_view, "field 'mArView'");
    // The agreement image and text share onViewClicked1, so tapping either one triggers the same
    // action.
    view = Utils.findRequiredView(source, R.id.ar_agreement_img, "field 'mArAgreementImg' and method 'onViewClicked1'");
    target.mArAgreementImg = Utils.castView(view, R.id.ar_agreement_img, "field 'mArAgreementImg'", ImageView.class);
    agreementImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_agreement_text, "field 'mArAgreementText' and method 'onViewClicked1'");
    target.mArAgreementText = Utils.castView(view, R.id.ar_agreement_text, "field 'mArAgreementText'", TextView.class);
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The scroll view is bound last and has no listener, so unbind() needs no stored reference for
    // it.
    target.mArSv = Utils.findRequiredViewAsType(source, R.id.ar_sv, "field 'mArSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind() throws instead of silently passing, because target was already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the binding no longer holds the activity even though it
    // still works through the local copy.
    this.target = null;

    target.mArPhone1 = null;
    target.mArCode2 = null;
    target.mArCdTextview2 = null;
    target.mArPwd3 = null;
    target.mArPwd4 = null;
    target.mArName5 = null;
    target.mArCard6 = null;
    target.mArImgPositveLin7 = null;
    target.mArImgPositveImg7 = null;
    target.mArImgTheothersideLin8 = null;
    target.mArImgTheothersideImg8 = null;
    target.mArFaceLin1 = null;
    target.mArFaceImg1 = null;
    target.mArFaceLin2 = null;
    target.mArFaceImg2 = null;
    target.mArFaceLin3 = null;
    target.mArFaceImg3 = null;
    target.mArBtnOk = null;
    target.mArView = null;
    target.mArAgreementImg = null;
    target.mArAgreementText = null;
    target.mArSv = null;

    // The anonymous listeners capture the final target. Detaching them stops the views from
    // keeping the activity reachable after unbind.
    imgPositveImg7View.setOnClickListener(null);
    imgPositveImg7View = null;
    imgTheothersideImg8View.setOnClickListener(null);
    imgTheothersideImg8View = null;
    faceImg1View.setOnClickListener(null);
    faceImg1View = null;
    faceImg2View.setOnClickListener(null);
    faceImg2View = null;
    faceImg3View.setOnClickListener(null);
    faceImg3View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
  }
}
