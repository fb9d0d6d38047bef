/*
 * Carries an interview invitation as eleven string fields. The constructor the parser uses fills
 * them from the data object through load, and setters let a sender fill them instead. toJson
 * writes them back under the same keys, inside a type INTERVIEW envelope from
 * CustomAttachParser.packData. parseData and packData are left empty, so only load and toJson move
 * data in and out.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 发送面试邀请
 */

public class InterviewAttachment extends CustomAttachment {

    /**
     * Several fields sit under other key names: name as interviewer, time as interviewTime, phone
     * as interviewerPhone, invitationId as interviewId, and the invitation-prefixed fields as
     * interview-prefixed keys. load and toJson must be changed together.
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
     * Leaves every field null until the setters are called.
     */
    public InterviewAttachment() {
        super(CustomAttachmentType.INTERVIEW);
    }

    /**
     * data must not be null, since load calls getString on it; the parser catches the resulting
     * exception and returns null.
     */
    public InterviewAttachment(JSONObject data) {
        super(CustomAttachmentType.INTERVIEW);
        load(data);
    }

    /**
     * Does nothing with data; the fields come only from load or the setters.
     */
    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    /**
     * send does not change the output, and a field that is still null is put with a null value.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("interviewer", name);
        jsonObject.put("interviewTime", time);
        jsonObject.put("interviewerPhone", phone);
        jsonObject.put("address", address);
        jsonObject.put("jobId", jobId);
        jsonObject.put("interviewId", invitationId);
        jsonObject.put("uid", uid);
        jsonObject.put("interviewJobName", invitationJobName);
        jsonObject.put("interviewCompanyName", invitationCompanyName);
        jsonObject.put("interviewLat", invitationLat);
        jsonObject.put("interviewLng", invitationLng);
        // Example: with only name set to "A" and jobId to "7", the envelope has type 11, and its
        // data holds interviewer "A" and jobId "7", with the other keys null.
        return CustomAttachParser.packData(CustomAttachmentType.INTERVIEW, jsonObject);
    }

    /**
     * Reads all eleven keys. A missing key gives null rather than an error.
     */
    private void load(JSONObject jsonObject) {
        name = jsonObject.getString("interviewer");
        time = jsonObject.getString("interviewTime");
        phone = jsonObject.getString("interviewerPhone");
        address = jsonObject.getString("address");
        jobId = jsonObject.getString("jobId");
        invitationId = jsonObject.getString("interviewId");
        uid = jsonObject.getString("uid");
        invitationJobName = jsonObject.getString("interviewJobName");
        invitationCompanyName = jsonObject.getString("interviewCompanyName");
        // getString turns a non-string value into its text, so a numeric interviewLat such as 30.5
        // is kept as "30.5".
        invitationLat = jsonObject.getString("interviewLat");
        invitationLng = jsonObject.getString("interviewLng");
    }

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
