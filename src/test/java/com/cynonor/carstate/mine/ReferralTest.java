/*
 * Tests the two referral screens reached from the Mine tab. The referral screen must show the
 * account's stored RecommendCode and a QR picture whose decoded content is the backend's register
 * link for that code. Its share sheet must answer both WeChat targets with the not-installed toast
 * and toast nothing for the third target. The referral list must show the backend's two referred
 * rows for the default account and switch to its empty view for an account with none.
 */
package com.cynonor.carstate.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.TuijianActivity;
import com.cynonor.carstate.ui.Mine.WdTuijianActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ReferralTest extends MineTestBase {

    @Test
    public void referralCodeAndWeChatShare() throws Exception {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_upimg_tuijian);
        TuijianActivity a = follow(main, TuijianActivity.class);
        await("code", () -> text(a, R.id.at_code).equals("我的推荐码：" + field(PHONE, "RecommendCode")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.at_lin).getVisibility());
        await("QR code shown", () -> ((ImageView) a.findViewById(R.id.at_img)).getDrawable() != null);
        // The QR picture the screen loads holds the referral link.
        BufferedImage qr = ImageIO.read(new ByteArrayInputStream(fetch(backend.url() + "/QRCode/" + field(PHONE, "RecommendCode") + ".png")));
        int[] px = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        Result link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))));
        assertEquals(backend.url() + "/Share/Register?code=" + field(PHONE, "RecommendCode"), link.getText());

        // WeChat is not installed here, so both WeChat targets stop at the SDK's check.
        for (int target : new int[]{R.id.ssl_wx, R.id.ssl_pyq}) {
            // The reset makes each toast checked belong to the current target.
            ShadowToast.reset();
            click(a, R.id.at_btn);
            clickDialog(target);
            assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        click(a, R.id.at_btn);
        clickDialog(R.id.ssl_wb);
        // The third target shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myReferralsList() {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_upimg_wdtuijian);
        WdTuijianActivity a = follow(main, WdTuijianActivity.class);
        RecyclerView rv = a.findViewById(R.id.iml_recyclerview);
        await("rows", () -> rv.getAdapter().getItemCount() == 2);
        // The RecyclerView only creates child rows after measure and layout; 480 by 800 pixels
        // gives room for both rows, so child 0 and child 1 exist.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals("孙七", ((TextView) rv.getChildAt(0).findViewById(R.id.iwr_name)).getText().toString());
        assertEquals("13600000004", ((TextView) rv.getChildAt(1).findViewById(R.id.iwr_phone)).getText().toString());
        assertEquals("待领取：0", ((TextView) rv.getChildAt(1).findViewById(R.id.iwr_num)).getText().toString());
        // The empty view stays hidden while there are rows.
        assertEquals(View.GONE, a.findViewById(R.id.isshow_lin).getVisibility());

        // A second account with no referrals. openMine swaps the token, and the same screen then
        // shows its empty view.
        MainActivity other = openMine("13600000003");
        click(other, R.id.mine_upimg_wdtuijian);
        WdTuijianActivity none = follow(other, WdTuijianActivity.class);
        await("empty view", () -> none.findViewById(R.id.isshow_lin).getVisibility() == View.VISIBLE);
    }
}
