package com.syridex.zhaopin.event;

/**
 * Description 当添加工种后成功后跳转到设置招呼语界面SayHelloSettingActivity
 */

public class GotoSayHelloSettingEvent {
}
