/*
 * Wraps an existing ProgressBar and animates its value for page loading. onProgressStart resets
 * and shows it. onProgressChange animates forward from the shown value to each new value. When the
 * value reaches 100, the step animation's end starts a fade, and the fade's end hides and resets
 * the bar. destroy cancels everything and drops the bar; after that, every call does nothing.
 */
package com.syridex.zhaopin.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Drives the thin page-load bar of the web screens: the bar glides to each new progress value
 * instead of jumping, and fades out once the page has loaded.
 */
public class SlowlyProgressBar {

    private static final int STEP_DURATION_MS = 300;
    private static final int FADE_DURATION_MS = 400;

    private ProgressBar progressBar;
    private ObjectAnimator progressAnimator;
    private ObjectAnimator fadeAnimator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        if (progressBar != null) {
            // Progress values are percentages, matching the 0–100 range the web view reports.
            progressBar.setMax(100);
        }
    }

    /**
     * A page started loading: the bar shows again from 0.
     */
    public void onProgressStart() {
        if (progressBar == null) {
            return;
        }
        // Stops any running step or fade so it cannot hide the bar after it has been shown again.
        cancelAnimators();
        progressBar.setAlpha(1f);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * New load progress (0–100) from the web view.
     */
    public void onProgressChange(int newProgress) {
        if (progressBar == null) {
            return;
        }
        // Reshows the bar if a fade hid it and progress arrives without a new onProgressStart.
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setAlpha(1f);
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clamped to 0–100 first. Example: 130 becomes 100, and -5 becomes 0.
        int target = Math.max(0, Math.min(100, newProgress));
        // Lower values are ignored so the bar never runs backwards. Example: 60 followed by 40
        // keeps showing 60.
        if (target < progressBar.getProgress()) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Starts from the value currently shown, possibly mid-animation. Example: shown 30, new 70
        // glides 30 to 70 over 300 ms, slowing at the end.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), target);
        progressAnimator.setDuration(STEP_DURATION_MS);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        // Only the step that reaches 100 gets the listener that chains into the fade.
        if (target >= 100) {
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fadeOut();
                }
            });
        }
        progressAnimator.start();
    }

    private void fadeOut() {
        if (progressBar == null) {
            return;
        }
        fadeAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
        fadeAnimator.setDuration(FADE_DURATION_MS);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The bar may have been released by destroy while the fade ran.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    // Reset to 0 and full alpha so the next load starts from a clean, opaque bar.
                    progressBar.setProgress(0);
                    progressBar.setAlpha(1f);
                }
            }
        });
        fadeAnimator.start();
    }

    private void cancelAnimators() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
            // would otherwise start a fade or hide the bar.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    /**
     * Stops the animations and lets go of the bar (the screen is closing).
     */
    public void destroy() {
        cancelAnimators();
        progressBar = null;
    }
}
