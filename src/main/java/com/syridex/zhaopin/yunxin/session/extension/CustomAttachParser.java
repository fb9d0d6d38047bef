/*
 * Turns the JSON of a custom chat message into an attachment object, and builds that JSON back.
 * parse reads the integer under type, picks the matching attachment class from the
 * CustomAttachmentType constants, and hands the data object to it. packData is the reverse step:
 * the attachments' toJson methods call it to wrap their own data under the same two keys. Both
 * methods share only the key constants, so the envelope packData writes is exactly what parse
 * reads.
 */
package com.syridex.zhaopin.yunxin.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息解析器。根据apk的版本自行扩展
 */

public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Envelope keys that both parse and packData use, so a packed message can be read back.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * Returns null when the text is not a JSON object or has no type, because the exception is
     * caught below before attachment is set. Example: {"type":16} matches no constant, so it falls
     * to the default case and becomes a DefaultCustomAttachment with no data loaded.
     */
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger yields an Integer, and unboxing it into int throws NullPointerException
            // when the key is missing, which sends control to the catch.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.SnapChat:
                    // SnapChat returns at once, so it skips the fromJson step below and only its
                    // constructor reads data.
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.RTS:
                    attachment = new RTSAttachment();
                    break;
                 case CustomAttachmentType.PHONE:
                    attachment = new PhoneAttachment();
                    break;
                case CustomAttachmentType.PHONEAGREE:
                    attachment = new PhoneAgreeAttachment();
                    break;
                case CustomAttachmentType.PHONEREFUSED:
                    attachment = new PhoneRefusedAttachment();
                    break;
                case CustomAttachmentType.WECHAT:
                    // The WECHAT, INTERVIEW and OFFLINEREPLY cases read data in their
                    // constructors; when data is absent that call throws and parse returns null.
                    attachment = new WechatAttachment(data.getString("WeChat"));
                    break;
                case CustomAttachmentType.WECHATAGREE:
                    attachment = new WechatAgreeAttachment();
                    break;
                case CustomAttachmentType.WECHATREFUSED:
                    attachment = new WechatRefusedAttachment();
                    break;
                case CustomAttachmentType.INTERVIEW:
                    attachment = new InterviewAttachment(data);
                    break;
                case CustomAttachmentType.INTERVIEWAGREE:
                    attachment = new InterviewAgreeAttachment();
                    break;
                case CustomAttachmentType.INTERVIEWREFUSED:
                    attachment = new InterviewRefusedAttachment();
                    break;
                case CustomAttachmentType.SAYHELLO:
                    attachment = new SayHelloAttachment(data);
                    break;
                case CustomAttachmentType.OFFLINEREPLY:
                    attachment = new OfflineReplyAttachment(data);
                    break;
                case CustomAttachmentType.VideoInterview:
                    attachment = new VideoInterviewAttachment();
                    break;
                case CustomAttachmentType.AgreeVideoInterview:
                    attachment = new VideoInterviewAgreeAttachment();
                    break;
                case CustomAttachmentType.RefusedVideoInterview:
                    attachment = new VideoInterviewRefusedAttachment();
                    break;
                case CustomAttachmentType.VideoInterviewOvertime:
                    attachment = new VideoInterviewOvertimeAttachment();
                    break;
                case CustomAttachmentType.VideoInterviewStart:
                    attachment = new VideoInterviewRemindAttachment();
                    break;
                case CustomAttachmentType.YouCanVideoInterview:
                    attachment = new VideoInterviewThinkAttachment();
                    break;
                case CustomAttachmentType.VideoInterviewMark:
                    attachment = new VideoInterviewMarkAttachment();
                    break;
                case CustomAttachmentType.SendResume:
                    attachment = new SendResumeAttachment();
                    break;
                case CustomAttachmentType.AutoCommunicateByServer:
                    attachment = new AutoCommunicateBySeverAttachment();
                    break;
                case CustomAttachmentType.HEADER:
                    attachment = new HeaderAttachment();
                    break;
                case CustomAttachmentType.AUTOCOMMUNICATE:
                    attachment = new AutoCommunicateAttachment();
                    break;
                case CustomAttachmentType.FRAUDREPORT:
                    attachment = new FraudReportAttachment();
                    break;
                // Any other number, such as 16 or 0, becomes a DefaultCustomAttachment that keeps
                // the data as raw JSON text.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // A message without a data key still yields its attachment, just with nothing loaded.
            // Attachments whose constructor already read data get it a second time here.
            if (data != null) {
                attachment.fromJson(data);
            }

        } catch (Exception e) {

        }

        // If fromJson throws, the attachment built above is still returned rather than null.
        return attachment;
    }

    /**
     * For example, packData(15, {"value":"hi"}) gives an object with type 15 and that object under
     * data. A null data leaves the data key out, so parse later sees no data.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }

}
