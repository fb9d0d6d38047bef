/*
 * Keeps the app's chosen city names in a private SharedPreferences file named cityname. init must
 * run once with a Context before getInstance, which otherwise throws a RuntimeException; later
 * init calls leave the first instance in place. Five keys hold separate names for user, company,
 * part-time company, location and part-time location. Each getter returns an empty string when its
 * key is unset.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SyridexPreferenceCityManager {
    public static final String PREFERENCE_NAME = "cityname";
    /**
     * These fields are static and assigned only by the constructor, which init runs once, so every
     * instance method shares this file and editor.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static SyridexPreferenceCityManager mPreferencemManager;

    private SyridexPreferenceCityManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public synchronized static void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new SyridexPreferenceCityManager(cxt);
        }
    }

    /**
     * 单例模式，获取instance实例
     *
     * @return
     */
    public synchronized static SyridexPreferenceCityManager getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init first!");
        }
        return mPreferencemManager;
    }

    public void setCityNameUser(String cityname) {
        editor.putString("citynameUser", cityname);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
    public String getCityNameUser() {
        return mSharedPreferences.getString("citynameUser", "");
    }
    public void setCityNameCompany(String cityname) {
        editor.putString("citynameCompany", cityname);
        editor.commit();
    }

    public String getCityNameCompany() {
        return mSharedPreferences.getString("citynameCompany", "");
    }

    public void setPartCityNameCompany(String cityname) {
        editor.putString("partCityNameCompany", cityname);
        editor.commit();
    }
    public String getPartCityNameCompany() {
        return mSharedPreferences.getString("partCityNameCompany", "");
    }


    public void setCityNameLocation(String cityname) {
        editor.putString("citynames", cityname);
        editor.commit();
    }

    public String getCityNameLocation() {
        return mSharedPreferences.getString("citynames", "");
    }

    public void setPartCityNameLocation(String cityname){
        editor.putString("partCityNames",cityname);
        editor.commit();
    }

    public String getPartCityNameLocation() {
        return mSharedPreferences.getString("partCityNames", "");
    }


    public void clear() {
        // Removes every key in this file, all five city names together. apply writes to disk in
        // the background, but later getters already see the cleared values.
        editor.clear();
        editor.apply();
    }

}
