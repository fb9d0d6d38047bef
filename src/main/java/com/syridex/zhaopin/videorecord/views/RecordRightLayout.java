/*
 * A side panel of buttons for a video screen that builds its children from a layout resource and
 * forwards each tap to one of two listener interfaces. Which setter was called last decides which
 * buttons show: setOnItemClickListener shows camera switch, beauty, lamp and countdown and hides
 * cover and music, while setOnItemClickListener2 shows only beauty, cover and music. The lamp and
 * countdown icons, the lamp's enabled state and the beauty red dot are driven from outside through
 * setters.
 */
package com.syridex.zhaopin.videorecord.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.videorecord.interfaces.IRecordRightLayout;

public class RecordRightLayout extends RelativeLayout implements IRecordRightLayout, View.OnClickListener {
    private static final String TAG = "RecordRightLayout";
    private Activity mActivity;
    private RelativeLayout mLayoutSwitchCamera;
    private RelativeLayout mLayoutBeauty;
    private RelativeLayout mLayoutLamp;
    private RelativeLayout mLayoutCountDown;
    private RelativeLayout mLayoutVideoCover;
    private RelativeLayout mLayoutVideoMusic;
    private ImageView mIvLamp;
    private ImageView mIvCountDown;
    private ImageView mIvVideoCover;
    private ImageView mIvVideoMusic;
    private View mIvBeautyRedDot;
    private IRecordRightLayout.OnItemClickListener mOnItemClickListener;
    private IRecordRightLayout.OnItemClickListener2 mOnItemClickListener2;

    public RecordRightLayout(Context context) {
        super(context);
        initViews();
    }

    public RecordRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RecordRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The cast means this view must be created with an Activity as its context, or
        // construction fails with a ClassCastException.
        mActivity = (Activity) getContext();
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById lookups below must come after this line.
        inflate(mActivity, R.layout.record_right_layout, this);
        // rightLayout
        mLayoutSwitchCamera = (RelativeLayout)findViewById(R.id.layout_switch_camera);
        mLayoutSwitchCamera.setOnClickListener(this);
        mLayoutBeauty = (RelativeLayout)findViewById(R.id.layout_beauty);
        mIvBeautyRedDot = findViewById(R.id.iv_beauty_red_dot);
        mLayoutBeauty.setOnClickListener(this);
        mLayoutLamp = (RelativeLayout)findViewById(R.id.layout_lamp);
        mIvLamp = (ImageView)findViewById(R.id.iv_lamp);
        mLayoutLamp.setOnClickListener(this);
        mLayoutCountDown = (RelativeLayout)findViewById(R.id.layout_count_down);
        mIvCountDown = (ImageView)findViewById(R.id.iv_count_down);
        mLayoutCountDown.setOnClickListener(this);
        // video edit
        mLayoutVideoCover = (RelativeLayout)findViewById(R.id.layout_video_cover);
        mIvVideoCover = (ImageView)findViewById(R.id.iv_video_cover);
        mLayoutVideoCover.setOnClickListener(this);
        mLayoutVideoMusic = (RelativeLayout)findViewById(R.id.layout_video_music);
        mIvVideoMusic = (ImageView)findViewById(R.id.iv_video_music);
        mLayoutVideoMusic.setOnClickListener(this);
        // The red dot's starting visibility comes from the stored getFirstMeiyan flag, and
        // showBeautyRedDot can change it later.
        if (SyridexPreferenceManager.getInstance().getFirstMeiyan()) {
            mIvBeautyRedDot.setVisibility(VISIBLE);
        } else {
            mIvBeautyRedDot.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            // 切换摄像头
            case R.id.layout_switch_camera:
                // Each tap is forwarded only when the matching listener is set, so a tap with no
                // listener does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSwitchCamera();
                }
                break;
            // 美颜
            case R.id.layout_beauty:
                // Beauty is the only button shown in both modes, so it notifies both listeners,
                // and each one that is set gets the call.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onShowBeautyPanel();
                }
                if (mOnItemClickListener2 != null) {
                    mOnItemClickListener2.onShowBeautyPanel();
                }
                break;
            // 闪光灯
            case R.id.layout_lamp:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSwitchLamp();
                }
                break;
            // 倒计时
            case R.id.layout_count_down:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCountDown();
                }
                break;
            // 编辑视频封面
            case R.id.layout_video_cover:
                if (mOnItemClickListener2 != null) {
                    mOnItemClickListener2.onEditVideoCover();
                }
                break;
            // 选择配乐
            case R.id.layout_video_music:
                if (mOnItemClickListener2 != null) {
                    mOnItemClickListener2.onShowMusicPanel();
                }
                break;
            default:
                break;
        }
    }

    public void disableRecordMusic() {
    }

    public void disableRecordSoundEffect() {
    }

    public void disableBeauty() {
        // A later call to either listener setter makes the beauty button visible again, so call
        // this after the setter if it should stay hidden.
        mLayoutBeauty.setVisibility(GONE);
    }

    @Override
    public void setOnItemClickListener(IRecordRightLayout.OnItemClickListener listener) {
        // The previous second listener is kept, so a beauty tap still reaches it as well.
        mOnItemClickListener = listener;

        // rightLayout
        mLayoutSwitchCamera.setVisibility(VISIBLE);
        mLayoutBeauty.setVisibility(VISIBLE);
        mLayoutLamp.setVisibility(VISIBLE);
        mLayoutCountDown.setVisibility(VISIBLE);
        // video edit
        mLayoutVideoCover.setVisibility(GONE);
        mLayoutVideoMusic.setVisibility(GONE);
    }

    @Override
    public void setOnItemClickListener2(IRecordRightLayout.OnItemClickListener2 listener) {
        // The previous first listener is kept, so a beauty tap still reaches it too, but its other
        // buttons are hidden below.
        mOnItemClickListener2 = listener;

        // rightLayout
        mLayoutSwitchCamera.setVisibility(GONE);
        mLayoutBeauty.setVisibility(VISIBLE);
        mLayoutLamp.setVisibility(GONE);
        mLayoutCountDown.setVisibility(GONE);
        // video edit
        mLayoutVideoCover.setVisibility(VISIBLE);
        mLayoutVideoMusic.setVisibility(VISIBLE);
    }

    @Override
    public void setLampEnable(boolean enable) {
        // The flag is set on the lamp's layout, which receives the click, so while it is disabled
        // lamp taps do not reach onClick.
        mLayoutLamp.setEnabled(enable);
    }

    @Override
    public void setLampIconResource(int lampState) {
        // 0 代表未初始化闪光灯，1 代表开启闪关，2 代表闭合闪光灯
        if (lampState == 0) {
            mIvLamp.setImageResource(R.drawable.img_lamp_disabled);
        } else if (lampState == 1) {
            mIvLamp.setImageResource(R.drawable.img_open_lamp);
        } else if (lampState == 2) {
            mIvLamp.setImageResource(R.drawable.img_close_lamp);
        }
    }

    @Override
    public void setCountDownResource(boolean isCountDown) {
        // True selects the open-countdown icon and false the closed one, so the icon mirrors the
        // caller's countdown state.
        mIvCountDown.setImageResource(isCountDown ? R.drawable.img_open_count_down : R.drawable.img_close_count_down);
    }

    public void showBeautyRedDot(int visibility) {
        // The argument is passed straight to setVisibility, so it is expected to be VISIBLE,
        // INVISIBLE or GONE.
        mIvBeautyRedDot.setVisibility(visibility);
    }
}
