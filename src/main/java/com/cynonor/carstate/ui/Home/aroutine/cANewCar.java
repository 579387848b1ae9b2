/*
 * Collects a new-car service order and submits it as a form map. onCreate starts three independent
 * requests: account name and phone, saved pick-up addresses (with a Baidu location fallback), and
 * a default store that in turn fetches catalog details into `type` and `explain`. Picker dialogs
 * and child activities fill the remaining fields; child results come back through
 * onActivityResult, keyed by request code, and update shared fields such as tid, id, ok/names/ids
 * and the brand selection. showSign validates the fields in a fixed order, builds the map, and
 * hands it to Updata, after a confirmation dialog when `explain` is non-empty. The nested adapter
 * renders collapsible groups whose chips select into bBean2.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 新车 - 提交
 */
public class cANewCar extends BaseActivity {


    /**
     * Set in onCreate from StatusBarUtil and read by the adapter to pad its first row. Because it
     * is static it outlives this instance, so onCreate resets it before recomputing.
     */
    public static boolean isHide = false;
    /**
     * Status bar height in pixels when isHide is true. It stays -1 otherwise.
     */
    public static int H = -1;

    @BindView(R.id.acc_name)
    ClearEditText mAccName;
    @BindView(R.id.acc_phone)
    ClearEditText mAccPhone;
    @BindView(R.id.as_car_name1)
    ClearEditText mAsCarName1;
    @BindView(R.id.as_car_type3)
    ClearEditText mAsCarType3;
    @BindView(R.id.mhome_base_address_img)
    ImageView mAccAddressImg;
    @BindView(R.id.mhome_base_address)
    ClearEditText mAccAddress;
    @BindView(R.id.business_r_rv)
    RecyclerView mBusinessRRv;
    @BindView(R.id.main_nav)
    NavigationView mMainNav;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.business_view2)
    View mBusinessView2;
    @BindView(R.id.business_r_bt1)
    TextView mBusinessRBt1;
    @BindView(R.id.business_r_bt2)
    TextView mBusinessRBt2;
    @BindView(R.id.as_DrivingLicense_lin_mes)
    LinearLayout mAsDrivingLicenseLinMes;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.aatba_view)
    View mAatbaView;
    @BindView(R.id.mhome_base_time)
    ClearEditText mAccAddressTime;
    @BindView(R.id.abtb_new_show_lin)
    RelativeLayout mAbtbNewShowLin;
    @BindView(R.id.abtb_new_show_btn1)
    TextView mAbtbNewShowBtn1;
    @BindView(R.id.abtb_new_show_btn2)
    TextView mAbtbNewShowBtn2;
    @BindView(R.id.acc_type2)
    ClearEditText mAccType2;
    @BindView(R.id.as_car_type4)
    ClearEditText mAsCarType4;
    @BindView(R.id.acc_jiech_daili)
    ClearEditText mAccJiechDaili;
    @BindView(R.id.acc_jiech_daili_lin)
    LinearLayout mAccJiechDailiLin;
    @BindView(R.id.abcooth_mes)
    TextView mAbcoothMes;
    @BindView(R.id.acc_edit)
    EditText accEdit;
    @BindView(R.id.mhome_base_mdian)
    TextView mMhomeBaseMdian;
    @BindView(R.id.acc_jieche)
    ClearEditText accJieche;
    @BindView(R.id.get_car_lin)
    LinearLayout mGetCarLin;
    @BindView(R.id.get_car_lin2)
    LinearLayout mGetCarLin2;


    private MyDisplacementAdapter adapter_d;
    /**
     * bBean2 is the chip chosen in the adapter's grids. isBaseBean2 becomes true when the second
     * drawer button copies that chip into the brand field.
     */
    private BaseBean bBean2;
    private boolean isBaseBean2;

    /**
     * name comes from the launching intent, becomes the title and is sent as serviceContent. type
     * is filled by getTiMes and sent as serviceType. id starts from the intent, is replaced by the
     * default-store or store-picker catalog id, and is sent as catalogId. mes is read from the
     * intent.
     */
    public String name = "";
    public String type = "";
    public String id = "";
    public String mes = "";


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    LinearLayoutManager manager;
    /**
     * The first drawer button clears bBean only while isBaseBean is false.
     */
    private BaseBean bBean;
    private boolean isBaseBean = false;

    private List<BaseBean> list_displacemnet = new ArrayList<>();

    /**
     * Both drawer buttons touch the adapter or the brand field only when State equals 1. It starts
     * at -1.
     */
    private int State = -1;

    /**
     * An empty tid means no store is chosen. The pick-up mode picker, the driver picker and
     * showSign each check tid.length() == 0 first and show a prompt instead of proceeding. tid is
     * set by getDefault or by the store picker result (request 2022).
     */
    private String tid = "";
    private String tName = "";
    /**
     * Taken from the intent with -1 as the fallback. It is forwarded to the default-store request
     * and to the store picker.
     */
    private int key = -1;

    /**
     * Drivers currently chosen. The list is serialized to JSON for GetDailiActivity so it can show
     * the existing selection. It is rebuilt from each request-99 result and cleared whenever the
     * store changes.
     */
    List<DailiBean.Daili> ok = new ArrayList<>();


    /**
     * Comma-joined driver names and ids built from ok. They are sent as AgentNames and AgentIds
     * only when jcType is 1.
     */
    private String names = "";
    private String ids = "";
    private LodaingShow mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_c_anew_car);

        // Binding must happen before any view field is touched. Until then every @BindView field
        // is still null.
        ButterKnife.bind(this);


        setLeftListener();

        bind();
        // Runs asynchronously and does not depend on the intent extras read below.
        getUserNamePhone();

        // The extras are read before getDefault is called at the end of onCreate, so the
        // default-store request already carries the intent's key.
        name = getIntent().getStringExtra("name");
        key = getIntent().getIntExtra("key", -1);
        id = getIntent().getStringExtra("id");
        mes = getIntent().getStringExtra("mes");

        mAbcoothMes.setVisibility(View.VISIBLE);
        mAbcoothMes.setText("说明：接车地点与门店距离过远，可能会产生代驾费！");


        mTxtTitle.setText(name);
        /**
         * 沉浸伸缩式标题栏处理
         */
        isHide = false;
        // Reset because these statics keep values left by an earlier instance of this screen.
        H = -1;

        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);


        // 获取到状态栏的高度
        if (isHide) {
            // The spacer view is stretched to the status bar height so the title content sits
            // below a translucent status bar. The cast requires the spacer's parent to be a
            // LinearLayout.
            H = StatusBarUtil.getStatusBarHeight(this);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView.getLayoutParams();
            lp.height = H;//设置当前控件布局的高度
            mAatbaView.setLayoutParams(lp);//设置布局参数

        } else {
            mAatbaView.setVisibility(View.GONE);
        }

        // Car category picker. Only the visible text is kept, and showSign later sends that text
        // as carType; the picker's ID is ignored.
        mAsCarType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Pickers> list = new ArrayList<Pickers>();
                list.add(new Pickers("小车", "1"));
                list.add(new Pickers("客车", "2"));
                list.add(new Pickers("货车", "3"));
                list.add(new Pickers("特种车", "4"));
                final ShowPcikerOne showPcikerOne = new ShowPcikerOne(cANewCar.this, list, 0, "返回", "确定") {
                    @Override
                    public void ButtonnOk(String Conetnt, String ID) {
                        
                        mAsCarType4.setText(Conetnt);
                    }
                };
                showPcikerOne.show();
            }
        });


        // Pick-up mode picker, which requires a store first. The chosen ID becomes jcType and
        // drives which rows are visible. For example, picking "预约接车" returns ID "2", so jcType is
        // 2: the driver row is hidden and both mGetCarLin and mGetCarLin2 are shown. ID 3 hides
        // all three rows.
        accJieche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tid.length() == 0) {
                    showt("请选择办理门店");
                } else {
                    List<Pickers> list = new ArrayList<Pickers>();
                    list.add(new Pickers("尽快接车", "1"));
                    list.add(new Pickers("预约接车", "2"));
                    list.add(new Pickers("送车上门", "3"));
                    final ShowPcikerOne showPcikerOne = new ShowPcikerOne(cANewCar.this, list, 0, "返回", "确定") {
                        @Override
                        public void ButtonnOk(String Conetnt, String ID) {
                            
                            accJieche.setText(Conetnt);
                            jcType = Integer.parseInt(ID);
                            if (jcType == 1) {
                                mAccJiechDailiLin.setVisibility(View.VISIBLE);
                                // With no earlier drivers an empty string is passed. Otherwise ok
                                // is sent as JSON; serializeNulls keeps null fields in that JSON.
                                // Choosing mode 1 opens the driver picker immediately.
                                if (ok.size() == 0) {
                                    GetDailiActivity.state(cANewCar.this, "", tid, 99);
                                } else {
                                    Gson gson = new GsonBuilder().serializeNulls().create();
                                    GetDailiActivity.state(cANewCar.this, gson.toJson(ok), tid, 99);
                                }
                            } else {
                                mAccJiechDailiLin.setVisibility(View.GONE);
                            }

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
                    };
                    showPcikerOne.show();
                }
            }
        });


        // Reopens the driver picker for the current store regardless of the chosen mode. The
        // result returns as request 99.
        mAccJiechDaili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tid.length() == 0) {
                    showt("请选择办理门店");
                } else {
                    if (ok.size() == 0) {
                        GetDailiActivity.state(cANewCar.this, "", tid, 99);
                    } else {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        GetDailiActivity.state(cANewCar.this, gson.toJson(ok), tid, 99);
                    }
                }
            }
        });


        mAsCarType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden before leaving the screen. The previous brand name and id
                // are passed along so the picker can show them, and the answer comes back as
                // request 103.
                hideSoftInput();

                Intent it = new Intent(cANewCar.this, GetBrandActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("data", xuanche_name);
                bundle.putString("id", xuanche_id);
                it.putExtras(bundle);
                startActivityForResult(it, 103);
            }
        });



        //创建默认的线性LayoutManager
        manager = new LinearLayoutManager(this);
        // The drawer is locked closed, so it cannot be opened by swiping. The only drawer call
        // here is closeDrawer in onViewClicked3.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBusinessRRv.setLayoutManager(manager);
        mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // The listener only logs openings and closings.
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



        getAddress();


        mMhomeBaseMdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store picker with request code 2022. Its result replaces tid, tName
                // and id.
                GetTemantActivity.state(cANewCar.this, false, 2022, key);

            }
        });




        // Called last so that key already holds the intent value when the request is built.
        getDefault();
    }

    /**
     * Asks for a default store using the user's city code and key. A response with a non-empty
     * tenant name fills tid, tName and id and triggers getTiMes for that catalog. An empty name, a
     * failure or an error leaves tid empty, so the user must pick a store.
     */
    private void getDefault() {
        Map<String, String> map = new HashMap<>();
        map.put("citycode", User.getCityCode());
        map.put("key", "" + key);
        
        MyHttpUtils.doPostToken("https://api.vehicle-service.example/DefaultTenant/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {

                GetDefaultBean gb = new GsonBuilder().serializeNulls().create()
                        .fromJson("" + response.getData(), GetDefaultBean.class);

                if (gb.getTenantName() != null && gb.getTenantName().length() != 0) {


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


    /**
     * Sends an empty map and prefills the customer name and phone from the account model. The
     * phone is prefixed with "" to turn it into text. Failures and errors show a toast with the
     * returned message.
     */
    private void getUserNamePhone() {
        Map<String, String> map = new HashMap<>();
        
        MyHttpUtils.doPostToken("https://api.vehicle-service.example/Account/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                

                UserMesBean mBean = new GsonBuilder().serializeNulls().create()
                        .fromJson("" + response.getData(), UserMesBean.class);

                mAccName.setText(mBean.getModel().getName());
                mAccPhone.setText("" + mBean.getModel().getMobilePhone());

            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(cANewCar.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(cANewCar.this, e.getMessage());
            }
        });


    }

    /**
     * Requests the first page of up to 100 saved addresses. The pick-up field takes the first
     * address marked default, otherwise the first address, otherwise the device location. A
     * failure or an error also falls back to the location, and a location error leaves the field
     * unchanged.
     */
    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        
        MyHttpUtils.doPostToken("https://api.vehicle-service.example/Address/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                
                L.e("" + response.getData());


                List<PickUpPlaceBean> list_p = new ArrayList<>();

                JsonElement el;
                JsonParser parser = new JsonParser();
                // The data is parsed as a JSON array, and each element is converted separately
                // into a PickUpPlaceBean.
                JsonArray jsonArray = parser.parse(response.getData() + "").getAsJsonArray();
                Iterator it = jsonArray.iterator();
                while (it.hasNext()) {
                    el = (JsonElement) it.next();
                    list_p.add(new GsonBuilder().serializeNulls().create()
                            .fromJson(el, PickUpPlaceBean.class));
                }

                boolean isok = false;


                for (int i = 0; i < list_p.size(); i++) {

                    if (list_p.get(i).isIsDefault()) {
                        isok = true;

                        // Region and detailed address are joined with no separator. The loop
                        // breaks at the first default, so later defaults are ignored.
                        mAccAddress.setText(list_p.get(i).getRegion() + list_p.get(i).getDetailedAddress());
                        break;
                    }
                }

                /**
                 * 如果没有获取默认值执行默认操作
                 */
                if (!isok) {

                    if (list_p.size() > 0) {

                        mAccAddress.setText(list_p.get(0).getRegion() + list_p.get(0).getDetailedAddress());

                    } else {

                        MyApplication.initBaidu(new MyApplication.baidu() {
                            @Override
                            public void get(BDLocation location) {

                                String province = location.getProvince();
                                String city = location.getCity();
                                String district = location.getDistrict();
                                String street = location.getStreet();
                                String StreetNumber = location.getStreetNumber();
                                // Province, city, district, street and street number are
                                // concatenated directly into one string.
                                String address2 = province + city + district + street + StreetNumber;

                                mAccAddress.setText(address2);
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


                MyApplication.initBaidu(new MyApplication.baidu() {
                    @Override
                    public void get(BDLocation location) {

                        String province = location.getProvince();
                        String city = location.getCity();
                        String district = location.getDistrict();
                        String street = location.getStreet();
                        String StreetNumber = location.getStreetNumber();
                        String address2 = province + city + district + street + StreetNumber;

                        mAccAddress.setText(address2);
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

                        mAccAddress.setText(address2);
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
     * Drawer buttons. The first discards the unconfirmed bBean and refreshes the list. The second
     * copies the chosen chip's text into the brand field. Both then close the drawer.
     */
    @OnClick({R.id.business_r_bt1, R.id.business_r_bt2})
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            case R.id.business_r_bt1:

                if (!isBaseBean) {
                    bBean = null;
                    if (State == 1 && adapter_d != null) {
                        adapter_d.notifyDataSetChanged();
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


    /**
     * Fetches catalog details for the given id. The data is parsed only when it is not null, "{}"
     * or empty. type is always replaced on a parsed result, but explain is replaced only when the
     * new text is non-empty, so an empty explain leaves the previous value in place.
     */
    private void getTiMes(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", id);
        
        MyHttpUtils.doPostToken("https://api.vehicle-service.example/Catalog/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                
                L.e("" + response.getData());

                if (response.getData() != null && !"{}".equals("" + response.getData()) && !"".equals(response.getData())) {
                    HomeDanBean homeDanBean = new GsonBuilder().serializeNulls().create()
                            .fromJson("" + response.getData(), HomeDanBean.class);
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
     * Either the address icon or the address field opens the address picker. Its result (request
     * 101) replaces the field text.
     */
    @OnClick({R.id.mhome_base_address_img, R.id.mhome_base_address})
    public void onViewClicked2(View view) {
        Intent it1 = new Intent(this, PickUpPlaceActivity.class);
        startActivityForResult(it1, 101);
    }


    /**
     * -1 means not yet chosen. time holds the hour and branch the minute, matching the "HH" and
     * "mm" formats used to fill them. After a confirmation they keep the chosen values so the
     * dialog reopens on them.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private int time = -1;
    private int branch = -1;

    @OnClick({R.id.mhome_base_time, R.id.abtb_new_show_btn2, R.id.abtb_new_show_btn1, R.id.acc_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mhome_base_time:




                // Each part is filled from the current time independently, and only while it is
                // still -1.
                long sysTime = System.currentTimeMillis();

                CharSequence sysTimeStr = DateFormat.format("yyyy", sysTime);
                int year_old = Integer.parseInt(sysTimeStr.toString());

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


                // The dialog starts from the stored values, and onButtonOK writes the chosen ones
                // back into the activity fields.
                ShowDate2 showOne = new ShowDate2(cANewCar.this, year, month, day, time, branch) {
                    @Override
                    public void onButtonOK(int year, int month, int day, int time, int branch) {

                        cANewCar.this.year = year;
                        cANewCar.this.month = month;
                        cANewCar.this.day = day;
                        cANewCar.this.time = time;
                        cANewCar.this.branch = branch;

                        String t = "";
                        // Hour and minute are padded to two digits; month and day are not. For
                        // example, hour 8, minute 5, month 3 and day 7 give "…年3月7日 08:05:00".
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


                        mAccAddressTime.setText(year + "年" + month + "月" + day + "日 " + t + ":" + b + ":00");
                    }
                };


                break;
            case R.id.abtb_new_show_btn2:

                showSign();
                break;

            // The first bottom button only shows an "under construction" notice.
            case R.id.abtb_new_show_btn1:
                ShowOneNoTitle.getInstance().setActivity(this)
                        .setMessages("功能建设中,敬请期待").show();

                break;


            // Plate selection picker, starting on index 1. Its ID is stored in mTypeid and sent as
            // choicePlateType, and showSign requires both the text and mTypeid to be non-empty.
            case R.id.acc_type2:
                List<Pickers> list = new ArrayList<Pickers>();
                list.add(new Pickers("代选", "1"));
                list.add(new Pickers("自选", "2"));
                list.add(new Pickers("自编", "3"));
                list.add(new Pickers("使用原号", "4"));


                final ShowPcikerOne showPcikerOne = new ShowPcikerOne(cANewCar.this, list, 1, "返回", "确定") {
                    @Override
                    public void ButtonnOk(String Conetnt, String ID) {
                        
                        mAccType2.setText(Conetnt);
                        mTypeid = ID;

                    }
                };
                showPcikerOne.show();


                break;
        }
    }


    private void showt(String mes) {
        show(mes);
    }


    /**
     * Checks the inputs in this order, stopping at the first problem with a prompt: store,
     * customer name, phone, owner name, brand model, pick-up mode, plate type. Mode 1 then
     * requires an address. Mode 2 requires a time that is not before now, then an address. Mode 3
     * requires neither, so time and address are sent as empty strings.
     */
    private void showSign() {


        if (tid.length() == 0) {
            showt("请选择办理门店");
        } else {
            final HashMap<String, String> map = new HashMap<>();

            String name = mAccName.getText().toString().trim();
            if (name.length() == 0) {
                showt("请填写客户名称");
            } else {
                String phone = mAccPhone.getText().toString().trim();
                // Only the length is checked, so any 11 characters pass. For example, "1380013800"
                // has 10 characters and is rejected.
                if (phone.length() != 11) {
                    showt("请填写11位手机号码");
                } else {

                    String name1 = mAsCarName1.getText().toString().trim();
                    if (name1.length() == 0) {
                        show("请输入车主姓名或公司名");

                    } else {
                        String type = mAsCarType3.getText().toString().trim();
                        if (type.length() == 0) {
                            show("请选择品牌型号");
                        } else {


                            String type_jieche = accJieche.getText().toString().trim();
                            if (type_jieche.length() == 0) {
                                show("请选择接车方式");

                            } else {


                                String type_lv = mAccType2.getText().toString().trim();
                                if (type_lv.length() == 0 || mTypeid.length() == 0) {
                                    showt("请选择选牌类型");
                                } else {

                                    String time = "";
                                    String address = "";

                                    if (jcType == 1) {
                                        address = mAccAddress.getText().toString().trim();
                                        if (address.length() == 0) {
                                            showt("请选择接车地点");

                                            return;
                                        }

                                    }


                                    if (jcType == 2) {
                                        time = mAccAddressTime.getText().toString().trim();
                                        if (time.length() == 0) {
                                            showt("请选接车时间");

                                            return;
                                        }

                                        // The current time is formatted in the same pattern as the
                                        // time field, and both strings go to BeforeTime. A true
                                        // result blocks submission.
                                        SimpleDateFormat sdf = new SimpleDateFormat(
                                                "yyyy年MM月dd日 HH:mm:ss");
                                        String Ttime_old = sdf.format(new Date());

                                        if (BeforeTime(time, Ttime_old)) {
                                            showt("接车时间不能小于当前时间");
                                            return;
                                        }

                                        address = mAccAddress.getText().toString().trim();
                                        if (address.length() == 0) {
                                            showt("请选择接车地点");

                                            return;
                                        }
                                    }

                                    // The locals name and type shadow the fields. this.type and
                                    // this.name are the service type and service content, while
                                    // name and type below are the customer name and the car model.
                                    map.put("serviceType", this.type);
                                    map.put("serviceContent", this.name);
                                    map.put("catalogId", id);

                                    map.put("name", name);
                                    map.put("mobilePhone", phone);
                                    map.put("choicePlateType", mTypeid);
                                    map.put("receiveTime", time);
                                    map.put("receivePlace", address);
                                    map.put("tenantId", "" + tid);

                                    map.put("carModel", type);
                                    map.put("driveName", name1);
                                    map.put("carType", mAsCarType4.getText().toString().trim());

                                    map.put("ReceiveType", "" + jcType);


                                    // Driver ids and names are added only for mode 1.
                                    if (jcType == 1) {
                                        map.put("AgentIds", ids);
                                        map.put("AgentNames", names);
                                    }

                                    map.put("Remind", accEdit.getText().toString().trim());


                                    // With no explain text the order is sent at once. Otherwise a
                                    // dialog titled "需提交资料" shows explain, and only its confirm
                                    // button sends the order; cancel does nothing. The map is
                                    // final so the listener can capture it.
                                    if (explain.length() == 0) {
                                        Updata(map);
                                    } else {


                                        ShowTitle.getInstance().setActivity(this)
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

    }


    /**
     * Posts the order. Success shows a toast, returns RESULT_OK to the caller and finishes. A
     * failure dismisses the loading dialog and shows the server's error text. An error dismisses
     * it and always shows the same timeout message, whatever the exception.
     */
    private void Updata(Map<String, String> map) {

        mShow = new LodaingShow(this, "请稍后...");

        MyHttpUtils.doPostToken("https://api.vehicle-service.example/Service/Create", map, new DataBack(this) {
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
     * Catalog notes from getTiMes. When non-empty, showSign asks for confirmation before sending.
     */
    String explain = "";

    private String mTypeid = "";
    /**
     * Stays 0 until a pick-up mode is picked. showSign requires the pick-up text before it reads
     * this value.
     */
    private int jcType;

    /**
     * Last brand model chosen (request 103). It is passed back to the brand picker on the next
     * launch.
     */
    private String xuanche_name = "";
    private String xuanche_id = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Driver picker result. The previous selection is cleared first. "不指派" is shown as-is
            // and leaves ok empty; any other non-empty text is parsed as a JSON array of drivers,
            // each marked isok.
            case 99:
                if (resultCode == RESULT_OK) {
                    ok.clear();
                    names = "";
                    ids = "";
                    Bundle b = data.getExtras();
                    String str = b.getString("mes", "");
                    L.e("mes:" + str);


                    if ("不指派".equals(str)) {
                        mAccJiechDaili.setText(str);
                    } else {

                        if (str != null && str.length() > 0) {

                            JsonElement el;
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                            Iterator it = jsonArray.iterator();
                            while (it.hasNext()) {
                                el = (JsonElement) it.next();
                                DailiBean.Daili dd = new GsonBuilder().serializeNulls().create()
                                        .fromJson(el, DailiBean.Daili.class);
                                dd.setIsok(true);
                                ok.add(dd);

                            }

                        }

                        if (ok.size() > 0) {
                            // Joins with commas and leaves no trailing comma. For example, drivers
                            // A (id 5) and B (id 9) give names "A,B" and ids "5,9". An empty
                            // result leaves both strings empty and blanks the field.
                            for (int i = 0; i < ok.size(); i++) {
                                if (i + 1 >= ok.size()) {
                                    names = names + ok.get(i).getName();
                                    ids = ids + ok.get(i).getId();
                                } else {
                                    names = names + ok.get(i).getName() + ",";
                                    ids = ids + ok.get(i).getId() + ",";
                                }
                            }
                        }

                        mAccJiechDaili.setText(names);
                    }


                }
                break;

            case 103:
                if (resultCode == RESULT_OK) {

                    // Both the name and the id are kept so the brand picker can be reopened on
                    // them.
                    Bundle bun = data.getExtras();
                    xuanche_name = bun.getString("data", "");

                    xuanche_id = bun.getString("id", "");
                    mAsCarType3.setText(xuanche_name);

                }

                break;
            case 101:
                if (resultCode == RESULT_OK) {

                    mAccAddress.setText(data.getExtras().getString("json"));


                }
                break;
            // A RESULT_OK for request 102 closes this screen as well.
            case 102:
                if (resultCode == RESULT_OK) {

                    finish();
                }

                break;
            // Store change. The drivers are cleared because they were chosen for the previous
            // store, and the catalog details are fetched again for the new id.
            case 2022:
                if (resultCode == RESULT_OK) {
                    tid = data.getExtras().getString("tid", "");

                    tName = data.getExtras().getString("tname", "");
                    id = data.getExtras().getString("id", "");
                    ok.clear();
                    names = "";
                    ids = "";
                    mAccJiechDaili.setText("");
                    getTiMes(id);
                    mMhomeBaseMdian.setText(tName);


                }
                break;

        }
    }


    public void hideSoftInput() {

        try {
            // getCurrentFocus() returns null when no view has focus, and the exception that
            // follows is caught and printed, so nothing is hidden in that case.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Renders a list of groups. Each group has a title, a state (0 expanded, anything else
     * collapsed) and a child list shown in a grid of chips. Selecting a chip stores it in the
     * outer bBean2.
     */
    public class MyDisplacementAdapter extends RecyclerView.Adapter<MyDisplacementAdapter.ViewHolder> {


        private Context context;
        private List<BaseBean> list;

        private LayoutInflater inflater;


        public MyDisplacementAdapter(Context context, List<BaseBean> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }


        @NonNull
        @Override
        public MyDisplacementAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_displacement_rv2, parent, false);
            MyDisplacementAdapter.ViewHolder viewHolder = new MyDisplacementAdapter.ViewHolder(view);

            // The holder's views are looked up here, not in the ViewHolder constructor.
            viewHolder.img = view.findViewById(R.id.item_displacement_r_img);
            viewHolder.title = view.findViewById(R.id.item_displacement_rv_title);
            viewHolder.lin = view.findViewById(R.id.item_displacment_lin);
            viewHolder.lv = view.findViewById(R.id.item_displacement_r_lv);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyDisplacementAdapter.ViewHolder helper, int position) {


            // Rows are never recycled, so the padding, listeners and grid adapter bound for a
            // position stay with that row.
            helper.setIsRecyclable(false);
            // The first row gets 12dp top padding, plus H pixels when the status bar is
            // translucent. Other rows get only 12dp bottom padding.
            if (position == 0) {
                if (isHide) {
                    helper.lin.setPadding(0, (H + DensityUtil.dip2px(cANewCar.this, 12))
                            , 0, DensityUtil.dip2px(cANewCar.this, 12));
                } else {
                    helper.lin.setPadding(0, DensityUtil.dip2px(cANewCar.this, 12), 0, DensityUtil.dip2px(cANewCar.this, 12));
                }
            } else {
                helper.lin.setPadding(0, 0, 0, DensityUtil.dip2px(cANewCar.this, 12));
            }


            helper.title.setText(list.get(position).getTitle());

            if (list.get(position).getState() == 0) {
                helper.img.setImageResource(R.drawable.icon_down);

                helper.lv.setVisibility(View.VISIBLE);


            } else {
                helper.img.setImageResource(R.drawable.icon_up1);
                helper.lv.setVisibility(View.GONE);

            }


            // A tap flips the stored state and updates this row's views directly, without
            // notifying the adapter.
            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getState() == 0) {
                        list.get(position).setState(1);
                        helper.img.setImageResource(R.drawable.icon_up1);
                        helper.lv.setVisibility(View.GONE);
                    } else {
                        list.get(position).setState(0);
                        helper.img.setImageResource(R.drawable.icon_down);
                        helper.lv.setVisibility(View.VISIBLE);
                    }
                }
            });


            BaseAdapter adapter = new BaseAdapters<BaseBean>(MyApplication.getInstance(),
                    list.get(position).getList(), R.layout.item_displacemnet_rv_item2) {
                @Override
                public void convert(BaseViewHolder helper, final BaseBean item,
                                    int p) {


                    // A chip is highlighted (white text on bg_f882) only when its userId equals
                    // bBean2's. With no selection every chip uses the plain style.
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

                            // Choosing a different userId replaces bBean2. The whole outer list is
                            // then refreshed so every grid redraws its highlight.
                            if (bBean2 == null) {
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

            helper.lv.setAdapter(adapter);

        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView img;

            TextView title;

            LinearLayout lin;

            GridViews lv;


            public ViewHolder(View itemView) {
                super(itemView);

            }
        }
    }


}
