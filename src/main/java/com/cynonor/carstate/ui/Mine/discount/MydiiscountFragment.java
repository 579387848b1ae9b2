/*
 * Shows one page-loaded list of coupons of a single type, given by mState. Each request posts page
 * number, page size 20 and type. Parsed items are appended to a list that the adapter shares, so a
 * notify is enough to show them. Pull-to-refresh clears the list and reloads page 1. Load-more
 * moves page_num forward, and a failed request moves it back. A first-page success reports the
 * server total to the host activity, and an empty first page shows the empty-state view.
 */
package com.cynonor.carstate.ui.Mine.discount;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomePageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.widget.mRvLayoutManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MydiiscountFragment extends Fragment {

    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.iml_recyclerview)
    RecyclerView mCityListview;
    private View rootView;
    Unbinder unbinder;
    mRvLayoutManager manager;
    private MyRecycerViewAdapter adapter_r;

    private int page_size = 20;
    private int page_num = 1;
    MydiiscountActivity.OnGetNum onGetnum;

    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;


    List<HomePageBean> list = new ArrayList<>();

    private String mTitle;
    private int mState;

    /**
     * Stores tab and state both in the arguments bundle and in fields. The callback lives only in
     * a field, so a fragment that the system recreates has none until onCreateView takes it from
     * the host activity.
     */
    public static MydiiscountFragment getInstance(String tab, int state, MydiiscountActivity.OnGetNum onGetnum) {
        MydiiscountFragment sf = new MydiiscountFragment();
        Bundle args = new Bundle();
        args.putString("tab", tab);
        args.putInt("state", state);
        sf.setArguments(args);
        sf.mTitle = tab;
        sf.mState = state;
        sf.onGetnum = onGetnum;
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores title and state from the arguments, which survive recreation even when the
        // fields set in getInstance do not.
        if (getArguments() != null) {
            mTitle = getArguments().getString("tab");
            mState = getArguments().getInt("state");
        }
        if (onGetnum == null && getActivity() instanceof MydiiscountActivity) {
            onGetnum = ((MydiiscountActivity) getActivity()).onGetnum;
        }
        // The root view is inflated once and reused whenever the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_mytoexamine_listview, null);

        }
        // Detaches the cached view from any earlier parent, since a view cannot be added to a
        // second parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again each time, because onDestroyView's unbind sets the view fields to null.
        unbinder = ButterKnife.bind(this, rootView);

        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mCityListview.setLayoutManager(manager);
        // Hands the adapter the fragment's own list object, so changes to list show after a
        // notify.
        adapter_r = new MyRecycerViewAdapter(getActivity(), list);
        mCityListview.setAdapter(adapter_r);

        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                list.clear();
                adapter_r.notifyDataSetChanged();
                // Resetting to 1 makes the success handler treat the reply as a first page, which
                // sets the empty state and reports the total.
                page_num = 1;
                getData(page_num);

            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. The failure handlers undo this only
                // when the failed page is still the current one.
                page_num++;
                getData(page_num);

            }
        });
        // Starts fresh on every view creation, so a recreated view does not show duplicated rows.
        page_num = 1;
        list.clear();
        getData(page_num);

        // The empty-state view stays hidden until the first page's result decides it.
        mIsshowLin.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * page is final so the callbacks can compare it with page_num, which may have changed by the
     * time the reply arrives.
     */
    private void getData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "20");
        map.put("pageNo", page + "");
        map.put("type", mState + "");
        MyHttpUtils.doPostToken("https://api.service.example/Coupon/Gets", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                // The data is turned into a string and parsed as a JSON array. Gson's
                // getAsJsonArray throws if the parsed value is not an array. Each element is
                // mapped to a HomePageBean with null serialization enabled.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (int j = 0; j < jsonArray.size(); j++) {
                    GsonBuilder builder = new GsonBuilder().serializeNulls();
                    Gson gson = builder.create();
                    HomePageBean homePageBean = gson.fromJson(jsonArray.get(j), HomePageBean.class);
                    list.add(homePageBean);
                }
                // The null checks cover replies that arrive after onDestroyView has cleared the
                // bound views.
                if (adapter_r != null)
                    adapter_r.notifyDataSetChanged();
                if (mHomepageRefreshLayout != null) {
                    // Both are called whichever action started the request, which ends either
                    // indicator.
                    mHomepageRefreshLayout.finishLoadmore();//加载完成
                    mHomepageRefreshLayout.finishRefresh();//刷新完成
                }
                // For example, an empty reply to page 1 shows the empty view. An empty reply to
                // page 3 with 40 rows already loaded keeps the list shown.
                if (page == 1 && list.size() == 0) {
                    if (mIsshowLin != null)
                        mIsshowLin.setVisibility(View.VISIBLE);
                } else {
                    if (mIsshowLin != null)
                        mIsshowLin.setVisibility(View.GONE);
                }
                // The total is sent only for page 1, so the tab count changes on first load,
                // refresh or updata. For example, state 2 with total 7 sets the second tab to 7.
                if (onGetnum!=null&&page==1&&response!=null){
                    onGetnum.onGetNum(mState,response.getTotal());                }

            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(getActivity(), response.getErrormsg());
                // For example, a load-more from 2 to 3 that fails sets page_num back to 2, so the
                // next load-more asks for page 3 again. Page 1 is never rolled back.
                if (page > 1 && page == page_num)
                    page_num--;
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadmore();//加载完成
                    mHomepageRefreshLayout.finishRefresh();//刷新完成
                }
                if (page == 1 && list.size() == 0) {
                    if (mIsshowLin != null)
                        mIsshowLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Shows the same fixed message for any transport exception and applies the same
                // page rollback as the failure handler.
                ToastUtils.showToast(getActivity(), "请求超时");
                if (page > 1 && page == page_num)
                    page_num--;
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadmore();//加载完成
                    mHomepageRefreshLayout.finishRefresh();//刷新完成
                }
                if (page == 1 && list.size() == 0) {
                    if (mIsshowLin != null)
                        mIsshowLin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Reloads from page 1, like a pull-to-refresh but without the gesture or an adapter notify
     * before the request.
     */
    public void updata() {
        list.clear();
        page_num = 1;
        getData(page_num);
    }


    private void smoothMoveToPosition(int position) {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mCityListview.getLayoutManager();
        //将对应的Item移到屏幕最上面
        mCityListview.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
    }


    /**
     * 列表填充适配器
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private Context context;

        private List<HomePageBean> list;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<HomePageBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Looks up each child view once per holder, so binding only sets text and visibility.
         */
        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_mydiscount_rv, parent, false);
            MyRecycerViewAdapter.ViewHolder viewHolder = new MyRecycerViewAdapter.ViewHolder(view);
            viewHolder.name = (TextView) view.findViewById(R.id.imr_name);
            viewHolder.time = (TextView) view.findViewById(R.id.imr_time);
            viewHolder.money = (TextView) view.findViewById(R.id.imr_money);
            viewHolder.mes = (TextView) view.findViewById(R.id.imr_mes);
            viewHolder.title = (TextView) view.findViewById(R.id.iml_title);
            viewHolder.view = view.findViewById(R.id.bom_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, final int position) {

            // Only the first row shows the usage header, built from the tab title. The else branch
            // hides it again on recycled holders.
            if (position == 0) {
                helper.title.setText(mTitle + "使用说明：" + mTitle + "可在支付业务进行抵扣使用");
                helper.title.setVisibility(View.VISIBLE);
            } else {
                helper.title.setVisibility(View.GONE);
            }
            HomePageBean item = list.get(position);
            helper.name.setText(item.getBusinessType() + "-" + mTitle);
            helper.time.setText("有效期至：" + item.getValidEndTime());
            helper.money.setText("￥" + item.getAmount());
            helper.mes.setText("·仅限" + item.getBusinessType() + "订单可用");
            // Only the last row shows the bottom view. For example, with 20 items it appears at
            // position 19.
            if (position == list.size() - 1) {
                helper.view.setVisibility(View.VISIBLE);
            } else {
                helper.view.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero for a null list instead of failing.
            return list == null ? 0 : list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, time, money, mes, title;
            View view;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared here. The item list and cached root view stay for
        // the next view creation.
        unbinder.unbind();
    }
}
