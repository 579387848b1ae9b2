/*
 * Collects a service request for a vehicle and posts it to the server's service-create endpoint.
 * The form covers customer, phone, vehicle owner, brand and model, vehicle category, plate choice,
 * exhaust test state, pickup mode, agents, time, address and store. onCreate binds the views,
 * installs picker listeners and starts three concurrent requests: saved addresses, account name
 * and phone, and the default store. The default-store request then fetches catalog details that
 * set the service type and notes. Dialogs and child activities fill the fields, and
 * onActivityResult routes their results by request code. showSign validates in a fixed order,
 * builds the parameter map, and shows the notes for confirmation when present before Updata
 * submits and finishes. A locked side drawer hosts a grouped option list whose selection lands in
 * bBean2.
 */
package com.cynonor.carstate.ui.Home.aroutine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.Dialog.LodaingShow;
import com.cynonor.carstate.Dialog.ShowDate2;
import com.cynonor.carstate.Dialog.ShowOneNoTitle;
import com.cynonor.carstate.Dialog.ShowPcikerOne;
import com.cynonor.carstate.Dialog.ShowSingleOne;
import com.cynonor.carstate.Dialog.ShowTitle;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BaseBean;
import com.cynonor.carstate.bean.DailiBean;
import com.cynonor.carstate.bean.GetDefaultBean;
import com.cynonor.carstate.bean.HomeDanBean;
import com.cynonor.carstate.bean.PickUpPlaceBean;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.Home.GetBrandActivity;
import com.cynonor.carstate.ui.Home.GetTemantActivity;
import com.cynonor.carstate.ui.Home.PickUpPlaceActivity;
import com.cynonor.carstate.ui.Home.yearly.GetDailiActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.GridViews;
import com.cynonor.carstate.widget.Pickers;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class bTransferBusinessActivity extends BaseActivity {
    /**
     * ButterKnife injects these views at ButterKnife.bind in onCreate. They stay null until then,
     * so any code that touches them must run after the bind, which itself follows setContentView.
     */
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.abtb_new_show_btn1)
    TextView mAbtbNewShowBtn1;
    @BindView(R.id.abtb_new_show_btn2)
    TextView mAbtbNewShowBtn2;
    @BindView(R.id.abtb_new_show_lin)
    RelativeLayout mAbtbNewShowLin;
    @BindView(R.id.abtb_name_edit1)
    ClearEditText mAbtbNameEdit1;
    @BindView(R.id.abtb_phone_edit2)
    ClearEditText mAbtbPhoneEdit2;
    @BindView(R.id.abtb_type_edit5)
    ClearEditText mAbtbTypeEdit5;
    @BindView(R.id.mhome_base_mdian)
    TextView mMhomeBaseMdian;
    @BindView(R.id.mhome_base_time)
    ClearEditText mAbtbTimeEdit6;
    @BindView(R.id.mhome_base_address)
    ClearEditText mAbtbAddressEdit7;
    @BindView(R.id.mhome_base_address_img)
    ImageView mAbtbAddressEdit7Img;
    @BindView(R.id.abtb_tailgas_edit8)
    ClearEditText mAbtbTailgasEdit8;
    @BindView(R.id.as_car_type3)
    ClearEditText mAsCarType3;
    @BindView(R.id.as_car_name1)
    ClearEditText mAsCarName1;
    @BindView(R.id.as_car_type4)
    ClearEditText mAsCarType4;
    @BindView(R.id.as_DrivingLicense_lin_mes)
    LinearLayout mAsDrivingLicenseLinMes;
    @BindView(R.id.acc_jieche)
    ClearEditText accJieche;
    @BindView(R.id.acc_edit)
    EditText accEdit;
    @BindView(R.id.get_car_lin2)
    LinearLayout mGetCarLin2;
    @BindView(R.id.get_car_lin)
    LinearLayout mGetCarLin;
    @BindView(R.id.abcooth_mes)
    TextView mAbcoothMes;
    @BindView(R.id.acc_jiech_daili)
    ClearEditText mAccJiechDaili;
    @BindView(R.id.acc_jiech_daili_lin)
    LinearLayout mAccJiechDailiLin;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.main_nav)
    NavigationView mMainNav;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
    @BindView(R.id.business_r_rv)
    RecyclerView mBusinessRRv;
    @BindView(R.id.business_r_bt1)
    TextView mBusinessRBt1;
    @BindView(R.id.business_r_bt2)
    TextView mBusinessRBt2;
    @BindView(R.id.business_view2)
    View mBusinessView2;
    @BindView(R.id.aatba_view)
    View mAatbaView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * name comes from the launching intent, titles the screen and is sent as serviceContent. type
     * is set only by the catalog lookup and sent as serviceType. id is the catalog id, which the
     * default-store response and the store picker both overwrite.
     */
    public String name = "";//服务名称(标题)
    public String type = "";//服务类型
    public String id = "";//目录id
    public String mes = "";
    LinearLayoutManager manager;
    private boolean isBaseBean = false;
    private MyDisplacementAdapter adapter_d;
    private List<BaseBean> list_displacemnet = new ArrayList<>();
    /**
     * The drawer's confirm and reset buttons act on the option list only when State equals 1.
     */
    private int State = -1;
    private BaseBean bBean;
    /**
     * Compared by getUserId against each option while binding, which decides which option is
     * highlighted; the drawer confirm button copies its text into the brand field.
     */
    private BaseBean bBean2;//当前选中的子选项
    private boolean isBaseBean2 = false;
    /**
     * An empty tid means no store is chosen. The pickup-mode picker, the agent picker and
     * submission all refuse to continue until it is filled.
     */
    private String tid = "";//门店id
    private String tName = "";//门店名称
    /**
     * Read from the intent with -1 when absent, and passed to both the default-store lookup and
     * the store picker.
     */
    private int key = -1;//服务类型
    /**
     * Holds 0, the int default, until the pickup picker parses its ID into 1, 2 or 3. showSign
     * branches on it and sends it as ReceiveType.
     */
    private int jcType;//1尽快 2预约 3送车
    /**
     * Holds the agents returned by the agent picker. It is serialized back to JSON so the picker
     * can preselect them, and names and ids hold the same agents comma-joined for submission.
     */
    List<DailiBean.Daili> agentList = new ArrayList<>();//已选的代理人集合
    private String names = "";//代理人名字
    private String ids = "";//代理人id
    /**
     * Catalog notes. When non-empty, showSign shows them in a confirmation dialog before
     * submitting instead of submitting directly.
     */
    private String explain = "";//服务须知
    private LodaingShow mShow;

    /**
     * Static so the inner adapter can read them. onCreate resets both before measuring, because
     * static values outlive a previous instance of this screen.
     */
    public static boolean isHide = false;
    public static int H = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views are not found.
        setContentView(R.layout.activity_b_transfer_business);
        setLeftListener();
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, and key falls back to -1.
        name = getIntent().getStringExtra("name");
        key = getIntent().getIntExtra("key", -1);
        id = getIntent().getStringExtra("id");
        mes = getIntent().getStringExtra("mes");
        // Always shows the notice that a pickup place far from the store may incur a
        // designated-driver fee.
        mAbcoothMes.setVisibility(View.VISIBLE);
        mAbcoothMes.setText("说明：接车地点与门店距离过远，可能会产生代驾费！");
        mTxtTitle.setText(name);
        //状态栏透明时为顶部留出状态栏高度
        isHide = false;
        H = -1;
        // When the status bar is made transparent, the spacer view is sized to the status bar
        // height so the content starts below it. Otherwise the spacer is removed.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isHide) {
            H = StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView.getLayoutParams();
            lp.height = H;
            mAatbaView.setLayoutParams(lp);
        } else {
            mAatbaView.setVisibility(View.GONE);
        }

        // Vehicle category picker with four fixed options. Only the chosen label is kept, so the
        // carType sent later is the label text, not the option ID.
        mAsCarType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Pickers> list = new ArrayList<>();
                list.add(new Pickers("小车", "1"));
                list.add(new Pickers("客车", "2"));
                list.add(new Pickers("货车", "3"));
                list.add(new Pickers("特种车", "4"));
                new ShowPcikerOne(bTransferBusinessActivity.this, list, 0, "返回", "确定") {
                    @Override
                    public void ButtonnOk(String Conetnt, String ID) {
                        mAsCarType4.setText(Conetnt);
                    }
                }.show();
            }
        });
        //车辆品牌型号选择
        mAsCarType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving the screen so it does not stay over the next
                // one.
                hideSoftInput();
                Intent it = new Intent(bTransferBusinessActivity.this, GetBrandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", xuanche_name);
                bundle.putString("id", xuanche_id);
                it.putExtras(bundle);
                startActivityForResult(it, 103);
            }
        });

        // Vertical list layout for the drawer's grouped options.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBusinessRRv.setLayoutManager(manager);

        // Locked closed, so swipes cannot open the drawer; onViewClicked3 closes it through code.
        mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手势
        // The listener only logs open and close events.
        mBusinessDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Log.i("mag", "打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.i("mag", "关闭");

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The three startup requests run concurrently, so their responses may fill the form in any
        // order.
        getAddress();
        getUserNamePhone();
        // Pickup-mode picker. A store is required first because the agent list is loaded per store
        // id.
        accJieche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tid.length() == 0) {
                    showt("请选择办理门店");
                } else {
                    List<Pickers> list = new ArrayList<>();
                    list.add(new Pickers("尽快接车", "1"));
                    list.add(new Pickers("预约接车", "2"));
                    list.add(new Pickers("送车上门", "3"));
                    new ShowPcikerOne(bTransferBusinessActivity.this, list, 0, "返回", "确定") {
                        @Override
                        public void ButtonnOk(String Conetnt, String ID) {
                            accJieche.setText(Conetnt);
                            jcType = Integer.parseInt(ID);
                            // Mode 1 shows the agent row and opens the agent picker right away
                            // under request 99. It passes an empty string the first time, or the
                            // current agents as JSON so they appear preselected.
                            if (jcType == 1) {
                                mAccJiechDailiLin.setVisibility(View.VISIBLE);
                                if (agentList.size() == 0) {//第一次
                                    GetDailiActivity.state(bTransferBusinessActivity.this, "", tid, 99);
                                } else {
                                    GetDailiActivity.state(bTransferBusinessActivity.this, new GsonBuilder().serializeNulls().create().toJson(agentList), tid, 99);
                                }
                            } else {
                                mAccJiechDailiLin.setVisibility(View.GONE);
                            }
                            // Section visibility by mode: 1 hides mGetCarLin and shows
                            // mGetCarLin2, 2 shows both, and 3 hides both.
                            if (jcType == 1) {
                                mGetCarLin.setVisibility(View.GONE);
                                mGetCarLin2.setVisibility(View.VISIBLE);
                            } else if (jcType == 2) {//预约接车 显示时间和地点
                                mGetCarLin.setVisibility(View.VISIBLE);
                                mGetCarLin2.setVisibility(View.VISIBLE);
                            } else {
                                mGetCarLin.setVisibility(View.GONE);
                                mGetCarLin2.setVisibility(View.GONE);
                            }
                        }
                    }.show();
                }
            }
        });
        // 点击代理人时候
        mAccJiechDaili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tid.length() == 0) {
                    showt("请选择办理门店");
                } else {
                    if (agentList.size() == 0) {//第一次
                        GetDailiActivity.state(bTransferBusinessActivity.this, "", tid, 99);
                    } else {
                        GetDailiActivity.state(bTransferBusinessActivity.this, new GsonBuilder().serializeNulls().create().toJson(agentList), tid, 99);
                    }
                }
            }
        });

        // 办理门店;
        mMhomeBaseMdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetTemantActivity.state(bTransferBusinessActivity.this, false, 2022, key);
            }
        });
        // Starts the default-store lookup last; its success chains into getTiMes.
        getDefault();
    }

    /**
     * Sends the city code and service key. Only a response with a non-empty tenant name fills tid,
     * tName and the catalog id and fetches catalog details. Otherwise, and on any failure, nothing
     * changes and the user must pick a store.
     */
    private void getDefault() {
        Map<String, String> map = new HashMap<>();
        map.put("citycode", User.getCityCode());
        map.put("key", "" + key);
        MyHttpUtils.doPostToken("https://api.carservice.example/DefaultTenant/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // The response data is turned into text by string concatenation and then parsed
                // with Gson.
                GetDefaultBean gb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), GetDefaultBean.class);
                if (gb.getTenantName() != null && gb.getTenantName().length() != 0) {
                    tid = "" + gb.getTenantId();
                    tName = gb.getTenantName();
                    id = gb.getCataLogId();
                    getTiMes(id);//类型
                    mMhomeBaseMdian.setText(tName);
                }
            }

            @Override
            public void onFile(DataBase response) {

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Prefills customer name and phone from the account. Both stay editable, and failures show the
     * server message or the exception message as a toast.
     */
    private void getUserNamePhone() {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.carservice.example/Account/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                UserMesBean mBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UserMesBean.class);
                mAbtbNameEdit1.setText(mBean.getModel().getName());
                mAbtbPhoneEdit2.setText("" + mBean.getModel().getMobilePhone());
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(bTransferBusinessActivity.this,response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(bTransferBusinessActivity.this,e.getMessage());
            }
        });
    }

    /*----------获取默认地址------------*/
    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        MyHttpUtils.doPostToken("https://api.carservice.example/Address/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                List<PickUpPlaceBean> list_p = new ArrayList<>();
                // The data is parsed as a JSON array, and each element is mapped to a
                // PickUpPlaceBean.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (JsonElement e : jsonArray) {
                    list_p.add(new GsonBuilder().serializeNulls().create().fromJson(e, PickUpPlaceBean.class));
                }
                boolean isok = false;
                // Returns at the first default entry, so later defaults are ignored. For [A plain,
                // B default, C default] the field shows B's region followed by its detailed
                // address.
                for (int i = 0; i < list_p.size(); i++) {
                    if (list_p.get(i).isIsDefault()) {
                        mAbtbAddressEdit7.setText(list_p.get(i).getRegion() + "" + list_p.get(i).getDetailedAddress());
                        return;
                    }
                }

                if (!isok) {
                    if (list_p.size() > 0) {
                        mAbtbAddressEdit7.setText(list_p.get(0).getRegion() + "" + list_p.get(0).getDetailedAddress());
                    } else {
                        //没有保存的地址时使用定位地址
                        MyApplication.initBaidu(new MyApplication.baidu() {
                            @Override
                            public void get(BDLocation location) {
                                String province = location.getProvince();
                                String city = location.getCity();
                                String district = location.getDistrict();
                                String street = location.getStreet();
                                String StreetNumber = location.getStreetNumber();
                                String address2 = province + city + district + street + StreetNumber;
                                mAbtbAddressEdit7.setText(address2);
                            }

                            @Override
                            public void err(int errcode) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFile(DataBase response) {
                // Server-side failure uses the same location fallback as an empty address list.
                MyApplication.initBaidu(new MyApplication.baidu() {
                    @Override
                    public void get(BDLocation location) {
                        String province = location.getProvince();
                        String city = location.getCity();
                        String district = location.getDistrict();
                        String street = location.getStreet();
                        String StreetNumber = location.getStreetNumber();
                        String address2 = province + city + district + street + StreetNumber;
                        mAbtbAddressEdit7.setText(address2);
                    }

                    @Override
                    public void err(int errcode) {

                    }
                });
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                MyApplication.initBaidu(new MyApplication.baidu() {
                    @Override
                    public void get(BDLocation location) {
                        String province = location.getProvince();
                        String city = location.getCity();
                        String district = location.getDistrict();
                        String street = location.getStreet();
                        String StreetNumber = location.getStreetNumber();
                        String address2 = province + city + district + street + StreetNumber;
                        mAbtbAddressEdit7.setText(address2);
                    }

                    @Override
                    public void err(int errcode) {

                    }
                });
            }
        });
    }


    /**
     * The title back area simply closes the screen without a result.
     */
    @OnClick(R.id.title_left)
    public void onViewClicked2() {
        finish();
    }

    /**
     * Reset button: when isBaseBean is false it clears bBean and refreshes the option list if
     * State is 1. Confirm button: when State is 1 and an option is selected, it copies the
     * option's text into the brand field. Both close the drawer afterwards.
     */
    @OnClick({R.id.business_r_bt1, R.id.business_r_bt2})
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            case R.id.business_r_bt1:
                if (!isBaseBean) {
                    bBean = null;
                    if (State == 1) {
                        if (adapter_d != null) {
                            adapter_d.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.business_r_bt2:
                if (State == 1 && bBean2 != null) {
                    isBaseBean2 = true;
                    mAsCarType3.setText(bBean2.getMes());
                }
                break;
        }
        mBusinessDl.closeDrawer(mMainNav);
    }

    /*-------获取类型详情---------*/
    private void getTiMes(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", id);
        MyHttpUtils.doPostToken("https://api.carservice.example/Catalog/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                if (response.getData() != null && !"{}".equals("" + response.getData()) && !"".equals(response.getData())) {
                    HomeDanBean homeDanBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), HomeDanBean.class);
                    if (homeDanBean != null) {
                        type = homeDanBean.getType();
                        if (homeDanBean.getExplain().length() > 0) {
                            explain = homeDanBean.getExplain();
                        }
                    }
                }
            }

            @Override
            public void onFile(DataBase response) {

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * -1 means not chosen yet. The first time the time picker opens these are seeded from the
     * clock, and later openings start from the last confirmed choice.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private int time = -1;//小时
    private int branch = -1;//分钟

    /**
     * Also serves as the preselected index of the exhaust dialog: 0 not tested, 1 tested.
     */
    private int TailgasEdit_id = 0;//尾气检查类型0未测1已测

    /**
     * Handles the time, address, submit, quick-submit, plate-type and exhaust fields.
     */
    @OnClick({R.id.mhome_base_time, R.id.mhome_base_address, R.id.abtb_new_show_btn2, R.id.abtb_new_show_btn1, R.id.abtb_type_edit5, R.id.abtb_tailgas_edit8, R.id.mhome_base_address_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mhome_base_time://选择时间
                long sysTime = System.currentTimeMillis();
                // Each clock part is formatted as text and parsed back, so a leading zero
                // disappears: "03" becomes 3.
                int year_old = Integer.parseInt(DateFormat.format("yyyy", sysTime).toString());
                if (year == -1) {
                    year = year_old;
                }
                if (month == -1) {
                    month = Integer.parseInt(DateFormat.format("MM", sysTime).toString());
                }
                if (day == -1) {
                    day = Integer.parseInt(DateFormat.format("dd", sysTime).toString());
                }
                if (time == -1) {
                    time = Integer.parseInt(DateFormat.format("HH", sysTime).toString());
                }
                if (branch == -1) {
                    branch = Integer.parseInt(DateFormat.format("mm", sysTime).toString());
                }
                // The dialog starts at the stored values. Its callback writes the confirmed values
                // back so the next opening resumes there.
                new ShowDate2(this, year, month, day, time, branch) {
                    @Override
                    public void onButtonOK(int year, int month, int day, int time, int branch) {
                        bTransferBusinessActivity.this.year = year;
                        bTransferBusinessActivity.this.month = month;
                        bTransferBusinessActivity.this.day = day;
                        bTransferBusinessActivity.this.time = time;
                        bTransferBusinessActivity.this.branch = branch;
                        String t;
                        // Hour and minute are zero-padded and seconds are fixed at 00, so hour 9
                        // and minute 5 give "09:05:00". Month and day are not padded: month 3 and
                        // day 7 give "3月7日".
                        if (time <= 9) {
                            t = "0" + time;
                        } else {
                            t = time + "";
                        }
                        String b;
                        if (branch <= 9) {
                            b = "0" + branch;
                        } else {
                            b = branch + "";
                        }
                        mAbtbTimeEdit6.setText(year + "年" + month + "月" + day + "日 " + t + ":" + b + ":00");
                    }
                };
                break;
            case R.id.mhome_base_address_img:
            case R.id.mhome_base_address://选择地址
                // The address text and the address icon both open the saved-address list under
                // request code 101.
                Intent it = new Intent(this, PickUpPlaceActivity.class);
                startActivityForResult(it, 101);
                break;
            case R.id.abtb_new_show_btn2://提交
                showSign();
                break;
            // Quick submit only shows a message that the feature is under construction.
            case R.id.abtb_new_show_btn1://快速提交

                ShowOneNoTitle.getInstance().setActivity(this).setMessages("功能建设中,敬请期待").show();
                break;
            // Plate-choice picker, preselecting index 1. mTypeid receives the ID "1" to "4" and is
            // sent as choicePlateType; it stays empty if the picker is never used.
            case R.id.abtb_type_edit5:
                // 单选对话框
                List<Pickers> list = new ArrayList<>();
                list.add(new Pickers("代选", "1"));
                list.add(new Pickers("自选", "2"));
                list.add(new Pickers("自编", "3"));
                list.add(new Pickers("使用原号", "4"));
                new ShowPcikerOne(this, list, 1, "返回", "确定") {
                    @Override
                    public void ButtonnOk(String Conetnt, String ID) {
                        mAbtbTypeEdit5.setText(Conetnt);
                        mTypeid = ID;
                    }
                }.show();
                break;
            // Exhaust test picker. isJian becomes the string "true" for ID 1 and "false"
            // otherwise, and stays empty until a choice is made; it is sent as isTestExhaust.
            case R.id.abtb_tailgas_edit8://尾气检查
                // 单选对话框
                List<Pickers> list2 = new ArrayList<>();
                list2.add(new Pickers("未测", "0"));
                list2.add(new Pickers("已测", "1"));
                new ShowSingleOne(this, list2, TailgasEdit_id) {
                    @Override
                    public void ButtonnOk(String Conetnt, String ID) {
                        TailgasEdit_id = Integer.parseInt(ID);
                        if (TailgasEdit_id == 1) {
                            isJian = "true";
                        } else {
                            isJian = "false";
                        }
                        mAbtbTailgasEdit8.setText(Conetnt);
                    }
                }.show();
                break;
        }
    }

    private String mTypeid = "";
    private String TailgasEdit_name = "";
    private String isJian = "";

    /**
     * Thin wrapper over the base class's show message.
     */
    private void showt(String mes) {
        show(mes);
    }

    /**
     * Checks run in this order, and the first failure shows its message and stops: store, customer
     * name, phone, owner name, brand/model, pickup mode. Then come mode checks. Mode 1 needs an
     * address. Mode 2 needs a time not before now and an address. Mode 3 needs neither, so time
     * and address go out as empty strings.
     */
    private void showSign() {
        if (tid.length() == 0) {
            showt("请选择办理门店");
        } else {
            Map<String, String> map = new HashMap<>();

            String name = mAbtbNameEdit1.getText().toString().trim();
            if (name.length() == 0) {
                showt("请填写客户名称");
            } else {
                String phone = mAbtbPhoneEdit2.getText().toString().trim();
                // Only the length is checked, with no test that the characters are digits; a
                // 10-character entry is rejected.
                if (phone.length() != 11) {
                    showt("请填写11位手机号码");
                } else {
                    String name1 = mAsCarName1.getText().toString().trim();
                    if (name1.length() == 0) {
                        show("请输入车主姓名或公司名");
                    } else {
                        String type3 = mAsCarType3.getText().toString().trim();
                        if (type3.length() == 0) {
                            show("请选择品牌型号");
                        } else {
                            String type_jieche = accJieche.getText().toString().trim();
                            if (type_jieche.length() == 0) {
                                show("请选择接车方式");
                            } else {
                                String time = "";
                                String address = "";
                                if (jcType == 1) {
                                    address = mAbtbAddressEdit7.getText().toString().trim();
                                    if (address.length() == 0) {
                                        showt("请选择接车地点");
                                        return;
                                    }
                                } else if (jcType == 2) {
                                    time = mAbtbTimeEdit6.getText().toString().trim();
                                    if (time.length() == 0) {
                                        showt("请选接车时间");
                                        return;
                                    } else {
                                        // 接车时间不能早于当前时间
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                        if (BeforeTime(time, sdf.format(new Date()))) {
                                            showt("接车时间不能小于当前时间");
                                            return;
                                        }
                                    }
                                    address = mAbtbAddressEdit7.getText().toString().trim();
                                    if (address.length() == 0) {
                                        showt("请选择接车地点");
                                        return;
                                    }
                                }

                                // The local name shadows the field here, so this.name (the screen
                                // title) becomes serviceContent while the local name (the customer
                                // name) becomes name.
                                map.put("serviceType", type);
                                map.put("serviceContent", this.name);
                                map.put("catalogId", id);
                                map.put("name", name);
                                map.put("mobilePhone", phone);
                                map.put("choicePlateType", mTypeid);
                                map.put("receiveTime", time);
                                map.put("receivePlace", address);
                                map.put("carModel", type3);
                                map.put("driveName", name1);
                                map.put("carType", mAsCarType4.getText().toString().trim());
                                map.put("isTestExhaust", isJian);
                                map.put("tenantId", "" + tid);//门店id

                                map.put("ReceiveType", "" + jcType);//接车方式 1尽快 2预约 3送车上门

                                //代理人id和名字，逗号分隔
                                if (jcType == 1) {
                                    map.put("AgentIds", ids);
                                    map.put("AgentNames", names);
                                }
                                // 提醒事项
                                map.put("Remind", accEdit.getText().toString().trim());
                                // Without notes the map is submitted at once. Otherwise the notes
                                // dialog submits on confirm and does nothing on cancel; the
                                // listener captures the same map.
                                if (explain.length() == 0) {
                                    Updata(map);
                                } else {
                                    ShowTitle.getInstance()
                                            .setActivity(this)
                                            .setMessages("需提交资料", explain)
                                            .setOnClick(new ShowTitle.addClickEvents() {
                                                @Override
                                                public void onClickCancel() {

                                                }

                                                @Override
                                                public void onClickDetermine() {
                                                    Updata(map);
                                                }
                                            }).show();
                                }

                            }

                        }
                    }
                }

            }

        }
    }

    /**
     * Last chosen brand text and id, passed back to the brand picker to preselect.
     */
    private String xuanche_name = "";
    private String xuanche_id = "";

    /**
     * Creates a loading dialog and posts the map. Success shows a confirmation, returns RESULT_OK
     * to the caller and closes the screen. A server failure dismisses the dialog and shows the
     * server's message; a network error dismisses it and shows a timeout message whatever the
     * exception was.
     */
    private void Updata(Map<String, String> map) {
        mShow = new LodaingShow(this, "请稍后...");
        MyHttpUtils.doPostToken("https://api.carservice.example/Service/Create", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                show("提交成功");
                Intent it = new Intent();
                setResult(RESULT_OK, it);
                finish();
            }

            @Override
            public void onFile(DataBase response) {
                if (mShow != null) {
                    mShow.dismiss();
                }
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (mShow != null) {
                    mShow.dismiss();
                }
                show("请求超时");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code: 99 agents, 101 address, 102 close, 103 brand, 2022
        // store. Every branch acts only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99://代理人
                if (resultCode == RESULT_OK) {

                    // Previous agents are cleared first, so each result replaces the selection
                    // instead of adding to it.
                    agentList.clear();
                    names = "";
                    ids = "";
                    String str = data.getExtras().getString("mes", "");
                    L.e("mes:" + str);
                    // The "不指派" (no assignment) result is shown as text while the lists stay
                    // empty, so no agent ids are sent.
                    if ("不指派".equals(str)) {
                        mAccJiechDaili.setText(str);
                        return;
                    } else {
                        if (str != null && str.length() > 0) {
                            JsonArray jsonArray = new JsonParser().parse(str).getAsJsonArray();
                            for (JsonElement e : jsonArray) {
                                DailiBean.Daili dd = new GsonBuilder().serializeNulls().create().fromJson(e, DailiBean.Daili.class);
                                // Each agent is marked as selected so that, when serialized back
                                // to the picker, it appears checked.
                                dd.setIsok(true);
                                agentList.add(dd);
                            }
                        }
                    }
                    // Joins with commas and no trailing one: agents A (id 5) and B (id 7) give
                    // names "A,B" and ids "5,7". An empty list leaves both empty and clears the
                    // field.
                    if (agentList.size() > 0) {
                        for (int i = 0; i < agentList.size(); i++) {
                            if (i + 1 >= agentList.size()) {
                                names = names + agentList.get(i).getName();
                                ids = ids + agentList.get(i).getId();
                            } else {
                                names = names + agentList.get(i).getName() + ",";
                                ids = ids + agentList.get(i).getId() + ",";
                            }
                        }
                    }
                    mAccJiechDaili.setText(names);
                }
                break;
            case 101://常用取车地点
                if (resultCode == RESULT_OK) {
                    // The picked address text arrives in the "json" extra and replaces whatever
                    // address was prefilled.
                    mAbtbAddressEdit7.setText(data.getExtras().getString("json"));
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            // Stores the brand choice for later preselection and shows its text.
            case 103://品牌型号
                if (resultCode == RESULT_OK) {
                    Bundle bun = data.getExtras();
                    xuanche_name = bun.getString("data", "");
                    xuanche_id = bun.getString("id", "");
                    mAsCarType3.setText(xuanche_name);
                }
                break;
            // A new store replaces the catalog id and clears the agents, because agents are loaded
            // per store. It then refetches type and notes for the new catalog.
            case 2022://选择门店
                if (resultCode == RESULT_OK) {
                    id = data.getExtras().getString("id", "");
                    tid = data.getExtras().getString("tid", "");
                    tName = data.getExtras().getString("tname", "");
                    agentList.clear();
                    names = "";
                    ids = "";
                    mAccJiechDaili.setText("");
                    getTiMes(id);//类型
                    mMhomeBaseMdian.setText(tName);
                }
                break;
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftInput() {
        // Wrapped in a try because getCurrentFocus returns null when no view has focus. The
        // failure is only printed, and the keyboard state is left as it is.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drawer list of groups, each with a title and a grid of child options. Tapping a title
     * toggles the group. Tapping an option sets bBean2 and refreshes through the activity's
     * adapter_d field, so an instance must be assigned there for taps to redraw.
     */
    public class MyDisplacementAdapter extends RecyclerView.Adapter<MyDisplacementAdapter.ViewHolder> {
        private LayoutInflater inflater;
        private List<BaseBean> list;
        private Context context;

        public MyDisplacementAdapter(Context context, List<BaseBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_displacement_rv2, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.img = view.findViewById(R.id.item_displacement_r_img);
            viewHolder.title = view.findViewById(R.id.item_displacement_rv_title);
            viewHolder.lin = view.findViewById(R.id.item_displacment_lin);
            viewHolder.lv = view.findViewById(R.id.item_displacement_r_lv);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, final int position) {
            // Rows are not recycled, so each bound row keeps its own position-capturing listener
            // and inner grid adapter.
            helper.setIsRecyclable(false);

            // The first row's top padding adds the status-bar height H when the bar is
            // transparent, plus 12dp; other rows get only 12dp of bottom padding.
            if (position == 0) {
                if (isHide) {
                    helper.lin.setPadding(0, H + DensityUtil.dip2px(bTransferBusinessActivity.this, 12), 0, DensityUtil.dip2px(bTransferBusinessActivity.this, 12));
                } else {
                    helper.lin.setPadding(0, DensityUtil.dip2px(bTransferBusinessActivity.this, 12), 0, DensityUtil.dip2px(bTransferBusinessActivity.this, 12));
                }
            } else {
                helper.lin.setPadding(0, 0, 0, DensityUtil.dip2px(bTransferBusinessActivity.this, 12));
            }

            helper.title.setText(list.get(position).getTitle());//设置标题名称
            // Group state 0 means expanded, with the grid shown and the down icon; any other value
            // means collapsed.
            if (list.get(position).getState() == 0) {
                helper.img.setImageResource(R.drawable.icon_down);
                helper.lv.setVisibility(View.VISIBLE);
            } else {
                helper.img.setImageResource(R.drawable.icon_up1);
                helper.lv.setVisibility(View.GONE);
            }

            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle writes the state into the model, so a later rebind shows the same
                    // expanded or collapsed state.
                    if (list.get(position).getState() == 0) {
                        list.get(position).setState(1);//全部隐藏
                        helper.img.setImageResource(R.drawable.icon_up1);
                        helper.lv.setVisibility(View.GONE);
                    } else {
                        list.get(position).setState(0);//全部显示
                        helper.img.setImageResource(R.drawable.icon_down);
                        helper.lv.setVisibility(View.VISIBLE);
                    }
                }
            });
            //设置子选项
            BaseAdapter adapter = new BaseAdapters<BaseBean>(MyApplication.getInstance(), list.get(position).getList(), R.layout.item_displacemnet_rv_item2) {
                @Override
                public void convert(BaseViewHolder helper, final BaseBean item, int p) {
                    //已选中项与当前项相同时高亮显示
                    if (null == bBean2) {
                        helper.getView(R.id.item_displacement_rv_item_tv).setBackgroundResource(R.drawable.bg_f88);//背景
                        helper.setTextAndColor(R.id.item_displacement_rv_item_tv, item.getMes(), Color.parseColor("#333333"));//文字
                    } else {
                        // Options are matched by user id: the selected one gets white text on the
                        // highlight background, and all others get dark text on the plain
                        // background.
                        if (bBean2.getUserId() == item.getUserId()) {
                            helper.setTextAndColor(R.id.item_displacement_rv_item_tv, item.getMes(), Color.parseColor("#ffffff"));//文字
                            helper.getView(R.id.item_displacement_rv_item_tv).setBackgroundResource(R.drawable.bg_f882);//背景
                        } else {
                            helper.getView(R.id.item_displacement_rv_item_tv).setBackgroundResource(R.drawable.bg_f88);//背景
                            helper.setTextAndColor(R.id.item_displacement_rv_item_tv, item.getMes(), Color.parseColor("#333333"));//文字
                        }
                    }


                    helper.getView(R.id.item_displacement_rv_item_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The selection changes only when the tapped option has a different
                            // user id. The whole list is then redrawn so the highlight moves.
                            if (null == bBean2) {
                                bBean2 = item;
                            } else {
                                if (bBean2.getUserId() != item.getUserId()) {
                                    bBean2 = item;
                                }
                            }
                            adapter_d.notifyDataSetChanged();
                        }
                    });
                }
            };
            //给子选项填充数据
            helper.lv.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return list == null ? 0 : list.size();
        }


        /**
         * These fields are filled in onCreateViewHolder, not in this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout lin;
            ImageView img;
            TextView title;
            GridViews lv;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
