/*
 * Builds the transfer-out booking on the shared BookingForm. Unlike the transfer booking, it needs
 * no follow-up screen: the plain BookingForm completes the order itself. Button taps either go to
 * the form's pickers, or they run this screen's tax and price checks on the map from checkPlate.
 * That map then passes through checkMarket to submit. All activity results are handed to the form.
 */
package com.cynonor.carstate.ui.Home.cturnout;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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

import java.util.Map;

/**
 * 过户转出 (catalogue key 2): the form of TailGasDetectionActivity with the plate choice
 * (choicePlateType), tax payment (taxType), deal price (usedCarPrices), market household (IsMarket,
 * MarketName) and the driving-licence block. The drawer stays locked closed, as in the siblings.
 */
public class aTransferActivity extends BaseActivity {

    @BindView(R.id.aatba_view)
    View mAatbaView;
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.aat_name)
    ClearEditText mAatName;
    @BindView(R.id.aat_phone)
    ClearEditText mAatPhone;
    @BindView(R.id.aat_num)
    ClearEditText mAatNum;
    @BindView(R.id.aat_taxpayment)
    ClearEditText mAatTaxpayment;
    @BindView(R.id.aat_money)
    ClearEditText mAatMoney;
    @BindView(R.id.mhome_base_time)
    ClearEditText mAatTime;
    @BindView(R.id.mhome_base_address)
    ClearEditText mAatAddress;
    @BindView(R.id.mhome_base_address_img)
    ImageView mAatAddressImg;
    @BindView(R.id.abtb_new_show_btn1)
    TextView mAbtbNewShowBtn1;
    @BindView(R.id.abtb_new_show_btn2)
    TextView mAbtbNewShowBtn2;
    @BindView(R.id.business_view2)
    View mBusinessView2;
    @BindView(R.id.business_r_rv)
    RecyclerView mBusinessRRv;
    @BindView(R.id.business_r_bt1)
    TextView mBusinessRBt1;
    @BindView(R.id.business_r_bt2)
    TextView mBusinessRBt2;
    @BindView(R.id.main_nav)
    NavigationView mMainNav;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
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
    @BindView(R.id.abtb_new_show_btn3)
    TextView mAbtbNewShowBtn3;
    @BindView(R.id.abtb_new_show_lin)
    RelativeLayout mAbtbNewShowLin;
    @BindView(R.id.aatba_isShichanghu_topview)
    View aatbaIsShichanghuTopview;
    @BindView(R.id.aatba_issch_false)
    ImageView aatbaIsschFalse;
    @BindView(R.id.aatba_issch_true)
    ImageView aatbaIsschTrue;
    @BindView(R.id.aatba_isShichanghu_lin)
    LinearLayout aatbaIsShichanghuLin;
    @BindView(R.id.acc_jieche)
    ClearEditText accJieche;
    @BindView(R.id.acc_edit)
    EditText accEdit;
    @BindView(R.id.aatba_Shichanghu_topview)
    View aatbaShichanghuTopview;
    @BindView(R.id.aatba_Shichanghu_text)
    ClearEditText aatbaShichanghuText;
    @BindView(R.id.aatba_Shichanghu_lin)
    LinearLayout aatbaShichanghuLin;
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

    private BookingForm form;
    /**
     * Empty until the tax picker sets "1" or "2". Here both choices require a deal price, so no
     * rows are shown or hidden.
     */
    private String taxType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_transfer);
        bind();
        // No done override is given here, so completion is whatever BookingForm does by default.
        form = new BookingForm(this, mAatName, mAatPhone);
        mTxtTitle.setText(form.name);
        form.spacer(mAatbaView);
        mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The layout's third action button is hidden, leaving quick booking and full submission.
        mAbtbNewShowBtn3.setVisibility(View.GONE);
        form.market(aatbaIsschFalse, aatbaIsschTrue, aatbaShichanghuTopview, aatbaShichanghuLin);
        // load is called last, after the title, spacer, drawer and market rows are set up.
        form.load();
    }

    @OnClick(R.id.title_left)
    public void onViewClicked2() {
        finish();
    }

    @OnClick({R.id.aat_num, R.id.mhome_base_time, R.id.abtb_new_show_btn1, R.id.abtb_new_show_btn2})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.aat_num:
                form.pickPlate(mAatNum);
                break;
            case R.id.mhome_base_time:
                form.pickTime();
                break;
            case R.id.abtb_new_show_btn1:
                form.quick();
                break;
            case R.id.abtb_new_show_btn2:
                // checkPlate runs first, so plate errors are reported before the tax or price
                // checks.
                Map<String, String> map = form.checkPlate();
                if (map != null) {
                    String money = mAatMoney.getText().toString().trim();
                    // The tax type is checked before the price. With neither set, only the tax
                    // prompt appears.
                    if (taxType.length() == 0) {
                        map = form.fail("请选择缴税方式");
                    } else if (money.length() == 0) {
                        map = form.fail("请输入成交价格");
                    } else {
                        map.put("taxType", taxType);
                        // The price is sent for both tax types, unlike the transfer booking, which
                        // sends it only for "1".
                        map.put("usedCarPrices", money);
                    }
                }
                // checkMarket and submit also receive form.fail's result when a check fails, so
                // both must handle it.
                form.submit(form.checkMarket(map, aatbaShichanghuText));
                break;
        }
    }

    @OnClick(R.id.aat_taxpayment)
    public void onViewClicked() {
        // The callback only records the picked id ("1" for 代缴税, "2" for 自行缴税). The label shown
        // comes from pick.
        form.pick(mAatTaxpayment, 0, id -> taxType = id, "代缴税", "1", "自行缴税", "2");
    }

    @OnClick({R.id.mhome_base_address, R.id.mhome_base_address_img})
    public void onViewClicked(View view) {
        form.pickAddress();
    }

    @OnClick({R.id.business_r_bt1, R.id.business_r_bt2})
    public void onViewClicked3(View view) {
        // Both drawer buttons just close the drawer, which is locked closed anyway.
        mBusinessDl.closeDrawer(mMainNav);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code goes to the form, since this screen starts no activity of its own.
        form.onResult(requestCode, resultCode, data);
    }
}
