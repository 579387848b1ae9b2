/*
 * Connects the fragment's empty-state layout, RecyclerView and refresh layout fields to views
 * found by id under the given root. unbind sets all three to null and may run only once. The
 * fragment's null checks in its request callbacks depend on that. The view finder throws, naming
 * the field, when a view is missing or has the wrong type.
 */
package com.cynonor.carstate.ui.Mine.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MydiiscountFragment_ViewBinding implements Unbinder {
    private MydiiscountFragment target;

    @UiThread
    public MydiiscountFragment_ViewBinding(MydiiscountFragment target, View source) {
        this.target = target;

        // Each lookup is required, so the bind fails at once instead of leaving a field null.
        target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
        target.mCityListview = Utils.findRequiredViewAsType(source, R.id.iml_recyclerview, "field 'mCityListview'", RecyclerView.class);
        target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MydiiscountFragment target = this.target;
        // Throws on a repeated unbind, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIsshowLin = null;
        target.mCityListview = null;
        target.mHomepageRefreshLayout = null;
    }
}
