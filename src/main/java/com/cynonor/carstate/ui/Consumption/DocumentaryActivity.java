/*
 * Shows the progress of one service order. The screen has a header built from a JSON order passed
 * in the intent, a six-step horizontal progress bar, a paged timeline of progress entries and a
 * call button. onCreate fills the header, sets the step, builds the timeline adapter and starts
 * two independent requests: getData for page 1 of the entries and getDataPhone for the contact
 * number. The call button bar appears only once a non-empty number arrives. Clicking it goes
 * through a CALL_PHONE permission check before placing the call. Refresh and load-more share one
 * page counter, which is rolled back on failure.
 */
package com.cynonor.carstate.ui.Consumption;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BusinessMesBean;
import com.cynonor.carstate.bean.DocumentaryBean;
import com.cynonor.carstate.bean.listBusinessBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.widget.ExpandListView;
import com.cynonor.carstate.widget.FlowViewHorizontal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DocumentaryActivity extends BaseActivity {
    @BindView(R.id.ad_flow_vh)
    FlowViewHorizontal mAdFlowVh;
    @BindView(R.id.progressList)
    ExpandListView mProgressList;
    @BindView(R.id.ad_name)
    TextView mAdName;
    @BindView(R.id.ad_carnum)
    TextView mAdCarnum;
    @BindView(R.id.ad_cartype)
    TextView mAdCartype;
    @BindView(R.id.ad_money)
    TextView mAdMoney;
    @BindView(R.id.ad_no)
    TextView mAdNo;
    @BindView(R.id.ad_img)
    ImageView mAdImg;
    /**
     * Intent extras; onCreate reads the order JSON from "data" and the service id from "id".
     */
    Bundle bun;
    listBusinessBean mBean;
    List<DocumentaryBean> list = new ArrayList<>();
    BaseAdapters<DocumentaryBean> adapter;
    String user_id = "";
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mSr;
    /**
     * Step labels for the flow view. The filled entries alternate between the two arrays, so even
     * steps take their label from times and odd steps from titles.
     */
    private final String[] times = {"前台已受理", "", "验车中", "", "完成待付款", ""};
    private final String[] titles = {"", "资料整理中", "", "手续办理中", "", "已付款"};
    private int page = 1;
    @BindView(R.id.ad_btn)
    TextView mAdBtn;
    /**
     * Contact number set by getDataPhone; while it is empty the click handler does nothing.
     */
    private String phone = "";
    @BindView(R.id.ad_lin_bom)
    LinearLayout mAdLinBom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_documentary);
        ButterKnife.bind(this);
        setLeftListener();
        setTitleName("跟单进度");
        bun = getIntent().getExtras();
        mBean = new Gson().fromJson(bun.getString("data", ""), listBusinessBean.class);
        // The image URL comes from the order's images value through MyUrl.getHttpUrl, and a
        // default drawable is passed alongside it.
        ShowImageUtils.showImageView(DocumentaryActivity.this, R.drawable.img_default_head_image_one, MyUrl.getHttpUrl(mBean.getImages().toString().toString()), mAdImg);
        mAdName.setText("姓名：" + mBean.getName());
        mAdCarnum.setText("车牌：" + mBean.getLicense());
        mAdCartype.setText("车型：" + mBean.getCarModel());
        double mo = mBean.getTotalAmount();
        // With only '#' digits, trailing zeros, the bare decimal point and grouping are all
        // dropped: 120.50 shows as "120.5" and 120.0 as "120", with up to 11 fraction digits.
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");//格式化小数
        mAdMoney.setText("￥" + decimalFormat.format(mo));
        mAdNo.setText("订单号：" + mBean.getNo());
        user_id = bun.getString("id", "");
        // The step is speedStatus + 1, so status 2 lights step 3; statuses 6 and 7 are reset to 0
        // by the switch.
        int num = mBean.getSpeedStatus() + 1;
        switch (mBean.getSpeedStatus()) {
            case 6:
                num = 0;
                break;
            case 7:
                num = 0;
                break;
        }
        // 6 is the step count and must match the length of titles and times.
        mAdFlowVh.setProgress(num, 6, titles, times);
        list.clear();
        adapter = new BaseAdapters<DocumentaryBean>(DocumentaryActivity.this, list, R.layout.item_progress) {
            @Override
            public void convert(final BaseViewHolder helper, DocumentaryBean item, int position) {
                // Connector lines: a single row hides both. The first row hides its top line. The last
                // row hides its bottom line.
                if (list.size() == 1) {
                    helper.setWidgetIsVisiable(R.id.line_bottom, View.INVISIBLE);
                    helper.setWidgetIsVisiable(R.id.line_top, View.INVISIBLE);
                } else {
                    if (position == 0) {
                        helper.setWidgetIsVisiable(R.id.line_top, View.INVISIBLE);
                        helper.setWidgetIsVisiable(R.id.line_bottom, View.VISIBLE);
                    } else {
                        if (position + 1 == list.size()) {
                            L.e("最后一条");
                            helper.setWidgetIsVisiable(R.id.line_bottom, View.INVISIBLE);
                        } else {
                            helper.setWidgetIsVisiable(R.id.line_bottom, View.VISIBLE);
                            helper.setWidgetIsVisiable(R.id.line_top, View.VISIBLE);
                        }

                    }
                }
                // Only position 0 is drawn as current, with a checked marker and the main colour;
                // every other row is unchecked and uses the secondary colour.
                if (position == 0) {
                    helper.setCheck(R.id.line_statue, true);
                    // The same createTime feeds both columns, as HH:mm for the time and MM-dd for
                    // the date.
                    helper.setTextAndColor(R.id.tv_progresstime2, getTime(item.getCreateTime()), getResources().getColor(R.color.main_color));
                    helper.setTextAndColor(R.id.tv_progresstime, getDate(item.getCreateTime()), getResources().getColor(R.color.main_color));
                    helper.setTextAndColor(R.id.tv_progresscontent, item.getContent(), getResources().getColor(R.color.main_color));
                } else {

                    helper.setCheck(R.id.line_statue, false);
                    helper.setTextAndColor(R.id.tv_progresstime2, getTime(item.getCreateTime()), getResources().getColor(R.color.main_radio));
                    helper.setTextAndColor(R.id.tv_progresstime, getDate(item.getCreateTime()), getResources().getColor(R.color.main_radio));
                    helper.setTextAndColor(R.id.tv_progresscontent, item.getContent(), getResources().getColor(R.color.main_radio));
                }

            }
        };
        mProgressList.setAdapter(adapter);

        mSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before page is reset, and the new page 1 is appended when it
                // arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(user_id, page);
            }
        });
        mSr.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; the failure callbacks undo it.
                page++;
                getData(user_id, page);
            }
        });

        list.clear();
        page = 1;
        getData(user_id, page);
        // Runs alongside getData and does not depend on the page counter.
        getDataPhone(user_id);


    }


    private void getDataPhone(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        MyHttpUtils.doPostToken("https://api.vehicle-service.example/Service/Get", map, new DataBack(DocumentaryActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // The data is parsed as a single object, and the number is taken from its model.
                BusinessMesBean mMessagesBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), BusinessMesBean.class);
                phone = mMessagesBean.getModel().getSpeedMobilePhone();
                // The bottom bar holding the call button is shown only for a non-empty number.
                if (phone.length() > 0) {
                    mAdLinBom.setVisibility(View.VISIBLE);
                } else {
                    mAdLinBom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFile(DataBase response) {
                show("" + response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }

    /**
     * Returns this activity; the permission helpers below use it wherever an Activity is required.
     */
    private Activity getActivity() {
        Activity mActivity = this;
        return mActivity;
    }

    //***************************************动态权限**************************************************
    private void GetQx(String phone) {
        // If the permission is granted, the call is placed directly. If it was denied before and a
        // rationale should be shown, a toast appears and the app's settings page opens. Otherwise
        // the permission is requested with request code 12.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {// 未授予权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(),
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getActivity(),
                        "请授权电话权限！", Toast.LENGTH_LONG)
                        .show();
                // 跳转到应用的权限设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI makes the settings intent open this app's own details page.
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat
                        .requestPermissions(
                                getActivity(),
                                new String[]{
                                        Manifest.permission.CALL_PHONE},
                                12);
            }
        } else {
            CallPhone(phone);// 已经有权限，直接拨打

        }

    }

    /**
     * ACTION_CALL dials at once without a confirmation screen and needs CALL_PHONE, which is why
     * it is reached only through GetQx.
     */
    private void CallPhone(String phone) {
        L.e("开始拨打电话");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);//调用打电话的意图
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);

        startActivity(intent);
    }

    /**
     * Sends the service id as serviceId, with lower-case pageNo and pageSize parameters and a
     * fixed page size of 20.
     */
    private void getData(String id, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("serviceId", id);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        MyHttpUtils.doPostToken("https://api.vehicle-service.example/Speed/Gets", map, new DataBack(DocumentaryActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // Same parsing as the list screens: the data must be a JSON array, and each
                // element is mapped to a DocumentaryBean and appended.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();

                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), DocumentaryBean.class));
                }
                adapter.notifyDataSetChanged();
                mSr.finishLoadmore();
                mSr.finishRefresh();

            }

            @Override
            public void onFile(DataBase response) {
                show("" + response.getErrormsg());
                // The counter is rolled back only if it still equals this request's page; for
                // example, a failed page 2 sets it back to 1.
                if (page > 1 && DocumentaryActivity.this.page == page) {
                    DocumentaryActivity.this.page = page - 1;
                }
                mSr.finishLoadmore();
                mSr.finishRefresh();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
                if (page > 1 && DocumentaryActivity.this.page == page) {
                    DocumentaryActivity.this.page = page - 1;
                }
                mSr.finishLoadmore();
                mSr.finishRefresh();
            }
        });

    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and returns only its month and day. An unparseable
     * string makes parse return null instead of throwing, and formatting that null then fails.
     */
    private String getDate(String data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(data, pos);
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd");
        return formatter2.format(strtodate);
    }

    /**
     * Same parse as getDate, but it returns the 24-hour hour and minute.
     */
    private String getTime(String data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(data, pos);
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
        return formatter2.format(strtodate);
    }

    /**
     * Bound to the call button; clicks are ignored until getDataPhone has supplied a number.
     */
    @OnClick(R.id.ad_btn)
    public void onViewClicked() {
        if (phone.length() > 0) {
            GetQx(phone);
        }
    }
}
