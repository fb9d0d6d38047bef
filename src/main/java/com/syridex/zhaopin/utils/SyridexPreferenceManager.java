/*
 * Persists app settings and cached records in the private SharedPreferences file named by
 * PREFERENCE_NAME, through one process-wide instance that init must create before getInstance is
 * called. Most methods are paired setters and getters over a single key. Each setter stages a
 * value on the shared Editor and then calls apply or commit, and each getter returns a fixed
 * default when its key is absent. Three model types are stored as Gson JSON strings, and passing
 * null deletes their key. Exchanged phone, WeChat and interview records are kept as JSON arrays of
 * string maps: each save reads the whole array, appends one map and rewrites it, and each lookup
 * scans every map so the last match wins.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据保存管理类
 */
public class SyridexPreferenceManager {
    /**
     * Sole instance, created by init and returned by getInstance; it stays null until init has
     * run.
     */
    private static SyridexPreferenceManager mPreferencemManager;
    /**
     * Static handle set once by the constructor and read by every getter, so all callers share one
     * view of the file.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * One Editor shared by every setter. Each setter stages its change here and then calls apply
     * or commit, which also writes any other change still staged on it.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Name of the preferences file; every key below lives in this one file, so changing it would
     * point all getters at a different file.
     */
    public static final String PREFERENCE_NAME = "default";


