/*
 * Seeds payment and recharge rows for a new customer. It then opens the payment list from an
 * intent, and the recharge list through the recharge screen's right text button. Both lists group
 * rows into months, newest first, and each month shows its total and its records.
 */
package com.cynonor.carstate.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Consumption.ConsumptionActivity;
import com.cynonor.carstate.ui.Mine.PayRechargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Payment records (from the mine tab) and recharge records (from the recharge screen), by month. */
public class RecordsTest extends PayTestBase {

    /**
     * Builds month row i through the adapter with no view to reuse, as the list itself would.
     */
    private static View month(ConsumptionActivity a, int i) {
        ListView months = a.findViewById(R.id.list_consumption);
        return months.getAdapter().getView(i, null, months);
    }

    private static String record(View month, int i) {
        ListView list = month.findViewById(R.id.exlist_history);
        View v = list.getAdapter().getView(i, null, list);
        // Joins title and amount with a single space, matching the expected strings.
        return text(v, R.id.base_record_title) + " " + text(v, R.id.base_record_money);
    }

    @Test
    public void paymentAndRechargeRecordsByMonth() {
        login("13700000741", 0);
        add("payRecords", "Title", "过户（余额支付）", "Money", 30.0, "CreateTime", "2024-03-01 11:00:00");
        add("payRecords", "Title", "过户（微信支付）", "Money", 260.0, "CreateTime", "2024-04-02 14:30:00");
        add("payRecords", "Title", "车辆年检（支付宝支付）", "Money", 120.5, "CreateTime", "2024-04-18 16:10:00");
        add("rechargeOrders", "TenantId", 41, "Money", 100.0, "Give", 10.0, "FlowNo", "R1", "IsPay", true, "CreateTime", "2024-03-05 10:20:00");
        add("rechargeOrders", "TenantId", 42, "Money", 50.0, "Give", 0.0, "FlowNo", "R2", "IsPay", true, "CreateTime", "2024-03-20 09:45:30");
        add("rechargeOrders", "TenantId", 41, "Money", 500.0, "Give", 80.0, "FlowNo", "R3", "IsPay", false, "CreateTime", "2024-04-12 15:02:11");

        ConsumptionActivity pay = open(ConsumptionActivity.class, new Intent().putExtra("title", "支付记录").putExtra("type", 1));
        ListView months = pay.findViewById(R.id.list_consumption);
        await("payment months", () -> months.getAdapter().getCount() == 2);
        // April totals 260 + 120.50 = 380.50 and lists the later record first. Amounts are shown
        // negative, with two decimals.
        assertEquals("4月(￥380.50)", text(month(pay, 0), R.id.tv_ic_text));
        assertEquals("车辆年检（支付宝支付） -120.50", record(month(pay, 0), 0));
        assertEquals("过户（微信支付） -260.00", record(month(pay, 0), 1));
        assertEquals("3月(￥30.00)", text(month(pay, 1), R.id.tv_ic_text));

        PayRechargeActivity r = open(PayRechargeActivity.class, new Intent());
        click(r, R.id.text_right);
        ConsumptionActivity recharge = follow(r, ConsumptionActivity.class);
        ListView rmonths = recharge.findViewById(R.id.list_consumption);
        // There is only one month because the unpaid recharge (IsPay false) is left out. March
        // totals 100 + 50 = 150, and the gift of 10 is not counted. Each record names the shop for
        // its TenantId, with a gift note only where Give is nonzero.
        await("recharge months", () -> rmonths.getAdapter().getCount() == 1);
        assertEquals("3月(￥150.00)", text(month(recharge, 0), R.id.tv_ic_text));
        assertEquals("充值-湖里车务服务中心 +50.00", record(month(recharge, 0), 0));
        assertEquals("充值-思明车务服务中心（送￥10） +100.00", record(month(recharge, 0), 1));
    }
}
