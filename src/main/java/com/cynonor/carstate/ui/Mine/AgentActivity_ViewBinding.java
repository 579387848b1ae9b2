/*
 * Binds AgentActivity's annotated fields to views from the layout and routes clicks on aa_btn_ok
 * to onViewClicked, then undoes both in unbind. The constructor must run after setContent, since
 * every lookup is required and fails if a view is missing; unbind may run only once.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.RoundImageView;

public class AgentActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null afterwards to mark the binding as
   * used.
   */
  private AgentActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View mAaBtnOkView;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // Uses the window's decor view as the root, so all views of the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(final AgentActivity target, View source) {
    this.target = target;

    View view;
    target.mArjUserImg = Utils.findRequiredViewAsType(source, R.id.arj_user_img, "field 'mArjUserImg'", RoundImageView.class);
    target.mArjQrCodeImg = Utils.findRequiredViewAsType(source, R.id.arj_QrCode_img, "field 'mArjQrCodeImg'", ImageView.class);
    target.mArjQrCodeNum = Utils.findRequiredViewAsType(source, R.id.arj_QrCode_num, "field 'mArjQrCodeNum'", TextView.class);
    // The description text names both the field and the method, and Butter Knife puts it in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.aa_btn_ok, "field 'mAaBtnOk' and method 'onViewClicked'");
    target.mAaBtnOk = Utils.castView(view, R.id.aa_btn_ok, "field 'mAaBtnOk'", TextView.class);
    mAaBtnOkView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mArjUserName = Utils.findRequiredViewAsType(source, R.id.arj_user_name, "field 'mArjUserName'", TextView.class);
    target.mArjUserPhone = Utils.findRequiredViewAsType(source, R.id.arj_user_phone, "field 'mArjUserPhone'", TextView.class);
    target.mAaName = Utils.findRequiredViewAsType(source, R.id.aa_name, "field 'mAaName'", TextView.class);
    target.mAaLin = Utils.findRequiredViewAsType(source, R.id.aa_lin, "field 'mAaLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArjUserImg = null;
    target.mArjQrCodeImg = null;
    target.mArjQrCodeNum = null;
    target.mAaBtnOk = null;
    target.mArjUserName = null;
    target.mArjUserPhone = null;
    target.mAaName = null;
    target.mAaLin = null;

    // Detaching the listener stops it calling onViewClicked on the unbound activity.
    mAaBtnOkView.setOnClickListener(null);
    mAaBtnOkView = null;
  }
}
