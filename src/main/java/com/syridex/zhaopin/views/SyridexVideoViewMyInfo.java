/*
 * Adds only the two constructors, so it behaves exactly as SyridexVideoViewInfo.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Player of the company's own detail page; it is the info player {@link SyridexVideoViewInfo}.
 */
public class SyridexVideoViewMyInfo extends SyridexVideoViewInfo {

    public SyridexVideoViewMyInfo(Context context) {
        super(context);
    }

    public SyridexVideoViewMyInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
