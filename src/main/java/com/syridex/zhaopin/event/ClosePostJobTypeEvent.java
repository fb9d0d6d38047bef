package com.syridex.zhaopin.event;

/**
 * Description 这个Event通知ReleasePositionTypeDaYinActivity和ReleasePositionYuYinActivity
 * 关闭!!!退出到招聘模版界面的!!!
 */

public class ClosePostJobTypeEvent {
}
