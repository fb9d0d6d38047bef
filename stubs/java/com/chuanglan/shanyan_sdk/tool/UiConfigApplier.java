// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

/** Keeps the auth-page look the app asked for (used when the page is built). */
public class UiConfigApplier {
    private static UiConfigApplier instance;
    private ShanYanUIConfig config;

    public static synchronized UiConfigApplier getInstance(Context context) {
        if (instance == null) {
            instance = new UiConfigApplier();
        }
        return instance;
    }

    public void apply(ShanYanUIConfig config) {
        this.config = config;
    }

    public ShanYanUIConfig getConfig() {
        return config;
    }
}
