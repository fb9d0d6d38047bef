package com.syridex.zhaopin.event;

/**
 * Carries no data; posting it is itself the signal.
 */
public class UpdataVideoAreaList {//更新视频专区 数据
}
