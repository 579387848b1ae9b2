/*
 * A ButterKnife binding for ImageShow. The constructor finds the required image and title views
 * and stores them in the screen's fields, and unbind nulls them again. No click listeners are
 * attached here.
 */
package com.cynonor.carstate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.MatrixImageViewNetCallBack;

/**
 * Binds the zoomable image and its title; the screen sets its own callbacks.
 */
public class ImageShow_ViewBinding implements Unbinder {
  private ImageShow target;

  @UiThread
  public ImageShow_ViewBinding(ImageShow target, View source) {
    this.target = target;
    target.mAisImg = Utils.findRequiredViewAsType(source, R.id.ais_img, "field 'mAisImg'", MatrixImageViewNetCallBack.class);
    target.mAisTitle = Utils.findRequiredViewAsType(source, R.id.ais_title, "field 'mAisTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShow target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mAisImg = null;
    target.mAisTitle = null;
  }
}
