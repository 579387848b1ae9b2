/*
 * Shows a bottom-anchored date-time dialog with four linked scroll pickers for year-month, day,
 * hour and minute, and hands the final choice to the subclass through onButtonOK. The constructor
 * takes one snapshot of the current time, builds the four option lists from the initial values it
 * is given, and then calls init, which wires the views and listeners before the dialog is shown.
 * The fields year, month, day, time and branch hold the live selection that every listener, the
 * header text and the OK button share. Changing a picker rebuilds every picker to its right,
 * resets each to its first entry and refreshes the header through setDate.
 */
package com.cynonor.carstate.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.PickerScrollViewmin;
import com.cynonor.carstate.widget.Pickers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

abstract public class ShowDate2 {

    /**
     * Pickers for year-month, day, hour and minute, in that order; each one's listener refills the
     * ones after it.
     */
    PickerScrollViewmin psv_year, psv_day, psv_time, psv_branch;
    private List<Pickers> timeYearAndMonth = new ArrayList<>();
    private List<Pickers> timeDay = new ArrayList<>();
    private List<Pickers> timeTime = new ArrayList<>();
    private List<Pickers> timeBranch = new ArrayList<>();
    /**
     * Index of the initial year-month in timeYearAndMonth; it stays 0 when that pair is not in the
     * list, so the first entry is selected.
     */
    private int year_num = 0;
    private Activity activity;
    Dialog area_dialog;
    LinearLayout lin1;
    TextView btn_ok;
    TextView time1_tv, time2_tv;

    /**
     * The old_* fields are a snapshot of the current time taken once in the constructor and used
     * as the lower bound whenever the selection falls in the current month, day or hour.
     */
    private int old_year;
    private int old_yue;
    private int old_ri;
    private int old_time;
    private int old_branch;
    /**
     * The current selection: month runs from 1 to 12, time is the hour and branch is the minute.
     */
    private int year;
    private int month;
    private int day;
    private int time;
    private int branch;

