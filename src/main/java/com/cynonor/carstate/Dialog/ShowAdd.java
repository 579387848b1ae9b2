/*
 * Shows a dialog asking for a payment password and reports the outcome through addClickEvents. One
 * shared instance serves all callers. A caller chains
 * getInstance().setActivity(...).setOnClick(...) and then calls show(); setActivity must come
 * first because show builds the Dialog, inflates the layout and reads services from that Activity.
 * Confirm passes the trimmed, non-empty input to onClickDetermine, and cancel calls onClickCancel.
 * A third button starts ModifyPayPwdActivity for a result and leaves the dialog open. Once the
 * dialog is dismissed, the instance drops its Activity, callback, dialog and field references, so
 * every show needs setActivity and setOnClick again.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.ui.Mine.ModifyPayPwdActivity;
import com.cynonor.carstate.widget.ClearEditText;

public class ShowAdd {
    /**
     * This is the single instance, created lazily. Whatever Activity and callback the last caller
     * set are the ones the next show() uses.
     */
    private static ShowAdd alertDialog = null;
    private Activity context;
    private String Messages = "";
    private String True = "确定";
    private String False = "取消";
    private Dialog dialog;
    private addClickEvents add;
    ClearEditText pwd;

    //定义回调事件，用于dialog的点击事件到Activity中
    public interface addClickEvents{
        void onClickCancel();
        void onClickDetermine(String t);
    }


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ShowAdd getInstance(){
        if (alertDialog == null) {
            synchronized (ShowAdd.class) {
                if (alertDialog == null){
                    alertDialog = new ShowAdd();
                }
            }
        }
        return alertDialog;
    }
    private ShowAdd(){

    }
    /**
     * This setter returns the shared instance so that calls can be chained.
     */
    public ShowAdd setOnClick(addClickEvents add) {
        this.add = add;
        return alertDialog;
    }

    public Activity getContext() {
        return context;
    }
    public ShowAdd setActivity(Activity activity) {
        this.context = activity;
        return alertDialog;
    }

    public void dismiss(){
        if (dialog != null)
        dialog.dismiss();
    }

    /**
     * 自定义样式弹出框
     */
    public void show() {
        // 创建Dialog对象
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = context.getLayoutInflater().inflate(R.layout.show_customerrecord_add, null);
        pwd = (ClearEditText) view.findViewById(R.id.sca_edit_pwd);
        // This asks the input method to show the keyboard for the password field before the dialog
        // is displayed.
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(pwd, 0);
        TextView btn_close = (TextView) view.findViewById(R.id.sca_btn_colose);
        TextView btn_ok = (TextView) view.findViewById(R.id.sca_btn_ok);
        TextView btn_pwd = (TextView) view.findViewById(R.id.sca_btn_pwd);
        btn_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, ModifyPayPwdActivity.class);
                it.putExtra("type",1);
                // The result of this Activity arrives in the calling Activity's onActivityResult
                // under request code 102, not in this class.
                context.startActivityForResult(it,102);
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss() because the dismiss listener clears add.
                if (add != null)
                add.onClickCancel();
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd_str = pwd.getText().toString().trim();
                // Input that is empty after trimming keeps the dialog open. A toast appears, the
                // field gets focus back and the cursor moves to the end of any spaces typed.
                if (pwd_str.length() <= 0){
                    ToastUtils.showToast(context, "请输入支付密码");
                    pwd.setFocusable(true);
                    pwd.setFocusableInTouchMode(true);
                    pwd.requestFocus();
                    pwd.setSelection(pwd.getText().length());
                }else {
                    if (add != null)
                        add.onClickDetermine(pwd.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // shown remembers which Dialog this listener belongs to. If show() was called again before
        // this one closed, dialog already points at the newer Dialog, and the check keeps the old
        // one's dismissal from clearing the new one's Activity and callback.
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                //弹框关闭后释放对Activity及回调的引用
                if (dialog == shown) {
                    dialog = null;
                    context = null;
                    add = null;
                    pwd = null;
                }
            }
        });
        // The window attributes are changed only after show(): the window is centred, and both its
        // width and height wrap the content.
        dialog.show();
        /**
         * 获取窗体参数
         */
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //居中显示
        params.gravity = Gravity.CENTER;
        WindowManager wm = context.getWindowManager();
        wm.getDefaultDisplay();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗体高度根据内容自动匹配
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 将属性设置给窗体
         */
        dialog.getWindow().setAttributes(params);
    }
}
