/*
 * Shows one agreement text as HTML in a WebView, chosen by the type passed in through state().
 * Type 0 renders the caller's own HTML at once. Any other type fetches all agreement texts in one
 * request and shows the field that matches the type. The title always comes from the caller.
 */
package com.cynonor.carstate.ui.Other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.TreatyBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 0 直接显示传入的 data
 * 1 隐私政策
 * 2 用户注销协议
 * 3 充值声明
 */
public class YonhuXieyiActivity extends BaseActivity {
    @BindView(R.id.ami_webview)
    WebView mAmiWebview;


    /**
     * -1 means no type was passed; it is not 0, so it leads to a fetch that shows nothing.
     */
    private int type = -1;
    private String title = "";
    private String data = "";

    /**
     * Starts this screen; data is read only for type 0, so callers of other types can pass an
     * empty string.
     */
    public static void state(Context context, int type, String title, String data) {
        Intent it = new Intent(context, YonhuXieyiActivity.class);
        it.putExtra("type", type);
        it.putExtra("title", title);
        it.putExtra("data", data);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_yonhu_xieyi);
        ButterKnife.bind(this);

        setLeftListener();
        type = getIntent().getExtras().getInt("type", -1);
        title = getIntent().getExtras().getString("title", "");
        setTitleName(title);

        // Type 0 needs no request: the passed HTML is loaded directly with no base URL.
        if (type == 0) {
            data = getIntent().getExtras().getString("data", "");
            mAmiWebview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            getData(type);
        }
    }

    /**
     * The request sends no parameters; one response holds every agreement, and type only picks
     * which one is shown.
     */
    private void getData(final int type) {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPost("https://api.carservice.example/Treaty/Get", map, new DataBack(YonhuXieyiActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                GsonBuilder gb = new GsonBuilder().serializeNulls();
                TreatyBean wb = gb.create().fromJson("" + response.getData(), TreatyBean.class);
                // Types 1 to 3 each load their own field into data and the view; any other type,
                // such as -1, leaves the view empty.
                if (type == 1) {
                    data = wb.getPrivacyPolicy();
                    mAmiWebview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } else if (type == 2) {
                    data = wb.getCancellation();
                    mAmiWebview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } else if (type == 3) {
                    data = wb.getRecharge();
                    mAmiWebview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                }

            }

            @Override
            public void onFile(DataBase response) {
                // Runs when the server answers but reports failure; its error message is shown
                // unchanged.
                ToastUtils.showToast(YonhuXieyiActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Runs when the call itself fails; only a fixed timeout notice is shown.
                ToastUtils.showToast(YonhuXieyiActivity.this, "请求超时");
            }
        });
    }
}
