/*
 * Fills the activity's two view fields from the inflated layout by id and type, failing fast if
 * either view is missing. unbind nulls them so the activity releases them, and it allows only one
 * call per binding.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class UpdataImagesActivity_ViewBinding implements Unbinder {
  private UpdataImagesActivity target;

  @UiThread
  public UpdataImagesActivity_ViewBinding(UpdataImagesActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataImagesActivity_ViewBinding(UpdataImagesActivity target, View source) {
    this.target = target;

    target.mAuiGv = Utils.findRequiredViewAsType(source, R.id.aui_gv, "field 'mAuiGv'", GridView.class);
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataImagesActivity target = this.target;
    // A second unbind call throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuiGv = null;
    target.mBusinessCedit = null;
  }
}
