/*
 * Searches shops in the user's current city and returns the one the user picks to the calling
 * activity. onCreate binds the views, sizes the status-bar spacer, opens the keyboard, attaches
 * the adapter and loads an empty-query result. Each text change in the search box calls getData
 * again, and each successful response replaces list_s and refreshes the list. Tapping a row
 * serializes that ShopBean to JSON, sets it as the result with RESULT_OK and finishes. list_s is
 * shared by the adapter, the network callback and the click handler, so row positions always index
 * the most recently loaded results.
 */
package com.cynonor.carstate.ui.Address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchGetShopActivity extends BaseActivity {

    @BindView(R.id.as_return)
    LinearLayout mAsReturn;
    @BindView(R.id.as_edit)
    ClearEditText mAsEdit;
    @BindView(R.id.as_search)
    LinearLayout mAsSearch;
    @BindView(R.id.as_lv)
    ListView mAsLv;
    @BindView(R.id.as_view)
    View mAsView;

    String str_hint = "搜索";
    /**
     * Set to 1 in onCreate and never changed here, so every request asks for the first page of 20.
     */
    private int page = 1;
    private BaseAdapter adapter;
    private List<ShopBean> list_s = new ArrayList<>();
    /**
     * Static, so the value outlives this instance; onCreate resets both isHide and H before
     * recomputing them.
     */
    public static boolean isHide = false;
    public static int H = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_get_shop);
        ButterKnife.bind(this);
        mAsEdit.setHint(str_hint);

        isHide = false;
        H = -1;
        page = 1;

        // The return value decides whether the spacer under the status bar is resized and light
        // status-bar mode is applied.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isHide) {
            //获取到状态栏高度
            H = StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAsView.getLayoutParams();
            // The spacer height is taken from MainActivity.H, not from the H just computed here.
            lp.height = MainActivity.H;
            L.e("高度：" + lp.height);
            mAsView.setLayoutParams(lp);

            StatusBarUtil.setLightMode(this);
        }

        // Focuses the search box and asks for the soft keyboard as soon as the screen opens.
        showSoftInputFromWindow(this, mAsEdit);

        mAsReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every edit sends a new query with the trimmed text, including an empty string after the
        // box is cleared.
        mAsEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String str = mAsEdit.getText().toString().trim();
                getData(str, page);
            }
        });

        // Row views show each shop's name and address from list_s; notifyDataSetChanged in getData
        // redraws them.
        adapter = new BaseAdapters<ShopBean>(this, list_s, R.layout.item_getshop_lv) {
            @Override
            public void convert(BaseViewHolder helper, ShopBean item, int position) {
                helper.setText(R.id.igl_name, item.getName());
                helper.setText(R.id.igl_address, item.getAddress());
            }
        };
        mAsLv.setAdapter(adapter);

        // Loads the first page with no keyword, so the list is filled before the user types
        // anything.
        getData("", page);

        mAsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();

                Gson gson = new Gson();
                // The bundle key "shop" holds the JSON form of the tapped ShopBean; the caller
                // must read that key and parse it back.
                bundle.putString("shop", gson.toJson(list_s.get(position)));
                it.putExtras(bundle);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    /**
     * Builds the form fields from the current city's code, the keyword, the page number, a fixed
     * page size of 20 and a tenant/check-station flag, then posts them with the user's token.
     */
    private void getData(String data, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("City", User.getCity().getCode());
        map.put("MutliWord", data);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        map.put("IsTenantAndCheckStation", "true");
        MyHttpUtils.doPostToken("https://api.service-host.example/Tenant/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // The old results are cleared only on success; a failure or timeout leaves the
                // previous list on screen.
                list_s.clear();
                JsonParser parser = new JsonParser();
                // The response data is turned into a string and parsed as a JSON array, and each
                // element is mapped to a ShopBean.
                JsonArray array = parser.parse("" + response.getData()).getAsJsonArray();
                for (JsonElement el : array) {
                    Gson gsons = new GsonBuilder().serializeNulls().create();
                    ShopBean wb = gsons.fromJson(el, ShopBean.class);
                    list_s.add(wb);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(SearchGetShopActivity.this, "" + response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                ToastUtils.showToast(SearchGetShopActivity.this, "请求超时");
            }
        });
    }

    /**
     * Empty TextWatcher, so listeners can override just the callback they need.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Makes the edit text focusable, focuses it and sets the window's soft-input mode so the
     * keyboard is shown.
     */
    public static void showSoftInputFromWindow(Activity activity, ClearEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
