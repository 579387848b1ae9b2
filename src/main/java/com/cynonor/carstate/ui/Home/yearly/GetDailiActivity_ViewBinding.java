/*
 * Assigns the eleven @BindView fields of GetDailiActivity by resource id under a root view, with
 * no click listeners; the activity wires its own handlers in onCreate after binding. unbind()
 * nulls the same fields and may run only once.
 */
package com.cynonor.carstate.ui.Home.yearly;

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

public class GetDailiActivity_ViewBinding implements Unbinder {
  private GetDailiActivity target;

  @UiThread
  public GetDailiActivity_ViewBinding(GetDailiActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetDailiActivity_ViewBinding(GetDailiActivity target, View source) {
    this.target = target;

    // mAatbaView is declared as a plain View, so it is found without the type check used for the
    // other fields.
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtRBtn = Utils.findRequiredViewAsType(source, R.id.txt_r_btn, "field 'mTxtRBtn'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mAsEdit = Utils.findRequiredViewAsType(source, R.id.as_edit, "field 'mAsEdit'", ClearEditText.class);
    target.mAycListview = Utils.findRequiredViewAsType(source, R.id.ayc_listview, "field 'mAycListview'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mAgdOkBtn = Utils.findRequiredViewAsType(source, R.id.agd_ok_btn, "field 'mAgdOkBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDailiActivity target = this.target;
    // A second unbind() throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mTxtRBtn = null;
    target.mBaseTitleBg = null;
    target.mAsEdit = null;
    target.mAycListview = null;
    target.mRefreshLayout = null;
    target.mBusinessDl = null;
    target.mAgdOkBtn = null;
  }
}
