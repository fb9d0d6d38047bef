/*
 * Shows why an account is frozen and offers two ways out: a contact page and sign-out. onCreate
 * must set the layout before initLayoutViews looks up the views, and initLayoutViews must run
 * before bindViewListeners, which attaches clicks to the fields it filled; both clicks go to this
 * activity's onClick.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 账号冻结提示页。The reason comes under "phonenumber" (SyridexJumpUtils.doJumpToActivity with one
 * string). The frozen account can only contact the service staff or sign out; back leaves the app
 * rather than returning to the screens the account may no longer use.
 */
public class FrozenActivity extends SyridexBaseActivity {

    private TextView tv_frozen_reason;
    private TextView tv_contact_service;
    private TextView tv_sign_out;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen);
        Eyes.setStatusBarLightMode(this);
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        tv_frozen_reason = findViewById(R.id.tv_frozen_reason);
        tv_contact_service = findViewById(R.id.tv_contact_service);
        tv_sign_out = findViewById(R.id.tv_sign_out);
        String reason = getIntent().getStringExtra("phonenumber");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so either one
        // shows the default text.
        tv_frozen_reason.setText(TextUtils.isEmpty(reason) ? "您的账号已被冻结，如有疑问请联系客服" : reason);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在退出...");
        // Built once and handed to SyridexUtil.signOutSystem on each sign-out click; it is not
        // cancelable, so back or an outside tap does not dismiss it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void bindViewListeners() {
        tv_contact_service.setOnClickListener(this);
        tv_sign_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_contact_service) {
            SyridexJumpUtils.doJumpToActivity(this, SyridexContactWeActivity.class);
        } else if (id == R.id.tv_sign_out) {
            SyridexUtil.signOutSystem(this, progressDialog);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished, so when the app comes forward again this screen is still
        // on top.
        moveTaskToBack(true);
    }
}
