/*
 * Binds the ImageView field of ShowImagesActivity from a view tree, by default the activity
 * window's decor view, and nulls it again in unbind, which throws IllegalStateException if the
 * binding was already cleared.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class ShowImagesActivity_ViewBinding implements Unbinder {
  private ShowImagesActivity target;

  @UiThread
  public ShowImagesActivity_ViewBinding(ShowImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImagesActivity_ViewBinding(ShowImagesActivity target, View source) {
    this.target = target;

    // Fails if img is missing or is not an ImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
