/*
 * Marker attachment whose whole meaning is its type code.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 视频面试-您可以请求视频面试
 */
public class VideoInterviewThinkAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public VideoInterviewThinkAttachment() {
        // The code used is YouCanVideoInterview, not a name matching the class; fromJson never
        // changes it.
        super(CustomAttachmentType.YouCanVideoInterview);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
