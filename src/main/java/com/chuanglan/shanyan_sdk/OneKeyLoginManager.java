/*
 * Coordinates a carrier-based one-key phone login as a process-wide singleton. set stores the app
 * credentials, creates the executors and reporters, and registers callbacks with InitManager,
 * PreLoginErrorNotifier and LoginCallbackDispatcher; those callbacks then drive this object's
 * state. PreInitiaStart and LoginStart queue tasks on one single-thread executor. Each task starts
 * an init, waits for a running init through the needsRetry and pendingLogin flags, or goes on to
 * pre-login or the auth page. Results are timed, reported and sent to the listeners on the main
 * thread. set must run first, because every other path uses the context and executor that it
 * creates.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.ShanyanInitListener;
import com.chuanglan.shanyan_sdk.listener.ShanyanPreInitiaListener;
import com.chuanglan.shanyan_sdk.tool.AuthPageManager;
import com.chuanglan.shanyan_sdk.tool.InitManager;
import com.chuanglan.shanyan_sdk.tool.LoginCallbackDispatcher;
import com.chuanglan.shanyan_sdk.tool.LoginReporter;
import com.chuanglan.shanyan_sdk.tool.LogReporter;
import com.chuanglan.shanyan_sdk.tool.PreLoginErrorNotifier;
import com.chuanglan.shanyan_sdk.tool.SdkInitializer;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.tool.UiConfigApplier;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.AppSysMgr;
import com.chuanglan.shanyan_sdk.utils.ConditionUtils;
import com.chuanglan.shanyan_sdk.utils.MultiClickUtilstwo;
import com.chuanglan.shanyan_sdk.utils.SPTool;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.chuanglan.shanyan_sdk.view.CustomViewConfig;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OneKeyLoginManager {

    /**
     * Created on the first getInstance call and kept for the life of the process, so all state
     * below outlives each login attempt.
     */
    private static OneKeyLoginManager instance;
    private Context context;
    private String appId;
    private String appKey;

    private static final String OPERATOR_CODE_CMCC = "1";
    private static final String OPERATOR_CODE_CUCC = "2";
    private static final String OPERATOR_CODE_CTCC = "3";
    private static final String OPERATOR_CODE_OTHER = "4";
    /**
     * Per-carrier credentials that storeLoginParams fills after a successful init; resolveOperator
     * copies one pair of them into accessId and secret.
     */
    private String cmccAccessId;
    private String cmccSecret;
    private String cuccAccessId;
    private String cuccSecret;
    private String ctccAccessId;
    private String ctccSecret;
    /**
     * The last value given to LoginStart, reused when a queued login is resumed from
     * storeLoginParams or from a pre-login callback.
     */
    private boolean isLoginFlag;
    /**
     * Reset and then filled by resolveOperator; all three stay null when the carrier type is not
     * CMCC, CUCC or CTCC.
     */
    private String operatorName = null;
    private String accessId = null;
    private String secret = null;
    /**
     * Set from the init result; if either is empty, LoginStart treats the init as incomplete and
     * starts it again.
     */
    private String sdkAppId = null;
    private String sdkAppKey = null;
    private ShanyanInitListener shanyanInitListener;                                            //初始化监听
    private OneKeyLoginListener oneKeyLoginListener;                                            //授权与登录监听
    private AuthnHelper authnHelper;
    /**
     * threadPool serves the two reporters, while singleExecutor runs the pre-login, login and init
     * tasks one at a time, in submission order.
     */
    private ExecutorService threadPool;
    private ExecutorService singleExecutor;
    private int loginState = 0;                                                                 //当前初始化状态,0:无初始化、1:初始化中、2:初始化成功
    private boolean firstInit = false;                                                          //是否为首次初始化
    private boolean preLoginInProgress = false;                                                 // 是否正在进行预取号
    /**
     * Set when a pre-login is requested before the init has finished; storeLoginParams reads it to
     * start the pre-login once the init succeeds.
     */
    private boolean needsRetry = false;                                                         // 是否需要重试预取号操作
    private boolean preInitReady = true;                                                        //预取号是否成功状态
    private boolean pendingLogin = false;                                                       //是否还有点击一键登录
    /**
     * Timestamps are stored as decimal strings of System.currentTimeMillis because LoginReporter
     * takes strings; each stays "0" until its stage first starts.
     */
    private String preStartTime = "0";                                                          //初始化开始时间
    private String preEndTime = "0";                                                            //初始化结束时间
    private String tokenStartTime = "0";                                                        //预取号开始时间
    private String tokenEndTime = "0";                                                          //预取号结束时间
    private String phoneStartTime = "0";                                                        //取号开始时间
    private String phoneEndTime = "0";                                                          //取号结束时间
    /**
     * Passed unchanged to startAuth; nothing in this class assigns it another value.
     */
    private String loginTimeout = "-1";
    private ShanYanUIConfig uiConfig = null;
    private ArrayList<CustomViewConfig> customViews = null;
    private ShanyanPreInitiaListener preInitiaListener;
    /**
     * Compared with the stored "timeend" value to decide whether a new pre-login request is
     * needed.
     */
    private long preFetchTime;                                                                   //预取号时间
    private long preFailTime;                                                                    //预取号失败时间
    private int preFetchCount = 0;

    /**
     * 设置授权页面的UI及自定义View
     */
    private void applyUiConfig() {
        // Without a config from setAuthThemeConfig, a default built config is applied, so the auth
        // page always gets a theme before it opens.
        if (uiConfig != null) {
            //设置授权页UI
            AuthnHelper.getInstance(context).setAuthThemeConfig(uiConfig.getCmUIConfigBuilder().build());
            UiConfigApplier.getInstance(context).apply(uiConfig);
            //设置授权页自定义View
            if (customViews == null) {
                customViews = new ArrayList<>();
            }
            if (uiConfig.getCustomViews() != null) {
                // The list is refilled from the config, and each entry is registered with its
                // position as the id. It is emptied again afterwards, so it holds nothing between
                // calls.
                customViews.clear();
                customViews.addAll(uiConfig.getCustomViews());
                for (int i = 0; i < customViews.size(); i++) {
                    // The index becomes part of the view key, e.g. the first view that does not
                    // close the page is registered as "umcskd0_authority".
                    setAuthRegisterViewConfig(i, customViews.get(i));
                }
                customViews.clear();
            }
        } else {
            ShanYanUIConfig defaultConfig = new ShanYanUIConfig.Builder().build();
            //设置授权页UI
            AuthnHelper.getInstance(context).setAuthThemeConfig(defaultConfig.getCmUIConfigBuilder().build());
            UiConfigApplier.getInstance(context).apply(defaultConfig);
        }
        // Runs in both branches and only after the theme has been set.
        AuthPageManager.getInstance(context).prepare();
    }

    /**
     * Does nothing when no pre-init listener is set; otherwise the status reaches the listener on
     * the main thread.
     */
    private void notifyPreInitStatus(final int send, final String msg) {
        if (preInitiaListener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    preInitiaListener.getPreInitiaStatus(send, msg);
                }
            });
        }
    }

    /**
     * 回到主线程回调
     */
    private void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main looper, which keeps callbacks in order; from other
        // threads it posts to a Handler created on each call.
        Handler handler = new Handler(Looper.getMainLooper());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Called from the init success callback with its action value; action 0 comes from init() and
     * neither starts a pre-login nor a login unless one is queued.
     */
    private void storeLoginParams(String cmccAppid, String cmccAppkey, String cuccAppid, String cuccAppkey, String ctccAppid, String ctccAppkey, String appId, String appKey, int action) {
        sdkAppId = appId;
        sdkAppKey = appKey;
        cmccAccessId = cmccAppid;
        cmccSecret = cmccAppkey;
        cuccAccessId = cuccAppid;
        cuccSecret = cuccAppkey;
        ctccAccessId = ctccAppid;
        ctccSecret = ctccAppkey;

        // The dispatcher is set up before any resumed login, because LoginStart opens the auth
        // page through it.
        LoginCallbackDispatcher.getInstance().init(context, appId, appKey, authnHelper);

        // Action 1 continues with pre-login and 2 with login, matching the values startPreInitTask
        // and LoginStart give to InitManager.start. A pre-login or login queued while the init was
        // running is resumed as well; otherwise the run stops after storing the credentials. The
        // pending flag is cleared here, so the pre-login result does not start the login again.
        if (action == 1 || needsRetry) {
            PreInitiaStart();
        }
        if (action == 2 || pendingLogin) {
            pendingLogin = false;
            LoginStart(isLoginFlag);
        }
    }

    /**
     * 根据运营商类型切换秘钥
     */
    private void resolveOperator() {
        // Cleared first so that an earlier carrier's keys do not linger when the current carrier
        // type is unknown.
        operatorName = null;
        accessId = null;
        secret = null;
        // A null carrier type makes this string switch throw a NullPointerException; the callers'
        // catch blocks turn it into failure 1014.
        switch (AppSysMgr.getOperatorType(context)) {
            case "CMCC":
                operatorName = "CMCC";
                accessId = cmccAccessId;
                secret = cmccSecret;
                break;
            case "CUCC":
                operatorName = "CUCC";
                accessId = cuccAccessId;
                secret = cuccSecret;
                break;
            case "CTCC":
                operatorName = "CTCC";
                accessId = ctccAccessId;
                secret = ctccSecret;
                break;
        }
    }

    private void notifyPhoneCode(final int send, final String msg) {
        if (oneKeyLoginListener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    oneKeyLoginListener.getPhoneCode(send, msg);
                }
            });
        }
    }

    /**
     * 注册初始化的方法接口
     */
    private void registerTokenCallbacks() {
        // onStart sets loginState to 1, so tasks that arrive during the init only set their
        // pending flags.
        InitManager.getInstance().setListener(new InitManager.Callback() {

            @Override
            public void onStart() {
                loginState = 1;
                preStartTime = "" + System.currentTimeMillis();
            }

            @Override
            public void onFailure(int send, int type, String msg, String function) {
                loginState = 0;
                preEndTime = "" + System.currentTimeMillis();
                // The type selects the listener that receives the failure: 2 goes to the phone
                // listener, 1 to the pre-init listener, and anything else to the init listener.
                // These match the actions used for login, pre-login and init().
                if (type == 2) {
                    notifyPhoneCode(send, msg);
                } else if (type == 1) {
                    notifyPreInitStatus(send, msg);
                } else {
                    ShanyanInitListenerCallBacks(send, msg);
                }

                // These four codes still reach the listener but are left out of both reports.
                if (send != 1008 && send != 1009 && send != 1020 && send != 1030) {
                    LogReporter.getInstance().report("LOGIN", "" + send, msg);
                    // The last argument labels the stage: "1" for init here, "2" for pre-login and
                    // "3" for phone fetch in the other callbacks.
                    LoginReporter.getInstance().report(function, preStartTime, preEndTime, "" + send, msg, "0", "", "" + 1);
                }

            }

            @Override
            public void onSuccess(int send, int lo, String duanluo, String cmccAppid, String cmccAppkey, String cuccAppid, String cuccAppkey, String ctccAppid, String ctccAppkey, String appId, String appKey) {
                loginState = 2;
                preEndTime = "" + System.currentTimeMillis();
                // Only an init started through init() (action 0) notifies the init listener; inits
                // started for pre-login or login report through those flows instead.
                if (lo == 0) {
                    ShanyanInitListenerCallBacks(send, duanluo);
                }

                LoginReporter.getInstance().report("-1", preStartTime, preEndTime, "" + send, duanluo, "1", "", "" + 1);
                // Credentials are stored and queued work is resumed only after the state is
                // already 2, so the resumed tasks take the ready branch.
                storeLoginParams(cmccAppid, cmccAppkey, cuccAppid, cuccAppkey, ctccAppid, ctccAppkey, appId, appKey, lo);

            }
        });

    }

    /**
     * 预取号错误码回调方法
     */
    private void registerPreLoginCallbacks() {
        // preLoginInProgress brackets the request, so a LoginStart during it sets pendingLogin
        // instead of opening the page.
        PreLoginErrorNotifier.getInstance().setListener(new PreLoginErrorNotifier.Callback() {
            @Override
            public void onStart() {
                preLoginInProgress = true;
                tokenStartTime = "" + System.currentTimeMillis();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                preLoginInProgress = false;
                // Marks the last pre-login as failed; fetchPreLoginToken answers 1023 from this
                // flag while the failure window is open.
                preInitReady = false;
                tokenEndTime = "" + System.currentTimeMillis();
                savePreFailTimeout();
                if (errorCode != 1008 && errorCode != 1009 && errorCode != 1020 && errorCode != 1030) {
                    LogReporter.getInstance().report("LOGIN", "" + errorCode, errorMsg);
                    LoginReporter.getInstance().report("-1", preStartTime, preEndTime, "" + errorCode, errorMsg, "0", "", "" + 2);
                }

                // A waiting login is resumed even after a failure, so the pendingLogin set by
                // LoginStart never stays unanswered.
                if (pendingLogin) {
                    LoginStart(isLoginFlag);
                }

                // LoginStart only queues its task, so the listener may hear about the pre-login
                // before the resumed login has run.
                notifyPreInitStatus(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(int send, String msg, String phone, String token) {
                preLoginInProgress = false;
                preInitReady = true;
                tokenEndTime = "" + System.currentTimeMillis();
                LoginReporter.getInstance().report("-1", tokenStartTime, tokenEndTime, "" + send, msg, "1", "", "" + 2);

                // The SIM serial and carrier are saved after success; fetchPreLoginToken compares
                // them later to decide whether a cached result still applies to this SIM.
                SPTool.put(context, "SIMSerial", AppSysMgr.getSIMSerial(context));
                SPTool.put(context, "SIMOperator", AppSysMgr.getOperatorType(context));

                if (pendingLogin) {
                    LoginStart(isLoginFlag);
                }

                notifyPreInitStatus(send, msg);
            }
        });
    }

    /**
     * Stores timeend as the failure time plus preFailFlag seconds, with a default of 3. For
     * example, a failure at 1,000,000 ms gives timeend 1,003,000, and until then
     * fetchPreLoginToken answers from preInitReady without a new request.
     */
    private void savePreFailTimeout() {
        preFailTime = System.currentTimeMillis();
        long preFailFlag = (long) SPTool.get(context, "preFailFlag", 3L);
        SPTool.put(context, "timeend", preFailTime + (preFailFlag * 1000));
    }

    /**
     * 取号错误码回调方法
     */
    private void registerPhoneCallbacks() {
        // onStart stamps the phone-fetch start and counts the attempt; the success and failure
        // handlers time the stage against that stamp.
        LoginCallbackDispatcher.getInstance().setListener(new LoginCallbackDispatcher.Callback() {
            @Override
            public void onStart() {
                phoneStartTime = "" + System.currentTimeMillis();
                preFetchCount++;
            }

            @Override
            public void onFailure(int send, String msg) {
                phoneEndTime = "" + System.currentTimeMillis();
                notifyPhoneCode(send, msg);

                // These codes are sent to the listener but not reported; 1016, 1017 and 1031 are
                // among the failures LoginStart raises itself.
                if (send != 1011 && send != 1013 && send != 1031 && send != 1016 && send != 1017) {
                    LogReporter.getInstance().report("LOGIN", "" + send, msg);
                    LoginReporter.getInstance().report("-1", phoneStartTime, phoneEndTime, "" + send, msg, "0", "", "" + 3);
                }
            }

            @Override
            public void onSuccess(int send, String msg, String data) {
                phoneEndTime = "" + System.currentTimeMillis();
                notifyPhoneCode(send, msg);

                Long.parseLong(phoneEndTime);
                Long.parseLong(phoneStartTime);
                // Only the success report carries the returned data; the failure report passes an
                // empty string in its place.
                LoginReporter.getInstance().report("-1", phoneStartTime, phoneEndTime, "" + send, msg, "1", data, "" + 3);

            }
        });
    }

    /**
     * Branches on loginState inside the executor, so the check is ordered after any earlier init
     * or login task queued there.
     */
    private void startPreInitTask() {
        Runnable preInitTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (loginState == 2) {
                        //说明初始化成功了,需要检查看看是否真的要预取号
                        needsRetry = false;
                        checkPreInitSwitch();
                    } else if (loginState == 0) {
                        //说明还没有初始化，先进行初始化，等待初始化成功后自动预取号
                        needsRetry = true;
                        // Action 1 makes storeLoginParams start PreInitiaStart again once the init
                        // succeeds, and the second run takes the loginState 2 branch.
                        InitManager.getInstance().start(singleExecutor, 1);
                    } else if (loginState == 1) {
                        //说明正在初始化中,这个时候把预取号的标记标为true,等待初始化返回
                        needsRetry = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception becomes failure 1014, which goes through the pre-login
                    // notifier and so marks the pre-login as failed.
                    PreLoginErrorNotifier.getInstance().notifyFailure(1014, "PreInitiaStartMethod()" + e.toString());
                }
            }
        };
        singleExecutor.execute(preInitTask);
    }

    public static OneKeyLoginManager getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    private void checkPreInitSwitch() {
        //这个时候先启动预取号,再监听结果
        resolveOperator();
        // operatorName is null for an unknown carrier, and switching on null throws;
        // startPreInitTask catches that and reports 1014.
        switch (operatorName) {
            case "CMCC":
                // A stored switch value of 1, which is also the default when none is stored,
                // allows the request; any other value fails with 1001 and no request is sent.
                if ((Integer) SPTool.get(context, "cmccSwitch", 1) == 1) {
                    fetchPreLoginToken();
                } else {
                    PreLoginErrorNotifier.getInstance().notifyFailure(1001, "移动运营商通道未开启");
                }
                break;
            case "CUCC":
                if ((Integer) SPTool.get(context, "cuccSwitch", 1) == 1) {
                    // On the first pre-login after set, CUCC clears timeend, so a failure window
                    // from an earlier session cannot suppress the request; the other carriers keep
                    // it.
                    if (firstInit) {
                        SPTool.put(context, "timeend", 0L);
                        firstInit = false;
                    }
                    fetchPreLoginToken();
                } else {
                    PreLoginErrorNotifier.getInstance().notifyFailure(1001, "联通运营商通道未开启");
                }
                break;
            case "CTCC":
                if ((Integer) SPTool.get(context, "ctccSwitch", 1) == 1) {
                    fetchPreLoginToken();
                } else {
                    PreLoginErrorNotifier.getInstance().notifyFailure(1001, "电信运营商通道未开启");
                }
                break;
        }
    }


    private void fetchPreLoginToken() {
        try {
            String serial = (String) SPTool.get(context, "SIMSerial", new String());
            String operator = (String) SPTool.get(context, "SIMOperator", new String());

            // The cached path applies only when the current SIM serial and carrier are non-empty
            // and equal to the values saved by the last successful pre-login; any mismatch forces
            // a new request.
            if (AppStringUtils.isNotEmpty(AppSysMgr.getSIMSerial(context)) && AppSysMgr.getSIMSerial(context).equals(serial) && AppStringUtils.isNotEmpty(AppSysMgr.getOperatorType(context)) && AppSysMgr.getOperatorType(context).equals(operator)) {

                preFetchTime = System.currentTimeMillis();
                // The default of 1 means a device that never stored timeend always sends a
                // request. For example, with timeend 1,003,000, a call at 1,002,000 answers from
                // cache and one at 1,004,000 sends a request.
                if (preFetchTime > (long) SPTool.get(context, "timeend", 1L)) {
                    //发消息去预取号
                    PreLoginErrorNotifier.getInstance().preLogin(operatorName, accessId, secret);
                } else {
                    if (preInitReady) {
                        // Within the window no request is made; 1022 or 1023 reflects only the
                        // outcome recorded by the last pre-login callback.
                        notifyPreInitStatus(1022, "预取号成功");
                    } else {
                        notifyPreInitStatus(1023, "预取号失败");
                    }
                }
            } else {
                //发消息去预取号
                PreLoginErrorNotifier.getInstance().preLogin(operatorName, accessId, secret);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures here use the same code and prefix as in startPreInitTask, so both reports
            // look alike.
            PreLoginErrorNotifier.getInstance().notifyFailure(1014, "PreInitiaStartMethod()" + e.toString());
        }

    }

    /**
     * 拉前置授权页，在此之前请使用预取号接口
     */
    public void LoginStart(final boolean isLogin) {
        // Stored before validation, so a later resume uses this flag even if the current call
        // fails early.
        isLoginFlag = isLogin;
        //检查是否调用了set方法
        if (AppStringUtils.isEmpty(appId)) {
            LoginCallbackDispatcher.getInstance().notifyFailure(1016, "AppId为空");
            return;
        }

        if (AppStringUtils.isEmpty(appKey)) {
            LoginCallbackDispatcher.getInstance().notifyFailure(1017, "AppKey为空");
            return;
        }

        Runnable loginTask = new Runnable() {
            @Override
            public void run() {
                try {
                    String cmccAppid = (String) SPTool.get(context, "cmccAppid", new String());
                    String cmccAppkey = (String) SPTool.get(context, "cmccAppkey", new String());

                    String ctccAppid = (String) SPTool.get(context, "ctccAppid", new String());
                    String ctccAppkey = (String) SPTool.get(context, "ctccAppkey", new String());

                    String cuccAppid = (String) SPTool.get(context, "cuccAppid", new String());
                    String cuccAppkey = (String) SPTool.get(context, "cuccAppkey", new String());

                    // If any carrier credential stored by the init, or the SDK id or key, is
                    // empty, a new init is forced with action 2. needsRetry is cleared, so the
                    // resumed run only logs in and does not pre-login first.
                    if (AppStringUtils.isEmpty(cmccAppid) || AppStringUtils.isEmpty(cmccAppkey) || AppStringUtils.isEmpty(ctccAppid) || AppStringUtils.isEmpty(ctccAppkey) || AppStringUtils.isEmpty(cuccAppid) || AppStringUtils.isEmpty(cuccAppkey) || AppStringUtils.isEmpty(sdkAppId) || AppStringUtils.isEmpty(sdkAppKey)) {
                        loginState = 0;
                        pendingLogin = true;
                        needsRetry = false;
                        InitManager.getInstance().start(singleExecutor, 2);
                        return;
                    }

                    if (loginState == 2) {
                        //说明初始化成功,可以预取号或者拉前置授权页
                        if (!preLoginInProgress) {
                            //说明没有在预取号中
                            pendingLogin = false;
                            resolveOperator();
                            // The auth page is prepared and opened only when
                            // MultiClickUtilstwo.isFastClick returns true; otherwise failure 1031
                            // is sent and no page is started.
                            if (MultiClickUtilstwo.isFastClick(context)) {
                                applyUiConfig();
                                //拉取授权页
                                LoginCallbackDispatcher.getInstance().startAuth(operatorName, accessId, secret, loginTimeout, isLogin);
                            } else {
                                LoginCallbackDispatcher.getInstance().notifyFailure(1031, "请求太过频繁");
                            }
                        } else {
                            // A login during a pre-login is deferred; both pre-login callbacks
                            // call LoginStart again when it finishes.
                            pendingLogin = true;
                        }
                    } else if (loginState == 1) {
                        //说明正在初始化中,这个时候把待登录的标记标为true,等待初始化返回
                        pendingLogin = true;
                    } else if (loginState == 0) {
                        //初始化失败，再尝试重新初始化
                        pendingLogin = true;
                        // needsRetry is cleared here too, so the retried init resumes only the
                        // login.
                        needsRetry = false;
                        InitManager.getInstance().start(singleExecutor, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoginCallbackDispatcher.getInstance().notifyFailure(1014, "LoginStart()" + e.toString());

                }
            }
        };
        // When ConditionUtils refuses code 2, the task is dropped without any callback.
        if (ConditionUtils.isConditionsPermit(context, 2)) {
            singleExecutor.execute(loginTask);
        }
    }

    /**
     * 预取号接口
     */
    public void PreInitiaStart() {
        // Gated the same way with code 1; a refused pre-login sends no callback.
        if (ConditionUtils.isConditionsPermit(context, 1)) {
            startPreInitTask();
        }

    }

    /**
     * 初始化回调
     */
    public void ShanyanInitListenerCallBacks(final int send, final String msg) {
        // Public so that other code can send init results; it does nothing when no listener is
        // set.
        if (shanyanInitListener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    shanyanInitListener.getInitStatus(send, msg);
                }
            });
        }
    }

    /**
     * 关闭授权页
     */
    public void finishAuthActivity() {
        // The static flag is cleared first, then the carrier page is closed, both helpers are
        // released, and the held activity is finished if it still exists.
        LoginCallbackDispatcher.authPageActive = false;
        if (authnHelper != null) {
            authnHelper.quitAuthActivity();
        }
        LoginCallbackDispatcher.getInstance().release();
        AuthPageManager.getInstance(context).release();
        if (ShanYanOneKeyActivity.activityReference != null && ShanYanOneKeyActivity.activityReference.get() != null) {
            ShanYanOneKeyActivity.activityReference.get().finish();
        }
    }

    /**
     * 预取号标记位
     */
    public boolean getPreIntStatus() {
        // true until a pre-login fails, so it reads true before any pre-login has run.
        return preInitReady;
    }

    public void init() {
        // Action 0 only notifies the init listener on success, and runs only the pre-login or
        // login that was queued meanwhile.
        InitManager.getInstance().start(singleExecutor, 0);
    }

    /**
     * 闪验SDK初始化
     */
    public void set(Context mContext, String AppId, String APPKEY) {
        try {
            appId = AppId;
            appKey = APPKEY;
            context = mContext;

            // Consumed by the CUCC branch of checkPreInitSwitch to clear the failure window once.
            firstInit = true;//第一次使用新的AppId和AppKey进行初始化
            loginState = 0;

            // Clears these two stored entries to empty strings on every set.
            SPTool.put(context, "ctcc_number", new String());
            SPTool.put(context, "ctcc_accessCode", new String());

            authnHelper = AuthnHelper.getInstance(context);
            //日志、统计初始线程池
            threadPool = Executors.newFixedThreadPool(3);
            // Every set creates new executors and callbacks; tasks queued later run on the newest
            // ones.
            singleExecutor = Executors.newSingleThreadExecutor();
            LogReporter.getInstance().init(context, AppId, APPKEY, threadPool);
            LoginReporter.getInstance().init(context, AppId, APPKEY, threadPool);

            InitManager.getInstance().init(mContext, AppId, APPKEY);

            SdkInitializer.getInstance().init(mContext);

            //注册初始化方法回调
            registerTokenCallbacks();
            //注册预取号方法错误码回调
            registerPreLoginCallbacks();
            //注册取号方法错误码回调
            registerPhoneCallbacks();

            // Initialised only after its listener is registered.
            PreLoginErrorNotifier.getInstance().init(mContext, authnHelper);

        } catch (Exception e) {
            // A failure is only printed; no listener is told, and fields assigned before the
            // exception keep their new values.
            e.printStackTrace();
        }

    }

    /**
     * 授权页自定义view设置
     *
     * @param id               自定义view的序号
     * @param customViewConfig 自定义view的配置
     */
    public void setAuthRegisterViewConfig(int id, CustomViewConfig customViewConfig) {
        // rootViewId is 1 for a view placed in the title bar and 0 otherwise.
        int rootViewId = customViewConfig.inTitleBar ? 1 : 0;
        String viewIds;
        if (customViewConfig.isFinish) {
            // The key encodes the index and whether the view closes the page, e.g. id 2 with
            // isFinish gives "cmcc2umcskd_authority_finish".
            viewIds = "cmcc" + id + "umcskd_authority_finish";
        } else {
            viewIds = "umcskd" + id + "_authority";
        }
        AuthnHelper.getInstance(context).addAuthRegistViewConfig(viewIds, new AuthRegisterViewConfig.Builder().setView(customViewConfig.view)
                .setRootViewId(rootViewId)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // The click is forwarded with the configured view only when that config
                        // has a listener.
                        if (customViewConfig.listener != null) {
                            customViewConfig.listener.onClick(context, customViewConfig.view);
                        }
                    }
                }).build());

    }


    /**
     * 设置新的鉴权页UI
     */
    public void setAuthThemeConfig(ShanYanUIConfig shanYanUIConfig) {
        // Only stored here; applyUiConfig applies it when the next login opens the auth page.
        uiConfig = shanYanUIConfig;
    }


    /**
     * 一键登录授权回调监听
     *
     * @param timeOut             超时时间，取值1-10，超出范围时使用10
     * @param oneKeyLoginListener 授权监听
     */
    public void setOneKeyLoginListener(int timeOut, final OneKeyLoginListener oneKeyLoginListener) {
        try {
            this.oneKeyLoginListener = oneKeyLoginListener;
            // Timeouts outside 1 to 10 become 10, e.g. 0 or 15 both give 10, while 5 is kept.
            if (timeOut >= 1 && timeOut <= 10) {
                LoginCallbackDispatcher.getInstance().setTimeout(timeOut);
            } else {
                LoginCallbackDispatcher.getInstance().setTimeout(10);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoginCallbackDispatcher.getInstance().notifyFailure(1014, "setOneKeyLoginListener()" + e.toString());
        }
    }

    /**
     * 初始化监听
     */
    public void setShanyanInitListener(ShanyanInitListener shanyanInitListener) {
        // Read each time an init result is sent; while it is null, those results are dropped.
        this.shanyanInitListener = shanyanInitListener;
    }

    /**
     * 预初始化监听
     */
    public void setShanyanPreInitiaListener(ShanyanPreInitiaListener preInitiaListener) {
        // Read by notifyPreInitStatus; while it is null, pre-login results are dropped.
        this.preInitiaListener = preInitiaListener;
    }
}
