/*
 * Maps one row per chat partner in AppDatabase through DBFlow, keyed by imId, holding an unsent
 * draft and the video-interview state. Extending BaseModel gives each instance its persistence
 * operations. The public annotated fields are the columns DBFlow reads and writes, and the
 * accessors only mirror them. Because imId is the sole primary key, two objects with the same imId
 * address the same row.
 */
package com.syridex.zhaopin.models;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.syridex.dbflow.AppDatabase;

/**
 * 本地保存的聊天草稿和视频面试状态，每个聊天对象（imId）一行。
 */
@Table(database = AppDatabase.class)
public class ChatModelDbFlow extends BaseModel {

    /**
     * Must be set before the row is stored or looked up, since it is the only key column.
     */
    @PrimaryKey
    public String imId;//聊天对象的 IM 账号

    @Column
    public String content;//未发送的聊天内容

    /**
     * Stored as an INTEGER column: 1 for true, 0 for false.
     */
    @Column
    public int videoCanSendInterview;//是否可以发视频面试

    @Column
    public int videoInterviewStatus;//视频面试状态

    /**
     * videoInterviewByStatus and videoInterviewByTime sit beside videoInterviewStatus and
     * videoInterviewTime as separate columns, and their values are stored without checks.
     */
    @Column
    public int videoInterviewByStatus;

    @Column
    public String videoInterviewTime;//视频面试时间

    @Column
    public String videoInterviewByTime;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw int column despite the is prefix, so callers compare the value rather than
     * using it as a boolean.
     */
    public int isVideoCanSendInterview() {
        return videoCanSendInterview;
    }

    public void setVideoCanSendInterview(int videoCanSendInterview) {
        this.videoCanSendInterview = videoCanSendInterview;
    }

    public int getVideoInterviewStatus() {
        return videoInterviewStatus;
    }

    public void setVideoInterviewStatus(int videoInterviewStatus) {
        this.videoInterviewStatus = videoInterviewStatus;
    }

    public int getVideoInterviewByStatus() {
        return videoInterviewByStatus;
    }

    public void setVideoInterviewByStatus(int videoInterviewByStatus) {
        this.videoInterviewByStatus = videoInterviewByStatus;
    }

    public String getVideoInterviewTime() {
        return videoInterviewTime;
    }

    public void setVideoInterviewTime(String videoInterviewTime) {
        this.videoInterviewTime = videoInterviewTime;
    }

    public String getVideoInterviewByTime() {
        return videoInterviewByTime;
    }

    public void setVideoInterviewByTime(String videoInterviewByTime) {
        this.videoInterviewByTime = videoInterviewByTime;
    }
}
