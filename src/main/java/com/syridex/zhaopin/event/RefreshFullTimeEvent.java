package com.syridex.zhaopin.event;

/**
 * 全职刷新事件
 */

public class RefreshFullTimeEvent {
}
