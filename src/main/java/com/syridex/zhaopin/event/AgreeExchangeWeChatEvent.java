/*
 * Immutable carrier of one WeChat id string, set once in the constructor and read through
 * getWeChat.
 */
package com.syridex.zhaopin.event;

public class AgreeExchangeWeChatEvent {

    private String weChat;

    public AgreeExchangeWeChatEvent(String weChat) {
        this.weChat = weChat;
    }

    public String getWeChat() {
        return weChat;
    }
}
