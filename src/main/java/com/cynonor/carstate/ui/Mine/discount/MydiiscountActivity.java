/*
 * Shows two coupon lists, one per tab, in a ViewPager under a sliding tab strip, and shows each
 * list's total as a number on its tab. Each fragment is created with the shared OnGetNum callback.
 * After a first-page load, a fragment reports its type and server total through that callback. The
 * activity keeps one count per type and pushes both to the tab strip. The fragments must be in the
 * list before the adapter is built, and the adapter must be set before the tab strip is attached.
 */
package com.cynonor.carstate.ui.Mine.discount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MydiiscountActivity extends BaseActivity {


    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;
    @BindView(R.id.tl_5)
    SlidingTabLayout mTl52;
    private final String[] mTitles = {
            "代金券", "红包"};

    List<MydiiscountFragment> list = new ArrayList<>();
    List<Integer> list_num = new ArrayList<>();

    private int num1=0;
    private int num2=0;
    OnGetNum onGetnum;

    /**
     * Rebuilds the count list in tab order, first tab then second, so each index matches its tab.
     * For example, a type 1 total of 5 and a type 2 total of 3 give [5, 3].
     */
    private void updataNum(){
        list_num.clear();
        list_num.add(num1);
        list_num.add(num2);
        mTl52.setNum(list_num, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_myvisa);
        setLeftListener();
        bind();
        setTitleName("我的优惠");

        onGetnum = new OnGetNum() {
            @Override
            public void onGetNum(int type,int num) {
                // Type 1 fills the first tab's count. Any other type, including 2, fills the
                // second.
                if (type==1) {
                    num1 = num;
                }else {
                    num2 = num;
                }
                updataNum();
            }
        };

        // The states 1 and 2 must match the branches in onGetNum. Each fragment also sends its
        // state as the request's type parameter.
        list.add(MydiiscountFragment.getInstance("代金券",1,onGetnum));
        list.add(MydiiscountFragment.getInstance("红包",2,onGetnum));

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), list);
        mBusinessVp.setAdapter(adapter);

        // The title array is in the same order as the fragment list, so tab i labels page i.
        mTl52.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);
        mTl52.setIndicatorColor(Color.parseColor("#06c1ae"));
        mTl52.setIndicatorHeight((float) 2);
        mTl52.setIndicatorWidth((float) 15);
        mTl52.setIndicatorMargin(0.0f, 0.0f, 0f, 6.0f);
        mTl52.setTextsize((float) 14);
        mTl52.setTabSpaceEqual(true);
        mTl52.setTextSelectColor(Color.parseColor("#06c1ae"));
        mTl52.setTextUnselectColor(Color.parseColor("#999999"));
    }

    public interface OnGetNum{
        void onGetNum(int type,int num);
    }

    /**
     * Returns the prebuilt fragment instances by position rather than creating new ones. The page
     * count equals the list size.
     */
    public static class FragAdapter extends FragmentPagerAdapter {
        private List<MydiiscountFragment> list;

        public FragAdapter(FragmentManager fm, List<MydiiscountFragment> list) {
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

}
