/*
 * EditText that moves a collapsed caret to the end of the text, and clears a stored hint while
 * focused. It shows that hint again when focus is lost.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyCarEditText extends EditText {
    private SpannableString isHint;

    /**
     * Only stores the hint. It is shown on the next focus loss, not immediately.
     */
    public void setHints(SpannableString hint) {
        this.isHint = hint;
    }

    public MyCarEditText(Context context) {
        super(context);
    }

    public MyCarEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCarEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyCarEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved, to the end of the text. A range selection is left as it
        // is.
        if (selStart == selEnd) {
            if (getText() == null) {
                setSelection(0);
            } else {
                setSelection(getText().length());
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Hint handling applies only after setHints with a non-null value. Otherwise any hint set
        // another way is left untouched.
        if (isHint != null) {
            if (focused) {
                // 获得焦点时隐藏提示文字
                setHint("");
            } else {
                setHint(isHint);
            }
        }
        // The hint is updated before super runs, so focus handling already sees the new hint.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }


}
