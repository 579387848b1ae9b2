/*
 * Shows a grid of catalog entries whose list and type number are handed in through getInstance.
 * Tapping a cell opens homeShowIntent.showTypeActivity with that entry's key, name, CKey and id.
 * Once the view exists, each time the fragment becomes visible it refills the same list from a
 * JSON array stored in SP under "iservice" plus the type number, then refreshes the grid. The
 * adapter, the click handler and the reload all share that one list object.
 */
package com.cynonor.carstate.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.HomeBean;
import com.cynonor.carstate.other.SP;
import com.cynonor.carstate.ui.Home.homeShowIntent;
import com.cynonor.carstate.widget.GridViews;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

public class listIServiceFragment extends Fragment{
    private View rootView;
    /**
     * Becomes true only at the end of onCreateView. setUserVisibleHint checks it, so it does no
     * reload before the grid and adapter exist.
     */
    protected boolean isCreated = false;
    @BindView(R.id.alif_gvs)
    GridViews mAlifGvs;
    Unbinder unbinder;
    private BaseAdapter adapter;
    List<HomeBean.CatalogListBean> list;
    /**
     * Becomes the suffix of the SP key. For example, type 3 reads key "iservice3".
     */
    private int num = -1;


    /**
     * Stores the caller's list reference itself, so the caller and this fragment share the object
     * that setUserVisibleHint later clears and refills.
     */
    public static listIServiceFragment getInstance(List<HomeBean.CatalogListBean> list,int type) {
        listIServiceFragment sf = new listIServiceFragment();
        sf.list = list;
        sf.num = type;
        return sf;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so later onCreateView calls reuse it instead of
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_list_iservice_fragment, null);
        }

        // A reused view may still sit in its previous parent. Detaching it first lets the
        // framework attach it to the new container.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter is given the same list that setUserVisibleHint refills, and each cell shows
        // the entry's name and network image.
        adapter = new BaseAdapters<HomeBean.CatalogListBean>(getActivity(), list, R.layout.item_iservice_gv) {
            @Override
            public void convert(BaseViewHolder helper, HomeBean.CatalogListBean item, int position) {
                helper.setText(R.id.item_iservice_name, item.getName());
                helper.setImageNetwork(getActivity(), R.id.item_iservice_img, item.getImage());
            }
        };
        mAlifGvs.setAdapter(adapter);
        mAlifGvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into list, so the grid and list must stay in step.
                homeShowIntent.showTypeActivity(getActivity(), list.get(position).getKey(), list.get(position).getName(), list.get(position).getCKey(), list.get(position).getId());
            }
        });

        isCreated = true;
        return rootView;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before onCreateView are ignored, and becoming invisible never reloads.
        if (isCreated) {
            if (isVisibleToUser) {
                Log.e("Fragment:我要服务", " 显示" + num);
                //Fragment 延迟加载
                list.clear();
                // The stored value is joined to "" to make a String, then parsed as a JSON array
                // of catalog entries.
                JsonArray jsonArray = new JsonParser().parse("" + SP.getParam(getActivity(), "iservice" + num, "")).getAsJsonArray();//转成JsonArray
                for (int j = 0; j < jsonArray.size(); j++) {
                    // A new Gson is built for each element, and each element is decoded into one
                    // CatalogListBean.
                    list.add(new GsonBuilder().serializeNulls().create().fromJson(jsonArray.get(j), HomeBean.CatalogListBean.class));//解析
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which must have run before this point.
        unbinder.unbind();
    }
}
