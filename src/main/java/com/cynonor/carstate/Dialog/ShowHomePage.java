/*
 * Keeps one shared dialog instance that lists vouchers. Each HomePageBean row shows its amount
 * after a yen sign, its business type followed by a fixed label, and its validity range. Callers
 * chain getInstance, setActivity and setMessages, then call show. Because the instance is static,
 * the Activity and list set last remain in place for the next show.
 */
package com.cynonor.carstate.Dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomePageBean;

import java.util.ArrayList;
import java.util.List;

public class ShowHomePage {
    private boolean isclose = true;
    private static ShowHomePage alertDialog = null;


    List<HomePageBean> list1;


    private Activity context;


    private Dialog dialog;

    private ListView lv;
    private String mes1;
    private ImageView img;

    /**
     * @return the instance of the dialog.
     */
    public static ShowHomePage getInstance() {
        if (alertDialog == null) {
            synchronized (ShowHomePage.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowHomePage();
                }
            }
        }
        // Every call resets isclose to false, including the first, even though the field starts as
        // true.
        alertDialog.isclose = false;
        return alertDialog;
    }


    private ShowHomePage() {

    }

    public Activity getContext() {
        return context;
    }


    /**
     * Returns the shared instance rather than this; they are the same object, because only
     * getInstance creates one.
     */
    public ShowHomePage setActivity(Activity activity) {
        this.context = activity;
        return alertDialog;
    }


    public ShowHomePage setMessages(List<HomePageBean> list) {
        // A null list becomes an empty one. A non-null list is kept by reference, so changes the
        // caller makes to it before show appear in the dialog.
        this.list1 = list == null ? new ArrayList<>() : list;
        return alertDialog;
    }


    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * init access dialog.
     */
    public void show() {

        L.e("ShowSHowHSow");
        // context is dereferenced here, so setActivity must come first. Each call replaces the
        // Dialog that dismiss refers to.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = context.getLayoutInflater().inflate(R.layout.item_show_homepage, null);
        lv = (ListView) view.findViewById(R.id.ish_lv);
        img = (ImageView) view.findViewById(R.id.ish_close);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        BaseAdapters<HomePageBean> adapters = new BaseAdapters<HomePageBean>(context, list1, R.layout.item_show_homepage_lv) {
            @Override
            public void convert(BaseViewHolder helper, HomePageBean item, int position) {
                // An amount of 20 reads ￥20. The time line joins the start and end values with a
                // dash.
                helper.setText(R.id.ishl_money, "￥" + item.getAmount());
                helper.setText(R.id.ishl_name, item.getBusinessType() + "-代金券");
                helper.setText(R.id.ishl_time, item.getValidStartTime() + "-" + item.getValidEndTime());
            }
        };

        lv.setAdapter(adapters);

        dialog.setContentView(view);

        // Back key and outside touches are blocked only when isclose is true; otherwise the dialog
        // keeps its default cancel behavior.
        if(isclose){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;// 设置位置
        int width_show = ActionBar.LayoutParams.MATCH_PARENT;
        params.width = width_show;//设置宽度填充父控件
        // Full width, but only as tall as the list needs.
        params.height = ActionBar.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);

    }



    public ShowHomePage isCloseok() {
        isclose = false;
        return alertDialog;
    }
}
