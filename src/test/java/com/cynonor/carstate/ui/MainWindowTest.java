/*
 * Robolectric tests of MainActivity built on the MainWindowBase helpers: each test opens the main
 * screen, drives it with clicks and key events, and waits with await for content before it
 * asserts. The helpers tab and shown read the activity's support FragmentManager to tell which tab
 * fragment exists and which one is visible. Screens a tap should open are checked through next,
 * which is given the expected activity class. They are launched with start only when their own
 * views must be read.
 */
package com.cynonor.carstate.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonor.carstate.MainWindowBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Business.BusinessMessages;
import com.cynonor.carstate.ui.Consumption.ConsumptionActivity;
import com.cynonor.carstate.ui.Mine.AboutCarstateActivity;
import com.cynonor.carstate.ui.Mine.AgentActivity;
import com.cynonor.carstate.ui.Mine.BusinessActivity;
import com.cynonor.carstate.ui.Mine.MyAlbumActivity;
import com.cynonor.carstate.ui.Mine.MyInfoActivity;
import com.cynonor.carstate.ui.Mine.OpinionActivity;
import com.cynonor.carstate.ui.Mine.PayRechargeActivity;
import com.cynonor.carstate.ui.Mine.TuijianActivity;
import com.cynonor.carstate.ui.Mine.UpdataImagesActivity;
import com.cynonor.carstate.ui.Mine.WdTuijianActivity;
import com.cynonor.carstate.ui.Mine.discount.MydiiscountActivity;
import com.cynonor.carstate.ui.Mine.visa.MyvisaActivity;
import com.cynonor.carstate.ui.Mine.visa.SearchMyVisaActivity;
import com.cynonor.carstate.ui.fragment.EvaluationFragment;
import com.cynonor.carstate.ui.fragment.HomeFragment;
import com.cynonor.carstate.ui.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** MainActivity: its five tabs, the coupon pop-up, the update check, and the services, evaluations and mine tabs. */
public class MainWindowTest extends MainWindowBase {

