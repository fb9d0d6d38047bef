package com.syridex.zhaopin.event;

/**
 * Description 当WebSocketClient断开当GetWaitChatUserService重新连接并收到服务器返回的回调就发送此Event
 */

public class ReconnectEvent {
}
