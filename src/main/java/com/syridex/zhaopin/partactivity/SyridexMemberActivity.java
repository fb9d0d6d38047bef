/*
 * Hosts a web page in a WebView, loaded from the "url" intent extra, and bridges it to native
 * code. onCreate binds views, reads intent extras, picks a city, configures the WebView and
 * registers with EventBus; onDestroy unregisters. The page calls methods of the inner JsObject,
 * exposed as "JsTest", to read user data and the chosen city, open other screens, place phone
 * calls and run HTTP requests whose responses are pushed back into the page by function name. The
 * share button builds a UMWeb link from the page URL plus the city, and finished shares are
 * reported through SyridexUtil.postPoints.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ClosePropsMallEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SlowlyProgressBar;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexMemberActivity extends SyridexBaseActivity {
    /**
     * Request code passed to requestPermissions in callTel and matched in
     * onRequestPermissionsResult, so the granted branch there only fires for this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    @BindView(R.id.web_protocol)
    WebView web_protocol;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.share_jobdetails)
    ImageView share_jobdetails;
    private SlowlyProgressBar slowlyProgressBar;
    /**
     * Address of the first page; also the reference host for shouldOverrideUrlLoading and the base
     * of the shared link.
     */
    String url;
    /**
     * Read from the intent with default 0; any positive value hides the share button.
     */
    int membershipLevel;
    /**
     * Number from the page's latest callTel; kept in a field because a permission request finishes
     * in onRequestPermissionsResult, which dials it from here.
     */
    private String tel;
    private ShareDialog shareDialog;
    private UMWeb web;
    private String citynames;
    private SharedPreferences cityname;
    /**
     * City chosen by getCity and handed to the page; initShareData can replace it with its
     * URL-encoded form.
     */
    private String mPosCity;
    /**
     * Endpoint from the latest getCommonData call; each call overwrites it.
     */
    private String urlFromJs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_member);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        initWebViewSetting();
        bindViewListeners();
        // Registration failures are only logged, so the screen still opens without receiving
        // ClosePropsMallEvent.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes this screen when a ClosePropsMallEvent with isClose true is posted; null events are
     * ignored. Events arrive only while registered, between onCreate and onDestroy.
     */
    @Subscribe
    public void onEvent(ClosePropsMallEvent event) {
        if (event != null) {
            if (event.getIsClose()) {
                finish();
            }
        }
    }

    @Override
    public void initLayoutViews() {
        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));
        getCity();
        // getStringExtra returns null when the extra is absent; this value is later loaded by the
        // WebView and used as the reference host for link handling.
        url = getIntent().getStringExtra("url");
        membershipLevel = getIntent().getIntExtra("membershipLevel", 0);

        // Example: a launch from openMemberPage with level 0 shows the share button, while level 2
        // hides it.
        if (membershipLevel > 0) {
            share_jobdetails.setVisibility(View.GONE);
        } else {
            share_jobdetails.setVisibility(View.VISIBLE);
        }

        // Cleared here; onReceivedTitle fills it with the page title once it arrives.
        text_top_title.setText("");

        text_top_regist.setVisibility(View.GONE);
        share_jobdetails.setOnClickListener(view -> showPicChoseDialog());
    }

    /**
     * Fills mPosCity by priority: the company city from SyridexUtil, else the company city saved
     * in SyridexPreferenceCityManager, else the saved location city. The result may still be
     * empty, and initShareData then shares the bare url.
     */
    private void getCity() {
        // 优先公司
        citynames = SyridexUtil.getCompanyCityName();
        if (!TextUtils.isEmpty(citynames))
            mPosCity = citynames;
        else {
            // 职位
            citynames = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
            if (!TextUtils.isEmpty(citynames)) {
            } else {
                // 地理位置
                citynames = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
            }
            mPosCity = citynames;
        }
    }


    /**
     * Must run after initLayoutViews, because it loads url, which that method reads from the
     * intent. JavaScript is enabled so the page can reach the JsTest bridge and so the getVersion
     * and callback scripts injected later can run.
     */
    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    protected void initWebViewSetting() {
        WebSettings settings = web_protocol.getSettings();
        settings.setJavaScriptEnabled(true);                                    //支持js
        settings.setDefaultTextEncodingName("utf-8");
        // 此处为修改UserAgent标识
        String userAgentString = settings.getUserAgentString();
        // Every occurrence of "(KHTML" is replaced; an agent string without it is left unchanged.
        String newUserAgent = userAgentString.replace("(KHTML", "(skhtmlsb");
        Log.e("song", "老的userAgent-->" + userAgentString);
        Log.e("song", "新的userAgent-->" + newUserAgent);
        settings.setUserAgentString(newUserAgent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets an HTTPS page load some HTTP subresources
            // instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        web_protocol.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e(TAG, "onReceivedTitle: " + title);
                // Posts the title update to the UI thread before touching the TextView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 标题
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
                // The null check covers callbacks that arrive after onDestroy has cleared the
                // progress bar.
                if (slowlyProgressBar != null)
                    slowlyProgressBar.onProgressChange(newProgress);
            }
        });

        web_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host as the first url stay in this WebView; others go to
                // SyridexUtil.openOutside. Returning true in both cases means the WebView never
                // loads a clicked link by itself.
                if (SyridexUtil.isSameHost(SyridexMemberActivity.this.url, url)) {
                    view.loadUrl(url);// 强制使用本App打开
                } else {
                    SyridexUtil.openOutside(SyridexMemberActivity.this, url);
                }
                Log.e(TAG, "onPageFinished: " + url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: " + url);
                String versionName = SyridexUtil.getVersionName(getApplicationContext());           //获取app版本号
                // Calls the page's global getVersion with the app version name after every
                // finished load, including same-host navigations inside this WebView.
                String JS_GET_VERSION_CALLBACK = "javascript:getVersion('" + versionName + "')";       //回调版本号
                web_protocol.loadUrl(JS_GET_VERSION_CALLBACK);                                       //回调js


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Wrapped because the progress bar may already be null after onDestroy, which
                // would throw here.
                try {
                    slowlyProgressBar.onProgressStart();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registered before loadUrl so window.JsTest exists when the first page's scripts run.
        web_protocol.addJavascriptInterface(new JsObject(this), "JsTest");
        web_protocol.loadUrl(url);                                                                       //加载页面

    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:
                // The back arrow and the hardware back key both walk the WebView history first and
                // only finish the screen when there is no earlier page.
                if (web_protocol.canGoBack()) {
                    web_protocol.goBack();// 返回上一页面
                } else
                    finish();
                break;
        }
    }


    /**
     * 监听返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is consumed; other keys and actions go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (web_protocol.canGoBack()) {
                web_protocol.goBack();// 返回上一页面
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Reached after the requestPermissions call in callTel, which stored tel beforehand. Every
        // branch below dials it with SyridexUtil.callPhone; the first adds a toast when CALL_PHONE
        // is now granted for request code 100.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            SyridexUtil.callPhone(this, tel);
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            SyridexUtil.callPhone(SyridexMemberActivity.this, tel);
        } else {
            SyridexUtil.callPhone(SyridexMemberActivity.this, tel);
        }
    }

    /**
     * When the share SDK reports a finished share, the platform name is sent through
     * SyridexUtil.postPoints; start, error and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SyridexUtil.postPoints(SyridexMemberActivity.this, share_media + "", "", "");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    /**
     * Builds the UMWeb that showPicChoseDialog shares. With a city the link is url + "?city=" +
     * city, and a city that isChinese accepts is UTF-8 percent-encoded first; with no city the
     * bare url is shared.
     */
    private void initShareData() {
        UMImage image = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        String shareUrl="";
        if (!TextUtils.isEmpty(mPosCity)) {
            try {
                if (SyridexUtil.isChinese(mPosCity)) {
                    // The encoded text is written back to mPosCity, so later returnPosDicct and
                    // getCustomData calls return the encoded form.
                    mPosCity = URLEncoder.encode(mPosCity, "utf-8");
                }
                shareUrl=url + "?city=" + mPosCity;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else shareUrl = url;
        web = new UMWeb(shareUrl);
        web.setTitle("贴心懂你，上啥班会员服务");
        web.setThumb(image);
        web.setDescription("企宣短视频、更多直播和曝光，助力招人多快好省");
    }

    /**
     * 显示分享View
     */
    private void showPicChoseDialog() {
        // Share data is rebuilt on each tap, so it reflects the current mPosCity; the dialog
        // receives the UMWeb and the listener that reports results.
        initShareData();
        shareDialog = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        shareDialog.setShareData(web);
        shareDialog.setUMShareListener(umShareListener);
        shareDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the progress bar and clears the field, which the null checks in the WebView
        // callbacks rely on.
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }
        // Pairs with the register call in onCreate so events stop reaching a finished activity.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, which needs them to complete shares that go through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    class JsObject {
        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openConnectUs() {
            SyridexJumpUtils.doJumpToActivity(SyridexMemberActivity.this
                    , SyridexContactWeActivity.class);
        }

        /**
         * 跳转到道具商城网页
         *
         * @param params
         */
        @JavascriptInterface
        public void openPropsMall(String params) {
            // Expects JSON such as {"url":"..."}; a missing url key is passed on as an empty
            // string, and text that is not JSON is only logged.
            try {
                JSONObject jsonObjects = new JSONObject(params);
                String urlFromBefore = jsonObjects.optString("url");
                Intent intent = new Intent(SyridexMemberActivity.this, SyridexPropsMallActivity.class);
                intent.putExtra("urlFromBefore", urlFromBefore);
                startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 返回公司所在的城市
         */
        @JavascriptInterface
        public String returnPosDicct() {
            // Returns the city picked by getCity, or its encoded form once a share has been
            // prepared.
            return mPosCity;
        }

        /**
         * 跳转到职位管理
         */
        @JavascriptInterface
        public void openPositionManage() {
            Intent intent = new Intent(SyridexMemberActivity.this, PositionManagementActivity.class);
            startActivity(intent);
        }

        /**
         * 按会员等级打开会员页面
         */
        @JavascriptInterface
        public void openMemberPage() {
            // Reopens this same activity: level 0 loads MEMBERINTRO, any other level MEMBERDETAIL,
            // and the level is passed on so the new instance decides whether to show the share
            // button.
            int memberShipLevel = SyridexPreferenceManager.getInstance().getMemberShipLevel();
            Intent intent = new Intent(SyridexMemberActivity.this, SyridexMemberActivity.class);
            if (memberShipLevel == 0)
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERINTRO);
            else
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERDETAIL);
            intent.putExtra("membershipLevel", memberShipLevel);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openMessagePage() {
            // Asks the main screen to select its home tab through a SelectTabEvent, then closes
            // this one; openMainActivity does the same.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void openMainActivity() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    finish();
                }
            });
        }

        /**
         * 提供用户行为个性化的字段
         *
         * @return 用户数据的JSON字符串
         */

        @JavascriptInterface
        public String getCustomData() {
            // Returns a JSON string of user fields that the page reads synchronously. A
            // JSONException stops filling at that field, and whatever was already put is still
            // returned.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", SyridexUtil.getEid(getApplicationContext()));                          //ssbEid 用户id
                jsonObject.put("name", SyridexUtil.getUserName());                                        //ssbUserName 用户名称
                jsonObject.put("head", SyridexUtil.getUserHead());                                        //ssbUserHead 用户头像
                jsonObject.put("phone", SyridexUtil.getPhone(getApplicationContext()));                      //用户电话
                String latStr= SyridexPreferenceManager.getInstance().getMyLat();
                String lngStr= SyridexPreferenceManager.getInstance().getMyLng();
                // Empty coordinates, or ones containing "E" as in scientific notation such as
                // "4.9E-324", are sent as "0".
                latStr = (TextUtils.isEmpty(latStr))||latStr.contains("E")?"0":latStr;
                lngStr = (TextUtils.isEmpty(lngStr))||lngStr.contains("E")?"0":lngStr;
                jsonObject.put("lat", latStr);
                jsonObject.put("lng", lngStr);
                jsonObject.put("version", SyridexUtil.getVersionName(getApplicationContext()));                 //app的版本号
                jsonObject.put("city", mPosCity);                                                             //城市
                // "2" when SyridexUtil.checkIsCompany is true, otherwise "1".
                jsonObject.put("type", SyridexUtil.checkIsCompany(SyridexMemberActivity.this) ? "2" : "1");            //用户类型
                jsonObject.put("encryptUID", SyridexUtil.ssbEncription(SyridexUtil.getEid(SyridexMemberActivity.this)));//用户加密id
                jsonObject.put("dk", SyridexUtil.getAndroid_Id(getApplicationContext()));                    //dk
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        /**
         * 通过获取数组拨打电话号码
         *
         * @param params 传进来的电话号码
         */
        @JavascriptInterface
        public void callTel(String params) {
            // Expects JSON such as {"tel":"..."}. With CALL_PHONE granted it dials at once. If not
            // granted and a rationale should be shown, it dials and shows a toast; otherwise it
            // requests the permission with MY_PERMISSIONS_REQUEST_CALL_PHONE and the call
            // continues in onRequestPermissionsResult.
            try {
                JSONObject jsonObjects = new JSONObject(params);
                tel = jsonObjects.optString("tel");
                Log.e(TAG, "callTel: " + tel);
                if (ContextCompat.checkSelfPermission(SyridexMemberActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 动态申请CALL_PHONE权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            SyridexMemberActivity.this, Manifest.permission.CALL_PHONE)) {
                        SyridexUtil.callPhone(SyridexMemberActivity.this, tel);
                        Toast.makeText(SyridexMemberActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    } else {
                        // 申请授权。
                        ActivityCompat
                                .requestPermissions(SyridexMemberActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    SyridexUtil.callPhone(SyridexMemberActivity.this, tel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 按网页给的url和参数请求接口，结果回调给网页指定的方法
         *
         * @param params
         * @return
         */
        @JavascriptInterface
        public String getCommonData(String params) {
            // Runs an HTTP call for the page and returns params right away; the response arrives
            // later through the named JavaScript callback.
            try {
                JSONObject jsonObject = new JSONObject(params);
                urlFromJs = jsonObject.optString("url");
                final String callbackMethod = jsonObject.optString("callbackMethod");
                // The callback name is inserted into script text, so only identifiers and dotted
                // paths pass; e.g. "app.onData" passes, while "alert(1)" or an empty or missing
                // name returns without any request.
                if (!callbackMethod.matches("[A-Za-z_$][\\w$.]*")) {
                    return params;
                }
                // Each key of data becomes a request parameter with its value as text via
                // optString; e.g. {"page":2} sends page=2. A missing data object sends no
                // parameters.
                JSONObject data = jsonObject.optJSONObject("data");
                OkRequestParams params1 = new OkRequestParams();

                if (data != null) {
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = data.optString(key);
                        params1.put(key, value);
                    }
                }

                // The request runs on the IO scheduler and its result is observed on the main
                // thread, where the WebView may be touched.
                RetrofitHelper.getServer().getResponseBody(urlFromJs, params1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody value) {
                                try {
                                    String responseString = value.string();
                                    // JSONObject.quote turns the body into one JavaScript string
                                    // literal, so quotes and line breaks in the response stay
                                    // inside the argument. evaluateJavascript is used from KitKat
                                    // on, loadUrl with the javascript: scheme before.
                                    String script = callbackMethod + "(" + JSONObject.quote(responseString) + ")";
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        web_protocol.evaluateJavascript(script, null);
                                    } else {
                                        web_protocol.loadUrl("javascript:" + script);
                                    }

                                    JSONObject obj = new JSONObject(responseString);
                                    int status = obj.optInt("status");

                                    // A status of -3 also opens SyridexUtil.errorPage, after the
                                    // page's callback has already run. A body that is not JSON
                                    // throws here and is only logged.
                                    if (status == -3) {
                                        SyridexUtil.errorPage(SyridexMemberActivity.this);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a network error the callback gets the fixed text
                                // {"status":"-1"} as a string.
                                web_protocol.loadUrl("javascript:" + callbackMethod + "('{\"status\":\"-1\"}')");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // This value, not the response, is what the page's synchronous call receives.
            return params;
        }

        /**
         * 获取下载链接
         */
        @JavascriptInterface
        public void getDownloadUrl(String params) {
            // Requests the url given in params with the user's eid as the only parameter and
            // reports the outcome to the page's global callbackApp.
            try {
                JSONObject jsm = new JSONObject(params);
                String url = jsm.optString("url");

                final OkRequestParams okRequestParams = new OkRequestParams();
                okRequestParams.put("eid", SyridexUtil.getEid(SyridexMemberActivity.this));

                RetrofitHelper.getServer().getResponseBody(url, okRequestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody value) {

                                try {
                                    String responseString = value.string();
                                    JSONObject obj = new JSONObject(responseString);
                                    int status = obj.optInt("status");
                                    // Status 1 passes the quoted full body to callbackApp; -3
                                    // opens SyridexUtil.errorPage without a callback; any other
                                    // status sends {"errorCode":"0"}.
                                    if (status == 1) {
                                        web_protocol.evaluateJavascript("callbackApp(" + JSONObject.quote(responseString) + ")", null);
                                    } else if (status == -3) {
                                        SyridexUtil.errorPage(SyridexMemberActivity.this);
                                    } else {
                                        String callbackApp = "{\"errorCode\":\"0\"}";
                                        web_protocol.loadUrl("javascript:" + "callbackApp" + "('" + callbackApp + "')");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network errors send callbackApp the same {"errorCode":"0"} text
                                // as an unexpected status.
                                String callbackApp = "{\"errorCode\":\"0\"}";
                                web_protocol.loadUrl("javascript:" + "callbackApp" + "('" + callbackApp + "')");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    }
}
