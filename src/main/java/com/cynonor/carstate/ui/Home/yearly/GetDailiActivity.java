/*
 * Lets the user pick one or more agents of a tenant from a server list and returns the choice to
 * the launching activity. state() starts the screen for a result with the earlier selection as a
 * JSON array and the tenant id. onCreate parses that array into ok, builds the list adapter and
 * calls getData(), which fills list from the server and marks rows whose id and name match an
 * entry in ok. Tapping a row toggles its flag. The confirm button returns the flagged rows as JSON
 * under "mes", the right title button returns a fixed text under "mes", and the left title button
 * closes without a result.
 */
package com.cynonor.carstate.ui.Home.yearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.DailiBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GetDailiActivity extends BaseActivity {

    @BindView(R.id.aatba_view)
    View mAatbaView;
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_r_btn)
    TextView mTxtRBtn;
    @BindView(R.id.base_title_bg)
    RelativeLayout mBaseTitleBg;
    @BindView(R.id.as_edit)
    ClearEditText mAsEdit;
    @BindView(R.id.ayc_listview)
    ListView mAycListview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.business_dl)
    DrawerLayout mBusinessDl;
    @BindView(R.id.agd_ok_btn)
    TextView mAgdOkBtn;

    /**
     * Draws list; it is created in onCreate before getData() runs, and its callback depends on it
     * being non-null.
     */
    BaseAdapters<DailiBean.Daili> adapter;

    /**
     * Status bar height applied to the spacer view, or -1 when the bar is not transparent; both
     * fields are static, so they are shared by every instance and reset in onCreate.
     */
    public static int H = -1;
    public static boolean isHide = false;
    /**
     * Tenant id from the launching intent, sent as "tenantId" in the employee request.
     */
    private String tid = "";
    /**
     * Callers pass mes, the JSON array the confirm button returned last time (or empty), so those
     * agents appear already selected; Code comes back as the request code in the caller's
     * onActivityResult.
     */
    public static void state(Activity context, String mes, String tid, int Code){
        Intent it = new Intent(context,GetDailiActivity.class);
        it.putExtra("mes",mes);
        it.putExtra("tid",tid);
        context.startActivityForResult(it,Code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_daili);

        ButterKnife.bind(this);

        //获取view的LayoutParams
        isHide = false;
        // The statics are reset first because a previous instance may have left them set.
        H = -1;
        // Returns whether the status bar was made transparent; if so, the spacer view is given the
        // bar's height so the title is not drawn under it, otherwise the spacer is removed from
        // layout. The cast assumes the spacer sits in a LinearLayout.
        isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if(isHide){
            H = StatusBarUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView.getLayoutParams();
            lp.height = H;
            mAatbaView.setLayoutParams(lp);
        }else{
            mAatbaView.setVisibility(View.GONE);
        }

        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, so an earlier
                // selection on its side is left unchanged.
                finish();
            }
        });
        mTxtRBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // This result is plain text, not a JSON array, so the caller must check for it
                // before parsing "mes".
                it.putExtra("mes","不指派");
                setResult(RESULT_OK,it);
                finish();
            }
        });
        mAgdOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ok is rebuilt from the flags shown on screen, so preselected agents that the
                // server did not return are dropped from the result.
                ok.clear();
                for (int i=0; i<list.size(); i++){
                    if(list.get(i).isok()){
                        ok.add(list.get(i));
                    }
                }
                if(ok.size()==0){
                    show("请选择代理员");
                }else{
                    String mes = "";
                    if(ok.size()>0){

                        // serializeNulls writes null fields as explicit nulls; for example, three
                        // rows with only the second flagged give a one-element JSON array.
                        Gson gson = new GsonBuilder().serializeNulls().create();
                         mes = gson.toJson(ok);
                    }
                    Intent it = new Intent();
                    it.putExtra("mes",mes);
                    setResult(RESULT_OK,it);
                    finish();
                }
            }
        });

        // Both extras are always set by state(); the default "" covers a launch without them and
        // leaves ok empty.
        String str = getIntent().getExtras().getString("mes","");
        tid = getIntent().getExtras().getString("tid","");
        ok.clear();
        if(str!=null&&str.length()>0){
            JsonParser parser = new JsonParser();  //创建JSON解析器
            // str must be a JSON array such as the confirm button returns; each element becomes a
            // Daili flagged true and is used only for matching in getData().
            JsonArray array = parser.parse(str).getAsJsonArray();  //创建JsonArray数组，将内容保存到数组
            for(JsonElement el: array) {
                DailiBean.Daili dd = new GsonBuilder().serializeNulls().create().fromJson(el, DailiBean.Daili.class);
                dd.setIsok(true);
                ok.add(dd);
            }
        }
        adapter = new BaseAdapters<DailiBean.Daili>(this, list, R.layout.item_get_daili_lv) {
            @Override
            public void convert(BaseViewHolder helper, DailiBean.Daili item, int position) {
                // The icon shows the row's isok flag, and the name text comes from the same item.
                if(item.isok()){
                    helper.setImage(R.id.idaili_img,R.drawable.icon_select7);
                }else{
                    helper.setImage(R.id.idaili_img,R.drawable.icon_noselect7);
                }
                helper.setText(R.id.idaili_name,item.getName());
            }
        };
        mAycListview.setAdapter(adapter);
        mAycListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly because the ListView has no header rows; the flag
                // change shows only after notifyDataSetChanged redraws.
                list.get(position).setIsok(!list.get(position).isok());
                adapter.notifyDataSetChanged();
            }
        });
        getData();
    }
    /**
     * Field initializers run before onCreate, so both lists exist before they are used there. ok
     * holds the selection to match or return; list holds the rows shown.
     */
    List<DailiBean.Daili> ok = new ArrayList<>();
    List<DailiBean.Daili> list= new ArrayList<>();
    /**
     * Posts the tenant id with the role WX_Agent and replaces list with the reply; results arrive
     * through the DataBack callbacks.
     */
    private void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", tid);
        map.put("role","WX_Agent");
        MyHttpUtils.doPostToken("https://api.carservice.example/Employee/GetEmployees", map, new DataBack(this) {

            @Override
            public void onSuccess(DataBase response) {
                list.clear();
                //String 转成json对象 或 数组
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // The reply's data is turned to text and parsed, so it must be a JSON array; each
                // element becomes a fresh, unflagged row.
                JsonArray array = parser.parse(response.getData() + "").getAsJsonArray();  //创建JsonArray数组，将内容保存到数组
                for(JsonElement el: array){
                    DailiBean.Daili dd = new GsonBuilder().serializeNulls().create().fromJson(el, DailiBean.Daili.class);
                    dd.setIsok(false);
                    // A row is preselected when its id and name both equal an entry in ok; for
                    // example, ok holding {id 5, A} and a reply of {5, A} and {6, B} selects only
                    // the first row.
                    if(ok.size()>0){
                        for (DailiBean.Daili item: ok ) {
                            if(item.getId().equals(dd.getId())
                                    &&item.getName().equals(dd.getName())){
                                dd.setIsok(true);
                            }
                        }
                    }
                    list.add(dd);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFile(DataBase response) {
                // A reply the server marks as failed shows its error message and leaves list
                // unchanged.
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // A network failure or timeout shows a fixed message and also leaves list
                // unchanged.
                show("请求超时");
            }
        });
    }
}
