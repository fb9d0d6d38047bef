/*
 * Builds a fresh StatusBarNotificationConfig on each call from the quiet-hours keys in the shared
 * "Demo" preferences file. Nothing in this class writes those keys.
 */
package com.syridex.zhaopin.yunxin.config.preference;

import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 用户的消息提醒设置（免打扰时段）。
 */
public class UserPreferences {
    private static final String KEY_DOWNTIME_TOGGLE = "down_time_toggle";
    private static final String KEY_DOWNTIME_BEGIN = "down_time_begin";
    private static final String KEY_DOWNTIME_END = "down_time_end";

    /**
     * The stored quiet-hours settings; with nothing stored, quiet hours are off (22:00 to 08:00
     * once switched on).
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = Preferences.getSharedPreferences();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Each key falls back to its own default when missing; the times are "HH:mm" strings.
        config.downTimeToggle = sp.getBoolean(KEY_DOWNTIME_TOGGLE, false);
        config.downTimeBegin = sp.getString(KEY_DOWNTIME_BEGIN, "22:00");
        config.downTimeEnd = sp.getString(KEY_DOWNTIME_END, "08:00");
        return config;
    }
}
