/*
 * Collects one visa request in a scrolling form and submits it in two chained network calls.
 * onCreate configures the form for the owner type. The click handlers and the image pickers fill
 * the seven-slot files array through onActivityResult and set(). submit() checks the fields in
 * screen order and scrolls to the first gap through need(). It then uploads the images, merges the
 * attachment keys the server returns into the form map, and posts that map in the second call.
 * Both calls share the Back failure path and the mShow dialog.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.LodaingShow;
import com.cynonor.carstate.Dialog.ShowGetCarAddress;
import com.cynonor.carstate.Dialog.ShowGetImages;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UpImageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.other.addpicture.ImageItem;
import com.cynonor.carstate.ui.Home.aroutine.AutographActivity;
import com.cynonor.carstate.ui.IdCardPhoto.FileUtil;
import com.cynonor.carstate.ui.Login.FaceEnttyThreeActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.MyCarEditText;
import com.cynonor.carstate.widget.rImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Adds a visa (签证) for the old owner (extra type 1) or the new owner (type 2): phone, name, ID
 * number, plate, both sides of the ID card, three face photos (FaceEnttyThreeActivity, saved to
 * FileUtil's face slots), the signature (AutographActivity) and, for a new owner who entrusts
 * someone (委托办理), a photo of the signed authorization letter. OK uploads the images in one
 * File/Upload and creates the record with Visa/Create, then returns RESULT_OK to MyvisaActivity.
 */
public class BindingUserActivity extends BaseActivity {

    /**
     * Base of both endpoints; submit() appends the request paths to it.
     */
    private static final String HOST = "https://api.service.example/";

    ClearEditText mArPhone1;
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
    TextView mAsTisi;
    LinearLayout mAsImgVisa;
    rImageView mArImgVisa;
    ImageView mArAgreementImg;
    TextView mArAgreementText;
    TextView mArBtnOk;
    ScrollView mArSv;
    View mArView;
    TextView mAntlTitle;
    LinearLayout mArNewTopLin;
    ImageView mAntlType1Img;
    TextView mAntlType1Text;
    LinearLayout mAntlType1Lin;
    ImageView mAntlType2Img;
    TextView mAntlType2Text;
    LinearLayout mAntlType2Lin;
    TextView mArOldTopText;
    TextView mArCarAddressText;
    LinearLayout mArCarAddressLin;
    MyCarEditText mArCar1;
    MyCarEditText mArCar2;
    MyCarEditText mArCar3;
    MyCarEditText mArCar4;
    MyCarEditText mArCar5;
    MyCarEditText mArCar6;
    MyCarEditText mArCar7;
    TextView mArNewWeituoTitle;
    LinearLayout mArNewWeituoBtn;
    rImageView mArNewWeituoImg;
    RelativeLayout mArNewWeituoLin;
    View mArNewView1;
    View mArNewView2;

