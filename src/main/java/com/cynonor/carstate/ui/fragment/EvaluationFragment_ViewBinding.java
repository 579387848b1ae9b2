/*
 * Connects EvaluationFragment's five view fields to views found by id in a given root view, and
 * later clears them. The constructor fills the fields and unbind sets them back to null. Each
 * binding instance can be unbound once.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // field name appears in that error message. This field is a plain View, so no type check is
    // made.
    target.mBusinessView = Utils.findRequiredView(source, R.id.business_view, "field 'mBusinessView'");
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditText.class);
    target.mFeRv = Utils.findRequiredViewAsType(source, R.id.fe_rv, "field 'mFeRv'", RecyclerView.class);
    target.mEvaluationSrl = Utils.findRequiredViewAsType(source, R.id.evaluation_srl, "field 'mEvaluationSrl'", SmartRefreshLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessView = null;
    target.mBusinessCedit = null;
    target.mFeRv = null;
    target.mEvaluationSrl = null;
    target.mIsshowLin = null;
  }
}
