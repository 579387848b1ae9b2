/*
 * Wraps an Activity and drives its booking form: the constructor finds the shared views and wires
 * their pickers, load() fills defaults from up to three requests, onResult takes picked values
 * back from other screens, and check() with its add-ons builds the map that submit() sends. The
 * shop is the pivot: tid must be set, by the default-shop response or request 2022, before the
 * pickup mode, agents or a submit are accepted. Changing the shop also clears the agents. The host
 * activity must pass its activity results to onResult, or no pick takes effect.
 */
package com.cynonor.carstate.ui.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.Dialog.LodaingShow;
import com.cynonor.carstate.Dialog.ShowDate2;
import com.cynonor.carstate.Dialog.ShowOneNoTitle;
import com.cynonor.carstate.Dialog.ShowPcikerOne;
import com.cynonor.carstate.Dialog.ShowTitle;
import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.DailiBean;
import com.cynonor.carstate.bean.GetDefaultBean;
import com.cynonor.carstate.bean.HomeDanBean;
import com.cynonor.carstate.bean.PickUpPlaceBean;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.Home.yearly.GetDailiActivity;
import com.cynonor.carstate.ui.Home.yearly.YearlyCarActivity;
import com.cynonor.carstate.widget.Pickers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The part the booking forms share, as TailGasDetectionActivity and cANewCar do it: default shop,
 * account, pickup address and catalogue entry; the shop, pickup-mode, agent, brand, time and address
 * pickers (requests 99/101/102/103/2022); the common checks and Service/Create. The common views are
 * found by the ids every form layout has; only the customer name and phone fields differ.
 */
public class BookingForm {

    public static final String HOST = "https://api.carservice.example/";
    /**
     * serializeNulls writes null fields as JSON null, which matters when the agent list is
     * serialised for the agent picker.
     */
    static final Gson gson = new GsonBuilder().serializeNulls().create();

    public interface Back {
        /** r is null after a transport error. */
        void on(DataBase r);
    }

    public interface Pick {
        void on(String id);
    }

    final Activity act;
    final EditText mName, mPhone, mOwner, mBrand, mKind, mPlate, mDate, mVin, mJieche, mDaili, mTime, mAddress, mRemind;
    final TextView mMdian;
    final LinearLayout mDailiLin, mCarLin, mCarLin2;
    /**
     * name and id come from the launching intent, and id is later replaced by the shop's catalogue
     * id when one is given; type and explain come from Catalog/Get, tid and tName from the chosen
     * shop, plateType from pickPlate.
     */
    public String name, id, type = "", explain = "", tid = "", tName = "", plateType = "";
    /**
     * key is the intent's key extra, -1 when absent; jcType is the pickup mode and stays 0 until
     * one is picked.
     */
    public int key, jcType;
    boolean station, market;
    /**
     * agents, names and ids hold one agent choice in three forms: beans to reopen the picker with,
     * and comma-joined names and ids for display and the request.
     */
    List<DailiBean.Daili> agents = new ArrayList<>();
    String names = "", ids = "", brandName = "", brandId = "";
    /**
     * year stays -1 until the first time pick, which marks the other time fields as unset.
     */
    int year = -1, month, day, hour, minute;
    LodaingShow mShow;

