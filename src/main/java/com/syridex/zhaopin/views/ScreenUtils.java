/*
 * Supplies the pixel height of the current theme's action bar by resolving the theme attribute and
 * converting its dimension.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures used when working out the soft keyboard's height.
 */
public class ScreenUtils {

    /**
     * Height of the theme's action bar in pixels, 0 when the theme defines none.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // The resolveAttribute call returns false when the theme has no such attribute, which
        // leads to the 0 below.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the packed dimension (dp or similar) to whole pixels for this screen's
            // density.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
