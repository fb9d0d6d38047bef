/*
 * Shows a bottom-anchored action sheet for one list item, identified by the position stored at
 * construction. The sheet has a first action whose label and visibility depend on the type string,
 * plus a delete action and a cancel action. The theme constructor sizes and places the window,
 * onCreate inflates the layout and wires the three text views, and onClick passes the position to
 * the listener from setOnClickSetListener before dismissing. With no listener set, taps only
 * dismiss.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

public class VideoListChoiceDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String type;
    private int position;
    private int first;

    private TextView tv_set_cover;
    private TextView tv_delete;
    private TextView tv_cancel;

    private OnClickSetListener onClickSetListener;

    public VideoListChoiceDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor fills the fields and the window settings; dialogs built with the other
     * two constructors keep a null context and type.
     */
    public VideoListChoiceDialog(@NonNull Context context, int themeResId, String type, int position, int first) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.position = position;
        this.first = first;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // The context is cast to Activity, so this constructor needs an Activity context or it
        // throws ClassCastException.
        layoutParams.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();// 使dialog显示在屏幕底部
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(true);
    }

    protected VideoListChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_video_list_choice);
        initViews();
        initClickListener();
    }

    public void setOnClickSetListener(OnClickSetListener onClickSetListener) {
        this.onClickSetListener = onClickSetListener;
    }

    private void initViews() {
        tv_set_cover = findViewById(R.id.tv_set_cover);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);

        //动态显示【设置为封面】
        if (SyridexUtil.checkIsCompany(context)) {
            tv_set_cover.setVisibility(View.VISIBLE);
        }

        // This type check runs after the company check and sets visibility in every branch, so it
        // decides the final state. "comment" shows the first action relabelled 回复, while
        // "comment_delete" and any other value, null included, hide it.
        if (TextUtils.equals(type, "comment_delete")) {
            tv_set_cover.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "comment")) {
            tv_set_cover.setVisibility(View.VISIBLE);
            tv_set_cover.setText("回复");
        } else {
            tv_set_cover.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        tv_set_cover.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The first action reports through onSetCoverClick even when relabelled as a reply. Both
        // callbacks receive the constructor's position, not a view index.
        switch (v.getId()) {
            case R.id.tv_set_cover:
                if (onClickSetListener != null) {
                    onClickSetListener.onSetCoverClick(position);
                }
                dismiss();
                break;
            case R.id.tv_delete:
                if (onClickSetListener != null) {
                    onClickSetListener.onDeleteClick(position);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnClickSetListener {
        void onSetCoverClick(int position);
        void onDeleteClick(int position);
    }
}
