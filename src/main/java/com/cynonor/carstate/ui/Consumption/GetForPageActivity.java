/*
 * Shows the coupons passed in and lets the user pick at most one, then returns the chosen index.
 * onCreate parses the "data" extra as a JSON array of HomePageBean and reads a preselected index
 * from "get_num", where -1 means none. The adapter and the activity share get_num: tapping a row
 * toggles it and redraws the list so one checkmark follows it. The confirm button returns get_num
 * as the "get_num" extra with RESULT_OK.
 */
package com.cynonor.carstate.ui.Consumption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomePageBean;
import com.cynonor.carstate.widget.mRvLayoutManager;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 *   优惠券的选择
 */

public class GetForPageActivity extends BaseActivity {

    @BindView(R.id.iml_recyclerview)
    RecyclerView mImlRecyclerview;
    @BindView(R.id.agfp_btn)
    TextView mAgfpBtn;

    /**
     * Filled once in onCreate and given to the adapter by reference; it is not changed afterwards,
     * so row positions stay valid as indices.
     */
    private List<HomePageBean> list = new ArrayList<>();
    mRvLayoutManager manager;
    private MyRecycerViewAdapter adapter_r;
    /**
     * Index of the selected coupon in list, or -1 for none; this is the value returned to the
     * caller.
     */
    private int get_num = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_for_page);
        ButterKnife.bind(this);
        setLeftListener();
        setTitleName("选择优惠券");

        // Without extras the list stays empty and nothing is selected.
        if (getIntent().getExtras() != null) {
            String data = getIntent().getExtras().getString("data", "");
            JsonArray jsonArray = new JsonParser().parse("" + data).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                // Elements are converted in order, so row i matches element i of the incoming
                // array.
                list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), HomePageBean.class));
            }
            get_num = getIntent().getIntExtra("get_num", -1);
        }

        manager = new mRvLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mImlRecyclerview.setLayoutManager(manager);
        adapter_r = new MyRecycerViewAdapter(this, list);
        mImlRecyclerview.setAdapter(adapter_r);

        mAgfpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                // Sent even when it is -1, meaning no coupon was chosen.
                in.putExtra("get_num",get_num);
                setResult(RESULT_OK,in);
                finish();
            }
        });
    }

    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {

        private Context context;
        private List<HomePageBean> list;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<HomePageBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_mydiscount2_rv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.name = view.findViewById(R.id.imr_name);
            viewHolder.time = view.findViewById(R.id.imr_time);
            viewHolder.money = view.findViewById(R.id.imr_money);
            viewHolder.mes = view.findViewById(R.id.imr_mes);
            viewHolder.title = view.findViewById(R.id.iml_title);
            viewHolder.view = view.findViewById(R.id.bom_view);
            viewHolder.lin = view.findViewById(R.id.imr_lin);
            viewHolder.img = view.findViewById(R.id.imr_right_img);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {

            // Only the first row shows the header with the total, e.g. three coupons show
            // "可用优惠券(3个)" with the count in grey; the other rows hide it because their views are
            // recycled.
            if (position == 0) {
                String titleHtml = "可用优惠券(<font color=\"#666666\">" + list.size() + "个</font>)";
                helper.title.setText(Html.fromHtml(titleHtml));
                helper.title.setVisibility(View.VISIBLE);
            } else {
                helper.title.setVisibility(View.GONE);
            }
            HomePageBean item = list.get(position);
            helper.name.setText(item.getBusinessType() + item.getTypestr("-"));
            helper.time.setText("有效期至：" + item.getValidEndTime());
            helper.money.setText("￥" + item.getAmount());
            helper.mes.setText("·仅限" + item.getBusinessType() + "订单可用");

            helper.view.setVisibility(View.GONE);
            // The right-hand image marks the selected row; both branches set visibility because a
            // recycled view may still show it from another row.
            if (get_num == position) {
                helper.img.setVisibility(View.VISIBLE);
            } else {
                helper.img.setVisibility(View.GONE);
            }
            // Tapping the selected row clears the choice, and tapping another row moves it there,
            // e.g. with get_num 2, tapping row 2 gives -1 and tapping row 0 gives 0.
            // notifyDataSetChanged rebinds every row so the old mark disappears.
            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (get_num == position) {
                        get_num = -1;
                    } else {
                        get_num = position;
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * Holds the row views found once in onCreateViewHolder, so binding does not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView name;
            TextView time;
            TextView money;
            TextView mes;
            TextView title;
            View view;
            LinearLayout lin;
            ImageView  img;


            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
