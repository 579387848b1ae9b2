/*
 * Robolectric tests of the orders tab (BusinessFragment), both inside MainActivity and inside
 * BusinessActivity. pages collects the five status pages' RecyclerViews in tab order, and counts
 * turns their item counts into a digit string, so one await can check every page after a load,
 * search or filter. search and option drive the search field and the filter panel the way a user
 * would. The QR test feeds CaptureActivity an image file through a system property, which the
 * @After method clears.
 */
package com.cynonor.carstate.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.cynonor.carstate.MainWindowBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Mine.BusinessActivity;
import com.cynonor.carstate.ui.fragment.BusinessFragment;
import com.cynonor.carstate.ui.fragment.listBusinessFragment;
import com.cynonor.carstate.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The orders tab: orders by status, search and filter, scanning an order's QR code; My orders (BusinessActivity). */
public class OrdersTabTest extends MainWindowBase {

    @After
    public void noCamera() {
        // System properties are JVM-wide, so the QR frame one test sets would otherwise reach
        // every later test.
        System.clearProperty(CaptureActivity.FRAME);
    }

    /** The five status pages' lists, in tab order. */
    private static List<RecyclerView> pages(BusinessFragment f) {
        List<RecyclerView> out = new ArrayList<>();
        // The array is indexed by position, so the list comes back in tab order whatever order the
        // FragmentManager keeps. Pages not yet created leave null and are skipped, which is why
        // callers await size 5.
        RecyclerView[] byTab = new RecyclerView[5];
        for (Fragment p : f.getChildFragmentManager().getFragments()) {
            // The pager's tag ends with the page's position.
            String tag = p.getTag();
            // The last character is read as a digit: a tag ending in ':3' gives 3. Only positions
            // 0 to 4 fit the array.
            if (p instanceof listBusinessFragment) byTab[tag.charAt(tag.length() - 1) - '0'] = p.getView().findViewById(R.id.business_recyclerview);
        }
        for (RecyclerView rv : byTab) if (rv != null) out.add(rv);
        return out;
    }

    /**
     * Concatenates the counts in tab order, so counts of 6, 1, 1, 1 and 3 give "61113". The string
     * is unambiguous only while every count is below 10.
     */
    private static String counts(BusinessFragment f) {
        StringBuilder sb = new StringBuilder();
        for (RecyclerView rv : pages(f)) sb.append(rv.getAdapter().getItemCount());
        return sb.toString();
    }

