/*
 * A ButterKnife binding for ForgetThePassword. The constructor assigns the old-password field, the
 * code button, the code field and both new-password fields to the screen. It also binds the OK
 * button and gives it a debounced click listener that calls target.onViewClicked(). The OK view is
 * also kept in this object, so unbind can detach the listener after nulling the screen's fields.
 * Calling unbind twice throws.
 */
package com.cynonor.carstate.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;

public class ForgetThePassword_ViewBinding implements Unbinder {
  private ForgetThePassword target;

  /**
   * This is kept separately because unbind nulls target.mAmppOk but still has to remove the
   * listener from that same view.
   */
  private View mAmppOkView;

  @UiThread
  public ForgetThePassword_ViewBinding(final ForgetThePassword target, View source) {
    this.target = target;

    View view;
    target.mAmppOldPwd = Utils.findRequiredViewAsType(source, R.id.ampp_old_pwd, "field 'mAmppOldPwd'", ClearEditText.class);
    target.mAmppGetcodeBtn = Utils.findRequiredViewAsType(source, R.id.ampp_getcode_btn, "field 'mAmppGetcodeBtn'", CountDownTextView.class);
    target.mBindingCodeEdit = Utils.findRequiredViewAsType(source, R.id.binding_code_edit, "field 'mBindingCodeEdit'", ClearEditText.class);
    target.mAmppNewPwd1 = Utils.findRequiredViewAsType(source, R.id.ampp_new_pwd1, "field 'mAmppNewPwd1'", ClearEditText.class);
    target.mAmppNewPwd2 = Utils.findRequiredViewAsType(source, R.id.ampp_new_pwd2, "field 'mAmppNewPwd2'", ClearEditText.class);
    // A missing view throws at bind time. The description string names both the field and the
    // click method for that error message.
    view = Utils.findRequiredView(source, R.id.ampp_ok, "field 'mAmppOk' and method 'onViewClicked'");
    target.mAmppOk = Utils.castView(view, R.id.ampp_ok, "field 'mAmppOk'", TextView.class);
    mAmppOkView = view;
    // ButterKnife's debouncing listener ignores a rapid second click. This stops one tap from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetThePassword target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmppOldPwd = null;
    target.mAmppGetcodeBtn = null;
    target.mBindingCodeEdit = null;
    target.mAmppNewPwd1 = null;
    target.mAmppNewPwd2 = null;
    target.mAmppOk = null;

    // Detaching the listener drops the view's reference to the anonymous listener, and with it the
    // reference to the screen.
    mAmppOkView.setOnClickListener(null);
    mAmppOkView = null;
  }
}
