/*
 * Shows one web page in an X5 WebView and connects it to native screens, sharing and phone calls.
 * onCreate binds the views, reads the stored location, creates the progress bar, reads the intent
 * extras, then configures the WebView and loads the "url" extra. Links on the start page's host
 * load in place; links to any other host go to SyridexUtil.openOutside. The page calls native code
 * through a JsObject registered as "JsTest", which fills shared fields (share texts, download
 * data, activity reward figures) that the share dialogs and the getShareData and getQrHuodong
 * requests read later. The activity-share path fetches share info, fills a hidden poster layout,
 * then shares either a mini-program card or a captured poster bitmap through Umeng's ShareAction.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseP2PEvent;
import com.syridex.zhaopin.event.CloseResumeEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.ShareInfoModel;
import com.syridex.zhaopin.service.DataManager;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.service.RetrofitService;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.LenientGsonConverterFactory;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SlowlyProgressBar;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.syridex.zhaopin.views.dialog.ShareDownloadDialog;
import com.syridex.zhaopin.views.dialog.ShareHuodongDialog;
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
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Implements both dialog listener interfaces: ShareDialog channel clicks record share statistics,
 * and ShareHuodongDialog clicks start getShareData with channel 0 or 1.
 */
public class SyridexBannerActivity extends SyridexSwipeCloseActivity implements ShareDialog.OnClickShareListener, ShareHuodongDialog.OnClickShareListenerHuoyue {
    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;//返回按钮

    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;//注册、发布按钮

    /**
     * The only WebView in the screen; JsObject methods and the RxJava results write back into the
     * page through loadUrl("javascript:...").
     */
    @BindView(R.id.web_protocol)
    WebView web_protocol;//h5展示widget
    private ProgressDialog progressDialog;
    /**
     * Created in initProgressDialog, which onCreate runs before initWebViewSetting, so the client
     * callbacks find it set; onDestroy sets it back to null.
     */
    private SlowlyProgressBar slowlyProgressBar;

    /**
     * Share button in the title bar: shown for flag "show" and hidden for "hide"; any other flag,
     * including null, leaves the layout's own visibility.
     */
    @BindView(R.id.share_jobdetails)
    ImageView share_jobdetails;

    /**
     * Starts as the "url" extra; each onPageFinished replaces it with the finished page's URL, so
     * the share builders and statistics use the page now on screen.
     */
    private String url;
    /**
     * Fixed once in initView; isStartHost compares every later URL's host against it.
     */
    private String startHost;//起始页面的域名
    private String flag;//标记
    private String from;
    private String title;
    /**
     * Default share description; the JS shareTitle call replaces it with the page's "subHead".
     */
    private String content = "工作不好找，还没有诀窍？来上啥班，直接与企业BOSS开聊。";
    /**
     * Replaced by the "url" field of a status 1 response in getDownloadUrl before the download
     * dialog opens; that dialog's open and copy actions read this field.
     */
    private String downloadUrl = "http://www.baidu.com";

    /**
     * Read once from SyridexPreferenceManager in initProgressDialog and passed as extras by
     * JumpToCompany.
     */
    private String mLat, mLng;//定位经纬度
    private String mShareTitle;
    /**
     * Title and description that initShareData puts on the shared UMWeb; the JS getShareData and
     * shareTitle calls overwrite them.
     */
    private String mShareTitle2 = "高薪双休好工作尽在上啥班";
    private String shareTitleFromJS;//js分享
    private String shareSubHeadFromJS;
    private String content2 = "国内领先的短视频招聘严选平台";
    /**
     * Set by getDownloadUrl from the page's JSON and read by initShareDownData.
     */
    private String downloadTitle;//下载文件收到的
    private String downloadContent;//下载文件收到的

    /**
     * Request code passed to requestPermissions in callTel.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    private UMImage umImage;
    private UMMin umMin;
    /**
     * Shared UMWeb rebuilt by initShareData, initShareDownData, initShareJsData or
     * showShareDialogForJSHuodong just before its dialog opens, so the last builder to run decides
     * what is shared next.
     */
    private UMWeb web;//微信share
    /**
     * Number set by callTel and read again in onRequestPermissionsResult, after the permission
     * dialog has closed.
     */
    private String tel;
    /**
     * Read once in initView; it picks the JumpToAppPage branches and the first share-statistics
     * argument (7 for a company, 6 for a person).
     */
    boolean isCompany;

    private ShareDialog dialog2;
    private ShareDownloadDialog dialogDown;
    private ShareHuodongDialog huodongDialog;

    /**
     * Set only while a page video is fullscreen; showCustomView and hideCustomView use null here
     * to mean no video is shown.
     */
    private View customView;
    private FullscreenHolder fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Full-size layout params used for both the video view and its FullscreenHolder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Activity figures stored by inviteFriendToSupport and sent as request parameters in
     * getShareData; firstReward also goes into the poster and mini-program texts.
     */
    private int rank = 0;
    private String disparityReward;
    private String disparitySupportCount;
    private String maxReward;
    private String firstReward;

