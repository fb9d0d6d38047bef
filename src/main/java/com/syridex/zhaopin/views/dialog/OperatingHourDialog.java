/*
 * Lets the user pick a start time and an end time of day on two wheels in a full-width dialog, and
 * hands both strings to a listener on confirm. The left wheel lists "不限" and then every half hour
 * from 00:00 to 24:00. Choosing a time rebuilds the right wheel with only the times after it, and
 * choosing "不限" empties it. On confirm the end is "" when the start is "不限" or when no later time
 * exists. The layout and views are built in onCreate, so the wheels exist only once the dialog has
 * been shown.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OperatingHourDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View inflate;

    private WheelView wheel_salary_min;
    private WheelView wheel_salary_max;

    private View tv_cancel;
    private View tv_sure;

    public OperatingHourDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Makes the window full width and as tall as its content, uses the main_menu_animstyle
     * animation, and sets its y offset to the display height. The cast needs an Activity context
     * or it throws ClassCastException.
     */
    public OperatingHourDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        Calendar calendar = Calendar.getInstance();
        Window window = getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        int y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.y = y;
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    protected OperatingHourDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_salary_selection, null);
        setContentView(inflate);
        initViews();//初始化视图/布局
        bindViewListener();//绑定监听器
        initData();
    }

    private void initViews() {
        wheel_salary_min = inflate.findViewById(R.id.wheel_salary_min);
        wheel_salary_min.setOffset(2);//设置没有元素的默认的上下数量，显示时总行数为offset * 2 + 1;
        wheel_salary_max = inflate.findViewById(R.id.wheel_salary_max);
        wheel_salary_max.setOffset(2);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);
    }

    private void bindViewListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        wheel_salary_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // Index 0 is the "不限" entry, so the right wheel gets an empty list.
                if (selectedIndex==0){
                    wheel_salary_max.setItems(getDataRight("不限"));
                }else {
                    wheel_salary_max.setSelectedIndex(2);
                    wheel_salary_max.setItems(getDataRight(item));
                }
            }
        });
    }

    private void initData() {
        wheel_salary_min.setItems(getDataLeft());
    }

    /**
     * Builds 50 entries: "不限", then the :00 and :30 times for each hour from 00 to 23, and finally
     * "24:00", because hour 24 breaks before its :30. Hours below 10 get a leading zero so that
     * every time is five characters long, which the substring calls in getDataRight rely on.
     */
    private List<String> getDataLeft(){
        List<String> dataLeft = new ArrayList<>();
        dataLeft.add("不限");
        for (int i=0;i<25;i++){
            for (int j=0;j<2;j++){
                String s = null;
                if (j==0){
                    if (i<10){
                        s= "0"+i+":00";
                    }else {
                        s= i+":00";
                    }
                } else {
                    if (i<10){
                        s= "0"+i+":30";
                    }else {
                        if (i==24){
                            //没有30分 跳出循环
                            break;
                        }else {
                            s= i+":30";
                        }
                    }
                }
                dataLeft.add(s);
            }
        }
        Log.e("debug","左边的列表"+dataLeft.toString());
        return  dataLeft;
    }

    /**
     * Returns the times strictly after the given "HH:mm" start, up to 24:00, or an empty list for
     * "不限". A start on the half hour begins at the next full hour, so "08:30" gives "09:00",
     * "09:30", … "24:00". A start on the full hour first adds only that hour's :30, so "08:00"
     * gives "08:30", "09:00", …. The last starts give short lists: "23:30" yields just "24:00",
     * and "24:00" yields nothing.
     */
    private List<String> getDataRight(String hour) {
        List<String> dataRight = new ArrayList<>();

        if (TextUtils.equals("不限",hour)){
            return dataRight;
        }
        //截取时
        String substring = hour.substring(0, 2);
        //截取分
        String minutes = hour.substring(3, 5);
        //为false时起始小时只取半点
        boolean point=false;
        int startHour=-1;
        // The hour is read from characters 0–1 and the minutes from characters 3–4, so the start
        // must be a five-character "HH:mm" string.
        int parseInt = Integer.parseInt(substring);
        int parseMinutes = Integer.parseInt(minutes);
        if (parseMinutes!=0){
            //半点
            point=true;
            startHour=parseInt+1;
        }else {
            //整点
            point=false;
            startHour=parseInt;
        }

        for (int i=startHour;i<25;i++){
            if (!point){
                // The i<24 check keeps "24:30" out of the list when the start is 24:00.
                if (i<24) dataRight.add(i<10 ? "0"+i+":30" : i+":30");
                point=true;
             continue;
            }
            for (int j=0;j<2;j++){
                String s = null;
                if (j==0){
                    if (i<10){
                        s= "0"+i+":00";
                    }else {
                        s= i+":00";
                    }
                } else {
                    if (i<10){
                        s= "0"+i+":30";
                    }else {
                        if (i==24){
                            //没有30分 跳出循环
                            break;
                        }else {
                            s= i+":30";
                        }
                    }
                }
                dataRight.add(s);
            }
        }
        Log.e("debug","右边的列表"+dataRight.toString());
        return  dataRight;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onItemClickListener != null) {
                    String start = wheel_salary_min.getSeletedItem();
                    if (TextUtils.equals(start,"不限")){
                        onItemClickListener.onItemClick(start,"");
                    }else {
                        // Calling getDataRight again tells whether the right wheel has any item;
                        // for a start of "24:00" it is empty, so the end is "".
                        String end = getDataRight(start).isEmpty() ? "" : wheel_salary_max.getSeletedItem();
                        onItemClickListener.onItemClick(start,end);
                    }
                }
                // Confirm dismisses the dialog even when no listener is set.
                dismiss();
                break;
        }
    }

    /**
     * min is the start time or "不限"; max is an "HH:mm" time after it, or "".
     */
    public interface OnItemClickListener {
        void onItemClick(String min,String max);
    }
}
