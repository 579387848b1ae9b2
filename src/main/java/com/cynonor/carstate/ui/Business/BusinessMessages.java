/*
 * Shows the details of one order. onCreate binds the views, reads the "id" extra and, when it is
 * non-empty, calls getData, which posts that id with MyHttpUtils.doPostToken. getData parses the
 * response data with Gson into a BusinessMesBean, stores it in mMessagesBean and copies its values
 * into the bound TextViews. The same bean feeds the share button made by showRightImgBtn and the
 * employee phone click. That click asks for confirmation in a ShowOk dialog, then goes through
 * GetQx, which checks the CALL_PHONE permission before CallPhone places the call.
 */
package com.cynonor.carstate.ui.Business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.Showshare;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BusinessMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.wxapi.OpenWx;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单详情
 */
public class BusinessMessages extends BaseActivity {
    /**
     * Assigned only in onSuccess, so it stays null until the first successful response; the phone
     * click listener checks for that.
     */
    BusinessMesBean mMessagesBean;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.abm_name)
    TextView mAbmName;
    @BindView(R.id.abm_phone)
    TextView mAbmPhone;
    @BindView(R.id.abm_carnum)
    TextView mAbmCarnum;
    @BindView(R.id.abm_pinpai)
    TextView mAbmPinpai;
    @BindView(R.id.abm_gonlv)
    TextView mAbmGonlv;
    @BindView(R.id.abm_money)
    TextView mAbmMoney;
    @BindView(R.id.abm_type)
    TextView mAbmType;
    @BindView(R.id.abm_time)
    TextView mAbmTime;
    @BindView(R.id.abm_address)
    TextView mAbmAddress;
    @BindView(R.id.abm_type2_money1)
    TextView mAbmType2Money1;
    @BindView(R.id.abm_type2_money2)
    TextView mAbmType2Money2;
    @BindView(R.id.abm_type2_money3)
    TextView mAbmType2Money3;
    @BindView(R.id.abm_type2_money4)
    TextView mAbmType2Money4;
    @BindView(R.id.abm_type2_money5)
    TextView mAbmType2Money5;
    @BindView(R.id.abm_type2_money6)
    TextView mAbmType2Money6;
    @BindView(R.id.abm_type2_money7)
    TextView mAbmType2Money7;
    @BindView(R.id.abm_syr)
    TextView mAbmSyr;
    @BindView(R.id.abm_yw_phone)
    TextView mAbmYwPhone;
    @BindView(R.id.abm_yw_name)
    TextView mAbmYwName;
    @BindView(R.id.abm_isShic)
    TextView mAbmIsShic;
    @BindView(R.id.abm_isShic_mes)
    TextView mAbmIsShicMes;
    @BindView(R.id.abm_mess)
    TextView mAbmMess;
    @BindView(R.id.abm_car_name)
    TextView mAbmCarName;
    @BindView(R.id.abm_car_phone)
    TextView mAbmCarPhone;
    @BindView(R.id.abm_car_new)
    TextView mAbmCarNew;
    @BindView(R.id.abm_type2_paizheng)
    TextView mAbmType2Paizheng;
    @BindView(R.id.abm_car_new_lin)
    LinearLayout mabm_car_new_lin;
    /**
     * Declared as a plain View rather than a TextView; it is hidden together with mabm_car_new_lin
     * when the order has no new license.
     */
    @BindView(R.id.abm_car_new_view)
    View mabm_car_new_view;


    Bundle bun;
    /**
     * Defaults to empty, so a missing extras bundle or a missing "id" key leaves it empty and no
     * request is sent.
     */
    String user_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_business_messages);
        setLeftListener();
        setTitleName("订单详情");
        // The binding looks views up in the window's decor view, so it has to run after the layout
        // has been set on the line above.
        ButterKnife.bind(this);

        bun = getIntent().getExtras();
        if (bun != null) {
            user_id = bun.getString("id", "");
        }

        // An empty id means there is nothing to load, and every view keeps its layout default.
        if (!"".equals(user_id)) {

            getData(user_id);
        }

        // Registered before any data arrives, so a tap can come while mMessagesBean is still null;
        // the guard below ignores such taps.
        mAbmYwPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the order details may not be loaded yet
                if (mMessagesBean != null && !"".equals(mMessagesBean.getEmployeePhone())) {
                    ShowOk.getInstance()
                            .setActivity(BusinessMessages.this)
                            .setMessages(mMessagesBean.getEmployeePhone())
                            .setButton1Text("返回")
                            .setButton2Text("拨打")
                            .setOnClick(new ShowOk.addClickEvents() {
                                @Override
                                public void onClickDetermine() {
                                    // Confirming goes through the permission check rather than
                                    // calling directly, because ACTION_CALL needs CALL_PHONE.
                                    GetQx(mMessagesBean.getEmployeePhone());
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Called from onSuccess after each successful load; it sets the share icon and a listener that
     * captures this bean. Choice 0 in the share dialog calls setType(1) and choice 1 calls
     * setType(0). Both pass the same URL, title, content and icon, and the URL and icon go through
     * MyUrl.getHttpUrl first. Any other choice does nothing.
     */
    private void showRightImgBtn(final BusinessMesBean.ShareContentBean bean) {
        setRightIcon(R.drawable.icon_share);
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Showshare.getInstance().setActivity(BusinessMessages.this).setOnClick(new Showshare.addClickEvents() {
                    @Override
                    public void onTyoe(int type) {
                        if (type == 0) {
                            OpenWx mOpen = new OpenWx(BusinessMessages.this);
                            // When regToWx returns false, nothing is opened and nothing is shown
                            // to the user.
                            if (mOpen.regToWx()) {
                                mOpen.setType(1);
                                mOpen.openWxHtml(BusinessMessages.this
                                        , MyUrl.getHttpUrl(bean.getUrl())
                                        , bean.getTitle()
                                        , bean.getContent()
                                        , MyUrl.getHttpUrl(bean.getIcon()));
                            }
                        } else if (type == 1) {
                            OpenWx mOpen = new OpenWx(BusinessMessages.this);
                            if (mOpen.regToWx()) {
                                mOpen.setType(0);
                                mOpen.openWxHtml(BusinessMessages.this
                                        , MyUrl.getHttpUrl(bean.getUrl())
                                        , bean.getTitle()
                                        , bean.getContent()
                                        , MyUrl.getHttpUrl(bean.getIcon()));
                            }
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * With CALL_PHONE already granted, it calls at once. Otherwise, if the platform says a
     * rationale should be shown, it shows a toast and opens this app's system settings page. If
     * not, it requests the permission with request code 12. In both of those cases this method
     * places no call itself.
     */
    private void GetQx(final String phone) {
        if (ContextCompat.checkSelfPermission(BusinessMessages.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


            if (ActivityCompat.
                    shouldShowRequestPermissionRationale(BusinessMessages.this
                            , Manifest.permission.CALL_PHONE)) {
                Toast.makeText(BusinessMessages.this, "请授权电话权限！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } else {
                ActivityCompat.requestPermissions(BusinessMessages.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        12);
            }
        } else {
            CallPhone(phone);
        }
    }

    /**
     * ACTION_CALL dials immediately instead of opening the dialer, so it depends on the permission
     * that GetQx checked.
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
     * 获取订单详情
     *
     * @param id
     */
    private void getData(String id) {
        // The request body carries the single "id" field taken from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        MyHttpUtils.doPostToken("https://api.orders.example/Service/Get", map, new DataBack(BusinessMessages.this) {
            @Override
            public void onSuccess(DataBase response) {
                Gson gson = new GsonBuilder()
                        .serializeNulls()
                        .create();
                // The empty-string prefix turns whatever getData returns into its string form,
                // which Gson then parses as the bean's JSON.
                mMessagesBean = gson.fromJson("" + response.getData()
                        , BusinessMesBean.class);

                // The share button is set up before any field is filled, so it needs only the
                // share content and not the model.
                showRightImgBtn(mMessagesBean.getShareContent());

                // Amounts get a yuan sign prefix. Money5 is shown as a negative deduction, and
                // Money6 shows the discount as a percentage, e.g. a discount of 95 becomes "95%".
                mAbmType2Money1.setText("￥" + mMessagesBean.getModel().getPricesTotal());
                mAbmType2Money2.setText("￥" + mMessagesBean.getModel().getTolltoll());
                mAbmType2Money3.setText("￥" + mMessagesBean.getModel().getTaxation());
                mAbmType2Money4.setText("￥" + mMessagesBean.getModel().getExtraCosts());
                mAbmType2Paizheng.setText("￥" + mMessagesBean.getModel().getCardFee());
                mAbmType2Money5.setText("-￥" + mMessagesBean.getModel().getBalanceDeduction());
                mAbmType2Money6.setText(mMessagesBean.getModel().getDiscount() + "%");


                //车主信息
                mAbmCarName.setText(mMessagesBean.getModel().getCarOwnerName());
                mAbmCarPhone.setText(mMessagesBean.getModel().getNewMobilePhone());
                mAbmCarNew.setText(mMessagesBean.getModel().getNewLicense());
                // An empty new license hides both its row and the divider view below it.
                if (mMessagesBean.getModel().getNewLicense().length() == 0) {
                    mabm_car_new_lin.setVisibility(View.GONE);
                    mabm_car_new_view.setVisibility(View.GONE);
                }
                mAbmIsShic.setText(mMessagesBean.getModel().getIsMarket());
                mAbmIsShicMes.setText(mMessagesBean.getModel().getMarket().getName());
                // The remind text is shown only when it is non-empty; VISIBLE is set explicitly
                // instead of relying on the layout default.
                if (mMessagesBean.getModel().getRemind().length() == 0) {
                    mAbmMess.setVisibility(View.GONE);
                } else {
                    mAbmMess.setVisibility(View.VISIBLE);
                    mAbmMess.setText(mMessagesBean.getModel().getRemind());
                }

                // The total arrives as a string, is parsed to a double and is formatted to two
                // decimals, e.g. "1234.5" becomes "￥1234.50".
                mAbmType2Money7.setText("￥" + formatDouble3(Double.parseDouble(mMessagesBean.getModel().getTotalAmount())));


                //客户信息
                mAbmName.setText(mMessagesBean.getModel().getName());
                // The customer and employee phones go through User.mPhone before display, while
                // the owner phone above is shown as received.
                mAbmPhone.setText(User.mPhone(mMessagesBean.getModel().getMobilePhone()));
                mAbmCarnum.setText(mMessagesBean.getModel().getOldLicense());
                mAbmPinpai.setText(mMessagesBean.getModel().getCarModel());
                mAbmAddress.setText(mMessagesBean.getModel().getReceivePlace());
                mAbmTime.setText(mMessagesBean.getModel().getReceiveTime());

                mAbmGonlv.setText(mMessagesBean.getModel().getPower());
                // The empty-string prefix makes setText receive a CharSequence whatever type the
                // getter returns.
                mAbmMoney.setText("" + mMessagesBean.getModel().getUsedCarPrices());
                mAbmType.setText("" + mMessagesBean.getModel().getChoicePlateTypeText());
                mAbmSyr.setText(mMessagesBean.getModel().getDriveName());
                mAbmYwName.setText(mMessagesBean.getEmployeeName());
                mAbmYwPhone.setText(User.mPhone(mMessagesBean.getEmployeePhone()));

            }

            @Override
            public void onFile(DataBase response) {
                // A response that the service marks as failed shows its error message; any
                // transport exception in onErrors shows the same timeout text.
                show("" + response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }

    /**
     * The pattern "###0.00" always gives two fraction digits, at least one integer digit and no
     * grouping, e.g. 0.5 gives "0.50" and 12.345678 gives "12.35". DecimalFormat rounds HALF_EVEN
     * by default and uses the default locale's decimal separator.
     */
    public static String formatDouble3(double d) {
        DecimalFormat df = new DecimalFormat("###0.00");
        return df.format(d);
    }
}
