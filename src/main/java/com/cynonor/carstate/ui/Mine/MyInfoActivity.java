/*
 * Shows the signed-in user's profile, lets each field be edited, and offers app-version, privacy,
 * account-cancel and logout actions. onCreate parses the profile JSON passed in the "data" extra
 * into mBean and fills the views. Each edit goes to setData. For the name, signature and real-name
 * rows the edit first comes back through onActivityResult, and a new avatar first goes through
 * upimg. setData posts one changed field, stores the returned token and calls getData. getData
 * re-reads the profile and repaints every view. mBean, old_sex and year/month/day are shared
 * across these callbacks, so the pickers reopen on the last known values.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.UpdateApp;
import com.cynonor.carstate.Dialog.ShowGetImages;
import com.cynonor.carstate.Dialog.ShowOk;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.Dialog.ShowSingleOne;
import com.cynonor.carstate.Dialog.ShowTime;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UPdataBean;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.PhoneUtiltool;
import com.cynonor.carstate.other.SP;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.other.addpicture.ImageItem;
import com.cynonor.carstate.ui.Login.BindingPhoneTwoActivity;
import com.cynonor.carstate.ui.Login.LoginActivity;
import com.cynonor.carstate.ui.Other.YonhuXieyiActivity;
import com.cynonor.carstate.widget.CircleImageView;
import com.cynonor.carstate.widget.Pickers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity {
     Bundle extrasBundle;
    UserMesBean mBean;
    Uri imguri;
    @BindView(R.id.info_img)
    CircleImageView mInfoImg;
    @BindView(R.id.info_name)
    TextView mInfoName;
    @BindView(R.id.info_sex)
    TextView mInfoSex;
    @BindView(R.id.info_date)
    TextView mInfoDate;
    @BindView(R.id.info_singature)
    TextView mInfoSingature;
    @BindView(R.id.info_phone)
    TextView mInfoPhone;
    @BindView(R.id.info_paypwd)
    TextView mInfoPaypwd;
    @BindView(R.id.info_get_name)
    TextView mInfoGetName;
    @BindView(R.id.info_updataapp)
    TextView mInfoUpdataapp;
    @BindView(R.id.info_yonhuyinshi)
    TextView mInfoYonhuyinshi;
    @BindView(R.id.info_zhuxiao)
    TextView mInfoZhuxiao;
    @BindView(R.id.info_btn_return)
    TextView mInfoBtnReturn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Gates the avatar, name, sex, date and signature rows; it starts true and no shown code
     * changes it.
     */
    private boolean isOnClick = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_my_info);
        ButterKnife.bind(this);
        setLeftListener();
        setTitleName("资料修改");
        // Reset to the first picker entry before the profile is read, so a profile whose sex
        // matches neither fixed label opens the picker on index 0.
        old_sex = 0;
        getLaJisize();
        extrasBundle = getIntent().getExtras();
        // Gson returns null for an empty string, so a missing "data" extra leaves mBean null, and
        // every later use of mBean is guarded by a null check.
        mBean = new Gson().fromJson(extrasBundle.getString("data", ""), UserMesBean.class);

        try {
            mInfoUpdataapp.setText("V"+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fire-and-forget version query; its only effect is rewriting the version label when the
        // server reports a newer build.
        updataAPP();
        // Acts as a re-entry latch: a tap starts a server version check only while it is false,
        // and the UpdateApp ok() callback clears it again, so repeated taps cannot stack several
        // update checks or dialogs.
        updataShowOK = false;
        mInfoUpdataapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!updataShowOK) {
                    updataShowOK = true;
                    new UpdateApp().getServiceVersion(MyInfoActivity.this, 0, "carstate", true, new UpdateApp.isShowOK() {
                        @Override
                        public void ok() {
                            updataShowOK = false;
                        }
                    });
                }
            }
        });
        // Same fill logic as getData's success branch; keep the two in step when a field is added
        // to the screen.
        if (mBean != null) {
            ShowImageUtils.showImageView(this, R.drawable.img_default_head_image_one, MyUrl.getHttpUrl(mBean.getModel().getHeadImage()), mInfoImg);
            mInfoName.setText(mBean.getModel().getNickName());
            mInfoSex.setText(mBean.getModel().getSex());
            mInfoDate.setText(mBean.getModel().getBirthday());
            mInfoSingature.setText(mBean.getModel().getSignature());
            mInfoPhone.setText(User.mPhone(mBean.getModel().getMobilePhone()));
            // Maps the displayed sex label to the picker index: the first label gives 0 and the
            // second gives 1, and any other text leaves old_sex unchanged.
            if (mBean.getModel().getSex().equals("男")) {
                old_sex = 0;
            } else if (mBean.getModel().getSex().equals("女")) {
                old_sex = 1;
            }
        }

        // Real-name row: an already-authenticated user only gets a message, otherwise the binding
        // screen is started with request code 123, whose result reloads the profile.
        mInfoGetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    if (mBean.getModel().isAuthenticat()) {
                        show("您已实名认证过了");
                    } else {
                        startActivityForResult(new Intent(MyInfoActivity.this, BindingPhoneTwoActivity.class), 123);
                    }
                }
            }
        });
    }

    private boolean updataShowOK = false;

    /**
     * Sends an empty parameter map; the response data is treated as a version record only when it
     * is non-null and is not the text "null", "{}" or an empty string.
     */
    private void updataAPP() {
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPost("https://api.autoinfo.example/AppVersionInfo/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                if (response.getData() != null && !"null".equals(response.getData()) && !"{}".equals(response.getData()) && !"".equals(response.getData())) {
                    L.e("升级软件：", "" + response.getData());
                    if (!"{}".equals(response.getData())) {
                        try {
                            final UPdataBean bean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UPdataBean.class);
                            // The local versionCode is compared with the server's VersionCode
                            // field, read as a string and parsed, so a server value "12" against
                            // an installed build 11 rewrites the label to the new-version text
                            // plus bean's versionName.
                            int localcode = MyInfoActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

                            JsonObject object = new JsonParser().parse(response.getData().toString()).getAsJsonObject();

                            // A missing or non-numeric VersionCode throws here, and the catch
                            // below swallows it, leaving the label at the installed version.
                            int servicecode = Integer.parseInt(object.get("VersionCode").getAsString());
                            object.get("FileUrl").getAsString();

                            if (servicecode > localcode) {
                                L.e("版本不是最新版本，显示更新弹窗");
                                mInfoUpdataapp.setText("有新版本 V"+bean.getVersionName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    L.e("返回空");
                }
            }

            @Override
            public void onFile(DataBase response) {

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Logs the size of the "myimage" folder under external storage, formatted to two decimals in
     * MB, then passes that same folder to PhoneUtiltool.deleteDir; the overridden ButtonOnClick
     * only writes a log line.
     */
    private void getLaJisize() {
        double size = PhoneUtiltool.getSize(new File(Environment.getExternalStorageDirectory() + "/myimage"));
        L.e("缓存Size:" + String.format("%.2f", size) + " MB");
        new PhoneUtiltool(this) {
            @Override
            public void ButtonOnClick() {
                L.e("清理成功");
            }
        }.deleteDir(MyInfoActivity.this, new File(Environment.getExternalStorageDirectory() + "/myimage"));
    }

    /**
     * Handles the editable rows; name, signature and pay-password open other screens for a result,
     * while sex and date are chosen in dialogs and posted straight to setData.
     */
    @OnClick({R.id.info_img, R.id.info_name, R.id.info_sex, R.id.info_date, R.id.info_singature, R.id.info_phone, R.id.info_paypwd, R.id.info_btn_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_img:
                if (isOnClick) {
                    // The dialog is given the avatar view and a mode of 1; its result comes back
                    // through onActivityResult as request code 0 (camera file) or 1 (picked image
                    // list).
                    ShowGetImages showGetImages = new ShowGetImages(MyInfoActivity.this, mInfoImg, 1);
                    showGetImages.setClippingEnabled(false);
                }
                break;
            case R.id.info_name:
                if (isOnClick && mBean != null) {
                    Intent ir = new Intent(MyInfoActivity.this, ModifyNameActivity.class);
                    ir.putExtra("name", mBean.getModel().getNickName());
                    startActivityForResult(ir, 101);
                }
                break;
            case R.id.info_sex:
                if (isOnClick) {
                    // Picker entries carry their index as the ID string, and old_sex preselects
                    // the current one.
                    List<Pickers> list = new ArrayList<>();
                    list.add(new Pickers("男", "0"));
                    list.add(new Pickers("女", "1"));
                    new ShowSingleOne(MyInfoActivity.this, list, old_sex) {
                        @Override
                        public void ButtonnOk(String Conetnt, String ID) {
                            mInfoSex.setText(Conetnt);
                            // The picker ID is turned into a server code by adding one: choosing
                            // the second entry gives ID "1", old_sex 1, and setData(2, "2").
                            old_sex = Integer.parseInt(ID);
                            if (old_sex == 0) {
                                setData(2,"1");
                            } else if (old_sex == 1) {
                                setData(2,"2");
                            }
                        }
                    }.show();
                }
                break;
            case R.id.info_date:
                if (isOnClick) {
                    // year, month and day start at -1, meaning "not chosen yet"; the first open
                    // seeds any unset part with today's date, and later opens reuse the last pick.
                    long sysTime = System.currentTimeMillis();
                    CharSequence sysTimeStr = DateFormat.format("yyyy", sysTime);
                    int year_old = Integer.parseInt(sysTimeStr.toString());
                    if (year == -1) {
                        year = year_old;
                    }
                    CharSequence s = DateFormat.format("MM", sysTime);
                    CharSequence s2 = DateFormat.format("dd", sysTime);
                    if (month == -1) {
                        month = Integer.parseInt(s.toString());
                    }
                    if (day == -1) {
                        day = Integer.parseInt(s2.toString());
                    }
                    // year_old, the current year, is passed separately from the selected year, so
                    // the dialog can bound its year range by today.
                    new ShowTime(MyInfoActivity.this, year_old, year, month, day) {
                        @Override
                        public void ButtonOkOnClick(int year_show, int month_show, int day_show) {
                            year = year_show;
                            month = month_show;
                            day = day_show;
                            // Parts are joined without zero padding, so 1990, 3, 7 is posted to
                            // the server as "1990-3-7".
                            mInfoDate.setText(year + "-" + month + "-" + day);
                            //保存数据
                            setData(3,mInfoDate.getText().toString().trim());
                        }
                    }.show();
                }
                break;
            case R.id.info_singature:
                if (isOnClick && mBean != null) {
                    Intent signatureIntent = new Intent(MyInfoActivity.this, PersonalitySignatureActivity.class);
                    signatureIntent.putExtra("str", mBean.getModel().getSignature());
                    startActivityForResult(signatureIntent, 104);
                }

                break;
            case R.id.info_phone:
                // The phone row only opens an information dialog; nothing is sent to the server.
                ShowOne.getInstance().setActivity(MyInfoActivity.this)
                        .setMessages("提示", "用户绑定手机号码不能修改")
                        .isCloseok()
                        .setOnClick(new ShowOne.addClickEvents() {
                            @Override
                            public void onClickDetermine() {
                            }
                        })
                        .show();
                break;
            case R.id.info_paypwd:
                // The pay-password screen needs the bound phone number, so nothing starts without
                // a parsed profile.
                if (mBean == null)
                    break;
                Intent it = new Intent(MyInfoActivity.this, ModifyPayPwdActivity.class);
                it.putExtra("type", 0);
                it.putExtra("phone", mBean.getModel().getMobilePhone());
                startActivityForResult(it, 102);
                break;
            case R.id.info_btn_return:
                // Logout asks for confirmation first; the cancel handler does nothing.
                ShowOk.getInstance().setActivity(MyInfoActivity.this)
                        .setMessages("您是否需要退出登录？")
                        .setButton1Text("取消")
                        .setButton2Text("确定")
                        .setOnClick(new ShowOk.addClickEvents() {
                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickDetermine() {
                                // Local preferences and the stored user data are cleared, and
                                // every activity tracked by AppManager is finished before the
                                // login screen starts, so back navigation cannot return to a
                                // signed-in screen.
                                SP.clear(MyInfoActivity.this);
                                User.deldteData(MyInfoActivity.this);
                                AppManager.getAppManager().finishAllActivity();
                                Intent it = new Intent(MyInfoActivity.this, LoginActivity.class);
                                startActivity(it);
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Dispatches on request code only. Cases 101–104 read an "isOk" flag from the result extras,
     * and the catches absorb a null Intent when the child screen closes without a result. Case 123
     * reloads the profile whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                // Uploads the file held in ShowGetImages.vFile, the file object that dialog
                // exposes, once the camera has written it.
                if (resultCode == RESULT_OK && ShowGetImages.vFile != null && ShowGetImages.vFile.exists()) {
                    upimg(ShowGetImages.vFile);
                }
                break;
            case 1:
                // Gallery result: the Intent's "image_list" extra holds the selected ImageItem
                // list, and any failure while reading it is silently ignored.
                if (data != null) {
                    try {
                        List<ImageItem> incomingDataList = (List<ImageItem>) data.getSerializableExtra("image_list");
                        L.d("incomingDataList数组：" + incomingDataList.size());
                        if (incomingDataList != null) {
                            // only the first selected image is uploaded
                            if (incomingDataList.size() > 0) {
                                Log.e("图片地址：", incomingDataList.get(0).sourcePath);
                                upimg(new File(incomingDataList.get(0).sourcePath));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 101:
                // The new name is posted first and then shown at once; getData later repaints it
                // with the server's value.
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle.getBoolean("isOk", false)) {
                        String new_name = bundle.getString("name", "");
                        setData(1, new_name);
                        mInfoName.setText(new_name);
                    }
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
                break;
            case 102:
                try {
                    if (data.getExtras().getBoolean("isOk", false)) {
                        ShowOne.getInstance().setActivity(MyInfoActivity.this)
                                .setMessages("修改支付密码", "修改成功，请牢记您的支付密码。")
                                .show();
                    }
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
                break;
            case 103:
                try {
                    if (data.getExtras().getBoolean("isOk", false)) {
                        ShowOne.getInstance().setActivity(MyInfoActivity.this)
                                .setMessages("修改手机号", "修改成功，请牢记您的新手机号码。")
                                .show();
                    }
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
                break;
            case 104:
                // On success the signature dialog is shown, then the text is posted and displayed,
                // in the same order as the name case.
                try {
                    Bundle signatureBundle = data.getExtras();
                    if (signatureBundle.getBoolean("isOk", false)) {
                        ShowOne.getInstance().setActivity(MyInfoActivity.this)
                                .setMessages("个性签名", "您的个性签名编辑成功。")
                                .show();
                        String str = signatureBundle.getString("str", "");
                        setData(4, str);
                        mInfoSingature.setText(str);
                    }
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
                break;
            case 123:
                getData();
                break;
        }
    }

    /**
     * The privacy row opens the policy page with mode 1 and a title. The cancel row passes the
     * bound phone to ZhuXiaoActivity and needs a parsed profile.
     */
    @OnClick({R.id.info_yonhuyinshi, R.id.info_zhuxiao})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.info_yonhuyinshi:
                YonhuXieyiActivity.state(MyInfoActivity.this, 1, "用户隐私政策保护", "");
                break;
            case R.id.info_zhuxiao:
                if (mBean == null)
                    break;
                Intent it = new Intent(MyInfoActivity.this, ZhuXiaoActivity.class);
                it.putExtra("phone", mBean.getModel().getMobilePhone());
                startActivity(it);
                break;
        }
    }

    /**
     * Compresses the chosen image, uploads it, and on success saves the returned URL as the avatar
     * through setData(0, url).
     */
    private void upimg(File file) {
        List<File> list_filses = new ArrayList<>();
        try {
            // If compression throws, the list stays empty and the upload call below still runs
            // with no files.
            list_filses.add(new Compressor(MyInfoActivity.this).compressToFile(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The leading 6 is an argument of MyHttpUtils.postFiles. Failure responses show the server
        // error message, and transport errors show a timeout toast.
        MyHttpUtils.postFiles(6, list_filses, "https://api.autoinfo.example/File/Upload", new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // The upload response data must be a JSON array; only element 0 is read, and an
                // empty array leaves the avatar unchanged.
                JsonArray js = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                if (js.size() >= 1) {
                    img i = new GsonBuilder().serializeNulls().create().fromJson(js.get(0), img.class);
                    if (i != null) {
                        // getUrl turns a null Url into "", so this length check also skips the
                        // avatar update when the server sent no URL.
                        if (i.getUrl().length() > 0) {
                            setData(0, i.getUrl());
                        }
                    }
                }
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
     * Last date chosen in the picker, or -1 until the first pick.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    /**
     * Index of the current sex in the picker list, 0 or 1, refreshed from each parsed profile and
     * each pick.
     */
    private int old_sex = 0;
    private String path = "";

    /**
     * Gson target for one upload result; the field names are capitalized to match the response
     * keys.
     */
    private class img {
        private String Url;
        private String AttachmentKey;

        public String getUrl() {
            return Url == null ? "" : Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getAttachmentKey() {
            return AttachmentKey;
        }

        public void setAttachmentKey(String attachmentKey) {
            AttachmentKey = attachmentKey;
        }
    }

    /**
     * Type selects which single key is sent: 0 headImage, 1 nickName, 2 sex, 3 birthday, 4
     * signature. Any other type sends an empty map.
     */
    private void setData(int type, String mes) {
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 0:
                //头像
                map.put("headImage", mes);
                break;
            case 1:
                map.put("nickName", mes);
                //名字
                break;
            case 2:
                map.put("sex", mes);
                //性别
                break;
            case 3:
                map.put("birthday", mes);
                break;
            case 4:
                map.put("signature", mes);

                break;
        }

        // Each edit is posted on its own, so two quick edits produce two requests, each followed
        // by its own getData.
        MyHttpUtils.doPostToken("https://api.autoinfo.example/Account/Modify", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // The modify response data is stored as the new user token before anything else,
                // so the getData call below already uses it.
                User.setToken("" + response.getData());
                // Code 101 is broadcast on the EventBus after every successful edit, with no
                // payload.
                EventBus.getDefault().post(new Evenbus(101, null, null));
                getData();
            }

            // Server-side failures and transport errors are both ignored here, so a failed edit
            // leaves the optimistic text on screen until the next getData.
            @Override
            public void onFile(DataBase response) {

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    //获取数据
    private void getData() {
        // No parameters are sent; the account is chosen by the token added in doPostToken.
        Map<String, String> map = new HashMap<>();

        MyHttpUtils.doPostToken("https://api.autoinfo.example/Account/Get", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // mBean is replaced wholesale, so later clicks use the fresh profile, including
                // the real-name flag checked by the real-name row.
                mBean = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), UserMesBean.class);
                ShowImageUtils.showImageView(MyInfoActivity.this, R.drawable.img_default_head_image_one, MyUrl.getHttpUrl(mBean.getModel().getHeadImage()), mInfoImg);
                mInfoName.setText(mBean.getModel().getNickName());
                mInfoSex.setText(mBean.getModel().getSex());
                mInfoDate.setText(mBean.getModel().getBirthday());
                mInfoSingature.setText(mBean.getModel().getSignature());
                mInfoPhone.setText(User.mPhone(mBean.getModel().getMobilePhone()));
                // Keeps the picker preselection in line with the server value; the sex row shows
                // the server's text, not the code that setData sent.
                if (mBean.getModel().getSex().equals("男")) {
                    old_sex = 0;
                } else if (mBean.getModel().getSex().equals("女")) {
                    old_sex = 1;
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(MyInfoActivity.this, response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }
}
