/*
 * Mutable holder for a cover string, a video string and a check flag; check starts false and
 * changes only through setCheck.
 */
package com.syridex.zhaopin.models;

public class VideoDemoModel {

    private boolean check;
    private String cover;
    private String video;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
