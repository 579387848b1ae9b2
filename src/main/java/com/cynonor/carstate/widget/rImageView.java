package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners (radius 5dp).
 */
public class rImageView extends CircleImageView {

    public rImageView(Context context) {
        super(context);
    }

    public rImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void outline(Path p, int w, int h) {
        float r = 5 * getResources().getDisplayMetrics().density;
        p.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }
}
