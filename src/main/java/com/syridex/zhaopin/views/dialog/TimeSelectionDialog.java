/*
 * Shows a bottom dialog with wheels for year, month and optionally day, and reports the chosen
 * date to an OnItemClickListener. A constructor fixes the year range from the current year.
 * onCreate then inflates the layout, finds the views, attaches listeners and fills the wheels, in
 * that order. Whenever the year or month wheel settles, updataDays rebuilds the day wheel so it
 * holds exactly as many days as that month has. Confirming turns the wheel indexes back into a
 * year and a 1-based month and day before dismissing.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.WheelView;

import java.util.Arrays;
import java.util.Calendar;

public class TimeSelectionDialog extends Dialog implements View.OnClickListener {

    private WheelView wheel_year, wheel_month,wheel_day;
    private LinearLayout ll_year, ll_month,ll_day;
    private View tv_cancel, tv_sure;
    private View inflate;
    private Context context;
    private String[] yearArr, monthArr, dayArr;
    {
        // Indexes 0 to 11 match Calendar.MONTH, so a month wheel index goes straight into
        // updataDays.
        monthArr = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    }
    /**
     * Only the five-argument constructor can turn the day wheel off.
     */
    private boolean showDay=true;

    private OnItemClickListener onItemClickListener;
    private int maxYear;
    /**
     * minYear maps to year wheel index 0, so a year is always minYear plus the selected index.
     */
    private int curYear;
    private int minYear;

    /**
     * The range is the birthday one the resume screens ask for: 80 years back to 16 years back.
     */
    public TimeSelectionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        maxYear = curYear - 16;
        minYear = curYear - 80;
    }

    public TimeSelectionDialog(@NonNull Context context, int themeResId, int startYear, int endYear) {
        super(context, themeResId);
        this.context = context;
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        // startYear counts years back and endYear years ahead of the current year Y, so startYear
        // 60 and endYear 0 give the range Y-60 to Y.
        maxYear = curYear + endYear;
        minYear = curYear - startYear;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // Offsetting the window by the full display height pushes it against the bottom edge. The
        // cast requires the context to be an Activity.
        attributes.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }
    public TimeSelectionDialog(@NonNull Context context, int themeResId, int startYear, int endYear,boolean showDay) {
        super(context, themeResId);
        this.context = context;
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        maxYear = curYear + endYear;
        minYear = curYear - startYear;
        this.showDay=showDay;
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

    protected TimeSelectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_time_selection, null);
        setContentView(inflate);

        InitViews();
        BindViewListener();

        InitData();
    }

    private void InitViews() {
        wheel_year = inflate.findViewById(R.id.wheel_year);
        wheel_year.setOffset(2);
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

    private void BindViewListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        wheel_year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // The month index is kept, so the day list is rebuilt for the new year, which
                // changes the count only for February.
                int year = minYear + selectedIndex;
                int month = wheel_month.getSeletedIndex();
                updataDays(year, month);
            }
        });
        wheel_month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                int year = minYear+wheel_year.getSeletedIndex();
                updataDays(year,selectedIndex);

            }
        });
    }

    private void InitData() {
        // One entry per year inclusive; the one-argument constructor's range gives 80 - 16 + 1 =
        // 65 entries.
        yearArr = new String[maxYear - minYear + 1];
        for (int i = minYear; i <= maxYear; i++) {
            yearArr[i - minYear] = i + "年";
        }

        wheel_month.setItems(Arrays.asList(monthArr));

        if(showDay) {
            ll_day.setVisibility(View.VISIBLE);
            wheel_year.setItems(Arrays.asList(yearArr));
            // With that 65-entry range, index 56 selects minYear plus 56, which is 24 years before
            // the current year, with month index 5 (June).
            wheel_year.setSeletion(yearArr.length - 9);
            wheel_month.setSeletion(5);
        }else{
            ll_day.setVisibility(View.GONE);
            wheel_year.setItems(Arrays.asList(yearArr));
            // Without the day wheel, the newest year and January are preselected.
            wheel_year.setSeletion(yearArr.length - 1);
            wheel_month.setSeletion(0);
        }
        // The day wheel is filled here explicitly, so it has items before the user moves any
        // wheel.
        updataDays(minYear + wheel_year.getSeletedIndex(), wheel_month.getSeletedIndex());
    }

    private void updataDays(int year,int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set first so that today's day, such as the 31st, cannot roll the date into the
        // next month when a shorter month is set. That roll would make the result the next month's
        // length.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        // For month index 1 in a leap year this gives 29, producing the labels 1日 through 29日.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayArr = new String[days];
        for (int i = 1; i <= days; i++) {
            dayArr[i-1]=i+"日";
        }
        // The list is rebuilt even while the day wheel is hidden.
        wheel_day.setItems(Arrays.asList(dayArr));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onItemClickListener != null) {
                    // Wheel indexes are 0-based, so month and day get 1 added; the listener
                    // receives a calendar month from 1 to 12.
                    int year = minYear + wheel_year.getSeletedIndex();
                    int month = wheel_month.getSeletedIndex() + 1;
                    int day = wheel_day.getSeletedIndex() + 1;

                    onItemClickListener.onItemClick(year, month,day);
                }
                // The dialog closes on confirm even when no listener is set.
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int year, int month,int day);
    }
}
