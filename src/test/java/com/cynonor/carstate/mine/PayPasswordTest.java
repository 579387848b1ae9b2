/*
 * Drives the pay-password screens and the change-phone chain against the backend. The main flow
 * goes through Mine and MyInfo: it checks the local validation toasts, the SMS send and a wrong
 * code, and finally what the server stored. The forgotten-password entry is started directly with
 * type 1. ModifyPayPassword is only opened and clicked. The change-phone chain's result is passed
 * to MyInfoActivity by hand as request 103. Every saved password is checked against
 * MyUrl.getSignature of the phone and the new password, so the assertion is on the server's data
 * and not on the screen.
 */
package com.cynonor.carstate.mine;

import android.app.Activity;
import android.content.Intent;

import com.cynonor.carstate.R;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.ModifyOldPhoneActivity;
import com.cynonor.carstate.ui.Mine.ModifyPayPwdActivity;
import com.cynonor.carstate.ui.Mine.ModifyPhoneActivity;
import com.cynonor.carstate.ui.Mine.MyInfoActivity;
import com.cynonor.carstate.ui.Modify.ModifyPayPassword;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayPasswordTest extends MineTestBase {

    @Test
    public void setPayPasswordWithSmsCode() {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_img);
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        click(info, R.id.info_paypwd);
        ModifyPayPwdActivity a = follow(info, ModifyPayPwdActivity.class);
        type(a, R.id.ampp_new_pwd1, "12345");
        // Five characters fail the length check before any request is sent; the toast is read at
        // once, so it must be shown synchronously.
        click(a, R.id.ampp_ok);
        assertEquals("请输入六位以上的新密码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ampp_getcode_btn);
        awaitToast("验证码已发送");
        // After a successful send the code button stays disabled.
        assertFalse(a.findViewById(R.id.ampp_getcode_btn).isEnabled());
        type(a, R.id.ampp_new_pwd1, "246810");
        type(a, R.id.ampp_new_pwd2, "246811");
        click(a, R.id.ampp_ok);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ampp_new_pwd2, "246810");
        // This must be a code the backend did not send. Whichever of the two fixed codes differs
        // from the stored one is typed, so the wrong-code path runs even if the backend chose
        // 000000.
        type(a, R.id.binding_code_edit, "000000".equals(backend.smsCode(PHONE)) ? "111111" : "000000");
        click(a, R.id.ampp_ok);
        awaitToast("验证码错误");
        // The code the backend stored when it sent the SMS.
        type(a, R.id.binding_code_edit, backend.smsCode(PHONE));
        click(a, R.id.ampp_ok);
        await("screen closes", a::isFinishing);
        // The backend keeps the signature of phone and password rather than the password itself.
        assertEquals(MyUrl.getSignature(PHONE, "246810"), field(PHONE, "PayPassword"));
        deliver(a, info);
        // The success message appears on MyInfoActivity only once the finished screen's result
        // reaches it.
        assertEquals("修改成功，请牢记您的支付密码。", dialogText(R.id.iso_mes_tv));
    }

    /** The pay dialog's "forgot" link opens the screen with type 1 and no phone: the screen asks the server for it. */
    @Test
    public void forgottenPayPasswordFetchesThePhone() {
        // This account only needs a token, because the screen is started directly rather than
        // through Mine.
        User.setToken(backend.token("13600000003"));
        ModifyPayPwdActivity a = start(ModifyPayPwdActivity.class, new Intent().putExtra("type", 1));
        click(a, R.id.ampp_getcode_btn);
        awaitToast("验证码已发送");
        type(a, R.id.ampp_new_pwd1, "135790");
        type(a, R.id.ampp_new_pwd2, "135790");
        type(a, R.id.binding_code_edit, backend.smsCode("13600000003"));
        click(a, R.id.ampp_ok);
        await("screen closes", a::isFinishing);
        // The signature includes this account's phone, which no extra supplied; the screen must
        // have got it from the server.
        assertEquals(MyUrl.getSignature("13600000003", "135790"), field("13600000003", "PayPassword"));
    }

    /** Nothing starts ModifyPayPassword; it opens and its code button is live. */
    @Test
    public void modifyPayPasswordScreenOpens() {
        ModifyPayPassword a = start(ModifyPayPassword.class, new Intent());
        assertEquals("修改支付密码", text(a, R.id.txt_title));
        click(a, R.id.ampp_getcode_btn);
        // The click must leave the screen open, whatever the request answers.
        assertFalse(a.isFinishing());
    }

    /** Nothing starts the change-phone screens; MyInfoActivity's request 103 is where their result goes. */
    @Test
    public void changePhoneChainReportsBack() {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_img);
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        // Started by hand rather than followed from info, so info never gets this chain's result
        // on its own.
        ModifyOldPhoneActivity old = start(ModifyOldPhoneActivity.class, new Intent());
        click(old, R.id.ampp_ok);
        ModifyPhoneActivity phone = follow(old, ModifyPhoneActivity.class);
        click(phone, R.id.ampp_ok);
        // Delivering the second screen's OK result makes the old-phone screen finish as well, with
        // RESULT_OK.
        deliver(phone, old);
        assertTrue(old.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(old).getResultCode());
        // The old screen's result data is fed to info under request code 103; idle then lets the
        // dialog that info opens be shown.
        Shadows.shadowOf(info).callOnActivityResult(103, Activity.RESULT_OK, Shadows.shadowOf(old).getResultIntent());
        idle();
        assertEquals("修改手机号", dialogText(R.id.iso_title_tv));
    }
}
