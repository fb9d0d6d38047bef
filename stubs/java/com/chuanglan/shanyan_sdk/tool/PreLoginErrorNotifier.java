// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.ConditionUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;

/** Pre-login (masked number pre-fetch) and its failures: the carrier gateway is out of reach, so it fails. */
public class PreLoginErrorNotifier {

    public interface Callback {
        void onStart();

        void onFailure(int code, String msg);

        void onSuccess(int code, String msg, String phone, String token);
    }

    private static final PreLoginErrorNotifier INSTANCE = new PreLoginErrorNotifier();
    private Callback callback;
    private Context context;
    private AuthnHelper authnHelper;

    public static PreLoginErrorNotifier getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AuthnHelper helper) {
        this.context = context;
        this.authnHelper = helper;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    public void preLogin(String operator, String accessId, String secret) {
        if (callback != null) {
            callback.onStart();
        }
        notifyFailure(ConditionUtils.CODE_UNAVAILABLE, (operator == null ? "" : operator) + "运营商取号网关不可用，无法使用一键登录");
    }

    public void notifyFailure(int code, String msg) {
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }
}
