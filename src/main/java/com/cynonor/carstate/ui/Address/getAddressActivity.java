/*
 * Runs a city picker screen. onCreate reads the intent extras, binds the views, wires the letter
 * sidebar to scroll the list and then calls getData, whose successful response fills cb and
 * flattens its groups into city behind two placeholder rows. The adapter draws row 0 as the
 * current city, row 1 as hot-city chips taken from cb, and every later row as a city entry under a
 * letter title. Picking a hot city or a city row sets isok to true, returns the item as JSON under
 * "city" and finishes. If the screen closes while isok is still false, onDestroy posts an Evenbus
 * event carrying state.
 */
package com.cynonor.carstate.ui.Address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.CityBean;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.other.Cn2Spell;
import com.cynonor.carstate.other.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class getAddressActivity extends BaseActivity {
    /**
     * Assigned only when data arrives; recycleViewPosition reads the layout manager back from the
     * list rather than from this field.
     */
    LinearLayoutManager manager;

    @BindView(R.id.city_listview)
    RecyclerView mCityListview;
    @BindView(R.id.city_tv_dialog)
    TextView tvDialog;
    @BindView(R.id.city_my_letterview)
    MyLetterView myLetterView;
    private BaseAdapter adapter;
    /**
     * Shown in row 0, and only when the "iscity" extra is true.
     */
    private String cityName = "";
    private boolean isCity = false;
    /**
     * Starts from the "isok" extra. Both selection handlers set it to true, so a false value
     * survives only when the screen closes without a pick, for example through the back button or
     * a tap on the current-city row.
     */
    private boolean isok = true;
    /**
     * Keeps 84 unless the "isok" extra is false and a "state" extra is supplied.
     */
    private int state = 84;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For example, a start with isok=false and state=90, closed without picking, posts an
        // Evenbus built from 90 and two nulls.
        if (!isok) {
            EventBus.getDefault().post(new Evenbus(state, null, null));
        }
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_address);
        setLeftListener(); //接管左边按钮 顾名思义

        setTitleName("选择城市");
        ButterKnife.bind(this);
        isok = getIntent().getBooleanExtra("isok", true);
        if (!isok) {
            state = getIntent().getIntExtra("state", 84);

        }
        isCity = getIntent().getBooleanExtra("iscity", false);
        if (isCity) {
            cityName = getIntent().getStringExtra("city");
        }

        setSystemTitleColor(Color.parseColor("#06c1ae"), 0);

        // tvDialog is handed to the sidebar so that the sidebar can drive that text view itself.
        myLetterView.setTextView(tvDialog);
        myLetterView.setOnSlidingListener(new MyLetterView.OnSlidingListener() {
            @Override
            public void sliding(String letter, int position) {
                // Index 0 of the sidebar jumps to the top row, which holds the current-city
                // header.
                if (position == 0) {
                    // The scroll is posted so that it runs after the current layout pass. Any
                    // exception is swallowed, which includes the case where the list has no layout
                    // manager because data has not loaded yet.
                    mCityListview.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                recycleViewPosition(0);
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    // The search starts at 2 to skip the two header placeholders and stops at the
                    // first row whose name equals the letter. If no row matches, nothing scrolls.
                    String pin = MyLetterView.letter[position];
                    for (int i = 2; i < city.size(); i++) {
                        if (pin.equals(city.get(i).getName())) {
                            final int finalI = i;
                            mCityListview.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        recycleViewPosition(finalI);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
            }
        });
        getData();
    }


    /**
     * Starts as an empty bean and is replaced by each successful response. Row 1 reads getHotCity
     * from whichever instance is current when it binds.
     */
    NetCityBean cb = new NetCityBean();

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The request is posted with an empty parameter map.
        MyHttpUtils.doPostToken("https://api.cityservice.example/Area/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {

                // Appending "" turns the response data into a String, which Gson then parses into
                // the bean with nulls kept.
                cb = new GsonBuilder().serializeNulls().create().fromJson(response.getData() + "", NetCityBean.class);
                // A new list is built on every success, and this same instance is passed to the
                // adapter. The adapter's list and city therefore stay identical, and the neighbour
                // checks below index city directly.
                city = new ArrayList<>();
                // Positions 0 and 1 are header rows (current city and hot cities)
                city.add(new NetCityBean.CommonBean.ChildsBean());
                city.add(new NetCityBean.CommonBean.ChildsBean());
                for (int i = 0; i < cb.getCommon().size(); i++) {
                    for (int j = 0; j < cb.getCommon().get(i).getChilds().size(); j++) {
                        // Children are appended group by group in the order the response lists
                        // them, so rows that share a group name stay next to each other.
                        city.add(cb.getCommon().get(i).getChilds(cb.getCommon().get(i).getText()).get(j));
                    }
                }

                manager = new LinearLayoutManager(getAddressActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mCityListview.setLayoutManager(manager);

                // A new adapter is attached on each success, replacing any earlier one.
                mCityListview.setAdapter(new MyRecycerViewAdapter(getAddressActivity.this, city));
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg() + "");
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }

    /**
     * Shared by the data load, the adapter and the sidebar search. Indices 0 and 1 are always
     * empty placeholders.
     */
    List<NetCityBean.CommonBean.ChildsBean> city = new ArrayList<>();

    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private LayoutInflater inflater;

        private List<NetCityBean.CommonBean.ChildsBean> list;
        private Context context;

        public MyRecycerViewAdapter(Context context, List<NetCityBean.CommonBean.ChildsBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every holder inflates all parts of the row, and binding only toggles their
            // visibility. Because holders are recycled, each branch must reset the visibility of
            // every part it relies on.
            View view = inflater.inflate(R.layout.item_city, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.lin1 = (LinearLayout) view.findViewById(R.id.item_city_lin_1);
            viewHolder.lin2 = (LinearLayout) view.findViewById(R.id.item_city_lin_2);
            viewHolder.lin1_1 = (LinearLayout) view.findViewById(R.id.item_city_lin_1_1);
            viewHolder.lin1_2 = (LinearLayout) view.findViewById(R.id.item_city_lin_1_2);

            viewHolder.city_address_mes = (TextView) view.findViewById(R.id.city_address_mes);
            viewHolder.city_popular_gv = (FlowGroupView) view.findViewById(R.id.city_popular_gv);

            viewHolder.item_city_Title = (TextView) view.findViewById(R.id.item_city_Title);
            viewHolder.item_city_Message = (TextView) view.findViewById(R.id.item_city_Message);
            viewHolder.item_city_view = (View) view.findViewById(R.id.item_city_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            if (position == 0) {
                helper.lin1.setVisibility(View.VISIBLE);
                helper.lin2.setVisibility(View.GONE);
                helper.lin1_2.setVisibility(View.GONE);
                // A tap on the current city finishes without setResult and leaves isok unchanged.
                if (isCity) {
                    helper.lin1_1.setVisibility(View.VISIBLE);
                    helper.city_address_mes.setText(cityName);
                    helper.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    helper.lin1_1.setVisibility(View.GONE);
                }
            } else if (position == 1) {
                helper.lin1.setVisibility(View.VISIBLE);
                helper.lin2.setVisibility(View.GONE);
                helper.lin1_1.setVisibility(View.GONE);
                helper.lin1_2.setVisibility(View.VISIBLE);
                // The chips are cleared first so that a rebound holder does not stack a second
                // set.
                helper.city_popular_gv.removeAllViews();

                final List<NetCityBean.HotCityBean> list_hb = cb.getHotCity();
                for (int i = 0; i < list_hb.size(); i++) {
                    final TextView textView = new TextView(getAddressActivity.this);

                    // Each chip is 25dp tall, has 20dp right and bottom margins and 12dp
                    // horizontal padding, all converted to pixels for this screen.
                    final ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getAddressActivity.this, 25));
                    param.setMargins(0, 0, DensityUtil.dip2px(getAddressActivity.this, 20), DensityUtil.dip2px(getAddressActivity.this, 20));
                    textView.setPadding(DensityUtil.dip2px(getAddressActivity.this, 12), 0, DensityUtil.dip2px(getAddressActivity.this, 12), 0);
                    textView.setLayoutParams(param);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(R.drawable.city_hui_5);
                    textView.setText(list_hb.get(i).getText());
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTextSize(14);
                    final int finalI1 = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent();
                            Bundle bundle = new Bundle();
                            // Set before finish so that onDestroy does not post the event.
                            isok = true;
                            bundle.putString("city", new Gson().toJson(list_hb.get(finalI1)));
                            it.putExtras(bundle);
                            setResult(RESULT_OK, it);
                            finish();
                        }
                    });
                    helper.city_popular_gv.addView(textView);
                }
            } else {
                // Rows from 2 onward are city entries.
                helper.lin2.setVisibility(View.VISIBLE);
                helper.lin1.setVisibility(View.GONE);
                helper.item_city_Title.setText(list.get(position).getName());
                helper.item_city_Message.setText(list.get(position).getText());
                L.e("Title:" + position + "-->" + list.get(position).getName());
                // The title shows only when the name differs from the row above. For names A, A, B
                // at rows 2, 3 and 4, titles show at rows 2 and 4 and are hidden at row 3. Row 2
                // always shows its title because row 1 is a placeholder.
                if (position == 2) {
                    helper.item_city_Title.setVisibility(View.VISIBLE);
                } else if (list.get(position).getName().equals(city.get(position - 1).getName())) {
                    helper.item_city_Title.setVisibility(View.GONE);
                } else {
                    helper.item_city_Title.setVisibility(View.VISIBLE);
                }
                // The separator shows only when the next row has the same name. For A, A, B it
                // shows at the first A and is hidden at the second A and at the last row.
                if (city.size() > position + 1) {
                    if (list.get(position).getName().equals(city.get(position + 1).getName())) {
                        helper.item_city_view.setVisibility(View.VISIBLE);
                        L.e("Position:" + position + " 下一个相同");
                    } else {
                        helper.item_city_view.setVisibility(View.GONE);
                        L.e("Position:" + position + " 下一个相不同");
                    }
                } else {
                    helper.item_city_view.setVisibility(View.GONE);
                    L.e("Position:" + position + " 最后一个");
                }
                helper.item_city_Message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent it = new Intent();
                        isok = true;
                        Bundle bundle = new Bundle();
                        // Uses the position captured at bind time. A holder that is rebound gets a
                        // new listener with its new position.
                        bundle.putString("city", new Gson().toJson(list.get(position)));
                        it.putExtras(bundle);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView city_address_mes;

            FlowGroupView city_popular_gv;

            LinearLayout lin1, lin2;
            LinearLayout lin1_1, lin1_2;
            TextView item_city_Title, item_city_Message;
            View item_city_view;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * Set when a jump needs a second correction after the target row scrolls into view. It is
     * cleared by the first onScrolled that follows.
     */
    boolean move = false;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Brings the given row to the top of the list. For a row already at or above the first visible
     * one, scrollToPosition places it at the top. For a visible row, the list scrolls by that
     * child's top offset; with fir=5 and position=8, child 3 is used. For a row below the screen,
     * scrollToPosition only brings it into view, so the top alignment is finished in onScrolled.
     */
    private void recycleViewPosition(final int position) {
        final LinearLayoutManager manager = (LinearLayoutManager) mCityListview.getLayoutManager();

        int fir = manager.findFirstVisibleItemPosition();

        int end = manager.findLastVisibleItemPosition();

        if (position <= fir) {
            mCityListview.scrollToPosition(position);
        } else if (position <= end) {
            int top = mCityListview.getChildAt(position - fir).getTop();
            mCityListview.scrollBy(0, top);
        } else {
            mCityListview.scrollToPosition(position);
            move = true;
        }
        // The previous listener is replaced on every call. Because of move, only the first
        // onScrolled after a far jump adjusts the position.
        if (scrollListener != null) {
            mCityListview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // n is the target's index among the attached children. It is bounds-checked
                    // because the target may still be off screen.
                    int n = position - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        recyclerView.scrollBy(0, recyclerView.getChildAt(n).getTop());
                    }
                }
            }

        };
        mCityListview.addOnScrollListener(scrollListener);
    }

    /**
     * Gives each city the upper-cased first pinyin letter of its name, plus that letter's index in
     * the sidebar, and collects the same objects into a new list in input order.
     */
    private List<CityBean> setHead(List<CityBean> city_list) {
        List<CityBean> list = new ArrayList<>();
        for (int i = 0; i < city_list.size(); i++) {
            String h = Cn2Spell.getPinYinFirstLetter(city_list.get(i).getName()).toUpperCase();

            L.e("P:" + h);
            city_list.get(i).setLetter(h);
            city_list.get(i).setCity(getCityPingYinSorting(h));
            L.e("城市：" + city_list.get(i).getName() + " " + h);
            list.add(city_list.get(i));
        }
        return list;

    }

    /**
     * Linear search of the sidebar letters that returns the index of h, or -1 when h is not among
     * them.
     */
    private int getCityPingYinSorting(String h) {
        int i;
        for (i = 0; i < MyLetterView.letter.length; i++) {
            if (h.equals(MyLetterView.letter[i])) {
                L.e("P:合格");
                return i;
            }
        }
        L.e("P:不合格");
        return -1;
    }

    /**
     * Builds a list of two empty headers followed by the cities ordered by sidebar index. Cities
     * keep their input order within one letter, and cities with index -1 match no j, so they are
     * left out.
     */
    private List<CityBean> getCitySorting(List<CityBean> cityList) {
        List<CityBean> list = new ArrayList<>();
        list.add(new CityBean());
        list.add(new CityBean());
        for (int j = 0; j < MyLetterView.letter.length; j++) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getCity() == j) {
                    list.add(cityList.get(i));
                }
            }
        }
        return list;
    }

}
