package com.cynonor.carstate.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image; same circular clip as CircleImageView.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
