/*
 * Shows the result of a payment, then moves the user on after a short countdown. On creation it
 * fills in the order number and amount from the intent and asks the service whether a coupon came
 * with the order, showing it in a ShowPlay dialog if so. On resume a 4-second timer starts once.
 * When it ends, it posts an event on the default EventBus and opens a dialog to go back or to rate
 * the order, passing the intent's data on to EvaluateActivity. The Back key is held the whole time
 * the screen is open.
 */
package com.cynonor.carstate.ui.Pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.ShowPlay;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomePageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.ui.Consumption.EvaluateActivity;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PayOkActivity extends BaseActivity {
    @BindView(R.id.apo_number)
    TextView mApoNumber;
    @BindView(R.id.apo_money)
    TextView mApoMoney;
    @BindView(R.id.apo_time)
    TextView mApoTime;

    /**
     * Created at most once, in onResume; cancelled and cleared in onDestroy.
     */
    private CountDownTimer ct;
    /**
     * Stays true, since nothing here changes it, so every Back press is consumed in onKeyDown.
     */
    private boolean isBack = true;

    /**
     * Countdown length in seconds; 4 gives a 4000 ms timer.
     */
    private int midTime = 4;

    /**
     * Order number from the intent; it is displayed and sent as "no" in the coupon request.
     */
    String number = "";
    /**
     * Text taken from the intent as-is and passed unchanged to EvaluateActivity.
     */
    String data = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pay_ok);
        ButterKnife.bind(this);

        setTitleName("支付结果");

        number = getIntent().getExtras().getString("number", "");
        String money = getIntent().getExtras().getString("money", "");
        data = getIntent().getExtras().getString("data", "");

        mApoNumber.setText("您支付订单号：" + number);
        mApoMoney.setText("订单交易金额：￥" + money);
        showPlay();

        // Hides the title bar's back control, to match the blocked Back key.
        setLeftVisiable(View.GONE);

    }

    private void showPlay() {
        Map<String, String> map = new HashMap<>();
        map.put("no", number);

        // Both failure handlers are empty, so a failed request just means no coupon dialog.
        MyHttpUtils.doPostToken("https://api.carservice.example/Coupon/GetReceive", map, new DataBack(PayOkActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                GsonBuilder gb = new GsonBuilder().serializeNulls();
                HomePageBean hb = gb.create().fromJson("" + response.getData(), HomePageBean.class);
                // The dialog appears only for a non-empty amount that isn't exactly "0": "5" shows
                // it, while "" and "0" don't.
                if (hb != null && hb.getAmount().length() > 0 && !"0".equals(hb.getAmount())) {
                    ShowPlay.getInstance()
                            .setActivity(PayOkActivity.this)
                            .setMessages("" + hb.getAmount())
                            .show();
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

    @Override
    public void onResume() {
        super.onResume();

        // The null check keeps the countdown from restarting when the screen resumes again, such
        // as after another screen was on top.
        if (ct == null) {
            // Ticks once a second for midTime seconds: 4 × 1000 = 4000 ms in all.
            ct = new CountDownTimer(midTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated: 2600 ms left shows "2S".
                    mApoTime.setText(millisUntilFinished / 1000 + "S");
                }

                @Override
                public void onFinish() {
                    // The event, with code 111 and no payloads, is posted before the dialog
                    // appears.
                    EventBus.getDefault().post(new Evenbus(111, null, null));
                    ShowOk.getInstance()
                            .setActivity(PayOkActivity.this)
                            .setMessages("支付成功")
                            .setButton1Text("返回")
                            .setButton2Text("立即评价")
                            .setOnClick(new ShowOk.addClickEvents() {
                                @Override
                                public void onClickCancel() {
                                    // The first button ("返回") only closes this screen.
                                    finish();
                                }

                                @Override
                                public void onClickDetermine() {
                                    // The second button opens the evaluation screen with the data
                                    // extra, then closes this screen so Back won't return to it.
                                    Intent it = new Intent(PayOkActivity.this, EvaluateActivity.class);
                                    Bundle bun = new Bundle();
                                    bun.putString("data", data);
                                    it.putExtras(bun);
                                    startActivity(it);
                                    finish();
                                }
                            }).show();
                }
            }.start();
        }


    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from opening the dialog after the activity is gone.
        if (ct != null) {
            ct.cancel();
            ct = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press-down of Back is intercepted; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isBack) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
