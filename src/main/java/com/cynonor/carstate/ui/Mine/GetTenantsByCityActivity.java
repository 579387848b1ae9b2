/*
 * Lists the stores for the user's city and returns the tapped one to the caller. state starts the
 * screen for a result with a title. onCreate builds the adapter around the shared list and calls
 * getData. getData posts the city code, appends one GetTenantsByCityBean per array element,
 * refreshes the adapter and shows the empty-state view only when nothing arrived. Tapping a row
 * sets RESULT_OK with the store's "id" and "name" extras and finishes, so the caller reads them in
 * onActivityResult under its request code.
 */
package com.cynonor.carstate.ui.Mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.GetTenantsByCityBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.widget.mRvLayoutManager;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GetTenantsByCityActivity extends BaseActivity {


    @BindView(R.id.iml_recyclerview)
    RecyclerView mImlRecyclerview;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    mRvLayoutManager manager;

    /**
     * The adapter holds this same list object, so appending here and notifying the adapter is how
     * rows appear.
     */
    List<GetTenantsByCityBean> list = new ArrayList<>();
    private MyRecycerViewAdapter adapter_r;

    /**
     * Passes the title that onCreate shows; the requestCode comes back unchanged with the result.
     */
    public static void state(Activity context, String title,int requestCode) {
        Intent it = new Intent(context, GetTenantsByCityActivity.class);
        it.putExtra("title", title);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContent(R.layout.activity_get_tenants_by_city);
        bind();
        setLeftListener();
        // "请选择门店" is used only when the title extra is absent.
        setTitleName(getIntent().getExtras().getString("title","请选择门店"));
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mImlRecyclerview.setLayoutManager(manager);
        adapter_r = new MyRecycerViewAdapter(this, list);
        mImlRecyclerview.setAdapter(adapter_r);
        // Hidden until getData gets an answer, so the empty state does not flash before loading
        // ends.
        mIsshowLin.setVisibility(View.GONE);
        getData();
    }


    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("CityCode", User.getCityCode());
        MyHttpUtils.doPostToken("https://api.service.example/Tenant/GetTenantsByCity", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // The data is parsed as a JSON array; every element is converted and appended to
                // the end of the list.
                JsonArray jsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(i), GetTenantsByCityBean.class));
                }
                if (adapter_r != null) {
                    adapter_r.notifyDataSetChanged();
                }

                // For example, an empty array leaves the list at size 0 and shows the empty view;
                // one or more stores hide it. The null checks guard against the views being
                // unbound before the response arrives.
                if (list.size() == 0) {
                    if (mIsshowLin != null) {
                        mIsshowLin.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIsshowLin != null) {
                        mIsshowLin.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFile(DataBase response) {
                // Neither failure path changes the empty-state view, so after an error it stays
                // hidden.
                show(response.getErrormsg());
            }
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("网络异常");
            }
        });
    }


    /**
     * Reads rows from the list it was given, the same object the activity fills.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {

        private Context context;
        private List<GetTenantsByCityBean> list;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<GetTenantsByCityBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item views are looked up once per holder here instead of on every bind.
            View view = inflater.inflate(R.layout.item_gettenantsbycity_rv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.name = (TextView) view.findViewById(R.id.iwr_name);
            viewHolder.phone = (TextView) view.findViewById(R.id.iwr_phone);
            viewHolder.view = view.findViewById(R.id.iwr_top_view);
            viewHolder.mBtn = (LinearLayout) view.findViewById(R.id.igr_lin);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, final int position) {

            // The top view appears only above the first row; it is hidden on recycled rows so it
            // never shows elsewhere.
            if (position == 0) {
                helper.view.setVisibility(View.VISIBLE);
            } else {
                helper.view.setVisibility(View.GONE);
            }

            helper.name.setText(list.get(position).getName());
            // The second text view shows the store address.
            helper.phone.setText(list.get(position).getAddress());

            // A new listener is attached on every bind and captures that bind's position, which
            // selects the store put into the result intent.
            helper.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    it.putExtra("id", list.get(position).getId());
                    it.putExtra("name", list.get(position).getName());
                    setResult(RESULT_OK, it);
                    GetTenantsByCityActivity.this.finish();

                }
            });

        }


        @Override
        public int getItemCount() {
            // Reports zero rows when the list is null.
            return list == null ? 0 : list.size();
        }


        /**
         * The fields stay null until onCreateViewHolder fills them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView phone;
            LinearLayout mBtn;
            View view;

            public ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }
}
