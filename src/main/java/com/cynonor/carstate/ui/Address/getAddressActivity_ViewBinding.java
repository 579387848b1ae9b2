/*
 * Generated ButterKnife binder that looks up the three views by id in the activity's decor view or
 * in the given source. It assigns them to the activity's fields and throws if a view is missing or
 * has the wrong type.
 */
package com.cynonor.carstate.ui.Address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class getAddressActivity_ViewBinding implements Unbinder {
    private getAddressActivity target;

    @UiThread
    public getAddressActivity_ViewBinding(getAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public getAddressActivity_ViewBinding(getAddressActivity target, View source) {
        this.target = target;

        target.mCityListview = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'mCityListview'", RecyclerView.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.city_tv_dialog, "field 'tvDialog'", TextView.class);
        target.myLetterView = Utils.findRequiredViewAsType(source, R.id.city_my_letterview, "field 'myLetterView'", MyLetterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        getAddressActivity target = this.target;
        // unbind may run only once. It nulls the target first, so a second call throws, and then
        // clears the three view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityListview = null;
        target.tvDialog = null;
        target.myLetterView = null;
    }
}
