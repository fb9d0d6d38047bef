package com.syridex.zhaopin.event;

/**
 * Description 当聊天页面目标接收消息发生问题这个Event用来通知GroupDetailsActivity关闭
 */

public class DismissEvent {
}
