package com.syridex.zhaopin.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 共用的 Gson. fromJson answers null for text that is not JSON of the asked type.
 */
public class SyridexGson {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
