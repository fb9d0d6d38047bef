/*
 * Keeps the data object of a message whose type the parser does not know as JSON text, so it can
 * be shown as simple text and packed back.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 用于显示一些简单的文本消息
 */

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;
        try {
            // When content is not valid JSON, the exception is caught and null is returned.
            data = JSONObject.parseObject(content);
        } catch (Exception e) {
        }
        return data;
    }

    public String getContent() {
        return content;
    }
}
