/*
 * Changes only the protected style fields of PagerSlidingTabStrip, after its constructor has run.
 * It sets grey and dark text, an 18 sp current title against 15 sp for the others, and a thicker,
 * more inset indicator.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Tab strip of the main video and work plaza screens: the same strip as
 * {@link PagerSlidingTabStrip}, with the current title drawn larger and darker.
 */
public class PagerSlidingTabStrip2 extends PagerSlidingTabStrip {

    public PagerSlidingTabStrip2(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These values take effect because the parent reads them only when notifyDataSetChanged
        // builds the tabs and when it draws.
        textColor = Color.parseColor("#999999");
        selectedTextColor = Color.parseColor("#333333");
        textSizeSp = 15;
        selectedTextSizeSp = 18;
        indicatorHeight = dp(3);
        indicatorPadding = dp(20);
    }
}
