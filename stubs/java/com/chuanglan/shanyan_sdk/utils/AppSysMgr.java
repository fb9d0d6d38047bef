// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** SIM facts: its carrier ("CMCC", "CUCC", "CTCC", or "" without a known carrier SIM) and serial. */
public class AppSysMgr {

    public static String getOperatorType(Context context) {
        String op = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                op = tm.getSimOperator();
            }
        } catch (RuntimeException ignored) {
        }
        if (op == null) {
            return "";
        }
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    public static String getSIMSerial(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String s = tm == null ? null : tm.getSimSerialNumber();
            return s == null ? "" : s;
        } catch (RuntimeException e) {
            // no permission to read it
            return "";
        }
    }
}
