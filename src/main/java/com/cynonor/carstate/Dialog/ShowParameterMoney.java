/*
 * Shows a full-screen, non-cancelable agreement dialog that reuses the show_parmeter layout and
 * replaces its title and button texts. The first button only closes the dialog, while the second
 * runs the caller's listener, which has to call dismiss() itself to close it. The agreement text
 * arrives as HTML and is rendered into the message view. dismiss() clears the field, so it can be
 * called repeatedly.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.R;

/**
 * 弹出对话框
 */
public class ShowParameterMoney {

    /**
     * Dialog
     */
    private Dialog dialog;

    /**
     * 取消
     */
    public void dismiss() {
        // Clearing the field makes repeat calls no-ops, including calls made before show().
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示
     *
     * @param onClickListener
     * @param content         协议内容
     */

    public void show(final Activity context, View.OnClickListener onClickListener, final String content) {
        dialog = new Dialog( context, R.style.ActionSheetDialogStyle);
        View view = (( Activity ) context ).getLayoutInflater().inflate(R.layout.show_parmeter, null);
        TextView bt1 = ( TextView ) view.findViewById(R.id.sp_btn1);
        bt1.setText("取消");
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel just closes the dialog; no callback reaches the caller.
                dismiss();

            }
        });
        TextView bt2 = ( TextView ) view.findViewById(R.id.sp_btn2);
        bt2.setText("同意");
        // The caller's listener runs, and the dialog stays open unless that listener calls
        // dismiss().
        bt2.setOnClickListener(onClickListener);

        TextView tv = view.findViewById(R.id.title);
        tv.setText("用户充值协议");




        TextView mText = ( TextView ) view.findViewById(R.id.sp_mes);
        // The content is parsed as HTML, so its tags turn into text formatting instead of
        // appearing literally.
        mText.setText(Html.fromHtml( content ));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user has to choose cancel or agree.
        dialog.setCancelable(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        int width_show = LinearLayout.LayoutParams.MATCH_PARENT;
        params.width = width_show;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;//窗口比例
        dialog.getWindow().setAttributes(params);
    }
}
