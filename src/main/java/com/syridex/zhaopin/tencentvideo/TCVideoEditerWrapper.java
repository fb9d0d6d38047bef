package com.syridex.zhaopin.tencentvideo;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑流程中各界面共用的编辑状态: 当前的 TXVideoEditer、源视频信息、裁剪区间、缩略图和倒放标记.
 * The source video chosen by the record / choose / preprocess screens is kept here and handed to
 * every editor registered afterwards, so a screen that creates its own editor still edits (and
 * generates from) that video. clear() ends the session.
 */
public class TCVideoEditerWrapper {

    /** Told the preview position while the editor plays, and when it reaches the end. */
    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgressWrapper(int time);

        void onPreviewFinishedWrapper();
    }

    private static TCVideoEditerWrapper sInstance;

    private TXVideoEditer mTXVideoEditer;
    private TXVideoEditConstants.TXVideoInfo mTXVideoInfo;
    private String mVideoPath;
    private long mCutterStartTime;
    private long mCutterEndTime;
    private boolean mReverse;
    private final List<Bitmap> mThumbnailList = new ArrayList<>();
    private final List<TXVideoPreviewListenerWrapper> mPreviewWrapperList = new ArrayList<>();

    public static synchronized TCVideoEditerWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new TCVideoEditerWrapper();
        }
        return sInstance;
    }

    private TCVideoEditerWrapper() {
    }

    /** The editor of the current screen; it is given the session's source video, if there is one. */
    public void setEditer(TXVideoEditer editer) {
        mTXVideoEditer = editer;
        if (editer != null && mVideoPath != null) {
            editer.setVideoPath(mVideoPath);
        }
    }

    public TXVideoEditer getEditer() {
        return mTXVideoEditer;
    }

    /** The source video of this editing session. */
    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
        if (mTXVideoEditer != null && videoPath != null) {
            mTXVideoEditer.setVideoPath(videoPath);
        }
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo info) {
        mTXVideoInfo = info;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return mTXVideoInfo;
    }

    /** 设置裁剪区间(毫秒). */
    public void setCutterStartTime(long startTime, long endTime) {
        mCutterStartTime = startTime;
        mCutterEndTime = endTime;
    }

    public long getCutterStartTime() {
        return mCutterStartTime;
    }

    public long getCutterEndTime() {
        return mCutterEndTime;
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    public boolean isReverse() {
        return mReverse;
    }

    /** Adds a thumbnail taken at timeMs of the source (in order of time). */
    public void addThumbnailBitmap(long timeMs, Bitmap bitmap) {
        if (bitmap != null) {
            mThumbnailList.add(bitmap);
        }
    }

    public List<Bitmap> getAllThumbnails() {
        return mThumbnailList;
    }

    public void addTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        if (listener != null && !mPreviewWrapperList.contains(listener)) {
            mPreviewWrapperList.add(listener);
        }
    }

    public void removeTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        mPreviewWrapperList.remove(listener);
    }

    /** Passes the editor's preview position (ms) on to the screens listening. */
    public void onPreviewProgress(int time) {
        for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(mPreviewWrapperList)) {
            listener.onPreviewProgressWrapper(time);
        }
    }

    /** Passes the end of the editor's preview on to the screens listening. */
    public void onPreviewFinished() {
        for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(mPreviewWrapperList)) {
            listener.onPreviewFinishedWrapper();
        }
    }

    /** Ends the editing session: editor, video, cut range, thumbnails and reverse flag are dropped. */
    public void clear() {
        mTXVideoEditer = null;
        mTXVideoInfo = null;
        mVideoPath = null;
        mCutterStartTime = 0;
        mCutterEndTime = 0;
        mReverse = false;
        mThumbnailList.clear();
    }
}
