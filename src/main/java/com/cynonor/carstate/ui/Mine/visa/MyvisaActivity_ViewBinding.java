/*
 * Fills MyvisaActivity's pager and tab-strip fields from the layout by id, and nulls them again in
 * unbind(). unbind() throws if it is called a second time, because its first call clears the
 * stored target.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.SlidingTabLayout;

public class MyvisaActivity_ViewBinding implements Unbinder {
  private MyvisaActivity target;

  @UiThread
  public MyvisaActivity_ViewBinding(MyvisaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyvisaActivity_ViewBinding(MyvisaActivity target, View source) {
    this.target = target;

    // Both views are required. A missing id or a view of the wrong class makes the constructor
    // throw IllegalStateException.
    target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
    target.mTl52 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl52'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyvisaActivity target = this.target;
    // A second unbind() always fails here, since the previous call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessVp = null;
    target.mTl52 = null;
  }
}
