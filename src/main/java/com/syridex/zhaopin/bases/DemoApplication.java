/*
 * Starts the app-wide services once per process, before any screen opens. onCreate runs the
 * preference stores, database, IM, statistics and push, one-key sign-in and video licence in that
 * order, and each step reads its keys through metaData. DemoCache gets its context in
 * initPreferences, before savedLoginInfo stores the account in it.
 */
package com.syridex.zhaopin.bases;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.views.ClassicsFooter;
import com.syridex.zhaopin.views.MaterialHeader;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.syridex.dbflow.AppDatabase;
import com.syridex.dbflow.Migration2UserData;
import com.syridex.dbflow.UserData;
import com.syridex.zhaopin.partactivity.SyridexChatActivity;
import com.syridex.zhaopin.utils.PreferenceManager;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerForWechat;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerNim;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.tencent.ugc.TXUGCBase;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 应用入口 (SophixStubApplication 的 @SophixEntry): sets up what the screens expect to be ready —
 * the preferences, the local database (DBFlow), the IM client with the app's custom messages, Umeng
 * statistics and push (whose device token is kept in {@link #UMENGDEVICEID}), the one-key
 * sign-in manager and the short-video SDK licence.
 * <p>
 * App keys and licences are read from the manifest's meta-data (UMENG_APPKEY, NIM_APPKEY,
 * SHANYAN_APP_ID, SHANYAN_APP_KEY, TX_UGC_LICENCE_URL, TX_UGC_LICENCE_KEY); the app holds none of
 * its own. Each SDK is set up on its own, so one that fails to start doesn't keep the others or
 * the app from starting.
 */
public class DemoApplication extends Application {

    private static final String TAG = "DemoApplication";

    /** 友盟推送的设备 token, sent to the server at login (common/updateDeviceCode.do). */
    public static String UMENGDEVICEID = "";

    static {
        // 列表的下拉刷新头和上拉加载尾: the screens cast getRefreshHeader()/getRefreshFooter() to these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        // Set in a static block, so both creators are in place when the class loads, before any
        // refresh layout is inflated.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPreferences();
        initDatabase();
        initIM();
        initUmeng();
        initOneKeyLogin();
        initVideoLicence();
        // The app's pages run in the system WebView, which is always there (no X5 core to wait for).
        com.syridex.zhaopin.constants.SyridexConstants.isX5Load = true;
    }

    private void initPreferences() {
        // Every preference store gets the application context here, before the later steps and any
        // screen use it.
        SyridexPreferenceManager.init(this);
        SyridexPreferenceCityManager.init(this);
        SyridexPreferenceManagerIsFirst.init(this);
        SyridexPreferenceManagerNim.init(this);
        SyridexPreferenceManagerForWechat.init(this);
        RegularPreference.init(this);
        PreferenceManager.init(this);
        DemoCache.setContext(this);
    }

    /** 本地数据库: UserData (row 1 = the signed-in user) and the other tables of AppDatabase. */
    private void initDatabase() {
        FlowManager.init(new FlowConfig.Builder(this).build());
        // Registers Migration2UserData for AppDatabase.VERSION, so the UserData table is migrated
        // when the database is upgraded to that version.
        FlowManager.getDatabase(AppDatabase.class).addMigration(AppDatabase.VERSION, new Migration2UserData(UserData.class));
    }

    /** 云信: restores the saved session, then registers the custom messages and their views. */
    private void initIM() {
        try {
            SDKOptions options = new SDKOptions();
            options.appKey = metaData("NIM_APPKEY");
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // Tapping an IM status-bar notification opens SyridexChatActivity.
            config.notificationEntrance = SyridexChatActivity.class;
            options.statusBarNotificationConfig = config;
            NIMClient.init(this, savedLoginInfo(), options);
            NimUIKit.init(this);
            SessionHelper.init();
        } catch (Exception e) {
            Log.e(TAG, "IM set-up failed", e);
        }
    }

    private LoginInfo savedLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Both values must be present; if only one is stored, null is returned and DemoCache's
        // account is left as it was.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }

    /** 友盟统计与推送. */
    private void initUmeng() {
        try {
            UMConfigure.init(this, metaData("UMENG_APPKEY"), metaData("UMENG_CHANNEL"),
                    UMConfigure.DEVICE_TYPE_PHONE, metaData("UMENG_MESSAGE_SECRET"));
        } catch (Throwable e) {
            Log.e(TAG, "Umeng statistics set-up failed: " + e);
        }
        try {
            PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // Overwrites the static token each time registration succeeds.
                    UMENGDEVICEID = deviceToken;
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.e(TAG, "push registration failed: " + code + " " + message);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "push set-up failed", e);
        }
    }

    /** 闪验一键登录. */
    private void initOneKeyLogin() {
        OneKeyLoginManager.getInstance().set(this, metaData("SHANYAN_APP_ID"), metaData("SHANYAN_APP_KEY"));
    }

    /** 短视频 SDK 的 licence. */
    private void initVideoLicence() {
        try {
            TXUGCBase.getInstance().setLicence(this, metaData("TX_UGC_LICENCE_URL"), metaData("TX_UGC_LICENCE_KEY"));
        } catch (Exception e) {
            Log.e(TAG, "video licence set-up failed", e);
        }
    }

    /** A meta-data value of the application's manifest entry, or "" when there is none. */
    private String metaData(String name) {
        try {
            // Each call asks PackageManager again; nothing is cached between keys.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null && bundle.get(name) != null) {
                // String.valueOf keeps non-string meta-data usable: a value written as 12345 in
                // the manifest is read back as "12345".
                return String.valueOf(bundle.get(name));
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Log.e(TAG, "meta-data " + name + ": " + e);
        }
        return "";
    }
}
