/*
 * Shows a centered dialog with a title, a message and two buttons, using one shared instance.
 * Callers take the instance from getInstance(), chain setActivity (required before show), then the
 * optional setMessages, button texts and setOnClick, and finally call show(), which builds a new
 * Dialog each time. Nothing resets the fields, so texts and the listener set for one dialog stay
 * in place for later show() calls until they are replaced. Each button first notifies the
 * listener, if one is set, and then closes the dialog.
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

public class ShowOkTitle {
    /**
     * The one shared instance. It is created lazily by getInstance() and reused for every dialog
     * of this kind.
     */
    private static ShowOkTitle alertDialog = null;
    private Dialog dialog;
    private Activity context;
    private String mes_str="";//显示的message文字
    private String title_str="";//显示的标题文字
    private String okText="确定";//确定按钮上的文字
    private String cancelText="取消";//取消按钮上的文字

    private addClickEvents add;//点击监听

    /**
     * 单例模式
     * @return
     */
    public static ShowOkTitle getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (alertDialog == null) {
            synchronized (ShowOkTitle.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowOkTitle();
                }
            }
        }
        return alertDialog;
    }

    private ShowOkTitle() {
    }

    /**
     * 设置点击接口
     * 选填
     * @param add
     * @return
     */
    public ShowOkTitle setOnClick(addClickEvents add){
        this.add=add;
        // Returns the shared instance rather than this. They are the same object, because the
        // private constructor is only reached from getInstance().
        return alertDialog;
    }

    /**
     * 获取上下文
     * @return
     */
    public Activity  getContext() {
        return context;
    }

    /**
     * 设置Activity
     * 必填
     * @param activity
     * @return
     */
    public ShowOkTitle setActivity(Activity activity) {
        this.context = activity;
        return  alertDialog;
    }
    /**
     * 设置显示的文字
     * 选填
     * @param title title文字
     * @param mes 内容文字
     * @return
     */
    public ShowOkTitle setMessages(String title,String mes) {
        this.mes_str = mes;
        this.title_str=title;
        return  alertDialog;
    }

    /**
     * 设置ok按钮显示的文字
     * 选填
     * @param text
     * @return
     */
    public ShowOkTitle setButton2Text(String text){
        // okText goes on item_cunrrency_bt2, the button that calls onClickDetermine.
        this.okText=text;
        return  alertDialog;
    }

    /**
     * 设置取消按钮
     * 选填
     * @param text
     * @return
     */
    public ShowOkTitle setButton1Text(String text){
        // cancelText goes on item_cunrrency_bt1, the button that calls onClickCancel.
        this.cancelText=text;
        return  alertDialog;
    }

    /**
     * 取消
     */
    public void dismiss(){
        // dialog is only created in show(), so calling this before the first show() throws
        // NullPointerException.
        dialog.dismiss();
    }

    /**
     * 显示窗口
     * 必须调用 此方法 才能 显示窗口
     */
    public void show() {
        // A fresh Dialog replaces the previous reference, so dismiss() only reaches the most
        // recently shown one.
        dialog= new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = ((Activity) context).getLayoutInflater().inflate( R.layout.item_cunrrency_windows_title, null);
        TextView  title=view.findViewById(R.id.item_cunrrency_title);
        TextView  messageTv=view.findViewById(R.id.item_cunrrency_Messages);
        TextView   cancel=(TextView)view.findViewById(R.id.item_cunrrency_bt1);
        TextView   ok=(TextView)view.findViewById(R.id.item_cunrrency_bt2);;

        messageTv.setText(mes_str);
        title.setText(title_str);
        ok.setText(okText);
        cancel.setText(cancelText);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(add!=null)
                    add.onClickCancel();//取消
                // The callback runs before the dialog closes, so it still sees the dialog open.
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(add!=null)
                    add.onClickDetermine();//确定
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // Closing by an outside touch or the back key calls neither callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // Gravity and size are set after show() on the live window, so the dialog fills the screen
        // width and its height follows the content.
        WindowManager.LayoutParams  params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        WindowManager m = ((Activity) context).getWindowManager();
        m.getDefaultDisplay();
        int width_show=ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width_show;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;//窗口比例
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 设置回调函数
     * 当点击两个不同的按钮时会回调这个两个方法
     */
    public interface addClickEvents{
        /**
         * Runs before dismissal when the okText button is tapped.
         */
        void onClickDetermine();//点击确定按钮
        /**
         * Runs before dismissal when the cancelText button is tapped; it is not called on back-key
         * or outside-touch closing.
         */
        void onClickCancel();//点击取消按钮
    }


}
