/*
 * Carries two strings, weChat and state, both set once at construction; either may be null, since
 * nothing checks them.
 */
package com.syridex.zhaopin.event;

public class SaveExchangeWeChatEvent {

    private String weChat;
    private String state;

    public SaveExchangeWeChatEvent(String weChat, String state) {
        this.weChat = weChat;
        this.state = state;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getState() {
        return state;
    }
}
