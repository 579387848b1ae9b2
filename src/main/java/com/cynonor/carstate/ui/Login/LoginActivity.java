/*
 * Shows the login form and routes the login, register, forgot-password and bind-phone clicks
 * through one onClick. Login checks the phone and password locally and posts the phone with a
 * signed password. On success it stores the token, resets MainActivity.position, opens
 * MainActivity and finishes itself. Server refusals and request errors only show a message.
 */
package com.cynonor.carstate.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Phone and password login. The token from the reply is kept by User, then MainActivity opens on its
 * home tab.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up with findViewById in onCreate rather than through bind().
     */
    private ClearEditText mLoginPhone;
    private ClearEditText mLoginPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_login);
        setTitleName("登录");
        // Login is the first screen of a session, so there is nothing to go back to.
        setLeftVisiable(View.GONE);
        mLoginPhone = (ClearEditText) findViewById(R.id.login_phone);
        mLoginPwd = (ClearEditText) findViewById(R.id.login_pwd);
        // The activity itself is the single listener for all four controls, and onClick tells them
        // apart by view id.
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
        findViewById(R.id.login_binding).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, ForgetThePassword.class));
                break;
            case R.id.login_binding:
                startActivity(new Intent(this, BindingPhoneActivity.class));
                break;
        }
    }

    private void login() {
        String phone = mLoginPhone.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming. An empty field gets one prompt
        // and any other length another; for example, "1380013" (7 characters) gets the 11-digit
        // prompt.
        if (phone.length() != 11) {
            show(phone.length() == 0 ? "请输入手机号码" : "请输入11位手机号码");
            mLoginPhone.requestFocus();
            return;
        }
        // The password is trimmed, so a password of only spaces counts as missing.
        String pwd = mLoginPwd.getText().toString().trim();
        if (pwd.length() == 0) {
            show("请输入密码");
            mLoginPwd.requestFocus();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobilephone", phone);
        // The typed password is never sent. MyUrl.getSignature derives the sent value from both
        // the phone and the password.
        params.put("password", MyUrl.getSignature(phone, pwd));
        MyHttpUtils.doPost("https://api.service.example/Account/Login", params, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                User.setToken(new JsonParser().parse("" + response.getData()).getAsJsonObject().get("Token").getAsString());
                // -1 makes MainActivity open the home tab, not the tab of a previous session.
                MainActivity.position = -1;
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish runs after MainActivity starts, so back from MainActivity does not return
                // to this login form.
                finish();
            }

            @Override
            public void onFile(DataBase response) {
                LoginActivity.this.show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                LoginActivity.this.show("请求超时");
            }
        });
    }
}
