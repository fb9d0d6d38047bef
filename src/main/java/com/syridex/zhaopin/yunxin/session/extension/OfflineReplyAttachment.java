/*
 * Holds the reply text of an offline-reply message, read from and written to the data key value.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 离线回复
 */

public class OfflineReplyAttachment extends CustomAttachment {

    private String sayHello;

    public OfflineReplyAttachment(JSONObject data) {
        super(CustomAttachmentType.SAYHELLO);
        // data must not be null here; a missing value key leaves sayHello null.
        sayHello = data.getString("value");
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("value", sayHello);
        // Packs with type OFFLINEREPLY (15), the number the parser sends back to this class.
        return CustomAttachParser.packData(CustomAttachmentType.OFFLINEREPLY, jsonObject);
    }

    public String getSayHello() {
        return sayHello;
    }

    public void setSayHello(String sayHello) {
        this.sayHello = sayHello;
    }
}
