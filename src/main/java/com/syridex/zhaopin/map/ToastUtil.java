/*
 * Static helpers for showing toasts, either the stock text toast or one built around a custom
 * TextView. showShortToast and showCenter1 share the static mToast. showShortToast also pairs it
 * with a handler task that cancels it, so each new showShortToast call first cancels whatever
 * toast mToast holds.
 */
package com.syridex.zhaopin.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.syridex.zhaopin.partactivity.R;

public class ToastUtil {

    private static Toast mToast;
    private static Handler mHandler = new Handler();
    /**
     * Cancels the current shared toast and clears mToast, so a later showShortToast finds nothing
     * left to cancel.
     */
    private static Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
        }
    };

    public static void showShortToast(Context context, String msg) {
        TextView view = new TextView(context);
        view.setText(msg);
        view.setBackgroundColor(Color.BLACK);
        view.setPadding(10, 10, 10, 10);

        // The pending hide task is removed first; it cancels whatever mToast holds when it runs,
        // so otherwise it would fire early and cut off the new toast.
        if (mToast != null) {
            mHandler.removeCallbacks(hideToastTask);
            mToast.cancel();
        }
        mToast = new Toast(context);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM, 0, 150);
        mToast.setView(view);

        // Ends the toast after 1000 ms, earlier than LENGTH_SHORT alone would.
        mHandler.postDelayed(hideToastTask, 1000);
        mToast.show();
    }


    /**
     * Toast显示在屏幕中间
     */
    public static void showCenter(Context context, String errorMsg) {
        if (context == null)
            return;
        Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter1(Context context, String msg) {
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.parseColor("#fefefe"));
        view.setBackgroundResource(R.drawable.toast_background1);
        view.setPadding(20, 20, 20, 20);

        // Replaces mToast without cancelling the old toast or scheduling hideToastTask, so this
        // toast runs its full LENGTH_SHORT unless a later showShortToast cancels it.
        mToast = new Toast(context);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 150);
        mToast.setView(view);
        mToast.show();
    }

    public static void show(Context context, String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here the int is a string resource id, and the toast uses LENGTH_LONG, unlike the String
     * overload.
     */
    public static void show(Context context, int errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
    }

    public static void showerror(Context context, int errorMsg) {
    }
}
