/*
 * Drives the sign-in screen: a two-page pager for code and password login, three third-party
 * sign-in buttons, and links to the policy pages. A third-party tap first gets the user's profile
 * through UMShareAPI, then sends it to the server in thirdPartyLogin. A status 1 reply stores the
 * session straight away. A status 0 reply starts one-key phone login: permission request,
 * OneKeyLoginManager, then postOneKeyLogin. If that phone is already bound elsewhere, changeBind
 * must succeed before initLoginData stores the session. Each path that stores a session also signs
 * in to the IM service, writes the UserData row with id 1 and preferences, and jumpToActivity then
 * picks the next screen by role.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import anet.channel.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.DemoApplication;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.event.PhoneEvent;
import com.syridex.zhaopin.fragments.SyridexLoginCodeFragment;
import com.syridex.zhaopin.fragments.SyridexLoginPasswordFragment;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.NoScrollViewPager;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens to clicks and to layout changes of the outer container. The third-party fields
 * openId, channel, thirdName and iconurl are filled during authorization and read later, when the
 * request is built, when falling back to code login and when rebinding.
 */
public class SyridexLoginActivity extends FragmentActivity implements View.OnClickListener, View.OnLayoutChangeListener {
    private PagerSlidingTabStrip tab_login_way;   //登录方式选择
    private NoScrollViewPager vp_login_way;       //登录部分-可联动view
    private MyPagerAdapter pagerAdapter;    //登录pageviews适配器
    //集合（一个item对应一个fragment）
    private List<Fragment> comFragments = new ArrayList<>();
    //居中部分图片和text【包括其父容器】
    public ImageView img_login_head;
    /**
     * Holds the last reply from postOneKeyLogin. initLoginData reads it, and changeBind reads it
     * for the user id, so both depend on that request having finished first.
     */
    SyridexLoginModel loginModel;
    /**
     * Written only by initLoginData. thirdPartyLogin works with a local variable of the same name
     * and leaves this field unchanged.
     */
    int identities;
    /**
     * IM account names and passwords for the job-seeker side (u) and the recruiter side (c),
     * copied from each login reply before the active pair is chosen.
     */
    String uIMName = "", uIMPassword, cIMName = "", cIMPassword;
    /**
     * Containers whose clicks start each third-party authorization; the image views below sit
     * inside them.
     */
    private LinearLayout ll_img_login_weixin, ll_qq, ll_sina;
    public ImageView img_login_weixin, img_login_qq, img_login_sina;
    /**
     * Root layout watched by onLayoutChange to detect the soft keyboard opening and closing.
     */
    private LinearLayout lin_outside;
    public TextView tv_login_head;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.txt_protol)
    TextView txt_protol;
    private String openId, thirdName, gender, iconurl; //获取第三方登录信息
    /**
     * The onClick branches set "1" for SHARE_MEDIA.WEIXIN, "3" for QQ and "2" for SINA. It is then
     * sent as loginType and passed to the fallback code-login screen.
     */
    private String channel;//当前登录渠道
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Put into every PhoneEvent posted on a page change. No method shown here assigns it.
     */
    public String phone;
    /**
     * Created lazily by authListener and reused. Several callbacks dismiss it without a null
     * check, so they rely on authorization having started first.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled as a string by initLoginData; thirdPartyLogin uses its own int local instead.
     */
    public String resumeId = "";
    /**
     * The IM account and password picked for the current role. Only identities 1 or 2 assign them
     * before loginYunXin runs.
     */
    private String loginCount,loginPass;
    /**
     * Pending IM login handle. It is set when loginYunXin starts and cleared by onLoginDone on
     * success, failure or exception.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_login);

        Eyes.setStatusBarLightMode(this);

        //初始化布局控件
        ButterKnife.bind(this);
        initLayoutViews();
        //绑定事件
        bindViewListeners();
        //viewpager子部分fragment
        initComFragments();
    }

    /**
     * Looks up the views by id and connects the pager to its tab strip. It must run before
     * bindViewListeners, which adds listeners to these views.
     */
    public void initLayoutViews() {
        img_login_head = (ImageView) findViewById(R.id.img_login_head);
        tv_login_head = (TextView) findViewById(R.id.tv_login_head);
        tab_login_way = (PagerSlidingTabStrip) findViewById(R.id.tab_login_way);
        vp_login_way = (NoScrollViewPager) findViewById(R.id.vp_login_way);
        ll_img_login_weixin = (LinearLayout) findViewById(R.id.ll_img_login_weixin);
        img_login_weixin = (ImageView) findViewById(R.id.img_login_weixin);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        img_login_qq = (ImageView) findViewById(R.id.img_login_qq);
        ll_sina = (LinearLayout) findViewById(R.id.ll_sina);
        img_login_sina = (ImageView) findViewById(R.id.img_login_sina);
        lin_outside = (LinearLayout) findViewById(R.id.lin_outside);
        // Swiping is turned off, so the page changes only through the tab strip.
        vp_login_way.setNoScroll(true);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());


        //适配器
        vp_login_way.setAdapter(pagerAdapter);
        // The tab strip takes its labels from MyPagerAdapter.getPageTitle, so the tab order
        // follows the title1 array.
        tab_login_way.setViewPager(vp_login_way);

    }
    /**
     * Compares the container's bottom before and after a layout pass. It treats a shrink or growth
     * of more than a third of the display height as the keyboard opening or closing, and swaps the
     * header image for the header text.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {


        // Example: on a display 1920 pixels high the threshold is 640. A bottom that drops from
        // 1800 to 1000 shrinks by 800, so the first branch runs. A change of 300 matches neither
        // branch and leaves both views as they are.
        int adjustBottom = getWindowManager().getDefaultDisplay().getHeight() / 3;
        // old > bottom, 说明键盘弹出
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > adjustBottom)) {
            // Keyboard shown: the large head image is hidden and the compact text header appears,
            // freeing vertical space. Both bottoms must be non-zero, which skips the first layout
            // pass when oldBottom is still 0.
            img_login_head.setVisibility(View.GONE);
            tv_login_head.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > adjustBottom)) {
            // Keyboard hidden again: restores the head image and hides the text header.
            img_login_head.setVisibility(View.VISIBLE);
            tv_login_head.setVisibility(View.GONE);
        }
    }

    //事件的绑定&fragment的切换处理
    public void bindViewListeners() {
        // Registers the activity as the layout-change listener that drives the keyboard detection
        // in onLayoutChange.
        lin_outside.addOnLayoutChangeListener(this);
        // First page listener: records an analytics event for the selected login mode and closes
        // the keyboard so it does not stay open over the other page.
        vp_login_way.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the code-login fragment and page 1 the password fragment, following
                // the order in initComFragments.
                if(position==0){
                    MobclickAgent.onEvent(SyridexLoginActivity.this, "common_codeLogin");

                }else{
                    MobclickAgent.onEvent(SyridexLoginActivity.this, "common_password");

                }
                // isActive only reports whether the input method is attached to some view, so the
                // hide call runs whenever that is true.
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                boolean isOpen = inputmanger.isActive();
                if (isOpen) {
                        // getCurrentFocus can return null when no view has focus. The exception
                        // that would follow is caught here, so the page change still completes.
                        try {
                            //关闭键盘
                            inputmanger.hideSoftInputFromWindow(SyridexLoginActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
            }
        });
        // Second page listener, kept apart from the first. It posts a PhoneEvent through the
        // default EventBus with the phone field and the new page index.
        vp_login_way.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setFrom carries the page index, 0 or 1, and the phone may be null.
                PhoneEvent event = new PhoneEvent();
                event.setPhone(phone);
                event.setFrom(position);
                EventBus.getDefault().post(event);
            }
        });
        // All five clicks go to onClick, which tells them apart by view id.
        ll_img_login_weixin.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_sina.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        txt_protol.setOnClickListener(this);
    }

    //初始化fragment页
    private void initComFragments() {
        // Order matters: index 0 must be the code fragment and index 1 the password fragment, to
        // match the titles in MyPagerAdapter and the position checks in the page listener.
        SyridexLoginCodeFragment codeFragment = new SyridexLoginCodeFragment();
        comFragments.add(codeFragment);
        SyridexLoginPasswordFragment passwordFragment = new SyridexLoginPasswordFragment();
        comFragments.add(passwordFragment);
    }

    //在需要用到第三方登录的地方初始化友盟回调
    UMAuthListener authListener = new UMAuthListener() {

        // Shows a cancelable spinner while authorization runs, creating it only on first use so
        // later attempts reuse the same dialog.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SyridexLoginActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);

            }
            progressDialog.show();
        }

        // Receives the third-party profile map. It reads the name, avatar and gender, stores the
        // non-empty ones in SyridexPreferenceManager, records the platform uid as openId, and then
        // calls the server.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Selects the keys by enum name. Only SINA uses a different avatar key; QQ, WEIXIN and
            // any other platform fall through to the default keys.
            switch (platform.name()) {
                // For SINA the avatar comes from "avatar_hd" and not from "iconurl".
                case "SINA":
                    thirdName = data.get("name");
                    iconurl = data.get("avatar_hd");
                    gender = data.get("gender");
                    break;
                case "QQ":
                case "WEIXIN":
                default:
                    iconurl = data.get("iconurl");
                    thirdName = data.get("name");
                    gender = data.get("gender");
                    break;

            }

            // Empty or missing values are skipped, so a platform that gives no gender leaves the
            // stored gender from any earlier login untouched.
            if (!TextUtils.isEmpty(iconurl)) {
                SyridexPreferenceManager.getInstance().setThirdIcon(iconurl);
            }
            if (!TextUtils.isEmpty(thirdName)) {
                SyridexPreferenceManager.getInstance().setThirdName(thirdName);
            }
            if (!TextUtils.isEmpty(gender)) {
                SyridexPreferenceManager.getInstance().setThirdGender(gender);
            }

            // Shows the spinner again because it may have been dismissed in onPause while the
            // third-party app was in front.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SyridexLoginActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);

            }
            progressDialog.show();
            // openId and channel must both be set before thirdPartyLogin, which reads them when
            // building the request, and the fallback intents and changeBind read them later as
            // well.
            openId = data.get("uid");
            // Clears a static flag on LoginActivity before the server login starts.
            LoginActivity.isOldLogin = false;
            // Hands off to the server call; from here the flow continues in thirdPartyLogin's
            // observer.
            thirdPartyLogin();
        }

        // Authorization failed: the spinner is closed if one exists and a long toast is shown. No
        // server call follows.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(SyridexLoginActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }

        // User backed out of authorization: same cleanup as onError, with a different message.
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(SyridexLoginActivity.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Routes each tap by view id. The three login buttons set channel before starting
     * authorization, and the two text links open SyridexWebviewActivity with a url and title.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_login_weixin://微信登录
                MobclickAgent.onEvent(this, "common_thirdLogin_weChat");
                // channel is assigned before getPlatformInfo, because the auth callbacks, and
                // therefore thirdPartyLogin, read it.
                channel = "1";
                // WEIXIN authorization starts only when that app is installed; otherwise a
                // centered toast is shown and nothing else happens.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    toastForPhone("请安装微信");
                }
                break;
            case R.id.ll_qq://qq登录
                MobclickAgent.onEvent(this, "common_thirdLogin_qq");
                channel = "3";
                // QQ has no install check, so UMShareAPI handles that case itself.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.ll_sina://新浪微博登录
                MobclickAgent.onEvent(this, "common_thirdLogin_weibo");
                channel = "2";
                // Any exception thrown while SINA authorization starts is caught and printed, so
                // the tap does nothing visible.
                try {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Both policy links pass the page address and title as extras named "url" and "title"
            // to the same web view screen.
            case R.id.tv_yinsi:
                Intent intentyinsi=new Intent(this,SyridexWebviewActivity.class);
                intentyinsi.putExtra("url",SyridexInterfaceUrl.PRIVACYPOLICY);
                intentyinsi.putExtra("title","个人信息保护政策");
                startActivity(intentyinsi);
                break;
            case R.id.txt_protol:

                Intent intentprotocol=new Intent(this,SyridexWebviewActivity.class);
                intentprotocol.putExtra("url",SyridexInterfaceUrl.PROTOCOLURL);
                intentprotocol.putExtra("title","用户协议");
                startActivity(intentprotocol);
                break;
        }
    }

    /**
     * Asks for the given runtime permissions and then tries carrier one-key login. Granted: it
     * registers a result listener and starts the flow. Denied, or the flow fails: it opens
     * SyridexThirdPartyCodeLoginActivity carrying the third-party details gathered so far.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)//多个权限传入多个String
                .onGranted(granted -> {
                    // The listener must be registered before LoginStart below, or the result would
                    // have no receiver. The first argument, 10, is passed through unchanged.
                    OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, (code, result) -> {
                        // Only result code 1000 goes on to the server; every other code falls back
                        // to code login.
                        if (code == 1000) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optString returns "" for any missing key, so a partial result
                                // still reaches postOneKeyLogin with empty strings. Malformed JSON
                                // is caught and printed, and the user is left on this screen.
                                postOneKeyLogin(jsonObject.optString("appId"), jsonObject.optString("accessToken"), jsonObject.optString("telecom"), jsonObject.optString("timestamp"), jsonObject.optString("randoms"), jsonObject.optString("device"), jsonObject.optString("version"), jsonObject.optString("sign"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            /*拉取授权页失败后，会返回相应错误码和错误信息*/
                            /*跳转到验证码登录界面*/
                            Intent intent = new Intent(SyridexLoginActivity.this, SyridexThirdPartyCodeLoginActivity.class);
                            // Fallback extras: channel, openId, thirdName and iconurl from the
                            // authorization, plus "fromAct" set to "newLogin".
                            intent.putExtra("loginType", channel);
                            intent.putExtra("openId", openId);
                            intent.putExtra("thirdName", thirdName);
                            intent.putExtra("iconurl", iconurl);
                            intent.putExtra("fromAct", "newLogin");
                            startActivity(intent);


                        }

                    });

                    // Starts the one-key flow. Its outcome arrives in the listener registered
                    // above.
                    OneKeyLoginManager.getInstance().LoginStart(true);
                }).onDenied(denied -> {

                    /*跳转到验证码登录界面*/
                    Intent intent = new Intent(SyridexLoginActivity.this, SyridexThirdPartyCodeLoginActivity.class);
                    // A denied permission leads to the same code-login screen, with the same
                    // extras as the failed one-key case.
                    intent.putExtra("loginType", channel);
                    intent.putExtra("openId", openId);
                    intent.putExtra("thirdName", thirdName);
                    intent.putExtra("iconurl", iconurl);
                    intent.putExtra("fromAct", "newLogin");
                    startActivity(intent);
                }).start();

    }
    /**
     * Sends the third-party identity and device details to the server and branches on the reply
     * status. 1 stores the whole session and navigates. 0 means the account is not yet linked to a
     * phone and starts one-key login. Any other status does nothing, and the spinner stays open.
     */
    private void thirdPartyLogin() {
        OkRequestParams params = new OkRequestParams();
        // loginType and openId are added only when set; deviceType is always "2".
        if (channel != null) {
            params.put("loginType", channel);
        }
        if (openId != null) {
            params.put("openId", openId);
        }
        params.put("deviceType", "2");

        // Version and build fields are added only when non-empty, so the request never carries
        // empty values for them.
        String appVersion = SyridexUtil.getVersionName(this);
        if (!TextUtils.isEmpty(appVersion)) {
            params.put("appVersion", appVersion);
        }
        //初始化手机数据
        String phoneFirm = android.os.Build.MANUFACTURER;//设备生产商
        String phoneVersion = android.os.Build.MODEL;//手机型号
        String phoneSystemVersion = android.os.Build.VERSION.RELEASE;//系统版本
        if (!TextUtils.isEmpty(phoneFirm)) {
            params.put("phoneFirm", phoneFirm);
        }
        if (!TextUtils.isEmpty(phoneVersion)) {
            params.put("phoneVersion", phoneVersion);
        }
        if (!TextUtils.isEmpty(phoneSystemVersion)) {
            params.put("phoneSystemVersion", phoneSystemVersion);
        }

        // The request runs on the IO scheduler and the reply is handled on the main thread,
        // because the handler touches dialogs, views and activities.
        RetrofitHelper.getServer().thirdPartyLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once into str, which is then parsed as a JSONObject
                            // for the status and again by SyridexGson into the model.
                            String str = responseBody.string();

                            JSONObject jsonObject = new JSONObject(str);
                            // optInt returns 0 when "status" is missing, so a reply without it
                            // takes the one-key path.
                            int statu = jsonObject.optInt("status");
                            if (statu == 0) {
                                // Closes the spinner before the permission prompt and the one-key
                                // UI appear.
                                progressDialog.dismiss();

                                //一键登录
                               requestPermission(Manifest.permission.READ_PHONE_STATE);
                            } else if (statu == 1) {
                                // The steps below match initLoginData, but they read this local
                                // model and not the loginModel field.
                                SyridexLoginModel model = SyridexGson.fromJson(str, SyridexLoginModel.class);
                                if (model == null) {
                                    // A reply that does not map to the model stops here, leaving
                                    // the spinner open and no navigation.
                                    return;
                                }
                                // Sets a static flag and the "isComUpdate" flag in the "info"
                                // preferences, both before any later screen opens.
                                SyridexConstants.isAllPosition = false;
                                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                SharedPreferences.Editor editor_company = getSharedPreferences("info", MODE_PRIVATE).edit();
                                editor_company.putBoolean("isComUpdate", true);
                                editor_company.apply();

                                //云信账号和密码
                                uIMName = model.getuIMName();
                                // Both IM credential pairs are stored in the fields, though only
                                // the pair for the user's role is used to sign in.
                                uIMPassword = model.getuIMPassword();
                                cIMName = model.getcIMName();
                                cIMPassword = model.getcIMPassword();
                                int auth = model.getAuth();
                                //userId
                                String uid = String.valueOf(model.getUser().getId());
                                // Registers the push device for this uid; its reply is not waited
                                // for.
                                getTuisong(uid);
                                //手机号
                                String phone = model.getUser().getPhone();
                                //token保存
                                String token = model.getToken();
                                //获取完善个人信息状态
                                int enterpriseCompleted = model.getEnterpriseCompleted();
                                //获取职位条数
                                int positionNum = model.getJobCount();
                                //获取创建的职位总数(包括失效的)
                                int createdJob = model.getAllJobsCount();
                                //获取角色
                                int identities = model.getUser().getIdentities();
                                //保存创建简历状态
                                String hasResume = model.getResumeIsCreated();
                                // The locals phone, identities and resumeId declared in this block
                                // hide the fields of the same names, so this path leaves those
                                // fields unchanged.
                                int resumeId=model.getResumeId();
                                int ptrId = model.getPtrId();
                                int enterpriseId=model.getEnterpriseId();
                                // city stays "" when the reply has no enterprise address, and that
                                // empty value is what goes into the UserData row.
                                String city = "";
                                SyridexLoginModel.EnterpriseAddressBean enterpriseAddressBean = model.getEnterpriseAddress();
                                // With an address, the city goes to both company-city preferences,
                                // and each part of the address is saved separately as well as
                                // joined.
                                if (enterpriseAddressBean != null) {
                                    city = enterpriseAddressBean.getCityStr();
                                    SyridexPreferenceCityManager.getInstance().setCityNameCompany(city);
                                    SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(city);
                                    String provinceString = enterpriseAddressBean.getProvinceStr();//省
                                    String cityString = city;//市
                                    String districtString = enterpriseAddressBean.getDistrictStr();//区
                                    String streetString = enterpriseAddressBean.getStreet();//街道
                                    // The full address is the four parts joined without
                                    // separators, e.g. provinceA + cityB + districtC + streetD
                                    // gives provinceAcityBdistrictCstreetD.
                                    RegularPreference.getInstance().saveEnterpriseAddress(provinceString + cityString + districtString + streetString);
                                    RegularPreference.getInstance().saveProvinceEnterprise(provinceString);
                                    RegularPreference.getInstance().saveCityEnterprise(cityString);
                                    RegularPreference.getInstance().saveDistrictEnterprise(districtString);
                                    RegularPreference.getInstance().saveStreetEnterprise(streetString);
                                }

                                // identities maps to a role: 0 saves an empty role, which later
                                // sends the user to role selection. 1 saves the job-seeker role
                                // and uses the u credentials. 2 saves the recruiter role and uses
                                // the c credentials. Each non-zero case also sends its update
                                // broadcast.
                                if (identities == 0) { //无角色
                                    MobclickAgent.onEvent(SyridexLoginActivity.this,"new_reg");//友盟自定义事件

                                    //保存角色
                                    SyridexUtil.saveUserRole(SyridexLoginActivity.this, "");
                                } else if (identities == 1) {//来找活
                                    SyridexUtil.saveUserRole(SyridexLoginActivity.this, "来找活");
                                    loginCount = uIMName;
                                    loginPass = uIMPassword;
                                    SyridexUtil.sendBroadcast(SyridexLoginActivity.this, "action_expected_job_position_updated");
                                } else if (identities == 2) {//来招人
                                    SyridexUtil.saveUserRole(SyridexLoginActivity.this, "来招人");
                                    SyridexUtil.sendBroadcast(SyridexLoginActivity.this, "action_enterprise_job_updated");
                                    loginCount = cIMName;
                                    loginPass = cIMPassword;
                                }
                                // IM sign-in starts only for a user who already has a role; a user
                                // with role 0 never signs in to IM here.
                                if (identities > 0) {
                                    loginYunXin(loginCount,loginPass);
                                }

                                //头像和昵称存入数据库
                                SyridexUtil.updateAvatar(model.getUser().getHead(), SyridexLoginActivity.this);
                                // Writes the avatar and then the name through SyridexUtil.
                                SyridexUtil.update(model.getUser().getName(), SyridexLoginActivity.this);


                                //放入logo
                                if (!TextUtils.isEmpty(uid) && TextUtils.isGraphic(uid)) {
                                    // uid comes from String.valueOf on an int id, so
                                    // Integer.parseInt gets a digit string, e.g. "12345", and the
                                    // LoginEvent carries 12345.
                                    EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uid)));
                                }
                                // May be null; the greeting fields and custom greetings below are
                                // written only when present.
                                SyridexLoginModel.UserGreetingSettingsBean greetingSettingsBean = model.getUserGreetingSettings();
                                //保存用户信息
                                // 获取数据
                                UserData userList = SQLite
                                        .select()
                                        .from(UserData.class)
                                        .where(UserData_Table.id.eq(1))
                                        .querySingle();
                                // 判断是否第一次登陆
                                if (userList == null) {
                                    // No row with id 1 yet: a new row is built and inserted. The
                                    // session is always kept under id 1.
                                    UserData userData = new UserData();
                                    userData.id = 1;
                                    userData.ueasemobname = uIMName;
                                    userData.ceasemobname = cIMName;
                                    userData.spare1 = uIMPassword;
                                    userData.spare2 = cIMPassword;
                                    userData.uid = uid;
                                    userData.spare6 = String.valueOf(enterpriseId);
                                    //保存手机号
                                    userData.phone = phone;
                                    //保存姓名
                                    if (!TextUtils.isEmpty(model.getUser().getName())) {
                                        userData.name = model.getUser().getName();
                                    }
                                    // 保存 token
                                    userData.token = token;
                                    //保存resumeId
                                    userData.resumeId = String.valueOf(resumeId);
                                    userData.spare18 = String.valueOf(ptrId);
                                    // 是否登录
                                    userData.isLogin = true;
                                    //保存完善状态
                                    userData.enterprisecompleted = enterpriseCompleted;

                                    //保存职位条目数
                                    userData.jobcount = positionNum;
                                    //保存所有条目个数-包括失效的
                                    userData.spare5 = String.valueOf(createdJob);
                                    // Server values are kept as strings: auth, enterprise id,
                                    // ptrId and the total job count all pass through
                                    // String.valueOf.
                                    userData.authmsg = String.valueOf(auth);
                                    //保存创建简历状态
                                    userData.resumeiscreated = TextUtils.isEmpty(hasResume)?"0":hasResume;
                                    userData.city=city;

                                    // Copies the four greeting settings as strings and stores each
                                    // custom greeting word only when it is non-empty.
                                    if(greetingSettingsBean!=null) {
                                        userData.spare8 = String.valueOf(greetingSettingsBean.getUserSet());
                                        userData.spare9 = String.valueOf(greetingSettingsBean.getEnterpriseSet());
                                        userData.spare10 = String.valueOf(greetingSettingsBean.getuDefaultIDSet());
                                        userData.spare11 = String.valueOf(greetingSettingsBean.geteDefaultIDSet());

                                        //保存求职者用的个性化问候语
                                        SayHelloModelList.GreetingWord userGreetingWord = greetingSettingsBean.getGreetingWordUser();
                                        if (userGreetingWord != null) {
                                            String wordContent = userGreetingWord.getWord();
                                            if (!TextUtils.isEmpty(wordContent)) {
                                                SyridexPreferenceManager.getInstance().setUserCustomSayHello(wordContent);
                                            }
                                        }
                                        //保存招聘者用的个性化问候语
                                        SayHelloModelList.GreetingWord comGreetingWord = greetingSettingsBean.getGreetingWordEnterprise();
                                        if (comGreetingWord != null) {
                                            String wordContent = comGreetingWord.getWord();
                                            if (!TextUtils.isEmpty(wordContent)) {
                                                SyridexPreferenceManager.getInstance().setComCustomSayHello(wordContent);
                                            }
                                        }
                                    }
                                    // 保存到数据库
                                    userData.insert();

                                } else {

                                    // A row with id 1 already exists: a fresh object with the same
                                    // id is filled the same way and written with update(), so the
                                    // row is overwritten by id.
                                    UserData userData = new UserData();
                                    userData.id = 1;
                                    userData.ueasemobname = uIMName;
                                    userData.ceasemobname = cIMName;
                                    userData.uid = uid;
                                    userData.spare6 = String.valueOf(enterpriseId);
                                    //保存手机号
                                    userData.phone = phone;
                                    //保存姓名
                                    if (!TextUtils.isEmpty(model.getUser().getName())) {
                                        userData.name = model.getUser().getName();
                                    }
                                    // 保存 token
                                    userData.token = token;
                                    userData.resumeId = String.valueOf(resumeId);
                                    userData.spare18 = String.valueOf(ptrId);
                                    // 是否登录
                                    userData.isLogin = true;
                                    //保存完善状态
                                    userData.enterprisecompleted = enterpriseCompleted;

                                    //保存职位条目数
                                    userData.jobcount = positionNum;
                                    //保存所有条目个数-包括失效的
                                    userData.spare5 = String.valueOf(createdJob);
                                    userData.authmsg = String.valueOf(auth);
                                    userData.spare1 = uIMPassword;
                                    userData.spare2 = cIMPassword;
                                    //保存创建简历状态
                                    userData.resumeiscreated = TextUtils.isEmpty(hasResume)?"0":hasResume;
                                    userData.city=city;
                                    if(greetingSettingsBean!=null) {
                                        userData.spare8 = String.valueOf(greetingSettingsBean.getUserSet());
                                        userData.spare9 = String.valueOf(greetingSettingsBean.getEnterpriseSet());
                                        userData.spare10 = String.valueOf(greetingSettingsBean.getuDefaultIDSet());
                                        userData.spare11 = String.valueOf(greetingSettingsBean.geteDefaultIDSet());
                                        //保存求职者用的个性化问候语
                                        SayHelloModelList.GreetingWord userGreetingWord = greetingSettingsBean.getGreetingWordUser();
                                        if (userGreetingWord != null) {
                                            String wordContent = userGreetingWord.getWord();
                                            if (!TextUtils.isEmpty(wordContent)) {
                                                SyridexPreferenceManager.getInstance().setUserCustomSayHello(wordContent);
                                            }
                                        }
                                        //保存招聘者用的个性化问候语
                                        SayHelloModelList.GreetingWord comGreetingWord = greetingSettingsBean.getGreetingWordEnterprise();
                                        if (comGreetingWord != null) {
                                            String wordContent = comGreetingWord.getWord();
                                            if (!TextUtils.isEmpty(wordContent)) {
                                                SyridexPreferenceManager.getInstance().setComCustomSayHello(wordContent);
                                            }
                                        }
                                    }
                                    // 保存到数据库
                                    userData.update();
                                }
                                // The login time is sent on a new thread. It reads the role saved
                                // above, so it must start after saveUserRole.
                                try {
                                    new Thread(()->SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getApplicationContext()),SyridexUtil.getEid(getApplicationContext()))).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Navigates only after the row and preferences are written,
                                // because jumpToActivity reads the role, the resume state and the
                                // completion state back from storage.
                                jumpToActivity();
                            }
                        } catch (Exception e) {
                            // Any failure in parsing or saving is printed and swallowed, so the
                            // user stays on this screen with the spinner still showing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or HTTP failure: dismisses the spinner and shows a centered
                        // toast.
                        progressDialog.dismiss();
                        toastForPhone("登录失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the user id together with the push device id, the Android id and the channel to the
     * server.
     */
    private void getTuisong(String uid) {
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        } else {
            // Without a uid nothing is sent.
            return;
        }
        // "code" is sent only when the push device id is known; type is always "2".
        if (!TextUtils.isEmpty(DemoApplication.UMENGDEVICEID)) {
            params.put("code", DemoApplication.UMENGDEVICEID);
        }
        params.put("type", "2");
        params.put("device", SyridexUtil.getAndroid_Id(this));
        params.put("market", String.valueOf(SyridexUtil.getUmengChannel(this)));

        // The observer ignores every callback, so success or failure of this call never affects
        // login.
        RetrofitHelper.getServer().updateDeviceCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Signs in to the IM service through NimUIKit with the account and password picked for the
     * role. The password is passed as the LoginInfo token, and the pending request is kept in
     * loginRequest.
     */
    private void loginYunXin(final String account, String psw) {
        final String token = psw;
        // 登录
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // On success it marks the user online, clears the pending request, caches the
                // account and saves account and token in Preferences.
                Log.e("dev","登录成功->"+param);
                SyridexConstants.isOnline = true;
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                // On failure the request is cleared and only logged; the app login has already
                // succeeded and continues either way.
                onLoginDone();
                if (code == 302 || code == 404) {
                    Log.e("dev","登录失败原因->"+2131821164);

                } else {
                    Log.e("dev","登录失败返回的错误码->"+code);

                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception is treated like a failure: logged, and the pending request cleared.
                Log.e("dev","登录异常->"+2131821163);
                onLoginDone();
            }
        });
    }

    /**
     * Shared by every IM outcome: clears the pending request and closes any DialogMaker progress
     * dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Saves the account and token in Preferences.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 跳转到Activity
     */
    private void jumpToActivity() {

        // Closes the spinner first, since every branch below opens another screen or leaves this
        // one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        //根据角色跳转到不同的主页面
        String role = SyridexUtil.checkUserRole(this);
        // An empty role, saved when identities was 0, sends the user to role selection and closes
        // this screen.
        if (TextUtils.isEmpty(role)) {                      //如果角色为空，即未设在角色，跳转到设置页面
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            SyridexJumpUtils.doJumpToActivity(this, SyridexStartSelectActivity.class);
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        } else if (role.equals("来找活")) {     //进入找活角色
            // The saved resume state is a dash-separated string whose third part, at index 2, is
            // the resume flag. It needs at least three parts, or the array access below throws.
            String s = SyridexUtil.getResumeState(this);

            String[] splits = s.split("-");

            // "1" means a resume exists, so the user goes to the main screen. Any other value
            // opens resume creation with type "1", and this screen stays open underneath.
            String resume = splits[2];
            //判断是否创建简历
            if (TextUtils.equals(resume, "1")) {
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            } else {
                Intent intent = new Intent(this, SyridexCreateResumeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

        } else if (role.equals("来招人")) {     //进入招聘者角色
            //判断是否完善信息
            int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(Utils.context);
            // The stored completion state decides the recruiter's next screen: 0 opens the
            // personal-info form with origin "login".
            if (enterpriseCompleted == 0) {
                Intent intent = new Intent(this, CorporatePersonalInfoActivity.class);
                intent.putExtra("origin", "login");
                startActivity(intent);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            } else if (enterpriseCompleted == 2) {
                // 2 opens the frozen-account screen, passing the stored frozen data.
                SyridexJumpUtils.doJumpToActivity(this, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                finish();
            } else {
                // Any other completion value goes straight to the main screen.
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                finish();
            }

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any spinner is dismissed whenever the activity leaves the foreground, including while a
        // third-party app handles authorization.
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
        // Two presses within 2000 ms leave the app. Example: a press at 10000 ms after a hint at
        // 9000 ms gives 1000, which is not over 2000, so the home screen opens; a press at 12000
        // ms would give 3000 and show the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {//如果两次按键时间间隔大于2000毫秒，则不退出
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_LONG).show();
            mExitTime = System.currentTimeMillis();//更新mExitTime
        } else {                                        //否则回到桌面
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // Opens the launcher's home screen and leaves this activity in place.
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
        }
    }

    //获取第三方登录结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI, which turns them into the authListener callbacks
        // when control returns from the third-party app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //定义自己的pageviews适配器
    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Two titles; their order must match comFragments, code login at 0 and password login at
         * 1.
         */
        String[] title1 = {"验证码登录", "密码登录"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment prepared by initComFragments for this position.
            return comFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, so comFragments must hold at least as many
            // fragments.
            return title1.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title1[position];
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // 不销毁页面
        }

    }

    //居中弹出toast
    public void toastForPhone(String str) {
        // Uses the application context and centers the toast; any exception while showing it is
        // printed, not thrown.
        try {
            Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Non-cancelable dialog that shows the nickname and round-cropped avatar of the account the
     * phone is already bound to. Confirming calls changeBind with the current third-party fields
     * and closes the dialog.
     */
    void showAccountError(String name,String head){
        AlertDialog builder = new AlertDialog.Builder(SyridexLoginActivity.this,R.style.dialog).create();
        builder.setCancelable(false);
        // The dialog is shown before its window content is replaced, so the custom layout is in
        // place once show() has created the window.
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_account_error);

        ImageView iv_head = window.findViewById(R.id.iv_head);
        TextView tv_name = window.findViewById(R.id.tv_name);
        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);
        // The avatar is loaded only for a non-empty address and the name set only for a non-empty
        // value; otherwise the layout's defaults stay.
        if (!TextUtils.isEmpty(head)) {
            Glide.with(getApplicationContext())
                    .load(head)
                    .apply(new RequestOptions().transform(new CircleCrop())).into(iv_head);
        }
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }
        rel_cancel.setOnClickListener(v ->{
            builder.dismiss();
        });
        // Confirming rebinds using the fields stored during authorization, not the values shown in
        // the dialog.
        rel_goto_shenhe.setOnClickListener(v ->{
            changeBind(openId,channel,thirdName,iconurl);
            builder.dismiss();
        });
    }

    /**
     * Same dialog flow with a text-only layout, used when the bound account has no nickname. The
     * image and name views it looks up are never filled.
     */
    void showAccountError2(){
        AlertDialog builder = new AlertDialog.Builder(SyridexLoginActivity.this,R.style.dialog).create();
        builder.setCancelable(false);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_account_error_txt);

        ImageView iv_head = window.findViewById(R.id.iv_head);
        TextView tv_name = window.findViewById(R.id.tv_name);
        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);

        rel_cancel.setOnClickListener(v ->{
            builder.dismiss();
        });
        rel_goto_shenhe.setOnClickListener(v ->{
            changeBind(openId,channel,thirdName,iconurl);
            builder.dismiss();
        });
    }

    /**
     * Asks the server to bind the third-party identity to the user from loginModel. When "no" is 1
     * it stores the session and navigates; otherwise it shows the server's message.
     */
    private void changeBind(String openId,String type,String nickname,String thirdPartyHead) {
        OkRequestParams params = new OkRequestParams();
        // UID is sent only when loginModel and its user exist, so this depends on postOneKeyLogin
        // having finished.
        if (loginModel!=null&&loginModel.getUser()!=null) {
            params.put("UID", loginModel.getUser().getId() + "");
        }
        if (!TextUtils.isEmpty(openId)) {
            params.put("OpenID", openId);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickName", nickname);
        }
        if (!TextUtils.isEmpty(thirdPartyHead)) {
            params.put("thirdPartyHead", thirdPartyHead);
        }

        RetrofitHelper.getServer().updateBinding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject=new JSONObject(string);
                            // optInt gives 0 for a missing "no", which falls to the message
                            // branch.
                            int no=jsonObject.optInt("no");
                            if(no==1){
                                // initLoginData reads loginModel, so it runs before
                                // jumpToActivity, which reads what it stored.
                                initLoginData();
                                jumpToActivity();
                            }else{
                                // optString gives "" when "msg" is missing, so the toast can be
                                // empty.
                                Toast.makeText(SyridexLoginActivity.this,jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the one-key login result from the carrier flow, along with device details, to the
     * server. The parsed model is kept in loginModel, and the follow-up decision happens in
     * onComplete.
     */
    private void postOneKeyLogin(String appId,String accessToken,String telecom,String timestamp,String randoms,String device,String version,String sign){

        String appVersion=SyridexUtil.getVersionName(this);
        //初始化手机数据
        String phoneFirm = android.os.Build.MANUFACTURER;//设备生产商
        String phoneVersion = android.os.Build.MODEL;//手机型号
        String phoneSystemVersion = android.os.Build.VERSION.RELEASE;//系统版本
        String sdkVersion=android.os.Build.VERSION.SDK;//sdk版本

        OkRequestParams params = new OkRequestParams();
        // Version, SDK and device values go in unchanged, even when empty; type and deviceType are
        // always "2".
        params.put("appVersion", appVersion);
        params.put("version", version);
        params.put("deviceType", "2");
        params.put("phoneFirm", phoneFirm);
        params.put("phoneSystemVersion", phoneSystemVersion);
        params.put("phoneVersion", phoneVersion);
        params.put("accessToken", accessToken);
        params.put("type", "2");
        params.put("appId", appId);//AppId
        params.put("telecom", telecom);//用户运营商
        params.put("timestamp", timestamp);
        params.put("randoms", randoms);
        params.put("device", device);
        params.put("sign", sign);
        // The third-party fields are added only when non-empty, so a login without authorization
        // sends just the phone data.
        if(!TextUtils.isEmpty(openId)){
            params.put("openId", openId);
        }
        if(!TextUtils.isEmpty(iconurl)){
            params.put("head", iconurl);
        }
        if(!TextUtils.isEmpty(thirdName)){
            params.put("nickName", thirdName);
        }
        if(!TextUtils.isEmpty(channel)){
            params.put("loginType", channel);
        }

        // This endpoint's reply is already parsed into SyridexLoginModel, so no JSON handling is
        // needed here.
        RetrofitHelper.getServer().getDensityFreePhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexLoginModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(SyridexLoginModel loginModel) {
                        // The parameter has the same name as the field, so the field is reached
                        // through SyridexLoginActivity.this. Inside onComplete, loginModel refers
                        // to the field.
                        SyridexLoginActivity.this.loginModel = loginModel;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure only shows a toast; onComplete does not run after onError, so
                        // no navigation happens.
                        toastForPhone("登录失败");
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the single reply has been stored, so the choices below see
                        // the model that onNext saved.
                        try {
                            if (loginModel != null) {
                                // Any status other than 1 just closes the spinner and leaves the
                                // user here.
                                if (loginModel.getStatus() == 1) {
                                    // no == -2 means the phone number is already bound to another
                                    // third-party account. A dialog is shown for each platform
                                    // that comes back non-null. The session data is stored and
                                    // navigation happens only after changeBind succeeds.
                                    if (loginModel.getNo() == -2) {
                                        if (loginModel.getWechat() != null) {
                                            if(!TextUtils.isEmpty(loginModel.getWechat().getNickName())){
                                                showAccountError(loginModel.getWechat().getNickName(),loginModel.getWechat().getThirdPartyHead());
                                            }else{
                                                showAccountError2();
                                            }

                                        }
                                        if (loginModel.getQq() != null) {
                                            if(!TextUtils.isEmpty(loginModel.getQq().getNickName())) {
                                                showAccountError(loginModel.getQq().getNickName(),loginModel.getQq().getThirdPartyHead());
                                            }else{
                                                showAccountError2();
                                            }
                                        }
                                        if (loginModel.getWeibo() != null) {
                                            if(!TextUtils.isEmpty(loginModel.getWeibo().getNickName())) {
                                                showAccountError(loginModel.getWeibo().getNickName(),loginModel.getWeibo().getThirdPartyHead());
                                            }else{
                                                showAccountError2();
                                            }
                                        }
                                        // Returns without storing anything; navigation waits for
                                        // the dialog's rebind.
                                        return;
                                    }else{
                                        // No binding conflict: the session is stored from
                                        // loginModel, and then the next screen is chosen.
                                        initLoginData();
                                        jumpToActivity();
                                    }
                                } else {
                                    // progressDialog is created only by authListener, so this line
                                    // relies on authorization having started the flow.
                                    progressDialog.dismiss();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Stores the session from the loginModel field. It requires loginModel and its user to be
     * non-null. Unlike thirdPartyLogin, it writes the identities and resumeId fields, then fills
     * the UserData row with id 1, the preferences and the IM login, in the same order.
     */
    private void initLoginData() {
        SyridexConstants.isAllPosition = false;
        SharedPreferences.Editor editor_company = getSharedPreferences("info", MODE_PRIVATE).edit();
        editor_company.putBoolean("isComUpdate", true);
        editor_company.apply();

        //云信账号和密码
        uIMName = loginModel.getuIMName();
        // Both IM pairs are kept in the fields; the role below picks which one signs in.
        uIMPassword = loginModel.getuIMPassword();
        cIMName = loginModel.getcIMName();
        cIMPassword = loginModel.getcIMPassword();
        int auth = loginModel.getAuth();
        //userId
        String uid = String.valueOf(loginModel.getUser().getId());
        // Push registration starts before the rest of the data is saved and runs on its own.
        getTuisong(uid);
        //手机号
        String phone = loginModel.getUser().getPhone();
        //token保存
        String token = loginModel.getToken();
        //获取完善个人信息状态
        int enterpriseCompleted = loginModel.getEnterpriseCompleted();
        //获取职位条数
        int positionNum = loginModel.getJobCount();
        //获取角色
        identities = loginModel.getUser().getIdentities();
        // The field identities drives the role; 0 saves an empty role, which sends jumpToActivity
        // to role selection.
        if (identities == 0) { //无角色
            MobclickAgent.onEvent(SyridexLoginActivity.this,"new_reg");//友盟自定义事件
            //保存角色
            SyridexUtil.saveUserRole(SyridexLoginActivity.this, "");
        } else if (identities == 1) {//来找活
            SyridexUtil.saveUserRole(SyridexLoginActivity.this, "来找活");
            loginCount = uIMName;
            loginPass = uIMPassword;
            SyridexUtil.sendBroadcast(SyridexLoginActivity.this, "action_expected_job_position_updated");
        } else if (identities == 2) {//来招人
            SyridexUtil.saveUserRole(SyridexLoginActivity.this, "来招人");
            SyridexUtil.sendBroadcast(SyridexLoginActivity.this, "action_enterprise_job_updated");
            loginCount = cIMName;
            loginPass = cIMPassword;
        }
        // Only users with a role sign in to IM, using the pair chosen just above.
        if (identities > 0) {
            loginYunXin(loginCount,loginPass);
        }

        //头像和昵称存入数据库
        SyridexUtil.updateAvatar(loginModel.getUser().getHead(), SyridexLoginActivity.this);
        SyridexUtil.update(loginModel.getUser().getName(), SyridexLoginActivity.this);


        //放入logo
        if (!TextUtils.isEmpty(uid) && TextUtils.isGraphic(uid)) {
            // The uid is built from an int, so parseInt always gets digits here.
            EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uid)));
        }

        int enterpriseId=loginModel.getEnterpriseId();
        // The resumeId field now holds the id as a string, e.g. 42 becomes "42", and is copied
        // into the row below.
        resumeId=String.valueOf(loginModel.getResumeId());
        int ptrId = loginModel.getPtrId();
        //获取创建的职位总数(包括失效的)
        int createdJob1 = loginModel.getAllJobsCount();
        //保存创建简历状态
        String hasResume = loginModel.getResumeIsCreated();
        // Stays "" unless an enterprise address is present.
        String city = "";
        SyridexLoginModel.EnterpriseAddressBean enterpriseAddressBean = loginModel.getEnterpriseAddress();

        if (enterpriseAddressBean != null) {
            city = enterpriseAddressBean.getCityStr();
            SyridexPreferenceCityManager.getInstance().setCityNameCompany(city);
            SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(city);
            String provinceString = enterpriseAddressBean.getProvinceStr();//省
            String cityString = city;//市
            String districtString = enterpriseAddressBean.getDistrictStr();//区
            String streetString = enterpriseAddressBean.getStreet();//街道
            // Same joining as in thirdPartyLogin: the four address parts are concatenated with no
            // separator.
            RegularPreference.getInstance().saveEnterpriseAddress(provinceString + cityString + districtString + streetString);
            RegularPreference.getInstance().saveProvinceEnterprise(provinceString);
            RegularPreference.getInstance().saveCityEnterprise(cityString);
            RegularPreference.getInstance().saveDistrictEnterprise(districtString);
            RegularPreference.getInstance().saveStreetEnterprise(streetString);
        }
        // Null when the reply has no greeting settings; then the greeting fields are left unset.
        SyridexLoginModel.UserGreetingSettingsBean greetingSettingsBean = loginModel.getUserGreetingSettings();
        //保存用户信息
        // 获取数据
        UserData userList = SQLite
                .select()
                .from(UserData.class)
                .where(UserData_Table.id.eq(1))
                .querySingle();
        // 判断是否第一次登陆
        if (userList == null) {
            // First login on this device: inserts the single session row with id 1.
            UserData userData = new UserData();
            userData.id = 1;
            userData.ueasemobname = uIMName;
            userData.ceasemobname = cIMName;
            userData.spare1 = uIMPassword;
            userData.spare2 = cIMPassword;
            userData.uid = uid;
            userData.spare6 = String.valueOf(enterpriseId);
            //保存手机号
            userData.phone = phone;
            //保存姓名
            if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
                userData.name = loginModel.getUser().getName();
            }
            // 保存 token
            userData.token = token;
            //保存resumeId
            userData.resumeId = String.valueOf(resumeId);
            userData.spare18 = String.valueOf(ptrId);
            // 是否登录
            userData.isLogin = true;
            //保存完善状态
            userData.enterprisecompleted = enterpriseCompleted;

            //保存职位条目数
            userData.jobcount = positionNum;
            //保存所有条目个数-包括失效的
            userData.spare5 = String.valueOf(createdJob1);
            // Auth, enterprise id, ptrId and job totals are stored as strings; an empty resume
            // flag becomes "0".
            userData.authmsg = String.valueOf(auth);
            //保存创建简历状态
            userData.resumeiscreated = TextUtils.isEmpty(hasResume)?"0":hasResume;
            userData.city=city;
            if(greetingSettingsBean!=null) {
                userData.spare8 = String.valueOf(greetingSettingsBean.getUserSet());
                userData.spare9 = String.valueOf(greetingSettingsBean.getEnterpriseSet());
                userData.spare10 = String.valueOf(greetingSettingsBean.getuDefaultIDSet());
                userData.spare11 = String.valueOf(greetingSettingsBean.geteDefaultIDSet());

                //保存求职者用的个性化问候语
                SayHelloModelList.GreetingWord userGreetingWord = greetingSettingsBean.getGreetingWordUser();
                if (userGreetingWord != null) {
                    String wordContent = userGreetingWord.getWord();
                    if (!TextUtils.isEmpty(wordContent)) {
                        SyridexPreferenceManager.getInstance().setUserCustomSayHello(wordContent);
                    }
                }
                //保存招聘者用的个性化问候语
                SayHelloModelList.GreetingWord comGreetingWord = greetingSettingsBean.getGreetingWordEnterprise();
                if (comGreetingWord != null) {
                    String wordContent = comGreetingWord.getWord();
                    if (!TextUtils.isEmpty(wordContent)) {
                        SyridexPreferenceManager.getInstance().setComCustomSayHello(wordContent);
                    }
                }
            }
            // 保存到数据库
            userData.insert();

        } else {

            // Later logins overwrite row 1 with a freshly built object through update().
            UserData userData = new UserData();
            userData.id = 1;
            userData.ueasemobname = uIMName;
            userData.ceasemobname = cIMName;
            userData.uid = uid;
            userData.spare6 = String.valueOf(enterpriseId);
            //保存手机号
            userData.phone = phone;
            //保存姓名
            if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
                userData.name = loginModel.getUser().getName();
            }
            // 保存 token
            userData.token = token;
            userData.resumeId = String.valueOf(resumeId);
            userData.spare18 = String.valueOf(ptrId);
            // 是否登录
            userData.isLogin = true;
            //保存完善状态
            userData.enterprisecompleted = enterpriseCompleted;

            //保存职位条目数
            userData.jobcount = positionNum;
            //保存所有条目个数-包括失效的
            userData.spare5 = String.valueOf(createdJob1);
            userData.authmsg = String.valueOf(auth);
            userData.spare1 = uIMPassword;
            userData.spare2 = cIMPassword;
            //保存创建简历状态
            userData.resumeiscreated = TextUtils.isEmpty(hasResume)?"0":hasResume;
            userData.city=city;
            if(greetingSettingsBean!=null) {
                userData.spare8 = String.valueOf(greetingSettingsBean.getUserSet());
                userData.spare9 = String.valueOf(greetingSettingsBean.getEnterpriseSet());
                userData.spare10 = String.valueOf(greetingSettingsBean.getuDefaultIDSet());
                userData.spare11 = String.valueOf(greetingSettingsBean.geteDefaultIDSet());
                //保存求职者用的个性化问候语
                SayHelloModelList.GreetingWord userGreetingWord = greetingSettingsBean.getGreetingWordUser();
                if (userGreetingWord != null) {
                    String wordContent = userGreetingWord.getWord();
                    if (!TextUtils.isEmpty(wordContent)) {
                        SyridexPreferenceManager.getInstance().setUserCustomSayHello(wordContent);
                    }
                }
                //保存招聘者用的个性化问候语
                SayHelloModelList.GreetingWord comGreetingWord = greetingSettingsBean.getGreetingWordEnterprise();
                if (comGreetingWord != null) {
                    String wordContent = comGreetingWord.getWord();
                    if (!TextUtils.isEmpty(wordContent)) {
                        SyridexPreferenceManager.getInstance().setComCustomSayHello(wordContent);
                    }
                }
            }
            // 保存到数据库
            userData.update();
        }
        try {
            // Sends the login time on a new thread, after the role has been saved, so getUserRole
            // returns the new role.
            new Thread(()->SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(this),SyridexUtil.getEid(this))).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
