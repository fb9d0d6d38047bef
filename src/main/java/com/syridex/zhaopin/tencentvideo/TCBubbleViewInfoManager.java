package com.syridex.zhaopin.tencentvideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已添加的字幕信息, kept for the editing session; cleared when editing ends.
 */
public class TCBubbleViewInfoManager {

    private static TCBubbleViewInfoManager sInstance;

    private final List<Object> mInfoList = new ArrayList<>();

    public static synchronized TCBubbleViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCBubbleViewInfoManager();
        }
        return sInstance;
    }

    private TCBubbleViewInfoManager() {
    }

    public void add(Object info) {
        mInfoList.add(info);
    }

    public int size() {
        return mInfoList.size();
    }

    public void clear() {
        mInfoList.clear();
    }
}
