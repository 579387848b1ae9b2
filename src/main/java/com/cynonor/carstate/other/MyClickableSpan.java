/*
 * Abstract span that styles linked text; subclasses supply onClick.
 */
package com.cynonor.carstate.other;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Link span in the app colour without underline; the click is left to the caller.
 */
public abstract class MyClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the fixed colour and the missing underline replace the default
        // link style entirely.
        ds.setColor(Color.parseColor("#06c1ae"));
        ds.setUnderlineText(false);
    }
}
