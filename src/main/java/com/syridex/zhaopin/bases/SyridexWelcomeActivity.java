/*
 * Runs the app's launch screen: it shows a privacy agreement on first run, otherwise goes to
 * goToNext, which asks for permissions and then starts the version check, the startup cover and
 * the secret key fetch. getStartupInfo shows a cached cover with a countdown and posts a delayed
 * MESSAGE_SUCCESS; MyHandler handles that message by picking the next screen from the first-launch
 * flag, the login state, the role and stored gating values. The version check writes updateStatus,
 * hint, updataInfo, updataInfoTime and format, which the handler later reads to decide whether a
 * logged-out user may go to login. The update screen is started with request code 9001, and its
 * result either finishes this screen or resumes routing.
 */
package com.syridex.zhaopin.bases;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.FinishSplashEvent;
import com.syridex.zhaopin.event.UpdateEvent;
import com.syridex.zhaopin.event.WelcomGoToEvent;
import com.syridex.zhaopin.models.SyridexUpdateModel2;
import com.syridex.zhaopin.partactivity.CorporatePersonalInfoActivity;
import com.syridex.zhaopin.partactivity.FrozenActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;
import com.syridex.zhaopin.partactivity.SyridexUpdateActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexTimeCountdown;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The welcome image and the countdown text both report clicks here. EventBus delivers
 * FinishSplashEvent and WelcomGoToEvent to the subscriber methods below while the activity is
 * registered.
 */
public class SyridexWelcomeActivity extends UmengNotifyClickActivity implements View.OnClickListener {

    /**
     * This is the only message value MyHandler acts on. Sending it runs the routing, and removing
     * it cancels the pending automatic advance. Every sender and the handler's switch must use
     * this same constant.
     */
    public static final int MESSAGE_SUCCESS = 10086;//自定义成功handler信息
    @BindView(R.id.img_welcome)
    ImageView img_welcome;
    @BindView(R.id.text_countdown)
    TextView text_countdown;
    /**
     * Built when the field is initialised, so it is bound to the main looper and to this instance.
     * Delayed messages sent through it outlive a tap or a screen change unless they are removed.
     */
    public MyHandler handler = new MyHandler(this);
    /**
     * 6.0 定位权限
     **/
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
    /**
     * Filled only by getStartupInfo from the cached link for the current role. A tap on the image
     * opens it only when it is non-empty.
     */
    private String linkNow;
    /**
     * The secret index from the server picks one entry of this array, so a valid index must fall
     * within 0 to 9. The chosen entry is copied into SyridexConstants.CURRENTKEY and kept in
     * preferences.
     */
    private String[] keys = {"YOUR_SECRET_KEY_0", "YOUR_SECRET_KEY_1",
            "YOUR_SECRET_KEY_2", "YOUR_SECRET_KEY_3", "YOUR_SECRET_KEY_4",
            "YOUR_SECRET_KEY_5", "YOUR_SECRET_KEY_6", "YOUR_SECRET_KEY_7",
            "YOUR_SECRET_KEY_8", "YOUR_SECRET_KEY_9"};

    /**
     * cover, link and times receive the startup response and are written to preferences. The
     * countdown has already started from the cached values by then, so they take effect on the
     * next launch.
     */
    private String cover = "";
    private String link;
    private int times = 0;
    /**
     * Stays 0 until a successful key response arrives, so the offline fallback in getNumber uses
     * keys[0] when no key was ever saved.
     */
    private int index = 0;
    private Context mContext;

    private SyridexTimeCountdown time;

    /**
     * updataInfo is the update hint stored by an earlier prompt, updataInfoTime is that prompt's
     * date, and format is today's date. All three feed the logged-out check in MyHandler.
     */
    private int updataInfo;
    private int buttonType;
    private int hint;
    private String content;
    private String updataInfoTime;
    private String format;
    SyridexUpdateModel2 updateModel;
    /**
     * Defaults to 0 and keeps that value when the version check fails. It becomes the server's
     * status on completion and is reset to 0 when the update screen returns 2009. The value 0 lets
     * a logged-out user through to login.
     */
    private int updateStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher brings an existing task to the front, this instance closes at once so
        // the task already running is shown instead of a second splash. The return skips the
        // layout, binding and EventBus registration below.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_syridex_splash);
        PushAgent.getInstance(this).onAppStart();
        // ButterKnife must bind before initLayoutViews and bindViewListener, because
        // bindViewListener uses the bound views. Registering with EventBus before the privacy
        // dialog lets the WelcomGoToEvent subscriber resume startup later.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        initLayoutViews();
        bindViewListener();


