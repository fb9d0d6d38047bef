/*
 * Hosts the chat home screen. On creation it sets the tab layout, registers with EventBus,
 * requests a fixed set of runtime permissions and acts on the launching intent. It then shows a
 * HomeFragment and initialises chat rooms. The intent can open a P2P or team session from a
 * notification message, log out, return to a running AV call, or open a P2P chat for an account in
 * a nested intent. Push do-not-disturb times are copied from user preferences once login data sync
 * has finished. Each resume uploads the stored coordinates, and a RecreateChatActivityEvent sends
 * the user back to the welcome screen.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexWelcomeActivity;
import com.syridex.zhaopin.event.RecreateChatActivityEvent;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.UI;
import com.syridex.zhaopin.yunxin.chatroom.helper.ChatRoomHelper;
import com.syridex.zhaopin.yunxin.config.preference.UserPreferences;
import com.syridex.zhaopin.yunxin.login.LogoutHelper;
import com.syridex.zhaopin.yunxin.main.fragment.HomeFragment;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexChatActivity extends UI{

    // extras
    private static final String EXTRA_APP_QUIT = "APP_QUIT";
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;
    /**
     * Request code passed to MPermission together with the whole BASIC_PERMISSIONS array in
     * requestBasicPermission.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 100;

    // 基本权限管理
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Created on first use by showMainFragment and kept, so the fragment is added only once per
     * activity instance.
     */
    private HomeFragment mainFragment;
    private Intent restartIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        EventBus.getDefault().register(this);
        restartIntent = getIntent();
        requestBasicPermission();
        onParseIntent();
        // 等待同步数据完成
        boolean syncCompleted = LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
            @Override
            public void onEvent(Void v) {
                syncPushNoDisturb(UserPreferences.getStatusConfig());
            }
        });
        LogUtil.i("song", "sync completed = " + syncCompleted);
        // The observer call returns whether sync had already finished; only then is the config
        // applied directly here, otherwise the observer applies it later.
        if (syncCompleted) {
            syncPushNoDisturb(UserPreferences.getStatusConfig());
        }
        onInit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onDestroy","onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onDestroy","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onDestroy","onResume");
        try{
            // An upload needs both longitude and latitude as non-empty strings; any exception is
            // only printed so it does not break the resume.
            if(!TextUtils.isEmpty(SyridexPreferenceManager.getInstance().getMyLng())&& !TextUtils.isEmpty(SyridexPreferenceManager.getInstance().getMyLat())) {
                SyridexUtil.uploadLocation(this,SyridexPreferenceManager.getInstance().getMyLng(), SyridexPreferenceManager.getInstance().getMyLat());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onDestroy","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onDestroy","onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so the bus stops delivering RecreateChatActivityEvent
        // to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        Log.e("onDestroy","onDestroy");
        Log.e("onDestroy","SyridexChatActivity销毁2");
        Log.e("onDestroy", "SyridexChatActivity销毁4");
    }

    private void onInit() {
        // 加载主界面
        showMainFragment();
        ChatRoomHelper.init();      // 初始化聊天室SDK
        LogUtil.ui("NIM SDK cache path=" + NIMClient.getSdkStorageDirPath());
    }

    private void showMainFragment() {
        Log.e("onDestroy","showMainFragment()1");
        // Makes repeated calls do nothing once the fragment exists, and skips creation when
        // isDestroyedCompatible reports the activity destroyed.
        if (mainFragment == null) {
            if (isDestroyedCompatible()) {
                return;
            }
            mainFragment = new HomeFragment();
            switchFragmentContent(mainFragment);
            Log.e("onDestroy","showMainFragment()2");
        }
    }

    private void syncPushNoDisturb(StatusBarNotificationConfig config) {
        // Writes the quiet hours only when MixPushService holds no config yet and downTimeToggle
        // is on; an existing config is left untouched and exceptions are printed and ignored.
        if (!NIMClient.getService(MixPushService.class).isPushNoDisturbConfigExist()) {
            try {
                if (config.downTimeToggle) {
                    // 设置新消息通知免打扰时段
                    NIMClient.getService(MixPushService.class).setPushNoDisturbConfig(config.downTimeToggle, config.downTimeBegin, config.downTimeEnd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        // Asks for all basic permissions in one request under BASIC_PERMISSION_REQUEST_CODE.
        MPermission.with(SyridexChatActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }


    private void onParseIntent() {
        Intent intent = getIntent();
        // Only the first matching extra is handled, in this order: notification message, quit
        // flag, AV chat, P2P jump. For example, an intent carrying both NOTIFY_CONTENT and
        // APP_QUIT opens the session and does not log out.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Session types other than P2P and Team fall through without opening anything.
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
            }
        } else if (intent.hasExtra(EXTRA_APP_QUIT)) {
            // finish() only schedules closing; onCreate still goes on to the sync check and onInit
            // after this method returns.
            onLogout();
            return;
        } else if ((intent.hasExtra("INTENT_ACTION_AVCHAT"))) {
            // Reopens the call screen only while a call is still in progress; otherwise the extra
            // has no effect.
            if (AVChatProfile.getInstance().isAVChatting()) {
                Intent localIntent = new Intent();
                localIntent.setClass(this, AVChatActivity.class);
                startActivity(localIntent);
            }
        } else if ((intent.hasExtra("EXTRA_JUMP_P2P"))) {
            // The account is read from a nested Intent stored under the data extra, not from the
            // launching intent; a blank account opens nothing.
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
        }
    }

    private void onLogout() {
        // 清理缓存&注销监听
        LogoutHelper.logout();
        finish();
    }

    /**
     * No threadMode is given, so this runs on the thread that posted the event. It restarts from
     * the welcome screen and closes this instance.
     */
    @Subscribe()
    public void onEvent(RecreateChatActivityEvent event){
        Log.e("onDestroy","SyridexChatActivity销毁1");
        SyridexJumpUtils.doJumpToActivity(this, SyridexWelcomeActivity.class);
        Log.e("onDestroy","SyridexChatActivity销毁跳转");
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the superclass has filled it drops all saved state, fragment
        // state included, so a recreated activity starts fresh and adds a new HomeFragment.
        outState.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that Umeng share flows started from this activity
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
