/*
 * Shows a bottom-sheet style popup that lists brands by name and a title line. Tapping a row
 * passes that HotBean to the OnButtonOkClick callback and closes the popup, while the return row
 * and the hide view close it without calling back. The constructor stores its inputs, measures the
 * navigation bar, builds the content in init, then sizes and shows the popup, so creating the
 * object also displays it.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.GetBrandBean;

import java.lang.reflect.Method;
import java.util.List;

public class ShowGetBrand extends PopupWindow {

    Activity activity;
    List<GetBrandBean.HotBean> list_r;
    private LinearLayout returnLayout;
    private TextView name;
    private ListView listView;
    private View hideView;
    String name_str = "";
    OnButtonOkClick mOnButtonOkClick;

    public ShowGetBrand(Activity activity, List<GetBrandBean.HotBean> list, String name,
                        View parent, OnButtonOkClick on) {

        this.activity = activity;
        this.list_r = list;
        this.name_str = name;
        this.mOnButtonOkClick = on;

        // The measured navigation bar height is passed to init, which sets the sb_view spacer to 0
        // regardless.
        int button_view_h;
        if (checkDeviceHasNavigationBar(activity)) {
            button_view_h = getStatusBarHeight(activity);
            L.e("底部导航栏高度：" + button_view_h);
        } else {
            L.e("底部导航栏高度：0 啊");
            button_view_h = 0;
        }

        init(button_view_h, activity);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside the content dismiss the popup; with
        // clipping disabled the window may extend past the screen edges.
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setAnimationStyle(R.style.Dialog_ShowHouseStyle);

        // Shows the popup at offset 0,0 in the parent's window with no gravity, so it appears
        // immediately when the constructor runs.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        update();
    }

    /**
     * Reads the framework's config_showNavigationBar flag when it exists. The system property
     * qemu.hw.mainkeys then overrides it through reflection: "1" means no navigation bar and "0"
     * means one is present. Any other value, or a failed reflective call, keeps the resource
     * answer.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * Returns the framework's navigation_bar_height dimension in pixels whenever the
     * config_showNavigationBar resource exists, whatever its value, and returns 0 otherwise.
     */
    public int getStatusBarHeight(Context context) {
        int rid = context.getResources()
                .getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            int resourceId = context.getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        } else
            return 0;
    }

    private void init(int button_view_h, Activity ac) {
        View view = LayoutInflater.from(activity).inflate(R.layout.show_getbusiness, null);
        listView = (ListView) view.findViewById(R.id.sg_lv);

        name = (TextView) view.findViewById(R.id.sg_name);
        name.setText(name_str);

        returnLayout = (LinearLayout) view.findViewById(R.id.sg_return);

        hideView = view.findViewById(R.id.business_view_hide);

        View bvH = (View) view.findViewById(R.id.sb_view);
        // The spacer's height is forced to 0, so no space is reserved below the list.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bvH.getLayoutParams();
        lp.height = 0;

        bvH.setLayoutParams(lp);

        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回
                dismiss();
            }
        });

        hideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//隐藏
                dismiss();
            }
        });
        // One row a brand; tapping one hands it to the callback and closes the popup.
        listView.setAdapter(new BaseAdapters<GetBrandBean.HotBean>(activity, list_r, R.layout.item_getbrand_r_lv) {
            @Override
            public void convert(BaseViewHolder helper, GetBrandBean.HotBean item, int position) {
                // Each row shows only the brand name; the row's icon view is removed from the
                // layout.
                helper.setText(R.id.igrl_mes, item.getName());
                helper.getView(R.id.igrl_img).setVisibility(View.GONE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes list_r, the same list the adapter shows, so the
                // callback gets exactly the tapped bean. The callback must be non-null.
                mOnButtonOkClick.Ok(list_r.get(position));
                dismiss();
            }
        });
        setContentView(view);
    }


    /**
     * Receives the brand the user picked; it is called before the popup dismisses itself.
     */
    public interface OnButtonOkClick {
        void Ok(GetBrandBean.HotBean r);
    }
}
