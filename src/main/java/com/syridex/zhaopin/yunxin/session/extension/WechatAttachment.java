/*
 * Attachment of type WECHAT holding one string, set by its only constructor.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 索要微信。The sender's WeChat id travels under the "WeChat" key.
 */
public class WechatAttachment extends CustomAttachment {

    private String weChat;

    /**
     * No no-argument constructor exists. parseData later overwrites the value given here, with
     * null if the key is absent.
     */
    public WechatAttachment(String weChat) {
        super(CustomAttachmentType.WECHAT);
        this.weChat = weChat;
    }

    @Override
    protected void parseData(JSONObject data) {
        weChat = data.getString("WeChat");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("WeChat", weChat);
        return data;
    }

    public String getWeChat() {
        return weChat;
    }
}
