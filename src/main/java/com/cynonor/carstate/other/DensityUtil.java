/*
 * Converts dp to pixels using the screen density and adds 0.5 before truncating, so the result
 * rounds: 15 dp at density 1.5 gives 23 px.
 */
package com.cynonor.carstate.other;

import android.content.Context;

public class DensityUtil {

    /** dp to px, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
