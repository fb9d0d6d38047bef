// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.SPTool;

import java.util.concurrent.ExecutorService;

/**
 * Initialisation. With an app id and key it completes: there is no carrier configuration service
 * to ask, so every carrier channel is given the app's own id/key (stored where the login step
 * reads them). action (0 init, 1 pre-login, 2 login) is handed back to the callback.
 */
public class InitManager {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NO_APP_ID = 1004;

    public interface Callback {
        void onStart();

        void onFailure(int code, int type, String msg, String function);

        void onSuccess(int code, int lo, String msg, String cmccAppid, String cmccAppkey, String cuccAppid,
                       String cuccAppkey, String ctccAppid, String ctccAppkey, String appId, String appKey);
    }

    private static final InitManager INSTANCE = new InitManager();
    private Context context;
    private String appId;
    private String appKey;
    private Callback callback;

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    public void start(ExecutorService executor, final int action) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Callback cb = callback;
                if (cb == null) {
                    return;
                }
                cb.onStart();
                if (AppStringUtils.isEmpty(appId) || AppStringUtils.isEmpty(appKey)) {
                    cb.onFailure(CODE_NO_APP_ID, action, "AppId或AppKey为空", "init");
                    return;
                }
                for (String op : new String[]{"cmcc", "cucc", "ctcc"}) {
                    SPTool.put(context, op + "Appid", appId);
                    SPTool.put(context, op + "Appkey", appKey);
                }
                cb.onSuccess(CODE_SUCCESS, action, "初始化成功", appId, appKey, appId, appKey, appId, appKey, appId, appKey);
            }
        };
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }
}
