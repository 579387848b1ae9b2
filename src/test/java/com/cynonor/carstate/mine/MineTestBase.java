/*
 * Shared helpers for the Mine-tab tests, built on AppTestBase's start, click, await and backend. A
 * test logs in and opens the tab with openMine, then walks from screen to screen: next or follow
 * takes the intent Robolectric recorded and starts that screen itself, and deliver hands a
 * finished screen's result back to its parent. The dialog and popup helpers act on whichever was
 * shown last, and each click helper ends by draining the main looper so posted work runs before
 * the next assertion. picture writes real image files for upload tests, and field reads what the
 * backend stored for an account.
 */
package com.cynonor.carstate.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynonor.carstate.AppTestBase;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers of the Mine tests: log in, open the Mine tab, follow started screens, tap dialogs and popups. */
abstract class MineTestBase extends AppTestBase {
    /**
     * The default account. openMine matches the profile on the digits from index 7 on, so a phone
     * needs at least 7 characters; for this one the match text is "0001".
     */
    static final String PHONE = "13600000001";

    /** MainActivity with the given account logged in, on the Mine tab once the profile has loaded. */
    static MainActivity openMine(String phone) {
        // Requests made by the app now carry this account's backend token.
        User.setToken(backend.token(phone));
        // The field is static, so without this reset a value left by an earlier test in the same
        // JVM would carry into this start.
        MainActivity.position = -1;
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.main_mine_btn);
        // The profile arrives asynchronously. Matching only the tail of the number accepts a
        // display that hides the middle digits as well as one that shows them all.
        await("mine profile", () -> text(main, R.id.mine_phone).contains(phone.substring(7)));
        return main;
    }

    /** The next screen started by from, which must be cls, started with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent it = next(from);
        // next has already failed on a null intent; this catches an intent sent by action only,
        // which has no component.
        assertNotNull("nothing started from " + from, it.getComponent());
        assertEquals(cls.getName(), it.getComponent().getClassName());
        // Starting the class with the recorded intent gives the screen the same extras it was
        // sent.
        return start(cls, it);
    }

    /** The next started intent, passing over permission requests (MainActivity asks for some). */
    static Intent next(Activity from) {
        Intent it;
        do {
            // getNextStartedActivity removes each intent it returns, so skipped permission
            // requests are consumed. Running out of intents fails at once instead of looping.
            it = Shadows.shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started from " + from, it);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(it.getAction()));
        return it;
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void deliver(Activity child, Activity parent) {
        // Only a screen that has called finish has a result to hand back.
        assertTrue(child.isFinishing());
        // receiveResult matches the child's starting intent against the parent's pending request
        // for a result, then calls the parent's onActivityResult with the child's result code and
        // data.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        // Runs whatever onActivityResult posted, such as a dialog, before the caller checks it.
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        // Always the dialog shown most recently, so helpers must be called after the dialog they
        // mean has been shown.
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    static void clickDialog(int id) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here.
        assertTrue(dialog().findViewById(id).performClick());
        idle();
    }

    static void clickPopup(int id) {
        // Popup windows are tracked by the application's shadow; this takes the latest popup's
        // content view and looks up the id in it.
        View v = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        assertTrue(v.performClick());
        idle();
    }

    static void idle() {
        // The main looper is paused under Robolectric; idle runs every task queued on it now.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file written with Bitmap.compress (PNG or JPEG by the name). */
    static File picture(File file, int color) throws Exception {
        // Creates missing parent directories; the result is ignored because they may already
        // exist.
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The name picks the format: "head1.png" is written as PNG, while "head2.jpg" or any
            // other name is written as JPEG. Quality 90 only affects JPEG.
            bmp.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static File picture(String name) throws Exception {
        // Red pictures under the app's external files directory, named as given.
        return picture(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name), Color.RED);
    }

    /** A stored account field, read under the backend's lock. */
    static String field(String phone, String key) {
        synchronized (backend) {
            // Reads are locked on the backend object.
            com.google.gson.JsonElement e = backend.account(phone).get(key);
            // A missing key or a JSON null both read as "", so tests can compare with equals and
            // need no null check.
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }
}
