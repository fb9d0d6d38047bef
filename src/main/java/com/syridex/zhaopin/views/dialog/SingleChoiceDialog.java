/*
 * Shows a full-width dialog holding one wheel of strings and reports the chosen entry. A
 * constructor stores the strings and an optional flag and positions the window. onCreate inflates
 * the layout and wires the two buttons. The confirm button dismisses the dialog and passes the
 * wheel's selected index and text to the registered listener; the cancel button only dismisses.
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

public class SingleChoiceDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String[] datas;
    View inflate;
    private UMShareListener umShareListener;
    private UMWeb web;
    /**
     * Refers to the nested OnClickListener interface declared below, which hides the inherited
     * DialogInterface.OnClickListener inside this class. When it is null, the choice is not
     * reported.
     */
    private OnClickListener onClickListener;
    private WheelView wheel_list;
    private View tv_cancel;
    private View tv_sure;
    /**
     * When non-empty, initViews starts the wheel on index 3, the fourth string.
     */
    private String flag;

    public SingleChoiceDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, because the cast reads its display height to use as the
     * window's y offset; any other context throws a ClassCastException.
     */
    public SingleChoiceDialog(@NonNull Context context, int themeResId,String[] datas) {
        super(context, themeResId);
        this.context = context;
        this.datas = datas;
        //点击Dialog之外的地方取消
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Same window setup as the three-argument constructor, plus the flag that sets the initial
     * wheel position.
     */
    public SingleChoiceDialog(@NonNull Context context, int themeResId, String[] datas, String flag) {
        super(context, themeResId);
        this.context = context;
        this.datas = datas;
        this.flag = flag;
        //点击Dialog之外的地方取消
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
    protected SingleChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept so initViews can find the wheel and buttons in it, so it must
        // be set before initViews runs.
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_single_choice, null);
        setContentView(inflate);
        initViews();
        initClickListener();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setUMShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    private void initViews() {
        wheel_list = (WheelView) inflate.findViewById(R.id.wheel_list);
        wheel_list.setOffset(2);
        // datas must be non-null, since Arrays.asList throws on a null array.
        wheel_list.setItems(Arrays.asList(datas));
        if (!TextUtils.isEmpty(flag)) {
            int index = 3;
            wheel_list.setSeletion(index);
        }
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
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismisses before calling the listener, so the listener runs with this dialog
                // already closed.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(wheel_list.getSeletedIndex(), wheel_list.getSeletedItem());
                }
                break;
        }
    }
    /**
     * Callback for the confirm button, receiving the wheel's selected position and its string.
     */
    public interface OnClickListener {
        void onClick(int position,String value);
    }
}
