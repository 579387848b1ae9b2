/*
 * ImageView that clips its drawing to the shape built by outline(), which is a centred circle
 * unless a subclass overrides it.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a circle (round avatar).
 */
public class CircleImageView extends ImageView {

    private final Path path = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The clip outline: a circle in the view's centre.
     */
    protected void outline(Path p, int w, int h) {
        // The radius is half the shorter side, so a 100×60 view gets a circle of radius 30 at (50,
        // 30), and the wider sides are cut off.
        p.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        outline(path, getWidth(), getHeight());
        // save and restoreToCount limit the clip to the image drawing, leaving any later drawing
        // unclipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
