/*
 * EditText whose right compound drawable serves as a clear button. A text watcher and focus
 * changes swap the icon in or out, and releasing a touch over it empties the field.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at the right, shown while it has focus and text; tapping the icon
 * empties the field. The icon is the layout's drawableRight, else the platform's clear icon.
 */
public class ClearEditText extends EditText {

    private Drawable clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right drawable; it is captured before showClear removes it.
        clear = getCompoundDrawables()[2];
        if (clear == null) {
            clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws nothing without bounds, so the fallback icon is sized to
            // 20 dp, which is 60 px at density 3.
            int s = (int) (20 * getResources().getDisplayMetrics().density);
            clear.setBounds(0, 0, s, s);
        }
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(hasFocus() && s.length() > 0);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previous) {
        super.onFocusChanged(focused, direction, previous);
        showClear(focused && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon's width and its padding, so any release in that
        // right strip counts, and only while the icon is shown. Clearing fires the watcher, which
        // then hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
