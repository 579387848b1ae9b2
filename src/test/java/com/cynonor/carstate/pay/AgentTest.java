/*
 * Runs the agent application as a user reaches it from the mine tab. The user picks a shop in a
 * scroll picker, applies, and sees one failed and one successful request. The backend is then
 * edited so the application counts as approved, and the fee is paid from the balance with a pay
 * password. Login, backend calls, dialogs and balance come from PayTestBase, and the final agent
 * level and status are read back from the backend.
 */
package com.cynonor.carstate.pay;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cynonor.carstate.R;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Mine.AgentActivity;
import com.cynonor.carstate.ui.Mine.AgentPayActivity;
import com.cynonor.carstate.widget.PickerScrollView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Applying to be an agent at a picked shop, then paying the fee (opened as the mine tab opens it). */
public class AgentTest extends PayTestBase {

    /** The intent the mine tab builds from Account/Get and Proxy/Get. */
    private Intent agentIntent() throws Exception {
        // Both extras are the raw JSON text of the backend replies for the logged-in user, fetched
        // again on each call so the activity sees the current proxy state.
        return new Intent().putExtra("userdata", call("/Account/Get", "", User.getToken()).toString())
                .putExtra("statedata", call("/Proxy/Get", "", User.getToken()).toString());
    }

    private static void drag(PickerScrollView v, float dy) {
        long t = SystemClock.uptimeMillis();
        // Down at (100, 300), a move by dy at +50 ms and an up at +100 ms; a negative dy drags
        // upward, toward later items.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    @Test
    public void applyAtPickedShopThenPayFeeFromBalance() throws Exception {
        // The account starts with a balance of 150, which the fee payment checks below rely on.
        login("13700000721", 150);
        AgentActivity a = open(AgentActivity.class, agentIntent());
        await("state", () -> text(a, R.id.arj_QrCode_num).equals("点击【申请代理】以后\n您将成为B级代理员"));
        click(a, R.id.aa_btn_ok);
        // Applying before a shop is chosen is refused with a toast.
        assertEquals("请选择代理门店/监测站", ShadowToast.getTextOfLatestToast());
        click(a, R.id.aa_lin);
        await("shop picker", () -> dialog() != null && dialog().findViewById(R.id.item_show_picker_psv) != null);
        PickerScrollView picker = dialog().findViewById(R.id.item_show_picker_psv);
        drag(picker, -18 * picker.getResources().getDisplayMetrics().scaledDensity * 2.2f);
        tap(dialog().findViewById(R.id.item_show_picker_btn2));
        // The drag moves the picker off its first entry, and confirming writes the selected shop's
        // name into the form.
        assertEquals("湖里车务服务中心", text(a, R.id.aa_name));

        String api = System.getProperty("carstate.api");
        // The API address is pointed at a port with nothing listening, so the application fails
        // with the timeout toast; finally restores the address even if the wait fails.
        System.setProperty("carstate.api", "http://127.0.0.1:1");
        try {
            click(a, R.id.aa_btn_ok);
            awaitToast("请求超时");
        } finally {
            System.setProperty("carstate.api", api);
        }
        click(a, R.id.aa_btn_ok);
        await("under review", () -> text(a, R.id.arj_QrCode_num).equals("您的代理申请\n正在审批中"));
        JsonObject proxy = call("/Proxy/Get", "", User.getToken()).getAsJsonObject().getAsJsonObject("proxy");
        // The pending application records the picked shop's tenant id.
        assertEquals(42, proxy.get("TenantId").getAsInt());

        // Setting Status 3 under the backend lock is what the activity treats as approved, so
        // reopening it finishes and starts the pay screen.
        synchronized (backend) {
            for (JsonElement e : backend.db.getAsJsonArray("proxies")) {
                if (e.getAsJsonObject().get("Id").equals(proxy.get("Id"))) {
                    e.getAsJsonObject().addProperty("Status", 3);
                }
            }
        }
        AgentActivity approved = open(AgentActivity.class, agentIntent());
        await("approved", approved::isFinishing);
        AgentPayActivity p = follow(approved, AgentPayActivity.class);
        assertEquals("￥99.0", text(p, R.id.arj_user_money));
        click(p, R.id.rb_paybalance);
        click(p, R.id.pay_btn);
        await("pay password", () -> dialog() != null && dialog().findViewById(R.id.sca_edit_pwd) != null);
        type(dialog().findViewById(R.id.sca_edit_pwd), "111111");
        tap(dialog().findViewById(R.id.sca_btn_ok));
        // A wrong pay password toasts and leaves the balance at 150.
        awaitToast("支付密码错误");
        assertEquals(150, balance(), 0.001);

        click(p, R.id.pay_btn);
        // The second dialog must come up with an empty password field before the correct password
        // is typed.
        await("pay password", () -> dialog().findViewById(R.id.sca_edit_pwd) != null && text(dialog(), R.id.sca_edit_pwd).isEmpty());
        type(dialog().findViewById(R.id.sca_edit_pwd), PAY_PASSWORD);
        tap(dialog().findViewById(R.id.sca_btn_ok));
        await("paid", () -> dialog().findViewById(R.id.item_cunrrency_Messages) != null);
        assertEquals("余额支付成功，您已成为B级代理", text(dialog(), R.id.item_cunrrency_Messages));
        // Paying the fee of 99 from the balance leaves 150 - 99 = 51.
        assertEquals(51, balance(), 0.001);
        JsonObject state = call("/Proxy/Get", "", User.getToken()).getAsJsonObject();
        // After payment the proxy state reads level 2, status 4.
        assertEquals("2 4", state.get("level") + " " + state.get("status"));
    }
}
