/*
 * Wraps a title-less Dialog whose content, built in code, is a progress spinner and an optional
 * white message on a rounded panel. createLoadingDialog builds and stores the dialog;
 * setCancelable, setCanceledOnTouchOutside, show and dismiss act on the stored one and do nothing
 * before it exists.
 */
package com.syridex.zhaopin.tencentvideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载动画对话框: a spinning progress with an optional message. createLoadingDialog builds it;
 * the other calls act on the dialog built.
 */
public class CustomProgressDialog {

    /**
     * Only the most recent dialog from createLoadingDialog; an earlier one is no longer reachable
     * through this object.
     */
    private Dialog mDialog;

    public Dialog createLoadingDialog(Context context, String msg) {
        float density = context.getResources().getDisplayMetrics().density;
        // 18 dp of padding, for example 54 px at density 3; the message sits half that distance
        // below the spinner.
        int pad = (int) (18 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xAA000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        // A null or empty message leaves just the spinner.
        if (!TextUtils.isEmpty(msg)) {
            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            tvMsg.setTextColor(Color.WHITE);
            tvMsg.setPadding(0, pad / 2, 0, 0);
            root.addView(tvMsg);
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            // Clears the window's own background so only the rounded panel shows.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return mDialog;
    }

    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void show() {
        // Show and dismiss both check isShowing, so repeated calls do nothing extra.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
