/*
 * Shows a bottom dialog with three wheels. wheel_year lists today and up to 14 following days with
 * weekday labels, wheel_month lists hours 0 to 23, and wheel_day lists minutes in steps of 5.
 * onCreate inflates the layout, finds the views, attaches listeners and then fills the wheels
 * through initData and initDateData. initDateData rewrites calendar and may advance curMonth or
 * curDay, and records in isHa whether the window crossed into January. On confirm, the chosen
 * label is turned into a year-month-day string using that state and sent with the hour and minute
 * to OnItemClickListener; the dialog is dismissed on both confirm and cancel.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 面试时间选择
 */
public class InterviewTimeSelectionDialog extends Dialog implements View.OnClickListener {

    private View inflate;
    private View tv_cancel, tv_sure;
    /**
     * The 24 hour labels for wheel_month; its selected index is sent to the listener as the hour.
     */
    private String[] monthArr = {"0时", "1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时", "18时", "19时", "20时", "21时", "22时", "23时"};
    /**
     * Twelve minute labels in steps of 5; the listener receives index × 5, e.g. index 7 becomes
     * 35.
     */
    private String[] dayArr = {"0分", "5分", "10分", "15分", "20分", "25分", "30分", "35分", "40分", "45分", "50分", "55分"};
    /**
     * Private and not reassigned in this class, so initData shows the minute column and does not
     * load yearArr into wheel_year.
     */
    private boolean showDay = true;
    private WheelView wheel_year, wheel_month, wheel_day;
    private LinearLayout ll_year, ll_month, ll_day;
    private String[] yearArr;
    private Context context;

    private int curYear;
    private int curMonth;
    private int curDay;

    /**
     * Captures the moment of construction; initDateData later clears it and sets the stored day,
     * year and month on it.
     */
    private Calendar calendar = Calendar.getInstance();
    //当前星期
    private String curWeek = SyridexUtil.getWeek(calendar);
    //记录最大15天日期
    List<String> backUpData = new ArrayList<>();
    /**
     * 往前多少年
     */
    private int minYear;
    /**
     * 往后多少年
     */
    private int maxYear;

    /**
     * Set only when the 15-day window runs from December into January; confirm then adds one to
     * the year for dates in month 1.
     */
    private boolean isHa = false;

