// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Sending, history and conversation list of the logged-in account (got through NIMClient.getService). */
public interface MsgService {
    /** setChattingAccount value: no conversation is open */
    String MSG_CHATTING_ACCOUNT_NONE = null;
    /** setChattingAccount value: the conversation list is open (counts as reading nothing) */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /** stores the message through the backend; the callback hears success or a failure code */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** keeps a message (e.g. a tip) in the local history only; notify tells the receive observers */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** the conversation list, newest first */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** history of anchor's session next to anchor (excluded), at most limit messages, oldest first when asc */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** marks everything from account as read */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** the conversation on screen: its incoming messages are marked read at once */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();
}
