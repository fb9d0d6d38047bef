/*
 * Carries an unread count, a total count and a flag from sender to receiver as one event object
 * with getters and setters.
 */
package com.syridex.zhaopin.event;

/**
 * 这个Event是当用户看完公告时或者当用户有新的公告时通知MainActivity 改变公告小红点显示与隐藏状态
 */
public class AnnouncementPointEvent {

    private int readCount;//未读消息数
    private int allcommunicateCount;//全部消息数
    private boolean isSingleChange;//是否只用改变readCount

    /**
     * Leaves isSingleChange false, the same value as passing false to the three-argument
     * constructor.
     */
    public AnnouncementPointEvent(int readCount,int allcommunicateCount) {
        this.readCount = readCount;
        this.allcommunicateCount = allcommunicateCount;
    }

    public AnnouncementPointEvent(int readCount,int allcommunicateCount, boolean isSingleChange) {
        this.readCount = readCount;
        this.allcommunicateCount = allcommunicateCount;
        this.isSingleChange = isSingleChange;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getAllcommunicateCount() {
        return allcommunicateCount;
    }

    public void setAllcommunicateCount(int allcommunicateCount) {
        this.allcommunicateCount = allcommunicateCount;
    }

    public boolean isSingleChange() {
        return isSingleChange;
    }

    public void setSingleChange(boolean singleChange) {
        isSingleChange = singleChange;
    }
}
