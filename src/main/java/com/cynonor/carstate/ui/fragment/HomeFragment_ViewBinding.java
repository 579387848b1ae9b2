/*
 * Connects HomeFragment's view fields to the views with matching ids inside a given root view, and
 * later clears them. The constructor assigns every field, checking each one's type except
 * mFhPaomadengView, and fails on any missing id. unbind nulls the same fields so the fragment no
 * longer references the views. Each binding instance can be unbound once.
 */
package com.cynonor.carstate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.CustomViewPager;
import com.cynonor.carstate.widget.MarqueTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and checks it to reject a
   * second call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if no view with that id exists or it is not of the given class;
    // the quoted string is the label used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.mHomePostitoningImg = Utils.findRequiredViewAsType(source, R.id.home_postitoning_img, "field 'mHomePostitoningImg'", ImageView.class);
    target.mHomePostitoningText = Utils.findRequiredViewAsType(source, R.id.home_postitoning_text, "field 'mHomePostitoningText'", TextView.class);
    target.mHomePostitoningBtn = Utils.findRequiredViewAsType(source, R.id.home_postitoning_btn, "field 'mHomePostitoningBtn'", LinearLayout.class);
    target.mHomePostitoningText2 = Utils.findRequiredViewAsType(source, R.id.home_postitoning_text2, "field 'mHomePostitoningText2'", TextView.class);
    target.mHomePostitoningBtn2 = Utils.findRequiredViewAsType(source, R.id.home_postitoning_btn2, "field 'mHomePostitoningBtn2'", LinearLayout.class);
    target.mHomeTopLin = Utils.findRequiredViewAsType(source, R.id.home_top_lin, "field 'mHomeTopLin'", LinearLayout.class);
    target.mHomeMarqueText = Utils.findRequiredViewAsType(source, R.id.home_marque_text, "field 'mHomeMarqueText'", MarqueTextView.class);
    target.mHomeMarqueText2 = Utils.findRequiredViewAsType(source, R.id.home_marque_text2, "field 'mHomeMarqueText2'", TextView.class);
    target.mHomeMarqueBtn = Utils.findRequiredViewAsType(source, R.id.home_marque_btn, "field 'mHomeMarqueBtn'", LinearLayout.class);
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mHomeRv'", RecyclerView.class);
    // Bound as the project's CustomViewPager class, so the layout must declare that exact type for
    // the type check to pass.
    target.homepageViewpage = Utils.findRequiredViewAsType(source, R.id.homepage_viewpage, "field 'homepageViewpage'", CustomViewPager.class);
    target.homepageDiandian = Utils.findRequiredViewAsType(source, R.id.homepage_diandian, "field 'homepageDiandian'", LinearLayout.class);
    target.mMainLinlayB = Utils.findRequiredViewAsType(source, R.id.main_linlay_b, "field 'mMainLinlayB'", RelativeLayout.class);
    target.mMainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mMainSv'", ScrollView.class);
    // The error label passed here is the string shown if this lookup fails, independent of the
    // field it assigns to.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    target.mFhShowLin = Utils.findRequiredViewAsType(source, R.id.fh_show_lin, "field 'mFhShowLin'", LinearLayout.class);
    target.mHomeThreeLin = Utils.findRequiredViewAsType(source, R.id.home_three_lin, "field 'mHomeThreeLin'", LinearLayout.class);
    // Bound as a plain View, so any view type with this id is accepted without a cast check.
    target.mFhPaomadengView = Utils.findRequiredView(source, R.id.fh_paomadeng_view, "field 'mFhPaomadengView'");
    target.mHomeBanner2 = Utils.findRequiredViewAsType(source, R.id.home_banner2, "field 'mHomeBanner2'", Banner.class);
    target.mHomeBanner2Lin = Utils.findRequiredViewAsType(source, R.id.home_banner2_lin, "field 'mHomeBanner2Lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Checking and clearing the stored target first makes unbind usable once; a repeat call throws
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null here, so a field added to the
    // constructor needs a matching line in this list.
    target.banner = null;
    target.mHomePostitoningImg = null;
    target.mHomePostitoningText = null;
    target.mHomePostitoningBtn = null;
    target.mHomePostitoningText2 = null;
    target.mHomePostitoningBtn2 = null;
    target.mHomeTopLin = null;
    target.mHomeMarqueText = null;
    target.mHomeMarqueText2 = null;
    target.mHomeMarqueBtn = null;
    target.mHomeRv = null;
    target.homepageViewpage = null;
    target.homepageDiandian = null;
    target.mMainLinlayB = null;
    target.mMainSv = null;
    target.smartRefreshLayout = null;
    target.mFhShowLin = null;
    target.mHomeThreeLin = null;
    target.mFhPaomadengView = null;
    target.mHomeBanner2 = null;
    target.mHomeBanner2Lin = null;
  }
}
