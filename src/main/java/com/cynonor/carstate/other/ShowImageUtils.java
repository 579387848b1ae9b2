/*
 * Wraps Glide requests behind one guard: each method first asks usable whether the context can
 * still start a load, then chains its own options.
 */
package com.cynonor.carstate.other;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 3 image loading. The int argument is the drawable shown while loading and when the image
 * cannot be shown. A null context or a destroyed activity (a reply arriving after the screen is
 * gone) loads nothing.
 */
public class ShowImageUtils {

    public static void showImageView(Context context, int res, String url, ImageView imageView) {
        if (usable(context)) {
            // ALL keeps both the downloaded source and the resized result on disk, so reloading
            // the same URL skips the network.
            Glide.with(context).load(url).placeholder(res).error(res).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    public static void showImageView(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /** Without the fade-in, for small icons and logos. */
    public static void showImageView2(Context context, int res, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(res).error(res).dontAnimate().into(imageView);
        }
    }

    /** Cropped to fill the view, for head images. */
    public static void showImageView4(Context context, int res, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(res).error(res).centerCrop().into(imageView);
        }
    }

    /** A 10% thumbnail first, then the full image (缩略). */
    public static void showImageViewsuolue(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            // Both loads start together; the one at a tenth of the size usually appears first and
            // is then replaced by the full image.
            Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
        }
    }

    /**
     * Glide.with throws for a destroyed activity, so such contexts are rejected; other contexts,
     * such as the application, are only checked for null.
     */
    private static boolean usable(Context context) {
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            // isDestroyed needs API 17 or later.
            return !a.isFinishing() && !a.isDestroyed();
        }
        return context != null;
    }
}
