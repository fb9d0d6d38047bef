package com.syridex.zhaopin.event;

/**
 * Description 当需要刷新可发职位个数与广告位个数时 发送此Event
 */

public class JustGetCanReleaseJobCountEvent {
}
