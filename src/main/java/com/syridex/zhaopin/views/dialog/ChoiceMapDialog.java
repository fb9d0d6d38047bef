/*
 * Bottom-anchored, full-width dialog that lets the user pick Gaode map, Baidu map or cancel. The
 * caller registers an OnClickSetListener. onCreate inflates the layout, looks up the three options
 * and routes their clicks to onClick, which notifies the listener if one is set and then
 * dismisses.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;

/**
 * 选择第三方地图
 */
public class ChoiceMapDialog extends Dialog implements View.OnClickListener{

    /**
     * Stored only by the themed constructor. The other two constructors leave it null.
     */
    private Context context;

    private OnClickSetListener onClickSetListener;

    public ChoiceMapDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, because its WindowManager is used to read the display
     * height. The window spans the full width, offsets its y position by the display height, and
     * can be dismissed by tapping outside.
     */
    public ChoiceMapDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    protected ChoiceMapDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_choice_map);

        initViews();

        initClickListener();
    }

    /**
     * May be set before or after show(). With no listener, the map options just close the dialog.
     */
    public void setOnClickSetListener(OnClickSetListener onClickSetListener) {
        this.onClickSetListener = onClickSetListener;
    }

    /**
     * These are set in initViews during onCreate and stay null until the dialog is first created.
     */
    private TextView tv_gaode,tv_baidu,tv_cancel;
    private void initViews() {
        tv_gaode = (TextView) findViewById(R.id.tv_gaode);
        tv_baidu = (TextView) findViewById(R.id.tv_baidu);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    private void initClickListener() {
        tv_gaode.setOnClickListener(this);
        tv_baidu.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Each branch ends in dismiss(), so any choice closes the dialog. The listener is called
     * before dismissing, while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_gaode:
                if(onClickSetListener != null){
                    onClickSetListener.onGaoDeClick();
                }
                dismiss();
                break;
            case R.id.tv_baidu:
                if(onClickSetListener != null){
                    onClickSetListener.onBaiDuClick();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 选择第三方地图的回调
     */
    public interface OnClickSetListener{

        void onGaoDeClick();

        void onBaiDuClick();
    }
}
