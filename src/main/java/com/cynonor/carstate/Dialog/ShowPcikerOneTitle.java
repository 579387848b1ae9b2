/*
 * Shows a centred dialog with a title, two buttons and a single PickerScrollView column, and
 * reports the chosen entry to a subclass through ButtonnOk. The constructors copy the caller's
 * Pickers into an internal list and keep a starting index. show(title) stores the title, rebuilds
 * the dialog through init(), then seeds id and mes from the entry at that index. The picker's
 * select listener overwrites id and mes as the user scrolls, and the confirm button passes the
 * latest pair to ButtonnOk before dismissing.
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
 * 带标题的单列滚动选择对话框
 */
public abstract class ShowPcikerOneTitle {
    private Activity activity;
    /**
     * Filled once by the constructor. show() reads it for the initial id and mes, and init()
     * copies it again for the picker.
     */
    private List<Pickers> sexlist = new ArrayList<>();
    /**
     * Index of the entry selected when the dialog opens. When the list is non-empty it must be
     * below the list size, or get(num) throws. Scrolling never updates it, so the log lines keep
     * printing the starting index.
     */
    private int num = 0;
    Dialog area_dialog;
    PickerScrollView psv;
    private TextView title;
    String btn1_text = "取消";
    String btn2_text = "确定";
    /**
     * Holds the current selection's id and text. Both start empty and are replaced only once
     * show() finds a non-empty list or the picker reports a selection.
     */
    String id = "";
    String mes = "";
    private String mTitle = "";

    public ShowPcikerOneTitle(Activity activity, List<Pickers> sexlist, int shownum) {
        this.activity = activity;
        this.sexlist.clear();
        // Copies element by element into this object's own list, so later additions to or removals
        // from the caller's list do not change what the dialog shows.
        for (int i = 0; i < sexlist.size(); i++) {
            this.sexlist.add(sexlist.get(i));
        }
        num = shownum;
    }
    public ShowPcikerOneTitle(Activity activity, List<Pickers> sexlist, int shownum,String btn1_text,String btn2_text) {
        this.activity = activity;
        this.sexlist.clear();
        for (int i = 0; i < sexlist.size(); i++) {
            L.e(sexlist.get(i).getShowId()+"; "+sexlist.get(i).getShowConetnt());
            this.sexlist.add(sexlist.get(i));
        }
        num = shownum;
        this.btn1_text = btn1_text;
        this.btn2_text = btn2_text;
    }
    public void show(String titel) {

        mTitle = titel;
        // Runs before the list checks because it assigns psv, which the visibility calls below
        // use.
        init();
        if (sexlist == null) {
            psv.setVisibility(View.GONE);
        } else {
            // With an empty list the picker is hidden and id and mes keep their previous values,
            // so confirming passes whatever was last stored.
            if (sexlist.size() == 0) {
                psv.setVisibility(View.GONE);
            } else {
                psv.setVisibility(View.VISIBLE);
                id = sexlist.get(num).getShowId();
                mes = sexlist.get(num).getShowConetnt();
                L.e( "num:" + num + "; " + id + "; " + mes);
            }
        }
        area_dialog.show();
    }

    private void init() {
        // A new Dialog and view are built on every show(), so each call gets fresh listeners bound
        // to the current fields.
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_show_pciker_addtitle, null);
        TextView btn1 = (TextView) view.findViewById(R.id.item_show_picker_btn1);
        TextView btn2 = (TextView) view.findViewById(R.id.item_show_picker_btn2);
        psv = (PickerScrollView) view.findViewById(R.id.item_show_picker_psv);
        title = (TextView) view.findViewById(R.id.item_show_picker_title);
        if (mTitle==null){
            mTitle = "";
        }
        title.setText(mTitle);
        btn1.setText(btn1_text);
        btn2.setText(btn2_text);
        // This applies to the host activity, not the dialog. The dialog's own outside-touch cancel
        // is turned off by setCanceledOnTouchOutside below.
        activity.setFinishOnTouchOutside(false);
        area_dialog.setContentView(view);
        Window dialogWindow = area_dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes();
        // Sets the dialog to 80% of the screen width: a 1080 px screen gives 864 px, and the cast
        // drops any fraction.
        lp.width = (int) (width * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        area_dialog.setCanceledOnTouchOutside(false);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_dialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go text first, then id, matching the abstract signature.
                ButtonnOk(mes, id);
                area_dialog.dismiss();
            }
        });

        List<Pickers> sexlist2 = new ArrayList<>();
        for (int i = 0; i < sexlist.size(); i++) {
            sexlist2.add(sexlist.get(i));
        }

        psv.setData(sexlist2);
        // Moves the picker to the starting index so the visible row matches the id and mes set in
        // show().
        psv.setSelected(num);

        PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                id = pickers.getShowId();
                mes = pickers.getShowConetnt();
                L.e("num:" + num + "; " + id + "; " + mes);
            }
        };
        psv.setOnSelectListener(pickerListener);
    }

    public abstract void ButtonnOk(String mes, String id);
}
