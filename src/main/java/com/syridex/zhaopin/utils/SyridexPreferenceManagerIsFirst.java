/*
 * Keeps a set of one-off UI flags, badge-dot flags, two integer states, a highlight string and two
 * OSS key strings in the private preferences file named by PREFERENCE_NAME, behind a process-wide
 * singleton. init must run once with a Context before getInstance, which otherwise throws. Every
 * setter writes through the single shared Editor, and every getter reads the shared
 * SharedPreferences; both are held in static fields. Setters up to setTaskCenterGradeDot persist
 * with commit, which writes to disk before returning, while the later ones use apply, which
 * updates memory at once and writes in the background.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SyridexPreferenceManagerIsFirst {
    public static final String PREFERENCE_NAME = "isfirst";
    /**
     * Set once by init and never reset, so the Context passed on the first init call decides which
     * preferences are used for the life of the process.
     */
    private static SyridexPreferenceManagerIsFirst mPreferencemManager;
    private static SharedPreferences mSharedPreferences;
    /**
     * These are static because the private constructor assigns them. One Editor is reused by all
     * setters, so any put not yet committed is saved along with the next commit or apply.
     */
    private static SharedPreferences.Editor editor;

    private SyridexPreferenceManagerIsFirst(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Idempotent: later calls with another Context are ignored because the instance already
     * exists. It is synchronized on the class together with getInstance, so threads racing to init
     * still create only one instance.
     */
    public synchronized static void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new SyridexPreferenceManagerIsFirst(cxt);
        }
    }

    /**
     * 单例模式，获取instance实例
     */
    public synchronized static SyridexPreferenceManagerIsFirst getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init first!");
        }
        return mPreferencemManager;
    }

    /**
     * Stored as a plain string under oss_keyid. getOSSKeyId returns an empty string until a value
     * has been set.
     */
    public void setOSSKeyId(String OSSKeyId) {
        editor.putString("oss_keyid", OSSKeyId);
        editor.commit();
    }

    public String getOSSKeyId() {
        return mSharedPreferences.getString("oss_keyid", "");
    }

    public void setOSSKeySecret(String OSSKeySecret) {
        editor.putString("oss_keysecret", OSSKeySecret);
        editor.commit();
    }

    public String getOSSKeySecret() {
        return mSharedPreferences.getString("oss_keysecret", "");
    }

    public void setFirstVideo(boolean isClick) {
        editor.putBoolean("video_is_click", isClick);
        editor.commit();
    }

    /**
     * Every boolean flag in this class defaults to false when it has never been written, so a
     * fresh install reads false for all of them.
     */
    public boolean getFirstVideo() {
        return mSharedPreferences.getBoolean("video_is_click", false);
    }

    public void setFirstVideoGuide(boolean isClick) {
        editor.putBoolean("video_first_guide_is_click", isClick);
        editor.commit();
    }

    public boolean getFirstVideoGuide() {
        return mSharedPreferences.getBoolean("video_first_guide_is_click", false);
    }

    public void setTwoVideoGuide(boolean isClick) {
        editor.putBoolean("video_two_guide_is_click", isClick);
        editor.commit();
    }

    public boolean getTwoVideoGuide() {
        return mSharedPreferences.getBoolean("video_two_guide_is_click", false);
    }

    public void setThreeVideoGuide(boolean isClick) {
        editor.putBoolean("video_three_guide_is_click", isClick);
        editor.commit();
    }

    public boolean getThreeVideoGuide() {
        return mSharedPreferences.getBoolean("video_three_guide_is_click", false);
    }

    public void setFourVideoGuide(boolean isClick) {
        editor.putBoolean("video_four_guide_is_click", isClick);
        editor.commit();
    }

    public boolean getFourVideoGuide() {
        return mSharedPreferences.getBoolean("video_four_guide_is_click", false);
    }

    public void setMyMessageDot(boolean show) {
        editor.putBoolean("my_message_dot", show);
        editor.commit();
    }

    public boolean getMyMessageDot() {
        return mSharedPreferences.getBoolean("my_message_dot", false);
    }

    public void setTaskCenterDot(boolean show) {
        editor.putBoolean("task_center_dot", show);
        editor.commit();
    }

    public boolean getTaskCenterDot() {
        return mSharedPreferences.getBoolean("task_center_dot", false);
    }

    public void setTaskCenterGradeDot(boolean show) {
        editor.putBoolean("task_center_grade_dot", show);
        editor.commit();
    }

    public boolean getTaskCenterGradeDot() {
        return mSharedPreferences.getBoolean("task_center_grade_dot", false);
    }

    /**
     * From here on the setters use apply rather than commit, so the value is visible to getters at
     * once but reaches disk asynchronously. The int getters default to 0.
     */
    public void setenterpriseAuth(int info) {
        editor.putInt("enterpriseAuth", info);
        editor.apply();
    }

    public int getenterpriseAuth() {
        return mSharedPreferences.getInt("enterpriseAuth", 0);
    }

    public void sethuanjingAuth(int info) {
        editor.putInt("huanjingAuth", info);
        editor.apply();
    }

    public int gethuanjingAuth() {
        return mSharedPreferences.getInt("huanjingAuth", 0);
    }

    public void setHighlight(String info) {
        editor.putString("highlight", info);
        editor.apply();
    }

    public String getHighlight() {
        return mSharedPreferences.getString("highlight", "");
    }

    public void setShowResumeHint(boolean show) {
        editor.putBoolean("showResumeHint", show);
        editor.apply();
    }

    public boolean isShowResumeHint() {
        return mSharedPreferences.getBoolean("showResumeHint", false);
    }

    public void setShowJobHint(boolean show) {
        editor.putBoolean("showJobHint", show);
        editor.apply();
    }

    public boolean isShowJobHint() {
        return mSharedPreferences.getBoolean("showJobHint", false);
    }

    /**
     * 清除保存的数据
     */
    public void clear() {
        // Empties the whole isfirst file, not just the keys this class names, and commits
        // synchronously.
        editor.clear();
        editor.commit();
    }
}
