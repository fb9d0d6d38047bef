package com.syridex.zhaopin.event;

/**
 * Description 当需要刷更新消息个数时发送此Event
 */

public class MessageCountMainEvent {
}
