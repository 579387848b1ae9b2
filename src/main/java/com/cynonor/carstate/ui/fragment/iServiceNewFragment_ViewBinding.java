/*
 * ButterKnife binding for iServiceNewFragment: the constructor finds the grid by id under the
 * given root view and stores it in the fragment's field, and unbind clears that field.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.GridViews;

public class iServiceNewFragment_ViewBinding implements Unbinder {
  private iServiceNewFragment target;

  @UiThread
  public iServiceNewFragment_ViewBinding(iServiceNewFragment target, View source) {
    this.target = target;

    target.mFiGv = Utils.findRequiredViewAsType(source, R.id.fi_gv, "field 'mFiGv'", GridViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    iServiceNewFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiGv = null;
  }
}
