/*
 * Pairs a list position with seeCount, praiseCount and status integers so one item's values travel
 * as a unit; every field starts at 0 and the setters store values unchecked.
 */
package com.syridex.zhaopin.event;

public class UpdataVideoAreaListSum {//更新视频专区 数据
    /**
     * Not checked against any list size here, so a receiver must bound it itself.
     */
    private int position;
    private int seeCount;
    private int praiseCount;
    private int status;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(int seeCount) {
        this.seeCount = seeCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