        // Defaults to true, so a fresh install shows the agreement. This class never writes
        // FIRSTRIVACY. On that path, startup goes on only when goToNext is reached some other way,
        // such as through the WelcomGoToEvent subscriber.
        boolean isFirstPrivacy = getSharedPreferences("isfirst", MODE_PRIVATE).getBoolean("FIRSTRIVACY", true);
        if (isFirstPrivacy) {
            SyridexUtil.showPrivacyAgreement(this);
        } else {
            goToNext();
        }

    }

    /**
     * Each path through this method leads to getUpdateInfo and location start at most once: right
     * away when the permissions are granted, right away when rationales apply, or later from
     * onRequestPermissionsResult after the system dialog.
     */
    private void goToNext() {
        SyridexUtil.requestPermission(SyridexWelcomeActivity.this, Manifest.permission.READ_PHONE_STATE);
        // Both coarse location and external storage must be granted for the direct path. One
        // missing permission sends the code to the rationale check.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getUpdateInfo();
            SSBLocation.getInstance().startLocation();
        } else {
            // shouldShowRequestPermissionRationale returns true when the user has denied a
            // permission before without choosing never-ask-again. In that case startup goes on
            // without asking again, so the splash is not held up by a repeated prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale
                            (this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                getUpdateInfo();
                SSBLocation.getInstance().startLocation();

            } else {
                // Asks for fine location as well, though the checks above look only at coarse
                // location and storage.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }
        }
    }

    /**
     * Sends background requests only: app config, phone check, the cloud-control request using the
     * last stored version (0 on first run), and an install report built from the version name,
     * channel, device model and Android id. It does not touch the views.
     */
    private void initLayoutViews() {
        SyridexUtil.getAppConfig(this);
        SyridexUtil.getPhoneCheckData(this);
        //用来请求云控版本，控制页面的跳转。
        SharedPreferences config = getSharedPreferences("getServerControls", MODE_PRIVATE);
        int versionControl = config.getInt("versionControl", 0);
        getServerControls(versionControl);

        // The value stored in packageName comes from getVersionName.
        String packageName = SyridexUtil.getVersionName(getApplicationContext());
        int umengChannel = SyridexUtil.getUmengChannel(getApplicationContext());
        String phoneDevice = SyridexDensityUtil.getPhoneDevice();
        SyridexUtil.getInstallCounts(packageName, "1", String.valueOf(umengChannel), phoneDevice, SyridexUtil.getAndroid_Id(this));
    }

    private void bindViewListener() {
        img_welcome.setOnClickListener(this);
        text_countdown.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The image opens linkNow in SyridexBannerActivity only for a logged-in user with a non-empty
     * role and link. A job-seeker ("来找活") must have a resume-state third segment of "1" and must
     * not meet the condition under which MyHandler jumps straight to the main screen. A recruiter
     * ("来招人") must have a non-zero enterprise-completion value. Any other non-empty role opens the
     * link directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_welcome:
                if (!TextUtils.isEmpty(linkNow) && SyridexUtil.checkLogin(this)
                        && !TextUtils.isEmpty(SyridexUtil.checkUserRole(this))) {
                    String role = SyridexUtil.checkUserRole(this);
                    if (role.equals("来找活")) {
                        // The resume state is split on "-" and its third part is compared. For
                        // example, "x-y-1" splits into [x, y, 1], so index 2 is "1" and the check
                        // passes.
                        if (!TextUtils.equals(SyridexUtil.getResumeState(this).split("-")[2], "1")) {
                            return;
                        }

                        int isAuth = RegularPreference.getInstance().getUserAuthVideoOff();
                        int getloulian = RegularPreference.getInstance().getloulian();
                        if (isAuth != -1 && isAuth != 2 && getloulian != 0) {
                            return;
                        }
                    } else if (role.equals("来招人")) {
                        if (SyridexUtil.getEnterpriseCompleted(this) == 0) {
                            return;
                        }

                    }
                    // Cancels the pending automatic routing so the splash does not navigate away
                    // while the banner page is open. This method does not re-post the message.
                    handler.removeMessages(MESSAGE_SUCCESS);
                    Intent intent = new Intent(SyridexWelcomeActivity.this, SyridexBannerActivity.class);
                    intent.putExtra("url", linkNow);
                    intent.putExtra("flag", "show");
                    intent.putExtra("from", "link");
                    startActivity(intent);
                }
                break;
            case R.id.text_countdown:
                // Removes any delayed copy before sending one immediately, so a tap on the
                // countdown routes now and the timer does not route a second time.
                handler.removeMessages(MESSAGE_SUCCESS);
                handler.sendEmptyMessage(MESSAGE_SUCCESS);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a short toast centred on screen, using the application context so it does not depend
     * on this activity's window. Any exception is printed rather than thrown.
     */
    public void toastForPhone(String str) {
        //调用系统Toast
        try {
            Toast shortToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
            shortToast.setGravity(Gravity.CENTER, 0, 0);
            shortToast.show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /***
     * 云控版本接口
     * ***/

    private void getServerControls(final int versionControl) {
        // Sends the stored cloud-control version and parses the reply on the main thread. Values
        // under the detail keys "1" to "4", "6" and "7" are saved to RegularPreference, and optInt
        // gives 0 for any key that is absent. Status -3 opens the error page, and status 1 stores
        // the returned version. Other statuses and network errors change nothing.
        RetrofitHelper.getServer().getServerControls(String.valueOf(versionControl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            int version = jsonObject.optInt("version");
                            int status = jsonObject.optInt("status");
                            // getJSONObject throws when "detail" is missing or not an object. That
                            // jumps to the catch, so neither the gating values nor the status
                            // switch below are processed.
                            JSONObject data = jsonObject.getJSONObject("detail");
                            if (data != null) {
                                // The value saved from key "1" is read back through getloulian in
                                // onClick and MyHandler when deciding whether a job-seeker goes
                                // straight to the main screen.
                                int loulian = data.optInt("1");
                                int isJumpEnterprise = data.optInt("2");
                                int isjoinEnterprise = data.optInt("3");
                                int isChangeAuth = data.optInt("4");
                                int userIsOpenProp = data.optInt("6");
                                int isJumpAuth = data.optInt("7");
                                RegularPreference.getInstance().saveloulian(loulian);
                                RegularPreference.getInstance().saveisJumpEnterprise(isJumpEnterprise);
                                RegularPreference.getInstance().saveIsJumpAuth(isJumpAuth);
                                RegularPreference.getInstance().saveisJoinEnterprise(isjoinEnterprise);
                                RegularPreference.getInstance().saveIsChangeAuth(isChangeAuth);
                                RegularPreference.getInstance().saveIsOpenProp(userIsOpenProp);
                            }
                            switch (status) {
                                case -3:
                                    SyridexUtil.errorPage(SyridexWelcomeActivity.this);
                                    break;
                                case -2:
                                    break;
                                case -1:
                                    break;
                                case 0:
                                    break;
                                case 1:
                                    // 保存最新云控版本
                                    SharedPreferences config = getSharedPreferences("getServerControls", MODE_PRIVATE);
                                    // The version is written only when it differs. For example, a
                                    // stored 0 and a returned 5 write 5, so the next launch sends
                                    // "5".
                                    if (version != versionControl) {
                                        config.edit().putInt("versionControl", version).apply();
                                    }
                                    break;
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

    /**
     * Subscribes to the version check and, without waiting for it, calls getStartupInfo and
     * getNumber. The countdown and key fetch therefore run alongside the check. onNext only keeps
     * the model, all decisions happen in onComplete, and an error leaves updateStatus at 0.
     */
    public void getUpdateInfo() {
        RetrofitHelper.getServer().checkAPPVersion("2", getVername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexUpdateModel2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexUpdateModel2 updateModel) {
                        SyridexWelcomeActivity.this.updateModel = updateModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        try {
                            updateStatus = updateModel.getStatus();
                            // Status 1 means an update is offered. buttonType 1 always opens the
                            // update screen. For other button types, hint picks the pattern: 1
                            // shows the prompt once ever, 2 shows it on every launch, and 3 shows
                            // it at most once per local day.
                            if (1 == updateStatus) {
                                buttonType = updateModel.getButtonType();
                                content = updateModel.getContent();
                                hint = updateModel.getHint();
                                if (updateModel != null && updateModel.getStatus() == 1) {
                                    if (buttonType == 1) {
                                        EventBus.getDefault().postSticky(new UpdateEvent(updateModel));
                                        // Every branch that opens the update screen first removes
                                        // the pending routing message, so the splash waits for the
                                        // screen's result in onActivityResult instead of advancing
                                        // underneath it.
                                        handler.removeMessages(MESSAGE_SUCCESS);
                                        Intent intent = new Intent(SyridexWelcomeActivity.this, SyridexUpdateActivity.class);
                                        startActivityForResult(intent, 9001);

                                    } else if (hint == 1) {
                                        // The stored hint is read before saving. Once hint 1 has
                                        // been stored, later launches see 1 and skip the prompt,
                                        // and MyHandler lets a logged-out user through to login.
                                        updataInfo = RegularPreference.getInstance().getUpdataInfo();
                                        if (updataInfo != 1) {
                                            EventBus.getDefault().postSticky(new UpdateEvent(updateModel));
                                            handler.removeMessages(MESSAGE_SUCCESS);
                                            Intent intent = new Intent(SyridexWelcomeActivity.this, SyridexUpdateActivity.class);
                                            startActivityForResult(intent, 9001);
                                            // A yyyy-MM-dd string has day precision, so any two
                                            // launches on the same local day produce equal
                                            // strings.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            String format = sdf.format(new Date());
                                            RegularPreference.getInstance().saveUpdataInfo(hint, format);
                                        }

                                    } else if (hint == 2) {
                                        EventBus.getDefault().postSticky(new UpdateEvent(updateModel));
                                        handler.removeMessages(MESSAGE_SUCCESS);
                                        Intent intent = new Intent(SyridexWelcomeActivity.this, SyridexUpdateActivity.class);
                                        startActivityForResult(intent, 9001);

                                    } else if (hint == 3) {
                                        updataInfo = RegularPreference.getInstance().getUpdataInfo();
                                        // If the stored hint is already 3, the prompt appears only
                                        // when the saved date differs from today. When it matches,
                                        // nothing opens, and the format field set here lets
                                        // MyHandler send a logged-out user to login.
                                        if (updataInfo == 3) {
                                            updataInfoTime = RegularPreference.getInstance().getUpdataInfoTime();
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            format = sdf.format(new Date());
                                            if (!TextUtils.equals(updataInfoTime, format)) {
                                                EventBus.getDefault().postSticky(new UpdateEvent(updateModel));
                                                handler.removeMessages(MESSAGE_SUCCESS);
                                                Intent intent = new Intent(SyridexWelcomeActivity.this, SyridexUpdateActivity.class);
                                                startActivityForResult(intent, 9001);
                                                RegularPreference.getInstance().saveUpdataInfo(hint, format);
                                            }
                                        } else {
                                            // When the stored hint is not 3, this is the first
                                            // daily-style prompt: it is shown now, and hint 3 is
                                            // stored with today's date.
                                            EventBus.getDefault().postSticky(new UpdateEvent(updateModel));
                                            handler.removeMessages(MESSAGE_SUCCESS);
                                            Intent intent = new Intent(SyridexWelcomeActivity.this, SyridexUpdateActivity.class);
                                            startActivityForResult(intent, 9001);
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            String format = sdf.format(new Date());
                                            RegularPreference.getInstance().saveUpdataInfo(hint, format);
                                        }
                                    }
                                }

                            } else if (updateStatus == -3) {
                                // Status -3 from the version check opens the shared error page, as
                                // the other requests do.
                                SyridexUtil.errorPage(SyridexWelcomeActivity.this);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // These run on the calling thread as soon as the version request is subscribed. They do
        // not depend on its outcome.
        getStartupInfo();
        //获取密匙
        getNumber();
    }

    /**
     * 返回当前程序版本名
     */
    public String getVername() {
        // Reads versionName from the package manager for this app's own package. The lookup is
        // treated as unable to fail, so a NameNotFoundException is rethrown as an AssertionError.
        String packageName = getPackageName();
        try {
            return this.getPackageManager().getPackageInfo(
                    packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so any later getIntent call sees the newest launch intent
        // rather than the one that created the activity.
        setIntent(intent);
    }

    @Subscribe
    public void onEvent(FinishSplashEvent event) {
        // Lets another screen close the splash by posting this event while the activity is
        // registered.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Startup goes on for this request code whatever grantResults holds, so a denied
        // permission does not stop the splash from advancing.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {
            getUpdateInfo();
            SSBLocation.getInstance().startLocation();
        }
    }

    /**
     * When the network is available, asks the server which key index to use. Status 1 stores
     * keys[index] in SyridexConstants.CURRENTKEY and in the "secret" preferences, and status -3
     * opens the error page. When the network is unavailable or the request fails, the last saved
     * key is used, falling back to keys[index].
     */
    private void getNumber() {
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            RetrofitHelper.getServer().getSecretIndex()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                JSONObject jsonObject = new JSONObject(result);
                                // optInt gives 0 for a missing status. The second check uses
                                // getInt, which throws when status is absent, and the catch then
                                // leaves CURRENTKEY unchanged.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexWelcomeActivity.this);
                                    return;
                                }
                                if (jsonObject.getInt("status") == 1) {
                                    index = jsonObject.getInt("index");
                                    SyridexConstants.CURRENTKEY = keys[index];
                                    SharedPreferences.Editor editor = getSharedPreferences("secret", MODE_PRIVATE).edit();
                                    editor.putString("secretKey", SyridexConstants.CURRENTKEY);
                                    // commit writes synchronously, so the saved key is on disk
                                    // before this callback returns.
                                    editor.commit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            SharedPreferences editor = getSharedPreferences("secret", MODE_PRIVATE);
                            // index is 0 unless an earlier response in this instance set it, so
                            // without a saved key this falls back to keys[0].
                            SyridexConstants.CURRENTKEY = editor.getString("secretKey", keys[index]);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            SharedPreferences editor = getSharedPreferences("secret", MODE_PRIVATE);
            SyridexConstants.CURRENTKEY = editor.getString("secretKey", keys[index]);
        }
    }

    /**
     * Role "0", "1" and "2" each pick their own set of preference keys for the cover URL, link and
     * duration. Any other role leaves the URL empty, keeps linkNow as it was, and uses 2 seconds.
     * The cached cover or the default drawable is shown, the countdown and delayed routing start,
     * and then fresh startup data is fetched and cached for the next launch.
     */
    private void getStartupInfo() {
        String role = SyridexUtil.getUserRole(this);
        final SharedPreferences setting = getSharedPreferences("isfirst", MODE_PRIVATE);
        times = 2;
        String url = "";
        if (TextUtils.equals(role, "0")) {
            url = setting.getString("cover", "");
            linkNow = setting.getString("coverLink", "");
            times = setting.getInt("coverTime", 2);
        } else if (TextUtils.equals(role, "1")) {
            url = setting.getString("coverUser", "");
            linkNow = setting.getString("coverUserLink", "");
            times = setting.getInt("coverUserTime", 2);

        } else if (TextUtils.equals(role, "2")) {
            url = setting.getString("coverCompany", "");
            linkNow = setting.getString("coverCompanyLink", "");
            times = setting.getInt("coverCompanyTime", 2);
        }
        // An empty URL loads the bundled default image. Otherwise the cached URL loads with the
        // same drawable as placeholder, and Glide caches it on disk.
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_welcome_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                    .load(R.drawable.icon_welcome_default)
                    .apply(options)
                    .into(img_welcome);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_welcome_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(img_welcome);
        }
        img_welcome.setVisibility(View.VISIBLE);
        text_countdown.setVisibility(View.VISIBLE);
        // The countdown runs one second longer than the routing delay. With times = 2 it counts
        // 3000 ms in 1000 ms ticks, while MESSAGE_SUCCESS fires after 2000 ms.
        time = new SyridexTimeCountdown((times + 1) * 1000, 1000L, text_countdown);
        time.start();
        handler.sendEmptyMessageDelayed(MESSAGE_SUCCESS, times * 1000);

        OkRequestParams params = new OkRequestParams();
        // The role read above is sent as "type", so the server returns the cover for the same role
        // whose keys are updated below.
        params.put("type", role);


        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.GETSTARTUP, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            // Only status 1 with a non-empty cover updates the cache. An empty
                            // cover keeps the cover, link and time cached from before, and nothing
                            // shown now is reloaded.
                            if (1 == status) {
                                JSONObject detail = jsonObject.optJSONObject("detail");
                                cover = detail.optString("cover");
                                link = detail.optString("link");
                                // This overwrites the times field after the delayed message is
                                // already scheduled, so the new value affects only the next
                                // launch, through the preferences written below.
                                times = detail.optInt("times");
                                detail.optInt("id");
                                detail.optString("endTime");
                                jsonObject.optInt("version");
                                if (!TextUtils.isEmpty(cover)) {
                                    if (TextUtils.equals(role, "0")) {
                                        setting.edit().putString("cover", cover).apply();
                                        setting.edit().putString("coverLink", link).apply();
                                        setting.edit().putInt("coverTime", times).apply();
                                    } else if (TextUtils.equals(role, "1")) {
                                        setting.edit().putString("coverUser", cover).apply();
                                        setting.edit().putString("coverUserLink", link).apply();
                                        setting.edit().putInt("coverUserTime", times).apply();
                                    } else if (TextUtils.equals(role, "2")) {
                                        setting.edit().putString("coverCompany", cover).apply();
                                        setting.edit().putString("coverCompanyLink", link).apply();
                                        setting.edit().putInt("coverCompanyTime", times).apply();
                                    }
                                }
                            } else if (-3 == status) {
                                SyridexUtil.errorPage(SyridexWelcomeActivity.this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that cannot be parsed sends the routing message right
                            // away instead of waiting for the delay.
                            handler.sendEmptyMessage(MESSAGE_SUCCESS);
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

    /**
     * Hanlder.  防止内存泄露
     */
    private class MyHandler extends Handler {

        /**
         * Holds the same activity directly and is used for the jumps and enterprise checks. The
         * weak reference below gates whether the message is handled at all.
         */
        Activity mActivity = null;
        /**
         * handleMessage reads the activity through this reference and does nothing once it has
         * been cleared.
         */
        WeakReference<SyridexWelcomeActivity> mActivityReference;

        MyHandler(SyridexWelcomeActivity activity) {
            mActivityReference = new WeakReference<>(activity);
            mActivity = activity;
        }

        /**
         * As an inner class, this handler reads the outer views and the update fields
         * (updateStatus, hint, updataInfo, updataInfoTime, format) directly. The first launch goes
         * to SyridexSplashActivity. A logged-in user is sent on by role. A logged-out user goes to
         * login only when no update prompt is holding the screen.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SyridexWelcomeActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case MESSAGE_SUCCESS:
                        // In this method, 0 sends a recruiter to CorporatePersonalInfoActivity, 2
                        // opens FrozenActivity with the stored frozen data, and other values lead
                        // to the main screen.
                        int auth = SyridexUtil.getEnterpriseCompleted(mActivity);
                        SharedPreferences preferences = activity.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
                        boolean first = preferences.getBoolean("FIRST", true);
                        // On the very first launch the "FIRST" flag is cleared before leaving, so
                        // SyridexSplashActivity is shown only once.
                        if (first) {
                            img_welcome.setVisibility(View.GONE);
                            text_countdown.setVisibility(View.GONE);
                            preferences.edit().putBoolean("FIRST", false).apply();
                            SyridexJumpUtils.doJumpToActivity(mActivity, SyridexSplashActivity.class);
                            activity.finish();
                        } else {
                            if (SyridexUtil.checkLogin(activity.getApplicationContext())) {
                                img_welcome.setVisibility(View.VISIBLE);
                                text_countdown.setVisibility(View.VISIBLE);
                                String role = SyridexUtil.checkUserRole(mActivity);
                                // An empty role means the user has not picked a side yet, so the
                                // role-selection screen opens.
                                if (role.equals("")) {
                                    SyridexJumpUtils.doJumpToActivity(mActivity, SyridexStartSelectActivity.class);
                                    activity.finish();
                                    activity.overridePendingTransition(0, R.anim.base_slide_right_out);
                                } else if (role.equals("来找活")) {
                                    // The third "-" part of the resume state must be "1" for the
                                    // job-seeker to go on toward the main screen. Otherwise
                                    // SyridexCreateResumeActivity opens with origin "welcome" and
                                    // type "1".
                                    String hasPrivacy = SyridexUtil.getResumeState(mActivity).split("-")[2];
                                    if (TextUtils.equals(hasPrivacy, "1")) {
                                        int isAuth = RegularPreference.getInstance().getUserAuthVideoOff();
                                        int isloulian = RegularPreference.getInstance().getloulian();
                                        // The same condition makes onClick ignore a tap on the
                                        // cover image. When it holds, the main screen opens
                                        // without the slide animation; otherwise the
                                        // enterprise-completion value decides between the frozen
                                        // screen and the main screen.
                                        if (isAuth != -1 && isAuth != 2 && isloulian != 0) {
                                            SyridexJumpUtils.doJumpToActivity(mActivity, SyridexMainActivity2.class);
                                            mActivity.finish();
                                        } else {
                                            if (auth == 2) {
                                                SyridexJumpUtils.doJumpToActivity(mActivity, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                                            } else {
                                                SyridexJumpUtils.doJumpToActivity(mActivity, SyridexMainActivity2.class);
                                                activity.finish();
                                                activity.overridePendingTransition(0, R.anim.base_slide_right_out);
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(mActivity, SyridexCreateResumeActivity.class);
                                        intent.putExtra("origin", "welcome");
                                        intent.putExtra("type", "1");
                                        mActivity.startActivity(intent);
                                        activity.finish();
                                        activity.overridePendingTransition(0, R.anim.base_slide_right_out);
                                    }
                                } else if (role.equals("来招人")) {
                                    // A recruiter with value 0 is sent to fill in company and
                                    // personal details, passing origin "welcome".
                                    if (auth == 0) {
                                        Intent intent = new Intent(mActivity, CorporatePersonalInfoActivity.class);
                                        intent.putExtra("origin", "welcome");
                                        mActivity.startActivity(intent);
                                        mActivity.finish();
                                        mActivity.overridePendingTransition(0, R.anim.base_slide_right_out);
                                    } else {
                                        if (auth == 2) {
                                            SyridexJumpUtils.doJumpToActivity(mActivity, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                                        } else {
                                            SyridexJumpUtils.doJumpToActivity(mActivity, SyridexMainActivity2.class);
                                            mActivity.finish();
                                        }
                                    }
                                }
                            } else {
                                // A logged-out user reaches login when updateStatus is 0, when the
                                // once-only hint 1 was stored before, or when the daily hint 3 was
                                // already shown today. For example, a hint-2 update leaves
                                // updateStatus at 1, so nothing happens here until the update
                                // screen returns 2009.
                                if (updateStatus == 0
                                        || (hint == 1 && updataInfo == 1)
                                        || (hint == 3 && !TextUtils.isEmpty(updataInfoTime) && TextUtils.equals(updataInfoTime, format))) {
                                    activity.startActivity(new Intent(activity, SyridexLoginActivity.class));
                                    activity.finish();
                                    activity.overridePendingTransition(0, R.anim.base_slide_right_out);
                                }
                            }
                        }

                        break;
                }
            }
        }
    }

    /**
     * Results are forwarded to UMShareAPI first. From the update screen, 1009 closes the splash.
     * 2009 resets updateStatus to 0 and routes at once, which satisfies the logged-out login
     * condition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001 && resultCode == 1009) {
            finish();
        }
        if (requestCode == 9001 && resultCode == 2009) {
            updateStatus = 0;
            handler.sendEmptyMessage(MESSAGE_SUCCESS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause are paired so the analytics SDK can track this screen's session
        // time.
        MobclickAgent.onResume(this);

    }

    @Subscribe
    public void onEvent(WelcomGoToEvent event) {
        // Resumes the normal startup path, which runs the permission checks and then the version,
        // cover and key requests.
        if (event != null) {
            goToNext();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending routing message so the handler does not start another screen after
        // this activity is destroyed, then unregisters it from EventBus.
        handler.removeMessages(MESSAGE_SUCCESS);
        EventBus.getDefault().unregister(this);
    }

}
