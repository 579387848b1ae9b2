/*
 * Connects the activity's fields to the views in its layout and disconnects them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root; each field is looked up by id and cast to its declared type. unbind clears the same
 * fields and can run only once per binding.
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

public class YearlyCarActivity_ViewBinding implements Unbinder {
  private YearlyCarActivity target;

  @UiThread
  public YearlyCarActivity_ViewBinding(YearlyCarActivity target) {
    // Uses the whole window so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearlyCarActivity_ViewBinding(YearlyCarActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup throw here rather than leave a null field; the quoted string
    // names the field in that error.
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
    YearlyCarActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using any of them after
    // unbind fails with a NullPointerException.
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
