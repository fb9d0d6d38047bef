/*
 * Builds a year/month/day date picker in code from three WheelViews and a button bar. The year
 * wheel lists startYear to endYear and the month wheel 1 to 12. The day wheel is rebuilt by
 * updateDays whenever the year or month wheel reports a selection, so its length matches that
 * month. 确定 turns the three selected indices back into a date for the callback, while 取消 only
 * calls onDismiss, so the caller removes or hides the panel. Instances come only from create.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker panel (year / month / day wheels with 取消 and 确定) shown at the bottom of the
 * screen, e.g. for the birthday. The years run from {@code yearsBack} years before this year to
 * {@code yearsForward} years after it (a negative value ends before this year); the wheel starts
 * on the year at {@code defaultIndex} of that range.
 */
public class DateChooseBirthdayView extends LinearLayout {

    public interface TimeChooseCallback {
        /**
         * The chosen date; month and day have two digits ("1990", "05", "09").
         */
        void onDetermine(String year, String month, String day);

        void onDismiss();
    }

    private final WheelView wheelYear;
    private final WheelView wheelMonth;
    private final WheelView wheelDay;
    /**
     * First year on the wheel; year index i stands for startYear + i, both when building the days
     * and when reporting the result.
     */
    private final int startYear;
    private TimeChooseCallback timeChooseCallback;

    public static DateChooseBirthdayView create(Context context, int yearsBack, int yearsForward, int defaultIndex) {
        return new DateChooseBirthdayView(context, yearsBack, yearsForward, defaultIndex);
    }

    private DateChooseBirthdayView(Context context, int yearsBack, int yearsForward, int defaultIndex) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        startYear = thisYear - yearsBack;
        // Max keeps at least one year: yearsBack 10 and yearsForward -20 would end before the
        // start, so the wheel holds only startYear.
        int endYear = Math.max(startYear, thisYear + yearsForward);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView tvCancel = createButton("取消", Color.parseColor("#666666"));
        TextView tvSure = createButton("确定", Color.parseColor("#FF4A4A"));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams sureParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        sureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(tvCancel, cancelParams);
        bar.addView(tvSure, sureParams);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        wheelYear = createWheel(context);
        wheelMonth = createWheel(context);
        wheelDay = createWheel(context);
        wheels.addView(wheelYear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheelMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheelDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        List<String> years = new ArrayList<>();
        // With yearsBack 60 and yearsForward 0, the wheel holds 61 years ending with this year.
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        wheelYear.setItems(years);
        // The default index is clamped to the list: -1 gives 0, and 100 on a 61-year list gives
        // 60.
        wheelYear.setSeletion(Math.max(0, Math.min(defaultIndex, years.size() - 1)));
        wheelMonth.setItems(months);
        // Needs both the year and month wheels filled first, since it reads their selected
        // indices.
        updateDays();

        // Only year and month changes rebuild the days; the day wheel has no listener, and these
        // listeners are added after the first fill.
        WheelView.OnWheelViewListener dayUpdater = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                updateDays();
            }
        };
        wheelYear.setOnWheelViewListener(dayUpdater);
        wheelMonth.setOnWheelViewListener(dayUpdater);

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, both buttons do nothing.
                if (timeChooseCallback != null) {
                    timeChooseCallback.onDismiss();
                }
            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeChooseCallback != null) {
                    // The year is sent without the 年 suffix. Wheel indices are 0-based, so month
                    // index 4 becomes "05" and day index 8 becomes "09".
                    timeChooseCallback.onDetermine(String.valueOf(startYear + wheelYear.getSeletedIndex()),
                            twoDigits(wheelMonth.getSeletedIndex() + 1), twoDigits(wheelDay.getSeletedIndex() + 1));
                }
            }
        });
    }

    public void setTimeChooseCallback(TimeChooseCallback callback) {
        this.timeChooseCallback = callback;
    }

    /**
     * Day wheel for the chosen year and month (28–31 days); the chosen day is kept where it exists.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the time of day and other values left by getInstance don't
        // affect the month set next.
        calendar.clear();
        // The month wheel's index matches Calendar's 0-based month, so index 1 in a leap year
        // gives February with 29 days.
        calendar.set(startYear + wheelYear.getSeletedIndex(), wheelMonth.getSeletedIndex(), 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= dayCount; d++) {
            days.add(d + "日");
        }
        wheelDay.setItems(days);
    }

    /**
     * Pads 1–9 with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private WheelView createWheel(Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setOffset(2);
        return wheel;
    }

    private TextView createButton(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private int dp(float dp) {
        // Truncates the result, so 44dp at density 1.5 gives 66 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
