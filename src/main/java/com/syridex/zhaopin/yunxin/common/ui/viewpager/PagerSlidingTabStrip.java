/*
 * A HorizontalScrollView with only the two standard constructors; it adds no layout, drawing or
 * state of its own and carries the nested tab-click interface.
 */
package com.syridex.zhaopin.yunxin.common.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可滑动的页签条。Pager adapters implement OnTabClickListener to hear a click on the tab that is
 * already selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTabClickListener {
        /**
         * position is the index of the tab that was clicked while already selected.
         */
        void onCurrentTabClicked(int position);
    }
}
