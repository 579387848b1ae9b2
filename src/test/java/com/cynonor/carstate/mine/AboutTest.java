/*
 * Checks the About screen against the tenant marked IsMainTenant in the backend data: its name,
 * opening hours and introduction must match what the screen shows.
 */
package com.cynonor.carstate.mine;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.AboutCarstateActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AboutTest extends MineTestBase {

    @Test
    public void aboutTheShop() {
        JsonObject main = null;
        synchronized (backend) {
            for (JsonElement e : backend.db.getAsJsonArray("tenants")) {
                // The last tenant flagged true wins, and deepCopy detaches it from the backend's
                // data.
                if (e.getAsJsonObject().has("IsMainTenant") && e.getAsJsonObject().get("IsMainTenant").getAsBoolean()) {
                    main = e.getAsJsonObject().deepCopy();
                }
            }
        }
        String name = main.get("Name").getAsString();
        // substring(11, 16) takes characters 11 to 15; in a timestamp laid out as yyyy-MM-dd
        // HH:mm:ss those are HH:mm, so only the start and end times are compared.
        String hours = "营业时间：" + main.get("ShopStartTime").getAsString().substring(11, 16)
                + "-" + main.get("ShopEndTime").getAsString().substring(11, 16);
        MainActivity m = openMine(PHONE);
        click(m, R.id.mine_about_lin6);
        AboutCarstateActivity a = follow(m, AboutCarstateActivity.class);
        await("shop", () -> name.equals(text(a, R.id.aac_name)));
        assertEquals(hours, text(a, R.id.aac_time));
        // The introduction is stored as HTML and compared as the plain text Html.fromHtml yields.
        assertEquals(android.text.Html.fromHtml(main.get("Introduce").getAsString()).toString(), text(a, R.id.aac_mes));
    }
}
