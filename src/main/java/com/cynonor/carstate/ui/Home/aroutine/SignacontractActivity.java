/*
 * Collects six images for the power of attorney, each at a fixed index shared by files, imgs, KEYS
 * and TIPS. It also prefills the vehicle fields from the launching intent's extras. A tap stores
 * the index in slot before opening the picker. onActivityResult later reads slot to decide which
 * entry receives the file and its preview. submit checks the text fields and all six files, then
 * uploads the images in one request. It places the returned keys by position into the Visa/Create
 * body, and on success finishes with RESULT_OK.
 */
package com.cynonor.carstate.ui.Home.aroutine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.LodaingShow;
import com.cynonor.carstate.Dialog.ShowGetImages2;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UpImageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.other.addpicture.ImageItem;
import com.cynonor.carstate.ui.Home.BookingForm;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.rImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The vehicle owner signs the power of attorney for a transfer (started by aTransferBusinessAcitvity
 * after its order is created): vehicle data, ID card both sides, three face photos and the signature
 * from AutographActivity. OK uploads the six images (File/Upload) and creates the visa record
 * (Visa/Create, Type 1 = old owner) with their keys.
 */
public class SignacontractActivity extends BaseActivity {

    @BindView(R.id.ar_view)
    View mArView;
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
    @BindView(R.id.as_img_positve_lin7)
    LinearLayout mAsImgPositveLin7;
    @BindView(R.id.as_img_positve_img7)
    rImageView mAsImgPositveImg7;
    @BindView(R.id.as_img_theotherside_lin8)
    LinearLayout mAsImgTheothersideLin8;
    @BindView(R.id.as_img_theotherside_img8)
    rImageView mAsImgTheothersideImg8;
    @BindView(R.id.ar_face_lin1)
    LinearLayout mArFaceLin1;
    @BindView(R.id.ar_face_img1)
    rImageView mArFaceImg1;
    @BindView(R.id.ar_face_lin2)
    LinearLayout mArFaceLin2;
    @BindView(R.id.ar_face_img2)
    rImageView mArFaceImg2;
    @BindView(R.id.ar_face_lin3)
    LinearLayout mArFaceLin3;
    @BindView(R.id.ar_face_img3)
    rImageView mArFaceImg3;
    @BindView(R.id.as_tisi)
    TextView mAsTisi;
    @BindView(R.id.as_img_visa)
    LinearLayout mAsImgVisa;
    @BindView(R.id.ar_img_visa)
    rImageView mArImgVisa;
    @BindView(R.id.as_btn_ok)
    TextView mAsBtnOk;
    @BindView(R.id.as_DrivingLicense_lin_mes)
    LinearLayout mAsDrivingLicenseLinMes;
    @BindView(R.id.as_DrivingLicense_tv)
    TextView mAsDrivingLicenseTv;
    @BindView(R.id.as_sv)
    ScrollView mAsSv;

