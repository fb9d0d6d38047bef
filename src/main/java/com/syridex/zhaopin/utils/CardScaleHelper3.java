/*
 * Same as CardScaleHelper2 with its own listener type: after the base OnScrollListener,
 * onBackgroundChange gets the position of each card that settles in the middle.
 */
package com.syridex.zhaopin.utils;

/**
 * 卡片画廊的滚动部分 (quick answers, record guides): as {@link CardScaleHelper}, and the
 * OnBackgroundChangeListener hears of each card that comes to the middle so the page can change
 * its background to match.
 */
public class CardScaleHelper3 extends CardScaleHelper {

    public interface OnBackgroundChangeListener {
        void onBackgroundChange(int position);
    }

    private OnBackgroundChangeListener listener;

    public void setOnListener(OnBackgroundChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCurrentItemChanged(int position) {
        // super keeps the OnScrollListener notified before the background listener.
        super.onCurrentItemChanged(position);
        if (listener != null) {
            listener.onBackgroundChange(position);
        }
    }
}
