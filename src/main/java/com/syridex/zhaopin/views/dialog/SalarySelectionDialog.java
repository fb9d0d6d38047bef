/*
 * Lets the user pick a salary range on two linked wheels and passes the chosen minimum and maximum
 * to a listener. onCreate inflates the layout, finds the wheels and buttons, wires the listeners
 * and then fills the minimum wheel with a fixed ladder of amounts. Each pick on the minimum wheel
 * rebuilds the maximum wheel with amounts above the minimum, up to double it. Picking the first,
 * non-numeric entry clears the maximum wheel instead. The confirm button reports both selections,
 * with an empty maximum for that first entry, and both buttons close the dialog.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class SalarySelectionDialog extends Dialog implements View.OnClickListener {
    private Context          context;
    private WheelView        wheel_salary_min;
    private WheelView        wheel_salary_max;
    private View             tv_cancel;
    private View             tv_sure;
    private OnItemClickListener onItemClickListener;
    private View inflate;

    public SalarySelectionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Context must be an Activity for the display height lookup below.
     */
    public SalarySelectionDialog(@NonNull Context context, int themeResId) {
        // Only this constructor configures the window: the display-height vertical offset, full
        // width, content height and the animation style. The other two leave the theme defaults.
        super(context, themeResId);
        this.context = context;

        Calendar calendar = Calendar.getInstance();

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置显示动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        dialogWindow.setAttributes(wl);

        //点击外部消失
        this.setCanceledOnTouchOutside(true);
    }

    protected SalarySelectionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in inflate, and initViews searches it for the wheels and
        // buttons.
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_salary_selection, null);
        setContentView(inflate);

        initViews();

        bindViewListener();

        // Runs last, so the minimum wheel's listener is registered before its items are set.
        initData();

    }

    //Views
    private void initViews() {
        wheel_salary_min = inflate.findViewById(R.id.wheel_salary_min);
        wheel_salary_min.setOffset(2);
        wheel_salary_max = inflate.findViewById(R.id.wheel_salary_max);
        wheel_salary_max.setOffset(2);

        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);
    }

    private void bindViewListener() {
        //ClickListener
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        //滑轮监听最小工资
        wheel_salary_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // Index 0 is the non-numeric first entry, so the maximum wheel is emptied instead
                // of parsing it. Every other item is a digit string built by getDataLeft and
                // parses as an int.
                if (selectedIndex == 0) {
                    wheel_salary_max.setItems(getDataRight(-1));
                } else {
                    int i = Integer.parseInt(item);
                    // Index 2 is requested on the maximum wheel before the new items replace the
                    // old ones.
                    wheel_salary_max.setSelectedIndex(2);
                    wheel_salary_max.setItems(getDataRight(i));
                }
            }
        });
    }

    private void initData() {
        wheel_salary_min.setItems(getDataLeft());
    }

    /**
     * 获取列表中左边的选项
     *
     * @return
     */
    private List<String> getDataLeft() {
        List<String> dataLeft = new ArrayList<>();
        dataLeft.add("面议");
        for (int i = 500; i < 5001; i += 500) {
            dataLeft.add(i + "");
        }
        for (int i = 6000; i < 16001; i += 1000) {
            dataLeft.add(i + "");
        }
        for (int i = 18000; i < 30001; i += 2000) {
            dataLeft.add(i + "");
        }
        Log.e("song", "左边的列表" + dataLeft.toString());
        return dataLeft;
    }

    /**
     * Returns the maximum-salary choices for a minimum. It steps by the increment of that
     * minimum's band and stops at double the minimum, and -1 gives an empty list. For example,
     * 1500 gives 2000, 2500, 3000; 5000 falls into the 1000 band and gives 6000 to 10000; 30000
     * gives 32000 to 60000 in steps of 2000. Values above 30000 also give an empty list, but
     * getDataLeft never offers one.
     */
    private List<String> getDataRight(int INT_salary) {
        List<String> dataRight = new ArrayList<>();

        if (INT_salary == -1) {
            return dataRight;
        }
        if (INT_salary < 5000) {
            // The bound INT_salary * 2 + 1 keeps exactly double the minimum in the list; for
            // example, 500 yields only 1000.
            for (int i = INT_salary + 500; i < INT_salary * 2 + 1; i += 500) {
                dataRight.add(i + "");
            }
        } else if (INT_salary < 16000) {
            for (int i = INT_salary + 1000; i < INT_salary * 2 + 1; i += 1000) {
                dataRight.add(i + "");
            }
        } else if (INT_salary < 30001) {
            for (int i = INT_salary + 2000; i < INT_salary * 2 + 1; i += 2000) {
                dataRight.add(i + "");
            }
        }
        Log.e("song", "右边的列表" + dataRight.toString());
        return dataRight;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                //把数据传出去
                if (onItemClickListener != null) {
                    String seletedItem = wheel_salary_min.getSeletedItem();
                    if (TextUtils.equals(seletedItem, "面议")) {
                        onItemClickListener.onItemClick(seletedItem, "");
                    } else {
                        onItemClickListener.onItemClick(wheel_salary_min.getSeletedItem(), wheel_salary_max.getSeletedItem());
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(String min, String max);
    }
}
