/*
 * Resets an account password by phone number. The user enters an 11-character phone number,
 * requests an SMS code, enters the code and the new password twice, and the screen posts them. The
 * code button starts its countdown only after the send request succeeds. Replies come through
 * three DataBack callbacks: success shows the server message and closes, a failed result shows the
 * message and stays, and a request error shows a timeout notice.
 */
package com.cynonor.carstate.ui.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ForgetThePassword extends BaseActivity {


    /**
     * Read as the phone number by both the code request and the reset request.
     */
    @BindView(R.id.ampp_old_pwd)
    ClearEditText mAmppOldPwd;
    @BindView(R.id.ampp_getcode_btn)
    CountDownTextView mAmppGetcodeBtn;
    @BindView(R.id.binding_code_edit)
    ClearEditText mBindingCodeEdit;
    @BindView(R.id.ampp_new_pwd1)
    ClearEditText mAmppNewPwd1;
    @BindView(R.id.ampp_new_pwd2)
    ClearEditText mAmppNewPwd2;
    @BindView(R.id.ampp_ok)
    TextView mAmppOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_forget_the_password);
        setLeftListener();
        bind();
        setTitleName("忘记密码");

        // Countdown length is 1000 * 60 ms, that is 60 seconds.
        mAmppGetcodeBtn.setCountDownMillis(1000L * 60);
        mAmppGetcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap, the button's measured width becomes its minimum width; because
                // minWidth is then positive, later taps skip this step.
                if (minWidth <= 0) {
                    minWidth = mAmppGetcodeBtn.getWidth();
                    L.e("最小宽度：" + minWidth);
                    mAmppGetcodeBtn.setMinWidth(minWidth);
                }
                String phone = mAmppOldPwd.getText().toString().trim();
                // Only the length is checked, after trimming: an input of 10 or 12 characters is
                // refused, while any 11 characters pass. On refusal, focus moves to the field with
                // the cursor at the end.
                if (phone == null || "".equals(phone) || phone.length() != 11) {
                    show("请输入11位手机号码");
                    mAmppOldPwd.setFocusable(true);
                    mAmppOldPwd.setFocusableInTouchMode(true);
                    mAmppOldPwd.requestFocus();
                    mAmppOldPwd.setSelection(mAmppOldPwd.getText().length());
                    return;
                }

                SendMsgCodeTemplate(phone);
            }
        });

    }


    /**
     * Checks the phone, code, first password and second password in that order, then checks that
     * the two passwords match. It stops at the first problem and focuses that field; the request
     * is sent only when every check passes.
     */
    @OnClick(R.id.ampp_ok)
    public void onViewClicked() {
        final String phone = mAmppOldPwd.getText().toString().trim();
        if (phone == null || "".equals(phone) || phone.length() != 11) {
            show("请输入11位手机号码");
            mAmppOldPwd.setFocusable(true);
            mAmppOldPwd.setFocusableInTouchMode(true);
            mAmppOldPwd.requestFocus();
            mAmppOldPwd.setSelection(mAmppOldPwd.getText().length());
            return;
        }

        String code = mBindingCodeEdit.getText().toString().trim();
        if ("".equals(code)) {
            show("请输入验证码");
            mBindingCodeEdit.setFocusable(true);
            mBindingCodeEdit.setFocusableInTouchMode(true);
            mBindingCodeEdit.requestFocus();
            mBindingCodeEdit.setSelection(mBindingCodeEdit.getText().length());
            return;
        }

        String newPsw1 = mAmppNewPwd1.getText().toString().trim();
        if ("".equals(newPsw1)) {
            show("请输入新密码");
            mAmppNewPwd1.setFocusable(true);
            mAmppNewPwd1.setFocusableInTouchMode(true);
            mAmppNewPwd1.requestFocus();
            mAmppNewPwd1.setSelection(mAmppNewPwd1.getText().length());
            return;
        }

        String newPsw2 = mAmppNewPwd2.getText().toString().trim();
        if ("".equals(newPsw2)) {
            show("请再次输入新密码");
            mAmppNewPwd2.setFocusable(true);
            mAmppNewPwd2.setFocusableInTouchMode(true);
            mAmppNewPwd2.requestFocus();
            mAmppNewPwd2.setSelection(mAmppNewPwd2.getText().length());
            return;
        }

        // The comparison runs on trimmed text, so passwords that differ only in leading or
        // trailing spaces count as equal.
        if (!newPsw1.equals(newPsw2)) {
            show("两次输入的密码不一致");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobilephone", phone);
        params.put("code", code);
        // The password is not sent as typed; MyUrl.getSignature combines it with the phone number
        // first.
        params.put("password", MyUrl.getSignature(phone, newPsw1));

        MyHttpUtils.doPost("https://api.service.example/Account/ModifyPassword", params, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // On success the server's own message is shown and the screen closes.
                ForgetThePassword.this.show(response.getErrormsg());
                ForgetThePassword.this.finish();
            }

            @Override
            public void onFile(DataBase response) {
                // On a failed result the message is shown and all fields are kept, so the user can
                // correct them and submit again.
                ForgetThePassword.this.show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ForgetThePassword.this.show("请求超时");
            }
        });
    }

    /**
     * Asks the server to send a code to the given phone. The countdown starts only in onSuccess,
     * so a failed or rejected request leaves the button ready for another tap.
     */
    public void SendMsgCodeTemplate(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobilephone", phone);

        MyHttpUtils.doPost("https://api.service.example/MsgCodeTemplate/Send", params, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                ForgetThePassword.this.show(response.getErrormsg());
                mAmppGetcodeBtn.start();
            }

            @Override
            public void onFile(DataBase response) {
                ForgetThePassword.this.show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ForgetThePassword.this.show("请求超时");
            }
        });
    }

    /**
     * Zero until the first tap on the code button; after that it holds the width measured then.
     */
    private int minWidth = 0;
}
