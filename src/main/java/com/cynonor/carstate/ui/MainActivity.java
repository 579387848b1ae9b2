/*
 * Hosts five tab fragments behind a bottom bar and switches between them in one
 * FragmentTransaction: every existing fragment is hidden, then the chosen one is added or shown.
 * The selected tab lives in the static position field, so a recreated activity reopens the same
 * tab, and the value is also written to the saved-state bundle. On creation the activity makes the
 * status bar transparent, requests runtime permissions, and registers a receiver that hides or
 * restores the bottom bar. It also registers with EventBus, checks the server version and fetches
 * the city's home-page items for a dialog. onDestroy removes both registrations.
 */
package com.cynonor.carstate.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.UpdateApp;
import com.cynonor.carstate.Dialog.ShowHomePage;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomePageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.Mine.BusinessActivity;
import com.cynonor.carstate.ui.fragment.BusinessFragment;
import com.cynonor.carstate.ui.fragment.EvaluationFragment;
import com.cynonor.carstate.ui.fragment.HomeFragment;
import com.cynonor.carstate.ui.fragment.MainInterface;
import com.cynonor.carstate.ui.fragment.MineFragment;
import com.cynonor.carstate.ui.fragment.iServiceNewFragment;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * Shared by every instance, so it outlives one activity. The value -1 means no tab has been
     * picked yet, and onCreate then routes through the home button click. Values 0 to 4 match the
     * bottom buttons.
     */
    public static int position = -1;
    /**
     * Holds the result of making the status bar transparent; when it is true, H is filled with the
     * status bar height.
     */
    public static boolean isHide = false;
    public static int H = -1;//状态栏高度，未获取时为-1

    @BindView(R.id.main_content)
    FrameLayout mMainContent;
    @BindView(R.id.main_home_img)
    ImageView mMainHomeImg;
    @BindView(R.id.main_home_text)
    TextView mMainHomeText;
    @BindView(R.id.main_home_btn)
    LinearLayout mMainHomeBtn;
    @BindView(R.id.main_business_img)
    ImageView mMainBusinessImg;
    @BindView(R.id.main_business_text)
    TextView mMainBusinessText;
    @BindView(R.id.main_business_btn)
    LinearLayout mMainBusinessBtn;
    @BindView(R.id.main_content_btn)
    ImageView mMainContentBtn;
    @BindView(R.id.main_evaluation_img)
    ImageView mMainEvaluationImg;
    @BindView(R.id.main_evaluation_text)
    TextView mMainEvaluationText;
    @BindView(R.id.main_evaluation_btn)
    LinearLayout mMainEvaluationBtn;
    @BindView(R.id.main_mine_img)
    ImageView mMainMineImg;
    @BindView(R.id.main_mine_text)
    TextView mMainMineText;
    @BindView(R.id.main_mine_btn)
    LinearLayout mMainMineBtn;
    @BindView(R.id.main_lin)
    RelativeLayout mMainLin;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private MyHide hideReceiver;

    /**
     * Each fragment is created the first time its tab is chosen and then kept. Non-null means it
     * is already in main_content, so later selections only show it; adding it again would put a
     * second copy in the container.
     */
    private HomeFragment fragment_home = null;
    private BusinessFragment fragment_business = null;
    private iServiceNewFragment fragment_isvrvice = null;
    private EvaluationFragment fragment_evalustion = null;
    private MineFragment fragment_mine = null;

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long exitTime = 0;//实现再按一次退出

    //权限
    static final String[] PERMISSION = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Created once, when the Mine fragment is first built. Its callback opens BusinessActivity and
     * passes the type as the "state" extra.
     */
    MainInterface mMainInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        isHide = false;
        // Both statics are reset so a height from a previous instance is not kept when the
        // transparent bar is not applied this time.
        H = -1;
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(MainActivity.this, null);
        if (isHide) {
            H = StatusBarUtil.getStatusBarHeight(MainActivity.this);
        }
        // On first entry the home button click sets position to 0 and shows it. On recreation the
        // stored tab is shown, with type 0.
        if (position == -1) {
            L.e("Fragment:" + "第一次进入");
            onViewClicked(mMainHomeBtn);
        } else {
            showFragment(position, 0);
        }
        setPermissions();
        hideReceiver = new MyHide();
        // The filter field is declared further down the class. It matches only the hide action
        // that MyHide handles.
        intentFilter_rfid = new IntentFilter();
        intentFilter_rfid.addAction("com.cynonor.carstate.hide");
        registerReceiver(hideReceiver, intentFilter_rfid);
        //获取注册
        EventBus.getDefault().register(this);
        //更新
        UpdateApp updateApp = new UpdateApp();
        // Asks the update helper for the server version under the name "carstate".
        updateApp.getServiceVersion(this, 0, "carstate", false);
        //获取首页活动
        getHomePage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Cleared at the start of each fetch, so repeated calls do not pile up old items.
     */
    List<HomePageBean> list = new ArrayList<>();//首页活动列表

    /**
     * 获取首页活动
     */
    private void getHomePage() {
        // No request is sent while the stored city code is empty.
        if (User.getCityCode().length() == 0)
            return;
        list.clear();
        Map<String, String> map = new HashMap<>();
        map.put("CityCode", "" + User.getCityCode());
        // The city code is posted with the token. On success the data is printed to a string and
        // parsed as a JSON array, and each element is mapped to a HomePageBean. Gson throws if the
        // data is not an array.
        MyHttpUtils.doPostToken("https://api.service.example/Coupon/GetHomePage", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase i) {
                JsonParser parser = new JsonParser();  //创建json解析器
                JsonArray jsonArray = parser.parse("" + i.getData()).getAsJsonArray();
                L.e("Size:" + jsonArray.size());
                for (int j = 0; j < jsonArray.size(); j++) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(j), HomePageBean.class));
                }
                // The dialog opens only when at least one item came back; an empty array shows
                // nothing.
                if (list != null && list.size() > 0) {
                    ShowHomePage.getInstance().setActivity(MainActivity.this).setMessages(list).show();
                }
            }

            @Override
            public void onFile(DataBase i) {
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Only CAMERA, index 5 of PERMISSION, is checked. If it is missing, all six permissions are
     * requested together under request code 1, so the others are asked for only in that case. The
     * method always returns true.
     */
    private boolean setPermissions() {
        // 检查该权限是否已经获取
        int i = ContextCompat.checkSelfPermission(this, PERMISSION[5]);
        // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            L.e("", "权限申请不ok");
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            L.e("", "权限申请ok");
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request in setPermissions. The result is only logged with its length,
        // and nothing depends on what was granted.
        switch (requestCode) {
            case 1: {
                L.e("PACK:" + 0 + " Len:" + grantResults.length);
                break;
            }
        }
    }

    private IntentFilter intentFilter_rfid;

    /**
     * Each call first resets all four tab icons and text colours and hides every fragment, then
     * highlights and reveals only the chosen one. type is used only by the business fragment
     * (positions 1 and 4). Position 2 changes no icon or text, so all four stay in their normal
     * state. Any other value falls back to home and writes 0 into the static position.
     */
    public void showFragment(int position, int type) {
        hideImages();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 先隐藏所有的fragment
        hideFragment(ft);
        /**
         * 设置底部文字颜色
         **/
        mMainHomeText.setTextColor(getResources().getColor(R.color.main_radio_text));
        mMainBusinessText.setTextColor(getResources().getColor(R.color.main_radio_text));
        mMainEvaluationText.setTextColor(getResources().getColor(R.color.main_radio_text));
        mMainMineText.setTextColor(getResources().getColor(R.color.main_radio_text));
        switch (position) {
            case 0:
                mMainHomeImg.setImageResource(R.drawable.tab_home_pre);
                if (fragment_home == null) {
                    fragment_home = new HomeFragment();
                    ft.add(R.id.main_content, fragment_home);
                } else {
                    ft.show(fragment_home);
                }
                mMainHomeText.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                mMainBusinessImg.setImageResource(R.drawable.tab_business_pre);
                if (fragment_business == null) {
                    fragment_business = BusinessFragment.getInstance(type);
                    ft.add(R.id.main_content, fragment_business);
                } else {
                    ft.show(fragment_business);
                }
                // Applied to new and existing instances alike, so the type passed on each
                // selection reaches the business fragment.
                fragment_business.setPosition(type);
                mMainBusinessText.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 2:
                if (fragment_isvrvice == null) {
                    fragment_isvrvice = new iServiceNewFragment();
                    ft.add(R.id.main_content, fragment_isvrvice);
                } else {
                    ft.show(fragment_isvrvice);
                }
                break;
            case 3:
                mMainEvaluationImg.setImageResource(R.drawable.tab_evaluate_pre);
                if (fragment_evalustion == null) {
                    fragment_evalustion = new EvaluationFragment();
                    ft.add(R.id.main_content, fragment_evalustion);
                } else {
                    ft.show(fragment_evalustion);
                }
                mMainEvaluationText.setTextColor(getResources().getColor(R.color.main_color));
                break;
            // The Mine tab also adds the business fragment, hidden, if it does not exist yet, before
            // adding or showing the Mine fragment.
            case 4:
                if (fragment_business == null) {
                    fragment_business = BusinessFragment.getInstance(type);
                    ft.add(R.id.main_content, fragment_business).hide(fragment_business);
                }
                mMainMineImg.setImageResource(R.drawable.tab_my_pre);
                if (fragment_mine == null) {
                    if (mMainInterface == null) {
                        mMainInterface = new MainInterface() {
                            @Override
                            public void OnClickBusiness(int type) {
                                Intent it = new Intent(MainActivity.this, BusinessActivity.class);
                                it.putExtra("state", type);
                                startActivity(it);
                            }
                        };
                    }
                    // The interface is handed to the Mine fragment, which calls OnClickBusiness to
                    // open the business screen instead of switching tabs.
                    fragment_mine = MineFragment.getInstance(mMainInterface);
                    ft.add(R.id.main_content, fragment_mine);
                } else {
                    ft.show(fragment_mine);
                }
                mMainMineText.setTextColor(getResources().getColor(R.color.main_color));
                break;
            default:
                mMainHomeImg.setImageResource(R.drawable.tab_home_pre);
                // An out-of-range value, such as one restored from a bundle, is corrected here so
                // later recreations open home.
                MainActivity.position = 0;
                if (fragment_home == null) {
                    fragment_home = new HomeFragment();
                    ft.add(R.id.main_content, fragment_home);
                } else {
                    ft.show(fragment_home);
                }
                mMainHomeText.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }

        // Committing with state loss avoids the exception a plain commit throws after the state
        // has been saved, for example when a tab switch lands after onSaveInstanceState. The
        // switch is then not kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Only fragments that already exist are hidden; a null one has never been added.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (fragment_home != null) {
            ft.hide(fragment_home);
        }
        if (fragment_business != null) {
            ft.hide(fragment_business);
        }
        if (fragment_isvrvice != null) {
            ft.hide(fragment_isvrvice);
        }
        if (fragment_evalustion != null) {
            ft.hide(fragment_evalustion);
        }
        if (fragment_mine != null) {
            ft.hide(fragment_mine);
        }
    }

    /**
     * @param outState 保存当前选中的位置到Bundle中
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The static field already survives recreation within the same process; the bundle copy is
        // read back in onRestoreInstanceState.
        outState.putInt("position", MainActivity.position);
        Log.e("tag", "onSaveInstanceState");
    }

    /**
     * 接受数据
     *
     * @param savedInstanceState 此处接收到的是Bundle类型的数据
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.e("tag", "onRestoreInstanceState");
        // getInt returns 0 when the key is missing, so a bundle without it opens the home tab.
        int position_onCreate = savedInstanceState.getInt("position");
        showFragment(position_onCreate, 0);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at time t shows the hint and stores t. A second press at t+1500
            // exits the app, while one at t+2500 shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().onAppExit(this);
            }
            // Returning true consumes the back key, so the default back handling never finishes
            // this activity directly.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.main_home_btn, R.id.main_business_btn, R.id.main_content_btn, R.id.main_evaluation_btn, R.id.main_mine_btn})
    public void onViewClicked(View view) {
        // Button ids map to tabs 0 to 4. An id outside the list leaves position unchanged and
        // reshows the current tab.
        switch (view.getId()) {
            case R.id.main_home_btn:
                position = 0;
                break;
            case R.id.main_business_btn:
                position = 1;
                break;
            case R.id.main_content_btn:
                position = 2;
                break;
            case R.id.main_evaluation_btn:
                position = 3;
                break;
            case R.id.main_mine_btn:
                position = 4;
                break;
        }
        showFragment(position, 0);
    }

    /**
     * The centre button has no icon swap, so only the four side icons are reset here.
     */
    private void hideImages() {
        mMainHomeImg.setImageResource(R.drawable.tab_home_nor);
        mMainBusinessImg.setImageResource(R.drawable.tab_business_nor);
        mMainEvaluationImg.setImageResource(R.drawable.tab_evaluate_nor);
        mMainMineImg.setImageResource(R.drawable.tab_my_nor);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered, and EventBus unregister
        // can fail as well. Both are caught and ignored so onDestroy always completes.
        try {
            unregisterReceiver(hideReceiver);
        } catch (RuntimeException e) {
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Handles "com.cynonor.carstate.hide". When isOK is true the bottom bar is hidden and the content
     * margin removed; when it is false or missing both are restored.
     */
    @SuppressWarnings("WeakerAccess")
    class MyHide extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("isOK", false)) {
                // The cast needs main_content to sit inside a RelativeLayout; any other parent
                // throws ClassCastException here.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMainContent.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                mMainContent.setLayoutParams(lp);
                mMainLin.setVisibility(View.GONE);
                Log.e("mes", "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014> 已经收到底部状态栏隐藏情况false广播 <\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMainContent.getLayoutParams();
                // The 49 dp bottom margin is converted to pixels with DensityUtil and keeps the
                // content clear of the restored bottom bar.
                lp.setMargins(0, 0, 0, DensityUtil.dip2px(MainActivity.this, 49));
                mMainContent.setLayoutParams(lp);
                mMainLin.setVisibility(View.VISIBLE);
                Log.e("mes", "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014> 已经收到底部状态栏隐藏情况true广播 <\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
            }
        }
    }
}
