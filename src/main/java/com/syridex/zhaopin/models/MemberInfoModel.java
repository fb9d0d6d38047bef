/*
 * Holds one flat set of membership figures: a level name, start and end times as text, and total
 * and count pairs for phone, job refresh, job release and chat. Each accessor only stores or
 * returns its field; nothing computes a remainder or checks one figure against another.
 */
package com.syridex.zhaopin.models;

public class MemberInfoModel {

    /**
     * The times stay as strings; start is never parsed or compared against end here.
     */
    private String startTime;
    private String endTime;
    /**
     * Each Total and Count pair is two independent ints. Calling setPhoneCount(12) after
     * setPhoneTotal(10) is accepted as is, so callers must not assume a count never exceeds its
     * total.
     */
    private int phoneTotal;
    private int phoneCount;
    private String memberLevelName;
    /**
     * All counters default to 0, so a record that was never filled reads every pair as 0 and 0.
     */
    private int refreshJobTotal;
    private int refreshJobCount;
    private int releaseJobTotal;
    private int releaseJobCount;
    private int chatTotal;
    private int chatCount;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPhoneTotal() {
        return phoneTotal;
    }

    public void setPhoneTotal(int phoneTotal) {
        this.phoneTotal = phoneTotal;
    }

    public int getPhoneCount() {
        return phoneCount;
    }

    public void setPhoneCount(int phoneCount) {
        this.phoneCount = phoneCount;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public int getRefreshJobTotal() {
        return refreshJobTotal;
    }

    public void setRefreshJobTotal(int refreshJobTotal) {
        this.refreshJobTotal = refreshJobTotal;
    }

    public int getRefreshJobCount() {
        return refreshJobCount;
    }

    public void setRefreshJobCount(int refreshJobCount) {
        this.refreshJobCount = refreshJobCount;
    }

    public int getReleaseJobTotal() {
        return releaseJobTotal;
    }

    public void setReleaseJobTotal(int releaseJobTotal) {
        this.releaseJobTotal = releaseJobTotal;
    }

    public int getReleaseJobCount() {
        return releaseJobCount;
    }

    public void setReleaseJobCount(int releaseJobCount) {
        this.releaseJobCount = releaseJobCount;
    }

    public int getChatTotal() {
        return chatTotal;
    }

    public void setChatTotal(int chatTotal) {
        this.chatTotal = chatTotal;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }
}
