/*
 * Holds an empty init only, so calling it has no effect.
 */
package com.syridex.zhaopin.yunxin.chatroom.helper;

/**
 * 聊天室。The app opens no chat rooms (only P2P and team sessions), so there is nothing to set up
 * when the chat entrance starts.
 */
public class ChatRoomHelper {

    public static void init() {
    }
}
