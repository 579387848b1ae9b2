/*
 * Connects GetWeiZhangActivity to its layout. It finds five views by id: the spinner image, the
 * loading panel, the heading and message text views, and the result panel. It writes each into the
 * matching activity field, and unbind sets all five back to null.
 */
package com.cynonor.carstate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class GetWeiZhangActivity_ViewBinding implements Unbinder {
    private GetWeiZhangActivity target;

    @UiThread
    public GetWeiZhangActivity_ViewBinding(GetWeiZhangActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetWeiZhangActivity_ViewBinding(GetWeiZhangActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails here instead of at first use.
        target.mLsImg = Utils.findRequiredViewAsType(source, R.id.ls_img, "field 'mLsImg'", ImageView.class);
        target.mAgwzLoadingLin = Utils.findRequiredViewAsType(source, R.id.agwz_loading_lin, "field 'mAgwzLoadingLin'", LinearLayout.class);
        target.mAgwzTitle = Utils.findRequiredViewAsType(source, R.id.agwz_title, "field 'mAgwzTitle'", TextView.class);
        target.mAgwzMes = Utils.findRequiredViewAsType(source, R.id.agwz_mes, "field 'mAgwzMes'", TextView.class);
        target.mAgwzSvLin = Utils.findRequiredViewAsType(source, R.id.agwz_sv_lin, "field 'mAgwzSvLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetWeiZhangActivity target = this.target;
        // target is cleared first so that a repeated unbind throws; afterwards the activity's null
        // checks on mAgwzMes and mLsImg see the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLsImg = null;
        target.mAgwzLoadingLin = null;
        target.mAgwzTitle = null;
        target.mAgwzMes = null;
        target.mAgwzSvLin = null;
    }
}
