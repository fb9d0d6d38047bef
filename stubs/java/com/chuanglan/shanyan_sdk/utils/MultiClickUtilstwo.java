// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

/** Guards against repeated taps: true when the last accepted call is at least a second ago. */
public class MultiClickUtilstwo {
    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastAccepted;

    public static synchronized boolean isFastClick(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastAccepted >= MIN_INTERVAL_MS) {
            lastAccepted = now;
            return true;
        }
        return false;
    }
}
