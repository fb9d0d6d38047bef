/*
 * Marker attachment whose whole meaning is its type code, VideoInterviewMark.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 视频面试标记
 */
public class VideoInterviewMarkAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public VideoInterviewMarkAttachment() {
        // The type constant is its only state; fromJson leaves it unchanged whatever data arrives.
        super(CustomAttachmentType.VideoInterviewMark);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
