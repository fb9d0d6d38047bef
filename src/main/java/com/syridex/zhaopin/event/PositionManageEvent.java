/*
 * Carries a full-time flag that can be set after creation, and an int from that is read through
 * getFrom.
 */
package com.syridex.zhaopin.event;

public class PositionManageEvent {

    private boolean fullTimeJob;
    private int from;

    public boolean isFullTimeJob() {
        return fullTimeJob;
    }

    public void setFullTimeJob(boolean fullTimeJob) {
        this.fullTimeJob = fullTimeJob;
    }

    public int getFrom() {
        return from;
    }
}
