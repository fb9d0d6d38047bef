/*
 * Holds one SharedPreferences file, "saveInfo", for two chat account names and a position-released
 * flag. init must run once before use: it builds the only instance, and that constructor fills the
 * static preferences field. Until then the static name setters do nothing and getInstance throws.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录相关的少量偏好 (聊天账号名, 是否已发布职位). Initialised by the Application.
 */
public class PreferenceManager {

    private static final String PREFERENCE_NAME = "saveInfo";
    private static final String KEY_U_EASEMOB_NAME = "uEaseMobName";
    private static final String KEY_C_EASEMOB_NAME = "cEaseMobName";
    private static final String KEY_POSITION_RELEASED = "positionReleased";

    private static PreferenceManager instance;
    private static SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Prefers the application context so the stored context outlives any activity passed
            // in.
            instance = new PreferenceManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            // Calling getInstance before init fails here rather than returning null.
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /** 求职者身份的聊天账号名. */
    public static void setuEaseMobName(String name) {
        if (preferences != null) {
            preferences.edit().putString(KEY_U_EASEMOB_NAME, name).apply();
        }
    }

    /** 招聘者身份的聊天账号名. */
    public static void setcEaseMobName(String name) {
        if (preferences != null) {
            preferences.edit().putString(KEY_C_EASEMOB_NAME, name).apply();
        }
    }

    /** 是否已发布过职位. */
    public void setPositionReleased(boolean released) {
        // An instance exists only after init, whose constructor set preferences, so no null check
        // is needed here.
        preferences.edit().putBoolean(KEY_POSITION_RELEASED, released).apply();
    }
}
