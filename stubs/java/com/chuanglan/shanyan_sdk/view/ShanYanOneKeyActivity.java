// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** The auth page; it is never opened here (auth reports unavailable first), the reference stays empty. */
public class ShanYanOneKeyActivity extends Activity {
    public static WeakReference<Activity> activityReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityReference = new WeakReference<Activity>(this);
    }
}
