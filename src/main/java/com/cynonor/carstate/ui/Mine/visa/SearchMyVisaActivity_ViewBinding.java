/*
 * Binds the four annotated view fields of SearchMyVisaActivity by looking each id up in a view
 * tree and checking its type, and clears them in unbind. The one-argument constructor searches the
 * activity window's decor view. unbind can run only once, because it nulls the target and a second
 * call throws.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchMyVisaActivity_ViewBinding implements Unbinder {
  private SearchMyVisaActivity target;

  @UiThread
  public SearchMyVisaActivity_ViewBinding(SearchMyVisaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMyVisaActivity_ViewBinding(SearchMyVisaActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // field name is used in that error.
    target.mAsmvBtn = Utils.findRequiredViewAsType(source, R.id.asmv_btn, "field 'mAsmvBtn'", RelativeLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mFeRv = Utils.findRequiredViewAsType(source, R.id.fe_rv, "field 'mFeRv'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_srl, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMyVisaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsmvBtn = null;
    target.mIsshowLin = null;
    target.mFeRv = null;
    target.mHomepageRefreshLayout = null;
  }
}
