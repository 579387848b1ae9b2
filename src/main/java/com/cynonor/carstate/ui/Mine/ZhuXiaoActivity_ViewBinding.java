package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

/**
 * Binds ZhuXiaoActivity's three text views and routes clicks on the agreement link and the cancel
 * button to onViewClicked, which tells them apart by view id. The two clickable views are kept in
 * fields so unbind can detach their listeners as well as null the activity's fields.
 */
public class ZhuXiaoActivity_ViewBinding implements Unbinder {
  private ZhuXiaoActivity target;

  private View mAzxLookView;
  private View mAzxBtnView;

  @UiThread
  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuXiaoActivity_ViewBinding(final ZhuXiaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.azx_look, "field 'mAzxLook' and method 'onViewClicked'");
    target.mAzxLook = Utils.castView(view, R.id.azx_look, "field 'mAzxLook'", TextView.class);
    mAzxLookView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
    // opens the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.azx_btn, "field 'mAzxBtn' and method 'onViewClicked'");
    target.mAzxBtn = Utils.castView(view, R.id.azx_btn, "field 'mAzxBtn'", TextView.class);
    mAzxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone label has no click handler, so only the field is bound.
    target.mAzxPhone = Utils.findRequiredViewAsType(source, R.id.azx_phone, "field 'mAzxPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuXiaoActivity target = this.target;
    // Unbinding twice throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAzxLook = null;
    target.mAzxBtn = null;
    target.mAzxPhone = null;

    // Listeners are removed before the stored views are dropped, so later clicks can't reach an
    // unbound activity.
    mAzxLookView.setOnClickListener(null);
    mAzxLookView = null;
    mAzxBtnView.setOnClickListener(null);
    mAzxBtnView = null;
  }
}
