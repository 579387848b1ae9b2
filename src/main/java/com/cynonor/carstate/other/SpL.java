/*
 * Uses the same typed put and get as SP but on the "carstate_spl" file, so the same type-matching
 * rule applies to its keys.
 */
package com.cynonor.carstate.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences that outlive a logout (the privacy-policy flag "init_show_page"): a file of its
 * own, so SP.clear() leaves them.
 */
public class SpL {
    private static final String FILE_NAME = "carstate_spl";

    public static void setParam(Context context, String key, Object value) {
        // Reuses SP's editor logic, so the value's class picks the stored type exactly as in SP.
        SP.put(prefs(context).edit(), key, value).apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        return SP.get(prefs(context), key, defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
