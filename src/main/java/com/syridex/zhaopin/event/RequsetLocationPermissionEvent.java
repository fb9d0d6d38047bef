package com.syridex.zhaopin.event;

/**
 * 请求定位权限事件
 */

public class RequsetLocationPermissionEvent {
}
