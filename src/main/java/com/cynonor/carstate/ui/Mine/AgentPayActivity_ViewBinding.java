/*
 * Fills AgentPayActivity's view fields by looking up ids under a root view, and connects the three
 * payment radio buttons to onViewClicked. Those three views are also kept in fields so unbind can
 * remove their listeners later. Each lookup is a required one that fails when the id is absent, so
 * construction needs the activity's layout to be in place. unbind reverses every assignment and
 * can run only once.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.RoundImageView;

public class AgentPayActivity_ViewBinding implements Unbinder {
  private AgentPayActivity target;

  private View rbPayweixinView;
  private View rbPayalipayView;
  private View rbPaybalanceView;

  @UiThread
  public AgentPayActivity_ViewBinding(AgentPayActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPayActivity_ViewBinding(final AgentPayActivity target, View source) {
    this.target = target;

    View view;
    target.mArjUserImg = Utils.findRequiredViewAsType(source, R.id.arj_user_img, "field 'mArjUserImg'", RoundImageView.class);
    target.mArjUserName = Utils.findRequiredViewAsType(source, R.id.arj_user_name, "field 'mArjUserName'", TextView.class);
    target.mArjUserType = Utils.findRequiredViewAsType(source, R.id.arj_user_type, "field 'mArjUserType'", TextView.class);
    target.mArjUserMoney = Utils.findRequiredViewAsType(source, R.id.arj_user_money, "field 'mArjUserMoney'", TextView.class);
    // One lookup serves both the field and the click handler; the description string names both so
    // a failure message points at each.
    view = Utils.findRequiredView(source, R.id.rb_payweixin, "field 'mRbPayweixin' and method 'onViewClicked'");
    target.mRbPayweixin = Utils.castView(view, R.id.rb_payweixin, "field 'mRbPayweixin'", RadioButton.class);
    rbPayweixinView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, where its id selects the pay state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_payalipay, "field 'mRbPayalipay' and method 'onViewClicked'");
    target.mRbPayalipay = Utils.castView(view, R.id.rb_payalipay, "field 'mRbPayalipay'", RadioButton.class);
    rbPayalipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_paybalance, "field 'mRbPaybalance' and method 'onViewClicked'");
    target.mRbPaybalance = Utils.castView(view, R.id.rb_paybalance, "field 'mRbPaybalance'", RadioButton.class);
    rbPaybalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is bound only as a field; its click listener is attached in
    // AgentPayActivity.onCreate.
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
  }

  /**
   * Clears target first, so a second call hits the null check and throws. It then nulls every
   * bound field and detaches the three listeners, so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArjUserImg = null;
    target.mArjUserName = null;
    target.mArjUserType = null;
    target.mArjUserMoney = null;
    target.mRbPayweixin = null;
    target.mRbPayalipay = null;
    target.mRbPaybalance = null;
    target.mPayBtn = null;

    rbPayweixinView.setOnClickListener(null);
    rbPayweixinView = null;
    rbPayalipayView.setOnClickListener(null);
    rbPayalipayView = null;
    rbPaybalanceView.setOnClickListener(null);
    rbPaybalanceView = null;
  }
}
