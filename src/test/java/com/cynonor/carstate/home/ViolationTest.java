/*
 * Checks the violation query reached from the driving licence form. Without a plate it refuses to
 * start. For a plate with violations it shows a summary and numbered items, for a clean plate a
 * no-record message, and when plate and frame number do not belong together an error. query()
 * types both fields, taps the query button and waits for the result screen's content, and shown()
 * strips whitespace so the assertions do not depend on spacing.
 */
package com.cynonor.carstate.home;

import android.view.View;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.GetWeiZhangActivity;
import com.cynonor.carstate.ui.Home.DrivinglicenseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Traffic violations of the plate typed into a form (its 违章查询 button), from the violation service. */
public class ViolationTest extends HomeTestBase {

    static GetWeiZhangActivity query(DrivinglicenseActivity form, String plate, String vin) {
        type(form, R.id.as_car_num2, plate);
        type(form, R.id.as_car_code6, vin);
        // Button 3 starts GetWeiZhangActivity; the wait ends when the results container turns
        // visible.
        click(form, R.id.abtb_new_show_btn3);
        GetWeiZhangActivity w = start(GetWeiZhangActivity.class, next(form, GetWeiZhangActivity.class));
        await("violations", () -> w.findViewById(R.id.agwz_sv_lin).getVisibility() == View.VISIBLE);
        return w;
    }

    /** The text without the spacers. */
    static String shown(GetWeiZhangActivity w, int id) {
        // Removes ASCII whitespace and every Unicode separator, so a label, a space and a value
        // compare as one run of text.
        return text(w, id).replaceAll("[\\s\\p{Z}]", "");
    }

    @Test
    public void queryViolationsOfPlate() {
        DrivinglicenseActivity a = open("7", DrivinglicenseActivity.class, R.id.mhome_base_name);
        // With the plate still empty, the tap only raises a toast and starts no screen.
        click(a, R.id.abtb_new_show_btn3);
        assertEquals("请输入号牌号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Row 0 of the car type picker is chosen before any query is made.
        pick(a, R.id.as_car_type4, 0);

        GetWeiZhangActivity w = query(a, "闽D12345", "LSVAM4187C2000001");
        String title = shown(w, R.id.agwz_title);
        assertTrue(title, title.contains("车辆类型小车") && title.contains("违章次数3次") && title.contains("总扣分6分") && title.contains("总罚款550元"));
        String mes = shown(w, R.id.agwz_mes);
        assertTrue(mes, mes.startsWith("1、记3分,罚款200元") && mes.contains("3、记3分,罚款200元违章城市：泉州"));

        w = query(a, "闽D67890", "LFMAP22C0A0000002");
        assertTrue(shown(w, R.id.agwz_title).contains("违章次数0次"));
        assertEquals("该机动车没有非现场违规处理记录！", shown(w, R.id.agwz_mes));

        // The first plate with the second car's frame number: since the pair is checked, the
        // mismatch gives the error text rather than either car's record.
        w = query(a, "闽D12345", "LFMAP22C0A0000002");
        assertEquals("车辆信息错误：车架号发动机号车牌号错误", shown(w, R.id.agwz_mes));
    }
}
