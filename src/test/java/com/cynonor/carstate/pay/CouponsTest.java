/*
 * Checks the mine-tab coupon screen. It seeds five coupons for a fresh account, waits for the tab
 * titles to show only unused, unexpired ones per type, checks the rows of each tab, and then
 * confirms that the counts survive recreating the activity.
 */
package com.cynonor.carstate.pay;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Mine.discount.MydiiscountActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My coupons by tab: vouchers and red packets still usable (opened from the mine tab). */
public class CouponsTest extends PayTestBase {

    /**
     * Type 1 counts under the voucher tab and type 2 under the red-packet tab. Of the type-1
     * coupons seeded below, the used 30 is dropped, giving "(2)"; of the type-2 ones, the one
     * whose end time has passed is dropped, giving "(1)".
     */
    private void coupon(String business, String amount, int type, boolean used, String end) {
        add("coupons", "BusinessType", business, "Amount", amount, "Type", type, "ValidStartTime", "2024-01-01 00:00:00",
                "ValidEndTime", end, "IsUse", used, "UseNo", "");
    }

    /**
     * Child 0 of the tab layout holds the tab title views, and child i of it is the i-th tab's
     * title.
     */
    private static String tab(MydiiscountActivity a, int i) {
        return ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tl_5)).getChildAt(0)).getChildAt(i)).getText().toString();
    }

    @Test
    public void couponsByTab() {
        login("13700000731", 0);
        coupon("车辆年检", "50", 1, false, "2099-12-31 23:59:59");
        coupon("过户", "20", 1, false, "2099-06-30 23:59:59");
        coupon("过户", "30", 1, true, "2099-12-31 23:59:59");
        coupon("车辆年检", "10", 2, false, "2099-12-31 23:59:59");
        coupon("车辆年检", "15", 2, false, "2023-12-31 23:59:59");
        MydiiscountActivity a = open(MydiiscountActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.business_vp);
        await("tab counts", () -> tab(a, 0).equals("代金券(2)") && tab(a, 1).equals("红包(1)"));
        RecyclerView vouchers = ((MydiiscountActivity.FragAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.iml_recyclerview);
        assertEquals(2, vouchers.getAdapter().getItemCount());
        // Row 0 of the voucher list is the usage header, so the first coupon row is at position 1.
        assertEquals("代金券使用说明：代金券可在支付业务进行抵扣使用", text(row(vouchers, 0), R.id.iml_title));
        assertEquals("过户-代金券 ￥20 ·仅限过户订单可用", text(row(vouchers, 1), R.id.imr_name) + " "
                + text(row(vouchers, 1), R.id.imr_money) + " " + text(row(vouchers, 1), R.id.imr_mes));
        RecyclerView packets = ((MydiiscountActivity.FragAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.iml_recyclerview);
        assertEquals("车辆年检-红包 有效期至：2099-12-31 23:59:59", text(row(packets, 0), R.id.imr_name) + " " + text(row(packets, 0), R.id.imr_time));
        // The newest controller recreates its activity, and get() then returns the new instance,
        // whose tabs must reload the same counts.
        screens.get(screens.size() - 1).recreate();
        MydiiscountActivity b = (MydiiscountActivity) screens.get(screens.size() - 1).get();
        await("tab counts after recreation", () -> tab(b, 0).equals("代金券(2)") && tab(b, 1).equals("红包(1)"));
    }
}