    /** Upload keys and missing-image prompts, by slot: ID front, ID back, face front/left/right, signature, letter. */
    private static final String[] KEYS = {"IdentityFront", "IdentityBehind", "FaceImg", "LeftFace", "RightFace", "Signature", "EntrustImg"};
    private static final String[] TIPS = {"请上传身份证正面照片", "请上传身份证反面照片", "请拍摄人脸照片", "请拍摄人脸照片", "请拍摄人脸照片", "请签名", "请上传授权委托书"};
    /**
     * The chosen image for each slot, indexed like KEYS, TIPS and imgs; a null entry means the
     * slot is still empty. Slot 6 is required only when a new owner entrusts someone.
     */
    private final File[] files = new File[7];
    private rImageView[] imgs;
    private MyCarEditText[] cars;
    /**
     * type is 1 or 2 from the intent. slot is the index the next picked image belongs to; pick()
     * sets it before the picker opens, and onActivityResult reads it.
     */
    private int type, slot;
    private boolean isAgree, isEntrust;
    private LodaingShow mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_binding_user);
        setLeftListener();
        bind();
        type = getIntent().getIntExtra("type", 1);
        setTitleName(type == 1 ? "旧车主签证" : "新车主签证");
        mArOldTopText.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mArNewTopLin.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The order must match KEYS and TIPS, because set() and submit() use one index for the
        // image view, the file, the upload key and the prompt.
        imgs = new rImageView[]{mArImgPositveImg7, mArImgTheothersideImg8, mArFaceImg1, mArFaceImg2, mArFaceImg3, mArImgVisa, mArNewWeituoImg};
        cars = new MyCarEditText[]{mArCar1, mArCar2, mArCar3, mArCar4, mArCar5, mArCar6, mArCar7};
        // Each plate box except the last moves focus to the next once it holds text, so the plate
        // can be typed straight through; the seventh box has no successor.
        for (int i = 0; i < cars.length - 1; i++) {
            final MyCarEditText next = cars[i + 1];
            cars[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        next.requestFocus();
                    }
                }
            });
        }
        mArAgreementImg.setImageResource(android.R.drawable.checkbox_off_background);
        // Starts in self-handling mode, which hides the letter rows; for the old owner they stay
        // hidden whatever isEntrust is.
        setEntrust(false);
        // Request code 104 routes the signature result to slot 5 in onActivityResult.
        mAsImgVisa.setOnClickListener(v -> startActivityForResult(new Intent(this, AutographActivity.class), 104));
        mArNewWeituoBtn.setOnClickListener(v -> pick(6, v));
        mArNewWeituoImg.setOnClickListener(v -> pick(6, v));
        // The dialog reports the chosen region, which submit() later uses as the plate's prefix.
        mArCarAddressLin.setOnClickListener(v -> new ShowGetCarAddress(BindingUserActivity.this, v) {
            @Override
            public void ok(String address) {
                mArCarAddressText.setText(address);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ar_img_positve_img7:
                pick(0, view);
                break;
            case R.id.ar_img_theotherside_img8:
                pick(1, view);
                break;
            case R.id.ar_face_img1:
            case R.id.ar_face_img2:
            case R.id.ar_face_img3:
                // One capture takes all three poses.
                startActivityForResult(new Intent(this, FaceEnttyThreeActivity.class), 105);
                break;
            case R.id.ar_btn_ok:
                submit();
                break;
        }
    }

    /** The agreement tick, or its text: the authorization letter of this visa's type. */
    public void onViewClicked1(View view) {
        if (view.getId() == R.id.ar_agreement_img) {
            isAgree = !isAgree;
            mArAgreementImg.setImageResource(isAgree ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        } else {
            startActivity(new Intent(this, ShowImagesActivity.class).putExtra("type", type));
        }
    }

    /** New owner: 本人办理 (type1 row) or 委托办理 (type2 row), which asks for the signed letter. */
    public void onViewClicked2(View view) {
        // Any row other than the type-2 one selects self-handling.
        setEntrust(view.getId() == R.id.antl_type2_lin);
    }

    private void setEntrust(boolean entrust) {
        isEntrust = entrust;
        mAntlType1Img.setImageResource(entrust ? R.drawable.icon_noselect : R.drawable.icon_select);
        mAntlType2Img.setImageResource(entrust ? R.drawable.icon_select : R.drawable.icon_noselect);
        // The letter rows show only for a new owner who entrusts; old-owner forms never show or
        // require them.
        int vis = type == 2 && entrust ? View.VISIBLE : View.GONE;
        mArNewWeituoTitle.setVisibility(vis);
        mArNewWeituoLin.setVisibility(vis);
        mArNewView1.setVisibility(vis);
        mArNewView2.setVisibility(vis);
    }

    /**
     * The target slot is stored first because the picker answers through onActivityResult, which
     * only knows the request code; a second pick before the result arrives retargets it.
     */
    private void pick(int i, View view) {
        slot = i;
        new ShowGetImages(this, view, 1);
    }

    private void set(int i, File f) {
        files[i] = f;
        // The signature mixes the path and the modification time, so Glide reloads a file
        // rewritten at the same path instead of showing its cached image. The face files, for
        // example, sit at fixed paths and are rewritten on each capture.
        Glide.with(this).load(f).signature(new StringSignature(f.getPath() + f.lastModified())).dontAnimate().into(imgs[i]);
        // Once the letter photo is in, its add button hides and the thumbnail itself reopens the
        // picker.
        if (i == 6) {
            mArNewWeituoBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or capture leaves every slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 0 reads the file the picker shares through ShowGetImages.vFile; request 1 reads
        // the first item of the returned image_list. Both go to the remembered slot.
        if (requestCode == 0 && ShowGetImages.vFile != null && ShowGetImages.vFile.exists()) {
            set(slot, ShowGetImages.vFile);
        } else if (requestCode == 1 && data != null) {
            List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("image_list");
            if (list != null && list.size() > 0) {
                set(slot, new File(list.get(0).sourcePath));
            }
        } else if (requestCode == 104 && data != null && data.getStringExtra("uri") != null) {
            set(5, new File(data.getStringExtra("uri")));
            mAsTisi.setVisibility(View.GONE);
        } else if (requestCode == 105) {
            // The face activity writes its three poses to FileUtil's fixed paths, which map to
            // slots 2, 3 and 4; a pose whose file is absent keeps its previous image.
            String[] faces = {FileUtil.getSaveFac1(this), FileUtil.getSaveFac2(this), FileUtil.getSaveFac3(this)};
            for (int k = 0; k < faces.length; k++) {
                if (new File(faces[k]).exists()) {
                    set(2 + k, new File(faces[k]));
                }
            }
        }
    }

    private static String text(TextView v) {
        return v.getText().toString().trim();
    }

    /**
     * Shows msg, scrolls the form so that v sits at the top, then focuses it.
     */
    private void need(View v, String msg) {
        show(msg);
        int y = 0;
        // getTop is relative to the parent, so summing it up the chain to mArSv gives v's offset
        // within the scroll content. For example, a box at top 40 inside a row at top 600 yields
        // 640.
        for (View p = v; p != null && p != mArSv; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            y += p.getTop();
        }
        mArSv.smoothScrollTo(0, y);
        v.requestFocus();
    }

    private void submit() {
        final String phone = text(mArPhone1), name = text(mArName5), card = text(mArCard6);
        // Checks run in screen order and stop at the first failure, so the user is sent to the
        // highest empty field.
        if (phone.length() != 11) {
            need(mArPhone1, "请输入11位手机号码");
            return;
        }
        if (name.length() == 0) {
            need(mArName5, "请输入姓名");
            return;
        }
        if (card.length() == 0) {
            need(mArCard6, "请输入身份证号码");
            return;
        }
        // The plate is the chosen region text followed by the upper-cased boxes. The first six
        // boxes are required and the seventh may be empty: region text X, boxes b,1,2,3,4,5 and an
        // empty seventh give "XB12345".
        StringBuilder plate = new StringBuilder(text(mArCarAddressText));
        for (int i = 0; i < cars.length; i++) {
            String c = text(cars[i]);
            if (c.length() == 0 && i < cars.length - 1) {
                need(cars[i], "请输入完整的车牌号");
                return;
            }
            plate.append(c.toUpperCase());
        }
        final List<File> up = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        // Six images are needed for every visa, plus a seventh (the letter) only when a new owner
        // entrusts; a file deleted since it was picked counts as missing.
        int n = type == 2 && isEntrust ? 7 : 6;
        for (int i = 0; i < n; i++) {
            if (files[i] == null || !files[i].exists()) {
                need(imgs[i], TIPS[i]);
                return;
            }
            up.add(files[i]);
            keys.add(KEYS[i]);
        }
        // The agreement tick is required even when every field and image is present.
        if (!isAgree) {
            need(mArAgreementImg, "请阅读并同意授权委托书");
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("Type", "" + type);
        map.put("Name", name);
        map.put("License", plate.toString());
        map.put("MobilePhone", phone);
        map.put("IdCard", card);
        // IsEntrust is sent as the text true or false, and only for the new owner.
        if (type == 2) {
            map.put("IsEntrust", "" + isEntrust);
        }
        // The dialog is created before the first request, so every failure path in Back has a
        // dialog to dismiss.
        mShow = new LodaingShow(this, "正在提交，请稍候...");
        MyHttpUtils.postFiles(6, up, HOST + "File/Upload", new Back() {
            @Override
            public void onSuccess(DataBase response) {
                // The upload answers with a JSON array, and the i-th element is paired with
                // keys.get(i). So up and keys must stay in the same order.
                JsonArray js = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                // Fewer results than files fails the whole submit before Visa/Create is called.
                if (js.size() < up.size()) {
                    onFail("上传失败");
                    return;
                }
                for (int i = 0; i < keys.size(); i++) {
                    map.put(keys.get(i), "" + new Gson().fromJson(js.get(i), UpImageBean.class).getAttachmentKey());
                }
                // This runs only after every attachment key is in map; success closes the dialog
                // and reports RESULT_OK to the caller.
                MyHttpUtils.doPostToken(HOST + "Visa/Create", map, new Back() {
                    @Override
                    public void onSuccess(DataBase response) {
                        mShow.dismiss();
                        show("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    /** Failure handling of both calls: the loading dialog closes and the message shows. */
    abstract class Back extends DataBack {
        Back() {
            super(BindingUserActivity.this);
        }

        /**
         * Shared by both requests and by the short-result check above.
         */
        void onFail(String msg) {
            mShow.dismiss();
            show(msg);
        }

        @Override
        public void onFile(DataBase response) {
            // The server's errormsg is shown as it is.
            onFail(response.getErrormsg());
        }

        @Override
        public void onErrors(Call call, Exception e, int id) {
            onFail("请求超时");
        }
    }
}
