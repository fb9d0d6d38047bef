// Stand-in for the Umeng share / social sign-in SDK (not served here): sharing and third-party
// sign-in hand over to the WeChat, QQ or Weibo app, which is not on this device, so every request
// ends in the listener's onError with the reason, and the app's own handling of that runs.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share / sign-in entry: whether a target app is installed, and sign-in through it. */
public class UMShareAPI {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** whether the app behind platform is installed on this device */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity != null ? activity : context, platform);
    }

    static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** the reason a request through platform cannot be carried out on this device */
    static Throwable reason(Context context, SHARE_MEDIA platform) {
        if (!isAppInstalled(context, platform)) {
            return new Throwable("没有安装" + platform + "客户端");
        }
        return new Throwable(platform + "分享服务不可用");
    }

    /** third-party sign-in: reported as an error, the app behind platform cannot be reached */
    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Throwable why = reason(activity != null ? activity : context, platform);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, why);
            }
        });
    }

    /** result of a target app's activity; no such activity is ever started here */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Empty in this stub; Umeng's release() frees what the share API holds for the activity.
     */
    public void release() {
    }
}
