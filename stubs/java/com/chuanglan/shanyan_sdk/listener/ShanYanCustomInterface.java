// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a custom view added to the auth page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
