/*
 * Shows the user's referral code and a QR image fetched from the server, and lets the user share a
 * link. onCreate hides the content block, sets up the share button and starts getData. When the
 * request succeeds, getData parses the response into tb, shows the block, fills in the code text
 * and loads the image with Glide. Both choices in the share dialog send tb's share URL and share
 * image through OpenWx, and they differ only in the type set: choice 0 sets type 1 and choice 1
 * sets type 0.
 */
package com.cynonor.carstate.ui.Mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.Showshare;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.TuijianBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.wxapi.OpenWx;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.GsonBuilder;

import okhttp3.Call;

public class TuijianActivity extends BaseActivity {

    @BindView(R.id.at_code)
    TextView mAtCode;
    @BindView(R.id.at_img)
    ImageView mAtImg;
    @BindView(R.id.at_btn)
    TextView mAtBtn;
    @BindView(R.id.at_lin)
    LinearLayout mAtLin;
    /**
     * Set only when the request succeeds, and the share handler reads its share URL and image URL.
     */
    TuijianBean tb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_tuijian);
        bind();
        setLeftListener();
        setTitleName("推荐加入");
        // Kept hidden until the server data arrives, so the empty code text and image are not
        // shown.
        mAtLin.setVisibility(View.GONE);
        mAtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showshare.getInstance()
                        .setActivity(TuijianActivity.this).setOnClick(new Showshare.addClickEvents() {
                    @Override
                    public void onTyoe(int type) {
                        // Dialog choice 0 shares with OpenWx type 1, choice 1 with type 0, and any
                        // other value does nothing.
                        if (type == 0) {
                            OpenWx mOpen = new OpenWx(TuijianActivity.this);
                            // Sharing is attempted only when regToWx returns true.
                            if (mOpen.regToWx()) {
                                mOpen.setType(1);
                                mOpen.openWxHtml(TuijianActivity.this, MyUrl.getHttpUrl(tb.getShareUrl()), MyUrl.getHttpUrl(tb.getShareImageUrl()));
                            }
                        } else if (type == 1) {
                            OpenWx mOpen = new OpenWx(TuijianActivity.this);
                            if (mOpen.regToWx()) {
                                mOpen.setType(0);
                                mOpen.openWxHtml(TuijianActivity.this, MyUrl.getHttpUrl(tb.getShareUrl()), MyUrl.getHttpUrl(tb.getShareImageUrl()));
                            }
                        }

                    }
                })
                        .show();

            }
        });
        getData();
    }

    private void getData() {
        // A POST request carrying the token, and its result arrives in one of the three DataBack
        // callbacks below.
        MyHttpUtils.doPostToken("https://api.app-service.example/Account/GetQRCode", new DataBack(TuijianActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // Makes the image's background transparent before Glide loads the picture into it.
                mAtImg.setBackgroundColor(Color.parseColor("#00000000"));
                // Adding "" turns the response data into a String, which Gson then parses as a
                // TuijianBean.
                tb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), TuijianBean.class);
                mAtLin.setVisibility(View.VISIBLE);
                mAtCode.setText("我的推荐码：" + tb.getCode());
                // The image URL goes through MyUrl.getHttpUrl first. Glide fades the image in and,
                // with the RESULT strategy, caches the decoded result on disk.
                Glide.with(TuijianActivity.this).load(MyUrl.getHttpUrl(tb.getUrl())).crossFade().diskCacheStrategy(DiskCacheStrategy.RESULT).into(mAtImg);
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("网络异常");
            }
        });
    }
}
