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

/**
 * Singleton with one OK button. Setters persist across shows, but getInstance() resets isclose and
 * the click action, so isCloseok() and setOnClick() affect only the next show() in the same chain.
 */
public class ShowOne {
    private static ShowOne alertDialog = null;
    private Dialog dialog;
    private Activity context;
    private String mes1;

    private String titleText = "";
    private String okText = "确定";
    private String cancelText = "取消";
    private boolean isclose=true;
    private addClickEvents add;
    TextView title, messageTv, extraTv2, extraTv3, extraTv4;

    public static ShowOne getInstance() {
        if (alertDialog == null) {
            synchronized (ShowOne.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowOne();
                }
            }
        }
        // Reset on every getInstance() so a previous isCloseok() or click action does not carry over.
        alertDialog.isclose=true;
        alertDialog.add=null;
        return alertDialog;
    }

    private ShowOne() {
    }

    /**
     * 设置点击接口
     * 选填
     *
     * @param add
     * @return
     */
    public ShowOne setOnClick(addClickEvents add) {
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
    public ShowOne setActivity(Activity activity) {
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
    public ShowOne setMessages(String title, String mes1) {
        this.titleText = title;

        this.mes1 = mes1;
        return alertDialog;
    }


    public ShowOne setButton1Text(String text) {
        this.okText = text;
        return alertDialog;
    }
public ShowOne setButton2Text(String text){
    this.cancelText=text;
    return alertDialog;
}
    public void dismiss() {
        // Only call after show(); dialog is null before the first show().
        dialog.dismiss();
    }

    /**
     * 显示窗口
     * 必须调用 此方法 才能 显示窗口
     */
    public void show() {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_show_one, null);
        // title and messageTv are replaced on every show() by the views of the newly inflated
        // layout.
        title = view.findViewById(R.id.iso_title_tv);
        messageTv = view.findViewById(R.id.iso_mes_tv);
        TextView ok_btn = (TextView) view.findViewById(R.id.iso_ok_btn);
        title.setText(this.titleText);
        messageTv.setText(mes1);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss; with no callback set, OK just closes the
                // dialog.
                if (add != null)
                    add.onClickDetermine();//确定
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // When isclose is false these calls are skipped and the Dialog keeps its default cancel
        // behavior.
        if(isclose) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();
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
 * 允许点击外部或返回键关闭弹窗（仅对下一次显示有效）
 * */

public  ShowOne isCloseok(){
    isclose=false;
    return alertDialog;
}

    /**
     * 设置回调函数
     * 点击确定按钮时回调
     */
    public interface addClickEvents {
        void onClickDetermine();//点击确定按钮
    }


}