    private static BusinessFragment ordersTab(MainActivity main) {
        click(main, R.id.main_business_btn);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof BusinessFragment) return (BusinessFragment) f;
        // Fails the test when no BusinessFragment exists after the click.
        throw new AssertionError("no orders tab");
    }

    private static void search(Activity a, BusinessFragment f, String word) {
        EditText edit = f.getView().findViewById(R.id.business_cedit);
        edit.setText(word);
        Shadows.shadowOf(a).setCurrentFocus(edit);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps option `option` of group `group` in the filter panel. */
    private static void option(RecyclerView panel, int group, String option) {
        GridView gv = row(panel, group).findViewById(R.id.item_business_r_gvs);
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            // Cells are built straight from the adapter, which sets their click listeners, and the
            // first cell whose texts contain option is tapped.
            View cell = gv.getAdapter().getView(i, null, gv);
            if (texts(cell).contains(option)) {
                cell.findViewById(R.id.item_business_r_rv_tv).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    @Test
    public void ordersByStatusSearchAndFilter() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        BusinessFragment f = ordersTab(main);
        // all, assigning, in progress, done (unpaid), paid
        await("orders", () -> pages(f).size() == 5 && counts(f).equals("61113"));
        // pages holds these RecyclerView objects for the rest of the test. Later checks through it
        // rely on the same views staying in place, while counts(f) looks them up afresh.
        List<RecyclerView> pages = pages(f);
        assertTrue(texts(row(pages.get(3), 0)).containsAll(java.util.Arrays.asList("订单号：SV202403030003", "完成待付款", "去付款")));
        assertTrue(texts(row(pages.get(4), 1)).contains("去评价"));
        assertTrue(!texts(row(pages.get(4), 0)).contains("去评价"));

        search(main, f, "粤B56789");
        // One match, shown on the all page and on the paid page, gives "10001".
        await("search", () -> counts(f).equals("10001"));
        search(main, f, "粤A00000");
        await("nothing found", () -> {
            // Each page's empty view sits two levels above its list, and every page must show it
            // before the search counts as empty.
            for (RecyclerView rv : pages) if (((View) rv.getParent().getParent()).findViewById(R.id.isshow_lin).getVisibility() != View.VISIBLE) return false;
            return true;
        });
        assertTrue(texts((View) pages.get(0).getParent().getParent()).contains("暂无数据"));
        search(main, f, "");
        await("all again", () -> counts(f).equals("61113"));

        click(main, R.id.business_title_r_img);
        RecyclerView panel = popup().findViewById(R.id.business_r_rv);
        // Waits until the panel's adapter holds its four option groups before any option is
        // tapped.
        await("filter panel", () -> panel.getAdapter() != null && panel.getAdapter().getItemCount() == 4);
        option(panel, 0, "深圳福田服务店");
        option(panel, 3, "已评价");
        popup().findViewById(R.id.business_r_bt2).performClick();
        // The store and the evaluated state together leave the same single order as the plate
        // search.
        await("filtered", () -> counts(f).equals("10001"));
        assertTrue(texts(row(pages.get(0), 0)).contains("订单号：SV202403040004"));
    }

    private static String qr(String text) throws Exception {
        // Encodes text as a 240 by 240 QR matrix, paints each module black or white, and saves the
        // result as a PNG temp file whose path is returned.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bm = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) bm.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Scans a QR code: the camera permission is asked first, then the scanned order's page opens. */
    @Test
    public void scanOrderQrCode() throws Exception {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        answerPermissions(main, false);
        BusinessFragment f = ordersTab(main);
        System.setProperty(CaptureActivity.FRAME, qr("https://h5.example/scan?ID=1003&from=shop"));
        f.getView().findViewById(R.id.title_left_image).performClick();
        answerPermissions(main, true);
        Intent scan = next(main, CaptureActivity.class);
        CaptureActivity capture = start(CaptureActivity.class, scan);
        // The capture's result code and intent are handed back to MainActivity as if the scan
        // screen had returned them.
        Shadows.shadowOf(main).receiveResult(scan, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());
        // The ID query value 1003 ends up in the page URL that is opened in the web view.
        assertEquals(backend.url() + "/h5/service.html?id=1003", next(main, CustomWebViewActivity.class).getStringExtra("url"));

        System.setProperty(CaptureActivity.FRAME, qr("https://h5.example/scan"));
        f.getView().findViewById(R.id.title_left_image).performClick();
        scan = next(main, CaptureActivity.class);
        capture = start(CaptureActivity.class, scan);
        Shadows.shadowOf(main).receiveResult(scan, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        // A code without an ID only shows a toast; no screen is started.
        assertEquals(null, started(main));
    }

    /** My orders from the Mine tab open at the chosen status; the return control closes the screen. */
    @Test
    public void myOrdersByStatus() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        click(main, R.id.main_mine_btn);
        click(main, R.id.mine_already_4);
        BusinessActivity mine = start(BusinessActivity.class, next(main, BusinessActivity.class));
        // The activity's first fragment is the orders fragment.
        BusinessFragment f = (BusinessFragment) mine.getSupportFragmentManager().getFragments().get(0);
        await("orders", () -> pages(f).size() == 5 && counts(f).equals("61113"));
        // The pager opens on index 4, the fifth status page.
        assertEquals(4, ((ViewPager) mine.findViewById(R.id.business_vp)).getCurrentItem());
        click(mine, R.id.fe_title_return);
        assertTrue(mine.isFinishing());
    }
}
