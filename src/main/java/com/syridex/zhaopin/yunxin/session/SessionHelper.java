/*
 * Prepares the IM client's message display and opens chat screens. init registers, once per
 * process, the parser that turns custom message payloads into attachment objects. It also maps
 * each attachment class to the view holder that draws it in the message list. Every entry point
 * calls init before it starts a screen, so a caller never has to. One-to-one sessions go to
 * P2PMessageActivity, carrying the job context as intent extras. Team sessions only ever reach the
 * message history screen.
 */
package com.syridex.zhaopin.yunxin.session;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.syridex.zhaopin.yunxin.session.activity.MessageHistoryActivity;
import com.syridex.zhaopin.yunxin.session.activity.P2PMessageActivity;
import com.syridex.zhaopin.yunxin.session.extension.AutoCommunicateAttachment;
import com.syridex.zhaopin.yunxin.session.extension.AutoCommunicateBySeverAttachment;
import com.syridex.zhaopin.yunxin.session.extension.CustomAttachParser;
import com.syridex.zhaopin.yunxin.session.extension.DefaultCustomAttachment;
import com.syridex.zhaopin.yunxin.session.extension.FraudReportAttachment;
import com.syridex.zhaopin.yunxin.session.extension.HeaderAttachment;
import com.syridex.zhaopin.yunxin.session.extension.InterviewAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.InterviewAttachment;
import com.syridex.zhaopin.yunxin.session.extension.InterviewRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.extension.OfflineReplyAttachment;
import com.syridex.zhaopin.yunxin.session.extension.PhoneAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.PhoneAttachment;
import com.syridex.zhaopin.yunxin.session.extension.PhoneRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.extension.SayHelloAttachment;
import com.syridex.zhaopin.yunxin.session.extension.SendResumeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewMarkAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewOvertimeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewRemindAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewThinkAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderAutoCommunicateByServer;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderCustom;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderDefCustom;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderFraudReport;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderHeader;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderInterview;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderInterviewAgree;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderInterviewRefused;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderOfflineReply;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderPhone;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderPhoneAgree;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderPhoneRefuse;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderPicture;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderSayHello;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderSendResume;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderUnknown;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideo;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterview;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterviewAgree;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterviewMark;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterviewOvertime;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterviewRefused;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterviewRemind;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderVideoInterviewThink;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderWechat;
import com.syridex.zhaopin.yunxin.session.viewholder.MsgViewHolderWechatAgree;
import com.syridex.zhaopin.yunxin.uikit.MessageListPanelEx;

/**
 * 打开会话，注册自定义消息的解析器和显示它们的 ViewHolder。
 */
public class SessionHelper {

    /**
     * Process-wide flag, true once registration has begun. It is set before any registration runs,
     * so if a registration throws, later calls do not retry.
     */
    private static boolean inited;

