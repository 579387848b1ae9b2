/*
 * Shows a fixed grid of service shortcuts, each an icon with a label, and opens NoneActivity with
 * the label of the tapped shortcut. The constructor fills the item list once per instance.
 * onCreateView inflates the layout once, binds the grid and gives it an adapter over that list,
 * and onDestroyView releases the binding.
 */
package com.cynonor.carstate.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BaseBean;
import com.cynonor.carstate.ui.NoneActivity;
import com.cynonor.carstate.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

public class iServiceNewFragment extends Fragment {
    @BindView(R.id.fi_gv)
    GridViews mFiGv;
    private View rootView;
    Unbinder unbinder;
    /**
     * Filled only in the constructor, so each later onCreateView reuses the same seven entries
     * without adding duplicates.
     */
    List<BaseBean> list = new ArrayList<>();
    public iServiceNewFragment() {
        list.add(new BaseBean(0,R.drawable.icon_safe,"保险服务"));
        list.add(new BaseBean(0,R.drawable.icon_driving,"代驾"));
        list.add(new BaseBean(0,R.drawable.icon_mend,"修理厂"));
        list.add(new BaseBean(0,R.drawable.icon_cosmetology,"美容店"));
        list.add(new BaseBean(0,R.drawable.icon_gasstation,"加油店"));
        list.add(new BaseBean(0,R.drawable.icon_glass,"汽车玻璃"));
        list.add(new BaseBean(0,R.drawable.icon_engine,"机油"));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across view recreations, so it is detached from any previous
        // parent before being returned, since Android refuses to add a view that still has a
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_iservicenew, null);
        }
        ViewGroup malformedMenu = (ViewGroup) rootView.getParent();
        if (malformedMenu != null)  malformedMenu.removeView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        // A fresh adapter is set each time the view is created; each item's label is both the text
        // shown and the value passed to NoneActivity.
        mFiGv.setAdapter(new BaseAdapters<BaseBean>(getActivity(),list,R.layout.item_is_new_gv) {
            @Override
            public void convert(BaseViewHolder helper, BaseBean item,int position) {
                helper.setText(R.id.iing_text,item.getMes());
                helper.setImage(R.id.iing_img,item.getImg());
                helper.getView(R.id.iing_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NoneActivity.start(getActivity(),item.getMes());
                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("Fragment:我要服务", " 隐藏");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets mFiGv to null, so nothing may touch the grid until onCreateView binds it
        // again.
        unbinder.unbind();
    }

}
