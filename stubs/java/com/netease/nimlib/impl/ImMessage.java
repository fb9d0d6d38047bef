// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/** The one message class of the stand-in: built by MessageBuilder or read from an im/pull row. */
public class ImMessage implements IMMessage {
    private static final long serialVersionUID = 1L;

    String uuid;
    String sessionId;
    SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    String fromAccount;
    String fromNick;
    MsgTypeEnum msgType;
    MsgStatusEnum status = MsgStatusEnum.draft;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    String content;
    long time;
    long seq;
    MsgAttachment attachment;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    HashMap<String, Object> remoteExtension;
    HashMap<String, Object> localExtension;

    public static ImMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        ImMessage m = new ImMessage();
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = type;
        m.fromAccount = ImCore.get().getAccount();
        m.direct = MsgDirectionEnum.Out;
        m.time = System.currentTimeMillis();
        return m;
    }

    /** a row of im/pull: {seq, uuid, from, to, type, content, attach, time[, ext]} as seen by account me */
    static ImMessage fromRow(JSONObject o, String me, MsgAttachmentParser parser) {
        ImMessage m = new ImMessage();
        m.seq = o.optLong("seq");
        m.uuid = o.optString("uuid");
        m.fromAccount = o.optString("from");
        String to = o.optString("to");
        boolean out = m.fromAccount.equals(me);
        m.direct = out ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        m.sessionId = out ? to : m.fromAccount;
        String attach = o.isNull("attach") ? null : o.optString("attach");
        m.msgType = storedType(o.optString("type"), attach, parser);
        m.content = o.isNull("content") ? null : o.optString("content");
        m.time = o.optLong("time");
        m.status = out ? MsgStatusEnum.success : MsgStatusEnum.unread;
        m.attachment = parseAttachment(m.msgType, attach, parser);
        m.attachStatus = m.attachment instanceof FileAttachment ? AttachStatusEnum.transferred : AttachStatusEnum.def;
        String ext = o.optString("ext", null);
        if (ext != null && ext.length() > 0) {
            m.remoteExtension = jsonToMap(ext);
        }
        return m;
    }

    /**
     * The type a stored row names: its name as sent ("text", "custom", ...), or its number. A row
     * whose type came back in neither form but whose attach the registered parser accepts is a
     * custom message; otherwise such a row counts as text.
     */
    static MsgTypeEnum storedType(String stored, String attach, MsgAttachmentParser parser) {
        MsgTypeEnum t = MsgTypeEnum.typeOfName(stored);
        if (t != MsgTypeEnum.undef) {
            return t;
        }
        try {
            t = MsgTypeEnum.typeOfValue(Integer.parseInt(stored.trim()));
        } catch (RuntimeException ignored) {
            t = MsgTypeEnum.undef;
        }
        if (t == MsgTypeEnum.custom || attach == null || attach.isEmpty() || parser == null) {
            return t == MsgTypeEnum.undef ? MsgTypeEnum.text : t;
        }
        try {
            if (parser.parse(attach) != null) {
                return MsgTypeEnum.custom;
            }
        } catch (RuntimeException ignored) {
            // not a custom attachment
        }
        return t == MsgTypeEnum.undef ? MsgTypeEnum.text : t;
    }

    static MsgAttachment parseAttachment(MsgTypeEnum type, String attach, MsgAttachmentParser parser) {
        if (attach == null || attach.length() == 0) {
            return null;
        }
        switch (type) {
            case custom:
                return parser == null ? null : parser.parse(attach);
            case image: {
                ImageAttachment a = new ImageAttachment();
                a.fromJson(attach);
                return a;
            }
            case video: {
                VideoAttachment a = new VideoAttachment();
                a.fromJson(attach);
                return a;
            }
            case file: {
                FileAttachment a = new FileAttachment();
                a.fromJson(attach);
                return a;
            }
            default:
                return null;
        }
    }

    static HashMap<String, Object> jsonToMap(String json) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, o.get(k));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    String attachJson() {
        return attachment == null ? "" : attachment.toJson(true);
    }

    String remoteExtensionJson() {
        return remoteExtension == null ? "" : new JSONObject(remoteExtension).toString();
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick != null ? fromNick : fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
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
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid != null && uuid.equals(other.getUuid());
    }

    @Override
    public String toString() {
        return "IMMessage{" + uuid + " " + fromAccount + "->" + sessionId + " " + msgType + "}";
    }
}
