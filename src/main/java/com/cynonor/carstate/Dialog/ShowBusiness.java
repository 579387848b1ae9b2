/*
 * Shows a full-screen filter popup the moment it is constructed. It lists the groups in list_r,
 * each with a title, an arrow and a collapsible grid of options. Taps edit a private copy of the
 * caller's BusinessSearch. Group position 0 selects tenants, 1 service content, 2 status and 3 the
 * evaluate index, and tapping an option that is already selected clears it. The confirm button
 * passes list_r, including the expand state of each group, and the edited copy to OnButtonOkClick
 * and then closes the popup. The cancel button and the hide area close it without the callback. A
 * spacer at the bottom takes the navigation bar height when a bar is detected.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BaseBean;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.fragment.listBusinessFragment;
import com.cynonor.carstate.widget.GridViews;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 业务筛选弹窗
 */
public class ShowBusiness extends PopupWindow {
    private RecyclerView rv;
    private MyRecycerViewAdapter adapter_r;
    Activity activity;
    List<BaseBean> list_r;
    private Button bt1,bt2;
    private View v;
    /**
     * The constructor always replaces this initial object with a fresh copy. All option taps write
     * to that copy.
     */
    listBusinessFragment.BusinessSearch mBusinessSearch = new listBusinessFragment.BusinessSearch();

