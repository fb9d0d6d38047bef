/*
 * Stand-in for com.github.chrisbanes.photoview.OnSingleFlingListener (PhotoView 2.x, not served
 * here; the served 1.2.4 library has no such listener). The stand-in PhotoView detects the fling.
 */
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    /** A one-finger fling while the photo is not zoomed in; true when the fling was handled. */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
