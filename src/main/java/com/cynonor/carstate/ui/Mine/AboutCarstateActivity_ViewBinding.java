/*
 * Binds AboutCarstateActivity's seven view fields to its layout by id and clears them again in
 * unbind. The constructor looks up each view and casts it to the field's type, throwing if one is
 * missing or of the wrong type. No listeners are attached, so unbind only nulls fields. unbind
 * must run once, after which the binding holds no reference to the activity.
 */
package com.cynonor.carstate.ui.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.RoundImageView;

public class AboutCarstateActivity_ViewBinding implements Unbinder {
    private AboutCarstateActivity target;

    @UiThread
    public AboutCarstateActivity_ViewBinding(AboutCarstateActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutCarstateActivity_ViewBinding(AboutCarstateActivity target, View source) {
        this.target = target;

        target.mAacBgImg = Utils.findRequiredViewAsType(source, R.id.aac_bg_img, "field 'mAacBgImg'", ImageView.class);
        target.mAacImg = Utils.findRequiredViewAsType(source, R.id.aac_img, "field 'mAacImg'", RoundImageView.class);
        target.mAacName = Utils.findRequiredViewAsType(source, R.id.aac_name, "field 'mAacName'", TextView.class);
        target.mAacTime = Utils.findRequiredViewAsType(source, R.id.aac_time, "field 'mAacTime'", TextView.class);
        target.mAacMes = Utils.findRequiredViewAsType(source, R.id.aac_mes, "field 'mAacMes'", TextView.class);
        target.mAacBgReturn = Utils.findRequiredViewAsType(source, R.id.aac_bg_return, "field 'mAacBgReturn'", ImageView.class);
        target.mAacTitleLin = Utils.findRequiredViewAsType(source, R.id.aac_title_lin, "field 'mAacTitleLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutCarstateActivity target = this.target;
        // A second call finds target already null and throws, since the field is cleared before
        // the views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAacBgImg = null;
        target.mAacImg = null;
        target.mAacName = null;
        target.mAacTime = null;
        target.mAacMes = null;
        target.mAacBgReturn = null;
        target.mAacTitleLin = null;
    }
}
