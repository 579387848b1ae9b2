/*
 * Connects the views of a PayRechargeActivity's layout to the activity's fields and undoes that
 * link in unbind. The constructor finds each view by id under a source view and casts it to the
 * field's type. The two radio buttons also get debounced click listeners, and both listeners call
 * the activity's onViewClicked(View). Those two views are also kept in this object so that unbind
 * can take their listeners off. unbind sets every field to null and may run only once.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.GridViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PayRechargeActivity target;

  /**
   * Kept only so that unbind can remove this radio button's click listener.
   */
  private View aprMoneyRbWxView;

  private View aprMoneyRbZfbView;

  @UiThread
  public PayRechargeActivity_ViewBinding(PayRechargeActivity target) {
    // The one-argument form searches the window's decor view, so each id is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRechargeActivity_ViewBinding(final PayRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.mAprMoneyEdit = Utils.findRequiredViewAsType(source, R.id.apr_money_edit, "field 'mAprMoneyEdit'", ClearEditText.class);
    View view;
    // This view is looked up as a plain View first because it serves both a field and a click
    // listener, so the message names both.
    view = Utils.findRequiredView(source, R.id.apr_money_rb_wx, "field 'mAprMoneyRbWx' and method 'onViewClicked'");
    target.mAprMoneyRbWx = Utils.castView(view, R.id.apr_money_rb_wx, "field 'mAprMoneyRbWx'", RadioButton.class);
    aprMoneyRbWxView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the shared handler can tell the two radio buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    // This is the same pattern as the first radio button, and it calls the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.apr_money_rb_zfb, "field 'mAprMoneyRbZfb' and method 'onViewClicked'");
    target.mAprMoneyRbZfb = Utils.castView(view, R.id.apr_money_rb_zfb, "field 'mAprMoneyRbZfb'", RadioButton.class);
    aprMoneyRbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, with no listeners attached here.
    target.mAprMoneyBtnOk = Utils.findRequiredViewAsType(source, R.id.apr_money_btn_ok, "field 'mAprMoneyBtnOk'", TextView.class);
    target.mAprGvs = Utils.findRequiredViewAsType(source, R.id.apr_gvs, "field 'mAprGvs'", GridViews.class);
    target.mAprGvsTv = Utils.findRequiredViewAsType(source, R.id.apr_gvs_tv, "field 'mAprGvsTv'", TextView.class);
    target.mAprAddressMes = Utils.findRequiredViewAsType(source, R.id.apr_address_mes, "field 'mAprAddressMes'", TextView.class);
    target.mAprAddressLin = Utils.findRequiredViewAsType(source, R.id.apr_address_lin, "field 'mAprAddressLin'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRechargeActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAprMoneyEdit = null;
    target.mAprMoneyRbWx = null;
    target.mAprMoneyRbZfb = null;
    target.mAprMoneyBtnOk = null;
    target.mAprGvs = null;
    target.mAprGvsTv = null;
    target.mAprAddressMes = null;
    target.mAprAddressLin = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their captured reference to the activity, so the released views
    // no longer reach it.
    aprMoneyRbWxView.setOnClickListener(null);
    aprMoneyRbWxView = null;
    aprMoneyRbZfbView.setOnClickListener(null);
    aprMoneyRbZfbView = null;
  }
}
