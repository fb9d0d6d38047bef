/*
 * Shows a full-width dialog near the bottom of the screen with two wheel pickers for an age range.
 * The left wheel lists 不限 and then ages 16 to 70. Picking a left age refills the right wheel with
 * only the ages above it. onCreate inflates the layout, looks up the views, attaches listeners and
 * then fills the left wheel, in that order, because the later steps use the views found first. The
 * confirm button passes both selections to the registered listener, and both buttons dismiss the
 * dialog.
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
import android.view.Window;
import android.view.WindowManager;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AgeSelectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private WheelView wheel_salary_min;
    private WheelView wheel_salary_max;
    private View tv_cancel;
    private View tv_sure;
    private OnItemClickListener onItemClickListener;
    private View inflate;


    public AgeSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor sets up the window: animation, full width, wrapped height and
     * placement. It needs an Activity context because of the cast below.
     */
    public AgeSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Calendar scheduleDate = Calendar.getInstance();
        //获得dialog的window窗口
        Window window = this.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);

        //设置窗口动画
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        //根据x，y坐标设置窗口需要显示的位置
        //x，y表示相对于原始位置的偏移量
        wl.x = 0; //x小于0左移，大于0右移
        // The offset is the full display height, so the window is pushed down toward the bottom
        // edge. A context that is not an Activity throws ClassCastException here.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        //宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度包裹内容
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置生效
        window.setAttributes(wl);

        setCanceledOnTouchOutside(true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected AgeSelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the context field, which the public constructors assign.
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_salary_selection, null);
        setContentView(inflate);
        initViews();
        bindViewListener();
        initData();
    }

    private void initViews() {
        wheel_salary_min = inflate.findViewById(R.id.wheel_salary_min);
        wheel_salary_min.setOffset(2);
        wheel_salary_max = inflate.findViewById(R.id.wheel_salary_max);
        wheel_salary_max.setOffset(2);

        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);
    }

    private void bindViewListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        // The right wheel's contents depend only on the left selection, so it stays empty until
        // the left wheel reports a choice.
        wheel_salary_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // Index 0 is the 不限 entry from getDataLeft. getDataRight returns an empty list for
                // it, which clears the right wheel.
                if (selectedIndex == 0) {
                    wheel_salary_max.setItems(getDataRight("不限"));
                } else {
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
     * Builds 56 entries: 不限 at index 0, then "16岁" through "70岁".
     */
    private List<String> getDataLeft() {
        List<String> datas = new ArrayList<>();
        datas.add("不限");
        for (int i = 16; i < 71; i++) {
            datas.add(i + "岁");
        }
        Log.e("dev", "左边的列表" + datas.toString());
        return datas;
    }

    /**
     * Returns the ages strictly greater than the given one, up to 70. It returns an empty list for
     * 不限.
     */
    private List<String> getDataRight(String item) {
        List<String> datas = new ArrayList<>();
        if (TextUtils.equals("不限", item)) {
            return datas;
        }
        // This reads the first two characters as the number, which works because every age from
        // getDataLeft has two digits. For example, "25岁" gives 25, so the loop adds "26岁" through
        // "70岁", which is 45 entries. "70岁" gives an empty list.
        int substring = Integer.parseInt(item.substring(0, 2));
        while (substring + 1 < 71) {
            datas.add(substring + 1 + "岁");
            substring++;
        }
        Log.e("dev", "右边的列表" + datas.toString());
        return datas;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener, the confirm button only closes the dialog.
                if (onItemClickListener != null) {
                    String min = wheel_salary_min.getSeletedItem();
                    // When the left wheel is 不限, max is sent as an empty string, whatever the
                    // right wheel shows.
                    if (TextUtils.equals(min, "不限")) {
                        onItemClickListener.onItemClick(min, "");
                    } else {
                        onItemClickListener.onItemClick(min, wheel_salary_max.getSeletedItem());
                    }
                }
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String min, String max);
    }
}
