/*
 * Shows a full-screen popup with a grid of 33 single-character labels. Tapping a label passes that
 * string to the subclass's ok and closes the popup, while the cancel view closes it without
 * calling ok. The list, the view, the popup settings and the grid adapter are all set up inside
 * the constructor, and the adapter is attached after the popup is already showing.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

abstract public class ShowGetCarAddress extends PopupWindow {

    /**
     * Entries appear in the grid in the order they are added below.
     */
    private List<String> list = new ArrayList<>();

    public ShowGetCarAddress(Activity mContext, View parent) {


        list.add("闽");
        list.add("京");
        list.add("津");
        list.add("沪");
        list.add("渝");
        list.add("蒙");
        list.add("新");
        list.add("藏");
        list.add("宁");
        list.add("桂");
        list.add("港");
        list.add("澳");
        list.add("黑");
        list.add("吉");
        list.add("辽");
        list.add("晋");
        list.add("冀");
        list.add("青");
        list.add("鲁");
        list.add("豫");
        list.add("苏");
        list.add("皖");
        list.add("浙");
        list.add("赣");
        list.add("湘");
        list.add("鄂");
        list.add("粤");
        list.add("琼");
        list.add("甘");
        list.add("陕");
        list.add("黔");
        list.add("滇");
        list.add("川");


        View view = View.inflate(mContext, R.layout.get_car_address, null);
        // Plays the same entry animation on the root view and on the inner ll_popup container.
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));

        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setClippingEnabled(false);

        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        update();

        GridViews gv = (GridViews) view.findViewById(R.id.alif_gvs);
        // The adapter is built with the application instance as its context, not the activity
        // passed in.
        BaseAdapter adapter = new BaseAdapters<String>(MyApplication.getInstance(), list,
                R.layout.get_car_address_item) {
            @Override
            public void convert(BaseViewHolder helper, final String item, int position) {
                helper.setText(R.id.gcai_text, item);

                // The click is handled on each cell's text view rather than through a grid item
                // listener. Each convert call installs a new listener that captures that cell's
                // item.
                helper.getView(R.id.gcai_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ok(item);
                        dismiss();
                    }
                });
            }
        };

        gv.setAdapter(adapter);

        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Receives the tapped label; it runs just before the popup dismisses itself.
     */
    abstract public void ok(String address);

}
