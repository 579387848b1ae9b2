/*
 * Fragment for the signed-in user's account page, showing profile, balance, order-state shortcuts
 * and entries to other screens. It loads the account record and the agent state from two token
 * POST endpoints. The parsed results are kept in mBean and agentBean, and several click handlers
 * act only once mBean is set. Account data is reloaded when the view is created, when the fragment
 * is shown again, when an Evenbus event with code 101 arrives, and when the screen started with
 * request code 123 returns RESULT_OK. Order-state taps go to the MainInterface given to
 * getInstance.
 */
package com.cynonor.carstate.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.ShowTitle;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.ui.Consumption.ConsumptionActivity;
import com.cynonor.carstate.ui.Login.BindingPhoneTwoActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.AboutCarstateActivity;
import com.cynonor.carstate.ui.Mine.AgentActivity;
import com.cynonor.carstate.ui.Mine.MyAlbumActivity;
import com.cynonor.carstate.ui.Mine.MyInfoActivity;
import com.cynonor.carstate.ui.Mine.OpinionActivity;
import com.cynonor.carstate.ui.Mine.PayRechargeActivity;
import com.cynonor.carstate.ui.Mine.TuijianActivity;
import com.cynonor.carstate.ui.Mine.UpdataImagesActivity;
import com.cynonor.carstate.ui.Mine.WdTuijianActivity;
import com.cynonor.carstate.ui.Mine.discount.MydiiscountActivity;
import com.cynonor.carstate.ui.Mine.visa.MyvisaActivity;
import com.cynonor.carstate.ui.Mine.visa.SearchMyVisaActivity;
import com.cynonor.carstate.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends Fragment {
    private View rootView;
    /**
     * Support number written into mFmPhone each time the fragment is shown again, and dialled by
     * the customer-service entry after confirmation.
     */
    private static final String mPhone = "40000-00000";
    /**
     * Parsed account response, null until the first getData succeeds; the profile, agent, visa and
     * discount handlers do nothing while it is null.
     */
    UserMesBean mBean;
    /**
     * Agent state parsed from Proxy/Get. It is overwritten by every getState or agent-entry
     * request and handed to AgentActivity as JSON together with mBean.
     */
    AgentActivity.AgeantBean agentBean;
    /**
     * The callback is set on the new instance rather than passed through arguments, so an instance
     * built any other way keeps mMainInterface null, which onViewClicked1 checks for.
     */
    public static MineFragment getInstance(MainInterface mainInterface) {
        MineFragment sf = new MineFragment();
        sf.mMainInterface = mainInterface;
        return sf;
    }
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MainInterface mMainInterface;
    @BindView(R.id.mine_all_0)
    LinearLayout mMineAll0; //全部
    @BindView(R.id.mine_assignment_1)
    LinearLayout mMineAssignment1;//待指派
    @BindView(R.id.mine_process_2)
    LinearLayout mMineProcess2;//办理中
    @BindView(R.id.mine_complete_3)
    LinearLayout mMineComplete3;//已完成
    @BindView(R.id.mine_already_4)
    LinearLayout mMineAlready4;//已收费
    @BindView(R.id.mine_upimg_lin3)
    LinearLayout mMineUpimgLin3;
    @BindView(R.id.mine_myimg_lin4)
    LinearLayout mMineMyimgLin4;
    @BindView(R.id.mine_lin5)
    LinearLayout mMineLin5;
    @BindView(R.id.mine_service_lin5)
    LinearLayout mMineServiceLin5;
    @BindView(R.id.mine_about_lin6)
    LinearLayout mMineAboutLin6;
    @BindView(R.id.mine_opinion_lin7)
    LinearLayout mMineOpinionLin7;
    @BindView(R.id.mine_img)
    RoundImageView mMineImg;
    @BindView(R.id.mine_name)
    TextView mMineName;
    @BindView(R.id.mine_phone)
    TextView mMinePhone;
    @BindView(R.id.mine_money)
    TextView mMineMoney;
    @BindView(R.id.mine_title_lin)
    RelativeLayout mMineTitleLin;
    @BindView(R.id.mine_pay_lin1)
    LinearLayout mMinePayLin1;
    @BindView(R.id.mine_record_lin2)
    LinearLayout mMineRecordLin2;
    @BindView(R.id.mine_sv)
    ScrollView mMineSv;
    @BindView(R.id.maine_setup_btn)
    ImageView mMaineSetupBtn;
    @BindView(R.id.fm_phone)
    TextView mFmPhone;
    @BindView(R.id.mine_bg_img)
    ImageView mMineBgImg;
    @BindView(R.id.mine_Onlinevisa_lin)
    LinearLayout mMineOnlinevisaLin;
    @BindView(R.id.mine_Visaenquiry_lin)
    LinearLayout mMineVisaenquiryLin;
    @BindView(R.id.mine_Mydiscount_lin)
    LinearLayout mMineMydiscountLin;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once per instance and the same view tree is reused when the
        // view is created again, so the widgets keep their state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, null);
        }
        // A reused view may still be attached to its previous container, and Android throws when a
        // view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // When MainActivity.isHide is set, the title bar is made taller by MainActivity.H and
        // padded by the same amount at the top, so its content keeps its height below that strip;
        // e.g. a 48-pixel bar with H = 24 becomes 72 pixels with 24 of top padding.
        if (MainActivity.isHide) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mMineTitleLin.getLayoutParams(); //取标题栏当前的布局参数
            linearParams.height = MainActivity.H + linearParams.height;
             mMineTitleLin.setLayoutParams(linearParams);
             mMineTitleLin.setPadding(0, MainActivity.H, 0, 0);
        }
        // onCreateView can run again for the same instance while it is still registered, since
        // unregistering happens only in onDestroy, and EventBus throws on a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both requests start at once and neither waits for the other; getState(false) only
        // refreshes agentBean.
        getData();
        getState(false);
        return rootView;
    }

    /**
     * Subscriber on the default EventBus with the default thread mode; only code 101 reloads the
     * account data, other codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        if (eb.getCode() == 101) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //获取用户信息数据
    private void getData() {
        // The account request is sent with an empty parameter map.
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.service.example/Account/Get", map, new DataBack(getActivity()) {

            @Override
            public void onSuccess(DataBase response) {
                // The payload is turned into text by concatenation and parsed with Gson; mBean is
                // assigned before the view check, so the data is kept even if the view is gone.
                mBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UserMesBean.class);
                // The response can arrive after the bindings were released (mMineName null) or
                // after the fragment left its activity (getActivity null); then the widgets are
                // not touched.
                if (mMineName == null || getActivity() == null) {
                    return;
                }
                ShowImageUtils.showImageView(getActivity(), R.drawable.img_default_head_image_one, MyUrl.getHttpUrl(mBean.getModel().getHeadImage()), mMineImg);
                mMineName.setText(mBean.getModel().getName());
                // Shows the nickname followed by the phone number, as returned by User.mPhone, in
                // parentheses.
                mMinePhone.setText(mBean.getModel().getNickName() + "(" + User.mPhone(mBean.getModel().getMobilePhone()) + ")");
                // The balance is truncated by formatDouble3, e.g. 12.349 is shown as 余额：12.34.
                mMineMoney.setText("余额：" + formatDouble3(mBean.getModel().getBalance()));
            }

            @Override
            public void onFile(DataBase response) {
                // The failure callback shows the response's error message as a toast.
                ToastUtils.showToast(getActivity(), response.getErrormsg());
            }

            // Network errors on the account request produce no message, while the agent requests
            // show 请求超时.
            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * Formats with the default locale's grouping and decimal separator, keeps at most two decimals
     * and rounds toward zero. E.g. 1234.567 gives 1,234.56 in an English locale, -1.239 gives
     * -1.23, and 5.0 gives 5 because trailing zeros are dropped.
     */
    public static String formatDouble3(double d) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        // 保留两位小数
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.DOWN);
        return nf.format(d);
    }

    /**
     * Called when the host shows or hides this fragment through the FragmentManager, where onPause
     * and onResume do not run for such switches.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("Fragment:我的", " 隐藏");
            //相当于Fragment的onPause
        } else {
            Log.e("Fragment:我的", " 显示");
            // Each time the page becomes visible it scrolls back to the top, rewrites the support
            // number and reloads both the account and the agent state.
            mMineSv.scrollTo(0,0);
            mFmPhone.setText(mPhone);
            getData(); //获取用户信息数据
            getState(false);
            //相当于Fragment的onResume
        }
    }

    //获取是否申请为经纪人
    private void getState(final boolean isshow) {
        // Uses the doPostToken overload that takes no parameter map.
        MyHttpUtils.doPostToken("https://api.service.example/Proxy/Get", new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                L.e(""+response.getData());
                // Parsed the same way as the account data, by concatenating the payload into text
                // before handing it to Gson.
                agentBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), AgentActivity.AgeantBean.class);
                if (isshow) {
                    Intent it= new Intent(getActivity(), AgentActivity.class);
                    Bundle bun = new Bundle();
                    bun.putString("userdata", new Gson().toJson(mBean));
                    bun.putString("statedata", new Gson().toJson(agentBean));
                    it.putExtras(bun);
                    startActivity(it);
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(getActivity(), response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(getActivity(), "请求超时");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are cleared, which is what the null check on mMineName
        // in getData relies on.
        unbinder.unbind();
    }

    //服务聚焦
    @OnClick({R.id.mine_pay_lin1, R.id.mine_record_lin2, R.id.mine_upimg_wdtuijian, R.id.mine_upimg_tuijian, R.id.mine_upimg_lin3, R.id.mine_myimg_lin4,
            R.id.mine_lin5, R.id.mine_service_lin5, R.id.mine_about_lin6, R.id.mine_opinion_lin7})
    public void onViewClicked(View view) {
        // Each case opens a single screen; the braces give every case its own Intent variable.
        switch (view.getId()) {
            case R.id.mine_pay_lin1: {
                Intent it = new Intent(getActivity(), PayRechargeActivity.class);
                startActivity(it);
            }
            break;
            case R.id.mine_record_lin2: {
                Intent it = new Intent(getActivity(), ConsumptionActivity.class);
                // The consumption screen is reused for the payment record, selected by the title
                // and type 1 extras.
                it.putExtra("title", "支付记录");
                it.putExtra("type", 1);
                startActivity(it);
            }
            break;
            case R.id.mine_upimg_tuijian: {
                Intent it = new Intent(getActivity(), TuijianActivity.class);
                startActivity(it);
            }
            break;
            case R.id.mine_upimg_wdtuijian: {
                Intent it = new Intent(getActivity(), WdTuijianActivity.class);
                startActivity(it);
            }
            break;
            case R.id.mine_upimg_lin3: {
                Intent it = new Intent(getActivity(), UpdataImagesActivity.class);
                startActivity(it);
            }
            break;
            case R.id.mine_myimg_lin4: {
                Intent it = new Intent(getActivity(), MyAlbumActivity.class);
                startActivity(it);
            }
            break;
            case R.id.mine_lin5: {
                // The agent entry requests Proxy/Get again instead of using the cached agentBean,
                // so AgentActivity opens with the current state.
                MyHttpUtils.doPostToken("https://api.service.example/Proxy/Get", new DataBack(getActivity()) {
                    @Override
                    public void onSuccess(DataBase response) {
                        L.e(""+response.getData());
                        agentBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), AgentActivity.AgeantBean.class);
                        // Nothing happens until the account data has loaded. If the agent data
                        // parses to null, getState(true) repeats the request and opens
                        // AgentActivity from its own callback.
                        if (mBean != null) {
                            if (agentBean != null) {
                                Intent it= new Intent(getActivity(), AgentActivity.class);
                                Bundle bun = new Bundle();
                                bun.putString("userdata", new Gson().toJson(mBean));
                                bun.putString("statedata", new Gson().toJson(agentBean));
                                it.putExtras(bun);
                                startActivity(it);
                            } else {
                                getState(true);
                            }
                        }
                    }

                    @Override
                    public void onFile(DataBase response) {
                        ToastUtils.showToast(getActivity(), response.getErrormsg());
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        ToastUtils.showToast(getActivity(), "请求超时");
                    }
                });
            }
            break;
            case R.id.mine_service_lin5: {
                // Confirmation dialog in which only the second button (拨打) leads to GetQx;
                // cancelling does nothing.
                ShowOk.getInstance().setActivity(getActivity())
                        .setMessages("您是否需要拨打客服电话？")
                        .setButton1Text("返回")
                        .setButton2Text("拨打")
                        .setOnClick(new ShowOk.addClickEvents() {
                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickDetermine() {
                                GetQx(mPhone);
                            }
                        }).show();
            }
            break;
            case R.id.mine_about_lin6: {
                Intent it = new Intent(getActivity(), AboutCarstateActivity.class);
                startActivity(it);
            }
            break;
            case R.id.mine_opinion_lin7: {
                Intent it = new Intent(getActivity(), OpinionActivity.class);
                startActivity(it);
            }
            break;
        }
    }

    /**
     * Checks CALL_PHONE before dialling. If it is missing and Android reports that a rationale
     * should be shown, it toasts and opens this app's system settings page; otherwise it requests
     * the permission with code 12. Neither path places the call, so after granting the user has to
     * tap the entry again.
     */
    private void GetQx(String phone) {
        //检查是否已经给了权限
        int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //弹出对话框禁止后将无法正常运行的原因
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                //这里做了一个土司
                Toast.makeText(getActivity(), "请授权电话权限！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，12是请求码用于在回调中识别是你自己的这个请求
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 12);
            }
        } else {
            CallPhone(phone);
        }
    }
    private void CallPhone(String phone){
        L.e("开始拨打电话");
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // CALL_PHONE permission is checked first.
        Intent intent = new Intent();
        //设置动作
        intent.setAction(Intent.ACTION_CALL);
        //设置数据
        Uri data = Uri.parse("tel:"+phone);
        intent.setData(data);
        startActivity(intent);

    }

    //状态选择
    @OnClick({R.id.mine_all_0, R.id.mine_assignment_1, R.id.mine_process_2, R.id.mine_complete_3, R.id.mine_already_4})
    public void onViewClicked1(View view) {
        // Without a MainInterface the five state entries do nothing.
        if (mMainInterface == null) {
            return;
        }
        // The five state entries map to indexes 0 to 4 in layout order (全部, 待指派, 办理中, 已完成, 已收费),
        // which are handed to OnClickBusiness.
        switch (view.getId()) {
            case R.id.mine_all_0: {
                mMainInterface.OnClickBusiness(0);
            }
            break;
            case R.id.mine_assignment_1: {
                mMainInterface.OnClickBusiness(1);
            }
            break;
            case R.id.mine_process_2: {
                mMainInterface.OnClickBusiness(2);
            }
            break;
            case R.id.mine_complete_3: {
                mMainInterface.OnClickBusiness(3);
            }
            break;
            case R.id.mine_already_4: {
                mMainInterface.OnClickBusiness(4);
            }
            break;
        }
    }
    @OnClick({R.id.mine_img, R.id.mine_name, R.id.mine_money, R.id.maine_setup_btn})
    public void onViewClicked3(View view) {
        // Avatar, name, balance and settings button all open MyInfoActivity with mBean as JSON
        // under data; taps before the first load are ignored.
        if (mBean != null) {
            Intent it = new Intent(getActivity(), MyInfoActivity.class);
            Bundle bun = new Bundle();
            bun.putString("data", new Gson().toJson(mBean));
            it.putExtras(bun);
            startActivity(it);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the code used when the visa dialog starts BindingPhoneTwoActivity; on RESULT_OK
        // the account is reloaded so isAuthenticat reflects the change.
        switch (requestCode) {
            case 123:
                if (resultCode == Activity.RESULT_OK) {
                    getData(); //获取用户信息数据
                }
                break;
        }
    }
    @OnClick({R.id.mine_Onlinevisa_lin, R.id.mine_Visaenquiry_lin, R.id.mine_Mydiscount_lin})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.mine_Onlinevisa_lin: {  //在线签证
                if (mBean != null) {
                    // Only accounts whose model reports isAuthenticat reach MyvisaActivity; others
                    // get a dialog whose second button starts BindingPhoneTwoActivity.
                    if (mBean.getModel().isAuthenticat()) {
                        Intent it= new Intent(getActivity(), MyvisaActivity.class);
                        startActivity(it);
                    } else {
                        ShowTitle.getInstance().setActivity(getActivity())
                                .setButton1Text("取消")
                                .setButton2Text("去实名")
                                .setMessages("签证操作提示",
                                        "\r\n只有实名用户才能进行签证！\r\n")
                                .setOnClick(new ShowTitle.addClickEvents() {
                                    @Override
                                    public void onClickCancel() {
                                    }

                                    @Override
                                    public void onClickDetermine() {
                                        // Started through the fragment so that the result for code
                                        // 123 is delivered to this fragment's onActivityResult.
                                        startActivityForResult(new Intent(getActivity(), BindingPhoneTwoActivity.class), 123);
                                    }
                                }).show();
                    }
                }
            }
            break;
            case R.id.mine_Visaenquiry_lin: {  //状态查询
                // Visa status query and discounts only need the account data loaded, with no
                // authentication check.
                if (mBean != null) {
                    Intent it= new Intent(getActivity(), SearchMyVisaActivity.class);
                    startActivity(it);
                }
            }
            break;
            case R.id.mine_Mydiscount_lin: {  //我的折扣
                if (mBean != null) {
                    Intent it= new Intent(getActivity(), MydiiscountActivity.class);
                    startActivity(it);
                }
            }
            break;
        }
    }

}
