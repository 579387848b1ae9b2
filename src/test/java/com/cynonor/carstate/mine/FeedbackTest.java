/*
 * Sends feedback from the mine tab. Blank input is refused with a dialog. A real message updates
 * the remaining-character count, is stored verbatim for the account, and closes the screen.
 */
package com.cynonor.carstate.mine;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.OpinionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackTest extends MineTestBase {

    private static JsonArray feedbacks() {
        synchronized (backend) {
            return backend.db.getAsJsonArray("feedbacks").deepCopy();
        }
    }

    @Test
    public void sendFeedback() {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_opinion_lin7);
        OpinionActivity a = follow(main, OpinionActivity.class);
        assertEquals("您还可以输入200个字", text(a, R.id.ao_edit_num));
        int before = feedbacks().size();
        // Three spaces count as empty: the dialog appears and the screen stays open.
        type(a, R.id.ao_edit, "   ");
        click(a, R.id.ao_btn);
        assertEquals("请输入意见反馈内容", dialogText(R.id.iso_mes_tv));
        assertFalse(a.isFinishing());

        type(a, R.id.ao_edit, "预约很方便。\n希望增加夜间服务");
        // The message is 15 characters (6, then the newline, then 8), so 200 - 15 leaves 185.
        assertEquals("您还可以输入185个字", text(a, R.id.ao_edit_num));
        click(a, R.id.ao_btn);
        awaitToast("您的意见已经反馈成功");
        assertTrue(a.isFinishing());
        JsonArray all = feedbacks();
        assertEquals(before + 1, all.size());
        JsonObject f = all.get(all.size() - 1).getAsJsonObject();
        // The newline is stored as typed, under the same customer id that AlbumTest filters on.
        assertEquals("预约很方便。\n希望增加夜间服务", f.get("Content").getAsString());
        assertEquals("60", f.get("CustomerId").getAsString());
    }
}
