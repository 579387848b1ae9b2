/*
 * A booking form for a service order: it prefills the contact, the pick-up address and a default
 * store from the server, lets the user pick the store, agents, car type, brand and pick-up time,
 * and then posts the order. onCreate validates the launching intent, wires the pickers and fires
 * getAddress, getUserNamePhone and getDefault in parallel. Choosing a store, through getDefault or
 * the 2022 result, sets tid and id and then calls getTiMes, which fills type and explainText for
 * the submit step. Pickers started for a result report back through onActivityResult by request
 * code. showSign checks the form fields in a fixed order before Updata sends them.
 */
package com.cynonor.carstate.ui.Home.cturnout;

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

/**
 * Booking form for the tail gas detection service
 */

public class TailGasDetectionActivity extends BaseActivity {


    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.abcooth_mes)
    TextView mAbcoothMes;
    @BindView(R.id.get_car_lin)
    LinearLayout mGetCarLin;
    @BindView(R.id.mhome_base_address)
    ClearEditText mMhomeBaseAddress;
    @BindView(R.id.mhome_base_address_img)
    ImageView mMhomeBaseAddressImg;
    @BindView(R.id.mhome_base_time)
    ClearEditText mMhomeBaseTime;
    @BindView(R.id.get_car_lin2)
    LinearLayout mGetCarLin2;
    @BindView(R.id.mhome_base_mdian)
    TextView mMhomeBaseMdian;
    @BindView(R.id.acc_edit)
    EditText accEdit;
    @BindView(R.id.abtb_new_show_btn1)
    TextView mAbtbNewShowBtn1;
    @BindView(R.id.abtb_new_show_btn2)
    TextView mAbtbNewShowBtn2;
    @BindView(R.id.abtb_new_show_btn3)
    TextView mAbtbNewShowBtn3;
    @BindView(R.id.mhome_base_phone)
    ClearEditText mMhomeBasePhone;
    @BindView(R.id.mhome_base_name)
    ClearEditText mMhomeBaseName;
    @BindView(R.id.as_car_name1)
    ClearEditText mAsCarName1;
    @BindView(R.id.as_car_type3)
    ClearEditText mAsCarType3;
    @BindView(R.id.as_car_type4)
    ClearEditText mAsCarType4;
    @BindView(R.id.acc_jieche)
    ClearEditText accJieche;
    @BindView(R.id.acc_jiech_daili)
    ClearEditText mAccJiechDaili;
    @BindView(R.id.acc_jiech_daili_lin)
    LinearLayout mAccJiechDailiLin;
    @BindView(R.id.as_DrivingLicense_lin_mes)
    LinearLayout mAsDrivingLicenseLinMes;
    @BindView(R.id.business_r_rv)
    RecyclerView mBusinessRRv;
    @BindView(R.id.business_view2)
    View mBusinessView2;
    @BindView(R.id.business_r_bt1)
    TextView mBusinessRBt1;
    @BindView(R.id.business_r_bt2)
    TextView mBusinessRBt2;
    @BindView(R.id.main_nav)
    NavigationView mMainNav;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
    @BindView(R.id.aatba_view)
    View mAatbaView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//上拉刷新/加载
    /**
     * Read only by the drawer's first button; while it is false, that button clears bBean.
     */
    private boolean isBaseBean = false;
    private List<BaseBean> list_displacemnet = new ArrayList<>();
    /**
     * Adapter whose notifyDataSetChanged redraws the drawer grid highlight; onViewClicked3 checks
     * it for null before refreshing.
     */
    private MyDisplacementAdapter adapter_d;
    private BaseBean bBean;
    /**
     * The entry currently highlighted in the drawer grid. Entries are matched by user id, and the
     * drawer's second button copies its text into the brand field.
     */
    private BaseBean bBean2;
    /**
     * Both drawer buttons act on the beans only when this equals 1; at -1 they just close the
     * drawer.
     */
    private int State = -1;
    /**
     * The service key from the launching intent; -1 means it was missing and the screen closes. It
     * is sent to the default-store lookup and to the store picker.
     */
    private int key=-1;
    /**
     * The page title from the intent, also submitted as serviceContent; the intent's id is
     * replaced by the catalog id of whichever store gets chosen.
     */
    public String name = "";
    public String type = "";
    public String id = "";
    public String mes = "";
    /**
     * The pick-up mode from the picker ID: 1, 2 or 3, and 0 until one is chosen. showSign's
     * address and time checks and the agent fields depend on it.
     */
    private int jcType;
    private BaseBean bBeanOK;
    /**
     * Static, so the values outlive an instance and are visible to the adapter; onCreate resets
     * both before asking StatusBarUtil again. H holds the status-bar height in pixels when the bar
     * is transparent.
     */
    public static boolean isHide = false;
    public static int H = -1;
    private boolean isBaseBean2;


    /**
     * Id of the chosen store; an empty string means none is chosen, which blocks the pick-up mode
     * picker, the agent picker and submission.
     */
    private String tid = "";
    private String tName = "";
    /**
     * Agents returned by the agent picker. It is rebuilt on every 99 result and cleared when the
     * store changes, because agents are requested per store tid.
     */
    List<DailiBean.Daili> agents = new ArrayList<>();
    /**
     * Comma-joined agent names and ids built in onActivityResult, and sent only for pick-up mode
     * 1.
     */
    private String names = "";
    private String ids = "";
    private LodaingShow mShow;
    LinearLayoutManager manager;
    /**
     * When non-empty, showSign shows it in a confirm dialog and submits only after the user
     * confirms.
     */
    private String explainText = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds the views, reads the intent extras and then either closes at once or sets up the whole
     * form. The three network loads start here and finish in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tail_gas_detection);
        ButterKnife.bind(this);
        setLeftListener();
        bind();
        key = getIntent().getIntExtra("key",-1);
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        mes = getIntent().getStringExtra("mes");
        mAbcoothMes.setVisibility(View.VISIBLE);
        mAbcoothMes.setText("说明：接车地点与门店距离过远，可能会产生代驾费！");


        // Without a key or a title there is nothing to book, so the screen shows a message and
        // finishes before any listener or request is set up.
        if (key == -1 || name == null || "".equals(name)) {
            show("未找到该页面");
            finish();
        } else {
            mTxtTitle.setText(name);
            isHide = false;
            H = -1;
            isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            // When the status bar is transparent, the spacer view above the title is given the
            // bar's height so the title is not drawn under the bar; otherwise the spacer is
            // removed.
            if (isHide) {
                H = StatusBarUtil.getStatusBarHeight(this);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView.getLayoutParams();
                lp.height = H;
                mAatbaView.setLayoutParams(lp);
            } else {
                mAatbaView.setVisibility(View.GONE);
            }
            //1小车 2客车 3货车 4特种车
            mAsCarType4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the label text is kept and later sent as carType; the picker's ID value
                    // is ignored here. The field is not checked in showSign, so it may be sent
                    // empty.
                    List<Pickers> list = new ArrayList<>();
                    list.add(new Pickers("小车", "1"));
                    list.add(new Pickers("客车", "2"));
                    list.add(new Pickers("货车", "3"));
                    list.add(new Pickers("特种车", "4"));
                    new ShowPcikerOne(TailGasDetectionActivity.this, list, 0, "返回", "确定") {
                        @Override
                        public void ButtonnOk(String Conetnt, String ID) {
                            mAsCarType4.setText(Conetnt);
                        }
                    }.show();
                }
            });
            // Opens the brand picker with the previous selection so it can be shown again; the
            // answer comes back as request 103.
            mAsCarType3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftInput();
                    Intent it = new Intent(TailGasDetectionActivity.this, GetBrandActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", xuanche_name);
                    bundle.putString("id", xuanche_id);
                    it.putExtras(bundle);
                    startActivityForResult(it, 103);
                }
            });

            manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mBusinessRRv.setLayoutManager(manager);
            // Locked closed so no swipe opens the drawer; the code here only ever closes it,
            // through onViewClicked3.
            mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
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
            // Prefill requests; each callback writes its own field whenever its response arrives.
            getAddress();
            getUserNamePhone();
            accJieche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agents and pick-up modes depend on the store, so a store must be chosen
                    // before the picker opens.
                    if (tid.length() == 0) {
                        showt("请选择办理门店");
                    } else {
                        List<Pickers> list = new ArrayList<>();
                        list.add(new Pickers("尽快接车", "1"));
                        list.add(new Pickers("预约接车", "2"));
                        list.add(new Pickers("送车上门", "3"));
                        new ShowPcikerOne(TailGasDetectionActivity.this, list, 0, "返回", "确定") {
                            @Override
                            public void ButtonnOk(String Conetnt, String ID) {
                                accJieche.setText(Conetnt);
                                // The picker IDs are "1" to "3", so parseInt turns them into the
                                // mode numbers that showSign tests.
                                jcType = Integer.parseInt(ID);
                                // Mode 1 shows the agent row and opens the agent picker at once.
                                // It passes the current agents as JSON, or an empty string when
                                // there are none, together with the store tid, and the answer
                                // comes back as request 99.
                                if (jcType == 1) {
                                    mAccJiechDailiLin.setVisibility(View.VISIBLE);
                                    if (agents.size() == 0) {
                                        GetDailiActivity.state(TailGasDetectionActivity.this, "", tid, 99);
                                    } else {
                                        GetDailiActivity.state(TailGasDetectionActivity.this, new GsonBuilder().serializeNulls().create().toJson(agents), tid, 99);
                                    }
                                } else {
                                    mAccJiechDailiLin.setVisibility(View.GONE);
                                }
                                // Mode 1 hides mGetCarLin and shows mGetCarLin2, mode 2 shows
                                // both, and mode 3 hides both, matching which of address and time
                                // showSign requires.
                                if (jcType == 1) {
                                    mGetCarLin.setVisibility(View.GONE);
                                    mGetCarLin2.setVisibility(View.VISIBLE);
                                } else if (jcType == 2) {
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
            // Reopens the agent picker for the current store with the same arguments as the mode 1
            // path.
            mAccJiechDaili.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tid.length() == 0) {
                        showt("请选择办理门店");
                    } else {
                        if (agents.size() == 0) {
                            GetDailiActivity.state(TailGasDetectionActivity.this, "", tid, 99);
                        } else {
                            GetDailiActivity.state(TailGasDetectionActivity.this, new GsonBuilder().serializeNulls().create().toJson(agents), tid, 99);
                        }
                    }

                }
            });
            mMhomeBaseMdian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store picker; its result, under request 2022, replaces tid, tName
                    // and id.
                    GetTemantActivity.state(TailGasDetectionActivity.this, false, 2022, key);
                }
            });
            getDefault();
        }
    }

    /**
     * Asks the server for the default store for the user's city code and the service key. If the
     * store name is empty, or the request fails, nothing changes and the user must pick a store by
     * hand. On success it fills tid, tName and id, and then loads that catalog through getTiMes.
     */
    private void getDefault() {
        Map<String, String> map = new HashMap<>();
        map.put("citycode", User.getCityCode());
        map.put("key", "" + key);
        MyHttpUtils.doPostToken("https://api.carservice.example/DefaultTenant/Get", map, new DataBack<DataBase>(TailGasDetectionActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // The response data is turned into text with string concatenation and then parsed
                // by Gson into the bean.
                GetDefaultBean gb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), GetDefaultBean.class);
                if (gb.getTenantName() == null || gb.getTenantName().length() == 0) {
                } else {
                    tid = "" + gb.getTenantId();
                    tName = gb.getTenantName();
                    id = gb.getCataLogId();
                    getTiMes(id);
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

    //获取用户姓名和手机号
    private void getUserNamePhone() {
        // Fills the customer name and phone from the account record. A server failure or a
        // transport error shows its message as a toast.
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.carservice.example/Account/Get", map, new DataBack<DataBase>(this) {
            @Override
            public void onSuccess(DataBase response) {
                UserMesBean mBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UserMesBean.class);
                mMhomeBaseName.setText(mBean.getModel().getName());
                mMhomeBasePhone.setText("" + mBean.getModel().getMobilePhone());
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(TailGasDetectionActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(TailGasDetectionActivity.this, e.getMessage());
            }
        });
    }

    /**
     * Fills the pick-up address from the first page of up to 100 saved addresses. The entry marked
     * default wins, then the first entry, and an empty list falls back to the device location. A
     * server failure or a transport error also falls back to the device location.
     */
    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        MyHttpUtils.doPostToken("https://api.carservice.example/Address/Gets", map, new DataBack<DataBase>(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                List<PickUpPlaceBean> list_p = new ArrayList<>();
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (JsonElement e : jsonArray) {
                    list_p.add(new GsonBuilder().serializeNulls().create().fromJson(e, PickUpPlaceBean.class));
                }
                boolean isok = false;
                // Stops at the first address flagged default; return skips the fallbacks below.
                for (int i = 0; i < list_p.size(); i++) {
                    if (list_p.get(i).isIsDefault()) {
                        mMhomeBaseAddress.setText(list_p.get(i).getRegion() + list_p.get(i).getDetailedAddress());
                        return;
                    }
                }
                if (!isok) {
                    // With no default address, the first saved one is used. Only when no address
                    // is saved at all is the location service asked.
                    if (list_p.size() > 0) {
                        mMhomeBaseAddress.setText(list_p.get(0).getRegion() + list_p.get(0).getDetailedAddress());
                    } else {
                        MyApplication.initBaidu(new MyApplication.baidu() {
                            @Override
                            public void get(BDLocation location) {
                                String province = location.getProvince();
                                String city = location.getCity();
                                String district = location.getDistrict();
                                String street = location.getStreet();
                                String StreetNumber = location.getStreetNumber();
                                // The parts are joined without separators, for example province,
                                // then city, then district, then street, then street number.
                                String address = province + city + district + street + "" + StreetNumber;
                                mMhomeBaseAddress.setText(address);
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
                // On a server failure, the form falls back to the device location, just as it does
                // for an empty address list.
                MyApplication.initBaidu(new MyApplication.baidu() {
                    @Override
                    public void get(BDLocation location) {
                        String province = location.getProvince();
                        String city = location.getCity();
                        String district = location.getDistrict();
                        String street = location.getStreet();
                        String StreetNumber = location.getStreetNumber();
                        String address = province + city + district + street + "" + StreetNumber;
                        mMhomeBaseAddress.setText(address);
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
                        String address = province + city + district + street + "" + StreetNumber;
                        mMhomeBaseAddress.setText(address);
                    }

                    @Override
                    public void err(int errcode) {

                    }
                });
            }
        });
    }

    @OnClick(R.id.title_left)
    public void onViewClicked2() {
        finish();
    }

    /**
     * The drawer's two buttons. The first clears bBean when isBaseBean is false and redraws the
     * grid if State is 1. The second copies the highlighted entry's text into the brand field when
     * State is 1 and an entry is chosen. Both then close the drawer.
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
                if (State == 1) {
                    if (bBean2 != null) {
                        isBaseBean2 = true;
                        mAsCarType3.setText(bBean2.getMes());
                    }
                }
                break;
        }
        mBusinessDl.closeDrawer(mMainNav);
    }

    /**
     * Loads the catalog for the chosen store and keeps its type, sent as serviceType, and its
     * explain text. Empty data, "{}" or an empty string leave both fields as they were, and
     * failures are ignored.
     */
    private void getTiMes(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", id);
        MyHttpUtils.doPostToken("https://api.carservice.example/Catalog/Get", map, new DataBack<DataBase>(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                if (response.getData() == null || "{}".equals("" + response.getData()) || "".equals(response.getData())) {
                } else {
                    HomeDanBean homeDanBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), HomeDanBean.class);
                    if (homeDanBean != null) {
                        type = homeDanBean.getType();
                        // explainText is overwritten only by a non-empty explain, so an earlier
                        // value stays when the new catalog has none.
                        if (homeDanBean.getExplain().length() > 0) {
                            explainText = homeDanBean.getExplain();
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
     * Both the address field and its icon open the address picker; request 101 puts the returned
     * "json" string into the field.
     */
    @OnClick({R.id.mhome_base_address, R.id.mhome_base_address_img})
    public void onViewClicked2(View view) {
        Intent it = new Intent(this, PickUpPlaceActivity.class);
        startActivityForResult(it, 101);
    }

    /**
     * The last date and time chosen, kept so the dialog reopens on them; -1 means not chosen yet.
     * time holds the hour and branch the minute.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private int time = -1;
    private int branch = -1;
    private String xuanche_name = "";
    private String xuanche_id = "";

    @OnClick({R.id.mhome_base_time, R.id.abtb_new_show_btn2, R.id.abtb_new_show_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mhome_base_time:
                // Each field still at -1 is seeded from the clock. For example, at 09:05 time
                // becomes 9 and branch becomes 5, and once the user confirms, the values stay
                // fixed.
                long sysTime = System.currentTimeMillis();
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
                new ShowDate2(TailGasDetectionActivity.this, year, month, day, time, branch) {
                    @Override
                    public void onButtonOK(int year, int month, int day, int time, int branch) {
                        TailGasDetectionActivity.this.year = year;
                        TailGasDetectionActivity.this.month = month;
                        TailGasDetectionActivity.this.day = day;
                        TailGasDetectionActivity.this.time = time;
                        TailGasDetectionActivity.this.branch = branch;
                        String t = "";
                        // The hour and minute are zero-padded to two digits, so 9 and 5 give
                        // "09:05:00". Month and day are written unpadded, and the seconds are
                        // always 00.
                        if (time <= 9) {
                            t = "0" + time;
                        } else {
                            t = "" + time;
                        }
                        String b = "";
                        if (branch <= 9) {
                            b = "0" + branch;
                        } else {
                            b = "" + branch;
                        }
                        mMhomeBaseTime.setText(year + "年" + month + "月" + day + "日 " + t + ":" + b + ":" + "00");
                    }
                };
                break;
            case R.id.abtb_new_show_btn2:
                showSign();
                break;
            case R.id.abtb_new_show_btn1:
                // This button only shows a notice and does nothing else.
                ShowOneNoTitle.getInstance().setActivity(this).
                        setMessages("功能建设中,敬请期待").show();
                break;
        }
    }

    private void showt(String mes) {
        show(mes);
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with its own message: store,
     * customer name, 11-character phone, owner name, brand, pick-up mode, then the mode's address
     * and time. It then builds the request, and either submits it or first asks the user to
     * confirm explainText.
     */
    private void showSign() {
        if (tid.length() == 0) {
            showt("请选择办理门店");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        //客户名称
        String name = mMhomeBaseName.getText().toString().trim();
        if (name.length() == 0) {
            showt("请填写客户名称");
            return;
        }
        //电话
        String phone = mMhomeBasePhone.getText().toString().trim();
        // Only the length is checked: exactly 11 characters after trimming, with no test that they
        // are digits.
        if (phone.length() != 11) {
            showt("请填写11位手机号码");
            return;
        }
        //车主姓名
        String name1 = mAsCarName1.getText().toString().trim();
        if (name1.length() == 0) {
            show("请输入车主姓名或公司名");
            return;
        }
        //品牌型号
        String type3 = mAsCarType3.getText().toString().trim();
        if (type3.length() == 0) {
            show("请选择品牌型号");
            return;
        }

        String type_jieche = accJieche.getText().toString().trim();
        if (type_jieche.length() == 0) {
            show("请选择接车方式");
            return;
        }

        String time = "";
        String address = "";
        // Mode 1 needs only an address. Mode 2 needs a time that is not earlier than now, and also
        // an address. Mode 3 needs neither, so time and address are sent as empty strings.
        if (jcType == 1) {
            address = mMhomeBaseAddress.getText().toString().trim();
            if (address.length() == 0) {
                showt("请选择接车地点");
                return;
            }

        }

        if (jcType == 2) {
            time = mMhomeBaseTime.getText().toString().trim();
            if (time.length() == 0) {
                showt("请选接车时间");
                return;
            }
            // The current time is formatted in the same pattern as the text shown in the field,
            // and BeforeTime compares the two strings; an earlier pick-up time is rejected.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            if (BeforeTime(time, sdf.format(new Date()))) {
                showt("接车时间不能小于当前时间");
                return;
            }
            address = mMhomeBaseAddress.getText().toString().trim();
            if (address.length() == 0) {
                showt("请选择接车地点");
                return;
            }
        }

        // serviceContent takes the field this.name, the page title, and not the local customer
        // name declared above.
        map.put("tenantId", "" + tid);
        map.put("serviceType", type);
        map.put("serviceContent", this.name);
        map.put("catalogId", id);
        map.put("name", name);
        map.put("mobilePhone", phone);
        map.put("receiveTime", time);
        map.put("receivePlace", address);
        map.put("carModel", type3);
        map.put("driveName", name1);
        map.put("carType", mAsCarType4.getText().toString().trim());
        map.put("ReceiveType", "" + jcType);
        // Agents go only with mode 1. ids and names are empty when none were picked or when the
        // "do not assign" option was chosen.
        if (jcType == 1) {
            map.put("AgentIds", ids);
            map.put("AgentNames", names);
        }
        map.put("Remind", accEdit.getText().toString().trim());
        // With no explain text, the order is sent at once. Otherwise it is sent only from the
        // dialog's confirm button, and cancel leaves the form open.
        if (explainText.length() == 0) {
            Updata(map);
        } else {
            ShowTitle.getInstance().setActivity(this).
                    setMessages("需提交资料", explainText).setOnClick(new ShowTitle.addClickEvents() {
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

    /**
     * Creates the loading dialog and posts the order. Success shows a message, returns RESULT_OK
     * to the caller and finishes. A server failure dismisses the dialog and shows the server's
     * message, and a transport error dismisses it and shows a timeout message.
     */
    private void Updata(Map<String, String> map) {
        mShow = new LodaingShow(this, "请稍后...");
        MyHttpUtils.doPostToken("https://api.carservice.example/Service/Create", map, new DataBack<DataBase>(this) {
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

    /**
     * Sends each picker's answer to the field it fills; a result other than RESULT_OK leaves the
     * form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                if (resultCode == RESULT_OK) {
                    // The old selection is cleared first, so each answer replaces the earlier one
                    // instead of adding to it.
                    agents.clear();
                    names = "";
                    ids = "";
                    String mesValue = data.getExtras().getString("mes", "");

                    L.e("mes:" + mesValue);
                    // The "do not assign" answer is shown as text only; agents stay empty, so no
                    // AgentIds are sent.
                    if ("不指派".equals(mesValue)) {
                        mAccJiechDaili.setText(mesValue);
                        break;
                    }
                    // The answer is a JSON array of agents. Each one is flagged with setIsok(true)
                    // before it is stored, so a later call to the picker receives them flagged.
                    if (mesValue != null && mesValue.length() > 0) {
                        JsonArray jsonArray = new JsonParser().parse(mesValue).getAsJsonArray();
                        for (JsonElement el : jsonArray) {
                            DailiBean.Daili dd = new GsonBuilder().serializeNulls().create().fromJson(el, DailiBean.Daili.class);
                            dd.setIsok(true);
                            agents.add(dd);
                        }
                    }

                    // Joins the values with commas and no trailing comma. For agents A, B and C,
                    // names becomes "A,B,C", and ids follows the same order.
                    if (agents.size() > 0) {
                        for (int i = 0; i < agents.size(); i++) {
                            if (i + 1 >= agents.size()) {
                                names += agents.get(i).getName();
                                ids += agents.get(i).getId();
                            } else {
                                names += agents.get(i).getName() + ",";
                                ids += agents.get(i).getId() + ",";
                            }
                        }
                    }
                    mAccJiechDaili.setText(names);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    mMhomeBaseAddress.setText(data.getExtras().getString("json"));
                }
                break;
            // Closes this screen when request 102 comes back with RESULT_OK.
            case 102:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            // Keeps the brand name and id so the next call to the brand picker can pass them back.
            case 103:
                if (resultCode == RESULT_OK) {
                    Bundle bun = data.getExtras();
                    xuanche_name = bun.getString("data", "");
                    xuanche_id = bun.getString("id", "");
                    mAsCarType3.setText(xuanche_name);
                }
                break;
            // A new store clears the agents, because they were picked for the old tid, and it
            // reloads the catalog so type and explainText match the new store.
            case 2022:
                if (resultCode == RESULT_OK) {
                    tid = data.getExtras().getString("tid", "");
                    tName = data.getExtras().getString("tname", "");
                    id = data.getExtras().getString("id", "");
                    agents.clear();
                    names = "";
                    ids = "";
                    mAccJiechDaili.setText("");
                    getTiMes(id);
                    mMhomeBaseMdian.setText(tName);
                }
                break;
        }
    }

    /**
     * Drawer list of groups: each row shows a title with an arrow and a grid of entries. A group
     * whose state is 0 is expanded, and any other state is collapsed. A grid entry is highlighted
     * when its user id equals bBean2's, and tapping an entry moves the highlight and redraws the
     * list.
     */
    public class MyDisplacementAdapter extends RecyclerView.Adapter<MyDisplacementAdapter.ViewHolder> {

        private List<BaseBean> list;
        private Context context;
        private LayoutInflater inflater;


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
            viewHolder.container = view.findViewById(R.id.item_displacment_lin);
            viewHolder.gridView = view.findViewById(R.id.item_displacement_r_lv);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder helper, final int position) {
            // Rows are not recycled, so each row keeps the click closures bound to its own
            // position and holder.
            helper.setIsRecyclable(false);
            // The first row also gets the status-bar height H on top when the bar is transparent.
            // For example, with H at 72 px, the top padding is 72 px plus 12 dp.
            if (position == 0) {
                if (isHide) {
                    helper.container.setPadding(0, H + DensityUtil.dip2px(TailGasDetectionActivity.this, 12), 0, DensityUtil.dip2px(TailGasDetectionActivity.this, 12));
                } else {
                    helper.container.setPadding(0, DensityUtil.dip2px(TailGasDetectionActivity.this, 12), 0, DensityUtil.dip2px(TailGasDetectionActivity.this, 12));
                }

            } else {
                helper.container.setPadding(0, 0, 0, DensityUtil.dip2px(TailGasDetectionActivity.this, 12));
            }
            helper.title.setText(list.get(position).getTitle());
            if (list.get(position).getState() == 0) {
                helper.img.setImageResource(R.drawable.icon_down);
                helper.gridView.setVisibility(View.VISIBLE);
            } else {
                helper.img.setImageResource(R.drawable.icon_up1);
                helper.gridView.setVisibility(View.GONE);
            }

            helper.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row flips its state in the list and updates the arrow and grid
                    // directly, so no rebind is needed.
                    if (list.get(position).getState() == 0) {
                        list.get(position).setState(1);
                        helper.img.setImageResource(R.drawable.icon_up1);
                        helper.gridView.setVisibility(View.GONE);
                    } else {
                        list.get(position).setState(0);
                        helper.img.setImageResource(R.drawable.icon_down);
                        helper.gridView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A fresh grid adapter is built on every bind over that group's entries, so highlights
            // always come from the current bBean2.
            BaseAdapter adapter = new BaseAdapters<BaseBean>(MyApplication.getInstance(), list.get(position).getList(), R.layout.item_displacemnet_rv_item2) {
                @Override
                public void convert(BaseViewHolder helper, final BaseBean item, int p) {
                    if (bBean2 == null) {
                        helper.getView(R.id.item_displacement_rv_item_tv).setBackgroundResource(R.drawable.bg_f88);
                        helper.setTextAndColor(R.id.item_displacement_rv_item_tv, item.getMes(), Color.parseColor("#333333"));
                    } else {
                        if (bBean2.getUserId() == item.getUserId()) {
                            helper.setTextAndColor(R.id.item_displacement_rv_item_tv, item.getMes(), Color.parseColor("#ffffff"));
                            helper.getView(R.id.item_displacement_rv_item_tv).setBackgroundResource(R.drawable.bg_f882);
                        } else {
                            helper.getView(R.id.item_displacement_rv_item_tv).setBackgroundResource(R.drawable.bg_f88);
                            helper.setTextAndColor(R.id.item_displacement_rv_item_tv, item.getMes(), Color.parseColor("#333333"));
                        }
                    }
                    helper.getView(R.id.item_displacement_rv_item_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap selects the entry, or keeps the selection when it has the same
                            // user id as bBean2. The full refresh then repaints the highlight in
                            // every group.
                            if (bBean2 == null) {
                                bBean2 = item;
                            } else {
                                if (bBean2.getUserId() == item.getUserId()) {

                                } else {
                                    bBean2 = item;
                                }
                            }
                            adapter_d.notifyDataSetChanged();
                        }
                    });
                }
            };
            helper.gridView.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView img;
            TextView title;
            GridViews gridView;
            LinearLayout container;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * getCurrentFocus() returns null when no view has focus. The resulting exception is caught and
     * printed, so the call never throws.
     */
    public void hideSoftInput() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(TailGasDetectionActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
