/*
 * Static access to the session values, each stored under one key in the private "user" preferences
 * file. Objects are saved as Gson JSON and rebuilt on every read, so each get returns a fresh
 * copy. Writes use apply, which updates memory at once and the disk later.
 */
package com.cynonor.carstate.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.bean.ShopBean;
import com.google.gson.Gson;

/**
 * The session (token, chosen city, default shop), kept in the "user" preferences.
 */
public class User {

    private static final String NAME = "user";

    /**
     * Looks up the file through the application object on every call, so it works from any screen
     * once the application exists.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static NetCityBean.CommonBean.ChildsBean getCity() {
        // Gson returns null for a null string, so with no city saved this gives null.
        return new Gson().fromJson(sp().getString("city", null), NetCityBean.CommonBean.ChildsBean.class);
    }

    public static void setCity(NetCityBean.CommonBean.ChildsBean city) {
        sp().edit().putString("city", new Gson().toJson(city)).apply();
    }

    /** "" when no city is stored. */
    public static String getCityCode() {
        NetCityBean.CommonBean.ChildsBean city = getCity();
        return city == null || city.getCode() == null ? "" : city.getCode();
    }

    public static ShopBean getShopBean() {
        return new Gson().fromJson(sp().getString("shop", null), ShopBean.class);
    }

    public static void setShopBean(ShopBean shop) {
        sp().edit().putString("shop", new Gson().toJson(shop)).apply();
    }

    /** 13800000000 -> 138****0000; null gives "", shorter numbers are returned unchanged. */
    public static String mPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Keeps the first three and the last four characters: a 12-character "123456789012"
        // becomes "123****9012".
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static void deldteData(Context context) {
        // Clears token, city and shop together; the SP and SpL files are separate and stay
        // untouched.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
