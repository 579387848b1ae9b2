/*
 * Routes app logging through android.util.Log, under the tag carstate unless the caller gives a
 * tag.
 */
package com.cynonor.carstate.App;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Static logger over android.util.Log.
 */
public final class L {
    private static final String TAG = "carstate";

    private L() {
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into "null", because Log does not accept a null
        // message.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs a JSON text pretty-printed; text that is not JSON is logged as it is. */
    public static void json(String json) {
        try {
            // Builds a new Gson per call. Any parse failure, including text that is not JSON,
            // falls through to the plain log.
            Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json)));
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(json));
        }
    }
}
