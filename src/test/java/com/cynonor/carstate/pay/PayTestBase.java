/*
 * Gives pay tests a customer of their own and helpers to work the app and the in-memory backend.
 * login() creates an account row, sets the app's token and city, and must come first because add()
 * and order() stamp rows with that account's Id. Rows are written straight into backend.db under
 * its lock, while call() talks to the same backend over HTTP and fails the test unless errorcode
 * is 0. Screens opened through open() are recorded so closeScreens can tear them down after each
 * test.
 */
package com.cynonor.carstate.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer of its own (rows added to the live store as the shop would), screens closed after each test. */
abstract class PayTestBase extends AppTestBase {
    /**
     * Stored only as MyUrl.getSignature(phone, PAY_PASSWORD), never in plain form.
     */
    static final String PAY_PASSWORD = "246810";
    final List<ActivityController<?>> screens = new ArrayList<>();
    JsonObject account;

    @After
    public void closeScreens() {
        // Controllers are torn down newest first; a teardown that throws is swallowed so the
        // remaining screens still close.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** A new account of phone with balance and pay password, logged in, in city 350200 (厦门). */
    void login(String phone, double balance) {
        synchronized (backend) {
            account = new JsonObject();
            // Ids are strings numbered past the current maximum; with existing Ids "3" and "7",
            // the new one is "8".
            account.addProperty("Id", "" + (maxId("accounts") + 1));
            account.addProperty("MobilePhone", phone);
            account.addProperty("Name", "测试客户");
            // substring(7) keeps what follows the seventh character; for "13700000731" that is
            // "0731".
            account.addProperty("NickName", "客户" + phone.substring(7));
            account.addProperty("PayPassword", MyUrl.getSignature(phone, PAY_PASSWORD));
            account.addProperty("Balance", balance);
            backend.db.getAsJsonArray("accounts").add(account);
        }
        User.setToken(backend.token(phone));
        NetCityBean.CommonBean.ChildsBean city = new NetCityBean.CommonBean.ChildsBean();
        city.setCode("350200");
        User.setCity(city);
    }

    /** A row added to list of the live store: key/value pairs; Id numbered on, AccountId this customer. */
    JsonObject add(String list, Object... kv) {
        synchronized (backend) {
            JsonObject o = new JsonObject();
            // This reads account, so add() throws NullPointerException if login() has not run.
            o.addProperty("Id", "" + (maxId(list) + 1));
            o.addProperty("AccountId", account.get("Id").getAsString());
            // kv must alternate key and value; an odd length overruns the array. A value that is
            // neither Number nor Boolean is cast to String, so other types throw
            // ClassCastException.
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] instanceof Number) {
                    o.addProperty((String) kv[i], (Number) kv[i + 1]);
                } else if (kv[i + 1] instanceof Boolean) {
                    o.addProperty((String) kv[i], (Boolean) kv[i + 1]);
                } else {
                    o.addProperty((String) kv[i], (String) kv[i + 1]);
                }
            }
            // The list is created on first use, and maxId gives 0 for a missing list, so its first
            // row gets Id "1".
            if (!backend.db.has(list)) {
                backend.db.add(list, new JsonArray());
            }
            backend.db.getAsJsonArray(list).add(o);
            return o;
        }
    }

    /** A service order finished by the shop and waiting for payment (SpeedStatus 4). */
    JsonObject order(String business, double total, double fee) {
        // nanoTime keeps order numbers distinct, and Taxation is what is left of total after the
        // fee; total 300 with fee 100 stores 200.
        return add("services", "No", "S" + System.nanoTime(), "ServiceContent", business, "Name", "测试客户",
                "License", "闽D12345", "CarModel", "大众", "TotalAmount", total, "PricesTotal", fee, "Taxation", total - fee,
                "SpeedStatus", 4, "CreateTime", "2024-05-01 09:00:00");
    }

    private int maxId(String list) {
        int max = 0;
        if (backend.db.has(list)) {
            for (JsonElement e : backend.db.getAsJsonArray(list)) {
                // Ids are stored as strings; a non-numeric one throws NumberFormatException here.
                max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("Id").getAsString()));
            }
        }
        return max;
    }

    /**
     * The row is read under the lock because the backend updates rows in place, as with Balance
     * after a payment.
     */
    String live(JsonObject row, String key) {
        synchronized (backend) {
            return row.get(key).getAsString();
        }
    }

    double balance() {
        return Double.parseDouble(live(account, "Balance"));
    }

    /** This customer's newest WeChat/Alipay pay order (live row). */
    JsonObject lastPayOrder() {
        synchronized (backend) {
            JsonObject last = null;
            // The whole list is scanned and the last match is kept, so the newest by insertion
            // wins; null means no pay order yet.
            for (JsonElement e : backend.db.getAsJsonArray("payOrders")) {
                if (e.getAsJsonObject().get("AccountId").equals(account.get("Id"))) {
                    last = e.getAsJsonObject();
                }
            }
            return last;
        }
    }

    /** The payment service tells the backend that pay order no was paid (server to server). */
    static void notifyPaid(String no) throws Exception {
        call("/Pay/Notify", "no=" + no, null);
    }

    /** The data of a successful backend call (token given when not null). */
    static JsonElement call(String path, String body, String token) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST carrying the raw body, such as
        // "no=…".
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The whole reply is the failure message, so a non-zero errorcode shows what the backend
        // said.
        assertEquals(reply.toString(), 0, reply.get("errorcode").getAsInt());
        return reply.get("data");
    }

    /** WeChat reports a paid order to the app, through its pay callback screen. */
    static void wxPaid() {
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code. onResp is called directly, and the main
        // looper is then idled so work it posts has run before the caller checks.
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, and idling then runs
        // whatever it posted, such as loading results.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Opens the screen that a started, asserting its class. */
    <T extends Activity> T follow(Activity a, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so calling this twice for one start finds
        // nothing and fails.
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row i of a laid-out RecyclerView. */
    static View row(RecyclerView rv, int i) {
        // The list is measured and laid out at a fixed size so view holders exist; a row beyond
        // the 4000-pixel height has no holder and throws here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text directly, without key events, so only text-change listeners see it.
     */
    static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    static void tap(View v) {
        // Asserts that a click listener handled the tap, then runs anything the click posted.
        assertTrue(v.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
