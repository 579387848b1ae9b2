/*
 * Shows the result of a payment or recharge, using a PayStat object passed as JSON in the "data"
 * intent extra. onCreate parses that JSON with Gson and may add a right-hand title action that
 * opens ConsumptionActivity with the PayStat's right text and right type. It then sets the title,
 * and getState chooses an icon and two texts from the state code. The bottom button only closes
 * the screen.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Consumption.ConsumptionActivity;
import com.google.gson.Gson;

public class PayStateActivity extends BaseActivity {

    @BindView(R.id.pay_state_img)
    ImageView mPayStateImg;
    @BindView(R.id.pay_state_title)
    TextView mPayStateTitle;
    @BindView(R.id.pay_state_mes)
    TextView mPayStateMes;
    @BindView(R.id.pay_state_btn)
    Button mPayStateBtn;
    /**
     * Parsed status. The right-hand listener reads it again later, and state 3 reads it for the
     * amount.
     */
    PayStat ps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pay_state);
        setLeftListener();
        // Binding comes after setContent so that the layout's views already exist when fields are
        // filled.
        ButterKnife.bind(this);
        // Gson matches JSON keys to PayStat's field names exactly as spelled. For example,
        // {"States":3,"Money":"50"} gives a success screen reading ￥50.
        ps = new Gson().fromJson(getIntent().getStringExtra("data"), PayStat.class);
        // The right-hand action is added only when isShowRight is true, and the field is false
        // when the JSON leaves it out.
        if (ps.isShowRight()) {
            setRightText(ps.getRightText());
            setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(PayStateActivity.this, ConsumptionActivity.class);
                    it.putExtra("title", ps.getRightText());
                    it.putExtra("type", ps.getRightType());
                    startActivity(it);
                }
            });
        }
        setTitleName(ps.getTitle());
        getState(ps.getStates());
    }

    /**
     * Maps the state code to an icon and two texts: 0 means the operation cannot be completed, 1
     * means payment failed for lack of balance, 2 means waiting for processing, and 3 means
     * recharge succeeded. Any other code leaves the layout's default content untouched.
     */
    private void getState(int s) {
        switch (s) {
            case 0:
                mPayStateImg.setImageResource(R.drawable.icon_nofinish);
                mPayStateTitle.setText("无法完成操作");
                mPayStateMes.setText("您的账号支付出现问题，请联系工作人员解决");
                break;
            case 1:
                mPayStateImg.setImageResource(R.drawable.icon_fail);
                mPayStateTitle.setText("支付失败");
                mPayStateMes.setText("所选余额不足");
                break;
            case 2:
                mPayStateImg.setImageResource(R.drawable.icon_wait);
                mPayStateTitle.setText("等待处理");
                mPayStateMes.setText("已提交申请，等待处理");
                break;
            case 3:
                mPayStateImg.setImageResource(R.drawable.icon_success);
                mPayStateTitle.setText("充值成功");
                // Money is a String added as it is, so "50" is shown as ￥50 with no formatting.
                mPayStateMes.setText("您已成功充值￥" + ps.getMoney());
                break;
        }
    }

    /**
     * Called by the binding class's debounced listener on the button, and it just closes the
     * screen.
     */
    @OnClick(R.id.pay_state_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Data carrier for this screen. The capitalised field names double as the JSON keys that Gson
     * reads in onCreate.
     */
    public static class PayStat {
        private int States;
        private String Title;
        private boolean isShowRight = false;
        private String RightText;
        private int RightType;
        private String Money;

        public int getStates() {
            return States;
        }

        public void setStates(int states) {
            States = states;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public boolean isShowRight() {
            return isShowRight;
        }

        public void setShowRight(boolean showRight) {
            isShowRight = showRight;
        }

        public String getRightText() {
            return RightText;
        }

        public void setRightText(String rightText) {
            RightText = rightText;
        }

        public int getRightType() {
            return RightType;
        }

        public void setRightType(int rightType) {
            RightType = rightType;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }
    }
}
