/*
 * Marks a video interview invitation of type VideoInterview (17). It declares the same eleven
 * fields as InterviewAttachment, but only the setters assign them. parseData ignores the data
 * object, and toJson defers to the base class, so nothing in this class reads the fields from JSON
 * or turns them into JSON.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 视频面试 发送邀请
 */

public class VideoInterviewAttachment extends CustomAttachment {

    /**
     * These are private, and nothing in this class assigns them apart from the setters, so they
     * are still null right after the parser builds the object.
     */
    private String name;
    private String time;
    private String phone;
    private String address;
    private String jobId;
    private String invitationId;
    private String uid;
    private String invitationJobName;
    private String invitationCompanyName;
    private String invitationLat;
    private String invitationLng;

    /**
     * This is the only constructor; the parser uses it and then passes data to fromJson.
     */
    public VideoInterviewAttachment() {
        super(CustomAttachmentType.VideoInterview);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    /**
     * Unlike InterviewAttachment.toJson, which builds its envelope from its fields, this only
     * returns the base result.
     */
    @Override
    public String toJson(boolean send) {
        return super.toJson(send);
    }

    /**
     * Each getter returns null unless its setter was called first.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getInvitationJobName() {
        return invitationJobName;
    }

    public void setInvitationJobName(String invitationJobName) {
        this.invitationJobName = invitationJobName;
    }

    public String getInvitationCompanyName() {
        return invitationCompanyName;
    }

    public void setInvitationCompanyName(String invitationCompanyName) {
        this.invitationCompanyName = invitationCompanyName;
    }

    public String getInvitationLat() {
        return invitationLat;
    }

    public void setInvitationLat(String invitationLat) {
        this.invitationLat = invitationLat;
    }

    public String getInvitationLng() {
        return invitationLng;
    }

    public void setInvitationLng(String invitationLng) {
        this.invitationLng = invitationLng;
    }
}
