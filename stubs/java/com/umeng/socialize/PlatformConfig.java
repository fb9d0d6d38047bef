// Stand-in for the Umeng share / social sign-in SDK (not served here): sharing and third-party
// sign-in hand over to the WeChat, QQ or Weibo app, which is not on this device, so every request
// ends in the listener's onError with the reason, and the app's own handling of that runs.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** App ids/keys of the share targets (kept; nothing here talks to those platforms). */
public class PlatformConfig {
    static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }
}
