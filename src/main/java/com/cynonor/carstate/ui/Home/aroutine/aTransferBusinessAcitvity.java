/*
 * Builds the transfer booking on top of BookingForm, which owns the name and phone fields, the
 * plate, time, address and market pickers, and the final request. Extra checks add taxType,
 * usedCarPrices and power to the map from checkPlate before it passes through checkMarket and
 * submit. When the order is created, done reads the new service Id and starts
 * SignacontractActivity with it and the vehicle fields. The result of request 102 then closes this
 * screen, whatever its result code.
 */
package com.cynonor.carstate.ui.Home.aroutine;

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
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.ui.Home.BookingForm;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * 过户业务 (catalogue key 1): the form of bTransferBusinessActivity with the plate choice
 * (choicePlateType), tax payment (taxType; 代缴 asks for the deal price, usedCarPrices), displacement
 * (power), market household and the driving-licence block. After Service/Create the owner signs the
 * contract (SignacontractActivity, request 102); this screen ends when that returns.
 */
public class aTransferBusinessAcitvity extends BaseActivity {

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
    @BindView(R.id.aatba_name1)
    ClearEditText mAatbaName1;
    @BindView(R.id.aatba_phone2)
    ClearEditText mAatbaPhone2;
    @BindView(R.id.aatba_pai3)
    ClearEditText mAatbaPai3;
    @BindView(R.id.aatba_money4)
    ClearEditText mAatbaMoney4;
    @BindView(R.id.aatba_state5)
    ClearEditText mAatbaState5;
    @BindView(R.id.aatba_type6)
    ClearEditText mAatbaType6;
    @BindView(R.id.mhome_base_time)
    ClearEditText mAatbaTime7;
    @BindView(R.id.mhome_base_address)
    ClearEditText mAatbaAddress8;
    @BindView(R.id.mhome_base_address_img)
    ImageView mAatbaAddressImg;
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
    @BindView(R.id.aatba_jiaosui_topview)
    View aatbaJiaosuiTopview;
    @BindView(R.id.aatba_jiaosui_lin)
    LinearLayout aatbaJiaosuiLin;
    @BindView(R.id.acc_jieche)
    ClearEditText accJieche;
    @BindView(R.id.acc_edit)
    EditText accEdit;
    @BindView(R.id.aatba_isShichanghu_lin)
    LinearLayout aatbaIsShichanghuLin;
    @BindView(R.id.aatba_isShichanghu_topview)
    View aatbaIsShichanghuTopview;
    @BindView(R.id.aatba_issch_false)
    ImageView aatbaIsschFalse;
    @BindView(R.id.aatba_issch_true)
    ImageView aatbaIsschTrue;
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
    @BindView(R.id.jiaoshui_view)
    View mJiaoshuiView;

