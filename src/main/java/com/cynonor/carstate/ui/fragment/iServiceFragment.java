/*
 * Shows a tabbed pager of catalog pages, one tab per catalog type fetched from the server.
 * onCreateView reuses a cached root view, binds it and requests the catalog. The success callback
 * parses the response, builds one listIServiceFragment per type and installs a new FragAdapter,
 * with the SlidingTabLayout following the pager. Each time the fragment is shown again, the pager
 * resets to the first page and the catalog is requested anew. The JSON of the full parsed list is
 * kept in data and handed to SearchActivity when the search bar is clicked.
 */
package com.cynonor.carstate.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomeBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.other.SP;
import com.cynonor.carstate.ui.iService.SearchActivity;
import com.flyco.tablayout.SlidingTabLayout;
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

public class iServiceFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.business_view)
    View mBusinessView;
    @BindView(R.id.tl_5)
    SlidingTabLayout tabLayout_5;
    @BindView(R.id.isvrvice_vp)
    ViewPager mIsvrviceVp;
    @BindView(R.id.iservice_lin_search)
    LinearLayout mIserviceLinSearch;
    private FragAdapter adapter;
    /**
     * Pages for the pager. This same list object is cleared and refilled on every successful
     * response and is also the list the adapter reads.
     */
    private List<listIServiceFragment> list_fragment = new ArrayList<>();
    private View rootView;
    List<HomeBean> list=new ArrayList<>();
    String data="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept across view recreations. If it is still attached
        // to an old parent it is detached first, because a view can have only one parent and
        // adding it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_iservice, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every onCreateView, paired with the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        getDataHome();

        return rootView;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the pager jumps back to the first tab before the catalog is fetched
        // again.
        if(hidden){
            Log.e("Fragment:我要服务"," 隐藏");
        }else{
            Log.e("Fragment:我要服务"," 显示");
            mIsvrviceVp.setCurrentItem(0);
            getDataHome();
        }
    }
    //获取全部数据
    private void getDataHome() {

        Map<String, String> map = new HashMap<>();

        MyHttpUtils.doPostToken("https://api.carservice.example/Catalog/Gets", map, new DataBack(getActivity()) {

            @Override
            public void onFile(DataBase object) {
                ShowOne.getInstance().setActivity(getActivity()).setMessages("提示",object.getErrormsg());
            }

            @Override
            public void onSuccess(DataBase object) {
                // The response can arrive after onDestroyView has nulled the bound views, or after
                // the fragment has left its activity; in either case the result is dropped.
                if (mIsvrviceVp == null || getActivity() == null) {
                    return;
                }
                list.clear();
                // The response data is turned into a string and parsed as a JSON array. Each
                // element becomes a HomeBean, and every catalog item in it gets that element's
                // catalog type copied into its ckey.
                final JsonArray arrays1 = new JsonParser().parse(object.getData() + "").getAsJsonArray();
                HomeBean hb=null;
                for (JsonElement el : arrays1) {
                     hb = new GsonBuilder().serializeNulls().create().fromJson(el, HomeBean.class);
                    for(int i=0;i<hb.getCatalogList().size();i++){
                        hb.getCatalogList().get(i).setCkey(hb.getCatalogType());
                    }

                        list.add(hb);
                }
                data=new GsonBuilder().serializeNulls().create().toJson(list);
                    list_fragment.clear();
                    // Titles and pages share index i. For example, three types give tabs 0 to 2
                    // and SP keys iservice0, iservice1 and iservice2, each given the JSON of that
                    // type's catalog list.
                    String[] title = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        title[i] = list.get(i).getCatalogTypeName();
                        list_fragment.add(listIServiceFragment.getInstance(list.get(i).getCatalogList(), i));
                        SP.setParam(getActivity(),"iservice"+i,new Gson().toJson(list.get(i).getCatalogList()));
                    }
                        // A fresh adapter on the child fragment manager is made for each response.
                        // Titles and pages come from the same loop, so their counts match.
                        adapter = new FragAdapter(getChildFragmentManager(), list_fragment);
                        mIsvrviceVp.setAdapter(adapter);
                        tabLayout_5.setViewPager(mIsvrviceVp, title);

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Returns the page fragments straight from the list it was given, by position, and reports
     * that list's current size as the page count.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<listIServiceFragment> list;

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        public FragAdapter(FragmentManager fm, List<listIServiceFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int postion) {
            return list.get(postion);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    /**
     * Releases the view bindings, while rootView stays cached for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Opens SearchActivity with the JSON snapshot under the extra key data. Before the first
     * successful response, data still holds its initial value.
     */
    @OnClick(R.id.iservice_lin_search)
    public void onViewClicked() {
        Intent it=new Intent(getActivity(),SearchActivity.class);
        Bundle bun = new Bundle();
        bun.putString("data", data);
        it.putExtras(bun);
        startActivity(it);
    }
}
