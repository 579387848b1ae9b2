/*
 * Shows a full-screen dialog whose grid lists 33 single-character region abbreviations in a fixed
 * order, and passes the tapped one to the subclass through ok before closing. A subclass supplies
 * ok and the caller passes an Activity with setActivity, then calls show. Each show builds a fresh
 * Dialog and stores it in the shared dialog field that dismiss closes. Back and outside touches
 * are disabled, so the dialog closes only through a grid cell, the gca_view area or the cancel
 * view.
 */
package com.cynonor.carstate.Dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

public abstract class ShowGetDuan {
    /**
     * Filled once by the constructor. Its order is the order of the grid cells, and every show
     * call reuses it.
     */
    private List<String> list;


    private Activity context;


    /**
     * Null until show runs, so calling dismiss first throws a NullPointerException. A second show
     * replaces it, so dismiss can close only the latest dialog.
     */
    private Dialog dialog;


    public ShowGetDuan() {
        list = new ArrayList<>();
        list.add("闽");
        list.add("京");
        list.add("津");
        list.add("沪");
        list.add("渝");

        list.add("蒙");
        list.add("新");
        list.add("藏");
        list.add("宁");
        list.add("桂");

        list.add("港");
        list.add("澳");
        list.add("黑");
        list.add("吉");
        list.add("辽");

        list.add("晋");
        list.add("冀");
        list.add("青");
        list.add("鲁");
        list.add("豫");

        list.add("苏");
        list.add("皖");
        list.add("浙");
        list.add("赣");
        list.add("湘");

        list.add("鄂");
        list.add("粤");
        list.add("琼");
        list.add("甘");
        list.add("陕");

        list.add("黔");
        list.add("滇");
        list.add("川");

    }


    public void setActivity(Activity activity) {

        context = activity;

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {

        // Dereferences context, so setActivity must have been called with a non-null Activity
        // beforehand.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = context.getLayoutInflater().inflate(R.layout.get_car_address, null);
        GridViews gv = (GridViews) view.findViewById(R.id.alif_gvs);
        // The adapter gets the application context, while the layout above is inflated from the
        // Activity.
        BaseAdapters<String> bl = new BaseAdapters<String>(MyApplication.getInstance(), list, R.layout.get_car_address_item) {
            @Override
            public void convert(final BaseViewHolder helper, final String item, int position) {
                helper.setText(R.id.gcai_text, item);
                helper.getView(R.id.gcai_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ok runs before dismiss, so the subclass receives the choice while the
                        // dialog is still on screen.
                        ok(item);
                        dismiss();

                    }
                });
            }
        };
        gv.setAdapter(bl);

        // Closes without calling ok, as the cancel view below also does.
        view.findViewById(R.id.gca_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // Attributes are changed after show so that they apply to the window the dialog has just
        // created. MATCH_PARENT on both sides makes it cover the whole screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;// 设置位置

        WindowManager manager = context.getWindowManager();
        Display display = manager.getDefaultDisplay();
        params.width = ActionBar.LayoutParams.MATCH_PARENT;//设置宽度填充父控件
        params.height = ActionBar.LayoutParams.MATCH_PARENT;//设置高度填充父控件
        dialog.getWindow().setAttributes(params);

    }

    public abstract void ok(String item);


}
