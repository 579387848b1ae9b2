/*
 * Connects BindingPhoneTwoActivity's layout views to its fields and routes clicks back to it. It
 * uses the same lookup, cast and assign steps as the BindingPhoneActivity binding but covers fewer
 * fields: there are no password or face-image views. Five views get listeners: the two ID-card
 * images and the confirm button forward to onViewClicked, and the agreement image and text forward
 * to onViewClicked1. unbind() may be called only once; it nulls the fields and detaches those five
 * listeners.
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
 * Implements Unbinder so the activity can drop its view references and click listeners with one
 * call.
 */
public class BindingPhoneTwoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind(), which makes any further unbind() throw.
   */
  private BindingPhoneTwoActivity target;

  /**
   * Stored only so unbind() can remove the listeners attached to these views.
   */
  private View imgPositveImg7View;
  private View imgTheothersideImg8View;
  private View agreementImgView;
  private View agreementTextView;
  private View btnOkView;

  @UiThread
  public BindingPhoneTwoActivity_ViewBinding(BindingPhoneTwoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneTwoActivity_ViewBinding(final BindingPhoneTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the quoted field.
    target.mArPhone1 = Utils.findRequiredViewAsType(source, R.id.ar_phone1, "field 'mArPhone1'", ClearEditText.class);
    target.mArCode2 = Utils.findRequiredViewAsType(source, R.id.ar_code2, "field 'mArCode2'", ClearEditText.class);
    target.mArCdTextview2 = Utils.findRequiredViewAsType(source, R.id.ar_cdTextview2, "field 'mArCdTextview2'", CountDownTextView.class);
    target.mArName5 = Utils.findRequiredViewAsType(source, R.id.ar_name5, "field 'mArName5'", ClearEditText.class);
    target.mArCard6 = Utils.findRequiredViewAsType(source, R.id.ar_card6, "field 'mArCard6'", ClearEditText.class);
    target.mArImgPositveLin7 = Utils.findRequiredViewAsType(source, R.id.ar_img_positve_lin7, "field 'mArImgPositveLin7'", LinearLayout.class);
    // Fetched as a raw View first so the same object can be cast into the field, stored, and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7' and method 'onViewClicked'");
    target.mArImgPositveImg7 = Utils.castView(view, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7'", rImageView.class);
    imgPositveImg7View = view;
    // The debouncing listener ignores repeat taps until the library re-enables clicks, which keeps
    // onViewClicked from running twice per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The agreement image and text both call onViewClicked1, which is separate from the photo and
    // confirm handler.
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
    // The confirm button shares onViewClicked with the two image slots, so that method must branch
    // on view id.
    view = Utils.findRequiredView(source, R.id.ar_btn_ok, "field 'mArBtnOk' and method 'onViewClicked'");
    target.mArBtnOk = Utils.castView(view, R.id.ar_btn_ok, "field 'mArBtnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArSv = Utils.findRequiredViewAsType(source, R.id.ar_sv, "field 'mArSv'", ScrollView.class);
    // Bound as a plain View with no listener, so unbind() only nulls the field.
    target.mArView = Utils.findRequiredView(source, R.id.ar_view, "field 'mArView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneTwoActivity target = this.target;
    // Guards against a double unbind(), since the reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArPhone1 = null;
    target.mArCode2 = null;
    target.mArCdTextview2 = null;
    target.mArName5 = null;
    target.mArCard6 = null;
    target.mArImgPositveLin7 = null;
    target.mArImgPositveImg7 = null;
    target.mArImgTheothersideLin8 = null;
    target.mArImgTheothersideImg8 = null;
    target.mArAgreementImg = null;
    target.mArAgreementText = null;
    target.mArBtnOk = null;
    target.mArSv = null;
    target.mArView = null;

    // Removing each listener releases the anonymous classes that capture target, so the activity
    // is no longer reachable through its views after unbind.
    imgPositveImg7View.setOnClickListener(null);
    imgPositveImg7View = null;
    imgTheothersideImg8View.setOnClickListener(null);
    imgTheothersideImg8View = null;
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
