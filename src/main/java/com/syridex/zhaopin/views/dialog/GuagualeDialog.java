/*
 * Shows a full-screen dialog that hosts an X5 WebView and two native buttons. The WebView loads
 * urlAddress with the user's encrypted id and role as query parameters. One button opens
 * SurprisePackageShareDialog with the two reward beans and the id set through setId; the other
 * dismisses. onCreate runs its steps in a fixed order: inflate and bind the views, read the
 * company flag, wire the clicks, cache the stored coordinates, then configure and load the
 * WebView. The page calls back through the inner JsObject, exposed as "JsTest", to read user data,
 * launch screens, proxy network requests and open a share dialog; onPageStarted records currentUrl
 * so CallJs and getCustomData can answer only pages on urlAddress's host.
 */
package com.syridex.zhaopin.views.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseP2PEvent;
import com.syridex.zhaopin.event.CloseResumeEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.partactivity.MemberActivity;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.partactivity.SyridexContactWeActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexMyResumeActivityNew;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.partactivity.SyridexTaskCenterActivity;
import com.syridex.zhaopin.partactivity.TopicDetailActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so onClick can switch on the two bound button ids. JsObject
 * and umShareListener read and write this instance's fields and WebView, so the page and the
 * native code share state through this object.
 */
public class GuagualeDialog extends Dialog implements View.OnClickListener {
    /**
     * Bound by ButterKnife in onCreate and null until then, so initWebViewSetting and every
     * JsObject callback that touches it must run after binding.
     */
    @BindView(R.id.web_protocol)
    WebView web_protocol;
    @BindView(R.id.img_open_package)
    View img_open_package;
    @BindView(R.id.img_close)
    ImageView img_close;

    /**
     * Request code that callTel passes to requestPermissions; the grant result is delivered to the
     * hosting Activity's onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;

    /**
     * Must be an Activity for callTel, openMainActivity, openMessagePage and shareHomeDialog,
     * which cast it to Activity.
     */
    private Context context;
    private int id;
    /**
     * Written by JavaScript callbacks: tel by callTel, the reward strings by
     * inviteFriendToSupport, and callbackMethodGgl by shareHomeDialog, which umShareListener calls
     * after a successful share.
     */
    private String tel, disparityReward, disparitySupportCount, maxReward, firstReward, callbackMethodGgl;
    /**
     * urlAddress is the page to load and the host that isTrustedUrl compares against; shareGGL is
     * the link placed in the share card. Only the six-argument constructor sets either of them.
     */
    private String urlAddress, shareGGL;
    private String urlFromJs;
    private String downloadTitle, downloadContent;
    private ShareHuodongDialog huodongDialog;
    /**
     * Share card built by initShareJsData; it stays null until shareHomeDialog first runs.
     */
    private UMWeb web;
    private EveryDayLoginModel.RewardMapBean rewardMapBean1, rewardMapBean2;

    /**
     * Overwritten by getDownloadUrl when the server answers with status 1.
     */
    private String downloadUrl = "http://www.baidu.com";
    /**
     * Set by inviteFriendToSupport; optInt yields 0 when the page omits the key.
     */
    private int rank = 0;
    /**
     * Default share texts; getShareData replaces mShareTitle2 and content2, while shareTitle
     * replaces mShareTitle2 and content.
     */
    private String mShareTitle2 = "高薪双休好工作尽在上啥班", content = "工作不好找，还没有诀窍？来上啥班，直接与企业BOSS开聊。", content2 = "国内领先的短视频招聘严选平台";

    /**
     * Cached from preferences in initProgressDialog and handed to the company detail screen by
     * JumpToCompany.
     */
    private String mLat, mLng;

    /**
     * Read once in initView; JumpToAppPage uses it to allow some page codes only for job seekers
     * and others only for companies.
     */
    boolean isCompany;

    /**
     * Written on the UI thread by onPageStarted and read on the JavaScript bridge thread by CallJs
     * and getCustomData; volatile makes the latest URL visible across those threads.
     */
    private volatile String currentUrl;

