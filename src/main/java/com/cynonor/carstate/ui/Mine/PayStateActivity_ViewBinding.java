/*
 * Binds the four PayStateActivity views to the activity's fields and sends clicks on the button to
 * onViewClicked(). unbind sets the fields to null, removes the button's listener, and throws if it
 * is called a second time.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  /**
   * Kept so that unbind can remove the button's click listener.
   */
  private View payStateBtnView;

  @UiThread
  public PayStateActivity_ViewBinding(PayStateActivity target) {
    // Without an explicit source, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    target.mPayStateImg = Utils.findRequiredViewAsType(source, R.id.pay_state_img, "field 'mPayStateImg'", ImageView.class);
    target.mPayStateTitle = Utils.findRequiredViewAsType(source, R.id.pay_state_title, "field 'mPayStateTitle'", TextView.class);
    target.mPayStateMes = Utils.findRequiredViewAsType(source, R.id.pay_state_mes, "field 'mPayStateMes'", TextView.class);
    View view;
    // Looked up once as a View because it is used for the mPayStateBtn field and also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.pay_state_btn, "field 'mPayStateBtn' and method 'onViewClicked'");
    target.mPayStateBtn = Utils.castView(view, R.id.pay_state_btn, "field 'mPayStateBtn'", Button.class);
    payStateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStateActivity target = this.target;
    // target is nulled just below, so a repeated unbind is reported instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayStateImg = null;
    target.mPayStateTitle = null;
    target.mPayStateMes = null;
    target.mPayStateBtn = null;

    // Detaching the listener stops the button from holding a reference back to the activity.
    payStateBtnView.setOnClickListener(null);
    payStateBtnView = null;
  }
}
