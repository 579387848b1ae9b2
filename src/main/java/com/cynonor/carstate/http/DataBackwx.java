/*
 * Abstract callback for plain GET replies: onSuccess gets the whole body text unparsed, and
 * onErrors gets any transport or HTTP failure.
 */
package com.cynonor.carstate.http;

import android.content.Context;

import okhttp3.Call;

/**
 * Raw-text callback of MyHttpUtils.get, run on the main thread.
 */
public abstract class DataBackwx {

    protected Context context;

    public DataBackwx(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(String response);

    public abstract void onErrors(Call call, Exception e, int id);
}
