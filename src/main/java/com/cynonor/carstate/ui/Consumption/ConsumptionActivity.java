/*
 * Shows a paged list of monthly money records, where each month row holds an expandable list of
 * its own entries. onCreate reads a title and a type from the launching intent, builds the adapter
 * over the shared list and loads page 1. Pull-to-refresh clears the list and reloads page 1, and
 * load-more increments page and appends the next page. getData posts the page number and a fixed
 * page size of 20 to one of two endpoints chosen by type. On failure it rolls page back, so the
 * next load-more asks for the same page again.
 */
package com.cynonor.carstate.ui.Consumption;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.PayConBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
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

public class ConsumptionActivity extends BaseActivity {
    @BindView(R.id.list_consumption)
    ListView mListConsumption;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.pay_no_text)
    TextView mPayNoText;

    /**
     * Number of the last page requested; load-more raises it before the request is sent, and the
     * failure callbacks step it back.
     */
    private int page = 1;
    /**
     * Read from the intent extra "type" with default 1; 0 picks the first endpoint in getData and
     * a "+" sign for rows, and any other value picks the second endpoint and "-".
     */
    private int type = 1;

    BaseAdapters<PayConBean> adapter;

    /**
     * Backing list shared by the adapter and the getData callbacks; successful pages only append
     * to it, and refresh is the only thing that empties it.
     */
    List<PayConBean> list = new ArrayList<>();
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_consumption);
        ButterKnife.bind(this);
        setLeftListener();

        title = getIntent().getStringExtra("title");
        // If the "title" extra is absent, title is null and the string concatenation shows "null"
        // after the prefix.
        mPayNoText.setText("暂无" + title);
        setTitleName(title);
        type = getIntent().getIntExtra("type", 1);
        String jiajian = "";
        // Type 1 and every value other than 0 end up with "-"; only type 0 gives "+".
        if (type == 1) {
            jiajian = "-";
        } else if (type == 0) {
            jiajian = "+";
        } else {
            jiajian = "-";
        }
        // Copied into a final local so the anonymous adapter below can capture it.
        String finalJiajian = jiajian;
        adapter = new BaseAdapters<PayConBean>(ConsumptionActivity.this, list, R.layout.item_consumption) {
            @Override
            public void convert(final BaseViewHolder helper, PayConBean item, int position) {
                // The month is parsed as an int, so "03" shows as 3, and the money is shown with
                // two decimals, so "12.5" becomes "12.50"; a non-numeric month or money throws
                // NumberFormatException.
                helper.setText(R.id.tv_ic_text, (Integer.parseInt(item.getMonth()) + "月(￥" + String.format("%.2f", Double.valueOf(item.getMoney())) + ")"));
                helper.setExListView(R.id.exlist_history, ConsumptionActivity.this, item.getRecordList(), finalJiajian);
            }
        };


        mListConsumption.setAdapter(adapter);
        page = 1;
        list.clear();
        getData(page);
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request removes the old rows at once; the new
                // page 1 is appended when the response arrives.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page);
            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; onFile and onErrors undo this if the request
                // fails.
                page++;
                getData(page);
            }
        });


    }


    private void getData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNo", page + "");
        map.put("PageSize", "20");
        String url = "";
        if (type == 0) {
            url = "https://api.vehicle-service.example/Recharge/GetRecords";
        } else {
            url = "https://api.vehicle-service.example/PayRecord/Gets";
        }
        MyHttpUtils.doPostToken(url, map, new DataBack(ConsumptionActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // The response data is turned into a string and parsed as a JSON array; data that
                // is not an array throws here.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), PayConBean.class));
                }
                adapter.notifyDataSetChanged();
                // Both finish calls are made whichever gesture started the request, so any running
                // indicator stops.
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
                // Only page 1 changes the empty panel; an empty later page leaves it as it was.
                if (page == 1 && list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                } else if (page == 1 && list.size() != 0) {
                    mIsshowLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFile(DataBase response) {
                // The counter is rolled back only if it still equals this request's page, so a
                // newer request is not undone. Example: load-more sets page to 3, the request
                // fails, page returns to 2, and the next load-more asks for 3 again.
                if (page > 1 && ConsumptionActivity.this.page == page) {
                    ConsumptionActivity.this.page--;
                }
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Same rollback as onFile for network errors, followed by a timeout message.
                if (page > 1 && ConsumptionActivity.this.page == page) {
                    ConsumptionActivity.this.page--;
                }
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
                show("请求超时");

            }
        });


    }


}
