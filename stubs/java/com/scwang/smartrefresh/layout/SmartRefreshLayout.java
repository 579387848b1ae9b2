// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
// Wraps its content; dragging down at the top starts a refresh, dragging up at the bottom a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float trigger;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading, dragging;
    private float downY, dragDir;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /**
     * Only clears the flag, whereas the library also animates its header back out of view.
     */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    /** Starts a refresh as if pulled: onRefresh runs on the main looper. */
    public boolean autoRefresh() {
        // Runs onRefresh on the next main-looper turn with no animation, whereas the library first
        // animates its header open.
        if (refreshing || loading) return false;
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
                else refreshing = false;
            }
        });
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether a drag of dy (positive = down) may start a refresh or load-more; keeps its direction. */
    private boolean canDrag(float dy) {
        if (refreshing || loading) return false;
        View c = content();
        if (dy > touchSlop && refreshListener != null && (c == null || !c.canScrollVertically(-1))) dragDir = 1;
        else if (dy < -touchSlop && loadmoreListener != null && (c == null || !c.canScrollVertically(1))) dragDir = -1;
        else return false;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = canDrag(dy);
                // Only the content slides, and no header or footer view is shown, unlike the
                // library.
                if (dragging && c != null) c.setTranslationY(dy * dragDir > 0 ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c != null) c.setTranslationY(0);
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dy * dragDir >= trigger) {
                    if (dragDir > 0) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else {
                        loading = true;
                        loadmoreListener.onLoadmore(this);
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
