// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.ImCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Entry point of the IM client: init once, then getService(AuthService.class / MsgService.class / ...). */
public class NIMClient {
    private static StatusBarNotificationConfig notificationConfig;
    private static boolean notificationOn = true;

    /** loginInfo (may be null) is logged in at once, as a restored session */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        ImCore.get().init(context, options != null ? options.sdkStorageRootPath : null);
        if (options != null) {
            notificationConfig = options.statusBarNotificationConfig;
        }
        if (loginInfo != null && loginInfo.valid()) {
            ImCore.get().login(loginInfo);
        }
    }

    /**
     * The service of that interface: AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
     * FriendService, MixPushService. Any other interface is not part of this client.
     */
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(ImCore.get())) {
            return clazz.cast(ImCore.get());
        }
        throw new IllegalArgumentException("no IM service " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return ImCore.get().getStatus();
    }

    public static String getSdkStorageDirPath() {
        return ImCore.get().getStorageDir();
    }

    /**
     * Only records the flag, and nothing reads it, whereas the NIM SDK's toggleNotification turns
     * status-bar notifications on or off.
     */
    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    /**
     * Only stores the config in a private field that is never read, whereas the NIM SDK applies a
     * new config to later notifications.
     */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
