/*
 * Stops an enclosing ViewPager from taking touches from this RecyclerView by asking it not to
 * intercept on every event before normal dispatch, so drags inside stay with this list.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is repeated on every event because a ViewGroup clears its disallow-intercept
        // flag when a new ACTION_DOWN arrives.
        ViewParent parent = this;

        // 向上查找ViewPager，阻止其拦截触摸事件
        do {
            // The loop starts at this view and stops at the nearest ViewPager ancestor, or at null
            // when there is none, in which case nothing is requested.
            parent = parent.getParent();
        } while (parent != null && !(parent instanceof ViewPager));
        if (parent != null) {
            // ViewGroup passes this request on to its own parents, so ancestors above the
            // ViewPager stop intercepting too.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
