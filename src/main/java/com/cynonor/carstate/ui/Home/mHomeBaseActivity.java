/*
 * A generic booking screen driven by a BookingForm. onCreate binds the views and builds the form
 * from the name and phone fields. It hides buttons 1 and 3 when the "btnnum" extra is 1, then runs
 * the init hook and finally form.load. Button clicks go to the form's time picker, quick action
 * and submit. Submit uses the overridable check(), so a screen that shares this form can change
 * what is sent. Button 3 instead validates the plate field and opens GetWeiZhangActivity with the
 * plate, the type field and the code field.
 */
package com.cynonor.carstate.ui.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.GetWeiZhangActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * Generic booking form for the catalogue keys without a screen of their own (homeShowIntent), the
 * pattern of TailGasDetectionActivity plus the driving-licence block. btnnum 1 leaves only the
 * submit button; otherwise button 3 opens the traffic-violation query for the plate.
 */
public class mHomeBaseActivity extends BaseActivity {

    @BindView(R.id.mhome_base_name)
    ClearEditText mMhomeBaseName;
    @BindView(R.id.mhome_base_phone)
    ClearEditText mMhomeBasePhone;
    @BindView(R.id.mhome_base_time)
    ClearEditText mMhomeBaseTime;
    @BindView(R.id.mhome_base_address)
    ClearEditText mMhomeBaseAddress;
    @BindView(R.id.mhome_base_address_img)
    ImageView mMhomeBaseAddressImg;
    @BindView(R.id.abtb_new_show_btn1)
    TextView mAbtbNewShowBtn1;
    @BindView(R.id.abtb_new_show_btn2)
    TextView mAbtbNewShowBtn2;
    @BindView(R.id.abtb_new_show_btn3)
    TextView mAbtbNewShowBtn3;
    @BindView(R.id.abcooth_mes)
    TextView mAbcoothMes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.as_DrivingLicense_tv)
    TextView mAsDrivingLicenseTv;
    @BindView(R.id.as_DrivingLicense_lin)
    LinearLayout mAsDrivingLicenseLin;
    @BindView(R.id.as_car_name1)
    ClearEditText mAsCarName1;
    @BindView(R.id.as_car_num2)
    ClearEditText mAsCarNum2;
    @BindView(R.id.as_car_type3)
    ClearEditText mAsCarType3;
    @BindView(R.id.as_car_type4)
    ClearEditText mAsCarType4;
    @BindView(R.id.as_car_date5)
    ClearEditText mAsCarDate5;
    @BindView(R.id.as_car_code6)
    ClearEditText mAsCarCode6;
    @BindView(R.id.as_DrivingLicense_lin_mes)
    LinearLayout mAsDrivingLicenseLinMes;
    @BindView(R.id.as_DrivingLicense_lin_view)
    View mAsDrivingLicenseLinView;
    @BindView(R.id.amhb_xsz_mes2)
    LinearLayout mAmhbXszMes2;
    @BindView(R.id.acc_jieche)
    ClearEditText accJieche;
    @BindView(R.id.acc_edit)
    EditText accEdit;
    @BindView(R.id.acc_jiech_daili)
    ClearEditText mAccJiechDaili;
    @BindView(R.id.acc_jiech_daili_lin)
    LinearLayout mAccJiechDailiLin;
    @BindView(R.id.get_car_lin)
    LinearLayout mGetCarLin;
    @BindView(R.id.get_car_lin2)
    LinearLayout mGetCarLin2;
    @BindView(R.id.mhome_base_mdian)
    TextView mMhomeBaseMdian;

    /**
     * Package-private so screens that share this form can reach it. It is null until onCreate sets
     * it.
     */
    BookingForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_m_home_base);
        bind();
        setLeftListener();
        form = new BookingForm(this, mMhomeBaseName, mMhomeBasePhone);
        setTitleName(form.name);
        // The extra defaults to 0 when absent, so only the exact value 1 hides buttons 1 and 3.
        // For example, btnnum 2, or no extra at all, leaves all three buttons visible.
        if (getIntent().getIntExtra("btnnum", 0) == 1) {
            mAbtbNewShowBtn1.setVisibility(View.GONE);
            mAbtbNewShowBtn3.setVisibility(View.GONE);
        }
        // init runs after binding, form creation and button hiding, but before form.load. An
        // override therefore sees bound views and a ready form, with nothing loaded yet.
        init();
        form.load();
    }

    /** What a screen sharing this form sets up before the loads. */
    void init() {
    }

    /** The params of Service/Create, or null after a failed check. */
    Map<String, String> check() {
        // This is the hook an overriding screen replaces. Here it just returns whatever
        // form.check() yields.
        return form.check();
    }

    @OnClick({R.id.mhome_base_time, R.id.abtb_new_show_btn1, R.id.abtb_new_show_btn2, R.id.abtb_new_show_btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mhome_base_time:
                form.pickTime();
                break;
            case R.id.abtb_new_show_btn1:
                form.quick();
                break;
            case R.id.abtb_new_show_btn2:
                // This calls check() rather than form.check(), so an override of check decides
                // which params reach submit.
                form.submit(check());
                break;
            case R.id.abtb_new_show_btn3:
                // The plate is trimmed, so a field holding only spaces counts as empty. It then
                // shows the prompt and opens nothing.
                String plate = mAsCarNum2.getText().toString().trim();
                if (plate.length() == 0) {
                    show("请输入号牌号码");
                } else {
                    // This passes the type field's text, the trimmed plate, an empty third value
                    // and the trimmed code field.
                    GetWeiZhangActivity.state(this, mAsCarType4.getText().toString(), plate, "", mAsCarCode6.getText().toString().trim());
                }
                break;
        }
    }

    @OnClick({R.id.mhome_base_address, R.id.mhome_base_address_img})
    public void onViewClicked2(View view) {
        // The address field and its icon share one picker, whose result returns through
        // onActivityResult.
        form.pickAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the form after super. The form matches the request codes
        // its own pickers started.
        form.onResult(requestCode, resultCode, data);
    }
}
