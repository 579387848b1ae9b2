/*
 * Connects GetForPageActivity's recycler view and confirm button fields to its layout, looking
 * them up in the window's decor view unless a root is given. No click listener is attached here
 * because the activity sets its own on the button. unbind nulls both fields and may run only once.
 */
package com.cynonor.carstate.ui.Consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class GetForPageActivity_ViewBinding implements Unbinder {
  private GetForPageActivity target;

  @UiThread
  public GetForPageActivity_ViewBinding(GetForPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetForPageActivity_ViewBinding(GetForPageActivity target, View source) {
    this.target = target;

    target.mImlRecyclerview = Utils.findRequiredViewAsType(source, R.id.iml_recyclerview, "field 'mImlRecyclerview'", RecyclerView.class);
    target.mAgfpBtn = Utils.findRequiredViewAsType(source, R.id.agfp_btn, "field 'mAgfpBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetForPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImlRecyclerview = null;
    target.mAgfpBtn = null;
  }
}
