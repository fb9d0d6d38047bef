/*
 * Holds two values in static fields with no locking, so every caller sees the last value set.
 */
package com.syridex.zhaopin.yunxin;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 云信的进程内缓存：当前登录的云信帐号和应用的 Context。
 */
public class DemoCache {

    private static Context context;

    private static String account;

    public static void setContext(Context context) {
        // Stores the application context, so no Activity is kept alive by this static field.
        DemoCache.context = context.getApplicationContext();
    }

    /**
     * The context the application handed in, or else the one the IM kit was started with.
     */
    public static Context getContext() {
        return context != null ? context : NimUIKit.getContext();
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Set by every login path once the IM login has succeeded.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * Only the account is cleared; the stored context stays for later use.
     */
    public static void clear() {
        account = null;
    }
}
