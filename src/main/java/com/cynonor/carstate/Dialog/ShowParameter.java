/*
 * Shows a full-screen, non-cancelable privacy-policy prompt. In it, the policy title inside the
 * message is a link, one button exits the app and the other runs a listener supplied by the
 * caller. Each instance holds at most one Dialog. show() creates it, and dismiss() closes it and
 * clears the field, so repeat dismiss() calls do nothing. The caller's listener is not wrapped
 * with any dismiss call, so it must call dismiss() itself if the prompt should close.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.R;
import com.cynonor.carstate.other.KeyCLickUtil;
import com.cynonor.carstate.other.MyClickableSpan;
import com.cynonor.carstate.ui.Other.YonhuXieyiActivity;

/**
 * 弹出对话框
 */
public class ShowParameter {

    /**
     * Dialog
     */
    private Dialog dialog;

    /**
     * 取消
     */
    public void dismiss() {
        // The null check plus clearing the field make this idempotent, and safe to call before
        // show().
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示
     *
     * @param onClickListener
     * @param agreementUrl    隐私、协议 客户协议h5地址
     */

    public void show(final Activity context, View.OnClickListener onClickListener, final String agreementUrl) {
        // A second show() without dismiss() replaces the reference, and the earlier dialog can
        // then no longer be closed through this object.
        dialog = new Dialog( context, R.style.ActionSheetDialogStyle);
        View view = (( Activity ) context ).getLayoutInflater().inflate(R.layout.show_parmeter, null);
        TextView bt2 = ( TextView ) view.findViewById(R.id.sp_btn1);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // The order is: finish the tracked activities, run the app-exit hook, then kill the
               // process so that nothing keeps running.
               AppManager.getAppManager().finishAllActivity();
               AppManager.getAppManager().onAppExit(MyApplication.getInstance());
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });
        TextView bt1 = ( TextView ) view.findViewById(R.id.sp_btn2);
        // The caller's listener is attached as is; tapping this button does not close the dialog
        // by itself.
        bt1.setOnClickListener(onClickListener);
        TextView mText = ( TextView ) view.findViewById(R.id.sp_mes);
        String aa = context.getResources().getString(R.string.one_text);
        String aa1 = context.getResources().getString(R.string.one_text);
        // The span bounds below add 2 to lengths measured without aa + aa1, so they match the
        // policy title only while those two strings total 2 characters. For example, the lead
        // sentence has 45 characters and the bracketed title 14, which gives a span from 47 to 61.
        String str = aa + aa1  + "亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益,同时遵守相关监管要求，我们更新了《示例出行用户隐私保护政策》，特向您说明如下：\n" +
                "1.为向您提供基本服务，我们会遵循正当、合法必要的原则收集和使用必要的信息。\n" +
                "2.基于您的授权我们可能会收集和使用您的位置信息和设备信息，您有权拒绝或取消授权。\n" +
                "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途。\n" +
                "4.您可以对上述信息进行访问、更正、删除、以及注销账号。\n" +
                "示例出行将一如既往坚持使命，提供给您最优质的服务！";

        // 可点击范围：书名号内的政策名称（含书名号），偏移 2
        mText.setText(KeyCLickUtil.getContent(
                str,
                ("亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益,同时遵守相关监管要求，我们更新了").length() + 2,
                ("亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益,同时遵守相关监管要求，我们更新了" + "《示例出行用户隐私保护政策》").length() + 2
                , mText
                , new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the policy page with agreementUrl. The context captured from
                        // show() is used to start it.
                        YonhuXieyiActivity.state(context, 0, "用户隐私政策保护", agreementUrl);
                    }


                }
        ));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so the user has to choose one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        int width_show = LinearLayout.LayoutParams.MATCH_PARENT;
        params.width = width_show;
        // Both dimensions are MATCH_PARENT, so the prompt covers the whole screen.
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;//窗口比例
        dialog.getWindow().setAttributes(params);
    }
}
