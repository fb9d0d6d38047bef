// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk.msg.constant;

/** Delivery state of a message. */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
