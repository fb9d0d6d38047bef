package com.syridex.zhaopin.tencentvideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已添加的贴纸信息, kept for the editing session; cleared when editing ends.
 */
public class TCPasterViewInfoManager {

    private static TCPasterViewInfoManager sInstance;

    private final List<Object> mInfoList = new ArrayList<>();

    public static synchronized TCPasterViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCPasterViewInfoManager();
        }
        return sInstance;
    }

    private TCPasterViewInfoManager() {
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
