/*
 * Vertical strip of letter labels that maps a finger's height on the strip to a label index. While
 * the finger moves, the listener gets the label text and index each time the index changes. On
 * release it gets onCancel. setItems replaces all labels.
 */
package com.cynonor.carstate.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.other.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引.
 */
public class LetterView extends LinearLayout {
    /**
     * Holds one TextView per child, in child order. setItems clears both together so the indexes
     * stay aligned.
     */
    private List<TextView> textViews            = new ArrayList<>();
    /**
     * -1 means no label is currently chosen.
     */
    private int            choose               = -1;
    private Context        mContext;
    private CharacterClickListener mListener;

    public LetterView(Context context) {
        super(context);

        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setItems(List<String> list) {
        removeAllViews();
        textViews.clear();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = buildTextLayout(list.get(i));
            addView(tv);
        }
    }

    private TextView buildTextLayout(String text) {
        TextView tv = new TextView(mContext);
        tv.setPadding(0, DensityUtil.dip2px(mContext, 1), 0, DensityUtil.dip2px(mContext, 1));
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        tv.setTextColor(Color.parseColor("#9092a5"));
        tv.setText(text);
        tv.setTextSize(14);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        textViews.add(tv);
        return tv;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float y = event.getY();
        final int oldChoose = choose;
        // The index is the touch height's share of the strip times the label count, truncated.
        // With height 600, 20 labels and y 95, 95/600*20 = 3.17 gives 3. A y of -10 gives -0.33,
        // which truncates to 0.
        final int c = (int) (y / getHeight() * textViews.size());

        switch (event.getAction()) {
            // Resetting to -1 on release means touching the same label again fires clickCharacter
            // again.
            case MotionEvent.ACTION_UP:
                choose = -1;
                if (mListener!=null){
                    mListener.onCancel();
                }

                break;

            default:

                // The listener fires only when the index changes and is in range, so dragging
                // within one label reports once.
                if (oldChoose != c) {
                    if (c >= 0 && c < textViews.size()) {
                        if (mListener!=null){
                            mListener.clickCharacter(textViews.get(c).getText().toString(),c);
                        }
                        choose = c;
                    }
                }

                break;
        }
        // super is not called and true is returned, so child TextViews never get touch events and
        // the strip consumes every gesture.
        return true;
    }

    public void setCharacterListener(CharacterClickListener listener){
        mListener = listener;
    }


    public interface CharacterClickListener{
        void clickCharacter(String character,int position);
        void onCancel();
    }
}
