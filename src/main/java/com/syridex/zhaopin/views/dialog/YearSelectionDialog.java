/*
 * Shows a full-width, bottom-docked dialog with two wheels of year labels, one for a start year
 * and one for an end year, both beginning at 1971. The four-argument constructor fixes the window
 * layout and each wheel's last year as the current year plus its offset. onCreate then inflates
 * the layout, finds the views, wires the buttons and fills the wheels, in that order, relying on
 * the context and last years that constructor set. Confirming turns each wheel's selected index
 * back into a year and reports both to the listener; either button dismisses the dialog.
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

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.WheelView;

import java.util.Arrays;
import java.util.Calendar;

public class YearSelectionDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private View tv_cancel, tv_sure;
    private WheelView wheel_year_start, wheel_year_end;
    private View inflate;
    private OnItemClickListener onItemClickListener;

    private String[] yearArr1;
    private String[] yearArr2;
    private String[] dayArr;

    private int curYear; // 当前年份
    private int minYear = 1971;
    private int maxYear1;
    private int maxYear2;

    public YearSelectionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Each offset is added to the current year, so offset 0 ends that wheel at the current year
     * and offset 3 ends it three years later.
     */
    public YearSelectionDialog(@NonNull Context context, int themeResId, int maxYearOffset1, int maxYearOffset2) {
        super(context, themeResId);
        this.context = context;

        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);

        maxYear1 = curYear + maxYearOffset1;
        maxYear2 = curYear + maxYearOffset2;

        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        // The cast means this constructor only works with an Activity context; any other context
        // throws ClassCastException.
        Activity activity = (Activity) context;
        // Setting y to the full screen height pushes the window as far down as it can go, docking
        // it at the bottom.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    protected YearSelectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_year_selection, null);
        setContentView(inflate);
        initViews();
        bindViewListener();
        initData();
    }

    private void initViews() {
        wheel_year_start = inflate.findViewById(R.id.wheel_year_start);
        wheel_year_start.setOffset(2);
        wheel_year_end = inflate.findViewById(R.id.wheel_year_end);
        wheel_year_end.setOffset(2);

        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);
    }

    private void bindViewListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    private void initData() {
        // The array holds every year from minYear to the last year inclusive, so a last year of
        // 1975 gives 5 entries, with year i stored at index i - minYear.
        yearArr1 = new String[maxYear1 - minYear + 1];
        for (int i = minYear; i <= maxYear1; i++) {
            yearArr1[i - minYear] = i + "年";
        }
        yearArr2 = new String[maxYear2 - minYear + 1];
        for (int i = minYear; i <= maxYear2; i++) {
            yearArr2[i - minYear] = i + "年";
        }

        wheel_year_start.setItems(Arrays.asList(yearArr1));
        wheel_year_end.setItems(Arrays.asList(yearArr2));

        // Starts each wheel on the fifth entry from the end, which with offset 0 is four years
        // before the current year; each list needs at least five entries.
        wheel_year_start.setSeletion(yearArr1.length - 5);
        wheel_year_end.setSeletion(yearArr2.length - 5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                YearSelectionDialog.this.dismiss();
                break;
            case R.id.tv_sure:
                if (onItemClickListener != null) {
                    // Adding minYear reverses the index mapping from initData, so index 3 reports
                    // 1974; the order of start and end years is not checked.
                    onItemClickListener.onItemClick(minYear + wheel_year_start.getSeletedIndex(), minYear + wheel_year_end.getSeletedIndex());
                }
                YearSelectionDialog.this.dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int startYear, int endYear);
    }

}
