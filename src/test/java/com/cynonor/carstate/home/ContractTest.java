/*
 * Walks a transfer booking into signing its power of attorney and checks what the backend stores.
 * The test books through the key-1 form and follows the requested signing screen, which carries
 * the order's Id. It fills that screen's five photo slots through a local photo helper, draws a
 * stroke on the signature pad and submits. The signature file the pad returned is then compared
 * byte for byte with the file the backend serves for the new visa row.
 */
package com.cynonor.carstate.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Home.aroutine.AutographActivity;
import com.cynonor.carstate.ui.Home.aroutine.SignacontractActivity;
import com.cynonor.carstate.ui.Home.aroutine.aTransferBusinessAcitvity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A transfer booking (key 1) leads to signing the power of attorney: ID card, faces and the signature. */
public class ContractTest extends HomeTestBase {

    /** Takes the photo for the slot view id with the camera: the camera writes a picture where the screen asked. */
    static void photo(Activity a, int slot, int color) throws IOException {
        click(a, slot);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.getContentView().findViewById(R.id.item_popupwindows_camera).performClick());
        Intent camera = shadowOf(a).getNextStartedActivity();
        // Unlike MainWindowBase.photo, this helper takes the picture's destination from the camera
        // intent's own EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        // The FileProvider's camera_photos root is external storage.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().replaceFirst("^/camera_photos/", "");
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), path))) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the picture exists only at the output path.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void bookTransferAndSignContract() throws Exception {
        // Permissions and mounted storage are set up before the form opens, so the photo flow has
        // what it needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        aTransferBusinessAcitvity t = open("1", aTransferBusinessAcitvity.class, R.id.aatba_name1);
        type(t, R.id.as_car_name1, "张三");
        type(t, R.id.as_car_num2, "闽D12345");
        type(t, R.id.as_car_code6, "LSVAM4187C2000001");
        brand(t, 0, 0);
        pick(t, R.id.aatba_pai3, 0);
        pick(t, R.id.aatba_state5, 0);
        type(t, R.id.aatba_money4, "52000");
        pick(t, R.id.aatba_type6, 2);
        pick(t, R.id.acc_jieche, 2);
        JsonObject o = submit(t, "请准备：机动车登记证书、行驶证、买卖双方身份证原件");
        assertEquals("过户", o.get("ServiceContent").getAsString());
        assertEquals("1.6-2.0L", BookingTest.last().get("Power").getAsString());

        Intent it = next(t, SignacontractActivity.class);
        // The signing screen learns which order it signs through the sid extra.
        assertEquals(o.get("Id").getAsString(), it.getStringExtra("sid"));
        SignacontractActivity s = start(SignacontractActivity.class, it);
        assertEquals("闽D12345", text(s, R.id.as_car_num2));
        assertEquals("朗逸", text(s, R.id.as_car_type3));
        int[] slots = {R.id.as_img_positve_img7, R.id.as_img_theotherside_img8, R.id.ar_face_lin1, R.id.ar_face_lin2, R.id.ar_face_lin3};
        // Each slot gets an opaque colour whose green part is i*40: the shift binds before |, so
        // i=2 gives 0xff000000|0x5000, that is 0xff005000.
        for (int i = 0; i < slots.length; i++) photo(s, slots[i], 0xff000000 | (i * 40) << 8);

        click(s, R.id.as_btn_ok);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        click(s, R.id.as_img_visa);
        Intent sign = next(s, AutographActivity.class);
        AutographActivity pad = start(AutographActivity.class, sign);
        // The stroke goes to the pad's first child, with x at 10, 60, 120 and 150 and y half of x,
        // e.g. (60, 30).
        View line = ((ViewGroup) pad.findViewById(R.id.aa_linpathview)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] m : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_UP, 150}}) {
            line.dispatchTouchEvent(MotionEvent.obtain(now, now, m[0], m[1], m[1] / 2f, 0));
        }
        click(pad, R.id.aa_ok);
        // back hands the pad's result to the signing screen.
        back(s, sign, pad);
        // The pad's result names the saved signature file by its path in the uri extra.
        byte[] signature = Files.readAllBytes(new File(shadowOf(pad).getResultIntent().getStringExtra("uri")).toPath());

        int visas;
        String key;
        synchronized (backend) {
            // The visa count is taken before submitting, so the new row is found at that index
            // afterwards.
            visas = backend.db.getAsJsonArray("visas").size();
        }
        click(s, R.id.as_btn_ok);
        awaitToast("提交成功");
        assertTrue(s.isFinishing());
        synchronized (backend) {
            JsonArray rows = backend.db.getAsJsonArray("visas");
            assertEquals(visas + 1, rows.size());
            JsonObject v = rows.get(visas).getAsJsonObject();
            assertEquals("闽D12345", v.get("License").getAsString());
            assertEquals(1, v.get("Type").getAsInt());
            key = v.get("Signature").getAsString();
        }
        ByteArrayOutputStream uploaded = new ByteArrayOutputStream();
        // The upload is read back over HTTP from the backend's files path and must equal the pad's
        // file byte for byte.
        try (InputStream in = new URL(backend.url() + "/files/" + key + ".jpg").openStream()) {
            for (int c; (c = in.read()) >= 0; ) uploaded.write(c);
        }
        assertArrayEquals(signature, uploaded.toByteArray());
        // Returning the signing screen's result to the booking form makes that form finish too.
        back(t, it, s);
        assertTrue(t.isFinishing());
    }
}
