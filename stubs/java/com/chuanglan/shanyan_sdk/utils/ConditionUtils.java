// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.LoginCallbackDispatcher;
import com.chuanglan.shanyan_sdk.tool.PreLoginErrorNotifier;

/**
 * Checks that one-key login can run at all: a carrier SIM must be present. When it is not, the
 * failure is reported to the waiting listener (type 1 = pre-login, 2 = login) and false returned.
 */
public class ConditionUtils {
    public static final int CODE_UNAVAILABLE = 1002;
    public static final String MSG_NO_SIM = "未检测到运营商SIM卡，无法使用一键登录";

    public static boolean isConditionsPermit(Context context, int type) {
        if (context != null && AppStringUtils.isNotEmpty(AppSysMgr.getOperatorType(context))) {
            return true;
        }
        if (type == 1) {
            PreLoginErrorNotifier.getInstance().notifyFailure(CODE_UNAVAILABLE, MSG_NO_SIM);
        } else {
            LoginCallbackDispatcher.getInstance().notifyFailure(CODE_UNAVAILABLE, MSG_NO_SIM);
        }
        return false;
    }
}
