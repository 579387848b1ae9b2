/*
 * Connects GetBrandActivity's annotated view fields to views in a layout and clears them again.
 * Each field is looked up by id under source with Utils.findRequiredView, or with
 * findRequiredViewAsType when the field needs a specific type. These lookups fail if the id is
 * absent or the view has the wrong type, and the error message names the field. unbind nulls every
 * field and may run only once per binding.
 */
package com.cynonor.carstate.ui.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.GridViews;

public class GetBrandActivity_ViewBinding implements Unbinder {
  private GetBrandActivity target;

  @UiThread
  public GetBrandActivity_ViewBinding(GetBrandActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBrandActivity_ViewBinding(GetBrandActivity target, View source) {
    this.target = target;

    // Fields declared as plain View use the untyped lookup; the rest are checked against their
    // declared class.
    target.mAsView = Utils.findRequiredView(source, R.id.as_view, "field 'mAsView'");
    target.mAsReturn = Utils.findRequiredViewAsType(source, R.id.as_return, "field 'mAsReturn'", LinearLayout.class);
    target.mAsEdit = Utils.findRequiredViewAsType(source, R.id.as_edit, "field 'mAsEdit'", TextView.class);
    target.mAgbReLin = Utils.findRequiredViewAsType(source, R.id.agb_re_lin, "field 'mAgbReLin'", LinearLayout.class);
    target.mAgbRv = Utils.findRequiredViewAsType(source, R.id.agb_rv, "field 'mAgbRv'", RecyclerView.class);
    target.mAgbGvs = Utils.findRequiredViewAsType(source, R.id.agb_gvs, "field 'mAgbGvs'", GridViews.class);
    target.mAgbLin = Utils.findRequiredViewAsType(source, R.id.agb_lin, "field 'mAgbLin'", LinearLayout.class);
    target.mAaRLin = Utils.findRequiredViewAsType(source, R.id.aa_r_lin, "field 'mAaRLin'", LinearLayout.class);
    target.mBusinessView3 = Utils.findRequiredView(source, R.id.business_view3, "field 'mBusinessView3'");
    target.mBusinessView2 = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessView2'");
    target.mSgReturn = Utils.findRequiredViewAsType(source, R.id.sg_return, "field 'mSgReturn'", LinearLayout.class);
    target.mSgName = Utils.findRequiredViewAsType(source, R.id.sg_name, "field 'mSgName'", TextView.class);
    target.mSgLv = Utils.findRequiredViewAsType(source, R.id.sg_lv, "field 'mSgLv'", ListView.class);
    target.mSbView = Utils.findRequiredView(source, R.id.sb_view, "field 'mSbView'");
    target.mMainNav = Utils.findRequiredViewAsType(source, R.id.main_nav, "field 'mMainNav'", NavigationView.class);
    target.mBusinessDl = Utils.findRequiredViewAsType(source, R.id.business_dl, "field 'mBusinessDl'", DrawerLayout.class);
    target.mGbaSv = Utils.findRequiredViewAsType(source, R.id.gba_sv, "field 'mGbaSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBrandActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null, so the activity no longer references these views.
    target.mAsView = null;
    target.mAsReturn = null;
    target.mAsEdit = null;
    target.mAgbReLin = null;
    target.mAgbRv = null;
    target.mAgbGvs = null;
    target.mAgbLin = null;
    target.mAaRLin = null;
    target.mBusinessView3 = null;
    target.mBusinessView2 = null;
    target.mSgReturn = null;
    target.mSgName = null;
    target.mSgLv = null;
    target.mSbView = null;
    target.mMainNav = null;
    target.mBusinessDl = null;
    target.mGbaSv = null;
  }
}
