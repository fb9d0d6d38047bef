/*
 * Shows the invite-friends web page in a WebView and lets that page open a native share sheet.
 * initLayoutViews sets up the WebView and attaches the progress and navigation clients. It then
 * registers a JsObject bridge under the name "JsTest" and loads the invite URL. The page calls
 * getUserId to read the encrypted user id and account type, and goInvitationViewC to open a share
 * dialog, which first rebuilds the share content through initShareData. Share results come back
 * through umShareListener, and isCompany, set once at startup, chooses the type code, the copy
 * text and which dialog is shown.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SlowlyProgressBar;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.syridex.zhaopin.views.dialog.SharePictureDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//邀请好友页面
public class SyridexInviteFriendActivity extends SyridexBaseActivity
        implements SharePictureDialog.OnClickShareListener {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then; initLayoutViews depends on
     * it being bound.
     */
    @BindView(R.id.web_protocol)
    WebView web_protocol;

    /**
     * Wrapped by slowlyProgressBar, which receives every start and progress event from the WebView
     * clients.
     */
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;

    @BindView(R.id.img_back_invite_friend)
    View img_back_invite_friend;

    /**
     * eid comes from SyridexUtil.getEid; eidPass is ssbEncription of it, and only eidPass is ever
     * handed to the page or put into shareUrl.
     */
    private String eid;
    private String eidPass;
    /**
     * The start page, also used as the reference host in shouldOverrideUrlLoading to decide which
     * links stay inside this WebView.
     */
    private String url;

    private SlowlyProgressBar slowlyProgressBar;

    /**
     * Read once in initLayoutViews; every later branch uses it, so "2" means company and "1" means
     * personal in both getUserId and shareUrl.
     */
    private boolean isCompany;//是否为企业用户
    private SharePictureDialog dialog2;
    private ShareDialog shareDialog;

    /**
     * Rebuilt by initShareData each time goInvitationViewC runs; the dialogs read web, and the
     * statistics calls read shareUrl.
     */
    private UMWeb web;
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        //设置状态栏颜色
        Eyes.setStatusBarLightMode(this);
        //绑定
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it reads the bound web_protocol and ProgressBar
        // views; calling it earlier would hit null fields.
        initLayoutViews();

        bindViewListeners();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // Created before the WebView clients are attached, so their callbacks find a non-null
        // progress wrapper.
        slowlyProgressBar = new SlowlyProgressBar(ProgressBar);

        url = SyridexInterfaceUrl.INVITEFRIEND;
        isCompany = SyridexUtil.checkIsCompany(this);
        eid = SyridexUtil.getEid(this);
        eidPass = SyridexUtil.ssbEncription(eid);

        WebSettings settings = web_protocol.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        String userAgent = settings.getUserAgentString();
        // Replaces the "(KHTML" token in the stock user agent; if that token is absent the string
        // is left unchanged.
        userAgent = userAgent.replace("(KHTML", "(skhtmlsb");

        settings.setUserAgentString(userAgent);
        settings.setPluginState(WebSettings.PluginState.ON);
        // The mixed content setting exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of WebView contents is only available from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        web_protocol.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        web_protocol.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards the 0–100 progress value; the null check covers callbacks that arrive
                // before the wrapper exists.
                if (slowlyProgressBar != null) {
                    slowlyProgressBar.onProgressChange(newProgress);
                }
            }
        });
        web_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-host links are loaded in this WebView and any other host is handed to
                // openOutside; returning true in both cases stops the WebView from loading on its
                // own, so the explicit loadUrl is what keeps same-host navigation working.
                if (SyridexUtil.isSameHost(SyridexInviteFriendActivity.this.url, url)) {
                    view.loadUrl(url);
                } else {
                    SyridexUtil.openOutside(SyridexInviteFriendActivity.this, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // A failure in the progress bar is caught and printed so it does not interrupt the
                // page load.
                try {
                    slowlyProgressBar.onProgressStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, so the page does not appear.
                handler.cancel();

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        /*JS调用原生方法*/
        web_protocol.addJavascriptInterface(new JsObject(getApplicationContext()), "JsTest");
        // Loaded only after the bridge is registered, so scripts on the page can call JsTest as
        // soon as they run.
        web_protocol.loadUrl(url);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();

        // The activity itself handles the back view's clicks through onClick below.
        img_back_invite_friend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only the back view is handled here, and it simply closes the page; other ids just go
        // through super.onClick.
        switch (view.getId()) {
            case R.id.img_back_invite_friend:
                finish();
                break;

        }

    }

    /*
    * 原生js交互逻辑
    * */
    class JsObject {
        private Context context;

        public JsObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getUserId() {
            // Builds a JSON object with "uid" set to eidPass and "type" set to "2" for a company
            // account or "1" otherwise, returned to the page as a string.
            Map<String, String> info = new HashMap<>();
            info.put("uid", SyridexInviteFriendActivity.this.eidPass);
            info.put("type", isCompany ? "2" : "1");
            JSONObject json = new JSONObject(info);
            return json.toString();
        }

        @JavascriptInterface
        public void goInvitationViewC() {
            // Bridge methods are not called on the UI thread, so dialog creation is posted to it;
            // initShareData runs first so web and shareUrl are current before either dialog reads
            // them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initShareData();
                    if (isCompany) {
                        // Company accounts get the picture dialog, which adds a build-picture
                        // option beside the four share buttons.
                        dialog2 = new SharePictureDialog(SyridexInviteFriendActivity.this, R.style.dialog);
                        dialog2.setShareData(web);
                        dialog2.setUMShareListener(umShareListener);

                        dialog2.setOnClickShareListener(new SharePictureDialog.OnClickShareListener() {
                            @Override
                            public void onBuildPicture() {
                                // Dismisses the dialog before opening the share-picture screen so
                                // it is not left showing behind it.
                                dialog2.dismiss();
                                SyridexJumpUtils.doJumpToActivity(SyridexInviteFriendActivity.this, SyridexInviteFriendSharePictureActivity.class);

                            }

                            @Override
                            public void onWxFriendClick() {
                                // Each button reports shareStatistics with a per-button code: 1
                                // for onWxFriendClick, 2 for onWxCircleClick, 3 for
                                // onQQFriendClick and 4 for onQQSpaceClick. Inside this branch
                                // isCompany is true, so the first argument is always 4.
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 1, shareUrl);

                            }

                            @Override
                            public void onWxCircleClick() {
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 2, shareUrl);

                            }

                            @Override
                            public void onQQFriendClick() {
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 3, shareUrl);

                            }

                            @Override
                            public void onQQSpaceClick() {
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 4, shareUrl);

                            }
                        });
                        dialog2.show();
                    } else {
                        // Personal accounts get the plain share dialog, with the same four share
                        // buttons and no picture option.
                        shareDialog = new ShareDialog(SyridexInviteFriendActivity.this, R.style.dialog);
                        shareDialog.setShareData(web);
                        shareDialog.setUMShareListener(umShareListener);
                        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                            @Override
                            public void onWxFriendClick() {
                                // Same codes as the company branch, but isCompany is false here,
                                // so the first argument is always 5.
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 1, shareUrl);

                            }

                            @Override
                            public void onWxCircleClick() {
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 2, shareUrl);

                            }

                            @Override
                            public void onQQFriendClick() {
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 3, shareUrl);

                            }

                            @Override
                            public void onQQSpaceClick() {
                                SyridexUtil.shareStatistics(SyridexInviteFriendActivity.this, isCompany ? 4 : 5, 6, 4, shareUrl);

                            }
                        });
                        shareDialog.show();
                    }
                }
            });
        }

        @Override
        public String toString() {
            // Returns a fixed string rather than the default class-and-hash text.
            return "injectedObject";
        }
    }

    private void initShareData() {
        String shareTitle,shareContent;
        // Title and description come from the company or personal string resources, matching the
        // dialog that will show them.
        if (isCompany) {
            shareTitle = getResources().getString(R.string.share_copywriting_invite_friend_company1);
            shareContent = getResources().getString(R.string.share_copywriting_invite_friend_company2);
        } else {
            shareTitle = getResources().getString(R.string.share_copywriting_invite_friend_user1);
            shareContent = getResources().getString(R.string.share_copywriting_invite_friend_user2);
        }
        // For a personal account this yields GETQRCODEINVITEFRIEND + "?uid=" + eidPass +
        // "&type=1"; a company account gets "&type=2".
        shareUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + eidPass + "&type=" + (isCompany ? "2" : "1");
        String head = SyridexUtil.getUserHead();
        UMImage image;
        // Uses the user's head image as the thumbnail when it is non-empty, otherwise the fixed
        // SHAREURL image.
        if (!TextUtils.isEmpty(head)) {
            image = new UMImage(SyridexInviteFriendActivity.this, head);
        } else {
            image = new UMImage(SyridexInviteFriendActivity.this, SyridexInterfaceUrl.SHAREURL);
        }
        web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述

    }

    /**
     * 友盟分享结果回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A completed share posts points with the platform's string form and the code "7"; the
            // start, error and cancel callbacks do nothing.
            SyridexUtil.postPoints(SyridexInviteFriendActivity.this,
                    "" + platform, "7", "");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes activity results on to UMShareAPI so it can finish share callbacks; any
            // exception is caught and printed.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity's own listener methods are empty; both dialogs created in goInvitationViewC
     * receive anonymous listeners instead.
     */
    @Override
    public void onWxFriendClick() {

    }

    @Override
    public void onWxCircleClick() {

    }

    @Override
    public void onQQFriendClick() {

    }

    @Override
    public void onQQSpaceClick() {

    }

    @Override
    public void onBuildPicture() {

    }
}
