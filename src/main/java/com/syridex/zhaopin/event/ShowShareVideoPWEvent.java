/*
 * Carries one video's sharing details: image URL, video id, fullName, head URL and videoPlayType.
 * All five are supplied together at construction, and each can be replaced later through its own
 * setter.
 */
package com.syridex.zhaopin.event;

public class ShowShareVideoPWEvent {
    private String imgUrl;
    private int videoId;
    private String fullName;
    private String headUrl;
    private int videoPlayType;

    /**
     * Takes every field at once, since there is no no-argument constructor; values, null strings
     * included, are stored as given with no checks.
     */
    public ShowShareVideoPWEvent(String imgUrl,int videoId,String fullName,String headUrl,int videoPlayType){
        this.imgUrl=imgUrl;
        this.videoId=videoId;
        this.fullName=fullName;
        this.headUrl=headUrl;
        this.videoPlayType=videoPlayType;

    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getVideoPlayType() {
        return videoPlayType;
    }

    public void setVideoPlayType(int videoPlayType) {
        this.videoPlayType = videoPlayType;
    }
}
