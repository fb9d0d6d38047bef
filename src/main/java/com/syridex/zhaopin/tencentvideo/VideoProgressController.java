/*
 * Keeps a clip's current time in ms, clamped to 0..duration, and shows it on a VideoProgressView
 * as a 0..1 fraction. The view calls onDragged while the user drags, and the fraction is turned
 * back into ms for the seek listener. setVideoProgressView links the two both ways, and whichever
 * of the view and the display width comes second applies the width.
 */
package com.syridex.zhaopin.tencentvideo;

/**
 * 视频进度条控制器: keeps the current time of a clip of the given length, moves its
 * VideoProgressView's thumbnail strip to it, and turns drags on the strip into seeks reported to
 * the VideoProgressSeekListener.
 */
public class VideoProgressController {

    /** Told the time (ms) the strip was dragged to, while dragging and when released. */
    public interface VideoProgressSeekListener {
        void onVideoProgressSeek(long currentTimeMs);

        void onVideoProgressSeekFinish(long currentTimeMs);
    }

    private final long mDuration;
    private long mCurrentTimeMs;
    private int mDisplayWidth;
    private VideoProgressView mVideoProgressView;
    private VideoProgressSeekListener mSeekListener;

    /** @param duration 视频时长 (ms) */
    public VideoProgressController(long duration) {
        // A negative duration becomes 0; then fraction() stays 0 and every drag lands on 0 ms.
        mDuration = Math.max(0, duration);
    }

    public void setVideoProgressView(VideoProgressView view) {
        mVideoProgressView = view;
        if (view != null) {
            // Links the view back for drags and pushes the width and time already held, so these
            // setters may be called in any order.
            view.setController(this);
            if (mDisplayWidth > 0) {
                view.setViewWidth(mDisplayWidth);
            }
            view.setProgressFraction(fraction());
        }
    }

    public void setVideoProgressSeekListener(VideoProgressSeekListener listener) {
        mSeekListener = listener;
    }

    /** Width (px) the strip is shown in. */
    public void setVideoProgressDisplayWidth(int width) {
        mDisplayWidth = width;
        if (mVideoProgressView != null) {
            mVideoProgressView.setViewWidth(width);
        }
    }

    public long getDuration() {
        return mDuration;
    }

    public long getCurrentTimeMs() {
        return mCurrentTimeMs;
    }

    /** Moves the strip to timeMs (clamped to the clip). */
    public void setCurrentTimeMs(long timeMs) {
        mCurrentTimeMs = Math.max(0, Math.min(mDuration, timeMs));
        if (mVideoProgressView != null) {
            mVideoProgressView.setProgressFraction(fraction());
        }
    }

    private float fraction() {
        // Guards a zero-length clip against division by zero; e.g. 2500 of 10000 ms gives 0.25.
        return mDuration == 0 ? 0f : mCurrentTimeMs / (float) mDuration;
    }

    /** The strip was dragged to fraction (0..1) of the clip; finished when the finger is lifted. */
    void onDragged(float fraction, boolean finished) {
        // Clamps, then rounds: fraction 0.33333 of a 10000 ms clip gives 3333 ms. Nothing is
        // pushed back to the view, which already shows this fraction.
        mCurrentTimeMs = Math.round(Math.max(0f, Math.min(1f, fraction)) * mDuration);
        if (mSeekListener != null) {
            if (finished) {
                mSeekListener.onVideoProgressSeekFinish(mCurrentTimeMs);
            } else {
                mSeekListener.onVideoProgressSeek(mCurrentTimeMs);
            }
        }
    }
}
