/*
 * Overrides measurement so the player takes the size its layout offers, letting the video stretch
 * to that box instead of keeping its aspect ratio.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the box its layout gives it instead of shrinking to the video's aspect
 * ratio.
 */
public class SyridexVideoView extends VideoView {

    public SyridexVideoView(Context context) {
        super(context);
    }

    public SyridexVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyridexVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under EXACTLY or AT_MOST this returns the offered size; under UNSPECIFIED it returns 0.
        // Example: an AT_MOST spec of 1080×600 measures 1080×600 even for a 16:9 video.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
