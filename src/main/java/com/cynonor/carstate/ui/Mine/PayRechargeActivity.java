/*
 * A recharge screen that loads the current store's preset amounts into a grid and lets the user
 * pick or type an amount and choose WeChat Pay or Alipay. OK validates the amount, may show an
 * agreement dialog, creates a recharge order, then asks the chosen channel's endpoint for payment
 * data and hands it to that SDK. Alipay's result comes back through mHandler and WeChat's through
 * an EventBus event with code 2; both paths end in Payok, which opens the result screen and closes
 * this one. EventBus is registered in onCreate and must be unregistered in onDestroy, and picking
 * a store via request 102 reloads the amounts.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowParameterMoney;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.AuthResult;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.Pay.PayResult;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.CreateBean;
import com.cynonor.carstate.bean.PayTypeMoneyBean;
import com.cynonor.carstate.bean.TreatyBean;
import com.cynonor.carstate.bean.WxAPPidBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.ui.Consumption.ConsumptionActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.GridViews;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayRechargeActivity extends BaseActivity {
    @BindView(R.id.apr_address_mes)
    TextView mAprAddressMes;
    @BindView(R.id.apr_address_lin)
    LinearLayout mAprAddressLin;
    @BindView(R.id.apr_money_edit)
    ClearEditText mAprMoneyEdit;
    @BindView(R.id.apr_money_rb_wx)
    RadioButton mAprMoneyRbWx;
    @BindView(R.id.apr_money_rb_zfb)
    RadioButton mAprMoneyRbZfb;
    @BindView(R.id.apr_money_btn_ok)
    TextView mAprMoneyBtnOk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.apr_gvs)
    GridViews mAprGvs;
    @BindView(R.id.apr_gvs_tv)
    TextView mAprGvsTv;

    BaseAdapter adapter;
    private IWXAPI api;

    /**
     * Read when OK is pressed and passed on as the type that setMoney uses to choose the channel.
     */
    private int mPayState = 0;//0微信；1支付宝
    private String name = "";
    /**
     * Tenant ID sent with the amount-list and order-creation requests; replaced when a store is
     * picked.
     */
    private String id = "41";
    /**
     * Stays empty until getXieyi succeeds; while empty, orders are created with no confirmation
     * dialog.
     */
    private String treatyText = "";

    /**
     * Message codes for mHandler; only SDK_PAY_FLAG is sent from this class, by payV2's worker
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private ShowParameterMoney mShowParameter;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any other status leaves the screen as it is, with no message.
                        Payok();
                    }
                    break;
                }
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pay_recharge);
        setLeftListener();
        // Binds after the layout is set, so every view used below is non-null.
        ButterKnife.bind(this);
        setTitleName("充值中心");
        setRightText("充值记录");
        // Needed for onEventMainThread to receive the WeChat result; matched by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(PayRechargeActivity.this, ConsumptionActivity.class);
                it.putExtra("title", "充值记录");
                it.putExtra("type", 0);
                startActivity(it);
            }
        });

        // Fetched early so the agreement text is usually ready by the time OK is pressed; if it
        // has not arrived yet, the order goes ahead without the dialog.
        getXieyi();

        mPayState = 0;
        // The adapter shares the list field; field initializers run before onCreate, so list is
        // already non-null here even though it is declared further down.
        adapter = new BaseAdapters<PayTypeMoneyBean>(this, list, R.layout.item_pay_recharge) {
            @Override
            public void convert(BaseViewHolder helper, final PayTypeMoneyBean item, int position) {
                // Whole amounts drop the decimal part: 100.0 shows as "100", while 50.5 stays
                // "50.5".
                if (item.getRecharge() % 1 == 0) {
                    helper.setText(R.id.ipr_tv, "" + (int) item.getRecharge());
                } else {
                    helper.setText(R.id.ipr_tv, "" + item.getRecharge());
                }

                // A negative bonus skips setting ipr_tv2.
                if (item.getGive() >= 0) {
                    if (item.getGive() % 1 == 0) {
                        helper.setText(R.id.ipr_tv2, "送" + (int) item.getGive());
                    } else {
                        helper.setText(R.id.ipr_tv2, "送" + item.getGive());
                    }
                }
                // Tapping a tile only fills the amount box, using the same formatting, and puts
                // the cursor at the end; it does not submit.
                helper.getView(R.id.ipr_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getRecharge() % 1 == 0) {
                            mAprMoneyEdit.setText("" + (int) item.getRecharge());
                        } else {
                            mAprMoneyEdit.setText("" + item.getRecharge());
                        }
                        mAprMoneyEdit.setSelection(mAprMoneyEdit.getText().length());
                    }
                });
            }
        };
        mAprGvs.setAdapter(adapter);
        mAprMoneyBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String money = mAprMoneyEdit.getText().toString().trim();

                // The empty check comes first, so parseDouble never sees an empty string.
                if (money.length() <= 0) {
                    show("请输入充值余额");
                    mAprMoneyEdit.setSelection(mAprMoneyEdit.getText().length());
                    return;
                }

                final double value;
                try {
                    value = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    show("请输入正确的充值金额");
                    mAprMoneyEdit.setSelection(mAprMoneyEdit.getText().length());
                    return;
                }

                // A zero or negative amount is rejected inside getCrearte, not here.
                getCrearte(mPayState, value);
            }
        });

        mAprAddressLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 102 is the one onActivityResult checks for.
                GetTenantsByCityActivity.state(PayRechargeActivity.this, "选择充值门店", 102);
            }
        });

        getMoneyTypeData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // Stores the chosen store, then reloads the preset amounts for it and shows its name.
            name = data.getExtras().getString("name", "");
            id = data.getExtras().getString("id", "");
            getMoneyTypeData();
            mAprAddressMes.setText(name);
        }
    }

    /**
     * Checks that the amount is positive, then either creates the order at once or first shows the
     * agreement dialog. The dialog's confirm button dismisses it and then calls setMoney with the
     * same type and amount.
     */
    private void getCrearte(final int type, final double money) {
        if (money <= 0) {
            show("充值金额需大于0");
            return;
        }

        if (treatyText.length() <= 0) {
            setMoney(type,money);
        } else {
            mShowParameter = new ShowParameterMoney();
            mShowParameter.show(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShowParameter.dismiss();
                    setMoney(type, money);
                }
            }, treatyText);
        }
    }

    private void getXieyi() {
        Map<String, String> map = new HashMap<String, String>();
        MyHttpUtils.doPost("https://api.carservice.example/Treaty/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                Gson mGson = new GsonBuilder().serializeNulls().create();
                // The response data is turned back into a string and parsed; only its recharge
                // text is kept.
                TreatyBean wb = mGson.fromJson("" + response.getData(), TreatyBean.class);
                treatyText = wb.getRecharge();
                Log.e("協議：", treatyText);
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
     * Creates the recharge order, then starts payment for the channel given by type (0 WeChat, 1
     * Alipay; other values do nothing). The amount goes out as the double's string, e.g. 100
     * becomes "100.0", and the same string is passed to the payment request.
     */
    public void setMoney(final int type, final double money) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("money", "" + money);
        map.put("tenantid", "" + id);
        MyHttpUtils.doPostToken("https://api.carservice.example/Recharge/Create", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                Gson mGson = new GsonBuilder().serializeNulls().create();
                // The created order's ID is what the payment endpoints are given.
                CreateBean cb = mGson.fromJson("" + response.getData(), CreateBean.class);
                if (type == 0) {
                    getWX(cb.getId(), "" + money);
                } else if (type == 1) {
                    getZFB(cb.getId(), "" + money);
                }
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


    private void getWX(String id, String money) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("type", "2");
        map.put("money", money);
        MyHttpUtils.doPostToken("https://api.carservice.example/Pay/WxPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                Gson mGson = new GsonBuilder().serializeNulls().create();
                final WxAPPidBean wx = mGson.fromJson("" + response.getData(), WxAPPidBean.class);
                // The app ID comes from the server's response, so the API object is created and
                // registered on each payment.
                api = WXAPIFactory.createWXAPI(PayRechargeActivity.this, wx.getAppid(), false);
                api.registerApp(wx.getAppid());
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast(PayRechargeActivity.this, "您还未安装微信客户端！");
                } else {
                    // The request is only sent from here; this screen learns of success solely
                    // through an Evenbus event with code 2.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayReq req = new PayReq();
                            req.appId = wx.getAppid();//应用id
                            Log.e("APP____ID", "" + wx.getAppid());
                            req.partnerId = wx.getPartnerid();//商户id
                            req.prepayId = wx.getPrepayid();//预支付
                            req.nonceStr = wx.getNoncestr();//随机字符串
                            req.timeStamp = "" + wx.getTimestamp();//时间戳
                            req.packageValue = wx.getPackageX();
                            req.sign = wx.getSign();//签名
                            api.sendReq(req);//调用微信
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();//开启线程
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


    private void getZFB(String id, String money) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("type", "2");
        map.put("money", money);
        MyHttpUtils.doPostToken("https://api.carservice.example/Pay/AliPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // The response data is used unchanged as the Alipay order string.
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

    public void payV2(final String v) {
        final String orderInfo = v;   // 订单信息

        // PayTask.payV2 blocks until the payment UI returns, so it runs on a worker thread and
        // posts its result to mHandler for the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Shared with the adapter: always change it first and then call notifyDataSetChanged.
     */
    List<PayTypeMoneyBean> list = new ArrayList<>();

    private void getMoneyTypeData() {
        // Clearing and notifying at once removes the previous store's tiles while the new list
        // loads.
        list.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<String, String>();
        map.put("tenantId", "" + id);
        MyHttpUtils.doPostToken("https://api.carservice.example/Recharge/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());

                // The data is a JSON array; each element is re-serialised and parsed into a
                // PayTypeMoneyBean.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    Gson mGson = new GsonBuilder().serializeNulls().create();
                    PayTypeMoneyBean pm = mGson.fromJson("" + jsonArray.get(i), PayTypeMoneyBean.class);
                    list.add(pm);
                }
                // With no preset amounts, the grid and its title are both hidden; only typing an
                // amount remains.
                if (list.size() == 0) {
                    mAprGvsTv.setVisibility(View.GONE);
                    mAprGvs.setVisibility(View.GONE);
                } else {
                    mAprGvsTv.setVisibility(View.VISIBLE);
                    mAprGvs.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            // A failed request leaves the list empty and the grid's visibility unchanged.
            @Override
            public void onErrors(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick({R.id.apr_money_rb_wx, R.id.apr_money_rb_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apr_money_rb_wx://微信
                mPayState = 0;
                break;
            case R.id.apr_money_rb_zfb://支付宝
                mPayState = 1;
                break;
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event. Only
     * code 2 acts, so the code 101 that Payok posts is ignored here.
     */
    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        if (eb.getCode() == 2) {
            Payok();
        }
    }

    /**
     * Tells other subscribers with code 101, opens PayStateActivity with the result packed as JSON
     * in the "data" extra, then finishes so Back does not return to this screen. The amount shown
     * is whatever the box holds at that moment.
     */
    private void Payok() {
        EventBus.getDefault().post(new Evenbus(101, null, null));
        Intent it = new Intent(this, PayStateActivity.class);
        PayStateActivity.PayStat ps = new PayStateActivity.PayStat();
        ps.setTitle("充值成功");
        ps.setRightText("充值记录");
        ps.setStates(3);
        ps.setShowRight(true);
        ps.setRightType(0);
        ps.setMoney(mAprMoneyEdit.getText().toString().trim());
        it.putExtra("data", new Gson().toJson(ps));
        startActivity(it);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
