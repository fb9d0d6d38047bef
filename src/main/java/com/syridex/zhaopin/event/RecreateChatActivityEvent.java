package com.syridex.zhaopin.event;

/**
 * Description 屏幕旋转是否点击返回后重建当前聊天窗口 用来标记当前是否为move_task_to_back状态
 */

public class RecreateChatActivityEvent {

}
