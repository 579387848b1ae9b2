package com.cynonor.carstate.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Smaller-text variant of PickerScrollView (same API and listener).
 */
public class PickerScrollViewmin extends PickerScrollView {

    public PickerScrollViewmin(Context context) {
        this(context, null);
    }

    public PickerScrollViewmin(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSp = 15;
        minTextSp = 10;
    }
}
