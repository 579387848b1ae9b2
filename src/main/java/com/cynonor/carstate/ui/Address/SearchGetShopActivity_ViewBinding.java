/*
 * Binds SearchGetShopActivity's annotated view fields to the views with matching IDs and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root view. A required view that is missing, or has the wrong
 * type, causes an exception that quotes the field name passed in.
 */
package com.cynonor.carstate.ui.Address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class SearchGetShopActivity_ViewBinding implements Unbinder {
    private SearchGetShopActivity target;

    @UiThread
    public SearchGetShopActivity_ViewBinding(SearchGetShopActivity target) {
        // Uses the whole window's decor view as the search root, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGetShopActivity_ViewBinding(SearchGetShopActivity target, View source) {
        this.target = target;

        target.mAsView = Utils.findRequiredView(source, R.id.as_view, "field 'mAsView'");
        target.mAsReturn = Utils.findRequiredViewAsType(source, R.id.as_return, "field 'mAsReturn'", LinearLayout.class);
        target.mAsEdit = Utils.findRequiredViewAsType(source, R.id.as_edit, "field 'mAsEdit'", ClearEditText.class);
        target.mAsSearch = Utils.findRequiredViewAsType(source, R.id.as_search, "field 'mAsSearch'", LinearLayout.class);
        target.mAsLv = Utils.findRequiredViewAsType(source, R.id.as_lv, "field 'mAsLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGetShopActivity target = this.target;
        // An instance can be unbound only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAsView = null;
        target.mAsReturn = null;
        target.mAsEdit = null;
        target.mAsSearch = null;
        target.mAsLv = null;
    }
}
