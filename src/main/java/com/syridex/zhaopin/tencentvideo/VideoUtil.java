/*
 * Static holder of a Context, reduced to the application context when there is one, so no screen
 * is kept alive; getContext returns null until init has run.
 */
package com.syridex.zhaopin.tencentvideo;

import android.content.Context;

/**
 * Holds the application context for the video classes that have none at hand
 * (TCBGMRecordManager). Screens of the editor call init before using them.
 */
public class VideoUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
