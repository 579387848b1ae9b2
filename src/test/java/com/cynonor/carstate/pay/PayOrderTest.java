/*
 * Pays for finished orders the way the order list opens the pay screen: from the balance, with a
 * chosen coupon, by WeChat and by Alipay. pay() opens the screen with an order and waits until the
 * amount and the usable-coupon count have loaded. After each payment the tests read the backend
 * state of the order, the coupon, the balance and the last pay order through PayTestBase. For
 * WeChat and Alipay the order stays unpaid until the payment service reports, which the test sends
 * with notifyPaid.
 */
package com.cynonor.carstate.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.alipay.sdk.app.PayTask;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Consumption.GetForPageActivity;
import com.cynonor.carstate.ui.Consumption.PayActivity;
import com.cynonor.carstate.ui.Pay.PayOkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for a finished order (opened as the order list opens it): balance, coupon, WeChat, Alipay. */
public class PayOrderTest extends PayTestBase {

    /**
     * Returns the added coupon so a test can later read its live IsUse.
     */
    private JsonObject coupon(String business, String amount, int type) {
        return add("coupons", "BusinessType", business, "Amount", amount, "Type", type, "ValidStartTime", "2024-01-01 00:00:00",
                "ValidEndTime", "2099-12-31 23:59:59", "IsUse", false, "UseNo", "");
    }

    private PayActivity pay(JsonObject order, String coupons) {
        PayActivity a = open(PayActivity.class, new Intent().putExtra("type", 0).putExtra("data", order.toString()));
        // Waits until the cost is shown and the coupon line reads the expected usable count, since
        // both arrive from the backend.
        await("cost and coupons", () -> text(a, R.id.abm_type2_money1).length() > 0 && text(a, R.id.abm_CouponLin).equals(coupons));
        return a;
    }

    /**
     * Only used with no usable coupons; it picks Alipay and presses pay without waiting for a
     * result.
     */
    private PayActivity alipay(JsonObject order) {
        PayActivity a = pay(order, "0张可用");
        click(a, R.id.rb_payalipay);
        click(a, R.id.pay_btn);
        return a;
    }

