/*
 * Filters catalog entries by name while the user types. onCreate parses the "data" extra as a JSON
 * array of HomeBean objects and merges all their catalog lists into list. Each text change
 * rebuilds list_s through getSearch and installs a fresh adapter over it. Tapping a result opens
 * showTypeActivity and closes this screen only if that call returns true. onCreate also makes the
 * status bar transparent, resizes a spacer view to match, and forces the soft keyboard open.
 */
package com.cynonor.carstate.ui.iService;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomeBean;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.Home.homeShowIntent;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity{
    /**
     * Both are static, so all instances share them. onCreate resets them before recomputing.
     */
    public static boolean isHide = false;
    public static int H = -1;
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
    Bundle bun;
    private BaseAdapter adapter;
    String str_hint = "请输入业务类型搜索";



    private List<HomeBean.CatalogListBean> list = new ArrayList<>();
    private List<HomeBean.CatalogListBean> list_s = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        ButterKnife.bind(this);

        mAsEdit.setHint(str_hint);
        bun = getIntent().getExtras();
        // The launching intent must carry a "data" string holding a JSON array.
        String data = bun.getString("data");//传递的数据源

        JsonArray jsonArray = new JsonParser().parse(data).getAsJsonArray();//转成JsonArray
        for (JsonElement el : jsonArray) {
            // Catalog lists are concatenated. For example, two elements with 3 and 4 entries give
            // 7 entries in list.
            list.addAll(new GsonBuilder().serializeNulls().create().fromJson(el, HomeBean.class).getCatalogList());//解析
        }


        isHide = false;
        H = -1;
        // The spacer is resized and light status-bar mode set only when this call reports that
        // transparency was applied.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);//设置状态栏SetTransparent
        if (isHide) {
            H = StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAsView.getLayoutParams();
            // The spacer height is read from MainActivity.H. The height measured just above is
            // stored in this class's H.
            lp.height = MainActivity.H;
            L.e("高度：" + lp.height);
            mAsView.setLayoutParams(lp);

            StatusBarUtil.setLightMode(this);
        }


        showSoftInputFromWindow(this, mAsEdit);

        mAsReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAsEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The text is trimmed first, so blank input yields an empty result and the list
                // shows nothing.
                list_s = getSearch(mAsEdit.getText().toString().trim());
                L.e("Size:" + list_s.size());
                // A new adapter is created and set on every keystroke, bound to the newly built
                // list_s.
                adapter = new BaseAdapters<HomeBean.CatalogListBean>(SearchActivity.this, list_s, R.layout.item_search_lv) {
                    @Override
                    public void convert(BaseViewHolder helper, HomeBean.CatalogListBean item, int position) {
                        helper.setText(R.id.isl_tv, item.getName());
                        // The click is attached to the text view inside each row rather than
                        // through a list item listener.
                        helper.getView(R.id.isl_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The screen stays open when showTypeActivity returns false.
                                if (homeShowIntent.showTypeActivity(SearchActivity.this, item.getKey(), item.getName(), item.getCKey(), item.getId())) {
                                    finish();
                                }
                            }
                        });
                    }
                };
                mAsLv.setAdapter(adapter);
            }
        });
    }

    private void GridViewItemonClick(HomeBean.CatalogListBean cb) {

    }


    private List<HomeBean.CatalogListBean> getSearch(String keyword) {
        List<HomeBean.CatalogListBean> lists = new ArrayList<>();
        // An empty keyword returns no entries, not all of them.
        if (keyword == null || "".equals(keyword)) {
            return lists;
        }
        for (HomeBean.CatalogListBean bBean : list) {
            // contains is a case-sensitive substring test. For example, "car" does not match "Car
            // wash", but "wash" does.
            if (bBean.getName().contains(keyword)) {
                lists.add(bBean);
            }
        }
        return lists;
    }


    //强制展现输入法
    public static void showSoftInputFromWindow(Activity activity, ClearEditText editText) {
        // The field is made focusable in touch mode before requestFocus so it can take focus. The
        // window soft-input mode then keeps the keyboard showing.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);//获取焦点
        editText.requestFocus();//设置焦点
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//设置软键盘一直显示
    }






    /**
     * 文本框监听器
     */
    public static class MyTextWatcher implements TextWatcher {

        // 编辑的字符串发生改变前
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        // 编辑的字符串发生改变中
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /*编辑的字符串发生改变后*/

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
