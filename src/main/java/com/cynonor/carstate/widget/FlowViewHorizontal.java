/*
 * Draws a step bar from the state given to setProgress(), which triggers a redraw. onMeasure takes
 * the full width and asks for 70 dp of height, which the parent's spec may override. onDraw lays
 * the steps out in equal columns, with each connecting line coloured by the step it leads to.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal step bar: total dots on a line, the first progress ones done. Even steps take their
 * label from times (drawn below), odd steps from titles (drawn above).
 */
public class FlowViewHorizontal extends View {

    private int progress, total;
    private String[] titles = {}, times = {};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int done = Color.parseColor("#06c1ae"), todo = Color.parseColor("#cccccc");

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress, int total, String[] titles, String[] times) {
        this.progress = progress;
        this.total = total;
        // Null label arrays become empty ones, so onDraw's length check skips those labels.
        this.titles = titles == null ? new String[0] : titles;
        this.times = times == null ? new String[0] : times;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (70 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no steps nothing is drawn, which also avoids dividing the width by zero below.
        if (total <= 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density, cy = getHeight() / 2f;
        float step = getWidth() / (float) total, r = 5 * d;
        paint.setStrokeWidth(2 * d);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < total; i++) {
            // Each step sits in the centre of its column: 5 steps on 500 px give a step of 100 and
            // centres at 50, 150, …, 450.
            float cx = step * i + step / 2;
            paint.setColor(i < progress ? done : todo);
            if (i < total - 1) {
                // The segment to the next step takes that step's colour. With progress 3, the
                // lines into steps 1 and 2 are done and the line into step 3 is not.
                paint.setColor(i + 1 < progress ? done : todo);
                canvas.drawLine(cx, cy, cx + step, cy, paint);
                paint.setColor(i < progress ? done : todo);
            }
            // Step progress - 1 is the latest done step and is drawn 1.4 times larger; progress 0
            // enlarges none.
            canvas.drawCircle(cx, cy, i == progress - 1 ? r * 1.4f : r, paint);
            String[] src = i % 2 == 0 ? times : titles;
            // Labels beyond either array's length, and null entries, are skipped.
            if (i < src.length && src[i] != null) {
                canvas.drawText(src[i], cx, i % 2 == 0 ? cy + r + 16 * d : cy - r - 8 * d, paint);
            }
        }
    }
}
