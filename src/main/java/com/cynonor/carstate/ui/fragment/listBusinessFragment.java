/*
 * Lists business orders in a RecyclerView with pull-to-refresh and load-more, fetched from the
 * server ten at a time and filtered by the state given to getInstance and by an optional
 * BusinessSearch. The fragment and its inner adapter share one list. Every reload sets page to 1,
 * clears the list and calls getData, while load-more raises page and appends. The response
 * callbacks add rows, notify the adapter and end the refresh or load-more animation. Reloads come
 * from view creation, becoming visible in a pager, an EventBus event, an evaluation result,
 * setSearch and updata. Each row shows order details and opens detail, follow-up, evaluation or
 * payment screens.
 */
package com.cynonor.carstate.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BaseBean;
import com.cynonor.carstate.bean.listBusinessBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.ui.Business.BusinessMessages;
import com.cynonor.carstate.ui.Consumption.DocumentaryActivity;
import com.cynonor.carstate.ui.Consumption.EvaluateActivity;
import com.cynonor.carstate.ui.Consumption.PayActivity;
import com.cynonor.carstate.widget.mRvLayoutManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class listBusinessFragment extends Fragment {
    @BindView(R.id.business_recyclerview)
    RecyclerView mCityListview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    private View rootView;
    Unbinder unbinder;
    protected boolean isCreated = false;
    /**
     * The adapter holds this same list object, so clearing or appending here changes what it shows
     * once it is notified.
     */
    private List<listBusinessBean> list = new ArrayList<>();
    private String mTitle;
    private int mState;
    private MyRecycerViewAdapter adapter;
    /**
     * 1-based page number sent as pageNo; reloads reset it to 1, load-more increments it and
     * failed requests step it back.
     */
    private int page = 1;
    /**
     * Current filters; while null, getData sends only type, pageNo and pageSize.
     */
    BusinessSearch businessSearch = null;

    /**
     * Title and state are kept only in fields; mState picks the type value getData sends, and a
     * state outside 0 to 4 makes getData send no request at all.
     */
    public static listBusinessFragment getInstance(String title, int state) {
        listBusinessFragment sf = new listBusinessFragment();
        sf.mTitle = title;
        sf.mState = state;
        return sf;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment's view is recreated; it is
        // removed from an old parent first because a view that still has a parent cannot be
        // attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_business_listview, null);
        }
        ViewGroup malformedMenu = (ViewGroup) rootView.getParent();
        if (malformedMenu != null)  malformedMenu.removeView(rootView);
        // Binding again on every creation refills the view fields that unbind in onDestroyView set
        // to null.
        unbinder = ButterKnife.bind(this, rootView);
        // Each view creation starts over: page 1, an empty list, a hidden placeholder, and a fresh
        // request whose reply decides whether the placeholder shows.
        page = 1;
        L.e("1");
        isCreated = true;
        // 创建一个线性布局管理器
        manager = new mRvLayoutManager(getActivity());
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCityListview.setLayoutManager(manager);
        adapter = new MyRecycerViewAdapter(getActivity(), list);
        mCityListview.setAdapter(adapter);
        list.clear();
        mIsshowLin.setVisibility(View.GONE);
        getData();
        mHomepageRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh empties the list and notifies at once, so the old rows disappear
                // before the first page arrives.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and appends it to the existing rows; if the
                // request fails, the callbacks step page back so the same page is asked for again.
                page = page + 1;
                getData();
            }
        });
        // onCreateView can run several times for one fragment instance while unregistering happens
        // only in onDestroy, so the check avoids a second register, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible scrolls to the top and reloads page 1; becoming invisible resets page
        // and empties the list.
        if (isVisibleToUser ) {
            Log.e("Fragment:首页", " 显示");
            // Before the views are bound, smoothMoveToPosition throws on the null mCityListview,
            // so the catch skips the reload and onCreateView later fetches on its own.
            try {
                L.e("2");
                smoothMoveToPosition(0);
                page = 1;
                list.clear();
                getData();
            } catch (Exception e) {

            }

        } else {
            try {
                page = 1;
                // The null checks keep this branch from failing when it runs before onCreateView
                // has created the adapter.
                if (list != null)
                    list.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }


    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        // Only events with code 111 reload the list from page 1; any other code is ignored.
        if (eb.getCode() == 111) {
            page = 1;
            list.clear();
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("Fragment:首页", " 隐藏");
        } else {
            Log.e("Fragment:首页", " 显示");
            try {
                smoothMoveToPosition(0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds listBusinessBean rows to item_business_lv views; it reads the fragment's list through
     * its own reference and starts activities through the enclosing fragment.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {

        private List<listBusinessBean> list;
        private Context context;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<listBusinessBean> list) {
            this.context = context;
            // The caller's list reference is kept as is, which is how the fragment's clear and add
            // calls reach this adapter.
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        //创建新View，被LayoutManager所调用
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            // Every row view is looked up once per holder here, so binding only sets values and
            // listeners.
            View view = inflater.inflate(R.layout.item_business_lv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.name = (TextView) view.findViewById(R.id.item_business_lv_name);
            viewHolder.img = (ImageView) view.findViewById(R.id.item_bl_img);
            viewHolder.state = (TextView) view.findViewById(R.id.item_business_lv_state);
            viewHolder.lin = (LinearLayout) view.findViewById(R.id.item_bl_mes);
            viewHolder.btn = (TextView) view.findViewById(R.id.item_bl_btn);
            viewHolder.btn2 = (TextView) view.findViewById(R.id.item_bl_btn2);
            viewHolder.time = (TextView) view.findViewById(R.id.item_business_lv_time);
            viewHolder.address = (TextView) view.findViewById(R.id.item_business_lv_address);
            viewHolder.carnum = (TextView) view.findViewById(R.id.item_business_lv_carnum);
            viewHolder.cartype = (TextView) view.findViewById(R.id.item_business_lv_cartype);
            viewHolder.type = (TextView) view.findViewById(R.id.item_business_lv_type);
            viewHolder.num = (TextView) view.findViewById(R.id.item_business_lv_numid);
            viewHolder.money = (TextView) view.findViewById(R.id.item_bussiness_lv_money);
            viewHolder.no = (TextView) view.findViewById(R.id.item_business_lv_serialno);
            viewHolder.jc_time = (TextView) view.findViewById(R.id.item_business_lv_jiechetime);
            viewHolder.mTopView = view.findViewById(R.id.ibl_top_view);
            viewHolder.jc_address = (TextView)view.findViewById(R.id.item_business_lv_jiecheaddress);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder helper, final int position) {
            // An empty list makes getItemCount return 0, so this guard only stops binding from
            // indexing into nothing.
            if (list == null || list.size() == 0) {
                return;
            }

            // Only the first row shows the top spacer; the else branch matters because holders are
            // recycled between positions.
            if(position==0){
                helper.mTopView.setVisibility(View.VISIBLE);
            }else{
                helper.mTopView.setVisibility(View.GONE);
            }
            helper.jc_time.setText("接车时间："+list.get(position).getReceiveTime());
            helper.jc_address.setText("接车地点："+list.get(position).getReceivePlace());
            ShowImageUtils.showImageView4(getActivity(), R.drawable.icon_defaulthead
                    , MyUrl.getHttpUrl(list.get(position).getImages().toString().trim()), helper.img);
            helper.name.setText("姓名："+list.get(position).getName());
            helper.no.setText(list.get(position).getSerialNo());
            helper.state.setText(list.get(position).getSpeedStatusText());
            helper.num.setText("订单号：" + list.get(position).getNo());
            helper.carnum.setText("车牌：" + list.get(position).getLicense());
            helper.cartype.setText("车型：" + list.get(position).getCarModel());
            helper.time.setText("下单时间：" + list.get(position).getCreateTime());
            helper.address.setText("办理门店：");
            // The pattern has no grouping separator and drops trailing zeros, so 120.50 shows as
            // ￥120.5 and 88.0 as ￥88.
            double mo = list.get(position).getTotalAmount();
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
            helper.money.setText("￥" + decimalFormat.format(mo));
            helper.type.setText(list.get(position).getServiceContent());
            // Tapping the detail area opens BusinessMessages with only the order id.
            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(getActivity(), BusinessMessages.class);
                    Bundle bun = new Bundle();
                    bun.putString("id", list.get(position).getId());
                    it.putExtras(bun);
                    startActivity(it);
                }
            });
            // btn2 depends on getSpeedStatus: 5 shows it for evaluation while not yet evaluated, 4
            // shows it for payment, and anything else hides it; every branch sets visibility
            // because a recycled holder may still show the previous order's button.
            if (list.get(position).getSpeedStatus() == 5) {
                // Prefixing "" turns the value into its text form, so the check matches a false
                // stored as a boolean or as text, and null also counts as not evaluated.
                if (list.get(position).getIsEvaluate() == null || "false".equals("" + list.get(position).getIsEvaluate())) {
                    helper.btn2.setText("去评价");
                    helper.btn2.setVisibility(View.VISIBLE);
                    helper.btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), EvaluateActivity.class);
                            Bundle bun = new Bundle();
                            bun.putString("data", new Gson().toJson(list.get(position)));
                            it.putExtras(bun);
                            // Request code 101 is the one onActivityResult answers with a page-1
                            // reload after RESULT_OK.
                            startActivityForResult(it, 101);
                        }
                    });
                } else {
                    helper.btn2.setVisibility(View.GONE);
                }
            } else if (list.get(position).getSpeedStatus() == 4) {
                helper.btn2.setText("去付款");
                helper.btn2.setVisibility(View.VISIBLE);
                helper.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(getActivity(), PayActivity.class);
                        Bundle bun = new Bundle();
                        bun.putInt("type", 0);
                        bun.putString("data", new Gson().toJson(list.get(position)));
                        it.putExtras(bun);
                        startActivityForResult(it, 102);
                    }
                });
            } else {
                helper.btn2.setVisibility(View.GONE);
            }
            // btn opens DocumentaryActivity for every status, passing the whole order as JSON plus
            // its id.
            helper.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(getActivity(), DocumentaryActivity.class);
                    Bundle bun = new Bundle();
                    bun.putString("data", new Gson().toJson(list.get(position)));
                    bun.putString("id", list.get(position).getId());
                    it.putExtras(bun);
                    startActivity(it);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView name;
            TextView state;
            TextView lc;
            LinearLayout dh;
            LinearLayout lin;
            TextView btn;
            TextView btn2;
            TextView time;
            TextView address;
            TextView num;
            TextView carnum;
            TextView cartype;
            TextView type;
            TextView money;
            TextView no;
            TextView jc_time;
            TextView jc_address;
            View mTopView;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    mRvLayoutManager manager;

    /**
     * scrollToPositionWithOffset with offset 0 jumps without animation and puts the given item at
     * the top edge; it throws while the list view is unbound, which every caller catches.
     */
    private void smoothMoveToPosition(int position) {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mCityListview.getLayoutManager();
        mCityListview.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateView; the subscription lasts for the
        // fragment's whole life, not just one view.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the network callbacks check them
        // before use.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK from the evaluation screen reloads from page 1.
            if (requestCode == 101) {
                page = 1;
                list.clear();
                getData();
            }
        }
    }

    /**
     * Builds the request from mState, page and businessSearch, then posts it; the reply appends to
     * the shared list and ends the refresh or load-more state.
     */
    private void getData() {
        String str_state = "";
        switch (mState) {
            case 0:
                str_state = "all";
                break;
            case 1:
                str_state = "assign";
                break;
            case 2:
                str_state = "handle";
                break;
            case 3:
                str_state = "complete";
                break;
            case 4:
                str_state = "pay";
                break;
            // A state outside 0 to 4 sends no request, so neither callback runs for it.
            default:
                return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", str_state);
        map.put("pageNo", "" + page);
        // Each request asks for 10 orders of the current page, with both numbers sent as strings.
        map.put("pageSize", "10");
        if (businessSearch != null) {
            // An empty keyword is treated the same as none and is not sent.
            if (businessSearch.getMultiWord() != null && !"".equals(businessSearch.getMultiWord()))
                map.put("mutliWord", businessSearch.getMultiWord());
            if (businessSearch.getServiceContent() != null)
                map.put("serviceContent", businessSearch.getServiceContent().getMes());
            // A status id outside 0 to 5, for example -1, sends no status parameter.
            if (businessSearch.getStatus() != null)
                if (businessSearch.getStatus().getId() >= 0 && businessSearch.getStatus().getId() <= 5)
                    map.put("status", "" + businessSearch.getStatus().getId());
            if (businessSearch.getTenants() != null)
                map.put("tenantId", "" + businessSearch.getTenants().getUserId());
            // isEvaluate 1 sends "true", 0 sends "false", and the default -1 or any other value
            // sends nothing.
            if (businessSearch.getIsEvaluate() == 1) {
                map.put("isEvaluate", "true");
            } else if (businessSearch.getIsEvaluate() == 0) {
                map.put("isEvaluate", "false");
            }
        }

        // DataBack routes the reply: onSuccess for a good response, onFile for a response carrying
        // an error message, and onErrors for a call that failed with an exception.
        MyHttpUtils.doPostToken("https://api.service.example/Service/Gets", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                // The data value is turned into text and parsed as a JSON array. Each element
                // becomes a listBusinessBean appended after the existing rows, so load-more adds
                // to the list while reloads fill the list they emptied.
                JsonArray jsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                L.e("Size:" + jsonArray.size());
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), listBusinessBean.class));
                }

                // View fields may already be null if the view was destroyed before the reply
                // arrived, so each use is checked.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                if (mHomepageRefreshLayout != null)
                    mHomepageRefreshLayout.finishLoadmore();
                if (mHomepageRefreshLayout != null)
                    mHomepageRefreshLayout.finishRefresh();
                // The placeholder changes only on page 1: it shows when the first page is empty
                // and hides when it has rows; later pages leave it as it is.
                if (mIsshowLin != null && page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                } else if (mIsshowLin != null && page == 1 && list.size() != 0) {
                    mIsshowLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFile(DataBase response) {
                // Stepping page back lets the next load-more ask for the same page; for example, a
                // failed page 3 leaves page at 2, and the next load-more requests 3 again.
                if (page > 1)
                    page--;
                ToastUtils.showToast(getActivity(), response.getErrormsg());
                if (mHomepageRefreshLayout != null)
                    mHomepageRefreshLayout.finishLoadmore();
                if (mHomepageRefreshLayout != null)
                    mHomepageRefreshLayout.finishRefresh();
                // Unlike onSuccess, this never hides the placeholder; it only shows it when page 1
                // left the list empty.
                if (mIsshowLin != null && page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Same rollback as onFile, so a failed load-more is asked for again on the next
                // attempt.
                if (page > 1)
                    page--;
                if (mHomepageRefreshLayout != null)
                    mHomepageRefreshLayout.finishLoadmore();
                if (mHomepageRefreshLayout != null)
                    mHomepageRefreshLayout.finishRefresh();
                if (mIsshowLin != null && page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Replaces all filters and reloads from page 1; passing null drops every filter.
     */
    public void setSearch(BusinessSearch bs) {
        try {
            businessSearch = bs;
            page = 1;
            list.clear();
            getData();
        } catch (Exception e) {

        }
    }

    /**
     * Reloads from page 1 and keeps the current filters.
     */
    public void updata(){
        page = 1;
        list.clear();
        getData();
    }

    /**
     * Filter set read by getData; each null field and the default isEvaluate are left out of the
     * request.
     */
    public static class BusinessSearch {
        /**
         * Only its user id is sent, as tenantId.
         */
        private BaseBean mTenants;
        private String multiWord;
        /**
         * Only its text from getMes is sent, as serviceContent.
         */
        private BaseBean serviceContent;
        /**
         * Only its id is sent, and only when that id is between 0 and 5.
         */
        private BaseBean status;
        private int isEvaluate = -1;//1有 0无

        public BaseBean getTenants() {
            return mTenants;
        }

        public void setTenants(BaseBean tenants) {
            mTenants = tenants;
        }

        public String getMultiWord() {
            return multiWord;
        }

        public void setMultiWord(String multiWord) {
            this.multiWord = multiWord;
        }

        public BaseBean getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(BaseBean serviceContent) {
            this.serviceContent = serviceContent;
        }

        public BaseBean getStatus() {
            return status;
        }

        public void setStatus(BaseBean status) {
            this.status = status;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }
    }
}
