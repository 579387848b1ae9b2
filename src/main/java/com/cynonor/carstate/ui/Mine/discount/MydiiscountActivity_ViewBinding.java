/*
 * Connects the activity's ViewPager and tab strip fields to their views by id. unbind clears both
 * fields, and it may run only once per binding.
 */
package com.cynonor.carstate.ui.Mine.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.SlidingTabLayout;

public class MydiiscountActivity_ViewBinding implements Unbinder {
    private MydiiscountActivity target;

    @UiThread
    public MydiiscountActivity_ViewBinding(MydiiscountActivity target) {
        // With no root view given, searches the activity's whole window, starting from the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MydiiscountActivity_ViewBinding(MydiiscountActivity target, View source) {
        this.target = target;

        target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
        target.mTl52 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl52'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MydiiscountActivity target = this.target;
        // A second unbind throws, because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBusinessVp = null;
        target.mTl52 = null;
    }
}
