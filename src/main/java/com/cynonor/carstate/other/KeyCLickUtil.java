/*
 * Builds text with one clickable span and sets up the TextView so the span receives taps; the
 * caller still sets the returned text on tv.
 */
package com.cynonor.carstate.other;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class KeyCLickUtil {

    /** text with span on [start, end); makes tv's links clickable. */
    public static CharSequence getContent(String text, int start, int end, TextView tv, MyClickableSpan span) {
        SpannableString ss = new SpannableString(text);
        // start and end must lie within text, or SpannableString throws.
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod a ClickableSpan never gets onClick; the transparent highlight
        // hides the press background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        return ss;
    }
}
