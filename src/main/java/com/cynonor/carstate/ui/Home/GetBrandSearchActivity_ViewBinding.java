/*
 * Connects the search screen's annotated view fields to the views in a layout and later releases
 * them. The constructor finds each id under the source view, checks that it exists, casts it where
 * a type is named, and writes it into the target's field. unbind nulls every field and forgets the
 * target.
 */
package com.cynonor.carstate.ui.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class GetBrandSearchActivity_ViewBinding implements Unbinder {
  private GetBrandSearchActivity target;

  @UiThread
  public GetBrandSearchActivity_ViewBinding(GetBrandSearchActivity target) {
    // With no source given, the lookup starts from the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBrandSearchActivity_ViewBinding(GetBrandSearchActivity target, View source) {
    this.target = target;

    target.mAsView = Utils.findRequiredView(source, R.id.as_view, "field 'mAsView'");
    target.mAsReturn = Utils.findRequiredViewAsType(source, R.id.as_return, "field 'mAsReturn'", LinearLayout.class);
    target.mAsEdit = Utils.findRequiredViewAsType(source, R.id.as_edit, "field 'mAsEdit'", ClearEditText.class);
    target.mAsSearch = Utils.findRequiredViewAsType(source, R.id.as_search, "field 'mAsSearch'", LinearLayout.class);
    target.mAsLv = Utils.findRequiredViewAsType(source, R.id.as_lv, "field 'mAsLv'", ListView.class);
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    target.mSgReturn = Utils.findRequiredViewAsType(source, R.id.sg_return, "field 'mSgReturn'", LinearLayout.class);
    target.mSgName = Utils.findRequiredViewAsType(source, R.id.sg_name, "field 'mSgName'", TextView.class);
    target.mSgLv = Utils.findRequiredViewAsType(source, R.id.sg_lv, "field 'mSgLv'", ListView.class);
    target.mSbView = Utils.findRequiredView(source, R.id.sb_view, "field 'mSbView'");
    target.mMainNav = Utils.findRequiredViewAsType(source, R.id.main_nav, "field 'mMainNav'", NavigationView.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBrandSearchActivity target = this.target;
    // A second unbind on the same binding throws, because the target reference is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsView = null;
    target.mAsReturn = null;
    target.mAsEdit = null;
    target.mAsSearch = null;
    target.mAsLv = null;
    target.mBusinessView2 = null;
    target.mSgReturn = null;
    target.mSgName = null;
    target.mSgLv = null;
    target.mSbView = null;
    target.mMainNav = null;
    target.mBusinessDl = null;
  }
}