    public BookingForm(Activity act, EditText name, EditText phone) {
        this.act = act;
        mName = name;
        mPhone = phone;
        mOwner = act.findViewById(R.id.as_car_name1);
        mPlate = act.findViewById(R.id.as_car_num2);
        mBrand = act.findViewById(R.id.as_car_type3);
        mKind = act.findViewById(R.id.as_car_type4);
        mDate = act.findViewById(R.id.as_car_date5);
        mVin = act.findViewById(R.id.as_car_code6);
        mJieche = act.findViewById(R.id.acc_jieche);
        mDaili = act.findViewById(R.id.acc_jiech_daili);
        mTime = act.findViewById(R.id.mhome_base_time);
        mAddress = act.findViewById(R.id.mhome_base_address);
        mRemind = act.findViewById(R.id.acc_edit);
        mMdian = act.findViewById(R.id.mhome_base_mdian);
        mDailiLin = act.findViewById(R.id.acc_jiech_daili_lin);
        mCarLin = act.findViewById(R.id.get_car_lin);
        mCarLin2 = act.findViewById(R.id.get_car_lin2);
        // Missing extras become empty strings, so later length checks and map values never see
        // null.
        this.name = str(act.getIntent().getStringExtra("name"));
        id = str(act.getIntent().getStringExtra("id"));
        key = act.getIntent().getIntExtra("key", -1);
        TextView mes = act.findViewById(R.id.abcooth_mes);
        mes.setVisibility(View.VISIBLE);
        mes.setText(homeShowIntent.Tis);
        // Label and id pairs; the chosen id is not kept, and only the label reaches carType.
        mKind.setOnClickListener(v -> pick(mKind, 0, null, "小车", "1", "客车", "2", "货车", "3", "特种车", "4"));
        mBrand.setOnClickListener(v -> pickBrand());
        mJieche.setOnClickListener(v -> pickMode());
        mDaili.setOnClickListener(v -> pickAgents());
        // Both shop pickers answer on request 2022; station decides which list is opened.
        mMdian.setOnClickListener(v -> {
            if (station) {
                YearlyCarActivity.state(act, true, 2022);
            } else {
                GetTemantActivity.state(act, false, 2022, key);
            }
        });
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String text(TextView v) {
        return v.getText().toString().trim();
    }

    void toast(String s) {
        ToastUtils.showToast(act, s);
    }

    /** Posts with the token to HOST + path; fail may be null. */
    public static void post(Context ctx, String path, Map<String, String> map, final Back ok, final Back fail) {
        MyHttpUtils.doPostToken(HOST + path, map, new DataBack<DataBase>(ctx) {
            @Override
            public void onSuccess(DataBase response) {
                ok.on(response);
            }

            @Override
            public void onFile(DataBase response) {
                // Without a fail callback, rejections and transport errors are dropped silently.
                if (fail != null) {
                    fail.on(response);
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (fail != null) {
                    fail.on(null);
                }
            }
        });
    }

    /** The status-bar spacer of the forms with their own title bar. */
    public void spacer(View v) {
        // The spacer takes the status bar's height only when the bar was made transparent;
        // otherwise it is removed from the layout.
        if (StatusBarUtil.setTransparentForImageViewInFragment(act, null)) {
            v.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(act);
            v.requestLayout();
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /** Account, pickup address and, unless a station is to be picked, the default shop. */
    public void load() {
        // The account fills the customer fields; "" + turns a non-string phone into text. A null r
        // on the failure side means a transport error, shown as a timeout.
        post(act, "Account/Get", new HashMap<String, String>(), r -> {
            UserMesBean b = gson.fromJson("" + r.getData(), UserMesBean.class);
            mName.setText(b.getModel().getName());
            mPhone.setText("" + b.getModel().getMobilePhone());
        }, r -> toast(r == null ? "请求超时" : r.getErrormsg()));
        Map<String, String> map = new HashMap<>();
        // One page of up to 100 addresses is fetched to find the default.
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        post(act, "Address/Gets", map, r -> {
            PickUpPlaceBean p = null;
            for (JsonElement e : new JsonParser().parse("" + r.getData()).getAsJsonArray()) {
                PickUpPlaceBean b = gson.fromJson(e, PickUpPlaceBean.class);
                // Keeps the first default entry, or the first entry when none is default. Example:
                // with A, B default and C default, A is taken first, B replaces it, and C does not
                // replace B.
                if (p == null || b.isIsDefault() && !p.isIsDefault()) {
                    p = b;
                }
            }
            // An empty list, and likewise a failed request, falls back to the device's located
            // address.
            if (p == null) {
                locate();
            } else {
                mAddress.setText(p.getRegion() + p.getDetailedAddress());
            }
        }, r -> locate());
        if (!station) {
            map = new HashMap<>();
            map.put("citycode", User.getCityCode());
            map.put("key", "" + key);
            post(act, "DefaultTenant/Get", map, r -> {
                GetDefaultBean gb = gson.fromJson("" + r.getData(), GetDefaultBean.class);
                // Only a named shop is applied; otherwise tid stays empty and the user must pick
                // one.
                if (gb != null && gb.getTenantName() != null && gb.getTenantName().length() > 0) {
                    setShop("" + gb.getTenantId(), gb.getTenantName(), gb.getCataLogId());
                }
            }, null);
        }
    }

    void locate() {
        MyApplication.initBaidu(new MyApplication.baidu() {
            @Override
            public void get(BDLocation l) {
                mAddress.setText(l.getProvince() + l.getCity() + l.getDistrict() + l.getStreet() + l.getStreetNumber());
            }

            // A location failure leaves the address field as it is.
            @Override
            public void err(int code) {
            }
        });
    }

    /** Sets the shop and reads its catalogue entry (service type and the notice shown before submitting). */
    void setShop(String tid, String tName, String catalogId) {
        this.tid = tid;
        this.tName = tName;
        // An empty catalogue id keeps the current id, so Catalog/Get still has one to look up.
        if (catalogId != null && catalogId.length() > 0) {
            id = catalogId;
        }
        mMdian.setText(tName);
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", id);
        post(act, "Catalog/Get", map, r -> {
            String d = "" + r.getData();
            // "" + null yields "null", so an absent or empty body leaves type and explain
            // unchanged.
            if (d.length() > 0 && !"{}".equals(d) && !"null".equals(d)) {
                HomeDanBean b = gson.fromJson(d, HomeDanBean.class);
                type = b.getType();
                explain = b.getExplain();
            }
        }, null);
    }

    public void pick(final EditText v, int show, final Pick p, String... items) {
        List<Pickers> list = new ArrayList<>();
        // items alternate label and id, so their number must be even.
        for (int i = 0; i < items.length; i += 2) {
            list.add(new Pickers(items[i], items[i + 1]));
        }
        new ShowPcikerOne(act, list, show, "返回", "确定") {
            @Override
            public void ButtonnOk(String showContent, String showId) {
                v.setText(showContent);
                if (p != null) {
                    p.on(showId);
                }
            }
        }.show();
    }

    /** 1 needs an address and agents, 2 a time and an address, 3 neither. */
    void pickMode() {
        if (tid.length() == 0) {
            toast(station ? "请选择检测站" : "请选择办理门店");
            return;
        }
        // The mode id picks what is shown: mode 1 shows the agent row, mode 2 the time row, and
        // every mode but 3 the second car row; mode 1 also opens the agent picker at once.
        pick(mJieche, 0, i -> {
            jcType = Integer.parseInt(i);
            mDailiLin.setVisibility(jcType == 1 ? View.VISIBLE : View.GONE);
            mCarLin.setVisibility(jcType == 2 ? View.VISIBLE : View.GONE);
            mCarLin2.setVisibility(jcType == 3 ? View.GONE : View.VISIBLE);
            if (jcType == 1) {
                pickAgents();
            }
        }, "尽快接车", "1", "预约接车", "2", "送车上门", "3");
    }

    void pickAgents() {
        if (tid.length() == 0) {
            toast(station ? "请选择检测站" : "请选择办理门店");
        } else {
            // The current agents go along as JSON so the picker can start with them; an empty
            // string is sent when there are none.
            GetDailiActivity.state(act, agents.isEmpty() ? "" : gson.toJson(agents), tid, 99);
        }
    }

    void pickBrand() {
        try {
            InputMethodManager m = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus; the catch absorbs that and
            // the brand screen still opens.
            m.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The current brand goes along so the brand screen can start from it; the choice comes
        // back on request 103.
        bundle.putString("data", brandName);
        bundle.putString("id", brandId);
        act.startActivityForResult(new Intent(act, GetBrandActivity.class).putExtras(bundle), 103);
    }

    /** 选牌类型, sent as choicePlateType. */
    public void pickPlate(EditText v) {
        pick(v, 1, i -> plateType = i, "代选", "1", "自选", "2", "自编", "3", "使用原号", "4");
    }

    public void pickTime() {
        long now = System.currentTimeMillis();
        // The first call seeds the picker with the current time; later calls reopen it at the last
        // pick.
        if (year == -1) {
            year = Integer.parseInt(DateFormat.format("yyyy", now).toString());
            month = Integer.parseInt(DateFormat.format("MM", now).toString());
            day = Integer.parseInt(DateFormat.format("dd", now).toString());
            hour = Integer.parseInt(DateFormat.format("HH", now).toString());
            minute = Integer.parseInt(DateFormat.format("mm", now).toString());
        }
        new ShowDate2(act, year, month, day, hour, minute) {
            @Override
            public void onButtonOK(int y, int m, int d, int t, int b) {
                year = y;
                month = m;
                day = d;
                hour = t;
                minute = b;
                // Month and day are written unpadded and hour and minute padded, the shape check()
                // parses back with yyyy年M月d日 HH:mm:ss.
                mTime.setText(String.format("%d年%d月%d日 %02d:%02d:00", y, m, d, t, b));
            }
        };
    }

    public void pickAddress() {
        // The pick comes back on request 101 as the json extra, written straight into the address
        // field.
        act.startActivityForResult(new Intent(act, PickUpPlaceActivity.class), 101);
    }

    public void quick() {
        ShowOneNoTitle.getInstance().setActivity(act).setMessages("功能建设中,敬请期待").show();
    }

    /** The 是否市场户 yes/no images; the market-name rows show for yes. */
    public void market(final ImageView no, final ImageView yes, final View... rows) {
        View.OnClickListener l = v -> {
            // market is true only for a click on yes.
            market = v == yes;
            yes.setImageResource(market ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
            no.setImageResource(market ? android.R.drawable.radiobutton_off_background : android.R.drawable.radiobutton_on_background);
            for (View r : rows) {
                r.setVisibility(market ? View.VISIBLE : View.GONE);
            }
        };
        no.setOnClickListener(l);
        yes.setOnClickListener(l);
        // Starts in the no state, which hides the market rows before any click.
        l.onClick(no);
    }

    /**
     * Shows the message and returns null, so a check can report and stop in one return.
     */
    public Map<String, String> fail(String s) {
        toast(s);
        return null;
    }

    /** The siblings' checks in their order, then the Service/Create params they send. */
    public Map<String, String> check() {
        if (tid.length() == 0) {
            return fail(station ? "请选择检测站" : "请选择办理门店");
        }
        // The checks stop at the first failure; vin, kind, date and remark are never checked and
        // may be empty.
        String n = text(mName), phone = text(mPhone), owner = text(mOwner), brand = text(mBrand), plate = text(mPlate);
        if (n.length() == 0) {
            return fail("请填写客户名称");
        }
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            return fail("请填写11位手机号码");
        }
        if (owner.length() == 0) {
            return fail("请输入车主姓名或公司名");
        }
        if (plate.length() == 0) {
            return fail("请输入号牌号码");
        }
        if (brand.length() == 0) {
            return fail("请选择品牌型号");
        }
        if (text(mJieche).length() == 0) {
            return fail("请选择接车方式");
        }
        String time = "", address = "";
        if (jcType == 2) {
            time = text(mTime);
            if (time.length() == 0) {
                return fail("请选接车时间");
            }
            try {
                // A time earlier than now is refused; text that does not parse, such as
                // hand-edited input, reaches the catch and is refused too.
                if (new SimpleDateFormat("yyyy年M月d日 HH:mm:ss").parse(time).before(new Date())) {
                    return fail("接车时间不能小于当前时间");
                }
            } catch (Exception e) {
                return fail("请选接车时间");
            }
        }
        // Every mode except 3 needs an address.
        if (jcType != 3) {
            address = text(mAddress);
            if (address.length() == 0) {
                return fail("请选择接车地点");
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", tid);
        map.put("serviceType", type);
        map.put("serviceContent", name);
        map.put("catalogId", id);
        map.put("name", n);
        map.put("mobilePhone", phone);
        map.put("receiveTime", time);
        map.put("receivePlace", address);
        map.put("carModel", brand);
        map.put("driveName", owner);
        map.put("oldLicense", plate);
        map.put("frameNo", text(mVin));
        map.put("carType", text(mKind));
        map.put("registerDate", text(mDate));
        map.put(homeShowIntent.PICK_UP_CAR_WAY, "" + jcType);
        // Agents are sent only in mode 1; with no agents chosen, ids and names go out empty.
        if (jcType == 1) {
            map.put("AgentIds", ids);
            map.put("AgentNames", names);
        }
        map.put(homeShowIntent.REEMARKS, text(mRemind));
        return map;
    }

    /** check() plus the plate choice. */
    public Map<String, String> checkPlate() {
        // A null from check() passes through, so its message is not followed by a second one.
        Map<String, String> map = check();
        if (map != null) {
            if (plateType.length() == 0) {
                return fail("请选择选牌类型");
            }
            map.put("choicePlateType", plateType);
        }
        return map;
    }

    /** Adds IsMarket and, for a market household, MarketName. */
    public Map<String, String> checkMarket(Map<String, String> map, EditText marketName) {
        if (map != null) {
            // The market name is required only for a market household and is sent empty otherwise.
            if (market && text(marketName).length() == 0) {
                return fail("请输入市场名称");
            }
            map.put(homeShowIntent.IS_MARKET_HOUSEHOLDS, "" + market);
            map.put("MarketName", market ? text(marketName) : "");
        }
        return map;
    }

    /** A non-empty notice of the catalogue entry is confirmed first; cancelling sends nothing. */
    public void submit(final Map<String, String> map) {
        // null means a check already failed and showed its reason.
        if (map == null) {
            return;
        }
        // With no catalogue notice the request goes out at once.
        if (explain.length() == 0) {
            create(map);
        } else {
            ShowTitle.getInstance().setActivity(act).setMessages("需提交资料", explain).setOnClick(new ShowTitle.addClickEvents() {
                @Override
                public void onClickCancel() {
                }

                @Override
                public void onClickDetermine() {
                    create(map);
                }
            }).show();
        }
    }

    void create(Map<String, String> map) {
        // The loading dialog stays up until either callback dismisses it.
        mShow = new LodaingShow(act, "请稍后...");
        post(act, "Service/Create", map, r -> {
            mShow.dismiss();
            done(r);
        }, r -> {
            mShow.dismiss();
            toast(r == null ? "请求超时" : r.getErrormsg());
        });
    }

    /** After a successful Service/Create. */
    protected void done(DataBase r) {
        toast("提交成功");
        // RESULT_OK lets the launching screen know a booking was made.
        act.setResult(Activity.RESULT_OK);
        act.finish();
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        // Request 102 with RESULT_OK closes the form even without data; nothing else handles it
        // below.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            act.finish();
        }
        // A cancelled pick, or one without extras, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bundle b = data.getExtras();
        switch (requestCode) {
            case 99:
                // Each agent result replaces the earlier choice instead of adding to it.
                agents.clear();
                names = "";
                ids = "";
                String mes = b.getString("mes", "");
                // The 不指派 choice shows that text and leaves no agents, and an empty result clears
                // the field. Otherwise the JSON array becomes beans marked selected plus
                // comma-joined lists; agents A with id 5 and B with id 7 give names A,B and ids
                // 5,7.
                if (!"不指派".equals(mes) && mes.length() > 0) {
                    for (JsonElement e : new JsonParser().parse(mes).getAsJsonArray()) {
                        DailiBean.Daili d = gson.fromJson(e, DailiBean.Daili.class);
                        d.setIsok(true);
                        agents.add(d);
                        names += (names.length() == 0 ? "" : ",") + d.getName();
                        ids += (ids.length() == 0 ? "" : ",") + d.getId();
                    }
                    mes = names;
                }
                mDaili.setText(mes);
                break;
            case 101:
                mAddress.setText(b.getString("json"));
                break;
            case 103:
                brandName = b.getString("data", "");
                brandId = b.getString("id", "");
                mBrand.setText(brandName);
                break;
            case 2022:
                // Agents are picked for a given tid, so a new shop clears them before setShop
                // reloads the catalogue entry.
                agents.clear();
                names = "";
                ids = "";
                mDaili.setText("");
                setShop(b.getString("tid", ""), b.getString("tname", ""), b.getString("id", ""));
                break;
        }
    }
}
