/*
 * Builds the home screen for one city. It first settles a city: one saved in User, one from a
 * location callback, or one picked on a separate screen. It then sends five token-authenticated
 * POST requests that fill the top banner, a scrolling notice, a paged grid of links, a list of
 * catalog sections and a second banner. Each request's success, failure and error callback bumps
 * the shared init_num counter, and the callback that finds it at 4 ends the pull-to-refresh. The
 * city lives in cb and is mirrored into the static cityName and isCity, which every picker intent
 * carries; no request is sent while cb is null. City changes are posted on EventBus with code 201,
 * and incoming codes 102 and 85 reopen the city picker.
 */
package com.cynonor.carstate.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.adapter.MyViewPagerAdapter;
import com.cynonor.carstate.bean.AdvertBean;
import com.cynonor.carstate.bean.ForLinkBean;
import com.cynonor.carstate.bean.HomeBean;
import com.cynonor.carstate.bean.HomeGuangGaoBean;
import com.cynonor.carstate.bean.NetCityBean;
import com.cynonor.carstate.bean.NoticeBean;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.home_img.MyImageLoader;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.DensityUtil;
import com.cynonor.carstate.ui.Address.getAddressActivity;
import com.cynonor.carstate.ui.Address.getShopActivity;
import com.cynonor.carstate.ui.CustomWebViewActivity;
import com.cynonor.carstate.ui.Home.homeShowIntent;
import com.cynonor.carstate.ui.HtmlActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.widget.CustomViewPager;
import com.cynonor.carstate.widget.GridViews;
import com.cynonor.carstate.widget.MarqueTextView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Field views are bound by ButterKnife in onCreateView, and they become null again after
 * onDestroyView unbinds them. That is why the asynchronous callbacks below check some of them for
 * null before touching them.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.home_top_lin)
    LinearLayout mHomeTopLin;
    @BindView(R.id.home_postitoning_img)
    ImageView mHomePostitoningImg;
    @BindView(R.id.home_postitoning_text)
    TextView mHomePostitoningText;
    @BindView(R.id.home_postitoning_btn)
    LinearLayout mHomePostitoningBtn;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release exactly that
     * binding.
     */
    Unbinder unbinder;
    @BindView(R.id.homepage_diandian)
    LinearLayout homepageDiandian;
    @BindView(R.id.homepage_viewpage)
    CustomViewPager homepageViewpage;

    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fh_show_lin)
    LinearLayout mFhShowLin;
    @BindView(R.id.fh_paomadeng_view)
    View mFhPaomadengView;
    @BindView(R.id.home_marque_text)
    MarqueTextView mHomeMarqueText;
    @BindView(R.id.home_marque_text2)
    TextView mHomeMarqueText2;
    @BindView(R.id.home_marque_btn)
    LinearLayout mHomeMarqueBtn;
    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.home_rv)
    RecyclerView mHomeRv;
    @BindView(R.id.main_sv)
    ScrollView mMainSv;
    @BindView(R.id.home_three_lin)
    LinearLayout mHomeThreeLin;
    @BindView(R.id.home_banner2)
    Banner mHomeBanner2;
    @BindView(R.id.home_banner2_lin)
    LinearLayout mHomeBanner2Lin;
    @BindView(R.id.home_postitoning_text2)
    TextView mHomePostitoningText2;
    @BindView(R.id.home_postitoning_btn2)
    LinearLayout mHomePostitoningBtn2;
    @BindView(R.id.main_linlay_b)
    RelativeLayout mMainLinlayB;
    /**
     * Number of pages in the link pager, computed in initMiddleView. setImagesDianDian reads it to
     * decide how many dots to draw.
     */
    private int totalPage;
    private BaseAdapter adapter_gv6;
    private List<View> viewPagerList;
    /**
     * Each list is cleared before its request is sent and refilled in that request's success
     * callback. The banner click listeners index into them by position.
     */
    List<HomeGuangGaoBean> adver_list2 = new ArrayList<>();
    List<AdvertBean> adver_list = new ArrayList<>();
    List<ForLinkBean> forlink_list = new ArrayList<>();
    private View rootView;

    /**
     * Static, so the last city name and the located flag are shared by every instance of this
     * fragment and survive view recreation. Both are copied into the intents that open the city
     * picker.
     */
    private static String cityName = "";
    private static boolean isCity = false;
    /**
     * Counts finished requests in the current round. Five requests each bump it once, so the fifth
     * callback finds it at 4 and stops the refresh animation. It must be reset to 0 before a new
     * round, as onCreateView and the refresh listener do.
     */
    private int init_num = 0;
    /**
     * Links per grid page. For example, 13 links give ceil(13 / 6) = 3 pages of 6, 6 and 1.
     */
    private int mPageSize = 6;
    /**
     * Dot size in dp for the pager indicator; Diandianm below is the horizontal margin on each
     * side of a dot, also in dp.
     */
    private int Diandian = 6;
    private int Diandianm = 5;
    /**
     * Backs the catalog RecyclerView. getDataHome clears and refills it, then sets a new adapter
     * on that list.
     */
    private List<HomeBean> list_home = new ArrayList<>();

    LinearLayoutManager manager;

    /**
     * Inflates the layout only once and reuses it whenever the view is recreated. It then binds
     * views, settles the city, wires the picker buttons, banners and refresh, and starts the first
     * load round. If no city is saved, the load waits for the location callback, because every
     * request method returns early while cb is null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching rootView keeps the already-loaded content when the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        // A cached view may still be attached to its old container. Android refuses to add a view
        // that already has a parent, so it is detached here before being returned.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // When MainActivity.isHide is set, the top bar's top margin becomes MainActivity.H plus 7
        // dp, converted to pixels by DensityUtil.
        if (MainActivity.isHide) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHomeTopLin.getLayoutParams();
            lp.setMargins(0, MainActivity.H + DensityUtil.dip2px(getActivity(), 7.0F), 0, 0);
            mHomeTopLin.setLayoutParams(lp);
        }
        mFhPaomadengView.setVisibility(View.GONE);
        // A city saved in User skips location entirely and takes the else branch below.
        cb = User.getCity();
        mHomeThreeLin.setVisibility(View.GONE);
        // Registered on every view creation and unregistered in onDestroyView, so each
        // registration has a matching release.
        EventBus.getDefault().register(this);
        // With no saved city, the label shows a locating message and isCity stays false until the
        // location callback fires.
        if (cb == null) {
            mHomePostitoningText.setText("正在定位");
            isCity = false;
            MyApplication.initBaidu(new MyApplication.baidu() {
                @Override
                public void get(BDLocation location) {
                    isCity = true;
                    String city = location.getCity();
                    String code = location.getAdCode();
                    // A six-character area code has its last two characters replaced by "00", so
                    // code 123456 becomes 123400. Codes of any other length are stored unchanged.
                    if (code.length() == 6) {
                        code = code.substring(0, code.length() - 2) + "00";
                    }
                    cb = new NetCityBean.CommonBean.ChildsBean();
                    cb.setCode(code);
                    cb.setText(city);
                    User.setCity(cb);
                    if (mHomePostitoningText != null) {
                        mHomePostitoningText.setText(city);
                    }
                    // Tells other subscribers that the current city changed. This fragment's own
                    // handler ignores code 201.
                    EventBus.getDefault().post(new Evenbus(201, null, null));
                    cityName = city;
                    // The location arrives after onCreateView's own init call has already been
                    // skipped for lack of a city, so the first real load starts here.
                    init();
                }

                @Override
                public void err(int code) {
                    // Code 62 is the only branch that also shows a long toast about the location
                    // permission. Both branches clear cityName and open the city picker with isok
                    // false and state 85 once the dialog is confirmed.
                    if (code == 62) {
                        ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", "您未开启定位服务，请选择城市")
                                .setOnClick(new ShowOne.addClickEvents() {
                                    @Override
                                    public void onClickDetermine() {
                                        Intent it = new Intent();
                                        it.putExtra("city", cityName);
                                        it.putExtra("iscity", isCity);
                                        it.putExtra("isok", false);
                                        it.putExtra("state", 85);
                                        it.setClass(getActivity(), getAddressActivity.class);
                                        startActivityForResult(it, 0);
                                    }
                                }).show();
                        Toast.makeText(getActivity(), "请前往设置-应用管理，允许易驾的定位权限。", Toast.LENGTH_LONG).show();
                        isCity = false;
                        mHomePostitoningText.setText("请选择城市");
                        cityName = "";
                    } else {
                        L.e("");
                        isCity = false;
                        ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", "无法获取定位信息，请选择城市").setOnClick(new ShowOne.addClickEvents() {
                            @Override
                            public void onClickDetermine() {
                                Intent it = new Intent();
                                it.putExtra("city", cityName);
                                it.putExtra("iscity", isCity);
                                it.putExtra("isok", false);
                                it.putExtra("state", 85);
                                it.setClass(getActivity(), getAddressActivity.class);
                                startActivityForResult(it, 0);
                            }
                        }).show();
                        mHomePostitoningText.setText("请选择城市");
                        cityName = "";
                    }
                }
            });
        } else {
            // A stored city is used as is: the label, cityName and isCity are set from it without
            // any location lookup.
            mHomePostitoningText.setText(cb.getText());
            cityName = cb.getText();
            isCity = true;
        }

        // Opens the city picker with isok true, unlike the dialog paths, and passes the current
        // name and located flag. The picker's answer returns through onActivityResult with request
        // code 0.
        mHomePostitoningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.putExtra("city", cityName);
                it.putExtra("iscity", isCity);
                it.putExtra("isok", true);
                it.setClass(getActivity(), getAddressActivity.class);
                startActivityForResult(it, 0);
            }
        });
        // The shop picker uses request code 1 and is only opened once a city is known, since cb is
        // needed for the shop list.
        mHomePostitoningBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a city is settled are ignored.
                if (isCity && (cb != null)) {
                    Intent it = new Intent();
                    it.setClass(getActivity(), getShopActivity.class);
                    startActivityForResult(it, 1);
                }
            }
        });

        // Starts a fresh round of five requests. With cb still null this call sends nothing, and
        // the location callback calls init again.
        init_num = 0;
        init();
        //关闭RecyclerView的嵌套滑动，由外层ScrollView滚动
        mHomeRv.setHasFixedSize(true);
        mHomeRv.setNestedScrollingEnabled(false);

        //广告监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against a click position outside the loaded advert list, for example
                // after adver_list was cleared by a new round that has not yet refilled it.
                if (position >= adver_list.size()) {
                    return;
                }
                Intent it = new Intent(getActivity(), HtmlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("id", "" + adver_list.get(position).getId());
                it.putExtras(bundle);
                startActivity(it);
            }
        });
        // Opens the tapped entry's link, made into a full URL by MyUrl.getHttpUrl, in
        // CustomWebViewActivity.
        mHomeBanner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent it = new Intent(getActivity(), CustomWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", MyUrl.getHttpUrl(adver_list2.get(position).getLink()));
                it.putExtras(bundle);
                startActivity(it);
            }
        });

        // Pull-to-refresh reloads all five sections. Without a city there is nothing to load, so
        // the animation is stopped at once.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (cb == null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // Resetting the counter lets the fifth callback of this round close the refresh.
                init_num = 0;
                init();
            }
        });
        return rootView;
    }

    /**
     * Sends the five section requests in a row without waiting for one another. Their callbacks
     * may finish in any order, and only the counter in init_num ties them together. Each method
     * does nothing while cb is null.
     */
    private void init() {
        //广告
        InitAdvert();
        //通知
        InitNotice();
        //链接
        InitForLink();
        //首页分类列表
        getDataHome();
        //第二组广告
        InitAdvert2();
    }

    /**
     * Loads the top banner adverts for the current city code and shows them with initBanner.
     * Whatever the outcome, it bumps init_num or closes the refresh.
     */
    private void InitAdvert() {
        if (cb != null) {
            Map<String, String> map = new HashMap<>();
            map.put("CityCode", "" + cb.getCode());
            // Cleared before the request so that a success replaces the old adverts instead of
            // appending to them.
            adver_list.clear();
            MyHttpUtils.doPostToken("https://api.backend.example/Information/GetAdverts", map, new DataBack(getActivity()) {
                @Override
                public void onSuccess(DataBase response) {
                    // The response data is turned into text, parsed as a JSON array, and each
                    // element is mapped to an AdvertBean with a Gson instance that keeps null
                    // fields.
                    JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                    for (JsonElement el : jsonArray) {
                        adver_list.add(new GsonBuilder().serializeNulls().create().fromJson(el, AdvertBean.class));
                    }
                    initBanner(adver_list);
                    // The same closing step ends every callback of the five requests: the one that
                    // sees 4 stops the refresh, and the others count up.
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onFile(DataBase response) {
                    ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", response.getErrormsg());
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }
            });
        }
    }

    /**
     * Loads the second banner. Unlike the other requests it sends an empty parameter map, so it
     * does not depend on the city code, although it is still skipped while cb is null.
     */
    private void InitAdvert2() {
        if (cb != null) {
            Map<String, String> map = new HashMap<>();
            adver_list2.clear();
            MyHttpUtils.doPostToken("https://api.backend.example/Propaganda/Gets", map, new DataBack(getActivity()) {
                @Override
                public void onSuccess(DataBase response) {
                    JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                    for (JsonElement el : jsonArray) {
                        adver_list2.add(new GsonBuilder().serializeNulls().create().fromJson(el, HomeGuangGaoBean.class));
                    }
                    initBanner2(adver_list2);
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onFile(DataBase response) {
                    ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", response.getErrormsg());
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }
            });
        }
    }

    /**
     * Loads the city notice and shows its title in the marquee text, padded so that it scrolls.
     * Tapping the text opens HtmlActivity with type 1 and the notice content.
     */
    private void InitNotice() {
        if (cb != null) {
            Map<String, String> map = new HashMap<>();
            map.put("CityCode", "" + cb.getCode());
            adver_list.clear();
            MyHttpUtils.doPostToken("https://api.backend.example/Information/GetNotice", map, new DataBack(getActivity()) {
                @Override
                public void onSuccess(DataBase response) {
                    // The response can arrive after the view is unbound or the fragment is
                    // detached. The method then returns before counting, so that round's refresh
                    // is not closed by this request.
                    if (mHomeMarqueText == null || getActivity() == null) {
                        return;
                    }
                    // A null bean, for example from empty data, hides the notice row and its
                    // button.
                    NoticeBean nb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), NoticeBean.class);
                    if (nb == null) {
                        mHomeMarqueText.setText("");
                        mFhPaomadengView.setVisibility(View.GONE);
                        mHomeMarqueBtn.setVisibility(View.GONE);
                    } else {
                        mFhPaomadengView.setVisibility(View.VISIBLE);
                        mHomeMarqueBtn.setVisibility(View.VISIBLE);
                        mHomeMarqueText2.setVisibility(View.VISIBLE);
                        // w is the marquee's width and w2 the width of the second text view, which
                        // is made visible just above. text_size estimates how many characters fit;
                        // for example, w 600 and w2 40 give 15.
                        int w = mHomeMarqueText.getWidth();
                        int w2 = mHomeMarqueText2.getWidth();
                        // w2 is 0 until the notice row has been laid out once.
                        int text_size = w2 == 0 ? 0 : w / w2;
                        // t2 estimates the title's width in characters. It takes half of the
                        // weighted length and then adds half of the remaining difference plus one.
                        // For "通知ab": weighted length 6 gives t2 3, sx is 4 - 3 = 1, the loop runs
                        // 0 times, and t2 ends at 4.
                        int str_num = String_length(nb.getTitle());
                        int t2 = str_num / 2;
                        int sx = nb.getTitle().length() - t2;
                        if (sx > 0) {
                            for (int i = 0; i < sx / 2; i++) {
                                t2++;
                            }
                            t2++;
                        }
                        String tit = nb.getTitle();

                        L.e("控件宽度：" + w + " 一个字的宽度：" + w2 + " 相除得：" + text_size + "个字 文字长度：" + t2);

                        // A title shorter than the row gets text_size - t2 + 2 padding strings so
                        // that it still fills the width and scrolls. With 15 and 4 that is 13
                        // padding strings, plus the five appended after.
                        if (text_size > t2) {
                            for (int i = 0; i < text_size - t2 + 2; i++) {
                                tit = tit + getActivity().getString(R.string.size1);
                            }
                        }
                        // Five more padding strings go after the title, so that the end of one
                        // pass is spaced from the next.
                        tit += getActivity().getString(R.string.size1);
                        tit += getActivity().getString(R.string.size1);
                        tit += getActivity().getString(R.string.size1);
                        tit += getActivity().getString(R.string.size1);
                        tit += getActivity().getString(R.string.size1);
                        mHomeMarqueText.setText(tit);
                        mHomeMarqueText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                L.e("通知1");
                                Intent it = new Intent(getActivity(), HtmlActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("title", "通知详情");
                                bundle.putString("Content", nb.getContent());
                                it.putExtras(bundle);
                                startActivity(it);
                                L.e("通知2");
                            }
                        });
                    }
                    // The measuring view is hidden again on every success path, whether or not a
                    // notice was shown.
                    mHomeMarqueText2.setVisibility(View.GONE);
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onFile(DataBase response) {
                    ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", response.getErrormsg());
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }
            });
        }
    }

    //计算字符串长度，汉字按2计，其他字符按1计
    public static int String_length(String value) {
        // Counts CJK ideographs in the range U+4E00 to U+9FA5 as 2 and every other char as 1; for
        // example "ab汉" gives 1 + 1 + 2 = 4. Each char is tested on its own, so a character
        // outside the basic plane, stored as two chars, counts as 2 ones.
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;

            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }


    /**
     * Loads the city's quick links and passes them to initMiddleView, which pages them six at a
     * time in the view pager.
     */
    private void InitForLink() {
        if (cb != null) {
            Map<String, String> map = new HashMap<>();
            map.put("CityCode", "" + cb.getCode());
            forlink_list.clear();
            MyHttpUtils.doPostToken("https://api.backend.example/Information/GetLinks", map, new DataBack(getActivity()) {
                @Override
                public void onSuccess(DataBase response) {
                    JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                    for (JsonElement el : jsonArray) {
                        forlink_list.add(new GsonBuilder().serializeNulls().create().fromJson(el, ForLinkBean.class));
                    }
                    initMiddleView(forlink_list);
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onFile(DataBase response) {
                    ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", response.getErrormsg());
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }
            });
        }
    }

    /**
     * The current city. It is set from User, from the location callback, from the picker result or
     * from the handler. Every request method and the shop button check it before use.
     */
    NetCityBean.CommonBean.ChildsBean cb;

    /**
     * Request code 0 returns a city as JSON under "city" and code 1 a shop as JSON under "shop".
     * Each is saved to User and shown in its label. Cancelled results leave the state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("返回成功");
        switch (requestCode) {
            case (0): {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // The picker's city replaces cb and the saved city. Listeners get event 201,
                    // and the located flag is set, because a chosen city counts as known.
                    cb = new Gson().fromJson(bundle.getString("city"), NetCityBean.CommonBean.ChildsBean.class);
                    User.setCity(cb);
                    mHomePostitoningText.setText(cb.getText());
                    EventBus.getDefault().post(new Evenbus(201, null, null));
                    cityName = cb.getText();
                    isCity = true;
                    // autoRefresh triggers the refresh listener, which resets init_num and reloads
                    // every section for the new city.
                    smartRefreshLayout.autoRefresh();
                    // Checks whether the new city has any tenants; an empty result posts event
                    // 102, which asks the user to choose again.
                    getCityTenants();
                }
                break;
            }
            case (1): {
                if (resultCode == Activity.RESULT_OK) {
                    // The shop is only stored and shown by name; the home sections do not reload
                    // for it.
                    ShopBean shop = new Gson().fromJson(data.getExtras().getString("shop"), ShopBean.class);
                    User.setShopBean(shop);
                    mHomePostitoningText2.setText(shop.getName());
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Requests up to 100 tenants for the saved city code on page 1. It only reacts when the list
     * is empty, by posting event 102; failures and errors are ignored.
     */
    private void getCityTenants() {
        Map<String, String> map = new HashMap<>();
        map.put("City", User.getCityCode());
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        map.put("IsTenantAndCheckStation", "true");
        MyHttpUtils.doPostToken("https://api.backend.example/Tenant/Gets", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                // Event 102 reaches onEventMainThread in this fragment, which shows the dialog and
                // reopens the city picker with state 102.
                if (jsonArray == null || jsonArray.size() == 0) {
                    EventBus.getDefault().post(new Evenbus(102, null, null));
                }
            }

            @Override
            public void onFile(DataBase response) {
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Splits the links into pages of mPageSize, each page a grid with its own adapter. It hands
     * the pages to the view pager and redraws the dots on every page change. With no links the
     * whole section is hidden.
     */
    private void initMiddleView(List<ForLinkBean> middles) {
        // The dots are removed first, so a single page, or none, shows no dots.
        homepageDiandian.removeAllViews();
        if ((middles == null) || (middles.size() == 0)) {
            mHomeThreeLin.setVisibility(View.GONE);
        } else {
            mHomeThreeLin.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // The 1.0 factor forces floating division, so that ceil rounds a partial page up; for
            // example, 7 links give 2 pages.
            totalPage = (int) Math.ceil(middles.size() * 1.0 / mPageSize);
            viewPagerList = new ArrayList<>();

            for (int i = 0; i < totalPage; i++) {
                // The dots are only drawn when there is more than one page, and page 0 is marked
                // as current.
                if (totalPage > 1) setImagesDianDian(0);
                GridViews gridView = (GridViews) inflater.inflate(R.layout.item_gridview, homepageViewpage, false);
                List<ForLinkBean> list = new ArrayList<>();
                // Copies up to mPageSize links starting at index mPageSize * i. The last page
                // stops early at the end of the list.
                for (int j = 0; j < mPageSize; j++) {
                    if (mPageSize * i + j < middles.size()) {
                        list.add(middles.get(mPageSize * i + j));
                    } else {
                        break;
                    }
                }
                // Each link's image opens its URL in CustomWebViewActivity, so the grid's own item
                // click listener below is left empty.
                adapter_gv6 = new BaseAdapters<ForLinkBean>(getActivity(), list, R.layout.item_home_gv3) {
                    @Override
                    public void convert(BaseViewHolder helper, final ForLinkBean item, int position) {
                        helper.setImageNetwork(getActivity(), R.id.item_home_gv3_img, MyUrl.getHttpUrl(item.getImages()));
                        helper.getView(R.id.item_home_gv3_img).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), CustomWebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", item.getUrl());
                                it.putExtras(bundle);
                                startActivity(it);
                            }
                        });
                    }
                };

                gridView.setAdapter(adapter_gv6);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
                viewPagerList.add(gridView);
            }

            //设置适配器
            homepageViewpage.setAdapter(new MyViewPagerAdapter(viewPagerList));
            // A listener is added on each call, and a call happens every time the links reload.
            // Each listener only redraws the dots for the selected page.
            homepageViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    setImagesDianDian(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Only the most recent dot view is kept here; the dots themselves live in homepageDiandian.
     */
    View vi;

    /**
     * Rebuilds the whole dot row: totalPage dots, with the one at index page drawn as selected and
     * the others unselected. A page value outside 0..totalPage-1 leaves every dot unselected.
     */
    private void setImagesDianDian(int page) {
        homepageDiandian.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            vi = new View(getActivity());
            if (i == page) {
                vi.setBackgroundResource(R.drawable.home_banner_p);
            } else {
                vi.setBackgroundResource(R.drawable.home_banner_n2);
            }
            // Each dot is a square Diandian dp wide with Diandianm dp of margin on each side,
            // converted to pixels for the current screen density.
            vi.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), Diandian), DensityUtil.dip2px(getActivity(), Diandian)));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vi.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(getActivity(), Diandianm), 0, DensityUtil.dip2px(getActivity(), Diandianm), 0);
            vi.setLayoutParams(layoutParams);
            homepageDiandian.addView(vi);
        }
    }


    /**
     * Turns the adverts' image paths into full URLs with MyUrl.getHttpUrl and runs the top banner.
     * It auto-plays every 3.5 s with a depth-page transition and loads images through MyLoader. An
     * empty list hides the banner instead.
     */
    private void initBanner(List<AdvertBean> list) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            url.add(MyUrl.getHttpUrl(list.get(i).getImages()));
        }
        // An empty list hides the banner and skips start, so no empty carousel is shown.
        if (url.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器 使用Glide加载或者其他第三方  这里使用重写的 图片加载器
            banner.setImageLoader(new MyLoader());
            //设置图片url
            banner.setImages(url);
            //设置轮播动画
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置是否自动轮播
            banner.isAutoPlay(true);
            //设置时间
            banner.setDelayTime(3500);
            //设置指示器位置
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * Same setup as initBanner for the second banner, but it loads with MyImageLoader, advances
     * every 3 s, and hides the surrounding container rather than only the banner.
     */
    private void initBanner2(List<HomeGuangGaoBean> list) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The banner shows each entry's getUrl value as an image; the click listener above
            // opens its getLink value.
            url.add(MyUrl.getHttpUrl(list.get(i).getUrl()));
        }
        if (url.size() == 0) {
            mHomeBanner2Lin.setVisibility(View.GONE);
        } else {
            mHomeBanner2Lin.setVisibility(View.VISIBLE);
            //设置banner样式
            mHomeBanner2.setBannerStyle(1);
            //设置图片加载器 使用Glide加载或者其他第三方  这里使用重写的 图片加载器
            mHomeBanner2.setImageLoader(new MyImageLoader());
            //设置图片url
            mHomeBanner2.setImages(url);
            //设置轮播动画
            mHomeBanner2.setBannerAnimation(Transformer.DepthPage);
            //设置是否自动轮播
            mHomeBanner2.isAutoPlay(true);
            //设置时间
            mHomeBanner2.setDelayTime(3000);
            //设置指示器位置
            mHomeBanner2.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            mHomeBanner2.start();
        }
    }

    /*
     * 轮播器加载图片
     * */
    private class MyLoader extends ImageLoader {

        /**
         * Stretches each banner image to fill its view with FIT_XY and loads it with Glide from
         * whatever path the banner passes in.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }
    }

    /**
     * Fetches the full area list and searches it for a city whose name equals cityBean's name. A
     * match is passed to the handler as message 0, so the city is applied on the handler's thread.
     */
    private class SearchCityCode extends Thread {
        private NetCityBean.CommonBean.ChildsBean cityBean;

        public SearchCityCode(NetCityBean.CommonBean.ChildsBean cityBean) {
            this.cityBean = cityBean;
        }

        @Override
        public void run() {
            super.run();
            Map<String, String> map = new HashMap<>();
            // The request's callback carries out the search. The thread only starts the request.
            MyHttpUtils.doPostToken("https://api.backend.example/Area/Gets", map, new DataBack(getActivity()) {
                @Override
                public void onSuccess(DataBase response) {
                    NetCityBean cb = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), NetCityBean.class);
                    for (int i = 0; i < cb.getCommon().size(); i++) {
                        for (int j = 0; j < cb.getCommon().get(i).getChilds().size(); j++) {
                            // Names are compared with equals, so the match must be exact. The
                            // search returns at the first match, and no message is sent if nothing
                            // matches.
                            if (cityBean.getText().equals(cb.getCommon().get(i).getChilds(cb.getCommon().get(i).getText()).get(j).getText())) {
                                Message message = new Message();
                                message.what = 0;
                                message.obj = cb.getCommon().get(i).getChilds(cb.getCommon().get(i).getText()).get(j);
                                handler.sendMessage(message);
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onFile(DataBase response) {
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                }
            });
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment. Message 0 carries a city
     * found by SearchCityCode and applies it just as a picker result is applied, without
     * triggering a refresh.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null city is ignored, so a message without one changes nothing.
                    NetCityBean.CommonBean.ChildsBean cb = (NetCityBean.CommonBean.ChildsBean) msg.obj;
                    if (cb != null) {
                        User.setCity(cb);
                        // The local cb shadows the field, so the field is set explicitly through
                        // HomeFragment.this.
                        HomeFragment.this.cb = cb;
                        if (mHomePostitoningText != null) {
                            mHomePostitoningText.setText(cb.getText());
                        }
                        EventBus.getDefault().post(new Evenbus(201, null, null));
                        cityName = cb.getText();
                        isCity = true;
                        getCityTenants();
                    }
                    break;
            }
        }
    };

    /**
     * Handles the two codes that need a fresh city choice. Code 102 means the city has no stores,
     * and code 85 means location is off. Both reopen the picker with isok false and their code as
     * state, after the dialog is confirmed. Any other code is ignored.
     */
    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        // Code 102 is posted by getCityTenants when the city's tenant list comes back empty.
        if (eb.getCode() == 102) {
            ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", "当前城市暂无门店，请重新选择城市").setOnClick(new ShowOne.addClickEvents() {
                @Override
                public void onClickDetermine() {
                    Intent it = new Intent();
                    it.putExtra("city", cityName);
                    it.putExtra("iscity", isCity);
                    it.putExtra("isok", false);
                    it.putExtra("state", 102);
                    it.setClass(getActivity(), getAddressActivity.class);
                    startActivityForResult(it, 0);
                }
            }).show();
        } else if (eb.getCode() == 85) {
            ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", "您未开启定位服务，请选择城市").setOnClick(new ShowOne.addClickEvents() {
                @Override
                public void onClickDetermine() {
                    Intent it = new Intent();
                    it.putExtra("city", cityName);
                    it.putExtra("iscity", isCity);
                    it.putExtra("isok", false);
                    it.putExtra("state", 85);
                    it.setClass(getActivity(), getAddressActivity.class);
                    startActivityForResult(it, 0);
                }
            }).show();
        }
    }

    /**
     * Releases the view binding and the EventBus registration made in onCreateView. Later
     * callbacks then see null views, which the guarded ones check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields are null, which the null checks in the location and
        // notice callbacks rely on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each time the fragment is shown again, it scrolls back to the top and sends all five section
     * requests again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("Fragment:首页", " 隐藏");
        } else {
            Log.e("Fragment:首页", " 显示");
            mMainSv.scrollTo(0, 0);
            init();
        }
    }

    /**
     * Renders each catalog section as a title plus a grid of entries. A section with exactly two
     * entries uses the gv2 grid layout; any other size uses gv1, which can also show each entry's
     * label. A new grid adapter is built on every bind.
     */
    public class MyRecycerViewAdapter extends RecyclerView.Adapter<MyRecycerViewAdapter.ViewHolder> {
        private Context context;
        private List<HomeBean> list;
        private LayoutInflater inflater;

        public MyRecycerViewAdapter(Context context, List<HomeBean> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        //创建viewHolder
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The title and both grids are looked up once per holder; onBindViewHolder decides
            // which grid is visible.
            View view = inflater.inflate(R.layout.item_home_1, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.title = view.findViewById(R.id.item_home1_title);
            viewHolder.gv1 = view.findViewById(R.id.item_home1_gvs_1);
            viewHolder.gv2 = view.findViewById(R.id.item_home1_gvs_2);
            return viewHolder;
        }

        //绑定数据
        @Override
        public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
            //通过holder来设置UI界面的要显示的内容
            helper.title.setText(list.get(position).getCatalogTypeName());
            // Exactly two entries switch to the two-column layout item_home_gv2; every other
            // count, including zero, uses item_home_gv1.
            if (list.get(position).getCatalogList().size() == 2) {
                helper.gv1.setVisibility(View.GONE);
                helper.gv2.setVisibility(View.VISIBLE);
                BaseAdapter adapter = new BaseAdapters<HomeBean.CatalogListBean>(getActivity(), list.get(position).getCatalogList(), R.layout.item_home_gv2) {
                    @Override
                    public void convert(BaseViewHolder helper, HomeBean.CatalogListBean item, int position) {
                        helper.setText(R.id.item_home_gv2_text, item.getName());
                        // -102 is the marker set in getDataHome for entries that have a key. These
                        // load their image from the network; any other value is a drawable
                        // resource id shown directly.
                        if (item.getMy_Iamge_url() == -102) {
                            helper.setImageNetwork(getActivity(), R.id.item_home_gv2_img, MyUrl.getHttpUrl(item.getImage()));
                        } else {
                            helper.setImage(R.id.item_home_gv2_img, 0, item.getMy_Iamge_url());
                        }
                    }
                };
                helper.gv2.setAdapter(adapter);
                helper.gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int num, long id) {
                        // Entries marked -102 open showTypeActivity with their key, name, section
                        // type and id. Others open the yearly inspection screen.
                        if (list.get(position).getCatalogList().get(num).getMy_Iamge_url() == -102) {
                            homeShowIntent.showTypeActivity(getActivity(), list.get(position).getCatalogList().get(num).getKey(), list.get(position).getCatalogList().get(num).getName(), list.get(position).getCatalogType(), list.get(position).getCatalogList().get(num).getId());
                        } else {
                            homeShowIntent.showCarYearlyInspection(getActivity());
                        }
                    }
                });
            } else {
                helper.gv1.setVisibility(View.VISIBLE);
                helper.gv2.setVisibility(View.GONE);
                BaseAdapter adapter = new BaseAdapters<HomeBean.CatalogListBean>(getActivity(), list.get(position).getCatalogList(), R.layout.item_home_gv1) {
                    @Override
                    public void convert(BaseViewHolder helper, HomeBean.CatalogListBean item, int position) {
                        helper.setText(R.id.item_home_gv_text, item.getName());
                        if (item.getMy_Iamge_url() == -102) {
                            helper.setImageNetwork(getActivity(), R.id.item_home_gv_img, MyUrl.getHttpUrl(item.getImage()));
                        } else {
                            helper.setImage(R.id.item_home_gv_img, 0, item.getMy_Iamge_url());
                        }
                        // An entry with an empty label hides the label view, so recycled grid
                        // cells do not keep an old label.
                        if (item.getShowLabel().length() > 0) {
                            helper.getView(R.id.ihg_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.ihg_title, item.getShowLabel());
                        } else {
                            helper.getView(R.id.ihg_title).setVisibility(View.GONE);
                        }
                    }
                };
                helper.gv1.setAdapter(adapter);
                helper.gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int num, long id) {
                        if (list.get(position).getCatalogList().get(num).getMy_Iamge_url() == -102) {
                            homeShowIntent.showTypeActivity(getActivity(), list.get(position).getCatalogList().get(num).getKey(), list.get(position).getCatalogList().get(num).getName(), list.get(position).getCatalogType(), list.get(position).getCatalogList().get(num).getId());
                        } else {
                            homeShowIntent.showCarYearlyInspection(getActivity());
                        }
                    }
                });
            }
        }

        //获得数量
        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return list == null ? 0 : list.size();
        }

        /**
         * 列表项的viewHolder
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            GridViews gv1;
            GridViews gv2;


            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Loads the catalog sections for the city code, tags each entry with its section type and an
     * image marker, then sets up a fresh layout manager and adapter over list_home.
     */
    private void getDataHome() {
        if (cb != null) {
            Map<String, String> map = new HashMap<>();
            map.put("CityCode", "" + cb.getCode());
            adver_list.clear();
            MyHttpUtils.doPostToken("https://api.backend.example/HomeCataLog/Gets", map, new DataBack(getActivity()) {
                @Override
                public void onSuccess(DataBase response) {
                    // Cleared inside the success callback, so a failed request leaves the previous
                    // sections on screen.
                    list_home.clear();
                    JsonArray jsonArray = new JsonParser().parse("" + response.getData()).getAsJsonArray();
                    for (JsonElement el : jsonArray) {
                        HomeBean hb = new GsonBuilder().serializeNulls().create().fromJson(el, HomeBean.class);
                        // setCkey copies the section's type onto every entry. The image marker
                        // chosen on the next line decides both how the entry's image loads and
                        // where a tap leads in the adapter.
                        for (int i = 0; i < hb.getCatalogList().size(); i++) {
                            hb.getCatalogList().get(i).setCkey(hb.getCatalogType());
                            // An entry without a key (车辆年检) opens the yearly inspection form, not showTypeActivity.
                            hb.getCatalogList().get(i).setMy_Iamge_url(hb.getCatalogList().get(i).getKey().length() > 0 ? -102 : R.drawable.icon_exemption);
                        }
                        list_home.add(hb);
                    }
                    // A new layout manager and adapter are set on each success, which rebinds
                    // every row from the refreshed list_home.
                    manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    mHomeRv.setLayoutManager(manager);
                    mHomeRv.setAdapter(new MyRecycerViewAdapter(getActivity(), list_home));
                    // Like the other four requests, this either closes the refresh as the fifth
                    // callback of the round or counts itself in.
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onFile(DataBase response) {
                    ShowOne.getInstance().setActivity(getActivity()).setMessages("提示", response.getErrormsg());
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (init_num == 4) {
                        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    } else init_num++;
                }
            });
        }
    }
}
