/*
 * Lets the user pick a repair shop near their current position and hands the choice back to the
 * calling screen. onCreate first asks MyApplication.initBaidu for a location. Only once a fix
 * arrives are the coordinates stored, page 1 fetched and isok set, so refresh and load-more do
 * nothing before that. getData appends each page of results to the shared list that the adapter
 * renders, and page is advanced by load-more and rolled back when that request fails. A tapped
 * row, or a result from SearchGetShopActivity, is returned as RESULT_OK with the shop under the
 * "shop" extra.
 */
package com.cynonor.carstate.ui.Address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class getShopActivity extends BaseActivity { //选择修理厂

    public static boolean isHide = false;  //是否使用了透明状态栏
    public static int H = -1;
    @BindView(R.id.as_return)
    LinearLayout mAsReturn;
    @BindView(R.id.as_edit)
    TextView mAsEdit;
    @BindView(R.id.as_search)
    LinearLayout mAsSearch;
    @BindView(R.id.as_lv)
    ListView mAsLv;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    BaseAdapter adapter;
    /**
     * Saved shop read from User when the screen opens; rows whose id matches it are labelled as
     * the default.
     */
    ShopBean sb = null;
    @BindView(R.id.login_top_view)
    View mAsView;

    private int page = 1;
    /**
     * Both stay -1 until the location callback stores real coordinates.
     */
    double longitude = -1, latitude = -1;
    /**
     * True only after a location fix; it guards refresh and load-more, which both need
     * coordinates.
     */
    private boolean isok = false;
    /**
     * Backing list shared by the adapter, the item click handler and getData, which appends to it.
     */
    private List<ShopBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_shop);
        ButterKnife.bind(this);
        // Static state is reset here because an earlier instance of the activity may have left it
        // set.
        isHide = false;
        H = -1;
        page = 1;
        // When the status bar is made transparent, the top spacer view is given the height held in
        // MainActivity.H so content starts below the bar.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isHide) {
            H = StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAsView.getLayoutParams();
            lp.height = MainActivity.H;
            L.e("高度：" + lp.height);
            mAsView.setLayoutParams(lp);
            StatusBarUtil.setLightMode(this);
        }
        sb = User.getShopBean();
        // Coordinates come only from this callback, so the first page is requested here rather
        // than directly in onCreate.
        MyApplication.initBaidu(new MyApplication.baidu() {
            @Override
            public void get(BDLocation location) {
                String cityCode = location.getCityCode();
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                getData(page, longitude, latitude);
                isok = true;
            }

            @Override
            public void err(int errcode) {
                isok = false;
                // Error code 62 gets an extra toast pointing to the app permission settings. Every
                // error ends in a dialog whose confirm button closes the screen, since no shops
                // can be listed without a position.
                if (errcode == 62) {
                    ShowOne.getInstance().setActivity(getShopActivity.this)
                            .setMessages("提示", "您未开启定位服务")
                            .setOnClick(new ShowOne.addClickEvents() {
                                @Override
                                public void onClickDetermine() {
                                    getShopActivity.this.finish();
                                }
                            }).show();
                    Toast.makeText(getShopActivity.this, "请前往设置-应用管理，给予本程序定位权限。", Toast.LENGTH_LONG).show();
                } else {
                    ShowOne.getInstance().setActivity(getShopActivity.this)
                            .setMessages("提示", "无法获取定位信息")
                            .setOnClick(new ShowOne.addClickEvents() {
                                @Override
                                public void onClickDetermine() {
                                    getShopActivity.this.finish();
                                }
                            }).show();
                }
            }
        });
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and empties the list first, so the response replaces
                // the old rows instead of adding to them.
                if (isok) {
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData(page, longitude, latitude);
                }
            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isok) {
                    // page is raised before the request is sent; getData lowers it again if this
                    // request fails.
                    page++;
                    getData(page, longitude, latitude);
                }
            }
        });
        mAsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();//创建Bundle对象
                // The whole ShopBean is passed back as JSON text under "shop", and the caller must
                // parse it back.
                bundle.putString("shop", new Gson().toJson(list.get(position)));//装入数据
                it.putExtras(bundle);
                setResult(RESULT_OK, it);
                finish();
            }
        });
        adapter = new BaseAdapters<ShopBean>(this, list, R.layout.item_getshop_lv) {
            @Override
            public void convert(BaseViewHolder helper, ShopBean item, int position) {
                // With no saved shop, the first row is shown as the default and saved through
                // User.setShopBean each time row 0 is drawn. sb itself stays null on this screen,
                // so this rule keeps applying.
                if (sb == null) {
                    if (position == 0) {
                        // The name is HTML-escaped before the markup is appended, so characters in
                        // it cannot change the rendered styling.
                        helper.setTextHtml(R.id.igl_name, TextUtils.htmlEncode(String.valueOf(item.getName())) + "<font color='#06c1ae'><small>&nbsp;(默认)</small></font>");
                        helper.setText(R.id.igl_address, item.getAddress());
                        User.setShopBean(item);
                    } else {
                        helper.setText(R.id.igl_name, item.getName());
                        helper.setText(R.id.igl_address, item.getAddress());
                    }
                } else {
                    if (item.getId() == sb.getId()) {
                        helper.setTextHtml(R.id.igl_name, TextUtils.htmlEncode(String.valueOf(item.getName())) + "<font color='#06c1ae'><small>&nbsp;(默认)</small></font>");
                        helper.setText(R.id.igl_address, item.getAddress());
                    } else {
                        helper.setText(R.id.igl_name, item.getName());
                        helper.setText(R.id.igl_address, item.getAddress());
                    }
                }
                // Distance is rounded half-up to one decimal, and the pattern drops trailing
                // zeros: 2.25 becomes "2.3km" and 3.0 becomes "3km". A zero or negative distance
                // leaves the field blank.
                if (item.getDistance() > 0) {
                    BigDecimal b = new BigDecimal(item.getDistance());
                    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                    helper.setText(R.id.igl_address2, decimalFormat.format(b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "km");
                } else {
                    helper.setText(R.id.igl_address2, "");
                }
            }
        };
        mAsLv.setAdapter(adapter);
    }


    /**
     * Posts a request for one page of 20 shops for the saved city code and the given coordinates.
     * Both the refresh and the load-more indicators are stopped in every outcome, so whichever
     * gesture triggered the call ends.
     */
    private void getData(int pageNo, double longitude, double latitude) {
        Map<String, String> map = new HashMap<>();
        map.put("City", User.getCity().getCode());
        map.put("pageNo", pageNo + "");
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("pageSize", "20");
        map.put("IsTenantAndCheckStation", "true");
        MyHttpUtils.doPostToken("https://api.shopservice.example/Tenant/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // response.getData() is turned into text and parsed as a JSON array, and each
                // element becomes one ShopBean appended to list; a payload that is not an array
                // makes getAsJsonArray throw.
                JsonArray jsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                for (JsonElement el : jsonArray) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(el, ShopBean.class));
                }
                adapter.notifyDataSetChanged();
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }

            @Override
            public void onFile(DataBase response) {
                // Undo the load-more increment only when this failed request is still the latest
                // page and is not page 1. For example, if page 3 fails while page is 3, page
                // returns to 2 and the next load-more retries page 3.
                if (pageNo > 1 && pageNo == page)
                    page--;
                getShopActivity.this.show(response.getErrormsg() + "");
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (pageNo > 1 && pageNo == page)
                    page--;
                getShopActivity.this.show("请求超时");
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.as_return, R.id.as_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.as_return:
                finish();
                break;
            case R.id.as_search:
                Intent it = new Intent(this, SearchGetShopActivity.class);
                // Request code 0 ties the search screen's result to onActivityResult below.
                startActivityForResult(it, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("1:" + requestCode + " 2:" + resultCode);
        // A shop picked on the search screen is forwarded unchanged as this screen's own result,
        // so the caller gets the same kind of answer whichever way the shop was chosen.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            L.e("收到");
            Intent it = new Intent();
            it.putExtras(data.getExtras());
            setResult(RESULT_OK, it);
            finish();
        }
    }

}
