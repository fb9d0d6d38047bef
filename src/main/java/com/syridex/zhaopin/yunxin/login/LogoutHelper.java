/*
 * Logs out of the NIM SDK and then clears the cached account; the context in DemoCache stays.
 */
package com.syridex.zhaopin.yunxin.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.syridex.zhaopin.yunxin.DemoCache;

/**
 * 注销云信：退出 IM 登录并清理缓存。
 */
public class LogoutHelper {
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        DemoCache.clear();
    }
}
