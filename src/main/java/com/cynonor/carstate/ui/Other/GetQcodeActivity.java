/*
 * Opens an order's page from an id passed in by the caller. On creation it posts the id to the
 * service, reads the returned data as a QrBean, and hands its address, run through
 * MyUrl.getHttpUrl, to the web screen. Failures keep the user on this screen with a toast: the
 * server's own message when it rejects the request, or a timeout notice when the call fails.
 */
package com.cynonor.carstate.ui.Other;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.QrBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.ui.CustomWebViewActivity;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GetQcodeActivity extends BaseActivity {

    /**
     * Order id read from the launching intent; empty when the extra is absent.
     */
    private String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_qcode);
        ButterKnife.bind(this);

        setLeftListener();

        // getExtras() returns null when the intent carries no extras, so the caller has to put at
        // least one extra.
        id=getIntent().getExtras().getString("id","");

        setTitleName("订单详情");
        getData();
    }

    private void getData() {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        MyHttpUtils.doPostToken("https://api.carservice.example/Service/GetQcode", map,new DataBack(GetQcodeActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                GsonBuilder gb = new GsonBuilder().serializeNulls();
                // The response data is turned into text with "" + and read as JSON into a QrBean.
                QrBean wb = gb.create().fromJson("" + response.getData(), QrBean.class);
                // The order's page opens in the web screen, which takes this screen's place.
                startActivity(new Intent(GetQcodeActivity.this, CustomWebViewActivity.class).putExtra("url", MyUrl.getHttpUrl(wb.getUrl())));
                finish();
            }

            @Override
            public void onFile(DataBase response) {
                // Runs when the server answers but reports failure; its error message is shown
                // unchanged.
                ToastUtils.showToast(GetQcodeActivity.this,response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Runs when the call itself fails; the exception is not shown, only a fixed
                // timeout notice.
                ToastUtils.showToast(GetQcodeActivity.this,"请求超时");
            }
        });
    }
}
