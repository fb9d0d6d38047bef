/*
 * Reads the display metrics of the given context to give screen size in pixels and to convert dp
 * to px.
 */
package com.syridex.zhaopin.tencentvideo;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算.
 */
public class DensityUtil {

    /** 屏幕高度(px). */
    public static float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕宽度(px). */
    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5,
        // then 5.
        return (int) (dpValue * metrics.density + 0.5f);
    }
}
