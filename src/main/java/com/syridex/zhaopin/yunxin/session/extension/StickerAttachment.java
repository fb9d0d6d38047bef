/*
 * Attachment of type Sticker. It holds the incoming data object by reference, so packData returns
 * that same object and later changes to it show up in toJson.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图
 * No view holder reads its fields, so the data object is kept as received and packed back
 * unchanged.
 */
public class StickerAttachment extends CustomAttachment {

    private JSONObject data;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        // Null until fromJson has received non-null data.
        return data;
    }
}
