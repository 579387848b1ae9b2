/*
 * Connects a root view holding the payment layout to PayActivity's view fields: the constructor
 * looks up each view by id and assigns it, and unbind undoes that. The two payment radio buttons
 * are the only views given listeners, and both forward to the same onViewClicked, which must tell
 * them apart by the view it receives. unbind may be called exactly once for each binding.
 */
package com.cynonor.carstate.ui.Consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of PayActivity and wires the two payment radio buttons to onViewClicked.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View rbPayweixinView;
  private View rbPayalipayView;

  /**
   * Every lookup is required: a missing id or a view of another type fails here with an exception
   * naming the field, instead of leaving a null field.
   */
  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mApMoney = Utils.findRequiredViewAsType(source, R.id.ap_money, "field 'mApMoney'", TextView.class);
    target.mApNo = Utils.findRequiredViewAsType(source, R.id.ap_no, "field 'mApNo'", TextView.class);
    target.mAbmType2Money1 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money1, "field 'mAbmType2Money1'", TextView.class);
    target.mAbmType2Money2 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money2, "field 'mAbmType2Money2'", TextView.class);
    target.mAbmType2Money3 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money3, "field 'mAbmType2Money3'", TextView.class);
    target.mAbmType2Money4 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money4, "field 'mAbmType2Money4'", TextView.class);
    target.mAbmType2Money5 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money5, "field 'mAbmType2Money5'", TextView.class);
    target.mAbmType2Money6 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money6, "field 'mAbmType2Money6'", TextView.class);
    target.mAbmType2Money7 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money7, "field 'mAbmType2Money7'", TextView.class);
    target.mAbmType2Money8 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money8, "field 'mAbmType2Money8'", TextView.class);
    target.mAbmType2Money9 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money9, "field 'mAbmType2Money9'", TextView.class);
    target.mAbmPaizhengMoney = Utils.findRequiredViewAsType(source, R.id.abm_paizheng_money, "field 'mAbmPaizhengMoney'", TextView.class);
    // Found as a plain View first so the same object can be cast for the field, kept for unbind,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.rb_payweixin, "field 'mRbPayweixin' and method 'onViewClicked'");
    target.mRbPayweixin = Utils.castView(view, R.id.rb_payweixin, "field 'mRbPayweixin'", RadioButton.class);
    rbPayweixinView = view;
    // Debounced, so rapid repeated taps do not call onViewClicked several times.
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
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    target.mTextViewPaizheng = Utils.findRequiredViewAsType(source, R.id.textView_paizheng, "field 'mTextViewPaizheng'", TextView.class);
    target.mAbmCouponLin = Utils.findRequiredViewAsType(source, R.id.abm_CouponLin, "field 'mAbmCouponLin'", TextView.class);
    target.mAbmCouponLinLin = Utils.findRequiredViewAsType(source, R.id.abm_CouponLin_lin, "field 'mAbmCouponLinLin'", LinearLayout.class);
    target.mYuerLin = Utils.findRequiredViewAsType(source, R.id.yuer_lin, "field 'mYuerLin'", LinearLayout.class);
    target.mAbmType2MoneyLin = Utils.findRequiredViewAsType(source, R.id.abm_type2_money_lin, "field 'mAbmType2MoneyLin'", LinearLayout.class);
    target.mAbmType2Money10 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money10, "field 'mAbmType2Money10'", TextView.class);
    // Unlike the other numbered money views this one is an ImageView; the layout view must match
    // or the cast fails.
    target.mAbmType2Money11 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money11, "field 'mAbmType2Money11'", ImageView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops the binding's own reference to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is not
    // kept alive through the activity after unbind.
    target.mApMoney = null;
    target.mApNo = null;
    target.mAbmType2Money1 = null;
    target.mAbmType2Money2 = null;
    target.mAbmType2Money3 = null;
    target.mAbmType2Money4 = null;
    target.mAbmType2Money5 = null;
    target.mAbmType2Money6 = null;
    target.mAbmType2Money7 = null;
    target.mAbmType2Money8 = null;
    target.mAbmType2Money9 = null;
    target.mAbmPaizhengMoney = null;
    target.mRbPayweixin = null;
    target.mRbPayalipay = null;
    target.mPayBtn = null;
    target.mTextViewPaizheng = null;
    target.mAbmCouponLin = null;
    target.mAbmCouponLinLin = null;
    target.mYuerLin = null;
    target.mAbmType2MoneyLin = null;
    target.mAbmType2Money10 = null;
    target.mAbmType2Money11 = null;
    target.mTextView2 = null;
    target.mRefreshLayout = null;

    // The anonymous listeners hold the activity, so they are removed from the kept views as well.
    rbPayweixinView.setOnClickListener(null);
    rbPayweixinView = null;
    rbPayalipayView.setOnClickListener(null);
    rbPayalipayView = null;
  }
}
