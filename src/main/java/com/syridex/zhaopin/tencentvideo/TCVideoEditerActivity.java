/*
 * Previews a recorded, chosen or picture-assembled clip with the Tencent UGC editor and lets the
 * user apply an image filter, pick a topic, open the effect, music and cover screens, and then
 * hand off to the publish screen or upload and register the video with the backend. onCreate
 * stores the editor, video info and cut range in the singleton TCVideoEditerWrapper, whose preview
 * callbacks come back here and drive the bottom progress controller. The integer mCurrentState
 * gates every play, pause, resume, stop and seek change, and the phone-call listener and onPause
 * read it to cancel generation and stop playback. Publishing runs the TXUGCPublish upload, then a
 * Retrofit call chosen by account role and origin, and upLoadVideoSuccess parses the JSON reply to
 * decide where to go next.
 */
package com.syridex.zhaopin.tencentvideo;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.adapters.MeiyanAdapter;
import com.syridex.zhaopin.event.CloseVideoGuideEvent;
import com.syridex.zhaopin.event.CloseVideoRecordEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.event.SelectVideoTabEvent;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.ChooseTopicActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartWantDoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.videorecord.SsbBubbleViewInfoManager;
import com.syridex.zhaopin.videorecord.interfaces.IRecordRightLayout;
import com.syridex.zhaopin.videorecord.model.BubbleModel;
import com.syridex.zhaopin.videorecord.views.RecordRightLayout;
import com.syridex.zhaopin.videorecord.views.SsbBubbleView;
import com.syridex.zhaopin.views.dialog.VideoRecordRemindDialog;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频编辑界面
 */
