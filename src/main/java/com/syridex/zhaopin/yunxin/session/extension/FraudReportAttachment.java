/*
 * Marker attachment whose whole meaning is its type code, FRAUDREPORT.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 诈骗消息举报
 */
public class FraudReportAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public FraudReportAttachment() {
        // The type constant is its only state; fromJson leaves it unchanged whatever data arrives.
        super(CustomAttachmentType.FRAUDREPORT);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
