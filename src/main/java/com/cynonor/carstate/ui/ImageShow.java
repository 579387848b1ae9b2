/*
 * Full-screen viewer for one image whose address and caption arrive as the "url" and "title"
 * intent extras. The zoomable view loads the address through the application's image loader and
 * reports back through a callback, and only a successful load lets a long press fetch the same
 * address again with Glide as a bitmap. That bitmap goes to saveImageToGallery, which writes a
 * JPEG under the public Pictures folder and records it in currentFile. The callback checks
 * currentFile before reporting the saved path, and once a save succeeds later long presses only
 * repeat the saved message.
 */
package com.cynonor.carstate.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.MatrixImageViewNetCallBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageShow extends BaseActivity {

    /**
     * Read once in onCreate; the same address feeds both the on-screen load and the Glide download
     * used for saving.
     */
    String url;//图片地址
    @BindView(R.id.ais_img)
    MatrixImageViewNetCallBack mAisImg;
    @BindView(R.id.ais_title)
    TextView mAisTitle;
    /**
     * Set only by the load callbacks: true after the image is shown, false after a failed or
     * errored load. While it is false a long press does nothing.
     */
    private boolean isok = false;
    /**
     * Assigned on every call to saveImageToGallery, before the write is attempted, so it can name
     * a file that was never written.
     */
    private File currentFile;//保存文件
    /**
     * Becomes true only after a save whose file exists and whose path is non-empty. From then on a
     * long press shows the saved message instead of saving again.
     */
    private boolean isOk = false;
    /**
     * Cleared while a Glide download runs so that repeated long presses cannot start a second one;
     * it is set back when the bitmap arrives.
     */
    private boolean isDowImgok = true;//下载操作是否进行

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_image_show);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        mAisTitle.setText(getIntent().getStringExtra("title"));
        // Touch handling stays off until onShowImageTrue enables it, so a failed image cannot be
        // zoomed or long-pressed.
        mAisImg.setEnabled(false);
        mAisImg.setErrorImageResId(R.drawable.faile);
        isOk = false;
        mAisImg.setImageUrl(url, MyApplication.getInstance().getImageLoader(), new MatrixImageViewNetCallBack.CallBack() {
            @Override
            public void onShowImageTrue(int w, String h) {
                L.e("Code:" + w + " Content:" + h);
                mAisImg.setEnabled(true);
                isok = true;
            }

            @Override
            public void onShowImageFalse(int w, String h) {
                L.e("Code:" + w + " Content:" + h);
                mAisImg.setEnabled(false);
                isok = false;
            }

            @Override
            public void onShowImageError(int w, String h) {
                L.e("Code:" + w + " Content:" + h);
                mAisImg.setEnabled(false);
                isok = false;
            }

            @Override
            public void onClickOne() {

            }

            @Override
            public void onLongClick() {
                // Checked in order: already saved, then image loaded, then no download in
                // progress. Only when all three allow it does a download start.
                if (isOk) {
                    show("已保存");
                } else {
                    if (isok) {
                        if (isDowImgok) {
                            show("正在保存请稍候");
                            isDowImgok = false;
                            Glide.with(ImageShow.this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    isDowImgok = true;
                                    if (resource != null) {
                                        String path = saveImageToGallery(ImageShow.this, resource);
                                        // The file check is needed because saveImageToGallery
                                        // returns a path even when the write threw and was only
                                        // logged.
                                        if (resource == null || currentFile == null || !currentFile.exists() || path == null || path.length() <= 0) {
                                            show("图片保存失败");
                                        } else {
                                            show("图片已保存至" + path);
                                            isOk = true;
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        isDowImgok = true;//下载操作是否进行
    }

    //保存文件到指定路径
    public String saveImageToGallery(Context context, Bitmap bmp) {

        // The folder is Pictures/MyCarImage on public external storage and is created if missing.
        // The file name is the current time in milliseconds plus ".jpg", so two saves collide only
        // within the same millisecond.
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        String dirName = "MyCarImage";
        File appDir = new File(picturesDir, dirName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        this.currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(this.currentFile);
            // Quality 100 is the highest JPEG setting. The boolean result of compress is not
            // checked; only exceptions are logged.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The media-scanner broadcast lets gallery apps index the new file. It is sent and the
        // path returned whether or not the write succeeded.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.currentFile.getPath()))));
        return this.currentFile.getPath();
    }
}
