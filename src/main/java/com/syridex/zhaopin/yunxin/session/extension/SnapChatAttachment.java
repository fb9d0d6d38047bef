/*
 * Attachment of type SnapChat. It stores its data object by reference, from the constructor or
 * parseData, and returns that same object from packData.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 阅后即焚
 * The parser hands the data object to the constructor and skips fromJson, so the constructor
 * keeps it. It is packed back unchanged.
 */
public class SnapChatAttachment extends CustomAttachment {

    private JSONObject data;

    /**
     * Passing null makes packData return null.
     */
    public SnapChatAttachment(JSONObject data) {
        super(CustomAttachmentType.SnapChat);
        this.data = data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
