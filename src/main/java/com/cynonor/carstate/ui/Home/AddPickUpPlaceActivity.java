/*
 * Reads four text fields and a checkbox, checks them in order and posts them as a form map; the
 * first failing check shows its message and stops. Only a successful response sets the result and
 * closes the screen, so a rejected or failed request leaves the form filled for another try.
 */
package com.cynonor.carstate.ui.Home;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Adds a pickup address (contact, phone, region, detailed address, default flag) with
 * Address/Create and returns RESULT_OK, on which PickUpPlaceActivity reloads its list.
 */
public class AddPickUpPlaceActivity extends BaseActivity {

    private EditText mName, mPhone, mRegion, mAddress;
    private CheckBox mDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_add_pick_up_place);
        setLeftListener();
        setTitleName("添加接车地点");
        mName = findViewById(R.id.aapp_name);
        mPhone = findViewById(R.id.aapp_phone);
        mRegion = findViewById(R.id.aapp_region);
        mAddress = findViewById(R.id.aapp_address);
        mDefault = findViewById(R.id.aapp_default);
        findViewById(R.id.aapp_ok).setOnClickListener(v -> save());
    }

    private void save() {
        // All values are trimmed, so input made only of spaces counts as empty.
        String name = mName.getText().toString().trim(), phone = mPhone.getText().toString().trim(),
                region = mRegion.getText().toString().trim(), address = mAddress.getText().toString().trim();
        if (name.length() == 0) {
            show("请输入联系人");
            return;
        }
        // Only the length is checked: any 11 characters pass, while 10 or 12 digits are rejected.
        if (phone.length() != 11) {
            show("请输入11位手机号码");
            return;
        }
        if (region.length() == 0) {
            show("请输入所在地区");
            return;
        }
        if (address.length() == 0) {
            show("请输入详细地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("mobilePhone", phone);
        map.put("region", region);
        map.put("detailedAddress", address);
        // Sent as the text true or false.
        map.put("isDefault", "" + mDefault.isChecked());
        MyHttpUtils.doPostToken("https://api.pickup-service.example/Address/Create", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                show("添加成功");
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            // onFile is the path for a response the server rejected; its error message is shown
            // unchanged.
            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            // onErrors is the transport failure path, reported as a timeout whatever the exception
            // was.
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }
}
