/*
 * Cancels an account from the profile screen and checks it can no longer sign in. The first dialog
 * button keeps the account. The second cancels it, signs the user out and opens login, where the
 * same phone and password are refused.
 */
package com.cynonor.carstate.mine;

import com.cynonor.carstate.R;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Login.LoginActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.MyInfoActivity;
import com.cynonor.carstate.ui.Mine.ZhuXiaoActivity;
import com.cynonor.carstate.ui.Other.YonhuXieyiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CancelAccountTest extends MineTestBase {
    private static final String CANCELLED = "13600000002";

    @Test
    public void cancelledAccountCannotLogIn() {
        MainActivity main = openMine(CANCELLED);
        click(main, R.id.mine_img);
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        click(info, R.id.info_zhuxiao);
        ZhuXiaoActivity a = follow(info, ZhuXiaoActivity.class);
        // The phone is masked to its first three and last four digits: 13600000002 shows as
        // 136****0002.
        assertEquals("将136****0002所绑定的账号注销", text(a, R.id.azx_phone));
        click(a, R.id.azx_look);
        // The agreement link opens YonhuXieyiActivity with type 2.
        assertEquals(2, follow(a, YonhuXieyiActivity.class).getIntent().getIntExtra("type", 0));

        click(a, R.id.azx_btn);
        assertEquals("是否进行注销，\n操作后无法重新恢复。", dialogText(R.id.item_cunrrency_Messages));
        clickDialog(R.id.item_cunrrency_bt1);
        assertFalse(a.isFinishing());
        // After the first button, the backend's IsCancel field is still empty.
        assertEquals("", field(CANCELLED, "IsCancel"));

        click(a, R.id.azx_btn);
        clickDialog(R.id.item_cunrrency_bt2);
        await("signed out", a::isFinishing);
        // Signing out clears the stored token to the empty string.
        assertEquals("", User.getToken());
        LoginActivity login = follow(a, LoginActivity.class);
        type(login, R.id.login_phone, CANCELLED);
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_btn);
        // Logging in with the cancelled number gets a toast instead of entering the app.
        awaitToast("该账号已注销");
    }
}
