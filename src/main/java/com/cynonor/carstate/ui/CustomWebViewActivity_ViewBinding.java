/*
 * Connects CustomWebViewActivity to its layout: the constructors find the webview by id in a view
 * tree and store it in the activity's field, and unbind releases that reference.
 */
package com.cynonor.carstate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.CustomWebView;

public class CustomWebViewActivity_ViewBinding implements Unbinder {
    private CustomWebViewActivity target;

    @UiThread
    public CustomWebViewActivity_ViewBinding(CustomWebViewActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomWebViewActivity_ViewBinding(CustomWebViewActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or it is not a CustomWebView, so a layout mismatch fails
        // at bind time.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
