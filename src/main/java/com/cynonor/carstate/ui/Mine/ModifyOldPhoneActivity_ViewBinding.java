/*
 * Looks up the code field, countdown view and confirm button of a ModifyOldPhoneActivity by id at
 * construction. On unbind it nulls them, which may happen only once.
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

public class ModifyOldPhoneActivity_ViewBinding implements Unbinder {
  private ModifyOldPhoneActivity target;

  @UiThread
  public ModifyOldPhoneActivity_ViewBinding(ModifyOldPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOldPhoneActivity_ViewBinding(ModifyOldPhoneActivity target, View source) {
    this.target = target;

    target.mBindingCodeEdit = Utils.findRequiredViewAsType(source, R.id.binding_code_edit, "field 'mBindingCodeEdit'", ClearEditText.class);
    // The view must be a CountDownTextView; a missing id or another class throws with the field
    // name in the message.
    target.mAmppGetcodeBtn = Utils.findRequiredViewAsType(source, R.id.ampp_getcode_btn, "field 'mAmppGetcodeBtn'", CountDownTextView.class);
    target.mAmppOk = Utils.findRequiredViewAsType(source, R.id.ampp_ok, "field 'mAmppOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyOldPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind reaches the throw above.
    this.target = null;

    target.mBindingCodeEdit = null;
    target.mAmppGetcodeBtn = null;
    target.mAmppOk = null;
  }
}
