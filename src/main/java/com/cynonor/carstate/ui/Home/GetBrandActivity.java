/*
 * Shows a car-brand picker and returns the chosen car series to the screen that started it.
 * onCreate posts to the brand endpoint, and on success fills a grid of hot brands, a vertical list
 * of brands grouped by first letter, and a letter bar that scrolls the outer ScrollView to a
 * group. Picking a brand in either place calls getChexi, which loads that brand's series into a
 * ListView inside a drawer and opens it. Tapping a series passes its name and id back through
 * setResult and finishes. A search screen started with request code 103 can also supply the
 * result, which is passed back unchanged.
 */
package com.cynonor.carstate.ui.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.GetBrandBean;
import com.cynonor.carstate.bean.GetBrandBean.CommonBean;
import com.cynonor.carstate.bean.GetBrandBean.HotBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.widget.GridViews;
import com.cynonor.carstate.widget.LetterView;
import com.cynonor.carstate.widget.mRvLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GetBrandActivity extends BaseActivity {
    @BindView(R.id.sg_return)
    LinearLayout mSgReturn;
    @BindView(R.id.sg_name)
    TextView mSgName;
    @BindView(R.id.sg_lv)
    ListView mSgLv;
    @BindView(R.id.sb_view)
    View mSbView;
    @BindView(R.id.as_view)
    View mAsView;
    @BindView(R.id.as_return)
    LinearLayout mAsReturn;
    @BindView(R.id.as_edit)
    TextView mAsEdit;
    @BindView(R.id.agb_re_lin)
    LinearLayout mAgbReLin;
    @BindView(R.id.agb_rv)
    RecyclerView mAgbRv;
    @BindView(R.id.agb_gvs)
    GridViews mAgbGvs;
    @BindView(R.id.agb_lin)
    LinearLayout mAgbLin;
    @BindView(R.id.aa_r_lin)
    LinearLayout mAaRLin;
    @BindView(R.id.business_view3)
    View mBusinessView3;
    @BindView(R.id.business_view2)
    View mBusinessView2;
    @BindView(R.id.main_nav)
    NavigationView mMainNav;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
    @BindView(R.id.gba_sv)
    ScrollView mGbaSv;
    /**
     * Created and added to mAaRLin in onCreate, but it gets its letters only after the brand
     * request succeeds.
     */
    private LetterView letterView;
    /**
     * Sent as the "data" extra when the search screen is opened.
     */
    private String sousuo = "";
    ViewTreeObserver vto;
    boolean move = false;
    /**
     * Holds one pinyin entry per common group, in server order, and is rebuilt on each brand load.
     * The letter bar's num is then used directly as a position in the grouped list, so both must
     * keep the same order.
     */
    List<String> list_str = new ArrayList<>();
    /**
     * Created during construction on the UI thread, so the no-argument Handler constructor binds
     * it to the main looper and handleMessage may change views.
     */
    private final HandlerTime myHandler1 = new HandlerTime(this);

    /**
     * Keeps only a weak reference, so a message still in the queue does not hold the activity in
     * memory.
     */
    private static class HandlerTime extends Handler {
        private final WeakReference<GetBrandActivity> activityRef;

        public HandlerTime(GetBrandActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final GetBrandActivity activity = activityRef.get();
            super.handleMessage(msg);
            // What 0 comes from the one-shot global layout listener in onCreate. It sets the
            // letter bar's margins to 20dp on top and bottom and 6dp on the right, converted to
            // pixels.
            switch (msg.what) {
                case 0:
                    int arg1 = msg.arg1;
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.mAaRLin.getLayoutParams();
                    lp.setMargins(0, DensityUtil.dip2px(activity.getApplication(), 20f), DensityUtil.dip2px(activity.getApplication(), 6f), DensityUtil.dip2px(activity.getApplication(), 20f));
                    activity.mAaRLin.setLayoutParams(lp);
                    break;
                default:
                    break;
            }
        }
    }

    mRvLayoutManager  manager;
    GetBrandBean gb = new GetBrandBean();
    private HotBean gh;
    /**
     * Static, so the values are shared by every instance; onCreate resets them before recomputing.
     * H stays -1 unless the status bar was made transparent.
     */
    public static boolean isHide = false;
    public static int H = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_brand);
        ButterKnife.bind(this);

        isHide=false;
        H=-1;
        // The spacer views are sized to the status bar height only when the call reports that the
        // bar was made transparent; otherwise they keep their layout size.
        isHide= StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if(isHide){
            H= StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAsView.getLayoutParams();
            lp.height = H;
            L.e("高度："+lp.height);
            mAsView.setLayoutParams(lp);
            // Passes the same LayoutParams object to both spacers, so both get height H.
            mBusinessView2.setLayoutParams(lp);
            StatusBarUtil.setLightMode(this);
        }

        // Extras "data" (series name) and "id" mark the current selection. gh is set only when
        // both are non-empty; otherwise it stays null and no series row is highlighted.
        Bundle bun = getIntent().getExtras();
        if(bun!=null){
            String name = bun.getString("data","");
            String id = bun.getString("id","");
            if(!"".equals(id)&&!"".equals(name)){
                gh = new HotBean();
                gh.setId(id);
                gh.setName(name);
            }
        }

        // This manager is kept in a field because the letter-bar callback looks up group rows
        // through it. Nested scrolling is off, so the outer ScrollView does the scrolling, and the
        // letter bar scrolls mGbaSv rather than the list.
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mAgbRv.setLayoutManager(manager);
        mAgbRv.setHasFixedSize(true);
        mAgbRv.setNestedScrollingEnabled(false);
        mAgbRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        letterView = new LetterView(this);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character, final int num) {
                // Posting defers the lookup until after pending layout. The row's top is relative
                // to the RecyclerView, and mAgbLin's height is added to turn it into a ScrollView
                // offset. For example, a group top of 600 with a 400px header scrolls to 1000.
                mGbaSv.post(new Runnable() {
                    @Override
                    public void run() {
                        View view =manager.findViewByPosition(num);
                        final int m_top = view.getTop();
                        L.e("向上距离："+m_top+" 顶部高度："+mAgbLin.getHeight());
                        mGbaSv.smoothScrollTo(0,m_top+mAgbLin.getHeight());
                    }
                });
            }
            @Override
            public void onCancel() {

            }
        });
        mAaRLin.addView(letterView);

        // Sends the request asynchronously; the adapters and letters are filled later in
        // onSuccess.
        getPaiLiang();

        mAsReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One-shot listener: it removes itself first so later layouts don't repost the margin
        // message, then hands the measured height to the handler.
        vto = mAgbLin.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAgbLin.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = mAgbLin.getMeasuredHeight();
                Message mes = new Message();
                mes.what = 0;
                mes.arg1 = height;
                myHandler1.sendMessage(mes);
            }
        });

        // Locked closed, so the user cannot swipe the drawer open. It opens only through
        // openDrawer in getChexi and closes through mSgReturn.
        mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mBusinessDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Log.i("mag", "打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.i("mag", "关闭");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        mSgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBusinessDl.closeDrawer(mMainNav);
            }
        });

        // The search result comes back under request code 103 in onActivityResult.
        mAsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(GetBrandActivity.this,GetBrandSearchActivity.class);
                Bundle bun = new Bundle();
                bun.putString("data",sousuo);
                it.putExtras(bun);
                startActivityForResult(it,103);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the search screen's Intent is forwarded as this screen's result and the
        // picker closes. Any other result leaves the picker open.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK,data);
                finish();
            }
        }
    }

    //指定位置Rv数据
    private void recycleViewPosition(int p) {
        // Handles three cases. At or above the first visible row, it jumps with scrollToPosition.
        // Within the visible range, it finds the child by offset from the first visible row and
        // scrolls by its top so that row reaches the top (first 3, last 8, p 5 gives child 2).
        // Below the visible range, it jumps again.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();

        if (p <= firstItem) {
            mAgbRv.scrollToPosition(p);
        }else if( p <= lastItem ){
            View child = mAgbRv.getChildAt(p - firstItem);
            int top = child.getTop();
            mAgbRv.scrollBy(0, top);
        } else {
            mAgbRv.scrollToPosition(p);
        }
    }

    /**
     * Posts an empty parameter map. On success it parses the brand data, then binds the hot grid,
     * the letter list and the grouped RecyclerView from the same gb.
     */
    private void getPaiLiang(){
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPostToken("https://api.service.example/CarBrand/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                    Log.e("re:","" + response.getData());
                    // getData() is turned into a string before parsing. A null payload becomes the
                    // text "null", which Gson parses to null, and that null is replaced by an
                    // empty bean.
                    gb = new GsonBuilder().serializeNulls().create().fromJson(""+response.getData(), GetBrandBean.class);
                    if(gb==null){
                        gb = new GetBrandBean();
                    }
                    BaseAdapters<HotBean> adapters = new BaseAdapters<HotBean>(GetBrandActivity.this, gb.getHot(), R.layout.item_getbrand_gvs) {
                        @Override
                        public void convert(BaseViewHolder helper, final HotBean item, int position) {
                            helper.setImageNetwork(GetBrandActivity.this, R.id.igg_images, MyUrl.getHttpUrl(item.getImage()));
                            helper.setText(R.id.igg_mes, item.getName());
                        }
                    };
                    list_str.clear();
                    for(int i=0;i<gb.getCommon().size();i++){
                        list_str.add(gb.getCommon().get(i).getPY());
                    }
                    mAgbGvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // The position indexes gb.getHot(), the same list the grid adapter was
                            // built from in this callback.
                            getChexi(gb.getHot().get(position).getId(), gb.getHot().get(position).getName());
                        }
                    });

                    letterView.setItems(list_str);
                    mAgbGvs.setAdapter(adapters);
                    mAgbRv.setAdapter(new MyRecycerViewAdapter(GetBrandActivity.this,gb.getCommon()));
            }
            @Override
            public void onFile(DataBase response) {
                show(""+response.getErrormsg());
            }
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });

    }

    /**
     * Loads the series of brand id through the carbrandid parameter. On success it titles the
     * drawer with name, binds a highlighted series list and opens the drawer.
     */
    private void getChexi(String id, final String name){
        Map<String, String> map = new HashMap<>();
        map.put("carbrandid",id);
        MyHttpUtils.doPostToken("https://api.service.example/CarSeries/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {

                L.e(""+response.getData());
                mSgName.setText(name);
                final List<HotBean> list = new ArrayList<>();
                JsonParser parser1 = new JsonParser();
                // The payload must be a JSON array; Gson's getAsJsonArray throws
                // IllegalStateException for any other element. Each element is then mapped to a
                // HotBean separately.
                JsonArray json = parser1.parse(""+response.getData()).getAsJsonArray();
                for (int i = 0; i < json.size(); i++) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(json.get(i), HotBean.class));
                }
                BaseAdapters<HotBean> ad = new BaseAdapters<HotBean>(GetBrandActivity.this, list, R.layout.item_getbrand_r_lv) {
                    @Override
                    public void convert(BaseViewHolder helper, final HotBean item, int position) {
                        // A row gets the highlight colour and the visible check image only when gh
                        // exists and its id equals the row's id. Every other row is reset to the
                        // default colour with the image gone, because list rows are reused.
                        if(gh!=null){
                            if(gh.getId().equals(item.getId())){
                                helper.setTextAndColor(R.id.igrl_mes,item.getName(), Color.parseColor("#06c1ae"));
                                helper.getView(R.id.igrl_img).setVisibility(View.VISIBLE);
                            }else{
                                helper.setTextAndColor(R.id.igrl_mes,item.getName(), Color.parseColor("#030303"));
                                helper.getView(R.id.igrl_img).setVisibility(View.GONE);
                            }

                        }else{
                            helper.setTextAndColor(R.id.igrl_mes,item.getName(), Color.parseColor("#030303"));
                            helper.getView(R.id.igrl_img).setVisibility(View.GONE);
                        }

                    }
                };

                mSgLv.setAdapter(ad);
                // Returns the series under the same "data" and "id" keys that onCreate reads, then
                // closes the picker.
                mSgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent it = new Intent();
                        Bundle bun = new Bundle();
                        bun.putString("data",list.get(position).getName());
                        bun.putString("id",list.get(position).getId());
                        it.putExtras(bun);
                        setResult(RESULT_OK,it);
                        finish();
                    }
                });
                // Opens the drawer only after its list and title are set, and only on success.
                mBusinessDl.openDrawer(mMainNav);
            }
            @Override
            public void onFile(DataBase response) {
                show(""+response.getErrormsg());
            }
            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }


    /**
     *   按首字母分组的品牌列表
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private LayoutInflater inflater;
        private Context context;
        private List<CommonBean> list;
        /**
         * Keeps the caller's list reference rather than a copy, and the inflater comes from the
         * given context.
         */
        public MyRecycerViewAdapter(Context context, List<CommonBean> list){
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = inflater.inflate(R.layout.item_getbrand_rv, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.lin1 =  view.findViewById(R.id.igr_lin);
            viewHolder.mes =  view.findViewById(R.id.igr_mes);
            viewHolder.elv =  view.findViewById(R.id.igr_elv);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            // Each bind builds a new layout manager and adapter for this group's brands, so a
            // recycled holder never shows another group's brands. Tapping a brand row loads its
            // series through getChexi.
            helper.mes.setText(list.get(position).getPY());
            mRvLayoutManager manager = new mRvLayoutManager(GetBrandActivity.this);
            manager.setOrientation(RecyclerView.VERTICAL);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            helper.elv.setLayoutManager(manager);
            helper.elv.setHasFixedSize(true);
            helper.elv.setNestedScrollingEnabled(false);
            helper.elv.setAdapter(new BaseQuickAdapter<HotBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_getbrand_rv_item,list.get(position).getCarBrand()) {
                @Override
                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final HotBean item) {
                    ShowImageUtils.showImageView2(context, R.drawable.icon_fail2,MyUrl.getHttpUrl(item.getImage()),(ImageView)helper.getView(R.id.igri_img));
                    helper.setText(R.id.igri_mes,item.getName());
                    helper.getView(R.id.igri_lin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getChexi(item.getId(),item.getName());
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return list==null?0:list.size();
        }

        /**
         * Its fields are filled in onCreateViewHolder, not in this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout lin1;
            TextView mes;
            RecyclerView elv;
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
