/*
 * Shows a bottom-sheet choice for a video interview by reusing a list-choice layout. Its cover and
 * delete entries are relabeled as start-now and book-interview, while the cancel entry keeps its
 * layout text. The start-now click calls onSetCoverClick and the book-interview click calls
 * onDeleteClick, and the dialog closes after either one. Cancel only closes it.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;

/**
 * 视频面试弹窗
 */
public class VideoInterviewSelectDialog extends Dialog implements View.OnClickListener {
    private OnClickSetListener onClickSetListener;

    private TextView tv_set_cover, tv_cancel, tv_delete;
    private View view_line;
    private String type;
    private Context context;

    public VideoInterviewSelectDialog(@NonNull Context context) {
        super(context);
    }

    public VideoInterviewSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;

        Window dialogWindow = getWindow();


        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        // 设置窗口的动画效果
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // The context must be an Activity for this cast. The y offset becomes that Activity's
        // display height.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        dialogWindow.setAttributes(lp);
        // 点击外边可取消
        setCanceledOnTouchOutside(true);
    }

    protected VideoInterviewSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        view_line = findViewById(R.id.view_line);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);

        // The cover entry and its divider are forced visible here, whatever visibility the shared
        // layout gives them.
        tv_set_cover.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);

        // The texts are replaced in code, so the labels in the layout file are not what users see
        // here.
        tv_set_cover.setText("立即开始");
        tv_delete.setText("预约面试");
    }

    private void initClickListener() {
        tv_set_cover.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_cover:
                if (onClickSetListener != null) {
                    onClickSetListener.onSetCoverClick();
                }
                // The dialog closes after the callback whether or not a listener is set.
                dismiss();
                break;

            case R.id.tv_delete:
                if (null != onClickSetListener) {
                    onClickSetListener.onDeleteClick();
                }
                dismiss();
                break;


            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * The method names follow the reused layout: onSetCoverClick fires for the "立即开始" entry and
     * onDeleteClick for the "预约面试" entry.
     */
    public interface OnClickSetListener {
        void onSetCoverClick();

        void onDeleteClick();

    }
}
