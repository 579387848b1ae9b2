/*
 * Binds the four TuijianActivity views to the activity's fields by id and sets them back to null
 * in unbind. No listeners are attached here, because the activity sets up its own click handling.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class TuijianActivity_ViewBinding implements Unbinder {
  private TuijianActivity target;

  @UiThread
  public TuijianActivity_ViewBinding(TuijianActivity target) {
    // The one-argument form looks up every id in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuijianActivity_ViewBinding(TuijianActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's type does not match the field.
    target.mAtCode = Utils.findRequiredViewAsType(source, R.id.at_code, "field 'mAtCode'", TextView.class);
    target.mAtImg = Utils.findRequiredViewAsType(source, R.id.at_img, "field 'mAtImg'", ImageView.class);
    target.mAtLin = Utils.findRequiredViewAsType(source, R.id.at_lin, "field 'mAtLin'", LinearLayout.class);
    target.mAtBtn = Utils.findRequiredViewAsType(source, R.id.at_btn, "field 'mAtBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuijianActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAtCode = null;
    target.mAtImg = null;
    target.mAtLin = null;
    target.mAtBtn = null;
  }
}
