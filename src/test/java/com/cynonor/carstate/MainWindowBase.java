/*
 * Shared Robolectric helpers for the start and main-window tests, built on AppTestBase's start,
 * click, await and backend. texts walks the view tree into the visible strings that shows and the
 * assertions read. next and started read the activity shadow's queue of started intents and drop
 * permission requests. photo answers the camera intent with a small JPEG, and newAccount and
 * openMain seed the backend and the session before MainActivity starts. Helpers that trigger
 * posted work idle the main looper afterwards.
 */
package com.cynonor.carstate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonor.carstate.Dialog.ShowGetImages;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers for the start and main-window tests: screens' texts, dialogs, popups, photos, sessions. */
public abstract class MainWindowBase extends AppTestBase {
    protected static final String PHONE = "13700000000";

    /** The visible, non-empty texts under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // An INVISIBLE or GONE view ends the walk here, so its whole subtree is left out whatever
        // its children's own visibility.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Buttons and edit fields are TextViews too, so both labels and typed input appear in the
        // list.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The last shown dialog that holds a view with this id. */
    protected static Dialog dialogWith(int id) {
        Dialog found = null;
        // Every shown dialog is scanned and the last match kept, so if two shown dialogs hold the
        // id the most recently shown one wins; no match gives null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    protected static void clickIn(Dialog d, int id) {
        // performClick returns true only if a listener ran; idling then runs whatever that
        // listener posted to the main looper.
        assertTrue(d.findViewById(id).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View popup() {
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("popup", p);
        return p.getContentView();
    }

    /** The next screen a asks for (waiting for it; permission requests are passed over), of class cls. */
    protected static Intent next(Activity a, Class<?> cls) {
        Intent[] it = new Intent[1];
        // The one-element array lets the polling lambda hand back the intent it found.
        await("a screen, expected " + cls.getSimpleName(), () -> (it[0] = started(a)) != null);
        assertNotNull("started " + it[0] + ", expected " + cls.getSimpleName(), it[0].getComponent());
        assertEquals(cls.getName(), it[0].getComponent().getClassName());
        return it[0];
    }

    /** The next screen a asked for, or null; permission requests are passed over. */
    protected static Intent started(Activity a) {
        Intent it;
        // Each call removes intents from the shadow's queue, and permission requests are dropped
        // and lost, so a test that must answer one calls answerPermissions instead.
        do {
            it = Shadows.shadowOf(a).getNextStartedActivity();
        } while (it != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(it.getAction()));
        return it;
    }

    /** Row pos of a list as its adapter builds it (a list lays out only the rows that fit the screen). */
    @SuppressWarnings("unchecked")
    protected static View row(android.support.v7.widget.RecyclerView rv, int pos) {
        android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> ad = rv.getAdapter();
        // The holder is built and bound straight from the adapter, so the view is not attached to
        // rv and shows only what bindViewHolder set, listeners included.
        android.support.v7.widget.RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Answers the permission request a made (the system's dialog): all granted or all denied. */
    protected static void answerPermissions(Activity a, boolean grant) {
        // Takes the very next intent without skipping, so any other screen requested first fails
        // here.
        Intent ask = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (grant) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // Sent back as the request intent's result with one result per name, e.g. two names with
        // grant give two PERMISSION_GRANTED entries.
        Shadows.shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the texts under root hold text (as a part of one of them). */
    protected static boolean shows(View root, String text) {
        // Substring match over texts, so a hidden view never matches.
        for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    /** Takes a photo for the slot view id: the camera's result is a picture written to the file the screen named. */
    protected static void photo(Activity a, int slot, int color) throws IOException {
        click(a, slot);
        assertTrue(popup().findViewById(R.id.item_popupwindows_camera).performClick());
        Intent camera = Shadows.shadowOf(a).getNextStartedActivity();
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        // A 40 by 30 one-colour JPEG at quality 90 overwrites whatever that file held before.
        try (FileOutputStream out = new FileOutputStream(ShowGetImages.vFile)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the picture exists only in that file.
        Shadows.shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's camera and storage: permissions granted, storage mounted. */
    protected static void grantCamera() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Presses the form's submit until its photos are uploaded (until it no longer asks for a photo). */
    protected static void submitWhenUploaded(Activity a, int ok) {
        await("photos uploaded", () -> {
            // Cleared each round so that an older click's toast is not read as this click's
            // answer.
            org.robolectric.shadows.ShadowToast.reset();
            click(a, ok);
            String t = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            // No toast at all also ends the wait, so a click that shows nothing counts as
            // uploaded.
            return t == null || !t.startsWith("请上传");
        });
    }

    /** A new account of the backend (no password) and a session for it, as after a login. */
    protected static void newAccount(String phone, String name) {
        synchronized (backend) {
            JsonObject a = new JsonObject();
            // Id is 9 plus the phone's digits from index 7, e.g. a phone ending in 4321 gives
            // 94321.
            a.addProperty("Id", "9" + phone.substring(7));
            a.addProperty("MobilePhone", phone);
            a.addProperty("Name", name);
            a.addProperty("NickName", "新用户");
            a.addProperty("IsAuthenticat", false);
            a.addProperty("Balance", 0.0);
            backend.db.getAsJsonArray("accounts").add(a);
        }
        User.setToken(backend.token(phone));
    }

    /** Logged in as phone with the city chosen, MainActivity opened as from the start (home tab). */
    protected static MainActivity openMain(String phone, String code, String city) {
        // A null phone keeps the current token and a null code keeps the current city.
        if (phone != null) User.setToken(backend.token(phone));
        if (code != null) {
            NetCityBean.CommonBean.ChildsBean cb = new NetCityBean.CommonBean.ChildsBean();
            cb.setCode(code);
            cb.setText(city);
            User.setCity(cb);
        }
        // position is static and outlives a test; -1, the value a login leaves, stops an earlier
        // test's tab from carrying over.
        MainActivity.position = -1;
        return start(MainActivity.class, new Intent());
    }

    protected static final int RED = Color.RED, BLUE = Color.BLUE;
}
