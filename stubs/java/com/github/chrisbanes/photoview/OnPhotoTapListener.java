/*
 * Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView 2.x, not served
 * here). It is the served 1.2.4 library's tap listener, so PhotoView.setOnPhotoTapListener takes
 * it; the library's call is passed on with the view as the ImageView it is.
 */
package com.github.chrisbanes.photoview;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public interface OnPhotoTapListener extends PhotoViewAttacher.OnPhotoTapListener {
    /**
     * A tap inside the displayed photo.
     *
     * @param x where the tap fell, from 0 (left edge of the photo) to 1 (right edge)
     * @param y where the tap fell, from 0 (top edge of the photo) to 1 (bottom edge)
     */
    void onPhotoTap(ImageView view, float x, float y);

    /** Called by the 1.2.4 library with the PhotoView. */
    @Override
    default void onPhotoTap(View view, float x, float y) {
        onPhotoTap((ImageView) view, x, y);
    }
}
