/*
 * Tests the order screens against the backend, logged in as one customer before each test. Screens
 * that take an order row get the JSON text of the stored services entry that order() finds by Id,
 * in the form the orders tab passes on; the others get only an id. Each test checks what the
 * screen shows from that row and from its own requests, and also the server's side. Refused or
 * unknown orders answer with toasts. A rating is read back through the app's own http code. A
 * found QR order opens the web screen with the order's page.
 */
package com.cynonor.carstate.orders;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Business.BusinessMessages;
import com.cynonor.carstate.ui.Consumption.DocumentaryActivity;
import com.cynonor.carstate.ui.Consumption.EvaluateActivity;
import com.cynonor.carstate.ui.CustomWebViewActivity;
import com.cynonor.carstate.ui.Other.GetQcodeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: progress, rating the staff, details and sharing, the QR order link. */
public class OrderTest extends AppTestBase {

    @Before
    public void logIn() {
        // Every test acts as this customer; order 5 belongs to another customer, so the server
        // refuses it.
        User.setToken(backend.token("13800000000"));
    }

    /** The stored order row, as the orders tab passes it on (Service/Gets rows). */
    static String order(String id) {
        // The services array is read under the backend's lock. No match ends in an AssertionError
        // that names the id.
        synchronized (backend) {
            for (JsonElement e : backend.db.getAsJsonArray("services")) {
                if (id.equals(e.getAsJsonObject().get("Id").getAsString())) return e.toString();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Takes any root view, so adapter rows and decor views work the same way.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View v, float x) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same instant and point: x is given, and y is halfway down the
        // view.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
    }

    @Test
    public void followOrderProgress() {
        // The progress screen gets both the row and the id.
        DocumentaryActivity a = start(DocumentaryActivity.class, new Intent().putExtra("data", order("1")).putExtra("id", "1"));
        assertEquals("车牌：闽D12345", text(a.getWindow().getDecorView(), R.id.ad_carnum));
        assertEquals("￥350", text(a.getWindow().getDecorView(), R.id.ad_money));
        ListView list = a.findViewById(R.id.progressList);
        await("progress rows", () -> list.getAdapter().getCount() == 3);
        // A null convertView makes the adapter build a fresh row for each position checked.
        View first = list.getAdapter().getView(0, null, list), last = list.getAdapter().getView(2, null, list);
        assertEquals("车辆已到检测站，正在验车", text(first, R.id.tv_progresscontent));
        assertEquals("03-02", text(first, R.id.tv_progresstime));
        assertEquals("09:40", text(first, R.id.tv_progresstime2));
        assertEquals("前台已受理，资料已提交", text(last, R.id.tv_progresscontent));
        // Only the last row hides its bottom line; the middle row shows its own.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.line_bottom).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.line_bottom).getVisibility());
        await("call bar", () -> a.findViewById(R.id.ad_lin_bom).getVisibility() == View.VISIBLE);

        // another customer's order is refused by the server
        DocumentaryActivity b = start(DocumentaryActivity.class, new Intent().putExtra("data", order("5")).putExtra("id", "5"));
        awaitToast("订单不存在");
        // The refused order's list stays empty.
        assertEquals(0, ((ListView) b.findViewById(R.id.progressList)).getAdapter().getCount());
    }

    @Test
    public void rateFinishedOrder() {
        EvaluateActivity a = start(EvaluateActivity.class, new Intent().putExtra("data", order("2")));
        await("staff", () -> "王五".equals(text(a.getWindow().getDecorView(), R.id.ae_name)));
        assertEquals("手机号码：137****0002", text(a.getWindow().getDecorView(), R.id.ae_phone));
        click(a, R.id.ae_btn_ok);
        // Submitting with no rating toasts and leaves the screen open.
        awaitToast("请为服务评分");
        assertFalse(a.isFinishing());

        View rb1 = a.findViewById(R.id.ae_rb1), rb2 = a.findViewById(R.id.ae_rb2), rb3 = a.findViewById(R.id.ae_rb3);
        // Each tap's x decides a score: near the right edge gives Attitude 5, 0.7 of the width
        // gives Efficiency 4, and half the width gives Quality 3, as the stored evaluation shows.
        tap(rb1, rb1.getWidth() - 1);
        tap(rb2, rb2.getWidth() * 0.7f);
        tap(rb3, rb3.getWidth() * 0.5f);
        // The content is stored without the surrounding spaces.
        type(a, R.id.ae_edit, "  李师傅很耐心  ");
        click(a, R.id.ae_btn_ok);
        awaitToast("评价成功");
        assertTrue(a.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());

        JsonObject mine = null;
        // The loop keeps the last evaluation for service 2.
        for (JsonElement e : evaluations()) {
            if ("2".equals(e.getAsJsonObject().get("ServiceId").getAsString())) mine = e.getAsJsonObject();
        }
        assertNotNull(mine);
        assertEquals(5, mine.get("Attitude").getAsInt());
        assertEquals(4, mine.get("Efficiency").getAsInt());
        assertEquals(3, mine.get("Quality").getAsInt());
        assertEquals("李师傅很耐心", mine.get("Content").getAsString());
        // The evaluation carries the order's No from the services row.
        assertEquals("S202402150002", mine.get("No").getAsString());
        assertTrue(evaluations().size() >= 2);
    }

    /** Evaluate/Gets through the app's own http code. */
    static JsonArray evaluations() {
        // The reference is written by whichever callback answers and is polled by await. Failures
        // store a "fail" or "error" text, so the wait still ends, but parsing then fails because
        // that text is not a JSON array.
        AtomicReference<String> data = new AtomicReference<>();
        HashMap<String, String> p = new HashMap<>();
        p.put("pageNo", "1");
        p.put("pageSize", "20");
        // The first page of up to 20 evaluations, requested with the logged-in token.
        MyHttpUtils.doPostToken("http://api.service.example/Evaluate/Gets", p, new DataBack(RuntimeEnvironment.getApplication()) {
            public void onSuccess(DataBase response) { data.set(response.getData()); }
            public void onFile(DataBase response) { data.set("fail " + response.getErrormsg()); }
            public void onErrors(Call call, Exception e, int id) { data.set("error " + e); }
        });
        await("evaluations", () -> data.get() != null);
        return JsonParser.parseString(data.get()).getAsJsonArray();
    }

    @Test
    public void orderDetailsAndShare() {
        BusinessMessages a = start(BusinessMessages.class, new Intent().putExtra("id", "3"));
        View root = a.getWindow().getDecorView();
        await("details", () -> "闽D24680".equals(text(root, R.id.abm_carnum)));
        assertEquals("张三", text(root, R.id.abm_name));
        // The phone is shown with its middle digits hidden.
        assertEquals("138****0000", text(root, R.id.abm_phone));
        assertEquals("闽D13579", text(root, R.id.abm_car_new));
        assertEquals(View.VISIBLE, a.findViewById(R.id.abm_car_new_lin).getVisibility());
        assertEquals("是", text(root, R.id.abm_isShic));
        assertEquals("￥600.00", text(root, R.id.abm_type2_money7));
        assertEquals("李四", text(root, R.id.abm_yw_name));

        click(a, R.id.img_right);
        // The share sheet opened by the right-hand title button.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.ssl_wx).performClick());
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // After the WeChat tap the toast is shown and the sheet has been dismissed.
        assertFalse(sheet.isShowing());

        // Order 1 has no new plate, so both the new-car row and the message area stay hidden.
        BusinessMessages b = start(BusinessMessages.class, new Intent().putExtra("id", "1"));
        await("details", () -> "闽D12345".equals(text(b.getWindow().getDecorView(), R.id.abm_carnum)));
        assertEquals(View.GONE, b.findViewById(R.id.abm_car_new_lin).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.abm_mess).getVisibility());
    }

    @Test
    public void qrOrderLink() {
        GetQcodeActivity bad = start(GetQcodeActivity.class, new Intent().putExtra("id", "999"));
        awaitToast("未找到该订单");
        // An unknown id toasts and leaves the QR screen open.
        assertFalse(bad.isFinishing());

        GetQcodeActivity a = start(GetQcodeActivity.class, new Intent().putExtra("id", "2"));
        // A found order finishes the QR screen, which first starts the web screen.
        await("web page", a::isFinishing);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address is built from the backend's url and the order id.
        assertEquals(backend.url() + "/h5/service.html?id=2", web.getStringExtra("url"));
    }
}
