/*
 * Attachment of type WECHATAGREE carrying two strings under the keys "WeChat" and "otherWeChat".
 * The two-argument constructor fills them for sending and parseData fills them on receipt.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 同意交换微信。weChat is the id of the one who agreed (shown to the receiver), otherWeChat the
 * id of the one who asked (shown on the sender's side).
 */
public class WechatAgreeAttachment extends CustomAttachment {

    private String weChat;
    private String otherWeChat;

    /**
     * Both fields stay null until fromJson gets a non-null data object.
     */
    public WechatAgreeAttachment() {
        super(CustomAttachmentType.WECHATAGREE);
    }

    public WechatAgreeAttachment(String weChat, String otherWeChat) {
        super(CustomAttachmentType.WECHATAGREE);
        this.weChat = weChat;
        this.otherWeChat = otherWeChat;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The first key is "WeChat" with a capital W while the second starts lowercase. A key
        // spelled differently reads as null, since getString returns null for a missing key.
        weChat = data.getString("WeChat");
        otherWeChat = data.getString("otherWeChat");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Keys must stay spelled exactly as in parseData so a packed message parses back to the
        // same values.
        data.put("WeChat", weChat);
        data.put("otherWeChat", otherWeChat);
        return data;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getOtherWeChat() {
        return otherWeChat;
    }
}
