/*
 * Shows a centered confirmation dialog that cannot be canceled by outside touches or the back key,
 * with a heading, one HTML-formatted line and two buttons. It works through one shared instance
 * that callers set up with chained setters. A caller gets the instance, sets the Activity, texts
 * and click handler, then calls show(). show() inflates a fresh layout each time from whatever
 * values the instance holds at that moment. Settings left by one caller stay for the next, except
 * the two button labels, which getInstance() resets.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.carstate.R;

public class ShowTitle {
    private Activity context;
    private Dialog dialog;
    TextView title,tv1,tv2,tv3,tv4;
    private addClickEvents add;

    public static ShowTitle getInstance() {
        if (alertDialog == null)
         synchronized (ShowTitle.class) {
             if (alertDialog == null) {
                 alertDialog = new ShowTitle();
             }
         }
        // Both button labels are reset on every call, so a label changed with setButton2Text or
        // setButton1Text lasts only until the next getInstance().
        alertDialog.True="确定";
        alertDialog.False="返回";
        return alertDialog;
    }

    private static ShowTitle alertDialog = null;

    private ShowTitle() {
    }

    /**
     * 设置点击事件
     */
    public ShowTitle setOnClick(addClickEvents add) {
        this.add = add;
        // Returns the shared instance rather than this; both are the same object once
        // getInstance() has run.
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
    public ShowTitle setActivity(Activity context) {
        this.context = context;
        return alertDialog;
    }

    private String Messages = "";
    private String mes1,mes2,mes3,mes4;
    private String True = "确定";
    private String False = "返回";

    /**
     * Messages fills the heading, and mes1 is rendered as HTML in the first detail line when
     * show() runs.
     */
    public ShowTitle setMessages(String Messages,String mes1) {
        this.Messages = Messages;
        this.mes1 = mes1;
        return alertDialog;
    }



    /**
     * True is the label of the confirm button, which calls onClickDetermine().
     */
    public ShowTitle setButton2Text(String True) {
        this.True = True;
        return alertDialog;
    }

    /**
     * False labels the close button, which calls onClickCancel().
     */
    public ShowTitle setButton1Text(String False) {
        this.False = False;
        return alertDialog;
    }

    /**
     * 退出dialog
     */
    public void dismiss() {
        // Only valid after show() has created the dialog.
        dialog.dismiss();
    }

    /**
     * 显示dialog
     */
    public void show() {
        // setActivity must have been called first; each call builds a new Dialog and replaces the
        // reference that dismiss() uses.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = context.getLayoutInflater().inflate(R.layout.item_show_title, null);
        title= (TextView) inflate.findViewById(R.id.ist_title_tv);
        tv1= (TextView) inflate.findViewById(R.id.ist_name_tv);
        tv2= (TextView) inflate.findViewById(R.id.ist_type_tv);
        tv3= (TextView) inflate.findViewById(R.id.ist_time_tv);
        tv4= (TextView) inflate.findViewById(R.id.ist_num_tv);
        // These locals shadow the tv1 and tv2 fields: here tv1 is the close button and tv2 the
        // confirm button, while this.tv1 is the first detail line.
        TextView tv1 = (TextView) inflate.findViewById(R.id.ist_close_btn);
        TextView tv2 = (TextView) inflate.findViewById(R.id.ist_ok_btn);

        tv1.setText(False);
        tv2.setText(True);
        title.setText(Messages);
        // mes1 goes through Html.fromHtml, so markup such as <b> in it is rendered, and
        // setMessages must have supplied it before show().
        this.tv1.setText(Html.fromHtml(mes1));

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs before the dialog closes, and setOnClick must have been called,
                // since the handler is used without a null check.
                add.onClickCancel();
                dialog.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add.onClickDetermine();
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        // With outside touches and the back key both disabled, the dialog closes only through its
        // buttons or dismiss().
        dialog.setCancelable(false);
        dialog.show();

//        设置dialog窗口属性
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Attributes are changed after show(), when the window exists: the dialog is centered,
        // full width and as tall as its content.
        params.gravity = Gravity.CENTER;
        WindowManager window = context.getWindowManager();
        window.getDefaultDisplay();
        int width_show = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = (int) (width_show);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Receives the two button presses of the dialog.
     */
    public interface addClickEvents {
        void onClickCancel();
        void onClickDetermine();
    }
}
