/*
 * Shows the details of one job posting, chosen by the "item_id" extra, and lets the user edit it,
 * pause or reopen recruiting, favourite it, share it, call or chat with the enterprise, and play a
 * video. onCreate reads the extras, including a JSON block of prop and membership counters, and
 * onStart reloads both the favourite state and the job detail each time the screen becomes
 * visible. getData stores the response in positionModel, and once the stream completes, setData
 * and addCommodities fill the views. Most click handlers read positionModel, so several of them do
 * nothing until a load has finished. The recruiting switch chooses between a prop dialog and
 * updatedStatus from status and the release counters, which getPositionData refreshes when a
 * GetJobsEvent arrives; video progress runs on a Timer whose ticks are posted to a main-thread
 * Handler.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.DetailsOnlinePositionDialogEvent;
import com.syridex.zhaopin.event.GetJobsEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.event.VideoHideShow;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.SyridexOtherSimilarPositionModel1;
import com.syridex.zhaopin.models.SyridexPositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SyridexVideoView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every registered view and its own Handler.Callback
 * for mHandler, so onClick switches on the view id and handleMessage switches on the message code.
 */
public class SyridexCompanyPositionActivity extends SyridexBaseActivity implements View.OnClickListener
        , Handler.Callback {
    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.rel_com_position_change)
    RelativeLayout rel_com_position_change;
    @BindView(R.id.tv_com_position_change)
    TextView tv_com_position_change;
    @BindView(R.id.video_com_resume)
    SyridexVideoView videoView;
    /**
     * Fields without an annotation are looked up by findViewById in initView, which runs after
     * ButterKnife.bind in onCreate; they stay null until then.
     */
    private TextView tv_bg;
    private ImageView img_bg;
    private ImageView img_start;
    private ImageView img_collection;
    @BindView(R.id.text_collection)
    TextView text_collection;
    private TextView videoSeeTv;

    @BindView(R.id.tv_work_adress)
    TextView tv_work_adress;
    @BindView(R.id.tv_work_details_name)
    TextView tv_work_details_name;
    @BindView(R.id.tv_work_details_people_num)
    TextView tv_work_details_people_num;
    @BindView(R.id.tv_work_details_exp)
    TextView tv_work_details_exp;
    @BindView(R.id.tv_work_details_degree)
    TextView degreeTv;
    @BindView(R.id.tv_work_details_city)
    TextView cityTv;
    @BindView(R.id.lin_dixin)
    LinearLayout lin_dixin;
    @BindView(R.id.tv_work_details_base_salary)
    TextView baseSalaryTv;
    @BindView(R.id.tv_work_details_subsidies)
    TextView subsidiesTv;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.talk_work_now)
    Button talk_work_now;

    @BindView(R.id.rl_work_address)
    RelativeLayout rl_work_address;
    @BindView(R.id.phone_now)
    Button phone_now;
    @BindView(R.id.tv_work_details_description)
    TextView descriptionTv;
    @BindView(R.id.layout_welfare_job_details)
    SyridexFlowlayoutUtils commoditiesLayout;
    @BindView(R.id.tv_position_share)
    TextView tvPositionShare;
    @BindView(R.id.lin_share_whole)
    LinearLayout linShareWhole;
    @BindView(R.id.img_top_share2)
    ImageView share;
    @BindView(R.id.layout_position_details_btm)
    LinearLayout layout_position_details_btm;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;

    @BindView(R.id.tv_work_details_jixiao)
    TextView jixiaoTv;
    @BindView(R.id.tv_work_details_gongling)
    TextView gonglingTv;
    @BindView(R.id.tv_work_details_jiaban)
    TextView jiabanTv;
    @BindView(R.id.tv_work_details_guojie)
    TextView guojieTv;
    @BindView(R.id.tv_work_details_quanqin)
    TextView quanqinTv;
    @BindView(R.id.tv_work_details_other)
    TextView otherTv;
    @BindView(R.id.tv_work_details_commission)
    TextView commissionTv;
    @BindView(R.id.tv_work_details_salary)
    TextView salaryTv;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_city_more)
    TextView tvCityMore;
    @BindView(R.id.lin_content)
    LinearLayout lin_content;

    @BindView(R.id.rel_address)
    RelativeLayout rel_address;
    @BindView(R.id.lin_buzhu)
    LinearLayout lin_buzhu;
    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop;
    @BindView(R.id.lin_com_bottom)
    LinearLayout lin_com_bottom;

    //亮点
    @BindView(R.id.lin_high_points)
    RelativeLayout lin_high_points;
    @BindView(R.id.tv_work_details_highlights)
    TextView tv_work_details_highlights;

    @BindView(R.id.lin_yujidaoshou)
    LinearLayout lin_yujidaoshou;
    @BindView(R.id.lin_jixiao)
    LinearLayout lin_jixiao;
    @BindView(R.id.lin_ticheng)
    LinearLayout lin_ticheng;
    @BindView(R.id.lin_guojiefei)
    LinearLayout lin_guojiefei;
    @BindView(R.id.lin_gongling)
    LinearLayout lin_gongling;
    @BindView(R.id.lin_jiaban)
    LinearLayout lin_jiaban;
    @BindView(R.id.lin_quanqin)
    LinearLayout lin_quanqin;
    @BindView(R.id.lin_qita)
    LinearLayout lin_qita;

    @BindView(R.id.tv_base_money)
    TextView tvBaseMoney;

    @BindView(R.id.tv_position_details_photo_num)
    TextView tv_position_details_photo_num;
    private TextView videoPraiseTv;


    @BindView(R.id.rel_video)
    public RelativeLayout mRelVideo;
    @BindView(R.id.img_work_details_pull_down)
    ImageView pullDownIv;
    /**
     * Enterprise phone number copied from the loaded detail in getData; the phone_now case hands
     * it to the call dialog.
     */
    private String phone;
    private String head;
    private String position;
    private String position1;
    private int positionId;
    private int positionId1;
    private int uid;
    public String user_id;
    /**
     * Holds the favourite record id returned by the server, stored under key 0 only.
     * deleteCollectionDetail walks keys 0 to size-1, so with one entry it sends a single
     * favoriteIds[0].
     */
    private Map<Integer, Integer> collectionId = new HashMap<Integer, Integer>();
    /**
     * id is the job id taken from the "item_id" extra and used by every request on this screen;
     * id1 is the id echoed back in the loaded detail.
     */
    private int id, id1;
    private String other;
    private String ticheng;
    private String buzhu;
    /**
     * Last fid returned by addFavorite; zero means the response carried none, and collectionId is
     * then left as it was.
     */
    private int fid = 0;
    private String workCity;

    private SyridexCompanyPositionActivity activity;
    private SyridexPositionModel positionModel;
    /**
     * Response of getPositionData, kept apart from positionModel; its membership and prop counters
     * are copied into the release fields below.
     */
    CompanyPositionRoot positonModel;
    private SharePictureAndPosterDialog dialog2;
    private long startTime;
    private SeekBar seekbar_video_progress;
    private TextView tv_video_duration, tv_video_start;
    public CheckBox img_fullscreen;
    private ImageView iv_like;
    public RelativeLayout rel_fullscreen;
    /**
     * Compared with "chat" in onConfigurationChanged: when it matches, the bottom action bar stays
     * hidden after a return to portrait.
     */
    public String from;
    private LinearLayout ll_related_recommend, ll_job_detail_related, ll_job_details_loading;
    private SyridexOtherSimilarPositionModel1 otherSimilarPositionModel;
    private FrameLayout layout_position_details_pull_down1;
    private List<SyridexPositionModel.DetailEntity.EnterpriseEntity.PhotosBean> photoList;
    private String position1_name;
    private String exp;
    private int base_salary;
    private int videoId;
    /**
     * Counts plays started over Wi-Fi on this screen; statVideo bumps the on-screen view count
     * only when this is 1, so replays add nothing more.
     */
    private int playCount = 0;
    /**
     * Read by the pull-down handler to pick the next step: true expands the description to all its
     * lines, false collapses it back to ten.
     */
    private boolean introIsOpen = true;
    /**
     * Set only by checkIsCollection from the server's fid; the collect button itself decides by
     * the label text.
     */
    private boolean isCollected;
    private List<Map<String, Object>> photos;
    private Timer mServerTimer;
    private boolean isPraise;
    private boolean isHandTouch;
    /**
     * True after a landscape rotation and false after ROTATION_0; with ROTATION_180 neither case
     * matches and the previous value is kept.
     */
    private boolean flag;
    /**
     * Codes for mHandler1: MSG_SURFACE_START starts the 500 ms timer and MSG_UPDATE_PROGRESS
     * refreshes the elapsed-time label.
     */
    private static final int MSG_SURFACE_START = 1;
    private static final int MSG_UPDATE_PROGRESS = 6;
    private static final String TAG = "ShangshanActivity";
    /**
     * Layout params of mRelVideo captured on the first landscape rotation;
     * SyridexUtil.setHorizontation receives them on each later rotation, and the portrait path
     * calls it only once they exist.
     */
    private ViewGroup.LayoutParams mVideoViewLayoutParams;
    private int mCurrentPosition;
    private int mDuration;
    private MediaPlayer mMediaPlayer;
    /**
     * Uses this activity as its callback, so PROGRESS messages reach handleMessage, which reposts
     * itself every 500 ms; onDestroy removes any pending one.
     */
    private Handler mHandler = new Handler(this);
    private final int PROGRESS = 100;
    /**
     * Shared by stringForTime, which clears the builder before each format so the Formatter's
     * output does not pile up across calls.
     */
    StringBuilder mFormatBuilder;
    Formatter mFormatter;
    /**
     * Read from the extras, then replaced by getPositionData and by the onLineJobCount in a
     * successful status update; a value of -1 makes the reopen path skip the prop checks.
     */
    private int onLineJobCount;//当前已经发布的职位数
    /**
     * Release-prop counters from releasejobProps, set in onCreate and again in getPositionData;
     * the reopen branch checks releasePropCount when no job is online and compares releaseScore
     * with releasePropPrize.
     */
    private int releasePropCount;
    private int releasePropNum;
    private int releasePropPrize;
    private int enterpriseId;
    private int memberShipLevel;
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps;
    /**
     * Job ids for which reopening needs no prop: if id is in this list, the recruiting switch goes
     * straight to updatedStatus.
     */
    private List<Integer> jobIds;
    private int releaseScore;
    /**
     * Parsed from the string "status" extra and overwritten by the numeric jobStatus of each
     * successful status update; 0 makes the next toggle an opening that carries useProp.
     */
    private int status;//0:关  1：开

    private int releaseShareTaskCompleted;
    private String workPlace = null;
    private String myLng;
    private String myLat;
    /**
     * Timer ticks arrive on a background thread; this handler, created with the activity on the
     * main thread, runs startProgressTimer and setProgressController there so views are touched
     * only on the UI thread.
     */
    Handler mHandler1 = new Handler() {//视频进度计时

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SURFACE_START:
                    startProgressTimer();
                    break;
                case MSG_UPDATE_PROGRESS:
                    setProgressController();
                    break;

            }
        }
    };
    private String workProvince;
    private String workDistrict;


    @Override
    protected void onCreate(Bundle savedInstanceState) {//activity初始化创建时调用
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_position);
        Eyes.setStatusBarLightMode(this);
        // Binding must come before initView and bindListener, which use bound views such as
        // text_top_title2, lin_com_bottom and img_title_backup2.
        ButterKnife.bind(this);
        initView();
        bindListener();
        // The extras must be present: b is dereferenced without a null check. item_id defaults to
        // 0, and the two counters default to 0 when absent.
        Bundle b = getIntent().getExtras();
        id = b.getInt("item_id", 0);
        onLineJobCount = b.getInt("onLineJobCount");
        memberShipLevel = b.getInt("memberShipLevel");

        // status arrives as a string; a missing or empty value leaves it at 0, the paused state,
        // and a non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(b.getString("status"))) {
            status = Integer.valueOf(b.getString("status"));
        }
        if (status == 0) {
            tv_com_position_stop.setText("开始招聘");
        } else {
            tv_com_position_stop.setText("暂停招聘");
        }
        // The prop JSON is parsed with Gson; a missing string yields null usePropResults, which
        // leaves every release counter at 0 and jobIds null.
        String usePropResultsJson = b.getString("usePropResults");

        Gson gson = new Gson();
        usePropResults = gson.fromJson(usePropResultsJson, CompanyPositionRoot.UsePropResultsBean.class);
        if (usePropResults != null) {
            releasejobProps = usePropResults.getReleasejobProps();
        }
        if (releasejobProps != null) {
            releaseShareTaskCompleted = releasejobProps.getShareTaskCompleted();
            releasePropCount = releasejobProps.getPropCount();
            releasePropNum = releasejobProps.getPropNum();
            releaseScore = releasejobProps.getScore();
            releasePropPrize = releasejobProps.getPropPrize();
            jobIds = releasejobProps.getJobIds();
        }

        //隐藏功能按钮
        if (TextUtils.equals(b.getString("hide"), "hide")) {
            // A caller that passes "hide" under the "hide" key gets the detail with
            // rel_com_position_change hidden.
            rel_com_position_change.setVisibility(View.GONE);
        }

        // Created once here and reused by stringForTime for every progress update.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Glide delivers the waiting drawable to this target, which paints it as the loading
        // layout's background; getData hides that layout on completion or error.
        ViewTarget<LinearLayout, Drawable> target = new ViewTarget<LinearLayout, Drawable>(ll_job_details_loading) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                this.view.setBackground(resource.getCurrent());
            }
        };
        // Loading with the application context ties the request to the app rather than to this
        // activity's lifecycle; DiskCacheStrategy.ALL keeps both source and decoded data on disk.
        Glide.with(this.getApplicationContext())
                .load(R.drawable.img_wait_position)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(target);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run on every onStart, so coming back from the edit screen or any other
        // activity reloads the detail and the favourite state.
        checkIsCollection();
        getData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the progress Timer so it no longer posts to mHandler1 once the activity is gone;
        // the pending PROGRESS message on mHandler is removed below.
        cancleControllerTimer();

        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            if (mHandler.hasMessages(PROGRESS))
                mHandler.removeMessages(PROGRESS);
        }

    }

    /**
     * Registers this activity as click listener; tv_bg is found in initView, so initView must run
     * before this method.
     */
    private void bindListener() {
        img_title_backup2.setOnClickListener(this);
        tv_bg.setOnClickListener(this);
        rl_work_address.setOnClickListener(this);
        rel_address.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        phone_now.setOnClickListener(this);
        talk_work_now.setOnClickListener(this);
        share.setOnClickListener(this);


        tv_com_position_stop.setOnClickListener(this);
        tv_com_position_change.setOnClickListener(this);

    }

    /**
     * Registers with EventBus so both onEvent subscribers can fire from onCreate onward; activity
     * aliases this for anonymous classes and helper calls.
     */
    private void initView() {

        EventBus.getDefault().register(this);
        activity = this;

        tv_work_details_people_num.setVisibility(View.GONE);

        text_top_title2.setText("职位详情");

        lin_com_bottom.setVisibility(View.VISIBLE);
        tv_bg = (TextView) findViewById(R.id.tv_com_resume_bg);
        img_bg = (ImageView) findViewById(R.id.img_com_resume_bg);
        img_start = (ImageView) findViewById(R.id.img_com_resume_start);
        img_collection = (ImageView) findViewById(R.id.img_collection);
        videoSeeTv = (TextView) findViewById(R.id.tv_video_see);

        tv_video_duration = (TextView) findViewById(R.id.tv_video_duration);
        tv_video_start = (TextView) findViewById(R.id.tv_video_start);
        videoPraiseTv = (TextView) findViewById(R.id.tv_video_praise);
        seekbar_video_progress = (SeekBar) findViewById(R.id.seekbar_video_progress);


        iv_like = (ImageView) findViewById(R.id.iv_like);
        rel_fullscreen = (RelativeLayout) findViewById(R.id.rel_fullscreen);

        layout_position_details_pull_down1 = findViewById(R.id.layout_position_details_pull_down1);


        ll_job_detail_related = findViewById(R.id.ll_job_detail_related);
        ll_related_recommend = findViewById(R.id.ll_related_recommend);
        ll_job_details_loading = findViewById(R.id.ll_job_details_loading);

    }

    /**
     * Asks the server whether job id is a favourite of the current user, with type 1 as
     * postCollection also sends. With status 1, an fid above 0 marks it collected and is stored as
     * collectionId key 0, otherwise the unfavourited look is set; status -3 opens the error page,
     * and other statuses or a network error change nothing.
     */
    private void checkIsCollection() {

        Map<String, String> params = new HashMap<>();
        params.put("collectionId", String.valueOf(id));
        params.put("uid", SyridexUtil.getEid(activity));
        params.put("type", String.valueOf(1));


        Log.e(TAG, "checkIsCollection: " + params.toString());

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the callbacks can set views directly.
        RetrofitHelper.getServer().getFavorite(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            JSONObject jsonObject = new JSONObject(string);
                            if (1 == jsonObject.optInt("status")) {
                                if (jsonObject.optInt("fid") > 0) {
                                    collectionId.put(0, jsonObject.optInt("fid"));
                                    isCollected = true;
                                    img_collection.setImageResource(R.drawable.icon_collection_selected);
                                    text_collection.setText("已收藏");

                                } else {
                                    isCollected = false;
                                    img_collection.setImageResource(R.drawable.icon_collection_unselected);
                                    text_collection.setText("收藏");
                                }
                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
     * Loads the job detail for id with optional coordinates. onNext only stores the model; all
     * rendering waits for onComplete, which checks the status code, copies the fields the click
     * handlers need, then calls setData and addCommodities in that order.
     */
    private void getData() {

        Log.e(TAG, "getData: " + id + "--" + uid + "--" + myLng + "--" + myLat + "--");
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(id));
        // Null coordinates go out as empty strings rather than being left off the request.
        params.put("lng", myLng == null ? "" : myLng);
        params.put("lat", myLat == null ? "" : myLat);

        Log.e(TAG, "getData: " + params.toString());


        RetrofitHelper.getServer().getJobsJob(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexPositionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexPositionModel value) {
                        positionModel = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ll_job_details_loading.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {
                        // Hides the waiting animation before any status branch, so it disappears
                        // on error pages as well as on normal loads.
                        ll_job_details_loading.setVisibility(View.GONE);
                        // -3 opens the error page and 1003 shows the enterprise-review notice; in
                        // both cases no view is filled.
                        int status2 = positionModel.getStatus();
                        if (-3 == status2) {
                            SyridexUtil.errorPage(activity);
                            return;
                        }
                        if (1003 == status2) {
                            SyridexUtil.showCompanyVerb(SyridexCompanyPositionActivity.this, "上啥班正在对该企业进行审核\r\n暂时不能查看企业信息或聊天哦！", "我知道了");

                            return;
                        }
                        // Only a response with a detail block fills the screen; otherwise the
                        // views keep their previous values.
                        if (positionModel != null && positionModel.getDetail() != null) {
                            enterpriseId = positionModel.getDetail().getEnterpriseId();

                            // Wrapped so that a missing enterprise block is only logged here and
                            // head keeps its earlier value.
                            try {
                                head = positionModel.getDetail().getEnterprise().getHead();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A positive reported flag posts a ReportEvent with from set to 1 for
                            // whichever subscribers listen.
                            if (positionModel.getDetail().getReported() > 0) {
                                ReportEvent reportEvent = new ReportEvent();
                                reportEvent.setFrom(1);
                                EventBus.getDefault().post(reportEvent);
                            }
                            // These copies outlive the render: phone feeds the call dialog,
                            // enterpriseId and the detail id feed the chat session.
                            id1 = positionModel.getDetail().getId();
                            position1 = positionModel.getDetail().getPosition1();
                            positionId1 = positionModel.getDetail().getPositionId1();
                            phone = positionModel.getDetail().getEnterprise().getPhone();
                            setData();
                            addCommodities();
                        }
                    }

                });

    }

    /**
     * Rebuilds the welfare tag row from positionModel and expects detail and enterprise to be
     * non-null, as getData checks for detail before calling. Clearing the layout first keeps
     * repeated loads from stacking duplicate tags.
     */
    private void addCommodities() {

        //添加福利
        commoditiesLayout.removeAllViews();
        if (!TextUtils.isEmpty(positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr())) {
            // Standard welfare text is split on "、" into one tag each, for example "包吃、包住" gives
            // two tags. Custom tags are appended after
            // these.
            String[] split = positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr().split("、");

            for (String str : split) {
                TextView inflate = (TextView) LayoutInflater.from(activity).inflate(R.layout.biaoqian_tv_item9, commoditiesLayout, false);
                inflate.setText(str);
                // The inflated view carries the item layout's params; they are reused when already
                // margin-capable and wrapped otherwise, so setMargins always works on a
                // MarginLayoutParams.
                ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                // Margins are 0 left, 5 dp top, 10 dp right and 5 dp bottom, each converted to
                // pixels for the device through dip2px; custom tags below use the same spacing.
                marginLayoutParams.setMargins(0, SyridexDensityUtil.dip2px(activity, 5f), SyridexDensityUtil.dip2px(activity, 10f), SyridexDensityUtil.dip2px(activity, 5f));
                commoditiesLayout.addView(inflate, marginLayoutParams);
            }

        }
        //自定义福利标签
        if (positionModel.getDetail() != null && positionModel.getDetail().getEnterprise() != null &&
                positionModel.getDetail().getEnterprise().getCommodityCustoms() != null
                && positionModel.getDetail().getEnterprise().getCommodityCustoms().size() > 0) {
            int size = positionModel.getDetail().getEnterprise().getCommodityCustoms().size();
            for (int i = 0; i < size; i++) {
                TextView inflate = (TextView) LayoutInflater.from(activity).inflate(R.layout.biaoqian_tv_item9, commoditiesLayout, false);
                inflate.setText(positionModel.getDetail().getEnterprise().getCommodityCustoms().get(i).getName());
                ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                marginLayoutParams.setMargins(0, SyridexDensityUtil.dip2px(activity, 5f), SyridexDensityUtil.dip2px(activity, 10f), SyridexDensityUtil.dip2px(activity, 5f));
                commoditiesLayout.addView(inflate, marginLayoutParams);
            }
        }


    }

    /**
     * Copies the detail into the views and into fields the edit screen needs later: exp,
     * base_salary, buzhu, other, ticheng and the work area. Each optional income row is shown only
     * when its text is non-empty and hidden otherwise, so a reload can also hide rows shown
     * before. The description is measured after layout to decide whether to collapse it.
     */
    private void setData() {

        String address = positionModel.getDetail().getShowJobAddress();
        // An empty job address falls back to the enterprise's display address, always prefixed
        // with "地址：".
        tv_work_adress.setText("地址：" + (TextUtils.isEmpty(address) ? positionModel.getDetail().getEnterprise().getShowAddress() : address));
        tv_work_details_name.setText(positionModel.getDetail().getJobName());
        tvPositionShare.setText(positionModel.getDetail().getJobName());
        //人数为0时按1显示
        tv_work_details_people_num.setText("【招" + (positionModel.getDetail().getRecruitNum() == 0 ? 1 : positionModel.getDetail().getRecruitNum()) + "名】");

        // Expects a non-null experience string; an empty one skips the experience label but still
        // sits between the separators in tvCityMore.
        exp = positionModel.getDetail().getExperienceStr().toString();

        if (!TextUtils.isEmpty(exp)) {
            tv_work_details_exp.setText(exp + "经验");
        }

        degreeTv.setText(positionModel.getDetail().getEducationStr() + "学历");

        //如果地区区级为null，则显示省市级地址
        String workPlace;
        // Only a null district takes the province-plus-city form; an empty district string still
        // gives city plus an empty part. For province P, city C and district null the text is
        // "PC"; with district D it is "CD".
        if (positionModel.getDetail().getWorkDistrictStr() == null) {
            workPlace = positionModel.getDetail().getWorkProvinceStr() + positionModel.getDetail().getWorkCityStr();
        } else {
            workPlace = positionModel.getDetail().getWorkCityStr() + positionModel.getDetail().getWorkDistrictStr();
        }


        // Each part is stored only when non-empty, so an empty part keeps what a previous load
        // stored; these three fields are what the edit screen receives.
        if (!TextUtils.isEmpty(positionModel.getDetail().getWorkProvinceStr())) {
            workProvince = positionModel.getDetail().getWorkProvinceStr();
        }
        if (!TextUtils.isEmpty(positionModel.getDetail().getWorkCityStr())) {
            workCity = positionModel.getDetail().getWorkCityStr();
        }
        if (!TextUtils.isEmpty(positionModel.getDetail().getWorkDistrictStr())) {
            workDistrict = positionModel.getDetail().getWorkDistrictStr();
        }


        cityTv.setText(workPlace);
        //地址、经验、学历三标签
        tvCityMore.setText(workPlace + " | " + exp + " | " + positionModel.getDetail().getEducationStr());

        // The base salary row is always shown; the value also fills tvBaseMoney and, through
        // base_salary, the edit bundle.
        lin_dixin.setVisibility(View.VISIBLE);
        base_salary = positionModel.getDetail().getBaseSalary();
        baseSalaryTv.setText(positionModel.getDetail().getBaseSalary() + "元/月");
        tvBaseMoney.setText(positionModel.getDetail().getBaseSalary() + "元/月");

        // The logo loads only when a head URL exists; CircleCrop is optional, so Glide skips it
        // for resource types it cannot transform.
        if (!TextUtils.isEmpty(positionModel.getDetail().getEnterprise().getHead())) {
            Glide.with(getApplicationContext()).load(positionModel.getDetail().getEnterprise().getHead())
                    .apply(new RequestOptions().optionalTransform(new CircleCrop()))
                    .into(ivHead);
        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getEnterprise().getFullName())) {
            tvCompanyName.setText(positionModel.getDetail().getEnterprise().getFullName());
        }

        //如果不为空，则显示
        if (!TextUtils.isEmpty(positionModel.getDetail().getSubsidies())) {
            subsidiesTv.setText(positionModel.getDetail().getSubsidies());
            lin_buzhu.setVisibility(View.VISIBLE);
            // buzhu, other and ticheng keep the raw server text for the edit bundle and are
            // assigned only when non-empty, so an empty reply leaves any earlier value in place.
            buzhu = positionModel.getDetail().getSubsidies();

        } else {
            lin_buzhu.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem1())) {
            jixiaoTv.setText(positionModel.getDetail().getIncomeItem1());
            lin_jixiao.setVisibility(View.VISIBLE);

        } else {
            lin_jixiao.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem2())) {
            jiabanTv.setText(positionModel.getDetail().getIncomeItem2());
            lin_jiaban.setVisibility(View.VISIBLE);

        } else {
            lin_jiaban.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem3())) {
            guojieTv.setText(positionModel.getDetail().getIncomeItem3());
            lin_guojiefei.setVisibility(View.VISIBLE);

        } else {
            lin_guojiefei.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem4())) {
            gonglingTv.setText(positionModel.getDetail().getIncomeItem4());
            lin_gongling.setVisibility(View.VISIBLE);

        } else {
            lin_gongling.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getFullTime())) {
            quanqinTv.setText(positionModel.getDetail().getFullTime());
            lin_quanqin.setVisibility(View.VISIBLE);

        } else {
            lin_quanqin.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getOther())) {
            // Display replaces every '&' with ':', so "a&b" shows as "a:b", while other keeps the
            // raw text with '&' for the edit screen.
            String replace = positionModel.getDetail().getOther().replace("&", ":");
            otherTv.setText(replace);
            lin_qita.setVisibility(View.VISIBLE);
            other = positionModel.getDetail().getOther();

        } else {
            lin_qita.setVisibility(View.GONE);


        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getCommission())) {
            //职位详情的中的佣金
            commissionTv.setText(positionModel.getDetail().getCommission());
            lin_ticheng.setVisibility(View.VISIBLE);
            ticheng = positionModel.getDetail().getCommission();

        } else {
            lin_ticheng.setVisibility(View.GONE);


        }


        // The expected-income row depends only on the minimum: minimum 4000 and highest 6000 show
        // "4000-6000元" in both salaryTv and tvMoney, and minimum 0 hides the row whatever the
        // highest is.
        if (positionModel.getDetail().getSalaryMinimum() != 0) {
            //预计到手月收入
            lin_yujidaoshou.setVisibility(View.VISIBLE);
            salaryTv.setText(positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元");
            tvMoney.setText(positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元");


        } else {
            lin_yujidaoshou.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(positionModel.getDetail().getHighlights())) {
            lin_high_points.setVisibility(View.VISIBLE);
            tv_work_details_highlights.setText(positionModel.getDetail().getHighlights());

        } else {
            lin_high_points.setVisibility(View.GONE);
        }


        descriptionTv.setText(positionModel.getDetail().getDescription());
        // getLineCount is only meaningful after layout, so the check is posted to run once the
        // TextView has been laid out with the new text.
        descriptionTv.post(new Runnable() {

            @Override
            public void run() {
                int lineCount = descriptionTv.getLineCount();
                System.out.println("tv_introduce " + lineCount);
                // Up to 30 lines show in full with no arrow; above 30 the text is cut to 10 lines
                // with an end ellipsis and the arrow appears. For example 31 lines collapse to 10,
                // while 30 lines stay as they are.
                if (lineCount <= 30) {
                    pullDownIv.setVisibility(View.GONE);
                } else {
                    descriptionTv.setEllipsize(TextUtils.TruncateAt.END);
                    descriptionTv.setLines(10);
                    pullDownIv.setVisibility(View.VISIBLE);
                }
            }

        });


    }

    /**
     * Cancels any running timer first, so at most one timer posts ticks. Ticks start at once and
     * repeat every 500 ms; each only sends MSG_UPDATE_PROGRESS, and mHandler1 does the view work
     * on the main thread.
     */
    private void startProgressTimer() {
        cancleControllerTimer();
        mServerTimer = new Timer();
        mServerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    mHandler1.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 0, 500);
    }

    /**
     * Cancels and forgets the timer; with no timer running it does nothing, so onDestroy and
     * startProgressTimer can both call it at any time.
     */
    private void cancleControllerTimer() {
        if (mServerTimer != null) {
            mServerTimer.cancel();
            mServerTimer = null;
        }
    }

    /**
     * Reads the video position in milliseconds and shows it as elapsed time; if the player throws
     * IllegalStateException the position stays 0, which stringForTime shows as "00:00".
     */
    private void setProgressController() {

        int currentPosition = 0;
        try {
            currentPosition = videoView.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        tv_video_start.setText(stringForTime(currentPosition));


    }

    /**
     * Formats milliseconds as two-digit minutes and seconds, adding an hours field only from one
     * hour up. Zero, negatives and values of 24 hours or more all give "00:00".
     */
    private String stringForTime(int ms) {
        if (ms <= 0 || ms >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // Example: 3725000 ms is 3725 s, so seconds 5, minutes 62 % 60 = 2, hours 1, giving
        // "1:02:05"; 65000 ms gives "01:05". Integer division drops leftover milliseconds, so 1999
        // ms shows "00:01".
        int totalSeconds = ms / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Clearing the builder is needed because the shared Formatter appends; without it each
        // call would return all earlier results joined together.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Writes the raw counts as text; statVideo later parses these labels back to ints, so they
     * start out as plain numbers.
     */
    private void setVideoStat(int playCount, int praise) {
        videoSeeTv.setText("" + playCount);
        videoPraiseTv.setText("" + praise);


        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.watch_times);
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws with whatever bounds
        // the drawable already has, so the icon is sized here to 17 by 12 dp first.
        drawable1.setBounds(0, 0, SyridexDensityUtil.dip2px(activity, 17), SyridexDensityUtil.dip2px(activity, 12));
        videoSeeTv.setCompoundDrawables(drawable1, null, null, null);//只放左边
        videoSeeTv.setCompoundDrawablePadding(SyridexDensityUtil.dip2px(activity, 6));

    }

    /**
     * Dispatches every click by view id; each case either returns early, starts another screen,
     * opens a dialog or fires a request.
     */
    @Override
    public void onClick(View v) {

        Intent intent = null;
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.img_title_backup2://左上角返回箭头
                finish();
                break;
            case R.id.img_top_share2://分享
                showPicChoseDialog();
                break;
            case R.id.iv_like://点赞
                SyridexUtil.updataYouMeng(this, "employee_positionInfo_prise");
                statVideo(2);
                break;

            case R.id.layout_position_details_photo3:
            case R.id.layout_position_details_photo_content3:
                // A photo list is required for the viewer to open; photos is built lazily once and
                // then reused, and the viewer is told to start at sub 1.
                if (photoList != null) {
                    if (photos == null) {
                        initPhotoList();
                    }
                    intent = new Intent(activity, SyridexCompanyPhotoViewPagerActivity1.class);
                    bundle = new Bundle();
                    bundle.putSerializable("img_url", (Serializable) photos);
                    bundle.putString("flag", "hide");
                    bundle.putInt("sub", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.layout_position_details_pull_down1:
                // When introIsOpen is true the ellipsis is removed and setSingleLine(false)
                // restores multi-line layout without the ten-line cap; when false the text
                // collapses again to 10 lines. The arrow icon follows the state.
                if (introIsOpen) {
                    introIsOpen = false;
                    descriptionTv.setEllipsize(null);
                    descriptionTv.setSingleLine(introIsOpen);
                    pullDownIv.setImageResource(R.drawable.img_up);
                } else {
                    introIsOpen = true;
                    descriptionTv.setEllipsize(TextUtils.TruncateAt.END);
                    descriptionTv.setLines(10);
                    pullDownIv.setImageResource(R.drawable.img_pull_down);
                }
                break;
            case R.id.ll_collection://收藏
                SyridexUtil.updataYouMeng(this, "emplayee_positionInfo_collect");
                if (SyridexNetUtils.isNetworkAvailable(activity)) {

                    // The double-tap guard runs only after the network check; a rapid second tap
                    // returns without any feedback.
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    String uid = SyridexUtil.getEid(activity);
                    // The label text, not isCollected, decides the action, so each successful add
                    // or cancel flips the next tap through the label alone.
                    if (text_collection.getText().equals("已收藏")) {//已收藏取消收藏
                        deleteCollectionDetail(collectionId, uid, 1);
                    } else {//未收藏
                        postCollection(uid, id, 1);
                    }

                } else {
                    toast("请检查网络");
                }
                break;

            case R.id.phone_now://给他打电话
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }

                SyridexUtil.updataYouMeng(this, "employee_positionInfo_phone");
                try {
                    if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getEnterprise() != null) {
                        if (SyridexUtil.checkLogin(activity)) {
                            Log.e("song", "简历状态-->" + SyridexUtil.getResumeState(activity));
                            // The resume state is a dash-separated string whose first part must be
                            // "1" to allow the call; any other first part offers the create-resume
                            // screen instead, and a logged-out user gets the login dialog.
                            if (SyridexUtil.getResumeState(activity).split("-")[0].equals("1")) {
                                SyridexUtil.callNow(activity, "您确定给对方打电话吗?", "取消", "确定", phone);
                            } else {
                                SyridexUtil.showPublishDialog(activity, getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
                            }
                        } else {
                            SyridexUtil.showLoginDialog(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.rel_fullscreen:

                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                break;
            case R.id.talk_work_now:
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                try {
                    if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getEnterprise() != null) {
                        // The chat id comes from getcImName; it must be non-empty and differ from
                        // the user's own id, otherwise the self-chat toast shows or nothing
                        // happens. The session receives enterpriseId and the detail id from the
                        // last load.
                        String easemobName = positionModel.getDetail().getEnterprise().getcImName();
                        positionModel.getDetail().getEnterprise().getShortName();
                        positionModel.getDetail().getEnterprise().getEaseMobName();
                        if (SyridexUtil.checkLogin(activity)) {
                            if (SyridexUtil.getResumeState(activity).split("-")[0].equals("1")) {

                                if (!TextUtils.isEmpty(easemobName) && easemobName.equals(SyridexUtil.getCEaseMobName(activity))) {
                                    Toast.makeText(activity, "请不要和自己聊天", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (activity != null && !TextUtils.isEmpty(easemobName)) {
                                    SessionHelper.startP2PSession(activity, easemobName, null, 1, uid,
                                            enterpriseId, positionModel.getDetail().getId(), positionModel.getDetail().getEnterprise().getName());
                                }

                            } else {
                                SyridexUtil.showPublishDialog(activity, getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
                            }
                        } else {
                            SyridexUtil.showLoginDialog(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_com_position_change://修改岗位信息
                // Editing needs a loaded detail; until then taps are ignored.
                if (positionModel == null || positionModel.getDetail() == null) {
                    return;
                }

                intent = new Intent();
                bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putInt("jid", id);
                // The edit screen receives the job id as jid with type 0 plus every field of the
                // current detail; exp, buzhu, ticheng and other come from the fields setData
                // stored.
                bundle.putString("position_name", tv_work_details_name.getText().toString());
                // Same zero-to-one rule as the recruit-number label in setData.
                bundle.putInt("recruitNum", positionModel.getDetail().getRecruitNum() == 0 ? 1 : positionModel.getDetail().getRecruitNum());
                bundle.putString("exp", exp);
                // Education and highlights are read back from their labels, so they include text
                // setData added, such as the "学历" suffix, while exp is the raw value; describe is
                // likewise read from descriptionTv.
                bundle.putString("education", degreeTv.getText().toString());
                bundle.putString("youhuo", tv_work_details_highlights.getText().toString());
                bundle.putString("base_salary", String.valueOf(base_salary));
                bundle.putString("buzhu", buzhu);
                bundle.putString("ticheng", ticheng);

                bundle.putString("jixiao", positionModel.getDetail().getIncomeItem1());
                bundle.putString("jiaban", positionModel.getDetail().getIncomeItem2());
                bundle.putString("guojie", positionModel.getDetail().getIncomeItem3());
                bundle.putString("gongling", positionModel.getDetail().getIncomeItem4());
                bundle.putString("quanqin", positionModel.getDetail().getFullTime());
                bundle.putString("other", other);
                bundle.putString("pos", positionModel.getDetail().getPosition());
                bundle.putString("pos1", positionModel.getDetail().getPosition1());
                bundle.putInt("posId", positionModel.getDetail().getPositionId());
                bundle.putInt("posId1", positionModel.getDetail().getPositionId1());

                int salaryMinimum = positionModel.getDetail().getSalaryMinimum();
                int salaryHighest = positionModel.getDetail().getSalaryHighest();
                bundle.putString("get1", String.valueOf(salaryMinimum));
                bundle.putString("get2", String.valueOf(salaryHighest));

                bundle.putString("describe", descriptionTv.getText().toString());

                bundle.putString("workProvince",workProvince);
                bundle.putString("workCity", workCity);
                bundle.putString("workDistrict", workDistrict);

                bundle.putString("highlight", positionModel.getDetail().getHighlights());


                intent.setClass(this, SyridexChangeCompanyPositionActivity2.class);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_com_position_stop://切换招聘状态

                // Only the paused state, 0, goes through the prop checks; pausing an open job goes
                // straight to updatedStatus.
                if (status == 0) {
                    SharedPreferences sharedPreferences = getSharedPreferences("isfirstOpenCity", Context.MODE_PRIVATE);
                    String results = sharedPreferences.getString("results", "");
                    String cityNameCompany = SyridexPreferenceCityManager.getInstance().getCityNameCompany();

                    // The checks apply when no job is online (count 0 or below, -1 excluded) and
                    // this job is not in jobIds. With count 0, jobIds [7] and id 7 it skips to
                    // updatedStatus(0); a count of -1 always skips.
                    if (onLineJobCount <= 0 && onLineJobCount != -1 && (jobIds == null || !jobIds.contains(id))) {
                        // With no job online and a release prop in stock, dialog code 17 is shown;
                        // otherwise the city, membership and score checks below pick 13 to 16.
                        if (onLineJobCount == 0 && releasePropCount > 0) {

                            SyridexUtil.showCompanyMemberPropInfo(this, 17, usePropResults, memberShipLevel, null);
                        } else {
                            // The city check looks for the company city inside the "results"
                            // string of the "isfirstOpenCity" preferences; contains is a substring
                            // test, so an empty company city matches any stored string.
                            if (results.contains(cityNameCompany)) {
                                // Only non-members in a matching city get 13 or 14 and stop here;
                                // members fall through to 15 or 16. A score above the prize picks
                                // the first of each pair: score 30 with prize 20 gives 13 or 15,
                                // score 20 with prize 20 gives 14 or 16.
                                if (memberShipLevel == 0) {
                                    if (releaseScore > releasePropPrize) {
                                        SyridexUtil.showCompanyMemberPropInfo(this, 13, usePropResults, memberShipLevel, null);
                                    } else {
                                        SyridexUtil.showCompanyMemberPropInfo(this, 14, usePropResults, memberShipLevel, null);
                                    }
                                    return;
                                }

                            }
                            if (releaseScore > releasePropPrize) {
                                SyridexUtil.showCompanyMemberPropInfo(this, 15, usePropResults, memberShipLevel, null);
                            } else {
                                SyridexUtil.showCompanyMemberPropInfo(this, 16, usePropResults, memberShipLevel, null);

                            }

                        }

                    } else {
                        // Reopening without a prop dialog still sends useProp, with value 0.
                        updatedStatus(0);
                    }

                } else {
                    // For an open job the request sets status 0 and sends no useProp.
                    updatedStatus(0);
                }


                break;
            case R.id.tv_com_resume_bg://视频播放
                // Without a network the tap is ignored; while playing, a tap pauses and shows the
                // start icon again.
                if (SyridexNetUtils.isNetworkAvailable(activity)) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        img_start.setVisibility(View.VISIBLE);
                    } else {
                        // Only Wi-Fi starts are counted: playCount rises and statVideo(1) reports
                        // a play. Mobile playback started directly or from the dialog skips both.
                        if (SyridexNetUtils.isWifiNetwork(activity)) {
                            SyridexUtil.updataYouMeng(this, "employee_positionInfo_play");
                            videoView.start();
                            img_start.setVisibility(View.GONE);
                            img_bg.setVisibility(View.GONE);
                            tv_bg.setBackgroundColor(0x00000000);
                            playCount++;
                            statVideo(1);
                        } else {

                            // isAgreePlayWithoutWIFI is a static flag, so one agreement in the
                            // dialog covers later mobile plays for the rest of the process.
                            if (!SyridexConstants.isAgreePlayWithoutWIFI) {
                                showDialog();
                            } else {
                                SyridexUtil.updataYouMeng(this, "employee_positionInfo_play");
                                videoView.start();
                                img_start.setVisibility(View.GONE);
                                img_bg.setVisibility(View.GONE);
                                tv_bg.setBackgroundColor(0x00000000);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks before using mobile data; the positive button starts playback like the Wi-Fi path but
     * without play counting and records consent in the static flag, the negative button just
     * closes.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量");
        builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SyridexUtil.updataYouMeng(SyridexCompanyPositionActivity.this, "employee_positionInfo_play");
                videoView.start();
                img_start.setVisibility(View.GONE);
                img_bg.setVisibility(View.GONE);
                tv_bg.setBackgroundColor(0x00000000);
                SyridexConstants.isAgreePlayWithoutWIFI = true;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reports a video action for videoId: 1 for a play and 2 for a like, as the onClick cases
     * send. Only logged-in users report; on status 1 the matching counter label is bumped locally
     * instead of refetching counts, and status -3 opens the error page.
     */
    private void statVideo(int i) {
        if (SyridexUtil.checkLogin(activity)) {
            OkRequestParams params = new OkRequestParams();
            params.put("videoId", videoId + "");
            params.put("type", i + "");
            params.put("uid", SyridexUtil.getEid(activity));

            RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.ENTERPRISE_STAT_VIDEO
                    , params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String s = value.string();
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(activity);
                                    return;
                                }
                                if (jsonObject.optInt("status", 0) == 1) {
                                    if (i == 1) {
                                        // The view count rises only for the first counted play on
                                        // this screen, even though statVideo(1) runs for each
                                        // Wi-Fi play.
                                        if (playCount == 1) {
                                            String charSequence = videoSeeTv.getText().toString();
                                            int see = Integer.parseInt(charSequence);
                                            // Counts under 9999 just add one; from 9999 up the new
                                            // value is shown in units of ten thousand with integer
                                            // division, so 9999 shows "1万" and 25000 shows "2万". A
                                            // label in that form no longer parses as an int; the
                                            // exception is caught and logged and the label stays
                                            // as it is.
                                            if (see < 9999) {
                                                videoSeeTv.setText((see + 1) + "");
                                            } else {
                                                videoSeeTv.setText((see + 1) / 10000 + "万");
                                            }
                                        }
                                    } else {
                                        String charSequence = videoPraiseTv.getText().toString();
                                        int praise = Integer.parseInt(charSequence);
                                        if (praise < 9999) {
                                            videoPraiseTv.setText((praise + 1) + "");
                                        } else {
                                            videoPraiseTv.setText((praise + 1) / 10000 + "万");
                                        }
                                        iv_like.setBackgroundResource(R.drawable.had_praise);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }


    /**
     * Reacts to the actual display rotation, not to newConfig's orientation. Portrait restores the
     * content, the bottom bar and the status bar; either landscape rotation hides them, saves
     * mRelVideo's params and checks the fullscreen box. VideoHideShow carries the new flag to
     * EventBus subscribers.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // config改变时触发这个方法
        super.onConfigurationChanged(newConfig);
        int ori = activity.getWindowManager().getDefaultDisplay().getRotation();

        switch (ori) {
            case Surface.ROTATION_0:
                // 竖屏
                flag = false;
                EventBus.getDefault().post(new VideoHideShow(flag));
                lin_content.setVisibility(View.VISIBLE);
                // Chat callers keep the bottom action bar hidden after returning to portrait.
                if (!TextUtils.equals(from, "chat")) {
                    layout_position_details_btm.setVisibility(View.VISIBLE);
                }


                img_fullscreen.setChecked(false);
                SyridexUtil.conTrolStatus(activity, true);

                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                // 横屏
                flag = true;
                mVideoViewLayoutParams = mRelVideo.getLayoutParams();
                EventBus.getDefault().post(new VideoHideShow(flag));
                lin_content.setVisibility(View.GONE);
                layout_position_details_btm.setVisibility(View.GONE);
                img_fullscreen.setChecked(true);

                break;
        }
        // 真正实现全屏
        if (flag || mVideoViewLayoutParams != null) {
            // Landscape always applies the fullscreen layout; portrait restores only when params
            // were saved by an earlier landscape pass, so a first portrait change does nothing
            // here.
            SyridexUtil.setHorizontation(activity, flag, mVideoViewLayoutParams, mRelVideo);
        }

    }

    /**
     * Handles only PROGRESS; returning false lets the Handler's own handleMessage run afterwards.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PROGRESS:
                mCurrentPosition = videoView.getCurrentPosition();
                // Progress is a percentage of the duration: 30000 ms out of 120000 ms gives 25.
                // Casting to double before dividing keeps the fraction that int division would
                // drop.
                seekbar_video_progress.setProgress((int) ((double) mCurrentPosition / mDuration * 100));
                // Reposting keeps the updates going every 500 ms until onDestroy removes the
                // pending message.
                mHandler.sendEmptyMessageDelayed(PROGRESS, 500);
                break;
        }
        return false;
    }


    /**
     * Pager adapter for the enterprise photos: each page is a centre-cropped ImageView tagged with
     * its index, and a tap opens the full viewer at that photo.
     */
    class MyPhotoAdapter extends PagerAdapter {
        List<SyridexPositionModel.DetailEntity.EnterpriseEntity.PhotosBean> list = new ArrayList<>();

        MyPhotoAdapter(List<SyridexPositionModel.DetailEntity.EnterpriseEntity.PhotosBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list both count as zero pages.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses the same URL suffix as initPhotoList, so pager images and viewer entries
            // request the same image variant.
            Glide.with(activity)
                    .load(list.get(position).getPhoto() + "?x-oss-process=image/resize,p_30")
                    .into(imageView);
            container.addView(imageView);
            imageView.setTag(position);
            imageView.setOnClickListener(photoClickListener);

            return imageView;
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
         * instead of keeping existing views.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    //图片的点击事件
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in instantiateItem is the page index; an untagged view or a missing
            // photo list makes the tap do nothing.
            Integer position = (Integer) v.getTag();

            if (photoList == null || position == null) return;
            if (photos == null) {
                initPhotoList();
            }

            Intent intent = new Intent(activity, SyridexCompanyPhotoViewPagerActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("img_url", (Serializable) photos);
            //底部显示图片的页码
            bundle.putInt("sub", position + 1);
            bundle.putString("flag", "hide");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * Builds the viewer's list once: an empty map first, then one map per photo with pid, photo
     * URL and pos. The leading empty entry puts photo i at index i + 1, the same number the pager
     * click passes as sub.
     */
    void initPhotoList() {
        photos = new ArrayList<>();

        Map<String, Object> temp = new HashMap<>();
        photos.add(temp);

        for (SyridexPositionModel.DetailEntity.EnterpriseEntity.PhotosBean photosBean : photoList) {
            temp = new HashMap<>();
            temp.put("pid", photosBean.getId());
            temp.put("photo", photosBean.getPhoto() + "?x-oss-process=image/resize,p_30");
            temp.put("pos", photosBean.getPos());

            photos.add(temp);
        }
    }

    /**
     * Adds the job to favourites. The label is disabled for the request and re-enabled on success,
     * on the "already favourited" reply, on other failures and on a network error; status -3 opens
     * the error page.
     */
    private void postCollection(String uid, int collectionId, int type) {
        text_collection.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("collectionId", String.valueOf(collectionId));
        params.put("type", String.valueOf(type));

        RetrofitHelper.getServer().addFavorite(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String resultStr = value.string();
                            JSONObject jsonObject = new JSONObject(resultStr);
                            if (1 == jsonObject.optInt("status")) {

                                // A zero fid leaves collectionId as it was, while the label still
                                // switches to "已收藏".
                                fid = jsonObject.optInt("fid");
                                if (fid != 0) {
                                    {
                                        SyridexCompanyPositionActivity.this.collectionId.put(0, fid);
                                    }
                                }
                                text_collection.setEnabled(true);
                                img_collection.setImageResource(R.drawable.icon_collection_selected);
                                text_collection.setText("已收藏");
                                Log.e("song", "收藏成功");

                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(activity);
                            } else if (jsonObject.optInt("status") == 0 && "已收藏过".equals(jsonObject.optString("msg"))) {
                                // This reply only re-enables the label; the icon and text are not
                                // switched.
                                Log.e("song", jsonObject.optString("msg"));
                                text_collection.setEnabled(true);
                            } else {
                                Log.e("song", "收藏失败");
                                text_collection.setEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("song", "收藏接口报错");
                        text_collection.setEnabled(true);

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Cancels the favourite. Each key 0 to size-1 becomes favoriteIds[i] with its fid, so the
     * single key 0 stored earlier with fid 57 sends favoriteIds[0]=57 plus uid; an empty map sends
     * only uid.
     */
    private void deleteCollectionDetail(Map<Integer, Integer> collectionId, String uid, int type) {
        text_collection.setEnabled(false);
        if (collectionId == null) {
            return;
        }
        int size = collectionId.size();

        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < size; i++) {
            params.put("favoriteIds[" + i + "]", String.valueOf(collectionId.get(i)));
        }
        params.put("uid", uid);

        RetrofitHelper.getServer().cancelFavorite(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String s = value.string();
                            JSONObject jsonObject = new JSONObject(s);
                            // On success the label returns to "收藏", so the next tap goes back
                            // through postCollection.
                            if (1 == jsonObject.optInt("status")) {
                                text_collection.setEnabled(true);
                                img_collection.setImageResource(R.drawable.icon_collection_unselected);
                                text_collection.setText("收藏");
                                Log.e("song", "取消收藏成功");
                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(activity);
                            } else {
                                Log.e("song", "取消收藏失败");
                                text_collection.setEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        text_collection.setEnabled(true);

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * startTime marks when the screen became visible; onPause reports the span.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        long endTime = System.currentTimeMillis();
        // Time on screen in milliseconds since the last onResume, sent with the analytics event as
        // "time"; resuming and pausing 4500 ms later reports "4500".
        long useTime = endTime - startTime;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("time", String.valueOf(useTime));
        MobclickAgent.onEvent(this, "employee_positionInfo_openTime", hashMap);

    }


    /**
     * Flips recruiting: a paused job (status 0) is sent as status 1 with useProp i, an open job as
     * status 0 without useProp. Callers pass 0 from the button and 1 from the prop dialog event.
     * The reply's jobStatus, when numeric, becomes the new local status, and the label, share icon
     * and toast follow that value.
     */
    private  void updatedStatus(int i){
        OkRequestParams params = new OkRequestParams();
        int newstatus = 0;
        if (status == 0) {
            params.put("useProp", String.valueOf(i));
            newstatus = 1;

        }
        params.put("id", String.valueOf(id));
        params.put("status", String.valueOf(newstatus));

        RetrofitHelper.getServer().updateJobStatus(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        String json = null;
                        try {
                            json = value.string();
                            Log.e(TAG, "onResponse:1111 " + json);
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(activity);
                                return;
                            }
                            String status1 = jsonObject.optString("status");

                            // A missing or non-numeric jobStatus leaves status unchanged, so the
                            // label then follows the previous local state.
                            if (!TextUtils.isEmpty(jsonObject.optString("jobStatus"))
                                    && SyridexUtil.isNumeric(jsonObject.optString("jobStatus"))) {
                                status = Integer.valueOf(jsonObject.optString("jobStatus"));
                            }
                            if ("0".equals(status1)) {
                                toast("修改失败");
                            } else if ("1".equals(status1)) {
                                // Status "1" broadcasts action_enterprise_job_updated for any
                                // receivers of that action and takes the new online job count from
                                // the reply.
                                SyridexUtil.sendBroadcast(SyridexCompanyPositionActivity.this, "action_enterprise_job_updated");
                                onLineJobCount = jsonObject.optInt("onLineJobCount");
                                if (status == 0) {
                                    tv_com_position_stop.setText("开始招聘");

                                    toast("职位已暂停招聘");
                                    share.setVisibility(View.GONE);

                                    // Pausing the job that is stored as the enterprise's current
                                    // job also clears the stored job name, position and id.
                                    if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == id) {
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobName();
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobPosition();
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobId();

                                    }


                                } else if (status == 1) {
                                    tv_com_position_stop.setText("暂停招聘");
                                    share.setVisibility(View.VISIBLE);

                                    toast("职位已成功开启");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    //添加分享
    private UMWeb web;
    /**
     * Share payloads rebuilt by initShareData each time the share dialog opens.
     */
    private UMMin umMin;
    private String title;

    /**
     * Needs a loaded detail; it rebuilds the share data and then a new dialog on every tap. The
     * picture and poster screens get the detail as Gson JSON, the four platform buttons only
     * record share statistics with indexes 1 to 4 in button order, and the dialog itself shares
     * with web, umMin and umShareListener.
     */
    private void showPicChoseDialog() {
        if (positionModel == null || positionModel.getDetail() == null) {
            return;
        }
        /*初始化分享内容*/
        initShareData();
        dialog2 = new SharePictureAndPosterDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {
            @Override
            public void onBuildPicture() {
                //职位详情页——生成图片
                Intent intent1 = new Intent(SyridexCompanyPositionActivity.this, SyridexJobDetailSharePictureActivity.class);
                // The detail is serialized with Gson and passed as a string extra, with
                // "myPosition" under "from" telling the picture screen where it came from.
                String content = new Gson().toJson(positionModel.getDetail());
                intent1.putExtra("from", "myPosition");
                intent1.putExtra("content", content);
                startActivity(intent1);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }

            @Override
            public void onBuildPoster() {

                Intent intent3 = new Intent(SyridexCompanyPositionActivity.this, SyridexSharePosterActivity.class);
                intent3.putExtra("from", "position");
                intent3.putExtra("content", new Gson().toJson( positionModel.getDetail()));
                startActivity(intent3);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);

            }

            @Override
            public void onWxFriendClick() {
                SyridexUtil.shareStatistics(SyridexCompanyPositionActivity.this, 9, 14, 1, sharedUrl);

            }

            @Override
            public void onWxCircleClick() {

                SyridexUtil.shareStatistics(SyridexCompanyPositionActivity.this, 9, 14, 2, sharedUrl);
            }

            @Override
            public void onQQFriendClick() {

                SyridexUtil.shareStatistics(SyridexCompanyPositionActivity.this, 9, 14, 3, sharedUrl);
            }

            @Override
            public void onQQSpaceClick() {

                SyridexUtil.shareStatistics(SyridexCompanyPositionActivity.this, 9, 14, 4, sharedUrl);
            }
        });
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    /**
     * Share link built in initShareData and reported with each platform tap; null until the dialog
     * first opens.
     */
    String sharedUrl;

    /**
     * 初始化分享数据
     */
    private void initShareData() {
        // Collects the enterprise short name, position and logo, or the default share image, from
        // the detail, falling back to empty strings; any exception there is logged and the
        // defaults kept.
        String companyName = "";
        String position = "";
        UMImage image = null;
        int ecompanyId = 0;
        try {
            if (positionModel != null && positionModel.getDetail() != null) {
                if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getShortName() != null) {
                    companyName = positionModel.getDetail().getEnterprise().getShortName();
                }
                if (positionModel.getDetail().getPosition1() != null) {
                    position = positionModel.getDetail().getPosition1();
                }
                if (positionModel.getDetail().getEnterprise().getHead() != null) {
                    String img = positionModel.getDetail().getEnterprise().getHead();
                    image = new UMImage(this, img);
                } else {
                    image = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The first title is built only with a non-zero minimum salary and is overwritten below;
        // ecompanyId is also set only in this branch, otherwise the eid in the link encodes 0.
        if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getSalaryMinimum() != 0) {

            String money = "预计到手：" + positionModel.getDetail().getSalaryMinimum() + "-"
                    + positionModel.getDetail().getSalaryHighest() + "元";

            title = companyName + "正在找" + position + "人才，待遇" + money + "，喜欢就联系我吧！";

            ecompanyId = positionModel.getDetail().getEnterpriseId();
        }
        // The resource template is filled by plain text replacement: "company", "position" and
        // "money" are replaced in that order with the short name, the position and "min-max元", so
        // 4000 and 6000 give "4000-6000元".
        title =
                getResources().getString(R.string.share_copywriting_position1).replace("company", companyName)
                        .replace("position", position)
                        .replace("money", positionModel.getDetail().getSalaryMinimum() + "-"
                                + positionModel.getDetail().getSalaryHighest() + "元");

        String shareDescription =
                getResources().getString(R.string.share_copywriting_position2);
        // Both ids go through ssbEncription before being joined into the link: COMPANYSHAREJOB,
        // then the job value, then "&eid=" and the enterprise value.
        String ssb_jid = SyridexUtil.ssbEncription(String.valueOf(id));
        String ssb_eid = SyridexUtil.ssbEncription(String.valueOf(ecompanyId));

        sharedUrl = SyridexInterfaceUrl.COMPANYSHAREJOB + ssb_jid + "&eid=" + ssb_eid;

         umMin = new UMMin(this.sharedUrl);
        // The cover is captured from linShareWhole as a bitmap when the dialog opens, so it shows
        // whatever that layout currently displays.
        UMImage thumbImage = new UMImage(this,  SyridexUtil.getScrollViewBitmap2(this,linShareWhole));//分享封面图
         umMin.setThumb(thumbImage);   // 小程序消息封面图片
         umMin.setTitle(positionModel.getDetail().getPosition1());   //小程序消息title
         umMin.setDescription("小程序描述");//小程序消息描述
         // The mini program path carries the detail id and page=share.
         umMin.setPath("pages/positionDetail/positionDetail?id=" + positionModel.getDetail().getId() + "&page=share");//分享的页面路径
         //小程序原始ID
         umMin.setUserName("YOUR_MINIPROGRAM_ORIGINAL_ID");


        // The web payload uses the final title, the logo or default image, and the fixed
        // description string from resources.
        web = new UMWeb(sharedUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(shareDescription);
    }


    /**
     * 分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share posts points with the platform name, "2" and the job id.
            SyridexUtil.postPoints(SyridexCompanyPositionActivity.this, platform + "", "2", id + "");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast(platform + " 分享失败啦");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            toast(platform + " 分享取消了");
        }
    };

    /**
     * Reopens the job after the prop dialog: updatedStatus(1) sends useProp 1 when the job is
     * paused. EventBus delivers on the posting thread by default.
     */
    @Subscribe
    public void onEvent(DetailsOnlinePositionDialogEvent event) {
        if (event != null) {
            updatedStatus(1);
        }
    }

    /**
     * A GetJobsEvent reloads the enterprise job list so the counters the recruiting switch reads
     * stay current.
     */
    @Subscribe
    public void onEvent(GetJobsEvent jobsEvent) {

        getPositionData();
    }

    /**
     * Fetches the job list for the current enterprise; onNext keeps the root in positonModel and
     * onComplete copies the membership level, online count and release counters. An exception,
     * such as a missing prop block, is logged and leaves the remaining fields as they were; on
     * error releaseAnimation runs and a toast shows.
     */
    private void getPositionData() {
        String uid = SyridexUtil.getEid(this);

        RetrofitHelper.getServer().getJobs(uid)
                //订阅请求所产生的Observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyPositionRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyPositionRoot value) {
                        positonModel = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                        toast("服务器开小差了");
                    }

                    @Override
                    public void onComplete() {


                        try {
                            // Status arrives as a string and is parsed before checkLoginIsSuccess;
                            // a non-numeric value throws into the catch and skips every copy
                            // below.
                            SyridexUtil.checkLoginIsSuccess(Integer.parseInt(positonModel.getStatus()), SyridexCompanyPositionActivity.this);

                            memberShipLevel = positonModel.getMemberShipLevel();
                            onLineJobCount = positonModel.getOnLineJobCount();
                            usePropResults = positonModel.getUsePropResults();

                            releasePropCount = usePropResults.getReleasejobProps().getPropCount();
                            releaseScore = usePropResults.getReleasejobProps().getScore();
                            releasePropPrize = usePropResults.getReleasejobProps().getPropPrize();
                            jobIds = usePropResults.getReleasejobProps().getJobIds();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Forwards activity results to UMShareAPI so the share SDK can finish and report to
     * umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


    }



}
