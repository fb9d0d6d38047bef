package com.syridex.zhaopin.tencentvideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态特效标记: the motion effects applied to the clip, each a time range with its effect type,
 * kept for the editing session.
 */
public class TCMotionViewInfoManager {

    public static class MarkInfo {
        public int effectType;
        public long startTimeMs;
        public long endTimeMs;

        public MarkInfo(int effectType, long startTimeMs, long endTimeMs) {
            this.effectType = effectType;
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
        }
    }

    private static TCMotionViewInfoManager sInstance;

    private final List<MarkInfo> mMarkInfoList = new ArrayList<>();

    public static synchronized TCMotionViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCMotionViewInfoManager();
        }
        return sInstance;
    }

    private TCMotionViewInfoManager() {
    }

    public void addMarkInfo(MarkInfo info) {
        mMarkInfoList.add(info);
    }

    /** Removes the last effect applied; null when there is none. */
    public MarkInfo removeLastMarkInfo() {
        return mMarkInfoList.isEmpty() ? null : mMarkInfoList.remove(mMarkInfoList.size() - 1);
    }

    public List<MarkInfo> getMarkInfoList() {
        return mMarkInfoList;
    }

    public void clearMarkInfoList() {
        mMarkInfoList.clear();
    }
}
