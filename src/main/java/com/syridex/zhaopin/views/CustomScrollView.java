/*
 * Reports to a single listener when a vertical scroll reaches the top or the bottom, judged in
 * onScrollChanged from the new scroll offset and the height of the first child.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it has been scrolled to the top or to the bottom, e.g.
 * to load the next page when the end is reached.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes leave t equal to oldt and are ignored.
        if (mOnScrollChangeListener == null || t == oldt) {
            return;
        }
        if (t <= 0) {
            mOnScrollChangeListener.onScrollToStart();
        } else if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The view is at the bottom once the offset plus the visible height reaches the
            // content plus padding. With a height of 800, content of 2000 and no padding, that is
            // from t = 1200. It fires on every change that ends there, not only once.
            if (t + getHeight() >= content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()) {
                mOnScrollChangeListener.onScrollToEnd();
            }
        }
    }
}
