// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;

/** Login statistics of the SDK: written to the device log (there is no statistics server here). */
public class LoginReporter {
    private static final String TAG = "LoginReporter";
    private static final LoginReporter INSTANCE = new LoginReporter();

    public static LoginReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, ExecutorService executor) {
    }

    public void report(String function, String startTime, String endTime, String code, String msg, String success, String data, String step) {
        Log.i(TAG, function + " step " + step + " code " + code + " ok=" + success + " " + msg + " (" + startTime + "-" + endTime + ")");
    }
}
