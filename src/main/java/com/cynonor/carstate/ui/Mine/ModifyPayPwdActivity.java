/*
 * Sets a pay password. The user enters a new password twice plus an SMS code, and Updata posts the
 * value MyUrl.getSignature builds from phone and password, together with the code; success returns
 * RESULT_OK with "isOk" true. The phone field is shared by the code request and the signature.
 * With type 0 it comes from the "phone" extra; otherwise getPhone loads it from the account
 * endpoint. Tapping the code button calls SendMsgCodeTemplate, which first fetches the phone when
 * type is 1 and the number is still empty.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ModifyPayPwdActivity extends BaseActivity {

    @BindView(R.id.ampp_old_pwd)
    ClearEditText mAmppOldPwd;
    @BindView(R.id.ampp_new_pwd1)
    ClearEditText mAmppNewPwd1;
    @BindView(R.id.ampp_new_pwd2)
    ClearEditText mAmppNewPwd2;
    @BindView(R.id.binding_code_edit)
    ClearEditText mBindingCodeEdit;
    @BindView(R.id.ampp_getcode_btn)
    CountDownTextView mAmppGetcodeBtn;
    @BindView(R.id.ampp_ok)
    Button mAmppOk;

    /**
     * Empty until it is filled from the extra or by getPhone; both the code request and the
     * password signature read it.
     */
    private String phone = "";
    /**
     * 0 means the caller supplies the phone. Any other value loads it in onCreate, and only 1 also
     * lets the code button fetch it on demand.
     */
    private int type = 0;
    private int minWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_modify_pay_pwd);
        setLeftListener();
        bind();
        setTitleName("设置支付密码");
        type = getIntent().getIntExtra("type", 0);
        mAmppGetcodeBtn.setCountDownMillis(60 * 1000);
        mAmppGetcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minWidth <= 0) {
                    minWidth = mAmppGetcodeBtn.getWidth();
                    L.e("最小宽度：" + minWidth);
                    mAmppGetcodeBtn.setMinWidth(minWidth);
                }

                // Passes the field's current value; inside the method, the parameter of the same
                // name hides the field.
                SendMsgCodeTemplate(phone);

            }
        });
        if (type == 0) {
            phone = getIntent().getStringExtra("phone");
        } else {
            // Passing false only stores the number; no code is sent until the user taps the
            // button.
            getPhone(false);
        }
        mAmppOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Updata();
            }
        });
    }


    /**
     * Posts an empty map to the account endpoint, parses the response data into UserMesBean with
     * Gson and stores its mobile phone. When isok is true, it goes straight on to sending the code
     * with that number.
     */
    private void getPhone(final boolean isok) {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.service.example/Account/Get", map, new DataBack(ModifyPayPwdActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // Appending "" turns the data into a String so Gson has text to parse.
                UserMesBean mBean = new GsonBuilder().serializeNulls().create().fromJson(response.getData() + "", UserMesBean.class);
                phone = mBean.getModel().getMobilePhone();

                if(isok){
                    SendMsgCodeTemplate(phone);
                }

            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(ModifyPayPwdActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
            }
        });
    }


    /**
     * Runs these checks in order and stops at the first failure: new password at least 6
     * characters, confirmation at least 6, both equal, code not empty. For example, "123456" and
     * "123457" pass both length checks and stop at the mismatch.
     */
    private void Updata() {
        String pwd_1 = mAmppNewPwd1.getText().toString().trim();
        if (pwd_1.length() < 6) {
            show("请输入六位以上的新密码");
            return;
        }
        String pwd_2 = mAmppNewPwd2.getText().toString().trim();
        if (pwd_2.length() < 6) {
            show("请输入六位以上的确认密码");
            return;
        }

        if (!pwd_1.equals(pwd_2)) {
            show("两次密码不一致");
            return;
        }


        String code = mBindingCodeEdit.getText().toString().trim();
        if (code.length() == 0) {
            show("请输入验证码");
            return;
        }


        Map<String, String> map = new HashMap<>();
        // The server receives the value built from phone and the new password, not the typed text,
        // so phone must be loaded before this runs.
        map.put("password", MyUrl.getSignature(phone, pwd_1));
        map.put("code", code);
        MyHttpUtils.doPostToken("https://api.service.example/Account/ModifyPayPassword", map, new DataBack(ModifyPayPwdActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOk", true);

                it.putExtras(bundle);

                setResult(RESULT_OK, it);
                finish();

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
     * Requests an SMS code for the given phone and starts the countdown only when the send
     * succeeds, so no countdown runs after a failure or timeout.
     */
    public void SendMsgCodeTemplate(String phone) {

        // The phone number is fetched first when it is not known yet
        if(type ==1){
            // For example, with type 1 and phone "": getPhone(true) stores the fetched number and
            // calls this method again with it, and that second call passes this check.
            if(phone.length() == 0){
                getPhone(true);

                return;
            }
        }


        Map<String, String> map = new HashMap<>();
        map.put("mobilephone", phone);

        // Unlike the other two requests in this class, this one uses doPost rather than
        // doPostToken.
        MyHttpUtils.doPost("https://api.service.example/MsgCodeTemplate/Send", map, new DataBack(ModifyPayPwdActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                show(response.getErrormsg());
                mAmppGetcodeBtn.start();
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


}
