/*
 * Shows a gift-received screen as a full-screen dialog. The constructor stretches the window to
 * match its parent on both axes and colours the whole decor view. onCreate binds the gift image
 * and the close icon, and a click on either one dismisses the dialog.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.partactivity.R;

/**
 * 新用户礼包领取成功弹窗: shown after the gift package was opened; it shows what was received and
 * closes on a tap on the gift or the close button.
 */
public class NewUserGiftGetDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.img_surprise_package)
    View img_surprise_package;
    @BindView(R.id.img_close)
    ImageView img_close;

    public NewUserGiftGetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // Zero padding plus MATCH_PARENT lets the background colour cover the whole screen rather
        // than a framed box.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_new_user_gift_get);
        // Must follow setContentView, or the bound fields stay null and the listener calls below
        // throw.
        ButterKnife.bind(this);
        img_surprise_package.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both registered views do the same thing, so the clicked view's id is not checked.
        dismiss();
    }
}
