/*
 * Shows the user's profile and the amount passed in, lets the user pick one of three payment
 * routes, and starts the payment for that route when the pay button is pressed. Radio clicks set
 * mPayState (0, 1 or 2), and the pay button reads it to call getWX, getZFB, or getPhone(true),
 * which opens a password dialog that leads to getYue. Success reaches showok from three places:
 * onEventMainThread on event code 2 for WeChat, mHandler after payV2 finishes on a worker thread
 * for Alipay, and the BalancePay HTTP callback for balance. EventBus registration in onCreate and
 * unregistration in onDestroy bound the time in which code 2 events are received.
 */
package com.cynonor.carstate.ui.Mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowAdd;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.AuthResult;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.Pay.PayResult;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.bean.WxAPPidBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.ui.Consumption.ConsumptionActivity;
import com.cynonor.carstate.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgentPayActivity extends BaseActivity {


    @BindView(R.id.arj_user_img)
    RoundImageView mArjUserImg;
    @BindView(R.id.arj_user_name)
    TextView mArjUserName;
    @BindView(R.id.arj_user_type)
    TextView mArjUserType;
    @BindView(R.id.arj_user_money)
    TextView mArjUserMoney;
    @BindView(R.id.rb_payweixin)
    RadioButton mRbPayweixin;
    @BindView(R.id.rb_payalipay)
    RadioButton mRbPayalipay;
    @BindView(R.id.rb_paybalance)
    RadioButton mRbPaybalance;
    @BindView(R.id.pay_btn)
    TextView mPayBtn;
    Bundle bundle;
    /**
     * User profile parsed from the "data" extra; used only to fill the header views.
     */
    UserMesBean mMesBean;
    /**
     * Parsed from the "data2" extra. Its proxy id is sent to the WeChat and Alipay endpoints, and
     * its proxy flow number to balance pay.
     */
    AgentActivity.AgeantBean agentBean;
    /**
     * Amount string from the "money" extra. It is shown after a currency sign and sent unchanged
     * as the "money" parameter to all three pay endpoints.
     */
    String money = "";
    /**
     * Selected route: 0 is WeChat, 1 is Alipay, 2 is balance. onViewClicked sets it and the pay
     * button reads it.
     */
    private int mPayState = 0;
    /**
     * Mobile number from Account/Get. It is combined with the entered password to build the
     * balance-pay signature, and stays empty until that request succeeds.
     */
    private String phone = "";
    /**
     * Message what-code that payV2 uses to post the Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message what-code whose branch in mHandler reads an authorization result map.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContent(R.layout.activity_agent_pay);

        setLeftListener();
        setTitleName("申请代理");
        bind();
        // With false, this only fills the phone field and opens no dialog.
        getPhone(false);
        // Registered before any payment can start, so a code 2 event raised after the WeChat
        // client returns reaches onEventMainThread.
        EventBus.getDefault().register(this);

        // Starting at state 0 keeps the field in step with the WeChat radio checked on the next
        // line, because mPayState changes only on a radio click.
        mPayState = 0;
        mRbPayweixin.setChecked(true);
        bundle = getIntent().getExtras();
        // A missing "data" extra defaults to "", and Gson returns null for empty input. The null
        // check below covers that case.
        mMesBean = new Gson().fromJson(bundle.getString("data", ""), UserMesBean.class);
        agentBean = new Gson().fromJson(bundle.getString("data2", ""), AgentActivity.AgeantBean.class);
        money = bundle.getString("money", "");
        mArjUserMoney.setText("￥" + money);

        if (mMesBean != null) {
            mArjUserName.setText(mMesBean.getModel().getName());
            ShowImageUtils.showImageView(this, R.drawable.img_default_head_image_one, MyUrl.getHttpUrl(mMesBean.getModel().getHeadImage().toString().trim()), mArjUserImg);
            String name = mMesBean.getModel().getNickName();
            // An empty nickname adds nothing. A nickname such as "Tom" becomes "(Tom)", followed
            // by the result of User.mPhone on the mobile number.
            if (name.length() == 0) {
                name = "";
            } else {
                name = "(" + mMesBean.getModel().getNickName() + ")";
            }
            mArjUserType.setText(name + User.mPhone(mMesBean.getModel().getMobilePhone()));
        }

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than 0, 1 or 2 does nothing.
                if (mPayState == 0) {
                    getWX("" + agentBean.getProxy().getId());
                } else if (mPayState == 1) {
                    getZFB("" + agentBean.getProxy().getId());
                } else if (mPayState == 2) {
                    getPhone(true);
                }
            }
        });

    }

    /**
     * Posts an empty map to Account/Get and stores the returned mobile number. When isok is true,
     * it then opens the ShowAdd password dialog. Because the number is fetched again on each
     * balance press, the signature always uses the current value. Server failures show the error
     * message; transport errors are ignored.
     */
    private void getPhone(final boolean isok) {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.service.example/Account/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                UserMesBean mBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UserMesBean.class);
                phone = mBean.getModel().getMobilePhone();
                if (isok){
                    ShowAdd.getInstance().setActivity(AgentPayActivity.this).setOnClick(new ShowAdd.addClickEvents() {
                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onClickDetermine(String pwd) {
                            // MyUrl.getSignature builds a value from the phone and the password,
                            // and that value (not the raw password) becomes the paypwd parameter.
                            // The proxy flow number identifies the order.
                            getYue(MyUrl.getSignature(phone,pwd),""+agentBean.getProxy().getFlowNo());

                        }
                    }).show();
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(AgentPayActivity.this,response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Posts the order number, amount and signed password to BalancePay. Success opens the success
     * dialog labelled for balance. A server failure shows its message, and a transport error shows
     * a timeout text.
     */
    private void getYue(String pwd, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("no", id);
        map.put("money", "" + money);
        map.put("paypwd", pwd);
        MyHttpUtils.doPostToken("https://api.service.example/Pay/BalancePay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                showok("余额");
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());

            }
            @Override
            public void onErrors(Call call, Exception e, int id) {
               show("请求超时");
            }
        });
    }


    /**
     * WeChat API handle created for each WxPay response. It is kept as a field because payRunnable
     * calls sendReq on it.
     */
    private IWXAPI api;

    /**
     * Posts the proxy id, amount and type 3 to WxPay. The response data carries every field of a
     * PayReq, including the app id used to create the API handle.
     */
    private void getWX(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("money", money);
        map.put("type", 3 + "");
        MyHttpUtils.doPostToken("https://api.service.example/Pay/WxPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                final WxAPPidBean wx = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), WxAPPidBean.class);
                // The handle is created and registered with the app id from the server response,
                // so each request uses the id returned for that order.
                api = WXAPIFactory.createWXAPI(AgentPayActivity.this, wx.getAppid(), false);
                api.registerApp(wx.getAppid());
                boolean isok = api.isWXAppInstalled();
                // When the WeChat client is missing, only a toast appears and no request is sent.
                if (!isok) {
                    ToastUtils.showToast(AgentPayActivity.this, "您还未安装微信客户端！");
                } else {
                    // Copies the server fields into a PayReq; the timestamp is turned into a
                    // string. sendReq runs on a new thread, and success is reported later only
                    // through the code 2 event.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayReq req = new PayReq();
                            req.appId = wx.getAppid();
                            Log.e("APP____ID", "" + wx.getAppid());
                            req.partnerId = wx.getPartnerid();
                            req.prepayId = wx.getPrepayid();
                            req.nonceStr = wx.getNoncestr();
                            req.timeStamp = wx.getTimestamp() + "";
                            req.packageValue = wx.getPackageX();
                            req.sign = wx.getSign();
                            api.sendReq(req);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFile(DataBase response) {

                show(response.getErrormsg());
            }
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("连接超时");
            }
        });
    }


    /**
     * Posts the same id, amount and type as getWX to AliPay. The response data is the signed order
     * string handed to payV2.
     */
    private void getZFB(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("money", money);
        map.put("type", 3 + "");

        MyHttpUtils.doPostToken("https://api.service.example/Pay/AliPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                payV2("" + response.getData());
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("连接超时");
            }
        });

    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the user finishes in the Alipay flow. Its result map is
        // therefore posted to mHandler as SDK_PAY_FLAG, so the dialog is shown from handleMessage
        // instead of from the worker thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AgentPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showok("支付宝");
                    }
                    break;
                }
                // Shows a toast with the auth code in both outcomes; only the text differs.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        show("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        show("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Subscribed with EventBus's default thread mode. Only code 2 is handled; every other code is
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        switch (eb.getCode()) {
            case 2:
                showok("微信");
                break;
        }
    }

    /**
     * Prefixes the route label to the success text. Both buttons close this screen: the first just
     * finishes, and the second first opens ConsumptionActivity with title "支付记录" and type 1.
     */
    private void showok(String mes) {
        ShowOk.getInstance().setActivity(AgentPayActivity.this)
                .setMessages( mes +"支付成功，您已成为B级代理")
                .setButton1Text("返回")
                .setButton2Text("历史消费记录")
                .setOnClick(new ShowOk.addClickEvents() {
                    @Override
                    public void onClickCancel() {
                        AgentPayActivity.this.finish();
                    }

                    @Override
                    public void onClickDetermine() {
                        Intent ir = new Intent(AgentPayActivity.this, ConsumptionActivity.class);
                        ir.putExtra("title", "支付记录");
                        ir.putExtra("type", 1);
                        startActivity(ir);
                        AgentPayActivity.this.finish();
                    }
                }).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Maps each radio button id to its mPayState value. The pay button uses only the last value
     * set here.
     */
    @OnClick({R.id.rb_payweixin, R.id.rb_payalipay, R.id.rb_paybalance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_payweixin:
                mPayState = 0;
                break;
            case R.id.rb_payalipay:
                mPayState = 1;
                break;
            case R.id.rb_paybalance:
                mPayState = 2;
                break;
        }
    }
}
