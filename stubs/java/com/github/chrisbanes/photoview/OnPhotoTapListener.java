/*
 * Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView 2.x, not served
 * here). The stand-in PhotoView adapts it to the served 1.2.4 library's tap listener.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * A tap inside the displayed photo.
     *
     * @param x where the tap fell, from 0 (left edge of the photo) to 1 (right edge)
     * @param y where the tap fell, from 0 (top edge of the photo) to 1 (bottom edge)
     */
    void onPhotoTap(ImageView view, float x, float y);
}
