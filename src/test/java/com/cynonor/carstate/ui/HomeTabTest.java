/*
 * Checks the main window's home tab against the backend's city data. The city comes either from a
 * location set through the carstate.location system property or, when location is off, from the
 * user's choice. Adverts, notice, links, catalogue and propaganda must each open the expected
 * page. Picker screens are started from the intents that main records, and their results are
 * handed back by hand with receiveResult. The shop picker test follows one result through search,
 * list and main window.
 */
package com.cynonor.carstate.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonor.carstate.MainWindowBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Address.SearchGetShopActivity;
import com.cynonor.carstate.ui.Address.getAddressActivity;
import com.cynonor.carstate.ui.Address.getShopActivity;
import com.cynonor.carstate.ui.Home.DrivinglicenseActivity;
import com.cynonor.carstate.ui.Home.NianjIANActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab: city, adverts, notice, links, catalogue, propaganda, and the shop pickers. */
public class HomeTabTest extends MainWindowBase {
    /**
     * When set as carstate.location, the app reads this as its location. The tests expect it to
     * resolve to city code 440300 and to make the nearest shop the default.
     */
    private static final String NANSHAN = "广东省,深圳市,南山区,440305,340,22.53,113.93";

    /**
     * System properties are JVM-wide, so each test clears this one to keep the location from
     * leaking into the next test.
     */
    @After
    public void noLocation() {
        System.clearProperty("carstate.location");
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_title)).getText().toString();
    }

    /** The pages of a banner (its inner ViewPager's children, in order). */
    private static ViewGroup pages(MainActivity main, int banner) {
        // The banner's first child is its ViewPager, whose children are the pages.
        return (ViewGroup) ((ViewGroup) main.findViewById(banner)).getChildAt(0);
    }

    private static void pickCity(MainActivity main, String code, String name) {
        // Hands main the picked city the way the picker would: a JSON string with Code and Text
        // under the extra "city". code and name are pasted in without escaping, so they must
        // contain no quotes.
        Intent it = next(main, getAddressActivity.class);
        String city = "{\"Code\":\"" + code + "\",\"Text\":\"" + name + "\"}";
        Shadows.shadowOf(main).receiveResult(it, Activity.RESULT_OK, new Intent().putExtra("city", city));
    }

    @Test
    public void cityFromLocationOrChosen() throws Exception {
        System.setProperty("carstate.location", NANSHAN);
        MainActivity main = openMain(PHONE, null, null);
        await("located", () -> "深圳市".equals(((TextView) main.findViewById(R.id.home_postitoning_text)).getText().toString()));
        assertEquals("440300", User.getCityCode());
        await("city's adverts", () -> pages(main, R.id.home_banner).getChildCount() == 2);

        System.clearProperty("carstate.location");
        // After User.deldteData, the next main window has no city and, with location cleared, asks
        // for one in a dialog, as the await below expects.
        User.deldteData(main);
        MainActivity off = openMain(PHONE, null, null);
        await("location off", () -> dialogWith(R.id.iso_ok_btn) != null);
        assertTrue(texts(dialogWith(R.id.iso_ok_btn).getWindow().getDecorView()).contains("您未开启定位服务，请选择城市"));
        clickIn(dialogWith(R.id.iso_ok_btn), R.id.iso_ok_btn);
        pickCity(off, "440100", "广州市");
        await("chosen city", () -> "广州市".equals(((TextView) off.findViewById(R.id.home_postitoning_text)).getText().toString()));
        assertEquals("440100", User.getCityCode());
        await("its adverts and links", () -> pages(off, R.id.home_banner).getChildCount() == 1 && off.findViewById(R.id.homepage_viewpage).isShown());

        settleNetwork(); // the city's refresh is over (a refresh under way takes no new one)
        await("replies delivered", () -> true);
        off.findViewById(R.id.home_postitoning_btn).performClick();
        // Once the earlier refresh has settled, picking a city without shops shows its own dialog
        // and hides the previous city's links, so a stale pager is not left showing.
        pickCity(off, "440400", "珠海市");
        await("no shop there", () -> dialogWith(R.id.iso_ok_btn) != null
                && texts(dialogWith(R.id.iso_ok_btn).getWindow().getDecorView()).contains("当前城市暂无门店，请重新选择城市"));
        await("no links of the city before", () -> !off.findViewById(R.id.homepage_viewpage).isShown());
    }

    /** Adverts, notice, links, catalogue and propaganda of the city, each opening its page. */
    @Test
    public void homeContentOpensItsPages() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        View home = main.findViewById(R.id.main_sv);
        RecyclerView rv = main.findViewById(R.id.home_rv);
        // Waits until all sections have loaded: the notice text, two propaganda pages and three
        // catalogue rows.
        await("home content", () -> shows(home, "清明节期间门店营业时间调整") && pages(main, R.id.home_banner2).getChildCount() == 2
                && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // The links pager's first page is a grid of three entries.
        assertEquals(3, ((GridView) ((ViewPager) main.findViewById(R.id.homepage_viewpage)).getChildAt(0)).getAdapter().getCount());
        assertEquals("证照业务", texts(row(rv, 2)).get(0));

        pages(main, R.id.home_banner).getChildAt(1).performClick();
        HtmlActivity advert = start(HtmlActivity.class, next(main, HtmlActivity.class));
        await("advert", () -> "过户立减活动".equals(title(advert)));
        // Advert bodies are HTML loaded with loadDataWithBaseURL, so the shadow's last loaded data
        // holds the advert's markup.
        assertEquals("<p>三月过户业务立减20元。</p>", Shadows.shadowOf((WebView) advert.findViewById(R.id.html_webview)).getLastLoadDataWithBaseURL().data);

        main.findViewById(R.id.home_marque_text).performClick();
        HtmlActivity notice = start(HtmlActivity.class, next(main, HtmlActivity.class));
        assertEquals("通知详情", title(notice));
        assertTrue(Shadows.shadowOf((WebView) notice.findViewById(R.id.html_webview)).getLastLoadDataWithBaseURL().data.contains("10:00-16:00"));

        GridView links = (GridView) ((ViewPager) main.findViewById(R.id.homepage_viewpage)).getChildAt(0);
        links.getAdapter().getView(1, null, links).findViewById(R.id.item_home_gv3_img).performClick();
        assertEquals("https://links.example/license", next(main, CustomWebViewActivity.class).getStringExtra("url"));

        pages(main, R.id.home_banner2).getChildAt(0).performClick();
        // Propaganda pages resolve to an h5 page on the backend's own URL.
        assertEquals(backend.url() + "/h5/propaganda1.html", next(main, CustomWebViewActivity.class).getStringExtra("url"));
    }

    /** A catalogue entry opens its booking form through homeShowIntent; the keyless yearly inspection its own form. */
    @Test
    public void catalogueEntryOpensItsForm() {
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        RecyclerView rv = main.findViewById(R.id.home_rv);
        await("catalogue", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        GridView licences = row(rv, 2).findViewById(R.id.item_home1_gvs_1);
        assertEquals("补领行驶证", texts(licences.getAdapter().getView(0, null, licences)).get(0));
        // The click passes only a position and no view; it must still start the licence form with
        // these key, id and type extras.
        licences.performItemClick(null, 0, 0);
        Intent form = next(main, DrivinglicenseActivity.class);
        assertEquals(7, form.getIntExtra("key", 0));
        assertEquals("301", form.getStringExtra("id"));
        assertEquals("3", form.getStringExtra("type"));

        GridView routine = row(rv, 0).findViewById(R.id.item_home1_gvs_1);
        assertEquals("车辆年检", texts(routine.getAdapter().getView(3, null, routine)).get(0));
        // Position 3 of the first row opens NianjIANActivity and passes its name rather than a
        // key.
        routine.performItemClick(null, 3, 0);
        assertEquals("车辆年检", next(main, NianjIANActivity.class).getStringExtra("name"));
    }

    /** The shop picker lists the city's shops by distance (nearest the default); the search picks one by name. */
    @Test
    public void pickShop() {
        System.setProperty("carstate.location", NANSHAN);
        MainActivity main = openMain(PHONE, "440300", "深圳市");
        main.findViewById(R.id.home_postitoning_btn2).performClick();
        Intent pick = next(main, getShopActivity.class);
        getShopActivity shops = start(getShopActivity.class, pick);
        ListView lv = shops.findViewById(R.id.as_lv);
        await("shops", () -> lv.getAdapter().getCount() == 2);
        List<String> rows = new ArrayList<>();
        // Each row is flattened to its list of texts, so order and content are asserted together
        // as one string.
        for (int i = 0; i < 2; i++) rows.add(texts(lv.getAdapter().getView(i, null, lv)).toString());
        // The default marker follows the shop name after a no-break space, and the distance is the
        // row's last text.
        assertTrue(rows.get(0), rows.get(0).startsWith("[深圳南山服务店\u00a0(默认), 深圳市南山区"));
        assertTrue(rows.get(1), rows.get(1).startsWith("[深圳福田服务店, 深圳市福田区"));
        assertTrue(rows.get(0), rows.get(0).endsWith(", 2.3km]"));
        // The nearest shop is already saved as the user's shop before any pick is made.
        assertEquals(1, User.getShopBean().getId());
        lv.performItemClick(null, 1, 0);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(shops).getResultCode());
        // Returning the picker's result to main updates both the label and the shop saved in User.
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(shops).getResultIntent());
        assertEquals("深圳福田服务店", ((TextView) main.findViewById(R.id.home_postitoning_text2)).getText().toString());
        assertEquals("深圳福田服务店", User.getShopBean().getName());

        main.findViewById(R.id.home_postitoning_btn2).performClick();
        pick = next(main, getShopActivity.class);
        getShopActivity again = start(getShopActivity.class, pick);
        click(again, R.id.as_search);
        Intent it = next(again, SearchGetShopActivity.class);
        SearchGetShopActivity search = start(SearchGetShopActivity.class, it);
        ListView found = search.findViewById(R.id.as_lv);
        await("all shops", () -> found.getAdapter().getCount() == 2);
        type(search, R.id.as_edit, "检测");
        await("no shop of that name", () -> found.getAdapter().getCount() == 0);
        type(search, R.id.as_edit, "南山");
        await("by name", () -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        // The search result travels two hops. Search's code and intent go back to the list, which
        // then finishes itself, and the list's result intent goes on to main.
        Shadows.shadowOf(again).receiveResult(it, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        assertTrue(again.isFinishing());
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(again).getResultIntent());
        assertEquals("深圳南山服务店", ((TextView) main.findViewById(R.id.home_postitoning_text2)).getText().toString());
    }
}
