/*
 * Drives the pickers that booking forms open for a result. Each picker is started directly with
 * the extras a caller would pass. The tests check what the picker shows from the test backend and
 * which extras it finishes with. Every test starts logged in, uses await to wait for data loaded
 * in the background, then acts through clicks, item clicks or raw touch events. The outcome is
 * read from the Robolectric shadow of the finished activity, and any location set through a system
 * property is cleared after each test.
 */
package com.cynonor.carstate.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Address.MyLetterView;
import com.cynonor.carstate.ui.Address.getAddressActivity;
import com.cynonor.carstate.ui.Home.AddPickUpPlaceActivity;
import com.cynonor.carstate.ui.Home.GetTemantActivity;
import com.cynonor.carstate.ui.Home.PickUpPlaceActivity;
import com.cynonor.carstate.ui.Home.aroutine.AutographActivity;
import com.cynonor.carstate.ui.Home.yearly.GetDailiActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.cynonor.carstate.orders.OrderTest.text;
import static com.cynonor.carstate.orders.VisaTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers the booking forms use: city, store, agents, pickup address, signature. */
public class PickerTest extends AppTestBase {

    @Before
    public void logIn() {
        // Every picker below requests data with this token, so it must be set before the activity
        // under test starts.
        User.setToken(backend.token("13800000000"));
    }

