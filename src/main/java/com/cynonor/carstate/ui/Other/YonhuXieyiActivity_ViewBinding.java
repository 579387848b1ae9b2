/*
 * Connects the agreement screen's WebView field to its layout view, and clears it again on unbind.
 */
package com.cynonor.carstate.ui.Other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class YonhuXieyiActivity_ViewBinding implements Unbinder {
  private YonhuXieyiActivity target;

  @UiThread
  public YonhuXieyiActivity_ViewBinding(YonhuXieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YonhuXieyiActivity_ViewBinding(YonhuXieyiActivity target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the layout has no view with this id or the view
    // isn't a WebView.
    target.mAmiWebview = Utils.findRequiredViewAsType(source, R.id.ami_webview, "field 'mAmiWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YonhuXieyiActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmiWebview = null;
  }
}
