/*
 * Runs the login screen: it wipes any earlier session on creation, then lets the user log in
 * either with a third-party account through the Umeng share SDK or with the carrier one-key login
 * SDK once the phone-state permission is granted. A completed third-party authorization reaches
 * authListener, which stores the profile and calls thirdPartyLogin. On status 0 that path falls
 * through to requestPermission, and the one-key token is then sent by postOneKeyLogin together
 * with the third-party identity. Both server paths save the session the same way (IM credentials,
 * role, enterprise address, greeting words and the local UserData row with id 1), start the
 * NetEase IM login for the chosen role, and end in jumpToActivity, which picks the next screen
 * from the saved role. A binding conflict in the one-key response opens a dialog that can rebind
 * the account through changeBind, which then runs the same save and routing.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.DemoApplication;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.event.HideLoginHeadEvent;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.event.MessageCountEvent;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.shanyan.ConfigUtils;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PreferenceManager;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick, initLayoutViews, bindViewListeners and toastForPhone are overrides, and toast() is
 * called without being declared here, so the base activity supplies those hooks and the
 * click-listener role that setOnClickListener(this) relies on.
 */
public class LoginActivity extends SyridexBaseActivity {

    @BindView(R.id.img_login_head)
    ImageView imgLoginHead;
    @BindView(R.id.tv_login_head)
    TextView tvLoginHead;
    /**
     * One-key login button; its click sets isOldLogin and asks for READ_PHONE_STATE through
     * requestPermission2.
     */
    @BindView(R.id.img_login_yj)
    ImageView imgLoginYj;
    @BindView(R.id.ll_img_login_yj)
    LinearLayout llImgLoginYj;


    /**
     * For WeChat the listener sits on the whole LinearLayout, but for QQ and Weibo it sits on the
     * ImageViews, so only the icon itself starts those logins.
     */
    @BindView(R.id.ll_login_wechat)
    LinearLayout llLoginWechat;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;

    @BindView(R.id.img_login_sina)
    ImageView imgLoginSina;
    @BindView(R.id.ll_sina)
    LinearLayout llSina;
    /**
     * Opens the user agreement in the web view screen.
     */
    @BindView(R.id.txt_protol)
    TextView txtProtol;

