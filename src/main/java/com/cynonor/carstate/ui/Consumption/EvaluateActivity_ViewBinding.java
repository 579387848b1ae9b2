/*
 * Connects EvaluateActivity's annotated fields to the views in its layout and routes taps on the
 * phone button and the submit button to onViewClicked. unbind undoes this. The constructor must
 * run before the activity touches any bound field, and unbind may run only once.
 */
package com.cynonor.carstate.ui.Consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.RatingBar;
import com.cynonor.carstate.widget.RoundImageView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept only so unbind can detach the click listeners; they hold the phone button and the submit
   * button.
   */
  private View view2131755360;
  private View view2131755366;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With no root given, views are looked up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has a different type.
    target.mAeEdit = Utils.findRequiredViewAsType(source, R.id.ae_edit, "field 'mAeEdit'", EditText.class);
    target.mAeEditNum = Utils.findRequiredViewAsType(source, R.id.ae_edit_num, "field 'mAeEditNum'", TextView.class);
    target.mAeImg = Utils.findRequiredViewAsType(source, R.id.ae_img, "field 'mAeImg'", RoundImageView.class);
    target.mAeName = Utils.findRequiredViewAsType(source, R.id.ae_name, "field 'mAeName'", TextView.class);
    target.mAePhone = Utils.findRequiredViewAsType(source, R.id.ae_phone, "field 'mAePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ae_phone_btn1, "field 'mAePhoneBtn1' and method 'onViewClicked'");
    target.mAePhoneBtn1 = Utils.castView(view, R.id.ae_phone_btn1, "field 'mAePhoneBtn1'", ImageView.class);
    view2131755360 = view;
    // The debounced listener drops a second tap that arrives before the view is re-enabled, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAeRb1 = Utils.findRequiredViewAsType(source, R.id.ae_rb1, "field 'mAeRb1'", RatingBar.class);
    target.mAeRb2 = Utils.findRequiredViewAsType(source, R.id.ae_rb2, "field 'mAeRb2'", RatingBar.class);
    target.mAeRb3 = Utils.findRequiredViewAsType(source, R.id.ae_rb3, "field 'mAeRb3'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.ae_btn_ok, "field 'mAeBtnOk' and method 'onViewClicked'");
    target.mAeBtnOk = Utils.castView(view, R.id.ae_btn_ok, "field 'mAeBtnOk'", TextView.class);
    view2131755366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAeEdit = null;
    target.mAeEditNum = null;
    target.mAeImg = null;
    target.mAeName = null;
    target.mAePhone = null;
    target.mAePhoneBtn1 = null;
    target.mAeRb1 = null;
    target.mAeRb2 = null;
    target.mAeRb3 = null;
    target.mAeBtnOk = null;

    // Each listener references target, so removing them keeps the views from holding the activity
    // reachable.
    view2131755360.setOnClickListener(null);
    view2131755360 = null;
    view2131755366.setOnClickListener(null);
    view2131755366 = null;
  }
}
