/*
 * Lets the user rate a finished service on three star bars and add an optional text review, then
 * posts it to the server. onCreate reads the service record from the "data" extra as JSON and
 * loads the assigned employee's name, photo and phone. The call button stays hidden until that
 * lookup succeeds, so the dial flow has a number in mEmployeePhone. Submitting sends the service
 * id, the three star steps and the text; on success the activity returns RESULT_OK and closes. The
 * call button asks for confirmation, then GetQx checks the CALL_PHONE permission before CallPhone
 * starts the call.
 */
package com.cynonor.carstate.ui.Consumption;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowOkTitle;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.EmployeeBean;
import com.cynonor.carstate.bean.listBusinessBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.widget.RatingBar;
import com.cynonor.carstate.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 评价页面
 */

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.ae_edit)
    EditText mAeEdit;
    @BindView(R.id.ae_edit_num)
    TextView mAeEditNum;
    @BindView(R.id.ae_img)
    RoundImageView mAeImg;
    @BindView(R.id.ae_name)
    TextView mAeName;
    @BindView(R.id.ae_phone)
    TextView mAePhone;
    @BindView(R.id.ae_phone_btn1)
    ImageView mAePhoneBtn1;
    @BindView(R.id.ae_rb1)
    RatingBar mAeRb1;
    @BindView(R.id.ae_rb2)
    RatingBar mAeRb2;
    @BindView(R.id.ae_rb3)
    RatingBar mAeRb3;
    @BindView(R.id.ae_btn_ok)
    TextView mAeBtnOk;

    /**
     * Extras of the launching intent; read once in onCreate and used only for the "data" string.
     */
    Bundle bundle;
    /**
     * Its getEmployeeId drives the employee lookup, and its getId is sent as serviceId on submit.
     */
    listBusinessBean businessBean;//从包里面获取的
    /**
     * Set only by a successful employee lookup; stays null until then.
     */
    private String mEmployeePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setLeftListener();
        setTitleName("评价");
        bundle = getIntent().getExtras();
        // Hidden until getEmployy succeeds, so the confirm dialog cannot be opened without a phone
        // number.
        mAePhoneBtn1.setVisibility(View.GONE);

        businessBean = new Gson().fromJson(bundle.getString("data"), listBusinessBean.class);
        getEmployy(businessBean.getEmployeeId());
        // The counter shows 100 minus the current length, e.g. 30 typed characters shows 70
        // remaining; the watcher only updates the label and does not stop longer input.
        mAeEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mAeEditNum.setText("您还可以输入" + (100 - mAeEdit.getText().toString().length()) + "个字");
            }
        });
    }


    @OnClick({R.id.ae_phone_btn1, R.id.ae_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ae_phone_btn1:
                // Dialing needs confirmation first; cancel does nothing, and confirm goes through
                // the permission check in GetQx.
                ShowOkTitle.getInstance().setActivity(this)
                        .setMessages("拨打电话", "您是否需要拨打电话？\n电话号码：" + mEmployeePhone).setOnClick(new ShowOkTitle.addClickEvents() {
                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onClickDetermine() {
                        L.e("打电话");
                        GetQx();
                    }
                }).show();
                break;
            case R.id.ae_btn_ok:
                // Star steps at or below zero are sent as 0.
                int xin1 = mAeRb1.getstarStep();
                if (xin1 <= 0) {
                    xin1 = 0;
                }
                int xin2 = mAeRb2.getstarStep();
                if (xin2 <= 0) {
                    xin2 = 0;
                }
                int xin3 = Math.max(0, mAeRb3.getstarStep());
                // Blank text and text longer than 100 characters after trimming are both sent as
                // empty content, so a rating can be submitted without a review.
                String context = mAeEdit.getText().toString().trim();
                if ("".equals(context) || context.length() > 100) {
                    context = "";
                }
                //拼接参数
                Map<String, String> map = new HashMap<>();
                // Every value is sent as a string; the star steps are turned into text by
                // concatenating with an empty string, e.g. 4 becomes "4".
                map.put("serviceId", businessBean.getId());
                map.put("attitude", xin1 + "");
                map.put("efficiency", xin2 + "");
                map.put("quality", xin3 + "");
                map.put("content", context);

                // Posted with the token. On success RESULT_OK goes back to the caller with an
                // empty intent and the screen closes; onFile shows the server's error message and
                // onErrors a timeout message, and the screen stays open in both cases.
                MyHttpUtils.doPostToken("https://api.service.example/Evaluate/Create", map, new DataBack(this) {
                    @Override
                    public void onSuccess(DataBase response) {
                        show("评价成功");
                        Intent it = new Intent();
                        EvaluateActivity.this.setResult(RESULT_OK, it);
                        finish();
                    }

                    @Override
                    public void onFile(DataBase response) {
                        show("" + response.getErrormsg());
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        show("请求超时");
                    }
                });
                break;
        }
    }

    /**
     * Looks up the employee by id and fills the header: the name, the photo (URL built by
     * MyUrl.getHttpUrl, default head image passed alongside), and the phone shown through
     * User.mPhone. The raw number is kept in mEmployeePhone for dialing.
     */
    private void getEmployy(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", uid);
        MyHttpUtils.doPostToken("https://api.service.example/Employee/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // The payload is turned into a string first, then parsed as EmployeeBean JSON.
                EmployeeBean eb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), EmployeeBean.class);
                mAeName.setText(eb.getName());
                ShowImageUtils.showImageView(EvaluateActivity.this, R.drawable.img_default_head_image_one, MyUrl.getHttpUrl("" + eb.getImage()), mAeImg);
                mEmployeePhone = eb.getMobilePhone();
                mAePhone.setText("手机号码：" + User.mPhone(mEmployeePhone));
                // Revealed last, after mEmployeePhone has been set.
                mAePhoneBtn1.setVisibility(View.VISIBLE);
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
     * Calls straight away when CALL_PHONE is granted. Otherwise, when Android says a rationale
     * should be shown (the user denied it earlier), the user is sent to this app's settings page;
     * if not, the permission is requested with request code 12.
     */
    private void GetQx() {
        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            boolean isFalse = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.CALL_PHONE);
            if (isFalse) {
                //已经选择拒绝,去系统页面开启
                Toast.makeText(this, "请授权电话权限！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI with this app's package name opens the details page for this app.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 12);
            }
        } else {
            CallPhone(mEmployeePhone);
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why CALL_PHONE
     * has to be granted first; the number is appended to "tel:" as it is.
     */
    private void CallPhone(String phone) {
        L.e("开始拨打电话");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Empty TextWatcher, so a subclass overrides only the callback it needs, as onCreate does with
     * onTextChanged.
     */
    public class MyTextWatcher implements TextWatcher {

        public MyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
