/*
 * Carries an int id plus jobName and time strings, all fixed at construction; time stays plain
 * text and is never parsed here.
 */
package com.syridex.zhaopin.event;

public class VideoInvitationDetailEvent {

    private int id;
    private String jobName;
    private String time;

    public VideoInvitationDetailEvent(int id, String jobName, String time) {
        this.id = id;
        this.jobName = jobName;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getTime() {
        return time;
    }
}
