/*
 * Lists nearby shops for the user to pick and returns the choice to the starting activity. state
 * launches it for a result with a mode flag and a key. onCreate waits for a Baidu location fix,
 * and then getData posts the city code, key and coordinates and refills the list in place. In
 * normal mode a tap returns the shop's catalog id, id and name at once. In isJian mode a tap first
 * asks the server for a catalog id through getID and returns only if one comes back.
 */
package com.cynonor.carstate.ui.Home;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.MyApplication;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GetTemantActivity extends BaseActivity {
	@BindView(R.id.title_left_image)
	ImageView mTitleLeftImage;
	@BindView(R.id.title_left)
	LinearLayout mTitleLeft;
	@BindView(R.id.txt_title)
	TextView mTxtTitle;
	@BindView(R.id.base_title_bg)
	RelativeLayout mBaseTitleBg;
	@BindView(R.id.aatba_view)
	View mAatbaView;
	@BindView(R.id.as_edit)
	ClearEditText mAsEdit;
	@BindView(R.id.ayc_listview)
	ListView mAycListview;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.business_dl)
	DrawerLayout mBusinessDl;
	BaseAdapters<ShopBean> adapter;
	public static boolean isHide = false; // 是否支持沉浸式
	public static int H = -1; // 状态栏高度
	private List<ShopBean> list = new ArrayList<>();
	/**
	 * These stay -1 until a location callback sets them; getData is called only from that
	 * callback, after both are assigned.
	 */
	double longitude = -1;
	double latitude = -1;
	private boolean isJian = false;
	/**
	 * Sent as the "key" request parameter; stays -1 when the launcher passed none.
	 */
	private int key = -1;

	/**
	 * Code is the request code the caller receives with the result, and isJian selects either the
	 * direct return or the getID check on tap.
	 */
	public static void state(Activity activity, boolean isJian, int Code, int Key) {
		Intent it = new Intent(activity, GetTemantActivity.class);
		it.putExtra("isJian", isJian);
		it.putExtra("Key", Key);
		activity.startActivityForResult(it, Code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yearly_car);
		ButterKnife.bind(this);
		key = getIntent().getExtras().getInt("Key", -1);
		isJian = getIntent().getExtras().getBoolean("isJian", false);
		if (isJian) {
			mTxtTitle.setText("选择检测站");
		} else {
			mTxtTitle.setText("选择办理门店");
		}

		isHide = false;
		H = -1;

		isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
		if (isHide) {
			H = StatusBarUtil.getStatusBarHeight(this);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAatbaView
					.getLayoutParams();
			lp.height = H;
			mAatbaView.setLayoutParams(lp);
		} else {
			// Without a transparent status bar, the spacer is removed instead of resized.
			mAatbaView.setVisibility(View.GONE);
		}

		adapter = new BaseAdapters<ShopBean>(this, list, R.layout.item_yearlycar_lv) {
			@Override
			public void convert(BaseViewHolder helper, ShopBean item, int position) {
				helper.setText(R.id.iyl_title, item.getName());
				helper.setText(R.id.iyl_mes, item.getAddress());
				// Positive distances are rounded half-up to one decimal and formatted without
				// trailing zeros, so 3.46 shows as "3.5km" and 2.0 shows as "2km". Zero or
				// negative values leave the field empty.
				if (item.getDistance() > 0){
					BigDecimal b = new BigDecimal(item.getDistance());
					DecimalFormat decimalFormat =new DecimalFormat("###################.###########");
					helper.setText(R.id.iyl_num, decimalFormat.format(b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "km");
				}else{
					helper.setText(R.id.iyl_num,"");
				}
			}
		};
		mAycListview.setAdapter(adapter);

		mTitleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Each location fix overwrites the coordinates and reloads the list, so repeated fixes
		// send repeated requests.
		MyApplication.initBaidu(new MyApplication.baidu() {
			@Override
			public void get(BDLocation location) {
				location.getCityCode();
				longitude = location.getLongitude();
				latitude = location.getLatitude();
				getData();
			}

			@Override
			public void err(int errcode) {
				// Code 62 gets the "location service off" dialog plus a toast pointing to the
				// permission settings; every other code gets a generic dialog. Confirming either
				// dialog finishes the screen.
				if (errcode == 62) {
					ShowOne.getInstance().setActivity(GetTemantActivity.this)
							.setMessages("提示", "您未开启定位服务")
							.setOnClick(new ShowOne.addClickEvents() {
								@Override
								public void onClickDetermine() {
									GetTemantActivity.this.finish();
								}
							}).show();
					Toast.makeText(GetTemantActivity.this, "请前往设置-应用管理，给予本程序定位权限。",
							Toast.LENGTH_LONG).show();
				} else {
					ShowOne.getInstance().setActivity(GetTemantActivity.this)
							.setMessages("提示", "无法获取定位信息")
							.setOnClick(new ShowOne.addClickEvents() {
								@Override
								public void onClickDetermine() {
									GetTemantActivity.this.finish();
								}
							}).show();
				}
			}
		});

		mAycListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isJian){
					getID(""+list.get(position).getId(), list.get(position).getName());
				}else{
					Intent it = new Intent();
					// Normal mode returns the shop's catalog id as "id", its own id as "tid" and
					// its name as "tname", the same keys getID uses.
					it.putExtra("id", "" + list.get(position).getCatalogId());
					it.putExtra("tid", "" + list.get(position).getId());
					it.putExtra("tname", list.get(position).getName());
					GetTemantActivity.this.setResult(RESULT_OK, it);
					GetTemantActivity.this.finish();
				}
			}
		});
	}

	/**
	 * Posts the shop id as "tenantId" and treats the response data as that shop's catalog id. Only
	 * a non-null, non-empty value that differs from the constant compared below is returned with
	 * RESULT_OK; in the other cases a message is shown and the picker stays open.
	 */
	public void getID(final String id, final String name) {
		Map<String, String> map = new HashMap<>();
		map.put("tenantId", id);

		MyHttpUtils.doPostToken("https://api.service.example/Catalog/GetIsExist", map,
				new DataBack(this) {
					@Override
					public void onSuccess(DataBase response) {
						if (response.getData() == null || response.getData().toString().length()==0
								|| "00000000-0000-0000-0000-000000000000".equals(response.getData())){
							show("当前检测站没有设置年检业务");
						}else{
							Intent it = new Intent();
							it.putExtra("id", response.getData().toString());
							it.putExtra("tid", id);
							it.putExtra("tname", name);
							GetTemantActivity.this.setResult(RESULT_OK, it);
							GetTemantActivity.this.finish();
						}
					}

					public void onFile(DataBase response) {
						show("" + response.getErrormsg());
					}

					public void onErrors(Call call, Exception e, int id) {
						show("请求超时");
					}
				});
	}

	private void getData() {
		Map<String, String> map = new HashMap<>();
		map.put("citycode", User.getCityCode());
		map.put("key", "" + key);
		map.put("longitude", "" + longitude);
		map.put("latitude", "" + latitude);

		MyHttpUtils.doPostToken("https://api.service.example/Catalog/GetTenants", map,
				new DataBack(this) {
					@Override
					public void onSuccess(DataBase response) {
						// The list is cleared only after a successful reply, so a failed reload
						// keeps the previous shops. notifyDataSetChanged redraws from this same
						// list object, which the adapter was built on.
						list.clear();
						JsonParser parse = new JsonParser();
						JsonArray json = parse.parse("" + response.getData())
								.getAsJsonArray();
						for (JsonElement el : json) {
							Gson gs = new GsonBuilder().serializeNulls()
									.create();
							ShopBean item = gs.fromJson(
									el,
									ShopBean.class);
							list.add(item);
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onFile(DataBase response) {
						show("" + response.getErrormsg());
					}

					@Override
					public void onErrors(Call call, Exception e, int id) {
						show("请求超时");
					}
				});
	}
}
