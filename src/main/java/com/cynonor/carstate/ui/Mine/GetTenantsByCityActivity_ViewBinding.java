/*
 * Connects a GetTenantsByCityActivity's RecyclerView and LinearLayout fields to views found by
 * resource id, and sets them back to null on unbind. Unbind may run only once; a second call
 * throws.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class GetTenantsByCityActivity_ViewBinding implements Unbinder {
  private GetTenantsByCityActivity target;

  @UiThread
  public GetTenantsByCityActivity_ViewBinding(GetTenantsByCityActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTenantsByCityActivity_ViewBinding(GetTenantsByCityActivity target, View source) {
    this.target = target;

    // Throws if the layout has no iml_recyclerview or that view is not a RecyclerView, and names
    // the field in the message.
    target.mImlRecyclerview = Utils.findRequiredViewAsType(source, R.id.iml_recyclerview, "field 'mImlRecyclerview'", RecyclerView.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTenantsByCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is dropped before the fields are cleared, any later unbind fails the
    // null check above.
    this.target = null;

    target.mImlRecyclerview = null;
    target.mIsshowLin = null;
  }
}
