/*
 * Builds a picker dialog along the bottom of the screen for choosing a date, and optionally an
 * hour and minute, then hands the chosen values to the subclass through onButtonOK. The
 * constructors fill the option lists and record the starting values. show() builds the views,
 * seeds each PickerScrollViewmin with its list and the index of the current value, and attaches
 * listeners. Each listener writes the picked value back into the shared year, month, day, time and
 * branch fields and refreshes the title text; the OK button passes those fields on and dismisses
 * the dialog.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.PickerScrollViewmin;
import com.cynonor.carstate.widget.Pickers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Subclasses supply onButtonOK. Construction only prepares data, and nothing appears until show()
 * is called.
 */
public abstract class ShowDate {
	/**
	 * Option lists behind the five pickers. The listeners clear and refill the month and day lists
	 * in place, so they follow the current year and month.
	 */
	private List<Pickers> timeYear = new ArrayList<>();
	private List<Pickers> timeMonth = new ArrayList<>();
	private List<Pickers> timeDay = new ArrayList<>();
	private List<Pickers> timeTime = new ArrayList<>();
	private List<Pickers> timeBranch = new ArrayList<>();
	LinearLayout lin1, lin2;
	LinearLayout lin_title1, lin_title2;
	TextView btn_ok;
	TextView time1_tv,time2_tv;
	View view1,view2;
	PickerScrollViewmin psv_year;
	PickerScrollViewmin psv_month;
	PickerScrollViewmin psv_day;
	PickerScrollViewmin psv_time;
	PickerScrollViewmin psv_branch;

	/**
	 * Index of the starting year inside timeYear, used as the first selection. It stays 0 if year
	 * lies outside the listed range.
	 */
	private int year_num = 0;

	Dialog area_dialog;
	private Activity activity;

	private int old_year = 0;
	private int year = 0;
	private int month = 0;
	private int day = 0;

	private int time = 0;
	private int branch = 0;
	
	/**
	 * Decides whether the hour/minute tab title is shown; the date-only constructor turns it off.
	 */
	private boolean isShowTime = true;

	/**
	 * Date-only form: time and branch stay 0 and the hour and minute lists stay empty, so
	 * onButtonOK receives 0 and 0 for them.
	 */
	public ShowDate(Activity activity,int old_year, int year, int month, int day) {
		super();
		this.activity = activity;
		this.old_year = old_year;
		this.year = year;
		this.month = month;
		this.day = day;
		int num = 0;
		// Lists 199 years centred on old_year, and the position that matches year becomes
		// year_num. For example, old_year 2000 and year 2001 give index 100.
		for (int i = old_year - 99; i <= old_year + 99; i++) {
			if(i == year){
				year_num = num;
			}
			timeYear.add(new Pickers(i + "", i + ""));
			num ++;
		}
		for (int i = 1; i <= 12; i++) {
			timeMonth.add(new Pickers(i + "", i + ""));
		}
		// The day list length follows the starting year and month, so day-1 is only a valid picker
		// index when the starting day fits within that month.
		int daynum = getday(year,month);
		for(int i = 1; i <= daynum; i++ ){
			timeDay.add(new Pickers(i + "", i + ""));
		}
		isShowTime = false;
	}
	
	public ShowDate(Activity activity,int old_year, int year, int month, int day,int time,int branch) {
		super();
		this.activity = activity;
		this.old_year = old_year;
		this.year = year;
		this.month = month;
		this.day = day;
		this.time = time;
		this.branch = branch;
		int num = 0;
		for (int i = old_year - 99; i <= old_year + 99; i++) {
			if(i == year){
				year_num = num;
			}
			timeYear.add(new Pickers(i + "", i + ""));
			num ++;
		}
		for (int i = 1; i <= 12; i++) {
			timeMonth.add(new Pickers(i + "", i + ""));
		}
		int daynum = getday(year,month);
		for(int i = 1; i <= daynum; i++ ){
			timeDay.add(new Pickers(i + "", i + ""));
		}
		// Hours 0 to 23 and minutes 0 to 59 start at 0, so each value is also its own picker index
		// in init().
		for (int i = 0; i <= 23; i++) {
			timeTime.add(new Pickers(i + "", i + ""));
		}
		for (int i = 0; i <= 59; i++) {
			String m = "";
			// Minute labels are zero-padded for display, so 5 becomes "05".
			if(i <= 9){
				m = "0"+i;
			}else{
				m = i+"";
			}
			timeBranch.add(new Pickers(m, i + ""));
		}
		isShowTime = true;
	}

