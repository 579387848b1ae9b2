/*
 * Shows a list of service stores or inspection stations near the user and returns the chosen one
 * to the calling activity. Callers start it through state(), whose boolean picks the mode.
 * onCreate sets the title, builds the list adapter, then asks MyApplication for a location fix; a
 * successful fix triggers the first getData load. Typing in the search box reloads the list
 * through getData with the trimmed text, and each successful response replaces the contents of
 * list. Tapping a row either returns its id and name at once or, in inspection-station mode, first
 * checks with the server through getID before returning.
 */
package com.cynonor.carstate.ui.Home.yearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.iService.SearchActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class YearlyCarActivity extends BaseActivity {

    @BindView(R.id.aatba_view)
    View mAatbaView;
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.as_edit)
    ClearEditText mAsEdit;
    @BindView(R.id.ayc_listview)
    ListView mAycListview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
    /**
     * Rows shown by the adapter; getData refills it in place and item clicks read it by position,
     * so a click indexes the most recently loaded results.
     */
    private List<ShopBean> list = new ArrayList<>();
    BaseAdapters<ShopBean> adapter;
    /**
     * Coordinates sent with every search. They stay -1 until the location callback fills them, so
     * a search typed before then sends "-1.0" for both.
     */
    double longitude = -1, latitude = -1;
    /**
     * True when picking an inspection station, false when picking a service store; it chooses the
     * title, the search flag and the click path.
     */
    private boolean isJian = false;

    /**
     * Starts the picker for a result with the given request code; the result Intent carries tid
     * and tname, plus id when isJian is true.
     */
    public static void state(Activity activity, boolean isJian, int Code) {
        Intent it = new Intent(activity, YearlyCarActivity.class);
        it.putExtra("isJian", isJian);
        activity.startActivityForResult(it, Code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_car);
        ButterKnife.bind(this);
        // The extra is always present when the activity is opened through state().
        isJian = getIntent().getExtras().getBoolean("isJian", false);
        if (isJian) {
            mTxtTitle.setText("选择检测站");
        } else {
            mTxtTitle.setText("选择办理门店");
        }
        isHide = false;
        // H is reset to -1 so it only holds a height when the call below made the status bar
        // transparent.
        H = -1;
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // When the status bar is transparent, the placeholder view is sized to its height so the
        // title sits below it; otherwise the placeholder is removed.
        if (isHide) {
            //获取statusBar高度
            H = StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView.getLayoutParams();
            lp.height = H;
            mAatbaView.setLayoutParams(lp);
        } else {
            mAatbaView.setVisibility(View.GONE);
        }
        adapter = new BaseAdapters<ShopBean>(this, list, R.layout.item_yearlycar_lv) {

            @Override
            public void convert(BaseViewHolder helper, ShopBean item, int position) {
                helper.setText(R.id.iyl_title, item.getName());
                helper.setText(R.id.iyl_mes, item.getAddress());
                // A distance of zero or less is left blank. Positive values are rounded half up to
                // one decimal (rounding mode 4 is BigDecimal.ROUND_HALF_UP) and formatted without
                // trailing zeros, so 3.456 becomes "3.5km" and 2.04 becomes "2km".
                if (item.getDistance() > 0) {
                    BigDecimal b = new BigDecimal(item.getDistance());
                    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                    helper.setText(R.id.iyl_num, decimalFormat.format(b.setScale(1, 4).doubleValue()) + "km");//保留一位小数
                } else {
                    helper.setText(R.id.iyl_num, "");
                }

            }
        };
        mAycListview.setAdapter(adapter);
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every text change fires a new search with the trimmed text; clearing the box searches
        // with an empty keyword.
        mAsEdit.addTextChangedListener(new SearchActivity.MyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String str = mAsEdit.getText().toString().trim();
                getData(str);
            }
        });
        // The first load waits for a location fix so that the first request carries real
        // coordinates; getData("") lists results without a keyword.
        MyApplication.initBaidu(new MyApplication.baidu() {
            @Override
            public void get(BDLocation location) {
                location.getCityCode();
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                getData("");
            }

            @Override
            public void err(int errcode) {
                // Code 62 gets a dialog and a long toast pointing to the app's permission
                // settings; every other code gets a dialog only. In both cases, confirming the
                // dialog closes the picker without a result.
                if (errcode == 62) {
                    ShowOne.getInstance()
                            .setActivity(YearlyCarActivity.this)
                            .setMessages("提示", "您未开启定位服务")
                            .setOnClick(new ShowOne.addClickEvents() {
                                @Override
                                public void onClickDetermine() {
                                    finish();
                                }
                            })
                            .show();
                    Toast.makeText(YearlyCarActivity.this, "请前往设置-应用管理，给予本程序定位权限。", Toast.LENGTH_LONG).show();
                } else {
                    ShowOne.getInstance()
                            .setActivity(YearlyCarActivity.this)
                            .setMessages("提示", "无法获取定位信息")
                            .setOnClick(new ShowOne.addClickEvents() {
                                @Override
                                public void onClickDetermine() {
                                    finish();
                                }

                            })
                            .show();
                }
            }
        });
        mAycListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inspection stations are checked on the server before returning; stores return
                // their id as tid and name as tname straight away with RESULT_OK.
                if (isJian) {
                    getID("" + list.get(position).getId(), list.get(position).getName());
                } else {
                    Intent it = new Intent();
                    it.putExtra("tid", "" + list.get(position).getId());
                    it.putExtra("tname", list.get(position).getName());
                    YearlyCarActivity.this.setResult(Activity.RESULT_OK, it);
                    finish();
                }
            }
        });
    }

    /**
     * Asks the server whether the tenant with this id has the annual inspection service, and on
     * success returns id, tid and tname to the caller. A null or empty data value, or the all-zero
     * id string, leaves the picker open with a message instead.
     */
    public void getID(final String id, final String name) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tenantId", id);
        MyHttpUtils.doPostToken("https://api.carservice.example/Catalog/GetIsExist", map, new DataBack(YearlyCarActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                if (response.getData() == null || response.getData().toString().length() == 0 || "00000000-0000-0000-0000-000000000000".equals(response.getData())) {
                    show("当前检测站没有设置年检业务");
                } else {
                    Intent it = new Intent();
                    it.putExtra("id", response.getData().toString());
                    it.putExtra("tid", id);
                    it.putExtra("tname", name);
                    YearlyCarActivity.this.setResult(Activity.RESULT_OK, it);
                    finish();
                }
            }

            // Network failures and server-side failures both keep the picker open and only show a
            // message.
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }

            @Override
            public void onFile(DataBase response) {
                show("" + response.getErrormsg());
            }
        });
    }

    /**
     * Requests the first page of up to 100 tenants in the user's city that match str, together
     * with the current coordinates. IsTenantAndCheckStation is the inverse of isJian, so store
     * mode sends "true" and inspection mode sends "false".
     */
    private void getData(String str) {
        Map<String, String> map = new HashMap<>();
        map.put("City", User.getCityCode());
        map.put("pageNo", "1");
        map.put("MutliWord", str);
        map.put("pageSize", "100");
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("IsTenantAndCheckStation", (!isJian) + "");
        MyHttpUtils.doPostToken("https://api.carservice.example/Tenant/Gets", map, new DataBack(YearlyCarActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // The old rows are cleared only after a successful reply, so a failed search keeps
                // the previous list. The data field is parsed as a JSON array, and each element
                // becomes a ShopBean with nulls kept.
                list.clear();
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (JsonElement el : jsonArray) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(el, ShopBean.class));
                }
                adapter.notifyDataSetChanged();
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
     * Public static, so the status-bar state set in onCreate is shared beyond this instance; H
     * holds the status-bar height, or -1 when the bar was not made transparent.
     */
    public static boolean isHide = false;
    public static int H = -1;
}
