/*
 * Builds full-screen black dialogs in code. The public methods create the content view and pass it
 * with the remark to show, which lays out the content above a padded white caption and shows the
 * dialog. The image variant closes on a tap. The video variant hides its cover once the player is
 * prepared and stops playback when the dialog goes away, whatever closed it.
 */
package com.cynonor.carstate.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Full-screen album dialogs: an image (a tap closes it) or a video played with its cover shown
 * until playback starts; the remark is shown below. Back closes both.
 */
public class ImageTool {

    public static void showDialogImg(Activity activity, String imageUrl, String remark) {
        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ShowImageUtils.showImageView(activity, imageUrl, iv);
        // The dialog is created before the listener is set, because the listener needs it to
        // dismiss.
        final Dialog dialog = show(activity, iv, remark);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Plays videoUrl ("Pay" = 播放). */
    public static void showDialogPay(Activity activity, String videoUrl, String coverUrl, String remark) {
        FrameLayout box = new FrameLayout(activity);
        final VideoView vv = new VideoView(activity);
        final ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The video is centred at its own height; the cover is added second, so it is drawn over
        // the video until hidden.
        box.addView(vv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        box.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ShowImageUtils.showImageView(activity, coverUrl, cover);
        vv.setMediaController(new MediaController(activity));
        // Registered before setVideoURI so it is in place when preparation finishes; start is
        // called here, so playback begins on its own.
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                cover.setVisibility(View.GONE);
                vv.start();
            }
        });
        vv.setVideoURI(Uri.parse(videoUrl));
        // Stopping on dismiss releases the player, so sound does not go on after Back or any other
        // close.
        show(activity, box, remark).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                vv.stopPlayback();
            }
        });
    }

    private static Dialog show(Activity activity, View content, String remark) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        // Height 0 with weight 1 gives the content all the space the caption leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView tv = new TextView(activity);
        tv.setText(remark);
        tv.setTextColor(Color.WHITE);
        // 15 dp of padding on every side, converted to pixels for this screen.
        int pad = DensityUtil.dip2px(activity, 15);
        tv.setPadding(pad, pad, pad, pad);
        root.addView(tv);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
