/*
 * Binds the GridViews with id alif_gvs into listIServiceFragment.mAlifGvs and nulls it on unbind.
 * The target reference is cleared on the first unbind, so a second unbind throws.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.GridViews;

public class listIServiceFragment_ViewBinding implements Unbinder {
  private listIServiceFragment target;

  @UiThread
  public listIServiceFragment_ViewBinding(listIServiceFragment target, View source) {
    this.target = target;

    target.mAlifGvs = Utils.findRequiredViewAsType(source, R.id.alif_gvs, "field 'mAlifGvs'", GridViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    listIServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlifGvs = null;
  }
}