    /**
     * Returns the first fragment of type cls that the FragmentManager holds, hidden or not. It
     * gives null while that tab has never been opened, since nothing is created here.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /**
     * Keeps only visible fragments whose class lies under com.cynonor, so fragments added by
     * libraries never count toward the one-visible-tab checks.
     */
    private static List<Fragment> shown(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getClass().getName().startsWith("com.cynonor")) out.add(f);
        return out;
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        HomeFragment home = tab(main, HomeFragment.class);
        assertEquals(1, shown(main).size());
        int[] buttons = {R.id.main_business_btn, R.id.main_content_btn, R.id.main_evaluation_btn, R.id.main_mine_btn};
        List<Fragment> opened = new ArrayList<>();
        // First pass: each button must leave exactly one visible fragment, and it must not be
        // home's. That fragment is recorded for the second pass.
        for (int b : buttons) {
            click(main, b);
            assertEquals(1, shown(main).size());
            assertNotSame(home, shown(main).get(0));
            opened.add(shown(main).get(0));
        }
        // Second pass: the same buttons must bring back the very instances recorded above, so
        // switching tabs hides and shows fragments instead of recreating them.
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertSame(opened.get(i), shown(main).get(0));
        }
        click(main, R.id.main_home_btn);
        assertSame(home, shown(main).get(0));
        // Back on home, the static position reads 0.
        assertEquals(0, MainActivity.position);
    }

    /** A new account gets the city's home-page coupons once; without a city nothing is asked. */
    @Test
    public void couponPopUp() {
        newAccount("13533334444", "");
        // position is static, so it is set before start instead of keeping a value from an earlier
        // open in the same run.
        MainActivity.position = -1;
        start(MainActivity.class, new Intent());
        await("home tab", () -> true);
        assertNull(dialogWith(R.id.ish_lv));

        MainActivity main = openMain(null, "440300", "深圳市");
        await("coupon pop-up", () -> dialogWith(R.id.ish_lv) != null);
        ListView lv = dialogWith(R.id.ish_lv).findViewById(R.id.ish_lv);
        List<String> rows = new ArrayList<>();
        // Rows are flattened into their texts back to back. Index 3 holding the second amount
        // means the first row yields three texts (indices 0 to 2), and a total of six leaves three
        // for the second row.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) rows.addAll(texts(lv.getAdapter().getView(i, null, lv)));
        assertEquals("￥20", rows.get(0));
        assertEquals("过户-代金券", rows.get(1));
        assertEquals("￥10", rows.get(3));
        assertEquals(6, rows.size());
        clickIn(dialogWith(R.id.ish_close), R.id.ish_close);

        // Waiting for known home content first makes the absence check below run after the page
        // has loaded, not before the pop-up could have appeared.
        MainActivity again = openMain(null, "440300", "深圳市");
        await("home content", () -> shows(again.getWindow().getDecorView(), "清明节期间门店营业时间调整"));
        assertNull(dialogWith(R.id.ish_lv));
    }

    /** The version check offers the stand-in's newer version; updating downloads it and opens the installer. */
    @Test
    public void updateCheckAndDownload() throws Exception {
        grantCamera();
        MainActivity main = openMain(PHONE, null, null);
        await("update dialog", () -> dialogWith(R.id.dialog_updata_true) != null);
        Dialog d = dialogWith(R.id.dialog_updata_true);
        // The texts are joined by toString, so this is a substring match over all of the dialog's
        // texts.
        assertTrue(texts(d.getWindow().getDecorView()).toString().contains("1.新增首页活动"));
        clickIn(d, R.id.dialog_updata_true);
        File apk = new File(Environment.getExternalStorageDirectory(), "update/carstate-1.1.apk");
        // A one-element array lets the await lambda hand out the intent it found, since a lambda
        // captures only effectively final locals.
        Intent[] install = new Intent[1];
        await("installer", () -> (install[0] = started(main)) != null);
        // ACTION_VIEW with the package-archive type is the intent that opens the system installer.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The saved file must equal, byte for byte, what the backend serves at that path, so a
        // partial download fails.
        assertArrayEquals(fetch(backend.url() + "/files/carstate-1.1.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void servicesTabOpensEachEntry() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        click(main, R.id.main_content_btn);
        GridView grid = main.findViewById(R.id.fi_gv);
        assertEquals(7, grid.getAdapter().getCount());
        for (int i : new int[]{1, 6}) {
            // A cell built straight from the adapter carries the listener the adapter sets on
            // iing_lin, so the grid need not be laid out for the click to work.
            View cell = grid.getAdapter().getView(i, null, grid);
            cell.findViewById(R.id.iing_lin).performClick();
            // The started intent is launched for real so that the new screen's title can be read.
            NoneActivity none = start(NoneActivity.class, next(main, NoneActivity.class));
            assertEquals(i == 1 ? "代驾" : "机油", ((TextView) none.findViewById(R.id.txt_title)).getText().toString());
        }
    }

    @Test
    public void evaluationsListAndSearch() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        click(main, R.id.main_evaluation_btn);
        View page = tab(main, EvaluationFragment.class).getView();
        await("evaluations", () -> texts(page).contains("订单号：SV202403060006"));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.fe_rv)).getAdapter().getItemCount());

        EditText search = page.findViewById(R.id.business_cedit);
        Shadows.shadowOf(main).setCurrentFocus(search);
        search.setText("很快");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The word must drop order 0006 and keep 0004. Both halves are awaited together so that an
        // empty list during loading does not pass.
        await("search", () -> !texts(page).contains("订单号：SV202403060006") && texts(page).contains("订单号：SV202403040004"));

        search.setText("没有这个");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await("empty", () -> page.findViewById(R.id.isshow_lin).getVisibility() == View.VISIBLE);
        assertTrue(texts(page).contains("暂无数据"));

        search.setText("");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await("all again", () -> texts(page).contains("订单号：SV202403060006"));
        // findViewById returns the first ier_lin in the tree, so this taps the first row, whose
        // intent must carry id 1006.
        page.findViewById(R.id.ier_lin).performClick();
        assertEquals("1006", next(main, BusinessMessages.class).getStringExtra("id"));
    }

    /** Profile summary, agent status and every menu entry; the visa entry opens at once for a verified user. */
    @Test
    public void mineTab() {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted up front for the dial at the
        // end.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        click(main, R.id.main_mine_btn);
        assertEquals(java.util.Collections.singletonList(tab(main, MineFragment.class)), shown(main));
        View page = tab(main, MineFragment.class).getView();
        await("profile", () -> texts(page).contains("李四"));
        assertTrue(texts(page).contains("小李(137****0000)"));
        assertTrue(texts(page).contains("余额：88.5"));

        // Each pair maps a view on the Mine page to the activity its tap must start.
        Object[][] entries = {{R.id.mine_pay_lin1, PayRechargeActivity.class}, {R.id.mine_record_lin2, ConsumptionActivity.class},
                {R.id.mine_upimg_tuijian, TuijianActivity.class}, {R.id.mine_upimg_wdtuijian, WdTuijianActivity.class},
                {R.id.mine_upimg_lin3, UpdataImagesActivity.class}, {R.id.mine_myimg_lin4, MyAlbumActivity.class},
                {R.id.mine_about_lin6, AboutCarstateActivity.class}, {R.id.mine_opinion_lin7, OpinionActivity.class},
                {R.id.mine_Onlinevisa_lin, MyvisaActivity.class}, {R.id.mine_Visaenquiry_lin, SearchMyVisaActivity.class},
                {R.id.mine_Mydiscount_lin, MydiiscountActivity.class}, {R.id.mine_name, MyInfoActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            next(main, (Class<?>) e[1]);
        }
        click(main, R.id.mine_complete_3);
        // The default of -1 makes a missing state extra fail instead of reading as 0.
        assertEquals(3, next(main, BusinessActivity.class).getIntExtra("state", -1));

        click(main, R.id.mine_lin5);
        JsonObject state = new com.google.gson.JsonParser().parse(next(main, AgentActivity.class).getStringExtra("statedata")).getAsJsonObject();
        assertEquals(1, state.get("status").getAsInt());

        // The service line opens a dialog, found by its second button. Its first button must start
        // nothing; opened again, its second button must place the call.
        click(main, R.id.mine_service_lin5);
        Dialog call = dialogWith(R.id.item_cunrrency_bt2);
        clickIn(call, R.id.item_cunrrency_bt1);
        assertNull(started(main));
        click(main, R.id.mine_service_lin5);
        clickIn(dialogWith(R.id.item_cunrrency_bt2), R.id.item_cunrrency_bt2);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:40000-00000", dial.getDataString());
    }
}
