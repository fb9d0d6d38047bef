/*
 * Draws a pull-to-refresh indicator: a white circle holding a CircularProgressDrawable. While the
 * user drags, onMoving scales the arrow, trims the arc and fades the circle by the pull fraction.
 * onStartAnimator switches to spinning and onFinish stops it. All three calls share the one
 * drawable, and whether it is running decides if drag updates apply.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-down header of the SmartRefreshLayout lists: a round white disc with the Material
 * progress arc. While pulling, the arc grows with the distance and turns; while refreshing it
 * spins through the colours of the scheme.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final CircularProgressDrawable progress;
    private final ImageView circle;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is at least 60 dp tall, and the 40 dp circle sits centred in it.
        setMinimumHeight(dp(60));

        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        progress.setArrowEnabled(true);
        progress.setColorSchemeColors(Color.parseColor("#FF4A4A"));

        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        disc.setStroke(1, Color.parseColor("#1F000000"));

        circle = new ImageView(context);
        circle.setBackground(disc);
        circle.setImageDrawable(progress);
        int size = dp(40);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        addView(circle, params);
    }

    private int dp(float dp) {
        // The cast truncates toward zero, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Colours the arc cycles through while refreshing, as colour resource ids.
     */
    public MaterialHeader setColorSchemeResources(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        // These colours replace the single red colour set in the constructor. Returning the header
        // allows chained calls.
        progress.setColorSchemeColors(colors);
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While the drawable spins, drag reports are ignored, so a pull during a refresh leaves
        // the running animation alone.
        if (isDragging && !progress.isRunning()) {
            // percent goes past 1 when the pull goes beyond the header height. At 0.5 the arc
            // spans 0 to 0.4, turns 0.25 and has alpha 0.5. At 1.5 the arc stays at 0.8, but the
            // rotation uses the unclamped percent and reaches 0.75. Below 0.3 the alpha holds at
            // 0.3.
            float fraction = Math.min(1f, percent);
            progress.setArrowEnabled(true);
            progress.setArrowScale(fraction);
            progress.setStartEndTrim(0f, 0.8f * fraction);
            progress.setProgressRotation(0.5f * percent);
            circle.setAlpha(Math.max(0.3f, fraction));
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        circle.setAlpha(1f);
        progress.setArrowEnabled(false);
        progress.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.stop();
        // The returned 0 is the delay in milliseconds before the refresh layout closes the header.
        return 0;
    }
}
