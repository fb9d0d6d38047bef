/*
 * Routes touches on the video surface through a GestureDetector. A confirmed single tap runs
 * togglePlay, which chooses pause, resume or a fresh autoPlayVideo based on the player's
 * currentState. A double tap reports positionInList to the praise listener. Touches on the other
 * player views keep the parent's handling.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZMediaManager;

/**
 * Page-sized video of the swipe-through video list. One tap pauses or resumes, a double tap likes
 * the video: the {@link OnItemPraiseClickListener} gets the list position ({@code positionInList}).
 */
public class SSBFullScreenVideoListView extends SSBBaseVideoView {

    public interface OnItemPraiseClickListener {
        void onPraiseClick(int position);
    }

    private OnItemPraiseClickListener onItemPraiseClickListener;
    private GestureDetector gestureDetector;

    public SSBFullScreenVideoListView(Context context) {
        super(context);
    }

    public SSBFullScreenVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true, so the surface keeps
                // receiving the rest of the gesture and taps can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onItemPraiseClickListener != null) {
                    onItemPraiseClickListener.onPraiseClick(positionInList);
                }
                return true;
            }
        });
    }

    public void setOnItemPraiseClickListener(OnItemPraiseClickListener listener) {
        this.onItemPraiseClickListener = listener;
    }

    private void togglePlay() {
        // Each branch changes the media state first and then updates the player's state and
        // controls.
        if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.start();
            onStatePlaying();
        } else if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR
                || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            // From idle, error or completion, playback goes through autoPlayVideo so the
            // mobile-data prompt still applies. Taps in preparing and other states are ignored.
            autoPlayVideo();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == cn.jzvd.R.id.surface_container) {
            // The whole page is the touch area: taps and double taps only, no seek gestures.
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouch(v, event);
    }
}
