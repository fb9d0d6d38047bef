// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;

/** Error log of the SDK: written to the device log (there is no statistics server here). */
public class LogReporter {
    private static final String TAG = "LogReporter";
    private static final LogReporter INSTANCE = new LogReporter();

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, ExecutorService executor) {
    }

    public void report(String type, String code, String msg) {
        Log.i(TAG, type + " " + code + " " + msg);
    }
}
