/*
 * Customizes the cn.jzvd standard video player for a list item that overlays a round head image
 * and a short name while the video is idle or paused. setUp, changeUiToPauseShow and
 * onAutoCompletion all route through videoStateShow, which fills and shows that overlay from the
 * third and fourth extra arguments outside fullscreen. The playing and pause-clear states hide the
 * overlay in the list and normal windows. onClickUiToggle uses the overlay's visibility, rather
 * than the bottom bar's, to decide how a tap toggles the pause state.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.partactivity.R;

public class SyridexVideoViewListMe extends JZVideoPlayerStandard {

//播放总时间
private TextView tv_total_time;
private RelativeLayout rel_info;
private ImageView img_head;
private TextView tv_company_short_name;

public SyridexVideoViewListMe(Context context) {
        super(context);
        }

public SyridexVideoViewListMe(Context context, AttributeSet attrs) {
        super(context, attrs);
        }

@Override
public void init(Context context) {
        super.init(context);

        tv_total_time = (TextView) findViewById(R.id.tv_total_time);
        // Found after super.init; the layout from getLayoutId must contain all four ids, or the
        // methods that touch these fields throw NullPointerException.
        rel_info = (RelativeLayout) findViewById(R.id.rel_info);
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_company_short_name = (TextView) findViewById(R.id.tv_company_short_name);

        }

@Override
public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
    // Uses the screen argument rather than currentScreen to decide whether the overlay is shown.
    videoStateShow(screen,objects);
        }

    /**
     * 根据屏幕状态设置界面显示
     * @param screen
     */
    private void videoStateShow(int screen,Object[] objects){
        // The overlay is shown only when there are at least four extras and the player is not
        // fullscreen; otherwise it keeps its previous state.
        if (objects.length >= 4&&screen!=JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            rel_info.setVisibility(VISIBLE);
            // objects[2] is the head image source and objects[3] the short name, and both must be
            // Strings or the casts throw ClassCastException.
            String head = (String) objects[2];
            String companyShortName = (String) objects[3];
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_no_head);
            // The image is loaded with a circle-crop transform, so the head appears round in
            // img_head.
            RequestOptions transform = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(getContext()).load(head).apply(transform).into(img_head);
            tv_company_short_name.setText(companyShortName);
        }
    }

    @Override
    public void onClickUiToggle() {
        // When the bottom bar is hidden, the time and battery display and the clarity label are
        // refreshed before the controls appear.
        if (this.bottomContainer.getVisibility() != VISIBLE) {
            setSystemTimeAndBattery();
            clarity.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
        }
        if (currentState == CURRENT_STATE_PREPARING) {
            changeUiToPreparing();
            if (bottomContainer.getVisibility() != VISIBLE) {
                setSystemTimeAndBattery();
            }
        } else if (currentState == CURRENT_STATE_PLAYING) {
            // While playing, the bottom bar's visibility tells whether the controls are currently
            // shown.
            if (bottomContainer.getVisibility() == VISIBLE) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            // While paused, the overlay is checked instead, because the paused show state in the
            // list and normal windows leaves the bottom bar INVISIBLE. Once the overlay is GONE
            // and there are fewer than four extras, every tap picks changeUiToPauseShow.
            if (rel_info.getVisibility() == VISIBLE) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    @Override
    public void changeUiToPlayingShow() {
    // In the list and normal windows, showing the controls during playback also removes the
    // overlay. Fullscreen leaves it alone.
    switch (currentScreen) {
        case SCREEN_WINDOW_LIST://列表状态下 屏蔽播放时间
        case SCREEN_WINDOW_NORMAL:
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            rel_info.setVisibility(View.GONE);

            updateStartImage();
            break;
        case SCREEN_WINDOW_FULLSCREEN:
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
            break;
    }
}

    @Override
    public void changeUiToPlayingClear() {
        // Hides every control except the bottom progress bar, and in the list and normal windows
        // also removes the overlay.
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                rel_info.setVisibility(View.GONE);
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        switch (currentScreen) {
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_NORMAL:
                // The paused view in the list and normal windows shows only the top bar and start
                // button, and then re-runs videoStateShow with the base class's objects array to
                // bring the overlay back.
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                videoStateShow(currentScreen,objects);
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                // Fullscreen pause shows the bottom bar as well and does not touch the overlay.
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToPauseClear() {
        // Same layout as the playing clear state: only the bottom progress bar stays visible, and
        // the overlay is removed outside fullscreen.
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                rel_info.setVisibility(View.GONE);
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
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
        // Controls set to VISIBLE fade in from transparent over 500 ms using one shared animation
        // object, while other visibility values take effect at once.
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

    @Override
    public void onAutoCompletion() {
        // Runs the base completion handling first, then re-shows the overlay for the current
        // screen.
        super.onAutoCompletion();
    videoStateShow(currentScreen,objects);
}

    /**
     * 获取视频播放布局
     */
    @Override
    public int getLayoutId() {
        // The layout for this list item, which must contain the ids that init looks up.
        return R.layout.view_ssb_my_list_video;
    }

}
