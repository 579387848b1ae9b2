/*
 * Connects the payment-password screen's six fields to the views in its layout, and clears them
 * again on unbind. Each lookup needs its view to exist already, so binding must come after the
 * layout is set. unbind may run only once.
 */
package com.cynonor.carstate.ui.Modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;

public class ModifyPayPassword_ViewBinding implements Unbinder {
  private ModifyPayPassword target;

  @UiThread
  public ModifyPayPassword_ViewBinding(ModifyPayPassword target) {
    // With no root view given, lookups start at the window's decor view, so the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPassword_ViewBinding(ModifyPayPassword target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time, not at first use.
    target.mAmppOldPwd = Utils.findRequiredViewAsType(source, R.id.ampp_old_pwd, "field 'mAmppOldPwd'", ClearEditText.class);
    target.mAmppNewPwd1 = Utils.findRequiredViewAsType(source, R.id.ampp_new_pwd1, "field 'mAmppNewPwd1'", ClearEditText.class);
    target.mAmppNewPwd2 = Utils.findRequiredViewAsType(source, R.id.ampp_new_pwd2, "field 'mAmppNewPwd2'", ClearEditText.class);
    target.mAmppCodeEdit = Utils.findRequiredViewAsType(source, R.id.ampp_code_edit, "field 'mAmppCodeEdit'", ClearEditText.class);
    target.mAmppGetcodeBtn = Utils.findRequiredViewAsType(source, R.id.ampp_getcode_btn, "field 'mAmppGetcodeBtn'", CountDownTextView.class);
    target.mAmppOkBtn = Utils.findRequiredViewAsType(source, R.id.ampp_ok_btn, "field 'mAmppOkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPassword target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed even while this object is still held.
    target.mAmppOldPwd = null;
    target.mAmppNewPwd1 = null;
    target.mAmppNewPwd2 = null;
    target.mAmppCodeEdit = null;
    target.mAmppGetcodeBtn = null;
    target.mAmppOkBtn = null;
  }
}
