/*
 * Shows a web page inside a WebView and exposes a JavaScript bridge so the page can call native
 * code. onCreate binds the views, reads the city, user id and start URL, then configures and loads
 * the WebView, so initLayoutViews must run before initWebViewSetting. Bridge calls either start
 * Retrofit requests, whose results are pushed back into the page by running JavaScript callbacks,
 * or open other screens, place a call, or show an invite share dialog. EventBus close events and
 * the back controls end the screen, but back first walks the WebView history. Share-channel clicks
 * report statistics with the shareUrl that initShareData builds just before the dialog is shown.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseMemberUserIntroEvent;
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
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员功能介绍界面
 */
public class MemberUserIntroActivity extends SyridexBaseActivity implements ShareDialog.OnClickShareListener {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.web_protocol)
    WebView web_protocol;
    @BindView(R.id.rl_include_top)
    RelativeLayout rl_include_top;

    /**
     * Wraps the layout's ProgressBar. The page-start hook starts it, progress updates feed it, and
     * onDestroy destroys it and sets it to null, which is why the progress callback checks for
     * null.
     */
    private SlowlyProgressBar slowlyProgressBar;

    /**
     * Start URL taken from the "url" intent extra. shouldOverrideUrlLoading also compares every
     * link against it to decide whether the link stays in this WebView.
     */
    String url;
    /**
     * Stays null until initShareData runs on the first invite, and the share statistics callbacks
     * pass whatever value it holds.
     */
    String shareUrl;

    /**
     * Overwritten on every getCommonData call, so it only ever holds the URL of the most recent
     * request.
     */
    private String urlFromJs;

    private boolean isCompany;

    private SharedPreferences cityname;
    private String citynames;
    /**
     * Resolved once by getCity. The page reads it through returnPosDicct and getCustomData, and it
     * can be empty when none of the city sources has a value.
     */
    private String mPosCity;
    private String eid;
    /**
     * Computed once from eid in initLayoutViews and put into the invite share URL as the uid
     * parameter.
     */
    private String eidPass;
    /**
     * Written by callTel so that onRequestPermissionsResult can still dial the same number after
     * the system permission dialog returns.
     */
    private String tel;

    /**
     * Read from the "membershipLevel" intent extra, which defaults to 0 when the extra is absent.
     */
    int membershipLevel;//用户会员等级

    /**
     * Request code passed to requestPermissions, which lets onRequestPermissionsResult tell this
     * request apart.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;


    /**
     * Built by initShareData and handed to each new ShareDialog as the content to share.
     */
    private UMWeb web;
    /**
     * 分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a finished share has an effect here. It posts points with the platform enum's
            // string form and "7"; start, error and cancel do nothing.
            SyridexUtil.postPoints(MemberUserIntroActivity.this,platform+"","7","");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * A new dialog is created on every invite, and this field keeps the most recent one.
     */
    private ShareDialog dialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and binding must happen before
        // initLayoutViews, which writes to text_top_title.
        setContentView(R.layout.activity_member_user);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        initLayoutViews();
        // Needs url, which initLayoutViews has just read from the intent, because this call ends
        // by loading the page.
        initWebViewSetting();
        bindViewListeners();


        // Registration failures are caught and printed, so onCreate still finishes and the page
        // stays usable even without the close events.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only read later, when the user shares or opens the invite dialog, so it is safe to set
        // after the page has started loading.
        isCompany = SyridexUtil.checkIsCompany(this);
    }


    /**
     * 关闭会员中心
     */
    @Subscribe
    public void onEvent(ClosePropsMallEvent event) {
        // A ClosePropsMallEvent finishes this screen only when its close flag is true. A
        // CloseMemberUserIntroEvent below finishes it for any non-null event.
        if (event != null) {
            if (event.getIsClose()) {
                this.finish();
            }
        }
    }

    /**
     * 关闭会员中心
     */
    @Subscribe
    public void onEvent(CloseMemberUserIntroEvent event) {
        if (event != null) {
            this.finish();
        }
    }

    /**
     * Reads the values that the WebView setup and the bridge depend on, and resets the header.
     * Title text starts empty and is filled in when the page reports its title.
     */
    @Override
    public void initLayoutViews() {
        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));
        getCity();
        eid = SyridexUtil.getEid(MemberUserIntroActivity.this);
        // The encrypted id is computed once here and reused in the share URL. getUid recomputes
        // the same value on each call.
        eidPass = SyridexUtil.ssbEncription(eid);
        url = getIntent().getStringExtra("url");

        membershipLevel = getIntent().getIntExtra("membershipLevel", 0);

        text_top_title.setText("");
        text_top_regist.setVisibility(View.GONE);
    }

    /**
     * Tries three sources in order: SyridexUtil's company city, then the saved company city, then
     * the saved location city. The first non-empty one is used. If all three are empty, mPosCity
     * ends up holding that empty value.
     */
    private void getCity() {
        //获取城市名
        citynames = SyridexUtil.getCompanyCityName();
        if (!TextUtils.isEmpty(citynames)) {
            mPosCity = citynames;
        } else {
            citynames = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
            if (TextUtils.isEmpty(citynames)) {
                citynames = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
            }
            mPosCity = citynames;
        }

    }


    /**
     * Enables JavaScript, sets UTF-8 as the default text encoding and allows mixed content. It
     * then installs the chrome client and the view client, registers the bridge, and loads url
     * last so the first page already has all of them.
     */
    protected void initWebViewSetting() {
        WebSettings settings = web_protocol.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        String ua = settings.getUserAgentString();
        // String.replace changes every "(KHTML" in the agent string. For example,
        // "AppleWebKit/537.36 (KHTML, like Gecko)" becomes "AppleWebKit/537.36 (skhtmlsb, like
        // Gecko)", so pages that read the user agent see the altered token.
        settings.setUserAgentString(ua.replace("(KHTML", "(skhtmlsb"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//http images still load on https pages; http scripts do not
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Copies the page title into the header and forwards load progress to slowlyProgressBar.
        // The touch-icon callback only logs.
        web_protocol.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
                Log.e(TAG, "onReceivedTitle: " + title);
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
                if (slowlyProgressBar != null) {
                    slowlyProgressBar.onProgressChange(newProgress);
                }
            }
        });
        // Takes over link handling, switches header colors per page and starts the progress bar
        // when a page starts loading.
        web_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //同域页面走手动加载，其他地址交给系统打开
                if (SyridexUtil.isSameHost(MemberUserIntroActivity.this.url, url)) {
                    // Same-host links are loaded by hand and still enter WebView history, so back
                    // navigation keeps working. The host check always uses the start URL, not the
                    // page currently shown.
                    view.loadUrl(url);
                } else {
                    SyridexUtil.openOutside(MemberUserIntroActivity.this, url);
                }
                Log.e(TAG, "onPageFinished: " + url);
                // Returning true means the WebView never follows a link on its own. Every
                // navigation goes through the branch above.
                return true;//不直接走原来地址
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any URL containing "perMemberHome" gets a dark header with a white title and the
                // alternate back icon. Every other URL switches back to the white header. This
                // runs on each page start, so going back to an earlier page restores its colors.
                if (url.contains("perMemberHome")) {
                    //change to black bg
                    rl_include_top.setBackgroundColor(Color.parseColor("#141923"));
                    text_top_title.setTextColor(Color.parseColor("#ffffff"));
                    Glide.with(getApplicationContext()).load(R.drawable.ic_back_fang2).into(img_title_backup);

                } else {
                    rl_include_top.setBackgroundColor(Color.parseColor("#ffffff"));
                    text_top_title.setTextColor(Color.parseColor("#333333"));
                    Glide.with(getApplicationContext()).load(R.drawable.ic_back_fang).into(img_title_backup);
                }
                // The progress call is wrapped in try because slowlyProgressBar is set to null in
                // onDestroy and a late page start could still arrive.
                try {
                    slowlyProgressBar.onProgressStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Page scripts reach the bridge as the global object "JsTest", for example
        // JsTest.getUid(). Only methods annotated with @JavascriptInterface are visible to the
        // page.
        web_protocol.addJavascriptInterface(new JsObject(this), "JsTest");
        web_protocol.loadUrl(url);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow first steps back through the WebView history and only closes the screen
        // when there is no earlier page.
        switch (v.getId()) {
            case R.id.img_title_backup:
                if (web_protocol.canGoBack()) {
                    web_protocol.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same: it goes back in the WebView when possible.
        // Otherwise it falls through to super, which by default finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (web_protocol.canGoBack()) {
                web_protocol.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread. Methods that
     * touch views therefore use runOnUiThread, and network methods deliver results on the main
     * thread through observeOn.
     */
    class JsObject {
        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        /**
         * Expects JSON like {"url":"..."} and requests a download URL for it together with the
         * user's eid. Status 1 passes the whole response text to callbackApp, status -3 opens the
         * error page, and any other status or a network error sends {"errorCode":"0"}. If the
         * input is malformed JSON, the exception is printed and the page never gets a callback.
         */
        @JavascriptInterface
        public void getDownloadUrl(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                String url = obj.optString("url");

                RetrofitHelper.getServer()
                        .getDownloadUrl(url, SyridexUtil.getEid(MemberUserIntroActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull ResponseBody responseBody) {
                                try {
                                    String responseStr = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(responseStr);
                                    int status = jsonObject.optInt("status");
                                    if (status == 1) {
                                        // JSONObject.quote turns the response into an escaped
                                        // JavaScript string literal, so callbackApp receives a
                                        // string that it must parse itself.
                                        web_protocol.evaluateJavascript("callbackApp(" + JSONObject.quote(responseStr) + ")", null);
                                    } else if (status == -3) {
                                        SyridexUtil.errorPage(MemberUserIntroActivity.this);
                                    } else {
                                        web_protocol.loadUrl("javascript:callbackApp('" + "{\"errorCode\":\"0\"}" + "')");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                web_protocol.loadUrl("javascript:callbackApp('" + "{\"errorCode\":\"0\"}" + "')");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * js拨打电话
         *
         * @param json json串
         */
        @JavascriptInterface
        public void callTel(String json) {
            // Expects {"tel":"..."}. With the permission already granted it dials at once. If the
            // system says a rationale should be shown, it only shows a toast and does not request.
            // Otherwise it asks for the permission and onRequestPermissionsResult finishes the
            // call.
            try {
                JSONObject jsonObject = new JSONObject(json);
                tel = jsonObject.optString("tel");
                Log.e(TAG, "callTel: " + tel);
                if (ContextCompat.checkSelfPermission(MemberUserIntroActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MemberUserIntroActivity.this, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(MemberUserIntroActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    } else {
                        ActivityCompat.requestPermissions(MemberUserIntroActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    SyridexUtil.callPhone(MemberUserIntroActivity.this, tel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the city that getCity chose, which may be empty.
         */
        @JavascriptInterface
        public String returnPosDicct() {
            return mPosCity;
        }

        /**
         * Opens the props mall with the "url" value passed on as the "urlFromBefore" extra.
         * optString gives an empty string when the key is missing.
         */
        @JavascriptInterface
        public void openPropsMall(String str) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String urlFromBefore = jsonObject.optString("url");
                Intent intent = new Intent(MemberUserIntroActivity.this, SyridexPropsMallActivity.class);
                intent.putExtra("urlFromBefore", urlFromBefore);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the payment screen with the "from" extra set to "noMember".
         */
        @JavascriptInterface
        public void goToMemberPayActivity() {
            Intent intent=new Intent(MemberUserIntroActivity.this,MemberPayActivity.class);
            intent.putExtra("from","noMember");
            startActivity(intent);

        }

        /**
         * The share dialog is a view, so it is shown through runOnUiThread from the bridge thread.
         */
        @JavascriptInterface
        public void inviteFriend() {
            //点击邀友
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPicChoseDialog();
                }
            });
        }

        /**
         * Returns the encrypted eid, the same value that initLayoutViews stores in eidPass.
         */
        @JavascriptInterface
        public String getUid() {
            return SyridexUtil.ssbEncription(SyridexUtil.getEid(getApplicationContext()));
        }

        /**
         * The reward type is forwarded unchanged and later sent as a string. The result comes back
         * through the page's rewardCallback.
         */
        @JavascriptInterface
        public void getReward(int type) {
            receiveInviteReward(type);
        }

        @JavascriptInterface
        public boolean getIsMember() {
            return SyridexPreferenceManager.getInstance().getisMember();
        }

        /**
         * A generic request proxy that expects {"url","callbackMethod","data":{...}}. It always
         * returns the input string at once; the real result arrives later through the named
         * callback. When the request finishes, the response text is passed to that callback, and
         * status -3 also opens the error page.
         */
        @JavascriptInterface
        public String getCommonData(String str) {
            try {
                JSONObject obj = new JSONObject(str);
                urlFromJs = obj.optString("url");
                final String callbackMethod = obj.optString("callbackMethod");
                // The callback name is pasted into script text, so only identifiers and dotted
                // paths are accepted, such as "onData" or "app.onData". A value like "f(1)" fails
                // the check, and the method returns without making any request.
                if (!callbackMethod.matches("[A-Za-z_$][\\w$.]*")) {
                    return str;
                }
                JSONObject jsonData = obj.optJSONObject("data");
                OkRequestParams params = new OkRequestParams();
                if (null != jsonData) {
                    // Each key of "data" becomes a request parameter. optString turns nested
                    // objects or arrays into their JSON text, so the request carries no nesting.
                    for (Iterator iterator = jsonData.keys(); iterator.hasNext(); ) {
                        String key = ((String) iterator.next()).toString();
                        params.put(key, jsonData.optString(key));
                    }
                }

                RetrofitHelper.getServer()
                        .getCommonData(urlFromJs, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull ResponseBody responseBody) {
                                try {
                                    String result = responseBody.string();
                                    // The page callback runs before the status is checked, so the
                                    // page gets the response even when status is -3 and the error
                                    // page opens as well.
                                    web_protocol.evaluateJavascript(callbackMethod + "(" + JSONObject.quote(result) + ")", null);
                                    JSONObject jsonObject = new JSONObject(result);
                                    int status = jsonObject.optInt("status");
                                    if (status == -3) {
                                        SyridexUtil.errorPage(MemberUserIntroActivity.this);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On network failure the callback receives the string
                                // {"status":"-1"}, so the page can handle failure the same way as
                                // a server status.
                                web_protocol.loadUrl("javascript:" + callbackMethod + "('" + "{\"status\":\"-1\"}" + "')");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return str;
        }


        /**
         * Builds one JSON string with the user's id, name, avatar, phone, coordinates, app
         * version, city, account type, encrypted id and device id. A JSONException is printed and
         * the fields added before it are still returned.
         */
        @JavascriptInterface
        public String getCustomData() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", SyridexUtil.getEid(getApplicationContext()));
                jsonObject.put("name", SyridexUtil.getUserName());
                jsonObject.put("head", SyridexUtil.getUserHead());
                jsonObject.put("phone", SyridexUtil.getPhone(getApplicationContext()));
                String mapLat = SyridexPreferenceManager.getInstance().getMyLat();
                String mapLng = SyridexPreferenceManager.getInstance().getMyLng();
                // Coordinates stored in exponent form, such as "3.1E-5", or empty values are sent
                // as "0". Longitude below follows the same rule.
                if (TextUtils.isEmpty(mapLat) || mapLat.contains("E")) {//如果为null。或者包含E，则不允许传给服务器
                    jsonObject.put("lat", "0");
                } else {
                    jsonObject.put("lat", mapLat);
                }
                if (TextUtils.isEmpty(mapLng) || mapLng.contains("E")) {//如果为null。或者包含E，则不允许传给服务器
                    jsonObject.put("lng", "0");
                } else {
                    jsonObject.put("lng", mapLng);
                }
                jsonObject.put("version", SyridexUtil.getVersionName(getApplicationContext()));
                jsonObject.put("city", mPosCity);
                String type = "";
                // Type is "2" for a company account and "1" for every other account, the same
                // split the share code uses.
                if (SyridexUtil.checkIsCompany(MemberUserIntroActivity.this)) {
                    type = "2";
                } else {
                    type = "1";
                }
                jsonObject.put("type", type);
                jsonObject.put("encryptUID", SyridexUtil.ssbEncription(SyridexUtil.getEid(MemberUserIntroActivity.this)));
                jsonObject.put("dk", SyridexUtil.getAndroid_Id(getApplicationContext()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String json = jsonObject.toString();
            Log.e("customdata", "包装--->" + jsonObject);
            Log.e("customdata", "包装2--->" + json);
            return json;
        }

        @JavascriptInterface
        public void openConnectUs() {
            //跳转至联系我们界面
            SyridexJumpUtils.doJumpToActivity(MemberUserIntroActivity.this, SyridexContactWeActivity.class);
        }

        /**
         * Posts a SelectTabEvent for the home tab and then finishes this screen, both on the UI
         * thread, so the main screen switches tabs once this one closes.
         */
        @JavascriptInterface
        public void openMainActivity() {
            //跳转至首页
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    MemberUserIntroActivity.this.finish();
                }
            });

        }

        @JavascriptInterface
        public void openMessagePage() {
            //跳转至消息界面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    MemberUserIntroActivity.this.finish();
                }
            });

        }

        @JavascriptInterface
        public void getInviteInfo() {
            getInviteInfoData();
        }

        /**
         * Opens another copy of this activity on top of the current one. Stored level 0 loads
         * MEMBERINTRO, any other level loads MEMBERDETAIL, and the level itself is passed along as
         * an extra.
         */
        @JavascriptInterface
        public void openMemberPage() {
            int level=SyridexPreferenceManager.getInstance().getMemberShipLevel();
            Intent intent=new Intent(MemberUserIntroActivity.this,MemberUserIntroActivity.class);
            if(level==0) {
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERINTRO);
            }else{
                intent.putExtra("url",SyridexInterfaceUrl.MEMBERDETAIL);
            }
            intent.putExtra("membershipLevel", level);
            startActivity(intent);
        }

        /**
         * Starts the position management screen directly from the bridge thread.
         */
        @JavascriptInterface
        public void openPositionManage() {
            //跳转至职位管理界面
            Intent intent=new Intent(MemberUserIntroActivity.this,PositionManagementActivity.class);
            startActivity(intent);
        }

    }

    /**
     * The four channel callbacks differ only in the fourth argument (1 to 4). The second argument
     * is 4 for company accounts and 5 for others, and each passes the current shareUrl.
     */
    @Override
    public void onWxFriendClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 4 : 5, 6, 1, shareUrl);

    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 4 : 5, 6, 2, shareUrl);

    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 4 : 5, 6, 3, shareUrl);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(this, isCompany ? 4 : 5, 6, 4, shareUrl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live permission state rather than grantResults and dials the number that
        // callTel saved.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && PermissionChecker.checkSelfPermission(MemberUserIntroActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            SyridexUtil.callPhone(this, tel);
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                SyridexUtil.callPhone(this, tel);
            } else {
                SyridexUtil.callPhone(this, tel);
            }
        }
    }

    /**
     * Picks the title and description strings by account type and builds the invite link. For a
     * company the link is GETQRCODEINVITEFRIEND + "?uid=" + eidPass + "&type=2", and for others it
     * ends "&type=1". The thumbnail is the user's avatar when one is set, otherwise SHAREURL.
     */
    private void initShareData() {
        String titleStr;
        String contentStr;
        if (isCompany) {
            titleStr = getResources().getString(R.string.share_copywriting_invite_friend_company1);
            contentStr = getResources().getString(R.string.share_copywriting_invite_friend_company2);
        } else {
            titleStr = getResources().getString(R.string.share_copywriting_invite_friend_user1);
            contentStr = getResources().getString(R.string.share_copywriting_invite_friend_user2);
        }
        shareUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + eidPass + "&type=" + (isCompany ? "2" : "1");
        String userHead = SyridexUtil.getUserHead();
        UMImage imageUM;
        if (!TextUtils.isEmpty(userHead)) {
            imageUM = new UMImage(this, userHead);
        } else {
            imageUM = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        }
        web = new UMWeb(shareUrl);
        web.setTitle(titleStr);//标题
        web.setThumb(imageUM);  //邀请链接不想显示图片，可以不添加缩略图
        web.setDescription(contentStr);//描述
    }

    /**
     * initShareData runs first on every call so that web and shareUrl are current before the
     * dialog reads them. This activity is set as the click listener, which drives the statistics
     * callbacks.
     */
    private void showPicChoseDialog() {
        initShareData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(this);
        dialog2.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the progress bar and sets it to null so late WebView callbacks skip it, then
        // unregisters from EventBus. The unregister is wrapped in try to match the guarded
        // register in onCreate.
        super.onDestroy();
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }

        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back from the sharing apps are passed to UMShareAPI, which then calls
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //获取邀请数据
    private void getInviteInfoData() {
        // Sends the encrypted eid and places the response text between single quotes in a call to
        // inviteInfoCallback. Errors are ignored, so on failure the page gets no callback.
        RetrofitHelper.getServer()
                .getInviteInfo(SyridexUtil.ssbEncription(SyridexUtil.getEid(getApplicationContext())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            web_protocol.loadUrl("javascript:inviteInfoCallback('" + result + "')");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //领取邀友奖励
    private void receiveInviteReward(int type) {
        // Sends the plain eid, unlike getInviteInfoData, together with the reward type as a
        // string. The response goes to rewardCallback the same way, and errors produce no
        // callback.
        RetrofitHelper.getServer()
                .receiveInviteReward(SyridexUtil.getEid(getApplicationContext()), String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            web_protocol.loadUrl("javascript:rewardCallback('" + result + "')");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