    public ShowDate2(Activity context, int year, int month, int day, int time, int branch) {
        activity = context;
        long sysTime = System.currentTimeMillis();
        // All five values are formatted from the same sysTime, so they belong to one instant even
        // if the clock rolls over during construction.
        old_year = Integer.parseInt(DateFormat.format("yyyy", sysTime).toString());
        old_yue = Integer.parseInt(DateFormat.format("MM", sysTime).toString());
        old_ri = Integer.parseInt(DateFormat.format("dd", sysTime).toString());
        old_time = Integer.parseInt(DateFormat.format("HH", sysTime).toString());
        old_branch = Integer.parseInt(DateFormat.format("mm", sysTime).toString());

        this.year = year;
        this.month = month;
        this.day = day;
        this.time = time;
        this.branch = branch;


        //创建日期数据准备
        int num = 0;
        // Covers the current year plus the next 20, with the current year starting at the current
        // month. For example, with old_yue = 10 the list holds 3 + 20 × 12 = 243 entries.
        for (int i = old_year; i <= old_year + 20; i++) {
            //起始月
            int jm = 1;
            if (i == old_year) {
                jm = old_yue;
            }
            for (int j = jm; j <= 12; j++) {
                // The show id is the running index num, while setY and setM carry the numeric year
                // and month that the year listener reads back.
                Pickers pck = new Pickers(i + "年" + j + "月", "" + num);
                pck.setY(i);
                pck.setM(j);
                timeYearAndMonth.add(pck);
                // Finds the initial entry by comparing labels, so year_num is the position of the
                // given year and month in this list.
                if ((i + "年" + j + "月").equals(year + "年" + month + "月")) {
                    year_num = num;
                }
                num++;
            }
        }

        //初始化起始天数
        int daynum = getday(year, month);
        // Days start at today only when the initial year and month are the current ones; otherwise
        // they start at 1. getday supplies the month length.
        if (year == old_year && old_yue == month) {
            for (int i = old_ri; i <= daynum; i++) {
                timeDay.add(new Pickers("" + i, "" + i));
            }
        } else {
            for (int i = 1; i <= daynum; i++) {
                timeDay.add(new Pickers("" + i, "" + i));
            }
        }


        //初始化
        if (year == old_year && old_yue == month && old_ri == day) {
            for (int i = old_time; i <= 23; i++) {
                timeTime.add(new Pickers("" + i, "" + i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                timeTime.add(new Pickers("" + i, "" + i));
            }
        }


        // Minutes are trimmed to start at the current minute only when the initial date and hour
        // are now.
        if (year == old_year && old_yue == month && old_ri == day &&
                old_time == time) {
            for (int i = old_branch; i <= 59; i++) {
                String m;
                // Labels are zero-padded to two digits, while the id keeps the plain number, so 7
                // becomes the label "07" with id "7".
                if (i <= 9) {
                    m = 0 + "" + i;
                } else {
                    m = "" + i;
                }
                timeBranch.add(new Pickers(m, "" + i));
            }
        } else {
            for (int i = 0; i <= 59; i++) {
                String m;
                if (i <= 9) {
                    m = 0 + "" + i;
                } else {
                    m = "" + i;
                }
                timeBranch.add(new Pickers(m, "" + i));
            }
        }

        // init must run first because it creates area_dialog.
        init();
        area_dialog.show();
    }

    /**
     * Inflates the layout and writes the header text, then sets up the dialog window. It selects
     * the initial values in the pickers, clamping the hour and minute when they come before the
     * first offered value, and finally attaches the cascading listeners.
     */
    private void init() {
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.date_show2, null);
        lin1 = (LinearLayout) view.findViewById(R.id.date_show_1);
        time1_tv = (TextView) view.findViewById(R.id.date_show_title_1);
        String t;
        String b;
        if (time <= 9) {
            t = 0 + "" + time;
        } else {
            t = time + "";
        }
        if (branch <= 9) {
            b = 0 + "" + branch;
        } else {
            b = branch + "";
        }

        // Gives a header such as 2024年3月5日09:07:00; the seconds are always 00.
        time1_tv.setText(year + "年" + month + "月" + day + "日" + t
                + ":" + b + ":" + "00");

        btn_ok = (TextView) view.findViewById(R.id.date_show_ok);


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whatever the shared fields hold at the moment of the tap, then closes
                // the dialog.
                onButtonOK(year, month, day, time, branch);
                area_dialog.dismiss();
            }
        });

        psv_year = (PickerScrollViewmin) view.findViewById(R.id.date_show_year_and_month);
        psv_year.setSELECTED_SUFFIX_CHARACTER("");

        psv_day = (PickerScrollViewmin) view.findViewById(R.id.date_show_day);
        psv_time = (PickerScrollViewmin) view.findViewById(R.id.date_show_time);
        psv_branch = (PickerScrollViewmin) view.findViewById(R.id.date_show_minute);

        activity.setFinishOnTouchOutside(false);

        area_dialog.setContentView(view);
        Window dialogWindow = area_dialog.getWindow();
        // Places the dialog at the bottom of the screen and widens it to the full screen width in
        // pixels.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width;

        area_dialog.getWindow().setAttributes(lp);

        psv_year.setData(timeYearAndMonth);
        psv_year.setSelected(year_num);
        psv_year.setSELECTED_SUFFIX_CHARACTER("");

        psv_day.setData(timeDay);
        // Finds the row whose label equals the initial day. If none matches, for instance a day
        // before today in the current month, da stays 0 and the first day is selected.
        int da = 0;
        for (int i = 0; i < timeDay.size(); i++) {
            if (timeDay.get(i).getShowConetnt().equals("" + day)) {
                da = i;
                break;
            }
        }

        psv_day.setSelected(da);
        psv_day.setSELECTED_SUFFIX_CHARACTER("日");

        psv_time.setData(timeTime);
        // The hour list is contiguous from its first id, so firstTime is the lowest hour offered.
        int firstTime = Integer.parseInt(timeTime.get(0).getShowId());
        // When the initial hour is earlier than the first hour offered, the selection moves to
        // that hour and the minutes are rebuilt from the current minute. For example, at 14:30 an
        // initial 09 becomes hour 14 with minutes 30 to 59.
        if (time < firstTime) {
            time = firstTime;
            timeBranch.clear();
            for (int i = old_branch; i <= 59; i++) {
                timeBranch.add(new Pickers(i <= 9 ? 0 + "" + i : "" + i, "" + i));
            }
        }
        // Because the list is contiguous, the index is the offset from its first hour, so hour 16
        // with firstTime 14 is index 2.
        psv_time.setSelected(time - firstTime);
        psv_time.setSELECTED_SUFFIX_CHARACTER("时");

        psv_branch.setData(timeBranch);
        // Clamps the minute the same way, so the selected index is branch - firstBranch and never
        // negative.
        int firstBranch = Integer.parseInt(timeBranch.get(0).getShowId());
        if (branch < firstBranch) {
            branch = firstBranch;
        }
        psv_branch.setSelected(branch - firstBranch);
        psv_branch.setSELECTED_SUFFIX_CHARACTER("分");
        // Refreshes the header so it shows any clamped hour and minute rather than the raw
        // constructor arguments.
        setDate();


        PickerScrollViewmin.onSelectListener pickerListener = new PickerScrollViewmin.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Reads the year and month carried by the entry, then rebuilds days, hours and
                // minutes and resets each to its first entry and matching value.
                year = pickers.getY();
                month = pickers.getM();
                timeDay.clear();
                int daynum = getday(year, month);
                if (year == old_year && old_yue == month) {
                    for (int i = old_ri; i <= daynum; i++) {
                        timeDay.add(new Pickers("" + i, "" + i));
                    }
                    day = old_ri;
                } else {
                    for (int i = 1; i <= daynum; i++) {
                        timeDay.add(new Pickers("" + i, "" + i));
                    }
                    day = 1;
                }
                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                timeTime.clear();
                // This check uses the day just set above, so moving back to the current month
                // selects today and trims the hours to start at the current hour.
                if (year == old_year && old_yue == month && old_ri == day) {
                    for (int i = old_time; i <= 23; i++) {
                        timeTime.add(new Pickers("" + i, "" + i));
                    }
                    time = old_time;
                } else {
                    for (int i = 0; i <= 23; i++) {
                        timeTime.add(new Pickers("" + i, "" + i));
                    }
                    time = 0;
                }
                psv_time.setData(timeTime);
                psv_time.setSelected(0);

                timeBranch.clear();
                if (year == old_year && old_yue == month && old_ri == day &&
                        old_time == time) {
                    for (int i = old_branch; i <= 59; i++) {
                        String m;
                        if (i <= 9) {
                            m = 0 + "" + i;
                        } else {
                            m = "" + i;
                        }
                        timeBranch.add(new Pickers(m, "" + i));
                    }
                    branch = old_branch;
                } else {
                    for (int i = 0; i <= 59; i++) {
                        String m;
                        if (i <= 9) {
                            m = 0 + "" + i;
                        } else {
                            m = "" + i;
                        }
                        timeBranch.add(new Pickers(m, "" + i));
                    }
                    branch = 0;
                }
                psv_branch.setData(timeBranch);
                psv_branch.setSelected(0);
                setDate();
            }
        };
        psv_year.setOnSelectListener(pickerListener);

        PickerScrollViewmin.onSelectListener pickerListener2 = new PickerScrollViewmin.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The day id is the plain day number, so it parses directly. Hours and minutes are
                // rebuilt, with hours starting at the current hour only if the new day is today.
                day = Integer.parseInt(pickers.getShowId());
                timeTime.clear();
                if (year == old_year && old_yue == month && old_ri == day) {
                    for (int i = old_time; i <= 23; i++) {
                        timeTime.add(new Pickers("" + i, "" + i));
                    }
                    time = old_time;
                } else {
                    for (int i = 0; i <= 23; i++) {
                        timeTime.add(new Pickers("" + i, "" + i));
                    }
                    time = 0;
                }
                psv_time.setData(timeTime);
                psv_time.setSelected(0);

                timeBranch.clear();
                if (year == old_year && old_yue == month && old_ri == day &&
                        old_time == time) {
                    for (int i = old_branch; i <= 59; i++) {
                        String m;
                        if (i <= 9) {
                            m = 0 + "" + i;
                        } else {
                            m = "" + i;
                        }
                        timeBranch.add(new Pickers(m, "" + i));
                    }
                    branch = old_branch;
                } else {
                    for (int i = 0; i <= 59; i++) {
                        String m;
                        if (i <= 9) {
                            m = 0 + "" + i;
                        } else {
                            m = "" + i;
                        }
                        timeBranch.add(new Pickers(m, "" + i));
                    }
                    branch = 0;
                }
                psv_branch.setData(timeBranch);
                psv_branch.setSelected(0);
                setDate();

            }
        };
        psv_day.setOnSelectListener(pickerListener2);

        PickerScrollViewmin.onSelectListener pickerListener3 = new PickerScrollViewmin.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // A new hour rebuilds only the minutes, trimming them to start at the current
                // minute when the whole selection is the current hour.
                time = Integer.parseInt(pickers.getShowId());
                timeBranch.clear();
                if (year == old_year && old_yue == month && old_ri == day &&
                        old_time == time) {
                    for (int i = old_branch; i <= 59; i++) {
                        String m;
                        if (i <= 9) {
                            m = 0 + "" + i;
                        } else {
                            m = "" + i;
                        }
                        timeBranch.add(new Pickers(m, "" + i));
                    }
                    branch = old_branch;
                } else {
                    for (int i = 0; i <= 59; i++) {
                        String m;
                        if (i <= 9) {
                            m = 0 + "" + i;
                        } else {
                            m = "" + i;
                        }
                        timeBranch.add(new Pickers(m, "" + i));
                    }
                    branch = 0;
                }
                psv_branch.setData(timeBranch);
                psv_branch.setSelected(0);
                setDate();
            }
        };
        psv_time.setOnSelectListener(pickerListener3);

        PickerScrollViewmin.onSelectListener pickerListener4 = new PickerScrollViewmin.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The minute is the last picker, so nothing else needs rebuilding.
                branch = Integer.parseInt(pickers.getShowId());
                setDate();
            }
        };
        psv_branch.setOnSelectListener(pickerListener4);
    }

    /**
     * Writes the shared selection into the header, in the same zero-padded format that init uses.
     */
    private void setDate() {
        String t;
        String b;
        if (time <= 9) {
            t = 0 + "" + time;
        } else {
            t = time + "";
        }
        if (branch <= 9) {
            b = 0 + "" + branch;
        } else {
            b = branch + "";
        }
        time1_tv.setText(year + "年" + month + "月" + day + "日" + t
                + ":" + b + ":" + "00");
    }

    //获取一个月天数
    private int getday(int year, int month) {
        // Calendar months are 0-based, so passing the 1-based month with day 0 lands on the last
        // day of the requested month. For example, getday(2024, 2) sets March 0, which resolves to
        // 29 February and returns 29.
        Calendar c = Calendar.getInstance();
        c.set(year, month, 0);
        return c.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Receives the selected year, month (1 to 12), day, hour and minute when OK is tapped, just
     * before the dialog closes.
     */
    abstract public void onButtonOK(int y, int m, int d, int t, int b);
}
