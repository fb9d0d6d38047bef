/*
 * Lets the user pick a date on year, month and day wheels in a full-width dialog, and passes it to
 * a listener as year, 1-based month and day on confirm. The year range is fixed at construction
 * from the current year, the month wheel holds twelve fixed entries, and the day wheel is rebuilt
 * whenever the year or month changes so that its length matches that month. onCreate builds the
 * views and fills the wheels, so all wheel state exists only after the dialog is first shown.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.WheelView;

import java.util.Arrays;
import java.util.Calendar;

public class PartJobTimeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View inflate;

    private WheelView wheel_year;
    private WheelView wheel_month;
    private WheelView wheel_day;
    private LinearLayout ll_year;
    private LinearLayout ll_month;
    private LinearLayout ll_day;
    private View tv_cancel;
    private View tv_sure;

    private String[] yearArr;
    private String[] monthArr = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    private String[] dayArr;

    private int maxYear;
    private int minYear;
    private int curYear;
    /**
     * Chooses between showing the day wheel with the first year and the current month preselected,
     * or hiding it with the last year and January preselected.
     */
    private boolean showDay = true;

    /**
     * Today's day of the month, set in initData before the first updataDays call; updataDays uses
     * it to choose which day to preselect.
     */
    int curDay;

    /**
     * With this constructor the year wheel holds only the current year, and the window is left
     * unstyled.
     */
    public PartJobTimeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        this.curYear = Calendar.getInstance().get(Calendar.YEAR);
        this.maxYear = curYear;
        this.minYear = curYear;
    }

    /**
     * The year range runs inclusively from yearsBefore years before to yearsAfter years after the
     * current year, so 2 and 1 give a wheel of four years. The window is full width, wrap-content
     * high, animated with main_menu_animstyle and offset by the display height; the cast needs an
     * Activity context.
     */
    public PartJobTimeDialog(@NonNull Context context, int themeResId, int yearsBefore, int yearsAfter) {
        super(context, themeResId);
        Calendar calendar = Calendar.getInstance();
        this.context = context;
        this.curYear = calendar.get(Calendar.YEAR);
        this.maxYear = curYear + yearsAfter;
        this.minYear = curYear - yearsBefore;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        int y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.y = y;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_time_selection, null);
        setContentView(inflate);
        initViews();//初始化视图/布局
        bindViewListener();//绑定监听器
        initData();
    }

    private void initViews() {
        wheel_year = inflate.findViewById(R.id.wheel_year);
        wheel_year.setOffset(2);//设置没有元素的默认的上下数量，显示时总行数为offset * 2 + 1;
        wheel_month = inflate.findViewById(R.id.wheel_month);
        wheel_month.setOffset(2);
        wheel_day = inflate.findViewById(R.id.wheel_day);
        wheel_day.setOffset(2);
        ll_year = inflate.findViewById(R.id.ll_year);
        ll_month = inflate.findViewById(R.id.ll_month);
        ll_day = inflate.findViewById(R.id.ll_day);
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
                // A wheel index maps to a year by adding minYear, and month indexes are zero-based
                // like Calendar.MONTH, so both pass straight to updataDays.
                int year = selectedIndex + minYear;
                int month = wheel_month.getSeletedIndex();
                updataDays(year, month);
            }
        });
        wheel_month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                int year = minYear + wheel_year.getSeletedIndex();
                int month = selectedIndex;
                updataDays(year, month);
            }
        });
    }

    private void initData() {
        // Each year label carries the suffix "年", and the index i - minYear keeps yearArr in year
        // order.
        yearArr = new String[maxYear - minYear + 1];
        for (int i = minYear; i <= maxYear; i++) {
            yearArr[i - minYear] = i + "年";
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the indexes of monthArr, so it can be used
        // as the selection directly.
        int curMonth = calendar.get(Calendar.MONTH);
        curDay = calendar.get(Calendar.DAY_OF_MONTH);

        wheel_month.setItems(Arrays.asList(monthArr));

        if (showDay) {
            ll_day.setVisibility(View.VISIBLE);
            wheel_year.setItems(Arrays.asList(yearArr));
            wheel_year.setSeletion(0);
            wheel_month.setSeletion(curMonth);
        } else {
            ll_day.setVisibility(View.GONE);
            wheel_year.setItems(Arrays.asList(yearArr));
            wheel_year.setSeletion(yearArr.length - 1);
            wheel_month.setSeletion(0);
        }

        // Builds the first day list from whichever year and month were just selected.
        updataDays(minYear + wheel_year.getSeletedIndex(), wheel_month.getSeletedIndex());
    }

    private void updataDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so that a current day such as 31 cannot roll the date into the
        // next month when the month changes, which would give the wrong month length.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // For example, February of a leap year gives 29, so the labels run from "1日" to "29日".
        int dayMaxCurMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayArr = new String[dayMaxCurMonth];
        for (int i = 1; i <= dayMaxCurMonth; i++) {
            dayArr[i - 1] = i + "日";
        }
        wheel_day.setItems(Arrays.asList(dayArr));
        // After each rebuild, today's day of the month is selected again, or the last day if the
        // month is shorter.
        wheel_day.setSeletion(Math.min(curDay, dayMaxCurMonth) - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onItemClickListener != null) {
                    // Month and day indexes are zero-based, so 1 is added to each before
                    // reporting; for example, the third month entry becomes 3.
                    int year = minYear + wheel_year.getSeletedIndex();
                    int month = wheel_month.getSeletedIndex()+1;
                    int day = wheel_day.getSeletedIndex()+1;
                    onItemClickListener.onItemClick(year, month,day);
                }
                // Confirm dismisses the dialog even when no listener is set.
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int year, int month,int day);
    }
}
