/*
 * Shows one zoomable image from a URL inside the gallery pager, with a title above it, and lets a
 * long press save that image to shared Pictures storage. newInstance stores the URL and title in
 * the arguments bundle, which onCreate reads back, and sets the position and callback directly on
 * fields. onCreateView loads the image with Glide and forwards taps and long presses to the
 * callback with the position and URL. On a long press it downloads a bitmap and writes it through
 * saveImageToGallery. The press handler and the Glide target share two flags, isOk and isDowImgok,
 * which keep a second save from starting while one runs or after one succeeded.
 */
package com.cynonor.carstate.ShowImages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImagesFragment extends Fragment {
    TextView mAisTitle;
    private PhotoView mPhotoView;
    private String url;
    private File currentFile;
    private onClick oc;
    private int po=0;
    private String title;

    public ShowImagesFragment() {
    }

    /**
     * oc and po live only in fields, so a fragment the system recreates from its arguments has oc
     * null and po 0; the null checks on oc in the listeners cover that case.
     */
    public static ShowImagesFragment newInstance(String url, onClick oc, int po,String title) {
        //传递数据；
        ShowImagesFragment fragment = new ShowImagesFragment();
        Bundle args = new Bundle();
        fragment.oc = oc;
        fragment.po = po;
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reads back what newInstance put into the arguments.
        url = getArguments().getString("url");
        title = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_showimages, container, false);
        mPhotoView = (PhotoView) view.findViewById(R.id.photoview);
        mAisTitle = (TextView) view.findViewById(R.id.ais_title);
        mAisTitle.setText(title);
        // CENTER is the initial scale type, and the Glide request below sizes the loaded image
        // with fitCenter.
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (oc != null) {
                    oc.OnLongClickListener(po,url);
                }

                // Once a save has succeeded, later long presses only report it instead of saving
                // again.
                if (isOk == true) {
                    show("已保存");
                } else {
                    // isDowImgok is true when no download is in flight, and the press then starts
                    // one; when it is false a download is running and the press is consumed
                    // silently.
                    if (isDowImgok) {
                        show("正在保存请稍候");
                    } else {
                        return true;
                    }

                    // Cleared before the request so presses during the download fall into the
                    // silent branch; both Glide callbacks set it back.
                    isDowImgok = false;
                    Glide.with(getActivity()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            isDowImgok = true;
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            isDowImgok = true;
                            // The fragment may have been detached while the bitmap loaded, and
                            // without an Activity there is no Context to save or toast with.
                            if (getActivity() == null) {
                                return;
                            }
                            if (resource != null) {
                                String s = saveImageToGallery(getActivity(), resource);
                                // saveImageToGallery returns a path even when writing failed, so
                                // success is judged by the file actually existing.
                                if (resource != null && currentFile != null && currentFile.exists() && s != null && s.length() > 0) {
                                    show("图片已保存至" + s);
                                    // Marks the image as saved so the next long press only reports
                                    // it.
                                    isOk = true;
                                } else {
                                    show("图片保存失败");
                                }
                            }
                        }
                    });

                }
                return true;
            }
        });
        // Taps on the photo go to the callback, which in the gallery closes the screen.
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (oc != null) {
                    oc.OnPhotoTapListener(po,url);
                }
            }
        });
        L.e(url);
        Glide.with(getContext()).load(url).fitCenter().into(mPhotoView);
        return view;
    }

    /**
     * True after this fragment's image was written successfully; it lasts as long as the fragment
     * instance.
     */
    private boolean isOk = false;
    /**
     * True while no save download is running; it starts true so the first long press can save.
     */
    private boolean isDowImgok = true;

    private void show(String s) {
        ToastUtils.showToast(getActivity(), s);
    }

    /**
     * Writes the bitmap as a JPEG into Pictures/MyCarImage on shared storage, creating the
     * folder if needed. Write errors are only printed, and the path is still returned, so callers
     * must check currentFile.exists().
     */
    public String saveImageToGallery(Context context, Bitmap bmp) {
        //生成路径
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // Fixed subfolder under the public Pictures directory, shared by all saves.
        String dirName = "MyCarImage";
        File appDir = new File(root, dirName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        //文件名为时间
        String fileName = System.currentTimeMillis() + ".jpg";
        // The name comes from the current time in milliseconds, as in 1700000000000.jpg;
        // currentFile is kept in a field so the long-press callback can check it.
        currentFile = new File(appDir, fileName);
        //获取文件输出流
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not writing succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
        // The media-scan broadcast just sent asks the system to index the new file so gallery apps
        // list it.
        return currentFile.getPath();
    }

    /**
     * The fragment's position and URL are passed with each tap or long press.
     */
    public interface onClick {
        void OnLongClickListener(int po, String url);

        void OnPhotoTapListener(int po,String url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
