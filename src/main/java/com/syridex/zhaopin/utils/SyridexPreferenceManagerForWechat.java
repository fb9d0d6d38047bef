/*
 * Persists app state for the job and chat features in one private SharedPreferences file named
 * "default", through a process-wide singleton that init must create before getInstance will return
 * it. Most methods are setter and getter pairs over one fixed key each, and every write commits
 * synchronously right away. Whole resume and posting models are stored as Gson JSON strings.
 * Phone, WeChat and interview exchange records are stored as JSON arrays of small string maps.
 * Each save reads the whole array, appends one map and writes it all back, and each lookup scans
 * the array and keeps the last match.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexPreferenceManagerForWechat {
    /**
     * Holds the single instance created by init. It stays null until init runs, and getInstance
     * throws while it is null.
     */
    private static SyridexPreferenceManagerForWechat mPreferencemManager;
    /**
     * Static and assigned by the constructor, so every instance method reads from the one file
     * opened on the first init.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * One Editor is obtained once and reused by every write method. Each method stages its change
     * on it and commits at once, so nothing is left pending between calls.
     */
    private static SharedPreferences.Editor editor;

    /**
     * The name of the backing file. clear() empties this whole file, not just the keys listed
     * here.
     */
    public static final String PREFERENCE_NAME = "default";

    /**
     * Private, so instances come only from init. It fills the static fields instead of instance
     * fields, which is why the getters work through the class-wide state.
     */
    private SyridexPreferenceManagerForWechat(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Later calls, even with
     * a different Context, do nothing and keep the file opened by the first call.
     */
    public synchronized static void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new SyridexPreferenceManagerForWechat(cxt);
        }
    }

    /**
     * Throws a RuntimeException until init has run once. Call sites must make sure init happens
     * first, for example at application start.
     */
    public synchronized static SyridexPreferenceManagerForWechat getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init first!");
        }
        return mPreferencemManager;
    }

    /**
     * The user, channel and guide groups below each store text positions and int ids under their
     * own keys. The string getters return "" and the int getters return 0 when nothing has been
     * saved.
     */
    public void setJobPositionUser(String position) {
        editor.putString("user_position", position);
        editor.commit();
    }

    public String getJobPositionUser() {
        return mSharedPreferences.getString("user_position", "");
    }

    public void setJobPosition1User(String position1) {
        editor.putString("user_position1", position1);
        editor.commit();
    }

    public String getJobPosition1User() {
        return mSharedPreferences.getString("user_position1", "");
    }

    public void setJobIdUser(int position_id) {
        editor.putInt("user_jobId", position_id);
        editor.commit();
    }

    public int getJobIdUser() {
        return mSharedPreferences.getInt("user_jobId", 0);
    }

    public void setJobPositionChannel(String position) {
        editor.putString("channel_position", position);
        editor.commit();
    }

    public String getJobPositionChannel() {
        return mSharedPreferences.getString("channel_position", "");
    }

    public void setJobIdChannel(int position_id) {
        editor.putInt("channel_jobId", position_id);
        editor.commit();
    }

    public int getJobIdChannel() {
        return mSharedPreferences.getInt("channel_jobId", 0);
    }

    public void setJobPosition1Channel(String position1) {
        editor.putString("channel_position1", position1);
        editor.commit();
    }

    public String getJobPosition1Channel() {
        return mSharedPreferences.getString("channel_position1", "");
    }

    public void setJobPositionGuide(String position) {
        editor.putString("guide_position", position);
        editor.commit();
    }

    public String getJobPositionGuide() {
        return mSharedPreferences.getString("guide_position", "");
    }

    public void setJobPosition1Guide(String position1) {
        editor.putString("guide_position1", position1);
        editor.commit();
    }

    public String getJobPosition1Guide() {
        return mSharedPreferences.getString("guide_position1", "");
    }

    public void setJobPositionIdGuide(int position_id) {
        editor.putInt("guide_positionId", position_id);
        editor.commit();
    }

    public int getJobPositionIdGuide() {
        return mSharedPreferences.getInt("guide_positionId", 0);
    }

    public void setJobPositionId1Guide(int position_id1) {
        editor.putInt("guide_positionId1", position_id1);
        editor.commit();
    }

    public int getJobPositionId1Guide() {
        return mSharedPreferences.getInt("guide_positionId1", 0);
    }

    /**
     * The enterprise group follows the same pattern and adds remove methods that delete a single
     * key each.
     */
    public void setEnterpriseJobPosition(String position) {
        editor.putString("job_position", position);
        editor.commit();
    }

    public String getEnterpriseJobPosition() {
        return mSharedPreferences.getString("job_position", "");
    }

    public void setEnterpriseJobPosition1(String position1) {
        editor.putString("job_position1", position1);
        editor.commit();
    }

    public String getEnterpriseJobPosition1() {
        return mSharedPreferences.getString("job_position1", "");
    }

    /**
     * Deletes only "job_position". The value saved by setEnterpriseJobPosition1 stays, and after
     * this getEnterpriseJobPosition returns "".
     */
    public void removeEnterpriseJobPosition() {
        editor.remove("job_position");
        editor.commit();
    }

    public void setEnterpriseJobId(int position_id) {
        editor.putInt("job_id", position_id);
        editor.commit();
    }

    public int getEnterpriseJobId() {
        return mSharedPreferences.getInt("job_id", 0);
    }

    public void removeEnterpriseJobId() {
        editor.remove("job_id");
        editor.commit();
    }

    public void setEnterpriseContact(String position) {
        editor.putString("contact", position);
        editor.commit();
    }

    public String getEnterpriseContact() {
        return mSharedPreferences.getString("contact", "");
    }

    public void removeEnterpriseContact() {
        editor.remove("contact");
        editor.commit();
    }

    public void setEnterpriseJobName(String jobname) {
        editor.putString("job_name", jobname);
        editor.commit();
    }

    public String getEnterpriseJobName() {
        return mSharedPreferences.getString("job_name", "");
    }

    /**
     * Serializes the model to JSON with Gson. Passing null removes the key instead, so
     * getUserAllExpectJobs then returns null.
     */
    public void setUserAllExpextJobs(SyridexMyResumeModel keywords) {
        if (keywords != null) {
            Gson gson = new Gson();
            String Json = gson.toJson(keywords);
            editor.putString("user_all_jobs", Json);
        } else {
            editor.remove("user_all_jobs");
        }
        editor.commit();
    }

    /**
     * Returns null when the key is absent. Otherwise the stored JSON is parsed by
     * SyridexGson.fromJson into the resume model.
     */
    public SyridexMyResumeModel getUserAllExpectJobs() {
        SyridexMyResumeModel resumeModel = null;
        String json = mSharedPreferences.getString("user_all_jobs", null);
        if (json != null) {
            resumeModel = SyridexGson.fromJson(json, SyridexMyResumeModel.class);
        }
        return resumeModel;
    }

    /**
     * Same pattern as the resume setter, but under the "all_jobs" key. A null model deletes the
     * stored value.
     */
    public void setEnterpriseAllJobs(SyridexCompanyReleaseModel keywords) {
        if (keywords != null) {
            Gson gson = new Gson();
            String Json = gson.toJson(keywords);
            editor.putString("all_jobs", Json);
        } else {
            editor.remove("all_jobs");
        }
        editor.commit();
    }

    /**
     * A JsonSyntaxException is caught and its stack trace printed, so a null result means either
     * that nothing is stored or that the stored text could not be parsed.
     */
    public SyridexCompanyReleaseModel getEnterpriseAllJobs() {
        SyridexCompanyReleaseModel releaseModel = null;
        String json = mSharedPreferences.getString("all_jobs", null);
        if (json != null) {
            try {
                Gson gson = new Gson();
                releaseModel = gson.fromJson(json, SyridexCompanyReleaseModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return releaseModel;
    }

    public void setMyLiangDian(String liangdian) {
        editor.putString("liangdian", liangdian);
        editor.commit();
    }

    /**
     * Defaults to null rather than "", so callers must check for null before using the result.
     */
    public String getMyLiangDian() {
        return mSharedPreferences.getString("liangdian", null);
    }

    public void setMyExpect(String liangdian) {
        editor.putString("expect", liangdian);
        editor.commit();
    }

    public String getMyExpect() {
        return mSharedPreferences.getString("expect", null);
    }

    public void setMyLat(String lat) {
        editor.putString("lat", lat);
        editor.commit();
    }

    /**
     * Defaults to the string "0", as does getMyLng, so a caller that parses it gets 0 until a
     * coordinate is saved.
     */
    public String getMyLat() {
        return mSharedPreferences.getString("lat", "0");
    }

    public void setMyLng(String lng) {
        editor.putString("lng", lng);
        editor.commit();
    }

    public String getMyLng() {
        return mSharedPreferences.getString("lng", "0");
    }

    public void setShareScore(String share_score) {
        editor.putString("share_score", share_score);
        editor.commit();
    }

    public String getShareScore() {
        // Also defaults to the string "0" rather than "".
        return mSharedPreferences.getString("share_score", "0");
    }


    public void setRegion(String region) {
        editor.putString("region", region);
        editor.commit();
    }

    public String getRegion() {
        return mSharedPreferences.getString("region", "");
    }

    public void removeEnterpriseJobName() {
        editor.remove("job_name");
        editor.commit();
    }

    // 保存已交换的电话
    public void saveExchangedPhone(String userName, String phone, String id, String reason, String state, String time) {
        // Loads the existing list first, because the whole array is rewritten below. Entries are
        // only appended, never replaced, so saving the same userName twice leaves two maps and the
        // lookups return the later one.
        List<Map<String, String>> logInfoList = getExchangedPhoneList(id, reason);
        Map<String, String> logInfo = new HashMap<>();
        logInfo.put(userName, phone);
        // A null state or time leaves that key out of this map, so the state and time lookups
        // still find the values from an earlier entry. Example: saving (alice, "111", state "1",
        // time null) and then (alice, "222", state null, time "t") gives phone "222", state "1"
        // and time "t".
        if (state != null)
            logInfo.put(userName + "state", state);
        if (time != null)
            logInfo.put(userName + "time", time);
        Log.e("hu", "saveExchangedPhone: 1" + userName + "time" + id + "---" + time);
        logInfoList.add(logInfo);

        // Rebuilds the complete array from every map, old and new. Android's JSONObject.put drops
        // a key whose value is null, so a null phone is not written.
        JSONArray logInfoArray = new JSONArray();
        for (int i = 0; i < logInfoList.size(); i++) {
            Iterator entries = logInfoList.get(i).entrySet().iterator();
            JSONObject logInfoJsonObject = new JSONObject();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    logInfoJsonObject.put((String) entry.getKey(),
                            (String) entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            logInfoArray.put(logInfoJsonObject);

        }
        // The storage key is scoped by id and reason. Example: id "12" and reason "3" give
        // "name_phone12_3", so the same userName under another id or reason is a separate record.
        editor.putString("name_phone" + id + "_" + reason,
                logInfoArray.toString());
        editor.commit();
    }

    //保存微信发出的时间
    public void saveWechatTime(String userName, String time) {
        // Uses one key per user name, so a new time for the same user overwrites the old one. The
        // getter returns "" when none is saved.
        editor.putString("wechat_time" + userName, time);
        editor.commit();
    }

    public String getWechatTime(String userName) {
        return mSharedPreferences.getString("wechat_time" + userName, "");
    }

    /**
     * Reads the array saved under the same id and reason key that saveExchangedPhone writes. When
     * the key is missing, the default "" is not valid JSON, so the JSONArray constructor throws
     * and the empty list is returned.
     */
    public List<Map<String, String>> getExchangedPhoneList(String id, String reason) {
        List<Map<String, String>> logInfoList = new ArrayList<>();
        String logInfoString = mSharedPreferences.getString("name_phone" + id + "_" + reason, "");

        try {
            JSONArray jsonArray = new JSONArray(logInfoString);
            for (int index = 0; index < jsonArray.length(); index++) {

                JSONObject jsonObject = jsonArray.getJSONObject(index);
                Map<String, String> logInfoMap = new HashMap<>();
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String nameKey = names.getString(j);
                        String nameValue = jsonObject.getString(nameKey);
                        logInfoMap.put(nameKey, nameValue);
                    }
                }
                logInfoList.add(logInfoMap);
            }
        } catch (JSONException e) {
        }
        // If parsing fails partway, the maps already read are still returned. Any other failure
        // yields an empty list, never null.
        return logInfoList;
    }

    /**
     * 根据userName查询电话号码
     *
     * @param name 用户名
     * @return 电话
     */
    public String getPhoneByNameFromSP(String name, String id, String reason) {
        // Scans every map without stopping early, so the last map that holds the name wins.
        // Example: [{alice:111},{alice:222}] returns "222". Returns "" when there is no match.
        List<Map<String, String>> logInfoList = getExchangedPhoneList(id, reason);
        String phoneResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name)) {
                    phoneResult = logInfoList.get(i).get(name);
                }
            }
        }
        return phoneResult;
    }

    /**
     * 根据userName查询电话号码交换状态
     *
     * @param name 用户名
     * @return 状态
     */
    public String getPhoneStateByNameFromSP(String name, String id, String reason) {
        // Looks for the name plus "state" key inside the phone records for this id and reason. The
        // WeChat records use the same suffix but are stored under their own key, so the two never
        // mix.
        List<Map<String, String>> logInfoList = getExchangedPhoneList(id, reason);
        String stateResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "state")) {
                    stateResult = logInfoList.get(i).get(name + "state");
                }
            }
        }
        return stateResult;
    }
    /**
     * 根据userName查询电话交换的时间
     *
     * @param name 用户名
     * @return 时间
     */
    public String getPhoneTimeByNameFromSP(String name, String id, String reason) {
        // Last match wins here too. Each match is also logged at error level under the tag "hu".
        List<Map<String, String>> logInfoList = getExchangedPhoneList(id, reason);
        String timeResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "time")) {
                    timeResult = logInfoList.get(i).get(name + "time");
                    Log.e("hu", "saveExchangedPhone: 2" + name + "time" + id + "---" + timeResult);
                }
            }
        }
        return timeResult;
    }

    // 保存已交换的微信
    public void saveExchangedWeChat(String userName, String weChat, String state) {
        // Unlike the phone and interview records, WeChat records are not scoped by id or reason,
        // so a user name has one history across the whole app. The state is put even when null,
        // and JSONObject.put then leaves that key out of the saved object.
        List<Map<String, String>> logInfoList = getExchangedWeChatList();
        Map<String, String> logInfo = new HashMap<>();
        logInfo.put(userName + "weChat", weChat);
        logInfo.put(userName + "state", state);
        logInfoList.add(logInfo);
        JSONArray logInfoArray = new JSONArray();
        for (int i = 0; i < logInfoList.size(); i++) {
            Iterator entries = logInfoList.get(i).entrySet().iterator();
            JSONObject logInfoJsonObject = new JSONObject();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    logInfoJsonObject.put((String) entry.getKey(),
                            (String) entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            logInfoArray.put(logInfoJsonObject);

        }
        // A single global key holds every WeChat record, and clear() is the only method that
        // removes it.
        editor.putString("name_weChat", logInfoArray.toString());
        editor.commit();
    }

    /**
     * Parses the "name_weChat" array the same way as getExchangedPhoneList. A missing or malformed
     * value gives an empty list or a partial one.
     */
    public List<Map<String, String>> getExchangedWeChatList() {
        List<Map<String, String>> logInfoList = new ArrayList<>();
        String logInfoString = mSharedPreferences.getString("name_weChat", "");

        try {
            JSONArray jsonArray = new JSONArray(logInfoString);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                Map<String, String> logInfoMap = new HashMap<>();
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String nameKey = names.getString(j);
                        String nameValue = jsonObject.getString(nameKey);
                        logInfoMap.put(nameKey, nameValue);
                    }
                }
                logInfoList.add(logInfoMap);

            }
        } catch (JSONException e) {
        }
        return logInfoList;
    }

    /**
     * 根据userName查询微信号
     *
     * @param name 用户名
     * @return 微信
     */
    public String getWeChatByNameFromSP(String name) {
        // Returns the WeChat id from the last record whose map holds the name plus "weChat" key,
        // or "" when there is none.
        List<Map<String, String>> logInfoList = getExchangedWeChatList();
        String weChatResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "weChat")) {
                    weChatResult = logInfoList.get(i).get(name + "weChat");
                }
            }
        }
        return weChatResult;
    }

    /**
     * 根据userName查询微信交换状态
     *
     * @param name 用户名
     * @return 状态
     */
    public String getWeChatStateByNameFromSP(String name) {
        // Returns the state from the last record that has one. An entry saved with a null state
        // does not change the result.
        List<Map<String, String>> logInfoList = getExchangedWeChatList();
        String stateResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "state")) {
                    stateResult = logInfoList.get(i).get(name + "state");
                }
            }
        }
        return stateResult;
    }

    //面试消息发送状态集合的存储
    public void saveExchangedInterview(String userName, String id, String reason,
                                       String state, String state2, String state3, String time) {
        // Interview records are scoped by id and reason like the phone records. Each of the four
        // values is optional, so a save can update one field while the lookups keep finding the
        // others in earlier entries.
        List<Map<String, String>> logInfoList = getExchangedInterviewList(id, reason);
        Map<String, String> logInfo = new HashMap<>();
        if (state != null)
            logInfo.put(userName + "canSendInterview", state);
        if (state2 != null)
            logInfo.put(userName + "agreedInterview", state2);
        if (state3 != null)
            logInfo.put(userName + "interviewStatus", state3);
        if (time != null)
            logInfo.put(userName + "time", time);
        logInfoList.add(logInfo);
        JSONArray logInfoArray = new JSONArray();
        for (int i = 0; i < logInfoList.size(); i++) {
            Iterator entries = logInfoList.get(i).entrySet().iterator();
            JSONObject logInfoJsonObject = new JSONObject();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    logInfoJsonObject.put((String) entry.getKey(),
                            (String) entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            logInfoArray.put(logInfoJsonObject);

        }
        // Example: id "12" and reason "3" give the key "name_interview12_3", which is separate
        // from "name_phone12_3".
        editor.putString("name_interview" + id + "_" + reason,
                logInfoArray.toString());
        editor.commit();
    }

    /**
     * Same parsing as getExchangedPhoneList. A missing key yields an empty list, and every value
     * comes back as a string, so the boolean flags are converted by their getters.
     */
    public List<Map<String, String>> getExchangedInterviewList(String id, String reason) {
        List<Map<String, String>> logInfoList = new ArrayList<>();
        String logInfoString = mSharedPreferences.getString("name_interview" + id + "_" + reason, "");

        try {
            JSONArray jsonArray = new JSONArray(logInfoString);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                Map<String, String> logInfoMap = new HashMap<>();
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String nameKey = names.getString(j);
                        String nameValue = jsonObject.getString(nameKey);
                        logInfoMap.put(nameKey, nameValue);
                    }
                }
                logInfoList.add(logInfoMap);
            }
        } catch (JSONException e) {
        }
        return logInfoList;
    }

    /**
     * 用户是否可以发面试消息
     *
     * @param name 用户名
     * @return 状态
     */
    public boolean getcanSendInterviewByNameFromSP(String name, String id, String reason) {
        // Boolean.valueOf returns true only for "true" in any letter case; "1" or "yes" give
        // false. With no matching entry the result is false.
        List<Map<String, String>> logInfoList = getExchangedInterviewList(id, reason);
        boolean canSendInterviewResult = false;
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "canSendInterview")) {
                    canSendInterviewResult = Boolean.valueOf(logInfoList.get(i).get(name + "canSendInterview"));
                }
            }
        }
        return canSendInterviewResult;
    }

    /**
     * 用户是否同意接受面试消息
     *
     * @param name 用户名
     * @return 状态
     */
    public boolean getagreedInterviewByNameFromSP(String name, String id, String reason) {
        // Same conversion as the flag above. Example: a stored "TRUE" gives true and "ok" gives
        // false. The default is false.
        List<Map<String, String>> logInfoList = getExchangedInterviewList(id, reason);
        boolean agreedInterviewResult = false;
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "agreedInterview")) {
                    agreedInterviewResult = Boolean.valueOf(logInfoList.get(i).get(name + "agreedInterview"));
                }
            }
        }
        return agreedInterviewResult;
    }

    /**
     * 获得面试状态
     *
     * @param name 用户名
     * @return 状态
     */
    public String getinterviewStatusByNameFromSP(String name, String id, String reason) {
        // Returns the raw status string from the last entry that has one, or "".
        List<Map<String, String>> logInfoList = getExchangedInterviewList(id, reason);
        String statusResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "interviewStatus")) {
                    statusResult = logInfoList.get(i).get(name + "interviewStatus");
                }
            }
        }
        return statusResult;
    }

    /**
     * 获得面试时间
     *
     * @param name 用户名
     * @return 时间
     */
    public String getTimeByNameFromSP(String name, String id, String reason) {
        // Reads the name plus "time" key from the interview records only. A time saved by
        // saveExchangedPhone under the same name lives under a different key and is not seen here.
        List<Map<String, String>> logInfoList = getExchangedInterviewList(id, reason);
        String timeResult = "";
        if (!logInfoList.isEmpty()) {
            for (int i = 0, logInfoListSize = logInfoList.size(); i < logInfoListSize; i++) {
                if (logInfoList.get(i).containsKey(name + "time")) {
                    timeResult = logInfoList.get(i).get(name + "time");
                }
            }
        }
        return timeResult;
    }

    //存储自动打招呼是否开启
    public void saveSayHelloIsOpen(boolean isOpen) {
        editor.putBoolean("isOpen", isOpen);
        editor.commit();
    }

    //存储自动打招呼是哪套话术
    public void saveSayHelloChooseId(int chooseId) {
        editor.putInt("choose_id", chooseId);
        editor.commit();
    }

    //获取自动打招呼是否开启
    public boolean getSayHelloIsOpen() {
        // Defaults to true, so auto-greeting counts as on until false is explicitly saved.
        return mSharedPreferences.getBoolean("isOpen", true);
    }

    //获取自动打招呼选择的是哪套话术
    public int getSayHelloChooseId() {
        // Defaults to 0 when no choice has been saved.
        return mSharedPreferences.getInt("choose_id", 0);
    }

    //存储keyid
    public void setOSSKeyId(String id) {
        // The OSS id and secret are plain string entries in the same file, so clear() removes them
        // along with everything else.
        editor.putString("oss_keyid", id);
        editor.commit();
    }

    //获取keyid
    public String getOSSKeyId() {
        return mSharedPreferences.getString("oss_keyid", "");
    }

    //存储KeySecret
    public void setOSSKeySecret(String secret) {
        editor.putString("oss_keysecret", secret);
        editor.commit();
    }

    //获取KeySecret
    public String getOSSKeySecret() {
        return mSharedPreferences.getString("oss_keysecret", "");
    }

    /**
     * Removes every key in the "default" file, including all the exchange records. The singleton
     * itself stays set up, so later calls keep working against the now-empty file.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }
}
