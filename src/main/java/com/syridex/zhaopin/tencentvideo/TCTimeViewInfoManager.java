package com.syridex.zhaopin.tencentvideo;

/**
 * 时间特效: the time effect chosen for the clip (none, reverse, repeat, slow motion) and the
 * time (ms) it starts at, kept for the editing session.
 */
public class TCTimeViewInfoManager {

    public static final int NONE_EFFECT = 0;
    public static final int REVERSE_EFFECT = 1;
    public static final int REPEAT_EFFECT = 2;
    public static final int SPEED_EFFECT = 3;

    private static TCTimeViewInfoManager sInstance;

    private int mCurrentEffect = NONE_EFFECT;
    private long mStartTimeMs;

    public static synchronized TCTimeViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCTimeViewInfoManager();
        }
        return sInstance;
    }

    private TCTimeViewInfoManager() {
    }

    public void setCurrentEffect(int effect, long startTimeMs) {
        mCurrentEffect = effect;
        mStartTimeMs = startTimeMs;
    }

    public int getCurrentEffect() {
        return mCurrentEffect;
    }

    public long getStartTimeMs() {
        return mStartTimeMs;
    }

    public void clearEffect() {
        mCurrentEffect = NONE_EFFECT;
        mStartTimeMs = 0;
    }
}
