/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served here).
 * Zooming, panning and tap detection are done by the served com.github.chrisbanes.photoview
 * library 1.2.4 (package uk.co.senab.photoview), which this view extends (the 2.x tap listener
 * is a 1.2.4 tap listener); it adds the single-fling callback that 1.2.4 lacks.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    private OnSingleFlingListener singleFlingListener;
    private GestureDetector flingDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Flings made with one finger while the photo is at (or below) its minimum scale. */
    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        singleFlingListener = listener;
        if (flingDetector == null) {
            flingDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    OnSingleFlingListener l = singleFlingListener;
                    if (l == null || getScale() > getMinimumScale()) {
                        return false;
                    }
                    if (e1 != null && e1.getPointerCount() > 1 || e2 != null && e2.getPointerCount() > 1) {
                        return false;
                    }
                    return l.onFling(e1, e2, velocityX, velocityY);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The 1.2.4 attacher consumes the touches through its OnTouchListener, so flings are
        // watched here, before the event reaches it.
        if (flingDetector != null) {
            flingDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
