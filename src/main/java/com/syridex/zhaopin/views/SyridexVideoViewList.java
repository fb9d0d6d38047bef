/*
 * Customizes the cn.jzvd standard video player for use in a list. It shows a total-duration label
 * from the second extra argument while the item is idle. setUp fills the label only outside
 * fullscreen and while not playing, and startVideo hides it when playback begins.
 * changeUiToPlayingShow keeps the label hidden whenever controls reappear in the list or normal
 * window. setAllControlsVisiblity fades in the controls it makes visible.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.syridex.zhaopin.partactivity.R;

public class SyridexVideoViewList extends JZVideoPlayerStandard {

    //播放总时间
    private TextView tv_total_time;

    public SyridexVideoViewList(Context context) {
        super(context);
    }

    public SyridexVideoViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Read after super.init, so the layout from getLayoutId must contain this id, or later
        // setVisibility calls throw NullPointerException.
        tv_total_time = (TextView) findViewById(R.id.tv_total_time);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // Also skips the label while the player is already playing, so calling setUp again on a
        // playing item does not bring the duration label back.
        if (objects.length >= 2&&currentScreen!=JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN&&currentState!=JZVideoPlayer.CURRENT_STATE_PLAYING) {
            // The second extra has to be a Double object; any other type fails this cast with
            // ClassCastException, and null fails on unboxing.
            double timeLong = (double) objects[1];
            if (timeLong == 0) {
                tv_total_time.setVisibility(GONE);
            } else {
                // Durations up to 1000 are treated as seconds: 30 becomes 30000 ms. Larger values
                // such as 125000 are used as milliseconds unchanged. A zero duration never reaches
                // this point, because it hides the label instead.
                if (timeLong <= 1000) {
                    timeLong = timeLong * 1000;
                }
                String stringForTime = JZUtils.stringForTime(new Double(timeLong).longValue());
                tv_total_time.setText(stringForTime);
                tv_total_time.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Hides the label after the base has started playback.
        tv_total_time.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        switch (currentScreen) {
            case SCREEN_WINDOW_LIST://列表状态下 屏蔽播放时间
            case SCREEN_WINDOW_NORMAL:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                // In the list and normal windows, the duration label is hidden again every time
                // the controls are shown during playback; in fullscreen, it is left alone.
                tv_total_time.setVisibility(View.GONE);

                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    /**
     * 该方法控制控件的显示和隐藏
     */
    @Override
    public void setAllControlsVisiblity(int top, int bottom, int start,
                                        int loading, int posterImageView,
                                        int bottomProgress, int retry) {
        // Controls set to VISIBLE fade in over 500 ms through one shared animation object, while
        // INVISIBLE and GONE apply without animation.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(500);

        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500);
        if (top == View.VISIBLE) {
            this.topContainer.startAnimation(alphaAnimation);
        }
        this.topContainer.setVisibility(top);
        if (bottom == View.VISIBLE) {
            this.bottomContainer.startAnimation(alphaAnimation);
        }
        this.bottomContainer.setVisibility(bottom);
        if (start == View.VISIBLE) {
            this.startButton.startAnimation(alphaAnimation);
        }
        this.startButton.setVisibility(start);
        if (loading == View.VISIBLE) {
            this.loadingProgressBar.startAnimation(alphaAnimation);
        }
        this.loadingProgressBar.setVisibility(loading);
        if (posterImageView == View.VISIBLE) {
            this.thumbImageView.startAnimation(alphaAnimation);
        }
        this.thumbImageView.setVisibility(posterImageView);
        if (bottomProgress == View.VISIBLE) {
            bottomProgressBar.startAnimation(alphaAnimation);
        }
        bottomProgressBar.setVisibility(bottomProgress);
        if (retry == View.VISIBLE) {
            this.mRetryLayout.startAnimation(alphaAnimation);
        }
        this.mRetryLayout.setVisibility(retry);
    }

    /**
     * 获取视频播放布局
     */
    @Override
    public int getLayoutId() {
        // The list layout, which must contain the ids that init looks up.
        return R.layout.view_ssb_video;
    }

}
