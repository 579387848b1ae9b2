/*
 * Abstract callback handed to MyHttpUtils. Exactly one of its three methods runs per request,
 * chosen by the transport result and the envelope's errorcode.
 */
package com.cynonor.carstate.http;

import android.content.Context;

import okhttp3.Call;

/**
 * Callback of MyHttpUtils, run on the main thread. onSuccess: errorcode 0; onFile: any other
 * errorcode; onErrors: request or parse failure. The parameters name DataBase, not T, so raw
 * anonymous subclasses can override them.
 */
public abstract class DataBack<T> {

    /**
     * Kept for subclasses to use when they react to a reply.
     */
    protected Context context;

    public DataBack(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(DataBase response);

    public abstract void onFile(DataBase response);

    public abstract void onErrors(Call call, Exception e, int id);
}
