/*
 * Records short videos from the camera in one or more parts through the TXUGCRecord SDK, with
 * beauty and filter settings, a torch, a countdown, pinch zoom and a list of quick-answer question
 * cards. Creation sets the length limits from the account type and the intent, then starts the
 * preview. The record button's callbacks start, pause and resume parts, while the SDK's progress
 * and completion callbacks drive the timer label and the visibility of the delete and finish
 * controls. Tapping finish stops recording, and the completion callback then opens the editing or
 * preview activity. The preview is stopped on pause and configuration changes and restarted on
 * resume, and the recorder is released on back, exit or destruction.
 */
package com.syridex.zhaopin.tencentvideo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syridex.zhaopin.adapters.MeiyanAdapter;
import com.syridex.zhaopin.adapters.QuickAnswerAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseVideoRecordEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.QuickAnswerModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.CardScaleHelper3;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.videorecord.SsbBubbleViewInfoManager;
import com.syridex.zhaopin.videorecord.interfaces.ICountDownTimerView;
import com.syridex.zhaopin.videorecord.interfaces.IRecordButton;
import com.syridex.zhaopin.videorecord.interfaces.IRecordRightLayout;
import com.syridex.zhaopin.videorecord.views.CountDownTimerView;
import com.syridex.zhaopin.videorecord.views.RecordButton;
import com.syridex.zhaopin.videorecord.views.RecordRightLayout;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCBase;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditer;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the listener for its own views, the beauty panel, the recorder SDK, touch and pinch
 * gestures, the right-hand tool column, the countdown view and the record button, so most of its
 * behaviour arrives through these callbacks.
 */
