/*
 * Runs a preview screen for a trimmed video where the user scrubs a thumbnail strip to pick a
 * frame and can lay a caption bubble over it. Playback goes through a small state machine over the
 * shared TXVideoEditer from TCVideoEditerWrapper, and the wrapper's progress and finish callbacks
 * feed the progress strip. Caption styles come from a JSON asset, and their text is edited in a
 * popup that follows the soft keyboard. Background-music settings are copied from EffectEditer
 * into DraftEditer on entry and copied back only on confirm. Confirm saves a cover bitmap to
 * TCVideoPublishActivity.fengmian and stores the cover index and bubble in
 * SsbBubbleViewInfoManager.
 */
package com.syridex.zhaopin.tencentvideo;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.SsbBubbleListAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.videorecord.SsbBubbleViewInfoManager;
import com.syridex.zhaopin.videorecord.model.BubbleModel;
import com.syridex.zhaopin.videorecord.views.SsbBubbleView;
import com.syridex.zhaopin.views.InputPopupWindow;
import com.syridex.zhaopin.views.ScreenUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Acts as its own listener for editer preview progress, bubble list picks, bubble click and
 * delete, popup text changes, and layout passes of the decor view.
 */
public class TCVideoEffectActivity2 extends FragmentActivity implements View.OnClickListener,
        TCVideoEditerWrapper.TXVideoPreviewListenerWrapper, SsbBubbleListAdapter.OnItemClickListener,
        SsbBubbleView.OnBubbleClickListener, InputPopupWindow.OnTextChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "TCVideoEffectActivity2";

    /**
     * Values of mCurrentState; switchPlayVideo maps each one to the action a play click should
     * take.
     */
    private static final int PLAY_STATE_UNINITED = 0;
    private static final int PLAY_STATE_PLAY = 1;
    private static final int PLAY_STATE_RESUME = 2;
    private static final int PLAY_STATE_PAUSE = 3;
    private static final int PLAY_STATE_STOP = 4;
    private static final int PLAY_STATE_PREVIEW_AT_TIME = 6;


    /**
     * Starts uninited, so the first click on play starts from the beginning.
     */
    private int mCurrentState = PLAY_STATE_UNINITED;           //当前状态

    private FrameLayout editer_layout_player;
    private RelativeLayout frame_bubble;
    private FrameLayout frame_preview;
    private RelativeLayout editer_rl_video_progress;
    private FrameLayout mVideoPlayerLayout;
    private ImageView        mIvPlay;
    private ImageView        iv_preview;
    private TextView         mTvCurrent;
    private VideoProgressView mVideoProgressView;
    private TXVideoEditer mTXVideoEditer;

    /**
     * Rebuilt on every initVideoProgressLayout call with the current mVideoDuration.
     */
    public VideoProgressController mVideoProgressController;

    private EffectEditer mEffectEditer;
    private DraftEditer  mDraftEditer;

    private int      mFragmentType;
    /**
     * Length of the range that plays, taken from the cutter range when it is non-empty, else from
     * the whole video.
     */
    private long     mVideoDuration;
    /**
     * Last seek position; switchPlayVideo resumes from here when the state is
     * PLAY_STATE_PREVIEW_AT_TIME.
     */
    private long     mPreviewAtTime;
    private String   mVideoPath;
    private String type;
    /**
     * Passed to the thumbnail strip as its mode; "effect" is used when this extra is empty or
     * missing.
     */
    private String whereFrom;

    private KeyguardManager mKeyguardManager;

    /**
     * Set true by onPreviewFinishedWrapper and cleared whenever playback starts or a seek preview
     * begins.
     */
    public boolean isPreviewFinish;

    /**
     * The fragment currently shown; showFragment hides it before showing another, and play, pause
     * and resume are reported to it.
     */
    private BaseEditFragment mCurrentFragment;
    private BaseEditFragment mTimeFragment;                  //时间特效
    private BaseEditFragment mMotionFragment;                //动态滤镜(动图特效)
    private BaseEditFragment mBGMSettingFragment;            //背景音乐 播放特效
    private BaseEditFragment mStaticFilterFragment;          //静态滤镜(滤镜特效)
    private BaseEditFragment mPasterFragment;                //贴纸特效
    private BaseEditFragment mBubbleFragment;//字幕特效


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_effect2);

        type = getIntent().getStringExtra("type");
        whereFrom = getIntent().getStringExtra("whereFrom");
        mVideoPath = getIntent().getStringExtra("videoPath");
        TCVideoEditerWrapper instance = TCVideoEditerWrapper.getInstance();
        // Registered before the state check; onDestroy unregisters it.
        instance.addTXVideoPreviewListenerWrapper(this);
        mTXVideoEditer = instance.getEditer();
        // Without an editer or video info there is nothing to preview, so the screen closes, and
        // the return skips all view setup.
        if (mTXVideoEditer == null || instance.getTXVideoInfo() == null) {
            //状态异常，需要结束编辑
            Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        long cutterStartTime = instance.getCutterStartTime();
        long cutterEndTime = instance.getCutterEndTime();

        // For example, a cutter range of 2000 to 7000 gives 5000; an equal start and end give 0,
        // so the full video length is used.
        long duration = cutterEndTime - cutterStartTime;
        if (duration != 0) {
            // 裁剪时长不为0时使用裁剪后的时长，否则使用原时长
            mVideoDuration = duration;
        } else {
            mVideoDuration = instance.getTXVideoInfo().duration;
        }
        // Stores 0 and the computed length in the wrapper, so anything reading the cutter range
        // afterwards sees it start at zero.
        TCVideoEditerWrapper.getInstance().setCutterStartTime(0, mVideoDuration);

        mFragmentType = getIntent().getIntExtra("fragment_type", 0);

        // Runs before any UI, so every later BGM edit lands in the draft and can be dropped by
        // clickBack.
        loadConfigToDraft();

        // initViews must come first: it creates the adapter and frame_preview that
        // initVideoProgressLayout and initBubbleList use.
        initViews();
        initVideoProgressLayout();

        previewVideo(mFragmentType);

        mKeyguardManager = (KeyguardManager) (getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE));
        initBubbleList();
    }

    /**
     * Reads bubbleList.json line by line into one string, parses it with Gson into BubbleModel
     * items and hands them to the adapter. If a bubble is already saved, its text is copied to
     * every item so the list previews the current caption. On an IOException the list stays as it
     * was.
     */
    private void initBubbleList() {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(getAssets().open("bubbleList.json"),"utf-8" );
            bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder Result = new StringBuilder();
            while((line = bufReader.readLine())!=null)
                Result.append(line);
            inputReader.close();
            bufReader.close();
            Gson gson = new Gson();
            List<BubbleModel> bubbleModels = gson.fromJson(Result.toString(), new TypeToken<List<BubbleModel>>() {
            }.getType());
            bubbleListAdapter.updateRes(bubbleModels);
            // Index 0 holds the bubble saved by the last confirm; null means none was saved.
            BubbleModel bubbleModel = SsbBubbleViewInfoManager.getInstance().get(0);
            if (bubbleModel!= null){
                String text = bubbleModel.getText();
                bubbleListAdapter.setAllText(text);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != inputReader){
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // bufReader is only created after inputReader, so nesting its close inside this
                // check still reaches it whenever it exists.
                if (null != bufReader){
                    try {
                        bufReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Invoked through the OnInitBubbleListener set in initVideoProgressLayout, and recreates the
     * saved bubble when there is one.
     */
    private void initBubbleView() {
        BubbleModel bubbleModel = SsbBubbleViewInfoManager.getInstance().get(0);
        if (bubbleModel != null){
            creatBubbleView(bubbleModel);
        }
    }

    /**
     * Copies the seven BGM fields from EffectEditer into DraftEditer; saveConfigFromDraft copies
     * them back in the same order.
     */
    private void loadConfigToDraft() {
        mDraftEditer = DraftEditer.getInstance();
        mEffectEditer = EffectEditer.getInstance();
        mDraftEditer.setBgmPath(mEffectEditer.getBgmPath());
        mDraftEditer.setBgmPos(mEffectEditer.getBgmPos());
        mDraftEditer.setBgmVolume(mEffectEditer.getBgmVolume());
        mDraftEditer.setVideoVolume(mEffectEditer.getVideoVolume());
        mDraftEditer.setBgmStartTime(mEffectEditer.getBgmStartTime());
        mDraftEditer.setBgmEndTime(mEffectEditer.getBgmEndTime());
        mDraftEditer.setBgmDuration(mEffectEditer.getBgmDuration());
    }


    private void initViews() {
        // container is the anchor for the input popup in GlobalInput. The global layout listener
        // fires on every layout pass, including those caused by the keyboard opening or closing.
        container = findViewById(com.netease.nim.uikit.R.id.container);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        //init player layout
        mVideoPlayerLayout = (FrameLayout) findViewById(R.id.editer_fl_video);
        iv_preview = (ImageView) findViewById(R.id.iv_preview);
        mRecyclerBubble = (RecyclerView) findViewById(R.id.recycler_bubble);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TCVideoEffectActivity2.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerBubble.setLayoutManager(layoutManager);
        // Starts with no data; initBubbleList fills it.
        bubbleListAdapter = new SsbBubbleListAdapter(TCVideoEffectActivity2.this, null);
        mRecyclerBubble.setAdapter(bubbleListAdapter);
        bubbleListAdapter.setOnItemClickListener(this);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mIvPlay.setOnClickListener(this);
        mTvCurrent = (TextView) findViewById(R.id.tv_current);
        editer_layout_player = (FrameLayout) findViewById(R.id.editer_layout_player);
        frame_preview = (FrameLayout) findViewById(R.id.frame_preview);
        frame_bubble = (RelativeLayout) findViewById(R.id.frame_bubble);
        editer_rl_video_progress = (RelativeLayout) findViewById(R.id.editer_rl_video_progress);
        rel_cancel = findViewById(R.id.rel_cancel);
        rel_ok = findViewById(R.id.rel_ok);
        rel_cancel.setOnClickListener(this);
        rel_ok.setOnClickListener(this);
    }

    private void previewVideo(int fragmentType) {
        initVideoProgressLayout();
    }

    /**
     * Maps 1 to BGM, 2 to motion, 3 to time, 4 to filter, 5 to paster and 6 to bubble; any other
     * value shows no fragment.
     */
    private void showFragmentByType(int fragmentType) {
        switch (fragmentType) {
            case 1:
                //背景音乐
                showBGMFragment();
                break;
            case 2:
                //动态滤镜(动图特效)
                showMotionFragment();
                break;
            case 3:
                //时间特效
                showTimeFragment();
                break;
            case 4:
                //静态滤镜(滤镜特效)
                showFilterFragment();
                break;
            case 5:
                //贴纸特效
                showPasterFragment();
                break;
            case 6:
                //字幕特效
                showBubbleFragment();
                break;
        }
    }

    /**
     * Sizes the strip to the full display width in pixels and fills it with the wrapper's
     * thumbnails. It then builds a VideoProgressController for mVideoDuration, which turns drags
     * on the strip into seek calls.
     */
    private void initVideoProgressLayout() {
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        int videoProgressWidth = outSize.x;
        mVideoProgressView = (VideoProgressView) findViewById(R.id.editer_video_progress_view);
        mVideoProgressView.setViewWidth(videoProgressWidth);
        List<Bitmap> bitmaps = TCVideoEditerWrapper.getInstance().getAllThumbnails();
        int selectIndex = SsbBubbleViewInfoManager.getInstance().getSelectIndex();
        // A saved index of 0 is treated as no choice, so the tag stays null and the confirm
        // handler falls back to index 1.
        if (selectIndex != 0){
            frame_preview.setTag(selectIndex);
        }
        if (!TextUtils.isEmpty(whereFrom)){
            mVideoProgressView.setThumbnailData(bitmaps, whereFrom, frame_preview, iv_preview);
        }else {
            mVideoProgressView.setThumbnailData(bitmaps, "effect", frame_preview,iv_preview);
        }
        mVideoProgressView.setOnInitBubbleListener(new VideoProgressView.OnInitBubbleListener() {
            @Override
            public void initBubbleView() {
                TCVideoEffectActivity2.this.initBubbleView();
            }
        });
        mVideoProgressController = new VideoProgressController(mVideoDuration);
        mVideoProgressController.setVideoProgressView(mVideoProgressView);
        mVideoProgressController.setVideoProgressSeekListener(mVideoProgressSeekListener);
        mVideoProgressController.setVideoProgressDisplayWidth(videoProgressWidth);
    }

    /**
     * Binds the editer's rendering to mVideoPlayerLayout using fill-edge mode.
     */
    private void initPlayerLayout() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = mVideoPlayerLayout;
        param.renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
        mTXVideoEditer.initWithPreview(param);
    }

    /**
     * Both dragging and releasing seek the preview, so the frame follows the finger while
     * dragging.
     */
    private VideoProgressController.VideoProgressSeekListener mVideoProgressSeekListener = new VideoProgressController.VideoProgressSeekListener() {
        @Override
        public void onVideoProgressSeek(long currentTimeMs) {
            TXCLog.i(TAG, "onVideoProgressSeek, currentTimeMs = " + currentTimeMs);
            previewAtTime(currentTimeMs);
        }

        @Override
        public void onVideoProgressSeekFinish(long currentTimeMs) {
            TXCLog.i(TAG, "onVideoProgressSeekFinish, currentTimeMs = " + currentTimeMs);
            previewAtTime(currentTimeMs);
        }
    };

    /**
     * 预览指定时间点的画面
     *
     * @param millisecond 相对视频起始点的毫秒数
     */
    public void previewAtTime(long millisecond) {
        // pausePlay acts only while playing, so a seek during pause or stop just moves the
        // preview. The new state makes the next play click start from this point.
        pausePlay();
        isPreviewFinish = false;
        mTXVideoEditer.previewAtTime(millisecond);
        mPreviewAtTime = millisecond;
        mCurrentState = PLAY_STATE_PREVIEW_AT_TIME;
    }


    /**
     * 重新开始播放视频
     */
    public void restartPlay() {
        // Stops first so startPlay always begins from a fresh start at 0.
        stopPlay();
        startPlay(0, mVideoDuration);
    }

    /**
     * 开始播放视频选区
     */
    public void startPlay(long start, long end) {
        // The icon change goes through runOnUiThread so callers on any thread can use this.
        mTXVideoEditer.startPlayFromTime(start, end);
        mCurrentState = PLAY_STATE_PLAY;
        isPreviewFinish = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvPlay.setImageResource(R.drawable.ic_pause);
            }
        });
        if (null != mCurrentFragment) {
            mCurrentFragment.notifyStartPlay();
        }
    }

    /**
     * 恢复视频播放
     */
    public void resumePlay() {
        // Acts only from PLAY_STATE_PAUSE; any other state is left unchanged.
        if (mCurrentState == PLAY_STATE_PAUSE) {
            mTXVideoEditer.resumePlay();
            mCurrentState = PLAY_STATE_RESUME;
            mIvPlay.setImageResource(R.drawable.ic_pause);
            if (null != mCurrentFragment) {
                mCurrentFragment.notifyResumePlay();
            }
        }
    }

    /**
     * 暂停视频播放
     */
    public void pausePlay() {
        // Has no effect unless playing, which lets onPause and previewAtTime call it freely.
        if (mCurrentState == PLAY_STATE_RESUME || mCurrentState == PLAY_STATE_PLAY) {
            mTXVideoEditer.pausePlay();
            mCurrentState = PLAY_STATE_PAUSE;
            mIvPlay.setImageResource(R.drawable.ic_play_normal);
            if (null != mCurrentFragment) {
                mCurrentFragment.notifyPausePlay();
            }
        }
    }

    /**
     * 结束视频播放
     */
    public void stopPlay() {
        // Acts in every state except PLAY_STATE_UNINITED and PLAY_STATE_STOP, so repeated calls
        // stop only once.
        if (mCurrentState == PLAY_STATE_RESUME || mCurrentState == PLAY_STATE_PLAY
                || mCurrentState == PLAY_STATE_PREVIEW_AT_TIME || mCurrentState == PLAY_STATE_PAUSE) {
            mTXVideoEditer.stopPlay();
            mCurrentState = PLAY_STATE_STOP;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIvPlay.setImageResource(R.drawable.ic_play_normal);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Leaves the state at PAUSE, so a play click after returning resumes rather than
        // restarting.
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results only to the BGM fragment, and only while it is attached.
        if (null != mBGMSettingFragment && mBGMSettingFragment.isAdded()) {
            mBGMSettingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the preview listener stops the shared wrapper from calling back into this
        // closed screen.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setVideoGenerateListener(null);
        }
        TCVideoEditerWrapper.getInstance().removeTXVideoPreviewListenerWrapper(this);
    }

    @Override
    public void onPreviewProgressWrapper(final int time) {
        // Progress is applied only while playing; during a seek preview or pause it would
        // overwrite the position the user chose.
        if (mCurrentState == PLAY_STATE_RESUME || mCurrentState == PLAY_STATE_PLAY) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideoProgressController.setCurrentTimeMs(time);
                    mTvCurrent.setText(TCUtils.duration(time));
                }
            });
        }
    }

    @Override
    public void onPreviewFinishedWrapper() {
        TXCLog.d(TAG, "---------------onPreviewFinished-----------------");
        // Stopping first puts the state at STOP, so the restart below, or a later play click,
        // begins from 0.
        isPreviewFinish = true;
        stopPlay();
        // 动态滤镜或时间特效界面显示时不自动重新播放
        if ((null == mMotionFragment || !mMotionFragment.isAdded() || mMotionFragment.isHidden())
                && (null == mTimeFragment || !mTimeFragment.isAdded() || mTimeFragment.isHidden())) {
            startPlay(0, mVideoDuration);
        }

    }


    /**
     * The show methods create their fragment once, then reuse it on later calls through
     * showFragment.
     */
    private void showTimeFragment() {
        if (mTimeFragment == null) {
            mTimeFragment = new TCTimeFragment();
        }
        showFragment(mTimeFragment, "time_fragment");
    }

    private void showFilterFragment() {
        //静态滤镜
        if (mStaticFilterFragment == null) {
            mStaticFilterFragment = new TCStaticFilterFragment();
        }
        showFragment(mStaticFilterFragment, "static_filter_fragment");
    }

    private void showMotionFragment() {
        //动图特效
        if (mMotionFragment == null) {
            mMotionFragment = new TCMotionFragment("effect2");
        }
        showFragment(mMotionFragment, "motion_fragment");
    }

    private void showBGMFragment() {
        //音乐
        if (mBGMSettingFragment == null) {
            mBGMSettingFragment = new TCBGMSettingFragment();
        }
        showFragment(mBGMSettingFragment, "bgm_setting_fragment");
    }

    private void showPasterFragment() {
    }

    private void showBubbleFragment() {

    }

    /**
     * Does nothing if the fragment is already current. Otherwise it hides the current fragment,
     * then adds the new one to editer_fl_container the first time or shows it again after that.
     * The BGM screen hides the play button and progress strip.
     */
    private void showFragment(BaseEditFragment fragment, String tag) {
        if (fragment == mCurrentFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.editer_fl_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        mCurrentFragment = fragment;
        if (mCurrentFragment == mBGMSettingFragment) {
            mIvPlay.setVisibility(View.GONE);
            mVideoProgressView.setVisibility(View.GONE);
        } else {
            mIvPlay.setVisibility(View.VISIBLE);
            mVideoProgressView.setVisibility(View.VISIBLE);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Play toggles playback, and cancel leaves with the draft discarded. OK commits BGM
        // settings, records the cover index (default 1 when no frame tag is set), saves the cover
        // bitmap and leaves.
        int id = v.getId();
        if (id == R.id.iv_play) {
            TXCLog.i(TAG, "editer_ib_play clicked, mCurrentState = " + mCurrentState);

            switchPlayVideo();
        } else if (id == R.id.rel_cancel) {
            clickBack();
        } else if (id == R.id.rel_ok) {
            saveConfigFromDraft();
            // Cleared before the optional add below, so the manager holds at most one bubble, at
            // index 0, which is where get(0) looks on the next visit.
            SsbBubbleViewInfoManager.getInstance().clear();
            Object tag = frame_preview.getTag();
            int index = 1;
            if (tag != null){
                index = (int) tag;
            }
            SsbBubbleViewInfoManager.getInstance().setSelectIndex(index);
            if (ssbBubbleView == null || TextUtils.isEmpty(ssbBubbleView.getText())){
                // With no caption text only the bare frame in iv_preview becomes the cover.
                TCVideoPublishActivity.fengmian = TXUGCPublish.saveBitmap(TCVideoEffectActivity2.this, SyridexUtil.getViewBitmap(iv_preview));
                clickBack();
            }else {
                if (ssbBubbleView!= null){
                    // Edit mode is turned off before the snapshot, which is taken from
                    // frame_preview instead of iv_preview.
                    ssbBubbleView.setEdit(false);
                    TCVideoPublishActivity.fengmian = TXUGCPublish.saveBitmap(TCVideoEffectActivity2.this, SyridexUtil.getViewBitmap(frame_preview));
                    SsbBubbleViewInfoManager.getInstance().add(ssbBubbleView.getBubbleData());
                    clickBack();
                }else {
                    clickBack();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    /**
     * Clearing the draft is harmless after a confirm, because saveConfigFromDraft has already
     * copied it into EffectEditer.
     */
    private void clickBack() {
        stopPlay();
        DraftEditer.getInstance().clear();
        finish();
    }

    private void saveConfigFromDraft() {
        mEffectEditer.setBgmPath(mDraftEditer.getBgmPath());
        mEffectEditer.setBgmPos(mDraftEditer.getBgmPos());
        mEffectEditer.setBgmVolume(mDraftEditer.getBgmVolume());
        mEffectEditer.setVideoVolume(mDraftEditer.getVideoVolume());
        mEffectEditer.setBgmStartTime(mDraftEditer.getBgmStartTime());
        mEffectEditer.setBgmEndTime(mDraftEditer.getBgmEndTime());
        mEffectEditer.setBgmDuration(mDraftEditer.getBgmDuration());
    }

    /**
     * Uninited or stopped starts from 0, paused resumes, playing pauses, and after a seek preview
     * playback runs from mPreviewAtTime to the end.
     */
    public void switchPlayVideo() {
        switch (mCurrentState) {
            case PLAY_STATE_UNINITED:
            case PLAY_STATE_STOP:
                // 从头开始播放
                startPlay(0, mVideoDuration);
                break;
            case PLAY_STATE_PAUSE:
                resumePlay();
                break;
            case PLAY_STATE_RESUME:
            case PLAY_STATE_PLAY:
                pausePlay();
                break;
            case PLAY_STATE_PREVIEW_AT_TIME:
                startPlay(mPreviewAtTime, mVideoDuration);
                break;
        }
    }


    public VideoProgressController getVideoProgressViewController() {
        return mVideoProgressController;
    }

    private SsbBubbleListAdapter bubbleListAdapter;
    private RecyclerView mRecyclerBubble;
    private SsbBubbleView ssbBubbleView;
    @Override
    public void onItemClick(final int position) {
        BubbleModel item = bubbleListAdapter.getItem(position);
        creatBubbleView(item);
    }

    /**
     * Creates one SsbBubbleView on first use and reuses it for later picks until onBubbleDelete
     * drops it. Its data is applied after a 10 ms post on a Handler bound to the calling thread.
     */
    private void creatBubbleView(final BubbleModel bubbleModel) {
        if (ssbBubbleView == null){
            ssbBubbleView = new SsbBubbleView(this);
            ssbBubbleView.setOnBubbleClickListener(this);
            frame_bubble.addView(ssbBubbleView);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ssbBubbleView.setBubbleData(bubbleModel);
                ssbBubbleView.setVisibility(View.VISIBLE);
                String text = bubbleModel.getText();
                // The input popup opens on its own only when the picked style has no text.
                if (TextUtils.isEmpty(text)){
                    showInput(TextUtils.equals(text,"请输入内容")?"":text);
                }
            }
        },10);
    }

    @Override
    public void onBubbleClick() {
        String text = ssbBubbleView.getText();
        showInput(TextUtils.isEmpty(text)?"":text);
    }
    //输入弹窗
    private InputPopupWindow inputPopupWindow;
    private EditText editText1;
    private InputMethodManager imm;
    private View rel_cancel;
    private View rel_ok;
    /**
     * Creates the popup the same way GlobalInput does if needed. Non-empty text that differs from
     * the field replaces it, with the cursor moved to the end. The popup itself appears once
     * GlobalInput sees the keyboard.
     */
    private void showInput(String text) {
        if (inputPopupWindow ==  null){
            inputPopupWindow = new InputPopupWindow(this);
            editText1 = inputPopupWindow.getEditText();
            inputPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hideInput(editText1);
                }
            });
            inputPopupWindow.setOnTextChangedListener(this);
        }
        if (editText1 != null && !TextUtils.isEmpty(text)){
            if (!TextUtils.equals(editText1.getText(),text)){
                editText1.setText(text);
                editText1.setSelection(text.length());
            }
        }
        showInput(editText1);
    }

    @Override
    public void onBubbleDelete() {
        frame_bubble.removeAllViews();
        ssbBubbleView = null;
        if (editText1 != null){
            editText1.setText("");
        }
    }

    private void showInput(View edit){
        edit.requestFocus();
        //调用系统输入法
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up; the resulting layout pass is what shows the popup.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    private void hideInput(View editText){
        //当前 Activity区域不获取焦点
        editText.clearFocus();
        //强制关闭软件盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token to close the keyboard, which GlobalInput then sees as a
        // smaller height difference.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onTextChange(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        int length = text.length();
        if (length == 0){
            bubbleListAdapter.setAllText("");
            if (ssbBubbleView != null){
                ssbBubbleView.setText("", "请输入内容");
            }
        }else {
            bubbleListAdapter.setAllText(text);
            if (ssbBubbleView != null){
                String reText = ssbBubbleView.setText(text, "请输入内容");
                if (!TextUtils.equals(text,reText)){
                    editText1.setText(reText);
                    editText1.setSelection(reText.length());
                }
            }

        }
    }

    @Override
    public void onGlobalLayout() {
        //根据键盘高度显示或隐藏输入弹窗
        GlobalInput();
    }

    View container;

    /**
     * Estimates keyboard height from the root view height and the visible frame, then shows the
     * popup above the keyboard or dismisses it. For example, with a height of 2000, r.top 0,
     * action bar 100 and r.bottom 1200, the difference is 1900 - 1200 = 700.
     */
    private void GlobalInput() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        //获取屏幕的宽度
        int screenWidth = getWindow().getDecorView().getRootView().getWidth();
        //获取ActionBar的高度
        int actionBarHeight = ScreenUtils.getActionBarHeight(this);
        //计算键盘的高度
        int heightDifference = 0;
        if (r.top > 0) {
            heightDifference = (screenHeight + r.top - actionBarHeight) - r.bottom;
        } else {
            heightDifference = (screenHeight - actionBarHeight) - r.bottom;
        }
        // A layout pass can arrive before any showInput call, so the popup may first be created
        // here.
        if (inputPopupWindow == null) {
            inputPopupWindow = new InputPopupWindow(this);
            editText1 = inputPopupWindow.getEditText();
            inputPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hideInput(editText1);
                }
            });
            inputPopupWindow.setOnTextChangedListener(this);
        }
        // The difference must exceed the action bar height. In the example, 700 - 100 > 0 shows
        // the popup at y offset 800. With the keyboard closed, r.bottom 2000 gives -100, and the
        // popup is dismissed.
        if (heightDifference - actionBarHeight > 0) {
            int gravity = Gravity.BOTTOM;
            inputPopupWindow.showAtLocation(container, gravity, 0, heightDifference + actionBarHeight);
        }else{
            inputPopupWindow.dismiss();
        }
        Log.d("Keyboard Size", "Size: " + heightDifference +" "+actionBarHeight);
    }
}
