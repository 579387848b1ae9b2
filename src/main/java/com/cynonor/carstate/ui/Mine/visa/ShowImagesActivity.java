/*
 * Shows one authorisation letter image fetched from the server. onCreate reads the int extra type,
 * defaulting to 1, then requests the treaty record with an empty parameter map. On success, type 1
 * loads the old-visa image path and any other type loads the new-visa path into the single
 * ImageView; failures only show a toast.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.TreatyBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.ShowImageUtils;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShowImagesActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView mImg;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_show_images);
        setLeftListener();
        setTitleName("授权委托书");
        bind();
        // getExtras() must not be null, so the activity has to be started with an extras bundle.
        type=getIntent().getExtras().getInt("type",1);
        getData();
    }

    private void getData() {
        Map<String, String> map=new HashMap<>();
        MyHttpUtils.doPost("https://api.service.example/Treaty/Get", map, new DataBack(ShowImagesActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // The data is turned into a string and parsed as a TreatyBean, and the chosen path
                // goes through MyUrl.getHttpUrl before the image loads.
                TreatyBean treatyBean = new GsonBuilder().serializeNulls().create().fromJson(response.getData()+"", TreatyBean.class);
                if(type==1){
                    ShowImageUtils.showImageView(ShowImagesActivity.this,MyUrl.getHttpUrl(treatyBean.getOldVisa()),mImg);
                }else{
                    ShowImageUtils.showImageView(ShowImagesActivity.this,MyUrl.getHttpUrl(treatyBean.getNewVisa()),mImg);
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(ShowImagesActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(ShowImagesActivity.this, "请求超时");
            }
        });
    }
}
