/*
 * TextView that, on start(), disables itself and counts down with a CountDownTimer, then restores
 * the text it had before. stop() runs on finish and on detach, and a non-null timer marks a
 * countdown in progress, so repeated start() calls are ignored meanwhile.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * SMS-code button: start() counts down in seconds ("59s"), unclickable meanwhile, then restores
 * its text.
 */
public class CountDownTextView extends TextView {

    private long millis = 60000L;
    private CountDownTimer timer;
    private CharSequence text;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setCountDownMillis(long millis) {
        this.millis = millis;
    }

    public void start() {
        if (timer != null) {
            return;
        }
        text = getText();
        setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up to whole seconds: with 58,400 ms left it shows 59s, and the label
                // never reads 0s while ticking.
                setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(text);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the timer from calling back into a detached view and restores the
        // saved text.
        stop();
        super.onDetachedFromWindow();
    }
}
