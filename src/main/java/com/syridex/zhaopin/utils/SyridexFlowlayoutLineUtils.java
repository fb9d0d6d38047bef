/*
 * Flow layout whose lineLimit is always 1, so only the tags that fit on the first line are placed
 * and setMaxLines has no effect.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 单行流式布局: like {@link SyridexFlowlayoutUtils} but keeps to one line; tags that don't fit are
 * not shown (list items).
 */
public class SyridexFlowlayoutLineUtils extends SyridexFlowlayoutUtils {

    public SyridexFlowlayoutLineUtils(Context context) {
        super(context);
    }

    public SyridexFlowlayoutLineUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyridexFlowlayoutLineUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the maxLines value read by the parent's measure and layout passes.
     */
    @Override
    protected int lineLimit() {
        return 1;
    }
}
