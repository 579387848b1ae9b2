/*
 * Binds the single edit box of PersonalitySignatureActivity to its field by id, and clears it
 * again in unbind.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class PersonalitySignatureActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a later call can be detected.
   */
  private PersonalitySignatureActivity target;

  @UiThread
  public PersonalitySignatureActivity_ViewBinding(PersonalitySignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalitySignatureActivity_ViewBinding(PersonalitySignatureActivity target,
      View source) {
    this.target = target;

    // Throws if modify_name is missing or is not a ClearEditText.
    target.mAoEdit = Utils.findRequiredViewAsType(source, R.id.modify_name, "field 'mAoEdit'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalitySignatureActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAoEdit = null;
  }
}
