/*
 * Lets the user cancel their account. It shows which phone the account is bound to, opens the
 * cancellation agreement, and asks for confirmation before sending the request. On success it
 * wipes local user data, closes every activity and starts login; on failure it only shows a toast.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.SP;
import com.cynonor.carstate.ui.Login.LoginActivity;
import com.cynonor.carstate.ui.Other.YonhuXieyiActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**用戶注销*/
public class ZhuXiaoActivity extends BaseActivity {

    @BindView(R.id.azx_look)
    TextView mAzxLook;
    @BindView(R.id.azx_btn)
    TextView mAzxBtn;
    @BindView(R.id.azx_phone)
    TextView mAzxPhone;
    private  String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_zhu_xiao);
        ButterKnife.bind(this);
        setLeftListener();
        setTitleName("注销账号");
        // The phone comes from the launching intent's "phone" extra and is displayed via
        // User.mPhone.
        phone = getIntent().getStringExtra("phone");
        mAzxPhone.setText("将"+ User.mPhone(phone)+"所绑定的账号注销");
    }

    @OnClick({R.id.azx_look, R.id.azx_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.azx_look://注销协议
                // Opens the agreement screen with type 2 and the title "用户注销协议"; the last argument
                // is passed empty.
                YonhuXieyiActivity.state(ZhuXiaoActivity.this, 2, "用户注销协议", "");
                break;
            case R.id.azx_btn://注销按钮
                // Only the confirm button sends the request; cancel does nothing and the user
                // stays on this screen.
                ShowOk.getInstance().setActivity( ZhuXiaoActivity.this).setMessages("是否进行注销，\n操作后无法重新恢复。").setButton1Text("取消").setButton2Text("确定")
                        .setOnClick(new ShowOk.addClickEvents() {
                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickDetermine() {
                                putData();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Posts with an empty parameter map, so the token-based call alone identifies whose account is
     * cancelled.
     */
    private void putData() {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.carservice.example/Account/SetCancel", map, new DataBack(ZhuXiaoActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
               // Stored preferences and user data are cleared before the login screen starts, so
               // login never sees the cancelled account. All other activities are closed so back
               // navigation can't return to a signed-in screen.
               SP.clear(ZhuXiaoActivity.this);
                User.deldteData(ZhuXiaoActivity.this);
                AppManager.getAppManager().finishAllActivity();
                Intent it = new Intent(ZhuXiaoActivity.this, LoginActivity.class);
                startActivity(it);
                finish();
            }

            @Override
            public void onFile(DataBase response) {
                // A server-side failure shows the server's error message and leaves everything as
                // it was.
                ToastUtils.showToast(ZhuXiaoActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(ZhuXiaoActivity.this, "请求超时");
            }
        });
    }
}
