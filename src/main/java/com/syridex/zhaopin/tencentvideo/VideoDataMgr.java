/*
 * Process-wide singleton that only writes log lines for two steps of a publish: the signature
 * request, and the finished video's id with the publisher's name. It stores and sends nothing.
 */
package com.syridex.zhaopin.tencentvideo;

import android.util.Log;

/**
 * 视频发布相关的数据上报. The upload signature itself comes from the app server (the publish
 * screens request it); this class only records the steps of a publish in the log.
 */
public class VideoDataMgr {
    private static final String TAG = "VideoDataMgr";

    private static VideoDataMgr sInstance;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized VideoDataMgr getInstance() {
        if (sInstance == null) {
            sInstance = new VideoDataMgr();
        }
        return sInstance;
    }

    private VideoDataMgr() {
    }

    /** 获取上传签名: the screens take it from the app server; this marks the request in the log. */
    public void getPublishSig() {
        Log.i(TAG, "publish signature requested from the app server");
    }

    /** 上报已发布视频的信息. */
    public void reportVideoInfo(String videoId, String name) {
        Log.i(TAG, "video published: id = " + videoId + ", by " + name);
    }
}
