/*
 * WebView that enables JavaScript and DOM storage at construction, keeps navigation inside itself,
 * and forwards each page title to one registered listener.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript and DOM storage on, links opened in place, and page titles reported
 * through OnGetUrlTitle.
 */
public class CustomWebView extends WebView {

    private OnGetUrlTitle onGetUrlTitle;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL in this view keeps every clicked link here
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that arrive before a listener is set are dropped, and a later
                // addOnGetUrlTitle replaces the earlier listener.
                if (onGetUrlTitle != null) {
                    onGetUrlTitle.HtmlTitle(title);
                }
            }
        });
    }

    public void addOnGetUrlTitle(OnGetUrlTitle onGetUrlTitle) {
        this.onGetUrlTitle = onGetUrlTitle;
    }

    public interface OnGetUrlTitle {
        void HtmlTitle(String webTitle);
    }
}