	/**
	 * Each call builds a fresh Dialog and views. Because the listeners overwrite the fields, a
	 * later show() opens on the last picked values.
	 */
	public void show() {
		init();
		area_dialog.show();
	}
	
	private void init() {
		area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
		View view = LayoutInflater.from(activity).inflate(R.layout.date_show,
				null);
		lin1 = (LinearLayout) view.findViewById(R.id.date_show_1);
		lin_title1 = (LinearLayout) view.findViewById(R.id.date_show_lin_title1);
		lin_title2 = (LinearLayout) view.findViewById(R.id.date_show_lin_title2);
		if(isShowTime ){
			lin_title2.setVisibility(View.VISIBLE);
		}else{
			lin_title2.setVisibility(View.GONE);
		}
		lin2 = (LinearLayout) view.findViewById(R.id.date_show_2);
		
		time1_tv = (TextView) view.findViewById(R.id.date_show_title_1);
		time1_tv.setText(year+"年"+month+"月"+day+"日");
		
		time2_tv = (TextView) view.findViewById(R.id.date_show_title_2);
		String t = "";
		String b = "";
		// Uses the same two-digit formatting as setTime(), so hour 9 and minute 5 show as
		// "09:05:00". Seconds are always shown as zero.
		if(time<=9){
			t = "0"+time;
		}else{
			t = time+"";
		}
		if(branch<=9){
			b = "0"+branch;
		}else{
			b = branch+"";
		}
		time2_tv.setText(t+":"+b+":00");

		btn_ok = (TextView) view.findViewById(R.id.date_show_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the current field values, which the listeners keep updated. The result is
				// whatever was last scrolled to, or the constructor values if nothing was.
				onButtonOK(year,month,day,time,branch);
				area_dialog.dismiss();
			}
		});
		
		view1 = view.findViewById(R.id.date_show_bg_1);
		view2 = view.findViewById(R.id.date_show_bg_2);

		psv_year = (PickerScrollViewmin) view.findViewById(R.id.date_show_year);
		psv_year.setSELECTED_SUFFIX_CHARACTER("年");
		psv_month = (PickerScrollViewmin) view.findViewById(R.id.date_show_month);
		psv_day = (PickerScrollViewmin) view.findViewById(R.id.date_show_day);
		
		psv_time = (PickerScrollViewmin) view.findViewById(R.id.date_show_time);
		psv_branch = (PickerScrollViewmin) view.findViewById(R.id.date_show_minute);

		activity.setFinishOnTouchOutside(false);
        area_dialog.setContentView(view);
        
        area_dialog.getWindow().setGravity(Gravity.BOTTOM);	//此处可以设置dialog显示的位置
        WindowManager m = activity.getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes();
        
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        
        // Stretches the dialog to the full screen width; together with bottom gravity this makes
        // it a sheet along the bottom edge.
        lp.width = width; //宽度
        
        area_dialog.getWindow().setAttributes(lp);

        //初始化年
        psv_year.setData(timeYear);
		psv_year.setSelected(year_num);
		psv_year.setSELECTED_SUFFIX_CHARACTER("年");
		//初始化月
		psv_month.setData(timeMonth);
		// Month and day lists start at 1, so the index is the value minus one; month 3 is index 2.
		psv_month.setSelected(month-1);
		psv_month.setSELECTED_SUFFIX_CHARACTER("月");
		//初始化日
		psv_day.setData(timeDay);
		psv_day.setSelected(day-1);
		psv_day.setSELECTED_SUFFIX_CHARACTER("日");
		
		//初始化时
		psv_time.setData(timeTime);
		psv_time.setSelected(time);
		
		//初始化分
		psv_branch.setData(timeBranch);
		psv_branch.setSelected(branch);
		
        // Opens on the date panel. The two title bars then act as tabs, switching between
        // lin1/view1 and lin2/view2.
        lin1.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        lin_title1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lin1.setVisibility(View.VISIBLE);
		        lin2.setVisibility(View.GONE);
		        view2.setVisibility(View.GONE);
		        view1.setVisibility(View.VISIBLE);
			}
		});
        lin_title2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lin1.setVisibility(View.GONE);
		        lin2.setVisibility(View.VISIBLE);
		        view2.setVisibility(View.VISIBLE);
		        view1.setVisibility(View.GONE);
			}
		});
        
        PickerScrollViewmin.onSelectListener pickerListener = new PickerScrollViewmin.onSelectListener() {
			
			@Override
			public void onSelect(Pickers pickers) {
				// Changing the year resets month and day to 1 and rebuilds both lists, because the
				// day count depends on year and month.
				year = Integer.parseInt(pickers.getShowId());
				timeMonth.clear();
				for (int i = 1; i <= 12; i++) {
					timeMonth.add(new Pickers(i + "", i + ""));
				}
				psv_month.setData(timeMonth);
				psv_month.setSelected(0);
				
				month = 1;
				timeDay.clear();
				int daynum = getday(year,month);
				for(int i = 1; i <= daynum; i++ ){
					timeDay.add(new Pickers(i + "", i + ""));
				}
				psv_day.setData(timeDay);
				psv_day.setSelected(0);
				day = 1;
				setDate();
			}
		};
		psv_year.setOnSelectListener(pickerListener);
		
		PickerScrollViewmin.onSelectListener pickerListener1 = new PickerScrollViewmin.onSelectListener() {
			
			@Override
			public void onSelect(Pickers pickers) {
				// Changing the month resets day to 1 and rebuilds the day list, so a picked day of
				// 31 never carries into a 30-day month.
				month = Integer.parseInt(pickers.getShowId());
				int daynum = getday(year,month);
				timeDay.clear();
				for(int i = 1; i <= daynum; i++ ){
					timeDay.add(new Pickers(i + "", i + ""));
				}
				psv_day.setData(timeDay);
				psv_day.setSelected(0);
				day = 1;
				setDate();
			}
		};
		psv_month.setOnSelectListener(pickerListener1);
		
		PickerScrollViewmin.onSelectListener pickerListener2 = new PickerScrollViewmin.onSelectListener() {
			
			@Override
			public void onSelect(Pickers pickers) {
				day = Integer.parseInt(pickers.getShowId());
				setDate();
			}
		};
		psv_day.setOnSelectListener(pickerListener2);
		
		PickerScrollViewmin.onSelectListener pickerListener3 = new PickerScrollViewmin.onSelectListener() {
			
			@Override
			public void onSelect(Pickers pickers) {
				// Hour and minute changes only update their field and the second title; they leave
				// the date lists alone.
				time = Integer.parseInt(pickers.getShowId());
				setTime();
			}
		};
		psv_time.setOnSelectListener(pickerListener3);
		
		PickerScrollViewmin.onSelectListener pickerListener4 = new PickerScrollViewmin.onSelectListener() {
			
			@Override
			public void onSelect(Pickers pickers) {
				branch = Integer.parseInt(pickers.getShowId());
				setTime();
			}
		};
		psv_branch.setOnSelectListener(pickerListener4);
	}
	
	private void setDate(){
		time1_tv.setText(year+"年"+month+"月"+day+"日");
	}
	
	private void setTime(){
		String t = "";
		String b = "";
		if(time<=9){
			t = "0"+time;
		}else{
			t = time+"";
		}
		if(branch<=9){
			b = "0"+branch;
		}else{
			b = branch+"";
		}
		time2_tv.setText(t+":"+b+":00");
	}
	
	/**
	 * Returns the number of days in a 1-based month. Calendar months are 0-based, so month 2
	 * addresses March, and day 0 rolls back to the last day of February, giving 28 or 29.
	 */
	private int getday(int year,int month){
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.set(year,month,0);
		return c.get(java.util.Calendar.DATE);
	}
	
	/**
	 * 日期选中按钮后返回的值
	 * @param year		年
	 * @param month		月
	 * @param day		日
	 * @param time		时
	 * @param branch	分
	 */
	public abstract void onButtonOK(int year,int month,int day,int time,int branch);

}
