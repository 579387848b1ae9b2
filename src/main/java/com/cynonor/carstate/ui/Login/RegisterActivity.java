/*
 * The user first requests an SMS code, which needs an 11-character phone and starts a 60-second
 * countdown once the server accepts the request. A tap on a photo slot stores the slot index in
 * slot and opens ShowGetImages, and onActivityResult passes the camera file or the first album
 * item to upload. upload compresses and posts the file, writes the returned URL into urls at the
 * captured index and shows the local image. check validates the fields in order, builds the params
 * and hands them to the overridable submit, while layout() and title() let subclasses swap the
 * screen.
 */
package com.cynonor.carstate.ui.Login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowGetImages;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UpImageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.addpicture.ImageItem;
import com.cynonor.carstate.ui.Other.YonhuXieyiActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;
import com.cynonor.carstate.widget.rImageView;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import id.zelory.compressor.Compressor;
import okhttp3.Call;

/**
 * Registration with real name: phone checked by SMS code, password, name, ID number, both sides of
 * the ID card and three face photos. Each photo is uploaded when it is picked; the form sends the
 * returned URLs. BindingPhoneActivity and BindingPhoneTwoActivity reuse this form; fields their
 * bindings do not assign stay null and are skipped.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These are assigned by bind() in onCreate. A subclass layout may leave some of them null, and
     * check and slots() test for that.
     */
    ClearEditText mArPhone1;
    ClearEditText mArCode2;
    CountDownTextView mArCdTextview2;
    ClearEditText mArPwd3;
    ClearEditText mArPwd4;
    ClearEditText mArName5;
    ClearEditText mArCard6;
    LinearLayout mArImgPositveLin7;
    rImageView mArImgPositveImg7;
    LinearLayout mArImgTheothersideLin8;
    rImageView mArImgTheothersideImg8;
    LinearLayout mArFaceLin1;
    rImageView mArFaceImg1;
    LinearLayout mArFaceLin2;
    rImageView mArFaceImg2;
    LinearLayout mArFaceLin3;
    rImageView mArFaceImg3;
    TextView mArBtnOk;
    View mArView;
    ImageView mArAgreementImg;
    TextView mArAgreementText;
    ScrollView mArSv;

    /**
     * PHOTOS and KEYS run parallel to slots() and urls, index 0 to 4. For example, index 2 is the
     * front-face image: its prompt is PHOTOS[2] and its param name is "frontFace".
     */
    private static final String[] PHOTOS = {"身份证正面照片", "身份证反面照片", "正脸照片", "左脸照片", "右脸照片"};
    private static final String[] KEYS = {"identityFront", "identityBehind", "frontFace", "leftFace", "rightFace"};
    /** Uploaded URL of each photo slot, in PHOTOS order; null until uploaded. */
    private final String[] urls = new String[5];
    /** The slot whose picker result is awaited. */
    private int slot = 0;
    /**
     * Toggled by the agreement checkbox. check refuses to submit while it is false.
     */
    private boolean isAgree = false;
    /**
     * Records the code button's width on its first click and sets it as the minimum width. Later
     * text of a different length then cannot make the button narrower.
     */
    private int minWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() and title() are virtual, so subclass overrides take effect here. setContent has
        // to precede bind.
        setContent(layout());
        setLeftListener();
        bind();
        setTitleName(title());
        // The checkbox starts unticked to match isAgree being false.
        mArAgreementImg.setImageResource(android.R.drawable.checkbox_off_background);
        // The countdown lasts 60,000 ms, which is 60 seconds.
        mArCdTextview2.setCountDownMillis(1000L * 60);
        mArCdTextview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minWidth <= 0) {
                    minWidth = mArCdTextview2.getWidth();
                    mArCdTextview2.setMinWidth(minWidth);
                }
                String phone = mArPhone1.getText().toString().trim();
                if (phone.length() != 11) {
                    need(mArPhone1, "请输入11位手机号码");
                    return;
                }
                sendCode(phone);
            }
        });
    }

    int layout() {
        return R.layout.activity_register;
    }

    String title() {
        return "注册";
    }

    /** Sends the checked form; the subclasses send it elsewhere. */
    void submit(Map<String, String> params) {
        // Registration posts without a token, unlike the two subclasses. On success the server's
        // message is shown and the screen closes.
        MyHttpUtils.doPost("https://api.service.example/Account/Register", params, new Back() {
            @Override
            public void onSuccess(DataBase response) {
                RegisterActivity.this.show(response.getErrormsg());
                finish();
            }
        });
    }

    private rImageView[] slots() {
        // Built fresh from the current fields on each call. A null entry marks a slot the layout
        // lacks, and the order matches PHOTOS, KEYS and urls.
        return new rImageView[]{mArImgPositveImg7, mArImgTheothersideImg8, mArFaceImg1, mArFaceImg2, mArFaceImg3};
    }

    /**
     * Maps each photo view to its slot index, 0 to 4, while the OK button runs check().
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ar_img_positve_img7:
                pick(0, view);
                break;
            case R.id.ar_img_theotherside_img8:
                pick(1, view);
                break;
            case R.id.ar_face_img1:
                pick(2, view);
                break;
            case R.id.ar_face_img2:
                pick(3, view);
                break;
            case R.id.ar_face_img3:
                pick(4, view);
                break;
            case R.id.ar_btn_ok:
                check();
                break;
        }
    }

    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.ar_agreement_img:
                // Each tap flips the flag and redraws the checkbox to match it.
                isAgree = !isAgree;
                mArAgreementImg.setImageResource(isAgree ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                break;
            case R.id.ar_agreement_text:
                YonhuXieyiActivity.state(this, 1, "用户隐私政策保护", "");
                break;
        }
    }

    private void pick(int i, View view) {
        // The picker result carries no slot, so the index is stored here before the picker opens.
        // onActivityResult reads it back later.
        slot = i;
        new ShowGetImages(this, view, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so an earlier upload for that slot is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 0 is the camera (file in ShowGetImages.vFile), 1 the album chooser.
        if (requestCode == 0 && ShowGetImages.vFile != null && ShowGetImages.vFile.exists()) {
            upload(slot, ShowGetImages.vFile);
        } else if (requestCode == 1 && data != null) {
            // Only the first chosen image is used, even if the list holds more than one.
            List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("image_list");
            if (list != null && list.size() > 0) {
                upload(slot, new File(list.get(0).sourcePath));
            }
        }
    }

    /**
     * The index and file are captured as finals, so a later change to slot cannot redirect this
     * upload's result.
     */
    private void upload(final int i, final File file) {
        List<File> files = new ArrayList<>();
        try {
            files.add(new Compressor(this).compressToFile(file));
        } catch (Exception e) {
            // If compression throws, the original file is uploaded instead.
            files.add(file);
        }
        MyHttpUtils.postFiles(6, files, "https://api.service.example/File/Upload", new Back() {
            @Override
            public void onSuccess(DataBase response) {
                // The reply is a JSON array; its first element carries the URL.
                JsonArray js = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                // An empty array leaves the URL null, so check will still ask for this photo. The
                // preview loads the local file, not the returned URL.
                if (js.size() > 0) {
                    urls[i] = new GsonBuilder().serializeNulls().create().fromJson(js.get(0), UpImageBean.class).getUrl();
                    Glide.with(RegisterActivity.this).load(file).into(slots()[i]);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure stops with a prompt. The order is phone,
     * code, both passwords (only when mArPwd3 is bound) and their match, name, ID number, every
     * bound photo, then the agreement. Passing all of them builds the params and calls submit.
     */
    private void check() {
        String phone = mArPhone1.getText().toString().trim();
        if (phone.length() != 11) {
            need(mArPhone1, "请输入11位手机号码");
            return;
        }
        if (empty(mArCode2, "请输入验证码")) {
            return;
        }
        String pwd = "";
        if (mArPwd3 != null) {
            if (empty(mArPwd3, "请输入密码") || empty(mArPwd4, "请再次输入密码")) {
                return;
            }
            pwd = mArPwd3.getText().toString().trim();
            // The two passwords are compared after trimming, so they differ only if their
            // non-blank content differs.
            if (!pwd.equals(mArPwd4.getText().toString().trim())) {
                show("两次输入的密码不一致");
                return;
            }
        }
        if (empty(mArName5, "请输入真实姓名") || empty(mArCard6, "请输入身份证号码")) {
            return;
        }
        rImageView[] slots = slots();
        for (int i = 0; i < slots.length; i++) {
            // Only slots present in the layout are required. For example, a layout without the
            // face images leaves indexes 2 to 4 null, so they are neither required nor sent.
            if (slots[i] != null && urls[i] == null) {
                show("请上传" + PHOTOS[i]);
                return;
            }
        }
        if (!isAgree) {
            show("请阅读并同意用户协议");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobilephone", phone);
        params.put("code", mArCode2.getText().toString().trim());
        if (mArPwd3 != null) {
            // The password is signed with the phone, in the same way as at login. It is left out
            // entirely when the layout has no password field.
            params.put("password", MyUrl.getSignature(phone, pwd));
        }
        params.put("name", mArName5.getText().toString().trim());
        params.put("idCardNo", mArCard6.getText().toString().trim());
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                // Every URL here is non-null, because the loop above returns at any bound slot
                // that has none.
                params.put(KEYS[i], urls[i]);
            }
        }
        // Subclasses override submit to send the same params to another endpoint.
        submit(params);
    }

    private boolean empty(ClearEditText edit, String msg) {
        // A value of only spaces counts as empty. On empty, the field gets focus and the method
        // returns true so the caller can stop.
        if (edit.getText().toString().trim().length() > 0) {
            return false;
        }
        need(edit, msg);
        return true;
    }

    private void need(ClearEditText edit, String msg) {
        show(msg);
        // The field is made focusable before requestFocus so the request can take effect, and the
        // cursor is then placed at the end of its text.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        edit.setSelection(edit.getText().length());
    }

    private void sendCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobilephone", phone);
        MyHttpUtils.doPost("https://api.service.example/MsgCodeTemplate/Send", params, new Back() {
            @Override
            public void onSuccess(DataBase response) {
                RegisterActivity.this.show(response.getErrormsg());
                // The countdown starts only after the server accepts the send.
                mArCdTextview2.start();
            }
        });
    }

    /** Shows the server's message on failure and the timeout text on a request error. */
    abstract class Back extends DataBack {
        /**
         * Passes this activity to DataBack. Each request's anonymous subclass supplies only
         * onSuccess.
         */
        Back() {
            super(RegisterActivity.this);
        }

        @Override
        public void onFile(DataBase response) {
            RegisterActivity.this.show(response.getErrormsg());
        }

        @Override
        public void onErrors(Call call, Exception e, int id) {
            RegisterActivity.this.show("请求超时");
        }
    }
}
