/*
 * Shows the business profile screen. On creation it binds its views and makes the status bar
 * transparent over the header image; when that succeeds, it moves the back button and title bar
 * down by the status bar height. It then posts one token-authenticated request. The success
 * callback parses the returned data into an AboutBean and fills in the logo, background, HTML
 * introduction, name and opening hours. The failure and error callbacks show a message instead.
 */
package com.cynonor.carstate.ui.Mine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.AboutBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.widget.RoundImageView;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AboutCarstateActivity extends BaseActivity {

    @BindView(R.id.aac_bg_img)
    ImageView mAacBgImg;
    @BindView(R.id.aac_img)
    RoundImageView mAacImg;
    @BindView(R.id.aac_name)
    TextView mAacName;
    @BindView(R.id.aac_time)
    TextView mAacTime;
    @BindView(R.id.aac_mes)
    TextView mAacMes;
    @BindView(R.id.aac_bg_return)
    ImageView mAacBgReturn;

    @BindView(R.id.aac_title_lin)
    LinearLayout mAacTitleLin;
    /**
     * Static values shared by every instance, so onCreate resets them before recomputing. H stays
     * -1 unless the transparent status bar was applied.
     */
    public static boolean isHide = false;
    public static int H = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_carstate);
        ButterKnife.bind(this);
        isHide = false;
        H = -1;

        mAacBgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returns whether the status bar now overlays the content, which is when the layout has to
        // make room for it.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);

        if (isHide) {
            H = StatusBarUtil.getStatusBarHeight(this);
            L.e("高度：" + H);
            LinearLayout.LayoutParams lp;
            lp = (LinearLayout.LayoutParams) mAacBgReturn.getLayoutParams();
            //设置margins
            lp.setMargins(DensityUtil.dip2px(this, 19), H / 2, 0, 0);
            mAacBgReturn.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mAacTitleLin.getLayoutParams();
            // The title bar grows by the full bar height on top of its 44 dp: for a 60 px bar, 44
            // dp converted to pixels plus 60.
            lp2.height = DensityUtil.dip2px(this, 44) + H;
            mAacTitleLin.setLayoutParams(lp2);
        }

        // The request starts only after the views are bound, because its callbacks write into
        // them.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.service.example/Tenant/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // The data is turned into text before parsing. A JSON null yields a null bean,
                // which the check below skips, leaving the views unchanged.
                AboutBean aboutBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), AboutBean.class);
                if (aboutBean != null) {
                    ShowImageUtils.showImageView2(AboutCarstateActivity.this, R.drawable.icon_homepageicon, MyUrl.getHttpUrl(aboutBean.getLogo()), mAacImg);
                    ShowImageUtils.showImageViewsuolue(AboutCarstateActivity.this, MyUrl.getHttpUrl(aboutBean.getImage()), mAacBgImg);
                    mAacMes.setText(Html.fromHtml(aboutBean.getIntroduce()));
                    mAacName.setText(aboutBean.getName());
                    // Both times pass through getTime, so a full timestamp shows as hours and
                    // minutes, while an unparseable value is shown as received.
                    mAacTime.setText("营业时间：" + getTime(aboutBean.getShopStartTime()) + "-" + getTime(aboutBean.getShopEndTime()));
                }
            }

            @Override
            public void onFile(DataBase response) {
                // Reached when the server replies but reports failure; the server's error message
                // is shown.
                AboutCarstateActivity.this.show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Any transport exception is shown with the same timeout text, whatever its cause.
                AboutCarstateActivity.this.show("请求超时");
            }
        });
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" value and reformats it as "HH:mm", so a time part of 08:30:00
     * becomes 08:30. On a ParseException it prints the stack trace and returns the input
     * unchanged.
     */
    private String getTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(time);
            SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
            time = formatter2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
