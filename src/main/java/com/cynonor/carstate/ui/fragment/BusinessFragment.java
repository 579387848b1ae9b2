/*
 * Shows a tabbed list of business orders, with one listBusinessFragment page per status tab, a
 * keyword search bar, a side filter panel and a QR-code scan button. One BusinessSearch object is
 * shared by all pages. The Enter key and the ShowBusiness panel both update it and push it to
 * every page through setSearch. The filter panel's data comes from getData, which fires two
 * parallel requests and builds list_r only after both have succeeded. Scanning goes through a
 * camera permission check, CaptureActivity, parsing of the scanned text's query string and a
 * lookup request whose URL is opened in CustomWebViewActivity, while an EventBus refresh event
 * re-runs getData.
 */
package com.cynonor.carstate.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowBusiness;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.Pay.Evenbus;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BaseBean;
import com.cynonor.carstate.bean.GetTenantsByCityBean;
import com.cynonor.carstate.bean.HomeBean;
import com.cynonor.carstate.bean.QrBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.ui.CustomWebViewActivity;
import com.cynonor.carstate.ui.MainActivity;
import com.cynonor.carstate.ui.Mine.BusinessActivity;
import com.cynonor.carstate.ui.data.HomeGvData;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.zxing.android.CaptureActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 业务ui
 */
public class BusinessFragment extends Fragment implements OnTabSelectListener {


    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView and set back to
     * null by unbinder.unbind in onDestroyView, so they can only be used while the view exists.
     */
    @BindView(R.id.business_view)
    View mBusinessView;
    @BindView(R.id.business_vp)
    ViewPager viewpager;
    @BindView(R.id.business_title_r_img)
    ImageView mBusinessTitleRImg;
    @BindView(R.id.tl_5)
    SlidingTabLayout tabLayout_5;
    @BindView(R.id.business_view3)
    View mBusinessView3;
    @BindView(R.id.business_cedit)
    ClearEditText mBusinessCedit;
    @BindView(R.id.fb_sousuo_lin)
    RelativeLayout mFbSousuoLin;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;

    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    /**
     * Inflated once and kept when the view is re-created; onCreateView reuses it after detaching
     * it from any earlier parent.
     */
    private View rootView;
    private int prla_status = 0;
    private List<listBusinessFragment> list;
    private FragAdapter adapter;
    /**
     * Tab labels in the same order as the pages built in onCreateView, so each index from 0 to 4
     * matches the type argument of its page.
     */
    private final String[] mTitles = {
            "全部", "指派中", "处理中", "已完成"
            , "已付款"
    };
    /**
     * Replaced by the object returned from the filter panel in show, so each confirmation of the
     * panel sends a new instance to the pages.
     */
    listBusinessFragment.BusinessSearch mBusinessSearch = new listBusinessFragment.BusinessSearch();//搜索条件
    /**
     * Filled by getData with branches, then service types, then the entries from
     * HomeGvData.getBusinessRServiceType; it stays empty until both requests have succeeded.
     */
    private List<BaseBean> list_r = new ArrayList<>();//右侧边栏数据 数据

    /**
     * Tab index (0 to 4) the pager jumps to when the view is created and whenever the fragment
     * becomes visible again.
     */
    private int type = 0;
    private boolean ishous = false;//为true时隐藏搜索栏

    private int po_type = 1;//1.默认 2.显示返回按钮

    /**
     * The three factories differ only in which of type, ishous, po_type and the return listener
     * they set; unset fields keep their defaults (search bar shown, po_type 1, no listener).
     */
    public static BusinessFragment getInstance(int type) {
        BusinessFragment sf = new BusinessFragment();
        sf.type = type;
        sf.ishous = false;
        return sf;
    }

    public static BusinessFragment getInstance(int type, boolean isshou) {
        BusinessFragment sf = new BusinessFragment();
        sf.type = type;
        sf.ishous = isshou;
        return sf;
    }

    /**
     * Only this factory can set po_type to 2, which makes onCreateView show the return button and
     * forward its clicks to listener.
     */
    public static BusinessFragment getInstance(int type, boolean isshou, int po_type, BusinessActivity.onReturn listener) {
        BusinessFragment sf = new BusinessFragment();
        sf.type = type;
        sf.returnListener = listener;
        sf.po_type = po_type;
        sf.ishous = isshou;
        return sf;
    }

