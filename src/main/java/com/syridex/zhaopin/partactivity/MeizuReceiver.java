/*
 * Inherits all behavior from the SDK's MeiZuPushReceiver and adds nothing.
 */
package com.syridex.zhaopin.partactivity;

import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;

public class MeizuReceiver extends MeiZuPushReceiver {

    // 接收魅族PUSH通道相关信息。
}
