/*
 * Plays one video full screen. The launching Intent supplies the video address and a cover image,
 * the player is set up with them and started at once, and a close icon finishes the activity.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.views.SSBLittleScreenVideoListView;

/**
 * 视频全屏播放页面
 */
public class SyridexVideoFullScreenPlayActivity extends SyridexBaseActivity {

    @BindView(R.id.videoView)
    SSBLittleScreenVideoListView videoView;
    @BindView(R.id.img_finish)
    ImageView img_finish;

    private String video;
    private String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind, which looks up videoView and
        // img_finish in it. The extras have to be read before initLayoutViews passes them to the
        // player.
        setContentView(R.layout.activity_syridex_video_full_screen_play);
        ButterKnife.bind(this);
        getBeforeData();
        initLayoutViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getBeforeData() {
        Intent intent = getIntent();
        // Either extra is null when the caller did not put it in the Intent.
        video = intent.getStringExtra("video");
        photo = intent.getStringExtra("photo");
    }

    @Override
    public void initLayoutViews() {
        videoView.setUp(video, 0);
        Glide.with(this).load(photo).apply(new RequestOptions()).into(videoView.thumb);
        videoView.setProgressBarVisible(0);
        videoView.autoPlayVideo();
        img_finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_finish) {
            finish();
        }
    }
}
