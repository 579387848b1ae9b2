/*
 * Drives each home booking form end to end under Robolectric: a form is opened by its catalogue
 * key, filled through the inherited helpers, and submitted. Each test then checks two things: the
 * JSON object that submit returns, and the row that the in-memory backend appended to its
 * "services" array. The backend's db is shared with the server side, so every read of it here
 * holds the backend lock. Within a test the order is fixed: fields first, then submit, and last()
 * is read only right after a submit because it always returns the newest row.
 */
package com.cynonor.carstate.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynonor.carstate.Dialog.ShowGetBrand;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.GetBrandBean;
import com.cynonor.carstate.ui.Home.DrivinglicenseActivity;
import com.cynonor.carstate.ui.Home.ForeigndelegateActivity;
import com.cynonor.carstate.ui.Home.GetTemantActivity;
import com.cynonor.carstate.ui.Home.LicensePlateForActivity;
import com.cynonor.carstate.ui.Home.PickUpPlaceActivity;
import com.cynonor.carstate.ui.Home.aroutine.bTransferBusinessActivity;
import com.cynonor.carstate.ui.Home.aroutine.cANewCar;
import com.cynonor.carstate.ui.Home.cturnout.TailGasDetectionActivity;
import com.cynonor.carstate.ui.Home.cturnout.aTransferActivity;
import com.cynonor.carstate.ui.Home.cturnout.bChangeOutOfTheHouse;
import com.cynonor.carstate.ui.Home.mHomeBaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Booking each business from its home catalogue entry: the form loads, takes its fields and creates the order. */
public class BookingTest extends HomeTestBase {

