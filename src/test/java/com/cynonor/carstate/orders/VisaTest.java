/*
 * Walks the visa screens: the tabbed list of a user's visas, search by name and plate, the
 * authorization-letter viewer, and the full form for adding a new-owner visa. A small grey JPEG
 * written before each test stands in for every camera shot, either copied over the file the app
 * expects or pointed to by a system property. Background requests are awaited, and results from
 * child activities are delivered by hand with receiveResult. Counts and the newest visa are read
 * straight from the backend's JSON under its lock, and the helper row is shared with other tests.
 */
package com.cynonor.carstate.orders;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.Dialog.ShowGetImages;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.Home.aroutine.AutographActivity;
import com.cynonor.carstate.ui.IdCardPhoto.FileUtil;
import com.cynonor.carstate.ui.Login.FaceEnttyThreeActivity;
import com.cynonor.carstate.ui.Mine.visa.BindingUserActivity;
import com.cynonor.carstate.ui.Mine.visa.MyvisaActivity;
import com.cynonor.carstate.ui.Mine.visa.SearchMyVisaActivity;
import com.cynonor.carstate.ui.Mine.visa.ShowImagesActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static com.cynonor.carstate.orders.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visas: the two tabs, search, the authorization letter, adding one (ID, face and signature photos). */
public class VisaTest extends AppTestBase {
    /**
     * A 40x30 JPEG in the cache dir, rewritten before every test, whose bytes are the expected
     * content of any photo the app saves.
     */
    private File picture;

