/*
 * Reuses RegisterActivity's layout, validation and photo uploads, and changes only the title,
 * button text and destination. The checked params are posted with the token to BindingPhone. On
 * success the token from the reply is stored, all activities are closed and MainActivity starts on
 * its home tab.
 */
package com.cynonor.carstate.ui.Login;

import android.content.Intent;
import android.os.Bundle;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.MainActivity;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Binds a phone number to an account the server already holds (e.g. one opened at a shop): the same
 * form as registration, with password and real-name data. The reply carries a token, so the user is
 * logged in and MainActivity opens.
 */
public class BindingPhoneActivity extends RegisterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because mArBtnOk is only assigned by the bind() call
        // made there.
        mArBtnOk.setText("绑定");
    }

    @Override
    String title() {
        return "绑定手机";
    }

    @Override
    void submit(Map<String, String> params) {
        MyHttpUtils.doPostToken("https://api.service.example/Account/BindingPhone", params, new Back() {
            @Override
            public void onSuccess(DataBase response) {
                // The token is read from the "Token" member of the data object, which is
                // stringified and parsed as JSON first.
                User.setToken(new JsonParser().parse("" + response.getData()).getAsJsonObject().get("Token").getAsString());
                // Login is still open below; it is closed so back cannot return to it.
                AppManager.getAppManager().finishAllActivity();
                // -1 makes MainActivity start on the home tab, as it does after a plain login.
                MainActivity.position = -1;
                startActivity(new Intent(BindingPhoneActivity.this, MainActivity.class));
            }
        });
    }
}