    /**
     * Registers the parser for custom messages and the view holder of every attachment. Runs once;
     * opening a session calls it too, so it is in place before the first chat screen.
     */
    public static void init() {
        // Repeated calls, including the one made on every session start, return here without
        // registering twice.
        if (inited) {
            return;
        }
        inited = true;
        // The parser has to be in place so that incoming custom messages carry the attachment
        // classes the holder table below is keyed on. Without it, the custom entries would never
        // match.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // Pictures and videos are the SDK's own attachment types. They still need holders of this
        // app's own.
        MessageListPanelEx.registerViewHolder(ImageAttachment.class, MsgViewHolderPicture.class);
        MessageListPanelEx.registerViewHolder(VideoAttachment.class, MsgViewHolderVideo.class);
        MessageListPanelEx.registerViewHolder(HeaderAttachment.class, MsgViewHolderHeader.class);
        MessageListPanelEx.registerViewHolder(PhoneAttachment.class, MsgViewHolderPhone.class);
        MessageListPanelEx.registerViewHolder(PhoneAgreeAttachment.class, MsgViewHolderPhoneAgree.class);
        MessageListPanelEx.registerViewHolder(PhoneRefusedAttachment.class, MsgViewHolderPhoneRefuse.class);
        MessageListPanelEx.registerViewHolder(WechatAttachment.class, MsgViewHolderWechat.class);
        MessageListPanelEx.registerViewHolder(WechatAgreeAttachment.class, MsgViewHolderWechatAgree.class);
        // No holder of its own: the custom holder shows the message's text.
        MessageListPanelEx.registerViewHolder(WechatRefusedAttachment.class, MsgViewHolderCustom.class);
        MessageListPanelEx.registerViewHolder(InterviewAttachment.class, MsgViewHolderInterview.class);
        MessageListPanelEx.registerViewHolder(InterviewAgreeAttachment.class, MsgViewHolderInterviewAgree.class);
        MessageListPanelEx.registerViewHolder(InterviewRefusedAttachment.class, MsgViewHolderInterviewRefused.class);
        MessageListPanelEx.registerViewHolder(SayHelloAttachment.class, MsgViewHolderSayHello.class);
        MessageListPanelEx.registerViewHolder(OfflineReplyAttachment.class, MsgViewHolderOfflineReply.class);
        MessageListPanelEx.registerViewHolder(SendResumeAttachment.class, MsgViewHolderSendResume.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewAttachment.class, MsgViewHolderVideoInterview.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewAgreeAttachment.class, MsgViewHolderVideoInterviewAgree.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewRefusedAttachment.class, MsgViewHolderVideoInterviewRefused.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewOvertimeAttachment.class, MsgViewHolderVideoInterviewOvertime.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewRemindAttachment.class, MsgViewHolderVideoInterviewRemind.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewThinkAttachment.class, MsgViewHolderVideoInterviewThink.class);
        MessageListPanelEx.registerViewHolder(VideoInterviewMarkAttachment.class, MsgViewHolderVideoInterviewMark.class);
        // Both auto-communicate kinds, from the server and otherwise, are drawn by the same
        // holder.
        MessageListPanelEx.registerViewHolder(AutoCommunicateBySeverAttachment.class, MsgViewHolderAutoCommunicateByServer.class);
        MessageListPanelEx.registerViewHolder(AutoCommunicateAttachment.class, MsgViewHolderAutoCommunicateByServer.class);
        MessageListPanelEx.registerViewHolder(FraudReportAttachment.class, MsgViewHolderFraudReport.class);
        // DefaultCustomAttachment gets a holder of its own, MsgViewHolderDefCustom.
        MessageListPanelEx.registerViewHolder(DefaultCustomAttachment.class, MsgViewHolderDefCustom.class);
        // This is registered as the holder for unknown messages, separately from the
        // attachment-class table above.
        MessageListPanelEx.registerUnknownViewHolder(MsgViewHolderUnknown.class);
    }

    /**
     * Opens a plain chat with no anchor message and no job context.
     */
    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    /**
     * init runs first so the screen's message list finds its holders. The zeros and null mean type
     * is 0, so the chat screen skips loading the job or resume card.
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        init();
        P2PMessageActivity.start(context, account, anchor, 0, 0, 0, 0, null, 0);
    }

    /**
     * Opens the chat about a job. type 1 is a chat started from a job or a resume; uid and eid are
     * the ids of the two sides as the caller knows them, jobId the job talked about and name the
     * other side's name for the title.
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor, int type, int uid, int eid, int jobId, String name) {
        // Same as the full form with jobType 0, which is not a part-time job.
        startP2PSession(context, account, anchor, type, uid, eid, jobId, name, 0);
    }

    /**
     * As above; jobType 1 marks a part-time job.
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor, int type, int uid, int eid, int jobId, String name, int jobType) {
        // All the job context is handed to the screen as it is. The screen loads a top card only
        // when type is 1 and jobId is above 0.
        init();
        P2PMessageActivity.start(context, account, anchor, type, uid, eid, jobId, name, jobType);
    }

    /**
     * The app has no team chat screen; a team session opens its message records.
     */
    public static void startTeamSession(Context context, String teamId) {
        init();
        // The session type tells the history screen that teamId names a team, not a person.
        MessageHistoryActivity.start(context, teamId, SessionTypeEnum.Team);
    }
}
