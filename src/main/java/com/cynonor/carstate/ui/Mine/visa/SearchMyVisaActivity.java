/*
 * Lists the user's visa records page by page from a search filtered by name and licence plate,
 * with pull-to-refresh and load-more. The activity keeps the two query strings, the current page
 * number and one list that it shares with its inner adapter, so every fetch appends to that list
 * and then notifies the adapter. A new search or a refresh clears the list and resets the page to
 * 1 before calling getData, while load-more only increments the page. Names and plates are masked
 * by two static helpers before each row shows them.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowSearchMyVisa;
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

public class SearchMyVisaActivity extends BaseActivity {
    @BindView(R.id.asmv_btn)
    RelativeLayout mAsmvBtn;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.fe_rv)
    RecyclerView mFeRv;
    @BindView(R.id.evaluation_srl)
    SmartRefreshLayout mHomepageRefreshLayout;

    mRvLayoutManager manager;
    /**
     * Current search filters. When both are empty, getData sends no request and shows the
     * empty-state view instead.
     */
    String nameStr="",numStr="";
    private int page_size=20;
    /**
     * One-based page last requested. Load-more raises it before fetching, and a failed load-more
     * rolls it back.
     */
    private int page_num=1;
    /**
     * Backing list for the adapter, passed by reference, so changes made here appear after
     * notifyDataSetChanged.
     */
    List<MyVisaBean> list=new ArrayList<>();
    private MyRecycerViewAdapter adapter_r;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_search_my_visa);
        setTitleName("签证查询");
        setLeftListener();
        bind();

        manager = new mRvLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mFeRv.setLayoutManager(manager);
        adapter_r = new MyRecycerViewAdapter(this,list);
        mFeRv.setAdapter(adapter_r);
        //刷新
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing before the request makes the new first page replace the old rows rather
                // than append to them.
                list.clear();
                adapter_r.notifyDataSetChanged();
                page_num = 1;
                getData(page_num);
            }
        });

        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Incremented first so the request asks for the next page; onFile and onErrors
                // undo this if that request fails.
                page_num++;
                getData(page_num);
            }
        });

        // Initial load; with both filters still empty this only shows the empty-state view.
        page_num=1;
        list.clear();
        getData(page_num);

        mAsmvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is seeded with the current filters; on confirm it stores the new ones
                // and restarts from page 1 with an empty list.
                ShowSearchMyVisa.getInstance()
                        .setActivity(SearchMyVisaActivity.this)
                        .setMessages(nameStr,numStr)
                        .setOnClick(new ShowSearchMyVisa.addClickEvents() {
                            @Override
                            public void onClickDetermine(String name, String num) {
                                nameStr=name;
                                numStr=num;
                                list.clear();
                                adapter_r.notifyDataSetChanged();
                                page_num=1;
                                getData(page_num);
                            }
                        })
                        .show();
            }
        });
        test();
    }

    /**
     * Logs the masking helpers' output for inputs of one to eight characters; the trailing
     * comments give the expected strings.
     */
    private void test() {
        Log.e("test_name_1",getUserName("我"));//我
        Log.e("test_name_2",getUserName("我是"));//我*
        Log.e("test_name_3",getUserName("我是帅"));//我*帅
        Log.e("test_name_4",getUserName("我是帅哥"));//我*哥

        Log.e("test_car_1",getCarNumStr("我"));//我
        Log.e("test_car_2",getCarNumStr("我是"));//我*
        Log.e("test_car_3",getCarNumStr("我是帅"));//我*帅
        Log.e("test_car_4",getCarNumStr("我是帅哥男"));//我是**男
        Log.e("test_car_5",getCarNumStr("我是帅哥男神"));//我是**男神
        Log.e("test_car_6",getCarNumStr("我是帅哥男神经"));//我是**男神经
        Log.e("test_car_7",getCarNumStr("我是帅哥男神经病"));//我是**神经病

    }

    /**
     * Fetches one page for the current filters and appends its rows to list. With both filters
     * empty it skips the network, clears the list, shows the empty-state view and stops any
     * refresh or load-more animation.
     */
    private void getData(final int page) {
        if(nameStr.length()==0&&numStr.length()==0){
            list.clear();
            adapter_r.notifyDataSetChanged();
            if(mIsshowLin.getVisibility()==View.GONE){
                mIsshowLin.setVisibility(View.VISIBLE);
            }
            mHomepageRefreshLayout.finishLoadmore();
            mHomepageRefreshLayout.finishRefresh();
        }else{
            Map<String, String> map=new HashMap<>();
            map.put("pageSize", "20");
            // The page argument is sent rather than page_num, so each callback can compare the two
            // to see whether its page is still the latest one.
            map.put("pageNo",page+"");
            map.put("name",nameStr+"");
            map.put("license",numStr+"");
            MyHttpUtils.doPostToken("https://api.service.example/Visa/Search", map, new DataBack(SearchMyVisaActivity.this) {
                @Override
                public void onSuccess(DataBase response) {
                    // The response data is turned into a string and reparsed as a JSON array, and
                    // each element becomes one MyVisaBean appended in server order.
                    JsonArray jsonArray = new JsonParser().parse(response.getData()+"").getAsJsonArray();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), MyVisaBean.class));
                    }
                    // The empty-state view shows only when page 1 brought nothing; an empty later
                    // page keeps the rows already listed visible.
                    if(page==1&&list.size()==0){
                        if(mIsshowLin.getVisibility()==View.GONE){
                            mIsshowLin.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(mIsshowLin.getVisibility()==View.VISIBLE){
                            mIsshowLin.setVisibility(View.GONE);
                        }
                    }
                    adapter_r.notifyDataSetChanged();
                    // Both finish calls run whichever gesture started the fetch, so the spinner
                    // stops in either case.
                    mHomepageRefreshLayout.finishLoadmore();
                    mHomepageRefreshLayout.finishRefresh();
                }

                @Override
                public void onFile(DataBase response) {
                    // Rolls back only a failed load-more that is still the latest page. For
                    // example, if page_num is 3 and that fetch fails, it becomes 2, so the next
                    // load-more asks for 3 again. Page 1 needs no rollback.
                    if (page > 1 && page == page_num)
                        page_num--;
                    ToastUtils.showToast(SearchMyVisaActivity.this, response.getErrormsg());
                    mHomepageRefreshLayout.finishLoadmore();
                    mHomepageRefreshLayout.finishRefresh();
                    if(page==1&&list.size()==0){
                        mIsshowLin.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    // Same rollback as onFile; a network error shows a fixed timeout toast instead
                    // of a server message.
                    if (page > 1 && page == page_num)
                        page_num--;
                    ToastUtils.showToast(SearchMyVisaActivity.this, "请求超时");
                    mHomepageRefreshLayout.finishLoadmore();
                    mHomepageRefreshLayout.finishRefresh();
                    if(page==1&&list.size()==0){
                        mIsshowLin.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
    //姓名只显示首尾字，中间用*代替
    public static String getUserName(String nameStr) {
        // Keeps the first and last character and puts a single * between them at any length:
        // "ABCDE" becomes "A*E" and "AB" becomes "A*". Null returns an empty string, and
        // one-character or empty strings come back unchanged.
        if (nameStr != null) {
            if (nameStr.length() != 1) {
                if (nameStr.length() == 2) {
                    nameStr = nameStr.substring(0, 1) + "*";
                } else if (nameStr.length() > 2) {
                    nameStr = nameStr.substring(0, 1) + "*" + nameStr.substring(nameStr.length() - 1);
                }
            }
        } else {
            nameStr = "";
        }
        return nameStr;
    }


    //车牌隐藏中间部分，7位及以上显示前两位加后三位
    public static String getCarNumStr(String carNumStr) {
        // Masks by length in UTF-16 chars. Length 2 gives first plus *, 3 gives first plus * plus
        // last, 4 gives first plus ** plus last, 5 gives the first two plus ** plus last, 6 gives
        // the first two plus ** plus the last two, and 7 or more gives the first two plus ** plus
        // the last three. For example, "ABCDEFGH" becomes "AB**FGH". Null gives "", and empty or
        // one-character input is returned as is.
        if (carNumStr != null) {
            if (carNumStr.length() != 1) {
                if (carNumStr.length() == 2) {
                    carNumStr = carNumStr.substring(0, 1) + "*";
                } else if (carNumStr.length() == 3) {
                    carNumStr = carNumStr.substring(0, 1) + "*" + carNumStr.substring(carNumStr.length() - 1);
                } else if (carNumStr.length() == 4) {
                    carNumStr = carNumStr.substring(0, 1) + "**" + carNumStr.substring(carNumStr.length() - 1);
                } else if (carNumStr.length() == 5) {
                    carNumStr = carNumStr.substring(0, 2) + "**" + carNumStr.substring(carNumStr.length() - 1);
                } else if (carNumStr.length() == 6) {
                    carNumStr = carNumStr.substring(0, 2) + "**" + carNumStr.substring(carNumStr.length() - 2);
                } else if (carNumStr.length() >= 7) {
                    carNumStr = carNumStr.substring(0, 2) + "**" + carNumStr.substring(carNumStr.length() - 3);//截取三位
                }
            }
        } else {
            carNumStr = "";
        }
        return carNumStr;
    }

    /**
     * Renders MyVisaBean rows. It holds the activity's own list rather than a copy, so it only
     * needs notifyDataSetChanged after the activity changes that list.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {

        private List<MyVisaBean> list;
        private LayoutInflater inflater;
        private Context context;
        public MyRecycerViewAdapter(Context context,List<MyVisaBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }


        @NonNull
        @Override
        public MyRecycerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Views are looked up once here and cached on the holder, so binding a row needs no
            // findViewById.
            View view = inflater.inflate(R.layout.item_my_visa_rv, parent, false);
            MyRecycerViewAdapter.ViewHolder viewHolder = new MyRecycerViewAdapter.ViewHolder(view);
            viewHolder.name=view.findViewById(R.id.imvr_name);
            viewHolder.lin=view.findViewById(R.id.imvr_lin);
            viewHolder.type=view.findViewById(R.id.imvr_type);
            viewHolder.time=view.findViewById(R.id.imvr_time);
            viewHolder.state=view.findViewById(R.id.imvr_state);
            viewHolder.num=view.findViewById(R.id.imvr_num);
            viewHolder.top=view.findViewById(R.id.top_view);
            viewHolder.bom=view.findViewById(R.id.bom_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyRecycerViewAdapter.ViewHolder helper, int position) {
            final MyVisaBean mb = list.get(position);

            // The top divider view is hidden on every row.
            helper.top.setVisibility(View.GONE);
            String state="";
            // Statuses 0, 1 and 2 each set a label and a colour; any other status leaves the state
            // text empty.
            if (mb.getStatus() == 0) {
                state= "未审核";
                helper.state.setTextColor(Color.parseColor("#E77553"));
            }else if (mb.getStatus() == 1) {
                state= "已通过";
                helper.state.setTextColor(Color.parseColor("#06C1AE"));
            } else if (mb.getStatus() == 2) {
                state= "已拒绝";
                helper.state.setTextColor(Color.parseColor("#FF4444"));
            }
            helper.state.setText(state);
            // Name and plate go through the masking helpers, so a null field shows only its label.
            helper.name.setText("姓名："+getUserName(mb.getName()));
            helper.num.setText("车牌："+getCarNumStr(mb.getLicense()));
            String type="";
            // Types 1 and 2 map to the old-owner and new-owner labels; any other value prints the
            // label with nothing after it.
            if (mb.getType() == 1) {
                type= "旧车主";
            }else if (mb.getType() == 2) {
                type= "新车主";
            }
            helper.type.setText("身份："+type);
            helper.time.setText("签证时间："+mb.getCreateTime());

        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            return list == null ? 0 : list.size();
        }

        /**
         * Its fields are filled in by onCreateViewHolder, not by this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            LinearLayout lin;
            TextView type;
            TextView time;
            TextView state;
            TextView num;
            View top,bom;
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