    public ShowBusiness(Activity activity, List<BaseBean> list_r, View view,listBusinessFragment.BusinessSearch  building_r_item1,OnButtonOkClick onButtonOkClick){
        this.activity = activity;
        this.list_r = list_r;

        // Copying the four selections into a new object means taps never change building_r_item1
        // itself. The caller sees the new choices only through the object handed to Ok; closing
        // without Ok leaves its search unchanged.
        this.mBusinessSearch = new listBusinessFragment.BusinessSearch();
        mBusinessSearch.setIsEvaluate( building_r_item1.getIsEvaluate());
        mBusinessSearch.setServiceContent(building_r_item1.getServiceContent());
        mBusinessSearch.setStatus(building_r_item1.getStatus());
        mBusinessSearch.setTenants( building_r_item1.getTenants());
        this.mOnButtonOkClick = onButtonOkClick;
        // The spacer stays 0 pixels high when no navigation bar is detected.
        int button_view_h = 0;
        //判断是否有虚拟剪 有就设置
        if (checkDeviceHasNavigationBar(activity)){
             button_view_h = getStatusBarHeight(activity);
            L.e("底部导航栏高度：" + button_view_h);
        }else {
            L.e("底部导航栏高度：0 啊");
        }
        // init must run before showAtLocation, because it sets the content view that is then
        // shown.
        init(button_view_h,activity);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);// 设置可以获取焦点
        setOutsideTouchable(true);// 设置可以被touch
        // With clipping disabled, the full-size window may extend past the screen bounds under the
        // system bars. The first row's status bar padding and the bottom spacer keep content clear
        // of those bars.
        setClippingEnabled(false);
        setAnimationStyle(R.style.Dialog_ShowHouseStyle);
        // Gravity NO_GRAVITY with offsets 0,0 places the popup at the top-left corner. The view
        // passed in serves only as the anchor for the window.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 判断手机是否拥有导航栏
     * @param context 上下文
     * @return true 有 false没有
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // The result starts as false and stays false when the framework resource below does not
        // exist.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when no such resource exists, which is why the lookup checks for
        // a positive id.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is called through reflection because the class is not part of
            // the public API. The property value, when set, overrides the resource value.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // For example, with the resource true and the property "1", the result is false. With
            // the property "0" the result is true. An empty or other value keeps the resource
            // value.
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
     * 获取  虚拟按键的高度
     */
    public  int getStatusBarHeight(Context context){
        // The method returns the framework's navigation_bar_height in pixels whenever the
        // config_showNavigationBar resource exists, whatever its value, and 0 otherwise. The
        // constructor calls it only after checkDeviceHasNavigationBar returns true.
        int result=0;
        int resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            int resourceId2 =context.getResources().getIdentifier("navigation_bar_height","dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourceId2);
        }
        return result;
    }
    private void init(int button_view_h, Activity ac){
        // The inflate call uses the activity field, which the constructor set to the same object
        // as ac.
        View view = LayoutInflater.from(activity).inflate(R.layout.show_business,null);
        rv = (RecyclerView)view.findViewById(R.id.business_r_rv);
        bt1 = view.findViewById(R.id.business_r_bt1);
        bt2 = view.findViewById(R.id.business_r_bt2);
        v = view.findViewById(R.id.business_view_hide);
        View bv_h = (View)view.findViewById(R.id.sb_view);
        //设置底部虚拟导航按键占位高度
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) bv_h.getLayoutParams();
        // button_view_h is in pixels and is set directly as the spacer height, so a 0 value hides
        // the spacer.
        lp.height = button_view_h;
        bv_h.setLayoutParams(lp);
        manager_rv = new LinearLayoutManager(activity);
        manager_rv.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager_rv);
        // When list_r is null, no adapter, listeners or content view are set.
        if (list_r != null){
            adapter_r = new MyRecycerViewAdapter(activity);
            rv.setAdapter(adapter_r);
            // Tapping the hide area closes the popup and drops the edits, the same as bt1.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ok receives the live list_r, with every group's expand state, together with
                    // the edited copy. The popup closes afterwards.
                    mOnButtonOkClick.Ok(list_r,mBusinessSearch);
                    dismiss();
                }
            });
            setContentView(view);
        }
    }
    LinearLayoutManager manager_rv;
    /**
     * The adapter shows one row per BaseBean group in list_r. Each row holds a title, an arrow
     * image and a GridViews of that group's options from getList().
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private Context context;
        public MyRecycerViewAdapter(Context context){
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
        private LayoutInflater inflater;
        public class ViewHolder extends RecyclerView.ViewHolder{
            public ViewHolder(View itemView) {
                super(itemView);
            }
            LinearLayout lin;
            TextView title;
            Button btn1,btn2;
            ImageView img;
            GridViews gvs;
        }

        /**
         * Only the four row views are looked up here. btn1 and btn2 in the holder are never
         * assigned.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //绑定item布局--传View对象给ViewHolder
            View view = inflater.inflate(R.layout.item_business_r_rv,parent,false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.lin = (LinearLayout) view.findViewById(R.id.item_business_r_lin);
            viewHolder.img = (ImageView) view.findViewById(R.id.item_business_r_img);
            viewHolder.title = (TextView) view.findViewById(R.id.item_business_r_title);
            viewHolder.gvs = (GridViews) view.findViewById(R.id.item_business_r_gvs);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder helper, final int position) {
            // 将Item的组件绑定获取的数据
            helper.setIsRecyclable(false);
            // Row 0 gets extra top padding because the window starts at the top of the screen.
            // When MainActivity.isHide is false, the status bar height is added to the 16dp, so
            // with a 24px status bar and 16dp equal to 48px, the top padding is 72px.
            if (position == 0){
                //特殊化： 头部添加距离顶部高度
                if (MainActivity.isHide){
                    helper.lin.setPadding(0, DensityUtil.dip2px(activity, 16.0F),0, DensityUtil.dip2px(activity, 16.0F));
                }else {
                    helper.lin.setPadding(0, (StatusBarUtil.getStatusBarHeight(activity) + DensityUtil.dip2px(activity, 16.0F)),0, DensityUtil.dip2px(activity, 16.0F));
                }
            }else{
                helper.lin.setPadding(0,0,0,DensityUtil.dip2px(activity, 16.0F));
            }

            helper.title.setText(list_r.get(position).getTitle());

            // A state of 0 means the group is expanded: the grid is visible and the icon is
            // icon_down. Any other value collapses it.
            if (list_r.get(position).getState() == 0){
                helper.img.setImageResource(R.drawable.icon_down);
                helper.gvs.setVisibility(View.VISIBLE);
            }else {
                helper.img.setImageResource(R.drawable.icon_up1);
                helper.gvs.setVisibility(View.GONE);
            }
            // The toggle writes the new state back into the bean, so a rebind and the list passed
            // to Ok both see it.
            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list_r.get(position).getState() == 0){
                        list_r.get(position).setState(1);
                        helper.img.setImageResource(R.drawable.icon_up1);
                        helper.gvs.setVisibility(View.GONE);
                    }else {
                        list_r.get(position).setState(0);
                        helper.img.setImageResource(R.drawable.icon_down);
                        helper.gvs.setVisibility(View.VISIBLE);
                    }

                }
            });
            // A new grid adapter is built on each bind from the group's option list. position is
            // the group's row and decides which search field the options read and write.
            BaseAdapter adapter = new BaseAdapters<BaseBean>(MyApplication.getInstance(),list_r.get(position).getList(),R.layout.item_business_r_rv_gv) {
                @Override
                public void convert(BaseViewHolder helper, BaseBean item, int itemIndex) {
                    // Each option is drawn in one of two styles. The selected one gets main_color
                    // as its background with white text; all others get a light background with
                    // dark text. Groups past position 3 get neither branch.
                    if (position == 1){//服务内容
                        if (mBusinessSearch.getServiceContent() != null){
                            // Service content, status and tenants match an option by id, so the
                            // option whose id equals the stored bean's id is highlighted.
                            if (mBusinessSearch.getServiceContent().getId() == item.getId()){
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#ffffff"));
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                            }else {
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                            }
                        }else {
                            helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                            helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                        }
                    }else  if (position == 2){//状态
                        if (mBusinessSearch.getStatus() != null){
                            if (mBusinessSearch.getStatus().getId() == item.getId()){
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#ffffff"));
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                            }else {
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                            }
                        }else {
                            helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                            helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                        }

                    }else  if (position == 3){//是否点评
                        // The evaluate group stores the option's index in the grid, not an id, and
                        // -1 means nothing is chosen. For example, with isEvaluate 1, the second
                        // option is highlighted.
                        if (mBusinessSearch.getIsEvaluate() != -1){
                            if (mBusinessSearch.getIsEvaluate() ==  itemIndex){
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#ffffff"));
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                            }else {
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                            }
                        }else {
                            helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                            helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                        }

                    }else  if (position == 0){//客户类型
                        if (mBusinessSearch.getTenants() != null){
                            if (mBusinessSearch.getTenants().getId() ==  item.getId()){
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#ffffff"));
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                            }else {
                                helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                                helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                            }
                        }else {
                            helper.getView(R.id.item_business_r_rv_tv).setBackgroundColor(Color.parseColor("#f2f2f2"));
                            helper.setTextAndColor(R.id.item_business_r_rv_tv,item.getMes(), Color.parseColor("#333333"));
                        }

                    }
                    // Every tap toggles the choice for its group. For example, with status holding
                    // an item of id 5, a tap on id 5 sets it to null and a tap on id 7 makes that
                    // item the choice. A tap in a group past position 3 changes nothing.
                    helper.getView(R.id.item_business_r_rv_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position == 1){//服务内容
                                if (mBusinessSearch.getServiceContent() != null){
                                    if (item.getId() ==  mBusinessSearch.getServiceContent().getId()){
                                        mBusinessSearch.setServiceContent(null);
                                    }else{
                                        mBusinessSearch.setServiceContent(item);
                                    }
                                }else{
                                    mBusinessSearch.setServiceContent(item);
                                }
                            }else  if (position == 2){//状态
                                if (mBusinessSearch.getStatus() != null){
                                    if (item.getId() ==  mBusinessSearch.getStatus().getId()){
                                        mBusinessSearch.setStatus(null);
                                    }else{
                                        mBusinessSearch.setStatus(item);
                                    }
                                }else{
                                    mBusinessSearch.setStatus(item);
                                }
                            }else  if (position == 3){//是否点评
                                if (mBusinessSearch.getIsEvaluate() != -1){
                                    if (mBusinessSearch.getIsEvaluate() ==  itemIndex){
                                        mBusinessSearch.setIsEvaluate(-1);
                                    }else{
                                        mBusinessSearch.setIsEvaluate(itemIndex);
                                    }
                                }else{
                                    mBusinessSearch.setIsEvaluate(itemIndex);
                                }
                            }else  if (position == 0){//客户类型
                                if (mBusinessSearch.getTenants() != null){
                                    if (item.getId() ==  mBusinessSearch.getTenants().getId()){
                                        mBusinessSearch.setTenants(null);
                                    }else{
                                        mBusinessSearch.setTenants(item);
                                    }
                                }else{
                                    mBusinessSearch.setTenants(item);
                                }
                            }
                            // This call resolves to the enclosing grid adapter, so only this
                            // group's grid redraws with the new highlight. No other group depends
                            // on this choice.
                            notifyDataSetChanged();
                        }
                    });

                }
            };
            helper.gvs.setAdapter(adapter);

        }@Override
        public int getItemCount() {
            // A null list yields no rows.
            return list_r == null ? 0 : list_r.size();
        }
    }
    /**
     * The constructor sets this callback, and bt2 calls it.
     */
    OnButtonOkClick mOnButtonOkClick;

    public interface OnButtonOkClick{
        /**
         * The second argument is the popup's edited copy, not the object that was passed to the
         * constructor.
         */
        void Ok(List<BaseBean> list_r, listBusinessFragment.BusinessSearch mBuildingHouseSearch);
    }

}
