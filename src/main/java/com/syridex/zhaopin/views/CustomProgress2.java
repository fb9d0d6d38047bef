/*
 * Recolours the CustomProgress ring; the drawing and the angle setter are inherited unchanged.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Progress ring of the user grade page; the ring of {@link CustomProgress} in gold on a light
 * track.
 */
public class CustomProgress2 extends CustomProgress {

    public CustomProgress2(Context context) {
        this(context, null);
    }

    public CustomProgress2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgress2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are set after the parent constructor has set its own colours, so they override
        // them.
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        arcPaint.setColor(Color.parseColor("#F5C26B"));
    }
}
