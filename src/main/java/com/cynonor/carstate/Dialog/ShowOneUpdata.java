/*
 * Shows a titled message with one confirm button through a shared instance, and accepts any
 * Context instead of an Activity. Callers chain getInstance(), setActivity (required), setMessages
 * and optional setOnClick, then call show(). Each show() builds a new non-cancelable Dialog,
 * inflates item_show_one through LayoutInflater.from(context), and wires the button to notify the
 * listener and then close that same dialog. Fields persist between uses until they are
 * overwritten.
 */
package com.cynonor.carstate.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.R;

public class ShowOneUpdata {
    /**
     * Shared instance, created on first use.
     */
    private static ShowOneUpdata alertDialog = null;
    private Dialog dialog;
    private Context context;
    private String mes1;

    private String titleText = "";
    private String okText = "确定";
    private String cancelText = "取消";

    private addClickEvents add;
    TextView title, messageTv, extraTv2, extraTv3, extraTv4;

    public static ShowOneUpdata getInstance() {
        if (alertDialog == null) {
            synchronized (ShowOneUpdata.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowOneUpdata();
                }
            }
        }
        return alertDialog;
    }

    private ShowOneUpdata() {
    }

    /**
     * 设置点击接口
     * 选填
     *
     * @param add
     * @return
     */
    public ShowOneUpdata setOnClick(addClickEvents add) {
        // Kept until it is replaced, so later dialogs reuse the same listener unless a new one is
        // set.
        this.add = add;
        return alertDialog;
    }

    /**
     * 获取上下文
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 设置Activity
     * 必填
     *
     * @param activity
     * @return
     */
    public ShowOneUpdata setActivity(Context activity) {
        // Takes a plain Context, which is used both to build the Dialog and to inflate the layout.
        this.context = activity;
        return alertDialog;
    }

    /**
     * 设置显示的文字
     * 选填
     *
     * @param title title文字
     * @param mes1  内容文字
     * @return
     */
    public ShowOneUpdata setMessages(String title, String mes1) {
        // Stored here and copied into iso_title_tv on each show().
        this.titleText = title;

        this.mes1 = mes1;
        return alertDialog;
    }


    public ShowOneUpdata setButton1Text(String text) {
        this.okText = text;
        return alertDialog;
    }



    public ShowOneUpdata setButton2Text(String text) {
        this.cancelText = text;
        return alertDialog;
    }

    /**
     * Closes the most recently shown dialog, and throws NullPointerException before the first
     * show().
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 显示窗口
     * 必须调用 此方法 才能 显示窗口
     */
    public void show() {
        // The final local keeps this show's Dialog. A tap then closes the dialog it belongs to,
        // even if a later show() has already replaced the dialog field.
        final Dialog shownDialog = dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // LayoutInflater.from works with any Context, so no Activity cast is needed here.
        View view = LayoutInflater.from(context). inflate(R.layout.item_show_one, null);
        title = view.findViewById(R.id.iso_title_tv);
        messageTv = view.findViewById(R.id.iso_mes_tv);
        TextView ok_btn = (TextView) view.findViewById(R.id.iso_ok_btn);
        title.setText(this.titleText);
        messageTv.setText(mes1);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (add != null)
                    add.onClickDetermine();//确定
                // The listener runs before the dialog closes.
                shownDialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The back key and outside touches are ignored, so the button is the only way to close the
        // dialog from the UI.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Layout parameters are set after show() so that the window takes the full screen width
        // and wraps the content height.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        int width_show = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width_show;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;//窗口比例




        dialog.getWindow().setAttributes(params);
    }

    /**
     * 设置回调函数
     * 点击确定按钮时回调
     */
    public interface addClickEvents {
        void onClickDetermine();//点击确定按钮

    }


}
