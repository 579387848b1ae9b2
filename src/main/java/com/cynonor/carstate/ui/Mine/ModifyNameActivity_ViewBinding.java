/*
 * Attaches and detaches the modify_name edit field of a ModifyNameActivity; the one-argument
 * constructor searches the window's decor view.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
    this.target = target;

    // Fails at once if the layout lacks modify_name or that view is not a ClearEditText.
    target.mModifyName = Utils.findRequiredViewAsType(source, R.id.modify_name, "field 'mModifyName'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mModifyName = null;
  }
}
