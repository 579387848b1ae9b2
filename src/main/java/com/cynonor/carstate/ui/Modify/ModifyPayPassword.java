/*
 * Sets up the screen for changing the payment password: it loads the layout, wires the back
 * control and title, and gives the code button a 60-second countdown. Its only logic of its own
 * fixes the button's minimum width on the first click that finds the button measured.
 */
package com.cynonor.carstate.ui.Modify;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;

public class ModifyPayPassword extends BaseActivity {
    @BindView(R.id.ampp_old_pwd)
    ClearEditText mAmppOldPwd;
    @BindView(R.id.ampp_new_pwd1)
    ClearEditText mAmppNewPwd1;
    @BindView(R.id.ampp_new_pwd2)
    ClearEditText mAmppNewPwd2;
    @BindView(R.id.ampp_code_edit)
    ClearEditText mAmppCodeEdit;
    @BindView(R.id.ampp_getcode_btn)
    CountDownTextView mAmppGetcodeBtn;
    @BindView(R.id.ampp_ok_btn)
    Button mAmppOkBtn;

    /**
     * Button width in pixels from the first measured click; 0 means it has not been recorded yet.
     */
    private int minWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_modify_pay_password);
        bind();
        setLeftListener();
        setTitleName("修改支付密码");

        mAmppGetcodeBtn.setCountDownMillis(60000L);//设置读秒时间
        mAmppGetcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A width of 0 means the button was not measured yet, so the check repeats on a
                // later click instead of recording zero.
                if (minWidth <= 0) {
                    minWidth = mAmppGetcodeBtn.getWidth();//获取原宽度
                    L.e("最小宽度：" + minWidth);
                    // From then on the button can't become narrower than it was: a 180 px button
                    // stays at least 180 px whatever its text.
                    mAmppGetcodeBtn.setMinWidth(minWidth);
                }

            }
        });
    }
}
