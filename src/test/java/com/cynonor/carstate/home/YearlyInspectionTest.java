/*
 * Books a yearly inspection. The form opens through homeShowIntent.showCarYearlyInspection with
 * the owner's name and address filled but no station. A station is then chosen on
 * YearlyCarActivity, a pickup option is picked, and the order is submitted. The location comes
 * from the carstate.location system property, which is set before the form opens and cleared after
 * each test.
 */
package com.cynonor.carstate.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.ui.Home.NianjIANActivity;
import com.cynonor.carstate.ui.Home.homeShowIntent;
import com.cynonor.carstate.ui.Home.yearly.YearlyCarActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The yearly inspection: an inspection station picked by distance (YearlyCarActivity), then the booking. */
public class YearlyInspectionTest extends HomeTestBase {

    @After
    public void noLocation() {
        System.clearProperty("carstate.location");
    }

    @Test
    public void bookYearlyInspectionAtStation() {
        // Set before the form starts so the station list is built from this location; with it,
        // exactly one station is expected.
        System.setProperty("carstate.location", "福建省,厦门市,集美区,350211,194,24.57,118.10");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        homeShowIntent.showCarYearlyInspection(host);
        NianjIANActivity a = start(NianjIANActivity.class, next(host, NianjIANActivity.class));
        await("form loaded", () -> text(a, R.id.mhome_base_name).equals("张三") && text(a, R.id.mhome_base_address).length() > 0);
        // Unlike the catalogue forms opened by open(), this form starts with no station.
        assertEquals("", text(a, R.id.mhome_base_mdian));
        click(a, R.id.acc_jieche);
        // Choosing the pickup option is refused until a station is set.
        assertEquals("请选择检测站", ShadowToast.getTextOfLatestToast());
        type(a, R.id.as_car_name1, "张三");
        type(a, R.id.as_car_num2, "闽D12345");
        // Hot brand at row 0, then its series at row 2.
        brand(a, 0, 2);

        click(a, R.id.mhome_base_mdian);
        Intent it = next(a, YearlyCarActivity.class);
        YearlyCarActivity y = start(YearlyCarActivity.class, it);
        assertEquals("选择检测站", text(y, R.id.txt_title));
        ListView lv = y.findViewById(R.id.ayc_listview);
        await("stations", () -> lv.getAdapter().getCount() > 0);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("集美机动车检测站", ((ShopBean) lv.getAdapter().getItem(0)).getName());
        tapRow(lv, 0);
        // Tapping a station finishes YearlyCarActivity on its own; only then can back() take its
        // result.
        await("station checked", y::isFinishing);
        back(a, it, y);
        assertEquals("集美机动车检测站", text(a, R.id.mhome_base_mdian));

        // Row 2 of the pickup picker; submit() gets no notice, so no confirmation dialog is
        // expected.
        pick(a, R.id.acc_jieche, 2);
        JsonObject o = submit(a, null);
        assertEquals("车辆年检", o.get("ServiceContent").getAsString());
        assertEquals("43", o.get("TenantId").getAsString());
        assertEquals("104", BookingTest.last().get("CatalogId").getAsString());
    }
}
