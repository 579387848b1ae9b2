/*
 * Shows two tabs of MyvisaFragment pages, type 1 and type 2, in a ViewPager driven by a
 * SlidingTabLayout. The title bar's right button opens BindingUserActivity for the selected tab's
 * type. A successful result then refreshes the fragment of whichever tab is selected at that
 * moment. The `list` field is shared by the pager adapter and onActivityResult, so both act on the
 * same fragment instances.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的签证
 */
public class MyvisaActivity extends BaseActivity {
    @BindView(R.id.tl_5)
    SlidingTabLayout mTl52;
    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;
    private final String[] mTitles = {"旧车主签证", "新车主签证"};
    List<MyvisaFragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_myvisa);
        setLeftListener();
        bind();
        setTitleName("我的签证");
        setRightText("添加");
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(MyvisaActivity.this,BindingUserActivity.class);
                // The tab index is turned into a type: tab 0 gives 1 and tab 1 gives 2, matching
                // the types given to the fragments below.
                it.putExtra("type",mTl52.getCurrentTab() + 1);
                startActivityForResult(it,101);
            }
        });

        // The list must be filled before the adapter is created, because the adapter reads its
        // pages and count from this list.
        list.add(findOrCreate(0, "旧车主签证", 1));
        list.add(findOrCreate(1, "新车主签证", 2));

        FragAdapter adapter=new FragAdapter(getSupportFragmentManager(),list);
        mBusinessVp.setAdapter(adapter);

        mTl52.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);
        mTl52.setIndicatorColor(Color.parseColor("#06c1ae"));
        mTl52.setIndicatorHeight(2);
        mTl52.setIndicatorWidth(15);
        // Only the bottom margin of the indicator is set, to 6.
        mTl52.setIndicatorMargin(0, 0, 0, (float) 6);
        mTl52.setTextsize(14);
        mTl52.setTabSpaceEqual(true);
        mTl52.setTextSelectColor(Color.parseColor("#06c1ae"));
        mTl52.setTextUnselectColor(Color.parseColor("#999999"));

    }

    /**
     * The tag follows the "android:switcher:<pagerId>:<position>" form that FragmentPagerAdapter
     * uses. After the activity is recreated, the restored fragment is reused, so `list` refers to
     * the same instance the pager shows and later updata() calls reach it.
     */
    private MyvisaFragment findOrCreate(int position, String title, int type) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.business_vp + ":" + position);
        return f instanceof MyvisaFragment ? (MyvisaFragment) f : MyvisaFragment.getInstance(title, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 101 matches the one used when BindingUserActivity is started.
        if(requestCode==101 && resultCode==RESULT_OK) {
            if (mTl52.getCurrentTab() == 0) {
                list.get(0).updata();
            } else {
                list.get(1).updata();
            }
        }
    }

    /**
     * The adapter holds the caller's list rather than a copy. Position n returns list element n,
     * and the count follows the list's size.
     */
    public static class FragAdapter extends FragmentPagerAdapter {
        private List<MyvisaFragment> list;
        public FragAdapter(FragmentManager fm, List<MyvisaFragment> list) {
            super(fm);
            this.list=list;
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
