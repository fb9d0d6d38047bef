package com.syridex.zhaopin.tencentvideo;

/**
 * 静态滤镜: the position of the filter chosen in the filter list (0 = none), kept for the
 * editing session.
 */
public class TCStaticFilterViewInfoManager {

    private static TCStaticFilterViewInfoManager sInstance;

    private int mCurrentPosition;

    public static synchronized TCStaticFilterViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCStaticFilterViewInfoManager();
        }
        return sInstance;
    }

    private TCStaticFilterViewInfoManager() {
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void clearCurrentPosition() {
        mCurrentPosition = 0;
    }
}
