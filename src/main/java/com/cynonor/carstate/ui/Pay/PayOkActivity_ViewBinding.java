/*
 * Connects the payment-result screen's three text fields to its layout, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set.
 */
package com.cynonor.carstate.ui.Pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class PayOkActivity_ViewBinding implements Unbinder {
  private PayOkActivity target;

  @UiThread
  public PayOkActivity_ViewBinding(PayOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOkActivity_ViewBinding(PayOkActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view isn't a TextView.
    target.mApoNumber = Utils.findRequiredViewAsType(source, R.id.apo_number, "field 'mApoNumber'", TextView.class);
    target.mApoMoney = Utils.findRequiredViewAsType(source, R.id.apo_money, "field 'mApoMoney'", TextView.class);
    target.mApoTime = Utils.findRequiredViewAsType(source, R.id.apo_time, "field 'mApoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws above instead of repeating.
    this.target = null;

    target.mApoNumber = null;
    target.mApoMoney = null;
    target.mApoTime = null;
  }
}
