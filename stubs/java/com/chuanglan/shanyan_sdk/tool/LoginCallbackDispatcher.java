// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.ConditionUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;

/** Login through the carrier auth page: the page cannot be had here, so each start fails with a reason. */
public class LoginCallbackDispatcher {

    public interface Callback {
        void onStart();

        void onFailure(int code, String msg);

        void onSuccess(int code, String msg, String data);
    }

    /** whether the auth page is showing */
    public static boolean authPageActive;

    private static final LoginCallbackDispatcher INSTANCE = new LoginCallbackDispatcher();
    private Callback callback;
    private Context context;
    private int timeoutSeconds = 10;

    public static LoginCallbackDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, AuthnHelper helper) {
        this.context = context;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    public void setTimeout(int seconds) {
        timeoutSeconds = seconds;
    }

    public void startAuth(String operator, String accessId, String secret, String timeout, boolean isLogin) {
        if (callback != null) {
            callback.onStart();
        }
        authPageActive = false;
        notifyFailure(ConditionUtils.CODE_UNAVAILABLE, (operator == null ? "" : operator) + "运营商授权页不可用，无法使用一键登录");
    }

    public void notifyFailure(int code, String msg) {
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    public void release() {
        authPageActive = false;
    }
}
