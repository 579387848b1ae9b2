/*
 * Covers two app-wide flows. The first resets a forgotten password using the SMS code the backend
 * records, and checks the result by logging in through the app's own http code. The second is a
 * web page screen whose back key walks the page history before the screen closes.
 */
package com.cynonor.carstate.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.ui.Login.ForgetThePassword;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FoundationTest extends AppTestBase {
    /**
     * An account the backend already holds; its old password keeps working until the reset
     * succeeds.
     */
    private static final String PHONE = "13900000000";

    /** Account/Login through the app's own http code: the errorcode, or -1 on a transport error. */
    private static int login(String phone, String password) {
        // The reply arrives through a callback, so its code is kept in an AtomicReference and
        // await polls until it is set.
        AtomicReference<Integer> code = new AtomicReference<>();
        Map<String, String> p = new HashMap<>();
        p.put("mobilephone", phone);
        p.put("password", MyUrl.getSignature(phone, password));
        MyHttpUtils.doPost("https://api.service.example/Account/Login", p, new DataBack(RuntimeEnvironment.getApplication()) {
            public void onSuccess(DataBase response) { code.set(0); }
            // onFile takes the reply's errorcode, which the wrong-password check below expects to
            // be positive.
            public void onFile(DataBase response) { code.set(response.getErrorcode()); }
            public void onErrors(Call call, Exception e, int id) { code.set(-1); }
        });
        await("login reply", () -> code.get() != null);
        return code.get();
    }

    @Test
    public void resetForgottenPassword() {
        ForgetThePassword a = start(ForgetThePassword.class, new Intent());
        click(a, R.id.ampp_getcode_btn);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // No code is recorded while the phone number is refused, showing nothing was sent.
        assertNull(backend.smsCode(PHONE));

        type(a, R.id.ampp_old_pwd, PHONE);
        click(a, R.id.ampp_getcode_btn);
        awaitToast("验证码已发送");
        // The code is read back from the backend, as a user would read it from the SMS.
        type(a, R.id.binding_code_edit, backend.smsCode(PHONE));
        type(a, R.id.ampp_new_pwd1, "abc999");
        click(a, R.id.ampp_ok);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ampp_new_pwd2, "abc998");
        click(a, R.id.ampp_ok);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Refused attempts leave the old password working.
        assertEquals(0, login(PHONE, "654321"));

        type(a, R.id.ampp_new_pwd2, "abc999");
        click(a, R.id.ampp_ok);
        await("screen closes", a::isFinishing);
        assertEquals(0, login(PHONE, "abc999"));
        assertTrue(login(PHONE, "654321") > 0);
    }

    @Test
    public void webPageBackWalksHistory() {
        CustomWebViewActivity a = start(CustomWebViewActivity.class, new Intent().putExtra("url", "http://127.0.0.1:1/a.html"));
        WebView web = a.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:1/a.html", Shadows.shadowOf(web).getLastLoadedUrl());
        // Each page is pushed onto the shadow WebView's history by hand, giving two entries. The
        // first back key returns to the first page; the second, with no history left, finishes the
        // screen.
        Shadows.shadowOf(web).pushEntryToHistory("http://127.0.0.1:1/a.html");
        web.loadUrl("http://127.0.0.1:1/b.html");
        Shadows.shadowOf(web).pushEntryToHistory("http://127.0.0.1:1/b.html");
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        assertEquals("http://127.0.0.1:1/a.html", web.getUrl());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
