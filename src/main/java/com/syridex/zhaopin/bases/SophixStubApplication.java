/*
 * Starts the app through a stub application that installs MultiDex and then sets up Sophix patch
 * loading. The patch manager gets the app version, debug mode tied to the build's debuggable flag,
 * full logging, and a listener that logs only two load result codes.
 */
package com.syridex.zhaopin.bases;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @SophixEntry(DemoApplication.class)
    @Keep
    static class RealApplicationStub {

    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex has to be installed before initSophix runs, so that classes held in secondary
        // dex files can be loaded.
        MultiDex.install(this);
        initSophix(this);
    }

    private void initSophix(Context context) {
        // This fallback is kept when the package lookup throws. The exception is dropped and setup
        // goes on with this version.
        String appVersion = "0.0.0";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setSecretMetaData(null, null, null)
                .setEnableDebug((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }
}
