/*
 * Hosts a web page in a WebView and links it to native app features. onCreate reads the start url,
 * the titles, the location and the expected-position list from the Intent. It then sets up the
 * header, the progress bar and the WebView, and loading the url is the last step. The page calls
 * back through the JsObject registered as JsTest: it can pull query parameters and user data, run
 * server requests whose replies come back through a named JavaScript function, dial a number,
 * supply share text and open native screens. The share fields are filled by those page calls and
 * by onPageFinished, and are read only when the share button builds a UMWeb for ShareDialog.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SlowlyProgressBar;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：活动专区
 */
public class SyridexThemeAreaWebActivity extends SyridexSwipeCloseActivity {

    /**
     * Request code passed to requestPermissions in callTel and matched again in
     * onRequestPermissionsResult to decide whether to show the grant toast.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    @BindView(R.id.web_protocol)
    WebView web_protocol;
    /**
     * Location and city come straight from the Intent extras "lat", "lng" and "posCity". CallJs
     * and JumpToCompany pass them to the page and to the company screen as they are.
     */
    public String mLat;
    public String mLng;
    public String mPosCity;
    @BindView(R.id.line_top_title)
    TextView line_top_title;
    /**
     * kong only matters when no title extra is given. The exact value "kong" then blanks the
     * header.
     */
    private String url, title, kong;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.share_jobdetails)
    ImageView share_jobdetails;
    /**
     * Created in initProgressDialog and set to null in onDestroy, so WebView callbacks that arrive
     * later must tolerate null.
     */
    private SlowlyProgressBar slowlyProgressBar;
    /**
     * tel is written by callTel and read again in onRequestPermissionsResult, because the
     * permission answer arrives in a separate callback.
     */
    private String tel, fromWhere;
    /**
     * Written only by the page through shareTitle or getShareData. A non-empty value is what makes
     * the share button visible.
     */
    private String shareTitle;
    private String shareSubHead;
    /**
     * Last url the page asked getCommonData to request.
     */
    private String urlFromJs;
    /**
     * When this extra equals "getFromHtml", the header is replaced with the page's own title each
     * time a page finishes.
     */
    private String getFromHtml;
    /**
     * Page title captured in onPageFinished. initShareData uses it as the share title when the
     * page sent none.
     */
    private String titleHtml;
    /**
     * Url of the last finished page. It becomes the share link, so sharing after in-site
     * navigation shares the current page, not the start url.
     */
    private String shareUrl;
    /**
     * Chooses how CallJs picks entries from resumeExpectPositions1. 1 means every entry from index
     * 2 on, and values above 1 mean the single entry at that index.
     */
    private int positionNum;
    /**
     * Keeps the last query string built by CallJs between calls.
     */
    private String replace2;
    /**
     * Expected positions passed in as a Parcelable list. It may be null, in which case CallJs
     * sends no position ids.
     */
    private ArrayList<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Eyes.setStatusBarLightMode(SyridexThemeAreaWebActivity.this);
        // Views must be bound before initView touches them, and every extra is read before
        // initView uses the titles and before the WebView loads url.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        kong = getIntent().getStringExtra("kong");
        fromWhere = getIntent().getStringExtra("fromWhere");
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
        mPosCity = getIntent().getStringExtra("posCity");
        getFromHtml = getIntent().getStringExtra("getFromHtml");
        positionNum = getIntent().getIntExtra("positionNum", 0);
        resumeExpectPositions1 = getIntent().getParcelableArrayListExtra("resumeExpectPosition");
        // The progress bar is created before the WebView is configured because the WebView
        // callbacks drive it as soon as loading starts.
        initProgressDialog();
        initView();
        initWebViewSetting();
    }


    protected void initProgressDialog() {
        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));
    }


    /**
     * Sets the header text, the first visibility of the share button and the back arrow handler.
     */
    protected void initView() {

        text_top_regist.setVisibility(View.GONE);
        // The title extra wins. Otherwise kong equal to "kong" gives an empty header, any other
        // non-empty kong leaves the layout text, and with neither extra the fixed default text is
        // used.
        if (!TextUtils.isEmpty(title)) {
            text_top_title.setText(title);
        } else if (!TextUtils.isEmpty(kong)) {
            if ("kong".equals(kong))
                text_top_title.setText("");
        } else
            text_top_title.setText("荣誉墙");
        // Only for the title "必投职位" in the cities 青岛市 or 北京市 can the button start visible.
        // shareTitle is set only by page callbacks, which cannot have run before the page loads,
        // so here it is still null and the button starts hidden.
        if (!TextUtils.isEmpty(title) && ("必投职位".equals(title))) {
            if ("青岛市".equals(mPosCity) || "北京市".equals(mPosCity)) {
                if (!TextUtils.isEmpty(shareTitle)) {
                    share_jobdetails.setVisibility(View.VISIBLE);
                } else {
                    share_jobdetails.setVisibility(View.GONE);
                }
            } else {
                share_jobdetails.setVisibility(View.GONE);
            }
        }
        // Tapping share builds fresh share data from the current fields and opens the dialog.
        share_jobdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicChoseDialog();
            }
        });

        // The activity itself is the listener; onClick handles the back arrow.
        img_title_backup.setOnClickListener(this);
    }

    /**
     * Configures the WebView, attaches its clients and the JS bridge, then loads url. Loading must
     * come after addJavascriptInterface so the first page already sees JsTest.
     */
    protected void initWebViewSetting() {
        WebSettings webSetting = web_protocol.getSettings();
        // JavaScript must be on for the page to call the JsTest methods at all.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        String userAgent = webSetting.getUserAgentString();
        // Every "(KHTML" in the default user agent is rewritten to "(skhtmlsb". Both the old and
        // the new strings are logged.
        String replace = userAgent.replace("(KHTML", "(skhtmlsb");
        Log.e("dev", "老的userAgent-->" + userAgent);
        Log.e("dev", "新的userAgent-->" + replace);
        webSetting.setUserAgentString(replace);
        // From Lollipop on, compatibility mode lets the WebView load some http content inside
        // https pages. The setting does not exist on older versions, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page titles and load progress are reported here; link handling lives in the
        // WebViewClient below.
        web_protocol.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e(TAG, "onReceivedTitle: " + title);
                // The header follows the page's title unless the screen was opened with fromWhere
                // "SyridexBannerFragment". In that case the title passed in stays.
                if (TextUtils.isEmpty(fromWhere) || !"SyridexBannerFragment".equals(fromWhere)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            text_top_title.setText(title);
                        }
                    });
                }
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
                Log.e(TAG, "onReceivedTitle: " + url);
            }

            // Progress 0 to 100 is forwarded to the custom progress bar, guarded because onDestroy
            // clears it.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (slowlyProgressBar != null)
                    slowlyProgressBar.onProgressChange(newProgress);
            }

        });
        // Controls navigation: same-host links stay in this WebView and all others leave the app.
        web_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check compares the link with the start url held in the outer field, not the
                // url parameter that shadows it here.
                if (SyridexUtil.isSameHost(SyridexThemeAreaWebActivity.this.url, url)) {
                    view.loadUrl(url);
                } else {
                    SyridexUtil.openOutside(SyridexThemeAreaWebActivity.this, url);
                }
                Log.e(TAG, "onPageFinished: " + url);
                // Returning true tells the WebView that navigation has been handled. Same-host
                // links are loaded by the loadUrl call above, not by the default behavior.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page updates the share link and the fallback title, so share data
                // follows in-site navigation.
                shareUrl = url;
                Log.e(TAG, "onPageFinished: " + url);
                // The TextUtils check is covered by the equals call, which is false for null.
                if (!TextUtils.isEmpty(getFromHtml) && "getFromHtml".equals(getFromHtml)) {
                    text_top_title.setText(view.getTitle());
                }
                titleHtml = view.getTitle();
            }

            // Starts the slow progress animation for each new page.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // slowlyProgressBar is null after onDestroy. The try block keeps a late page start
                // from crashing, much like the null check in onProgressChanged.
                try {
                    slowlyProgressBar.onProgressStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Pages reach the methods below as window.JsTest.<method>. Only methods marked
        // @JavascriptInterface are visible to JavaScript.
        web_protocol.addJavascriptInterface(new JsObject(getApplicationContext()), "JsTest");
        web_protocol.loadUrl(url);
    }

    /**
     * Bridge object for the page. Its methods run on the WebView's JavaScript thread, not the UI
     * thread, which is why view changes inside it are posted with runOnUiThread.
     */
    class JsObject {
        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        /**
         * h5打电话
         *
         * @param json
         */
        @JavascriptInterface
        public void callTel(String json) {
            // Expects JSON such as {"tel":"..."}. Malformed JSON is logged and nothing is dialed.
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString yields an empty string when "tel" is missing. The value is also kept
                // in the field for the permission callback.
                tel = jsonObject.optString("tel");
                Log.e(TAG, "callTel: " + tel);
                // 检查是否获得了权限（Android6.0运行时权限）
                if (ContextCompat.checkSelfPermission(SyridexThemeAreaWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有获得授权，申请授权
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SyridexThemeAreaWebActivity.this, Manifest.permission.CALL_PHONE))
                        SyridexUtil.callPhone(SyridexThemeAreaWebActivity.this, tel);
                    else {
                        // 返回值：
                        // 如果用户之前拒绝过此权限，再提示时候增加解释
                        // 此方法只有在申请的权限被用户拒绝时才会返回true
                        // 申请相关权限，申请权限的结果会进入方法onRequestPermissionsResult
                        ActivityCompat.requestPermissions(SyridexThemeAreaWebActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    SyridexUtil.callPhone(SyridexThemeAreaWebActivity.this, tel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * h5获取工作城市、经纬度和期望职位参数
         *
         * @return
         */
        @JavascriptInterface
        public String CallJs() {
            // Builds a query-style string from the city, the location and the expected positions,
            // returned to the page as is.
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("workCity", mPosCity);
            // Latitude and longitude are sent only as a pair. They are dropped if either is empty,
            // exactly "0", or contains the letter E.
            if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLng) && !TextUtils.equals(mLat,"0") && !TextUtils.equals(mLng,"0")
                    && !mLat.contains("E") && !mLng.contains("E")) {
                paramsMap.put("lat", mLat);
                paramsMap.put("lng", mLng);
            }

            // For example, with positionNum 1 and four positions, indexes 2 and 3 become
            // positionIds1[0]/positionIds[0] and positionIds1[1]/positionIds[1]. With fewer than
            // three positions, none are added.
            if (resumeExpectPositions1 != null) {
                int size = resumeExpectPositions1.size();
                if (positionNum == 1) {
                    if (size >= 3) {
                        for (int i = 2; i < size; i++) {
                            paramsMap.put("positionIds1[" + (i - 2) + "]", resumeExpectPositions1.get(i).getPositionId1() + "");
                            paramsMap.put("positionIds[" + (i - 2) + "]", resumeExpectPositions1.get(i).getPositionId() + "");
                        }
                    }
                } else if (positionNum > 1) {
                    // The entry at index positionNum is sent alone under index 0 of both id
                    // arrays.
                    paramsMap.put("positionIds1[0]", resumeExpectPositions1.get(positionNum).getPositionId1() + "");
                    paramsMap.put("positionIds[0]", resumeExpectPositions1.get(positionNum).getPositionId() + "");
                }
            }
            // workCity is always put, so the map is never empty and replace2 is rebuilt on every
            // call.
            if (paramsMap.size() > 0) {
                // HashMap.toString gives "{k1=v1, k2=v2}", so removing the braces and turning ", "
                // into "&" gives "k1=v1&k2=v2". For example {workCity=X, lat=1} becomes
                // "workCity=X&lat=1". Key order follows the HashMap, not the order of insertion.
                String replace = paramsMap.toString().replace(", ", "&").replace("{", "");
                replace2 = replace.replace("}", "");
                Log.e(TAG, "CallJs: " + replace2);
            }
            return replace2;
        }

        /**
         * Opens the native job detail for positionId with the "singlePage" source tag.
         * workCategory is accepted but not passed on.
         */
        @JavascriptInterface
        public void JumpToPosition(int positionId, int workCategory) {
            SyridexJumpUtils.doJumpToActivityJobDetail(SyridexThemeAreaWebActivity.this, positionId, "singlePage");
        }

        /**
         * 分享数据
         *
         * @param json
         */
        @JavascriptInterface
        public void shareTitle(String json) {
            // getString throws when "title" or "subHead" is missing, so such JSON leaves the share
            // fields as they were and the button unchanged.
            try {
                JSONObject jsonObject = new JSONObject(json);
                shareTitle = jsonObject.getString("title");
                shareSubHead = jsonObject.getString("subHead");
                // Visibility is posted to the UI thread because this bridge call runs on the
                // JavaScript thread.
                if (!TextUtils.isEmpty(shareTitle)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            share_jobdetails.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            share_jobdetails.setVisibility(View.GONE);
                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the share texts like shareTitle but leaves the button visibility alone.
         */
        @JavascriptInterface
        public void getShareData(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                shareTitle = jsonObject.getString("title");
                shareSubHead = jsonObject.getString("subHead");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * Lets the page make a server request through the app. The input is
         * {"url","callbackMethod","data"}, and the reply is delivered later by calling the named
         * JavaScript function.
         */
        @JavascriptInterface
        public String getCommonData(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                urlFromJs = jsonObject.optString("url");
                // An empty callbackMethod is not rejected; the later javascript: call is built
                // with whatever string was given.
                final String callbackMethod = jsonObject.optString("callbackMethod");
                JSONObject data = jsonObject.optJSONObject("data");
                OkRequestParams mParams = new OkRequestParams();
                // Each key in data is copied as a string value, so nested objects or numbers reach
                // the request as their text form.
                if (data != null) {
                    //获取JsonObject对象中所有
                    Iterator<String> paramKey = data.keys();
                    //循环遍历paramKeys，得到key值，在通过getString方法，得到key值对应的多有内容，然后放到params中
                    while (paramKey.hasNext()) {
                        String key = paramKey.next().toString();
                        mParams.put(key, data.optString(key));
                    }
                }
                // The request runs on the io scheduler and its result is handled on the main
                // thread, where calling web_protocol.loadUrl is allowed.
                RetrofitHelper.getServer().getChatInfoV1(urlFromJs, mParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ResponseBody value) {
                        try {
                            // ResponseBody.string() consumes the body, so it is read once into
                            // data and reused for both the callback and the status check.
                            String data = value.string();
                            // JSONObject.quote wraps the raw reply as a JavaScript string literal,
                            // so the page function receives text it must parse, not an object.
                            web_protocol.loadUrl("javascript:" + callbackMethod + "(" + JSONObject.quote(data) + ")");
                            JSONObject feedObj = new JSONObject(data);
                            // The page is always given the reply first. A status of -3 then also
                            // makes SyridexUtil.errorPage react on the native side.
                            if (feedObj.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexThemeAreaWebActivity.this);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or server error the page function receives the fixed text
                        // {"status":"-1"}, so pages can tell it apart from a real reply.
                        web_protocol.loadUrl("javascript:" + callbackMethod + "('{\"status\":\"-1\"}')");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns the input unchanged and at once. The server result arrives only through
            // callbackMethod.
            return json;
        }

        /**
         * app自定义参数，供web调用
         *
         * @return
         */
        @JavascriptInterface
        public String getCustomData() {
            // Gathers user and device data for the page as a JSON string. Unlike CallJs, the
            // location comes from saved preferences, not from the Intent.
            JSONObject customObj = new JSONObject();
            try {
                customObj.put("uid", SyridexUtil.getEid(getApplicationContext()));
                customObj.put("name", SyridexUtil.getUserName());
                customObj.put("head", SyridexUtil.getUserHead());
                customObj.put("phone", SyridexUtil.getPhone(getApplicationContext()));
                String myLat = SyridexPreferenceManager.getInstance().getMyLat();
                String myLng = SyridexPreferenceManager.getInstance().getMyLng();
                // An empty value or one containing E is sent as "0", so the page always gets a lat
                // and a lng field.
                if (TextUtils.isEmpty(myLat) || myLat.contains("E")) {
                    customObj.put("lat", "0");
                } else {
                    customObj.put("lat", myLat);
                }
                if (TextUtils.isEmpty(myLng) || myLng.contains("E")) {
                    customObj.put("lng", "0");
                } else {
                    customObj.put("lng", myLng);
                }
                customObj.put("version", SyridexUtil.getVersionName(getApplicationContext()));
                customObj.put("city", mPosCity);
                // "2" when SyridexUtil.checkIsCompany is true, otherwise "1".
                customObj.put("type", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
                // Besides the plain uid, the same id is also sent passed through
                // SyridexUtil.ssbEncription.
                customObj.put("encryptUID", SyridexUtil.ssbEncription(SyridexUtil.getEid(getApplicationContext())));
                customObj.put("dk", SyridexUtil.getAndroid_Id(getApplicationContext()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return customObj.toString();
        }

        /**
         * Opens the company detail screen and passes the Intent location along as lat_my and
         * lng_my.
         */
        @JavascriptInterface
        public void JumpToCompany(int enterpriseId) {
            Log.e(TAG, "JumpToCompany: " + enterpriseId);
            Intent intent = new Intent(SyridexThemeAreaWebActivity.this, SyridexCompanyDetailNewActivity.class);
            intent.putExtra("lat_my", mLat);//我的经纬度
            intent.putExtra("lng_my", mLng);
            intent.putExtra("enterpriseId", enterpriseId);
            startActivity(intent);
        }

        /**
         * 跳简历详情页面
         *
         * @param resumeId
         */
        @JavascriptInterface
        public void JumpToResume(int resumeId) {
            // Opens the resume detail with 0 as the third argument and the "singlePage" source
            // tag.
            SyridexJumpUtils.doJumpToActivityResume(SyridexThemeAreaWebActivity.this, resumeId, 0, "singlePage");
        }

        /**
         * @param jobId     职位id
         * @param accountId 咨询者id
         * @param position  职位名称
         */
        @JavascriptInterface
        public void JumpToTalking(int jobId, int accountId, String position, String easemobName) {
            // Chat is started with easemobName from the page; accountId and jobId go to the
            // session as context.
            Log.e(TAG, "JumpToTalking: " + jobId + "-" + accountId + "--" + position);
            int eid = Integer.parseInt(SyridexUtil.getEid(SyridexThemeAreaWebActivity.this));
            String ease = "c" + SyridexUtil.getEaseMobName(accountId);
            Log.e("dev", "简历状态-->" + SyridexUtil.getResumeState(SyridexThemeAreaWebActivity.this));
            // Only the part of the saved resume state before the first "-" is compared, so "1-..."
            // counts as state 1.
            String resumeStatus = SyridexUtil.getResumeState(SyridexThemeAreaWebActivity.this).split("-")[0];
            /**
             * 简历状态不为1时点击聊天，出现写简历的提示
             */
            if (resumeStatus.equals("1")) {
                // Chatting with oneself is blocked when the page's easemobName equals this user's
                // own C-side name. A toast is shown and nothing else happens.
                if (!TextUtils.isEmpty(easemobName)
                        && !TextUtils.isEmpty(SyridexUtil.getCEaseMobName(SyridexThemeAreaWebActivity.this))
                        && easemobName.equals(SyridexUtil.getCEaseMobName(SyridexThemeAreaWebActivity.this))) {
                    Toast.makeText(SyridexThemeAreaWebActivity.this, "请不要和自己聊天", Toast.LENGTH_SHORT).show();
                    return;
                }
                // eid is the current user's id parsed as an int, and 1 is passed as the session
                // type argument.
                SessionHelper.startP2PSession(SyridexThemeAreaWebActivity.this, easemobName, null, 1, eid, accountId, jobId, position);

            } else {
                // Any resume state other than "1" shows a dialog whose confirm button leads to
                // SyridexCreateResumeActivity instead of the chat.
                SyridexUtil.showPublishDialog(SyridexThemeAreaWebActivity.this, context.getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
            }

        }

        /**
         * 跳转到意见反馈页面
         */
        @JavascriptInterface
        public void openConnectUs() {
            SyridexJumpUtils.doJumpToActivity(SyridexThemeAreaWebActivity.this, SyridexContactWeActivity.class);
        }

        /**
         * 通知主页切换标签并关闭当前页面
         */
        @JavascriptInterface
        public void openMainActivity() {
            // Posts a SelectTabEvent for TAB_HOME to whichever EventBus subscriber handles it,
            // then closes this page. Both run on the UI thread because finish is called from the
            // bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    SyridexThemeAreaWebActivity.this.finish();
                }
            });

        }

        /**
         * Does exactly what openMainActivity does: it selects TAB_HOME and closes this page.
         */
        @JavascriptInterface
        public void openMessagePage() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    SyridexThemeAreaWebActivity.this.finish();
                }
            });

        }

        /**
         * 跳转到尚品会员
         */
        @JavascriptInterface
        public void openMemberPage() {
            // Level 0 opens the member intro url and any other level opens the member detail url.
            // The level itself is passed along as well.
            int memberShipLevel = SyridexPreferenceManager.getInstance().getMemberShipLevel();
            Intent intent = new Intent(SyridexThemeAreaWebActivity.this, MemberActivity.class);
            if (memberShipLevel == 0) {
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERINTRO);
            } else {
                intent.putExtra("url", SyridexInterfaceUrl.MEMBERDETAIL);
            }
            intent.putExtra("membershipLevel", memberShipLevel);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openPositionManage() {
            Intent intent = new Intent(SyridexThemeAreaWebActivity.this, PositionManagementActivity.class);
            startActivity(intent);
        }

        /**
         * Returns this fixed text whatever the object's state.
         */
        @Override
        public String toString() {
            return "injectedObject";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:
                // Back within the web history when possible, otherwise close the screen.
                if (web_protocol.canGoBack()) {
                    web_protocol.goBack();
                    // The share button is hidden on every back step. The earlier page has to call
                    // shareTitle again to show it.
                    share_jobdetails.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back arrow, but only for the key-down action.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (web_protocol.canGoBack()) {
                web_protocol.goBack();
                share_jobdetails.setVisibility(View.GONE);
                // Returning true consumes the key; otherwise super handles it, which normally
                // finishes the activity.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dialog shown by the last share tap. A new one is built on each tap.
     */
    private ShareDialog dialog2;
    /**
     * 显示分享弹窗
     */
    private void showPicChoseDialog() {
        // initShareData must run first because it creates the UMWeb that setShareData receives.
        initShareData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    /**
     * Share payload rebuilt by initShareData each time the share button is tapped.
     */
    private UMWeb web;

    /**
     * 初始化分享信息
     */
    private void initShareData() {
        // 图片
        UMImage image = new UMImage(SyridexThemeAreaWebActivity.this,
                SyridexInterfaceUrl.SHAREURL);
        // The description comes from the page's subHead, and the thumbnail is always the SHAREURL
        // image.
        String text = shareSubHead;
        Log.e(TAG, "onClick: " + shareUrl);
        // 分享链接
        web = new UMWeb(shareUrl);
        // The title field is overwritten with the page's share title. When it is empty, the last
        // finished page's title is used instead.
        title = shareTitle;
        if (!TextUtils.isEmpty(title))
            web.setTitle(title);
        else
            web.setTitle(titleHtml);
        // Thumbnail and description are set after the title; UMWeb is then complete for the
        // dialog.
        web.setThumb(image); // 缩略图
        web.setDescription(text); // 描述

    }

    /**
     * 分享结果回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the progress bar. Nulling it makes later WebView callbacks skip it.
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }
    }

    /**
     * 申请权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Whatever the outcome, the number saved by callTel goes to SyridexUtil.callPhone.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果用户同意授权，执行拨打电话的请求
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE
                && PermissionChecker.checkSelfPermission(SyridexThemeAreaWebActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // Only a granted CALL_PHONE permission after request 100 also shows this toast.
            toast("授权成功");
            SyridexUtil.callPhone(SyridexThemeAreaWebActivity.this, tel);
        } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            SyridexUtil.callPhone(SyridexThemeAreaWebActivity.this, tel);

        } else {
            SyridexUtil.callPhone(SyridexThemeAreaWebActivity.this, tel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so a share started from ShareDialog
        // receives the result of the app it opened.
        UMShareAPI.get(SyridexThemeAreaWebActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
