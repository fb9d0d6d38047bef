/*
 * Shows short toasts through one shared Toast, cancelling the previous one first so messages
 * replace each other; building on the application context keeps the static field from holding an
 * activity.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示; a new text replaces the one still showing.
 */
public class SyridexToastUtil {

    private static Toast toast;

    public static void toast(Context context, String text) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
