/*
 * Splits its height into equal slots, one per entry of letter: onDraw paints each entry in its
 * slot, and onTouchEvent maps the finger's y to a slot. choose links the two, because a touch sets
 * it, drawing highlights it, and release or cancel resets it to -1 and hides the popup TextView.
 */
package com.cynonor.carstate.ui.Address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index bar. Index 0 is the "top" entry, then the letters. Touching or sliding
 * reports the letter under the finger and shows it in the given TextView until release.
 */
public class MyLetterView extends View {

    public static String[] letter = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textView;
    private OnSlidingListener listener;
    private int choose = -1;

    public MyLetterView(Context context) {
        this(context, null);
    }

    public MyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A narrow strip; wrap_content would otherwise take the whole row from the list.
        setMeasuredDimension(resolveSize((int) (24 * getResources().getDisplayMetrics().density), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Slot height; with 27 entries a 540 px bar gives 20 px per entry.
        float h = getHeight() / (float) letter.length;
        // Text fills at most 80% of a slot and never passes 12 sp, so a tall bar keeps small
        // letters.
        paint.setTextSize(Math.min(h * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letter.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#06c1ae") : Color.parseColor("#666666"));
            // The baseline sits 70% down the slot, which roughly centres the glyph vertically.
            canvas.drawText(letter[i], getWidth() / 2f, h * i + h * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y as a fraction of the height, scaled to the entry count: y 100 on a 540 px bar gives
        // 100 / 540 * 27 = 5, the letter E. A finger dragged well past either end can give an
        // index outside the array, which is ignored below.
        int i = (int) (event.getY() / getHeight() * letter.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else if (i >= 0 && i < letter.length && i != choose) {
            // Only a change of entry updates the popup and calls the listener, so sliding within
            // one slot reports once.
            choose = i;
            if (textView != null) {
                textView.setText(letter[i]);
                textView.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.sliding(letter[i], i);
            }
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture, including the release, coming to
        // this view.
        return true;
    }

    public interface OnSlidingListener {
        void sliding(String letter, int position);
    }
}
