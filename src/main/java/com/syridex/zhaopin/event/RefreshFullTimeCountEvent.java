/*
 * Carries two independent flags, isAdd and isFullJob, each false until its setter is called.
 */
package com.syridex.zhaopin.event;

public class RefreshFullTimeCountEvent {
    private boolean isAdd;
    private boolean isFullJob;//判断是否是全职 true 全职 //false 兼职

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isFullJob() {
        return isFullJob;
    }

    public void setFullJob(boolean fullJob) {
        isFullJob = fullJob;
    }
}
