/*
 * Shows a remote H5 page in a WebView under a fixed title bar, and lets the page open a share
 * sheet. onCreate reads the url, title and encripedUrl extras. initView then fills the header, and
 * initWebViewSetting configures the WebView, installs the page clients and the JsTest bridge, and
 * loads the start page. Whether a title extra is present decides both the start address and the
 * host that keeps links inside the WebView. A script call to JsTest.JsCallAndroid posts message 0
 * to MyHandler, which runs showPicChoseDialog on the main thread. That method builds a UMWeb share
 * payload in initShareData and opens a ShareDialog whose listener reports share points.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SlowlyProgressBar;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

/**
 * webview类，通过线上获取H5
 */

@SuppressLint("SetJavaScriptEnabled")
public class SyridexWebviewActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {

    @BindView(R.id.web_protocol)
    WebView web_protocol;

    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    //进度条
    private SlowlyProgressBar slowlyProgressBar;
    /**
     * Plain page address from the "url" extra; it is loaded, and used as the same-host reference,
     * only when a title extra is present.
     */
    private String url;
    /**
     * Header text from the "title" extra; it is null when the caller sends none, and that also
     * switches the page source to encripedUrl.
     */
    private String title;
    /**
     * Address from the "encripedUrl" extra; it is the start page when title is empty, and it is
     * always the link that gets shared.
     */
    private String encripedUrl;
    //接受js返回的数据的handler的对象
    private MyHandler handler = new MyHandler(this);

    //分享信息数据
    private UMWeb web;
    ShareDialog dialog2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Created before initWebViewSetting, whose page callbacks drive it.
        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        try {
            encripedUrl = getIntent().getStringExtra("encripedUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initWebViewSetting();
    }

    protected void initView() {
        line_top_title.setVisibility(View.VISIBLE);
        text_top_regist.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            text_top_title.setText(title);
        } else {
            // With no title extra, the header falls back to a fixed default text.
            text_top_title.setText("荣誉墙");
        }
        img_title_backup.setOnClickListener(this);

    }

