/*
 * Shows a centered message with a single confirm button and no title, through one shared instance.
 * A caller chains getInstance(), setActivity (required), setMessages and optional setOnClick, then
 * calls show(), which inflates a new Dialog. The dialog cannot be closed by the back key or an
 * outside touch, so it closes only through its button or through dismiss(). Fields are never
 * reset, so a message or listener from an earlier use carries over until it is replaced.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.R;

public class ShowOneNoTitle {
    /**
     * Shared instance, created lazily and then reused.
     */
    private static ShowOneNoTitle alertDialog = null;
    private Dialog dialog;
    private Activity context;
    private String mes1;

    private String titleText = "";
    private String okText = "确定";
    private String cancelText = "取消";

    private addClickEvents add;
    TextView  messageTv;

    public static ShowOneNoTitle getInstance() {
        if (alertDialog == null) {
            synchronized (ShowOneNoTitle.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowOneNoTitle();
                }
            }
        }
        return alertDialog;
    }

    private ShowOneNoTitle() {
    }

    /**
     * 设置点击接口
     * 选填
     *
     * @param add
     * @return
     */
    public ShowOneNoTitle setOnClick(addClickEvents add) {
        // Stays set across later show() calls, because nothing clears it.
        this.add = add;
        return alertDialog;
    }

    /**
     * 获取上下文
     *
     * @return
     */
    public Activity getContext() {
        return context;
    }

    /**
     * 设置Activity
     * 必填
     *
     * @param activity
     * @return
     */
    public ShowOneNoTitle setActivity(Activity activity) {
        // Must be called before show(), since show() builds the Dialog and inflates the layout
        // from this activity.
        this.context = activity;
        return alertDialog;
    }

    /**
     * 设置显示的文字
     * 选填
     *
     * @param mes1 内容文字
     * @return
     */
    public ShowOneNoTitle setMessages( String mes1) {

        // Only the message is stored; this layout has no title view.
        this.mes1 = mes1;
        return alertDialog;
    }


    public ShowOneNoTitle setButton1Text(String text) {
        this.okText = text;
        return alertDialog;
    }



    /**
     * Throws NullPointerException if show() has never run, because dialog is only assigned there.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 显示窗口
     * 必须调用 此方法 才能 显示窗口
     */
    public void show() {
        // Each call builds a new Dialog and overwrites the field, so dismiss() affects only the
        // latest one.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_show_one_notitle, null);
        messageTv = view.findViewById(R.id.iso_mes_tv);
        TextView ok_btn = (TextView) view.findViewById(R.id.iso_ok_btn);

        messageTv.setText(mes1);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (add != null)
                    add.onClickDetermine();//确定
                // The callback runs first, then the dialog closes.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // With both flags off, the user has to tap the button to leave.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Width and gravity are applied after show() so that the window spans the screen width,
        // with its height wrapping the content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        WindowManager m = ((Activity) context).getWindowManager();
        m.getDefaultDisplay();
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