    @Test
    public void brandPopupHandsBackTheTappedBrand() {
        // A bare activity is built and set up only so the popup has a live window whose decor view
        // can serve as its anchor.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GetBrandBean.HotBean vw = new GetBrandBean.HotBean(), toyota = new GetBrandBean.HotBean();
        vw.setName("大众");
        toyota.setName("丰田");
        List<GetBrandBean.HotBean> picked = new ArrayList<>();
        // picked::add collects whatever the popup hands back through its callback, so the list
        // records exactly which bean a tap delivers.
        ShowGetBrand popup = new ShowGetBrand(host, Arrays.asList(vw, toyota), "品牌", host.getWindow().getDecorView(), picked::add);
        ListView lv = popup.getContentView().findViewById(R.id.sg_lv);
        // Row 1 of the adapter shows the second bean's name, so the popup keeps the order of the
        // list it was given.
        assertEquals("丰田", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.igrl_mes)).getText().toString());
        tapRow(lv, 1);
        // Tapping row 1 must hand back that same bean once and also close the popup.
        assertEquals(Arrays.asList(toyota), picked);
        assertFalse(popup.isShowing());
    }

    @Test
    public void bookTransferIn() {
        bTransferBusinessActivity a = open("3", bTransferBusinessActivity.class, R.id.abtb_name_edit1);
        type(a, R.id.as_car_name1, "陈七");
        brand(a, 0, 1);
        // The model chosen in the brand picker is written into as_car_type3, and it shows up later
        // as CarModel in the reply.
        assertEquals("速腾", text(a, R.id.as_car_type3));
        pick(a, R.id.as_car_type4, 0);
        pick(a, R.id.abtb_type_edit5, 1);
        click(a, R.id.abtb_tailgas_edit8);
        // The tail-gas field opens a single-choice dialog; choosing its second radio button is
        // what makes IsTestExhaust "true" in the stored row.
        Dialog d = ShadowDialog.getLatestDialog();
        RadioGroup rg = d.findViewById(R.id.item_show_single_rg);
        assertTrue(rg.getChildAt(1).performClick());
        assertTrue(d.findViewById(R.id.item_show_single_ok).performClick());
        pick(a, R.id.acc_jieche, 0);
        agents(a, 0, 1);
        // The agent names are joined with a comma in the view, while the stored row carries their
        // ids the same way, "1,2".
        assertEquals("李四,王五", text(a, R.id.acc_jiech_daili));
        type(a, R.id.acc_edit, "下午联系");

        // The count taken before submitting serves two checks: that a rejected submit adds
        // nothing, and, since a new order is appended, the new row's index at the later lookup.
        int before = orderCount();
        // A seven-digit number is refused with a toast, and no order is created until an
        // eleven-digit one is typed.
        type(a, R.id.abtb_phone_edit2, "1380000");
        click(a, R.id.abtb_new_show_btn2);
        assertEquals("请填写11位手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orderCount());
        type(a, R.id.abtb_phone_edit2, "13800000000");

        // The pickup place is read from the form before submit so it can be compared with the
        // stored ReceivePlace.
        String place = text(a, R.id.mhome_base_address);
        JsonObject o = submit(a, "请准备：机动车登记证书、转籍档案、车主身份证原件");
        assertTrue(a.isFinishing());
        synchronized (backend) {
            JsonObject s = backend.db.getAsJsonArray("services").get(before).getAsJsonObject();
            assertEquals("转入", s.get("ServiceContent").getAsString());
            assertEquals("41", s.get("TenantId").getAsString());
            assertEquals("小车", s.get("CarType").getAsString());
            assertEquals("true", s.get("IsTestExhaust").getAsString());
            assertEquals("自选", s.get("ChoicePlateTypeText").getAsString());
            assertEquals("1,2", s.get("AgentIds").getAsString());
            assertEquals(place, s.get("ReceivePlace").getAsString());
            assertEquals("下午联系", s.get("Remind").getAsString());
        }
        assertEquals("速腾", o.get("CarModel").getAsString());
        assertEquals("前台已受理", o.get("SpeedStatusText").getAsString());
    }

    @Test
    public void bookNewCarAndTailGas() {
        cANewCar n = open("5", cANewCar.class, R.id.acc_name);
        type(n, R.id.as_car_name1, "陈七");
        brandSearch(n, "别", 0, 1);
        assertEquals("君越", text(n, R.id.as_car_type3));
        pick(n, R.id.acc_type2, 0);
        pick(n, R.id.acc_jieche, 1);
        click(n, R.id.mhome_base_time);
        Dialog d = ShadowDialog.getLatestDialog();
        String now = ((TextView) d.findViewById(R.id.date_show_title_1)).getText().toString();
        // Each of the hour and minute wheels gets an ACTION_UP with no movement before OK. The
        // chosen time must then end with the last eight characters of the dialog title, the
        // "00:00:00"-shaped time part.
        for (int wheel : new int[]{R.id.date_show_time, R.id.date_show_minute}) {
            d.findViewById(wheel).onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertTrue(d.findViewById(R.id.date_show_ok).performClick());
        assertTrue("today's wheels open on " + now, text(n, R.id.mhome_base_time).endsWith(now.substring(now.length() - 8)));
        click(n, R.id.mhome_base_time);
        d = ShadowDialog.getLatestDialog();
        // Choosing entry 1 of the year-and-month wheel moves to the next month and resets to day 1
        // at midnight. Calendar.MONTH is zero-based, hence the +1, and adding a month to December
        // rolls YEAR forward, so the expected text uses c's year.
        choose(d, R.id.date_show_year_and_month, 1);
        assertTrue(d.findViewById(R.id.date_show_ok).performClick());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月1日 00:00:00", text(n, R.id.mhome_base_time));
        JsonObject o = submit(n, null);
        assertEquals("新车上牌", o.get("ServiceContent").getAsString());
        // %<tm reuses the same calendar argument and gives a zero-padded month, so the sent
        // ReceiveTime is "yyyy-MM-01 00:00:00" while the screen shows the unpadded form.
        assertEquals(String.format("%tY-%<tm-01 00:00:00", c), o.get("ReceiveTime").getAsString());
        assertEquals("代选", last().get("ChoicePlateTypeText").getAsString());

        // A second booking in the same test; from here last() refers to this tail-gas order.
        TailGasDetectionActivity t = open("4", TailGasDetectionActivity.class, R.id.mhome_base_name);
        type(t, R.id.mhome_base_name, "李雷");
        type(t, R.id.as_car_name1, "李雷");
        brand(t, 2, 0);
        pick(t, R.id.as_car_type4, 2);
        pick(t, R.id.acc_jieche, 2);
        o = submit(t, null);
        assertEquals("李雷", o.get("Name").getAsString());
        assertEquals("雅阁", o.get("CarModel").getAsString());
        // With the third pickup choice the reply carries an empty ReceivePlace.
        assertEquals("", o.get("ReceivePlace").getAsString());
        assertEquals("货车", last().get("CarType").getAsString());
    }

    @Test
    public void bookTransferOutAndChangeOut() {
        aTransferActivity a = open("2", aTransferActivity.class, R.id.aat_name);
        type(a, R.id.as_car_name1, "张三");
        // The plate is typed in lower case on purpose; the reply at the check below shows it
        // stored upper-cased.
        type(a, R.id.as_car_num2, "闽d12345");
        type(a, R.id.as_car_code6, "LSVAM4187C2000001");
        brand(a, 1, 0);
        pick(a, R.id.aat_num, 3);
        pick(a, R.id.aat_taxpayment, 0);
        type(a, R.id.aat_money, "68000");
        click(a, R.id.aatba_issch_true);
        type(a, R.id.aatba_Shichanghu_text, "厦门二手车交易市场");
        pick(a, R.id.acc_jieche, 2);
        JsonObject o = submit(a, null);
        assertEquals("闽D12345", o.get("License").getAsString());
        JsonObject s = last();
        assertEquals("使用原号", s.get("ChoicePlateTypeText").getAsString());
        assertEquals("1", s.get("TaxType").getAsString());
        assertEquals("68000", s.get("UsedCarPrices").getAsString());
        assertTrue(s.get("IsMarket").getAsBoolean());
        assertEquals("厦门二手车交易市场", s.get("MarketName").getAsString());
        assertEquals("LSVAM4187C2000001", s.get("FrameNo").getAsString());

        bChangeOutOfTheHouse b = open("13", bChangeOutOfTheHouse.class, R.id.acc_name);
        type(b, R.id.as_car_name1, "张三");
        type(b, R.id.as_car_num2, "闽D67890");
        brand(b, 1, 1);
        pick(b, R.id.acc_type2, 2);
        pick(b, R.id.acc_jieche, 0);
        agents(b, 0);
        // The system property supplies a fixed location to the shop picker. It is cleared in
        // finally so it cannot leak into later tests even when an assertion fails.
        System.setProperty("carstate.location", "福建省,厦门市,湖里区,350206,194,24.51,118.14");
        try {
            click(b, R.id.mhome_base_mdian);
            Intent it = next(b, GetTemantActivity.class);
            GetTemantActivity shops = start(GetTemantActivity.class, it);
            ListView lv = shops.findViewById(R.id.ayc_listview);
            // The shop list loads asynchronously, so the test waits for both shops before tapping
            // row 1.
            await("shops", () -> lv.getAdapter().getCount() == 2);
            tapRow(lv, 1);
            back(b, it, shops);
        } finally {
            System.clearProperty("carstate.location");
        }
        assertEquals("湖里车务服务中心", text(b, R.id.mhome_base_mdian));
        // Changing shop clears the agents picked for the old one, which is why the pickup choice
        // and agent are picked again right after.
        assertEquals("the old shop's agents are dropped", "", text(b, R.id.acc_jiech_daili));
        pick(b, R.id.acc_jieche, 0);
        agents(b, 0);
        click(b, R.id.mhome_base_address);
        Intent it = next(b, PickUpPlaceActivity.class);
        PickUpPlaceActivity places = start(PickUpPlaceActivity.class, it);
        RecyclerView rv = places.findViewById(R.id.apup_rv);
        // More than one child is awaited because row 1 is the one read and tapped.
        await("addresses", () -> rv.getChildCount() > 1);
        String place = ((TextView) rv.getChildAt(1).findViewById(R.id.item_pickup_address)).getText().toString();
        assertTrue(rv.getChildAt(1).findViewById(R.id.item_pickup_lin).performClick());
        back(b, it, places);
        o = submit(b, null);
        assertEquals("变更迁出", o.get("ServiceContent").getAsString());
        assertEquals("凯美瑞", o.get("CarModel").getAsString());
        // The tenant follows the shop tapped here, 42, rather than the 41 seen when no shop was
        // chosen.
        assertEquals("42", o.get("TenantId").getAsString());
        assertEquals(place, o.get("ReceivePlace").getAsString());
        assertEquals("自编", last().get("ChoicePlateTypeText").getAsString());
        assertEquals("钱七", last().get("AgentNames").getAsString());
    }

    /** The forms of mHomeBaseActivity: replacing the licence (7), delegation (9), replacing plates (24), a generic key (6). */
    @Test
    public void bookLicenceAndPlateForms() {
        // Each row gives the catalogue key, the form class expected to open, and the
        // ServiceContent its order must carry.
        Object[][] forms = {{"7", DrivinglicenseActivity.class, "补领行驶证"}, {"9", ForeigndelegateActivity.class, "外地委托"},
                {"24", LicensePlateForActivity.class, "补换号牌"}, {"6", mHomeBaseActivity.class, "抵押登记"}};
        for (Object[] f : forms) {
            // The cast is unchecked because the class comes out of an Object[] row and loses its
            // generic type.
            @SuppressWarnings("unchecked")
            mHomeBaseActivity a = open((String) f[0], (Class<mHomeBaseActivity>) f[1], R.id.mhome_base_name);
            // An intent extra btnnum of 1 must hide the third button, and any other value must
            // leave it visible.
            boolean one = a.getIntent().getIntExtra("btnnum", 0) == 1;
            assertEquals(one, a.findViewById(R.id.abtb_new_show_btn3).getVisibility() == View.GONE);
            type(a, R.id.as_car_name1, "张三");
            type(a, R.id.as_car_num2, "闽D24680");
            brand(a, 0, 0);
            // Only the plate-replacement form has the extra new-plate field; every other form must
            // store an empty NewLicense.
            if (a instanceof LicensePlateForActivity) type(a, R.id.as_car_yuhuan, "闽D13579");
            pick(a, R.id.acc_jieche, 2);
            JsonObject o = submit(a, null);
            assertEquals(f[2], o.get("ServiceContent").getAsString());
            assertEquals("闽D24680", o.get("License").getAsString());
            assertEquals(a instanceof LicensePlateForActivity ? "闽D13579" : "", last().get("NewLicense").getAsString());
        }
    }

    /**
     * Returns the newest row of "services" under the backend lock. It throws if the array is
     * empty, so it is called only after a submit.
     */
    static JsonObject last() {
        synchronized (backend) {
            JsonArray rows = backend.db.getAsJsonArray("services");
            return rows.get(rows.size() - 1).getAsJsonObject();
        }
    }
}
