/*
 * Abstract single-column picker dialog; a subclass implements ButtonnOk to receive the confirmed
 * item. The constructors copy the given list and starting index, and show() rebuilds the dialog
 * through init() on every call. show() then seeds id and mes from the item at num, and the scroll
 * listener overwrites them whenever the selection changes. Confirming passes the current mes and
 * id to ButtonnOk before closing, while cancelling closes without any callback.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.PickerScrollView;
import com.cynonor.carstate.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级 级联 选择器
 */

public abstract class ShowPcikerOne {
    private Activity activity;
    /**
     * Own copy of the list, so later changes to the caller's list do not affect the picker. The
     * Pickers objects themselves are shared.
     */
    private List<Pickers> sexlist = new ArrayList<Pickers>();
    /**
     * Must be within 0 to size-1 when the list is not empty, or show() throws
     * IndexOutOfBoundsException at sexlist.get(num).
     */
    private int num = 0;
    Dialog area_dialog;
    PickerScrollView psv;
    /**
     * These defaults stay in effect for the constructor that takes no button texts.
     */
    String btn1_text = "取消";
    String btn2_text = "确定";

    /**
     * @param sexlist  选择器的列表
     * @param shownum  默认选中某一个  从0开始
     * @param btn1_str 取消按钮内容
     * @param btn2_str 确定按钮内容
     */
    public ShowPcikerOne(Activity activity, List<Pickers> sexlist, int shownum, String btn1_str, String btn2_str) {
        this.activity = activity;
        this.sexlist.clear();
        for (int i = 0; i < sexlist.size(); i++) {
            // Logs each item's id and content while it is copied.
            L.e(sexlist.get(i).getShowId() + "; " + sexlist.get(i).getShowConetnt() );
            this.sexlist.add(sexlist.get(i));
        }


        this.num = shownum;
        this.btn1_text = btn1_str;
        this.btn2_text = btn2_str;
    }

    /**
     * @param sexlist 选择器的列表
     * @param shownum 默认选中某一个  从0开始
     */
    public ShowPcikerOne(Activity activity, List<Pickers> sexlist, int shownum) {
        // This constructor keeps the default button texts, "取消" and "确定".
        this.activity = activity;
        this.sexlist.clear();
        for (int i = 0; i < sexlist.size(); i++) {

            this.sexlist.add(sexlist.get(i));
        }
        this.num = shownum;
    }


    public void show() {
        init();
        if (sexlist == null) {
            psv.setVisibility(View.GONE);
        } else {
            // With an empty list the picker is hidden, and id and mes keep their old values, "" on
            // the first show. Confirming then passes two empty strings.
            if (sexlist.size() == 0) {
                psv.setVisibility(View.GONE);
            } else {
                psv.setVisibility(View.VISIBLE);
                // Seeds the result with the preselected item, so confirming without scrolling
                // returns that item.
                id = sexlist.get(num).getShowId();
                mes = sexlist.get(num).getShowConetnt();
                L.e("num:" + num + "; " + id + "; " + mes);
            }

        }
        area_dialog.show();

    }


    /**
     * The current selection, shared by show(), the select listener and the confirm button.
     */
    String id = "";
    String mes = "";

    private void init() {
        // Every show() builds a new dialog and views, so changes from a previous show do not carry
        // over.
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_show_pciker, null);
        TextView btn1 = (TextView) view.findViewById(R.id.item_show_picker_btn1);
        TextView btn2 = (TextView) view.findViewById(R.id.item_show_picker_btn2);


        psv = (PickerScrollView) view.findViewById(R.id.item_show_picker_psv);


        btn1.setText(btn1_text);
        btn2.setText(btn2_text);

        // 设置Content前设定
        activity.setFinishOnTouchOutside(false);
        area_dialog.setContentView(view);
        Window dialogWindow = area_dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A transparent window background means the inflated layout alone sets the visible shape.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);// 设置背景色透明

        // 设定显示
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;


        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes();
        // The width is 80% of the screen, for example 1080 px × 0.8 = 864 px. The height is left
        // unchanged.
        lp.width = (int) ((double) width * 0.8);
        dialogWindow.setAttributes(lp);
        // Only outside touches are blocked; the back key can still close the dialog without a
        // callback.
        area_dialog.setCanceledOnTouchOutside(false);


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Closes without calling ButtonnOk, so the selection is discarded.
                area_dialog.dismiss();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content comes first and id second, matching the parameter order of ButtonnOk;
                // after that the dialog closes.
                ButtonnOk(mes, id);
                area_dialog.dismiss();
            }
        });


        // A separate list is handed to the picker view, so the view never holds the field's list
        // itself.
        List<Pickers> sexlist2 = new ArrayList<Pickers>();


        for (int i = 0; i < sexlist.size(); i++) {

            sexlist2.add(sexlist.get(i));
        }
        psv.setData(sexlist2);
        psv.setSelected(num);


        /**
         * 选中设置
         */
        PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Updates the pending result on each selection change, so the last item selected
                // is the one that gets confirmed.
                id = pickers.getShowId();
                mes = pickers.getShowConetnt();
                L.e("num:" + num + "; " + id + "; " + mes);
            }
        };
        psv.setOnSelectListener(pickerListener);


    }

    /**
     * 回调 方法实现确定 按钮里要做的事情
     */
    public abstract void ButtonnOk(String showContent, String showId);


}
