/*
 * Date picker dialog with three PickerScrollView columns for year, month and day; it hands the
 * chosen values to a subclass through ButtonOkOnClick. The constructor builds a 199-year list
 * centred on old_year, the 12 months, and the day count of the given month, and records the year's
 * position in that list. init() binds the lists and starting rows to the columns. Selecting a year
 * resets month and day to 1 and rebuilds both lists; selecting a month resets day to 1 and
 * rebuilds the day list. The listeners and the confirm button share the current choice through
 * year, month and day.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.PickerScrollView;
import com.cynonor.carstate.widget.Pickers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 日期选择
 *
 */
public abstract  class ShowTime {
    private Activity activity;
    private List<Pickers> timeYear = new ArrayList<>();
    private List<Pickers> timeMonth = new ArrayList<>();
    private List<Pickers> timeDay = new ArrayList<>();
    private int year_num = 0;
    Dialog area_dialog;
    PickerScrollView psv_year;
    PickerScrollView psv_month;
    PickerScrollView psv_day;
    /**
     * Current selection, with month and day 1-based. The listeners below keep these fields in step
     * with the visible rows.
     */
    private int year,month,day;

    public ShowTime(Activity activity,int old_year,int year,int month,int day){
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
        int i=0;
        // Covers old_year-99 through old_year+99 inclusive. year_num becomes the index of year in
        // this range: with year = old_year+10 the index is 109. If year falls outside the range,
        // year_num stays 0.
        for (int y=(old_year -99);y<=(old_year +99);y++){
            if (y==year){
                year_num= i;
            }
            timeYear.add(new Pickers("" + y, ""+y));
            i++;
        }
        for (int m=1;m<=12;m++){
            timeMonth.add(new Pickers(""+m,""+m));
        }
      // The day list length follows the initial year and month. The given day must not exceed it,
      // or setSelected(day-1) in init() points past the last row.
      int daynum=  getday(year,month);
        for (int d=1;d<=daynum;d++){
            timeDay.add(new Pickers(""+d,""+d));
        }
    }
    public void show(){
        init();
        area_dialog.show();
    }
    private void init(){
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.time_show, null);
        TextView tv_close = (TextView) view.findViewById(R.id.time_close);
        TextView tv_confirm = (TextView) view.findViewById(R.id.time_ok);
        psv_year = (PickerScrollView) view.findViewById(R.id.time_year);
        psv_year.setSELECTED_SUFFIX_CHARACTER("年");
        psv_month = (PickerScrollView) view.findViewById(R.id.time_month);
        psv_month.setSELECTED_SUFFIX_CHARACTER("月");
        psv_day = (PickerScrollView) view.findViewById(R.id.time_day);
        psv_day.setSELECTED_SUFFIX_CHARACTER("日");
        activity.setFinishOnTouchOutside(false);
        area_dialog.setContentView(view);
        area_dialog.getWindow().setGravity(Gravity.CENTER);

        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = (int) (width * 0.8); // 宽度
        area_dialog.getWindow().setAttributes(lp);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, which receives the last values the
                // listeners stored.
                area_dialog.dismiss();
                ButtonOkOnClick(year,month,day);
            }
        });

        psv_year.setData(timeYear);
        psv_year.setSelected(year_num);
        psv_month.setData(timeMonth);
        // Month and day are 1-based, so their row indexes are one less. The year row comes from
        // year_num.
        psv_month.setSelected(month-1);
        psv_day.setData(timeDay);
        psv_day.setSelected(day-1);

        PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Parses the picker id, which the constructor set to the plain year number as
                // text.
                year = Integer.parseInt(pickers.getShowId());
                // The month list is the same for every year. It is rebuilt and the column reset to
                // its first row so that month = 1 matches what is shown.
                timeMonth.clear();
                for (int m=1;m<=12;m++){
                    timeMonth.add(new Pickers(""+m,""+m));
                }
                psv_month.setData(timeMonth);
                psv_month.setSelected(0);
                // Resetting month here and day below mirrors the setSelected(0) calls, so confirm
                // returns the values in the visible rows.
                month = 1;
                timeDay.clear();
                int daynum=  getday(year,month);
                for (int d=1;d<=daynum;d++){
                    timeDay.add(new Pickers(""+d,""+d));
                }
                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                day=1;
            }
        };
        psv_year.setOnSelectListener(pickerListener);

        PickerScrollView.onSelectListener pickerListener1 = new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                month = Integer.parseInt(pickers.getShowId());
                // The day count uses the stored year, so choosing month 2 gives 28 or 29 rows
                // depending on that year.
                int daynum=  getday(year,month);
                timeDay.clear();
                for (int d=1;d<=daynum;d++){
                    timeDay.add(new Pickers(""+d,""+d));
                }
                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                day=1;
            }
        };
        psv_month.setOnSelectListener(pickerListener1);

        PickerScrollView.onSelectListener pickerListener2 = new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                day = Integer.parseInt(pickers.getShowId());
            }
        };
        psv_day.setOnSelectListener(pickerListener2);
    }

    /**
     * Relies on Calendar months being 0-based and lenient. set(year, month, 0) with a 1-based
     * month asks for day 0 of the following month, which rolls back to the last day of the
     * requested one. For month 2 in a non-leap year this resolves to the last day of February and
     * returns 28. For month 12, Calendar month 12 rolls into January of the next year, and day 0
     * gives 31.
     */
    private int getday(int year,int month){
        Calendar c = Calendar.getInstance();
        c.set(year,month,0);
        return c.get(Calendar.DAY_OF_MONTH);//获取天数
    }
    public abstract void ButtonOkOnClick(int year, int month,int day);
}
