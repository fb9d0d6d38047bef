/*
 * Shared base for every custom attachment. fromJson feeds the incoming data object to a subclass's
 * parseData. toJson hands the fixed type plus the subclass's packData result to
 * CustomAttachParser.packData to build the string.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息的基类。消息体为 {"type": int, "data": object}，type 取自 CustomAttachmentType，
 * data 由子类的 parseData / packData 读写。
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * Set once by the constructor; none of the subclasses shown changes it.
     */
    protected int type;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Called by CustomAttachParser with the message's data object. A null data leaves the
     * attachment as its constructor made it.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is never read, so both cases produce the same string.
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
