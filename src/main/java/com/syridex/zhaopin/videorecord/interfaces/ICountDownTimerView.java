/*
 * Contract for the countdown view: the listener is registered first, then countDownAnimation runs,
 * and clearAnimator stops a run before its listener call.
 */
package com.syridex.zhaopin.videorecord.interfaces;

/**
 * The "3, 2, 1" shown before recording starts.
 */
public interface ICountDownTimerView {

    void setOnCountDownListener(ICountDownListener listener);

    /**
     * Counts down from {@code count} seconds, one number per second.
     */
    void countDownAnimation(int count);

    /**
     * Stops a running countdown without completing it.
     */
    void clearAnimator();

    interface ICountDownListener {
        void onCountDownComplete();
    }
}
