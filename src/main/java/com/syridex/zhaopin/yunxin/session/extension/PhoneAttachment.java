/*
 * Attachment of type PHONE holding one string under the "phone" key, set by the one-argument
 * constructor or by parseData.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 索要电话。Carries the asker's phone number, which the answer to an agreed exchange shows on the
 * asker's side.
 */
public class PhoneAttachment extends CustomAttachment {

    private String phone;

    /**
     * Leaves phone null until fromJson receives data.
     */
    public PhoneAttachment() {
        super(CustomAttachmentType.PHONE);
    }

    public PhoneAttachment(String phone) {
        super(CustomAttachmentType.PHONE);
        this.phone = phone;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing "phone" key yields null.
        phone = data.getString("phone");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("phone", phone);
        return data;
    }

    public String getPhone() {
        return phone;
    }
}