    /**
     * Today's date and the year range the invitation screen asks for: 80 years back to 16 years
     * back.
     */
    public InterviewTimeSelectionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DATE);
        this.maxYear = curYear - 16;
        this.minYear = curYear - 80;
    }

    /**
     * Both constructors set today's date, the year range and the context for the inflate in
     * onCreate. The context must be an Activity for the cast below.
     */
    public InterviewTimeSelectionDialog(@NonNull Context context, int themeResId, int oPrevious, int oAfter) {
        super(context, themeResId);
        this.context = context;

        curYear = calendar.get(Calendar.YEAR);
        //0-11
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DATE);

        this.maxYear = curYear + oAfter;
        this.minYear = curYear - oPrevious;

        // The constructor casts the context to Activity to read the display height, which becomes
        // the vertical offset; the window has full width and content height.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(true);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with the stored context; initViews looks up every child on this view, so it
        // must follow this call.
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_time_selection, null);

        setContentView(inflate);

        initViews();
        bindViewListener();
        initData();
    }

    private void initViews() {
        wheel_year = (WheelView) inflate.findViewById(R.id.wheel_year);
        wheel_year.setOffset(2);
        wheel_month = (WheelView) inflate.findViewById(R.id.wheel_month);
        wheel_month.setOffset(2);
        wheel_day = (WheelView) inflate.findViewById(R.id.wheel_day);
        wheel_day.setOffset(2);

        ll_year = (LinearLayout) inflate.findViewById(R.id.ll_year);
        ll_month = (LinearLayout) inflate.findViewById(R.id.ll_month);
        ll_day = (LinearLayout) inflate.findViewById(R.id.ll_day);

        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);
    }

    private void bindViewListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        wheel_year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);

                int year = minYear + selectedIndex;
                int month = wheel_month.getSeletedIndex();
            }
        });
        wheel_month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);

                int year = minYear + wheel_year.getSeletedIndex();
                int month = selectedIndex;
            }
        });

    }

    private void initData() {
        // One label per year from minYear to maxYear inclusive, e.g. 2000 to 2010 gives 11 entries
        // from "2000年" to "2010年".
        yearArr = new String[maxYear - minYear + 1];
        for (int i = minYear; i <= maxYear; i++) {
            yearArr[i - minYear] = i + "年";
        }
        //判断当前日期
        initDateData();

        wheel_month.setItems(Arrays.asList(monthArr));
        if (showDay) {
            ll_day.setVisibility(View.VISIBLE);
            // The hour wheel starts on index 9, "9时".
            wheel_month.setSeletion(9);
        } else {
            ll_day.setVisibility(View.GONE);
            wheel_year.setItems(Arrays.asList(yearArr));
            wheel_year.setSeletion(yearArr.length - 1);
            wheel_month.setSeletion(0);
        }
        wheel_day.setItems(Arrays.asList(dayArr));
        // The minute wheel starts on "0分".
        wheel_day.setSeletion(0);
    }

    private void initDateData() {
        /**
         * 初始化时间
         */
        calendar.clear();
        calendar.set(Calendar.DATE, curDay);
        calendar.set(Calendar.YEAR, curYear);
        calendar.set(Calendar.MONTH, curMonth);

        final String[] weekArr = {"（周一）", "（周二）", "（周三）", "（周四）", "（周五）", "（周六）", "（周日）"};

        //循环当前时间+15
        List<String> data = new ArrayList<>();
        //当月最大天数
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //获取当月剩余天数
        int monthOfDay = SyridexUtil.getMonthOfDay(curYear, curMonth);
        // Days left in the month counting today, from SyridexUtil.getMonthOfDay; e.g. a 30-day
        // month on day 20 gives 11.
        int surplusDay = monthOfDay - curDay + 1;

        int cur = 0;

        // Finds the index of today's weekday so that cur % 7 cycles through the labels, e.g. cur =
        // 5 gives 周六, 周日, 周一 and so on.
        for (int i = 0; i < weekArr.length; i++) {
            if (curWeek.equals(weekArr[i])) {
                cur = i;
            }
        }

        // When 15 or more days remain, all 15 labels stay in the current month, e.g. "5月3日"
        // through "5月17日".
        if (surplusDay >= 15) {
            for (int i = 0; i < 15; i++) {
                String week = weekArr[cur % 7];
                data.add(curMonth + "月" + (curDay + i) + "日" + week);
                backUpData.add(curMonth + "月" + (curDay + i) + "日" + week);
                cur++;
            }
        } else {
            for (int i = 0; i < surplusDay; i++) {
                String week = weekArr[cur % 7];
                data.add(curMonth + "月" + (curDay + i) + "日" + week);
                backUpData.add(curMonth + "月" + (curDay + i) + "日" + week);
                cur++;
            }
            // The rest of the 15 days come from the next month, e.g. 11 remaining days leave 4,
            // numbered 1 to 4.
            int newYearDay = 15 - surplusDay;
            // December wraps to "1月" and sets isHa. Any other month increments the curMonth field
            // itself, so later code sees the next month.
            if (curMonth == 12) {
                curDay = 1;
                for (int i = 0; i < newYearDay; i++) {
                    String week = weekArr[cur % 7];
                    data.add(1 + "月" + (curDay + i) + "日" + week);
                    backUpData.add(1 + "月" + (curDay + i) + "日" + week);
                    cur++;
                    isHa = true;
                }
            } else {
                curMonth += 1;
                for (int i = 0; i < newYearDay; i++) {
                    String week = weekArr[cur % 7];
                    data.add((curMonth) + "月" + (1 + i) + "日" + week);
                    backUpData.add((curMonth) + "月" + (1 + i) + "日" + week);
                    cur++;
                }
            }
        }

        //需要对数据进行重新组装
        data.remove(0);
        // The first entry becomes "今天", and the wheel then selects index 1, the following day.
        data.add(0, "今天");

        wheel_year.setItems(data);
        wheel_year.setSeletion(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                Log.e("wheel_year", wheel_year.getSeletedItem());
                // Labels look like "5月3日（周六）"; the weekday suffix is four characters, so cutting
                // five also drops "日".
                String seletedItem = wheel_year.getSeletedItem();

                String[] split;
                String result = seletedItem;

                if (TextUtils.equals("今天", result)) {
                    if (backUpData.size() > 0) {
                        result = backUpData.get(0);
                        // "5月3日（周六）" becomes "5月3", and splitting on "月" gives ["5", "3"].
                        result = result.substring(0, result.length() - 5);
                        split = result.split("月");

                        String month = "";
                        String day = "";
                        // Numbers below 10 get a leading zero: "5" becomes "-05" and "12" becomes
                        // "-12", so today yields curYear + "-05-03".
                        if (Integer.parseInt(split[0]) < 10) {
                            month = "-0" + split[0];
                        } else {
                            month = "-" + split[0];
                        }

                        if (Integer.parseInt(split[1]) < 10) {
                            day = "-0" + split[1];
                        } else {
                            day = "-" + split[1];
                        }

                        result = curYear + month + day;
                    } else {
                        // Reached only when backUpData is empty; month and day come from calendar
                        // as it was left by initDateData.
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DATE);

                        String monthStr = "";
                        String dayStr = "";
                        if (month < 10) {
                            monthStr = "-0" + month;
                        } else {
                            monthStr = "-" + month;
                        }

                        if (day < 10) {
                            dayStr = "-0" + day;
                        } else {
                            dayStr = "-" + day;
                        }
                        result = curYear + monthStr + dayStr;
                    }
                } else {
                    result = seletedItem.substring(0, result.length() - 5);
                    split = result.split("月");

                    String month = "";
                    String day = "";
                    if (Integer.parseInt(split[0]) < 10) {
                        month = "-0" + split[0];
                    } else {
                        month = "-" + split[0];
                    }

                    if (Integer.parseInt(split[1]) < 10) {
                        day = "-0" + split[1];
                    } else {
                        day = "-" + split[1];
                    }

                    /**
                     * 判断是否跨年
                     */
                    if (isHa && TextUtils.equals("1", split[0])) {
                        result = (curYear + 1) + month + day;
                    } else {
                        result = curYear + month + day;
                    }
                }

                if (onItemClickListener != null) {
                    // Sends the date string, the hour index from 0 to 23 and the minute as index ×
                    // 5.
                    onItemClickListener.onItemClick(result, wheel_month.getSeletedIndex(), wheel_day.getSeletedIndex() * 5);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        /**
         * message is the year-month-day string, month carries the hour and day carries the minute.
         */
        void onItemClick(String message, int month, int day);
    }
}
