// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A conversation-list row read from im/recent: {contactId, lastUuid, lastType, lastContent, lastAttach, time, unread, name, avatar}. */
public class ImRecent implements RecentContact {
    String contactId;
    String fromAccount;
    String lastUuid;
    MsgTypeEnum msgType;
    MsgStatusEnum msgStatus;
    String content;
    long time;
    int unread;
    MsgAttachment attachment;
    long tag;
    Map<String, Object> extension;

    static ImRecent fromRow(JSONObject o, ImCore core, MsgAttachmentParser parser) {
        ImRecent r = new ImRecent();
        r.contactId = o.optString("contactId");
        r.lastUuid = o.optString("lastUuid");
        String attach = o.isNull("lastAttach") ? null : o.optString("lastAttach");
        r.msgType = ImMessage.storedType(o.optString("lastType"), attach, parser);
        r.content = o.isNull("lastContent") ? null : o.optString("lastContent");
        r.time = o.optLong("time");
        r.unread = o.optInt("unread");
        r.attachment = ImMessage.parseAttachment(r.msgType, attach, parser);
        ImMessage last = core.findMessage(r.lastUuid);
        r.fromAccount = last != null ? last.getFromAccount() : r.contactId;
        r.msgStatus = last != null ? last.getStatus() : (r.unread > 0 ? MsgStatusEnum.unread : MsgStatusEnum.read);
        return r;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Gives the account that sent the last message, not a nickname, whereas the NIM SDK's
     * RecentContact gives that sender's nickname.
     */
    @Override
    public String getFromNick() {
        return fromAccount;
    }

    /**
     * Always P2P in this stub, whereas the NIM SDK's RecentContact reports the conversation's own
     * session type, which can also be a team.
     */
    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    public String getRecentMessageId() {
        return lastUuid;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public int getUnreadCount() {
        return unread;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTag() {
        return tag;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension == null ? null : new HashMap<>(extension);
    }

    @Override
    public String toString() {
        return "RecentContact{" + contactId + " unread=" + unread + "}";
    }
}
