/*
 * Opens the two image viewers directly with their intent extras, and serves each picture from a
 * loopback HTTP server because both load images by URL. ShowIamgesActivity pages through a JSON
 * list of URLs, numbers the current page and saves the shown image on a long press. ImageShow
 * shows one URL under a title and saves the same way. longPress drives the long-press timer
 * through the main looper, and awaitSaved reads the saved path back from the toast.
 */
package com.cynonor.carstate.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ShowImages.ShowIamgesActivity;
import com.cynonor.carstate.ShowImages.ShowImagesFragment;
import com.cynonor.carstate.ui.ImageShow;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nothing in the app starts these two viewers; the tests open them with the extras they read. */
public class ImageViewerTest extends MineTestBase {

    private final List<HttpServer> servers = new ArrayList<>();

    @After
    public void stopServers() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
    }

    /** Serves the file over HTTP on loopback: the images these viewers show come from the network. */
    private String served(File f) throws Exception {
        byte[] data = Files.readAllBytes(f.toPath());
        // Port 0 lets the system choose a free port; the handler ignores the path and returns the
        // whole file with a 200 and its exact length.
        HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        servers.add(srv);
        srv.createContext("/", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        srv.start();
        // The file name in the path is only cosmetic, since the root context answers every path
        // with the same bytes.
        return "http://127.0.0.1:" + srv.getAddress().getPort() + "/" + f.getName();
    }

    private static void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the looper 100 ms past the long-press timeout lets the view's long-press
        // callback fire before the UP arrives.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    private static File savedDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCarImage");
    }

    private static void awaitSaved() {
        await("saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        // The toast's text after the prefix is the saved file's path; it must be a non-empty file
        // directly inside Pictures/MyCarImage.
        File f = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至".length()));
        assertTrue(f.isFile() && f.length() > 0);
        assertEquals(savedDir().getAbsolutePath(), f.getParentFile().getAbsolutePath());
    }

    @Test
    public void swipeImagesAndSaveOne() throws Exception {
        File first = picture("licence1.jpg");
        String one = served(first), two = served(picture(new File(first.getParentFile(), "licence2.png"), Color.GREEN));
        // data is a JSON array of the two URLs; show 1 opens on the second image, the one held by
        // the fragment at index 1.
        Intent it = new Intent().putExtra("data", "[\"" + one + "\",\"" + two + "\"]").putExtra("title", "行驶证").putExtra("show", 1);
        ShowIamgesActivity a = start(ShowIamgesActivity.class, it);
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        ShowImagesFragment page = (ShowImagesFragment) ((ShowIamgesActivity.FragAdapter) pager.getAdapter()).getItem(1);
        assertEquals("行驶证", ((TextView) page.getView().findViewById(R.id.ais_title)).getText().toString());
        // The counter shows the current page plus one over the total: page 0 shows 1/2.
        pager.setCurrentItem(0);
        assertEquals("1/2", text(a, R.id.asi_num));
        pager.setCurrentItem(1);
        assertEquals("2/2", text(a, R.id.asi_num));

        ImageView photo = page.getView().findViewById(R.id.photoview);
        // The photo is downloaded, so the wait ends once a drawable is set.
        await("image shown", () -> photo.getDrawable() != null);
        longPress(photo);
        awaitSaved();
        // A second long press on the same image gets a different toast and no saved path.
        longPress(photo);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        click(a, R.id.asi_return);
        assertTrue(a.isFinishing());

        // An empty data extra shows a toast and finishes the activity during start.
        ShowIamgesActivity none = start(ShowIamgesActivity.class, new Intent().putExtra("data", ""));
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void oneImageFullScreenAndSave() throws Exception {
        String url = served(picture("plate.jpg"));
        ImageShow a = start(ImageShow.class, new Intent().putExtra("url", url).putExtra("title", "车牌照片"));
        assertEquals("车牌照片", text(a, R.id.ais_title));
        View img = a.findViewById(R.id.ais_img);
        // The test takes the view becoming enabled as the sign that the image has loaded.
        await("image shown", img::isEnabled);
        longPress(img);
        awaitSaved();
    }
}
