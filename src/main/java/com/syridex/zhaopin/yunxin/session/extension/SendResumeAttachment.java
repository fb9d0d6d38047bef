/*
 * Marks a resume-sending message of type SendResume (24) that carries no fields: parseData ignores
 * its data and packData returns null.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 发送简历
 */

public class SendResumeAttachment extends CustomAttachment {
    public SendResumeAttachment() {
        super(CustomAttachmentType.SendResume);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