    /**
     * Request field names for the uploaded attachment keys, in the same index order as files. TIPS
     * holds the matching prompt shown when that entry is missing.
     */
    private static final String[] KEYS = {"IdentityFront", "IdentityBehind", "FaceImg", "LeftFace", "RightFace", "Signature"};
    private static final String[] TIPS = {"请上传身份证正面", "请上传身份证反面", "请拍摄正脸照片", "请拍摄左脸照片", "请拍摄右脸照片", "请签名"};
    /** ID front, ID back, face front/left/right, signature. */
    private final File[] files = new File[6];
    /**
     * Camera target files for indices 0 to 4 only. The signature at index 5 comes back as a path
     * from AutographActivity instead.
     */
    private File[] slots;
    private rImageView[] imgs;
    /**
     * Index of the image being picked, set by photo and read by onActivityResult when the camera
     * or album result arrives.
     */
    private int slot;
    private LodaingShow mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_signacontract);
        bind();
        setLeftListener();
        setTitleName("签订委托书");
        Intent it = getIntent();
        mAsCarName1.setText(it.getStringExtra("owner"));
        mAsCarNum2.setText(it.getStringExtra("plate"));
        mAsCarType3.setText(it.getStringExtra("model"));
        mAsCarType4.setText(it.getStringExtra("kind"));
        mAsCarDate5.setText(it.getStringExtra("date"));
        mAsCarCode6.setText(it.getStringExtra("vin"));
        // The camera writes through the FileProvider, which shares external storage only.
        File dir = new File(Environment.getExternalStorageDirectory(), "myimage");
        dir.mkdirs();
        slots = new File[5];
        for (int i = 0; i < slots.length; i++) {
            // Fixed names contract0.jpg to contract4.jpg, so retaking a photo overwrites the same
            // file for that index.
            slots[i] = new File(dir, "contract" + i + ".jpg");
        }
        // The order must match files and KEYS: ID front, ID back, face front, left, right, then
        // the signature view at index 5.
        imgs = new rImageView[]{mAsImgPositveImg7, mAsImgTheothersideImg8, mArFaceImg1, mArFaceImg2, mArFaceImg3, mArImgVisa};
        // Request code 104 is the branch in onActivityResult that stores the signature at index 5.
        mAsImgVisa.setOnClickListener(v -> startActivityForResult(new Intent(this, AutographActivity.class), 104));
    }

    @OnClick({R.id.as_img_positve_img7, R.id.as_img_theotherside_img8, R.id.ar_face_lin1, R.id.ar_face_lin2, R.id.ar_face_lin3, R.id.as_btn_ok})
    public void onViewClicked(View view) {
        // The ID images react to taps on the image views, while the face photos react to taps on
        // their rows.
        switch (view.getId()) {
            case R.id.as_img_positve_img7:
                photo(0, view);
                break;
            case R.id.as_img_theotherside_img8:
                photo(1, view);
                break;
            case R.id.ar_face_lin1:
                photo(2, view);
                break;
            case R.id.ar_face_lin2:
                photo(3, view);
                break;
            case R.id.ar_face_lin3:
                photo(4, view);
                break;
            case R.id.as_btn_ok:
                submit();
                break;
        }
    }

    /** Camera into the slot's file (result 0) or one picture from the album (result 1). */
    private void photo(int i, View parent) {
        slot = i;
        new ShowGetImages2(this, parent, 1, slots[i]);
    }

    private void set(int i, File f) {
        files[i] = f;
        // The signature adds the path plus the last-modified time to Glide's cache key, so a
        // retaken photo in the same file loads fresh instead of coming from cache.
        Glide.with(this).load(f).signature(new StringSignature(f.getPath() + f.lastModified())).dontAnimate().into(imgs[i]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and keeps whatever image the slot already had.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A camera result only counts if the file was actually written. An album result takes the
        // first picked item's sourcePath.
        if (requestCode == 0 && slots[slot].exists()) {
            set(slot, slots[slot]);
        } else if (requestCode == 1 && data != null) {
            List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("image_list");
            if (list != null && list.size() > 0) {
                set(slot, new File(list.get(0).sourcePath));
            }
        } else if (requestCode == 104 && data != null && data.getStringExtra("uri") != null) {
            set(5, new File(data.getStringExtra("uri")));
            // With a signature present, the "please sign" hint is hidden.
            mAsTisi.setVisibility(View.GONE);
        }
    }

    private void submit() {
        final String owner = mAsCarName1.getText().toString().trim();
        final String plate = mAsCarNum2.getText().toString().trim();
        if (owner.length() == 0) {
            show("请输入车主姓名或公司名");
            return;
        }
        if (plate.length() == 0) {
            show("请输入号牌号码");
            return;
        }
        // Files are checked in index order, so only the first gap is reported. For example, with
        // the ID back missing, TIPS[1] is shown, even if the face photos are missing too.
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null || !files[i].exists()) {
                show(TIPS[i]);
                return;
            }
        }
        mShow = new LodaingShow(this, "请稍后...");
        MyHttpUtils.postFiles(6, Arrays.asList(files), BookingForm.HOST + "File/Upload", new DataBack<DataBase>(this) {
            @Override
            public void onSuccess(DataBase response) {
                JsonArray js = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                // The upload must return at least one entry per file. Otherwise the loading dialog
                // is closed and the submission stops.
                if (js.size() < files.length) {
                    mShow.dismiss();
                    show("上传失败");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Response entry i is paired with KEYS[i], so the upload order of files decides
                // which key lands in which field.
                for (int i = 0; i < KEYS.length; i++) {
                    map.put(KEYS[i], "" + new Gson().fromJson(js.get(i), UpImageBean.class).getAttachmentKey());
                }
                map.put("Name", owner);
                map.put("License", plate);
                // Type 1 marks the old owner's visa.
                map.put("Type", "1");
                String sid = getIntent().getStringExtra("sid"), phone = getIntent().getStringExtra("phone");
                // Missing extras are sent as empty strings rather than omitted.
                map.put("ServiceId", sid == null ? "" : sid);
                map.put("MobilePhone", phone == null ? "" : phone);
                map.put("CarModel", mAsCarType3.getText().toString().trim());
                map.put("FrameNo", mAsCarCode6.getText().toString().trim());
                // Only a successful Visa/Create closes the screen with RESULT_OK. Both upload and
                // create failures end in fail, which closes the dialog and keeps the screen open.
                BookingForm.post(SignacontractActivity.this, "Visa/Create", map, r -> {
                    mShow.dismiss();
                    show("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }, this::fail);
            }

            private void fail(DataBase r) {
                mShow.dismiss();
                // A null response means no reply arrived, shown as a timeout. Otherwise the
                // server's error message is shown.
                show(r == null ? "请求超时" : r.getErrormsg());
            }

            @Override
            public void onFile(DataBase response) {
                // onFile delivers a server-side failure and is handled the same way as an error,
                // using the response's message.
                fail(response);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                fail(null);
            }
        });
    }
}
