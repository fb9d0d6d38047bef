package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 把列表以 JSON 存进 SharedPreferences (one preferences file per name, one entry per tag).
 */
public class ListDataSave {

    private final SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> list) {
        if (list == null) {
            return;
        }
        preferences.edit().putString(tag, new Gson().toJson(list)).apply();
    }

    /** The saved list of type's elements, empty when nothing is saved. */
    public <T> List<T> getDataList(String tag, Class<T> type) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