    /**
     * Only stores the index; the pager moves to it the next time onCreateView or
     * onHiddenChanged(false) runs.
     */
    public void setPosition(int type) {
        this.type = type;
        L.e("业务:  显示 传入" + type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_business2, null);
        }
        // A cached root may still be attached to the container of a previous view; removing it
        // avoids adding a child that already has a parent.
        ViewGroup group = (ViewGroup) rootView.getParent();
        if (group != null) {
            group.removeView(rootView);
        }
        // Binding runs on every call, even when rootView is reused, because onDestroyView cleared
        // the fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Preloads the filter data quietly; true means the panel is not opened when the data
        // arrives.
        getData(true);
        if (po_type == 2) {
            mFeTitleReturn.setVisibility(View.VISIBLE);
            mFeTitleReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (returnListener != null) returnListener.OnReturn();
                }
            });
        } else {
            mFeTitleReturn.setVisibility(View.GONE);
        }
        // The spacer gets height MainActivity.H and is shown only when MainActivity.isHide is set
        // and the search bar is not hidden; otherwise it is removed from the layout.
        if (MainActivity.isHide && !ishous) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBusinessView.getLayoutParams();
            layoutParams.height = MainActivity.H;
            L.e("高度：" + layoutParams.height);
            mBusinessView.setLayoutParams(layoutParams);
            mBusinessView.setVisibility(View.VISIBLE);
        } else {
            mBusinessView.setVisibility(View.GONE);
        }
        if (ishous) {
            mFbSousuoLin.setVisibility(View.GONE);
        } else {
            mFbSousuoLin.setVisibility(View.VISIBLE);
        }
        // Pages are rebuilt on every onCreateView, and positions 0 to 4 must stay in step with
        // mTitles.
        list = new ArrayList<>();
        list.add(listBusinessFragment.getInstance("全部", 0));
        list.add(listBusinessFragment.getInstance("指派中", 1));
        list.add(listBusinessFragment.getInstance("处理中", 2));
        list.add(listBusinessFragment.getInstance("已完成", 3));
        list.add(listBusinessFragment.getInstance("已付款", 4));


        adapter = new FragAdapter(getChildFragmentManager(), list);
        viewpager.setAdapter(adapter);
        // With five pages a limit of 5 keeps every page alive, so the setSearch and updata loops
        // also reach pages that are off screen.
        viewpager.setOffscreenPageLimit(5);
        tabLayout_5.setViewPager(viewpager, mTitles);
        // Example: getInstance(3) opens on the fourth tab.
        viewpager.setCurrentItem(type);
        mBusinessTitleRImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the filter data has arrived fetches it again with isok false, so
                // the panel opens once both requests succeed; if either fails, nothing opens.
                if (list_r.size() <= 0) {
                    getData(false);
                } else {
                    show();
                }

            }
        });
        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release triggers the search, so one Enter press applies it once
                // instead of on both down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // The keyword is merged into the shared search, which keeps any filters
                    // already chosen in the panel.
                    mBusinessSearch.setMultiWord(mBusinessCedit.getText().toString().trim());
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSearch(mBusinessSearch);
                    }
                    InputMethodManager imm
                            = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the key event to the edit text's normal handling.
                return false;
            }
        });
        mTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission a request is made with code 1, which
                // onRequestPermissionsResult checks for; with permission the scanner opens at
                // once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Asked through the fragment, so its onRequestPermissionsResult starts the scan.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }
            }
        });
        // 视图可能被重复创建，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Paired with the unregister in onDestroy, which runs once per fragment instance,
            // while this method may run several times.
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array counts as a refusal and shows the toast.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    goScan();
                } else {
                    ToastUtils.showToast(getActivity(), "您拒绝了权限申请，无法打开相机扫码");
                }
                break;
        }
    }

    private void goScan() {
        Intent nowThe_Intent = new Intent(getActivity(), CaptureActivity.class);
        // 10086 is the request code that onActivityResult matches to read the scan result.
        startActivityForResult(nowThe_Intent, 10086);
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        if (requestCode == 10086 && resultcode == Activity.RESULT_OK && data != null) {
            // Example: the scanned text "A?ID=42&x=1" is lower-cased and split into {id=42, x=1},
            // so getQrUrl("42") runs; text without a "?" gives an empty map and the invalid-code
            // toast.
            String result = data.getStringExtra(DECODED_CONTENT_KEY);
            Map<String, String> map = urlSplit(result);
            try {
                String id = map.get("id");
                if (id != null && id.length() > 0) {
                    getQrUrl(id);
                } else {
                    ToastUtils.showToast(getActivity(), "无效二维码");
                }
            } catch (Exception e) {
                ToastUtils.showToast(getActivity(), "无效二维码");
            }
        }
    }

    /**
     * 根据ID 获取链接
     *
     * @param id 二维码中的id
     */
    private void getQrUrl(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        MyHttpUtils.doPostToken("https://backend.example/Service/GetQcode", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                // The response data is turned into text and parsed as a QrBean; its url goes
                // through MyUrl.getHttpUrl before it is put under the "url" extra for
                // CustomWebViewActivity.
                QrBean qrBean = new GsonBuilder().serializeNulls().create().fromJson(response.getData() + "", QrBean.class);
                String url = qrBean.getUrl();

                Intent intent = new Intent(getActivity(), CustomWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", MyUrl.getHttpUrl(url));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFile(DataBase response) {
                // onFile shows the error message carried in the response; onErrors, the request
                // failure path, shows a timeout toast instead.
                ToastUtils.showToast(getActivity(), response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

                ToastUtils.showToast(getActivity(), "请求超时");
            }
        });
    }

    /**
     * Returns the text after the last "?" of the trimmed, lower-cased URL, or null when there is
     * no "?" or the URL is at most one character long. Example: "A?B=1" becomes "b=1" and
     * "x?a?b=2" becomes "b=2".
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit;
        strURL = strURL.trim().toLowerCase();

        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }

        return strAllParam;
    }

    /**
     * Builds a key-to-value map from the query part of URL; because TruncateUrlPage lower-cases
     * the whole URL, keys and values both come back lower-case. A later pair with the same key
     * overwrites an earlier one, so "p?a=1&b=2&a=3" gives {a=3, b=2}.
     */
    public static Map<String, String> urlSplit(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;
            // Only the first two pieces are used, so "k=v=w" stores v under k and drops w.
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (arrSplitEqual[0] != "") {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }


    private BusinessActivity.onReturn returnListener;
    @BindView(R.id.fe_title_return)
    LinearLayout mFeTitleReturn;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;
    /**
     * Intent extra name under which onActivityResult reads the scanned text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        // Code 201 reloads the filter data without opening the panel.
        if (eb.getCode() == 201) {//刷新
            getData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    //显示 侧边栏
    private void show() {
        // Opens the panel with the current filter data and search. On confirm, the returned list
        // and search replace the fields, the keyword from the bar is added, and the search is sent
        // to every page.
        new ShowBusiness(getActivity(), list_r, mBusinessView3, mBusinessSearch, new ShowBusiness.OnButtonOkClick() {
            @Override
            public void Ok(List<BaseBean> list1, listBusinessFragment.BusinessSearch mb) {
                list_r = list1;
                mBusinessSearch = mb;
                // Set again here so the keyword in the bar always applies together with the
                // filters returned by the panel.
                mBusinessSearch.setMultiWord(mBusinessCedit.getText().toString().trim());
                L.e("sssssssssssss->" + new GsonBuilder().serializeNulls().create().toJson(mBusinessSearch));
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSearch(mBusinessSearch);
                }
            }
        });
    }

    /**
     * Counts how many of getData's two requests have succeeded in the current round; the list is
     * built when the count reaches 2.
     */
    private int mGetDataNumber = 0;
    BaseBean serviceTypes;//服务类型
    BaseBean branches;//分店

    /**
     * isok true loads quietly, and false also opens the panel once both answers are in. The two
     * callbacks can arrive in either order, so each one checks the counter, and whichever arrives
     * second assembles list_r.
     */
    private void getData(final boolean isok) {
        // mBusinessView is null while no view is bound, so a refresh event that arrives then makes
        // no requests.
        if (list_r == null || mBusinessView == null) return;
        // Clearing both headers and the counter starts a new round.
        serviceTypes = null;
        branches = null;
        mGetDataNumber = 0;
        //获取服务类型
        Map<String, String> map = new HashMap<>();
        map.put("CityCode", User.getCityCode());
        MyHttpUtils.doPostToken("https://backend.example/HomeCataLog/Gets", map, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                L.e(response.getData() + "");

                serviceTypes = new BaseBean();
                serviceTypes.setId(0);
                serviceTypes.setState(0);
                serviceTypes.setTitle("服务类型");

                JsonArray asJsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                // Entries are numbered across all catalogs in order, starting at 0; two catalogs
                // with 2 and 3 entries give ids 0 to 4.
                int num = -1;
                for (int i = 0; i < asJsonArray.size(); i++) {
                    HomeBean homeBean = new GsonBuilder().serializeNulls().create().fromJson(asJsonArray.get(i), HomeBean.class);
                    if (homeBean != null && homeBean.getCatalogList() != null) {
                        for (int j = 0; j < homeBean.getCatalogList().size(); j++) {
                            num++;
                            serviceTypes.getList().add(new BaseBean(num, homeBean.getCatalogList().get(j).getName(), homeBean.getCatalogList().get(j).getKey()));
                        }
                    }
                }
                mGetDataNumber++;
                if (mGetDataNumber >= 2) {
                    // The order is fixed: branches first, service types second, then the entries
                    // from HomeGvData.getBusinessRServiceType.
                    list_r.clear();
                    list_r.add(branches);
                    list_r.add(serviceTypes);
                    list_r.addAll(HomeGvData.getBusinessRServiceType());
                    if (!isok) show();
                }

            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(getActivity(), response.getErrormsg());
            }

            // Failures are silent here, and the counter then never reaches 2 in this round, so
            // list_r keeps its previous content.
            @Override
            public void onErrors(Call call, Exception e, int id) {
            }
        });

        //获取分店
        Map<String, String> map2 = new HashMap<>();
        map2.put("CityCode", User.getCityCode());
        MyHttpUtils.doPostToken("https://backend.example/Tenant/GetTenantsByCity", map2, new DataBack(getActivity()) {
            @Override
            public void onSuccess(DataBase response) {
                JsonArray asJsonArray = new JsonParser().parse(response.getData() + "").getAsJsonArray();
                branches = new BaseBean();
                branches.setId(3);
                branches.setState(0);
                branches.setTitle("办理门店");
                L.e("sssssssssssss->" + response.getData());
                for (int i = 0; i < asJsonArray.size(); i++) {
                    GetTenantsByCityBean tenant = new GsonBuilder().serializeNulls().create().fromJson(asJsonArray.get(i), GetTenantsByCityBean.class);
                    // Each branch uses its position in the response as its id and the tenant id as
                    // its third value.
                    branches.getList().add(new BaseBean(i, tenant.getName(), tenant.getId()));
                }
                mGetDataNumber++;
                if (mGetDataNumber >= 2) {

                    list_r.clear();
                    list_r.add(branches);
                    list_r.add(serviceTypes);
                    list_r.addAll(HomeGvData.getBusinessRServiceType());
                    if (!isok) show();
                }
            }

            @Override
            public void onFile(DataBase response) {
                ToastUtils.showToast(getActivity(), response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("Fragment:业务", " 隐藏");
        } else {
            Log.e("Fragment:业务", " 显示" + type);
            // Reapplies type, which setPosition may have changed while the fragment was hidden,
            // and asks each page to reload through updata.
            viewpager.setCurrentItem(type);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).updata();
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; rootView itself is kept for the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Both tab callbacks are empty; tab switching comes from the link between SlidingTabLayout and
     * the pager set in onCreateView.
     */
    @Override
    public void onTabSelect(int i) {
    }

    @Override
    public void onTabReselect(int i) {
    }

    /**
     * Returns the page instances built in onCreateView instead of creating new ones, so getCount
     * is always the size of that list, five here.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<listBusinessFragment> list;

        public FragAdapter(FragmentManager fm, List<listBusinessFragment> list) {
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
