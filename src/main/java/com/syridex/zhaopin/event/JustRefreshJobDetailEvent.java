/*
 * Carries one full-time flag, set through its setter after creation; it defaults to false.
 */
package com.syridex.zhaopin.event;

public class JustRefreshJobDetailEvent {

    private boolean fullTimeJob;

    public boolean isFullTimeJob() {
        return fullTimeJob;
    }

    public void setFullTimeJob(boolean fullTimeJob) {
        this.fullTimeJob = fullTimeJob;
    }
}
