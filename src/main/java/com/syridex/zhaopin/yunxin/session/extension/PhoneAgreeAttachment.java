/*
 * Attachment of type PHONEAGREE carrying two strings under the keys "phone" and "otherPhone". The
 * two-argument constructor fills them for sending and fromJson fills them on receipt. packData
 * writes the same keys, so parsing and packing round-trip.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 同意交换电话。phone is the number of the one who agreed (shown to the receiver), otherPhone
 * the number of the one who asked (shown on the sender's side).
 */
public class PhoneAgreeAttachment extends CustomAttachment {

    private String phone;
    private String otherPhone;

    /**
     * Both fields stay null until fromJson gets a non-null data object.
     */
    public PhoneAgreeAttachment() {
        super(CustomAttachmentType.PHONEAGREE);
    }

    public PhoneAgreeAttachment(String phone, String otherPhone) {
        super(CustomAttachmentType.PHONEAGREE);
        this.phone = phone;
        this.otherPhone = otherPhone;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString gives null for a missing key, so an absent number becomes null rather than an
        // error.
        phone = data.getString("phone");
        otherPhone = data.getString("otherPhone");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Key names must match those read in parseData exactly.
        data.put("phone", phone);
        data.put("otherPhone", otherPhone);
        return data;
    }

    public String getPhone() {
        return phone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }
}
