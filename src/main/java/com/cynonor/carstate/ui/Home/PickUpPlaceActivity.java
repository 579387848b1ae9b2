/*
 * Shows a paged list of pickup addresses loaded from the server and hands the one the user taps
 * back to the calling screen. onCreate binds the views, sizes the status-bar spacer, attaches an
 * adapter that shares the list_p object, and loads page 1. Pull-to-refresh resets page to 1 and
 * load-more increments it. Both then call getAddress, whose callbacks append the parsed beans to
 * list_p and stop the refresh layout's animations. The add button opens AddPickUpPlaceActivity for
 * a result, and an OK result reloads from page 1.
 */
package com.cynonor.carstate.ui.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.PickUpPlaceBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.other.StatusBarUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

public class PickUpPlaceActivity extends Activity {
    /**
     * Static, so the value outlives this instance; onCreate resets it before recomputing it.
     */
    public static boolean isHide = false;
    /**
     * Holds the status bar height when the bar is transparent, and -1 otherwise.
     */
    public static int H = -1;
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.apup_rv)
    RecyclerView mApupRv;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    LinearLayoutManager manager;
    /**
     * The adapter keeps this same object, so rows added here appear after notifyDataSetChanged
     * without handing the adapter a new list.
     */
    private List<PickUpPlaceBean> list_p = new ArrayList<>();
    private MyPickUpPlaceAdapter adapter_p;
    /**
     * The 1-based number of the most recently requested page, sent as pageNo.
     */
    private int page = 1;
    @BindView(R.id.aatba_view)
    View mAatbaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_place);
        ButterKnife.bind(this);
        mTxtTitle.setText("接车地点");
        // Both statics are reset first because a previous instance may have left them set.
        isHide = false;
        H = -1;
        // When the status bar is drawn transparently over the layout, the spacer view takes the
        // bar's height so the title is not covered. Otherwise the spacer is hidden with GONE.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(PickUpPlaceActivity.this, null);
        if (isHide) {
            H = StatusBarUtil.getStatusBarHeight(PickUpPlaceActivity.this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView.getLayoutParams();
            lp.height = H;
            mAatbaView.setLayoutParams(lp);
        } else {
            mAatbaView.setVisibility(View.GONE);
        }

        page = 1;
        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mApupRv.setLayoutManager(manager);

        adapter_p = new MyPickUpPlaceAdapter(this, list_p);
        mApupRv.setAdapter(adapter_p);
        // Initial load of page 1.
        getAddress(page);

        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The list is emptied before the request, so the refreshed first page replaces the
                // old rows instead of following them.
                list_p.clear();
                adapter_p.notifyDataSetChanged();
                getAddress(page);
            }
        });
        mHomepageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. The failure callbacks in getAddress roll it
                // back.
                page++;
                getAddress(page);
            }
        });
    }

    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.text_right)
    public void onViewClicked1() {
        Intent it = new Intent(this, AddPickUpPlaceActivity.class);
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(it, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add screen triggers a reload; a cancelled add leaves the list
        // as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            list_p.clear();
            page = 1;
            getAddress(page);
        }
    }

    /**
     * Posts pageSize 20 and pageNo for one page. The parameter shadows the page field, and the
     * callbacks use PickUpPlaceActivity.this.page to tell the two apart.
     */
    private void getAddress(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "20");
        map.put("pageNo", "" + page);
        MyHttpUtils.doPostToken("https://api.pickup-service.example/Address/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                // The response data is turned to text and parsed as a JSON array. Each element is
                // mapped to a PickUpPlaceBean and appended, so page 2's rows land after page 1's
                // 20.
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();//获取JsonArray对象
                for (JsonElement e : jsonArray) {
                    list_p.add(new GsonBuilder()
                            .serializeNulls()
                            .create()
                            .fromJson(e, PickUpPlaceBean.class));//将json码翻译成PickUpPlaceBean对象
                }
                // Both finish calls run on every outcome, whichever gesture started the request.
                adapter_p.notifyDataSetChanged();
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }

            @Override
            public void onFile(DataBase response) {
                // Rolls back a failed load-more. For example, if the load of page 3 fails, page
                // returns to 2, and the next load-more asks for 3 again. Page 1 is never
                // decremented. The equality check leaves the field alone if a refresh has already
                // changed it since this request was sent.
                if (page > 1 && PickUpPlaceActivity.this.page == page)
                    PickUpPlaceActivity.this.page--;
                ToastUtils.showToast(PickUpPlaceActivity.this, response.getErrormsg());
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Same rollback as the failure callback, applied when the request itself errors.
                if (page > 1 && PickUpPlaceActivity.this.page == page)
                    PickUpPlaceActivity.this.page--;
                ToastUtils.showToast(PickUpPlaceActivity.this, "请求超时");
                mHomepageRefreshLayout.finishLoadmore();
                mHomepageRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * An inner class, so its click handler can call the activity's setResult and finish directly.
     */
    public class MyPickUpPlaceAdapter extends RecyclerView.Adapter<MyPickUpPlaceAdapter.ViewHolder> {
        private List<PickUpPlaceBean> list;
        private Context context;
        private LayoutInflater inflater;

        public MyPickUpPlaceAdapter(Context context, List<PickUpPlaceBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_pickup_rv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.img = view.findViewById(R.id.item_pickup_img);
            viewHolder.name = view.findViewById(R.id.item_pickup_name);
            viewHolder.address = view.findViewById(R.id.item_pickup_address);
            viewHolder.phone = view.findViewById(R.id.item_pickup_phone);
            viewHolder.lin = view.findViewById(R.id.item_pickup_lin);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            // Each holder is marked not recyclable, so RecyclerView does not reuse it for another
            // position.
            helper.setIsRecyclable(false);
            // Default addresses get their own icon; all others get the location icon.
            if (list.get(position).isIsDefault()) {
                helper.img.setImageResource(R.drawable.icon_default);
            } else {
                helper.img.setImageResource(R.drawable.icon_location1);
            }
            helper.name.setText(list.get(position).getName());
            helper.phone.setText(list.get(position).getMobilePhone());
            // Region and detailed address are joined with no separator. This displayed text is
            // also what gets returned on a tap.
            helper.address.setText(list.get(position).getRegion() + list.get(position).getDetailedAddress());
            helper.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    // The result is the row's displayed address text, trimmed, stored under the
                    // key "json".
                    bundle.putString("json", helper.address.getText().toString().trim());
                    it.putExtras(bundle);
                    // Hands RESULT_OK and the address back to the caller, then closes the list.
                    setResult(RESULT_OK, it);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, address, phone;
            LinearLayout lin;
            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
