/*
 * Touches build a Path for the stroke in progress, each finished stroke is painted into an
 * offscreen bitmap, and onDraw shows that bitmap plus the live stroke. clear() repaints the bitmap
 * white, save() writes it out, and deleteBitmap() frees it.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn on a white bitmap, which save() writes as a JPEG.
 */
public class LinePathView extends View {

    /**
     * Set only by a move, so a bare tap does not count as signing; clear() resets it.
     */
    public boolean isTouched = false;
    private Bitmap bitmap;
    private Canvas cacheCanvas;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is made once, at the first non-zero size; later size changes keep the
        // existing one, so strokes survive a relayout.
        if (w > 0 && h > 0 && bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(bitmap);
            cacheCanvas.drawColor(Color.WHITE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint to the new point is the
                // end, which smooths the stroke between touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // The finished stroke is baked into the bitmap and the path emptied, so onDraw
                // only redraws the live stroke on top.
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        // Every event updates the last point, including the down event, so the first move curves
        // from where the finger landed.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    public void clear() {
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        path.reset();
        isTouched = false;
        invalidate();
    }

    public void save(String path) throws IOException {
        // Without a bitmap, before layout or after deleteBitmap(), there is nothing to write.
        if (bitmap == null) {
            throw new IOException("nothing drawn");
        }
        FileOutputStream out = new FileOutputStream(path);
        try {
            // JPEG has no alpha channel, so the white fill from onSizeChanged or clear() becomes
            // the background.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    /**
     * After this, drawing and save() find no bitmap until a size change creates a new one.
     */
    public void deleteBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            cacheCanvas = null;
        }
    }
}
