/*
 * Binds OpinionActivity's views by ID and wires the submit button to onViewClicked through a
 * debouncing click listener. unbind clears the fields and the listener and may be called only
 * once.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View aoBtnView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Searches the activity window's decor view, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.mAoEdit = Utils.findRequiredViewAsType(source, R.id.ao_edit, "field 'mAoEdit'", EditText.class);
    target.mAoEditNum = Utils.findRequiredViewAsType(source, R.id.ao_edit_num, "field 'mAoEditNum'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both if
    // the ID is missing.
    view = Utils.findRequiredView(source, R.id.ao_btn, "field 'mAoBtn' and method 'onViewClicked'");
    target.mAoBtn = Utils.castView(view, R.id.ao_btn, "field 'mAoBtn'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    aoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // Nulling target just below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAoEdit = null;
    target.mAoEditNum = null;
    target.mAoBtn = null;

    aoBtnView.setOnClickListener(null);
    aoBtnView = null;
  }
}
