/*
 * Shows a centred dialog that lists Pickers as radio buttons, one per entry, and returns the
 * chosen entry's text and id to a subclass through ButtonnOk. The constructor keeps the caller's
 * list and a starting index. show() builds the dialog through init(), which adds the buttons and
 * checks the one at that index, then seeds id and mes from that entry. Each button's click
 * listener updates id and mes, and the confirm button passes them on and dismisses.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 单选列表对话框
 *
 */
public abstract  class  ShowSingleOne {
    private Activity activity;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes before show() appear
     * in the buttons.
     */
    private List<Pickers> list = new ArrayList<>();
    /**
     * Starting index. show() reads list.get(num), so it must fall within the list, and an empty
     * list throws there.
     */
    private int num = 0;
    Dialog area_dialog;

    RadioGroup rg;
    String id="";
    String mes="";

    public ShowSingleOne(Activity activity, List<Pickers> list, int shownum) {
        this.activity = activity;
        this.list =list;
        num = shownum;
    }
    public void show() {
        init();
        // Runs after init(), so id and mes reflect the pre-checked entry even if the user confirms
        // without tapping a button.
        id = list.get(num).getShowId();
        mes = list.get(num).getShowConetnt();
        area_dialog.show();
    }

    private void init() {
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_show_single, null);
        TextView btn1 = (TextView) view.findViewById(R.id.item_show_single_ok);
        rg= (RadioGroup) view.findViewById(R.id.item_show_single_rg);
        // Affects the host activity rather than the dialog. The dialog's outside-touch cancel is
        // disabled separately below.
        activity.setFinishOnTouchOutside(false);
        area_dialog.setContentView(view);
        Window dialogWindow = area_dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes();
        // Sets the dialog to 80% of the screen width: a 720 px screen gives 576 px.
        lp.width = (int) (width * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        area_dialog.setCanceledOnTouchOutside(false);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonnOk(mes, id);

                area_dialog.dismiss();

            }
        });

        add();
    }
    private void add() {
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(activity);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            radioButton.setLayoutParams(layoutParams);

            radioButton.setText(list.get(i).getShowConetnt() );
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            // Replaces the default radio circle. The show_radio drawable is drawn on the left as a
            // compound drawable with 34 dp padding, and the button drawable is set transparent
            // below.
            radioButton.setButtonDrawable(null);//去掉了原来的样式（圆圈）
            radioButton.setBackgroundColor(Color.parseColor("#00000000"));
            radioButton.setGravity(Gravity.LEFT);
            radioButton.setPadding(DensityUtil.dip2px(activity,22), DensityUtil.dip2px(activity,17), DensityUtil.dip2px(activity,22), DensityUtil.dip2px(activity,17));

            radioButton.setTextColor(Color.parseColor("#333333"));

            Drawable drawable = activity.getResources().getDrawable(R.drawable.show_radio);
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(drawable,null,null,null);
            radioButton.setCompoundDrawablePadding(DensityUtil.dip2px(activity,34));
            radioButton.setButtonDrawable(android.R.color.transparent);
            // Copies the loop index for the listener, which reads the list entry at this position
            // on every click.
            final int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mes = list.get(finalI).getShowConetnt();
                    id = list.get(finalI).getShowId();
                }
            });
            // The button is added before rg.check because RadioGroup assigns an id to a child
            // added without one; checking first would pass the button's unset id.
            rg.addView(radioButton);

            // Only the entry at num starts checked.
            if (num==i){
                rg.check(radioButton.getId());
            }
        }

    }
    public abstract void ButtonnOk(String mes ,String id);
}
