/*
 * Shows a web page in a CustomWebView, taking the address from the launching intent's "url" extra
 * and copying the page's title into the screen title. The title-bar left button and the hardware
 * back key both step back through the page history first, and close the screen only when no
 * history is left.
 */
package com.cynonor.carstate.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.CustomWebView;

public class CustomWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    CustomWebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_web_view_custom);
        L.e("CustomWebViewActivity****************");
        setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        // Must run before the url is loaded, because loadUrl and addOnGetUrlTitle use the bound
        // webview field; the click listener above reads it only later, at click time.
        bind();
        // A missing extras bundle throws here and is caught, so the screen stays open with an
        // empty page.
        try {
            String url = getIntent().getExtras().getString("url");
            L.e("url:"+url);
            webview.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webview.addOnGetUrlTitle(new CustomWebView.OnGetUrlTitle() {
            @Override
            public void HtmlTitle(String webTitle) {
                CustomWebViewActivity.this.setTitleName(webTitle);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Returning true consumes the key, so the activity stays open while history remains;
            // with no history it finishes and still passes the key on to the superclass.
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