public class TCVideoEditerActivity extends FragmentActivity implements View.OnClickListener,
        TCVideoEditerWrapper.TXVideoPreviewListenerWrapper, TXVideoEditer.TXVideoGenerateListener, IRecordRightLayout.OnItemClickListener2 {
    private static final String TAG = "TCVideoEditerActivity";
    /**
     * Intent extra key for the bitrate; onCreate reads it into mCustomBitrate, and startEditVideo
     * passes it on unchanged to the publish screen.
     */
    public static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";

    /**
     * Editor that every playback method drives; onCreate creates it and registers it in the
     * wrapper, and onDestroy stops, releases and nulls it.
     */
    private TXVideoEditer mTXVideoEditer;
    /**
     * Used only by the stopPlay(boolean) overload, which onPause and publishVideo call.
     */
    private TXVodPlayer mTXVodPlayer;
    private TXUGCRecord mTXCameraRecord;
    private FrameLayout mVideoPlayerLayout;
    private LinearLayout mLlBack;
    /**
     * Fragment currently visible in editer_fl_container; showFragment compares against it to skip
     * redundant transactions and to know what to hide.
     */
    private Fragment mCurrentFragment;
    /**
     * onPreviewFinishedWrapper checks whether this or mMotionFragment is added and visible, and
     * does not loop the preview while either one is showing.
     */
    private Fragment mTimeFragment;
    private Fragment mMotionFragment;
    private Fragment mBGMSettingFragment;
    private Fragment mTransitionFragment;
    private Fragment mCutterFragment;
    private Fragment mStaticFilterFragment;
    /**
     * Built in initVideoProgressLayout from mVideoDuration; onPreviewProgressWrapper feeds it the
     * playback time, and it reports user drags back through mVideoProgressSeekListener.
     */
    private VideoProgressController mVideoProgressController;
    private VideoProgressView mVideoProgressView;
    private ImageButton mIbPlay;
    /**
     * Length of the clip in milliseconds, taken from setPictureTransition in picture mode or from
     * the wrapper's video info otherwise; it also sets the initial cut range.
     */
    private long mVideoDuration;
    /**
     * Last seek position from previewAtTime; playVideo resumes from here while the state is
     * VIDEO_EDITER_STATUS_PREVIEW_AT_TIME.
     */
    private long mPreviewAtTime;
    private String mVideoPath;
    private String mVideoOutputPath;
    private String mCoverImagePath;
    private int mVideoResolution = -1;
    /**
     * Together with videoHeight this is sent as the "videoRatio" parameter, for example 720 and
     * 1280 give "720:1280".
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Path from the "key_video_editer_path" extra, forwarded unchanged to the publish screen in
     * startEditVideo.
     */
    private String mRecordProcessedPath;
    /**
     * Bottom thumbnail progress bar; showLayout hides it for the record and choose flows.
     */
    private RelativeLayout editer_rl_video_progress;
    List<Bitmap> thumbnailList;

    private TCVideoEditerWrapper wrapper;
    private int mCustomBitrate;


    /**
     * Both a drag and its release route to previewAtTime, which pauses playback and shows a still
     * frame; playback only resumes when playVideo is called again.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_editer2);
        getBeforeData();
        // The cache must be ready before creatCoverImage runs at the end of onCreate, because that
        // method reads "questionTitle" from it.
        aCache = ACache.get(getApplicationContext());
        flag = getIntent().getStringExtra("video_from_flag");
        type = getIntent().getStringExtra("type");
        origin = getIntent().getStringExtra("origin");
        whereFrom = getIntent().getStringExtra("whereFrom");
        // Registering here routes the editor's preview progress and finish callbacks to
        // onPreviewProgressWrapper and onPreviewFinishedWrapper; clearConfig removes the
        // registration.
        wrapper = TCVideoEditerWrapper.getInstance();
        wrapper.addTXVideoPreviewListenerWrapper(this);
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        mIsPicCombine = getIntent().getBooleanExtra("multi_pic", false);
        if (mIsPicCombine) {//图片拼接视频
            // decodeFileToBitmap must run first, because it fills bitmapList, which setPictureList
            // consumes on the next lines.
            picPathList = getIntent().getStringArrayListExtra("pic_list");
            //解析图片
            decodeFileToBitmap(picPathList);
            mTXVideoEditer = new TXVideoEditer(this);
            wrapper.setEditer(mTXVideoEditer);
            // A return value of -1 means the editor rejected the pictures, so the screen shows a
            // toast and closes, and the return skips all remaining setup.
            int ret = mTXVideoEditer.setPictureList(bitmapList, 20);
            if (ret == -1) {
                Toast.makeText(TCVideoEditerActivity.this, "图片设置异常，结束编辑", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The duration returned by the transition call becomes the clip length that the
            // progress bar and cut range use.
            mVideoDuration = mTXVideoEditer.setPictureTransition(1);
            TXVideoEditConstants.TXVideoInfo baseInfo = new TXVideoEditConstants.TXVideoInfo();
            baseInfo.duration = mVideoDuration;
            // There is no source file in picture mode, so the info is built by hand: width is the
            // screen width in pixels and height is the first decoded picture's height.
            baseInfo.width = SyridexDensityUtil.getScreenWidthSize(getApplicationContext());
            baseInfo.height = bitmapList.get(0).getHeight();
            wrapper.setTXVideoInfo(baseInfo);
            videoWidth = baseInfo.width;
            videoHeight = baseInfo.height;
        } else {

            // A fresh editor is stored in the wrapper and read back, so the check below only fails
            // when the wrapper has no TXVideoInfo; in that case the screen shows a toast and
            // finishes.
            mTXVideoEditer = new TXVideoEditer(this);
            wrapper.setEditer(mTXVideoEditer);

            mTXVideoEditer = wrapper.getEditer();
            if (mTXVideoEditer == null || wrapper.getTXVideoInfo() == null) {
                Toast.makeText(TCVideoEditerActivity.this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            mVideoDuration = wrapper.getTXVideoInfo().duration;
            videoWidth = wrapper.getTXVideoInfo().width;
            videoHeight = wrapper.getTXVideoInfo().height;
        }

        // Resets the cut range to the whole clip, so getCutterStartTime and getCutterEndTime
        // return 0 and mVideoDuration until something changes them.
        wrapper.setCutterStartTime(0, mVideoDuration);

        mVideoResolution = getIntent().getIntExtra("resolution", -1);
        mCustomBitrate = getIntent().getIntExtra(RECORD_CONFIG_BITE_RATE, 0);
        // The "type" key is read as a String a few lines above and as an int here; Android's
        // Bundle returns the default when the stored type differs, so 4 results whenever the
        // caller stored a String.
        mVideoFrom = getIntent().getIntExtra("type", 4);
        mRecordProcessedPath = getIntent().getStringExtra("key_video_editer_path");
        // Order matters: initViews assigns mLlBack, mRightLayout and mVideoPlayerLayout, which
        // bindViewListener and previewVideo use, and initVideoProgressLayout assigns
        // editer_rl_video_progress, which showLayout hides.
        initViews();
        bindViewListener();
        //初始化电话监听
        initPhoneListener();
        //初始化底部播放器进度条控制器
        initVideoProgressLayout();
        // 预览视频
        previewVideo();

        // onRestart and onResume read this field, and onResume runs after onCreate, so the field
        // must be set here.
        mKeyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);


        showLayout();

        thumbnailList = TCVideoEditerWrapper.getInstance().getAllThumbnails();
        // Only company accounts use the topic dialog behind ll_choose_topic2, so only they fetch
        // the topic list.
        if (isCompany) {
            getVideoTopics();
        }
        creatCoverImage();
    }


    private String topic;


    private RelativeLayout rel_compounding;
    private ImageView image_compounding;
    private RecyclerView rlv_biansheng;
    private LinearLayout layout_texiao;
    private ImageView iv_red_texiao;
    private EditText editText;
    private TextView tv_count;
    private TextView tv_enter;
    /**
     * Looks up the views, reads the clip duration, builds the filter strip and restores any topic
     * passed in; onCreate needs it to run before bindViewListener, previewVideo and showLayout.
     */
    private void initViews() {
        frame_preview = (FrameLayout) findViewById(R.id.frame_preview);
        iv_preview = (ImageView) findViewById(R.id.iv_preview);
        frame_bubble = (RelativeLayout) findViewById(R.id.frame_bubble);
        // isCompany is set here and later decides which topic picker showLayout reveals and which
        // request updateenterprisevideo sends.
        isCompany = SyridexUtil.checkIsCompany(this);
        mLlBack = (LinearLayout) findViewById(R.id.editer_back_ll);
        mRightLayout = (RecordRightLayout) findViewById(R.id.record_right_layout);
        // The publish helper is created here because creatCoverImage and publish use it for
        // thumbnails, for saving the cover and for the upload.
        mTXugcPublish = new TXUGCPublish(getApplicationContext(), "customID");

        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The retriever reports the duration in milliseconds as a string, which is turned into
        // seconds with two decimals; for example "15340" gives 15.34 and then "15.34".
        retriever.setDataSource(mVideoPath);
        String timesStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        float times = Float.parseFloat(timesStr);
        times = times / 1000;
        String duration1 = String.format("%.2f", times);
        // This string is later sent as the "times" request parameter.
        duration = duration1;//时长
        ll_fabu = (LinearLayout) findViewById(R.id.ll_fabu);
        tv_topic = (TextView) findViewById(R.id.tv_topic);
        tv_topic2 = (TextView) findViewById(R.id.tv_topic2);
        iv_topic_tip = (ImageView) findViewById(R.id.iv_topic_tip);
        ll_choose_topic = (LinearLayout) findViewById(R.id.ll_choose_topic);
        ll_choose_topic2 = (LinearLayout) findViewById(R.id.ll_choose_topic2);
        iv_red_texiao= (ImageView) findViewById(R.id.iv_red_texiao);
        // The red dot stays visible while the first-time preference is true; clicking
        // layout_texiao clears both the dot and the preference.
        boolean firstTexiao = SyridexPreferenceManager.getInstance().getFirstTexiao();
        if (firstTexiao){
            iv_red_texiao.setVisibility(View.VISIBLE);
        }else {
            iv_red_texiao.setVisibility(View.GONE);
        }
        image_compounding = (ImageView) findViewById(R.id.image_compounding);
        rel_compounding = (RelativeLayout) findViewById(R.id.rel_compounding);
        container = (LinearLayout) findViewById(com.netease.nim.uikit.R.id.container);
        layout_texiao = (LinearLayout) findViewById(R.id.layout_texiao);
        rlv_biansheng = (RecyclerView) findViewById(R.id.rlv_biansheng);
        layout_texiao.setOnClickListener(this);
        ll_fabu.setOnClickListener(this);
        ll_choose_topic.setOnClickListener(this);
        ll_choose_topic2.setOnClickListener(this);
        mVideoPlayerLayout = (FrameLayout) findViewById(R.id.editer_fl_video);
        mVideoPlayerLayout.setOnClickListener(this);
        mIbPlay = (ImageButton) findViewById(R.id.editer_ib_play);
        mIbPlay.setOnClickListener(this);


        // imgList and tvList are index-aligned: position 0 is the no-filter entry, and positions 1
        // to 8 match FILTER_ARR entries 0 to 7.
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.drawable.ic_meiyan_none);
        imgList.add(R.drawable.langman);
        imgList.add(R.drawable.qingxin);
        imgList.add(R.drawable.weimei);
        imgList.add(R.drawable.fennen);
        imgList.add(R.drawable.huaijiu);
        imgList.add(R.drawable.landiao);
        imgList.add(R.drawable.qingliang);
        imgList.add(R.drawable.rixi);
        String[] tvList = {"无", "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};
        rlv_biansheng.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        meiyanAdapter = new MeiyanAdapter(this, imgList, tvList);
        rlv_biansheng.setAdapter(meiyanAdapter);
        meiyanAdapter.setOnItemClickListener(new MeiyanAdapter.onItemClick() {
            @Override
            public void onClick(View view, int position) {

                // Position 0 passes null, which the editor takes as clearing the filter; position
                // 3, for example, decodes FILTER_ARR[2] (filter_weimei). The bitmap is decoded
                // again on every click.
                Bitmap bitmap = (position == 0) ? null :
                        BitmapFactory.decodeResource(getResources(), FILTER_ARR[position - 1]);
                meiyanAdapter.setCurrentSelectedPos(position);
                // The wrapper's editor is the same instance as mTXVideoEditer, which onCreate
                // stored.
                TCVideoEditerWrapper.getInstance().getEditer().setFilter(bitmap);
            }
        });
        mTXVodPlayer = new TXVodPlayer(this);
        // The topic tip is shown only to non-company users while the preference is set; clicking
        // ll_choose_topic clears it for good.
        if (SyridexPreferenceManager.getInstance().getTopicTip() && !isCompany) {
            iv_topic_tip.setVisibility(View.VISIBLE);
        } else {
            iv_topic_tip.setVisibility(View.GONE);
        }
        // A topic passed in by the caller is shown on both labels, so it is visible whichever
        // picker showLayout reveals.
        topic = getIntent().getStringExtra("topic");
        if (!TextUtils.isEmpty(topic)) {
            tv_topic.setText(topic);
            tv_topic2.setText(topic);
        }
        topicId = getIntent().getIntExtra("topicId", 0);
        // The id is stored as a tag only when it is non-zero; updateenterprisevideo reads this tag
        // for company accounts, and getVideoTopics marks the matching list entry as chosen.
        if (topicId != 0) {
            tv_topic2.setTag(topicId);
        }
    }

    private TextView tv_topic2;
    private LinearLayout ll_choose_topic;
    private LinearLayout ll_choose_topic2;
    private FrameLayout frame_preview;
    private ImageView iv_preview;
    private RelativeLayout frame_bubble;
    private boolean isCompany;

    /**
     * 屏蔽编辑相关的操作
     */
    private void hideLayout() {
        // Called from onShowBeautyPanel while the filter strip is open; tapping the video calls
        // showLayout, which brings these views back.
        mRightLayout.setVisibility(View.GONE);
        ll_fabu.setVisibility(View.GONE);
        ll_choose_topic.setVisibility(View.GONE);
        ll_choose_topic2.setVisibility(View.GONE);
    }


    private void bindViewListener() {
        mLlBack.setOnClickListener(this);
        // Routes the right-hand panel's actions to onShowBeautyPanel, onShowMusicPanel and
        // onEditVideoCover.
        mRightLayout.setOnItemClickListener2(this);
    }

    private void getBeforeData() {
    }


    private List<String> picPathList;
    private ArrayList<Bitmap> bitmapList;
    private boolean mIsPicCombine;


    /**
     * Decodes each path, in order, down-sampled to fit 720x1280, and keeps it both in bitmapList
     * for setPictureList and in the wrapper's thumbnail store for the progress bar.
     */
    private void decodeFileToBitmap(List<String> stringList) {
        bitmapList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            Bitmap sourceBitmap = TCEditerUtil.decodeSampledBitmapFromFile(stringList.get(i), 720, 1280);
            bitmapList.add(sourceBitmap);
            TCVideoEditerWrapper.getInstance().addThumbnailBitmap(0,sourceBitmap);
        }
    }

    /**
     * Kept static and holding the activity through a WeakReference, so registering it with
     * TelephonyManager does not keep the activity alive.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TCVideoEditerActivity> mEditer;

        public TXPhoneStateListener(TCVideoEditerActivity editer) {
            mEditer = new WeakReference<TCVideoEditerActivity>(editer);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TCVideoEditerActivity editer = mEditer.get();
            // A null referent means the activity has been collected, so the call event is ignored.
            if (editer == null) return;
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // A ringing or answered call cancels an ongoing generation and stops the
                    // preview; returning to idle restarts nothing.
                    if (editer.mCurrentState == VIDEO_EDITER_STATUS_SAVE) {
                        editer.stopGenerate();
                    }
                    editer.stopPlay();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                default:
                    break;
            }
        }
    }

    private void initPhoneListener() {
        if (mPhoneListener == null) {
            // Registers at most once per activity; onDestroy unregisters the same listener with
            // LISTEN_NONE.
            mPhoneListener = new TXPhoneStateListener(this);
            ((TelephonyManager) getApplicationContext()
                    .getSystemService(TELEPHONY_SERVICE))
                    .listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private String flag;
    private String type;
    private String origin;

    /**
     * Only the TCVideoRecordActivity and TCVideoChooseActivity flags change anything; any other or
     * empty flag leaves the views as inflated. Company accounts get the dialog picker
     * ll_choose_topic2, and others get ll_choose_topic, which opens ChooseTopicActivity.
     */
    private void showLayout() {
        if (!TextUtils.isEmpty(flag)) {
            switch (flag) {
                case "TCVideoRecordActivity":
                case "TCVideoChooseActivity":
                    editer_rl_video_progress.setVisibility(View.GONE);
                    ll_fabu.setVisibility(View.VISIBLE);
                    mRightLayout.setVisibility(View.VISIBLE);
                    if (isCompany) {
                        ll_choose_topic2.setVisibility(View.VISIBLE);
                        ll_choose_topic.setVisibility(View.GONE);
                    } else {
                        ll_choose_topic2.setVisibility(View.GONE);
                        ll_choose_topic.setVisibility(View.VISIBLE);
                    }

                    break;

            }
        }
    }


    private LinearLayout container;
    private LinearLayout ll_fabu;
    //视频已经预览结束
    public boolean isPreviewFinish;

    /**
     * Both bounds come from the shared wrapper; onCreate sets them to 0 and the clip duration.
     */
    private long getCutterStartTime() {
        return wrapper.getCutterStartTime();
    }

    private long getCutterEndTime() {
        return wrapper.getCutterEndTime();
    }

    /**
     * Filled from the int "type" extra in onCreate with a default of 4.
     */
    private int mVideoFrom;
    private String duration;

    // 预览视频
    private void previewVideo() {
        // The preview surface must be bound by initPlayerLayout before startPlay, and playback
        // covers only the current cut range.
        showCutterFragment();
        initPlayerLayout();
        startPlay(getCutterStartTime(), getCutterEndTime());
    }

    private void initVideoProgressLayout() {
        //获取屏幕宽度
        Point point = new Point();
        // Screen width in pixels; the controller uses it to map milliseconds to positions on the
        // thumbnail strip.
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;

        mVideoProgressView = (VideoProgressView) findViewById(R.id.editer_video_progress_view);
        editer_rl_video_progress = (RelativeLayout) findViewById(R.id.editer_rl_video_progress);
        mVideoProgressView.setViewWidth(width);
        // For a normal clip the strip uses the wrapper's thumbnails; in picture mode it uses the
        // decoded pictures, and it is left empty if there are none.
        if(!mIsPicCombine) {
            List<Bitmap> thumbnailList = TCVideoEditerWrapper.getInstance().getAllThumbnails();
            mVideoProgressView.setThumbnailData(thumbnailList);
        }else{
            if(bitmapList != null) {
                mVideoProgressView.setThumbnailData(bitmapList);
            }
        }

        // The controller needs the final mVideoDuration, so this must run after the branch in
        // onCreate that sets it.
        mVideoProgressController = new VideoProgressController(mVideoDuration);
        mVideoProgressController.setVideoProgressView(mVideoProgressView);
        mVideoProgressController.setVideoProgressSeekListener(mVideoProgressSeekListener);
        mVideoProgressController.setVideoProgressDisplayWidth(width);
    }

    private void initPlayerLayout() {
        // Binds the editor's preview output to mVideoPlayerLayout in FILL_EDGE mode; onRestart
        // calls this again to rebind after the screen returns, and any exception is only logged.
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = mVideoPlayerLayout;
        param.renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
        try {
            mTXVideoEditer.initWithPreview(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pausePlay acts only while playing, so the seek also works from stop or pause. The state
     * change lets playVideo resume from mPreviewAtTime, and it makes pausePlay and stopPlay do
     * nothing until play starts again.
     */
    public void previewAtTime(long timeMs) {

        pausePlay();
        isPreviewFinish = false;
        mTXVideoEditer.previewAtTime(timeMs);
        mPreviewAtTime = timeMs;
        mCurrentState = VIDEO_EDITER_STATUS_PREVIEW_AT_TIME;
    }

    /**
     * Plays the whole clip from 0 to mVideoDuration, not the cut range; onResume calls this each
     * time the screen comes to the front.
     */
    public void restartPlay() {
        stopPlay();
        startPlay(0, mVideoDuration);
    }

    public void startPlay(long startTimeMs, long endTimeMs) {

        // The state becomes PLAY whatever it was before. The icon change goes through
        // runOnUiThread because this method can also be reached from editor callbacks.
        mTXVideoEditer.startPlayFromTime(startTimeMs, endTimeMs);
        mCurrentState = VIDEO_EDITER_STATUS_PLAY;
        isPreviewFinish = false;
        //更新界面显示
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIbPlay.setImageResource(R.drawable.ic_pause);
            }
        });

    }

    public void resumePlay() {
        // Acts only from PAUSE. RESUME is kept apart from PLAY, but pausePlay, stopPlay and
        // progress updates treat the two the same way.
        if (mCurrentState == VIDEO_EDITER_STATUS_PAUSE) {
            mTXVideoEditer.resumePlay();

            mCurrentState = VIDEO_EDITER_STATUS_RESUME;
            mIbPlay.setImageResource(R.drawable.ic_pause);
        }
    }

    public void pausePlay() {

        // Acts only from PLAY or RESUME; in NONE, STOP, PREVIEW_AT_TIME or SAVE the call does
        // nothing.
        if(mCurrentState == VIDEO_EDITER_STATUS_RESUME || mCurrentState == VIDEO_EDITER_STATUS_PLAY) {
            mTXVideoEditer.pausePlay();

            mCurrentState = VIDEO_EDITER_STATUS_PAUSE;
            mIbPlay.setImageResource(R.drawable.ic_play);
        }
    }

    public void stopPlay() {
        // Acts from PLAY, RESUME, STOP or PAUSE but not from NONE, PREVIEW_AT_TIME or SAVE, so it
        // never interrupts a generation; stopGenerate handles that.
        if (mCurrentState == VIDEO_EDITER_STATUS_RESUME || mCurrentState == VIDEO_EDITER_STATUS_PLAY
                || mCurrentState == VIDEO_EDITER_STATUS_STOP || mCurrentState == VIDEO_EDITER_STATUS_PAUSE) {
            mTXVideoEditer.stopPlay();
            mCurrentState = VIDEO_EDITER_STATUS_STOP;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIbPlay.setImageResource(R.drawable.ic_play);
                }
            });
        }
    }

    /**
     * This overload touches only mTXVodPlayer, never the editor; it removes the listener first so
     * no callbacks arrive during the stop, and clearLastFrame is passed straight through.
     */
    protected void stopPlay(boolean clearLastFrame) {

        if (null != mTXVodPlayer) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }


    private KeyguardManager mKeyguardManager;

    @Override
    protected void onRestart() {
        super.onRestart();
        TXCLog.i(TAG, "onRestart");
        // While the lock screen is restricting input, the preview is not rebound.
        if (!mKeyguardManager.inKeyguardRestrictedInputMode()) {
            initPlayerLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On first launch this runs right after onCreate's previewVideo, so playback starts again
        // at 0 for the full duration instead of the cut range.
        if (!mKeyguardManager.inKeyguardRestrictedInputMode()) {
            restartPlay();
        }
    }

    private ACache aCache;

    /**
     * Runs only when the cache holds a "questionTitle". Three steps, each posted 10 ms apart so
     * the previous layout change can apply: the preview frame is fitted to the thumbnail, the
     * title bubble is added, and then the frame is captured as the cover image.
     */
    private void creatCoverImage() {
        String questionTitle = aCache.getAsString("questionTitle");
        if (!TextUtils.isEmpty(questionTitle)) {//如果不为空，就把文字加到图片上
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String videoThumb = mTXugcPublish.getVideoThumb(mVideoPath);

                    Bitmap bitmap1 = BitmapFactory.decodeFile(videoThumb);
                    ViewGroup.LayoutParams layoutParams = frame_preview.getLayoutParams();
                    int width = frame_preview.getMeasuredWidth();
                    int height = frame_preview.getMeasuredHeight();
                    int width1 = bitmap1.getWidth();
                    int height1 = bitmap1.getHeight();
                    Log.e("thumbnailAdapter", "onItemClick: " + width + "-" + height + "-" + width1 + "-" + height1);

                    // Matches the frame's aspect ratio to the thumbnail's. With a 1080x1920 frame
                    // and a 1280x720 thumbnail, 0.5625 < 1.78, so the height becomes 1080*720/1280
                    // = 607; a 720x1280 thumbnail gives equal ratios, so the width becomes
                    // 720*1920/1280 = 1080.
                    float v = (float) height1 / width1;
                    float v1 = (float) height / width;
                    if (v < v1) {// 宽
                        layoutParams.height = width * height1 / width1;
                    }
                    if (v >= v1) {//高
                        layoutParams.width = width1 * height / height1;
                    }
                    frame_preview.setLayoutParams(layoutParams);
                    iv_preview.setImageBitmap(bitmap1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The bubble shows questionTitle and setEdit(false) makes it
                            // read-only, so the snapshot taken in the next step includes the title
                            // text.
                            SsbBubbleView ssbBubbleView = new SsbBubbleView(TCVideoEditerActivity.this);
                            frame_bubble.addView(ssbBubbleView);
                            BubbleModel ssbBubbleData = new BubbleModel();
                            ssbBubbleData.setText(questionTitle);
                            ssbBubbleData.setTipsText("请输入内容");
                            ssbBubbleData.setTextSize(20);
                            ssbBubbleData.setTextColor("#FFFFFF");
                            ssbBubbleData.setTipsTextColor("#CCCCCC");
                            ssbBubbleData.setPaddingLeft(15);
                            ssbBubbleData.setPaddingTop(13);
                            ssbBubbleData.setPaddingRight(15);
                            ssbBubbleData.setPaddingBottom(17);
                            ssbBubbleData.setBubbleBackground(R.drawable.img_bubble_background6);
                            ssbBubbleView.setBubbleData(ssbBubbleData);
                            ssbBubbleView.setEdit(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //保存封面
                                    Bitmap viewBitmap = SyridexUtil.getViewBitmap(frame_preview);
                                    // The captured frame_preview bitmap is saved and its path is
                                    // stored in the static TCVideoPublishActivity.fengmian; the
                                    // bubble data is also registered with
                                    // SsbBubbleViewInfoManager.
                                    TCVideoPublishActivity.fengmian = TXUGCPublish.saveBitmap(TCVideoEditerActivity.this, viewBitmap);
                                    SsbBubbleViewInfoManager.getInstance().add(ssbBubbleView.getBubbleData());
                                }
                            }, 10);

                        }
                    }, 10);
                }
            }, 10);
        }

    }

    private String signature;

    /**
     * Filter bitmaps for adapter positions 1 to 8, read as FILTER_ARR[position - 1]; the order
     * must match entries 1 to 8 of imgList and tvList in initViews.
     */
    private static final int[] FILTER_ARR = {
            R.drawable.filter_langman,
            R.drawable.filter_qingxin,
            R.drawable.filter_weimei,
            R.drawable.filter_fennen,
            R.drawable.filter_huaijiu,
            R.drawable.filter_landiao,
            R.drawable.filter_qingliang,
            R.drawable.filter_rixi
    };

    private MeiyanAdapter meiyanAdapter;

    @Override
    protected void onPause() {
        super.onPause();
        // pausePlay leaves the SAVE state as it is, so the check below still sees a running
        // generation and cancels it; the VOD player is stopped while keeping its last frame.
        pausePlay();
        if (mCurrentState == VIDEO_EDITER_STATUS_SAVE) {
            stopGenerate();
        }
        stopPlay(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the call listener that initPhoneListener set up.
        if (null != mPhoneListener) {
            ((TelephonyManager) getApplicationContext()
                    .getSystemService(TELEPHONY_SERVICE))
                    .listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        //释放播放器等
        if (mTXVideoEditer != null) {
            // The editor is stopped and its generate listener detached before release; nulling the
            // field afterwards makes clearConfig skip its own release.
            stopPlay();
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.release();
            mTXVideoEditer = null;
        }

        //销毁状态类数据
        clearConfig();

        //清除陈旧数据
        TCBubbleViewInfoManager.getInstance().clear();
        TCPasterViewInfoManager.getInstance().clear();

        if (mWorkLoadingProgress != null) {
            mWorkLoadingProgress.setOnClickStopListener(null);
        }

    }

    /**
     * Detaches this screen from the shared wrapper and clears the singleton managers, so the next
     * editing session starts without this one's cut range, effects or filter position.
     */
    private void clearConfig() {
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.release();
        }

        TCVideoEditerWrapper.getInstance().removeTXVideoPreviewListenerWrapper(this);
        TCVideoEditerWrapper.getInstance().clear();
        TCBubbleViewInfoManager.getInstance().clear();
        TCPasterViewInfoManager.getInstance().clear();
        TCMotionViewInfoManager.getInstance().clearMarkInfoList();
        TCTimeViewInfoManager.getInstance().clearEffect();
        TCStaticFilterViewInfoManager.getInstance().clearCurrentPosition();
    }

    /**
     * Integer state machine for the editor: NONE at start and after generation, PLAY and RESUME
     * while playing, PAUSE, STOP, PREVIEW_AT_TIME after a seek, and SAVE during generation.
     */
    private static final int VIDEO_EDITER_STATUS_NONE = 0;
    private static final int VIDEO_EDITER_STATUS_PLAY = 1;
    private static final int VIDEO_EDITER_STATUS_RESUME = 2;
    private static final int VIDEO_EDITER_STATUS_PAUSE = 3;         //播放暂停中
    private static final int VIDEO_EDITER_STATUS_STOP = 4;

    private static final int VIDEO_EDITER_STATUS_PREVIEW_AT_TIME = 6; //预览时间画面中
    private static final int VIDEO_EDITER_STATUS_SAVE = 8;     //视频保存中

    private int mCurrentState = VIDEO_EDITER_STATUS_NONE;

    @Override
    public void onPreviewProgressWrapper(int time) {
        // Progress is forwarded only while playing, so a still frame picked by seeking is not
        // overwritten by a late progress callback; the update is moved to the UI thread.
        if (mCurrentState == VIDEO_EDITER_STATUS_RESUME || mCurrentState == VIDEO_EDITER_STATUS_PLAY) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideoProgressController.setCurrentTimeMs(time);
                }
            });
        }
    }

    @Override
    public void onPreviewFinishedWrapper() {
        TXCLog.d(TAG, "---------------onPreviewFinished-----------------");
        // When the preview ends it is stopped and then restarted over the cut range, which loops
        // it, unless the motion or time fragment is visible.
        isPreviewFinish = true;
        stopPlay();
        if (mMotionFragment != null && mMotionFragment.isAdded() && !mMotionFragment.isHidden()) {

        } else if (mTimeFragment != null && mTimeFragment.isAdded() && !mTimeFragment.isHidden()) {

        } else {

            startPlay(getCutterStartTime(), getCutterEndTime());
        }
    }

    /**
     * Dispatches the screen's clickable views by id; the publish button opens the publish screen
     * instead of uploading from here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editer_back_ll:
                finish();
                break;
            case R.id.editer_fl_video:
                // Tapping the video closes the filter strip and shows again the controls that
                // hideLayout removed.
                rlv_biansheng.setVisibility(View.GONE);
                showLayout();
                break;
            case R.id.editer_ib_play://播放控制
                playVideo(false);
                break;
            case R.id.ll_fabu:
                startEditVideo();
                break;
            case R.id.ll_choose_topic:
                iv_topic_tip.setVisibility(View.GONE);
                SyridexPreferenceManager.getInstance().setTopicTip(false);
                // Request code 11 is matched in onActivityResult, which stores the chosen topic on
                // tv_topic.
                SyridexJumpUtils.doJumpToActivityForResult(TCVideoEditerActivity.this, ChooseTopicActivity.class, 11);
                break;
            case R.id.ll_choose_topic2:
                showVideoRemindDialog();
                break;
            case R.id.layout_texiao:
                // Playback is stopped and the red-dot preference cleared before the effect screen
                // opens.
                stopPlay();
                SyridexPreferenceManager.getInstance().setTexiaon(false);
                iv_red_texiao.setVisibility(View.GONE);
                startEditActivity("特效");
                break;
        }
    }

    /**
     * Used as the upload file name and the "title" parameter; publish turns null into "", so it is
     * never sent as null.
     */
    private String mTitleStr;

    //发布视频
    private void publishVideo(String signature) {
        //stop play
        stopPlay(false);

        //init dialog
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        // The dialog fragment is created once by initWorkLoadingProgress and reset to 0 for each
        // publish.
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        // An animated GIF plays in image_compounding while rel_compounding is visible.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.compounding).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(image_compounding);

        //获取视频上传所需要的签名
        getPublishSig();
        // Cleared here so the upload callbacks in publish do not discard their results.
        isCancelPublish = false;

        // The upload starts only for a company account whose origin is "huanjing" or for a
        // non-company user whose type is not "2"; the other cases close the record screens through
        // EventBus, open the main screen and finish without uploading.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            if (!TextUtils.isEmpty(origin) && "huanjing".equals(origin)) {
                rel_compounding.setVisibility(View.VISIBLE);
                publish(signature);
            } else {
                rel_compounding.setVisibility(View.GONE);
                EventBus.getDefault().post(new CloseVideoRecordEvent());
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                EventBus.getDefault().post(new SelectVideoTabEvent(2));
                SyridexJumpUtils.doJumpToActivity(TCVideoEditerActivity.this, SyridexMainActivity2.class);
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int topicId = 0;
                        if (tv_topic2.getTag() != null) {
                            topicId = (int) tv_topic2.getTag();
                        } else {
                            topicId = getIntent().getIntExtra("topicId",0);
                        }
                    }
                }, 1000);
            }
        } else {
            if (TextUtils.equals(type, "2")) {
                rel_compounding.setVisibility(View.GONE);
                EventBus.getDefault().post(new CloseVideoRecordEvent());
                EventBus.getDefault().post(new SelectTabEvent(0));
                EventBus.getDefault().post(new SelectVideoTabEvent(2));
                SyridexJumpUtils.doJumpToActivity(TCVideoEditerActivity.this, SyridexMainActivity2.class);
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int topicId = 0;
                        if (tv_topic.getTag() != null) {
                            topicId = (int) tv_topic.getTag();
                        } else {
                            topicId = getIntent().getIntExtra("topicId",0);
                        }
                    }
                }, 1000);
            } else {
                rel_compounding.setVisibility(View.VISIBLE);
                publish(signature);
            }

        }

    }

    /**
     * Checked by the upload listener: while set, progress updates and the result handling after
     * dismissing the dialog are skipped.
     */
    private boolean isCancelPublish;

    private void getPublishSig() {

        // Only asks VideoDataMgr to fetch the upload signature; this method neither returns nor
        // stores it.
        VideoDataMgr.getInstance().getPublishSig();

    }

    /**
     * Registers the upload listener and then starts uploading mVideoOutputPath with the given
     * signature, the chosen cover and mTitleStr as the file name.
     */
    private void publish(String signature) {
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if (isCancelPublish) { //用户已取消
                    return;
                }
                // Percent computed in long arithmetic before the cast; for example 3,000,000 of
                // 12,000,000 bytes gives 25.
                mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + ((result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) ? result.videoURL : result.descMsg) + "]");
                if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismiss();
                }
                if (isCancelPublish) {
                    return;
                }
                // The result is reported whether the upload succeeded or failed; only a success
                // goes on to register the video with the backend.
                reportVideoInfo(result);
                if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                    //视频上传成功
                    updateenterprisevideo(result.videoURL, result.coverURL, duration, "1", SyridexUtil.getEnterpriseId(),
                            mTitleStr);
                } else {
                    // Network failures are recognised only by these exception names inside
                    // descMsg; any other failure shows the error code and message. Either way the
                    // publish button is enabled again.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoEditerActivity.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoEditerActivity.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                    ll_fabu.setEnabled(true);
                    ll_fabu.setClickable(true);
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoOutputPath;
        // The cover comes from fengmian when creatCoverImage or another screen has set it, and
        // otherwise from a thumbnail of mVideoPath.
        if (!TextUtils.isEmpty(fengmian)) {
            param.coverPath = fengmian;
        } else {
            param.coverPath = mTXugcPublish.getVideoThumb(mVideoPath);
        }
        if (TextUtils.isEmpty(mTitleStr)) {
            mTitleStr = "";
        }
        param.fileName = mTitleStr;

        mTXugcPublish.publishVideo(param);
    }

    /**
     * Static, so it is shared by every instance and survives this activity; it is cleared after a
     * successful registration.
     */
    public static String fengmian = "";

    /**
     * Builds the request from non-empty values only and picks one of three endpoints: company with
     * "huanjing" origin, other company, or personal user. All replies are handled on the main
     * thread by upLoadVideoSuccess, and errors show a toast and re-enable the publish button.
     */
    private void updateenterprisevideo(String videoUrl, String videoThumb, String times, String isocr, String uid, String title) {
        OkRequestParams requestParams = new OkRequestParams();
        if (!TextUtils.isEmpty(videoUrl)) {
            requestParams.put("video", videoUrl);
        }
        if (!TextUtils.isEmpty(videoThumb)) {
            requestParams.put("photo", videoThumb);
        }
        if (!TextUtils.isEmpty(times)) {
            requestParams.put("times", times);
        }
        if (!TextUtils.isEmpty(title)) {
            requestParams.put("title", title);
        }

        if (isCompany) {
            // The topic is sent as a one-element JSON array string, for example tag 12 gives
            // "[12]"; ids of 0 or less, including the -1 entry that getVideoTopics appends, are
            // left out.
            if (tv_topic2.getTag() != null && (int) tv_topic2.getTag() > 0) {
                requestParams.put("topicList", "[" + (int) tv_topic2.getTag() + "]");
            }
        } else {
            if (tv_topic.getTag() != null && (int) tv_topic.getTag() > 0) {
                requestParams.put("topicList", "[" + (int) tv_topic.getTag() + "]");
            }
        }


        requestParams.put("videoRatio", videoWidth + ":" + videoHeight);
        // Company accounts add releaseId, enterpriseId and coverVideo ("1" from the publish
        // listener); personal users add type and uid instead.
        if (SyridexUtil.checkIsCompany(this)) {
            if (!TextUtils.isEmpty(SyridexUtil.getEid(this))) {
                requestParams.put("releaseId", SyridexUtil.getEid(this));
            }
            if (!TextUtils.isEmpty(uid)) {
                requestParams.put("enterpriseId", uid);
            }
            if (!TextUtils.isEmpty(isocr)) {
                requestParams.put("coverVideo", isocr);
            }
            if (!TextUtils.isEmpty(origin) && "huanjing".equals(origin)) {
                RetrofitHelper.getServer().submitEnterpriseVideoAuth(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                upLoadVideoSuccess(body);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(TCVideoEditerActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                                ll_fabu.setEnabled(true);
                                ll_fabu.setClickable(true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                RetrofitHelper.getServer().updateEnterpriseVideo(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                upLoadVideoSuccess(body);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(TCVideoEditerActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                                ll_fabu.setEnabled(true);
                                ll_fabu.setClickable(true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            if (!TextUtils.isEmpty(type)) {
                requestParams.put("type", type);
            }
            if (!TextUtils.isEmpty(SyridexUtil.getEid(this))) {
                requestParams.put("uid", SyridexUtil.getEid(this));
            }
            RetrofitHelper.getServer().insertUserVideo(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            upLoadVideoSuccess(body);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(TCVideoEditerActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                            ll_fabu.setEnabled(true);
                            ll_fabu.setClickable(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    private TextView tv_topic;

    /**
     * 相关话题
     */
    private void showVideoRemindDialog() {
        // Choosing an entry writes its name and id onto tv_topic2, where updateenterprisevideo
        // reads the id. videoTopicsModel is whatever getVideoTopics has stored so far, and it is
        // null if that request has not returned.
        VideoRecordRemindDialog videoRecordRemindDialog = new VideoRecordRemindDialog(this, R.style.dialog);
        videoRecordRemindDialog.setOnItemClickListener(new VideoRecordRemindDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name) {

                tv_topic2.setText(name);
                tv_topic2.setTag(id);
            }
        });
        videoRecordRemindDialog.updataTopics(videoTopicsModel);
        videoRecordRemindDialog.show();
    }

    private VideoTopicsModel videoTopicsModel;
    private ImageView iv_topic_tip;
    private int topicId;

    /**
     * 获取相关话题
     */
    private void getVideoTopics() {
        // Only a reply with no equal to 1 and a non-empty list is changed: an "其他内容" entry with id
        // -1 is appended, and the entry matching topicId is marked chosen. Any non-null reply is
        // stored, and errors are ignored.
        RetrofitHelper.getServer().getVideoTopics(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoTopicsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoTopicsModel model) {
                        if (model == null) {
                            return;
                        }
                        if (model.getNo() == 1) {
                            List<VideoTopicsModel.DetailsBean> details = model.getDetails();
                            if (details != null && details.size() > 0) {
                                VideoTopicsModel.DetailsBean detailsBean = new VideoTopicsModel.DetailsBean();
                                detailsBean.setId(-1);
                                detailsBean.setName("其他内容");
                                details.add(detailsBean);
                                if (topicId > 0) {
                                    int size = details.size();
                                    for (int i = 0; i < size; i++) {
                                        if (details.get(i).getId() == topicId) {
                                            details.get(i).setChoice(true);
                                        }
                                    }
                                }
                            }
                        }
                        videoTopicsModel = model;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The body is read once and parsed as JSON. Company replies are judged by "no" and personal
     * replies by "status"; values other than 1 or 0 only re-enable the publish button. Read or
     * parse failures are only logged.
     */
    private void upLoadVideoSuccess(ResponseBody e) {
        String response = null;
        try {
            response = e.string();
            JSONObject object = new JSONObject(response);
            int no = object.optInt("no");
            int status = object.optInt("status");
            String msg = object.optString("msg");
            ll_fabu.setEnabled(true);
            ll_fabu.setClickable(true);
            if (SyridexUtil.checkIsCompany(this)) {
                // On success the company flow records the auth preference, clears the static cover
                // path and restarts the main screen in a new task, clearing the task stack.
                if (no == 1) {
                    SyridexPreferenceManagerIsFirst.getInstance().sethuanjingAuth(1);
                    fengmian = "";
                    Intent intent = new Intent(TCVideoEditerActivity.this, SyridexMainActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (no == 0) {
                    Toast.makeText(TCVideoEditerActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                }
            } else {
                // For personal users every success clears the cover path; origin then decides
                // which screens are closed and where navigation goes.
                if (status == 1) {
                    fengmian = "";
                    if (!TextUtils.isEmpty(origin)) {
                        // "createResume" also switches the main screen to tab 1. "huanjing"
                        // continues to SyridexStartWantDoActivity without a toast.
                        if ("createResume".equals(origin)) {
                            Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new CloseVideoRecordEvent());
                            EventBus.getDefault().post(new CloseVideoGuideEvent());
                            EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                            SyridexJumpUtils.doJumpToActivity(TCVideoEditerActivity.this, SyridexMainActivity2.class);
                            finish();
                        } else if ("huanjing".equals(origin)) {
                            SyridexJumpUtils.doJumpToActivity(TCVideoEditerActivity.this, SyridexStartWantDoActivity.class);
                            finish();
                        } else {
                            Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new CloseVideoRecordEvent());
                            EventBus.getDefault().post(new CloseVideoGuideEvent());
                            SyridexJumpUtils.doJumpToActivity(TCVideoEditerActivity.this, SyridexMainActivity2.class);
                            finish();
                        }
                    } else {
                        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new CloseVideoRecordEvent());
                        EventBus.getDefault().post(new CloseVideoGuideEvent());
                        SyridexJumpUtils.doJumpToActivity(TCVideoEditerActivity.this, SyridexMainActivity2.class);
                        finish();
                    }

                } else if (status == 0) {
                    Toast.makeText(this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private void reportVideoInfo(TXUGCPublishTypeDef.TXPublishResult result) {
        // Forwards only the uploaded video's id with a fixed label to VideoDataMgr.
        VideoDataMgr.getInstance().reportVideoInfo(result.videoId, "示例应用");

    }

    //region 播放控制

    public void playVideo(boolean force) {
        TXCLog.i(TAG, "editer_ib_play clicked, mCurrentState = " + mCurrentState);
        // Chooses an action from the state: NONE or STOP plays the cut range, PLAY or RESUME
        // pauses unless force is set, PAUSE resumes, and PREVIEW_AT_TIME plays from the seek
        // point. SAVE does nothing.
        if (mCurrentState == VIDEO_EDITER_STATUS_NONE || mCurrentState == VIDEO_EDITER_STATUS_STOP) {
            startPlay(getCutterStartTime(), getCutterEndTime());
        } else if ((mCurrentState == VIDEO_EDITER_STATUS_PLAY || mCurrentState == VIDEO_EDITER_STATUS_RESUME) && !force) {
            pausePlay();
        } else if (mCurrentState == VIDEO_EDITER_STATUS_PAUSE) {
            resumePlay();
        } else if (mCurrentState == VIDEO_EDITER_STATUS_PREVIEW_AT_TIME) {
            // With a cut range of 0 to 15000 and a seek to 5000, play covers 5000 to 15000, or 0
            // to 5000 when the wrapper is reversed; a seek exactly at a bound fails the strict
            // checks and replays the whole range unless force is set.
            if ((mPreviewAtTime < getCutterEndTime() && mPreviewAtTime > getCutterStartTime()) || force) {
                if (!TCVideoEditerWrapper.getInstance().isReverse()) {
                    startPlay(mPreviewAtTime, getCutterEndTime());
                } else {
                    startPlay(getCutterStartTime(), mPreviewAtTime);
                }
            } else {
                startPlay(getCutterStartTime(), getCutterEndTime());
            }
        }
    }

    //endregion

    //region 视频生成

    @Override
    public void onGenerateProgress(final float progress) {
        // The editor reports progress from 0 to 1, which is turned into a truncated percent on the
        // UI thread, for example 0.4237 gives 42.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int result = (int) (progress * 100);
                mWorkLoadingProgress.setProgress(result);
            }
        });
    }

    @Override
    public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success the video goes on to publishVideo, and otherwise the editor's message
                // is shown; in both cases the state returns to NONE so playback controls work
                // again.
                mWorkLoadingProgress.dismiss();
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    publishVideo(signature);
                } else {
                    Toast.makeText(TCVideoEditerActivity.this, result.descMsg, Toast.LENGTH_SHORT).show();
                }
                mCurrentState = VIDEO_EDITER_STATUS_NONE;
            }
        });
    }

    private void stopGenerate() {
        // Acts only while generating: the dialog is reset and closed, the publish button is
        // enabled again, the state returns to NONE and the editor's generation is cancelled.
        if (mCurrentState == VIDEO_EDITER_STATUS_SAVE) {
            mWorkLoadingProgress.dismiss();
            Toast.makeText(TCVideoEditerActivity.this, "取消视频生成", Toast.LENGTH_SHORT).show();
            ll_fabu.setEnabled(true);
            ll_fabu.setClickable(true);
            mWorkLoadingProgress.setProgress(0);
            mCurrentState = VIDEO_EDITER_STATUS_NONE;
            if (mTXVideoEditer != null) {
                mTXVideoEditer.cancel();
            }
        }
    }

    //初始化进度条对话框
    private void initWorkLoadingProgress() {

        // Creates the dialog only once; its stop button routes to stopGenerate, and onDestroy
        // removes that listener.
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = new VideoWorkProgressFragment();
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopGenerate();
                }
            });
        }
        mWorkLoadingProgress.setProgress(0);
    }


    //endregion

    //region 视频状态获取

    public VideoProgressController getVideoProgressViewController() {
        // Returns the controller built in initVideoProgressLayout, which is null until onCreate
        // has run that method.
        return mVideoProgressController;
    }

    //endregion

    //region 视频剪裁处理

    private void showCutterFragment() {
        // The cutter fragment is created once and reused, shown under the tag "cutter_fragment".
        if (mCutterFragment == null) {
            mCutterFragment = new TCCutterFragment();
        }
        showFragment(mCutterFragment, "cutter_fragment");
    }

    //endregion

    //region 视频效果处理

    @Override
    public void onShowBeautyPanel() {
        // Opens the horizontal filter strip, clears the first-time beauty preference and red dot,
        // and hides the editing controls until the video is tapped.
        rlv_biansheng.setVisibility(View.VISIBLE);
        SyridexPreferenceManager.getInstance().setFirstMeiyan(false);
        mRightLayout.showBeautyRedDot(View.GONE);
        hideLayout();
    }

    private void showFragment(Fragment fragment, String tag) {
        // Asking for the fragment already shown is a no-op; otherwise the current one is hidden,
        // and the new one is added the first time or shown again later.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.editer_fl_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        mCurrentFragment = fragment;
        transaction.commit();
    }


    //endregion

    //region 视频背景音

    @Override
    public void onShowMusicPanel() {
        // Playback is stopped before the effect screen opens, and the music red-dot preference is
        // cleared.
        stopPlay();
        SyridexPreferenceManager.getInstance().setYinyue(false);
        startEditActivity("音乐");
    }

    /**
     * "音乐" opens the effect screen on fragment type 1 and anything else on type 2; request code 2
     * is shared with the cover screen in onActivityResult.
     */
    private void startEditActivity(String type) {
        Intent intent = new Intent(this, TCVideoEffectActivity.class);
        if ("音乐".equals(type)) {
            intent.putExtra("fragment_type", 1);
        } else {
            intent.putExtra("fragment_type", 2);
        }
        intent.putExtra("type", type);
        intent.putExtra("whereFrom", whereFrom);
        startActivityForResult(intent, 2);
    }

    private void startEditActivity() {
        Intent intent = new Intent(this, TCVideoEffectActivity2.class);
        // This compares flag, the "video_from_flag" extra, with "音乐", so the record and choose
        // flows get fragment type 2; the cover screen also receives mVideoPath and returns
        // resultCode 11 with "coverUrl".
        if ("音乐".equals(flag)) {
            intent.putExtra("fragment_type", 1);
        } else {
            intent.putExtra("fragment_type", 2);
        }
        intent.putExtra("type", "封面");
        intent.putExtra("whereFrom", whereFrom);
        intent.putExtra("videoPath", mVideoPath);
        startActivityForResult(intent, 2);
    }

    private String whereFrom;

    private RecordRightLayout mRightLayout;
    private TXUGCPublish mTXugcPublish;

    private TXPhoneStateListener mPhoneListener;
    private VideoWorkProgressFragment mWorkLoadingProgress;

    //endregion

    //region 视频封面设置

    @Override
    public void onEditVideoCover() {
        // Playback is stopped before the cover screen opens.
        stopPlay();
        startEditActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of ChooseTopicActivity: the id is stored on tv_topic's tag even when it is 0,
        // while the text changes only for a non-empty name.
        if (requestCode == 11) {
            if (data != null) {
                String tname = data.getStringExtra("name");
                int topicId = data.getIntExtra("topicId",0);
                tv_topic.setTag(topicId);
                if (!TextUtils.isEmpty(tname)) {
                    tv_topic.setText(tname);
                }
            }
        } else if (requestCode==2 && resultCode==11){
            mCoverImagePath = data.getStringExtra("coverUrl");

        }

    }


    /**
     * Passes the clip and its context on to TCVideoPublishActivity; topic and topicId come from
     * the intent this screen was launched with.
     */
    private void startEditVideo() {
        Intent intent = new Intent(TCVideoEditerActivity.this, TCVideoPublishActivity.class);
        intent.putExtra("type", mVideoFrom);
        intent.putExtra("key_video_editer_path", mRecordProcessedPath);
        intent.putExtra(RECORD_CONFIG_BITE_RATE, mCustomBitrate);
        intent.putExtra("video_from_flag", flag);
        // Putting "type" again replaces the int mVideoFrom stored under the same key a few lines
        // above, so the publish screen receives the String type.
        intent.putExtra("type",type);
        intent.putExtra("origin",origin);
        intent.putExtra("topic",topic);
        intent.putExtra("topicId",getIntent().getIntExtra("topicId",0));
        // The cover is sent only when the cover screen returned one.
        if (!TextUtils.isEmpty(mCoverImagePath)){
            intent.putExtra("coverUrl",mCoverImagePath);
        }
        startActivity(intent);
    }

    //endregion

}
