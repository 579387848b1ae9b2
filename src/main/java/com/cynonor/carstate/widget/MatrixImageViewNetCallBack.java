package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image view that loads a network image (Glide) and reports the outcome through CallBack; while
 * enabled it can be pinch-zoomed, dragged, double-tapped back to fit, tapped and long-pressed.
 */
public class MatrixImageViewNetCallBack extends ImageView {

    private int errorRes;
    private CallBack callBack;
    private SimpleTarget<Bitmap> target;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public MatrixImageViewNetCallBack(Context context) {
        this(context, null);
    }

    public MatrixImageViewNetCallBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float[] v = new float[9];
                matrix.getValues(v);
                float f = Math.max(0.5f, Math.min(6f, v[Matrix.MSCALE_X] * d.getScaleFactor())) / v[Matrix.MSCALE_X];
                matrix.postScale(f, f, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (callBack != null) {
                    callBack.onClickOne();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fit();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (callBack != null) {
                    callBack.onLongClick();
                }
            }
        });
    }

    public void setErrorImageResId(int errorRes) {
        this.errorRes = errorRes;
    }

    /**
     * Loads url; the loader argument (the app's image loader) is not needed, Glide does the work.
     */
    public void setImageUrl(final String url, Object loader, CallBack callBack) {
        this.callBack = callBack;
        if (target != null) {
            Glide.clear(target);
            target = null;
        }
        if (url == null || url.length() == 0) {
            showError();
            if (callBack != null) {
                callBack.onShowImageFalse(-1, "empty url");
            }
            return;
        }
        target = Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                setScaleType(ScaleType.MATRIX);
                setImageBitmap(resource);
                fit();
                if (MatrixImageViewNetCallBack.this.callBack != null) {
                    MatrixImageViewNetCallBack.this.callBack.onShowImageTrue(200, url);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                showError();
                if (MatrixImageViewNetCallBack.this.callBack != null) {
                    MatrixImageViewNetCallBack.this.callBack.onShowImageError(-2, e == null ? url : e.getMessage());
                }
            }
        });
    }

    private void showError() {
        setScaleType(ScaleType.CENTER_INSIDE);
        if (errorRes != 0) {
            setImageResource(errorRes);
        }
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getScaleType() != ScaleType.MATRIX) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public interface CallBack {
        void onShowImageTrue(int code, String msg);

        void onShowImageFalse(int code, String msg);

        void onShowImageError(int code, String msg);

        void onClickOne();

        void onLongClick();
    }
}
