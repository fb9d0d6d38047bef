/*
 * Decides on each touch whether the surrounding scroll container may take the gesture. While the
 * text can scroll either way, DOWN and MOVE ask every parent not to intercept. UP and CANCEL hand
 * control back, and the field then handles the event normally.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Multi-line text field inside a scrolling page: while its own text can still scroll, a drag
 * scrolls the text rather than the page around it.
 */
public class ScollerEditText extends AppCompatEditText {

    public ScollerEditText(Context context) {
        super(context);
    }

    public ScollerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScollerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked on every event, so text that fits without scrolling leaves drags to the page.
        boolean canScroll = canScrollVertically(-1) || canScrollVertically(1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Re-asserted on each MOVE as well as DOWN, because the parent clears the request
                // when a new gesture starts.
                if (canScroll && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released unconditionally, so the page can scroll again even if the text stopped
                // being scrollable mid-gesture.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
