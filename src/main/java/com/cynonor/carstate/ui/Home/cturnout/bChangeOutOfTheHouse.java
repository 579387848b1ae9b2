/*
 * An activity that collects a booking whose logic lives in a BookingForm. It binds its views with
 * ButterKnife and hands the name and phone fields to the form. The form then supplies the title
 * and loads its data. Each click on the plate, time, quick or submit controls, or on the address,
 * is passed to one form method, and picker results come back through onActivityResult to
 * form.onResult. The form is built in onCreate, and every handler reads it.
 */
package com.cynonor.carstate.ui.Home.cturnout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Home.BookingForm;
import com.cynonor.carstate.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 变更转出 (catalogue key 13): the form of cANewCar (plate choice sent as choicePlateType) with the
 * driving-licence block, under the base title bar.
 */
public class bChangeOutOfTheHouse extends BaseActivity {

    @BindView(R.id.acc_name)
    ClearEditText mAccName;
    @BindView(R.id.acc_phone)
    ClearEditText mAccPhone;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.acc_type2)
    ClearEditText mAccType2;
    @BindView(R.id.mhome_base_time)
    ClearEditText mAccAddressTime;
    @BindView(R.id.mhome_base_address)
    ClearEditText mAccAddress;
    @BindView(R.id.mhome_base_address_img)
    ImageView mAccAddressImg;
    @BindView(R.id.abtb_new_show_btn1)
    TextView mAbtbNewShowBtn1;
    @BindView(R.id.abtb_new_show_btn2)
    TextView mAbtbNewShowBtn2;
    @BindView(R.id.abcooth_mes)
    TextView mAbcoothMes;
    @BindView(R.id.abtb_new_show_lin)
    RelativeLayout mAbtbNewShowLin;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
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
     * Null until onCreate builds it. Every click handler and onActivityResult dereference it, so
     * they must not run before onCreate.
     */
    private BookingForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContent must come first so bind can find the views. bind must then come before the
        // BookingForm constructor, because that constructor receives mAccName and mAccPhone, which
        // are null until bound.
        setContent(R.layout.activity_b_change_out_of_the_house);
        bind();
        setLeftListener();
        form = new BookingForm(this, mAccName, mAccPhone);
        // The title is read from the form, so this line needs the form to exist already. load runs
        // last, after the title is set.
        setTitleName(form.name);
        form.load();
    }

    @OnClick({R.id.acc_type2, R.id.mhome_base_time, R.id.abtb_new_show_btn1, R.id.abtb_new_show_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acc_type2:
                form.pickPlate(mAccType2);
                break;
            case R.id.mhome_base_time:
                form.pickTime();
                break;
            case R.id.abtb_new_show_btn1:
                form.quick();
                break;
            case R.id.abtb_new_show_btn2:
                // checkPlate runs first and its result goes straight to submit. This screen calls
                // checkPlate where mHomeBaseActivity calls form.check().
                form.submit(form.checkPlate());
                break;
        }
    }

    @OnClick({R.id.mhome_base_address, R.id.mhome_base_address_img})
    public void onViewClicked2(View view) {
        // The address field and its icon both open the same picker. The chosen value comes back
        // through onActivityResult.
        form.pickAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the form gets every result, whatever the request code. The form
        // decides which requests are its own.
        form.onResult(requestCode, resultCode, data);
    }
}
