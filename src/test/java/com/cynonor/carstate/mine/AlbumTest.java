/*
 * Tests the mine tab's album. MyAlbumActivity lists the account's backend album rows newest first
 * and opens each one in a dialog. UpdataImagesActivity uploads photos and a video, then saves the
 * typed plate as their remark. Media is a content provider registered under the media authority,
 * so the photo picker and the video pick read paths the test wrote. albums() reads the backend
 * directly to give counts and rows to compare with the screens.
 */
package com.cynonor.carstate.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.other.addpicture.ImageBucketChooseActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.MyAlbumActivity;
import com.cynonor.carstate.ui.Mine.UpdataImagesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AlbumTest extends MineTestBase {

    /** The device's media store: the pictures and the one video the test wrote. */
    public static class Media extends ContentProvider {
        static final List<String> images = new ArrayList<>();
        static String video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One DATA column of file paths; projection, selection and sort order are ignored, so
            // every query returns the full list.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Any URI whose path mentions video gets the single video path; every other URI gets
            // all images, in the order they were added.
            for (String p : uri.getPath().contains("video") ? java.util.Collections.singletonList(video) : images) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** The account's album rows, newest last. */
    private static List<JsonObject> albums() {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.db.getAsJsonArray("albums")) {
                // 60 is the customer id that FeedbackTest also finds on PHONE's rows; backend
                // order is kept, so the last element is the newest.
                if ("60".equals(e.getAsJsonObject().get("CustomerId").getAsString())) {
                    out.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return out;
    }

    private static void layout(View v) {
        // Exact 480 by 1600 specs followed by layout create the child views; without this pass,
        // getChildAt has no cells to return.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
    }

    /** The remark line under the picture of the open album dialog. */
    private static String dialogRemark() {
        Dialog d = dialog();
        // The dialog's content root holds the picture or video holder at child 0 and the remark
        // TextView at child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    @Test
    public void albumListAndViewing() {
        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_myimg_lin4);
        MyAlbumActivity a = follow(main, MyAlbumActivity.class);
        List<JsonObject> rows = albums();
        RecyclerView rv = a.findViewById(R.id.amt_rv);
        // The adapter must hold one item for each album row of this account.
        await("album rows", () -> rv.getAdapter().getItemCount() == rows.size());
        layout(rv);
        JsonObject newest = rows.get(rows.size() - 1);
        // Child 0 shows the newest row, so the list runs in the reverse of backend order.
        assertEquals(newest.get("Remark").getAsString(), ((TextView) rv.getChildAt(0).findViewById(R.id.is_submit_title)).getText().toString());
        for (int i = 0; i < rows.size(); i++) {
            // Cell i maps to row size-1-i; with three rows, cell 0 is row 2 and cell 2 is row 0.
            JsonObject row = rows.get(rows.size() - 1 - i);
            View cell = rv.getChildAt(i);
            // Type 2 marks a video: its cell shows isb_video, and its dialog wraps a VideoView in
            // the first child.
            boolean video = row.get("Type").getAsInt() == 2;
            assertEquals(video ? View.VISIBLE : View.GONE, cell.findViewById(R.id.isb_video).getVisibility());
            assertTrue(cell.findViewById(R.id.is_submit_image).performClick());
            idle();
            assertEquals(row.get("Remark").getAsString(), dialogRemark());
            ViewGroup content = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(video, content.getChildAt(0) instanceof ViewGroup && ((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof VideoView);
            // Dismissed on every pass so that dialog() finds the next cell's dialog, not this one.
            dialog().dismiss();
        }
        // With rows present, ama_isshow_lin stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ama_isshow_lin).getVisibility());
    }

    @Test
    public void uploadPhotosAndVideoWithPlateRemark() throws Exception {
        // Mounted external storage and the Media provider must both be in place before the picker
        // queries them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, "media");
        Media.images.clear();
        for (String n : new String[]{"car1.jpg", "car2.png", "car3.jpg"}) {
            Media.images.add(picture(n).getPath());
        }
        File mp4 = new File(picture("x.jpg").getParentFile(), "drive.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            // The file only needs to exist with some content; its path is what the video query
            // returns.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Media.video = mp4.getPath();
        // Baseline count; every later size check is relative to it.
        int before = albums().size();

        MainActivity main = openMine(PHONE);
        click(main, R.id.mine_upimg_lin3);
        UpdataImagesActivity a = follow(main, UpdataImagesActivity.class);
        click(a, R.id.text_right);
        // Saving is refused first with no plate, then again with a plate but no media.
        assertEquals("请输入车牌或者车架号后四位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.business_cedit, "闽D88888");
        click(a, R.id.text_right);
        assertEquals("至少上传一张图片或视频", ShadowToast.getTextOfLatestToast());

        // Two photos through the album picker, which reads the device's media store.
        GridView grid = a.findViewById(R.id.aui_gv);
        // Cell 0 of the empty grid opens the popup that offers photos or video.
        grid.performItemClick(null, 0, 0);
        idle();
        clickPopup(R.id.item_popupwindows_Photo);
        // Granting the storage permission lets the picker screen open and read Media.
        Shadows.shadowOf(a).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageBucketChooseActivity picker = follow(a, ImageBucketChooseActivity.class);
        GridView pics = picker.findViewById(R.id.ibc_grid);
        // The three images in Media give three cells; rows 0 and 2 are checked, and the button
        // counts them against a limit of 5.
        assertEquals(3, pics.getAdapter().getCount());
        pics.performItemClick(null, 0, 0);
        pics.performItemClick(null, 2, 2);
        assertEquals("完成(2/5)", text(picker, R.id.text_right));
        click(picker, R.id.text_right);
        // Delivering the picker's result starts the upload; the grid then holds three cells, one
        // more than the photos.
        deliver(picker, a);
        await("photos uploaded", () -> grid.getAdapter().getCount() == 3);
        assertEquals(before + 2, albums().size());
        byte[] sent = java.nio.file.Files.readAllBytes(new File(Media.images.get(0)).toPath());
        // The first uploaded row's Url, fetched from the backend, must return the exact bytes of
        // car1.jpg.
        assertArrayEquals(sent, fetch(backend.url() + albums().get(before).get("Url").getAsString()));

        // A video picked from the gallery.
        grid.performItemClick(null, 2, 2);
        idle();
        clickPopup(R.id.item_popupwindows_sps);
        Intent pick = next(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result URI's path contains video, so a query on it through Media returns the mp4
        // path.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        await("video uploaded", () -> grid.getAdapter().getCount() == 4);
        layout(grid);
        // After a layout pass, the video's cell at index 2 shows the video marker and the first
        // photo's cell does not.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.isb_video).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.isb_video).getVisibility());
        List<JsonObject> rows = albums();
        assertEquals(2, rows.get(rows.size() - 1).get("Type").getAsInt());
        assertTrue(rows.get(rows.size() - 1).get("VideoUrl").getAsString().endsWith(".mp4"));

        // Remove the first photo, then save the remark on the rest.
        String removed = rows.get(before).get("Id").getAsString();
        assertTrue(grid.getChildAt(0).findViewById(R.id.is_submit_del).performClick());
        awaitToast("删除成功");
        assertEquals(3, grid.getAdapter().getCount());
        rows = albums();
        // Back to before + 2: three uploads, one removed.
        assertEquals(before + 2, rows.size());
        for (JsonObject r : rows) {
            assertFalse(removed.equals(r.get("Id").getAsString()));
        }
        // With the plate typed and media uploaded, the save now succeeds and closes the screen.
        click(a, R.id.text_right);
        awaitToast("上传成功");
        assertTrue(a.isFinishing());
        rows = albums();
        // The two newest rows, the remaining photo and the video, both carry the plate as their
        // remark.
        assertEquals("闽D88888", rows.get(rows.size() - 1).get("Remark").getAsString());
        assertEquals("闽D88888", rows.get(rows.size() - 2).get("Remark").getAsString());
    }
}
