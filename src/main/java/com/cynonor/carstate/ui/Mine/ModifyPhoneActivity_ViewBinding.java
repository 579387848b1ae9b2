/*
 * Connects the two phone fields, the code field, the countdown view and the confirm button of a
 * ModifyPhoneActivity to its fields by resource id, and releases them on unbind.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Passing the decor view lets lookups reach any view in the window, so the layout must be
    // inflated before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a ClearEditText; the
    // fields after it are then left unset.
    target.mAmppNewPhone1 = Utils.findRequiredViewAsType(source, R.id.ampp_new_phone1, "field 'mAmppNewPhone1'", ClearEditText.class);
    target.mAmppNewPhone2 = Utils.findRequiredViewAsType(source, R.id.ampp_new_phone2, "field 'mAmppNewPhone2'", ClearEditText.class);
    target.mBindingCodeEdit = Utils.findRequiredViewAsType(source, R.id.binding_code_edit, "field 'mBindingCodeEdit'", ClearEditText.class);
    target.mAmppGetcodeBtn = Utils.findRequiredViewAsType(source, R.id.ampp_getcode_btn, "field 'mAmppGetcodeBtn'", CountDownTextView.class);
    target.mAmppOk = Utils.findRequiredViewAsType(source, R.id.ampp_ok, "field 'mAmppOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is null, a repeat call fails the null check above instead of nulling the
    // fields twice.
    this.target = null;

    target.mAmppNewPhone1 = null;
    target.mAmppNewPhone2 = null;
    target.mBindingCodeEdit = null;
    target.mAmppGetcodeBtn = null;
    target.mAmppOk = null;
  }
}
