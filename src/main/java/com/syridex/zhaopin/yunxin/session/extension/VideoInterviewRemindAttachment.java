/*
 * Marker attachment whose whole meaning is its type code.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 视频面试邀请提醒
 */
public class VideoInterviewRemindAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public VideoInterviewRemindAttachment() {
        // The code used is VideoInterviewStart, not a name matching the class; fromJson never
        // changes it.
        super(CustomAttachmentType.VideoInterviewStart);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
