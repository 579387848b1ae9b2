/*
 * Drives the home tab's booking forms end to end under Robolectric against the test backend. Each
 * test logs in, then open() reaches a form through homeShowIntent exactly as the catalogue entry
 * would, and helpers fill its pickers and sub-screens. Every sub-screen follows one pattern:
 * next() takes the Intent the form started, start() runs that screen, the test taps it, and back()
 * hands its result to the form. submit() then checks both the backend's services array and the
 * orders list fetched through the app's own HTTP client. Every read of backend.db holds backend's
 * monitor, so it cannot interleave with other code that synchronizes on the same object.
 */
package com.cynonor.carstate.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Home.GetBrandActivity;
import com.cynonor.carstate.ui.Home.GetBrandSearchActivity;
import com.cynonor.carstate.ui.Home.homeShowIntent;
import com.cynonor.carstate.ui.Home.yearly.GetDailiActivity;
import com.cynonor.carstate.widget.PickerScrollView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's forms: opened as the catalogue opens them, their pickers, and the orders they leave. */
public abstract class HomeTestBase extends AppTestBase {

    @Before
    public void logInXiamen() {
        // Runs before every test: the token comes from the backend for this phone number, and the
        // city bean carries the code and name given, so every form opens with a session and a
        // chosen city.
        User.setToken(backend.token("13800000000"));
        NetCityBean.CommonBean.ChildsBean cb = new NetCityBean.CommonBean.ChildsBean();
        cb.setCode("350200");
        cb.setText("厦门市");
        User.setCity(cb);
    }

