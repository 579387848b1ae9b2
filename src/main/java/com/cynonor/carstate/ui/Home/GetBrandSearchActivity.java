/*
 * Lets the user search car brands by keyword, then pick a series of the chosen brand, and returns
 * that series to the caller. Every text change posts the keyword to the brand search endpoint and
 * rebuilds the brand list from the JSON array in the reply. Tapping a brand posts its id to the
 * series endpoint, fills the second list inside the drawer, and opens the drawer. Tapping a series
 * puts its name and id into the result intent and finishes. The drawer is locked closed, so only a
 * series load opens it and only sg_return or leaving the screen closes it.
 */
package com.cynonor.carstate.ui.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.GetBrandBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GetBrandSearchActivity extends BaseActivity {
	@BindView(R.id.as_view)
	View mAsView;
	@BindView(R.id.as_return)
	LinearLayout mAsReturn;
	@BindView(R.id.as_edit)
	ClearEditText mAsEdit;
	@BindView(R.id.as_search)
	LinearLayout mAsSearch;
	@BindView(R.id.as_lv)
	ListView mAsLv;
	@BindView(R.id.business_view2)
	View mBusinessView2;
	@BindView(R.id.sg_return)
	LinearLayout mSgReturn;
	@BindView(R.id.sg_name)
	TextView mSgName;
	@BindView(R.id.sg_lv)
	ListView mSgLv;
	@BindView(R.id.sb_view)
	View mSbView;
	@BindView(R.id.main_nav)
	NavigationView mMainNav;
	@BindView(R.id.business_dl)
	DrawerLayout mBusinessDl;

	Bundle bun;
	/**
	 * Static, so it is shared by all instances; onCreate resets it to false before asking
	 * StatusBarUtil again.
	 */
	public static boolean isHide = false; // 是否支持沉浸式
	/**
	 * Stays -1 unless the transparent status bar is enabled; it then holds the height given to
	 * both spacer views.
	 */
	public static int H = -1; // 状态栏高度
	String str_hint = "请输入";
	private BaseAdapter adapter;
	/**
	 * Brand results of the latest successful search. Each reply clears and refills it, and the
	 * brand click handler reads it by position.
	 */
	private List<GetBrandBean.HotBean> list = new ArrayList<>();
	/**
	 * Compared by id in the series row binder to highlight one row; while it is null, every series
	 * row uses the default color with its image hidden.
	 */
	private GetBrandBean.HotBean gh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search3);
		ButterKnife.bind(this);
		mAsEdit.setHint(str_hint);
		// The caller must pass extras. A missing "data" key becomes the empty string, which skips
		// the initial search below.
		bun = getIntent().getExtras();
		String data = bun.getString("data", "");

		isHide = false;
		H = -1;

		// When the bar is made transparent, both spacers take its height so the content starts
		// below it; otherwise they keep their layout height.
		isHide = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
		if (isHide) {
			H = StatusBarUtil.getStatusBarHeight(this);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAsView
					.getLayoutParams();
			lp.height = H;
			L.e("高度：" + lp.height);
			mAsView.setLayoutParams(lp);
			mBusinessView2.setLayoutParams(lp);
			StatusBarUtil.setLightMode(this);
		}

		showSoftInputFromWindow(this, mAsEdit);
		mAsReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Fires on every edit, deletions included, so each change sends one request with the
		// trimmed text of the field.
		mAsEdit.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				super.onTextChanged(s, start, before, count);
				getData(mAsEdit.getText().toString().trim());
			}
		});

		// setText below also triggers the watcher, so a prefilled keyword is requested a second
		// time; the selection call moves the cursor to the end of it.
		if (data.length() > 0) {
			getData(data);
			mAsEdit.setText(data);
			mAsEdit.setFocusable(true);
			mAsEdit.setFocusableInTouchMode(true);
			mAsEdit.requestFocus();
			mAsEdit.setSelection(mAsEdit.getText().length());
		}
		// Locked closed, so swipes never open or close it; the openDrawer call in getChexi and the
		// closeDrawer call on sg_return still work under this lock.
		mBusinessDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		mBusinessDl.addDrawerListener(new DrawerLayout.DrawerListener() {  
			@Override  
			public void onDrawerStateChanged(int newState) {  
			   
			}  
	
			@Override  
			public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {  
			  
			}  
	
			@Override  
			public void onDrawerOpened(@NonNull View drawerView) {  
				Log.i("mag","打开");  
			} 
	
			@Override  
			public void onDrawerClosed(@NonNull View drawerView) { 
				Log.i("mag","关闭");   
			}  
		});

		mSgReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBusinessDl.closeDrawer(mMainNav);
			}
		});

	}

	/**
	 * Posts the keyword under "mutliWord". On success it parses the string form of the response
	 * data as a JSON array of HotBean and refills the field list in place. Every reply attaches a
	 * new adapter and click listener. A server failure shows the response's errormsg, and a
	 * transport error shows the timeout text.
	 */
	private void getData(String mes) {
		Map<String, String> map = new HashMap<>();
		map.put("mutliWord", mes);

		MyHttpUtils.doPostToken("https://api.service.example/CarBrand/Search", map,
				new DataBack(this) {
					@Override
					public void onSuccess(DataBase response) {
						JsonParser parse = new JsonParser();
						// The data must be a JSON array; getAsJsonArray throws for any other
						// element.
						JsonArray json = parse.parse("" + response.getData())
								.getAsJsonArray();
						list.clear();
						for (int i = 0; i < json.size(); i++) {
							Gson gs = new GsonBuilder().serializeNulls()
									.create();
							GetBrandBean.HotBean item = gs.fromJson(
									json.get(i),
									GetBrandBean.HotBean.class);
							list.add(item);
						}

						adapter = new BaseAdapters<GetBrandBean.HotBean>(
								GetBrandSearchActivity.this, list,
								R.layout.item_getbrand_rv_item) {
							@Override
							public void convert(BaseViewHolder helper,
									GetBrandBean.HotBean item, int position) {
								helper.setText(R.id.igri_mes, item.getName());
								helper.setImageNetwork(GetBrandSearchActivity.this, R.id.igri_img,
										MyUrl.getHttpUrl(item.getImage()));
							}
						};
						mAsLv.setAdapter(adapter);
						mAsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View
									view, int position, long id) {
								// Reads the field list at tap time, which the last reply both
								// filled and bound to this adapter.
								getChexi(list.get(position).getId(), list.get(position).getName());
							}
						});
					}

					public void onFile(DataBase response) {
						show("" + response.getErrormsg());
					}

					public void onErrors(Call call, Exception e, int id) {
						show("请求超时");
					}
				});
	}

	/**
	 * Loads the series of one brand by posting its id under "carbrandid". On success it sets the
	 * drawer title to the brand name, binds the series list, hides the keyboard and opens the
	 * drawer. Failures are shown as in getData.
	 */
	private void getChexi(String id, final String name) {
		Map<String, String> map = new HashMap<>();
		map.put("carbrandid", id);

		MyHttpUtils.doPostToken("https://api.service.example/CarSeries/Gets", map,
				new DataBack(this) {
					@Override
					public void onSuccess(DataBase response) {
						L.e("" + response.getData());
						mSgName.setText(name);
						// This local list shadows the field, so the brand results behind the
						// drawer stay intact; the series click handler below reads this one.
						final List<GetBrandBean.HotBean> list = new ArrayList<>();
						JsonParser parse = new JsonParser();
						JsonArray json = parse.parse("" + response.getData())
								.getAsJsonArray();
						for (int i = 0; i < json.size(); i++) {
							Gson gs = new GsonBuilder().serializeNulls()
									.create();
							GetBrandBean.HotBean item = gs.fromJson(
									json.get(i),
									GetBrandBean.HotBean.class);
							list.add(item);
						}

						BaseAdapters<GetBrandBean.HotBean> ad = new BaseAdapters<GetBrandBean.HotBean>(
								GetBrandSearchActivity.this, list,
								R.layout.item_getbrand_r_lv) {
							@Override
							public void convert(BaseViewHolder helper, GetBrandBean.HotBean item,
									int position) {
								// A row is highlighted in the accent color with its image shown
								// only when its id equals gh's id; every other case uses the dark
								// default and hides the image.
								if (gh != null){
									if (gh.getId().equals(item.getId())){
										helper.setTextAndColor(R.id.igrl_mes,
												item.getName(), Color.parseColor("#06c1ae"));
										helper.getView(R.id.igrl_img).setVisibility(View.VISIBLE);
									}else{
										helper.setTextAndColor(R.id.igrl_mes,
												item.getName(), Color.parseColor("#030303"));
										helper.getView(R.id.igrl_img).setVisibility(View.GONE);
									}
								}else{
									helper.setTextAndColor(R.id.igrl_mes,
											item.getName(), Color.parseColor("#030303"));
									helper.getView(R.id.igrl_img).setVisibility(View.GONE);
								}
							}
						};
						mSgLv.setAdapter(ad);
						mSgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// The result carries the series name under "data" and the series
								// id under "id"; the brand itself is not returned.
								Intent it = new Intent();
								Bundle bun = new Bundle();
								bun.putString("data", list.get(position).getName());
								bun.putString("id", list.get(position).getId());
								it.putExtras(bun);
								GetBrandSearchActivity.this.setResult(RESULT_OK, it);
								finish();
							}
						});
						// The keyboard is closed first, then the drawer slides over the brand
						// results.
						hideSoftInput();
						mBusinessDl.openDrawer(mMainNav);
					};
					
					public void onFile(DataBase response) {
						show("" + response.getErrormsg());
					}

					public void onErrors(Call call, Exception e, int id) {
						show("请求超时");
					}
				});
	}

	public class MyTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	/**
	 * 隐藏软件盘
	 */
	public void hideSoftInput() {
		// Any exception, such as having no focused view to take a window token from, is printed
		// and swallowed, so the caller goes on to open the drawer.
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示软件盘
	 */
	public static void showSoftInputFromWindow(Activity activity,
			ClearEditText editText) {
		// Focus is requested and the window's soft input mode is set to always visible, so the
		// keyboard is up when the screen appears.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
