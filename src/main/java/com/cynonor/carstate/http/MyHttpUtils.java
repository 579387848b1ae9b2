/*
 * Sends form, multipart and GET requests through one shared OkHttp client and reports back on the
 * main thread. doPost, doPostToken and postFiles build a request and pass it to send, which reads
 * the body, turns it into a DataBase via parse and picks onSuccess or onFile by errorcode. get
 * skips the envelope and hands DataBackwx the raw text. Every URL goes through url first, so a
 * carstate.api base rewrites all calls alike, and every network or parse failure reaches onErrors
 * with id 0.
 */
package com.cynonor.carstate.http;

import android.os.Handler;
import android.os.Looper;

import com.cynonor.carstate.App.L;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Async HTTP with callbacks on the main thread. When System property carstate.api is set, every
 * call goes to that base with the path of the given URL. The token travels in the "Token" header.
 */
public class MyHttpUtils {

    /**
     * One client serves all calls so connections and threads are pooled; requests run on its
     * dispatcher threads, not the caller's.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void doPost(String url, Map<String, String> params, DataBack back) {
        send(new Request.Builder().url(url(url)).post(form(params)).build(), back);
    }

    public static void doPostToken(String url, Map<String, String> params, DataBack back) {
        // The token is read on every call, so a token saved after login applies to the next
        // request.
        send(new Request.Builder().url(url(url)).header("Token", token()).post(form(params)).build(), back);
    }

    public static void doPostToken(String url, DataBack back) {
        doPostToken(url, new HashMap<String, String>(), back);
    }

    /** Multipart upload with the token: the params, n as field "type", each file as part "file". */
    public static void postFiles(Map<String, String> params, int n, List<File> files, String url, DataBack back) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addFormDataPart(e.getKey(), e.getValue());
        }
        // Added after the caller's params and before the files; a params key "type" would add a
        // second field of that name.
        b.addFormDataPart("type", "" + n);
        for (File f : files) {
            // Every file uses the same part name "file" and is sent as generic bytes under its own
            // file name.
            b.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }
        send(new Request.Builder().url(url(url)).header("Token", token()).post(b.build()).build(), back);
    }

    public static void postFiles(int n, List<File> files, String url, DataBack back) {
        postFiles(new HashMap<String, String>(), n, files, url, back);
    }

    /** GET with the params as query; the raw body goes to onSuccess. */
    public static void get(String url, Map<String, String> params, final DataBackwx back) {
        // HttpUrl.parse gives null for a URL it cannot read, so a bad URL throws here on the
        // calling thread instead of reaching onErrors.
        HttpUrl.Builder b = HttpUrl.parse(url(url)).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        client.newCall(new Request.Builder().url(b.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main(() -> back.onErrors(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    final String body = body(response);
                    main(() -> back.onSuccess(body));
                } catch (final Exception e) {
                    main(() -> back.onErrors(call, e, 0));
                }
            }
        });
    }

    private static void send(Request request, final DataBack back) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main(() -> back.onErrors(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Parsing runs on the network thread; the errorcode branch runs later on the
                    // main thread, so callbacks can touch views.
                    final DataBase bean = parse(body(response));
                    main(() -> {
                        if (bean.getErrorcode() == 0) {
                            back.onSuccess(bean);
                        } else {
                            back.onFile(bean);
                        }
                    });
                } catch (final Exception e) {
                    main(() -> back.onErrors(call, e, 0));
                }
            }
        });
    }

    private static String body(Response response) throws IOException {
        // The body is read before the status check so it is always consumed and closed. A non-2xx
        // reply then becomes an IOException naming the code and URL, which callers see in
        // onErrors.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.request().url());
        }
        return body;
    }

    /** The envelope as UpdataImagesActivity.parseNetworkResponse reads it; bad JSON throws. */
    private static DataBase parse(String body) throws Exception {
        L.json(body);
        JSONObject json = new JSONObject(body);
        DataBase bean = new DataBase();
        // Each key is optional; a missing one keeps the DataBase default, so with no errorcode the
        // value stays 0 and the reply counts as success.
        if (json.has("errorcode")) {
            bean.setErrorcode(json.getInt("errorcode"));
        }
        if (json.has("errormsg")) {
            bean.setErrormsg(json.optString("errormsg"));
        }
        if (json.has("datetime")) {
            bean.setDatetime(json.getString("datetime"));
        }
        if (json.has("ticket")) {
            bean.setTicket(json.getString("ticket"));
        }
        if (json.has("total")) {
            bean.setTotal(json.getInt("total"));
        }
        if (json.has("data")) {
            Object data = json.get("data");
            String text = json.getString("data");
            // Example: "data":{"a":1} gives {"a":1}, "data":"" gives "{}", and "data":"x" gives x.
            bean.setData(data instanceof JSONObject || data instanceof JSONArray ? data.toString() : text.equals("") ? "{}" : text);
        }
        return bean;
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b.build();
    }

    private static String token() {
        // OkHttp rejects a null header value, so a missing token is sent as an empty header.
        String token = User.getToken();
        return token == null ? "" : token;
    }

    private static String url(String url) {
        String api = MyUrl.api();
        HttpUrl u = HttpUrl.parse(url);
        // Without a base, or for a path OkHttp cannot parse as an absolute URL, the address is
        // used unchanged.
        if (api == null || u == null) {
            return url;
        }
        // Keeps the original path and query but replaces scheme, host and port: a call to
        // /Tenant/Gets?x=1 goes to the base plus "/Tenant/Gets?x=1".
        return api + u.encodedPath() + (u.encodedQuery() == null ? "" : "?" + u.encodedQuery());
    }

    private static void main(Runnable r) {
        // Posting to the main looper makes every callback run on the UI thread, in the order the
        // posts arrive.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
