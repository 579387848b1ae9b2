/*
 * Drives the app's entry screens end to end against the shared test backend. Each test starts a
 * screen, fills it with type and click, and follows the screens it requests with next and start.
 * It then checks both the UI and the backend's stored accounts. Photo slots are filled through
 * MainWindowBase.photo after grantCamera. submitWhenUploaded retries submission until uploads
 * finish, after which the form's real validation answer shows.
 */
package com.cynonor.carstate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.SpL;
import com.cynonor.carstate.ui.Login.BindingPhoneActivity;
import com.cynonor.carstate.ui.Login.BindingPhoneTwoActivity;
import com.cynonor.carstate.ui.Login.LoginActivity;
import com.cynonor.carstate.ui.Login.RegisterActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.visa.MyvisaActivity;
import com.cynonor.carstate.ui.Other.YonhuXieyiActivity;
import com.cynonor.carstate.ui.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start (the README's start command is {@link #start}), login, registration, binding, real name. */
public class StartTest extends MainWindowBase {

    /** First run: WelcomeActivity fetches the privacy policy and asks for consent; prints the screen it reaches. */
    @Test
    public void start() {
        WelcomeActivity a = start(WelcomeActivity.class, new Intent());
        await("privacy dialog", () -> dialogWith(R.id.sp_mes) != null);
        Dialog d = dialogWith(R.id.sp_mes);
        System.out.println("Screen: " + a.getClass().getName() + " " + texts(a));
        System.out.println("Dialog: " + texts(d.getWindow().getDecorView()));
        // The first ClickableSpan in the dialog's message is clicked directly, as a tap on the
        // link would; the test expects it to request the policy screen.
        TextView mes = d.findViewById(R.id.sp_mes);
        ((Spanned) mes.getText()).getSpans(0, mes.length(), ClickableSpan.class)[0].onClick(mes);
        YonhuXieyiActivity policy = start(YonhuXieyiActivity.class, next(a, YonhuXieyiActivity.class));
        // The WebView's shadow records the last loadDataWithBaseURL call, so the HTML the screen
        // loaded is compared with the backend's policy text.
        String shown = Shadows.shadowOf((WebView) policy.findViewById(R.id.ami_webview)).getLastLoadDataWithBaseURL().data;
        System.out.println("Privacy policy: " + shown);
        assertEquals(backend.db.getAsJsonObject("treaty").get("PrivacyPolicy").getAsString(), shown);
    }

    @Test
    public void consentThenLaterRunsRouteByToken() {
        WelcomeActivity a = start(WelcomeActivity.class, new Intent());
        await("privacy dialog", () -> dialogWith(R.id.sp_btn2) != null);
        // Consenting routes a first run to login and finishes the welcome screen.
        clickIn(dialogWith(R.id.sp_btn2), R.id.sp_btn2);
        next(a, LoginActivity.class);
        assertTrue(a.isFinishing());
        // Consent is persisted under WelcomeActivity.init_str, which is why the later starts below
        // show no dialog.
        assertEquals(true, SpL.getParam(a, WelcomeActivity.init_str, false));

        WelcomeActivity later = start(WelcomeActivity.class, new Intent());
        assertNull(dialogWith(R.id.sp_btn2));
        // Advances the main looper's clock by two seconds so delayed work the welcome screen
        // posted runs before next looks for the requested screen.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(later, LoginActivity.class);

        // With a token, the same start routes to MainActivity instead of login.
        User.setToken(backend.token(PHONE));
        WelcomeActivity withToken = start(WelcomeActivity.class, new Intent());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(withToken, MainActivity.class);
    }

    @Test
    public void logIn() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        click(a, R.id.login_btn);
        // Empty fields are rejected synchronously, the phone checked before the password.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_phone, PHONE);
        click(a, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_pwd, "wrong1");
        click(a, R.id.login_btn);
        // The wrong password needs a backend round trip, hence awaitToast, and it leaves the token
        // empty.
        awaitToast("账号或密码错误");
        assertEquals("", User.getToken());

        // A stale tab index is planted so the test can see a successful login reset
        // MainActivity.position to -1.
        MainActivity.position = 3;
        type(a, R.id.login_pwd, "123456");
        click(a, R.id.login_btn);
        await("main window", a::isFinishing);
        next(a, MainActivity.class);
        assertEquals(-1, MainActivity.position);
        assertTrue(User.getToken().length() > 0);
    }

    /** Registration with SMS code, ID card and face photos; the new account then logs in. */
    @Test
    public void registerThenLogIn() throws Exception {
        String phone = "13511112222";
        grantCamera();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.login_register);
        RegisterActivity a = start(RegisterActivity.class, next(login, RegisterActivity.class));
        type(a, R.id.ar_phone1, phone);
        click(a, R.id.ar_cdTextview2);
        awaitToast("验证码已发送");
        type(a, R.id.ar_code2, backend.smsCode(phone));
        type(a, R.id.ar_pwd3, "pass88");
        type(a, R.id.ar_pwd4, "pass88");
        type(a, R.id.ar_name5, "钱七");
        type(a, R.id.ar_card6, "440301199202020022");
        int[] slots = {R.id.ar_img_positve_img7, R.id.ar_img_theotherside_img8, R.id.ar_face_img1, R.id.ar_face_img2, R.id.ar_face_img3};
        // Even slots get RED and odd slots BLUE: indices 0, 2 and 4 are red, 1 and 3 are blue.
        for (int i = 0; i < slots.length; i++) photo(a, slots[i], i % 2 == 0 ? RED : BLUE);
        // Once uploads are done, the next answer is the agreement check, because the unchecked
        // agreement box still blocks registration.
        submitWhenUploaded(a, R.id.ar_btn_ok);
        // Each slot must show its photo once uploads finish.
        for (int s : slots) await("photo in its slot", () -> ((ImageView) a.findViewById(s)).getDrawable() != null);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the backend while the agreement is unaccepted.
        assertNull(backend.account(phone));
        click(a, R.id.ar_agreement_img);
        click(a, R.id.ar_btn_ok);
        awaitToast("注册成功");
        assertTrue(a.isFinishing());
        JsonObject acc = backend.account(phone);
        assertEquals("钱七", acc.get("Name").getAsString());
        assertTrue(acc.get("IsAuthenticat").getAsBoolean());
        // The stored front ID photo path is fetched from the backend, proving the image was
        // uploaded and not only recorded.
        assertTrue(fetch(backend.url() + acc.get("IdentityFront").getAsString()).length > 0);

        // The first login screen is still open under the finished registration, so its fields are
        // reused.
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, "pass88");
        click(login, R.id.login_btn);
        await("logged in", login::isFinishing);
        next(login, MainActivity.class);
    }

    /** An account opened at a shop (name and ID number, no phone) gets a phone and password and is logged in. */
    @Test
    public void bindPhone() throws Exception {
        String phone = "13522223333";
        grantCamera();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.login_binding);
        BindingPhoneActivity a = start(BindingPhoneActivity.class, next(login, BindingPhoneActivity.class));
        type(a, R.id.ar_phone1, phone);
        click(a, R.id.ar_cdTextview2);
        awaitToast("验证码已发送");
        type(a, R.id.ar_code2, backend.smsCode(phone));
        type(a, R.id.ar_pwd3, "bind66");
        // A mismatched confirmation is caught before any photo is taken.
        type(a, R.id.ar_pwd4, "bind67");
        type(a, R.id.ar_name5, "王五");
        type(a, R.id.ar_card6, "440301199001011234");
        click(a, R.id.ar_btn_ok);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ar_pwd4, "bind66");
        int[] slots = {R.id.ar_img_positve_img7, R.id.ar_img_theotherside_img8, R.id.ar_face_img1, R.id.ar_face_img2, R.id.ar_face_img3};
        for (int s : slots) photo(a, s, RED);
        click(a, R.id.ar_agreement_img);
        submitWhenUploaded(a, R.id.ar_btn_ok);
        // A token appearing shows that binding also logged the account in.
        await("main window", () -> User.getToken().length() > 0);
        next(a, MainActivity.class);
        assertEquals("5", backend.account(phone).get("Id").getAsString());
    }

    /** The Mine tab's visa entry asks an unverified user to verify; after real-name verification it opens the visas. */
    @Test
    public void realNameVerification() throws Exception {
        grantCamera();
        MainActivity main = openMain("13600000000", null, null);
        click(main, R.id.main_mine_btn);
        await("profile", () -> ((TextView) main.findViewById(R.id.mine_phone)).length() > 0);
        click(main, R.id.mine_Onlinevisa_lin);
        // An unverified user gets a gate dialog instead of the visas screen.
        Dialog gate = dialogWith(R.id.ist_ok_btn);
        assertTrue(texts(gate.getWindow().getDecorView()).toString().contains("只有实名用户才能进行签证！"));
        clickIn(gate, R.id.ist_ok_btn);
        Intent it = next(main, BindingPhoneTwoActivity.class);
        BindingPhoneTwoActivity a = start(BindingPhoneTwoActivity.class, it);
        type(a, R.id.ar_phone1, "13600000000");
        click(a, R.id.ar_cdTextview2);
        awaitToast("验证码已发送");
        type(a, R.id.ar_code2, backend.smsCode("13600000000"));
        type(a, R.id.ar_name5, "孙八");
        // A 14-digit number; the format answer comes only once uploads are done, so its toast is
        // awaited after submitWhenUploaded.
        type(a, R.id.ar_card6, "44030119950505");
        photo(a, R.id.ar_img_positve_img7, RED);
        photo(a, R.id.ar_img_theotherside_img8, BLUE);
        click(a, R.id.ar_agreement_img);
        submitWhenUploaded(a, R.id.ar_btn_ok);
        awaitToast("身份证号码格式不正确");
        // The 18-digit number is accepted and the screen finishes with RESULT_OK.
        type(a, R.id.ar_card6, "440301199505050033");
        click(a, R.id.ar_btn_ok);
        awaitToast("实名认证成功");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());

        // Robolectric does not route results between activities, so the result is delivered to
        // main by hand with the very intent main started, letting main reload the profile.
        Shadows.shadowOf(main).receiveResult(it, Activity.RESULT_OK, null);
        await("verified", () -> "孙八".equals(((TextView) main.findViewById(R.id.mine_name)).getText().toString()));
        click(main, R.id.mine_Onlinevisa_lin);
        // Now that the user is verified, the same entry opens the visas.
        next(main, MyvisaActivity.class);
        assertFalse(backend.account("13600000000").get("IdentityFront").getAsString().isEmpty());
    }
}
