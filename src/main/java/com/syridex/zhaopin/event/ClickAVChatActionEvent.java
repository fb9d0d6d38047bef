/*
 * Wraps a single AVChatType from the chat SDK, which stays null until setAvChatType is called.
 */
package com.syridex.zhaopin.event;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * Description 用来当点击聊天上里的视频电话与语音电话按钮发的Event然后作出相对应的处理
 */

public class ClickAVChatActionEvent {

    private AVChatType avChatType;

    public AVChatType getAvChatType() {
        return avChatType;
    }

    public void setAvChatType(AVChatType avChatType) {
        this.avChatType = avChatType;
    }
}
