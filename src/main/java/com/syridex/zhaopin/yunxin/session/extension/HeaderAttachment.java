/*
 * Stands for a HEADER message. response is set only by the one-argument constructor, and parseData
 * and packData ignore it, so a parsed HEADER keeps response null.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 用于处理 自己给自己发消息
 */

public class HeaderAttachment extends CustomAttachment {

    private String response;

    public HeaderAttachment() {
        super(CustomAttachmentType.HEADER);
    }

    public HeaderAttachment(String response) {
        super(CustomAttachmentType.HEADER);
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }

}
