/*
 * Every value arrives through the eleven-argument constructor and is only read back, because the
 * class has no setters. Nothing is validated, defaulted or copied, so the receiver gets the
 * sender's exact references, including the live TXUGCPublish object.
 */
package com.syridex.zhaopin.event;

import com.syridex.zhaopin.tencentvideo.TXUGCPublish;

/**
 * Description 视频编辑完成后交给视频页上传：带上视频、封面、尺寸、签名和上传器
 */
public class UploadVideoEvent {

    private String video;//本地视频路径
    private String photo;//封面
    /**
     * Width and height are kept exactly as passed, and nothing checks that they are positive.
     */
    private int videoWidth;
    private int videoHeight;
    private String signature;//上传签名
    /**
     * The sender's publisher instance itself travels with the event, so the receiver sees whatever
     * state the sender set on it before posting.
     */
    private TXUGCPublish mTXugcPublish;
    private String duration;//视频时长
    private String title;//视频简介
    /**
     * Not among the constructor arguments, so it stays null.
     */
    private String type;
    private int topicId;//话题 id
    /**
     * Kept as raw strings that may be null; nothing here parses them.
     */
    private String questionId;
    private String enterpriseVideoJobs;

    /**
     * Width comes before height, and topicId sits between title and questionId. Swapping the two
     * int dimensions still compiles, so check every call site when changing this order.
     */
    public UploadVideoEvent(String video, String photo, int videoWidth, int videoHeight, String signature,
                            TXUGCPublish mTXugcPublish, String duration, String title, int topicId,
                            String questionId, String enterpriseVideoJobs) {
        this.video = video;
        this.photo = photo;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.signature = signature;
        this.mTXugcPublish = mTXugcPublish;
        this.duration = duration;
        this.title = title;
        this.topicId = topicId;
        this.questionId = questionId;
        this.enterpriseVideoJobs = enterpriseVideoJobs;
    }

    public String getVideo() {
        return video;
    }

    public String getPhoto() {
        return photo;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getSignature() {
        return signature;
    }

    public TXUGCPublish getmTXugcPublish() {
        return mTXugcPublish;
    }

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getEnterpriseVideoJobs() {
        return enterpriseVideoJobs;
    }
}
