/*
 * Shows a centred, full-width agreement dialog whose body is HTML text, through one lazily created
 * shared instance. Callers chain setActivity, optionally setMessages and setOnClick, then call
 * show(); each setter returns the shared instance. Closing the dialog clears the Activity and the
 * callback, so setActivity must be called again before every show(). The message is not cleared
 * and is reused by later dialogs.
 */
package com.cynonor.carstate.ui.Login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.R;

/**
 * One shared instance holds the last Activity passed to setActivity until its dialog closes; show()
 * needs that Activity to build the dialog.
 */
public class ShowAgreement {
    private static ShowAgreement alertDialog = null;
    private Activity context;
    private Dialog dialog;
    TextView tv_title, tv_mes;
    ImageView btn_colse;
    /**
     * str_message starts empty and keeps its last value across dialogs, because the dismiss
     * handler does not reset it. show() never reads str_title.
     */
    String str_title = "用户协议", str_message = "";
    private addClickEvents add;//点击事件监听

    public interface addClickEvents {
        void onClickDetermine();
    }

    /**
     * Double-checked creation. The unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ShowAgreement getInstance() {
        if (alertDialog == null) {
            synchronized (ShowAgreement.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowAgreement();
                }
            }
        }
        return alertDialog;
    }

    private ShowAgreement() {
    }


    public ShowAgreement setOnClick(addClickEvents add) {
        this.add = add;
        return alertDialog;
    }

    public Activity getContext() {
        return context;
    }

    public ShowAgreement setActivity(Activity context) {
        this.context = context;
        return alertDialog;
    }


    public ShowAgreement setMessages(String message) {
        this.str_message = message;
        return alertDialog;
    }

    /**
     * Closes the dialog if one is open; before show() or after it closed, does nothing.
     */
    public void dismiss() {
        if (dialog != null)
        dialog.dismiss();
    }

    // 创建对话框
    public void show() {
        // Each call builds a new Dialog and replaces the field, so only the most recently shown
        // dialog is reachable through dismiss().
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.show_agreement, null);
        tv_mes = view.findViewById(R.id.sa_messages);
        btn_colse = view.findViewById(R.id.sa_close);
        tv_mes.setText(Html.fromHtml(str_message));

        btn_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes, while the Activity and callback
                // references are still set.
                if (add != null) {
                    add.onClickDetermine();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Captured so the dismiss handler can tell whether the field still points at this dialog.
        // If a later show() has replaced it, closing the older dialog must not clear the state the
        // newer one uses.
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                //弹框关闭后释放对Activity及回调的引用
                if (dialog == shown) {
                    dialog = null;
                    context = null;
                    add = null;
                }
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Layout params are changed only after dialog.show(), once the window exists, and are then
        // written back so the dialog fills the screen width with its height fitted to the content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        int width_show = 0;

        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        width_show = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = width_show;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(lp);
    }
}