    @Test
    public void payFromBalanceThenGetRewardCoupon() {
        login("13700000701", 200);
        // Only the two coupons for this order's business count as usable, so the line reads 2
        // usable.
        coupon("车辆年检", "50", 1);
        coupon("车辆年检", "10", 2);
        coupon("过户", "20", 1);
        JsonObject order = order("车辆年检", 30, 30);
        PayActivity a = pay(order, "2张可用");
        assertEquals("￥30.00", text(a, R.id.abm_type2_money8));
        click(a, R.id.abm_type2_money_lin);
        // Choosing the balance covers the whole 30, so the amount due drops to 0.00.
        assertEquals("￥0.00", text(a, R.id.abm_type2_money8));
        click(a, R.id.abm_CouponLin_lin);
        // With the balance chosen, the coupon line only toasts and opens no coupon list.
        assertEquals("已选择余额抵扣", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.pay_btn);
        await("paid", a::isFinishing);
        // The balance falls from 200 to 170, and the order moves to SpeedStatus 5.
        assertEquals(170, balance(), 0.001);
        assertEquals("5", live(order, "SpeedStatus"));

        PayOkActivity ok = follow(a, PayOkActivity.class);
        assertEquals("您支付订单号：" + order.get("No").getAsString(), text(ok, R.id.apo_number));
        await("reward coupon", () -> dialog() != null && dialog().findViewById(R.id.isp_money) != null);
        assertEquals("20元", text(dialog(), R.id.isp_money));
        // The back key is consumed while the reward dialog shows, and the screen stays open.
        assertTrue(ok.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(ok.isFinishing());
        // After 4 s on the main looper the success dialog appears, and its button closes the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog done = dialog();
        assertEquals("支付成功", text(done, R.id.item_cunrrency_Messages));
        tap(done.findViewById(R.id.item_cunrrency_bt1));
        assertTrue(ok.isFinishing());
    }

    @Test
    public void payWithCouponChosenFromList() {
        login("13700000702", 80);
        JsonObject c50 = coupon("车辆年检", "50", 1);
        coupon("车辆年检", "10", 2);
        JsonObject order = order("车辆年检", 30, 30);
        PayActivity a = pay(order, "2张可用");
        click(a, R.id.abm_CouponLin_lin);
        GetForPageActivity g = follow(a, GetForPageActivity.class);
        RecyclerView rv = g.findViewById(R.id.iml_recyclerview);
        assertEquals("车辆年检-代金券", text(row(rv, 0), R.id.imr_name));
        assertEquals("车辆年检-红包", text(row(rv, 1), R.id.imr_name));
        tap(row(rv, 0).findViewById(R.id.imr_lin));
        click(g, R.id.agfp_btn);
        // The coupon list's result is handed to the pay screen by hand, as Robolectric does not
        // return it.
        shadowOf(a).receiveResult(g.getIntent(), shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        assertEquals("-￥50", text(a, R.id.abm_CouponLin));
        // The 50 voucher covers the order cost of 30, so nothing remains due.
        assertEquals("￥0.00", text(a, R.id.abm_type2_money8));
        click(a, R.id.abm_type2_money_lin);
        assertEquals("已选择代金券/红包", ShadowToast.getTextOfLatestToast());

        click(a, R.id.pay_btn);
        await("paid", a::isFinishing);
        assertEquals("true", live(c50, "IsUse"));
        assertEquals("5", live(order, "SpeedStatus"));
        // The coupon is marked used and the balance stays at 80.
        assertEquals(80, balance(), 0.001);
        follow(a, PayOkActivity.class);
    }

    @Test
    public void payByWeChatOrAlipayIsRecordedUntilThePaymentServiceReports() throws Exception {
        login("13700000703", 100);
        JsonObject order = order("过户", 150, 30);
        PayActivity a = pay(order, "0张可用");
        click(a, R.id.abm_type2_money_lin);
        // The balance part is 30, so 150 - 30 = 120 is left for WeChat.
        assertEquals("￥120.00", text(a, R.id.abm_type2_money8));
        click(a, R.id.pay_btn);
        awaitToast("您还未安装微信客户端！");
        JsonObject wx = lastPayOrder();
        assertEquals("120.0 30.0 false", live(wx, "Money") + " " + live(wx, "BalanceMoney") + " " + live(wx, "IsPay"));
        // Without a WeChat client only a pay order is recorded: unpaid, with the 30 balance part,
        // and the order stays at SpeedStatus 4.
        assertEquals("4", live(order, "SpeedStatus"));
        notifyPaid(live(wx, "No"));
        assertEquals("5", live(order, "SpeedStatus"));
        // Once the service reports the pay order as paid, the order reaches 5 and the 30 balance
        // part is taken: 100 - 30 = 70.
        assertEquals(70, balance(), 0.001);
        wxPaid();
        assertTrue(a.isFinishing());
        assertEquals("订单交易金额：￥120.00", text(follow(a, PayOkActivity.class), R.id.apo_money));

        // PayTask returns this status to the app while set; finally resets it so the next payment
        // gets no result.
        PayTask.setTestResultStatus("9000");
        PayActivity b;
        try {
            b = alipay(order("过户", 60, 30));
            await("alipay paid", b::isFinishing);
        } finally {
            PayTask.setTestResultStatus(null);
        }
        // The Alipay pay order stays unpaid on the backend even though the app finished with
        // success.
        assertEquals("60.0 false", live(lastPayOrder(), "Money") + " " + live(lastPayOrder(), "IsPay"));
        follow(b, PayOkActivity.class);
        PayActivity c = alipay(order("过户", 80, 30));
        await("alipay order", () -> live(lastPayOrder(), "Money").equals("80.0"));
        // Without a status from PayTask, the pay screen must still be open after the sleep and an
        // idle of the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(c.isFinishing());
    }
}