    @Before
    public void logIn() throws IOException {
        User.setToken(backend.token("13800000000"));
        // The cache dir belongs to the Robolectric application, so the file is recreated for each
        // test.
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @After
    public void noCamera() throws Exception {
        // addNewOwnerVisa sets this property to the picture's path; clearing it keeps later tests
        // on the app's normal camera path.
        System.clearProperty("carstate.camera");
    }

    /** Row i of a list as the app's adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        // Each call creates and binds a fresh holder through the adapter, so any position can be
        // read without layout or scrolling, and two calls for the same row return two separate
        // views.
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h.itemView;
    }

    static RecyclerView tab(MyvisaActivity a, int i) {
        // Relies on the fragment manager listing the pager's fragments in tab order, and on
        // fragment i already having a view.
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        return fs.get(i).getView().findViewById(R.id.iml_recyclerview);
    }

    @Test
    public void visasByTab() {
        MyvisaActivity a = start(MyvisaActivity.class, new Intent());
        RecyclerView old = tab(a, 0);
        // The old-owner tab loads two of account 1's visas from the backend: the first pending,
        // the second approved.
        await("old-owner visas", () -> old.getAdapter().getItemCount() == 2);
        View r0 = row(old, 0), r1 = row(old, 1);
        assertEquals("未审核", text(r0, R.id.imvr_state));
        // Name and plate are shown masked, with only the outer characters kept.
        assertEquals("姓名：张*", text(r0, R.id.imvr_name));
        assertEquals("车牌：闽D**890", text(r0, R.id.imvr_num));
        assertEquals("身份：旧车主", text(r0, R.id.imvr_type));
        assertEquals("签证时间：2024-03-01 09:00:00", text(r0, R.id.imvr_time));
        assertEquals("已通过", text(r1, R.id.imvr_state));

        ((ViewPager) a.findViewById(R.id.business_vp)).setCurrentItem(1);
        RecyclerView fresh = tab(a, 1);
        // The expected count for the new-owner tab is taken from the backend itself, so any visa
        // added by another test is counted too.
        int n = mine(2);
        await("new-owner visas", () -> fresh.getAdapter().getItemCount() == n);
        // The last row is a rejected new-owner visa.
        assertEquals("已拒绝", text(row(fresh, n - 1), R.id.imvr_state));
        assertEquals("身份：新车主", text(row(fresh, n - 1), R.id.imvr_type));
    }

    @Test
    public void searchVisasByNameAndPlate() {
        SearchMyVisaActivity a = start(SearchMyVisaActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.fe_rv);
        // The empty-state layout shows until a search returns results.
        assertEquals(View.VISIBLE, a.findViewById(R.id.isshow_lin).getVisibility());
        click(a, R.id.asmv_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit1)).setText("张三");
        // A name without a plate is refused with a toast and the dialog stays open.
        assertTrue(d.findViewById(R.id.btn2).performClick());
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.edit2)).setText("闽d12345");
        assertTrue(d.findViewById(R.id.btn2).performClick());
        await("found visas", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.isshow_lin).getVisibility());
        // The two matches list the new-owner visa first, then the old-owner one.
        assertEquals("身份：新车主", text(row(rv, 0), R.id.imvr_type));
        assertEquals("身份：旧车主", text(row(rv, 1), R.id.imvr_type));
        assertEquals("车牌：闽D**345", text(row(rv, 1), R.id.imvr_num));
    }

    /** The model Glide was asked to show in the view. */
    static Object shown(ImageView v) throws Exception {
        // Glide keeps its request in the view's tag, so the tag is null until a load has started.
        Object request = v.getTag();
        // getDeclaredField looks only at the tag's own class, so this throws NoSuchFieldException
        // if "model" is declared in a superclass.
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(request);
    }

    @Test
    public void viewAuthorizationLetter() throws Exception {
        // Type 1 opens the form for an old owner; its agreement link shows the old-owner letter
        // image.
        BindingUserActivity form = start(BindingUserActivity.class, new Intent().putExtra("type", 1));
        click(form, R.id.ar_agreement_text);
        Intent it = shadowOf(form).getNextStartedActivity();
        assertEquals(ShowImagesActivity.class.getName(), it.getComponent().getClassName());
        ShowImagesActivity a = start(ShowImagesActivity.class, it);
        ImageView img = a.findViewById(R.id.img);
        await("letter image", () -> img.getTag() != null);
        // The image is requested from the test backend's URL, not from a bundled resource.
        assertEquals(backend.url() + "/images/visa_old.png", shown(img));
    }

    /** Plays the camera app: the picture becomes the photo the form asked for. */
    private void takePhoto(BindingUserActivity form, int slot) throws IOException {
        click(form, slot);
        // The photo slot opens a popup sheet, and its camera item starts the capture activity for
        // a result.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(sheet.findViewById(R.id.item_popupwindows_camera).performClick());
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // The copy must happen before the result is delivered, because the form reads the photo
        // from ShowGetImages.vFile and the result intent is null.
        Files.copy(picture.toPath(), ShowGetImages.vFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private static void stroke(View pad) {
        // One stroke shares a single down time, with event times 10 ms apart and the UP at the
        // last MOVE point.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    @Test
    public void addNewOwnerVisa() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions plus mounted storage let the form open the camera and the
        // face capture instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Path of the picture the face capture uses for its shots; noCamera clears it.
        System.setProperty("carstate.camera", picture.getPath());

        MyvisaActivity list = start(MyvisaActivity.class, new Intent());
        ((ViewPager) list.findViewById(R.id.business_vp)).setCurrentItem(1);
        RecyclerView fresh = tab(list, 1);
        int n = mine(2);
        await("new-owner visas", () -> fresh.getAdapter().getItemCount() == n);
        click(list, R.id.text_right);
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        // The list's add button opens the form with type 2, the new-owner form.
        assertEquals(2, add.getIntExtra("type", 0));
        BindingUserActivity form = start(BindingUserActivity.class, add);

        type(form, R.id.ar_phone1, "13800000000");
        type(form, R.id.ar_name5, "张三");
        type(form, R.id.ar_card6, "110101199005120000");
        click(form, R.id.ar_car_address_lin);
        GridView provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.alif_gvs);
        // The first province cell is picked; together with the six plate characters it makes the
        // plate stored as upper case.
        View min = provinces.getAdapter().getView(0, null, provinces);
        assertTrue(min.findViewById(R.id.gcai_text).performClick());
        String[] plate = {"d", "2", "4", "6", "8", "0"};
        int[] cars = {R.id.ar_car_1, R.id.ar_car_2, R.id.ar_car_3, R.id.ar_car_4, R.id.ar_car_5, R.id.ar_car_6};
        for (int i = 0; i < cars.length; i++) type(form, cars[i], plate[i]);
        // Chooses the entrusted option, which adds the authorization-letter photo slot filled just
        // below.
        click(form, R.id.antl_type2_lin);
        takePhoto(form, R.id.ar_img_positve_img7);
        takePhoto(form, R.id.ar_img_theotherside_img8);
        takePhoto(form, R.id.ar_new_weituo_btn);

        click(form, R.id.ar_face_img2);
        Intent faceIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        FaceEnttyThreeActivity face = start(FaceEnttyThreeActivity.class, faceIntent);
        // The face capture takes three poses: after each shot, the first two move on with the
        // bottom button and the third confirms.
        for (int pose = 0; pose < 3; pose++) {
            click(face, R.id.face_btn_photograph);
            click(face, pose < 2 ? R.id.face_btn_r_bottom : R.id.face_btn_r_ok);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // The saved face file has the picture's length, showing the capture stored the picture
        // from the camera property.
        assertEquals(picture.length(), new File(FileUtil.getSaveFac3(face)).length());
        shadowOf(form).receiveResult(faceIntent, Activity.RESULT_OK, null);

        click(form, R.id.as_img_visa);
        Intent signIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        AutographActivity sign = start(AutographActivity.class, signIntent);
        stroke(((ViewGroup) sign.findViewById(R.id.aa_linpathview)).getChildAt(0));
        click(sign, R.id.aa_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The signature's own result intent is passed on, so the form gets the signature file path
        // from its extras.
        shadowOf(form).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());

        int before = visas();
        click(form, R.id.ar_btn_ok);
        // Submitting before ticking the agreement is refused with a toast, and no visa is added.
        assertEquals("请阅读并同意授权委托书", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ar_agreement_img);
        click(form, R.id.ar_btn_ok);
        awaitToast("提交成功");
        assertTrue(form.isFinishing());
        // The backend holds exactly one more visa once the submit toast has shown.
        assertEquals(before + 1, visas());

        // The list reloads only on RESULT_OK for its add request; the new visa comes first,
        // pending review.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        await("new visa listed", () -> fresh.getAdapter().getItemCount() == n + 1);
        View r0 = row(fresh, 0);
        assertEquals("未审核", text(r0, R.id.imvr_state));
        assertEquals("车牌：闽D**680", text(r0, R.id.imvr_num));
        JsonObject v = last();
        // The stored record keeps the full plate, sets IsEntrust from the entrusted option and
        // stores the letter image name.
        assertEquals("闽D24680", v.get("License").getAsString());
        assertTrue(v.get("IsEntrust").getAsBoolean());
        assertFalse(v.get("EntrustImg").getAsString().isEmpty());
        assertNotNull(v.get("Signature"));
    }

    /** How many visas of that type account 1 holds. */
    private static int mine(int type) {
        int n = 0;
        // The backend's db is read under a lock on backend, the same lock AgentTest holds while it
        // edits the db.
        synchronized (backend) {
            for (JsonElement e : backend.db.getAsJsonArray("visas")) {
                JsonObject v = e.getAsJsonObject();
                // AccountId is compared as a string and Type as an int; a visa without either
                // field makes this throw.
                n += "1".equals(v.get("AccountId").getAsString()) && v.get("Type").getAsInt() == type ? 1 : 0;
            }
        }
        return n;
    }

    private static int visas() {
        synchronized (backend) {
            return backend.db.getAsJsonArray("visas").size();
        }
    }

    private static JsonObject last() {
        synchronized (backend) {
            // visas() takes the same lock again, which Java's reentrant monitors allow; an empty
            // array makes get(-1) throw.
            JsonElement e = backend.db.getAsJsonArray("visas").get(visas() - 1);
            return e.getAsJsonObject();
        }
    }
}
