// Stand-in for Umeng's common SDK set-up (com.umeng.umsdk:common), which fails the JVM's bytecode
// verifier on this host; see com.umeng.analytics.MobclickAgent. It only records the app key.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * deviceType and pushSecret are ignored, unlike Umeng's init, which sets up the SDK with them.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " " + channel);
    }
}
