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

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
