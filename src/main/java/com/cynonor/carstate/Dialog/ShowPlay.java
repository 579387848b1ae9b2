/*
 * Keeps one shared instance that shows a centred amount dialog. setActivity and setMessages store
 * the host activity and the amount on the singleton and return it for chaining. show() inflates a
 * fresh layout, writes the amount followed by "元", and wires the close icon to dismiss.
 * setActivity must run before show(), because show() builds the Dialog and the inflater from that
 * activity.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.carstate.R;

public class ShowPlay {

    /**
     * Created lazily under a class lock with a second null check, so concurrent first calls still
     * produce one instance.
     */
    private static ShowPlay alertDialog = null;
    private Activity context; // 上下文
    private Dialog dialog;// 显示的dialog
    private TextView tv;
    private String money;
    private ImageView img;
    private boolean isclose = true; // true 时点击外部及返回键不消失

    public static ShowPlay getInstance() {
        if (alertDialog == null) {
            synchronized (ShowPlay.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowPlay();
                }
            }
        }
        // Every getInstance call sets isclose to false, so show() skips the outside-touch and
        // back-key lock unless isclose is true when it runs.
        alertDialog.isclose = false;
        return alertDialog;
    }

    private ShowPlay() {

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
     * 设置上下文
     *
     * @param context
     */
    public ShowPlay setActivity(Activity context) {
        this.context = context;
        return alertDialog;
    }

    /**
     * 设置显示信息
     *
     * @param mes      金额
     * @return
     */
    public ShowPlay setMessages(String mes) {

       this.money= mes;
        return alertDialog;
    }

    /**
     * 取消当前的dialog
     */
    public void dismiss() {
        // Requires a prior show(), which is where dialog is assigned.
        dialog.dismiss();
    }

    /**
     * 显示dialog
     */
    public void show() {

        dialog= new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = context.getLayoutInflater().inflate(
                R.layout.item_show_play, null);
        tv = (TextView) view.findViewById(R.id.isp_money);
        img= (ImageView) view.findViewById(R.id.isp_close);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv.setText(money+"元");
        dialog.setContentView(view);
        if (isclose) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();
        // The layout parameters are changed after show() and written back with setAttributes,
        // which makes the window full width and as tall as its content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 设置点击外部可以取消
     *
     * @return ShowPlay
     */
    public ShowPlay isCloseok() {
        isclose = false;
        return alertDialog;
    }
}
