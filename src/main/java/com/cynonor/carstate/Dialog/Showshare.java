/*
 * Shows a dialog anchored to the bottom of the screen that can be dismissed, with three choice
 * views and a close view, using one shared instance set up through chained setters. After
 * setActivity and setOnClick, show() inflates a new layout and wires each choice to report its
 * index to the handler, then close the dialog. The close view, outside touches and the back key
 * only close it, with no callback. Unlike the confirmation dialog, no text here is configurable.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.carstate.R;

public class Showshare {
    private Activity context;
    private Dialog dialog;
    private addClickEvents add;//点击事件
    TextView pyq,wx,wb,btn;


    /**
     * Lazily creates the shared instance, and every later call returns it with the Activity and
     * handler set earlier.
     */
    public static Showshare getInstance() {
        if (alertDialog == null)
            synchronized (Showshare.class) {
                if (alertDialog == null) {
                    alertDialog = new Showshare();
                }
            }
        return alertDialog;
    }

    private static Showshare alertDialog = null;

    private Showshare() {
    }

    /**
     * 设置点击事件
     */
    public Showshare setOnClick(addClickEvents add) {
        this.add = add;
        return alertDialog;
    }

    public Activity getContext() {
        return context;
    }

    /**
     * 设置Activity
     *
     * @return
     */
    public Showshare setActivity(Activity context) {
        this.context = context;
        return alertDialog;
    }




    /**
     * 退出dialog
     */
    public void dismiss() {
        // Requires a prior show(), which creates the dialog.
        dialog.dismiss();
    }

    /**
     * 显示dialog
     */
    public void show() {
        // setActivity must precede this call; each show builds a new Dialog, and dismiss() acts on
        // the latest one.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = context.getLayoutInflater().inflate(R.layout.show_share_lin, null);
        pyq= (TextView) inflate.findViewById(R.id.ssl_pyq);
        wx= (TextView) inflate.findViewById(R.id.ssl_wx);
        wb= (TextView) inflate.findViewById(R.id.ssl_wb);
        btn= (TextView) inflate.findViewById(R.id.ssl_btn);

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three choices pass 0, 1 and 2 in layout order; the handler runs before the
                // dialog closes and must have been set with setOnClick.
                add.onTyoe(0);
                dialog.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add.onTyoe(1);
                dialog.dismiss();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add.onTyoe(2);
                dialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way calls no handler method.
                dialog.dismiss();
            }
        });




        dialog.setContentView(inflate);
        // Outside touches and the back key both cancel, again without notifying the handler.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

//        设置dialog窗口属性
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Attributes are applied after show(): the window sits at the bottom edge at full width
        // and content height.
        params.gravity = Gravity.BOTTOM;
        WindowManager window = context.getWindowManager();
        window.getDefaultDisplay();
        int width_show = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = (int) (width_show);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * onTyoe receives the index of the chosen view, from 0 to 2.
     */
    public interface addClickEvents {
        void onTyoe(int s);
    }

}
