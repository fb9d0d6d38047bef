/*
 * Persists chat-related data in the private preferences file named by PREFERENCE_NAME through a
 * singleton that must be set up with init before getInstance. Besides a plain eid/identify pair,
 * it keeps three append-only logs: phone records and interview records, each stored per
 * ownId/peerId pair, and one global list of WeChat records. Each log is a JSON array of flat
 * string-to-string objects. A save reads the whole list through its get...List method, appends one
 * new map, re-serializes everything and commits, and the ...ByNameFromSP lookups re-read and scan
 * that list on every call. Record fields are told apart by suffixes added to the name, such as
 * state, time, canSendInterview, agreedInterview and interviewStatus.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexPreferenceManagerNim {
    public static final String PREFERENCE_NAME = "default";
    private static SyridexPreferenceManagerNim mPreferencemManager;
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;

    private SyridexPreferenceManagerNim(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public synchronized static void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new SyridexPreferenceManagerNim(cxt);
        }
    }

    /**
     * 单例模式，获取instance实例
     */
    public synchronized static SyridexPreferenceManagerNim getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init first!");
        }
        return mPreferencemManager;
    }

    /**
     * Both strings go into one commit, so they are written together. getEid and getIdentify return
     * null, not an empty string, when nothing was saved.
     */
    public void saveEid(String info, String identify) {
        editor.putString("ChatEid", info);
        editor.putString("ChatIdentify", identify);
        editor.commit();
    }

    public String getEid() {
        return mSharedPreferences.getString("ChatEid", null);
    }

    public String getIdentify() {
        return mSharedPreferences.getString("ChatIdentify", null);
    }

    /**
     * Never replaces an earlier record: it always appends a new map, so repeated saves for one
     * name grow the list, and the lookups below keep the last match. Only the name key is always
     * written; the state and time keys are added only when non-null. Example: name Li, phone p,
     * isUnlock 1, time null, ownId 7, peerId 9 appends {Li:p, Listate:1} to the array stored under
     * name_phone7_9.
     */
    public void saveExchangedPhone(String name, String phone, String ownId, String peerId, String isUnlock, String time) {
        List<Map<String, String>> exchangedList = getExchangedPhoneList(ownId, peerId);
        Map<String, String> nameAndPhone = new HashMap<>();
        nameAndPhone.put(name, phone);
        if (isUnlock != null)
            nameAndPhone.put(name + "state", isUnlock);
        if (time != null)
            nameAndPhone.put(name + "time", time);
        Log.e("hu", "saveExchangedPhone: 1" + name + "time" + ownId + "---" + time);

        // The full list, old records plus the new one, is rewritten as JSON, so the cost of a save
        // grows with the number of stored records for the pair.
        exchangedList.add(nameAndPhone);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < exchangedList.size(); i++) {
            Map<String, String> map = exchangedList.get(i);
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            JSONObject jsonObject = new JSONObject();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                // A JSONException on one entry is only logged. That key is left out of the object,
                // and the rest of the record is still saved.
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            jsonArray.put(jsonObject);
        }
        // The key joins ownId and peerId with an underscore, so each conversation pair has its own
        // list. commit writes synchronously.
        editor.putString("name_phone" + ownId + "_" + peerId, jsonArray.toString());
        editor.commit();
    }

    /**
     * Rebuilds the list from the JSON string for the pair. When the key is absent, the
     * empty-string default makes the JSONArray constructor throw; that exception is caught and an
     * empty list is returned. If parsing fails partway, the maps already added are returned.
     */
    public List<Map<String, String>> getExchangedPhoneList(String ownId, String peerId) {
        List<Map<String, String>> exchangedList = new ArrayList<>();
        String validInfo = mSharedPreferences.getString("name_phone" + ownId + "_" + peerId, "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(validInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Map<String, String> map = new HashMap<>();
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // getString turns non-string JSON values into their string form, so every
                        // map value comes back as a String.
                        String value = jsonObject.getString(name);
                        map.put(name, value);
                    }
                }
                exchangedList.add(map);
            }
        } catch (JSONException e) {
        }
        return exchangedList;
    }

    /**
     * Scans every record and overwrites phone on each match, so the most recently appended value
     * for name wins. An empty string means no record held the key.
     */
    public String getPhoneByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedPhoneList(ownId, peerId);
        String phone = "";
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name)) {
                    phone = exchangedList.get(i).get(name);
                }
            }
        }
        return phone;
    }

    /**
     * Same last-match scan as getPhoneByNameFromSP, but on the key name + "state", for example
     * Listate for name Li.
     */
    public String getPhoneStateByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedPhoneList(ownId, peerId);
        String phoneState = "";
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name + "state")) {
                    phoneState = exchangedList.get(i).get(name + "state");
                }
            }
        }
        return phoneState;
    }

    /**
     * Reads the name + "time" key from the phone list for the pair and again keeps the last match.
     * This value is separate from the interview time returned by getTimeByNameFromSP, which lives
     * under another preference key.
     */
    public String getPhoneTimeByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedPhoneList(ownId, peerId);
        String phoneTime = "";
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name + "time")) {
                    phoneTime = exchangedList.get(i).get(name + "time");
                    Log.e("hu", "saveExchangedPhone: 2" + name + "time" + ownId + "---" + phoneTime);
                }
            }
        }
        return phoneTime;
    }

    /**
     * Unlike the phone and interview logs, the WeChat list is not keyed by ownId or peerId. Every
     * save appends to the single name_weChat entry that all conversations share.
     */
    public void saveExchangedWeChat(String name, String wechat) {
        List<Map<String, String>> exchangedList = getExchangedWeChatList();
        Map<String, String> nameAndWeChat = new HashMap<>();
        nameAndWeChat.put(name, wechat);
        exchangedList.add(nameAndWeChat);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < exchangedList.size(); i++) {
            Map<String, String> map = exchangedList.get(i);
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            JSONObject jsonObject = new JSONObject();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            jsonArray.put(jsonObject);
        }
        editor.putString("name_weChat", jsonArray.toString());
        editor.commit();
    }

    public List<Map<String, String>> getExchangedWeChatList() {
        List<Map<String, String>> exchangedList = new ArrayList<>();
        String validInfo = mSharedPreferences.getString("name_weChat", "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(validInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Map<String, String> map = new HashMap<>();
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        String value = jsonObject.getString(name);
                        map.put(name, value);
                    }
                }
                exchangedList.add(map);
            }
        } catch (JSONException e) {
        }
        return exchangedList;
    }

    /**
     * Returns at the first matching record, so the oldest saved WeChat value for name wins, the
     * opposite of the last-match phone and interview lookups. Returns an empty string when nothing
     * matches.
     */
    public String getWeChatByNameFromSP(String name) {
        List<Map<String, String>> exchangedList = getExchangedWeChatList();
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name)) {
                    return exchangedList.get(i).get(name);
                }
            }
        }
        return "";
    }

    /**
     * Appends one map holding only the non-null fields, each keyed as name plus a suffix. If all
     * four fields are null, an empty object is still appended. The list is stored under
     * name_interview + ownId + _ + peerId, separate from the phone list of the same pair.
     */
    public void saveExchangedInterview(String name, String ownId, String peerId, String canSend, String isAgree, String status, String time) {
        List<Map<String, String>> exchangedList = getExchangedInterviewList(ownId, peerId);
        Map<String, String> nameAndInterview = new HashMap<>();
        if (canSend != null)
            nameAndInterview.put(name + "canSendInterview", canSend);
        if (isAgree != null)
            nameAndInterview.put(name + "agreedInterview", isAgree);
        if (status != null)
            nameAndInterview.put(name + "interviewStatus", status);
        if (time != null)
            nameAndInterview.put(name + "time", time);

        exchangedList.add(nameAndInterview);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < exchangedList.size(); i++) {
            Map<String, String> map = exchangedList.get(i);
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            JSONObject jsonObject = new JSONObject();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            jsonArray.put(jsonObject);
        }
        editor.putString("name_interview" + ownId + "_" + peerId, jsonArray.toString());
        editor.commit();
    }

    public List<Map<String, String>> getExchangedInterviewList(String ownId, String peerId) {
        List<Map<String, String>> exchangedList = new ArrayList<>();
        String validInfo = mSharedPreferences.getString("name_interview" + ownId + "_" + peerId, "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(validInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Map<String, String> map = new HashMap<>();
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        String value = jsonObject.getString(name);
                        map.put(name, value);
                    }
                }
                exchangedList.add(map);
            }
        } catch (JSONException e) {
        }
        return exchangedList;
    }

    /**
     * Boolean.valueOf yields true only for the text true, in any letter case. A missing key, any
     * other string or no record at all gives false, and the last matching record decides.
     */
    public boolean getcanSendInterviewByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedInterviewList(ownId, peerId);
        boolean agreed = false;
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name + "canSendInterview")) {
                    agreed = Boolean.valueOf(exchangedList.get(i).get(name + "canSendInterview"));
                }
            }
        }
        return agreed;
    }

    /**
     * Same rule as getcanSendInterviewByNameFromSP, applied to the key name + "agreedInterview".
     */
    public boolean getagreedInterviewByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedInterviewList(ownId, peerId);
        boolean agreed = false;
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name + "agreedInterview")) {
                    agreed = Boolean.valueOf(exchangedList.get(i).get(name + "agreedInterview"));
                }
            }
        }
        return agreed;
    }

    /**
     * Last-match scan on name + "interviewStatus". Returns an empty string when no interview
     * record for the pair has that key.
     */
    public String getinterviewStatusByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedInterviewList(ownId, peerId);
        String status = "";
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name + "interviewStatus")) {
                    status = exchangedList.get(i).get(name + "interviewStatus");
                }
            }
        }
        return status;
    }

    /**
     * Reads name + "time" from the interview list, not the phone list, so it can differ from
     * getPhoneTimeByNameFromSP for the same name and pair.
     */
    public String getTimeByNameFromSP(String name, String ownId, String peerId) {
        List<Map<String, String>> exchangedList = getExchangedInterviewList(ownId, peerId);
        String time = "";
        if (!exchangedList.isEmpty()) {
            for (int i = 0, size = exchangedList.size(); i < size; i++) {
                if (exchangedList.get(i).containsKey(name + "time")) {
                    time = exchangedList.get(i).get(name + "time");
                }
            }
        }
        return time;
    }

    /**
     * 清除保存的数据
     */
    public void clear() {
        // Clears the whole default file, including the eid pair and the phone, WeChat and
        // interview lists of every pair.
        editor.clear();
        editor.commit();
    }
}
