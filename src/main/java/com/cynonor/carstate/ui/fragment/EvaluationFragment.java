/*
 * Shows a paged, searchable list of service evaluations loaded from a remote endpoint, with
 * pull-to-refresh, load-more and a search box. onCreateView sets up the views and the RecyclerView
 * and loads page 1. The refresh, load-more and Enter-key listeners each reset or advance the
 * shared `page` counter and call getData. getData appends the parsed beans to `list`, which is the
 * same instance the adapter renders, so the fragment's clears and appends are exactly what appears
 * on screen. A failed request moves `page` back one step, and the empty-state view is only decided
 * on page 1.
 */
package com.cynonor.carstate.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.EvaluationFBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.ui.Business.BusinessMessages;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.RatingBar;
import com.cynonor.carstate.widget.mRvLayoutManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EvaluationFragment extends Fragment {

    @BindView(R.id.business_cedit)
    ClearEditText mBusinessCedit;
    @BindView(R.id.fe_rv)
    RecyclerView mFeRv;
    @BindView(R.id.evaluation_srl)
    SmartRefreshLayout mEvaluationSrl;
    @BindView(R.id.business_view)
    View mBusinessView;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;

    /**
     * Set on every onCreateView and released in onDestroyView; after unbinding, the bound view
     * fields are null.
     */
    Unbinder unbinder;
    mRvLayoutManager manager;
    private View rootView;

    /**
     * Current search term; an empty string means no filter is sent, and refresh and load-more
     * reuse whatever term was last searched.
     */
    private String multiWord = "";
    private MyRecycerViewAdapter adapter;
    /**
     * 1-based page number of the most recently requested page; the failure callbacks read it to
     * decide whether to roll back.
     */
    private int page = 1;
    /**
     * Shared with the adapter by reference, so it must be mutated in place (clear/add) and never
     * reassigned while the adapter holds it.
     */
    private List<EvaluationFBean> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a second onCreateView returns the same view
        // tree instead of inflating a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_evaluation, null);
        }

        // A cached view may still be attached to its previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Must run before any of the @BindView fields below are touched, since they are null until
        // bound.
        unbinder = ButterKnife.bind(this, rootView);


        if (MainActivity.isHide) {
            // The cast assumes the spacer's parent is a LinearLayout; its height is taken from
            // MainActivity.H when MainActivity.isHide is true, otherwise the spacer is removed
            // from layout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBusinessView.getLayoutParams();
            lp.height = MainActivity.H;
            mBusinessView.setLayoutParams(lp);
        } else {
            mBusinessView.setVisibility(View.GONE);
        }
        // The empty-state view starts hidden and is only shown once page 1 comes back empty or
        // fails.
        mIsshowLin.setVisibility(View.GONE);
        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mFeRv.setLayoutManager(manager);
        adapter = new MyRecycerViewAdapter(getActivity(), list);
        mFeRv.setAdapter(adapter);
        // Fields survive view recreation because the fragment instance is reused, so the paging
        // state and search term are reset before the first load.
        page = 1;
        multiWord = "";
        list.clear();
        getData(page, multiWord);


        mEvaluationSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The list is cleared and the adapter notified before the request, so stale rows
                // vanish at once and the new page 1 is appended to an empty list.
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page, multiWord);
            }
        });

        mEvaluationSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is made; the onFile and onErrors
                // handlers step it back if this page fails.
                page++;
                getData(page, multiWord);
            }
        });

        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter delivers both ACTION_DOWN and ACTION_UP, so filtering on UP runs the
                    // search once per key press.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        multiWord = mBusinessCedit.getText().toString().trim();
                        list.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        getData(page, multiWord);
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the key event to the edit text's own handling.
                return false;
            }
        });

        Log.e("Fragment:评价", " onCreateView");
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("Fragment:评价", " 隐藏");
        } else {
            // Each time the fragment becomes visible again, page 1 is reloaded with the current
            // search term, and any exception from this is swallowed.
            Log.e("Fragment:评价", " 显示");
            try {
                page = 1;
                if (list == null)
                    list = new ArrayList<>();
                list.clear();
                getData(page, multiWord);
            } catch (Exception e) {
            }

        }

    }


    /**
     * The `page` parameter shadows the field, so callbacks use it for the page this request asked
     * for and EvaluationFragment.this.page for the current one. Example: page 2 with term "abc"
     * posts multiWord=abc, pageNo=2, pageSize=20, and a blank term omits multiWord.
     */
    private void getData(int page, String mult) {
        Map<String, String> map = new HashMap<>();

        if (mult != null && !"".equals(mult))
            map.put("multiWord", mult);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        MyHttpUtils.doPostToken("https://api.service.example/Evaluate/Gets", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {

                // The response data is turned into a string and parsed as a JSON array; each
                // element becomes an EvaluationFBean appended to the end, which is how load-more
                // accumulates pages.
                JsonArray jsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                L.e("Size:" + jsonArray.size());
                for (int i = 0; i < jsonArray.size(); i++) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    EvaluationFBean bean = gson.fromJson(jsonArray.get(i), EvaluationFBean.class);
                    list.add(bean);
                }
                // The callback can arrive after onDestroyView has nulled the bound views, hence
                // the null checks on every view touched here.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Both finish calls are made because the same request may have been started by a
                // refresh or by a load-more gesture.
                if (mEvaluationSrl != null)
                    mEvaluationSrl.finishLoadmore();
                if (mEvaluationSrl != null)
                    mEvaluationSrl.finishRefresh();


                // Only a first-page response decides the empty state; an empty later page leaves
                // the visibility as it was.
                if (mIsshowLin != null && page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                } else if (mIsshowLin != null && page == 1 && list.size() != 0) {
                    mIsshowLin.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFile(DataBase response) {
                // Server-reported failure: the error message is shown as a toast before the
                // loading indicators are stopped.
                ToastUtils.showToast(getActivity(), response.getErrormsg());
                if (mEvaluationSrl != null)
                    mEvaluationSrl.finishLoadmore();
                if (mEvaluationSrl != null)
                    mEvaluationSrl.finishRefresh();
                // Rollback only when this request's page is above 1 and is still the current one.
                // Example: load-more raised page to 3 and this request fails, so page returns to 2
                // and the next load-more asks for 3 again; if a refresh meanwhile reset page to 1,
                // nothing changes.
                if (page > 1 && EvaluationFragment.this.page == page)
                    EvaluationFragment.this.page = page - 1;
                if (mIsshowLin != null && page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (mEvaluationSrl != null)
                    mEvaluationSrl.finishLoadmore();
                if (mEvaluationSrl != null)
                    mEvaluationSrl.finishRefresh();
                if (page > 1 && EvaluationFragment.this.page == page)
                    EvaluationFragment.this.page = page - 1;
                if (mIsshowLin != null && page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Inner (non-static) so it can call the fragment's getActivity and startActivity; it renders
     * the list reference handed in, not a copy.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private Context context;
        private List<EvaluationFBean> list;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<EvaluationFBean> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_evaluation_rv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // Child views are looked up once per holder here rather than on every bind.
            viewHolder.title = view.findViewById(R.id.ier_title);
            viewHolder.time = view.findViewById(R.id.ier_time);

            viewHolder.name = view.findViewById(R.id.ier_name);
            viewHolder.carid = view.findViewById(R.id.ier_carid);
            viewHolder.num = view.findViewById(R.id.ier_num);
            viewHolder.money = view.findViewById(R.id.ier_money);
            viewHolder.mRatingBar1 = view.findViewById(R.id.ier_rb1);
            viewHolder.mRatingBar2 = view.findViewById(R.id.ier_rb2);
            viewHolder.mRatingBar3 = view.findViewById(R.id.ier_rb3);
            viewHolder.mes = view.findViewById(R.id.ier_mes);
            viewHolder.lin = view.findViewById(R.id.ier_lin);
            viewHolder.mTopView = view.findViewById(R.id.ier_top_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            // The top spacer is set in both branches because holders are recycled, so a holder
            // that last showed row 0 must hide it again.
            if (position == 0) {
                helper.mTopView.setVisibility(View.VISIBLE);
            } else {
                helper.mTopView.setVisibility(View.GONE);
            }


            String mes = "<font color='#06c1ae'>评价内容：</font>";
            // Html.fromHtml renders the coloured label, and the content string is also interpreted
            // as HTML because it is concatenated into the same markup.
            helper.mes.setText(Html.fromHtml(mes + list.get(position).getContent()));

            helper.time.setText(list.get(position).getCreateTime());

            helper.name.setText("姓名：" + list.get(position).getName());
            helper.num.setText("订单号：" + list.get(position).getNo());
            helper.carid.setText("车牌：" + list.get(position).getOldLicense());

            double amount = list.get(position).getTotalAmount();
            // Only optional digits and no grouping: 120.50 prints as 120.5, 120.0 as 120, and
            // 1234.5 as 1234.5 without a separator.
            DecimalFormat df = new DecimalFormat("###################.###########");//format 返回的是字符串
            helper.money.setText("￥" + df.format(amount));
            helper.mRatingBar1.setStar(list.get(position).getAttitude());
            helper.mRatingBar2.setStar(list.get(position).getEfficiency());
            helper.mRatingBar3.setStar(list.get(position).getQuality());
            // The three rating bars only display stars and do not take input.
            helper.mRatingBar1.setClickable(false);
            helper.mRatingBar2.setClickable(false);
            helper.mRatingBar3.setClickable(false);


            helper.title.setText(list.get(position).getServiceContent());
            helper.title.setBackgroundResource(R.drawable.bg_green);

            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from the bind call,
                    // since rows may have moved or the list may have been cleared since binding.
                    int pos = helper.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || pos >= list.size())
                        return;
                    Intent intent = new Intent(getActivity(), BusinessMessages.class);
                    Bundle bundle = new Bundle();
                    // The tapped row's service id is passed to BusinessMessages under the key
                    // "id".
                    bundle.putString("id", list.get(pos).getServiceId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Returns 0 for a null list so the adapter never throws on a missing list.
            return list == null ? 0 : list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView time;


            TextView name;//顾客名称
            TextView num;
            TextView carid;
            TextView money;
            LinearLayout lin;
            TextView mes;

            RatingBar mRatingBar1;
            RatingBar mRatingBar2;
            RatingBar mRatingBar3;
            View mTopView;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

    /**
     * 将指定的item移至顶部
     *
     * @param position
     */
    private void smoothMoveToPosition(int position) {
        //只适用于布局是RecyclerView的实现类：LinearLayoutManager
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mFeRv.getLayoutManager();
        mFeRv.setLayoutManager(mLinearLayoutManager);
        // Offset 0 puts the item's top edge at the top of the RecyclerView; the cast requires the
        // current layout manager to be a LinearLayoutManager.
        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the network callbacks null-check the views
        // before using them.
        unbinder.unbind();
    }
}
