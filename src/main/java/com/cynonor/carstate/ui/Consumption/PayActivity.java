/*
 * Runs the payment screen for one service order: it loads the order's cost breakdown, a pre-order
 * value and the user's usable coupons, then lets the user either deduct the agency fee from their
 * account balance or apply one coupon, never both. setYueView turns the loaded costs, the balance
 * choice and the chosen coupon into mMoney, the remainder still owed, and mBalancemoney, the part
 * taken from the balance. The pay button sends that state to the WeChat or Alipay endpoint when
 * something is still owed. When nothing is owed it goes to the coupon or balance settlement
 * endpoint instead. Success from the server, from the Alipay result handler or from an EventBus
 * event with code 2 ends in showok, which opens the success page and closes this one.
 */
package com.cynonor.carstate.ui.Consumption;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.LodaingShow;
import com.cynonor.carstate.Dialog.ShowAdd;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.ShowPlay;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.AuthResult;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.Pay.PayResult;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomePageBean;
import com.cynonor.carstate.bean.PayBean;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.bean.WxAPPidBean;
import com.cynonor.carstate.bean.listBusinessBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.ui.Mine.PayRechargeActivity;
import com.cynonor.carstate.ui.Pay.PayOkActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity {

    @BindView(R.id.ap_money)
    TextView mApMoney;
    @BindView(R.id.ap_no)
    TextView mApNo;
    @BindView(R.id.abm_type2_money1)
    TextView mAbmType2Money1;
    @BindView(R.id.abm_type2_money2)
    TextView mAbmType2Money2;
    @BindView(R.id.abm_type2_money3)
    TextView mAbmType2Money3;
    @BindView(R.id.abm_type2_money4)
    TextView mAbmType2Money4;
    @BindView(R.id.abm_type2_money5)
    TextView mAbmType2Money5;
    @BindView(R.id.abm_type2_money6)
    TextView mAbmType2Money6;
    @BindView(R.id.abm_type2_money7)
    TextView mAbmType2Money7;
    @BindView(R.id.abm_type2_money8)
    TextView mAbmType2Money8;
    @BindView(R.id.abm_type2_money9)
    TextView mAbmType2Money9;
    @BindView(R.id.abm_paizheng_money)
    TextView mAbmPaizhengMoney;
    @BindView(R.id.rb_payweixin)
    RadioButton mRbPayweixin;
    @BindView(R.id.rb_payalipay)
    RadioButton mRbPayalipay;
    @BindView(R.id.pay_btn)
    TextView mPayBtn;
    @BindView(R.id.textView_paizheng)
    TextView mTextViewPaizheng;
    @BindView(R.id.abm_CouponLin)
    TextView mAbmCouponLin;
    @BindView(R.id.abm_CouponLin_lin)
    LinearLayout mAbmCouponLinLin;
    @BindView(R.id.yuer_lin)
    LinearLayout mYuerLin;
    @BindView(R.id.abm_type2_money_lin)
    LinearLayout mAbmType2MoneyLin;
    @BindView(R.id.abm_type2_money10)
    TextView mAbmType2Money10;
    @BindView(R.id.abm_type2_money11)
    ImageView mAbmType2Money11;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The order being paid, parsed from the "data" extra only when type is 0; its id and number go
     * into most requests and onto the success page.
     */
    listBusinessBean mBean;
    private IWXAPI api;
    Bundle bun;
    LodaingShow mShow;

    /**
     * Read from the "type" extra with -1 as default; only 0 parses the order and lets the pay
     * button reach the gateways.
     */
    private int type = 0;
    /**
     * Cost breakdown from GetCost, null until that request succeeds; every pricing path reads it.
     */
    PayBean pb;

    /**
     * 0 selects WeChat and 1 selects Alipay; it starts at 0 to match the WeChat radio button
     * checked in onCreate.
     */
    private int mPayState = 0;
    /**
     * Whether balance deduction is on. It starts true, but getdata sets it false once costs
     * arrive, and the click handlers keep it false while a coupon is chosen.
     */
    private boolean isPayYu = true;
    /**
     * Index into list of the chosen coupon, -1 for none; each use re-checks it against list.size()
     * because list can be reloaded underneath it.
     */
    private int get_num = -1;

    List<HomePageBean> list = new ArrayList<>();

    private String mPWD = "";
    /**
     * Remainder to charge through a gateway after deductions, recomputed by setYueView; it is sent
     * as "money" and shown on the success page.
     */
    private double mMoney = 0;
    /**
     * Balance portion of the payment: pricesTotal when deduction applies, 0 otherwise.
     */
    private double mBalancemoney = 0;

    private String mTinestamp = "";
    private String mRandom = "";
    private String mSign = "";

    /**
     * Holds the raw data string returned by BeforeOrder.
     */
    private String YUNO="";

    /**
     * Counts successful loads from getdata and getYuData; the loading dialog is dismissed when it
     * reaches 2, in whichever order they finish.
     */
    private int num=0;

    /**
     * Filled by getPhone from the account's mobile number.
     */
    private String phone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pay);
        setLeftListener();
        setTitleName("付款");
        ButterKnife.bind(this);

        // With false this only stores the phone number and shows no dialog.
        getPhone(false);

        // Paired with the unregister in onDestroy, so onEventMainThread gets events only while
        // this page exists.
        EventBus.getDefault().register(this);

        mPayState = 0;
        mRbPayweixin.setChecked(true);

        bun = getIntent().getExtras();
        type = bun.getInt("type", -1);

        if (type == 0) {
            mBean = new Gson().fromJson(bun.getString("data", ""), listBusinessBean.class);
            double money = mBean.getTotalAmount();
            mApMoney.setText("￥" + formatDouble2(money));
            mApNo.setText("订单号：" + mBean.getNo());
        }

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the cost breakdown arrives are ignored, since every branch below
                // needs pb.
                if (pb == null)
                    return;
                // Rounding to two decimals before the test makes tiny leftovers count as nothing:
                // 0.004 becomes "0.00", which is not above zero, so no gateway is called.
                DecimalFormat df = new DecimalFormat("#0.00");
                String newmoney = "" + df.format(mMoney);
                if (Double.parseDouble(newmoney)>0){
                    if (mPayState == 0) {
                        //微信
                        if (type==0) {
                            getWX(mBean.getId());
                        }
                    } else if (mPayState == 1) {
                        //支付宝
                        if (type==0) {
                            getZFB(mBean.getId());
                        }
                    }
                }else if (get_num >= 0&&get_num<list.size()) {
                    DecimalFormat df1 = new DecimalFormat("#0.00");
                    putCoupon(mBean.getId(),""+df1.format(pb.getPricesTotal()));
                }else {
                    putBalance(mBean.getId(),newmoney);
                }
            }
        });
        // Created before the two loads start, so their callbacks have a dialog to dismiss.
        mShow = new LodaingShow(this, "正在获取支付信息，请稍候...");

        // Reset so the two loads below count from zero.
        num=0;
        getdata();

        mAbmType2MoneyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chosen coupon blocks balance deduction; isPayYu is forced false without
                // redrawing the totals.
                if (get_num>-1){
                    show("已选择代金券/红包");
                    isPayYu=false;
                }else if (pb != null) {

                    L.e("余额：" + pb.getBalance());
                    L.e("业务价格：" + pb.getPricesTotal());

                    // Both sides are rounded to two decimals first, so a balance of 49.999 counts
                    // as 50.00 and covers a fee of 50.
                    if (Double.parseDouble(formatDouble2(pb.getBalance())) >= Double.parseDouble(formatDouble2(pb.getPricesTotal()))) {
                        isPayYu = !isPayYu;
                        setYueView();
                    } else {
                        // "否" does nothing; "是" opens the recharge page with isUpdata set to true
                        // under request code 49 and closes this page.
                        ShowOk.getInstance().setActivity(PayActivity.this).setButton1Text("否").setButton2Text("是").setMessages("余额不足，是否前往充值").setOnClick(new ShowOk.addClickEvents() {
                            @Override
                            public void onClickCancel() {
                            }

                            @Override
                            public void onClickDetermine() {
                                Intent it=new Intent(PayActivity.this, PayRechargeActivity.class);
                                Bundle bun=new Bundle();
                                bun.putBoolean("isUpdata",true);
                                it.putExtras(bun);
                                startActivityForResult(it,49);
                                finish();
                            }
                        }).show();
                    }
                }
            }
        });

        // Second of the two loads counted by num.
        getYuData(mBean.getNo());

        mAbmCouponLinLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no coupons loaded and balance deduction off, the list is fetched again and
                // the picker opens once it arrives. With coupons loaded, the picker opens only
                // while balance deduction is off.
                if (list.size() == 0) {
                    if (!isPayYu) {
                        getForPay(mBean.getNo(), true);
                    }
                } else {
                    if (isPayYu) {
                        show("已选择余额抵扣");
                    } else {
                        openGetForPayActivity();
                    }
                }
            }
        });
        // First coupon load; it only updates the count label and does not open the picker.
        getForPay(mBean.getNo(), false);
    }

    /**
     * Passes the current selection and the whole coupon list as JSON, with nulls kept, to the
     * picker, which reports its choice back under request code 201. An empty list opens nothing.
     */
    private void openGetForPayActivity() {
        if (list.size() != 0) {
            Intent it = new Intent(PayActivity.this, GetForPageActivity.class);
            it.putExtra("get_num", get_num);
            it.putExtra("data", new GsonBuilder().serializeNulls().create().toJson(list));
            startActivityForResult(it, 201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the picker changes the selection, but the label and totals below
        // are refreshed for every result.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            get_num = data.getIntExtra("get_num", -1);
        }

        // No selection, or an index past the end of a reloaded list, shows the coupon count such
        // as "3张可用"; a valid index shows that coupon's amount as a deduction.
        if (get_num == -1 || get_num > list.size() - 1) {
            mAbmCouponLin.setText(list.size() + "张可用");
        } else {
            mAbmCouponLin.setText("-￥" + list.get(get_num).getAmount());
        }
        // Recomputes mMoney for the new coupon. It is skipped until pb exists because setYueView's
        // unselected branch reads pb unchecked.
        if (pb != null)
            setYueView();
    }

    /**
     * Replaces list with the coupons the server allows for this order; no is only null-checked,
     * and the request sends mBean's number. With isOpen true the picker opens after a successful
     * load.
     */
    private void getForPay(String no, boolean isOpen) {
        if (no != null) {
            Map<String, String> map = new HashMap<>();
            map.put("no", "" + mBean.getNo());
            MyHttpUtils.doPostToken("https://api.payment-service.example/Coupon/GetForPay", map, new DataBack(this) {
                @Override
                public void onSuccess(DataBase response) {
                    // Clearing first keeps a reload from duplicating coupons; get_num is not reset
                    // here.
                    list.clear();
                    // The data is expected to be a JSON array string; each element becomes one
                    // HomePageBean.
                    JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), HomePageBean.class));
                    }
                    if (mAbmCouponLin!=null) {
                        mAbmCouponLin.setText(list.size() + "张可用");
                    }

                    if (isOpen){
                        if (mAbmCouponLin!=null) {
                            openGetForPayActivity();
                        }
                    }
                }

                @Override
                public void onFile(DataBase response) {
                    // On a server failure the label shows zero coupons, while list keeps whatever
                    // it held before.
                    if (mAbmCouponLin!=null) {
                        mAbmCouponLin.setText("0张可用");
                    }
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (mAbmCouponLin!=null) {
                        mAbmCouponLin.setText("0张可用");
                    }
                }
            });
        }
    }

    /**
     * Builds a string 8 to 32 characters long. Each character is, with equal chance, an uppercase
     * letter, a lowercase letter or a digit.
     */
    public static String getRandomString() {
        Random random = new Random();
        int Min = 8;
        int Max = 32;
        // (int)(Math.random() * 25) gives 0 to 24, so the length ranges from 8 to 32 inclusive.
        int length = Min + (int) (Math.random() * (Max - Min + 1));
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    // Math.round of a value between 0 and 25 gives an offset of 0 to 25; added to
                    // 65 it picks 'A' to 'Z', and added to 97 below it picks 'a' to 'z'.
                    sb.append(String.valueOf((char) Math.round(Math.random() * 25 + 65)));
                    break;
                case 1:
                    sb.append(String.valueOf((char) Math.round(Math.random() * 25 + 97)));
                    break;
                case 2:
                    sb.append(new Random().nextInt(10));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Asks BeforeOrder for this order's pre-order data and keeps it in YUNO.
     */
    private void getYuData(String no){
        Map<String,String> map=new HashMap<>();
        map.put("no",no);
        MyHttpUtils.doPostToken("https://api.payment-service.example/Pay/BeforeOrder", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                YUNO=""+response.getData();
                num++;
                // Shares the counter with getdata, so whichever load finishes second dismisses the
                // dialog.
                if (num==2){
                    mShow.dismiss();
                }
            }

            @Override
            public void onFile(DataBase response) {
                // A failure dismisses the dialog at once, without waiting for the other load.
                ToastUtils.showToast(PayActivity.this,response.getErrormsg());
                mShow.dismiss();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
                mShow.dismiss();
            }
        });
    }

    /**
     * Turns pb, isPayYu and the chosen coupon into mMoney and mBalancemoney, and writes the
     * deduction, discount-amount and remainder labels.
     */
    private void setYueView() {
        if (isPayYu) {
            mAbmType2Money11.setImageResource(R.drawable.icon_select);

            if (pb != null) {
                // The balance branch changes the totals only when the rounded balance covers the
                // fee; otherwise only the icon changes and mMoney keeps its earlier value.
                if (Double.parseDouble(formatDouble2(pb.getBalance())) >= Double.parseDouble(formatDouble2(pb.getPricesTotal()))) {
                    mAbmType2Money5.setText("-￥" + formatDouble3(pb.getPricesTotal()));
                    // With a zero discount the product is zero, so "￥0.00" is shown; otherwise (1
                    // - discount/100) times taxation is shown.
                    if (pb.getDiscount()==0){
                        mAbmType2Money7.setText("￥" + formatDouble2(pb.getDiscount() / 100 * pb.getTaxation()));
                    }else {
                        mAbmType2Money7.setText("￥" + formatDouble2((1-pb.getDiscount() / 100) * pb.getTaxation()));
                    }
                    // Example: total 150 and fee 50 give mMoney 100, with 50 taken from the
                    // balance.
                    mMoney = (pb.getTotalAmount() - pb.getPricesTotal());
                    mAbmType2Money8.setText("￥" + formatDouble2(mMoney));
                    mBalancemoney = pb.getPricesTotal();
                }
            }
        } else {
            mAbmType2Money11.setImageResource(R.drawable.icon_noselect);
            mAbmType2Money5.setText("-￥0");
            // Callers run this only once pb is loaded, because this branch has no null check.
            if (pb.getDiscount()==0){
                mAbmType2Money7.setText("￥" + formatDouble2(pb.getDiscount() / 100 * pb.getTaxation()));
            }else {
                mAbmType2Money7.setText("￥" + formatDouble2((1-pb.getDiscount() / 100) * pb.getTaxation()));
            }
            mMoney = (pb.getTotalAmount());
            // The coupon covers at most the agency fee, and the remainder never drops below zero.
            // With total 150 and fee 50, an 80 coupon subtracts 50, leaving 100; a 30 coupon
            // leaves 120.
            if (get_num >= 0&&get_num<list.size()) {
                // The amount arrives as a string; a non-numeric value throws NumberFormatException
                // here.
                double hon = Double.parseDouble(list.get(get_num).getAmount());
                if (pb.getPricesTotal()<=hon){
                    mMoney -= pb.getPricesTotal();
                }else {
                    mMoney -= hon;
                }
                if (mMoney<0){
                    mMoney=0;
                }
            }
            mAbmType2Money8.setText("￥" + formatDouble2(mMoney));
            mBalancemoney = 0;
        }
    }

    /**
     * Loads the cost breakdown for the order id, fills every price label and sets up the starting
     * totals through setYueView.
     */
    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mBean.getId());
        MyHttpUtils.doPostToken("https://api.payment-service.example/Service/GetCost", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // From this point the pay button and the balance row stop ignoring taps.
                pb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), PayBean.class);
                // The balance row is shown only when the server allows balance deduction for this
                // order.
                if (pb.isBalanceDeduction()) {
                    mYuerLin.setVisibility(View.VISIBLE);
                }
                mApMoney.setText("￥" + formatDouble2(pb.getTotalAmount()));
                mAbmType2Money1.setText("￥" + formatDouble3(pb.getPricesTotal()));
                mAbmType2Money2.setText("￥" + formatDouble3(pb.getTolltoll()));
                mAbmType2Money3.setText("￥" + formatDouble3(pb.getTaxation()));
                mAbmType2Money4.setText("￥" + formatDouble3(pb.getExtraCosts()));
                mAbmPaizhengMoney.setText("￥" + formatDouble2(pb.getCardFee()));
                mAbmType2Money5.setText("-￥" + formatDouble2(pb.getPricesTotal()));
                // Shows the discount with no trailing zeros, e.g. 12.50 becomes "12.5%".
                DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                mAbmType2Money6.setText(decimalFormat.format(pb.getDiscount()) + "%");
                mMoney = (pb.getTotalAmount());
                // This unformatted value is overwritten by setYueView below, which writes two
                // decimals.
                mAbmType2Money8.setText("￥" + mMoney);
                mAbmType2Money9.setText("(￥" + formatDouble2(pb.getBalance()) + ")");

                // Both branches turn deduction off and call setYueView, whose unselected branch
                // sets mBalancemoney back to 0, so the page always starts charging the full total.
                if (pb.getBalance() >= pb.getPricesTotal()) {
                    mAbmType2Money10.setText("是否抵扣代理费" + formatDouble3(pb.getPricesTotal()) + "元");
                    mBalancemoney = pb.getPricesTotal();
                    isPayYu = false;
                    setYueView();
                } else {
                    mAbmType2Money10.setText("是否抵扣代理费" + formatDouble3(pb.getPricesTotal()) + "元");
                    mBalancemoney = 0;
                    isPayYu = false;
                    setYueView();
                }

                num++;
                if (num==2){
                    mShow.dismiss();
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(PayActivity.this, response.getErrormsg());
                mShow.dismiss();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
                mShow.dismiss();
            }
        });
    }

    /**
     * Always two decimals with no grouping, e.g. 1234.5 gives "1234.50"; DecimalFormat rounds
     * half-even by default.
     */
    public static String formatDouble2(double d) {
        DecimalFormat df = new DecimalFormat("###0.00");
        return df.format(d);
    }

    /**
     * Up to eleven fraction digits with trailing zeros dropped, e.g. 12.0 gives "12" and 12.50
     * gives "12.5".
     */
    public static String formatDouble3(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        return decimalFormat.format(d);
    }

    /**
     * Fetches the account and stores its mobile number; with isok true it then shows the ShowAdd
     * dialog.
     */
    private void getPhone(boolean isok) {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.payment-service.example/Account/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // This local mBean shadows the order field and holds the account, not the order.
                UserMesBean mBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UserMesBean.class);
                phone = mBean.getModel().getMobilePhone();
                if (isok){
                    // Both button handlers of this dialog are empty, so choosing either only
                    // closes it.
                    ShowAdd.getInstance().setActivity(PayActivity.this).setOnClick(new ShowAdd.addClickEvents() {
                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onClickDetermine(String pwd) {

                        }
                    }).show();
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(PayActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Settles the order when no gateway charge remains, sending the order number, the given money,
     * the id and type "1"; success opens the success page and failure shows the server's message.
     */
    private void putBalance(String id,String money){
        Map<String, String> map = new HashMap<>();
        map.put("no", mBean.getNo());
        map.put("money", money);
        map.put("id", id);
        map.put("type","1");
        MyHttpUtils.doPostToken("https://api.payment-service.example/Pay/BalancePay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                showok();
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
     * Same settlement as putBalance but through CouponPay, adding the chosen coupon's id and its
     * applied amount when the selection is valid.
     */
    private void putCoupon(String id,String money){
        Map<String, String> map = new HashMap<>();
        map.put("no", mBean.getNo());
        map.put("money", money);
        map.put("id", id);
        map.put("type","1");
        if (get_num >= 0&&get_num < list.size()){
            map.put("couponId",list.get(get_num).getId());
            double money1=Double.parseDouble(list.get(get_num).getAmount());
            // The applied coupon amount is capped at the agency fee: an 80 coupon against a 50 fee
            // sends "50.00".
            if (money1>pb.getPricesTotal()){
                money1=pb.getPricesTotal();
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            map.put("couponmoney",""+df.format(money1));
        }
        MyHttpUtils.doPostToken("https://api.payment-service.example/Pay/CouponPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                showok();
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
     * Requests signed WeChat payment parameters, sending the balance portion only while deduction
     * is on. The remainder and the balance portion are both sent with two decimals.
     */
    private void getWX(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("type","1");
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        if (isPayYu){
            DecimalFormat df = new DecimalFormat("#0.00");
            map.put("balancemoney",""+df.format(mBalancemoney));
        }else {
            map.put("balancemoney","0.00");
        }
        DecimalFormat df1 = new DecimalFormat("#0.00");
        map.put("money", "" + df1.format(mMoney));
        // Same coupon fields and cap as putCoupon.
        if (get_num >= 0&&get_num<list.size()) {
            map.put("couponId", list.get(get_num).getId());
            double money=Double.parseDouble(list.get(get_num).getAmount());
            if (money>pb.getPricesTotal()){
                money=pb.getPricesTotal();
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            map.put("couponmoney", ""+df.format(money));
        }
        MyHttpUtils.doPostToken("https://api.payment-service.example/Pay/WxPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // The response data carries the app id and the signed fields that are copied into
                // the PayReq below.
                WxAPPidBean wx = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), WxAPPidBean.class);

                // The API is created and registered with the app id the server returned, before
                // the install check.
                api = WXAPIFactory.createWXAPI(PayActivity.this, wx.getAppid(), false);
                api.registerApp(wx.getAppid());

                // Without the WeChat client only a toast is shown and no request is sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast(PayActivity.this, "您还未安装微信客户端！");
                } else {

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayReq req = new PayReq();
                        req.appId = wx.getAppid();
                        Log.e("APP____ID", "" + wx.getAppid());
                        req.partnerId = wx.getPartnerid();
                        req.prepayId = wx.getPrepayid();
                        req.nonceStr = wx.getNoncestr();
                        // timeStamp is a String field, so the bean's value is converted by
                        // concatenation.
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
     * Requests an Alipay order string. When deduction is on, balancemoney is the plain double
     * text, e.g. "50.0"; otherwise it is "0". Money is sent without fixed decimals, e.g. 100.5
     * gives "100.5".
     */
    private void getZFB(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("type","1");
        if (isPayYu){
            map.put("balancemoney",""+mBalancemoney);
        }else {
            map.put("balancemoney","0");
        }
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        map.put("money", "" + decimalFormat.format(mMoney));
        if (get_num >= 0&&get_num<list.size()) {
            map.put("couponId", list.get(get_num).getId());
            double money=Double.parseDouble(list.get(get_num).getAmount());
            if (money>pb.getPricesTotal()){
                money=pb.getPricesTotal();
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            map.put("couponmoney", ""+df.format(money));
        }
        MyHttpUtils.doPostToken("https://api.payment-service.example/Pay/AliPay", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // The server's data is handed to the Alipay SDK unchanged as the order info.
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
     * Message codes that route SDK results into mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showok();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
     * 支付宝支付业务
     *
     * @param v 订单信息
     */
    public void payV2(String v) {
        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread and
        // posts its result map to mHandler as SDK_PAY_FLAG.
        String orderInfo = v;
        // 调用支付接口，获取支付结果
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在后台线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Receives events while registered; code 2 opens the success page and every other code is
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        if (eb.getCode() == 2) {
            showok();
        }
    }

    /**
     * Replaces mShow with a new dialog and asks GetReceive what reward the order earned. ShowPlay
     * appears only for a non-empty amount other than "0", and the dialog is dismissed on every
     * outcome.
     */
    private void showPlay() {
        mShow = new LodaingShow(this, "支付成功，请稍候...");
        Map<String, String> map = new HashMap<>();
        map.put("no", "" + mBean.getNo());
        MyHttpUtils.doPostToken("https://api.payment-service.example/Coupon/GetReceive", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                HomePageBean hb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), HomePageBean.class);
                if (hb != null&&hb.getAmount().length()>0&&!"0".equals(hb.getAmount())) {
                    ShowPlay.getInstance().setActivity(PayActivity.this).setMessages("" + hb.getAmount()).show();
                }
                mShow.dismiss();
            }

            @Override
            public void onFile(DataBase response) {
                mShow.dismiss();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                mShow.dismiss();
            }
        });
    }

    /**
     * Opens the success page with the order number, the order as JSON and the charged remainder in
     * two decimals. finish() removes this page, so Back does not return to paying.
     */
    private void showok() {
        Intent ir=new Intent(PayActivity.this, PayOkActivity.class);
        ir.putExtra("number", "" + mBean.getNo());
        ir.putExtra("data",new Gson().toJson(mBean));
        ir.putExtra("money",""+formatDouble2(mMoney));
        startActivity(ir);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records which gateway the pay button uses; the radio buttons' checked state is left to the
     * layout.
     */
    @OnClick({R.id.rb_payweixin, R.id.rb_payalipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_payweixin:
                mPayState = 0;
                break;
            case R.id.rb_payalipay:
                mPayState = 1;
                break;
        }
    }

}
