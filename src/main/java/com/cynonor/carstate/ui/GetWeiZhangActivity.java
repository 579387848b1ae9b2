/*
 * Queries a remote service for violation records of one vehicle and shows the result as formatted
 * text. A caller starts the screen through state(), which packs four vehicle values into intent
 * extras. onCreate binds the views, initData reads those extras into hpzl, hphm, fdjh and cjh and
 * starts a spinner, and getData sends the GET request. The response callback does one of two
 * things. It either fills the heading and message views and replaces the loading panel with the
 * result panel, or it reports a failure and closes the screen.
 */
package com.cynonor.carstate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.Weizhang2Bean;
import com.cynonor.carstate.http.DataBackwx;
import com.cynonor.carstate.http.MyHttpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetWeiZhangActivity extends BaseActivity {
    private static final String APP_URL = "https://v.juhe.cn/wz/query";
    /**
     * Sent as the "key" parameter on every query and removed from the copy of the parameters that
     * gets logged.
     */
    private static final String APP_KEY = "YOUR_JUHE_APP_KEY";
    @BindView(R.id.ls_img)
    ImageView mLsImg;
    @BindView(R.id.agwz_loading_lin)
    LinearLayout mAgwzLoadingLin;
    @BindView(R.id.agwz_title)
    TextView mAgwzTitle;
    @BindView(R.id.agwz_mes)
    TextView mAgwzMes;
    @BindView(R.id.agwz_sv_lin)
    LinearLayout mAgwzSvLin;
    private String hphm;
    private String fdjh;
    private String cjh;
    private String hpzl;
    /**
     * Raw vehicle type text from the intent, shown in the result heading; hpzl holds the code that
     * getHaiPaiZhongLei derives from it.
     */
    private String mCarType="";

    /**
     * Static launcher. carType is stored under the "hpzl" extra as text and is converted to a code
     * only later, in initData. The other three values go under the same keys that initData reads
     * back.
     */
    public static void state(Context context, String carType, String carMac, String fdjh1, String cjh1) {
        Intent intent = new Intent(context, GetWeiZhangActivity.class);
        intent.putExtra("hpzl",carType);
        intent.putExtra("hphm", carMac);
        intent.putExtra("fdjh", fdjh1);
        intent.putExtra("cjh", cjh1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_wei_zhang);
        setLeftListener();
        setTitleName("违章信息");
        // bind() must come before initData and getData, which start the animation on mLsImg and
        // toggle the bound panels.
        bind();
        initData();
        getData();
        findViewById(R.id.agwz_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        // The loading panel shows and the result panel hides until the callback switches them
        // back.
        mAgwzLoadingLin.setVisibility(View.VISIBLE);
        mAgwzSvLin.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("key", APP_KEY);
        map.put("hpzl", hpzl);
        map.put("hphm", hphm);
        map.put("engineno", fdjh);
        map.put("classno", cjh);
        // Log the request parameters without the service key
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("key");
        L.e(new Gson().toJson(logMap));
        MyHttpUtils.get(APP_URL, map, new DataBackwx(GetWeiZhangActivity.this) {
            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Views are touched only while mAgwzMes is non-null; on a network error the screen
                // reports it and closes.
                if(mAgwzMes!=null) {
                    show("网络异常");
                    finish();
                }
            }

            @Override
            public void onSuccess(String response) {
                if(mAgwzMes!=null) {
                    try {
                        JSONObject ob = new JSONObject(response);
                        // A response without error_code skips this block and falls through to the
                        // failure message and finish below.
                        if (ob.has("error_code")) {
                            int code = ob.getInt("error_code");
                            String kong = getString(R.string.size1);
                            // Heading lines shared by every outcome; kong is a spacing string from
                            // resources, and the numeric entities spread out the three-character
                            // label.
                            String titles = "<font color=\"#999999\">车辆类型</font>" + kong + mCarType + "<br/>" +
                                    "<font color=\"#999999\">发动机号</font>" + kong + fdjh + "<br/>" +
                                    "<font color=\"#999999\">车&#8194;架&#8194;号</font>" + kong + cjh;
                            // Code 0 means success; any other code shows the heading plus the text
                            // from getCodeString, which is empty for codes it does not list.
                            if (code == 0) {
                                if (ob.has("result")) {
                                    String mes = "";
                                    int fen = 0;
                                    int money2 = 0;
                                    JSONObject jsonObject = ob.optJSONObject("result");
                                    // getJSONArray throws JSONException when lists is missing, and
                                    // a missing result object makes this line throw
                                    // NullPointerException; both are caught below and end in the
                                    // failure path.
                                    JSONArray data = jsonObject.getJSONArray("lists");
                                    if (data == null || data.length() == 0) {
                                        titles += "<br/>违章次数" + kong + "0次";
                                        mAgwzTitle.setText(Html.fromHtml(titles));
                                        mAgwzMes.setText(kong+kong+"该机动车没有非现场违规处理记录！");
                                    } else {
                                        List<Weizhang2Bean> list = new ArrayList<>();
                                        for (int i=0;i<data.length();i++) {
                                            // Each array element is turned back into JSON text and
                                            // parsed into a Weizhang2Bean.
                                            Weizhang2Bean weizhang2Bean = new GsonBuilder().serializeNulls().create().fromJson(data.get(i).toString(), Weizhang2Bean.class);
                                            // Entries are numbered from 1, so the first begins
                                            // "1、".
                                            String str = (i + 1) + "、记" + weizhang2Bean.getFen() + "分,罚款" + weizhang2Bean.getMoney() + "元";
                                            str = str + "<br/><font color=\"#999999\">违章城市：</font>" + weizhang2Bean.getWzcity();
                                            str = str + "<br/><font color=\"#999999\">时间：</font>" + weizhang2Bean.getDate();
                                            str = str + "<br/><font color=\"#999999\">地点：</font>" + weizhang2Bean.getArea();
                                            str = str + "<br/><font color=\"#999999\">描述：</font>" + weizhang2Bean.getAct();
                                            str = str + "<br/><font color=\"#999999\">违章代码：</font>" + weizhang2Bean.getCode();
                                            // A line break separates entries, but none follows the
                                            // last, so the message has no trailing blank line.
                                            if (i < (data.length() - 1))
                                                str = str + "<br/>";
                                            mes += str;
                                            // The compound assignment narrows each running sum
                                            // back to int, truncating as it goes: amounts 100.5
                                            // then 50.5 give 100, then 150.5, which becomes 150. A
                                            // non-numeric amount throws NumberFormatException,
                                            // which is caught below as a failed query.
                                            money2 += Double.parseDouble(weizhang2Bean.getMoney());
                                            fen += Double.parseDouble(weizhang2Bean.getFen());
                                            list.add(weizhang2Bean);
                                        }
                                        // The count is the number of parsed beans, which equals
                                        // the array length because any element that fails to parse
                                        // aborts the loop.
                                        titles += "<br/><font color=\"#999999\">违章次数</font>" + kong + list.size() + "次";
                                        titles += "<br/><font color=\"#999999\">总&#8194;扣&#8194;分</font>" + kong + fen + "分";
                                        titles += "<br/><font color=\"#999999\">总&#8194;罚&#8194;款</font>" + kong + money2 + "元";
                                        mAgwzTitle.setText(Html.fromHtml(titles));
                                        mAgwzMes.setText(Html.fromHtml(mes));
                                    }
                                }
                            } else {
                                mAgwzTitle.setText(Html.fromHtml(titles));
                                mAgwzMes.setText(kong + kong + "" + getCodeString(code, response));
                            }
                            L.e("违章查询："+response);
                            // Reached both for code 0 and for error codes; the early return keeps
                            // the failure message below from running.
                            mAgwzSvLin.setVisibility(View.VISIBLE);
                            mAgwzLoadingLin.setVisibility(View.GONE);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Reached on any exception while parsing, or when error_code is absent.
                    show("查询失败");
                    finish();
                }
            }
        });
    }

    private void initData() {
        // Expects a non-null extras bundle, which state() always provides; each getString falls
        // back to empty text when its key is absent.
        mCarType = getIntent().getExtras().getString("hpzl","");
        hpzl = getHaiPaiZhongLei(mCarType);
        hphm = getIntent().getExtras().getString("hphm", "");
        fdjh = getIntent().getExtras().getString("fdjh", "");
        cjh = getIntent().getExtras().getString("cjh", "");
        //1、获取资源文件
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.version_image_rotate2);
        //2、设置动画的插入器
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        //3、实现动画
        mLsImg.startAnimation(anim);
    }

    /**
     * Only the two listed type strings map to "01"; anything else, including empty text, maps to
     * "02".
     */
    private String getHaiPaiZhongLei(String carNum){
        switch (carNum){
            case "大型汽车":
                return "01";
            case "大型轿车":
                return "01";
            default:
                return "02";
        }
    }

    /**
     * Maps a service error code to a message; any code not listed returns empty text.
     */
    private String getCodeString(int code,String resultcode){
        String errorStr = "";
        switch (code){
            case 10001:
                errorStr = "错误的请求KEY";
                break;
            case 10002:
                errorStr = "该KEY无请求权限";
                break;
            case 10003:
                errorStr = "KEY过期";
                break;
            case 10004:
                errorStr = "错误的OPENID";
                break;
            case 10005:
                errorStr = "应用未审核超时，请提交认证";
                break;
            case 10007:
                errorStr = "未知的请求源";
                break;
            case 10008:
                errorStr = "被禁止的IP";
                break;
            case 10009:
                errorStr = "被禁止的KEY";
                break;
            case 10011:
                errorStr = "当前IP请求超过限制";
                break;
            case 10012:
                errorStr = "请求超过次数限制";
                break;
            case 10013:
                errorStr = "测试KEY超过请求限制";
                break;
            case 10014:
                errorStr = "系统内部异常";
                break;
            case 10020:
                errorStr = "接口维护";
                break;
            case 10021:
                errorStr = "接口停用";
                break;
            case 203603:
                errorStr = "网络错误请重试";
                break;
            case 203606:
                errorStr = "车辆信息错误,请确认输入的信息正确或参数错误等相关错误,以实际传输为准";
                break;
            case 203607:
                errorStr = "车辆信息错误：车架号发动机号车牌号错误";
                break;
            case 203608:
                errorStr = "您好,你所查询的城市正在维护或未开通查询";
                break;
            case 203609:
                errorStr = "内部错误,具体看返回";
                break;
            case 203611:
                errorStr = "根据车牌前缀获取查询规则相关错误";
                break;
        }
        return errorStr;
    }

    @Override
    protected void onDestroy() {
        // Checks for a null image field before stopping the rotation started in initData.
        if (mLsImg != null) {
            mLsImg.clearAnimation();
        }
        super.onDestroy();
    }
}
