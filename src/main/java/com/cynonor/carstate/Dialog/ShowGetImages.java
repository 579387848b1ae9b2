/*
 * Offers a full-screen popup with album, camera and cancel choices, or opens the camera directly.
 * Results return through the Activity's callbacks: the album picker starts with request code 1 and
 * the camera with request code 0, and a missing permission is requested with code 3. takePhoto
 * picks a fresh file name under the external storage myimage folder, keeps the File in the static
 * vFile, and passes it to the camera app as the output target. The constructors show the popup
 * themselves, so creating an instance is enough to display it.
 */
package com.cynonor.carstate.Dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.other.addpicture.CustomConstants;
import com.cynonor.carstate.other.addpicture.ImageBucketChooseActivity;
import com.cynonor.carstate.other.addpicture.IntentConstants;

import java.io.File;
import java.util.Random;

public class ShowGetImages extends PopupWindow {

    /**
     * The Activity compares against this value in its permission result callback to recognise the
     * request made by takePhoto.
     */
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;

    private Activity mContext;  //上下文
    private String path = "";//图片路径

    /**
     * Static, so it holds the file from the most recent takePhoto call across all instances. Each
     * call overwrites it.
     */
    public static File vFile;            //图片文件
    Uri cameraUri;
    Uri imguri;


    /**
     * 直接调用相机拍照
     *
     * @param mContext mContext in dialog
     */
    public ShowGetImages(Activity mContext) {
        // No view is set or shown on this path; the constructor only starts the camera flow.
        this.mContext = mContext;
        takePhoto();
    }


    /**
     * init access dialog.
     *
     * @param mContext mContext in dialog
     * @param parent   parent view
     * @param num      可以选择图片上限
     */
    @SuppressLint("ClickableViewAccessibility")
    public ShowGetImages(final Activity mContext, View parent, final int num) {

        // Inflates and shows the chooser at once, so construction alone displays it over parent.
        this.mContext = mContext;

        View view = View.inflate(mContext, R.layout.item_popupwindow, null);


        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));
        // 设置SelectPicPopupWindow的View
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // With clipping off, MATCH_PARENT size and position 0,0, the popup may extend past the
        // screen edges and covers the whole window.
        this.setClippingEnabled(false);
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        update();
        TextView bt2 = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);//照相
        TextView bt1 = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);//相册
        TextView bt3 = (TextView) view
                .findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stored in a static field before the picker starts, so it is in place by the time
                // ImageBucketChooseActivity runs.
                CustomConstants.context = mContext;
                Intent intent = new Intent(mContext, ImageBucketChooseActivity.class);
                // num caps how many images the picker may return.
                intent.putExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, num);
                mContext.startActivityForResult(intent, 1);
                dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // takePhoto may only request permissions instead of opening the camera. The popup
                // closes in either case.
                takePhoto();
                dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Same chooser as above, except that the camera entry runs the caller's listener. This class
     * does not dismiss the popup for that click.
     */
    public ShowGetImages(final Activity mContext, View parent, final int num, final View.OnClickListener onClickListener) {

        this.mContext = mContext;

        View view = View.inflate(mContext, R.layout.item_popupwindow, null);


        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));
        // 设置SelectPicPopupWindow的View
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setClippingEnabled(false);
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        update();
        TextView bt2 = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);//照相
        TextView bt1 = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);
        TextView bt3 = (TextView) view
                .findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomConstants.context = mContext;
                Intent intent = new Intent(mContext, ImageBucketChooseActivity.class);
                intent.putExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, num);
                mContext.startActivityForResult(intent, 1);
                dismiss();
            }
        });
        bt2.setOnClickListener(onClickListener);
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Runs nine rounds, and each round appends one random lowercase letter and a random number
     * string. Math.random()*26 lies in [0,26), so adding 97 and truncating gives codes 97 to 122,
     * that is 'a' to 'z'.
     */
    private String image_name() {
        String vDateTimes = "";
        String str = "";
        int num = 10, num2 = 99;
        Random ran = new Random();
        for (int vCount = 0; vCount < 9; vCount++) {
            char ch = (char) ((Math.random() * 26) + 97);
            str += ch;
            vDateTimes += str;
            vDateTimes = vDateTimes + ran.nextInt(num2) % (num2 - num + 1) + num;
            str = "";
        }
        return vDateTimes;
    }

    //调用系统相机
    public void takePhoto() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new random name on each call gives a fresh target file. The else branch deletes a file
        // only when that exact name already exists.
        vFile = new File(Environment.getExternalStorageDirectory() + "/myimage/", "user_img" + image_name() + ".jpg");
        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();
        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }
        path = vFile.getPath();
        // Both camera and read-storage permissions are needed. If either is missing, both are
        // requested and this call ends without opening the camera, so a further takePhoto call is
        // needed after the grant.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // True when the user has denied the camera permission before without asking not to be
            // asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.CAMERA)) {
                ToastUtils.showToast(mContext, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);


        } else {
            if (hasSdcard()) {
                cameraUri = Uri.fromFile(vFile);
                // From API 23 the camera gets a FileProvider content URI instead of a file URI.
                // The authority string has to match the provider the app declares.
                if (Build.VERSION.SDK_INT >= 23) {
                    cameraUri = FileProvider.getUriForFile(mContext,
                            "com.cynonor.carstate.fileprovider",
                            vFile);
                    // If the content URI begins with that prefix, the prefix is replaced by the
                    // external storage path plus a slash. A URI ending in
                    // camera_photos/myimage/a.jpg therefore becomes that storage path followed by
                    // /myimage/a.jpg; any other URI string is left unchanged.
                    String imgurl = cameraUri.toString().replace("content://com.cynonor.carstate.fileprovider/camera_photos/", Environment.getExternalStorageDirectory().getPath() + "/");
                    imguri = Uri.parse(imgurl);
                } else {
                    imguri = cameraUri;
                }

                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        cameraUri);
                mContext.startActivityForResult(openCameraIntent, 0);
            } else {
                ToastUtils.showToast(mContext, "设备没有SD卡！");
            }
        }
    }

    //验证存储卡是否存在
    @SuppressLint("SdCardPath")
    public static boolean hasSdcard() {
        // Only the fully mounted state counts, so a read-only or removed card returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }


}