    /**
     * Opens the personal information protection policy in the web view screen.
     */
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    @BindView(R.id.lin_outside)
    LinearLayout linOutside;
    /**
     * uIMName and uIMPassword are the IM login pair used when identities is 1, and cIMName and
     * cIMPassword are the pair used when it is 2. Every successful login response overwrites all
     * four, whatever the role.
     */
    String uIMName = "";
    String uIMPassword;
    String cIMName = "";
    String cIMPassword;
    /**
     * Role code from the last one-key or rebind response. 0 saves an empty role, 1 saves "来找活" and
     * 2 saves "来招人". thirdPartyLogin uses a local of the same name and leaves this field alone.
     */
    int identities;
    /**
     * loginType sent to the server. onClick sets "1" for WeChat, "3" for QQ and "2" for Weibo. It
     * stays null until a third-party button is pressed and is only sent when set.
     */
    private String channel;
    /**
     * The "uid" entry of the third-party profile map, set just before thirdPartyLogin.
     * postOneKeyLogin, the code-login intent and changeBind reuse it.
     */
    private String openId;
    /**
     * iconurl, thirdName and gender come from the third-party profile map in authListener. Weibo's
     * head comes from a different key.
     */
    private String iconurl;
    private String thirdName;
    private String gender;
    /**
     * IM account and password chosen by role for loginYunXin. When identities is 0 they are not
     * reassigned.
     */
    private String loginCount;
    private String loginPass;
    public String phone;
    /**
     * Created lazily by authListener only. Every other path checks it for null before dismissing
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * String form of the resume id from the one-key response, written by initLoginData; for
     * example, 0 becomes "0".
     */
    public String resumeId = "";
    /**
     * Response of the latest one-key login, assigned in onNext and read by onComplete,
     * initLoginData and changeBind (as UID). thirdPartyLogin parses into a local instead and never
     * sets it.
     */
    SyridexLoginModel loginModel;
    /**
     * Static, so it is shared by every instance. Set true when the one-key button is pressed
     * directly and false once a third-party authorization completes.
     */
    public static boolean isOldLogin = false;
    /**
     * 云信登录
     */
    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // Views must be bound before initLayoutViews and bindViewListeners run, because those use
        // the bound fields.
        ButterKnife.bind(this);
        Eyes.setStatusBarLightMode(this);
        // Matched by unregister in onDestroy. The class declares one @Subscribe handler, for
        // HideLoginHeadEvent.
        EventBus.getDefault().register(this);
        // initLayoutViews logs out first, so this screen always opens on a cleared session.
        initLayoutViews();
        bindViewListeners();
    }

    /**
     * Posts the eight values returned by the one-key SDK, under their own names and unchanged, to
     * getDensityFreePhone. It adds the app version and the maker, model and release of the device,
     * with deviceType and type fixed to "2".
     */
    private void postOneKeyLogin(String appId, String accessToken, String telecom, String timestamp, String randoms, String device, String version, String sign) {
        String versionName = SyridexUtil.getVersionName(this);
        String homeDeviceType = Build.MANUFACTURER;
        String brand = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String sdkVersion = Build.VERSION.SDK;
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("appVersion", versionName);
        okRequestParams.put("version", version);
        okRequestParams.put("deviceType", "2");
        okRequestParams.put("phoneFirm", homeDeviceType);
        okRequestParams.put("phoneSystemVersion", release);
        okRequestParams.put("phoneVersion", brand);
        okRequestParams.put("accessToken", accessToken);
        okRequestParams.put("type", "2");
        okRequestParams.put("appId", appId);
        okRequestParams.put("telecom", telecom);
        okRequestParams.put("timestamp", timestamp);
        okRequestParams.put("randoms", randoms);
        okRequestParams.put("device", device);
        okRequestParams.put("sign", sign);
        // The third-party fields are added only when an authorization filled them. A one-key login
        // started after thirdPartyLogin returned status 0 therefore carries that account's openId,
        // head, name and loginType, while a direct one-key login sends none of them.
        if (!TextUtils.isEmpty(openId)) {
            okRequestParams.put("openId", openId);
        }
        if (!TextUtils.isEmpty(iconurl)) {
            okRequestParams.put("head", iconurl);
        }
        if (!TextUtils.isEmpty(thirdName)) {
            okRequestParams.put("nickName", thirdName);
        }
        if (!TextUtils.isEmpty(channel)) {
            okRequestParams.put("loginType", channel);
        }

        // Handled on the main thread. onNext only stores the model and onComplete acts on it, so
        // the handling runs once, after the single response has arrived.
        RetrofitHelper.getServer().getDensityFreePhone(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexLoginModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SyridexLoginModel syridexLoginModel) {
                loginModel = syridexLoginModel;
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse failure only shows a toast.
                toastForPhone("登录失败");
            }

            @Override
            public void onComplete() {
                try {
                    // If no model arrived before completion, nothing happens.
                    if (loginModel != null) {
                        // When status is not 1, the only step is to dismiss the spinner. Status 1
                        // branches on no.
                        if (loginModel.getStatus() == 1) {
                            switch (loginModel.getNo()) {
                                // no == -2 means a binding conflict. Each binding object present
                                // in the response (WeChat, QQ, Weibo) opens its own dialog: the
                                // head-and-name dialog when a nickname exists, otherwise the
                                // text-only one. Two bindings give two stacked dialogs.
                                case -2:
                                    if (loginModel.getWechat() != null) {
                                        if (!TextUtils.isEmpty(loginModel.getWechat().getNickName())) {
                                            showAccountError(loginModel.getWechat().getNickName(), loginModel.getWechat().getThirdPartyHead());
                                        } else {
                                            showAccountError2();
                                        }
                                    }
                                    if (loginModel.getQq() != null) {
                                        if (!TextUtils.isEmpty(loginModel.getQq().getNickName())) {
                                            showAccountError(loginModel.getQq().getNickName(), loginModel.getQq().getThirdPartyHead());
                                        } else {
                                            showAccountError2();
                                        }
                                    }
                                    if (loginModel.getWeibo() != null) {
                                        if (!TextUtils.isEmpty(loginModel.getWeibo().getNickName())) {
                                            showAccountError(loginModel.getWeibo().getNickName(), loginModel.getWeibo().getThirdPartyHead());
                                        } else {
                                            showAccountError2();
                                        }
                                    }
                                    break;
                                // Any other no: save the session, then route. initLoginData must
                                // run first, because jumpToActivity reads the role that
                                // initLoginData saves.
                                default:
                                    initLoginData();
                                    jumpToActivity();
                                    break;
                            }
                        } else {
                            progressDialog.dismiss();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the session from the loginModel field, which must be non-null and have a user. Both
     * callers, the one-key completion and a successful changeBind, call jumpToActivity right after
     * it. Its steps mirror the status-1 branch of thirdPartyLogin.
     */
    private void initLoginData() {
        SyridexConstants.isAllPosition = false;
        InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        SharedPreferences infoPreferences = getSharedPreferences("info", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = infoPreferences.edit();
        // Sets isComUpdate to true in the "info" preferences on every login.
        edit.putBoolean("isComUpdate", true);
        edit.apply();

        // Both IM credential pairs are copied before the role is known. The role block below picks
        // one pair for the IM login.
        uIMName = loginModel.getuIMName();
        uIMPassword = loginModel.getuIMPassword();
        cIMName = loginModel.getcIMName();
        cIMPassword = loginModel.getcIMPassword();

        int auth = loginModel.getAuth();
        final String userId = String.valueOf(loginModel.getUser().getId());

        // Sends the user id to updateDeviceCode right away. This runs in parallel and its result
        // does not affect the rest of the login.
        getTuisong(userId);

        String phone = loginModel.getUser().getPhone();
        String token = loginModel.getToken();

        int enterpriseCompleted = loginModel.getEnterpriseCompleted();
        int jobCount = loginModel.getJobCount();
        identities = loginModel.getUser().getIdentities();
        // identities 0 records the new_reg analytics event and saves an empty role, which
        // jumpToActivity sends to the role selection screen. 1 and 2 save their role string,
        // broadcast a refresh action and choose that side's IM pair.
        if (identities == 0) {
            MobclickAgent.onEvent(this, "new_reg");
            SyridexUtil.saveUserRole(this, "");
        } else if (identities == 1) {
            SyridexUtil.saveUserRole(this, "来找活");
            loginCount = uIMName;
            loginPass = uIMPassword;
            SyridexUtil.sendBroadcast(this, "action_expected_job_position_updated");
        } else if (identities == 2) {
            SyridexUtil.saveUserRole(this, "来招人");
            SyridexUtil.sendBroadcast(this, "action_enterprise_job_updated");
            loginCount = cIMName;
            loginPass = cIMPassword;

        }
        // The IM login runs only once a role exists. With identities 0, loginCount and loginPass
        // keep whatever they held before.
        if (identities > 0) {
            loginYunXin(loginCount, loginPass);
        }
        // Avatar and display name are pushed to SyridexUtil even when empty. Only the database row
        // below skips an empty name.
        SyridexUtil.updateAvatar(loginModel.getUser().getHead(), LoginActivity.this);
        SyridexUtil.update(loginModel.getUser().getName(), LoginActivity.this);


        // LoginEvent is posted only for a non-empty id with at least one visible character. The id
        // goes back through parseInt for the event, so "42" posts an event for 42.
        if (!TextUtils.isEmpty(userId) && TextUtils.isGraphic(userId)) {
            EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(userId)));
        }

        int enterpriseId = loginModel.getEnterpriseId();
        resumeId = "" + loginModel.getResumeId();
        int ptrId = loginModel.getPtrId();
        int allJobsCount = loginModel.getAllJobsCount();
        String resumeIsCreated = loginModel.getResumeIsCreated();
        SyridexLoginModel.EnterpriseAddressBean enterpriseAddress = loginModel.getEnterpriseAddress();
        String cityStr = "";
        // The enterprise address is stored only when the response has one; otherwise cityStr stays
        // "" and that empty city goes into the user row. The full address is a plain
        // concatenation: province "P", city "C", district "D" and street "S" give "PCDS".
        if (enterpriseAddress != null) {
            cityStr = enterpriseAddress.getCityStr();

            SyridexPreferenceCityManager.getInstance().setCityNameCompany(cityStr);

            SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(cityStr);
            String province = enterpriseAddress.getProvinceStr();
            String district = enterpriseAddress.getDistrictStr();
            String street = enterpriseAddress.getStreet();
            RegularPreference.getInstance().saveEnterpriseAddress(province + cityStr + district + street);
            RegularPreference.getInstance().saveProvinceEnterprise(province);
            RegularPreference.getInstance().saveCityEnterprise(cityStr);
            RegularPreference.getInstance().saveDistrictEnterprise(district);
            RegularPreference.getInstance().saveStreetEnterprise(street);
        }


        SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = loginModel.getUserGreetingSettings();

        // Reads the single local user row with id 1. If it is missing, a new row is inserted;
        // otherwise a freshly built object with id 1 is passed to update, and the stored row is
        // not read back.
        UserData userData = SQLite.select()
                .from(UserData.class)
                .where(UserData_Table.id.eq(1))
                .querySingle();
        if (userData == null) {
            UserData user = new UserData();
            user.id = 1;
            user.ueasemobname = uIMName;
            user.ceasemobname = cIMName;
            user.spare1 = uIMPassword;
            user.spare2 = cIMPassword;
            user.uid = userId;
            user.spare6 = String.valueOf(enterpriseId);
            user.phone = phone;
            // name is assigned only when non-empty, so an empty server name leaves the object's
            // default.
            if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
                user.name = loginModel.getUser().getName();
            }
            user.token = token;
            user.resumeId = resumeId;
            user.spare18 = String.valueOf(ptrId);
            user.isLogin = true;
            user.enterprisecompleted = enterpriseCompleted;
            user.jobcount = jobCount;
            user.spare5 = String.valueOf(allJobsCount);
            user.authmsg = String.valueOf(auth);
            // resumeiscreated falls back to "0" when the server sends null or an empty string.
            user.resumeiscreated = !TextUtils.isEmpty(resumeIsCreated) ? resumeIsCreated : "0";
            user.city = cityStr;

            // The four greeting flags go into spare8 through spare11 as strings. Greeting words go
            // to preferences only when non-empty, so an empty word leaves the preference as it
            // was.
            if (userGreetingSettings != null) {
                user.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                user.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                user.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                user.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                if (greetingWordUser != null) {
                    String userWord = greetingWordUser.getWord();
                    if (!TextUtils.isEmpty(userWord)) {
                        SyridexPreferenceManager.getInstance().setUserCustomSayHello(userWord);
                    }
                }
                SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                if (greetingWordEnterprise != null) {
                    String entWord = greetingWordEnterprise.getWord();

                    if (!TextUtils.isEmpty(entWord)) {
                        SyridexPreferenceManager.getInstance().setComCustomSayHello(entWord);
                    }

                }
            }

            user.insert();
        } else {
            // Same field set as the insert branch. spare1 and spare2 are assigned later in the
            // list, but with the same values.
            UserData user = new UserData();
            user.id = 1;
            user.ueasemobname = uIMName;
            user.ceasemobname = cIMName;
            user.uid = userId;
            user.spare6 = String.valueOf(enterpriseId);
            user.phone = phone;
            if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
                user.name = loginModel.getUser().getName();
            }
            user.token = token;
            user.resumeId = resumeId;
            user.spare18 = String.valueOf(ptrId);
            user.isLogin = true;
            user.enterprisecompleted = enterpriseCompleted;
            user.jobcount = jobCount;
            user.spare5 = String.valueOf(allJobsCount);
            user.authmsg = String.valueOf(auth);
            user.spare1 = uIMPassword;
            user.spare2 = cIMPassword;
            user.resumeiscreated = !TextUtils.isEmpty(resumeIsCreated) ? resumeIsCreated : "0";
            user.city = cityStr;
            if (userGreetingSettings != null) {
                user.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                user.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                user.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                user.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                if (greetingWordUser != null) {
                    String userWord = greetingWordUser.getWord();
                    if (!TextUtils.isEmpty(userWord)) {
                        SyridexPreferenceManager.getInstance().setUserCustomSayHello(userWord);
                    }
                }
                SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                if (greetingWordEnterprise != null) {
                    String entWord = greetingWordEnterprise.getWord();

                    if (!TextUtils.isEmpty(entWord)) {
                        SyridexPreferenceManager.getInstance().setComCustomSayHello(entWord);
                    }

                }
            }
            user.update();
        }
        // The login time is uploaded on a new thread so the network call stays off the main
        // thread. It reads the role and eid saved earlier in this method, so it must stay after
        // saveUserRole.
        try {
            new Thread(new Runnable() {//上传登录时间
                @Override
                public void run() {
                    SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(LoginActivity.this),
                            SyridexUtil.getEid(LoginActivity.this));
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initLayoutViews() {
        // Clears the IM login, preferences, role and user row before the user logs in.
        logout();

        SharedPreferences preferences_role = getSharedPreferences("isfirst", MODE_PRIVATE);

        int version = preferences_role.getInt("versionConfig", 0);

    }

    @Override
    public void bindViewListeners() {
        // Only these six views get the click listener, and each one is dispatched by id in
        // onClick.
        llLoginWechat.setOnClickListener(this);
        imgLoginQq.setOnClickListener(this);
        imgLoginSina.setOnClickListener(this);
        imgLoginYj.setOnClickListener(this);
        txtProtol.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login_wechat:
                MobclickAgent.onEvent(this, "common_thirdLogin_weChat");
                // channel is set before authorization because thirdPartyLogin, postOneKeyLogin and
                // changeBind all read it later.
                channel = "1";
                // Only WeChat is checked for installation first. QQ and Weibo go straight to
                // authorization, and the result arrives in authListener.
                boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    toastForPhone("请安装微信");
                }
                break;
            case R.id.img_login_qq:
                MobclickAgent.onEvent(this, "common_thirdLogin_qq");
                channel = "3";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.img_login_sina:
                MobclickAgent.onEvent(this, "common_thirdLogin_weibo");
                channel = "2";
                try {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_login_yj:
                // Marks the direct one-key path. When requestPermission2 gets a result code other
                // than 1000 or 1011, it opens the plain login screen and finishes, instead of
                // opening the third-party code login.
                isOldLogin = true;
                requestPermission2(Manifest.permission.READ_PHONE_STATE);

                break;
            case R.id.txt_protol:
                // The web view screen reads the url and title extras; the privacy case below uses
                // the same two keys.
                Intent intent = new Intent(this, SyridexWebviewActivity.class);
                intent.putExtra("url", SyridexInterfaceUrl.PROTOCOLURL);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent1 = new Intent(this, SyridexWebviewActivity.class);
                intent1.putExtra("url", SyridexInterfaceUrl.PRIVACYPOLICY);
                intent1.putExtra("title", "个人信息保护政策");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Sends the authorized third-party identity to thirdPartyLogin. Status 0 dismisses the spinner
     * and starts one-key login through requestPermission, which later submits the same identity
     * with the phone token. Status 1 holds a full login model, which is saved inline in the same
     * way initLoginData does and then routed. The loginType and openId parameters are added only
     * when non-null; app and device fields only when non-empty.
     */
    private void thirdPartyLogin() {
        OkRequestParams params = new OkRequestParams();
        if (channel != null) {
            params.put("loginType", channel);
        }
        if (openId != null) {
            params.put("openId", openId);
        }
        params.put("deviceType", "2");

        String versionName = SyridexUtil.getVersionName(LoginActivity.this);
        if (!TextUtils.isEmpty(versionName)) {
            params.put("appVersion", versionName);
        }

        String homeDeviceType = Build.MANUFACTURER;
        String brand = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(homeDeviceType)) {
            params.put("phoneFirm", homeDeviceType);
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put("phoneVersion", brand);
        }
        if (!TextUtils.isEmpty(release)) {
            params.put("phoneSystemVersion", release);
        }

        RetrofitHelper.getServer().thirdPartyLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() consumes the response body, so the JSON text is kept in json and
                    // reused for Gson parsing below.
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.optInt("status");

                    if (status == 0) {
                        progressDialog.dismiss();
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                    } else if (status == 1) {
                        // Parsed into a local model, so the loginModel field that changeBind reads
                        // is not updated on this path. The locals identities and resumeId below
                        // also shadow the fields of the same name, which keep their old values.
                        SyridexLoginModel model = SyridexGson.fromJson(json, SyridexLoginModel.class);
                        if (model != null) {
                            SyridexConstants.isAllPosition = false;
                            InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            SharedPreferences infoPreferences = getSharedPreferences("info", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor edit = infoPreferences.edit();
                            edit.putBoolean("isComUpdate", true);
                            edit.apply();
                            Log.e("song", "最新的登录成功");
                            uIMName = model.getuIMName();
                            uIMPassword = model.getuIMPassword();
                            cIMName = model.getcIMName();
                            cIMPassword = model.getcIMPassword();

                            int auth = model.getAuth();
                            final String userId = String.valueOf(model.getUser().getId());

                            getTuisong(userId);

                            String phone = model.getUser().getPhone();
                            String token = model.getToken();

                            int enterpriseCompleted = model.getEnterpriseCompleted();
                            int jobCount = model.getJobCount();
                            int allJobsCount = model.getAllJobsCount();
                            int identities = model.getUser().getIdentities();
                            String resumeIsCreated = model.getResumeIsCreated();
                            int resumeId = model.getResumeId();
                            int ptrId = model.getPtrId();
                            int enterpriseId = model.getEnterpriseId();
                            SyridexLoginModel.EnterpriseAddressBean enterpriseAddress = model.getEnterpriseAddress();
                            String cityStr = "";
                            if (enterpriseAddress != null) {
                                cityStr = enterpriseAddress.getCityStr();

                                SyridexPreferenceCityManager.getInstance().setCityNameCompany(cityStr);

                                SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(cityStr);
                                String province = enterpriseAddress.getProvinceStr();
                                String district = enterpriseAddress.getDistrictStr();
                                String street = enterpriseAddress.getStreet();
                                RegularPreference.getInstance().saveEnterpriseAddress(province + cityStr + district + street);
                                RegularPreference.getInstance().saveProvinceEnterprise(province);
                                RegularPreference.getInstance().saveCityEnterprise(cityStr);
                                RegularPreference.getInstance().saveDistrictEnterprise(district);
                                RegularPreference.getInstance().saveStreetEnterprise(street);
                            }
                            // Same role mapping as in initLoginData, driven by the local
                            // identities.
                            if (identities == 0) {
                                MobclickAgent.onEvent(LoginActivity.this, "new_reg");
                                SyridexUtil.saveUserRole(LoginActivity.this, "");
                            } else if (identities == 1) {
                                SyridexUtil.saveUserRole(LoginActivity.this, "来找活");
                                loginCount = uIMName;
                                loginPass = uIMPassword;
                                SyridexUtil.sendBroadcast(LoginActivity.this, "action_expected_job_position_updated");
                            } else if (identities == 2) {
                                SyridexUtil.saveUserRole(LoginActivity.this, "来招人");
                                SyridexUtil.sendBroadcast(LoginActivity.this, "action_enterprise_job_updated");
                                loginCount = cIMName;
                                loginPass = cIMPassword;
                            }
                            if (identities > 0) {
                                loginYunXin(loginCount, loginPass);
                            }
                            SyridexUtil.updateAvatar(model.getUser().getHead(), LoginActivity.this);
                            SyridexUtil.update(model.getUser().getName(), LoginActivity.this);


                            // Same guard as in initLoginData before posting LoginEvent.
                            if (!TextUtils.isEmpty(userId) && TextUtils.isGraphic(userId)) {
                                EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(userId)));
                            }


                            SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = model.getUserGreetingSettings();

                            // Same insert-or-overwrite of row id 1 as in initLoginData, with
                            // resumeId converted from the local int.
                            UserData userData = SQLite.select()
                                    .from(UserData.class)
                                    .where(UserData_Table.id.eq(1))
                                    .querySingle();
                            if (userData == null) {
                                UserData user = new UserData();
                                user.id = 1;
                                user.ueasemobname = uIMName;
                                user.ceasemobname = cIMName;
                                user.spare1 = uIMPassword;
                                user.spare2 = cIMPassword;
                                user.uid = userId;
                                user.spare6 = String.valueOf(enterpriseId);
                                user.phone = phone;
                                if (!TextUtils.isEmpty(model.getUser().getName())) {
                                    user.name = model.getUser().getName();
                                }
                                user.token = token;
                                user.resumeId = String.valueOf(resumeId);
                                user.spare18 = String.valueOf(ptrId);
                                user.isLogin = true;
                                user.enterprisecompleted = enterpriseCompleted;
                                user.jobcount = jobCount;
                                user.spare5 = String.valueOf(allJobsCount);
                                user.authmsg = String.valueOf(auth);
                                user.resumeiscreated = !TextUtils.isEmpty(resumeIsCreated) ? resumeIsCreated : "0";
                                user.city = cityStr;

                                if (userGreetingSettings != null) {
                                    user.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                                    user.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                                    user.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                                    user.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                                    SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                                    if (greetingWordUser != null) {
                                        String userWord = greetingWordUser.getWord();
                                        if (!TextUtils.isEmpty(userWord)) {
                                            SyridexPreferenceManager.getInstance().setUserCustomSayHello(userWord);
                                        }
                                    }
                                    SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                                    if (greetingWordEnterprise != null) {
                                        String entWord = greetingWordEnterprise.getWord();

                                        if (!TextUtils.isEmpty(entWord)) {
                                            SyridexPreferenceManager.getInstance().setComCustomSayHello(entWord);
                                        }

                                    }


                                }


                                user.insert();
                            } else {
                                UserData user = new UserData();
                                user.id = 1;
                                user.ueasemobname = uIMName;
                                user.ceasemobname = cIMName;
                                user.uid = userId;
                                user.spare6 = String.valueOf(enterpriseId);
                                user.phone = phone;
                                if (!TextUtils.isEmpty(model.getUser().getName())) {
                                    user.name = model.getUser().getName();
                                }
                                user.token = token;
                                user.resumeId = String.valueOf(resumeId);
                                user.spare18 = String.valueOf(ptrId);
                                user.isLogin = true;
                                user.enterprisecompleted = enterpriseCompleted;
                                user.jobcount = jobCount;
                                user.spare5 = String.valueOf(allJobsCount);
                                user.authmsg = String.valueOf(auth);
                                user.spare1 = uIMPassword;
                                user.spare2 = cIMPassword;
                                user.resumeiscreated = !TextUtils.isEmpty(resumeIsCreated) ? resumeIsCreated : "0";
                                user.city = cityStr;
                                if (userGreetingSettings != null) {
                                    user.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                                    user.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                                    user.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                                    user.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                                    SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                                    if (greetingWordUser != null) {
                                        String userWord = greetingWordUser.getWord();
                                        if (!TextUtils.isEmpty(userWord)) {
                                            SyridexPreferenceManager.getInstance().setUserCustomSayHello(userWord);
                                        }
                                    }
                                    SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                                    if (greetingWordEnterprise != null) {
                                        String entWord = greetingWordEnterprise.getWord();

                                        if (!TextUtils.isEmpty(entWord)) {
                                            SyridexPreferenceManager.getInstance().setComCustomSayHello(entWord);
                                        }

                                    }


                                }
                                user.update();
                            }
                            // The login time is uploaded on a new thread with the application
                            // context, after the role above has been saved; routing follows.
                            try {
                                //上传登录时间
                                new Thread(() -> SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getApplicationContext()),
                                        SyridexUtil.getEid(getApplicationContext()))).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            jumpToActivity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A request failure closes the spinner before the toast, because no later step
                // would.
                progressDialog.dismiss();
                toastForPhone("登录失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Sends uid to updateDeviceCode with type "2", the Android id, the channel number from
     * SyridexUtil.getUmengChannel, and DemoApplication.UMENGDEVICEID as code when non-empty. An
     * empty id sends nothing. On status 1 the response is only logged, and errors are ignored.
     */
    private void getTuisong(String id) {
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(id)) {
            params.put("uid", id);
            if (!TextUtils.isEmpty(DemoApplication.UMENGDEVICEID)) {
                params.put("code", DemoApplication.UMENGDEVICEID);
            }
            params.put("type", "2");
            String deviceId = SyridexUtil.getAndroid_Id(this);
            params.put("device", deviceId);
            int umengChannel = SyridexUtil.getUmengChannel(LoginActivity.this);
            params.put("market", String.valueOf(umengChannel));
            RetrofitHelper.getServer().updateDeviceCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String string = responseBody.string();
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            Log.e("song", "更新用户设备号成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Logs into the IM SDK through NimUIKit with the role's account and token. On success it sets
     * SyridexConstants.isOnline, caches the account in DemoCache and saves the pair through
     * saveLoginInfo. Success, failure and exception all call onLoginDone.
     */
    private void loginYunXin(final String account, final String token) {
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("song", "登录成功->" + param);
                SyridexConstants.isOnline = true;
                onLoginDone();

                // 构建缓存
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 log a fixed message; any other code is logged as a number.
                if (code == 302 || code == 404) {
                    Log.e("song", "登录失败原因->" + R.string.login_failed);
                } else {
                    Log.e("song", "登录失败返回的错误码->" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("song", "登录异常->" + R.string.login_exception);
                onLoginDone();
            }
        });
    }

    /**
     * 云信登录
     */
    private void onLoginDone() {
        // Drops the handle of the finished request and closes any DialogMaker progress dialog.
        // loginYunXin calls this on every outcome.
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * 云信登录
     */
    private void saveLoginInfo(final String account, final String token) {
        // The token saved here is cleared again by logout on the next visit to this screen.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Receives the share SDK's authorization result for the three third-party buttons. onStart and
     * onComplete both build the spinner lazily, so it exists whichever of them runs first. onError
     * and onCancel close it and show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(LoginActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("disanfang", "onComplete: " + platform.name());
            // platform.name() is the SHARE_MEDIA enum name. SINA is the only case that reads the
            // head from "avatar_hd"; QQ, WEIXIN and the default read "iconurl".
            switch (platform.name()) {
                case "QQ":
                    iconurl = data.get("iconurl");
                    thirdName = data.get("name");
                    gender = data.get("gender");
                    break;
                case "WEIXIN":
                    iconurl = data.get("iconurl");
                    thirdName = data.get("name");
                    gender = data.get("gender");
                    break;
                case "SINA":
                    thirdName = data.get("name");
                    iconurl = data.get("avatar_hd");
                    gender = data.get("gender");
                    break;
                default:
                    iconurl = data.get("iconurl");
                    thirdName = data.get("name");
                    gender = data.get("gender");
                    break;
            }
            // Profile values are cached in preferences only when non-empty, so a missing value
            // keeps whatever the preference held.
            if (!TextUtils.isEmpty(iconurl)) {
                SyridexPreferenceManager.getInstance().setThirdIcon(iconurl);
            }
            if (!TextUtils.isEmpty(thirdName)) {
                SyridexPreferenceManager.getInstance().setThirdName(thirdName);
            }
            if (!TextUtils.isEmpty(gender)) {
                SyridexPreferenceManager.getInstance().setThirdGender(gender);
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(LoginActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
            // openId must be assigned before thirdPartyLogin, which reads the field rather than
            // taking a parameter.
            openId = data.get("uid");
            isOldLogin = false;
            thirdPartyLogin();

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(LoginActivity.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Routes by the role saved in preferences. An empty role opens role selection and finishes
     * this screen. For "来找活", the main screen opens only if the third "-"-separated part of the
     * resume state is "1" (for example "x-y-1"); otherwise resume creation opens with type "1" and
     * this screen stays. Any other role string only closes the spinner.
     */
    private void jumpToActivity() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        String s = SyridexUtil.checkUserRole(this);
        if (TextUtils.isEmpty(s)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            SyridexJumpUtils.doJumpToActivity(this, SyridexStartSelectActivity.class);
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        } else if (s.equals("来找活")) {
            if (TextUtils.equals(SyridexUtil.getResumeState(this).split("-")[2], "1")) {
                SyridexJumpUtils.doJumpToActivity(LoginActivity.this, SyridexMainActivity2.class);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            } else {
                Intent intent = new Intent(this, SyridexCreateResumeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        } else if (s.equals("来招人")) {
            // For "来招人": completion 0 opens the personal info screen with origin "login" and
            // finishes. 2 opens the frozen screen with the stored frozen value and keeps this
            // screen. Any other value opens the main screen and finishes.
            int completed = SyridexUtil.getEnterpriseCompleted(this);

            if (completed == 0) {
                //跳转到个人完善资料
                Intent intent = new Intent(this, CorporatePersonalInfoActivity.class);
                intent.putExtra("origin", "login"); //    来自登录界面
                startActivity(intent);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            } else {
                if (completed == 2) {
                    //冻结
                    SyridexJumpUtils.doJumpToActivity(LoginActivity.this, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                } else {
                    SyridexJumpUtils.doJumpToActivity(LoginActivity.this, SyridexMainActivity2.class);
                    finish();
                }
            }
        }
    }

    /**
     * Empty handler; HideLoginHeadEvent is received here but changes nothing.
     */
    @Subscribe
    public void onEvent(HideLoginHeadEvent hideLoginHeadEvent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the third-party spinner whenever the screen leaves the foreground, including when
        // jumpToActivity or the one-key SDK starts another screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms leave the app. A press at 10000 ms with mExitTime 9000 gives
        // a gap of 1000 and goes home. A press at 12000 ms with mExitTime 9000 gives 3000 and only
        // shows the toast, resetting mExitTime to 12000.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_LONG).show();
            mExitTime = System.currentTimeMillis();

        } else {
            // Starts the home screen instead of finishing, so this activity stays in its task.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can finish the authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast centred on screen, built with the application context. Any exception while
     * showing it is only printed.
     */
    @Override
    public void toastForPhone(String str) {
        try {
            Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes the previous session: clears the IM token, logs out of the IM SDK, clears both IM
     * names and the position-released flag, posts a zero message count, clears both preference
     * managers and the "UseProp" preferences, posts FinishEvent and empties the role.
     */
    private void logout() {
        Preferences.saveUserToken("");
        NIMClient.getService(AuthService.class).logout();

        PreferenceManager.setcEaseMobName("");
        PreferenceManager.setuEaseMobName("");
        PreferenceManager.getInstance().setPositionReleased(false);

        EventBus.getDefault().post(new MessageCountEvent(0));
        SyridexPreferenceManager.getInstance().clear();
        SyridexPreferenceCityManager.getInstance().clear();
        getSharedPreferences("UseProp", MODE_PRIVATE).edit().clear().apply();
        EventBus.getDefault().post(new FinishEvent());
        SyridexUtil.saveUserRole(this, "");

        // Overwrites user row 1 with empty ids and isLogin false through update. A later login
        // rewrites the row in initLoginData or thirdPartyLogin.
        UserData user = new UserData();
        user.id = 1;
        user.isLogin = false;
        user.uid = "";
        user.phone = "";
        user.rose = "";
        user.createTime = "";
        user.token = "";
        user.resumeId = "";
        user.spare18 = "";
        user.ceasemobname = "";
        user.ueasemobname = "";
        user.update();

    }

    /**
     * Used after thirdPartyLogin returns status 0. Once READ_PHONE_STATE is granted, it configures
     * the one-key UI, installs the result listener and starts one-key login. Code 1000 parses the
     * result JSON and passes its eight fields to postOneKeyLogin, with missing keys becoming empty
     * strings. Code 1011 does nothing. Any other code opens the code login screen with the
     * third-party loginType, openId, name and head and fromAct "newLogin", and this screen stays.
     * Denial opens the plain login screen.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(permissions1 -> {
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getUiConfig(LoginActivity.this));
                    // The listener is installed before LoginStart so the first result is caught.
                    OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, (code, result) -> {
                        Log.e("login", "code-->" + code);
                        if (code == 1000) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String appId = jsonObject.optString("appId");
                                String accessToken = jsonObject.optString("accessToken");
                                String telecom = jsonObject.optString("telecom");
                                String timestamp = jsonObject.optString("timestamp");
                                String randoms = jsonObject.optString("randoms");
                                String device = jsonObject.optString("device");
                                String version = jsonObject.optString("version");
                                String sign = jsonObject.optString("sign");
                                postOneKeyLogin(appId, accessToken, telecom, timestamp, randoms, device, version, sign);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (code != 1011) {
                            Intent intent = new Intent(LoginActivity.this, SyridexThirdPartyCodeLoginActivity.class);
                            intent.putExtra("loginType", channel);
                            intent.putExtra("openId", openId);
                            intent.putExtra("thirdName", thirdName);
                            intent.putExtra("iconurl", iconurl);
                            intent.putExtra("fromAct", "newLogin");
                            startActivity(intent);
                        }
                    });
                    OneKeyLoginManager.getInstance().LoginStart(true);
                })
                .onDenied(permissions12 -> {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexLoginActivity.class);
                }).start();

    }

    /**
     * Same flow as requestPermission, for the direct one-key button. A code other than 1000 or
     * 1011 opens the plain login screen and finishes this one, instead of opening the third-party
     * code login. Denial opens the plain login screen without finishing.
     */
    private void requestPermission2(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(permissions1 -> {
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getUiConfig(LoginActivity.this));
                    OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, (code, result) -> {
                        if (code == 1000) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String appId = jsonObject.optString("appId");
                                String accessToken = jsonObject.optString("accessToken");
                                String telecom = jsonObject.optString("telecom");
                                String timestamp = jsonObject.optString("timestamp");
                                String randoms = jsonObject.optString("randoms");
                                String device = jsonObject.optString("device");
                                String version = jsonObject.optString("version");
                                String sign = jsonObject.optString("sign");
                                postOneKeyLogin(appId, accessToken, telecom, timestamp, randoms, device, version, sign);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (code != 1011) {
                            SyridexJumpUtils.doJumpToActivity(LoginActivity.this, SyridexLoginActivity.class);
                            finish();
                        }
                    });
                    OneKeyLoginManager.getInstance().LoginStart(true);
                })
                .onDenied(permissions12 -> {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexLoginActivity.class);
                }).start();

    }


    /**
     * Non-cancelable conflict dialog showing the other account's circle-cropped head and nickname,
     * each only when non-empty. Cancel just closes it.
     */
    void showAccountError(String nickName, String thirdPartyHead) {
        //自定义的对话框
        AlertDialog alertDialog1 = new AlertDialog.Builder(this, R.style.dialog).create(); // 先得到构造器
        alertDialog1.setCancelable(false);
        alertDialog1.show();
        Window window = alertDialog1.getWindow();
        window.setContentView(R.layout.dialog_account_error);    //设置内容;
        ImageView iv_head = window.findViewById(R.id.iv_head);
        TextView tv_name = window.findViewById(R.id.tv_name);
        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);

        if (!TextUtils.isEmpty(thirdPartyHead)) {
            Glide.with(getApplicationContext()).load(thirdPartyHead).apply(new RequestOptions().transform(new CircleCrop())).into(iv_head);
        }
        if (!TextUtils.isEmpty(nickName)) {
            tv_name.setText(nickName);
        }
        rel_cancel.setOnClickListener(v -> {
            alertDialog1.dismiss();
        });
        // Confirm rebinds with this screen's own openId, channel, name and head, not the nickname
        // and head shown in the dialog, then closes the dialog without waiting for the request.
        rel_goto_shenhe.setOnClickListener(v -> {
            changeBind(openId, channel, thirdName, iconurl);
            alertDialog1.dismiss();
        });
    }

    /**
     * Text-only variant of showAccountError for a binding with no nickname, with the same two
     * buttons and the same rebind action.
     */
    void showAccountError2() {
        //自定义的对话框
        AlertDialog alertDialog1 = new AlertDialog.Builder(this, R.style.dialog).create(); // 先得到构造器
        alertDialog1.setCancelable(false);
        alertDialog1.show();
        Window window = alertDialog1.getWindow();
        window.setContentView(R.layout.dialog_account_error_txt);    //设置内容;
        ImageView iv_head = window.findViewById(R.id.iv_head);
        TextView tv_name = window.findViewById(R.id.tv_name);
        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);

        rel_cancel.setOnClickListener(v -> {
            alertDialog1.dismiss();
        });
        rel_goto_shenhe.setOnClickListener(v -> {
            changeBind(openId, channel, thirdName, iconurl);
            alertDialog1.dismiss();
        });
    }

    /**
     * Sends updateBinding with UID taken from loginModel (omitted when loginModel or its user is
     * null) and each non-empty third-party field. On no == 1 it runs initLoginData and
     * jumpToActivity on the loginModel from the one-key response that raised the conflict. Any
     * other no shows the server's msg, and request errors are ignored.
     */
    private void changeBind(String OpenID, String type, String nickName, String thirdPartyHead) {
        OkRequestParams params = new OkRequestParams();
        if (loginModel != null) {
            if (loginModel.getUser() != null) {
                params.put("UID", loginModel.getUser().getId() + "");
            }
        }
        if (!TextUtils.isEmpty(OpenID)) {
            params.put("OpenID", OpenID);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(thirdPartyHead)) {
            params.put("thirdPartyHead", thirdPartyHead);
        }


        RetrofitHelper.getServer().updateBinding(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    JSONObject object = new JSONObject(s);
                    int no = object.optInt("no");
                    if (no != 1) {
                        // The server message is shown as returned; an absent msg gives an empty
                        // toast text from optString.
                        toast(object.optString("msg"));
                    } else {
                        initLoginData();
                        jumpToActivity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
