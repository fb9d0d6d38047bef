/*
 * Shows the app version and whether an update is pending, and routes taps on its rows. Back closes
 * the screen, and the update row either opens the update screen or shows a toast. The two policy
 * rows open the shared web-view screen with a URL and a title. The pending flag is read once in
 * initLayoutViews, and both the label and the click handler depend on it. initLayoutViews must
 * also run before bindViewListeners, which registers on the views it finds.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 关于我们：版本号、版本更新、用户协议和个人信息保护政策。The "flag" extra is 1 when a newer
 * version is waiting (the settings page passes its needUpdate); the update row then opens the
 * update page, otherwise it says the version is the latest.
 */
public class SyridexAboutUsActivity extends SyridexBaseActivity {

    private ImageView img_title_backup;
    private TextView text_top_title;
    private TextView tv_version;
    private TextView tv_update_state;
    private View rel_check_update;
    private View rel_protocol;
    private View rel_privacy;

    /**
     * Any value other than 1 is treated as up to date, including the 0 used when the extra is
     * missing.
     */
    private int needUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_about_us);
        Eyes.setStatusBarLightMode(this);
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        img_title_backup = findViewById(R.id.img_title_backup);
        text_top_title = findViewById(R.id.text_top_title);
        tv_version = findViewById(R.id.tv_version);
        tv_update_state = findViewById(R.id.tv_update_state);
        rel_check_update = findViewById(R.id.rel_check_update);
        rel_protocol = findViewById(R.id.rel_protocol);
        rel_privacy = findViewById(R.id.rel_privacy);

        needUpdate = getIntent().getIntExtra("flag", 0);
        text_top_title.setText("关于我们");
        tv_version.setText("版本 " + SyridexUtil.getVersionName(this));
        tv_update_state.setText(needUpdate == 1 ? "有新版本" : "已是最新版本");
    }

    @Override
    public void bindViewListeners() {
        // The activity itself listens to all four rows; onClick tells them apart by view id.
        img_title_backup.setOnClickListener(this);
        rel_check_update.setOnClickListener(this);
        rel_protocol.setOnClickListener(this);
        rel_privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            finish();
        } else if (id == R.id.rel_check_update) {
            if (needUpdate == 1) {
                startActivity(new Intent(this, SyridexUpdateActivity.class));
            } else {
                toast("当前已是最新版本");
            }
        } else if (id == R.id.rel_protocol) {
            openWeb(SyridexInterfaceUrl.PROTOCOLURL, "用户协议");
        } else if (id == R.id.rel_privacy) {
            openWeb(SyridexInterfaceUrl.PRIVACYPOLICY, "个人信息保护政策");
        }
    }

    /**
     * Builds the web-view intent with "url" and "title" extras, the two keys that screen is opened
     * with here.
     */
    private void openWeb(String url, String title) {
        Intent intent = new Intent(this, SyridexWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
