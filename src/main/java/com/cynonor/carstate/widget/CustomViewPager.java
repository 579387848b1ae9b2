/*
 * ViewPager that sizes its height to its tallest child, so it can sit inside a ScrollView.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that wraps the height of its tallest page, for use inside a ScrollView.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // UNSPECIFIED lets each page report its natural height; only the pages the pager
            // currently holds as children are counted.
            c.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = Math.max(h, c.getMeasuredHeight());
        }
        // With no children, or only zero-height ones, the parent's own height spec is used.
        if (h > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
