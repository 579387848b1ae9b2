/*
 * Reuses RegisterActivity's checks with its own layout and title, and posts to Authenticat with
 * the token. The password checks and password param run only when mArPwd3 is bound, and only bound
 * photo slots are required.
 */
package com.cynonor.carstate.ui.Login;

import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;

import java.util.Map;

/**
 * Real-name verification of the logged-in user: phone with SMS code, name, ID number and both sides
 * of the ID card. Returns RESULT_OK once the server accepts it (MineFragment / MyInfoActivity,
 * request 123).
 */
public class BindingPhoneTwoActivity extends RegisterActivity {

    @Override
    int layout() {
        return R.layout.activity_binding_phone_two;
    }

    @Override
    String title() {
        return "实名认证";
    }

    @Override
    void submit(Map<String, String> params) {
        MyHttpUtils.doPostToken("https://api.service.example/Account/Authenticat", params, new Back() {
            @Override
            public void onSuccess(DataBase response) {
                BindingPhoneTwoActivity.this.show(response.getErrormsg());
                // setResult is called before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
