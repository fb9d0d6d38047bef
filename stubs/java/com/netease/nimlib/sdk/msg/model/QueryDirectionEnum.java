// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk.msg.model;

/** Direction of a history query from its anchor message. */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
