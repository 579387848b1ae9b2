/*
 * Offers a full-screen popup for adding media. The first constructor's layout adds video entries
 * next to album, camera and cancel, while the second reuses the plain layout and hands its camera
 * entry to the caller. Results return through the Activity with request code 0 for a photo, 1 for
 * the album picker, 2 for a picked video and 3 for a recorded video. A missing permission is
 * instead requested with code 3 through the permission callback. takePhoto writes to the File the
 * caller supplied rather than choosing a name itself.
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

public class ShowGetImages2 extends PopupWindow {

    /**
     * Same value as the video capture request code, but it arrives through the permission callback
     * rather than the activity result, so the two do not mix. It also equals ShowGetImages's code,
     * so an Activity using both classes cannot tell them apart by this code alone.
     */
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;

    private Activity mContext;//上下文
    private String path = "";//图片路径

    public static File vFile;             //图片文件
    Uri cameraUri;
    Uri imguri;


    /**
     * init access dialog.
     *
     * @param mContext mContext in dialog
     * @param parent   parent view
     * @param num      可以选择图片上限
     * @param file     拍照保存的文件
     */
    @SuppressLint("ClickableViewAccessibility")
    public ShowGetImages2(final Activity mContext, View parent, final int num, final File file) {


        // Construction displays the popup at once. file is captured only by the camera listener
        // and is not checked here.
        this.mContext = mContext;

        View view = View.inflate(mContext, R.layout.item_popupwindow2, null);


        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));
        // 设置SelectPicPopupWindow的View
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // With clipping off, MATCH_PARENT size and position 0,0, the popup covers the whole
        // window.
        this.setClippingEnabled(false);
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        update();
        TextView bt2 = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);//拍摄图片
        TextView bt1 = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);//相册
        TextView bt3 = (TextView) view
                .findViewById(R.id.item_popupwindows_cancel);
        TextView text_sps = (TextView) view.findViewById(R.id.item_popupwindows_sps);//相册视频
        TextView text_sp = (TextView) view.findViewById(R.id.item_popupwindows_sp);//拍摄视频

        text_sps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system picker over external video content, and the chosen clip returns
                // with request code 2.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                mContext.startActivityForResult(i, 2);
                dismiss();
            }

        });

        text_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent captureImageCamera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                captureImageCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.99);
                // EXTRA_DURATION_LIMIT is in seconds, so recording stops after 10 seconds. The
                // clip returns with request code 3.
                captureImageCamera.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                mContext.startActivityForResult(captureImageCamera, 3);
                dismiss();
            }
        });


        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set statically before the picker starts, so it is in place when
                // ImageBucketChooseActivity runs.
                CustomConstants.context = mContext;
                Intent intent = new Intent(mContext, ImageBucketChooseActivity.class);
                intent.putExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, num);
                mContext.startActivityForResult(intent, 1);
                dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same file object is used on every camera tap, so each new photo targets the
                // same path.
                takePhoto(file);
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
     * Uses the plain item_popupwindow layout, so there are no video entries here. The camera entry
     * runs the caller's listener, and this class does not dismiss the popup for that click.
     */
    public ShowGetImages2(final Activity mContext, View parent, final int num, final View.OnClickListener onClickListener) {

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
    public void takePhoto(File files) {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Unlike ShowGetImages, this method neither creates nor clears the file, nor makes its
        // parent folder. A null files throws at getPath.
        path = files.getPath();
        // If either permission is missing, both are requested and the camera is not opened, so
        // takePhoto has to be called again after the grant.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.CAMERA)) {
                ToastUtils.showToast(mContext, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);


        } else {
            if (hasSdcard()) {
                cameraUri = Uri.fromFile(files);
                if (Build.VERSION.SDK_INT >= 23) {
                    // From API 23 the camera gets a FileProvider content URI, and the authority
                    // string has to match the provider the app declares.
                    cameraUri = FileProvider.getUriForFile(mContext,
                            "com.cynonor.carstate.fileprovider",
                            files);
                    // When the URI starts with the camera_photos prefix, that prefix becomes the
                    // external storage path plus a slash; otherwise the string stays as it is.
                    String imgurl = cameraUri.toString().replace("content://com.cynonor.carstate.fileprovider/camera_photos/", Environment.getExternalStorageDirectory().getPath() + "/");
                    imguri = Uri.parse(imgurl);
                } else {
                    imguri = cameraUri;
                }

                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        cameraUri);
                // The camera app writes the photo to files and reports back with request code 0.
                mContext.startActivityForResult(openCameraIntent, 0);
            } else {
                ToastUtils.showToast(mContext, "设备没有SD卡！");
            }
        }
    }

    //验证存储卡是否存在
    @SuppressLint("SdCardPath")
    public static boolean hasSdcard() {
        // Returns true only in the fully mounted state.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }


}