    //webView设置
    protected void initWebViewSetting() {
        WebSettings webSettings = web_protocol.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        String oldAgent = webSettings.getUserAgentString();
        //进行替换之后的User-Agent
        String newAgent = oldAgent.replace("(KHTML", "(skhtmlsb");
        Log.e("song", "老的userAgent-->" + oldAgent);
        Log.e("song", "新的userAgent-->" + newAgent);

        webSettings.setUserAgentString(newAgent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets some insecure subresources load inside
            // secure pages instead of blocking all of them; older versions keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web_protocol.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e(TAG, "onReceivedTitle: " + title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
                Log.e(TAG, "onReceivedTitle: " + url);
            }

            //进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The field is null after onDestroy, so late progress callbacks are ignored.
                if (slowlyProgressBar != null) {
                    slowlyProgressBar.onProgressChange(newProgress);
                }
            }
        });
        web_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Picks the same start address as the initial load below, so links are compared
                // with the host of the page actually opened.
                String startUrl = TextUtils.isEmpty(title) ? encripedUrl : SyridexWebviewActivity.this.url;
                if (SyridexUtil.isSameHost(startUrl, url)) {
                    // Links that pass isSameHost load in this WebView, and others go to
                    // openOutside; returning true in both cases stops the WebView from handling
                    // the URL itself.
                    webview.loadUrl(url);
                } else {
                    SyridexUtil.openOutside(SyridexWebviewActivity.this, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs the page's change_share function after every finished load, including later
                // navigations inside the WebView, not just the first page.
                web_protocol.loadUrl("javascript:change_share()");
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Any exception here, including a null progress bar after onDestroy, is only
                    // logged.
                    slowlyProgressBar.onProgressStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Exposes JsObject to page scripts under the name JsTest; only methods annotated with
        // JavascriptInterface are callable from the page.
        web_protocol.addJavascriptInterface(new JsObject(getApplicationContext()), "JsTest");

        if (TextUtils.isEmpty(title)) {
            web_protocol.loadUrl(encripedUrl);
        } else {
            web_protocol.loadUrl(url);
        }

    }


    /**
     * Bridge object whose annotated methods run on a WebView background thread, not the UI thread.
     */
    class JsObject {

        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String JsCallAndroid() {
            // Hands the work to the main thread through handler, since the dialog cannot be built
            // on the bridge thread; 0 is the only message code MyHandler acts on.
            handler.sendEmptyMessage(0);
            return "JS call Andorid";
        }

        @Override
        public String toString() {
            return "injectedObject";
        }
    }

    //处理d点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 返回按钮
             */
            case R.id.img_title_backup:
                finish();
                //退出动画
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
        }

    }

    /**
     * 页面销毁后清理操作
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending message 0, so no share dialog is opened for a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        web_protocol.removeAllViews();
        web_protocol.onPause();
        // Child views are removed and the WebView is paused before destroy; after this the WebView
        // must not be used.
        web_protocol.destroy();
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }
    }

    /**
     * webview监控后退按钮的点击
     *
     * @param keyCode
     * @param e
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && e.getAction() == KeyEvent.ACTION_DOWN) {
            //表示按返回键时的操作
            if (web_protocol.canGoBack()) {
                // Back walks the WebView history first; only when no history is left does the key
                // fall through to the default handling, which closes the activity.
                web_protocol.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, e);

    }

    /**
     * 显示分享对话框
     */
    private void showPicChoseDialog() {
        // Rebuilds web fresh each time, before the dialog receives it.
        initShareData();
        dialog2 = new ShareDialog(SyridexWebviewActivity.this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();

    }

    /**
     * 分享结果回调，分享成功或取消时调用后台提交分享积分的接口
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA media) {
            Log.e("share", "分享成功了");
            // media + "" passes the platform's string form to postSharePoints together with the
            // HONORSHARE address.
            SyridexUtil.postSharePoints(SyridexWebviewActivity.this, media + "", SyridexInterfaceUrl.HONORSHARE);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("share", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("share", "onCancel");
            // A cancelled share posts the same request as a successful one, while onError only
            // logs.
            SyridexUtil.postSharePoints(SyridexWebviewActivity.this, platform + "", SyridexInterfaceUrl.HONORSHARE);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    private void initShareData() {
        String shareTitle;
        String shareContent;
        // Title and description are chosen by checkIsCompany: one pair when it returns false,
        // another when it returns true.
        if (!SyridexUtil.checkIsCompany(getApplicationContext())) {
            shareTitle = "荣登上啥班实力榜，你也来试试吧！";
            shareContent = "我用视频打败了99%%的简历，你也来试试吧";
        } else {
            shareTitle = "勤奋如我，荣登上啥班荣誉榜，求赞";
            shareContent = "人才不用出门找，我在上啥班“视频找人才”，你也来试试吧";
        }
        UMImage thumb = null;
        try {
            // If building the thumbnail throws, thumb stays null and the share goes out without an
            // image.
            thumb = new UMImage(SyridexWebviewActivity.this, SyridexInterfaceUrl.SHAREURL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shared link is encripedUrl in every case, even when the page itself was loaded from
        // url.
        web = new UMWeb(encripedUrl);//分享链接
        web.setTitle(shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareContent);//描述
    }

    static class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while messages are still queued;
         * handleMessage then gets null and drops the message.
         */
        WeakReference<SyridexWebviewActivity> mActivityReference;
        Activity mActivity = null;

        MyHandler(SyridexWebviewActivity activity) {
            mActivityReference = new WeakReference<>(activity);
            mActivity = activity;
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final SyridexWebviewActivity activity = mActivityReference.get();
            if (activity != null) {
                if (msg.what == 0) {
                    activity.showPicChoseDialog();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the results of screens opened by the share SDK back to UMShareAPI so its share
        // callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
