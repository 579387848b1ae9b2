package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tab strip for a ViewPager: one text tab per title with an indicator under the current one
 * (sizes in dp/sp as in FlycoTabLayout). setNum(counts, true) shows "title(count)" on each tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private String[] titles = {};
    private int current;
    private int indicatorColor = Color.parseColor("#06c1ae"), selectColor = Color.BLACK, unselectColor = Color.GRAY;
    private float indicatorHeight = 2, indicatorWidth = -1, textSize = 14;
    private float[] margin = new float[4];
    private boolean spaceEqual = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        this.pager = vp;
        this.titles = titles;
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles[i]);
            tv.setPadding((int) dp(15), 0, (int) dp(15), 0);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tv);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                update();
            }
        });
        current = vp.getCurrentItem();
        update();
    }

    private void update() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tv = (TextView) tabs.getChildAt(i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setTextColor(i == current ? selectColor : unselectColor);
            tv.setLayoutParams(spaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    public int getCurrentTab() {
        return current;
    }

    public void setNum(List<Integer> counts, boolean show) {
        for (int i = 0; i < tabs.getChildCount() && i < titles.length; i++) {
            boolean has = show && counts != null && i < counts.size();
            ((TextView) tabs.getChildAt(i)).setText(has ? titles[i] + "(" + counts.get(i) + ")" : titles[i]);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(float dp) {
        indicatorHeight = dp;
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidth = dp;
        invalidate();
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        margin = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setTextsize(float sp) {
        textSize = sp;
        update();
    }

    public void setTabSpaceEqual(boolean equal) {
        spaceEqual = equal;
        update();
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        update();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft() + dp(margin[0]), right = tab.getRight() - dp(margin[2]);
        if (indicatorWidth > 0) {
            float c = (tab.getLeft() + tab.getRight()) / 2f;
            left = c - dp(indicatorWidth) / 2;
            right = c + dp(indicatorWidth) / 2;
        }
        float bottom = getHeight() - dp(margin[3]);
        paint.setColor(indicatorColor);
        canvas.drawRect(left, bottom - dp(indicatorHeight), right, bottom, paint);
    }
}
