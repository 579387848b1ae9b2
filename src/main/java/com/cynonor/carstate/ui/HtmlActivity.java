/*
 * An activity that shows HTML in a WebView. With no extras the page stays blank and no title is
 * set. A "type" of 1 uses the HTML and title from the intent. Any other type posts the "id" with
 * the token to GetAdvert, then sets the title and loads the content from the parsed AdvertBean
 * when the reply arrives.
 */
package com.cynonor.carstate.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.AdvertBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Advert or notice detail as HTML. Extras: type 0 with "id" fetches the advert and shows its title
 * and content; type 1 shows the given "title" and "Content".
 */
public class HtmlActivity extends BaseActivity {

    private WebView mHtmlWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_html);
        setLeftListener();
        mHtmlWebview = (WebView) findViewById(R.id.html_webview);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // A missing "type" reads as 0, so the advert request is the default path. A missing "id"
        // is sent as an empty string.
        if (bundle.getInt("type", 0) == 1) {
            setTitleName(bundle.getString("title", ""));
            load(bundle.getString("Content", ""));
        } else {
            setTitleName("详情");
            getAdvert(bundle.getString("id", ""));
        }
    }

    private void load(String html) {
        // Null content becomes an empty page. The HTML is loaded as UTF-8 text with no base URL.
        mHtmlWebview.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    private void getAdvert(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        MyHttpUtils.doPostToken("https://api.backend.example/Information/GetAdvert", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // The data is stringified with "" + before Gson parses it as JSON into an
                // AdvertBean.
                AdvertBean ab = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), AdvertBean.class);
                setTitleName(ab.getTitle());
                load(ab.getContent());
            }

            @Override
            public void onFile(DataBase response) {
                // onFile shows the server's error message. onErrors shows the timeout text for any
                // request exception.
                HtmlActivity.this.show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                HtmlActivity.this.show("请求超时");
            }
        });
    }
}
