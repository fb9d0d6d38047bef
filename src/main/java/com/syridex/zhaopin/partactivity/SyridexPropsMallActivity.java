/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled, keeping every link inside
 * the view. The title bar shows the "title" extra, or failing that the page's own title. Both the
 * title-bar back button and the device back key step through web history before closing the
 * screen. After each page finishes loading, the page's getVersion function is called with the
 * app's version name.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 道具商城 / 班币商城网页。The page address comes under "urlFromBefore" (the props page or the
 * points-mall login address; without one, the user's props page), an optional title under
 * "title"; without one the page's own title is shown.
 */
public class SyridexPropsMallActivity extends SyridexBaseActivity {

    @BindView(R.id.web_protocol)
    WebView web_protocol;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;

    /**
     * The caller's title, or null; while it is empty, onReceivedTitle may overwrite the bar with
     * the page's title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_props_mall);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        initWebViewSetting();
    }

    @Override
    public void initLayoutViews() {
        title = getIntent().getStringExtra("title");
        text_top_title.setText(TextUtils.isEmpty(title) ? "道具商城" : title);
        text_top_regist.setVisibility(View.GONE);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
    }

    private void initWebViewSetting() {
        WebSettings settings = web_protocol.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        web_protocol.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A caller-given title always wins, and an empty page title is ignored so the bar
                // never goes blank.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    text_top_title.setText(pageTitle);
                }
            }
        });
        web_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView rather than an outside app, which builds
                // the history that canGoBack relies on below.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page asks for the app version the same way the other H5 pages do.
                web_protocol.loadUrl("javascript:getVersion('" + SyridexUtil.getVersionName(getApplicationContext()) + "')");
            }
        });
        // The address is read and loaded only after the settings and both clients are set, so even
        // the first page gets the version call.
        String url = getIntent().getStringExtra("urlFromBefore");
        if (TextUtils.isEmpty(url)) {
            // Opened from the menus without an address: the user's own props page.
            url = com.syridex.zhaopin.constants.SyridexInterfaceUrl.MYPROP + "?uid=" + SyridexUtil.getEid(this);
        }
        web_protocol.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_backup) {
            // Steps back through web history first and closes only when none is left, matching
            // onKeyDown.
            if (web_protocol.canGoBack()) {
                web_protocol.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity's default back handling does not run
        // while there is history to go back through.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_protocol.canGoBack()) {
            web_protocol.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        web_protocol.destroy();
        super.onDestroy();
    }
}
