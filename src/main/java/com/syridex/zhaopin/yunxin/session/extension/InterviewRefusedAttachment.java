/*
 * Marker attachment whose whole meaning is its type code, INTERVIEWREFUSED.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 拒绝面试邀请
 */
public class InterviewRefusedAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public InterviewRefusedAttachment() {
        // The type constant is its only state; fromJson leaves it unchanged whatever data arrives.
        super(CustomAttachmentType.INTERVIEWREFUSED);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
