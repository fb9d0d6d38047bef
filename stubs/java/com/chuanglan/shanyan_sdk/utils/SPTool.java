// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences of the one-key SDK; a value's type follows the object given (String, Integer, Long, Boolean, Float). */
public class SPTool {
    private static final String FILE = "shanyan_share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            e.putString(key, value == null ? null : value.toString());
        }
        e.apply();
    }

    /** the stored value of key, of defaultValue's type; defaultValue when absent */
    public static Object get(Context context, String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences p = prefs(context);
        try {
            if (defaultValue instanceof Integer) {
                return p.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return p.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return p.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return p.getFloat(key, (Float) defaultValue);
            }
            return p.getString(key, defaultValue == null ? null : defaultValue.toString());
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
