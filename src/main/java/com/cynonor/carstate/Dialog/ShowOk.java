/*
 * Keeps one shared confirm dialog with a message and two buttons. Each button calls the matching
 * addClickEvents method when a listener is set, then closes the dialog. Callers chain getInstance
 * with setActivity, setMessages, the button text setters and setOnClick, then call show. Because
 * the instance is static, every value set earlier, the listener included, carries over to later
 * show calls unless it is set again.
 */
package com.cynonor.carstate.Dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.carstate.R;

public class ShowOk {


    private static ShowOk alertDialog = null;

    //接口

    private addClickEvents add;

    private String Messages = "";

    private Activity context;


    private Dialog dialog;


    /**
     * Text of the confirm button bt2, changed through setButton2Text.
     */
    private String True = "确定";

    /**
     * Text of the cancel button bt1, changed through setButton1Text.
     */
    private String False = "取消";


    /**
     * @return the instance of the dialog.
     */
    public static ShowOk getInstance() {
        if (alertDialog == null) {
            synchronized (ShowOk.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowOk();
                }
            }
        }
        return alertDialog;
    }


    private ShowOk() {

    }

    /**
     * 点击事件
     */
    public ShowOk setOnClick(addClickEvents add) {
        this.add = add;
        return alertDialog;
    }

    public Activity getContext() {
        return context;
    }

    public ShowOk setActivity(Activity activity) {
        this.context = activity;
        return alertDialog;
    }


    public ShowOk setMessages(String messages) {
        Messages = messages;
        return alertDialog;
    }

    public ShowOk setButton2Text(String True) {
        this.True = True;
        return alertDialog;

    }

    public ShowOk setButton1Text(String False) {
        this.False = False;
        return alertDialog;
    }


    /**
     * Throws a NullPointerException if show has not run, because dialog is assigned only there.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * init access dialog.
     */
    public void show() {

        // Requires setActivity first. Each call builds a new Dialog, so earlier ones can no longer
        // be reached through dismiss.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = context.getLayoutInflater().inflate(R.layout.item_cunrrency_windows, null);
        TextView tv1 = (TextView) view.findViewById(R.id.item_cunrrency_Messages);
        TextView tv2 = (TextView) view.findViewById(R.id.item_cunrrency_bt1);
        TextView tv3 = (TextView) view.findViewById(R.id.item_cunrrency_bt2);
        tv1.setText(Messages);
        tv3.setText(True);
        tv2.setText(False);

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add != null) {
                    // The listener is optional, and it runs before the dialog is dismissed.
                    add.onClickCancel();
                }
                dialog.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add != null) {
                    add.onClickDetermine();
                }
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        // Back key and outside touches are ignored, so only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;// 设置位置

        WindowManager manager = context.getWindowManager();
        Display display = manager.getDefaultDisplay();
        params.width = ActionBar.LayoutParams.WRAP_CONTENT;
        params.height = ActionBar.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * 点击事件
     */
    public interface addClickEvents {
        /**
         * Called when the confirm button bt2 is tapped, before the dialog closes.
         */
        void onClickDetermine();

        /**
         * Called when the cancel button bt1 is tapped, before the dialog closes.
         */
        void onClickCancel();
    }

}
