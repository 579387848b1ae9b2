/*
 * Looks up nine views by resource id, stores them in fields of a GetTemantActivity, and clears
 * those fields again when unbind is called. Both constructors end in the two-argument form; the
 * one-argument form just passes the window's decor view as the root to search. Every lookup is
 * required, so construction must come after the activity's layout is inflated, and unbind may be
 * called only once.
 */
package com.cynonor.carstate.ui.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetTemantActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private GetTemantActivity target;

  @UiThread
  public GetTemantActivity_ViewBinding(GetTemantActivity target) {
    // Searching from the decor view covers the whole window, so this form only works once the
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTemantActivity_ViewBinding(GetTemantActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any widget type under this id is accepted; a missing
    // id throws and stops the binding of every later field.
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mAsEdit = Utils.findRequiredViewAsType(source, R.id.as_edit, "field 'mAsEdit'", ClearEditText.class);
    target.mAycListview = Utils.findRequiredViewAsType(source, R.id.ayc_listview, "field 'mAycListview'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTemantActivity target = this.target;
    // A second call fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mAsEdit = null;
    target.mAycListview = null;
    target.mRefreshLayout = null;
    target.mBusinessDl = null;
  }
}
