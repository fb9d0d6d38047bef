// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

/** Readies and clears the auth page; there is no page to show here. */
public class AuthPageManager {
    private static AuthPageManager instance;
    private boolean prepared;

    public static synchronized AuthPageManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthPageManager();
        }
        return instance;
    }

    public void prepare() {
        prepared = true;
    }

    public void release() {
        prepared = false;
    }

    public boolean isPrepared() {
        return prepared;
    }
}