public class TCVideoRecordActivity extends Activity implements View.OnClickListener,
        BeautySettingPannel.IOnBeautyParamsChangeListener,
        TXRecordCommon.ITXVideoRecordListener,
        View.OnTouchListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener,IRecordRightLayout.OnItemClickListener,ICountDownTimerView.ICountDownListener,IRecordButton.OnRecordButtonListener
{
    private static final String TAG = "TCVideoRecordActivity";
    private TextView mProgressTime;
    private RelativeLayout mRelUploadVideo;
    private RelativeLayout mRelDeleteLastPart;
    private FrameLayout mMaskLayout;
    private LinearLayout mLlBackClose;
    /**
     * True selects the front camera. onCreate sets it to false for company accounts, and
     * onSwitchCamera flips it.
     */
    private boolean mFront = true;
    private boolean isCompany;
    private boolean mIsTorchOpen = false;    //是否开启闪光灯
    private boolean mIsOpenCountDown = false;   // 是否开启倒计时
    private RelativeLayout mRelRecordVideoFinish;
    private RelativeLayout mRelQuickAnswer;
    private RecyclerView recycler_list;
    private QuickAnswerAdapter quickAnswerAdapter;
    private TXCloudVideoView mVideoView;
    private RecordButton mRecordButton;
    private RecordRightLayout mRightLayout;
    /**
     * True from a successful startRecord until stopRecord or a failed completion. Together with
     * mPause it tells apart three states: not recording, recording, and recording but paused.
     */
    private boolean mRecording = false;
    /**
     * Guards startCameraPreview against a second start. Every path that stops the preview clears
     * it so the preview can be started again.
     */
    private boolean mStartPreview = false;
    private boolean mPause = false;
    /**
     * While this stays false, each onResume checks permissions and may start the preview. It is
     * set to true only when the permission request with code 100 comes back with a denial.
     */
    private boolean hasPermission;
    private BeautySettingPannel.BeautyParams mBeautyParams = new BeautySettingPannel.BeautyParams();
    private ImageView mLocationVideo, iv_upload, img_back, mIvConfirm;
    private CustomProgressDialog mCustomProgressDialog;//上传动画

    private String type, origin, topic;

    private TCVideoEditerWrapper wrapper;
    private TXVideoEditer mTXVideoEditer;
    /**
     * initRecordParams replaces this with the intent extra, which defaults to -1, so the
     * custom-config branch of startCameraPreview runs unless the caller passes a quality of 0 or
     * higher.
     */
    private int mRecommendQuality = 1;  // 推荐模式（画质）

    /**
     * onActivityRotation recomputes this value and the home orientation below before each restart
     * of the preview.
     */
    private int mRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;  // 预览渲染方向
    private int mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;        // 相机HOME键相对手机的位置，也就是预览时的布局方向

    /**
     * Applied to the recorder before each preview start and before each fresh recording.
     */
    private int mRecordSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;

    /**
     * mScaleFactor is the zoom level as a fraction from 0 to 1. It starts at 0 and carries over
     * between pinches. mLastScaleFactor is the detector's factor at the previous scale event.
     */
    private float mScaleFactor, mLastScaleFactor;

    /**
     * Total length of all recorded parts in milliseconds, captured on successful completion and
     * passed on to the preview activity.
     */
    private long mDuration;
    private boolean isRecordFinish;     // 录制是否结束
    private int mMinDuration;           // 录制的最短时间
    private int mMaxDuration;           // 录制的最大时间
    /**
     * Limit in seconds. getData replaces it with 15, 30 or 60 according to the account, and
     * initRecordParams turns it into milliseconds.
     */
    private int maxVideoLength = 15;//最大视频长度
    private int mAspectRatio;           // 当前纵横比
    private int mCurrentAspectRatio;    // 记录当前配置的纵横比
    private int mRecordResolution;      // 录制的分辨率
    private int mBiteRate;              // 码率
    private int mFps;                   // 帧率
    private int mGop;                   // i 帧间隔
    private BeautySettingPannel mBeautyPannelView;
    private RelativeLayout mRecordRelativeLayout;

    private LinearLayout ll_paishe, ll_background;
    //倒计时
    private CountDownTimerView mCountDownTimerView;

    private TXUGCRecord mTXCameraRecord;
    private TXRecordCommon.TXRecordResult mTXRecordResult;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    /**
     * mBGMPath is the chosen music file. mBGMPlayingPath is the file already loaded into the
     * recorder, which lets resumeRecord choose between resuming the music and loading it again.
     * mBGMDuration is the length that setBGM returned.
     */
    private String mBGMPath;
    private int   mBGMDuration;
    private String mBGMPlayingPath;

    /**
     * Intent extra keys that initRecordParams reads to override the default duration, aspect
     * ratio, quality, resolution, bitrate, frame rate, GOP and editor choice.
     */
    public static final String RECORD_CONFIG_MIN_DURATION     = "record_config_min_duration";
    public static final String RECORD_CONFIG_MAX_DURATION     = "record_config_max_duration";
    public static final String RECORD_CONFIG_ASPECT_RATIO     = "record_config_aspect_ratio";
    public static final String RECORD_CONFIG_RECOMMEND_QUALITY= "record_config_recommend_quality";
    public static final String RECORD_CONFIG_RESOLUTION       = "record_config_resolution";
    public static final String RECORD_CONFIG_HOME_ORIENTATION = "record_config_home_orientation";
    public static final String RECORD_CONFIG_BITE_RATE        = "record_config_bite_rate";
    public static final String RECORD_CONFIG_FPS              = "record_config_fps";
    public static final String RECORD_CONFIG_GOP              = "record_config_gop";
    public static final String RECORD_CONFIG_NEED_EDITER      = "record_config_go_editer";

    /**
     * Request code for the permission request handled by the first case of
     * onRequestPermissionsResult. hasPermission() sends its own request with code 100.
     */
    private static final int REQUEST_PERMISSION = 0;

    private MeiyanAdapter meiyanAdapter;//美颜适配器
    private RecyclerView rlv_meiyan;//美颜recycleerView
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout ll_meiyan;
    private ImageView rel_record_guide;//拍摄指南

    /**
     * quickAnswerModelOut holds the last question list from the server. It stays null until the
     * request delivers a result.
     */
    List<QuickAnswerModel.DetailBean> quickDetail;
    QuickAnswerModel quickAnswerModelOut;

    /**
     * Filter bitmaps for the tappable filter items. Item 0 is "none", so item n uses index n-1,
     * and the eight entries line up with entries 1 to 8 of mFilterList and title.
     */
    private static final int[] FILTER_ARR = new int[]{
            R.drawable.filter_langman,
            R.drawable.filter_qingxin,
            R.drawable.filter_weimei,
            R.drawable.filter_fennen,
            R.drawable.filter_huaijiu,
            R.drawable.filter_landiao,
            R.drawable.filter_qingliang,
            R.drawable.filter_rixi,
    };
    private RelativeLayout rl_meifu,rl_mopi,rl_tip;
    private TextView tv_topic_video,tv_tab;
    TextView tv_meifu,tv_mopi,tv_lvjing;
    private View  line_meifu,line_mopi,line_lvjing;
    private CardScaleHelper3 mCardScaleHelper;
    /**
     * Index of the centred question card, kept up to date by the CardScaleHelper3 listener and
     * used when the shoot button takes the current question.
     */
    private int positionItem;

    /**
     * Selected beauty tab: 0 for filters, 1 and 2 for the two level tabs. Only onClick writes it.
     */
    private int isLvjing = 0;
    private MeiyanAdapter meifuAdapter,mopiAdapter;//美颜适配器

    /**
     * mFilterList2 and mFilterList3 each hold six level icons, one for each of the levels 0 to 5.
     * mFilterList holds the nine filter thumbnails that match title.
     */
    List<Integer> mFilterList2 = new ArrayList<>();
    List<Integer> mFilterList3 = new ArrayList<>();

    List<Integer> mFilterList =new ArrayList<>();
    String[] title = {"无", "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};
    private RelativeLayout rl_lvjing;

    private ACache aCache;
    /**
     * Set once a question has been chosen and not cleared afterwards. While it is set, the upload
     * tip and the quick-answer and upload entries stay hidden.
     */
    private boolean isQuickAnswer=false;
    private FrameLayout frame_top;
    /**
     * Preferences file holding the "Video_First" flag, which controls whether company accounts see
     * the first-run tip.
     */
    SharedPreferences setting;
    Boolean user_first= false;
    /**
     * Fetches the question list on an IO thread and handles it on the main thread. onNext only
     * stores the model, and onComplete passes its detail list to the card adapter and sets the
     * counter to "1/N". onError does nothing, so after a failure the cards stay empty.
     */
    private void getQuickQuestionList() {
        RetrofitHelper.getServer().getQuickQuestionList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuickAnswerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuickAnswerModel bean) {
                        quickAnswerModelOut=bean;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // onComplete runs after onNext, so the stored model holds the list by this
                        // point.
                        quickAnswerAdapter.updateRes(quickAnswerModelOut.getDetail());
                        // The try block keeps a missing detail list from stopping this callback,
                        // since only the label text depends on it.
                        try {
                            tv_tab.setText("1/"+quickAnswerModelOut.getDetail().size());

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, screen turned on and kept on while recording.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The no-title feature has to be requested before setContentView, because Android does not
        // accept window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_record);
        // Empties the cached question id and title, so nothing from an earlier session stays there
        // until switchQuickAnswer writes new values.
        aCache=ACache.get(this);
        aCache.put("questionId","");
        aCache.put("questionTitle", "");
        // Has to be set before initViews, which reads it to decide whether the guide button and
        // the quick-answer entry are shown.
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        if(isCompany){
            mFront=false;
        }else{
            mFront=true;
        }

        // Views have to exist before getData, because initRecordParams writes the limits into the
        // record button and starts the preview.
        initViews();
        setting = getSharedPreferences("isfirst", MODE_PRIVATE);
        user_first = setting.getBoolean("Video_First", true);
        // Company accounts see the tip on first use in place of the quick-answer entry. Tapping
        // the tip clears the flag and shows the entry.
        if(isCompany) {
            if (user_first) {//是第一次开启应用
                rl_tip.setVisibility(View.VISIBLE);
                mRelQuickAnswer.setVisibility(View.GONE);
            }else{
                rl_tip.setVisibility(View.GONE);
                mRelQuickAnswer.setVisibility(View.VISIBLE);
            }
        }
            bindViewListener();
        // getData sets the length limit and starts the preview. isQuickAnswer then may override
        // the limit with 30 s and restart the preview. The EventBus registration is undone in
        // onDestroy.
        getData();
        getQuickQuestionList();
        isQuickAnswer();
        EventBus.getDefault().register(this);
    }


    /**
     * Looks up all views, sets the initial lamp state, creates the gesture detectors and the
     * shared video editor, fills the beauty lists, and sets up the question carousel with its side
     * spacing.
     */
    private void initViews() {
        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        rl_tip=findViewById(R.id.rl_tip);
        mMaskLayout = (FrameLayout) findViewById(R.id.mask);
        frame_top = (FrameLayout) findViewById(R.id.frame_top);
        mLlBackClose=(LinearLayout)findViewById(R.id.ll_back_close);
        // The guide button is looked up only for non-company accounts, so each later use of
        // rel_record_guide is guarded by !isCompany.
        if(!isCompany) {
            rel_record_guide = (ImageView) findViewById(R.id.rel_record_guide);
            rel_record_guide.setVisibility(View.VISIBLE);
            rel_record_guide.setOnClickListener(this);
        }
        tv_topic_video = (TextView) findViewById(R.id.tv_topic_video);

        mRightLayout = (RecordRightLayout) findViewById(R.id.record_right_layout);
        mCountDownTimerView=(CountDownTimerView)findViewById(R.id.countdown_timer_view);
        mRecordRelativeLayout = (RelativeLayout) findViewById(R.id.record_bottom_layout);
        mProgressTime = (TextView) findViewById(R.id.progress_time);
        mRelUploadVideo = (RelativeLayout) findViewById(R.id.rel_upload_video);
        mLocationVideo = (ImageView) findViewById(R.id.iv_local_video);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
        mRelDeleteLastPart = (RelativeLayout) findViewById(R.id.rel_delete_last_part);
        mRelRecordVideoFinish = (RelativeLayout) findViewById(R.id.rel_record_video_finish);
        mIvConfirm = (ImageView) findViewById(R.id.btn_confirm);
        mRelQuickAnswer = (RelativeLayout) findViewById(R.id.rel_quick_answer);
        ll_background = (LinearLayout) findViewById(R.id.ll_background);
        ll_paishe = (LinearLayout) findViewById(R.id.ll_paishe);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_tab = (TextView) findViewById(R.id.tv_tab);
        recycler_list =(RecyclerView) findViewById(R.id.recycler_list);
        mRecordButton = (RecordButton) findViewById(R.id.record_button);
        // The torch is disabled on the front camera. Lamp icon code 0 goes with the front camera,
        // and code 2 with the back camera while the torch is off. toggleTorch switches between 2
        // and 1.
        if (mFront) {
            mRightLayout.setLampEnable(false);
            mRightLayout.setLampIconResource(0);
        } else {
            mRightLayout.setLampEnable(true);
            mRightLayout.setLampIconResource(2);
        }

        // Both detectors receive events only through onTouch on the mask layout.
        mGestureDetector = new GestureDetector(this, this);
        mScaleGestureDetector = new ScaleGestureDetector(this, this);
        mBeautyPannelView = (BeautySettingPannel) findViewById(R.id.beauty_pannel);
        mBeautyPannelView.setBeautyParamsChangeListener(this);
        mBeautyPannelView.disableExposure();
        // The animated upload hint appears until the upload entry is tapped, which stores false
        // for this preference.
        if (SyridexPreferenceManager.getInstance().getUploaVieoTip()) {
            iv_upload.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.zero_to_one);
            iv_upload.setAnimation(animation);
            animation.start();
        } else {
            iv_upload.setVisibility(View.GONE);
        }

        ll_meiyan=(LinearLayout)findViewById(R.id.ll_meiyan);
        rlv_meiyan=(RecyclerView)findViewById(R.id.rlv_meiyan);
        rl_lvjing=(RelativeLayout)findViewById(R.id.rl_lvjing);
        tv_lvjing=findViewById(R.id.tv_lvjing);
        rl_mopi=(RelativeLayout)findViewById(R.id.rl_mopi);
        tv_mopi=findViewById(R.id.tv_mopi);
        rl_meifu=(RelativeLayout)findViewById(R.id.rl_meifu);
        tv_meifu=findViewById(R.id.tv_meifu);
        line_lvjing=findViewById(R.id.line_lvjing);
        line_mopi=findViewById(R.id.line_mopi);
        line_meifu=findViewById(R.id.line_meifu);
        showMeiYan();
        // Registers a new TXVideoEditer with the TCVideoEditerWrapper singleton.
        wrapper = TCVideoEditerWrapper.getInstance();
        mTXVideoEditer = new TXVideoEditer(this);
        wrapper.setEditer(mTXVideoEditer);



        linearLayoutManager = new LinearLayoutManager(TCVideoRecordActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        recycler_list.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data. getQuickQuestionList fills it when the request
        // completes.
        quickAnswerAdapter = new QuickAnswerAdapter(TCVideoRecordActivity.this, null);

        //设置适配器
        recycler_list.setAdapter(quickAnswerAdapter);
        // Space on each side of a 209 dp card. Example: on a 1080 px screen where dip2px returns
        // 627, space = (1080 − 627) / 2 = 226.5 px.
        double  space=(SyridexDensityUtil.getScreenWidthSize(this)-SyridexDensityUtil.dip2px(this,209))/2;//计算两边距离

        mCardScaleHelper = new CardScaleHelper3();
        // Negative positions are ignored. Otherwise the counter shows the position counted from 1,
        // e.g. position 2 of 5 items becomes "3/5".
        mCardScaleHelper.setOnListener(new CardScaleHelper3.OnBackgroundChangeListener() {
            @Override
            public void onBackgroundChange(int p) {
                if (p >= 0) {
                    positionItem = p;
                    try {
                        tv_tab.setText((positionItem+1)+"/"+quickAnswerModelOut.getDetail().size());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        });
        // The side gap is split in the ratio 24 to 34 between the visible edge of the neighbouring
        // card and the page padding. With space 226.5 px that gives 93 px and 132 px after
        // truncation.
        mCardScaleHelper.setShowLeftCardWidth((int)(space*24/58));

        mCardScaleHelper.setPagePadding((int)(space*34/58));
        mCardScaleHelper.attachToRecyclerView(recycler_list);
        // Company accounts get the quick-answer entry here. onCreate then hides it again on first
        // use while the tip is showing.
        if(isCompany){
            mRelQuickAnswer.setVisibility(View.VISIBLE);
        }else{
            mRelQuickAnswer.setVisibility(View.GONE);
        }
    }

    //初始化控件监听
    private void bindViewListener() {
        mMaskLayout.setOnTouchListener(this);
        mLlBackClose.setOnClickListener(this);
        rl_tip.setOnClickListener(this);
        ll_paishe.setOnClickListener(this);
        mRightLayout.setOnItemClickListener(this);
        mCountDownTimerView.setOnCountDownListener(this);
        mRelUploadVideo.setOnClickListener(this);
        img_back.setOnClickListener(this);
        mRelDeleteLastPart.setOnClickListener(this);
        mRecordButton.setOnRecordButtonListener(this);
        mRelRecordVideoFinish.setOnClickListener(this);
        mRelQuickAnswer.setOnClickListener(this);
        rl_lvjing.setOnClickListener(this);
        rl_mopi.setOnClickListener(this);
        rl_meifu.setOnClickListener(this);

    }

    /**
     * Reads the pass-through extras, picks the length limit and applies the recording parameters.
     * Company accounts get 60 s with a membership level above 0 and 15 s otherwise, and job
     * seekers get 30 s from grade 7 and 15 s otherwise. With no intent it returns before
     * initRecordParams, so no preview starts here.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent == null) {
            TXCLog.e(TAG, "intent is null");
            return;
        }
        type = intent.getStringExtra("type");
        origin = intent.getStringExtra("origin");
        topic = intent.getStringExtra("topic");
        if(SyridexUtil.checkIsCompany(getApplicationContext())){
            if(SyridexPreferenceManager.getInstance().getMemberShipLevel()>0){
                maxVideoLength=60;
            }else {
                maxVideoLength=15;
            }
        }else{
            if(SyridexPreferenceManager.getInstance().getApplyJobGrade()>=7){
                maxVideoLength=30;
            }else {
                maxVideoLength=15;
            }
        }

        initRecordParams(maxVideoLength);


        TXCLog.d(TAG, "mMinDuration = " + mMinDuration + ", mMaxDuration = " + mMaxDuration + ", mAspectRatio = " + mAspectRatio + ", mRecommendQuality = " + mRecommendQuality
                + ", mRecordResolution = " + mRecordResolution + ", mBiteRate = " + mBiteRate + ", mFps = " + mFps + ", mGop = " + mGop);
    }


    /**
     * Takes the maximum length in seconds, e.g. 30 gives mMaxDuration = 30000 ms. The minimum
     * defaults to 3000 ms. The preview is stopped and started again because startCameraPreview
     * ignores calls while mStartPreview is set, and the new limits reach the SDK only through a
     * fresh config.
     */
    void initRecordParams(int i) {
        Intent intent = getIntent();
        mMinDuration = intent.getIntExtra(RECORD_CONFIG_MIN_DURATION,3 * 1000);
        mMaxDuration = i * 1000;
        mAspectRatio  = intent.getIntExtra(RECORD_CONFIG_ASPECT_RATIO,0);
        // -1 when absent, which selects the custom config path with the resolution, bitrate, fps
        // and GOP read below.
        mRecommendQuality = intent.getIntExtra(RECORD_CONFIG_RECOMMEND_QUALITY, -1);
        mNeedEditer = intent.getBooleanExtra(RECORD_CONFIG_NEED_EDITER, true);
        mCurrentAspectRatio = mAspectRatio;

        mRecordButton.setMaxDuration(mMaxDuration);
        mRecordButton.setMinDuration(mMinDuration);

        mRecordResolution = intent.getIntExtra(RECORD_CONFIG_RESOLUTION, 1);  //默认分辨率：540P
        mBiteRate = intent.getIntExtra(RECORD_CONFIG_BITE_RATE, 6500);         //默认码率：6500
        mFps = intent.getIntExtra(RECORD_CONFIG_FPS, 20);                      //默认帧率：20
        mGop = intent.getIntExtra(RECORD_CONFIG_GOP, 3);                       //默认关键帧间隔：3s

        // When no recorder exists yet, as on the first call from onCreate, this leaves
        // mStartPreview unchanged and only the pause checks apply.
        onPauseRecord();   //停止推流和预览
        startCameraPreview(); //启动预览

    }

    /**
     * When the caller passes a question id of 0 or more together with a non-empty title, the limit
     * becomes 30 s and that question is applied straight away.
     */
    private void isQuickAnswer(){
        int quickAnswerId=getIntent().getIntExtra("quickAnswerId",-1);
        String quickAnswerTitle=getIntent().getStringExtra("quickAnswerTitle");
        if(quickAnswerId>=0&& !TextUtils.isEmpty(quickAnswerTitle)){
            isQuickAnswer=true;
            initRecordParams(30);
            switchQuickAnswer(quickAnswerId,quickAnswerTitle);

        }

    }

    /** 开启预览 */
    private void startCameraPreview() {

        // Returns at once if the preview already runs. Callers that need new settings first stop
        // the preview, which clears this flag.
        if (mStartPreview) {
            return;
        }
        mStartPreview = true;
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        mTXCameraRecord.setVideoRecordListener(this);  //设置录制回调

        mTXCameraRecord.setHomeOrientation(mHomeOrientation);
        mTXCameraRecord.setRenderRotation(mRenderRotation);
        // The simple config carries only a quality preset. The custom config carries resolution,
        // bitrate, GOP and fps taken from the intent or the defaults in initRecordParams.
        if(mRecommendQuality >= 0) {
            TXRecordCommon.TXUGCSimpleConfig simpleConfig = new TXRecordCommon.TXUGCSimpleConfig();
            simpleConfig.videoQuality = mRecommendQuality;
            simpleConfig.minDuration = mMinDuration;
            simpleConfig.maxDuration = mMaxDuration;
            simpleConfig.isFront = mFront;
            simpleConfig.needEdit = mNeedEditer;

            mTXCameraRecord.setRecordSpeed(mRecordSpeed);
            mTXCameraRecord.startCameraSimplePreview(simpleConfig, mVideoView);

            // The aspect ratio is set after the preview has started, in both branches.
            mTXCameraRecord.setAspectRatio(mCurrentAspectRatio);
        } else {
            TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
            customConfig.videoResolution = mRecordResolution;
            customConfig.minDuration = mMinDuration;
            customConfig.maxDuration = mMaxDuration;
            customConfig.videoBitrate = mBiteRate;
            customConfig.videoGop = mGop;
            customConfig.videoFps = mFps;
            customConfig.isFront = mFront;
            customConfig.needEdit = mNeedEditer;
            mTXCameraRecord.setRecordSpeed(mRecordSpeed);
            mTXCameraRecord.startCameraCustomPreview(customConfig, mVideoView);

            mTXCameraRecord.setAspectRatio(mCurrentAspectRatio);
        }

        // Sends the stored beauty parameters to the new preview so that they survive a restart.
        // Only onBeautyParamsChange keeps mBeautyParams up to date.
        mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
        mTXCameraRecord.setFaceScaleLevel(mBeautyParams.mFaceSlimLevel);
        mTXCameraRecord.setEyeScaleLevel(mBeautyParams.mBigEyeLevel);
        mTXCameraRecord.setFilter(mBeautyParams.mFilterBmp);
        mTXCameraRecord.setGreenScreenFile(mBeautyParams.mGreenFile,true);
        mTXCameraRecord.setMotionTmpl(mBeautyParams.mMotionTmplPath);
        mTXCameraRecord.setFaceShortLevel(mBeautyParams.mFaceShortLevel);
        mTXCameraRecord.setFaceVLevel(mBeautyParams.mFaceVLevel);
        mTXCameraRecord.setChinLevel(mBeautyParams.mChinSlimLevel);
        mTXCameraRecord.setNoseSlimLevel(mBeautyParams.mNoseScaleLevel);
    }

    /**
     * 按住拍录制模式开始
     *
     */
    @Override
    public void onRecordStart() {
        // Without a recorder the button is reset after a 100 ms delay instead of immediately, and
        // recording does not start.
        if(mTXCameraRecord == null){
            ToastUtil.showCenter(this,"启动录制失败，请检查摄像头权限是否打开");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    mRecordButton.resetRecordButton();
                }
            }, 100);

            return;
        }
        // With the countdown on, the controls hide and a 3-second animation runs.
        // onCountDownComplete then calls startRecording.
        if(mIsOpenCountDown){
            controlViewShow(View.GONE);
            mCountDownTimerView.countDownAnimation(3);
        }else {
            startRecording();
        }
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // Starts a fresh recording when none is running or no parts exist, and resumes when
        // paused. If a recording is already running and not paused, only the controls are hidden.
        if (!mRecording  || mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
            mTXCameraRecord.setRecordSpeed(mRecordSpeed);
            startRecord();
        }  else if (mPause) {
            resumeRecord();
        }
        controlViewShow(View.GONE);
    }


    @Override
    public void onRecordPause() {
        if (mRecording && !mPause) {
            TXCLog.i(TAG, "pauseRecord");
            pauseRecord();
        }else{
            controlViewShow(View.VISIBLE);
            mCountDownTimerView.clearAnimator();
        }

    }

    /**
     * Switching camera also clears the torch flag. The lamp stays usable only on the back camera.
     */
    @Override
    public void onSwitchCamera() {
        mFront = !mFront;
        mIsTorchOpen = false;
        if (mFront) {
            mRightLayout.setLampIconResource(0);
            mRightLayout.setLampEnable(false);
        } else {
            mRightLayout.setLampIconResource(2);
            mRightLayout.setLampEnable(true);
        }
        if (mTXCameraRecord != null) {
            mTXCameraRecord.switchCamera(mFront);
        }
    }

    @Override
    public void onShowBeautyPanel() {
        SyridexPreferenceManager.getInstance().setFirstMeiyan(false);
        controlViewShow(View.GONE);
        mRightLayout.showBeautyRedDot(View.GONE);
        ll_meiyan.setVisibility(ll_meiyan.getVisibility()==View.VISIBLE? View.GONE:View.VISIBLE);
        mRecordRelativeLayout.setVisibility(ll_meiyan.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
    }

    @Override
    public void onSwitchLamp() {
        toggleTorch();
    }

    /**
     * Only toggles the flag, the view and the icon. onRecordStart reads the flag when the next
     * recording begins.
     */
    @Override
    public void onCountDown() {
        mIsOpenCountDown = !mIsOpenCountDown;
        mCountDownTimerView.setVisibility(mIsOpenCountDown?View.VISIBLE:View.GONE);
        ToastUtil.showCenter(TCVideoRecordActivity.this,mIsOpenCountDown?"倒计时3秒":"倒计时取消");
        mRightLayout.setCountDownResource(mIsOpenCountDown);
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void onCountDownComplete() {
        startRecording();
    }


    /**
     * The preview stops when the activity leaves the foreground, and onResume may start it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TXCLog.i(TAG, "onPause");

        onPauseRecord();

    }

    /**
     * Stops the preview and clears mStartPreview so a later call can start it again. If the torch
     * was on, the flag and lamp icon are reset. An active recording is paused and background music
     * is paused.
     */
    private void onPauseRecord(){
        if (mTXCameraRecord != null) {
            mTXCameraRecord.setVideoProcessListener(null);
            mTXCameraRecord.stopCameraPreview();
            mStartPreview = false;
            if (mIsTorchOpen) {
                mIsTorchOpen = false;
                if (mFront) {
                    mRightLayout.setLampEnable(false);
                    mRightLayout.setLampIconResource(0);
                } else {
                    mRightLayout.setLampEnable(true);
                    mRightLayout.setLampIconResource(2);
                }
            }
        }

        if (mRecording && !mPause) {
            pauseRecord();
        }

        if (mTXCameraRecord != null)
            mTXCameraRecord.pauseBGM();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onActivityRotation();

        if (!hasPermission && hasPermission()) {
            startCameraPreview();
        }
        isRecordFinish = false;

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseRecord();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        onActivityRotation();

        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
        }

        if (mRecording && !mPause) {
            pauseRecord();
        }

        if (mTXCameraRecord != null)
            mTXCameraRecord.pauseBGM();

        mStartPreview = false;

        startCameraPreview();
    }

    /**
     * Only the home orientation follows the display; render rotation is always portrait.
     * ROTATION_180 falls to the default and keeps HOME_DOWN.
     */
    protected void onActivityRotation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        mRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
        switch (rotation){
            case Surface.ROTATION_0:
                mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
            case Surface.ROTATION_90:
                mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
                break;
            case Surface.ROTATION_270:
                mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
                break;
            default:
                break;
        }

    }
    /**
     * 初始化美颜控件
     */
    public void showMeiYan() {
        mFilterList.add(R.drawable.ic_meiyan_none);
        mFilterList.add(R.drawable.langman);
        mFilterList.add(R.drawable.qingxin);
        mFilterList.add(R.drawable.weimei);
        mFilterList.add(R.drawable.fennen);
        mFilterList.add(R.drawable.huaijiu);
        mFilterList.add(R.drawable.landiao);
        mFilterList.add(R.drawable.qingliang);
        mFilterList.add(R.drawable.rixi);
        mFilterList2.add(R.drawable.ic_mopi_0_unchecked);
        mFilterList2.add(R.drawable.ic_mopi_1_unchecked);
        mFilterList2.add(R.drawable.ic_mopi_2_unchecked);
        mFilterList2.add(R.drawable.ic_mopi_3_unchecked);
        mFilterList2.add(R.drawable.ic_mopi_4_unchecked);
        mFilterList2.add(R.drawable.ic_mopi_5_unchecked);
        mopiAdapter = new MeiyanAdapter(TCVideoRecordActivity.this, mFilterList2,title);

        mFilterList3.add(R.drawable.ic_mopi_0_unchecked);
        mFilterList3.add(R.drawable.ic_mopi_1_unchecked);
        mFilterList3.add(R.drawable.ic_mopi_2_unchecked);
        mFilterList3.add(R.drawable.ic_mopi_3_unchecked);
        mFilterList3.add(R.drawable.ic_mopi_4_unchecked);
        mFilterList3.add(R.drawable.ic_mopi_5_unchecked);
        meifuAdapter = new MeiyanAdapter(TCVideoRecordActivity.this, mFilterList3,title);
        rlv_meiyan.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        meiyanAdapter = new MeiyanAdapter(TCVideoRecordActivity.this, mFilterList,title);
        meiyanAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Item 0 clears the filter by passing null. Item n decodes FILTER_ARR[n-1], e.g.
                // item 3 uses the third bitmap.
                Bitmap bmp = pos == 0 ? null : BitmapFactory.decodeResource(getResources(), FILTER_ARR[pos-1]);
                meiyanAdapter.setCurrentSelectedPos(pos);
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setFilter(bmp);
                }

            }
        });

        mopiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mTXCameraRecord != null) {
                    // Item pos sets the smoothing level to pos*2, so items 0 to 5 give 0 to 10.
                    // The other three values come from mBeautyParams, which this tap does not
                    // change.
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, pos*2, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
                    mopiAdapter.setCurrentSelectedPos(pos);
                }
            }
        });

        meifuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mTXCameraRecord != null) {
                    // One tap sets both the whitening level and the face scale level to pos*2,
                    // e.g. item 4 gives 8 for both.
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, pos*2, mBeautyParams.mRuddyLevel);
                }
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setFaceScaleLevel(pos*2);
                }

                meifuAdapter.setCurrentSelectedPos(pos);

            }
        });
        rlv_meiyan.setAdapter(meiyanAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                // Closes the question card overlay in the same way as the first branch of
                // onBackPressed.
                ll_background.setVisibility(View.GONE);
                controlViewShow(View.VISIBLE);
                mRecordButton.setVisibility(View.VISIBLE);
                if (SyridexPreferenceManager.getInstance().getUploaVieoTip()) {
                    iv_upload.setVisibility(View.VISIBLE);
                } else {
                    iv_upload.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_back_close:
                onBackPressed();
                break;
            case R.id.rel_delete_last_part:
                deleteLastPart();
                break;
            case R.id.rel_quick_answer:
                ll_background.setVisibility(View.VISIBLE);
                controlViewShow(View.GONE);
                mRecordButton.setVisibility(View.GONE);
                break;
            // The dialog stays until onRecordComplete dismisses it. isRecordFinish is set before
            // stopping so that completion opens the editor or preview. Pausing before stopping
            // closes the current part first.
            case R.id.rel_record_video_finish:

                if (mCustomProgressDialog == null) {
                    mCustomProgressDialog = new CustomProgressDialog();
                    mCustomProgressDialog.createLoadingDialog(this, "");
                    mCustomProgressDialog.setCancelable(false);
                    mCustomProgressDialog.setCanceledOnTouchOutside(false);
                }
                mCustomProgressDialog.show();

                isRecordFinish = true;
                pauseRecord();
                stopRecord();
                break;
            case R.id.ll_paishe:
                // Does nothing until the question list has loaded with an entry at positionItem.
                if (quickAnswerModelOut == null || quickAnswerModelOut.getDetail() == null
                        || positionItem >= quickAnswerModelOut.getDetail().size()) {
                    break;
                }
                isQuickAnswer=true;
                initRecordParams(30);
                // The question list has loaded and positionItem lies inside it, as checked above.
                switchQuickAnswer(quickAnswerModelOut.getDetail().get(positionItem).getId(),quickAnswerModelOut.getDetail().get(positionItem).getTitle());

                break;
            case R.id.rel_upload_video:
                // Clears the stored cover and bubble info before opening the local video picker,
                // and hides the upload hint for good through the preference.
                TCVideoPublishActivity.fengmian = "";
                SsbBubbleViewInfoManager.getInstance().clear();
                SyridexPreferenceManager.getInstance().setUploaVieoTip(false);
                iv_upload.setVisibility(View.GONE);
                Intent intent = new Intent(this, TCVideoChooseActivity.class);
                intent.putExtra("CHOOSE_TYPE", 0);
                intent.putExtra("type", type);
                intent.putExtra("origin", origin);
                intent.putExtra("topic", topic);
                intent.putExtra("topicId", (getIntent().getIntExtra("topicId", 0)));
                startActivity(intent);
                break;
            case R.id.rel_record_guide:
                Intent banner = new Intent(this, SyridexBannerActivity.class);
                banner.putExtra("url", SyridexInterfaceUrl.VIDEOEXAMPLE);
                startActivity(banner);
                break;
            // Each tab swaps the strip's adapter and highlights its label. Only the filter tab
            // passes titles, and the two level tabs pass null.
            case R.id.rl_lvjing:
                isLvjing = 0;
                rlv_meiyan.setAdapter(meiyanAdapter);
                meiyanAdapter.updateData(mFilterList,title);
                line_lvjing.setVisibility(View.VISIBLE);
                tv_lvjing.setAlpha(1.0f);
                tv_mopi.setAlpha(0.5f);
                tv_meifu.setAlpha(0.5f);
                line_mopi.setVisibility(View.GONE);
                line_meifu.setVisibility(View.GONE);

                break;
            case R.id.rl_mopi:
                isLvjing = 1;
                line_lvjing.setVisibility(View.GONE);
                line_mopi.setVisibility(View.VISIBLE);
                line_meifu.setVisibility(View.GONE);
                tv_lvjing.setAlpha(0.5f);
                tv_mopi.setAlpha(1.0f);
                tv_meifu.setAlpha(0.5f);
                rlv_meiyan.setAdapter(mopiAdapter);
                mopiAdapter.updateData(mFilterList2,null);
                break;
            case R.id.rl_meifu:
                isLvjing = 2;
                line_lvjing.setVisibility(View.GONE);
                line_mopi.setVisibility(View.GONE);
                line_meifu.setVisibility(View.VISIBLE);
                tv_lvjing.setAlpha(0.5f);
                tv_mopi.setAlpha(0.5f);
                tv_meifu.setAlpha(1.0f);

                rlv_meiyan.setAdapter(meifuAdapter);
                meifuAdapter.updateData(mFilterList3,null);
                break;
            // Writing false keeps the tip from showing on later visits and reveals the
            // quick-answer entry.
            case R.id.rl_tip:
                rl_tip.setVisibility(View.GONE);
                setting.edit().putBoolean("Video_First", false).apply();
                mRelQuickAnswer.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Saves the question id as text and the title in the cache, shows the title only to company
     * accounts, and hides the overlay together with the upload and quick-answer entries so only
     * recording remains.
     */
    private void switchQuickAnswer(int quickAnswerId,String quickAnswerTitle) {
        aCache.put("questionId", quickAnswerId+"");
        aCache.put("questionTitle", quickAnswerTitle);
        if(isCompany){
            tv_topic_video.setVisibility(View.VISIBLE);
            tv_topic_video.setText(quickAnswerTitle);
        }else {
            tv_topic_video.setVisibility(View.GONE);
        }
        ll_background.setVisibility(View.GONE);
        controlViewShow(View.VISIBLE);
        mRecordButton.setVisibility(View.VISIBLE);
        iv_upload.setVisibility(View.GONE);
        mRelUploadVideo.setVisibility(View.GONE);
        mRelQuickAnswer.setVisibility(View.GONE);
    }

    /**
     * 直接开启或关闭闪光灯
     */
    private void toggleTorch() {
        if (mIsTorchOpen) {
            if (mTXCameraRecord != null) {
                mTXCameraRecord.toggleTorch(false);
            }
            mRightLayout.setLampIconResource(2);
        } else {
            if (mTXCameraRecord != null) {
                mTXCameraRecord.toggleTorch(true);
            }
            mRightLayout.setLampIconResource(1);
        }
        mIsTorchOpen = !mIsTorchOpen;
    }

    /**
     * Deleting is refused while a part is being recorded. When paused or idle, a confirmation
     * dialog is shown first.
     */
    private void deleteLastPart() {
        if (mRecording && !mPause) return;
        confirmDeleteVideo("确定删除上一段视频吗", "取消", "删除");
    }

    /**
     * One dialog serves two purposes, told apart by comparing the title with the text passed from
     * onBackPressed. In that case the left button leaves through back() and the right one discards
     * all parts. Otherwise the left button only closes the dialog and the right one deletes the
     * last part.
     */
    private void confirmDeleteVideo(String title, String leftText, String rightText) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_record_tip);
        TextView notLogin = (TextView) window.findViewById(R.id.text_not_login);
        TextView gotoLogin = (TextView) window.findViewById(R.id.text_goto_login);
        TextView tv_title = (TextView) window.findViewById(R.id.text_state_title);
        ImageView cancel = (ImageView) window.findViewById(R.id.img_dialog_dismiss);
        // The close icon is shown only for the discard dialog.
        if (title.equals("确定要狠心放弃拍摄的视频吗")) {
            cancel.setVisibility(View.VISIBLE);
        }
        tv_title.setText(title);
        notLogin.setText(leftText);
        gotoLogin.setText(rightText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        notLogin.setOnClickListener(v -> {
            if (title.equals("确定要狠心放弃拍摄的视频吗")) {
                dialog.dismiss();
                back();
            } else {
                dialog.dismiss();
            }
        });
        gotoLogin.setOnClickListener(v -> {
            if (title.equals("确定要狠心放弃拍摄的视频吗")) {
                mProgressTime.setText("00:00");
                mProgressTime.setVisibility(View.GONE);
                mRecordButton.deleteAllPart();
                mRecordButton.resetRecordButton();
                mTXCameraRecord.getPartsManager().deleteAllParts();
                controlViewShow(View.VISIBLE);
            } else {
                // The delete-last branch stops here without a recorder, leaving the dialog open.
                if (mTXCameraRecord == null) return;
                mRecordButton.deleteLast();
                mTXCameraRecord.getPartsManager().deleteLastPart();
                // Remaining length in milliseconds after removing the last part, which decides the
                // layout below.
                int duration = mTXCameraRecord.getPartsManager().getDuration();

                // With nothing left, the screen returns to its first layout: upload entry, the
                // quick-answer entry for companies, the guide for others, and no timer or delete
                // button.
                if (duration == 0) {
                    mRecordButton.resetRecordButton();
                    mRelUploadVideo.setVisibility(View.VISIBLE);
                    if(isCompany) {
                        mRelQuickAnswer.setVisibility(View.VISIBLE);
                    }
                    mProgressTime.setVisibility(View.GONE);
                    if (SyridexPreferenceManager.getInstance().getUploaVieoTip() && !isQuickAnswer) {
                        iv_upload.setVisibility(View.VISIBLE);
                    } else {
                        iv_upload.setVisibility(View.GONE);
                    }
                    mRelDeleteLastPart.setVisibility(View.GONE);
                    if(!isCompany) {
                        rel_record_guide.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRelUploadVideo.setVisibility(View.GONE);
                    mRelQuickAnswer.setVisibility(View.GONE);
                    iv_upload.setVisibility(View.GONE);
                    if(!isCompany) {
                        rel_record_guide.setVisibility(View.GONE);
                    }
                }

                // Rounds to whole seconds, e.g. 4600 ms gives 4.6 and then "00:05".
                float sec = duration / 1000.f;
                mProgressTime.setText(String.format(Locale.CHINA, "00:%02d", Math.round(sec)));
                // Here the finish button shows for any non-zero remainder, even below
                // mMinDuration. controlViewShow hides it below the minimum.
                if (duration < mMinDuration) {
                    if (duration == 0)
                        mRelRecordVideoFinish.setVisibility(View.GONE);
                    else {
                         mRelRecordVideoFinish.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRelRecordVideoFinish.setVisibility(View.VISIBLE);
                }
                // After a question has been chosen, the upload and quick-answer entries stay
                // hidden even with no parts left.
                if(isQuickAnswer) {
                    mRelUploadVideo.setVisibility(View.GONE);
                    mRelQuickAnswer.setVisibility(View.GONE);
                }
            }

            dialog.cancel();
        });
    }

    /**
     * 录制时控制UI元素显示
     *
     * @param visibility
     */
    private void controlViewShow(int visibility) {

        if (visibility == View.VISIBLE) {
            mRightLayout.setVisibility(View.VISIBLE);
            mLlBackClose.setVisibility(View.VISIBLE);

        } else {
            mRightLayout.setVisibility(View.GONE);
            mLlBackClose.setVisibility(View.GONE);

        }
        // A missing recorder or parts manager counts as nothing recorded, which keeps the
        // getDuration call in the else branch from running on null.
        if (mTXCameraRecord == null || mTXCameraRecord.getPartsManager() == null || mTXCameraRecord.getPartsManager().getDuration() == 0) {
            mRelDeleteLastPart.setVisibility(View.GONE);
            mRelRecordVideoFinish.setVisibility(View.GONE);
            if (visibility == View.VISIBLE) {
                mRelUploadVideo.setVisibility(View.VISIBLE);
                if(isCompany) {
                    mRelQuickAnswer.setVisibility(View.VISIBLE);
                }
                // Once a question is chosen, the upload hint stays hidden even on the empty
                // screen.
                if(!isQuickAnswer) {
                    iv_upload.setVisibility(View.VISIBLE);
                }
                if(!isCompany) {
                    rel_record_guide.setVisibility(View.VISIBLE);
                }
            } else {
                mRelUploadVideo.setVisibility(View.GONE);
                mRelQuickAnswer.setVisibility(View.GONE);
                iv_upload.setVisibility(View.GONE);
                if(!isCompany) {
                    rel_record_guide.setVisibility(View.GONE);
                }
            }
        } else {
            mRelUploadVideo.setVisibility(View.GONE);
            mRelQuickAnswer.setVisibility(View.GONE);
            iv_upload.setVisibility(View.GONE);
            if(!isCompany) {
                rel_record_guide.setVisibility(View.GONE);
            }
            if (visibility == View.VISIBLE) {
                mRelDeleteLastPart.setVisibility(View.VISIBLE);
                // Finish appears only once the total reaches the minimum, e.g. 3000 ms or more
                // with the default minimum.
                if (mTXCameraRecord.getPartsManager().getDuration() >= mMinDuration) {
                    mRelRecordVideoFinish.setVisibility(View.VISIBLE);
                } else {
                    mRelRecordVideoFinish.setVisibility(View.GONE);
                }
            } else {
                mRelDeleteLastPart.setVisibility(View.GONE);
                mRelRecordVideoFinish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 继续录制
     */
    private void resumeRecord() {
        // On a non-zero result it shows a toast for -4 or -1 and returns with mPause still true,
        // so the next start tries to resume again.
        if (mTXCameraRecord == null) return;
        int result = mTXCameraRecord.resumeRecord();
        if (result != 0) {
            TXCLog.i(TAG, "resumeRecord, startResult = " + result);
            if (result == -4) {
                Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            } else if (result == -1) {
                Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Music resumes if the same file is already loaded. Otherwise the new file is loaded and
        // played from 0 up to mBGMDuration.
        if (!TextUtils.isEmpty(mBGMPath)) {
            if (mBGMPlayingPath != null && mBGMPath.equals(mBGMPlayingPath)) {
                mTXCameraRecord.resumeBGM();
            } else {
                mTXCameraRecord.setBGM(mBGMPath);
                mTXCameraRecord.playBGMFromTime(0, mBGMDuration);
                mBGMPlayingPath = mBGMPath;
            }
        }

        mPause = false;
        requestAudioFocus();
    }

    /**
     * 暂停录制
     */
    private void pauseRecord() {
        // mPause is set even without a recorder. The controls come back and audio focus is
        // released until recording resumes.
        mPause = true;
        if (mTXCameraRecord != null) {
            if (!TextUtils.isEmpty(mBGMPlayingPath)) {
                mTXCameraRecord.pauseBGM();
            }
            mTXCameraRecord.pauseRecord();
        }
        controlViewShow(View.VISIBLE);
        abandonAudioFocus();
    }

    /**
     * 录制结束
     */
    private void stopRecord(){
        // The result arrives later through onRecordComplete. The flags are cleared here at once,
        // so the next start begins a fresh recording.
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopRecord();
        }
        mRecording = false;
        mPause = false;
        abandonAudioFocus();
    }

    /**
     * 开始录制
     */
    private void startRecord() {

        // Locks the orientation to the current one so that a rotation cannot restart the preview
        // during recording.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (mTXCameraRecord == null) {
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }

        // The cover path is the video path with .mp4 replaced by .jpg, e.g. TXUGC_x.mp4 gives
        // TXUGC_x.jpg in the same folder.
        String customOutputDir = getCustomVideoOutputPath();
        String customCoverPath = customOutputDir.replace(".mp4", ".jpg");

        String customVideoFolder = getCustomVideoPartFolder();

        Log.e("liscense","签名文件"+ TXUGCBase.getInstance().getLicenceInfo(this) );

        // A non-zero result shows a toast for codes -1 to -5 and returns before any state changes,
        // so mRecording stays false.
        int iResult = mTXCameraRecord.startRecord(customOutputDir, customVideoFolder,customCoverPath);
        if (iResult != 0) {
            if (iResult == -4) {
                Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            } else if (iResult == -1) {
                Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            } else if (iResult == -2) {
                Toast.makeText(getApplicationContext(), "传入的视频路径为空", Toast.LENGTH_SHORT).show();
            } else if (iResult == -3) {
                Toast.makeText(getApplicationContext(), "版本太低", Toast.LENGTH_SHORT).show();
            } else if (iResult == -5) {
                Toast.makeText(getApplicationContext(), "licence校验失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Music starts from 0 for the length that setBGM reports, and the path is remembered so
        // resumeRecord can choose to resume instead of reloading.
        if (!TextUtils.isEmpty(mBGMPath)) {
            mBGMDuration = mTXCameraRecord.setBGM(mBGMPath);
            mTXCameraRecord.playBGMFromTime(0, mBGMDuration);
            mBGMPlayingPath = mBGMPath;
            TXCLog.i(TAG, "music duration = " + mTXCameraRecord.getMusicDuration(mBGMPath));
        }

        mRecording = true;
        mPause = false;
        requestAudioFocus();
    }



    /**
     * Fixed folder on external storage where the SDK keeps the parts.
     */
    private String getCustomVideoPartFolder(){
        return Environment.getExternalStorageDirectory() + File.separator + "txrtmp" + File.separator + "UGCParts";
    }

    /**
     * Builds a path like <external storage>/TXUGC/TXUGC_<yyyyMMdd_HHmmssSSS>.mp4, creating the
     * TXUGC folder if it is missing. mkdir creates only that last folder level.
     */
    private String getCustomVideoOutputPath(){
        String customVideoOutputDir;

        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String strDate = format.format(new Date(time));
        customVideoOutputDir = Environment.getExternalStorageDirectory() + File.separator + OUTPUT_DIR_NAME;
        File appDir = new File(customVideoOutputDir);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        customVideoOutputDir += File.separator + "TXUGC_" + strDate + ".mp4";

        return customVideoOutputDir;
    }

    private static final String OUTPUT_DIR_NAME = "TXUGC";
    /**
     * 启动TCVideoPreviewActivity预览界面
     */
    private void startPreview() {
        // retCode 0、1、2 均为录制成功
        if (mTXRecordResult != null
                && (mTXRecordResult.retCode == TXRecordCommon.RECORD_RESULT_OK
                || mTXRecordResult.retCode == TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION
                || mTXRecordResult.retCode == TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION )) {
            Intent intent = new Intent(getApplicationContext(), TCVideoPreviewActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("result", mTXRecordResult.retCode);
            intent.putExtra("descmsg", mTXRecordResult.descMsg);
            intent.putExtra("path", mTXRecordResult.videoPath);
            intent.putExtra("coverpath",mTXRecordResult.coverPath);
            intent.putExtra("duration", mDuration);
            if(mRecommendQuality == 0) {
                intent.putExtra("resolution", 0);
            } else if (mRecommendQuality == 1) {
                intent.putExtra("resolution", 1);
            } else if (mRecommendQuality == 2) {
                intent.putExtra("resolution", 2);
            } else {
                intent.putExtra("resolution", mRecordResolution);
            }
            startActivity(intent);
            releaseRecord();
            finish();
        }
    }

    /**
     * Read from the intent with a default of true, and chooses between the editor and the preview
     * when recording finishes.
     */
    private boolean mNeedEditer;

    /**
     * Sets the bitrate from the quality preset (0 gives 2400, 1 gives 6500, 2 gives 9600) and
     * keeps mBiteRate from the intent for custom mode. The recorded paths and pass-through extras
     * go to the preprocessing activity, and this activity stays open.
     */
    private void startEditVideo() {
        Intent intent = new Intent(this, TCVideoPreprocessActivity.class);
        if (mRecommendQuality == 0) {
            intent.putExtra("resolution", 0);
            mBiteRate = 2400;
        } else if (mRecommendQuality == 1) {
            intent.putExtra("resolution", 1);
            mBiteRate = 6500;
        } else if (mRecommendQuality == 2) {
            intent.putExtra("resolution", 2);
            mBiteRate = 9600;
        } else {
            intent.putExtra("resolution", mRecordResolution);
        }
        intent.putExtra("record_config_bite_rate", mBiteRate);
        intent.putExtra("type", 3);
        intent.putExtra("key_video_editer_path", mTXRecordResult.videoPath);
        intent.putExtra("coverpath", mTXRecordResult.coverPath);
        intent.putExtra("video_from_flag", "TCVideoRecordActivity");
        intent.putExtra("type", type);
        intent.putExtra("origin", origin);
        intent.putExtra("topic", topic);
        intent.putExtra("topicId", (getIntent().getIntExtra("topicId", 0)));
        startActivity(intent);

    }


    @Override
    public void onRecordEvent(int event, Bundle param) {
        TXCLog.d(TAG, "onRecordEvent event id = " + event);
        // The end of a part marks the clip complete on the button; the other two events report
        // camera and microphone failures.
        if (event == TXRecordCommon.EVT_ID_PAUSE) {
            mRecordButton.clipComplete();
        } else if (event == TXRecordCommon.EVT_CAMERA_CANNOT_USE) {
            Toast.makeText(this, "摄像头打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        } else if (event == TXRecordCommon.EVT_MIC_CANNOT_USE) {
            Toast.makeText(this, "麦克风打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        Log.e(TAG, "onRecordProgress: "+milliSecond );
        mProgressTime.setVisibility(View.VISIBLE);
        mRecordButton.setProgress((int) milliSecond);
        int sec= Math.round(milliSecond/1000.f);
        mProgressTime.setText( String.format(Locale.CHINA, "00:%02d", sec));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results are forwarded to UMShareAPI, and super.onActivityResult is not called.
        UMShareAPI.get(TCVideoRecordActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        if(mCustomProgressDialog!=null)mCustomProgressDialog.dismiss();
        mTXRecordResult = result;
        TXCLog.i(TAG, "onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg + ", videoPath + " + result.videoPath + ", coverPath = " + result.coverPath);
        if (mTXRecordResult.retCode < 0) {
            mRecording = false;
            int sec= mTXCameraRecord.getPartsManager().getDuration()/1000;
            mProgressTime.setText( String.format(Locale.CHINA, "00:%02d", sec));
            Toast.makeText(getApplicationContext(), "录制失败，原因：" + mTXRecordResult.descMsg, Toast.LENGTH_SHORT).show();
        } else {
            mDuration = mTXCameraRecord.getPartsManager().getDuration();
            SsbBubbleViewInfoManager.getInstance().clear();
            TCVideoPublishActivity.fengmian = "";
            mRecordButton.stopRecordByComplete();
                if(isRecordFinish) {
                    if (mNeedEditer) {
                        startEditVideo();       //会跳到预处理页面
                    } else {
                        startPreview();
                    }
            }

        }
    }




    /**
     * Creates the manager and listener on first use, then requests lasting music-stream focus. Any
     * focus change other than a gain pauses the recording, and exceptions are only printed.
     */
    private void requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if (mOnAudioFocusListener == null) {
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    try {
                        TXCLog.i(TAG, "requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            pauseRecord();
                        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            pauseRecord();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
        }

        try{
            mAudioManager.requestAudioFocus(mOnAudioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if focus was never requested, because the manager or listener is still null.
     */
    private void abandonAudioFocus() {
        try{
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        switch (key) {
            case 1:
                mBeautyParams.mBeautyLevel = params.mBeautyLevel;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
                break;
            case 2:
                mBeautyParams.mWhiteLevel = params.mWhiteLevel;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
                break;
            case 3:
                mBeautyParams.mFaceSlimLevel = params.mFaceSlimLevel;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setFaceScaleLevel(params.mFaceSlimLevel);
                break;
            case 4:
                mBeautyParams.mBigEyeLevel = params.mBigEyeLevel;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setEyeScaleLevel(params.mBigEyeLevel);
                break;
            case 5:
                mBeautyParams.mFilterBmp = params.mFilterBmp;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setFilter(params.mFilterBmp);
                }
                  break;
            case 6:
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setSpecialRatio(params.mFilterMixLevel / 10.f);
                break;
            case 7:
                mBeautyParams.mMotionTmplPath = params.mMotionTmplPath;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setMotionTmpl(params.mMotionTmplPath);
                break;
                //绿幕文件
            case 8:
                mBeautyParams.mGreenFile = params.mGreenFile;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setGreenScreenFile(params.mGreenFile, true);
                break;
            case 9:
                mBeautyParams.mBeautyStyle = params.mBeautyStyle;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setBeautyStyle(params.mBeautyStyle);
                break;
            case 10:
                mBeautyParams.mRuddyLevel = params.mRuddyLevel;
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
                break;
                //缩鼻设置
            case 11:
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setNoseSlimLevel(params.mNoseScaleLevel);
                    break;
                //下巴收缩
            case 12:
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setChinLevel(params.mChinSlimLevel);
                    break;
                //大小v脸
            case 13:
                if (mTXCameraRecord != null)
                    mTXCameraRecord.setFaceVLevel(params.mFaceVLevel);
                    break;
            case 14:
                    if (mTXCameraRecord != null)
                        mTXCameraRecord.setFaceShortLevel(params.mFaceShortLevel);
                    break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                    }
                }
                break;
            case 100:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                        return;
                    }
                }
                hasPermission = false;
                startCameraPreview();
                break;
            default:
                break;
        }
    }

    /**
     * On Android M and later, it lists the missing camera, microphone and storage permissions. If
     * any are missing, it requests them with code 100 and returns false, leaving the grant
     * handling to onRequestPermissionsResult. Older versions and fully granted states return true.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissionList.size() != 0) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == mMaskLayout) {
            if (motionEvent.getPointerCount() >= 2) {
                mScaleGestureDetector.onTouchEvent(motionEvent);
            } else if (motionEvent.getPointerCount() == 1){
                mGestureDetector.onTouchEvent(motionEvent);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (mBeautyPannelView.isShown()) {
            mBeautyPannelView.setVisibility(View.GONE);
            mRecordRelativeLayout.setVisibility(View.VISIBLE);
        }
        if(ll_meiyan.getVisibility()==View.VISIBLE){
            ll_meiyan.setVisibility(View.GONE);
            mRecordRelativeLayout.setVisibility(View.VISIBLE);
            controlViewShow(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        int maxZoom = mTXCameraRecord.getMaxZoom();
        if(maxZoom == 0){
            TXCLog.i(TAG, "camera not support zoom");
            return false;
        }
        float deltaFactor = scaleGestureDetector.getScaleFactor() - mLastScaleFactor;
        mScaleFactor += deltaFactor;
        mLastScaleFactor = scaleGestureDetector.getScaleFactor();
        if (mScaleFactor < 0)
            mScaleFactor = 0;
        if (mScaleFactor > 1)
            mScaleFactor = 1;

        int value = Math.round(mScaleFactor * maxZoom);
        mTXCameraRecord.setZoom(value);

        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Resets the baseline so each pinch adds only its own change on top of the zoom left by
        // earlier pinches. Returning true keeps the scale events coming.
        mLastScaleFactor = scaleGestureDetector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    /** 释放录制资源 */
    private void releaseRecord() {
        mRecordButton.release();
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;  //SDK不可继续使用
            mStartPreview = false;
        }
        abandonAudioFocus();
    }

    @Override
    public void onDeleteParts(int index, long duration) {

    }

    public interface OnItemClickListener {
        void onBGMSelect(String path);
    }

    /**
     * Before recording, it releases and finishes. When paused, it also deletes all parts first.
     * While a part is recording, it only pauses.
     */
    private void back() {
        if (!mRecording) {     //还没开始录制
            releaseRecord();
            finish();
        }

        if (mPause) {          //录制已暂停
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }
            releaseRecord();
            finish();
        } else
            pauseRecord();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if(ll_background.getVisibility()==View.VISIBLE){
            ll_background.setVisibility(View.GONE);
            controlViewShow(View.VISIBLE);
            mRecordButton.setVisibility(View.VISIBLE);
            if (SyridexPreferenceManager.getInstance().getUploaVieoTip()) {
                iv_upload.setVisibility(View.VISIBLE);
            } else {
                iv_upload.setVisibility(View.GONE);
            }
            return;
        }

        //如果已经开始拍摄并且拍摄内容不为空，则弹窗确认
        if (mTXCameraRecord != null && mTXCameraRecord.getPartsManager().getDuration() > 0) {
            confirmDeleteVideo("确定要狠心放弃拍摄的视频吗", "退出", "重新拍摄");
        } else {
            back();
        }
    }

    @Subscribe
    public void onEvent(CloseVideoRecordEvent closeVideoRecordEvent) {
        if(null != closeVideoRecordEvent){
            finish();
        }

    }
}
