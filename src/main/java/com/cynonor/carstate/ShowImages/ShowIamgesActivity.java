/*
 * Displays a swipeable gallery of image URLs passed in the launching Intent, one fragment per
 * image, with a counter for the current position. onCreate reads the extras and turns the JSON
 * array in "data" into a URL list. It then builds the fragments with a shared tap callback and
 * hands them to the pager adapter. The pager starts at the index in "show", and every page change
 * rewrites the counter. Tapping a photo or the return view closes the screen.
 */
package com.cynonor.carstate.ShowImages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：查看照片
 */

public class ShowIamgesActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.asi_return)
    LinearLayout mAsiReturn;
    @BindView(R.id.asi_num)
    TextView mAsiNum;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    List<String> list=new ArrayList<>();
    List<ShowImagesFragment> list_fragment=new ArrayList<>();
    ShowImagesFragment.onClick oc;
    Bundle bun;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFlags();
        setContentView(R.layout.activity_show_iamges);
        ButterKnife.bind(this);
        bun = getIntent().getExtras();
        // data must be a JSON array of strings; an empty string means there is nothing to show and
        // closes the screen with a toast.
        String data = bun.getString("data", "");
        title = bun.getString("title", "");
        setSystemTitleColor(getResources().getColor(R.color.main_color),0);
        if(data.length()==0){
            show("暂无图片");
            // The return stops onCreate, so no pager is built for an activity that is already
            // finishing.
            finish();
            return;
        }

        JsonArray json = new JsonParser().parse(data).getAsJsonArray();
        for (int i = 0; i < json.size(); i++) {
            // Each array element is converted to a String through Gson, so ["a.jpg","b.jpg"] gives
            // a list of two URLs.
            String productBean = new GsonBuilder().serializeNulls().create().fromJson(json.get(i),
                    String.class);
            list.add(productBean);
        }
        mAsiReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One callback object is shared by all fragments: long presses are left to the fragment's
        // own saving logic, and a tap on any photo closes the gallery.
        oc=new ShowImagesFragment.onClick() {
            @Override
            public void OnLongClickListener(int po, String url) {
            }

            @Override
            public void OnPhotoTapListener(int po, String url) {
                finish();
            }
        };
        for (int i=0;i<list.size();i++){
            list_fragment.add(ShowImagesFragment.newInstance(list.get(i),oc,i,title));
        }
        // The counter starts at 1/N because the pager begins on page 0; if show is not 0,
        // setCurrentItem below triggers onPageSelected, which corrects it.
        mAsiNum.setText("1/" + list.size());
        FragAdapter adapter=new FragAdapter(getSupportFragmentManager(),list_fragment);
        mViewpager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so nearby images are not
        // rebuilt on swipe.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is the zero-based page, so page 2 of 5 items shows 3/5.
                mAsiNum.setText((arg0 + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Index of the image to open first, defaulting to 0; ViewPager clamps values past the last
        // page.
        int show = bun.getInt("show", 0);
        mViewpager.setCurrentItem(show);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves the prebuilt fragment list by position; the list passed in is held as is, not copied.
     */
    public static class FragAdapter extends FragmentPagerAdapter{
        private List<ShowImagesFragment> list;
        public FragAdapter(FragmentManager fm,List<ShowImagesFragment> list) {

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
