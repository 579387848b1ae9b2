/*
 * Stores and reads single values in the "carstate_sp" file, choosing the typed SharedPreferences
 * method from the runtime class of the value or default. put and get are package-private so SpL
 * reuses the same rules.
 */
package com.cynonor.carstate.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the signed-in user's data; values are typed by the value or default given
 * (String, Integer, Boolean, Float, Long). clear() wipes them on logout.
 */
public class SP {
    private static final String FILE_NAME = "carstate_sp";

    public static void setParam(Context context, String key, Object value) {
        put(prefs(context).edit(), key, value).apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        return get(prefs(context), key, defaultValue);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences.Editor put(SharedPreferences.Editor editor, String key, Object value) {
        // The checks run in this order; any other type, Double included, is stored as its toString
        // text, so 1.5 becomes "1.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value writes null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        return editor;
    }

    static Object get(SharedPreferences sp, String key, Object defaultValue) {
        // The default sets the read type, so it must match the type written: reading a String key
        // with an Integer default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default reads as String and gives null when the key is absent.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
