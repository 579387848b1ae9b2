/*
 * Shows the user's album as a three-column grid filled page by page from a token-authenticated
 * POST request, 20 items per page. The activity and its adapter share one list. Each successful
 * response appends parsed ImageBean items to it and tells the adapter to redraw, pull-to-refresh
 * clears it and restarts at page 1, and load-more asks for the next page. The page field holds the
 * last requested page and is stepped back when a later page fails. Tapping a thumbnail opens a
 * video or image dialog depending on the item type, and the grid is scrolled to its first item on
 * creation and on every resume.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cynonor.carstate.bean.ImageBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.ImageTool;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.widget.rImageView;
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

//我的相册
public class MyAlbumActivity extends BaseActivity {
    @BindView(R.id.amt_rv)
    RecyclerView mAmtRv;
    @BindView(R.id.amt_srl)
    SmartRefreshLayout mAmtSrl;
    @BindView(R.id.ama_view1)
    View mAmaView1;
    @BindView(R.id.ama_view2)
    View mAmaView2;
    @BindView(R.id.ama_isshow_lin)
    LinearLayout mAmaIsshowLin;

    /**
     * Single backing list, handed to the adapter by reference, so appends in getData show up after
     * notifyDataSetChanged without re-creating the adapter.
     */
    private List<ImageBean> list = new ArrayList<>();
    private MyRecycleViewImageAdapter adapter_r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_my_album);
        setLeftListener();
        setTitleName("我的相册");
        // Binding must follow setContent so the annotated fields are filled before the empty-state
        // layout and the RecyclerView are used below.
        ButterKnife.bind(this);
        manager = new LinearLayoutManager(this);
        // GridLayoutManager extends LinearLayoutManager, which is what lets recycleViewPosition
        // cast the manager it reads back from mAmtRv.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mAmaIsshowLin.setVisibility(View.GONE);
        mAmtRv.setLayoutManager(layoutManager);
        adapter_r = new MyRecycleViewImageAdapter(this, list);
        mAmtRv.setAdapter(adapter_r);
        // Runs while the list is still empty, so both visible positions come back as -1 (no
        // position) and the method takes its last branch, setting move.
        recycleViewPosition(0);
        list.clear();
        page = 1;
        getData(page);
        mAmtSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request keeps the adapter in step with the
                // emptied list; the fresh page 1 items are then appended from scratch.
                list.clear();
                adapter_r.notifyDataSetChanged();
                page = 1;
                getData(page);
            }
        });
        mAmtSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request; the failure callbacks in getData
                // step it back so a failed page is asked for again on the next load-more.
                page++;
                getData(page);
            }
        });

    }

    /**
     * Last page requested; getData's callbacks reach it through MyAlbumActivity.this.page, because
     * getData's parameter of the same name shadows it.
     */
    private int page = 1;

    private void getData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", "" + "20");
        MyHttpUtils.doPostToken("https://api.appservice.example/Album/Gets", map, new DataBack(MyAlbumActivity.this) {
            @Override
            public void onSuccess(DataBase response) {
                // The data is turned into text and parsed as a JSON array; each element becomes an
                // ImageBean through a Gson that keeps null fields and is appended, so earlier
                // pages are never replaced.
                JsonArray jsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                for (JsonElement el : jsonArray) {
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(el, ImageBean.class));
                }
                // Both finish calls are made whichever gesture started the request; the null check
                // covers the field having been cleared by unbind.
                if (mAmtSrl != null){
                    mAmtSrl.finishRefresh();
                    mAmtSrl.finishLoadmore();
                }
                // The empty-state layout is only changed for page 1: it is shown when nothing came
                // back and hidden otherwise, while later pages leave it as it is.
                if (page == 1 && list.size() == 0){
                    mAmaIsshowLin.setVisibility(View.VISIBLE);
                } else if (page == 1 && list.size() > 0){
                    mAmaIsshowLin.setVisibility(View.GONE);
                }
                adapter_r.notifyDataSetChanged();
            }

            @Override
            public void onFile(DataBase response) {
                // Rolls back only when the failed request was a later page and the counter still
                // holds that page, meaning no refresh reset it meanwhile. Example: the counter is
                // 3, page 3 fails, the counter becomes 2, and the next load-more requests page 3
                // again.
                if (page > 1 && MyAlbumActivity.this.page == page)
                    MyAlbumActivity.this.page--;
                show(response.getErrormsg() + "");
                if (mAmtSrl != null){
                    mAmtSrl.finishRefresh();
                    mAmtSrl.finishLoadmore();
                }
                if (page == 1 && list.size() == 0){
                    mAmaIsshowLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (page > 1 && MyAlbumActivity.this.page == page)
                    MyAlbumActivity.this.page--;
                // Any exception is reported with the same fixed timeout message; the rollback and
                // empty-state handling match onFile.
                show("请求超时");
                if (mAmtSrl != null){
                    mAmtSrl.finishRefresh();
                    mAmtSrl.finishLoadmore();
                }
                if (page == 1 && list.size() == 0){
                    mAmaIsshowLin.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Binds each ImageBean to a thumbnail, a caption and a play icon, reading the activity's list,
     * so it must be notified after each change to that list.
     */
    private class MyRecycleViewImageAdapter extends RecyclerView.Adapter<MyRecycleViewImageAdapter.Bean> {

        Context context;
        /**
         * The empty list created here is replaced by the constructor argument.
         */
        List<ImageBean> list = new ArrayList<>();
        LayoutInflater inflater;


        public MyRecycleViewImageAdapter(Context context,
                                         List<ImageBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }


        @NonNull
        @Override
        public Bean onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_submit2, parent, false);
            Bean viewHolder = new Bean(view);
            // Views are looked up once per holder here, so onBindViewHolder only sets their
            // contents.
            viewHolder.rimg = (rImageView)view.findViewById(R.id.is_submit_image);
            viewHolder.title = (TextView)view.findViewById(R.id.is_submit_title);
            viewHolder.imag = (ImageView)view.findViewById(R.id.isb_video);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull Bean holder, int position) {

            holder.title.setText(list.get(position).getRemark());
            // Type 2 marks a video item: its play icon is shown and a tap opens the video dialog,
            // while any other type is treated as a still image.
            if (list.get(position).getType() == 2){
                holder.imag.setVisibility(View.VISIBLE);
            }else {
                holder.imag.setVisibility(View.GONE);
            }
            ShowImageUtils.showImageView(context,R.drawable.icon_defaulpicture2, MyUrl.getHttpUrl(list.get(position).getUrl()),holder.rimg);
            holder.rimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getType() == 2){
                        String video_url = list.get(position).getVideoUrl();
                        // An empty video url shows a message instead of opening the dialog.
                        if (video_url.length() == 0){
                            show("没有找到视频哦~");
                        }else {
                            ImageTool.showDialogPay(MyAlbumActivity.this, MyUrl.getHttpUrl(video_url), MyUrl.getHttpUrl(list.get(position).getUrl()), list.get(position).getRemark());
                        }
                    }else {
                        ImageTool.showDialogImg(MyAlbumActivity.this, MyUrl.getHttpUrl(list.get(position).getUrl()), list.get(position).getRemark());
                    }
                }
            });
            // The play icon repeats the thumbnail's click handling, so tapping either one opens
            // the same dialog.
            holder.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getType() == 2){
                        String video_url = list.get(position).getVideoUrl();
                        if (video_url.length() == 0){
                            show("没有找到视频哦~");
                        }else {
                            ImageTool.showDialogPay(MyAlbumActivity.this, MyUrl.getHttpUrl(video_url), MyUrl.getHttpUrl(list.get(position).getUrl()), list.get(position).getRemark());
                        }
                    }else {
                        ImageTool.showDialogImg(MyAlbumActivity.this, MyUrl.getHttpUrl(list.get(position).getUrl()), list.get(position).getRemark());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holder fields are filled in onCreateViewHolder, not in this constructor.
         */
        public class Bean extends RecyclerView.ViewHolder{
            rImageView rimg;
            TextView title;
            ImageView imag;
            public Bean(View itemView) {
                super(itemView);

            }
        }
    }
    LinearLayoutManager manager;
    @Override
    public void onResume() {
        super.onResume();
        // Returns the grid to its first item every time the activity comes back to the foreground.
        recycleViewPosition(0);
    }

    // Scrolls the list so that the item at the given position ends up at the top
    private void recycleViewPosition(int position) {
        LinearLayoutManager manager = (LinearLayoutManager) mAmtRv.getLayoutManager();
        int fir = manager.findFirstVisibleItemPosition();
        int end = manager.findLastVisibleItemPosition();

        // Target at or above the first visible item: scrollToPosition brings it to the top edge.
        if (position <= fir) {
            mAmtRv.scrollToPosition(position);
        } else if (position <= end) {
            // Target already on screen: its child index is position minus the first visible
            // position (first 3, target 5 gives child 2), and scrolling by that child's top offset
            // moves it to the top.
            int top = mAmtRv.getChildAt(position - fir).getTop();
            mAmtRv.scrollBy(0, top);
        } else {
            // Target below the screen: scrollToPosition only brings it into view, typically at the
            // bottom, so move asks the scroll listener to finish the alignment.
            mAmtRv.scrollToPosition(position);
            move = true;
        }

        // A listener is registered on each call; each one acts only while move is set and clears
        // it, so the extra alignment happens once per request.
        mAmtRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    final int n = position - manager.findFirstVisibleItemPosition();
                    // The index is checked against the laid-out children because getChildAt
                    // returns null outside that range.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }


    /**
     * Set when the target lay below the visible range; consumed by the first scroll callback that
     * sees it.
     */
    boolean move = false;
}