    @After
    public void noLocation() {
        // pickStore sets this property to fake a located device, and the store picker checks for a
        // location before it loads, so leaving the property set would change what later tests see.
        System.clearProperty("carstate.location");
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same instant and meta state is 0; the event goes
        // straight to the view's dispatchTouchEvent, so no window or hit testing is involved.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void pickCity() {
        // The extras carry the current city name, which the picker shows in its header row, plus
        // two flags passed as the form passes them.
        Intent it = new Intent().putExtra("city", "厦门市").putExtra("iscity", true).putExtra("isok", true);
        getAddressActivity a = start(getAddressActivity.class, it);
        RecyclerView rv = a.findViewById(R.id.city_listview);
        int cities = backend.db.getAsJsonArray("areas").size();
        // The adapter holds two header rows, the current city at 0 and the popular grid at 1,
        // followed by one row per area in the backend, so 10 areas give 12 items.
        await("cities", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 + cities);
        assertEquals("厦门市", text(row(rv, 0), R.id.city_address_mes));
        View first = row(rv, 2);
        assertEquals("B", text(first, R.id.item_city_Title));
        assertEquals("北京市", text(first, R.id.item_city_Message));
        // A row shows its letter title only when its letter differs from the row above: row 3
        // starts a new letter, and row 4 shares row 3's letter, so its title is gone.
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.item_city_Title).getVisibility());
        assertEquals(View.GONE, row(rv, 4).findViewById(R.id.item_city_Title).getVisibility());

        // the letter index: "A" has no city, "F" scrolls to 福州市
        MyLetterView letters = a.findViewById(R.id.city_my_letterview);
        assertTrue(rv.getWidth() > letters.getWidth());
        // Letters share the view's height evenly, so y = cell * k + 0.5 * cell lands in the middle
        // of letter index k.
        float cell = letters.getHeight() / (float) MyLetterView.letter.length;
        // 1.5 cells is the middle of the second letter; as the comment above says, that letter has
        // no city, so the list must not move.
        touch(letters, MotionEvent.ACTION_DOWN, 5, cell * 1.5f);
        // Idling the main looper 100 ms lets the scroll posted by the letter view run before the
        // first visible position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        assertEquals(0, lm.findFirstVisibleItemPosition());
        // Moving to 6.5 cells selects letter index 6, and the gesture ends with UP at the same
        // point; the first visible row must then be the first city under that letter, with its
        // title shown.
        touch(letters, MotionEvent.ACTION_MOVE, 5, cell * 6.5f);
        touch(letters, MotionEvent.ACTION_UP, 5, cell * 6.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("福州市", text(row(rv, lm.findFirstVisibleItemPosition()), R.id.item_city_Message));
        assertEquals("F", text(row(rv, lm.findFirstVisibleItemPosition()), R.id.item_city_Title));

        // Row 1 is the popular-cities header; its grid children are plain TextViews, and the loop
        // keeps the last one whose text matches.
        ViewGroup hot = row(rv, 1).findViewById(R.id.city_popular_gv);
        assertTrue(hot.getChildCount() >= 2);
        View fuzhou = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            if ("福州市".contentEquals(((TextView) hot.getChildAt(i)).getText())) fuzhou = hot.getChildAt(i);
        }
        // performClick returns true only when a click listener is attached, so this also checks
        // that the grid cell is clickable.
        assertTrue(fuzhou.performClick());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The chosen city comes back as a JSON string of ChildsBean under "city"; parsing it back
        // checks the area code the form will use.
        String json = shadowOf(a).getResultIntent().getExtras().getString("city");
        NetCityBean.CommonBean.ChildsBean city = new com.google.gson.Gson().fromJson(json, NetCityBean.CommonBean.ChildsBean.class);
        assertEquals("350100", city.getCode());
    }

    private static NetCityBean.CommonBean.ChildsBean city(String code, String name) {
        NetCityBean.CommonBean.ChildsBean c = new NetCityBean.CommonBean.ChildsBean();
        c.setCode(code);
        c.setText(name);
        return c;
    }

    /**
     * isJian switches between stores and inspection stations, and Key is passed through as the
     * caller sets it (3 for a store, -1 for a station).
     */
    private static Intent store(boolean isJian, int key) {
        return new Intent().putExtra("isJian", isJian).putExtra("Key", key);
    }

    @Test
    public void pickStore() {
        User.setCity(city("350200", "厦门市"));
        GetTemantActivity off = start(GetTemantActivity.class, store(false, 3));
        // With no location property set, the picker shows a dialog instead of a list and toasts
        // where to grant location permission; confirming the dialog closes the picker.
        await("location prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请前往设置-应用管理，给予本程序定位权限。", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.iso_ok_btn).performClick();
        assertTrue(off.isFinishing());

        // Comma-separated location fields the app reads in place of a real fix; the city and area
        // code match the city set on User above.
        System.setProperty("carstate.location", "福建省,厦门市,思明区,350203,194,24.45,118.08");
        GetTemantActivity a = start(GetTemantActivity.class, store(false, 3));
        assertEquals("选择办理门店", text(a.getWindow().getDecorView(), R.id.txt_title));
        ListView lv = a.findViewById(R.id.ayc_listview);
        await("stores", () -> lv.getAdapter().getCount() == 2);
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("湖里车务服务中心", text(second, R.id.iyl_title));
        // The result carries the store's id, its tenant id (tid) and its name (tname), taken from
        // the clicked position.
        lv.performItemClick(second, 1, 1);
        assertTrue(a.isFinishing());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("102", r.getStringExtra("id"));
        assertEquals("42", r.getStringExtra("tid"));
        assertEquals("湖里车务服务中心", r.getStringExtra("tname"));

        // a station for the yearly inspection: a store has no such business set up
        GetTemantActivity j = start(GetTemantActivity.class, store(true, -1));
        // Only the title differs from the store picker; the list holds three stations.
        assertEquals("选择检测站", text(j.getWindow().getDecorView(), R.id.txt_title));
        ListView stations = j.findViewById(R.id.ayc_listview);
        await("stations", () -> stations.getAdapter().getCount() == 3);
        // The view argument is null because the picker's listener only uses the position; station
        // 0 has no yearly-inspection business, so it only toasts and stays open.
        stations.performItemClick(null, 0, 0);
        awaitToast("当前检测站没有设置年检业务");
        assertFalse(j.isFinishing());
        stations.performItemClick(null, 2, 2);
        // Polled rather than asserted at once, since the picker finishes some time after the item
        // click.
        await("station picked", j::isFinishing);
        assertEquals("104", shadowOf(j).getResultIntent().getStringExtra("id"));
        assertEquals("43", shadowOf(j).getResultIntent().getStringExtra("tid"));
    }

    @Test
    public void pickAgents() {
        // "mes" is a JSON array of agents already chosen, which the picker marks as selected;
        // "tid" names the store whose agents are listed.
        Intent it = new Intent().putExtra("mes", "[{\"Id\":\"2\",\"Name\":\"王五\"}]").putExtra("tid", "41");
        GetDailiActivity a = start(GetDailiActivity.class, it);
        ListView lv = a.findViewById(R.id.ayc_listview);
        await("agents", () -> lv.getAdapter().getCount() == 2);
        assertEquals("李四", text(lv.getAdapter().getView(0, null, lv), R.id.idaili_name));
        // Row 1 is the agent passed in "mes", so this click clears the only selection and
        // confirming with nothing chosen is refused by a toast.
        lv.performItemClick(null, 1, 1);
        click(a, R.id.agd_ok_btn);
        assertEquals("请选择代理员", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Selecting both rows; the returned array lists them in list order, row 0's Id first, then
        // the agent from "mes".
        lv.performItemClick(null, 0, 0);
        lv.performItemClick(null, 1, 1);
        click(a, R.id.agd_ok_btn);
        assertTrue(a.isFinishing());
        JsonArray chosen = JsonParser.parseString(shadowOf(a).getResultIntent().getStringExtra("mes")).getAsJsonArray();
        assertEquals(2, chosen.size());
        assertEquals("1", chosen.get(0).getAsJsonObject().get("Id").getAsString());
        assertEquals("王五", chosen.get(1).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void pickUpAddress() {
        PickUpPlaceActivity a = start(PickUpPlaceActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.apup_rv);
        // At least two addresses must be loaded so the assertions below can tell the default row
        // from the new one.
        await("addresses", () -> rv.getAdapter().getItemCount() >= 2);
        int n = rv.getAdapter().getItemCount();
        click(a, R.id.text_right);
        // The add form is started for a result; its intent is captured and started by hand, since
        // Robolectric does not launch it.
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        AddPickUpPlaceActivity form = start(AddPickUpPlaceActivity.class, add);
        type(form, R.id.aapp_name, "王芳");
        // Ten digits: the form only accepts an 11-digit phone, so it toasts and stays open.
        type(form, R.id.aapp_phone, "1390000000");
        type(form, R.id.aapp_region, "福建省厦门市集美区");
        type(form, R.id.aapp_address, "杏林路66号");
        click(form, R.id.aapp_ok);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        type(form, R.id.aapp_phone, "13900000001");
        click(form, R.id.aapp_ok);
        awaitToast("添加成功");
        assertTrue(form.isFinishing());

        // The list reloads only when it receives RESULT_OK for the add request, so the item count
        // grows by exactly one.
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        await("address listed", () -> rv.getAdapter().getItemCount() == n + 1);
        // the default first, then the newest
        assertEquals("福建省厦门市思明区湖滨南路100号", text(row(rv, 0), R.id.item_pickup_address));
        // The new address sits in row 1, just after the default one, and its shown address joins
        // region and street without a separator.
        View added = row(rv, 1);
        assertEquals("王芳", text(added, R.id.item_pickup_name));
        assertEquals("13900000001", text(added, R.id.item_pickup_phone));
        assertEquals("福建省厦门市集美区杏林路66号", text(added, R.id.item_pickup_address));
        // Tapping the row's container finishes the picker with the full address string under
        // "json".
        assertTrue(added.findViewById(R.id.item_pickup_lin).performClick());
        assertTrue(a.isFinishing());
        assertEquals("福建省厦门市集美区杏林路66号", shadowOf(a).getResultIntent().getStringExtra("json"));
    }

    @Test
    public void drawAndSaveSignature() {
        AtomicBoolean stale = new AtomicBoolean();
        // A listener left on the shared ShowOne instance before the activity starts; the prompt
        // the activity shows must not call it.
        ShowOne.getInstance().setOnClick(() -> stale.set(true));
        AutographActivity a = start(AutographActivity.class, new Intent());
        View pad = ((ViewGroup) a.findViewById(R.id.aa_linpathview)).getChildAt(0);
        // Saving an empty pad shows a prompt instead of finishing.
        click(a, R.id.aa_ok);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请签字后再保存签字", text(prompt.getWindow().getDecorView(), R.id.iso_mes_tv));
        prompt.findViewById(R.id.iso_ok_btn).performClick();
        // Confirming the prompt only closes it: the old listener stays silent and the activity
        // keeps running.
        assertFalse(stale.get());
        assertFalse(a.isFinishing());

        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 40);
        touch(pad, MotionEvent.ACTION_UP, 150, 20);
        // The close button clears the stroke just drawn, so the following save is refused again
        // with the prompt.
        click(a, R.id.aa_colose);
        click(a, R.id.aa_ok);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iso_ok_btn).performClick();

        // A fresh stroke with two moves; saving now finishes with RESULT_OK.
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 40);
        touch(pad, MotionEvent.ACTION_MOVE, 120, 60);
        touch(pad, MotionEvent.ACTION_UP, 150, 20);
        click(a, R.id.aa_ok);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // "uri" holds a file path, and a non-zero length shows the signature image was written to
        // disk.
        File saved = new File(shadowOf(a).getResultIntent().getStringExtra("uri"));
        assertTrue(saved.length() > 0);
    }
}
