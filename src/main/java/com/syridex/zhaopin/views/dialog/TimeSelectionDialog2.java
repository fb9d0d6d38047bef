/*
 * Shows a year-and-month picker built from two WheelView columns and reports the choice through
 * OnItemClickListener when the confirm view is clicked. The constructors fix the year range around
 * the current calendar year, and onCreate then inflates the layout, finds the wheels, wires the
 * listeners and fills the wheels, in that order. The type field picks the mode: type 2 puts a "至今"
 * entry before years listed newest first and hides the month wheel while it is picked, and other
 * types list years oldest first, with type 1 preselecting the newest.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.WheelView;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 竖向选择日期
 */
public class TimeSelectionDialog2 extends Dialog implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    private WheelView wheel_year, wheel_month, wheel_day;
    private Context context;
    private View tv_cancel, tv_sure;
    private String[] yearArr, monthArr = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"}, dayArr;
    private View inflate;
    private int curYear, maxYear, minYear;
    private int type;

    /**
     * The years run from 46 years back to this year, the range the work history screen asks for.
     */
    public TimeSelectionDialog2(@NonNull Context context) {
        // This constructor leaves type at 0 and does not change the window layout, so the dialog
        // uses ascending years with no preselection.
        super(context);
        this.context = context;
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        maxYear = curYear;
        minYear = curYear - 46;
    }

    protected TimeSelectionDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TimeSelectionDialog2(@NonNull Context context, int themeResId, int ageMin, int ageMax) {
        // Passes its two ints on as pastYears and futureYears with type 0, so the years run from
        // curYear minus the first to curYear plus the second.
        this(context, themeResId, ageMin, ageMax, 0);
    }

    public TimeSelectionDialog2(@NonNull Context context, int themeResId, int pastYears,
                                int futureYears, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        // Both range ends are relative to the current year. For example, pastYears 46 and
        // futureYears 0 give minYear = curYear - 46 and maxYear = curYear.
        maxYear = curYear + futureYears;
        minYear = curYear - pastYears;

        Window win = getWindow();

        win.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口的动画效果
        win.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; // 新位置X坐标
        // The y offset comes from the host Activity's display height, so context must be an
        // Activity or this cast throws ClassCastException.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        win.setAttributes(lp);
        // 点击外边可取消
        setCanceledOnTouchOutside(true);
    }

    //外面传过来一个监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in a field because initViews looks the wheels up from it.
        // initViews must run before bindViewListener and initData, which both use the wheels.
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_time_selection2, null);
        setContentView(inflate);

        initViews();
        bindViewListener();
        initData();
    }

    private void initViews() {
        wheel_year = inflate.findViewById(R.id.wheel_year);
        wheel_year.setOffset(2);
        wheel_month = inflate.findViewById(R.id.wheel_month);
        wheel_month.setOffset(2);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);
    }

    private void bindViewListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // Only type 2 has the "至今" entry, so only it hides the month wheel while that entry is
        // picked and shows it again for any real year.
        if (type == 2) {
            wheel_year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    super.onSelected(selectedIndex, item);
                    if (TextUtils.equals(item, "至今")) {
                        wheel_month.setVisibility(View.GONE);
                    } else {
                        wheel_month.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    private void initData() {
        if (type == 2) {
            // There is one extra slot for "至今" on top of the inclusive year count. For example, a
            // 46-year past range gives 47 years plus 1, so 48 entries.
            yearArr = new String[maxYear - minYear + 2];
            yearArr[0] = "至今";
            for (int i = maxYear; i >= minYear; i--) {
                // Years fill from index 1 in descending order: maxYear lands at index 1 and
                // minYear at the last index.
                yearArr[maxYear - i + 1] = i + "年";
            }
        } else {
            yearArr = new String[maxYear - minYear + 1];
            // Years run in ascending order, so index = year - minYear.
            for (int i = minYear; i <= maxYear; i++) {
                yearArr[i - minYear] = i + "年";
            }
        }

        wheel_year.setItems(Arrays.asList(yearArr));
        wheel_month.setItems(Arrays.asList(monthArr));

        if (type == 2) {
            // The month wheel starts hidden, and the year listener shows it once a year other than
            // "至今" is picked.
            wheel_month.setVisibility(View.GONE);
        } else if (type == 1) {
            // The last index holds maxYear, so type 1 opens on the newest year.
            wheel_year.setSeletion(yearArr.length - 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:
                if (null != onItemClickListener) {
                    if (type == 2) {
                        int selectedIndex = wheel_year.getSeletedIndex();
                        // Year 0 signals "至今". Otherwise the descending layout is inverted: index
                        // 1 gives maxYear and index 3 gives maxYear - 2. The month index is still
                        // sent even when its wheel is hidden.
                        onItemClickListener.onItemClick(selectedIndex == 0 ? 0 : maxYear - selectedIndex + 1,
                                wheel_month.getSeletedIndex() + 1, wheel_year.getSeletedItem(),
                                wheel_month.getSeletedItem());
                    } else {
                        // In the ascending layout the index is the offset from minYear, so index 0
                        // gives minYear.
                        onItemClickListener.onItemClick(minYear + wheel_year.getSeletedIndex(),
                                wheel_month.getSeletedIndex() + 1, wheel_year.getSeletedItem(),
                                wheel_month.getSeletedItem());
                    }

                }
                dismiss();
                break;
        }
    }


    //自定义的接口
    public interface OnItemClickListener {
        /**
         * year is the numeric year (0 for "至今" in type 2), and month is 1 to 12 from the month
         * index plus one. The two strings are the wheel labels as shown.
         */
        void onItemClick(int year, int month, String yearStr, String monthStr);
    }
}
