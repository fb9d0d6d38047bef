package com.syridex.zhaopin.event;

/**
 * 使用道具发起会话事件
 */

public class UsePropChatEvent {
}
