// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/** A view the app adds to the auth page: in the title bar or the body, closing the page on click or not. */
public class CustomViewConfig {
    public View view;
    public boolean inTitleBar;
    public boolean isFinish;
    public ShanYanCustomInterface listener;

    public CustomViewConfig(View view, boolean inTitleBar, boolean isFinish, ShanYanCustomInterface listener) {
        this.view = view;
        this.inTitleBar = inTitleBar;
        this.isFinish = isFinish;
        this.listener = listener;
    }
}
