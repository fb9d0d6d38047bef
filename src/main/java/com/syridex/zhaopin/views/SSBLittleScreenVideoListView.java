/*
 * Keeps a chosen visibility for the bottom progress line of this video cell and applies it
 * whenever the base player sets the visibility of all its controls. setProgressBarVisible stores
 * the value and applies it at once. Every later setAllControlsVisiblity call then replaces the
 * bottom-line argument with that value unless it is VISIBLE.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Video cell of the followed-videos feed and of the single video page; the thin progress line
 * at its bottom can be hidden or shown.
 */
public class SSBLittleScreenVideoListView extends SSBBaseVideoView {

    /**
     * VISIBLE means "let the base player decide"; any other value overrides its choice.
     */
    private int progressBarVisibility = VISIBLE;

    public SSBLittleScreenVideoListView(Context context) {
        super(context);
    }

    public SSBLittleScreenVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Visibility of the bottom progress line while playing (View.VISIBLE, INVISIBLE or GONE).
     */
    public void setProgressBarVisible(int visibility) {
        this.progressBarVisibility = visibility;
        bottomProgressBar.setVisibility(visibility);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // Example: after setProgressBarVisible(GONE), a call with bottomPro = VISIBLE still passes
        // GONE. With the default VISIBLE, bottomPro passes through unchanged.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg,
                progressBarVisibility == VISIBLE ? bottomPro : progressBarVisibility, retryLayout);
    }
}
