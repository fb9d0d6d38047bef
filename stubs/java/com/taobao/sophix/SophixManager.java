/*
 * Stand-in for com.taobao.sophix.SophixManager (the hot-patch SDK and its patch service are not
 * available here). It keeps the settings the app gives it; there is never a patch to load or to
 * download, so initialize() and queryAndLoadNewPatch() report CODE_NO_PATCH to the listener.
 */
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {

    private static final String TAG = "SophixManager";

    /** onLoad mode: loading the installed patch while the app starts. */
    public static final int MODE_LOAD = 0;
    /** onLoad mode: asking the patch service for a new patch. */
    public static final int MODE_QUERY = 1;

    /** onLoad code: a patch was loaded. */
    public static final int CODE_LOAD_SUCCESS = 1;
    /** onLoad code: a new patch is ready and takes effect after a restart. */
    public static final int CODE_LOAD_RELAUNCH = 12;
    /** onLoad code: there is no patch. */
    public static final int CODE_NO_PATCH = 0;

    private static final SophixManager INSTANCE = new SophixManager();

    /**
     * The context, key, secrets and listener are only stored; apart from appVersion and the two
     * log flags read in report, nothing uses these settings, while the SDK uses them to reach its
     * patch service and open patches.
     */
    private Application context;
    private String appVersion;
    private String aesKey;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener patchLoadStatusListener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusListener = listener;
        return this;
    }

    /** Loads the installed patch, of which there is none. */
    public void initialize() {
        report(MODE_LOAD, "no patch installed for app version " + appVersion);
    }

    /** Asks for a new patch; the answer is always that there is none. */
    public void queryAndLoadNewPatch() {
        report(MODE_QUERY, "no new patch for app version " + appVersion);
    }

    private void report(int mode, String info) {
        if (enableDebug || enableFullLog) {
            Log.d(TAG, info);
        }
        if (patchLoadStatusListener != null) {
            patchLoadStatusListener.onLoad(mode, CODE_NO_PATCH, info, 0);
        }
    }
}
