/*
 * Shows a paged, pull-to-refresh list of visa records fetched by POST, with the record type taken
 * from the fragment's "state" argument. onCreateView binds the views, hands the shared list field
 * to the inner adapter and starts loading page 1. Refresh resets to page 1, and load-more
 * increments page_num before calling getData. getData appends each parsed JSON element to that
 * same list, toggles the empty-state view and stops the refresh and load-more indicators. On
 * failure page_num is rolled back, so the next load-more asks for the same page again.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.content.Context;
import android.graphics.Color;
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
import com.cynonor.carstate.bean.MyVisaBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.widget.mRvLayoutManager;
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

public class MyvisaFragment extends Fragment {
    private int page_size = 20;
    /**
     * Last page requested, counted from 1; load-more raises it before the request, and the failure
     * callbacks lower it again only if the failed page is still the latest one.
     */
    private int page_num = 1;
    Unbinder unbinder;
    /**
     * Single backing list shared by reference with adapter_r, so appends in getData and clears on
     * refresh show up once notifyDataSetChanged is called.
     */
    List<MyVisaBean> list = new ArrayList<>();
    mRvLayoutManager manager;
    private MyRecycerViewAdapter adapter_r;
    private View rootView;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.iml_recyclerview)
    RecyclerView mCityListview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    private String mTitle;
    private int mState;

    /**
     * Values are set on fields and also kept in the arguments Bundle; mState is sent as the
     * request's "type".
     */
    public static MyvisaFragment getInstance(String title, int statec) {
        MyvisaFragment sf = new MyvisaFragment();
        sf.mTitle = title;
        sf.mState = statec;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("state", statec);
        sf.setArguments(args);
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments survive the system re-creating the fragment, whereas the fields set in
        // getInstance do not, so they are read again here.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mState = getArguments().getInt("state");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_mytoexamine_listview2, null);
        }
        // rootView is kept across view re-creations, and a View can have only one parent, so it is
        // detached from any old parent before being returned.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // Binding is repeated on every call because onDestroyView unbinds and nulls the view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);

        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mCityListview.setLayoutManager(manager);
        adapter_r = new MyRecycerViewAdapter(getActivity(), list);
        mCityListview.setAdapter(adapter_r);


        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so the adapter
                // never holds positions that no longer exist; page 1 then fills the list again.
                list.clear();
                adapter_r.notifyDataSetChanged();
                page_num = 1;
                getData(page_num);
            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the call; for example, after pages 1 and 2 it becomes 3, and if
                // that request fails the callbacks set it back to 2.
                page_num++;
                getData(page_num);
            }
        });
        // The fragment and its list can outlive an earlier view, so the list is emptied before the
        // first load.
        page_num = 1;
        list.clear();
        getData(page_num);
        return rootView;
    }

    /**
     * page is captured so each callback can compare it with the current page_num; the page size
     * sent is fixed at 20 records.
     */
    private void getData(final int page) {
        final Map<String, String> map = new HashMap<>();
        map.put("pageSize", "20");
        map.put("pageNo", "" + page);
        map.put("type", "" + mState);
        MyHttpUtils.doPostToken("https://api.example/Visa/Gets", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {

                // The data is turned into a string and parsed as a JSON array, and each element
                // becomes one MyVisaBean appended to list, so page N's records follow those of
                // pages 1 to N-1.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(new GsonBuilder()
                            .serializeNulls().create().fromJson(jsonArray.get(i), MyVisaBean.class));
                }
                // mIsshowLin is null once onDestroyView has unbound the views, so a response
                // arriving after that only adds to list.
                if (mIsshowLin == null) {
                    return;
                }
                // The empty-state view is shown only when page 1 comes back with no records; any
                // other result hides it.
                if (page == 1 && list.size() == 0) {
                    if (mIsshowLin.getVisibility() == View.GONE) {
                        mIsshowLin.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIsshowLin.getVisibility() == View.VISIBLE) {
                        mIsshowLin.setVisibility(View.GONE);
                    }
                }
                adapter_r.notifyDataSetChanged();
                // Both finish calls are made whichever gesture started the request, so the
                // indicator stops either way.
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }

            @Override
            public void onFile(DataBase response) {
                // Rolls back only while this failed page is still the newest one requested; for
                // example, page 3 failing while page_num is 3 sets it to 2, and a failed page 1 is
                // never rolled back.
                if (page > 1 && page == page_num)
                    page_num--;
                ToastUtils.showToast(getActivity(), response.getErrormsg());
                if (mHomepageRefreshLayout == null) {
                    return;
                }
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
                // On failure the list keeps its rows, and the empty-state view appears only if
                // nothing has been loaded.
                if (page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (page > 1 && page == page_num)
                    page_num--;
                // Same handling as onFile, but with a fixed message in place of the server's error
                // text.
                ToastUtils.showToast(getActivity(), "请求超时");
                if (mHomepageRefreshLayout == null) {
                    return;
                }
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
                if (page == 1 && list.size() == 0) {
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
     * Public entry point that reloads from page 1; the list is cleared here and the adapter is
     * notified when onSuccess runs.
     */
    public void updata() {
        list.clear();
        page_num = 1;
        getData(page_num);
    }

    /**
     * Jumps without animation so that position sits at the top of the list; it casts the layout
     * manager to LinearLayoutManager.
     */
    private void smoothMoveToPosition(int position) {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mCityListview.getLayoutManager();
        mCityListview.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Renders one row per MyVisaBean and keeps the very list object it was given, not a copy.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private Context context;
        private List<MyVisaBean> list;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<MyVisaBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
            // child views are looked up once here and cached in the holder.
            View view = inflater.inflate(R.layout.item_my_visa_rv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.name = view.findViewById(R.id.imvr_name);
            viewHolder.lin = view.findViewById(R.id.imvr_lin);
            viewHolder.type = view.findViewById(R.id.imvr_type);
            viewHolder.time = view.findViewById(R.id.imvr_time);
            viewHolder.state = view.findViewById(R.id.imvr_state);
            viewHolder.num = view.findViewById(R.id.imvr_num);
            viewHolder.top = view.findViewById(R.id.top_view);
            viewHolder.bom = view.findViewById(R.id.bom_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            MyVisaBean mb = list.get(position);
            // Only the first row shows the top spacer; the else branch is needed because recycled
            // holders keep their earlier visibility.
            if (position == 0) {
                helper.top.setVisibility(View.VISIBLE);
            } else {
                helper.top.setVisibility(View.GONE);
            }
            // Status 0, 1 and 2 map to unreviewed, approved and rejected labels, each with its own
            // colour; any other value leaves the text empty and keeps the recycled view's colour.
            String state = "";
            if(mb.getStatus()==0){
                state="未审核";
                helper.state.setTextColor(Color.parseColor("#E77553"));
            }else if(mb.getStatus()==1){
                state="已通过";
                helper.state.setTextColor(Color.parseColor("#06C1AE"));
            }else if(mb.getStatus()==2){
                state="已拒绝";
                helper.state.setTextColor(Color.parseColor("#FF4444"));
            }
            helper.state.setText(state);
            // Name and plate go through SearchMyVisaActivity's formatting helpers before display.
            helper.name.setText("姓名：" + SearchMyVisaActivity.getUserName(mb.getName()));
            helper.num.setText("车牌：" + SearchMyVisaActivity.getCarNumStr(mb.getLicense()));
            String type = "";
            // Type 1 is labelled previous owner and 2 new owner; any other value gives an empty
            // identity.
            if (mb.getType() == 1) {
                type = "旧车主";
            } else if (mb.getType() == 2) {
                type = "新车主";
            }
            helper.type.setText("身份：" + type);
            helper.time.setText("签证时间：" + mb.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView num;
            TextView type;
            TextView time;
            TextView state;
            LinearLayout lin;
            View top;
            View bom;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and nulls the view fields that the network callbacks
        // check before touching views.
        unbinder.unbind();
    }
}
