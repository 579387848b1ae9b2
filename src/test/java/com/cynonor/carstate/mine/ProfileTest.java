/*
 * Tests MyInfoActivity's profile edits against the backend: nickname and signature on their own
 * screens, sex and birthday in dialogs, the avatar from the album and from the camera, the version
 * label and logout. Each edit is checked on both sides: the backend's stored field must change,
 * and the screen must show the value again after the reload that follows. openInfo brings every
 * test in through the Mine tab and checks the starting nickname. reloaded waits out the edit's
 * reply and the reload. drag turns the date wheels with synthetic touches measured in rows.
 */
package com.cynonor.carstate.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynonor.carstate.Dialog.ShowGetImages;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.addpicture.ImageBucketChooseActivity;
import com.cynonor.carstate.other.addpicture.ImageItem;
import com.cynonor.carstate.ui.Login.LoginActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.ModifyNameActivity;
import com.cynonor.carstate.ui.Mine.MyInfoActivity;
import com.cynonor.carstate.ui.Mine.PersonalitySignatureActivity;
import com.cynonor.carstate.widget.PickerScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends MineTestBase {

    private static MyInfoActivity openInfo() {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_img);
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        // The screen must start out showing the stored nickname, so later comparisons begin from
        // known data.
        assertEquals(field(PHONE, "NickName"), text(info, R.id.info_name));
        return info;
    }

    @Test
    public void editNicknameAndSignature() throws Exception {
        MyInfoActivity info = openInfo();
        // Kept to show that the token changes after the nickname save.
        String token = User.getToken();
        click(info, R.id.info_name);
        ModifyNameActivity name = follow(info, ModifyNameActivity.class);
        assertEquals(field(PHONE, "NickName"), text(name, R.id.modify_name));
        // A name that is only spaces counts as empty: a dialog appears and the screen stays open.
        type(name, R.id.modify_name, "  ");
        click(name, R.id.text_right);
        assertEquals("昵称为空", dialogText(R.id.iso_title_tv));
        assertFalse(name.isFinishing());
        type(name, R.id.modify_name, " 王师傅 ");
        click(name, R.id.text_right);
        deliver(name, info);
        // The name was typed with spaces around it but must be stored without them, so the screen
        // trims before saving.
        await("nickname saved", () -> "王师傅".equals(field(PHONE, "NickName")));
        // Account/Modify answers a new token, which the screen keeps for its later calls.
        await("new token", () -> !token.equals(User.getToken()));
        // The save reply and the reload it starts must both be handled before the next edit
        // begins.
        reloaded();

        click(info, R.id.info_singature);
        PersonalitySignatureActivity sign = follow(info, PersonalitySignatureActivity.class);
        assertEquals(field(PHONE, "Signature"), text(sign, R.id.modify_name));
        type(sign, R.id.modify_name, "一路平安");
        click(sign, R.id.text_right);
        deliver(sign, info);
        assertEquals("您的个性签名编辑成功。", dialogText(R.id.iso_mes_tv));
        clickDialog(R.id.iso_ok_btn);
        // Drains every intent recorded so far. Any intent other than a permission request fails,
        // so the dialog's OK must start no screen.
        for (Intent it; (it = Shadows.shadowOf(info).getNextStartedActivity()) != null; ) {
            assertEquals("the dialog's OK opens nothing", "android.content.pm.action.REQUEST_PERMISSIONS", it.getAction());
        }
        await("signature saved", () -> "一路平安".equals(field(PHONE, "Signature")));
        // Both fields are read from the reloaded profile, which also shows the earlier nickname
        // survived the signature edit.
        await("read back", () -> "一路平安".equals(text(info, R.id.info_singature)) && "王师傅".equals(text(info, R.id.info_name)));
    }

    @Test
    public void pickSexAndBirthday() throws Exception {
        MyInfoActivity info = openInfo();
        click(info, R.id.info_sex);
        RadioGroup rg = (RadioGroup) dialog().findViewById(R.id.item_show_single_rg);
        // The single-choice dialog offers exactly two buttons, and the second is the female
        // option.
        assertEquals(2, rg.getChildCount());
        RadioButton female = (RadioButton) rg.getChildAt(1);
        assertEquals("女", female.getText().toString());
        female.performClick();
        clickDialog(R.id.item_show_single_ok);
        // Choosing the second option is stored as Sex "2".
        await("sex saved", () -> "2".equals(field(PHONE, "Sex")));
        await("sex read back", () -> "女".equals(text(info, R.id.info_sex)));
        reloaded();

        click(info, R.id.info_date);
        drag(R.id.time_year, 30);
        drag(R.id.time_month, -4);
        drag(R.id.time_day, -6);
        clickDialog(R.id.time_ok);
        // With these drags the expected birthday is 30 years before the current year, month 5, day
        // 7. It is stored unpadded ("-5-7") but shown zero-padded ("-05-07").
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        await("birthday saved", () -> (year + "-5-7").equals(field(PHONE, "Birthday")));
        reloaded();
        assertEquals("birthday read back", year + "-05-07", text(info, R.id.info_date));
    }

    /** The last edit's reply and the /Account/Get reload that it starts have both been delivered. */
    private void reloaded() throws Exception {
        // Each round settles the network and then lets await run once with a condition that is
        // already true. Two rounds cover the edit's reply first and the reload it starts second.
        for (int round = 0; round < 2; round++) {
            settleNetwork();
            await("replies delivered", () -> true);
        }
    }

    /** Drags a wheel of the open dialog by rows (positive: towards earlier items). */
    private static void drag(int id, int rows) throws Exception {
        PickerScrollView v = (PickerScrollView) dialog().findViewById(id);
        // rowHeight is private, so it is reached by reflection. A finger shift of rows times that
        // height moves the wheel by whole rows.
        Method m = PickerScrollView.class.getDeclaredMethod("rowHeight");
        m.setAccessible(true);
        // The finger starts at y 400. A positive row count moves it down by that many row heights,
        // a negative one moves it up.
        float row = (Float) m.invoke(v), y = 400;
        long t = SystemClock.uptimeMillis();
        // The events go straight to onTouchEvent as down, move and up, 50 ms apart, with x fixed
        // at 100.
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + rows * row, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y + rows * row, 0));
    }

    @Test
    public void changeAvatarFromAlbumAndCamera() throws Exception {
        MyInfoActivity info = openInfo();
        String before = field(PHONE, "HeadImage"), token0 = User.getToken();
        click(info, R.id.info_img);
        clickPopup(R.id.item_popupwindows_Photo);
        // next skips the permission requests the tab makes, leaving the album picker's intent.
        Intent pick = next(info);
        assertEquals(ImageBucketChooseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageItem> list = new ArrayList<>();
        // One PNG and one JPEG file, both red. They come back as the picker's result list under
        // "image_list".
        for (String n : new String[]{"head1.png", "head2.jpg"}) {
            ImageItem item = new ImageItem();
            item.sourcePath = picture(n).getPath();
            list.add(item);
        }
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image_list", list));
        // Any change of the stored HeadImage shows that an upload reached the backend.
        await("avatar saved", () -> !before.equals(field(PHONE, "HeadImage")));
        String album = field(PHONE, "HeadImage");
        await("new token", () -> !token0.equals(User.getToken()));

        // The camera: a cancelled capture uploads nothing, a taken picture replaces the avatar.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(info).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.info_img);
        clickPopup(R.id.item_popupwindows_camera);
        Intent camera = next(info);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Clearing the toasts lets the final check see anything toasted from the cancelled capture
        // on.
        ShadowToast.reset();
        Shadows.shadowOf(info).receiveResult(camera, Activity.RESULT_CANCELED, null);
        click(info, R.id.info_img);
        clickPopup(R.id.item_popupwindows_camera);
        camera = next(info);
        // The captured picture is written blue at ShowGetImages.vFile, where the screen reads the
        // capture from.
        picture(ShowGetImages.vFile, Color.BLUE);
        String token = User.getToken();
        // The result carries no data, so the upload can only come from the file written above.
        Shadows.shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        await("camera avatar saved", () -> !album.equals(field(PHONE, "HeadImage")));
        await("new token", () -> !token.equals(User.getToken()));
        // No toast was shown after the reset, through the cancel and the second capture.
        assertNull("no upload of the cancelled capture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckAndLogout() {
        MyInfoActivity info = openInfo();
        // The label is filled after a version check that reports a newer version.
        await("version label", () -> text(info, R.id.info_updataapp).startsWith("有新版本 V"));
        click(info, R.id.info_btn_return);
        assertEquals("您是否需要退出登录？", dialogText(R.id.item_cunrrency_Messages));
        // bt1 keeps the user logged in: the token stays and the screen stays open.
        clickDialog(R.id.item_cunrrency_bt1);
        assertNotEquals("", User.getToken());
        assertFalse(info.isFinishing());
        click(info, R.id.info_btn_return);
        clickDialog(R.id.item_cunrrency_bt2);
        // bt2 logs out: the token is cleared to "", the screen finishes and the login screen is
        // started next.
        assertEquals("", User.getToken());
        assertTrue(info.isFinishing());
        follow(info, LoginActivity.class);
    }
}
