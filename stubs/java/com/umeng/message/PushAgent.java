// Stand-in for the Umeng push SDK (its AAR needs native libraries that do not load on this host):
// registration hands out a device token kept on the device, a clicked notification reaches
// onMessage, and the static context fields the app reads are set.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.accs.ACCSManager;

import java.security.SecureRandom;

/**
 * Push client: registration gives this device a token (made once, kept in preferences); no push
 * server is reachable here, so no message arrives by itself.
 */
public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;
    private final Context context;
    private boolean started;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        ACCSManager.setContext(context);
        if (instance == null) {
            Context app = context != null ? context.getApplicationContext() : ACCSManager.mContext;
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    /** marks the app as started (for push statistics) */
    public void onAppStart() {
        started = true;
        Log.i(TAG, "app start");
    }

    public boolean isAppStarted() {
        return started;
    }

    /** the device token, or "" before register ran */
    public String getRegistrationId() {
        return context == null ? "" : prefs().getString("device_token", "");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token;
        if (context == null) {
            token = null;
        } else {
            String t = prefs().getString("device_token", "");
            if (t.isEmpty()) {
                t = newToken();
                prefs().edit().putString("device_token", t).apply();
            }
            token = t;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    callback.onFailure("-1", "no context");
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    private static String newToken() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom r = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 44; i++) {
            sb.append(chars.charAt(r.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Empty, as are the two setters below, so the notification settings they take have no effect
     * here, unlike Umeng's PushAgent, which applies them to the notifications it shows.
     */
    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }
}
