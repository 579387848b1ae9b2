/*
 * Streams an HTTP response body to a file and reports progress, success or failure through
 * OnDownloadListener. downloadapp builds the request and enqueues it. The OkHttp callback then
 * calls save, which checks the status, creates the directory, derives the file name from the URL
 * and copies the body in 8 KB blocks. A bad URL, a network error or an IOException during save
 * ends in onDownloadFailed.
 */
package com.cynonor.carstate.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp into a directory; the listener is called on OkHttp's worker thread.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        /** @param progress 0-100 */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /** Saves url into saveDir under the last path segment of the URL. */
    public void downloadapp(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file;
                try {
                    file = save(response, url, saveDir, listener);
                } catch (IOException e) {
                    L.e("DownloadUtil", "" + e);
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Closing in finally releases the connection whether save returned or threw.
                    response.close();
                }
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    private File save(Response response, String url, String saveDir, OnDownloadListener listener) throws IOException {
        ResponseBody body = response.body();
        // Non-2xx responses become an IOException, so they take the same failure path as I/O
        // errors.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(saveDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + saveDir);
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        File file = new File(dir, name.length() == 0 ? "download.apk" : name);
        // contentLength is -1 when the server sends no length, and no progress is reported then.
        long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // Example: 4 MB of 8 MB gives 4*100/8 = 50. sum*100 is computed as a long, so
                    // large files do not overflow.
                    listener.onDownloading((int) (sum * 100 / total));
                }
            }
            fos.flush();
        }
        return file;
    }
}
