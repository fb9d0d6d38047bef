/*
 * Marker attachment whose whole meaning is its type code, INTERVIEWAGREE.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 同意面试邀请
 */
public class InterviewAgreeAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public InterviewAgreeAttachment() {
        // The type constant is its only state; fromJson leaves it unchanged whatever data arrives.
        super(CustomAttachmentType.INTERVIEWAGREE);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
