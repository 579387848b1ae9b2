/*
 * Connects ConsumptionActivity's four annotated view fields to views found under a root view, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument form accepts any root.
 */
package com.cynonor.carstate.ui.Consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumptionActivity_ViewBinding implements Unbinder {
  private ConsumptionActivity target;

  @UiThread
  public ConsumptionActivity_ViewBinding(ConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionActivity_ViewBinding(ConsumptionActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here with a
    // message naming the field.
    target.mListConsumption = Utils.findRequiredViewAsType(source, R.id.list_consumption, "field 'mListConsumption'", ListView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mPayNoText = Utils.findRequiredViewAsType(source, R.id.pay_no_text, "field 'mPayNoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionActivity target = this.target;
    // target is nulled below, so a second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListConsumption = null;
    target.mHomepageRefreshLayout = null;
    target.mIsshowLin = null;
    target.mPayNoText = null;
  }
}
