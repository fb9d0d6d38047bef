/*
 * Holds one process-wide set of background-music settings, with the same fields, defaults and
 * clear values as EffectEditer, so values can be copied between the two field by field.
 * getInstance creates the object on first use; setters store values unchecked, and clear restores
 * the starting state.
 */
package com.syridex.zhaopin.tencentvideo;

/**
 * 特效设置草稿 (背景音乐): the copy of the EffectEditer settings an effect screen changes;
 * cleared when the screen closes.
 */
public class DraftEditer {

    private static DraftEditer sInstance;

    private String mBgmPath;
    /**
     * Starts with no music, at -1, and both volumes at 0.5, the same values clear sets.
     */
    private int mBgmPos = -1;
    private float mBgmVolume = 0.5f;
    private float mVideoVolume = 0.5f;
    /**
     * Start, end and duration stay 0 until a song is chosen.
     */
    private long mBgmStartTime;
    private long mBgmEndTime;
    private long mBgmDuration;

    /**
     * Synchronized so two threads calling first cannot create two objects.
     */
    public static synchronized DraftEditer getInstance() {
        if (sInstance == null) {
            sInstance = new DraftEditer();
        }
        return sInstance;
    }

    private DraftEditer() {
    }

    /** 背景音乐文件路径, null for none. */
    public String getBgmPath() {
        return mBgmPath;
    }

    public void setBgmPath(String bgmPath) {
        mBgmPath = bgmPath;
    }

    /** Position of the music in the music list, -1 for none. */
    public int getBgmPos() {
        return mBgmPos;
    }

    public void setBgmPos(int bgmPos) {
        mBgmPos = bgmPos;
    }

    /** 背景音乐音量, 0 to 1. */
    public float getBgmVolume() {
        return mBgmVolume;
    }

    public void setBgmVolume(float bgmVolume) {
        mBgmVolume = bgmVolume;
    }

    /** 原声音量, 0 to 1. */
    public float getVideoVolume() {
        return mVideoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        mVideoVolume = videoVolume;
    }

    /** Start (ms) of the part of the music used. */
    public long getBgmStartTime() {
        return mBgmStartTime;
    }

    public void setBgmStartTime(long bgmStartTime) {
        mBgmStartTime = bgmStartTime;
    }

    /** End (ms) of the part of the music used. */
    public long getBgmEndTime() {
        return mBgmEndTime;
    }

    public void setBgmEndTime(long bgmEndTime) {
        mBgmEndTime = bgmEndTime;
    }

    /** Length (ms) of the music file. */
    public long getBgmDuration() {
        return mBgmDuration;
    }

    public void setBgmDuration(long bgmDuration) {
        mBgmDuration = bgmDuration;
    }

    /**
     * Resets every field to its starting value, including the volumes, so the next screen starts
     * with no music at half volume.
     */
    public void clear() {
        mBgmPath = null;
        mBgmPos = -1;
        mBgmVolume = 0.5f;
        mVideoVolume = 0.5f;
        mBgmStartTime = 0;
        mBgmEndTime = 0;
        mBgmDuration = 0;
    }
}
