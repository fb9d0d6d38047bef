/*
 * Shows a full-screen, centered new-user gift dialog whose package view pulses. show() starts two
 * endlessly repeating animators that scale the package's X and Y between 1.0 and 0.8. Tapping the
 * package dismisses the dialog, saves the reward flag in preferences and opens
 * NewUserGiftGetDialog; tapping the close icon only dismisses.
 */
package com.syridex.zhaopin.views.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;

/**
 * 新用户礼包弹窗
 */
public class NewUserGiftDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the themed constructor; the package click passes it to the next dialog, which
     * the other constructors would leave with null.
     */
    private Context context;
    @BindView(R.id.img_open_package)
    View img_open_package;
    @BindView(R.id.img_close)
    ImageView img_close;

    public NewUserGiftDialog(@NonNull Context context) {
        super(context);
    }

    public NewUserGiftDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置整个屏幕背景色
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(true);
    }

    protected NewUserGiftDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_new_user_gift);
        // Must follow setContentView, since the bindings are looked up in the window's content.
        ButterKnife.bind(this);
        initView();
        bindViewListener();
    }

    private void initView() {

    }

    private void bindViewListener() {
        img_open_package.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                img_open_package.clearAnimation();
                dismiss();
                break;
            case R.id.img_open_package:
                dismiss();
                img_open_package.clearAnimation();
                // The reward flag is saved before the follow-up dialog is shown with
                // R.style.dialog.
                SyridexPreferenceManager.getInstance().setRegisterIsGetReward(true);
                new NewUserGiftGetDialog(context, R.style.dialog).show();
                break;
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so img_open_package is bound before the
        // animators target it.
        super.show();
        // One cycle scales 1.0 → 0.8 → 1.0 over 2000 ms.
        ValueAnimator animator = ObjectAnimator.ofFloat(img_open_package, "scaleX", 1.0f, 0.8f, 1.0f);
        animator.setDuration(2000);
        // The pulse never stops on its own.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        // A separate animator on scaleY with the same timing keeps the pulse uniform in both
        // directions; the two are started one after the other, not grouped in a set.
        ValueAnimator animator1 = ObjectAnimator.ofFloat(img_open_package, "scaleY", 1.0f, 0.8f, 1.0f);
        animator1.setDuration(2000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.start();

    }
}
