/*
 * Greeting attachment of type SAYHELLO whose text lives under the "value" key. Both constructors
 * and parseData read or write only that key, and setSayHello changes what the next toJson packs.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 打招呼
 */
public class SayHelloAttachment extends CustomAttachment {

    private String sayHello;

    /**
     * There is no no-argument constructor; every instance starts from a string or a data object.
     */
    public SayHelloAttachment(String sayHello) {
        super(CustomAttachmentType.SAYHELLO);
        this.sayHello = sayHello;
    }

    /**
     * data must not be null. The text comes from the "value" key, which packData writes back.
     */
    public SayHelloAttachment(JSONObject data) {
        super(CustomAttachmentType.SAYHELLO);
        sayHello = data.getString("value");
    }

    @Override
    protected void parseData(JSONObject data) {
        // Same read as the JSONObject constructor; a missing key leaves the text null.
        sayHello = data.getString("value");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", sayHello);
        return data;
    }

    public String getSayHello() {
        return sayHello;
    }

    /**
     * Takes effect on the next toJson, because packData reads the field each time.
     */
    public void setSayHello(String sayHello) {
        this.sayHello = sayHello;
    }
}
