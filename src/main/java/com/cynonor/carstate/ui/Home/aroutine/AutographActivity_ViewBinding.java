/*
 * Fills the five annotated view fields of AutographActivity by id lookup and clears them again.
 * The constructor searches a source view, the window's decor view by default, and fails if an id
 * is missing or has the wrong type. unbind nulls each field and may run only once. The
 * LinePathView field has no annotation, so it is neither set nor cleared here.
 */
package com.cynonor.carstate.ui.Home.aroutine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target) {
    // Looking up from the decor view finds the ids anywhere in the content set by setContentView,
    // so binding must follow it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target, View source) {
    this.target = target;

    target.mAaReturn = Utils.findRequiredViewAsType(source, R.id.aa_return, "field 'mAaReturn'", LinearLayout.class);
    target.mAaColose = Utils.findRequiredViewAsType(source, R.id.aa_colose, "field 'mAaColose'", TextView.class);
    target.mAaOk = Utils.findRequiredViewAsType(source, R.id.aa_ok, "field 'mAaOk'", TextView.class);
    target.lineOathLin = Utils.findRequiredViewAsType(source, R.id.aa_linpathview, "field 'lineOathLin'", LinearLayout.class);
    target.mAaTitle = Utils.findRequiredViewAsType(source, R.id.aa_title, "field 'mAaTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutographActivity target = this.target;
    // A second unbind hits the nulled target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAaReturn = null;
    target.mAaColose = null;
    target.mAaOk = null;
    target.lineOathLin = null;
    target.mAaTitle = null;
  }
}
