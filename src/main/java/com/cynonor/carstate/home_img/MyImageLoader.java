/*
 * Image loader for the banner widget: Glide loads each slide from whatever path object the banner
 * passes.
 */
package com.cynonor.carstate.home_img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/*
 * 轮播器加载图片
 * */
public class MyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FIT_XY stretches the image to the view's bounds, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(path).into(imageView);
    }
}
