/*
 * Customizes the cn.jzvd standard video player for a single inline video. setUp shows a
 * total-duration label taken from the second extra argument when the player is not fullscreen, and
 * startVideo hides that label again. onTouch chooses one drag gesture (seek, brightness or volume)
 * in the normal window and then hands every event to the base player. setAllControlsVisiblity
 * fades in whichever controls it makes visible. The fields are filled only in init, so hideViews,
 * setUp and startVideo rely on init having run against the layout from getLayoutId.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.syridex.zhaopin.partactivity.R;

public class SyridexVideoViewInfo extends JZVideoPlayerStandard {

    //播放总时间
    private TextView tv_total_time;
    RelativeLayout layout_top;
    private ProgressBar loading;
    private ImageView fullscreen;

    public SyridexVideoViewInfo(Context context) {
        super(context);
    }

    public SyridexVideoViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // These lookups happen after super.init, so the ids must exist in the layout named by
        // getLayoutId; a missing id leaves its field null, and the later setVisibility calls then
        // throw NullPointerException.
        tv_total_time = (TextView) findViewById(R.id.tv_total_time);
        layout_top = (RelativeLayout) findViewById(R.id.layout_top);
        fullscreen = (ImageView) findViewById(R.id.fullscreen);
        loading = (ProgressBar) findViewById(R.id.loading);

    }

    /**
     * Hides only this layout's top bar, fullscreen button and loading spinner; the base player's
     * own controls keep whatever visibility they already had.
     */
    public void hideViews(){
        layout_top.setVisibility(GONE);
        fullscreen.setVisibility(GONE);
        loading.setVisibility(GONE);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // The label changes only when at least two extra objects were passed and the player is not
        // fullscreen; otherwise it keeps its previous text and visibility.
        if (objects.length >= 2&&currentScreen!=JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            // objects[1] must be a boxed Double: casting an Integer or Long here throws
            // ClassCastException, and a null throws NullPointerException on unboxing.
            double timeLong = (double) objects[1];
            // A zero duration hides the label rather than showing a zero time.
            if (timeLong == 0) {
                tv_total_time.setVisibility(GONE);
            } else {
                // Values up to 1000 are taken as seconds and scaled to milliseconds, and larger
                // values are taken as milliseconds already. For example, 90 becomes 90000 but 1500
                // stays 1500. Exactly 1000 counts as seconds and becomes 1000000.
                if (timeLong <= 1000) {
                    timeLong = timeLong * 1000;
                }
                // Converting to long truncates any fraction of a millisecond before formatting.
                String stringForTime = JZUtils.stringForTime(new Double(timeLong).longValue());
                tv_total_time.setText(stringForTime);
                tv_total_time.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Only ACTION_MOVE does work here. It fixes what the current drag controls and records the
     * starting value, and then the event always continues to the base onTouch with those flags
     * already set.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // The gesture is chosen only in the normal window; in other screens the flags are
                // left unchanged.
                if (currentScreen == SCREEN_WINDOW_NORMAL) {
                    // Once any of the three flags is set, the choice is not revisited for the rest
                    // of the drag.
                    if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                        if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                            cancelProgressTimer();
                            // Horizontal wins when both axes pass the threshold, so a diagonal
                            // drag seeks. In the error state, a horizontal drag sets no flag at
                            // all.
                            if (absDeltaX >= THRESHOLD) {
                                // CURRENT_STATE_ERROR状态下,不响应进度拖动事件
                                if (currentState != CURRENT_STATE_ERROR) {
                                    mChangePosition = true;
                                    mGestureDownPosition = getCurrentPositionWhenPlaying();
                                }
                            } else {
                                // A mostly vertical drag that starts in the left half of
                                // mScreenWidth changes brightness, and one that starts on the
                                // right changes volume. For example, with a width of 1080, a drag
                                // starting at x 500 adjusts brightness.
                                if (mDownX < mScreenWidth * 0.5f) {//左侧改变亮度
                                    mChangeBrightness = true;
                                    WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                                    // A negative window brightness means the window follows the
                                    // system, so the start value comes from the system setting on
                                    // its 0–255 scale. If that setting is missing, the start value
                                    // is left as it was.
                                    if (lp.screenBrightness < 0) {
                                        try {
                                            mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                            Log.i(TAG, "current system brightness: " + mGestureDownBrightness);
                                        } catch (Settings.SettingNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Window brightness runs from 0.0 to 1.0, and multiplying
                                        // by 255 puts it on the system scale; for example, 0.5
                                        // gives 127.5.
                                        mGestureDownBrightness = lp.screenBrightness * 255;
                                        Log.i(TAG, "current activity brightness: " + mGestureDownBrightness);
                                    }
                                } else {//右侧改变声音
                                    mChangeVolume = true;
                                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                }
                            }
                        }
                    }
                }
                // This runs on every move, in any screen, and stops a surrounding scrolling parent
                // from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {
        // The label is hidden only after the base has started playback; a later setUp can show it
        // again.
        super.startVideo();
        tv_total_time.setVisibility(View.GONE);
    }

    /**
     * 该方法控制控件的显示和隐藏
     */
    @Override
    public void setAllControlsVisiblity(int top, int bottom, int start,
                                        int loading, int posterImageView,
                                        int bottomProgress, int retry) {
        // Each control set to VISIBLE fades in from transparent over 500 ms, and one shared
        // animation object is started on all of them. Controls set to INVISIBLE or GONE switch at
        // once, with no fade.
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
        // The layout inflated for this player, which must contain the ids that init looks up.
        return R.layout.view_ssb_video2;
    }

}