    /**
     * Stays 0 until getShareData's onComplete stores the id from the response;
     * initShareDataHuodong and getQrHuodong put it into the mini-program path and the QR scene.
     */
    private int shareLogId = 0;//求助攻链接参数值
    /**
     * This view and the poster views below belong to the llSharePos layout, which getShareData
     * fills and getQrHuodong captures as a bitmap.
     */
    @BindView(R.id.tv_name)
    TextView tvName;//名字
    @BindView(R.id.tv_content)
    TextView tvContent;//内容
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;//小程序码
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_highlight)
    TextView tvHighlight;
    /**
     * Poster layout captured by SyridexUtil.getScrollViewBitmap3 before the image is shared.
     */
    @BindView(R.id.ll_share_pos)
    LinearLayout llSharePos;//海报点击分享的容器
    /**
     * Holds the response from getShareData's onNext; onComplete then reads it.
     */
    private ShareInfoModel shareInfoModel;
    /**
     * Endpoint from the latest getCommonData call; the request uses it as a relative URL on the
     * Retrofit server.
     */
    private String urlFromJs;
    private static final int COMPLETED = 0;
    Message message = new Message();
    /**
     * One listener shared by every dialog and ShareAction in this class; only a successful result
     * does work.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享事件的回调
            SyridexUtil.postPoints(SyridexBannerActivity.this, platform + "", "", "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Order matters: ButterKnife.bind must run before initView touches the bound views,
     * initProgressDialog must create slowlyProgressBar before page callbacks fire, and
     * initWebViewSetting loads the url that initView read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initProgressDialog();
        initView();
        initWebViewSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the intent extras, sets up the title bar and routes both title buttons to this
     * activity's onClick.
     */
    protected void initView() {
        isCompany = SyridexUtil.checkIsCompany(this);
        url = getIntent().getStringExtra("url");
        // With no "url" extra startHost stays null, so isStartHost returns false for every page
        // and every link is sent to openOutside.
        startHost = url == null ? null : Uri.parse(url).getHost();
        flag = getIntent().getStringExtra("flag");
        from = getIntent().getStringExtra("from");
        if ("show".equals(flag)) {
            share_jobdetails.setVisibility(View.VISIBLE);
        } else if ("hide".equals(flag)) {
            share_jobdetails.setVisibility(View.GONE);
        }
        text_top_regist.setVisibility(View.GONE);
        img_title_backup.setOnClickListener(this);
        text_top_title.setText("");
        share_jobdetails.setOnClickListener(this);
    }

    //web view的设置
    protected void initWebViewSetting() {
        // Sets the WebView options, attaches both clients and the JS bridge, then loads the start
        // URL; the bridge is added before loadUrl so the first page can already call JsTest.
        WebSettings webSettings = web_protocol.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        // A private app directory named "database", used below as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        //设置UA
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("(KHTML", "(skhtmlsb"));
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above this lets the page load some http sub-resources while the page
            // itself is on https.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 启用网页调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turns on remote debugging of WebView contents for the whole app process on API 19
            // and above.
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        webSettings.setSupportZoom(true);
        // Every load goes to the network and ignores the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_protocol.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        web_protocol.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, final String title) {
                super.onReceivedTitle(webView, title);
                Log.e(TAG, "onReceivedTitle: " + title);

                // mShareTitle follows the page title here and again in onPageFinished.
                mShareTitle = title;
                // The title text is set on the main thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text_top_title.setText(title);
                    }
                });
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
                Log.e(TAG, "onReceivedTitle: " + url);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Null check because onDestroy clears the progress bar while the page may still
                // report progress.
                if (slowlyProgressBar != null) {
                    slowlyProgressBar.onProgressChange(newProgress);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissionsCallback callback) {
                //允许网页访问数据定位
                callback.invoke(origin, true, false);
                // The callback above grants location to the requesting origin without retaining
                // the grant, so the page is asked again on a later request.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty full-size frame, so nothing is drawn while a video is
                // buffering.
                FrameLayout frameLayout = new FrameLayout(SyridexBannerActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Fullscreen video requests from the page go to showCustomView and hideCustomView
                // below.
                showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        //设置WebViewClient
        web_protocol.setWebViewClient(new WebViewClient() {
            // Returns true in both branches: links on the start host are loaded into this same
            // WebView, and any other host is handed to SyridexUtil.openOutside and not loaded
            // here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isStartHost(url)) {
                    SyridexUtil.openOutside(SyridexBannerActivity.this, url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Keeps the activity's url in step with navigation, so later shares and statistics
                // use the current page.
                SyridexBannerActivity.this.url = url;
                String userId = SyridexUtil.getEid(SyridexBannerActivity.this);
                String token = SyridexUtil.getToken(SyridexBannerActivity.this);
                // Only pages on the start host get the user's eid and token, passed as two
                // single-quoted arguments to the page's getAppData function.
                if (isStartHost(url)) {
                    web_protocol.loadUrl("javascript:getAppData('" + userId + "','" + token + "')");
                }
                mShareTitle = view.getTitle();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar may already be null after onDestroy, so the resulting exception
                // is caught and printed.
                try {
                    slowlyProgressBar.onProgressStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On any certificate error the load is cancelled instead of proceeding.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书出错时取消加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });


        // Pages reach JsObject as window.JsTest; the bridge methods that post events or show
        // dialogs wrap that work in runOnUiThread.
        web_protocol.addJavascriptInterface(new JsObject(getApplicationContext()), "JsTest");

        web_protocol.loadUrl(url);
    }

    /**
     * Bridge object; context is the application context passed in at registration.
     */
    class JsObject {
        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String CallJs() { //JS调用android方法的API
            Map<String, String> map = new HashMap();

            String uid = SyridexUtil.getEid(getApplicationContext());
            String phone = SyridexUtil.getPhone(getApplicationContext());
            String username = SyridexUtil.getUserName();
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(username)) {
                map.put("uid", uid);
                map.put("phone", phone);
                map.put("username", username);
            }
            String string = map.toString().replace(", ", "&").replace("{", "").replace("}", "");
            Log.e(TAG, "CallJs: " + string);
            return string;
        }

        @JavascriptInterface
        public void getShareData(String data) {
            JSONObject dataObject = null;
            try {
                dataObject = new JSONObject(data);
                mShareTitle2 = dataObject.getString("title");
                content2 = dataObject.getString("subHead");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //分享页面接口
        @JavascriptInterface
        public void shareTitle(String title) {
            JSONObject dataObject = null;
            try {
                dataObject = new JSONObject(title);
                mShareTitle2 = dataObject.getString("title");
                content = dataObject.getString("subHead");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //跳转到聘位详情
        @JavascriptInterface
        public void JumpToPosition(int postId, int enterpriseUserId) {
            Log.e(TAG, "getData: " + postId + enterpriseUserId);
            SyridexJumpUtils.doJumpToActivityJobDetail(SyridexBannerActivity.this, postId, "singlePage");
        }

        // 拨打电话
        @JavascriptInterface
        public void callTel(String tel) {
            JSONObject dataObject = null;
            try {
                dataObject = new JSONObject(tel);
                SyridexBannerActivity.this.tel = dataObject.optString("tel");

                Log.e(TAG, "callTel: " + SyridexBannerActivity.this.tel);
                if (ContextCompat.checkSelfPermission(SyridexBannerActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SyridexBannerActivity.this, Manifest.permission.CALL_PHONE)) {
                        SyridexUtil.callPhone(SyridexBannerActivity.this, SyridexBannerActivity.this.tel);
                    } else {
                        ActivityCompat.requestPermissions(SyridexBannerActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    SyridexUtil.callPhone(SyridexBannerActivity.this, SyridexBannerActivity.this.tel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //跳转到企业详情
        @JavascriptInterface
        public void JumpToCompany(int enterpriseUserId) {
            Log.e(TAG, "JumpToCompany: " + enterpriseUserId);
            Intent intent = new Intent(SyridexBannerActivity.this, SyridexCompanyDetailNewActivity.class);
            intent.putExtra("lat_my", mLat);
            intent.putExtra("lng_my", mLng);
            intent.putExtra("enterpriseId", enterpriseUserId);
            startActivity(intent);
        }

        //跳转到简历详情
        @JavascriptInterface
        public void JumpToResume(int resumeId) {
            SyridexJumpUtils.doJumpToActivityResume(context, resumeId, 0, "singlePage");
        }

        //聊天接口
        @JavascriptInterface
        public void JumpToTalking(int friendId, int postedPosId, String name, String easemobName) {
            Log.e(TAG, "JumpToTalking: " + friendId + "-" + postedPosId + "--" + name + "-" + easemobName);
            int user_id = Integer.parseInt(SyridexUtil.getEid(SyridexBannerActivity.this));
            String chat_name = "c" + SyridexUtil.getEaseMobName(postedPosId);
            Log.e("song", "简历状态-->" + SyridexUtil.getResumeState(SyridexBannerActivity.this));
            if (SyridexUtil.getResumeState(SyridexBannerActivity.this).split("-")[0].equals("1")) {
                // If the target's name equals the user's own stored name, a toast is shown and no
                // session is started.
                if (!TextUtils.isEmpty(easemobName) && !TextUtils.isEmpty(SyridexUtil.getCEaseMobName(SyridexBannerActivity.this))) {
                    if (easemobName.equals(SyridexUtil.getCEaseMobName(SyridexBannerActivity.this))) {
                        Toast.makeText(SyridexBannerActivity.this, "请不要和自己聊天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                SessionHelper.startP2PSession(SyridexBannerActivity.this, easemobName, null, 1, user_id, postedPosId, friendId, name);
            } else {
                SyridexUtil.showPublishDialog(SyridexBannerActivity.this, context.getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
            }
        }

        //联系我们接口
        @JavascriptInterface
        public void openConnectUs() {
            // Opens SyridexContactWeActivity with no extras.
            SyridexJumpUtils.doJumpToActivity(SyridexBannerActivity.this, SyridexContactWeActivity.class);
        }

        //js通用访问后台接口获取数据接口
        @JavascriptInterface
        public String getCommonData(String message) {
            JSONObject dataObject = null;
            try {
                dataObject = new JSONObject(message);
                urlFromJs = dataObject.optString("url");
                String callbackMethod = dataObject.optString("callbackMethod");
                JSONObject data = dataObject.optJSONObject("data");
                //封装参数
                OkRequestParams params = new OkRequestParams();
                // A missing "data" object sends the request with no parameters.
                if (data != null) {
                    Iterator iterator = data.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        String value = data.optString(key);
                        params.put(key, value);
                    }
                }
                RetrofitHelper.getServer().getResponseBody(urlFromJs, params).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String result = responseBody.string();
                                    // JSONObject.quote escapes the reply into a quoted JS string
                                    // literal, so the page gets text and must parse it itself.
                                    web_protocol.loadUrl("javascript:" + callbackMethod + "(" + JSONObject.quote(result) + ")");
                                    JSONObject objectResult = new JSONObject(result);
                                    int status = objectResult.optInt("status");
                                    // Status -3 in the reply also opens SyridexUtil.errorPage
                                    // after the page callback has run.
                                    if (status == -3) {
                                        SyridexUtil.errorPage(SyridexBannerActivity.this);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a network or parse failure the callback receives the string
                                // '{"status":"-1"}'.
                                web_protocol.loadUrl("javascript:" + callbackMethod + "('{\"status\":\"-1\"}')");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return message;
        }

        //js通用获取用户数据接口
        @JavascriptInterface
        public String getCustomData() {
            JSONObject jsonObjectData = new JSONObject();
            try {

                jsonObjectData.put("uid", SyridexUtil.getEid(getApplicationContext()));//返回用户ID
                jsonObjectData.put("name", SyridexUtil.getUserName());//返回用户名
                jsonObjectData.put("head", SyridexUtil.getUserHead());//返回头像地址
                jsonObjectData.put("phone", SyridexUtil.getPhone(getApplicationContext()));//返回手机号
                String mLat = SyridexPreferenceManager.getInstance().getMyLat();
                String mLng = SyridexPreferenceManager.getInstance().getMyLng();
                // A coordinate that is empty or contains "E" (scientific notation such as
                // "3.0E-5") is sent as "0".
                if (!TextUtils.isEmpty(mLat) && !mLat.contains("E")) {
                    jsonObjectData.put("lat", mLat);
                } else {
                    jsonObjectData.put("lat", "0");
                }
                if (!TextUtils.isEmpty(mLng) && !mLng.contains("E")) {
                    jsonObjectData.put("lng", mLng);
                } else {
                    jsonObjectData.put("lng", "0");
                }
                jsonObjectData.put("version", SyridexUtil.getVersionName(getApplicationContext()));//返回版本
                jsonObjectData.put("city", SyridexUtil.checkIsCompany(SyridexBannerActivity.this) ? SyridexPreferenceCityManager.getInstance().getCityNameCompany() : SyridexPreferenceCityManager.getInstance().getCityNameLocation());//返回城市
                // Role code: "2" for a company account, "1" for a person.
                jsonObjectData.put("type", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");//返回身份（个人1企业2）
                jsonObjectData.put("encryptUID", SyridexUtil.ssbEncription(SyridexUtil.getEid(getApplicationContext())));//返回加密uid
                jsonObjectData.put("dk", SyridexUtil.getAndroid_Id(getApplicationContext()));//返回Android Id
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObjectData.toString();
        }

        //下载文件链接请求接口
        @JavascriptInterface
        public void getDownloadUrl(String message) {
            try {
                JSONObject dataObject = new JSONObject(message);
                SyridexBannerActivity.this.downloadTitle = dataObject.optString("title");
                SyridexBannerActivity.this.downloadContent = dataObject.optString("content");
                String url = dataObject.optString("url");
                JSONObject dataJsonObject = dataObject.optJSONObject("data");
                //封装参数
                OkRequestParams params = new OkRequestParams();
                Iterator iterator = dataJsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String value = dataJsonObject.optString(key);
                    params.put(key, value);
                }
                RetrofitHelper.getServer().getResponseBody(url, params).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String result = responseBody.string();
                                    // The page's callbackApp function always receives the raw
                                    // reply first, whatever its status.
                                    web_protocol.loadUrl("javascript:callbackApp(" + JSONObject.quote(result) + ")");
                                    JSONObject objectResult = new JSONObject(result);
                                    int status = objectResult.optInt("status");
                                    if (status == -3) {
                                        SyridexUtil.errorPage(SyridexBannerActivity.this);
                                    } else if (status == 1) {
                                        SyridexBannerActivity.this.downloadUrl = objectResult.optString("url");
                                        showDownLoadUrlDialog();
                                    } else {
                                        toast(objectResult.optString("msg"));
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

        //打开主页面
        @JavascriptInterface
        public void openMainActivity() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    EventBus.getDefault().post(new CloseResumeEvent());
                    EventBus.getDefault().post(new CloseP2PEvent());
                    SyridexBannerActivity.this.finish();
                }
            });

        }

        //跳转到消息界面
        @JavascriptInterface
        public void openMessagePage() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    SyridexBannerActivity.this.finish();
                }
            });

        }

        //开通会员
        @JavascriptInterface
        public void openMemberPage() {
            int membershipLevel = SyridexPreferenceManager.getInstance().getMemberShipLevel();
            Intent intent = new Intent(SyridexBannerActivity.this, MemberActivity.class);
            if (membershipLevel == 0) {
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERINTRO);
            } else {
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERDETAIL);
            }
            intent.putExtra("membershipLevel", membershipLevel);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openPositionManage() {
            // Opens position management without the freeze or certification checks that
            // JumpToAppPage case 5 applies.
            Intent intent = new Intent(SyridexBannerActivity.this,PositionManagementActivity.class);
            startActivity(intent);
        }

        //道具商城
        @JavascriptInterface
        public void openPropMall() {//道具商城
            int state = SyridexUtil.getEnterpriseCompleted(SyridexBannerActivity.this);
            String authMsg = SyridexUtil.getAuthmsgState(SyridexBannerActivity.this);
            if (state == 2) {
                toast("当前企业已被冻结，请联系客服解冻");
            } else if (state == 1) {
                if (!TextUtils.isEmpty(authMsg)) {
                    if (authMsg.equals("1") || authMsg.equals("3")) {//已认证
                        SyridexJumpUtils.doJumpToActivity(SyridexBannerActivity.this, SyridexPropsMallActivity.class);
                    } else if (authMsg.equals("2") || authMsg.equals("4")) {
                        SyridexUtil.showUnPassed(SyridexBannerActivity.this, SyridexCompanyCheckTwoActivity.class, "购买道具需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    } else if (authMsg.equals("5")) {
                        toast("您提交的企业认证正在审核，请耐心等待");
                    }
                }
            } else {
                SyridexUtil.showReleasePosition(SyridexBannerActivity.this, SyridexChangeCompanyPositionActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
            }
        }

        //任务中心
        @JavascriptInterface
        public void openPropTask() {
            int state = SyridexUtil.getEnterpriseCompleted(SyridexBannerActivity.this);
            if (state == 2) {
                toast("当前企业已被冻结，请联系客服解冻");
            } else if (state == 1) {
                MobclickAgent.onEvent(SyridexBannerActivity.this, "enterprise_home_jiFenRenWu");
                Intent intent = new Intent(SyridexBannerActivity.this, SyridexTaskCenterActivity.class);
                startActivity(intent);
            } else {
                SyridexUtil.showReleasePosition(SyridexBannerActivity.this, SyridexChangeCompanyPositionActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
            }
        }

        //弹出分享弹窗
        @JavascriptInterface
        public void inviteFriend() {
            MobclickAgent.onEvent(SyridexBannerActivity.this, "enterprise_home_shareFriends");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialogForJS();
                }
            });
        }

        //分享助力，弹出活动分享弹窗
        @JavascriptInterface
        public void inviteFriendToSupport(String message) {
            try {
                JSONObject dataObject = new JSONObject(message);
                rank = dataObject.optInt("rank");
                disparityReward = dataObject.optString("disparityReward");
                disparitySupportCount = dataObject.optString("disparitySupportCount");
                maxReward = dataObject.optString("maxReward");
                firstReward = dataObject.optString("firstReward");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialogForJSHuodong();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        //跳转到道具页面
        @JavascriptInterface
        public void jumpToMyProp() {
            // Opens the props mall at the MYPROP page with no enterprise checks.
            Intent intent = new Intent(SyridexBannerActivity.this, SyridexPropsMallActivity.class);
            intent.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
            SyridexBannerActivity.this.startActivity(intent);
        }

        //跳转到话题详情页
        @JavascriptInterface
        public void JumpToTopic(int topicId) {
            // Opens the topic detail for the given id.
            Intent intent = new Intent(SyridexBannerActivity.this, TopicDetailActivity.class);
            intent.putExtra("topicId", topicId);
            SyridexBannerActivity.this.startActivity(intent);
        }

        //跳转到app端相关页面
        @JavascriptInterface
        public void JumpToAppPage(int target) {
            switch (target) {
                case 1:
                    if (!isCompany) {//个人
                        startVideoRecordActivity("2");
                    }
                    break;
                case 2://我的简历
                    if (!isCompany) {//个人
                        SyridexBannerActivity.this.jumpToMyResume();
                    }
                    break;
                case 3://拍摄视频
                    // Unlike case 5 and openPropMall, here authMsg "0" also leads to the
                    // certification dialog, and an enterprise state other than 1 or 2 does
                    // nothing.
                    if (isCompany) {
                        int state = SyridexUtil.getEnterpriseCompleted(SyridexBannerActivity.this);
                        String authMsg = SyridexUtil.getAuthmsgState(SyridexBannerActivity.this);
                        if (state == 2) {
                            SyridexToastUtil.toast(SyridexBannerActivity.this, "当前企业已被冻结，请联系客服解冻");
                        } else if (state == 1) {
                            if (!TextUtils.isEmpty(authMsg)) {
                                if (authMsg.equals("1") || authMsg.equals("3")) {//已认证
                                    startVideoRecordActivity("");
                                } else if (authMsg.equals("0") || authMsg.equals("2") || authMsg.equals("4")) {
                                    SyridexUtil.showUnPassed(SyridexBannerActivity.this, SyridexCompanyCheckTwoActivity.class, "拍摄视频需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                } else if (authMsg.equals("5")) {
                                    SyridexToastUtil.toast(SyridexBannerActivity.this, "您提交的企业认证正在审核，请耐心等待");
                                }
                            }
                        }
                    }
                    break;
                case 4://发布海报
                    if (isCompany) {//企业
                        Intent intent = new Intent();
                        intent.setClass(SyridexBannerActivity.this, SyridexSharePosterActivity.class);
                        intent.putExtra("from", "myMessage");
                        SyridexBannerActivity.this.startActivity(intent);
                    }
                    break;
                case 5://管理职位
                    if (isCompany) {//企业
                        int state = SyridexUtil.getEnterpriseCompleted(SyridexBannerActivity.this);
                        String authMsg = SyridexUtil.getAuthmsgState(SyridexBannerActivity.this);
                        if (state == 2) {
                            ToastUtil.showCenter(SyridexBannerActivity.this, "当前企业已被冻结，请联系客服解冻");
                        } else if (state == 1) {
                            if (!TextUtils.isEmpty(authMsg)) {
                                if (authMsg.equals("1") || authMsg.equals("3")) {//已认证
                                    SyridexJumpUtils.doJumpToActivity(SyridexBannerActivity.this, PositionManagementActivity.class);
                                } else if (authMsg.equals("2") || authMsg.equals("4")) {
                                    SyridexUtil.showUnPassed(SyridexBannerActivity.this, SyridexCompanyCheckTwoActivity.class, "管理职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                } else if (authMsg.equals("5")) {
                                    ToastUtil.showCenter(SyridexBannerActivity.this, "您提交的企业认证正在审核，请耐心等待");
                                }
                            }
                        } else {
                            // Enterprise states other than 1 and 2 get the publish-position dialog
                            // leading to SyridexHaveDoneActivity.
                            SyridexUtil.showReleasePositionNew(SyridexBannerActivity.this, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                        }
                    }
                    break;
                case 6://道具商城
                    // This intent is scoped to case 6; the one in case 4 lives inside that case's
                    // if block, so the names do not clash.
                    Intent intent = new Intent();
                    intent.setClass(SyridexBannerActivity.this, SyridexPropsMallActivity.class);
                    intent.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
                    SyridexBannerActivity.this.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        @Override
        public String toString() {
            return "injectedObject";
        }
    }

    //微信友链分享
    @Override
    public void onWxFriendClick() {
        // Arguments are the role code (7 company, 6 person), 7, and a channel number: 1 for this
        // callback, 2 for WX circle, 3 for QQ friend and 4 for QQ space.
        SyridexUtil.shareStatistics(this, isCompany ? 7 : 6, 7, 1, url);
    }

    //微信朋友圈分享
    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 7 : 6, 7, 2, url);
    }

    //QQ好友分享
    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 7 : 6, 7, 3, url);
    }

    //QQ空间分享
    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 7 : 6, 7, 4, url);
    }

    //助力活动微信friend
    @Override
    public void onWxFriendClickHuoyue() {//小程序链接
        // Channel 0 shares a mini-program card once the share info has arrived.
        getShareData(0);
    }

    //助力活动微信朋友圈
    @Override
    public void onWxCircleClickHuoyue() {//生成二维码-调用海报分享
        // Channel 1 builds a QR poster and shares it as an image to WEIXIN_CIRCLE.
        getShareData(1);
    }

    /**
     * Case-insensitive host match: "M.Host" matches "m.host", but a subdomain such as "a.m.host"
     * does not; a null URL, a URL without a host, or a null startHost gives false.
     */
    private boolean isStartHost(String pageUrl) {
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(startHost);
    }

    private void setStatusBarVisibility(boolean visible) {
        // Passing 0 with the FLAG_FULLSCREEN mask clears the flag; passing the flag itself sets
        // it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * If a video is already fullscreen, the new request is answered at once with
     * onCustomViewHidden and the current view stays. Otherwise the view is wrapped in a black
     * FullscreenHolder on the decor view, the status bar is hidden, and the callback is kept for
     * hideCustomView.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Does nothing unless a video is showing; restores the status bar, removes the holder, clears
     * the state, and only then tells the page the custom view is gone.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        web_protocol.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-screen frame for page video; onTouchEvent returns true, so touches that reach it
     * are not passed to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    //读取定位并初始化进度条
    protected void initProgressDialog() {
        // Location is read here before initView, so JumpToCompany has it from the first page
        // onward.
        mLat = SyridexPreferenceManager.getInstance().getMyLat();
        mLng = SyridexPreferenceManager.getInstance().getMyLng();
        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));
    }


    /**
     * Back first walks the WebView's history. At the first page, an activity opened with from
     * "link" also starts SyridexMainActivity2 before the default back handling closes this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (web_protocol.canGoBack()) {
                web_protocol.goBack();// 返回上一页面
                return true;
            } else {
                if (TextUtils.equals(from, "link")) {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears child views, pauses and destroys the WebView, then releases the progress bar.
        super.onDestroy();
        web_protocol.removeAllViews();
        web_protocol.onPause();
        web_protocol.destroy();
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The title back button always finishes; with from "link" it first starts the main
            // activity.
            case R.id.img_title_backup:

                if (TextUtils.equals(from, "link")) {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                }
                finish();
                break;

            case R.id.share_jobdetails:
                // The share button builds a fresh share from the current page.
                showPicChoseDialog();
                break;
            default:
                break;
        }
    }

    //弹出微信分享
    private void showPicChoseDialog() {
        initShareData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(this);
        dialog2.show();
    }

    /**
     * Uses the current page url, the title and description the page may have set through JS, and
     * the SHAREURL image as thumbnail.
     */
    private void initShareData() {
        UMImage image = new UMImage(SyridexBannerActivity.this, SyridexInterfaceUrl.SHAREURL);
        web = new UMWeb(url);
        web.setTitle(mShareTitle2);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content2);//描述
    }

    //弹出下载链接dialog
    private void showDownLoadUrlDialog() {
        initShareDownData();
        dialogDown = new ShareDownloadDialog(this, R.style.transparentFrameWindowStyle);
        dialogDown.setShareData(web);//分享数据
        dialogDown.setUMShareListener(umShareListener);
        dialogDown.setOnClickShareListener(new ShareDownloadDialog.OnClickShareListener() {
            @Override
            public void onWxFriendClick() {
            }

            @Override
            public void onWxCircleClick() {
            }

            @Override
            public void onQQFriendClick() {
                Intent intent = new Intent();//打开下载链接
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(downloadUrl);
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void onQQSpaceClick() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", downloadUrl));
                toast("已将下载链接复制至剪贴板");
            }
        });
        dialogDown.show();
    }

    /**
     * The locals copy the fields; web then points at the download link with its page-supplied
     * title and content.
     */
    private void initShareDownData() {
        UMImage image = new UMImage(SyridexBannerActivity.this, SyridexInterfaceUrl.SHAREURL);
        String downloadContent = this.downloadContent;
        String downloadUrl = this.downloadUrl;
        String downloadTitle = this.downloadTitle;
        web = new UMWeb(downloadUrl);
        web.setTitle(downloadTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(downloadContent);//描述
    }

    /**
     * No OnClickShareListener is set on this dialog, so its channel clicks do not reach this
     * activity's share-statistics callbacks.
     */
    private void showShareDialogForJS() {
        initShareJsData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    /**
     * Shares the current page url; the activity receives the dialog's Huoyue callbacks, which
     * start getShareData.
     */
    private void showShareDialogForJSHuodong() {
        web = new UMWeb(url);
        huodongDialog = new ShareHuodongDialog(this, R.style.transparentFrameWindowStyle);
        huodongDialog.setShareData(web);
        huodongDialog.setUMShareListener(umShareListener);
        huodongDialog.setOnClickShareListener(this);
        huodongDialog.show();
    }


    /**
     * Builds the mini-program card after shareLogId is known; shareLogId 42 gives the path
     * "pages/support/support?shareLogId=42", and firstReward "50" is placed inside the title text.
     * The card also replaces huodongDialog's share data.
     */
    private void initShareDataHuodong() {
        umMin = new UMMin(url);
        UMImage image = new UMImage(SyridexBannerActivity.this, R.drawable.ic_huodong_weixin);
        umMin.setThumb(image); // 缩略图
        umMin.setTitle("求助攻！我离" + firstReward + "元就差你的支持啦，快来帮我下吧！");
        umMin.setDescription("小程序描述");//描述
        umMin.setPath("pages/support/support?shareLogId=" + shareLogId);
        umMin.setUserName("YOUR_MINI_PROGRAM_USERNAME");
        huodongDialog.setShareData(umMin);
    }


    /**
     * Channel 0 shares a mini-program card; channel 1 builds and shares a QR poster. The spinner
     * dialog is created once and shown only for channel 1. Both channels request share info with
     * the stored activity figures, and onComplete continues the share.
     */
    void getShareData(int id) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("图片生成中...");
            progressDialog.setCancelable(true);
        }
        if (id == 1) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        OkRequestParams requestParams = new OkRequestParams();
        requestParams.put("userId", SyridexUtil.getEid(null));
        requestParams.put("type", SyridexUtil.getUserRole(this));
        // Channel and rank go as strings; the other figures are the strings stored by
        // inviteFriendToSupport, which may still be null if that call never ran.
        requestParams.put("shareChannel", id + "");
        requestParams.put("rank", rank + "");
        requestParams.put("disparityReward", disparityReward);
        requestParams.put("disparitySupportCount", disparitySupportCount);
        requestParams.put("maxReward", maxReward);
        requestParams.put("firstReward", firstReward);
        RetrofitHelper.getServer().getSupportShareInfo(requestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShareInfoModel model) {
                        shareInfoModel = model;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is closed and nothing is shared.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Continues only when the response has a detail; otherwise the response's
                        // msg, if any, is toasted and the spinner closed.
                        if (shareInfoModel != null && shareInfoModel.getDetail() != null) {
                            ShareInfoModel.DetailBean detailBean = shareInfoModel.getDetail();
                            shareLogId = detailBean.getShareLogId();

                            //立刻调取分享
                            if (id == 0) {//微信好友
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                initShareDataHuodong();
                                if (UMShareAPI.get(SyridexBannerActivity.this).isInstall(SyridexBannerActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    ShareAction shareAction = new ShareAction(SyridexBannerActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(umShareListener);
                                    if (umMin != null) {
                                        shareAction.withMedia(umMin).share();
                                    } else {
                                        shareAction.withMedia(web).share();
                                    }
                                } else {
                                    ToastUtil.showCenter(SyridexBannerActivity.this, "当前手机没有安装微信客户端");
                                }
                            }
                            //显示二维码邀请图
                            Glide.with(getApplicationContext()).load(detailBean.getHead()).apply(new RequestOptions().circleCrop()).into(ivHead);
                            // Fills the hidden poster from the response; the captured bitmap shows
                            // these texts in getQrHuodong.
                            tvName.setText("我是" + detailBean.getName() + "，快来扫码支持我吧");
                            tvContent.setText("我离" + firstReward + "元就差你的支持啦，你也可以一起瓜分万元奖金哦");
                            tvPosition.setText(detailBean.getJob());//职位名称
                            tvEnterprise.setText(detailBean.getEnterprise());//公司名称
                            String address = detailBean.getAddress();

                            int degree = detailBean.getDegree();
                            String degreeString = "";
                            // Degree codes 0 to 6 map to education labels and any other code to an
                            // empty string; exp codes 0 to 5 map the same way below.
                            switch (degree) {
                                case 0:
                                    degreeString = "学历不限";
                                    break;
                                case 1:
                                    degreeString = "初中及以下";
                                    break;
                                case 2:
                                    degreeString = "高中";
                                    break;
                                case 3:
                                    degreeString = "中专/技校";
                                    break;
                                case 4:
                                    degreeString = "大专";
                                    break;
                                case 5:
                                    degreeString = "本科";
                                    break;
                                case 6:
                                    degreeString = "硕士及以上";
                                    break;
                                default:
                                    break;
                            }

                            int exp = detailBean.getExp();
                            String expString = "";
                            switch (exp) {
                                case 0:
                                    expString = "经验不限";
                                    break;
                                case 1:
                                    expString = "1年内";
                                    break;
                                case 2:
                                    expString = "1-3年";
                                    break;
                                case 3:
                                    expString = "3-5年";
                                    break;
                                case 4:
                                    expString = "5-10年";
                                    break;
                                case 5:
                                    expString = "10年以上";
                                    break;
                                default:
                                    break;
                            }

                            // With address "X", exp 2 and degree 5 the line reads "X | 1-3年 | 本科".
                            String string = address + " | " + expString + " | " + degreeString;
                            tvCity.setText(string);
                            String lable = detailBean.getHighlight();
                            // An empty highlight leaves the view's earlier text.
                            if(!TextUtils.isEmpty(lable)){
                                tvHighlight.setText(lable);
                            }
                            // Channel 1 goes on to fetch the QR code; the spinner stays up until
                            // getQrHuodong gets its reply.
                            if (id == 1) {//朋友圈
                                getQrHuodong(shareLogId);
                            }
                        } else {
                            try {
                                if (shareInfoModel != null && shareInfoModel.getMsg() != null) {
                                    toast(shareInfoModel.getMsg());
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //获取二维码-分享朋友圈
    void getQrHuodong(int shareLogId) {
        OkRequestParams params = new OkRequestParams();
        params.put("page", "pages/support/support");
        params.put("scene", shareLogId + "");
        LenientGsonConverterFactory gsonConverterFactory = LenientGsonConverterFactory.create();
        OkHttpClient client = DataManager.genericClient().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.portal.example/")
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<ResponseBody> responseBodyCall = service.getUnlimitedForApp(params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The spinner closes on any HTTP reply; a reply without a body shares nothing.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        InputStream inputStream = response.body().byteStream();
                        byte[] data = SyridexJobDetailSharePictureActivity.getBytesFromInputStream(inputStream);
                        //显示二维码
                        Glide.with(getApplicationContext()).load(data).into(ivQrCode);
                        //延时将布局生成图片后分享到朋友圈
                        Timer timer = new Timer();
                        // The 500 ms delay gives Glide time to draw the QR code before the poster
                        // is captured. This task runs on the Timer's own thread, not the main
                        // thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Bitmap qrCodeBitmap = SyridexUtil.getScrollViewBitmap3(SyridexBannerActivity.this, llSharePos);
                                umImage = new UMImage(SyridexBannerActivity.this, qrCodeBitmap);
                                SyridexUtil.shareStatistics(SyridexBannerActivity.this, 7, 8, 2, "");
                                if (UMShareAPI.get(SyridexBannerActivity.this).isInstall(SyridexBannerActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                    // initShareData rebuilds web, but this ShareAction sends the
                                    // captured poster in umImage.
                                    initShareData();
                                    new ShareAction(SyridexBannerActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(umShareListener)
                                            .withMedia(umImage)
                                            .share();
                                } else {
                                    ToastUtil.showCenter(SyridexBannerActivity.this, "当前手机没有安装微信客户端");
                                }
                            }
                        }, 500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds an invite link from the encrypted uid and a role type ("2" company, "1" person). The
     * user's head image is the thumbnail when set, otherwise the SHAREURL image. Role is read
     * again here instead of using the isCompany field.
     */
    private void initShareJsData() {
        String uid = SyridexUtil.getEid(getApplicationContext());
        String title = getResources().getString(R.string.share_copywriting_invite_friend_company1);
        String content = getResources().getString(R.string.share_copywriting_invite_friend_company2);
        String s = SyridexUtil.ssbEncription(uid);
        boolean isCompany = SyridexUtil.checkIsCompany(this);
        String url = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + s + "&type=" + (isCompany ? "2" : "1");
        String head = SyridexUtil.getUserHead();
        UMImage image;
        if (!TextUtils.isEmpty(head)) {
            image = new UMImage(SyridexBannerActivity.this, head);
        } else {
            image = new UMImage(SyridexBannerActivity.this, SyridexInterfaceUrl.SHAREURL);
        }
        web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
    }

    /**
     * Opens recording with a 3000 ms minimum and a 15000 ms maximum and opens the editor
     * afterwards; type is "2" from JumpToAppPage case 1 and empty from case 3.
     */
    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3000);//最小时间 3s
        intent.putExtra("record_config_max_duration", 15000);//最大时间 15s
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");
        startActivity(intent);
    }

    /**
     * Opens SyridexMyResumeActivityNew with an empty bundle of extras.
     */
    private void jumpToMyResume() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this, SyridexMyResumeActivityNew.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * All three branches call callPhone with the stored tel, whatever the request code; only a
     * granted CALL_PHONE permission on this request code also shows the success toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            SyridexUtil.callPhone(this, tel);
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            SyridexUtil.callPhone(this, tel);
        } else {
            SyridexUtil.callPhone(this, tel);
        }
    }

    /**
     * Forwards every activity result to UMShareAPI, which returns third-party share results to
     * umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
