/*
 * Converts between dp and pixels using the display density, and reports the screen size and the
 * device model.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.os.Build;

/**
 * 尺寸换算与屏幕信息.
 */
public class SyridexDensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 3, 10.2 dp is 30.6
        // + 0.5 = 31.1, giving 31 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** 屏幕宽度 (px). */
    public static int getScreenWidthSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度 (px). */
    public static int getScreenHeightSize(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 手机型号. */
    public static String getPhoneDevice() {
        // The manufacturer and model are joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
