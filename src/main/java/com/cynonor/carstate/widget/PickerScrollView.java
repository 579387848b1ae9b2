package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. Dragging moves the selection one row per row height; on release the
 * wheel settles and onSelect reports the selected item. setSelected does not report.
 */
public class PickerScrollView extends View {

    protected float maxTextSp = 18, minTextSp = 12;
    private List<Pickers> data = new ArrayList<>();
    private int selected;
    private float moveLen, lastY;
    private String suffix = "";
    private onSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Pickers> data) {
        this.data = data == null ? new ArrayList<Pickers>() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        selected = Math.max(0, Math.min(index, data.size() - 1));
        moveLen = 0;
        invalidate();
    }

    public void setSELECTED_SUFFIX_CHARACTER(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return maxTextSp * getResources().getDisplayMetrics().scaledDensity * 2.2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                while (moveLen > row / 2 && selected > 0) {
                    selected--;
                    moveLen -= row;
                }
                while (moveLen < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += row;
                }
                moveLen = Math.max(-row / 2, Math.min(row / 2, moveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                if (listener != null && selected < data.size()) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sd = getResources().getDisplayMetrics().scaledDensity, row = rowHeight();
        float cy = getHeight() / 2f + moveLen;
        for (int i = 0; i < data.size(); i++) {
            float y = cy + (i - selected) * row;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            float f = Math.max(0, 1 - Math.abs(y - getHeight() / 2f) / (getHeight() / 2f + 1));
            paint.setTextSize((minTextSp + (maxTextSp - minTextSp) * f) * sd);
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (80 + 175 * f));
            String s = data.get(i).getShowConetnt() + (i == selected ? suffix : "");
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(s, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
