/*
 * Shows a short score pop-up for a daily login or another credit award, then closes itself.
 * onCreate reads type, content and score from the launching intent, shows one of two panels to
 * match, and starts a 2.5-second timer. The close icon, the tip row or the timer each end the
 * activity, the timer through a static handler that looks the activity up via a weak reference.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.bases.SyridexBaseActivity;

import java.lang.ref.WeakReference;

public class SyridexDailyLoginActivity extends SyridexBaseActivity {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.lin_score)
    RelativeLayout lin_score;
    @BindView(R.id.rel_daily_score)
    RelativeLayout rel_daily_score;
    @BindView(R.id.text_add_score)
    RelativeLayout text_add_score;
    @BindView(R.id.tv_score_content)
    TextView tv_score_content;
    @BindView(R.id.tv_score_num)
    TextView tv_score_num;
    @BindView(R.id.rel_tip_score)
    RelativeLayout rel_tip_score;

    public String type;
    public String content;
    public int score;

    private SyridexDailyLoginActivity.MyHandler handler = new SyridexDailyLoginActivity.MyHandler(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daily_login);
        // Binding must follow setContentView so the annotated ids exist in the inflated layout.
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // Extras are read before initLayoutViews, which depends on type, content and score.
        geteforeData();
        initLayoutViews();
        bindViewListeners();
    }

    private void geteforeData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        content = intent.getStringExtra("content");
        // A missing score extra yields 0; missing string extras yield null.
        score = intent.getIntExtra("score",0);
    }

    @Override
    public void initLayoutViews() {
        // The animation is attached, not started; with no explicit start time it plays on the
        // view's first draw.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.score_animation);
        lin_score.setAnimation(animation);

        // Any other type, null included, changes neither panel, leaving the visibility the layout
        // declares.
        if (TextUtils.equals(type,"login")){//每日登录
            rel_daily_score.setVisibility(View.VISIBLE);
            text_add_score.setVisibility(View.GONE);
        }else if (TextUtils.equals(type,"other")){//其他积分
            rel_daily_score.setVisibility(View.GONE);
            text_add_score.setVisibility(View.VISIBLE);
            tv_score_content.setText(content);
            // Appending an empty string turns the int into text, so 20 becomes "20"; passing the
            // int itself would call the resource-id overload of setText.
            tv_score_num.setText(score + "");
        }
    }

    @Override
    public void bindViewListeners() {
        img_close.setOnClickListener(this);
        rel_tip_score.setOnClickListener(this);
        Message msg = new Message();
        msg.what = 1;
        // After 2500 ms the handler receives what 1 and finishes the activity if its weak
        // reference still resolves.
        handler.sendMessageDelayed(msg,2500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
            case R.id.rel_tip_score:
                finish();
                break;
        }
    }

    static class MyHandler extends Handler {
        WeakReference<SyridexDailyLoginActivity> weakReference;
        Activity mActivity;

        public MyHandler(SyridexDailyLoginActivity activity) {
            weakReference = new WeakReference<>(activity);
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get() returns null once the activity has been collected, and the message then does
            // nothing.
            SyridexDailyLoginActivity activity = weakReference.get();
            if (msg.what == 1 && activity != null){
                activity.finish();
            }
        }
    }
}
