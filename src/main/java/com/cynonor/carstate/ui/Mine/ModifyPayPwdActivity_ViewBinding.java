/*
 * Binds six views of a ModifyPayPwdActivity to its fields by id: four ClearEditText fields, the
 * countdown view and the confirm button. It nulls all six on unbind and allows that only once.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or the wrong view class, naming the field. The first
    // failure stops the remaining fields from being bound.
    target.mAmppOldPwd = Utils.findRequiredViewAsType(source, R.id.ampp_old_pwd, "field 'mAmppOldPwd'", ClearEditText.class);
    target.mAmppNewPwd1 = Utils.findRequiredViewAsType(source, R.id.ampp_new_pwd1, "field 'mAmppNewPwd1'", ClearEditText.class);
    target.mAmppNewPwd2 = Utils.findRequiredViewAsType(source, R.id.ampp_new_pwd2, "field 'mAmppNewPwd2'", ClearEditText.class);
    target.mBindingCodeEdit = Utils.findRequiredViewAsType(source, R.id.binding_code_edit, "field 'mBindingCodeEdit'", ClearEditText.class);
    target.mAmppGetcodeBtn = Utils.findRequiredViewAsType(source, R.id.ampp_getcode_btn, "field 'mAmppGetcodeBtn'", CountDownTextView.class);
    target.mAmppOk = Utils.findRequiredViewAsType(source, R.id.ampp_ok, "field 'mAmppOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared up front, calling unbind again throws rather than silently
    // doing nothing.
    this.target = null;

    target.mAmppOldPwd = null;
    target.mAmppNewPwd1 = null;
    target.mAmppNewPwd2 = null;
    target.mBindingCodeEdit = null;
    target.mAmppGetcodeBtn = null;
    target.mAmppOk = null;
  }
}
