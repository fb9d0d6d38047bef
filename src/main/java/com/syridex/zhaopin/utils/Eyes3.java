/*
 * Gives the same transparent status bar as Eyes2, with content drawn underneath, but with light
 * icons for dark header images.
 */
package com.syridex.zhaopin.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: transparent status bar over the page's header image, light icons (dark headers).
 */
public class Eyes3 {

    public static void setStatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Leaving out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is what keeps the icons light; this call
        // also replaces any flags set before it.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
