// Stand-in for FlycoTabLayout (not served by any registry): only the members this app calls.
// A row of text tabs bound to a ViewPager, with an underline under the current tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final float dp;
    private ViewPager pager;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        paint.setColor(0xFF3F8EF7);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per title; clicking a tab shows its page, paging selects its tab. Can be called again. */
    public void setViewPager(ViewPager vp, String[] titles) {
        // Neither the pager's adapter nor the titles are checked. The library throws
        // IllegalStateException when they are missing or when their counts differ.
        if (pager != null) pager.removeOnPageChangeListener(this);
        pager = vp;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        for (int i = 0; titles != null && i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding((int) (10 * dp), 0, (int) (10 * dp), 0);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current tab does nothing here, whereas the library reports it
                    // to onTabReselect.
                    if (pager.getCurrentItem() != position) {
                        pager.setCurrentItem(position);
                    }
                }
            });
            tabs.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xFF333333 : 0xFF999999);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - 2 * dp, tab.getRight(), getHeight(), paint);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    /**
     * The underline moves only on selection, not along with a swipe as it does in the library.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
