/*
 * Makes every scroll a ViewPager starts last the stored duration by overriding both startScroll
 * variants. Whatever duration the pager asks for is replaced with mDuration.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller for a ViewPager whose page changes always take the same time (set with setmDuration),
 * however far they go.
 */
public class SyridexFixedSpeedScroller extends Scroller {

    /**
     * In milliseconds; takes effect on the next scroll started.
     */
    private int mDuration = 1500;


    public SyridexFixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The pager's requested duration is discarded, so short and long jumps take equally long.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Duration of every page change in milliseconds.
     */
    public void setmDuration(int time) {
        mDuration = time;
    }
}
