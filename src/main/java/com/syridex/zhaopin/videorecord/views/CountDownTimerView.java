/*
 * Runs the count as a chain of one-second animator sets. countDownAnimation resets state and calls
 * showNext; each set's end callback calls showNext again, and showNext calls the listener once
 * remaining reaches zero. The fields remaining and currentAnimator are the shared state.
 * clearAnimator zeroes remaining and detaches currentAnimator before cancelling, so the chain
 * cannot go on.
 */
package com.syridex.zhaopin.videorecord.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.syridex.zhaopin.videorecord.interfaces.ICountDownTimerView;

/**
 * Large "3, 2, 1" over the camera preview before recording starts: each number pops in and fades
 * over one second; after the last one the listener starts the recording. Between countdowns it
 * shows nothing.
 */
public class CountDownTimerView extends AppCompatTextView implements ICountDownTimerView {

    /**
     * Length of one number's animation, and so of one countdown step.
     */
    private static final long STEP_MS = 1000;

    private ICountDownListener listener;
    private AnimatorSet currentAnimator;
    private int remaining;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        setTypeface(Typeface.DEFAULT_BOLD);
        setShadowLayer(6, 0, 0, Color.parseColor("#66000000"));
        setText("");
    }

    @Override
    public void setOnCountDownListener(ICountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void countDownAnimation(int count) {
        // Any running count is cleared first, so a second call restarts the count instead of
        // running two chains at once.
        clearAnimator();
        remaining = count;
        showNext();
    }

    private void showNext() {
        // A count of 0 or less completes at once, with no animation. Example: count 3 shows 3, 2
        // and 1, then clears the text and calls the listener after about three seconds.
        if (remaining <= 0) {
            setText("");
            if (listener != null) {
                listener.onCountDownComplete();
            }
            return;
        }
        setText(String.valueOf(remaining));
        // Decremented before animating, so once 1 is shown remaining is 0 and the next showNext
        // completes.
        remaining--;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.6f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.2f);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setDuration(STEP_MS);
        set.addListener(new AnimatorListenerAdapter() {
            // A per-set flag is needed because AnimatorSet calls onAnimationEnd after
            // onAnimationCancel too.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check also stops a set that a newer count has replaced from
                // carrying on the chain.
                if (!cancelled && currentAnimator == set) {
                    showNext();
                }
            }
        });
        currentAnimator = set;
        set.start();
    }

    @Override
    public void clearAnimator() {
        remaining = 0;
        if (currentAnimator != null) {
            AnimatorSet running = currentAnimator;
            // Nulled before cancel, so the end callback fired during cancel fails the
            // currentAnimator == set check.
            currentAnimator = null;
            running.cancel();
        }
        setText("");
        // A cancel leaves scale and alpha at mid-animation values, so they are put back here.
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
    }
}
