/*
 * Decides where the app goes at launch. On first run, shown by the stored init_show_page flag
 * being false, it fetches the privacy policy and shows it in a dialog. Accepting the dialog saves
 * the flag and opens login; a failed or timed-out fetch shows a toast and finishes. On later runs
 * it waits two seconds, then opens login if no token is stored, or the main screen if one is.
 */
package com.cynonor.carstate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowParameter;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.TreatyBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.SpL;
import com.cynonor.carstate.ui.Login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {

    /**
     * Preference key for the flag that records the user has accepted the policy dialog.
     */
    public static final String init_str = "init_show_page";
    /**
     * Never changed from false here; it is the value onKeyDown returns for the back key.
     */
    private boolean isBack = false;
    private boolean isShowPage = false;
    private ShowParameter mShowParameter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFlags();
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Resets MainActivity's static tab position before any route into the app is taken.
        MainActivity.position = -1;

        isShowPage = (boolean) SpL.getParam(this, init_str, false);

        if (!isShowPage) {
            Map<String, String> map = new HashMap<>();
            MyHttpUtils.doPost("https://api.service-host.example/Treaty/Get", map, new DataBack(this) {
                @Override
                public void onSuccess(DataBase response) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // The response data is turned into a string and parsed as TreatyBean; only the
                    // privacy policy text is shown.
                    TreatyBean wb = gson.fromJson("" + response.getData(), TreatyBean.class);
                    String str = wb.getPrivacyPolicy();

                    mShowParameter = new ShowParameter();
                    mShowParameter.show(WelcomeActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is saved before leaving, so the dialog and the policy
                            // request are skipped on every later launch.
                            SpL.setParam(WelcomeActivity.this, init_str, true);
                            mShowParameter.dismiss();
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }
                    }, str);
                }

                @Override
                public void onFile(DataBase response) {
                    ToastUtils.showToast(WelcomeActivity.this, response.getErrormsg());
                    finish();
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    ToastUtils.showToast(WelcomeActivity.this, "请求超时");
                    finish();
                }
            });
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null or empty token both count as logged out, so either case goes to
                    // login.
                    if (User.getToken() == null || User.getToken().length() == 0) {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a back-key press, super.onKeyDown is skipped and isBack is returned; other keys take
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return isBack;
        }
        return super.onKeyDown(keyCode, event);
    }
}
