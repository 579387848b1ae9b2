/*
 * Drives a full recharge. Invalid amounts are refused, a second shop is picked from the city's
 * list, one of its packages fills in the amount, and an Alipay payment is confirmed. The balance
 * moves only once the backend is notified server to server, and it is checked both before and
 * after.
 */
package com.cynonor.carstate.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Mine.GetTenantsByCityActivity;
import com.cynonor.carstate.ui.Mine.PayRechargeActivity;
import com.cynonor.carstate.ui.Mine.PayStateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recharging the balance at a shop picked by city (opened from the mine tab's recharge row). */
public class RechargeTest extends PayTestBase {

    @Test
    public void rechargeAtPickedShopRaisesBalanceOncePaid() throws Exception {
        login("13700000711", 5);
        PayRechargeActivity a = open(PayRechargeActivity.class, new Intent());
        GridView packages = a.findViewById(R.id.apr_gvs);
        await("packages of the default shop", () -> packages.getAdapter().getCount() == 3);
        click(a, R.id.apr_money_btn_ok);
        assertEquals("请输入充值余额", ShadowToast.getTextOfLatestToast());
        // A lone dot is not empty but is not a valid amount either, so it gets the second message.
        type(a, R.id.apr_money_edit, ".");
        click(a, R.id.apr_money_btn_ok);
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());

        click(a, R.id.apr_address_lin);
        GetTenantsByCityActivity t = follow(a, GetTenantsByCityActivity.class);
        RecyclerView shops = t.findViewById(R.id.iml_recyclerview);
        await("shops of the city", () -> shops.getAdapter().getItemCount() >= 2);
        assertEquals("思明车务服务中心", text(row(shops, 0), R.id.iwr_name));
        tap(row(shops, 1).findViewById(R.id.igr_lin));
        // Results are not passed between screens on their own here, so the picker's result intent
        // is handed to a directly.
        shadowOf(a).receiveResult(t.getIntent(), Activity.RESULT_OK, shadowOf(t).getResultIntent());
        assertEquals("湖里车务服务中心", text(a, R.id.apr_address_mes));
        await("packages of the picked shop", () -> packages.getAdapter().getCount() == 2);
        tap(packages.getAdapter().getView(0, null, packages).findViewById(R.id.ipr_lin));
        assertEquals("200", text(a, R.id.apr_money_edit));

        click(a, R.id.apr_money_rb_zfb);
        // Forces the status that PayTask reports. It is reset in finally so later tests do not
        // inherit it.
        PayTask.setTestResultStatus("9000");
        try {
            click(a, R.id.apr_money_btn_ok);
            tap(dialog().findViewById(R.id.sp_btn2));
            await("paid", a::isFinishing);
        } finally {
            PayTask.setTestResultStatus(null);
        }
        JsonObject order = lastPayOrder();
        assertEquals("2 200.0 false", live(order, "Type") + " " + live(order, "Money") + " " + live(order, "IsPay"));
        // The app's own success result leaves the balance at 5. The notify then credits 220
        // against the 200 paid, giving 225.
        assertEquals(5, balance(), 0.001);
        notifyPaid(live(order, "No"));
        assertEquals(225, balance(), 0.001);
        PayStateActivity s = follow(a, PayStateActivity.class);
        assertEquals("您已成功充值￥200", text(s, R.id.pay_state_mes));
    }
}
