/*
 * GridView that measures all its rows, so it takes its full height inside a scrolling parent.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView measured to the full height of its rows, for nesting in scrolling parents.
 */
public class GridViews extends GridView {

    public GridViews(Context context) {
        super(context);
    }

    public GridViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can hold, in AT_MOST mode, lets the grid report the full
        // height of every row instead of scrolling itself.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
