/*
 * Connects MyAlbumActivity's annotated fields to the views of its layout. The constructor looks
 * each id up in the given view, or the window's decor view, and throws if one is missing or, for
 * typed lookups, of the wrong type; unbind clears them again.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    // Searches the whole window, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target, View source) {
    this.target = target;

    target.mAmtRv = Utils.findRequiredViewAsType(source, R.id.amt_rv, "field 'mAmtRv'", RecyclerView.class);
    target.mAmtSrl = Utils.findRequiredViewAsType(source, R.id.amt_srl, "field 'mAmtSrl'", SmartRefreshLayout.class);
    target.mAmaView1 = Utils.findRequiredView(source, R.id.ama_view1, "field 'mAmaView1'");
    target.mAmaView2 = Utils.findRequiredView(source, R.id.ama_view2, "field 'mAmaView2'");
    target.mAmaIsshowLin = Utils.findRequiredViewAsType(source, R.id.ama_isshow_lin, "field 'mAmaIsshowLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumActivity target = this.target;
    // A second unbind call fails because target is cleared on the first; nulling the activity's
    // fields lets the views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmtRv = null;
    target.mAmtSrl = null;
    target.mAmaView1 = null;
    target.mAmaView2 = null;
    target.mAmaIsshowLin = null;
  }
}
