/*
 * Stores a set of string and integer flags in one private SharedPreferences file, reached through
 * a singleton. init must run before any save, get or clear call. It fills the static preferences
 * and editor fields that every instance method uses, and until it runs those calls throw a
 * NullPointerException. Each save writes one key through the shared editor and applies it
 * asynchronously. Each getter reads that key with a fixed default: -1 for the four video flags, 0
 * for the other ints and an empty string for strings.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RegularPreference {

    private final static String KEY_PREFERENCE_NAME = "PREFERENCE_REGULAR";
    /**
     * Shared by all callers and set only by init. Calling init again replaces both this and the
     * editor.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * One editor is reused by every save method. Edits from different threads land in the same
     * pending batch, and each apply writes out whatever is pending.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Holds no data of its own; all state lives in the static fields, so any instance sees the
     * same values.
     */
    private static RegularPreference instance;

    private RegularPreference() {}

    /**
     * Opens the file named by KEY_PREFERENCE_NAME. A later call with a different Context still
     * reopens that same named file.
     */
    public static synchronized void init(Context context) {
        mSharedPreferences = context.getSharedPreferences(KEY_PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static synchronized RegularPreference getInstance() {
        if (null == instance) {
            synchronized (RegularPreference.class) {
                if (instance == null){
                    instance = new RegularPreference();
                }
            }
        }
        return instance;
    }

    public void saveRegular(String regular) {
        editor.putString("regular", regular).apply();
    }

    /**
     * Reads the key "regular" and returns an empty string until saveRegular has stored a value.
     */
    public String getRedular() {
        return mSharedPreferences.getString("regular", "");
    }

    public void saveUserAuthVideoOff(int UserAuthVideoOff) {
        editor.putInt("UserAuthVideoOff", UserAuthVideoOff).apply();
    }

    public int getUserAuthVideoOff() {
        // Returns -1 when the key was never written, so callers can tell that case apart from a
        // stored 0 or 1 unless -1 itself was saved.
        return mSharedPreferences.getInt("UserAuthVideoOff", -1);
    }

    public void saveEnterpriseAuthVideoOff(int EnterpriseAuthVideoOff) {
        editor.putInt("EnterpriseAuthVideoOff", EnterpriseAuthVideoOff).apply();
    }

    public int getEnterpriseAuthVideoOff() {
        return mSharedPreferences.getInt("EnterpriseAuthVideoOff", -1);
    }

    public void savecreateEnterpriseAuthVideoOff(int createEnterpriseAuthVideoOff) {
        editor.putInt("createEnterpriseAuthVideoOff", createEnterpriseAuthVideoOff).apply();
    }

    public int getcreateEnterpriseAuthVideoOff() {
        return mSharedPreferences.getInt("createEnterpriseAuthVideoOff", -1);
    }

    public void savejoinEnterpriseAuthVideoOff(int joinEnterpriseAuthVideoOff) {
        editor.putInt("joinEnterpriseAuthVideoOff", joinEnterpriseAuthVideoOff).apply();
    }

    public int getjoinEnterpriseAuthVideoOff() {
        return mSharedPreferences.getInt("joinEnterpriseAuthVideoOff", -1);
    }

    public void saveloulian(int loulian) {
        editor.putInt("loulian", loulian).apply();
    }

    public int getloulian() {
        // This counter-style flag and the other int flags below default to 0 when absent.
        return mSharedPreferences.getInt("loulian", 0);
    }

    public void saveisJumpEnterprise(int isJumpEnterprise) {
        editor.putInt("isJumpEnterprise", isJumpEnterprise).apply();
    }

    public int getisJumpEnterprise() {
        return mSharedPreferences.getInt("isJumpEnterprise", 0);
    }

    public void saveIsJumpAuth(int isJumpAuth) {
        editor.putInt("isJumpAuth", isJumpAuth).apply();
    }

    public int getisJumpAuth() {
        return mSharedPreferences.getInt("isJumpAuth", 0);
    }

    public void saveisJoinEnterprise(int isJoinEnterprise) {
        editor.putInt("isJoinEnterprise", isJoinEnterprise).apply();
    }

    public int getisJoinEnterprise() {
        return mSharedPreferences.getInt("isJoinEnterprise", 0);
    }

    public void saveIsChangeAuth(int isChangeAuth) {
        editor.putInt("isChangeAuth", isChangeAuth).apply();
    }

    public int getIsChangeAuth() {
        return mSharedPreferences.getInt("isChangeAuth", 0);
    }

    public void saveIsOpenProp(int isOpenProp) {
        editor.putInt("isOpenProp", isOpenProp).apply();
    }

    public int getIsOpenProp() {
        return mSharedPreferences.getInt("isOpenProp", 0);
    }

    public void saveEnterpriseAddress(String enterpriseAddress) {
        editor.putString("enterpriseAddress", enterpriseAddress).apply();
    }

    public String getEnterpriseAddress() {
        return mSharedPreferences.getString("enterpriseAddress", "");
    }

    public void saveProvinceEnterprise(String province) {
        editor.putString("province", province).apply();
    }

    public String getProvinceEnterprise() {
        return mSharedPreferences.getString("province", "");
    }

    public void saveCityEnterprise(String city) {
        editor.putString("city", city).apply();
    }

    public String getCityEnterprise() {
        return mSharedPreferences.getString("city", "");
    }

    public void saveDistrictEnterprise(String district) {
        editor.putString("district", district).apply();
    }

    public String getDistrictEnterprise() {
        return mSharedPreferences.getString("district", "");
    }

    public void saveStreetEnterprise(String street) {
        editor.putString("street", street).apply();
    }

    public String getStreetEnterprise() {
        return mSharedPreferences.getString("street", "");
    }


    /**
     * Two separate applies are used. The first persists updateHint, and the second persists only
     * updateHintTime, because the editor's pending batch is emptied after each apply.
     */
    public void saveUpdataInfo(int updateHint,String updateHintTime){
        editor.putInt("updateHint",updateHint).apply();
        editor.putString("updateHintTime",updateHintTime).apply();
    }

    /**
     * Returns only the int part of what saveUpdataInfo stored. The time is read separately by
     * getUpdataInfoTime.
     */
    public int getUpdataInfo(){
        return mSharedPreferences.getInt("updateHint",0);
    }

    public String getUpdataInfoTime(){
        return mSharedPreferences.getString("updateHintTime","");
    }
    /**
     * Uses a fresh editor from edit() rather than the shared one and removes every key in this
     * file, so all getters fall back to their defaults.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }



}
