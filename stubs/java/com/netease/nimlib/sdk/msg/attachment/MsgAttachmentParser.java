// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns a custom message's stored "attach" string back into an attachment (registered through MsgService). */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