    /**
     * Sizes the window to fill the screen with no decor padding and the bg_dialog2 colour. It
     * leaves urlAddress, shareGGL and the reward beans unset.
     */
    public GuagualeDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Passes the cancel settings to Dialog only; it sets neither the context field nor the
     * full-screen window layout that the other constructors apply.
     */
    protected GuagualeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Supplies everything the page and the package button need: the reward beans go to
     * SurprisePackageShareDialog, urlAddress is loaded and shareGGL becomes the share link. The
     * window setup matches the one-argument constructor.
     */
    public GuagualeDialog(@NonNull Context context, int themeResId, EveryDayLoginModel.RewardMapBean rewardMapBean1
            , EveryDayLoginModel.RewardMapBean rewardMapBean2, String urlAddress, String shareGGL) {
        super(context, themeResId);
        this.context = context;
        this.urlAddress = urlAddress;
        this.shareGGL = shareGGL;
        this.rewardMapBean1 = rewardMapBean1;
        this.rewardMapBean2 = rewardMapBean2;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_surprise_package);
        // Fills the @BindView fields. Listener wiring and WebView setup below both depend on them,
        // so this call must come first.
        ButterKnife.bind(this);

        initView();

        bindViewListener();

        initProgressDialog();

        initWebViewSetting();
    }

    /**
     * Only caches the stored latitude and longitude strings for JumpToCompany; no dialog is
     * created here.
     */
    protected void initProgressDialog() {
        mLat = SyridexPreferenceManager.getInstance().getMyLat();
        mLng = SyridexPreferenceManager.getInstance().getMyLng();
    }

    /**
     * Applies the settings, installs the chrome and page clients, exposes JsObject as JsTest and
     * then loads the start URL. The bridge is added before loadUrl so the first page can already
     * call it.
     */
    protected void initWebViewSetting() {
        WebSettings settings = web_protocol.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        // App-private directory, created if needed, that serves as the geolocation database path
        // below.
        final String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);
        //在UserAgent中加入App标识
        settings.setUserAgentString(settings.getUserAgentString().replace("(KHTML", "(skhtml" +
                "sb"));
        settings.setPluginState(WebSettings.PluginState.ON);
        // https pages may show http images, but load no http scripts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);//用来调试h5页面
        }

        // A transparent page background lets the window's bg_dialog2 colour show through behind
        // the page.
        web_protocol.setBackgroundColor(Color.TRANSPARENT);
        web_protocol.setAlpha(1.0F);
        //开启硬件加速渲染
        web_protocol.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //android 4.4的缩放及webview适配屏幕的一些设置
        settings.setSupportZoom(true);  //支持缩放
        // LOAD_NO_CACHE sends every load to the network instead of the cache, so the page reflects
        // the server's current state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        web_protocol.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);

            }

            @Override
            public void onReceivedTouchIconUrl(com.tencent.smtt.sdk.WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                // Grants geolocation to whichever origin asks without prompting the user; the
                // false third argument means the grant is not retained for later visits.
                geolocationPermissionsCallback.invoke(s, true, false);
                super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
            }

            // Empty overrides, so full-screen video requests from the page are ignored.
            @Override
            public void onHideCustomView() {
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            }

            // Supplies a blank full-size frame to show while a video loads.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });


        web_protocol.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Only a finished page on urlAddress's host receives eid and token; pages on other
                // hosts get no call.
                if (!isTrustedUrl(s)) {
                    return;
                }
                String eid = SyridexUtil.getEid(context);
                String token = SyridexUtil.getToken(context);
                // Builds a javascript: URL that calls the page's getAppData with both values in
                // single quotes; eid 42 and token abc give javascript:getAppData('42','abc').
                web_protocol.loadUrl("javascript:getAppData('"
                        + eid
                        + "'," + "'"
                        + token
                        + "'" +
                        ")");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the URL before the page's scripts run, so CallJs and getCustomData can
                // tell which page is calling.
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancels loads that hit a certificate error instead of proceeding with them.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

            }
        });

        //动态注入给js的对象，在h5中可以使用window.JsTest.CallJs调用
        web_protocol.addJavascriptInterface(new JsObject(context), "JsTest");

        // Appends uid, the eid passed through ssbEncription, and type, the user role, as query
        // parameters to urlAddress to form the start URL.
        String encryptedUid = SyridexUtil.ssbEncription(SyridexUtil.getEid(context));
        String url = urlAddress + "?uid="
                + encryptedUid
                + "&type="
                + SyridexUtil.getUserRole(context);
        Log.e("loadUrl", url);
        web_protocol.loadUrl(url);

    }

    /**
     * Stored only to forward to SurprisePackageShareDialog when the package button is tapped, so
     * it must be set before that tap.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Compares hosts through SyridexUtil.isSameHost with urlAddress as the reference. The result
     * decides the getAppData injection, CallJs and getCustomData.
     */
    private boolean isTrustedUrl(String url) {
        return SyridexUtil.isSameHost(urlAddress, url);
    }

    /**
     * Builds the UMWeb share card from shareGGL with the launcher icon and a fixed title and
     * description. Each shareHomeDialog call runs this again and replaces web.
     */
    private void initShareJsData() {
        String encryptedUid = SyridexUtil.ssbEncription(SyridexUtil.getEid(context));
        String mInviteFriendUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + encryptedUid + "&type=" + (SyridexUtil.checkIsCompany(context) ? "2" : "1");
        String userHead = SyridexUtil.getUserHead();
        UMImage image = new UMImage(context, R.mipmap.icon_share_launcher);
        web = new UMWeb(shareGGL);
        web.setTitle("上啥班？不知道？来上啥班！");//标题
        web.setThumb(image);
        web.setDescription("上啥班凭什么让你求职不迷茫……");//描述
    }

    /**
     * Caches the role flag once, so JumpToAppPage does not see a role change made while the dialog
     * stays open.
     */
    private void initView() {
        isCompany = SyridexUtil.checkIsCompany(context);
    }

    private void bindViewListener() {
        img_open_package.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The package button shows SurprisePackageShareDialog before dismissing this one, carrying
        // over the reward beans and id; the close button only dismisses.
        switch (v.getId()) {
            case R.id.img_open_package:
                SurprisePackageShareDialog dialog = new SurprisePackageShareDialog(context, R.style.dialog,
                        rewardMapBean1, rewardMapBean2);
                dialog.setId(id);
                dialog.show();
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Centres a short toast; any exception from building or showing it is printed and not
     * rethrown.
     */
    public void toast(String message) {
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the recorder with a length range of 3,000 to 15,000 ms and the editor step enabled.
     * type is passed through: "2" comes from job-seeker page code 1 and an empty string from
     * company page code 3.
     */
    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(context, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3 * 1000); //3s
        intent.putExtra("record_config_max_duration", 15 * 1000); //15s
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");
        context.startActivity(intent);
    }

    /**
     * Opens the resume screen with an empty extras bundle.
     */
    private void jumpToMyResume() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, SyridexMyResumeActivityNew.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    class JsObject {
        /**
         * The outer dialog's context, passed in when initWebViewSetting builds this object.
         */
        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String CallJs() {
            if (!isTrustedUrl(currentUrl)) {
                return "";
            }
            HashMap<String, String> mHashMap = new HashMap<String, String>();
            String eid = SyridexUtil.getEid(context);
            String phone = SyridexUtil.getPhone(context);
            String name = SyridexUtil.getUserName();
            if (!TextUtils.isEmpty(eid) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                mHashMap.put("uid", eid);
                mHashMap.put("phone", phone);
                mHashMap.put("username", name);
            }
            return mHashMap.toString().replace(", ", "&").replace("{", "").replace("}", "");
        }

        @JavascriptInterface
        public void getShareData(String data) {
            try {
                JSONObject jb_data = new JSONObject(data);
                mShareTitle2 = jb_data.getString("title");
                content2 = jb_data.getString("subHead");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareTitle(String data) {
            try {
                JSONObject jb_data = new JSONObject(data);
                mShareTitle2 = jb_data.getString("title");
                content = jb_data.getString("subHead");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void JumpToPosition(int id, int enterpriseId) {
            //跳转到职位详情页
            SyridexJumpUtils.doJumpToActivityJobDetail(context, id, "singlePage");
        }

        @JavascriptInterface
        public void callTel(String data) {
            try {
                JSONObject jb_data = new JSONObject(data);
                tel = jb_data.optString("tel");
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE)) {
                        SyridexUtil.callPhone(context, tel);
                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    SyridexUtil.callPhone(context, tel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void JumpToCompany(int enterpriseId) {
            Intent intent = new Intent(context, SyridexCompanyDetailNewActivity.class);
            intent.putExtra("lat_my", mLat);
            intent.putExtra("lng_my", mLng);
            intent.putExtra("enterpriseId", enterpriseId);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void JumpToResume(int resumeId) {
            SyridexJumpUtils.doJumpToActivityResume(context, resumeId, 0, "singlePage");
        }

        @JavascriptInterface
        public void JumpToTalking(int jobId, int resumeId, String jobTitle, String easeMobName) {
            int eid = Integer.parseInt(SyridexUtil.getEid(context));

            String eMchatName = "c" + SyridexUtil.getEaseMobName(resumeId);
            Log.e("song", "简历状态-->" + SyridexUtil.getResumeState(context));
            if (SyridexUtil.getResumeState(context).split("-")[0].equals("1")) {
                if (!TextUtils.isEmpty(easeMobName) && !TextUtils.isEmpty(SyridexUtil.getCEaseMobName(context))) {
                    if (easeMobName.equals(SyridexUtil.getCEaseMobName(context))) {
                        Toast.makeText(context, "请不要和自己聊天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                SessionHelper.startP2PSession(context, easeMobName, null, 1, eid, resumeId, jobId, jobTitle);
            } else {
                SyridexUtil.showPublishDialog(context, context.getResources().getString(R.string.publish_content),
                        "取消", "确定", SyridexCreateResumeActivity.class);
            }
        }

        @JavascriptInterface
        public void openConnectUs() {
            SyridexJumpUtils.doJumpToActivity(context, SyridexContactWeActivity.class);
        }

        @JavascriptInterface
        public String getCommonData(String data) {
            try {
                JSONObject jb_data = new JSONObject(data);
                urlFromJs = jb_data.optString("url");
                String callbackMethod = jb_data.optString("callbackMethod");
                JSONObject jb_dataData = jb_data.optJSONObject("data");
                OkRequestParams okRequestParams = new OkRequestParams();

                // A missing or non-object data field sends the request with no parameters; every
                // value is sent as its string form.
                if (jb_dataData != null) {
                    Iterator<String> iterator = jb_dataData.keys();
                    while (iterator.hasNext()) {
                        String tempKey = iterator.next();
                        okRequestParams.put(tempKey.toString(), jb_dataData.optString(tempKey));
                    }
                }

                RetrofitHelper.getServer().getResponseBody(urlFromJs, okRequestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {

                                try {
                                    String responseData = responseBody.string();
                                    // JSONObject.quote turns the body into one JavaScript string
                                    // literal, so the page receives the raw text as a single
                                    // argument and parses it itself.
                                    web_protocol.loadUrl("javascript:"
                                            + callbackMethod
                                            + "("
                                            + JSONObject.quote(responseData)
                                            + ")");
                                    JSONObject jsonObject = new JSONObject(responseData);
                                    int status = jsonObject.optInt("status");
                                    // status -3 sends the app to its error page after the page has
                                    // already received the body; a body that is not JSON throws at
                                    // the parse above, after the callback has run.
                                    if (status == -3) {
                                        SyridexUtil.errorPage(context);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a request failure the page callback receives the fixed string
                                // {"status":"-1"}, in which status is a string rather than a
                                // number.
                                web_protocol.loadUrl("javascript:"
                                        + callbackMethod
                                        + "('"
                                        + "{\"status\":\"-1\"}"
                                        + "')");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return data;
        }

        @JavascriptInterface
        public String getCustomData() {
            JSONObject jb = new JSONObject();
            if (!isTrustedUrl(currentUrl)) {
                return jb.toString();
            }
            try {
                jb.put("uid", SyridexUtil.getEid(context));
                jb.put("name", SyridexUtil.getUserName());
                jb.put("head", SyridexUtil.getUserHead());
                jb.put("phone", SyridexUtil.getPhone(context));
                String lat_user = SyridexPreferenceManager.getInstance().getMyLat();
                String lng_user = SyridexPreferenceManager.getInstance().getMyLng();
                // A coordinate that is empty or contains E, such as 1.2E-5, is sent as "0".
                if (TextUtils.isEmpty(lat_user) || lat_user.contains("E")) {
                    jb.put("lat", "0");
                } else {
                    jb.put("lat", lat_user);
                }

                if (TextUtils.isEmpty(lng_user) || lng_user.contains("E")) {
                    jb.put("lng", "0");
                } else {
                    jb.put("lng", lng_user);
                }
                jb.put("version", SyridexUtil.getVersionName(context));
                String cityName = "";
                // Company users get the company city setting and others the location city; type is
                // "2" for companies and "1" otherwise, the same coding initShareJsData uses.
                if (SyridexUtil.checkIsCompany(context)) {
                    cityName = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
                } else {
                    cityName = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                }
                jb.put("city", cityName);
                jb.put("type", SyridexUtil.checkIsCompany(context) ? "2" : "1");
                jb.put("encryptUID", SyridexUtil.ssbEncription(SyridexUtil.getEid(context)));
                jb.put("dk", SyridexUtil.getAndroid_Id(context));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jb.toString();
        }

        @JavascriptInterface
        public void getDownloadUrl(String data) {
            try {
                JSONObject jb_data = new JSONObject(data);
                downloadTitle = jb_data.optString("title");
                downloadContent = jb_data.optString("content");
                String urlFormHtml = jb_data.optString("url");
                JSONObject jb_dataData = jb_data.optJSONObject("data");
                OkRequestParams okRequestParams = new OkRequestParams();

                // A missing data object makes keys() throw; the outer catch prints the error and
                // no request is sent.
                Iterator<String> iterator = jb_dataData.keys();
                while (iterator.hasNext()) {
                    String tempKey = iterator.next();
                    okRequestParams.put(tempKey, jb_dataData.optString(tempKey));
                }

                RetrofitHelper.getServer().getResponseBody(urlFormHtml, okRequestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String responseData = responseBody.string();
                                    web_protocol.evaluateJavascript("callbackApp(" + JSONObject.quote(responseData) + ")", null);

                                    JSONObject jsonObject = new JSONObject(responseData);

                                    int status = jsonObject.optInt("status");
                                    if (status == -3) {
                                        SyridexUtil.errorPage(context);
                                    } else {
                                        if (status == 1) {
                                            downloadUrl = jsonObject.optString("url");
                                        } else {
                                            toast(jsonObject.optString("msg"));
                                        }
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openMainActivity() {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    EventBus.getDefault().post(new CloseResumeEvent());
                    EventBus.getDefault().post(new CloseP2PEvent());
                    cancel();
                }
            });

        }

        @JavascriptInterface
        public void openMessagePage() {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts only the home-tab event, then cancels the dialog on the UI thread.
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    cancel();
                }
            });
        }

        @JavascriptInterface
        public void openMemberPage() {
            // Membership level 0 opens the intro page and any other level opens the detail page;
            // the level is passed along as an extra.
            int level = SyridexPreferenceManager.getInstance().getMemberShipLevel();
            Intent intent = new Intent(context, MemberActivity.class);
            if (level == 0) { //普通用户
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERINTRO);
            } else {
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERDETAIL);
            }
            intent.putExtra("membershipLevel", level);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void openPositionManage() {
            Intent intent = new Intent(context, PositionManagementActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void closeHomeDialog() {
            // Closes this dialog, which also fires any cancel listener set on it.
            cancel();
        }

        //自定义-跳转到道具商城
        @JavascriptInterface
        public void openPropMall() {
            // Enterprise state 2 shows a frozen notice. State 1 routes by auth state: 1 or 3 opens
            // the mall, 2 or 4 prompts verification, 5 reports the review as pending, and empty or
            // any other value does nothing. Any other enterprise state prompts the user to post a
            // position.
            int state = SyridexUtil.getEnterpriseCompleted(context);
            String authmsgState = SyridexUtil.getAuthmsgState(context);
            if (state == 2) {
                toast("当前企业已被冻结，请联系客服解冻");
            } else if (state == 1) {
                if (!TextUtils.isEmpty(authmsgState)) {
                    if (authmsgState.equals("1") || authmsgState.equals("3")) {
                        SyridexJumpUtils.doJumpToActivity(context, SyridexPropsMallActivity.class);
                    } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                        SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "购买道具需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    } else if (authmsgState.equals("5")) {
                        toast("您提交的企业认证正在审核，请耐心等待");
                    }
                }
            } else {
                SyridexUtil.showReleasePosition(context, SyridexChangeCompanyPositionActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
            }
        }

        //自定义-积分任务
        @JavascriptInterface
        public void openPropTask() {
            // Applies the same enterprise-state gate as openPropMall without the auth check; state
            // 1 logs an analytics event and opens the task centre.
            int completed = SyridexUtil.getEnterpriseCompleted(context);
            if (completed == 2) {
                toast("当前企业已被冻结，请联系客服解冻");
            } else if (completed == 1) {
                MobclickAgent.onEvent(context, "enterprise_home_jiFenRenWu");
                Intent intent = new Intent(context, SyridexTaskCenterActivity.class);
                context.startActivity(intent);
            } else {
                SyridexUtil.showReleasePosition(context, SyridexChangeCompanyPositionActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
            }
        }

        //自定义-邀请好友
        @JavascriptInterface
        public void inviteFriend() {
            // Only records an analytics event; no sharing happens here.
            MobclickAgent.onEvent(context, "enterprise_home_shareFriends");
        }

        //自定义-邀请好友赢福利
        //disparitySupportCount MaxReward firstReward rank[第几名] disparityReward
        @JavascriptInterface
        public void inviteFriendToSupport(String data) {
            try {
                // Missing keys give 0 for rank and empty strings for the other fields.
                JSONObject jb_data = new JSONObject(data);
                rank = jb_data.optInt("rank");
                disparityReward = jb_data.optString("disparityReward");
                disparitySupportCount = jb_data.optString("disparitySupportCount");
                maxReward = jb_data.optString("maxReward");
                firstReward = jb_data.optString("firstReward");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //自定义-邀请好友赢福利立即邀请(企业和职位)
        @JavascriptInterface
        public void shareHomeDialog(final String callbackMethod) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread. It saves the page's callback name for
                    // umShareListener, rebuilds web and shows a share dialog whose two buttons
                    // share web to the WEIXIN or WEIXIN_CIRCLE platform.
                    callbackMethodGgl = callbackMethod;
                    initShareJsData();

                    huodongDialog = new ShareHuodongDialog(context, R.style.transparentFrameWindowStyle);
                    huodongDialog.setShareData(web);
                    huodongDialog.setUMShareListener(umShareListener);

                    huodongDialog.setOnClickShareListener(new ShareHuodongDialog.OnClickShareListenerHuoyue() {
                        @Override
                        public void onWxFriendClickHuoyue() {

                            // ShareAction runs only when the client is installed; otherwise the
                            // user sees a centred toast and nothing is shared.
                            boolean install = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
                            if (install) {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umShareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            } else {
                                ToastUtil.showCenter((Activity) context, "当前手机没有安装微信客户端");
                            }
                        }

                        @Override
                        public void onWxCircleClickHuoyue() {
                            boolean install = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE);
                            if (install) {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            } else {
                                ToastUtil.showCenter((Activity) context, "当前手机没有安装微信客户端");
                            }
                        }
                    });
                    huodongDialog.show();
                }
            });
        }

        /**
         * Used by the share dialog and by both share buttons. It is created together with
         * JsObject, so it exists before shareHomeDialog first runs.
         */
        private UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // On a successful share, calls the saved page function with no arguments, then
                // reports points with the platform's text form; errors and cancels do nothing.
                web_protocol.loadUrl("javascript:"
                        + callbackMethodGgl
                        + "()");

                SyridexUtil.postPoints(context, platform + "", "", "");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };

        //自定义-跳转我的道具
        @JavascriptInterface
        public void jumpToMyProp() {
            // Opens the props mall screen, with MYPROP as its starting URL.
            Intent intent = new Intent(context, SyridexPropsMallActivity.class);
            intent.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
            context.startActivity(intent);
        }

        //跳转到话题详情页
        @JavascriptInterface
        public void JumpToTopic(int topicId) {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtra("topicId", topicId);
            context.startActivity(intent);
        }

        //自定义跳转到APP其他页面
        @JavascriptInterface
        public void JumpToAppPage(int type) {
            // Routes by page code: 1 and 2 act only for job seekers, 3 to 5 only for companies, 6
            // for every user, and any other code does nothing.
            switch (type) {
                case 1://onClickTakeVideo
                    if (!isCompany) {
                        startVideoRecordActivity("2");
                    }
                    break;
                case 2://onClickSeeResume
                    if (!isCompany) {
                        jumpToMyResume();
                    }
                    break;
                case 3://onClickSeemySee
                    if (isCompany) {
                        // Case 3 differs from case 5: auth state 0 also prompts verification, and
                        // an enterprise state other than 1 or 2 does nothing instead of prompting
                        // a new position.
                        int state = SyridexUtil.getEnterpriseCompleted(context);
                        String authState = SyridexUtil.getAuthmsgState(context);
                        if (state == 2) {//锁定
                            SyridexToastUtil.toast(context, "当前企业已被冻结，请联系客服解冻");
                        } else if (state == 1) {
                            if (!TextUtils.isEmpty(authState)) {
                                if (authState.equals("1") || authState.equals("3")) {
                                    startVideoRecordActivity("");
                                } else if (authState.equals("0") || authState.equals("2") || authState.equals("4")) {
                                    SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "拍摄视频需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                } else if (authState.equals("5")) {
                                    SyridexToastUtil.toast(context, "您提交的企业认证正在审核，请耐心等待");
                                }
                            }
                        }
                    }
                    break;
                case 4://onClickShareHome
                    if (isCompany) {
                        Intent intent = new Intent();
                        intent.setClass(context, SyridexSharePosterActivity.class);
                        intent.putExtra("from", "myMessage");
                        context.startActivity(intent);
                    }
                    break;
                case 5://onClickManagePosition
                    if (isCompany) {
                        int state = SyridexUtil.getEnterpriseCompleted(context);
                        String authState = SyridexUtil.getAuthmsgState(context);
                        if (state == 2) {//锁定
                            ToastUtil.showCenter(context, "当前企业已被冻结，请联系客服解冻");
                        } else if (state == 1) {
                            if (!TextUtils.isEmpty(authState)) {
                                if (authState.equals("1") || authState.equals("3")) {
                                    SyridexJumpUtils.doJumpToActivity(context, PositionManagementActivity.class);
                                } else if (authState.equals("2") || authState.equals("4")) {
                                    SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "管理职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                } else if (authState.equals("5")) {
                                    ToastUtil.showCenter(context, "您提交的企业认证正在审核，请耐心等待");
                                }
                            }
                        } else {
                            SyridexUtil.showReleasePositionNew(context, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                        }
                    }
                    break;
                case 6://onClickBuyProps
                    Intent intent = new Intent();
                    intent.setClass(context, SyridexPropsMallActivity.class);
                    intent.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns a fixed label instead of the default class-and-hash text.
         */
        @Override
        public String toString() {
            return "injectedObject";
        }
    }
}
