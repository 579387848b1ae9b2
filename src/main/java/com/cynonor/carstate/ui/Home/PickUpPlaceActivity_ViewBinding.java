/*
 * Wires PickUpPlaceActivity's annotated view fields and its two click handlers when
 * ButterKnife.bind is called, and clears them in unbind. The constructor looks each id up in the
 * source view, checks the result's type and stores it in the target's field. The title_left and
 * text_right views also get debouncing click listeners that call onViewClicked and onViewClicked1.
 * Those two views are kept in fields so unbind can detach their listeners. unbind works only once;
 * a second call throws.
 */
package com.cynonor.carstate.ui.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PickUpPlaceActivity_ViewBinding implements Unbinder {
  private PickUpPlaceActivity target;

  private View view2131755209;

  private View view2131755528;

  @UiThread
  public PickUpPlaceActivity_ViewBinding(PickUpPlaceActivity target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpPlaceActivity_ViewBinding(final PickUpPlaceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout; the description string names
    // the field in that error.
    target.mAatbaView = Utils.findRequiredView(source, R.id.aatba_view, "field 'mAatbaView'");
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    view2131755209 = view;
    // DebouncingOnClickListener ignores a click that arrives just after another. A quick double
    // tap therefore calls finish, or starts the add screen, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    target.mApupRv = Utils.findRequiredViewAsType(source, R.id.apup_rv, "field 'mApupRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'mTextRight' and method 'onViewClicked1'");
    target.mTextRight = Utils.castView(view, R.id.text_right, "field 'mTextRight'", TextView.class);
    view2131755528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpPlaceActivity target = this.target;
    // target is nulled next, so any later call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAatbaView = null;
    target.mTitleLeftImage = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mBaseTitleBg = null;
    target.mApupRv = null;
    target.mTextRight = null;
    target.mHomepageRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
  }
}