    static void idle() {
        // Runs the main looper's pending tasks; the helpers call it after each tap so posted work
        // and delivered results are done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        // Casts without checking, so the id must name a TextView; callers read fields this way
        // only after await has let the screen's loads finish.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen a asked for, of class cls. */
    static Intent next(Activity a, Class<?> cls) {
        // Robolectric removes the intent from the shadow's queue, so each started screen can be
        // taken only once and a second call sees the next one.
        Intent it = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), it);
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return it;
    }

    /** Hands the result sub set to a (which started it with it). */
    static void back(Activity a, Intent it, Activity sub) {
        // The sub-screen must already have called finish itself; the result code and data it set
        // are then delivered to a against the Intent it.
        assertTrue(sub.isFinishing());
        shadowOf(a).receiveResult(it, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        idle();
    }

    /** The screen homeShowIntent opens for the home catalogue's entry with this key, once its loads are in. */
    static <T extends Activity> T open(String key, Class<T> cls, int nameId) {
        JsonObject group = null, entry = null;
        synchronized (backend) {
            // Every group is scanned, so a key listed twice resolves to its last occurrence; the
            // group supplies CatalogType and the entry supplies Name and Id.
            for (JsonElement g : backend.db.getAsJsonArray("catalog")) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("CatalogList")) {
                    if (key.equals(e.getAsJsonObject().get("Key").getAsString())) {
                        group = g.getAsJsonObject();
                        entry = e.getAsJsonObject();
                    }
                }
            }
        }
        // A bare, fully set-up Activity hosts the call so the form is started by the real
        // homeShowIntent code, and its true result is asserted.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(homeShowIntent.showTypeActivity(host, key, entry.get("Name").getAsString(),
                group.get("CatalogType").getAsInt(), entry.get("Id").getAsString()));
        T a = start(cls, next(host, cls));
        // Waits until the name, shop and address fields are all non-empty; every form opened this
        // way is then expected to show the same service centre.
        await("form loaded: " + key, () -> text(a, nameId).length() > 0 && text(a, R.id.mhome_base_mdian).length() > 0
                && text(a, R.id.mhome_base_address).length() > 0);
        assertEquals("思明车务服务中心", text(a, R.id.mhome_base_mdian));
        return a;
    }

    /** Taps the field and takes item i of the one-column picker it opens. */
    static void pick(Activity a, int field, int i) {
        click(a, field);
        // The dialog the tap opened is the latest one; its wheel is set to row i before button 2
        // of that same dialog is pressed.
        choose(ShadowDialog.getLatestDialog(), R.id.item_show_picker_psv, i);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.item_show_picker_btn2).performClick());
        idle();
    }

    /** Scrolls the picker wheel with this id in dialog d to row i. */
    static void choose(Dialog d, int wheel, int i) {
        PickerScrollView p = d.findViewById(wheel);
        // setSelected moves the wheel, and the bare ACTION_UP goes straight to onTouchEvent, the
        // path a finger lift takes, so whatever the wheel does on release runs too.
        p.setSelected(i);
        p.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void tapRow(AdapterView<?> list, int row) {
        // The row view comes from the adapter rather than the list, so the click works even before
        // the list is laid out; position and id are both row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    /** Brand and series through GetBrandActivity: the hot brand at row brand, then its series at row series. */
    static void brand(Activity form, int brand, int series) {
        click(form, R.id.as_car_type3);
        Intent it = next(form, GetBrandActivity.class);
        Activity g = start(GetBrandActivity.class, it);
        AdapterView<?> hot = g.findViewById(R.id.agb_gvs);
        // Exactly three hot brands are expected, and the grid must be visible on screen, not
        // merely attached, before a row is tapped.
        await("brands", () -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3);
        assertTrue("brands on screen", hot.getGlobalVisibleRect(new Rect()));
        tapRow(hot, brand);
        ListView lv = g.findViewById(R.id.sg_lv);
        // Tapping a brand fills the series list on the same screen; the wait ends once that list
        // has an adapter.
        await("series", () -> lv.getAdapter() != null);
        tapRow(lv, series);
        back(form, it, g);
    }

    /** Brand and series through GetBrandActivity's search (GetBrandSearchActivity): the brand found at row, then its series. */
    static void brandSearch(Activity form, String word, int row, int series) {
        click(form, R.id.as_car_type3);
        Intent it = next(form, GetBrandActivity.class);
        Activity g = start(GetBrandActivity.class, it);
        click(g, R.id.as_edit);
        Intent it2 = next(g, GetBrandSearchActivity.class);
        Activity s = start(GetBrandSearchActivity.class, it2);
        type(s, R.id.as_edit, word);
        ListView found = s.findViewById(R.id.as_lv);
        await("brands found", () -> found.getAdapter() != null && found.getAdapter().getCount() > row);
        assertTrue("brands on screen", found.getGlobalVisibleRect(new Rect()));
        tapRow(found, row);
        ListView lv = s.findViewById(R.id.sg_lv);
        await("series", () -> lv.getAdapter() != null);
        tapRow(lv, series);
        // The search screen was started from GetBrandActivity, not from the form, so results go
        // back inside out: search to brand screen first, then brand screen to form.
        back(g, it2, s);
        back(form, it, g);
    }

    /** Agents through GetDailiActivity (opened by pickup mode 1): the rows given, then OK. */
    static void agents(Activity form, int... rows) {
        // No tap here: the form must already have started GetDailiActivity, as choosing pickup
        // mode 1 does, before this is called.
        Intent it = next(form, GetDailiActivity.class);
        Activity d = start(GetDailiActivity.class, it);
        ListView lv = d.findViewById(R.id.ayc_listview);
        await("agents", () -> lv.getAdapter().getCount() > 0);
        // Rows are tapped in the order given, and each tap is followed by idle() so its effects
        // settle before the next tap.
        for (int r : rows) tapRow(lv, r);
        click(d, R.id.agd_ok_btn);
        back(form, it, d);
    }

    /** The account's orders as the orders tab's Service/Gets lists them (accepted tab). */
    static List<JsonObject> listed() {
        List<JsonObject> out = new ArrayList<>();
        Map<String, String> p = new HashMap<>();
        // The query the orders tab's accepted list sends: type assign, first page, with room for
        // 100 orders so a test account fits on one page.
        p.put("type", "assign");
        p.put("pageNo", "1");
        p.put("pageSize", "100");
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals.
        boolean[] done = {false};
        // Every outcome sets done, so the await always ends; only success adds orders, so a failed
        // request returns an empty list and submit() then reports the order as not listed.
        MyHttpUtils.doPostToken("http://api.service.example/Service/Gets", p,
                new DataBack(RuntimeEnvironment.getApplication()) {
                    public void onSuccess(DataBase r) {
                        // getData() is turned into a string and reparsed as a JSON array of order
                        // objects.
                        for (JsonElement e : JsonParser.parseString("" + r.getData()).getAsJsonArray()) out.add(e.getAsJsonObject());
                        done[0] = true;
                    }

                    public void onFile(DataBase r) {
                        done[0] = true;
                    }

                    public void onErrors(Call c, Exception e, int id) {
                        done[0] = true;
                    }
                });
        await("orders", () -> done[0]);
        return out;
    }

    static int orderCount() {
        synchronized (backend) {
            return backend.db.getAsJsonArray("services").size();
        }
    }

    /** Submits (button 2), confirms the catalogue entry's notice when given, and returns the new order as the orders tab lists it. */
    static JsonObject submit(Activity form, String notice) {
        // Counted before the tap so the new order can be found by position: it is read at index
        // before, the first slot past the old ones.
        int before = orderCount();
        // Clears earlier toasts so an old success message cannot satisfy the wait below.
        ShadowToast.reset();
        click(form, R.id.abtb_new_show_btn2);
        if (notice != null) {
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(notice, ((TextView) d.findViewById(R.id.ist_name_tv)).getText().toString());
            // The notice must come before anything is stored: the count stays unchanged until OK
            // is pressed.
            assertEquals(before, orderCount());
            assertTrue(d.findViewById(R.id.ist_ok_btn).performClick());
            idle();
        }
        // The success toast marks the request as finished; after it, exactly one order must have
        // been added.
        await("submitted", () -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, orderCount());
        String id;
        synchronized (backend) {
            id = backend.db.getAsJsonArray("services").get(before).getAsJsonObject().get("Id").getAsString();
        }
        // Matched by Id against the orders list, so the returned object is what the orders tab
        // shows, not the stored row.
        for (JsonObject o : listed()) if (id.equals(o.get("Id").getAsString())) return o;
        throw new AssertionError("new order " + id + " not listed");
    }
}
