/*
 * Runs a login screen that first wipes any earlier session and then lets the user sign in with a
 * third-party account through the Umeng share SDK. A tap on a platform icon records a channel code
 * and starts authorization. authListener receives the platform uid, and thirdPartyLogin posts it
 * to the server together with device details. A successful reply is spread across preferences, a
 * single-row UserData record, the NIM login and EventBus, and jumpToActivity then picks the next
 * screen by the stored role. The fields channel, openId, progressDialog and the IM credential
 * strings carry state between these asynchronous callbacks, so the order onClick, authListener,
 * thirdPartyLogin, jumpToActivity must hold.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.Utils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.DemoApplication;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.event.HideLoginHeadEvent;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.event.MessageCountEvent;
import com.syridex.zhaopin.fragments.SyridexLoginCodeFragment;
import com.syridex.zhaopin.fragments.SyridexLoginPasswordFragment;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.service.RetrofitHelper;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 一键登录界面
 */
public class OneKeyLoginActivity extends FragmentActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Visible at rest; onLayoutChange hides it while the soft keyboard is judged to be up and
     * shows it again afterwards.
     */
    public ImageView img_login_head;
    /**
     * initLayoutViews does not look this view up, so bindViewListeners adds its click listener
     * only when it is non-null.
     */
    private TextView tv_change_count;
    public ImageView img_login_weixin;
    public ImageView img_login_qq;
    public ImageView img_login_sina;

    /**
     * Set by onClick to "1", "3" or "2" depending on the icon tapped; thirdPartyLogin sends it as
     * loginType and forwards it to the phone-binding screen.
     */
    private String channel;       //渠道
    /**
     * Filled from the "uid" entry of the authorization result in authListener.onComplete; while it
     * is null, thirdPartyLogin omits the openId parameter.
     */
    private String openId;
    /**
     * Created lazily by whichever authListener callback runs first and reused afterwards; it is
     * dismissed on error, cancel, pause and in jumpToActivity.
     */
    private ProgressDialog progressDialog;
    private MyPagerAdapter pagerAdapter;
    /**
     * The order here must match MyPagerAdapter's title array: index 0 is the code-login fragment
     * and index 1 the password fragment, and getCount takes its value from the title count.
     */
    private List<Fragment> comFragments = new ArrayList<>();

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Holds the pending NIM login while loginYunXin is in flight; onLoginDone sets it back to null
     * on every outcome.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Chosen in onNext from either the user-side or the company-side IM credentials according to
     * identities, then passed to loginYunXin.
     */
    private String loginCount;
    private String loginPass;
    public String phone;

    /**
     * User-side and company-side IM account names and passwords from the last login reply; both
     * pairs are stored in UserData even though at most one pair is used for the IM login.
     */
    String uIMName = "";
    String uIMPassword;
    String cIMName = "";
    String cIMPassword;


    /**
     * bindViewListeners must run after initLayoutViews, which finds the icons that the listeners
     * are attached to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        Eyes.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        initLayoutViews();
        bindViewListeners();
        initComFragments();
    }


    public void initLayoutViews() {
        // logout runs before any view is found, so every opening of this screen first clears the
        // stored token, IM login and preference data of an earlier session.
        logout();
        img_login_head = findViewById(R.id.img_login_head);
        img_login_weixin = findViewById(R.id.img_login_weixin);
        img_login_qq = findViewById(R.id.img_login_qq);
        img_login_sina = findViewById(R.id.img_login_sina);
        // The adapter is built here, but the fragments are added later by initComFragments;
        // getItem reads comFragments on demand, so the list must be filled before a pager asks for
        // a page.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
    }


    public void bindViewListeners() {
        img_login_weixin.setOnClickListener(this);
        img_login_qq.setOnClickListener(this);
        img_login_sina.setOnClickListener(this);
        if (tv_change_count != null) {
            tv_change_count.setOnClickListener(this);
        }
    }


    private void initComFragments() {
        SyridexLoginCodeFragment loginCodeFragment = new SyridexLoginCodeFragment();
        comFragments.add(loginCodeFragment);
        SyridexLoginPasswordFragment loginPasswordFragment = new SyridexLoginPasswordFragment();
        comFragments.add(loginPasswordFragment);
    }


    /**
     * Each branch stores the channel code first and then asks the share SDK for platform info; the
     * result arrives asynchronously through authListener, and thirdPartyLogin reads that channel
     * value later.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_login_weixin:
                channel = "1";
                // Only the WeChat branch checks that the app is installed; if it is not, a centred
                // toast is shown and no authorization starts, although channel has already been
                // changed.
                boolean weixinIstall = UMShareAPI.get(OneKeyLoginActivity.this).isInstall(OneKeyLoginActivity.this, SHARE_MEDIA.WEIXIN);
                if (weixinIstall) {
                    UMShareAPI.get(OneKeyLoginActivity.this).getPlatformInfo(OneKeyLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    toastForPhone("请安装微信");
                }
                break;
            case R.id.img_login_qq:
                channel = "3";
                UMShareAPI.get(OneKeyLoginActivity.this).getPlatformInfo(OneKeyLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.img_login_sina:
                channel = "2";
                // An exception thrown while starting the Sina request is printed and dropped, so
                // no dialog or message appears.
                try {
                    UMShareAPI.get(OneKeyLoginActivity.this).getPlatformInfo(OneKeyLoginActivity.this, SHARE_MEDIA.SINA, authListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /*-----------------------------友盟的抽出来-----------------------------*/
    UMAuthListener authListener = new UMAuthListener() {
        // Shows the spinner as soon as authorization begins; the dialog is cancelable, so the user
        // can dismiss it while the platform page is open.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(OneKeyLoginActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("disanfang", "onComplete: " + data.toString());

            // The dialog is also created here, so onComplete works even when onStart was not
            // called for this request; calling show on a dialog that is already visible keeps it
            // showing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(OneKeyLoginActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);
            }
            progressDialog.show();

            // The platform user id is taken from the "uid" key; if the map has no such key, openId
            // becomes null and thirdPartyLogin sends no openId.
            openId = data.get("uid");
            thirdPartyLogin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The dismiss is guarded because the dialog may never have been created if the SDK
            // reports failure straight away.
            if (progressDialog != null)
                progressDialog.dismiss();
            Toast.makeText(OneKeyLoginActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Handled like onError except for the toast text, which reports a cancelled
            // authorization.
            if (progressDialog != null)
                progressDialog.dismiss();
            Toast.makeText(OneKeyLoginActivity.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };

    /*-----------------------------第三方登录-----------------------------*/

    private void thirdPartyLogin() {
        // Only non-null or non-empty values are put into the request, so the server sees loginType
        // and openId only after onClick and authListener have set them; deviceType is always "2".
        OkRequestParams params = new OkRequestParams();
        if (channel != null) {
            params.put("loginType", channel);
        }
        if (openId != null) {
            params.put("openId", openId);
        }
        params.put("deviceType", "2");
        String appVersionName = SyridexUtil.getVersionName(this);
        if (!TextUtils.isEmpty(appVersionName)) {
            params.put("appVersion", appVersionName);
        }
        // Manufacturer, model and OS release are read from android.os.Build, and each is sent only
        // when non-empty.
        String phoneFirm = Build.MANUFACTURER;
        String phoneVersion = Build.MODEL;
        String phoneSystemVersion = android.os.Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(phoneFirm)) {
            params.put("phoneFirm", phoneFirm);
        }
        if (!TextUtils.isEmpty(phoneVersion)) {
            params.put("phoneVersion", phoneVersion);
        }
        if (!TextUtils.isEmpty(phoneSystemVersion)) {
            params.put("phoneSystemVersion", phoneSystemVersion);
        }
        // The request runs on the IO scheduler and its reply is handled on the main thread, which
        // onNext needs because it shows toasts, starts activities and touches the dialog.
        RetrofitHelper.getServer().thirdPartyLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String html = responseBody.string();
                    JSONObject jsonObject = new JSONObject(html);
                    // optInt returns 0 when "status" is missing or not a number, so a reply
                    // without a status follows the status 0 branch.
                    int status = jsonObject.optInt("status");

                    if (status == 0) {
                        String msg = jsonObject.optString("msg");
                        // Only this exact message text ("phone number not yet bound") sends the
                        // user to SyridexThirdPartyCodeLoginActivity with the same loginType and
                        // openId, and this screen then finishes; any other status 0 message is
                        // only toasted, and the user stays here.
                        if (TextUtils.equals(msg, "尚未绑定手机号")) {
                            Intent intent = new Intent(OneKeyLoginActivity.this, SyridexThirdPartyCodeLoginActivity.class);
                            intent.putExtra("loginType", channel);
                            intent.putExtra("openId", openId);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(OneKeyLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } else if (status == 1) {


                        // The whole reply text is parsed again into SyridexLoginModel; if Gson
                        // yields null, nothing further happens and the dialog stays up until
                        // onPause.
                        SyridexLoginModel syridexLoginModel = SyridexGson.fromJson(html, SyridexLoginModel.class);

                        if (syridexLoginModel != null) {

                            // 标记用户是否是全职不限
                            SyridexConstants.isAllPosition = false;

                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                            SharedPreferences sp = getSharedPreferences("info", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            // The isComUpdate flag in the "info" preference file is set to true on
                            // every successful login.
                            edit.putBoolean("isComUpdate", true);
                            edit.apply();

                            Log.e("song", "最新的登录成功");
                            uIMName = syridexLoginModel.getuIMName();
                            uIMPassword = syridexLoginModel.getuIMPassword();
                            cIMName = syridexLoginModel.getcIMName();
                            cIMPassword = syridexLoginModel.getcIMPassword();
                            int auth = syridexLoginModel.getAuth();
                            // The server user id is turned into a string and first used to
                            // register this device for push in getTuisong, whose request runs
                            // independently of the rest of this method.
                            String uid = String.valueOf(syridexLoginModel.getUser().getId());
                            //设备推送
                            getTuisong(uid);
                            String phone = syridexLoginModel.getUser().getPhone();
                            String token = syridexLoginModel.getToken();
                            int enterprisecompleted = syridexLoginModel.getEnterpriseCompleted();
                            int jobcount = syridexLoginModel.getJobCount();
                            int allJobsCount = syridexLoginModel.getAllJobsCount();
                            int identities = syridexLoginModel.getUser().getIdentities();
                            String resumeiscreated = syridexLoginModel.getResumeIsCreated();
                            int resumeId = syridexLoginModel.getResumeId();
                            int eid = syridexLoginModel.getPtrId();

                            int enterpriseId = syridexLoginModel.getEnterpriseId();
                            SyridexLoginModel.EnterpriseAddressBean enterpriseAddress = syridexLoginModel.getEnterpriseAddress();
                            // city stays the empty string when the reply has no enterprise
                            // address, and that empty value is still written to UserData.city.
                            String city = "";

                            if (enterpriseAddress != null) {
                                city = enterpriseAddress.getCityStr();
                                SyridexPreferenceCityManager.getInstance().setCityNameCompany(city);
                                SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(city);

                                String provinceStr = enterpriseAddress.getProvinceStr();
                                String districtStr = enterpriseAddress.getDistrictStr();
                                String street = enterpriseAddress.getStreet();
                                // The full address is a plain concatenation with no separator:
                                // parts "P", "C", "D", "S" are saved as "PCDS", and a null part
                                // becomes the text "null".
                                RegularPreference.getInstance().saveEnterpriseAddress(provinceStr + city + districtStr + street);
                                RegularPreference.getInstance().saveProvinceEnterprise(provinceStr);
                                RegularPreference.getInstance().saveCityEnterprise(city);
                                RegularPreference.getInstance().saveDistrictEnterprise(districtStr);
                                RegularPreference.getInstance().saveStreetEnterprise(street);
                            }

                            // identities chooses the role: 0 saves an empty role and logs a
                            // new-registration event; 1 saves the job-seeker role "来找活" and
                            // selects the user-side IM credentials; 2 saves the recruiter role
                            // "来招人" and selects the company-side ones. Any other value leaves the
                            // role, loginCount and loginPass untouched.
                            if (identities == 0) {
                                //未注册
                                MobclickAgent.onEvent(OneKeyLoginActivity.this, "new_reg");
                                //设置个人信息标识位
                                SyridexUtil.saveUserRole(OneKeyLoginActivity.this, "");
                            } else if (identities == 1) {
                                SyridexUtil.saveUserRole(OneKeyLoginActivity.this, "来找活");
                                loginCount = uIMName;
                                loginPass = uIMPassword;
                                SyridexUtil.sendBroadcast(OneKeyLoginActivity.this, "action_expected_job_position_updated");
                            } else if (identities == 2) {
                                SyridexUtil.saveUserRole(OneKeyLoginActivity.this, "来招人");
                                SyridexUtil.sendBroadcast(OneKeyLoginActivity.this, "action_enterprise_job_updated");

                                loginCount = cIMName;
                                loginPass = cIMPassword;
                            }
                            Log.e("song", "status：" + status + "\n" + "resumeId：" + resumeId + "\n" + "uid：" + uid);

                            // The IM login runs only for a positive identities value; for 1 and 2,
                            // the credentials were chosen just above.
                            if (identities > 0) {
                                loginYunXin(loginCount, loginPass);
                            }
                            SyridexUtil.updateAvatar(syridexLoginModel.getUser().getHead(), OneKeyLoginActivity.this);
                            SyridexUtil.update(syridexLoginModel.getUser().getName(), OneKeyLoginActivity.this);
                        /*告诉上个页面谁登录成功*/
                            if (!TextUtils.isEmpty(uid) && TextUtils.isGraphic(uid)) {
                                EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uid)));
                            }
                            SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = syridexLoginModel.getUserGreetingSettings();


                            // UserData is kept as a single row with id 1: the row is inserted when
                            // it is absent and updated otherwise.
                            UserData existUser = SQLite.select().from(UserData.class).where(UserData_Table.id.eq(1)).querySingle();
                            if (existUser == null) {
                                // Both branches fill the same fields from this reply; a field
                                // added to one branch must be added to the other, or it will be
                                // written only on the first login or only on later ones.
                                UserData userData = new UserData();
                                userData.id = 1;
                                userData.ueasemobname = uIMName;
                                userData.ceasemobname = cIMName;
                                userData.spare1 = uIMPassword;
                                userData.spare2 = cIMPassword;
                                userData.uid = uid;
                                userData.spare6 = String.valueOf(enterpriseId);
                                userData.phone = phone;
                                // name is set only when the server sends a non-empty one.
                                if (!TextUtils.isEmpty(syridexLoginModel.getUser().getName()))
                                    userData.name = syridexLoginModel.getUser().getName();
                                userData.token = token;
                                userData.resumeId = String.valueOf(resumeId);
                                userData.spare18 = String.valueOf(eid);
                                userData.isLogin = true;
                                userData.enterprisecompleted = enterprisecompleted;
                                userData.jobcount = jobcount;
                                userData.spare5 = String.valueOf(allJobsCount);
                                userData.authmsg = String.valueOf(auth);
                                // An empty or null resume-created flag is stored as "0".
                                userData.resumeiscreated = TextUtils.isEmpty(resumeiscreated) ? "0" : resumeiscreated;
                                userData.city = city;
                                // The four greeting flags are stored as strings in spare8 to
                                // spare11, and a non-empty custom greeting for either side is
                                // saved to SyridexPreferenceManager; an empty word leaves the
                                // previously saved greeting in place.
                                if (userGreetingSettings != null) {
                                    userData.spare8 = String.valueOf(userGreetingSettings.getUserSet());

                                    userData.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());

                                    userData.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());

                                    userData.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());

                                    SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                                    if (greetingWordUser != null) {
                                        String userSayHello = greetingWordUser.getWord();
                                        if (!TextUtils.isEmpty(userSayHello)) {
                                            SyridexPreferenceManager.getInstance().setUserCustomSayHello(userSayHello);
                                        }
                                    }

                                    SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                                    if (greetingWordEnterprise != null) {
                                        String comSayHello = greetingWordEnterprise.getWord();
                                        if (!TextUtils.isEmpty(comSayHello)) {
                                            SyridexPreferenceManager.getInstance().setComCustomSayHello(comSayHello);
                                        }
                                    }
                                }
                                userData.insert();
                            } else {
                                // A fresh object with id 1 is used for the update instead of the
                                // loaded existUser, so every column takes its value from this
                                // object rather than from the stored row.
                                UserData userData = new UserData();
                                userData.id = 1;
                                userData.ueasemobname = uIMName;
                                userData.ceasemobname = cIMName;
                                userData.spare1 = uIMPassword;
                                userData.spare2 = cIMPassword;
                                userData.uid = uid;
                                userData.spare6 = String.valueOf(enterpriseId);
                                userData.phone = phone;
                                if (!TextUtils.isEmpty(syridexLoginModel.getUser().getName()))
                                    userData.name = syridexLoginModel.getUser().getName();
                                userData.token = token;
                                userData.resumeId = String.valueOf(resumeId);
                                userData.spare18 = String.valueOf(eid);
                                userData.isLogin = true;
                                userData.enterprisecompleted = enterprisecompleted;
                                userData.jobcount = jobcount;
                                userData.spare5 = String.valueOf(allJobsCount);
                                userData.authmsg = String.valueOf(auth);
                                userData.resumeiscreated = TextUtils.isEmpty(resumeiscreated) ? "0" : resumeiscreated;
                                userData.city = city;
                                if (userGreetingSettings != null) {
                                    userData.spare8 = String.valueOf(userGreetingSettings.getUserSet());

                                    userData.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());

                                    userData.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());

                                    userData.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());

                                    SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                                    if (greetingWordUser != null) {
                                        String userSayHello = greetingWordUser.getWord();
                                        if (!TextUtils.isEmpty(userSayHello)) {
                                            SyridexPreferenceManager.getInstance().setUserCustomSayHello(userSayHello);
                                        }
                                    }

                                    SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                                    if (greetingWordEnterprise != null) {
                                        String comSayHello = greetingWordEnterprise.getWord();
                                        if (!TextUtils.isEmpty(comSayHello)) {
                                            SyridexPreferenceManager.getInstance().setComCustomSayHello(comSayHello);
                                        }
                                    }
                                }
                                userData.update();
                            }

                            // The login time is uploaded on a plain background thread after the
                            // role was saved above, since the upload reads the role and eid
                            // through SyridexUtil; its outcome does not affect navigation.
                            try {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getApplicationContext()), SyridexUtil.getEid(getApplicationContext()));
                                    }
                                }).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Navigation comes last, after every value above has been stored,
                            // because jumpToActivity picks the next screen from values it reads
                            // back through SyridexUtil.
                            OneKeyLoginActivity.this.jumpToActivity();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the reply, including JSON errors, is
                    // only printed, and the user stays on this screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure dismisses the dialog and shows a centred login-failed toast.
                progressDialog.dismiss();
                toastForPhone("登录失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 推送
     */
    private void getTuisong(final String uidd) {
        // Nothing is sent when uid is empty. Otherwise the request carries the device code only if
        // DemoApplication.UMENGDEVICEID is set, a fixed type "2", the Android id and the channel
        // from SyridexUtil.getUmengChannel.
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(uidd)) {
            params.put("uid", uidd);
            if (!TextUtils.isEmpty(DemoApplication.UMENGDEVICEID)) {
                params.put("code", DemoApplication.UMENGDEVICEID);
            }
            params.put("type", "2");
            params.put("device", SyridexUtil.getAndroid_Id(OneKeyLoginActivity.this));
            params.put("market", String.valueOf(SyridexUtil.getUmengChannel(OneKeyLoginActivity.this)));
            // The reply is handled on the main thread; only status 1 is logged and errors are
            // ignored, so push registration never blocks or changes the login flow.
            RetrofitHelper.getServer().updateDeviceCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        JSONObject jsonObject = new JSONObject(json);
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


    //云信登陆
    private void loginYunXin(final String account, final String token) {
        // NimUIKit.login returns an AbortableFuture, which is kept in loginRequest. On success,
        // the callback marks SyridexConstants.isOnline, caches the account in DemoCache and saves
        // the account and token through Preferences.
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("song", "登录成功->" + param);
                LogUtil.i("song", "login success");
                SyridexConstants.isOnline = true;
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                // onLoginDone runs for every outcome, so loginRequest is cleared and the
                // DialogMaker dialog is dismissed whether the login succeeds, fails or throws.
                onLoginDone();
                // Codes 302 and 404 get a fixed log line and every other code is logged as it is;
                // the user is shown nothing in either case.
                if (code == 302 || code == 404) {
                    Log.e("song", "登录失败原因->2131821164");
                } else {
                    Log.e("song", "登录失败返回的错误码->" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("song", "登录异常->2131821163");
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Stores the IM account and token through Preferences; the next logout overwrites the token
     * with the empty string.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /*-----------------------------跳转到相应的界面-----------------------------*/

    private void jumpToActivity() {
        // The spinner from authListener is dismissed before any navigation; the second dismiss in
        // the empty-role branch has no further effect.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        //获取用户当前角色
        String userRole = SyridexUtil.checkUserRole(this);
        // An empty role, saved when identities was 0, sends the user to SyridexStartSelectActivity
        // to pick a role and closes this screen with a slide-out animation.
        if (TextUtils.isEmpty(userRole)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            //如果用户当前角色没有注册身份,则跳转到相应的注册界面
            SyridexJumpUtils.doJumpToActivity(OneKeyLoginActivity.this, SyridexStartSelectActivity.class);
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        } else {
            //如果已存在用户的注册身份,根据不同的角色,跳转不同的界面
            if (userRole.equals("来找活")) {
                // The resume state is a "-"-separated string whose third part decides the route.
                // For "x-y-1", split gives ["x","y","1"] and the user goes to
                // SyridexMainActivity2; any other third part opens SyridexCreateResumeActivity
                // with type "1" and leaves this activity open beneath it.
                String state = SyridexUtil.getResumeState(OneKeyLoginActivity.this);
                String[] split = state.split("-");
                String resumeState = split[2];
                if (TextUtils.equals(resumeState, "1")) {
                    SyridexJumpUtils.doJumpToActivity(OneKeyLoginActivity.this, SyridexMainActivity2.class);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                } else {
                    Intent intent = new Intent(this, SyridexCreateResumeActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            } else if (userRole.equals("来招人")) {
                // For the recruiter role, the enterprise completion value decides the route: 0
                // goes to CorporatePersonalInfoActivity marked with origin "login", 2 goes to
                // FrozenActivity with the stored frozen value, and anything else goes to
                // SyridexMainActivity2. A role other than the two known strings leaves the user
                // here with the dialog already dismissed.
                final int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(Utils.context);
                if (enterpriseCompleted == 0) {
                    Intent intent = new Intent(OneKeyLoginActivity.this, CorporatePersonalInfoActivity.class);
                    intent.putExtra("origin", "login");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                } else if (enterpriseCompleted == 2) {
                    SyridexJumpUtils.doJumpToActivity(OneKeyLoginActivity.this, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                    finish();
                } else {

                    SyridexJumpUtils.doJumpToActivity(OneKeyLoginActivity.this, SyridexMainActivity2.class);
                    finish();
                }
            }
        }
    }


    /**
     * A change counts as the keyboard appearing or leaving only if the bottom edge moves by more
     * than a third of the display height, and changes where either bottom is 0 are ignored. On a
     * 1920-pixel display keyHeight is 640, so a bottom falling from 1920 to 1100 (a shift of 820)
     * hides the head image, while a 300-pixel shift changes nothing.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        int keyHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            //软键盘弹了起来
            img_login_head.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //软键盘被隐藏了
            img_login_head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is dismissed whenever the activity leaves the foreground; this also
        // clears it on paths that start another screen without reaching jumpToActivity, such as
        // the phone-binding redirect.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Pager adapter over comFragments with fixed tab titles; getItem and getPageTitle share one
     * index, so position 0 is code login and position 1 is password login.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        String[] title1 = {"验证码登录", "密码登录"};

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return comFragments.get(position);
        }

        @Override
        public int getCount() {
            return title1.length;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title1[position];
        }
    }


    @Subscribe
    public void onEvent(HideLoginHeadEvent hideLoginHeadEvent) {
    }

    @Override
    public void onBackPressed() {
        // Two back presses within 2000 ms are needed to leave. A press at 10000 ms with mExitTime
        // 0 gives 10000 > 2000, shows the hint and sets mExitTime to 10000; a second press at
        // 11500 ms gives 1500 and opens the home screen. The activity is not finished; it only
        // goes behind the launcher.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(OneKeyLoginActivity.this, "再按一次退出" + getResources().getString(R.string.app_name)
                    , Toast.LENGTH_LONG).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // 跳转到 home page 和用户点击 home 键返回到主界面效果一样
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that platform authorizations which return through
        // an activity result can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The toast is built on the application context and centred; any failure while creating or
     * showing it is printed and ignored.
     */
    public void toastForPhone(String message) {
        try {
            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears an earlier session: the saved IM token, the NIM login, both stored IM account names,
     * the position-released flag, SyridexPreferenceManager data and the "UseProp" preference file.
     * It then posts a zero message count and a FinishEvent on EventBus for other subscribers.
     */
    private void logout() {

        Preferences.saveUserToken("");

        // 云信 登出
        NIMClient.getService(AuthService.class).logout();

        //保存环信的账号信息
        PreferenceManager.setcEaseMobName("");
        PreferenceManager.setuEaseMobName("");

        PreferenceManager.getInstance().setPositionReleased(false);

        //设置消息为空
        EventBus.getDefault().post(new MessageCountEvent(0));

        SyridexPreferenceManager.getInstance().clear();

        //清除使用道具
        SharedPreferences preferences = getSharedPreferences("UseProp", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();

        EventBus.getDefault().post(new FinishEvent());
    }
}
