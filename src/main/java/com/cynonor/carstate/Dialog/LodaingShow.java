/*
 * Shows a centred loading dialog with a spinning image and a message as soon as it is constructed.
 * The caller keeps the instance to change the message later through setText and to close the
 * dialog with dismiss. The back key can cancel the dialog, but a touch outside it cannot.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.R;

//加载对话框
public class LodaingShow {
    private Context context;
    private String Mes = "正在加载请稍候";
    private AlertDialog dialog;
    TextView text;
    /**
     * This method only closes the dialog. The instance keeps its fields, so setText can still
     * update the label afterwards without effect on screen.
     */
    public void dismiss(){
        if (dialog != null){
            dialog.dismiss();
        }

    }

    public LodaingShow(Activity context, String mes){
        this.context = context;
        this.Mes = mes;
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.show_loading, null);
        ImageView img = (ImageView) view.findViewById(R.id.ls_img);
        text = (TextView) view.findViewById(R.id.ls_text);
        // The rotation animation gets a LinearInterpolator so each turn runs at a constant speed
        // instead of easing in and out.
        img.setImageResource(R.drawable.lodaing);
        text.setText(Mes);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.version_image_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        img.startAnimation(animation);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before the window changes. AlertDialog builds its own layout while being
        // shown, so the setContentView call below must come afterwards to replace that layout with
        // the inflated one.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(view);
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout is drawn
        // and the default dialog frame is not.
        window.setBackgroundDrawable(new ColorDrawable(0));

    }

    public String getText() {
        return Mes;
    }

    /**
     * This updates both the stored message returned by getText and the visible label.
     */
    public void setText(String mes) {
        Mes = mes;
        if (text != null)
            text.setText(mes);
    }
}