    /**
     * Created in onCreate after bind, because it is handed the bound name and phone fields.
     */
    private BookingForm form;
    /**
     * Empty until the tax picker sets "1" (paid through the shop) or "2" (paid by the owner).
     * Submission is refused while it is empty.
     */
    private String taxType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_transfer_business);
        bind();
        form = new BookingForm(this, mAatbaName1, mAatbaPhone2) {
            @Override
            protected void done(DataBase r) {
                show("提交成功");
                setResult(RESULT_OK);
                String sid = "" + r.getData();
                // The service Id is read from the response's JSON data. If parsing fails, sid
                // keeps the raw data text and is still passed on.
                try {
                    sid = new JsonParser().parse(sid).getAsJsonObject().get("Id").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The extras use the names SignacontractActivity reads: sid and phone go into the
                // visa request, and the rest prefill its vehicle fields.
                startActivityForResult(new Intent(aTransferBusinessAcitvity.this, SignacontractActivity.class)
                        .putExtra("sid", sid)
                        .putExtra("phone", mAatbaPhone2.getText().toString().trim())
                        .putExtra("owner", mAsCarName1.getText().toString().trim())
                        .putExtra("plate", mAsCarNum2.getText().toString().trim())
                        .putExtra("model", mAsCarType3.getText().toString().trim())
                        .putExtra("kind", mAsCarType4.getText().toString().trim())
                        .putExtra("date", mAsCarDate5.getText().toString().trim())
                        .putExtra("vin", mAsCarCode6.getText().toString().trim()), 102);
            }
        };
        mTxtTitle.setText(form.name);
        form.spacer(mAatbaView);
        // The drawer can't be swiped open. Its buttons only close it.
        mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The deal-price rows start hidden until 代缴税 ("1") is picked.
        tax(false);
        // BookingForm gets the two market-household radio images and the name row to toggle.
        // checkMarket later reads aatbaShichanghuText.
        form.market(aatbaIsschFalse, aatbaIsschTrue, aatbaShichanghuTopview, aatbaShichanghuLin);
        form.load();
    }

    /** The deal-price rows show when the tax is paid through the shop. */
    private void tax(boolean show) {
        int v = show ? View.VISIBLE : View.GONE;
        aatbaJiaosuiTopview.setVisibility(v);
        aatbaJiaosuiLin.setVisibility(v);
        mJiaoshuiView.setVisibility(v);
    }

    @OnClick(R.id.title_left)
    public void onViewClicked2() {
        finish();
    }

    @OnClick(R.id.aatba_pai3)
    public void onViewClicked() {
        form.pickPlate(mAatbaPai3);
    }

    @OnClick(R.id.aatba_state5)
    public void onViewClicked3() {
        // pick takes label and id pairs. For example, choosing 代缴税 gives id "1", which stores
        // taxType "1" and shows the price rows, while 自行缴税 gives "2" and hides them.
        form.pick(mAatbaState5, 0, id -> {
            taxType = id;
            tax("1".equals(id));
        }, "代缴税", "1", "自行缴税", "2");
    }

    @OnClick({R.id.mhome_base_address, R.id.mhome_base_address_img})
    public void onViewClicked4() {
        form.pickAddress();
    }

    @OnClick(R.id.aatba_type6)
    public void onViewClicked5() {
        // No callback is given, so no id is kept here. The submit step reads power from this
        // field's text.
        form.pick(mAatbaType6, 0, null, "1.0L及以下", "1", "1.0-1.6L", "2", "1.6-2.0L", "3", "2.0-2.5L", "4",
                "2.5-3.0L", "5", "3.0-4.0L", "6", "4.0L以上", "7");
    }

    @OnClick(R.id.mhome_base_time)
    public void onViewClicked6() {
        form.pickTime();
    }

    @OnClick({R.id.abtb_new_show_btn1, R.id.abtb_new_show_btn2})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.abtb_new_show_btn1) {
            // The first button takes the quick path in BookingForm and skips this screen's extra
            // checks.
            form.quick();
            return;
        }
        // The checks run in order, and each failure replaces map with form.fail's result. For
        // example, with taxType "2" and an empty price, the check moves on to power, because the
        // price is only required for "1".
        Map<String, String> map = form.checkPlate();
        if (map != null) {
            String money = mAatbaMoney4.getText().toString().trim();
            String power = mAatbaType6.getText().toString().trim();
            if (taxType.length() == 0) {
                map = form.fail("请选择缴税方式");
            } else if ("1".equals(taxType) && money.length() == 0) {
                map = form.fail("请输入成交价格");
            } else if (power.length() == 0) {
                map = form.fail("请选择排量");
            } else {
                map.put("taxType", taxType);
                // A self-paid tax sends an empty usedCarPrices even if a price was typed.
                map.put("usedCarPrices", "1".equals(taxType) ? money : "");
                map.put("power", power);
            }
        }
        // checkMarket and submit always run, including on form.fail's result, so both must accept
        // a failed check.
        form.submit(form.checkMarket(map, aatbaShichanghuText));
    }

    @OnClick({R.id.business_r_bt1, R.id.business_r_bt2})
    public void onViewClicked2(View view) {
        // Both drawer buttons just close the locked drawer.
        mBusinessDl.closeDrawer(mMainNav);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the contract screen started from done. Every other request code belongs to
        // BookingForm's pickers.
        if (requestCode == 102) {
            finish();
        } else {
            form.onResult(requestCode, resultCode, data);
        }
    }
}
