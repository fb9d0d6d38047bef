/*
 * Shows a picker dialog whose options are the strings passed to the three-argument constructor.
 * That constructor stores the strings and sizes the window to full width. onCreate inflates the
 * layout, loads the strings into a WheelView through an ArrayWheelAdapter and attaches the button
 * handlers. Cancel only dismisses. Confirm dismisses and then calls the registered listener, or
 * only dismisses when no listener is set.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SingleChoiceDialog2 extends Dialog implements View.OnClickListener {
    private Context context;
    View inflate;
    private String[] datas;
    private SingleChoiceDialog2.OnClickListener onClickListener;
    private View tv_cancel;
    private View tv_sure;
    private WheelView wheel_list;

    private UMShareListener umShareListener;
    private UMWeb web;

    public SingleChoiceDialog2(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor stores context and datas, and onCreate and initViews both read them;
     * the other constructors leave both fields null.
     */
    public SingleChoiceDialog2(@NonNull Context context, int themeResId,String[] datas) {
        super(context, themeResId);

        this.context = context;
        this.datas = datas;

        // The window exists once the Dialog constructor returns, so it can be set up here, before
        // onCreate runs.
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The vertical offset is set to the full display height, read through the Activity's
        // window manager; the cast throws ClassCastException if context is not an Activity.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    protected SingleChoiceDialog2(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view's own layout parameters are not applied; the
        // window width and height come from the constructor.
        inflate = LayoutInflater.from(context).inflate(com.syridex.zhaopin.partactivity.R.layout.layout_dialog_single_choice2, null);
        setContentView(inflate);
        // initViews must run before initClickListener, because the listeners are attached to the
        // views that initViews looks up.
        initViews();
        initClickListener();
    }

    public void setOnClickListener(SingleChoiceDialog2.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setUMShareListener(UMShareListener umShareListener){
        this.umShareListener = umShareListener;
    }

    private void initViews() {
        wheel_list = inflate.findViewById(R.id.wheel_list);
        // Each entry of datas becomes one wheel row, in array order.
        wheel_list.setViewAdapter(new ArrayWheelAdapter<>(context, datas));
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_sure = inflate.findViewById(R.id.tv_sure);


    }

    private void initClickListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    public void setShareData(UMWeb web) {
        this.web = web;
    }


    @Override
    public void onClick(View view) {
        // Views are told apart by id; any other id matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismissal comes first, then the callback, which is skipped when no listener has
                // been set.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(0, " ");
                }

                break;
        }
    }

    /**
     * Wheel adapter that colors the row being built according to whether it is the wheel's current
     * item. getItem stores the row index just before the base class builds the row, and
     * configureTextView, which runs during that build, compares the stored index with wheelView's
     * current item.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        private WheelView wheelView;
        int currentItem;
        int currentValue;

        //构造方法
        public DateArrayAdapter(Context context, String[] items, int current, WheelView wheel) {
            super(context, items);
            this.currentValue = current;
            this.wheelView = wheel;
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            Log.e("huhuhuhu", "configureTextView: "+wheelView.getCurrentItem() + "---" +currentItem );
            // The row whose index equals the wheel's current item gets the highlight color, and
            // every other row gets the plain color; all rows get the sans-serif typeface.
            if (currentItem == wheelView.getCurrentItem()) {
                view.setTextColor(Color.parseColor("#fb6749"));
            } else {
                view.setTextColor(Color.parseColor("#333333"));       //设置非选中状态下的颜色
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            currentItem = index;    //在view展示前记录索引
            return super.getItem(index, convertView, parent);
        }
    }

    /**
     * Callback for the confirm button, given an int and a string.
     */
    public interface OnClickListener {
        void onClick(int i, String datas);
    }
}
