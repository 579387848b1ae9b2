/*
 * Shows the signed-in user's recommendations as a paged list that supports pull-to-refresh and
 * load-more. onCreate wires the refresh gestures and loads page 1, and getData posts the page
 * number and appends the parsed rows to the list it shares with the adapter. page_num holds the
 * last page requested: refresh resets it to 1 and load-more raises it before the request. A failed
 * request lowers it again. An empty-state panel appears only when page 1 yields no rows.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.WdTuijianBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.widget.RoundImageView;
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

/**
 * 我的推荐
 */

public class WdTuijianActivity extends BaseActivity {

    @BindView(R.id.iml_recyclerview)        RecyclerView mCityListview;
    private int page_size = 20;
    /**
     * One-based number of the last page requested. Load-more raises it before the request, and the
     * failure callbacks lower it again, so a retry asks for the same page.
     */
    private int page_num = 1;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    /**
     * The adapter is given this same list object, so rows added here show once
     * notifyDataSetChanged is called.
     */
    List<WdTuijianBean> list = new ArrayList<>();
    private MyRecycerViewAdapter adapter_r;
    /**
     * Empty-state panel, shown only when page 1 comes back with no rows.
     */
    @BindView(R.id.isshow_lin)         LinearLayout mIsshowLin;
    mRvLayoutManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_wd_tuijian);
        setLeftListener();
        bind();
        setTitleName("我的推荐");
        manager = new mRvLayoutManager(WdTuijianActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCityListview.setLayoutManager( manager);
        adapter_r = new MyRecycerViewAdapter(WdTuijianActivity.this,list);
        mCityListview.setAdapter(adapter_r);
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The old rows are cleared before page 1 is requested; otherwise the fresh page 1
                // would be appended after the stale rows.
                list.clear();
                adapter_r.notifyDataSetChanged();
                page_num = 1;
                getData(page_num);
            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; for example, going from 2 to 3 asks for page 3.
                page_num++;
                getData(page_num);
            }
        });
        // The first load starts from page 1 with an empty list, the same as a refresh but without
        // the gesture.
        page_num = 1;
        list.clear();
        getData(page_num);
        mIsshowLin.setVisibility(View.GONE);
    }

    /**
     * Posts the page with a fixed size of 20 and appends the results in server order; nothing is
     * ever replaced except by a refresh clearing the list.
     */
    private void getData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "20");

        map.put("pageNo", "" + page);
        MyHttpUtils.doPostToken("https://api.carservice.example/Account/MyRecommend", map, new DataBack(WdTuijianActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // The response data is turned into text and read as a JSON array; getAsJsonArray
                // throws if the data is not an array.
                JsonArray array = parser.parse("" + response.getData()).getAsJsonArray();  //创建JsonArray数组，将从服务器端获得的数据统一赋给该数组
                for (int i = 0; i < array.size(); i++) {//遍历这个数组
                    Gson gson = new GsonBuilder().serializeNulls().create();//创建Gson对象
                    WdTuijianBean bean = gson.fromJson(array.get(i), WdTuijianBean.class);//解析数据
                    list.add(bean);
                }
                if (adapter_r != null) adapter_r.notifyDataSetChanged();
                // Both indicators are finished because the same callback serves refresh and
                // load-more and doesn't know which one started it.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadmore();
                    mHomepageRefreshLayout.finishRefresh();
                }
                // The panel depends on the whole list, so a later page that returns nothing leaves
                // existing rows and hides the panel.
                if (page == 1 && list.size() == 0) {
                    if (mIsshowLin != null) mIsshowLin.setVisibility(View.VISIBLE);

                } else {
                    if (mIsshowLin != null) mIsshowLin.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFile(DataBase response) {
                // The rollback only applies if no newer request has changed page_num. For example,
                // if page 3 fails while page_num is 3, it drops back to 2 and the next load-more
                // asks for 3 again; if a refresh has already reset page_num to 1, it is left
                // alone.
                if (page > 1 && page == page_num)
                    page_num--;
                ToastUtils.showToast(WdTuijianActivity.this, response.getErrormsg());
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadmore();
                    mHomepageRefreshLayout.finishRefresh();
                }
                if (page == 1 && list.size() == 0) {
                    if (mIsshowLin != null) mIsshowLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (page > 1 && page == page_num)
                    page_num--;
                // Any transport error shows the same fixed timeout message, whatever the exception
                // was.
                ToastUtils.showToast(WdTuijianActivity.this, "请求超时");
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadmore();
                    mHomepageRefreshLayout.finishRefresh();
                }
                if (page == 1 && list.size() == 0 ) {
                    if(mIsshowLin!=null)mIsshowLin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds each recommendation to a row with name, phone, pending count and head image; the list
     * it holds is the activity's list, not a copy.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder>
    {
        private Context context;
        private List<WdTuijianBean> list;
        private LayoutInflater inflater;
        public MyRecycerViewAdapter(Context context,List<WdTuijianBean> list)
        {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_wdtuijian_rv,parent,false);
            ViewHolder viewHolder = new ViewHolder(view);// 实例化viewholder
            viewHolder.name = (TextView) view.findViewById(R.id.iwr_name);
            viewHolder.phone = (TextView) view.findViewById(R.id.iwr_phone);
            viewHolder.mImg = ((RoundImageView) view.findViewById(R.id.mine_img));
            viewHolder.num = ((TextView) view.findViewById(R.id.iwr_num));
            viewHolder.view = (View) view.findViewById(R.id.iwr_top_view);
            return viewHolder;
        }



        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            // The top spacer view is shown only above the first row. It is reset on every bind
            // because recycled holders keep the last visibility they were given.
            if(position == 0){
                helper.view.setVisibility(View.VISIBLE);
            }else {
                helper.view.setVisibility(View.GONE);
            }
            helper.name.setText(list.get(position).getName());
            // The order count gets a fixed "待领取：" prefix; a null count would show as the text
            // "null".
            String numStr = "待领取："+ list.get(position).getOrderNumber();
            helper.num.setText(numStr);
            helper.phone.setText(list.get(position).getMobilePhone());
            // The head image path goes through MyUrl.getHttpUrl, with the default head drawable
            // passed along for ShowImageUtils to use.
            ShowImageUtils.showImageView(WdTuijianActivity.this,R.drawable.img_default_head_image_one,
                    MyUrl.getHttpUrl(list.get(position).getHeadImage()),helper.mImg);
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows instead of throwing.
            return list ==null?0:list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
         RoundImageView mImg;
        TextView name;
          View view;
            TextView num;
            TextView phone;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
