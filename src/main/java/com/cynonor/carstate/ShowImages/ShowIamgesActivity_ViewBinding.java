/*
 * Binds the four view fields of the image gallery activity to their views by id and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window decor view. A
 * missing id or wrong view type makes Utils.findRequiredViewAsType throw, with the field named in
 * its message.
 */
package com.cynonor.carstate.ShowImages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class ShowIamgesActivity_ViewBinding implements Unbinder {
    private ShowIamgesActivity target;

    @UiThread
    public ShowIamgesActivity_ViewBinding(ShowIamgesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowIamgesActivity_ViewBinding(ShowIamgesActivity target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mAsiReturn = Utils.findRequiredViewAsType(source, R.id.asi_return, "field 'mAsiReturn'", LinearLayout.class);
        target.mAsiNum = Utils.findRequiredViewAsType(source, R.id.asi_num, "field 'mAsiNum'", TextView.class);
        target.mBaseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'mBaseTitleBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind throws
        // IllegalStateException instead of running again.
        ShowIamgesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mAsiReturn = null;
        target.mAsiNum = null;
        target.mBaseTitleBg = null;
    }
}