    /**
     * Opens the file with MODE_PRIVATE so only this app can read it, and creates the shared Editor
     * once. The constructor is private, so instances come only from init.
     */
    private SyridexPreferenceManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Creates the instance on the first call only; later calls keep the first one and ignore the
     * Context they pass. synchronized so two threads calling at once still end up with a single
     * instance.
     */
    public synchronized static void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new SyridexPreferenceManager(cxt);
        }
    }

    /**
     * Throws a RuntimeException when init has not run yet, rather than returning null, so a
     * missing init fails at the first access.
     */
    public synchronized static SyridexPreferenceManager getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init first!");
        }

        return mPreferencemManager;
    }

    //个人选择的意向岗位
    public void setJobPositionUser(String jobName) {
        editor.putString("user_position", jobName);
        // commit writes to disk synchronously and returns a success flag, which is discarded here.
        // Most setters further down use apply instead, which updates memory at once and writes to
        // disk in the background.
        editor.commit();
    }

    public String getJobPositionUser() {
        // Returns "" when nothing has been stored under "user_position".
        return mSharedPreferences.getString("user_position", "");
    }

    //个人选择的意向岗位职位名称
    public void setJobPosition1User(String jobName) {
        editor.putString("user_position1", jobName);
        editor.commit();
    }

    public String getJobPosition1User() {
        return mSharedPreferences.getString("user_position1", "");
    }

    //个人选择的意向岗位职位id
    public void setJobIdUser(int jobId) {
        editor.putInt("user_jobId", jobId);
        editor.commit();
    }

    public int getJobIdUser() {
        // Returns 0 when the key is absent, so a stored 0 and a missing value look the same to
        // callers.
        return mSharedPreferences.getInt("user_jobId", 0);
    }

    //渠道选择的意向岗位
    public void setJobPositionChannel(String jobName) {
        editor.putString("channel_position", jobName);
        editor.commit();
    }

    public String getJobPositionChannel() {
        return mSharedPreferences.getString("channel_position", "");
    }

    //渠道选择的意向岗位职位id
    public void setJobIdChannel(int jobId) {
        editor.putInt("channel_jobId", jobId);
        // Uses apply, unlike the user setters above, so the value is visible to getters at once
        // but reaches disk later.
        editor.apply();
    }

    public int getJobIdChannel() {
        return mSharedPreferences.getInt("channel_jobId", 0);
    }

    //渠道选择的意向岗位职位名称
    public void setJobPosition1Channel(String jobName) {
        editor.putString("channel_position1", jobName);
        editor.apply();
    }

    public String getJobPosition1Channel() {
        return mSharedPreferences.getString("channel_position1", "");
    }

    //个人选择的意向岗位
    public void setJobPositionGuide(String jobName) {
        // The guide variants keep their own keys, separate from the user and channel keys above,
        // so setting one does not change the others.
        editor.putString("guide_position", jobName);
        editor.apply();
    }

    public String getJobPositionGuide() {
        return mSharedPreferences.getString("guide_position", "");
    }

    //个人选择的意向岗位职位名称
    public void setJobPosition1Guide(String jobName) {
        editor.putString("guide_position1", jobName);
        editor.apply();
    }

    public String getJobPosition1Guide() {
        return mSharedPreferences.getString("guide_position1", "");
    }

    //个人选择的意向岗位职位id
    public void setJobPositionIdGuide(int jobId) {
        editor.putInt("guide_positionId", jobId);
        editor.apply();
    }

    public int getJobPositionIdGuide() {
        return mSharedPreferences.getInt("guide_positionId", 0);
    }

    //个人选择的意向岗位职位id
    public void setJobPositionId1Guide(int jobId) {
        editor.putInt("guide_positionId1", jobId);
        editor.apply();
    }

    public int getJobPositionId1Guide() {
        return mSharedPreferences.getInt("guide_positionId1", 0);
    }

    /**
     * Enterprise position, second position name, job id and contact each use their own key and can
     * be removed separately.
     */
    public void setEnterpriseJobPosition(String jobPosition) {
        editor.putString("job_position", jobPosition);
        editor.apply();
    }

    public String getEnterpriseJobPosition() {
        return mSharedPreferences.getString("job_position", "");
    }

    public void setEnterpriseJobPosition1(String jobPosition) {
        editor.putString("job_position1", jobPosition);
        editor.apply();
    }

    public String getEnterpriseJobPosition1() {
        return mSharedPreferences.getString("job_position1", "");
    }

    /**
     * Removes only "job_position"; the value stored by setEnterpriseJobPosition1 under
     * "job_position1" stays.
     */
    public void removeEnterpriseJobPosition() {
        editor.remove("job_position");
        editor.apply();
    }

    /**
     * Stored as an int; getEnterpriseJobId returns 0 both when it is unset and after
     * removeEnterpriseJobId.
     */
    public void setEnterpriseJobId(int job_id) {
        editor.putInt("job_id", job_id);
        editor.apply();
    }

    public int getEnterpriseJobId() {
        return mSharedPreferences.getInt("job_id", 0);
    }

    /**
     * Part-time job ids for the enterprise and for the channel use separate keys, both defaulting
     * to 0.
     */
    public void setPartTimeJobId(int partTimeJobId) {
        editor.putInt("part_time_job_id", partTimeJobId);
        editor.apply();
    }

    public int getPartTimeJobId() {
        return mSharedPreferences.getInt("part_time_job_id", 0);
    }
    public void setPartTimeChannelJobId(int partTimeJobId) {
        editor.putInt("part_time_channel_job_id", partTimeJobId);
        editor.apply();
    }

    public int getPartTimeChannelJobId() {
        return mSharedPreferences.getInt("part_time_channel_job_id", 0);
    }

    /**
     * After removal getEnterpriseJobId falls back to 0.
     */
    public void removeEnterpriseJobId() {
        editor.remove("job_id");
        editor.apply();
    }

    public void setEnterpriseContact(String contact) {
        editor.putString("contact", contact);
        editor.apply();
    }

    public String getEnterpriseContact() {
        return mSharedPreferences.getString("contact", "");
    }


    /**
     * Invite address is independent of "contact"; removeEnterpriseContact leaves it in place.
     */
    public void setEnterpriseInviteAddress(String inviteAddress) {
        editor.putString("inviteAddress", inviteAddress);
        editor.apply();
    }

    public String getEnterpriseInviteAddress() {
        return mSharedPreferences.getString("inviteAddress", "");
    }

    /**
     * Removes "contact" only; "inviteAddress" is kept.
     */
    public void removeEnterpriseContact() {
        editor.remove("contact");
        editor.apply();
    }

    /**
     * Job name is read by getEnterpriseJobName and cleared by removeEnterpriseJobName further
     * down.
     */
    public void setEnterpriseJobName(String jobName) {
        editor.putString("job_name", jobName);
        editor.apply();
    }

    public String getEnterpriseJobName() {
        return mSharedPreferences.getString("job_name", "");
    }

    /**
     * 保存用户的所有期望岗位
     */
    public void setUserAllExpextJobs(SyridexMyResumeModel jobs) {
        String jsonStr;
        // A non-null model is serialized with a new Gson and overwrites "user_all_jobs"; null
        // deletes the key, so getUserAllExpectJobs then returns null.
        if (jobs != null) {
            Gson gson = new Gson();
            jsonStr = gson.toJson(jobs);
            editor.putString("user_all_jobs", jsonStr);
        } else {
            editor.remove("user_all_jobs");
        }
        editor.apply();
    }

    /**
     * 获取用户期望的的所有岗位
     */
    public SyridexMyResumeModel getUserAllExpectJobs() {
        // Reads with a null default so an absent key can be told apart from stored JSON; parsing
        // goes through SyridexGson instead of a local Gson, with no catch here.
        String jsonStr = mSharedPreferences.getString("user_all_jobs", null);
        if (jsonStr != null) {
            return SyridexGson.fromJson(jsonStr, SyridexMyResumeModel.class);
        }
        return null;
    }

    /**
     * 保存company的所有的招聘岗位
     */
    public void setEnterpriseAllJobs(SyridexCompanyReleaseModel jobs) {
        String jsonStr;
        // Same pattern for "all_jobs": null removes the key, which makes both getEnterpriseAllJobs
        // and getEnterpriseAllJobs2 return null.
        if (jobs != null) {
            Gson gson = new Gson();
            jsonStr = gson.toJson(jobs);
            editor.putString("all_jobs", jsonStr);
        } else {
            editor.remove("all_jobs");
        }
        editor.apply();
    }

    /**
     * 获取company的所有的招聘岗位
     */
    public SyridexCompanyReleaseModel getEnterpriseAllJobs() {
        String jsonStr = mSharedPreferences.getString("all_jobs", null);
        if (jsonStr != null) {
            try {
                // Malformed JSON raises JsonSyntaxException, which is printed and turned into a
                // null result, the same outcome as an absent key.
                return new Gson().fromJson(jsonStr, SyridexCompanyReleaseModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 保存company的所有的兼职岗位
     */
    public void setAllPartTimeJobs(ReleasePartTimeJobsModel jobs) {
        String jsonStr;
        // Null removes "all_part_time_jobs"; otherwise the model is stored as one Gson JSON
        // string.
        if (jobs != null) {
            Gson gson = new Gson();
            jsonStr = gson.toJson(jobs);
            editor.putString("all_part_time_jobs", jsonStr);
        } else {
            editor.remove("all_part_time_jobs");
        }
        editor.apply();
    }

    /**
     * 获取company的所有的兼职岗位
     */
    public ReleasePartTimeJobsModel getAllPartTimeJobs() {
        String jsonStr = mSharedPreferences.getString("all_part_time_jobs", null);
        if (jsonStr != null) {
            try {
                // A parse failure is printed and yields null, so callers handle one null case for
                // both missing and unreadable data.
                return new Gson().fromJson(jsonStr, ReleasePartTimeJobsModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取company的所有的招聘岗位
     */
    public SyridexMyResumeModelNew getEnterpriseAllJobs2() {
        // Reads the same "all_jobs" string that setEnterpriseAllJobs writes, but maps it onto
        // SyridexMyResumeModelNew. Gson skips JSON fields the class lacks and leaves class fields
        // missing from the JSON at their defaults.
        String jsonStr = mSharedPreferences.getString("all_jobs", null);
        if (jsonStr != null) {
            try {
                return new Gson().fromJson(jsonStr, SyridexMyResumeModelNew.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Highlights text is stored as given; getMyLiangDian returns null, not "", when it was never
     * set.
     */
    public void setMyLiangDian(String LiangDian) {
        editor.putString("liangdian", LiangDian);
        editor.apply();
    }

    public String getMyLiangDian() {
        return mSharedPreferences.getString("liangdian", null);
    }


    /**
     * getMyExpect also defaults to null, so callers must check for null rather than empty.
     */
    public void setMyExpect(String expect) {
        editor.putString("expect", expect);
        editor.apply();
    }

    public String getMyExpect() {
        return mSharedPreferences.getString("expect", null);
    }

    public void setMyLat(String lat) {
        // Latitude is kept as a string, not a number; getMyLat supplies "0" when unset.
        editor.putString("lat", lat);
        editor.apply();
    }



    public void setRegular(String regular) {
        editor.putString("regular", regular);
        editor.apply();
    }
    public String getRegular() {
        // Defaults to "" when nothing was saved under "regular".
        return mSharedPreferences.getString("regular",
                "");
    }

    public String getMyLat() {
        // Returns the text "0" when no latitude was saved, so code that parses it as a number gets
        // zero instead of failing on an empty string.
        return mSharedPreferences.getString("lat", "0");
    }

    public void setMyLng(String lng) {
        editor.putString("lng", lng);
        editor.apply();
    }

    public void setMemberShipLevel(int memberLevel) {
        // Membership level under "memberShipLevel" is a separate key from "userMemberLevel" set by
        // setUserMemberLevel further down.
        editor.putInt("memberShipLevel", memberLevel);
        editor.apply();
    }

    public int getMemberShipLevel() {
        return mSharedPreferences.getInt("memberShipLevel",
                0);
    }
    public void setVideoShow(boolean videoShow) {
        editor.putBoolean("isShow", videoShow);
        editor.apply();
    }

    public boolean getVideoShow() {
        // Defaults to true, so the video counts as shown until setVideoShow(false) is stored.
        return mSharedPreferences.getBoolean("isShow",
                true);
    }
    public String getMyLng() {
        // Like latitude, longitude defaults to the text "0".
        return mSharedPreferences.getString("lng", "0");
    }

    public void setLocationAddress(String address) {
        // The address is read back by getMyLocationAddress, which returns "" when unset.
        editor.putString("address", address);
        editor.apply();
    }

    public String getMyLocationAddress() {
        return mSharedPreferences.getString("address", "");
    }

    public void setShareScore(String share_score) {
        editor.putString("share_score", share_score);
        editor.apply();
    }

    public String getShareScore() {
        // Share score is a string defaulting to "0" rather than "".
        return mSharedPreferences.getString("share_score", "0");
    }

    public void setRegion(String region) {
        // Region defaults to "" when never saved.
        editor.putString("region", region);
        editor.apply();
    }

    public String getRegion() {
        return mSharedPreferences.getString("region", "");
    }

    public void removeEnterpriseJobName() {
        editor.remove("job_name");
        editor.apply();
    }

    //保存交换过的电话的lsit
    public void saveExchangedPhone(String companyName, String phone, String isEnterprise, String expectJobId, String state, String time) {
        // Loads the full list for this isEnterprise/expectJobId pair before appending, so earlier
        // records are kept. The pair selects the key, e.g. "1" and "7" give "name_phone1_7", so
        // lists for different roles or jobs never mix.
        List<Map<String, String>> infoList = getExchangedPhoneList(isEnterprise, expectJobId);
        // Each save adds one map whose keys are the company name plus suffixes, e.g. companyName
        // "A", phone "123", state "1", time null gives {"A":"123","Astate":"1"}.
        Map<String, String> info = new HashMap<>();
        info.put(companyName, phone);
        // A null state or time leaves that key out of the new map, so the matching lookup keeps
        // returning the value from an earlier entry, if there is one.
        if (state != null) {
            info.put(companyName + "state", state);
        }
        if (time != null) {
            info.put(companyName + "time", time);
        }
        Log.e("kai", "saveExchangedPhone: 1" + companyName + "time" + isEnterprise + "---" + time);
        infoList.add(info);
        //创建一个JSONArray 将list中的数据保存到JSONArray
        JSONArray jsonArray = new JSONArray();
        // Rebuilds the whole array from every map, old and new, so the stored array grows by one
        // object per save.
        for (int i = 0; i < infoList.size(); i++) {
            Iterator entries = infoList.get(i).entrySet().iterator();
            JSONObject jsonObject = new JSONObject();

            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    // A JSONException is logged and that single pair skipped; the rest of the
                    // object is still stored.
                    jsonObject.put((String) entry.getKey(), (String) entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            jsonArray.put(jsonObject);
        }
        //保存到sharedPreference，键由isEnterprise和expectJobId区分
        editor.putString("name_phone" + isEnterprise + "_" + expectJobId, jsonArray.toString());
        // The rebuilt array replaces the previous string in one write, so a later
        // getExchangedPhoneList call sees every save so far.
        editor.apply();

    }

    //保存微信发送时间
    public void saveWechatTime(String userName, String time) {
        // Key is "wechat_time" followed by the user name, giving each user its own stored time.
        editor.putString("wechat_time" + userName, time);
        editor.apply();

    }
    public String getWechatTime(String userName) {
        // Returns "" when no time was saved for this user name.
        return mSharedPreferences.getString("wechat_time" + userName, "");

    }

    //查询交换过的电话号码
    public List<Map<String, String>> getExchangedPhoneList(String isEnterprise, String expectJobId) {
        //创建一个List 将对应的JSONArray中的数据 保存到List
        List<Map<String, String>> infoList = new ArrayList<>();
        //根据key取出相对应的value
        String tempInfo = mSharedPreferences.getString("name_phone" + isEnterprise + "_" + expectJobId, "");
        // An absent key yields "", which JSONArray cannot parse; the JSONException is swallowed
        // and an empty list is returned, so callers never receive null.
        try {
            JSONArray jsonArray = new JSONArray(tempInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Map<String, String> channelInfo = new HashMap<>();
                // names() is null for an empty object; an empty map is then still added, so list
                // positions match the stored array.
                JSONArray nameArray = jsonObject.names();
                if (nameArray != null) {
                    for (int j = 0; j < nameArray.length(); j++) {
                        String keyName = nameArray.getString(j);
                        // getString returns non-string JSON values in their text form, so every
                        // map value is a String.
                        String value = jsonObject.getString(keyName);
                        channelInfo.put(keyName, value);
                    }
                }
                infoList.add(channelInfo);
            }
        } catch (JSONException e) {
        }
        // If an element fails part way through, the maps read before it are still returned.
        return infoList;
    }

    //根据name获取手机号
    public String getPhoneByNameFromSP(String name, String isEnterprise, String expectJobId) {
        // Scans every map without stopping at the first hit, so the last matching entry wins. For
        // example, saving "A" with "123" and then with "456" makes this return "456". Returns ""
        // when no map holds the name.
        String phone = "";
        List<Map<String, String>> phoneList = getExchangedPhoneList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name)) {
                    phone = phoneList.get(i).get(name);
                }
            }
        }
        return phone;
    }
    //根据name获取电话号的状态
    public String getPhoneStateByNameFromSP(String name, String isEnterprise, String expectJobId) {
        // Looks up name + "state" in the same phone list; the last match wins and "" means none
        // was stored.
        String state = "";
        List<Map<String, String>> phoneList = getExchangedPhoneList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "state")) {
                    state = phoneList.get(i).get(name + "state");
                }
            }
        }
        return state;
    }
    //根据name获取电话号的发送时间
    public String getPhoneTimeByNameFromSP(String name, String isEnterprise, String expectJobId) {
        // Reads name + "time" from the phone list; interview times live in their own list and are
        // read by getTimeByNameFromSP.
        String time = "";
        List<Map<String, String>> phoneList = getExchangedPhoneList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "time")) {
                    time = phoneList.get(i).get(name + "time");
                    Log.e("kai", "saveExchangedPhone: 2" + name + "time" + isEnterprise + "---" + time);
                }
            }
        }
        return time;
    }

    //保存交换过的微信的lsit
    public void saveExchangedWeChat(String companyName, String weChat, String state) {
        // Unlike phones and interviews, WeChat records share the single key "name_weChat" for
        // every role and job. Each save appends one map, e.g. {"AweChat":"w1","Astate":"s"} for
        // company "A".
        List<Map<String, String>> infoList = getExchangedWeChatList();
        Map<String, String> info = new HashMap<>();
        info.put(companyName + "weChat", weChat);
        info.put(companyName + "state", state);
        infoList.add(info);
        //创建一个JSONArray 将list中的数据保存到JSONArray
        JSONArray jsonArray = new JSONArray();
        // Same rebuild as for phones: every stored map plus the new one is written back as a whole
        // array.
        for (int i = 0; i < infoList.size(); i++) {
            Iterator entries = infoList.get(i).entrySet().iterator();
            JSONObject jsonObject = new JSONObject();

            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    jsonObject.put((String) entry.getKey(), (String) entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            jsonArray.put(jsonObject);
        }
        //保存到sharedPreference
        editor.putString("name_weChat", jsonArray.toString());
        editor.apply();

    }

    //查询交换过的微信号
    public List<Map<String, String>> getExchangedWeChatList() {
        //创建一个List 将对应的JSONArray中的数据 保存到List
        List<Map<String, String>> infoList = new ArrayList<>();
        //根据key取出相对应的value
        String tempInfo = mSharedPreferences.getString("name_weChat", "");
        // Same parse as getExchangedPhoneList: a missing or unreadable key gives an empty list
        // rather than an exception.
        try {
            JSONArray jsonArray = new JSONArray(tempInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Map<String, String> channelInfo = new HashMap<>();
                JSONArray nameArray = jsonObject.names();
                if (nameArray != null) {
                    for (int j = 0; j < nameArray.length(); j++) {
                        String keyName = nameArray.getString(j);
                        String value = jsonObject.getString(keyName);
                        channelInfo.put(keyName, value);
                    }
                }
                infoList.add(channelInfo);
            }
        } catch (JSONException e) {
        }
        return infoList;
    }

    //根据name获取微信号
    public String getWeChatByNameFromSP(String name) {
        // The last map containing name + "weChat" wins; returns "" when none does.
        String weChat = "";
        List<Map<String, String>> phoneList = getExchangedWeChatList();
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "weChat")) {
                    weChat = phoneList.get(i).get(name + "weChat");
                }
            }
        }
        return weChat;
    }    //根据name获取微信号的状态
    public String getWeChatStateByNameFromSP(String name) {
        // Reads name + "state" from the WeChat list, which is stored apart from the "state" keys
        // in the phone lists.
        String weChat = "";
        List<Map<String, String>> phoneList = getExchangedWeChatList();
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "state")) {
                    weChat = phoneList.get(i).get(name + "state");
                }
            }
        }
        return weChat;
    }

    //保存交换过面试的lsit
    public void saveExchangedInterview(String companyName, String isEnterprise, String expectJobId, String canSendInterview, String agreedInterview, String interviewStatus, String time) {
        // Appends one map per call to the list for this isEnterprise/expectJobId pair. Each
        // non-null argument adds a key of companyName plus its field name, e.g. companyName "A"
        // with only canSendInterview "true" adds {"AcanSendInterview":"true"}. Later lookups for
        // the other fields still find their earlier values.
        List<Map<String, String>> infoList = getExchangedInterviewList(isEnterprise, expectJobId);
        Map<String, String> info = new HashMap<>();
        if (canSendInterview != null) {
            info.put(companyName + "canSendInterview", canSendInterview);
        }
        if (agreedInterview != null) {
            info.put(companyName + "agreedInterview", agreedInterview);
        }
        if (interviewStatus != null) {
            info.put(companyName + "interviewStatus", interviewStatus);
        }
        if (time != null) {
            info.put(companyName + "time", time);
        }
        infoList.add(info);
        //创建一个JSONArray 将list中的数据保存到JSONArray
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < infoList.size(); i++) {
            Iterator entries = infoList.get(i).entrySet().iterator();
            JSONObject jsonObject = new JSONObject();

            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    jsonObject.put((String) entry.getKey(), (String) entry.getValue());
                } catch (JSONException e) {
                    Log.i("JSONException", "saveInfo: " + e.toString());
                }
            }
            jsonArray.put(jsonObject);
        }
        //保存到sharedPreference，键由isEnterprise和expectJobId区分
        editor.putString("name_interview" + isEnterprise + "_" + expectJobId, jsonArray.toString());
        // The key mirrors the phone list, e.g. isEnterprise "0" and expectJobId "12" store under
        // "name_interview0_12".
        editor.apply();

    }

    //查询交换过的面试
    public List<Map<String, String>> getExchangedInterviewList(String isEnterprise, String expectJobId) {
        //创建一个List 将对应的JSONArray中的数据 保存到List
        List<Map<String, String>> infoList = new ArrayList<>();
        //根据key取出相对应的value
        String tempInfo = mSharedPreferences.getString("name_interview" + isEnterprise + "_" + expectJobId, "");
        // Missing or unreadable data gives an empty list, so every lookup below returns its
        // default.
        try {
            JSONArray jsonArray = new JSONArray(tempInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Map<String, String> channelInfo = new HashMap<>();
                JSONArray nameArray = jsonObject.names();
                if (nameArray != null) {
                    for (int j = 0; j < nameArray.length(); j++) {
                        String keyName = nameArray.getString(j);
                        String value = jsonObject.getString(keyName);
                        channelInfo.put(keyName, value);
                    }
                }
                infoList.add(channelInfo);
            }
        } catch (JSONException e) {
        }
        return infoList;
    }

    //根据name获取面试详情
    public boolean getcanSendInterviewByNameFromSP(String name, String isEnterprise, String expectJobId) {
        // Defaults to false. Boolean.valueOf maps "true" in any letter case to true and every
        // other string to false, e.g. "TRUE" gives true and "1" gives false. The last matching map
        // wins.
        boolean canSendInterviews = false;
        List<Map<String, String>> phoneList = getExchangedInterviewList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "canSendInterview")) {
                    canSendInterviews = Boolean.valueOf(phoneList.get(i).get(name + "canSendInterview"));
                }
            }
        }
        return canSendInterviews;
    }
    //根据name获取面试详情
    public boolean getagreedInterviewByNameFromSP(String name, String isEnterprise, String expectJobId) {
        // The same rule applies to agreedInterview: a missing key, or any text other than "true"
        // ignoring case, gives false.
        boolean agreedInterviews = false;
        List<Map<String, String>> phoneList = getExchangedInterviewList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "agreedInterview")) {
                    agreedInterviews = Boolean.valueOf(phoneList.get(i).get(name + "agreedInterview"));
                }
            }
        }
        return agreedInterviews;
    }
    //根据name获取面试进度
    public String getinterviewStatusByNameFromSP(String name, String isEnterprise, String expectJobId) {
        // Returns the last stored interviewStatus for the name, or "" when none was saved.
        String interviewStatus = "";
        List<Map<String, String>> phoneList = getExchangedInterviewList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "interviewStatus")) {
                    interviewStatus = phoneList.get(i).get(name + "interviewStatus");
                }
            }
        }
        return interviewStatus;
    }

    /**
     * Reads name + "time" from the interview list for this pair, not from the phone list.
     */
    public String getTimeByNameFromSP(String name, String isEnterprise, String expectJobId) {
        String timeStr = "";
        List<Map<String, String>> phoneList = getExchangedInterviewList(isEnterprise, expectJobId);
        if (!phoneList.isEmpty()) {
            for (int i = 0, size = phoneList.size(); i < size; i++) {
                if (phoneList.get(i).containsKey(name + "time")) {
                    timeStr = phoneList.get(i).get(name + "time");
                }
            }
        }
        return timeStr;
    }


    public void saveSayHelloIsOpen(boolean isOpen) {
        editor.putBoolean("isOpen", isOpen);
        editor.apply();
    }

    public void saveSayHelloChooseId(int id) {
        editor.putInt("choose_id", id);
        editor.apply();
    }

    public boolean getSayHelloIsOpen() {
        // Defaults to true, so the greeting setting counts as open until false is saved.
        return mSharedPreferences.getBoolean("isOpen", true);
    }

    public int getSayHelloChooseId() {
        // Chosen greeting id defaults to 0 when unset.
        return mSharedPreferences.getInt("choose_id", 0);
    }

    public void setOSSKeyId(String keyId) {
        // Read back by getOSSKeyId, which returns "" when unset; clear() removes it along with
        // everything else.
        editor.putString("oss_keyid", keyId);
        editor.apply();
    }


    public void setOSSKeySecret(String keySecret) {
        editor.putString("oss_keysecret", keySecret);
        editor.apply();
    }

    public void saveCity(String city) {
        // City and province use separate keys, and both getters return "" when unset.
        editor.putString("location_city", city);
        editor.apply();
    }

    public String getCity() {
        return mSharedPreferences.getString("location_city", "");
    }

    public void saveProvince(String province) {
        editor.putString("location_province", province);
        editor.apply();
    }  public String getprovince() {
        return mSharedPreferences.getString("location_province", "");
    }


    public void saveCommodityUser(String commodity) {
        // User and enterprise commodity strings are stored under separate keys, each defaulting to
        // "".
        editor.putString("commodityUser", commodity);
        editor.apply();
    }

    public String getCommodityUser() {
        return mSharedPreferences.getString("commodityUser", "");
    }

    public void saveCommodityEnterprise(String commodity) {
        editor.putString("commodityEnterprise", commodity);
        editor.apply();
    }

    public String getCommodityEnterprise() {
        return mSharedPreferences.getString("commodityEnterprise", "");
    }

    public void saveIndustryId(int industry) {
        // Industry id defaults to 0 when never saved.
        editor.putInt("industryId", industry);
        editor.apply();
    }

    public int getIndustryId() {
        return mSharedPreferences.getInt("industryId", 0);
    }


    public String getOSSKeyId() {
        return mSharedPreferences.getString("oss_keyid", "");
    }

    public String getOSSKeySecret() {
        return mSharedPreferences.getString("oss_keysecret", "");
    }

    public void sethometown(String hometown) {
        editor.putString("hometown", hometown);
        editor.apply();
    }
    public String gethometown() {
        return mSharedPreferences.getString("hometown", "");
    }

    public void setmCurrentProviceId(int mCurrentProviceId) {
        // Province, city and area ids are three independent int keys, each returning 0 when unset.
        editor.putInt("mCurrentProviceId", mCurrentProviceId);
        editor.apply();
    }

    public int getmCurrentProviceId() {
        return mSharedPreferences.getInt("mCurrentProviceId", 0);
    }

    public void setmCurrentCityId(int mCurrentCityId) {
        editor.putInt("mCurrentCityId", mCurrentCityId);
        editor.apply();
    }

    public int getmCurrentCityId() {
        return mSharedPreferences.getInt("mCurrentCityId", 0);
    }

    public void setmCurrentAreaId(int mCurrentAreaId) {
        editor.putInt("mCurrentAreaId", mCurrentAreaId);
        editor.apply();
    }

    public int getmCurrentAreaId() {
        return mSharedPreferences.getInt("mCurrentAreaId", 0);
    }
    public void setcurrentFullName(String currentFullName) {
        // Full region name is stored as one string next to the separate ids above.
        editor.putString("currentFullName", currentFullName);
        editor.apply();
    }

    public String getcurrentFullName() {
        return mSharedPreferences.getString("currentFullName", "");
    }

    public void setRecommendRefreshTime(String recommendRefreshTime) {
        // Refresh times and the current day are stored as strings exactly as passed in; nothing
        // here parses or compares them.
        editor.putString("recommendRefreshTime", recommendRefreshTime);
        editor.apply();
    }

    public String getRecommendRefreshTime() {
        return mSharedPreferences.getString("recommendRefreshTime", "");
    }

    public void setSameCityRefreshTime(String sameCityRefreshTime) {
        editor.putString("sameCityRefreshTime", sameCityRefreshTime);
        editor.apply();
    }

    public String getSameCityRefreshTime() {
        return mSharedPreferences.getString("sameCityRefreshTime", "");
    }

    public void setCurrentDay(String currentDay) {
        editor.putString("currentDay", currentDay);
        editor.apply();
    }

    public String getCurrentDay() {
        return mSharedPreferences.getString("currentDay", "");
    }
    public void setIsClickActivity(boolean isClickActivity) {
        // Defaults to false, as does the one-login flag below.
        editor.putBoolean("isClickActivity", isClickActivity);
        editor.apply();
    }
    public boolean getIsClickActivity() {
        return mSharedPreferences.getBoolean("isClickActivity", false);
    }
    public void setIsOneLogin(boolean isOneLogin) {
        editor.putBoolean("isOneLogin", isOneLogin);
        editor.apply();
    }
    public boolean getIsOneLogin() {
        return mSharedPreferences.getBoolean("isOneLogin", false);
    }
    public void setUserPosition(String userPosition) {
        editor.putString("userPosition", userPosition);
        editor.apply();
    }
    public String getUserPosition() {
        return mSharedPreferences.getString("userPosition", "");
    }

    public void setThirdName(String thirdName) {
        editor.putString("thirdName", thirdName);
        editor.apply();
    }
    public String getThirdName() {
        return mSharedPreferences.getString("thirdName", "");
    }
    public void setThirdIcon(String thirdIcon) {
        editor.putString("thirdIcon", thirdIcon);
        editor.apply();
    }
    public String getThirdIcon() {
        return mSharedPreferences.getString("thirdIcon", "");
    }
    public void setThirdGender(String thirdGender) {
        // Stored under the generic key "gender", not under a "third" prefixed key like the name
        // and icon.
        editor.putString("gender", thirdGender);
        editor.apply();
    }
    public String getThirdGender() {
        return mSharedPreferences.getString("gender", "");
    }
    public void setenterpriseAuth(int enterpriseAuth) {
        // The two auth values are ints defaulting to 0 when never saved.
        editor.putInt("enterpriseAuth", enterpriseAuth);
        editor.apply();
    }
    public int getenterpriseAuth() {
        return mSharedPreferences.getInt("enterpriseAuth", 0);
    }
    public void sethuanjingAuth(int huanjingAuth) {
        editor.putInt("huanjingAuth", huanjingAuth);
        editor.apply();
    }
    public int gethuanjingAuth() {
        return mSharedPreferences.getInt("huanjingAuth", 0);
    }

    public void setmillisUntilFinished(long millisUntilFinished) {
        // Stored as a long; getmillisUntilFinished returns 0 when unset, as does getCloseTime.
        editor.putLong("millisUntilFinished", millisUntilFinished);
        editor.apply();
    }
    public long getmillisUntilFinished() {
        return mSharedPreferences.getLong("millisUntilFinished", 0);
    }
    public void setCloseTime(long closeTime) {
        editor.putLong("closeTime", closeTime);
        editor.apply();
    }
    public long getCloseTime() {
        return mSharedPreferences.getLong("closeTime", 0);
    }
    public void setisMember(boolean isMember) {
        // Member flag defaults to false.
        editor.putBoolean("isMember", isMember);
        editor.apply();
    }
    public boolean getisMember() {
        return mSharedPreferences.getBoolean("isMember", false);
    }
    public void setUserMemberLevel(int userMemberLevel) {
        editor.putInt("userMemberLevel", userMemberLevel);
        editor.apply();
    }
    public int getUserMemberLevel() {
        return mSharedPreferences.getInt("userMemberLevel", 0);
    }
    public void setApplyJobGrade(int applyJobGrade) {
        // Apply-job grade defaults to 0.
        editor.putInt("applyJobGrade", applyJobGrade);
        editor.apply();
    }
    public int getApplyJobGrade() {
        return mSharedPreferences.getInt("applyJobGrade", 0);
    }
    public void setShowUserEveryDay(boolean isShowEveryDay) {
        // The user flag uses "isShowEveryDay" and the company flag "isShowEveryDay2", so the two
        // never overwrite each other.
        editor.putBoolean("isShowEveryDay", isShowEveryDay);
        editor.apply();
    }
    public boolean getShowUserEveryDay() {
        return mSharedPreferences.getBoolean("isShowEveryDay", false);
    }
    public void setShowCompanyEveryDay(boolean isShowEveryDay) {
        editor.putBoolean("isShowEveryDay2", isShowEveryDay);
        editor.apply();
    }
    public boolean getShowCompanyEveryDay() {
        return mSharedPreferences.getBoolean("isShowEveryDay2", false);
    }
    public void setRegisterIsGetReward(boolean isGetReward) {
        // Reward flag defaults to false until it is set.
        editor.putBoolean("isGetReward", isGetReward);
        editor.apply();
    }

    public boolean getRegisterIsGetReward() {
        return mSharedPreferences.getBoolean("isGetReward", false);
    }

    public void setVideoGuideStr(String videoGuideStr) {
        // Enterprise and user guide strings are kept under separate keys, each defaulting to "".
        editor.putString("videoGuideStr", videoGuideStr);
        editor.apply();
    }

    public String getVideoGuideStr() {
        return mSharedPreferences.getString("videoGuideStr","");
    }

    public void setUserVideoGuideStr(String videoGuideStr) {
        editor.putString("userVideoGuideStr", videoGuideStr);
        editor.apply();
    }

    public String getUserVideoGuideStr() {
        return mSharedPreferences.getString("userVideoGuideStr","");
    }
    public void setGuideTime(long guideTime) {
        // Guide times for the enterprise and the user are separate longs defaulting to 0.
        editor.putLong("guideTime", guideTime);
        editor.apply();
    }
    public long getGuideTime() {
        return mSharedPreferences.getLong("guideTime", 0);
    }

    public void setGuideTimeUser(long guideTime) {
        editor.putLong("guideTimeUser", guideTime);
        editor.apply();
    }
    public long getGuideTimeUser() {
        return mSharedPreferences.getLong("guideTimeUser", 0);
    }

    public void setHaveVideo(int guideTime) {
        editor.putInt("haveVideo", guideTime);
        editor.apply();
    }
    public int getHaveVideo() {
        // Defaults to 1, unlike most int getters here, which default to 0; getHaveVideoUser does
        // the same.
        return mSharedPreferences.getInt("haveVideo", 1);
    }

    public void setHaveVideoUser(int guideTime) {
        editor.putInt("haveVideoUser", guideTime);
        editor.apply();
    }
    public int getHaveVideoUser() {
        return mSharedPreferences.getInt("haveVideoUser", 1);
    }

    public void setUserCustomSayHello(String customSayHello) {
        // Custom greetings for the user side and the company side are separate strings, each
        // defaulting to "".
        editor.putString("userCustomSayHello", customSayHello);
        editor.apply();
    }
    public String getUserCustomSayHello() {
        return mSharedPreferences.getString("userCustomSayHello", "");
    }

    public void setComCustomSayHello(String customSayHello) {
        editor.putString("comCustomSayHello", customSayHello);
        editor.apply();
    }
    public String getComCustomSayHello() {
        return mSharedPreferences.getString("comCustomSayHello", "");
    }

    public void setTodayChatNum(String todayChatData,int todayChatNum) {
        // Both values are staged before a single apply, so they are written together; the count is
        // kept as a string.
        editor.putString("todayChatData", todayChatData);
        editor.putString("todayChatNum", String.valueOf(todayChatNum));
        editor.apply();
    }
    public String getTodayChatNum() {
        String todayChatData = mSharedPreferences.getString("todayChatData", "");
        String todayChatNum = mSharedPreferences.getString("todayChatNum", "");
        // If either part is missing the result is ""; otherwise both are joined with "&&", e.g.
        // "X" and 3 give "X&&3".
        if (TextUtils.isEmpty(todayChatData)||TextUtils.isEmpty(todayChatNum)){
            return "";
        }else {
            return todayChatData+"&&"+todayChatNum;
        }
    }
    public void setTopicTip(boolean topicIsFirst) {
        editor.putBoolean("topicIsFirst", topicIsFirst);
        editor.apply();
    }

    public boolean getTopicTip() {
        // Defaults to true until setTopicTip(false) is stored, as does getUploaVieoTip below.
        return mSharedPreferences.getBoolean("topicIsFirst", true);
    }

    public void setUploaVieoTip(boolean uploaVieoTip) {
        editor.putBoolean("uploaVieoTip", uploaVieoTip);
        editor.apply();
    }

    public boolean getUploaVieoTip() {
        return mSharedPreferences.getBoolean("uploaVieoTip", true);
    }

    public void setFrozon(String frozon) {
        // Empty or null input is ignored, so a stored value can only be removed through clear().
        if (!TextUtils.isEmpty(frozon)) {
            editor.putString("frozon",frozon);
            editor.apply();
        }
    }

    public String getFrozon() {
        return mSharedPreferences.getString("frozon","");
    }

    public boolean getFirstMeiyan() {
        // Defaults to true until setFirstMeiyan(false) is saved.
        return mSharedPreferences.getBoolean("firstMeiyan", true);
    }    public void setFirstMeiyan(boolean firstMeiyan) {
         editor.putBoolean("firstMeiyan", firstMeiyan);
         editor.apply();
    }





    public int getLowerPopIdUser() {
        // User and company pop ids are separate ints, each defaulting to 0.
        return mSharedPreferences.getInt("LowerPopIdUser", 0);
    }

    public void setLowerPopIdUser(int iD) {
        editor.putInt("LowerPopIdUser", iD);
         editor.apply();
    }   public int getLowerPopIdCompany() {
        return mSharedPreferences.getInt("LowerPopIdCompany", 0);
    }

    public void setLowerPopIdCompany(int iD) {
        editor.putInt("LowerPopIdCompany", iD);
         editor.apply();
    }  public String getRemindIdList() {
        // Reads the "reminderId" key that setReminderIdList writes, returning "" when unset.
        return mSharedPreferences.getString("reminderId", "");
    }

    public void setReminderIdList(String reminderId) {
        editor.putString("reminderId", reminderId);
         editor.apply();
    }

    public boolean getFirstTexiao() {
        // Defaults to true; setTexiaon writes this same "firstTexiao" key.
        return mSharedPreferences.getBoolean("firstTexiao", true);
    }

    public void setTexiaon(boolean firstTexiao) {
        editor.putBoolean("firstTexiao", firstTexiao);
         editor.apply();
    }

    public boolean getFirstYinyue() {
        // Defaults to true; setYinyue, further down, writes this "firstYinyue" key.
        return mSharedPreferences.getBoolean("firstYinyue", true);


    }


    // -2 表示不修改对应的值
    public void setReleaseJobInfo(int jobCount, int propCount, int jobServiceLife) {
        // An argument equal to -2 skips its put, e.g. setReleaseJobInfo(5, -2, 30) updates the
        // count and the service life and keeps the previous prop count.
        if (jobCount!=-2){
            editor.putInt("releaseJobCount", jobCount);
        }
        if (propCount!=-2){
            editor.putInt("releasePropCount", propCount);
        }
        if (jobServiceLife!=-2){
            editor.putInt("releaseJobServiceLife", jobServiceLife);

        }
        // apply still runs when all three arguments are -2; in that case this call adds nothing of
        // its own.
        editor.apply();
    }

    public int getReleaseJobCount() {
        // All three release values default to 0 when never stored.
        return mSharedPreferences.getInt("releaseJobCount", 0);
    }
    public int getReleasePropCount() {
        return mSharedPreferences.getInt("releasePropCount", 0);
    }
    public int getReleaseJobServiceLife() {
        return mSharedPreferences.getInt("releaseJobServiceLife", 0);
    }
    public void setHomeTopCloseTime(long closeTime) {
        // Home and chat close times are separate longs, each defaulting to 0.
        editor.putLong("homeTopCloseTime", closeTime);
        editor.apply();
    }

    public long getHomeTopCloseTime() {
        return mSharedPreferences.getLong("homeTopCloseTime", 0);
    }   public void setChatTopCloseTime(long closeTime) {
        editor.putLong("chatTopCloseTime", closeTime);
        editor.apply();
    }

    public long getChatTopCloseTime() {
        return mSharedPreferences.getLong("chatTopCloseTime", 0);
    }
    public void setYinyue( boolean firstYinyue) {
        editor.putBoolean("firstYinyue", firstYinyue);
         editor.apply();
    }

    public void setUserSecretMessageTop( int messageTop) {
        editor.putInt("userSecretMessageTop", messageTop);
         editor.apply();
    }     public int getUserSecretMessageTop() {
        // Four separate counters, user or company and secret or see, each under its own key and
        // defaulting to 0.
        return mSharedPreferences.getInt("userSecretMessageTop", 0);
    }   public void setComSecretMessageTop( int messageTop) {
        editor.putInt("comSecretMessageTop", messageTop);
         editor.apply();
    }     public int getComSecretMessageTop() {
        return mSharedPreferences.getInt("comSecretMessageTop", 0);
    }    public void setUserSeeMessageTop( int messageTop) {
        editor.putInt("userSeeMessageTop", messageTop);
         editor.apply();
    }     public int getUserSeeMessageTop() {
        return mSharedPreferences.getInt("userSeeMessageTop", 0);
    }   public void setComSeeMessageTop( int messageTop) {
        editor.putInt("comSeeMessageTop", messageTop);
         editor.apply();
    }     public int getComSeeMessageTop() {
        return mSharedPreferences.getInt("comSeeMessageTop", 0);
    }

    public void clear() {
        // Removes every key in the "default" file, including the exchanged phone, WeChat and
        // interview lists and all cached models, so every getter then returns its default.
        editor.clear();
        editor.apply();
    }
}
