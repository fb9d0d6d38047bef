/*
 * Marker attachment whose whole meaning is its type code, WECHATREFUSED.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 拒绝交换微信
 */
public class WechatRefusedAttachment extends CustomAttachment {

    /**
     * Carries no payload. parseData reads nothing and packData returns null.
     */
    public WechatRefusedAttachment() {
        // The type constant is its only state; fromJson leaves it unchanged whatever data arrives.
        super(CustomAttachmentType.WECHATREFUSED);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
