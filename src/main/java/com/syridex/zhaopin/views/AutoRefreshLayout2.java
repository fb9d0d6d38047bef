/*
 * Subclass with no added behaviour; both constructors pass straight through, so all refresh,
 * footer and load-more logic is inherited unchanged.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Refresh and load-more layout of the credits and account-detail lists; it works as
 * {@link AutoRefreshLayout}.
 */
public class AutoRefreshLayout2 extends AutoRefreshLayout {

    public AutoRefreshLayout2(Context context) {
        super(context);
    }

    public AutoRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
