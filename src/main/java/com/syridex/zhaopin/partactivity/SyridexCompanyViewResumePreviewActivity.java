/*
 * Shows a job seeker's resume to an enterprise user and lets that user favourite it, report it,
 * share it, chat with the seeker or phone them. onCreate reads the intent extras and the stored
 * job selection, then starts two requests: one for the favourite state and one for the resume
 * detail. When the detail request succeeds, the response is kept in resumeModel and setResumeData
 * fills every section from it. The chat and call buttons both pass through the same chain of
 * enterprise checks: frozen state, profile completeness, certification state and job counts. After
 * that, the call path also weighs phone visibility, call props and the CALL_PHONE permission.
 * SCROLL_STATE is shared by the scroll listener, setResumeData and the favourite callbacks so that
 * they all choose the same icon set.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.UsePropCallPhoneEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexCompanyViewResumeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes3;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.JobDetailVideoView;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.SyridexSeeResumView;
import com.syridex.zhaopin.views.SyridexSeeResumView2;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.syridex.zhaopin.views.dialog.ShareGetDialog;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 企业版查看求职者简历预览页面
 * */
public class SyridexCompanyViewResumePreviewActivity extends SyridexBaseActivity {
    /**
     * Horizontal photo strip. addGallery gives it one child per photo and later replaces each
     * child at the same index, so a child's index always matches its photo's position in
     * photoList. That index is also what the shared-element callback looks up.
     */
    @BindView(R.id.resume_gallery)
    LinearLayout resume_gallery;
    @BindView(R.id.img_preview_photo)
    ImageView img_preview_photo;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_back_work_details)
    ImageView img_back_work_details;
    @BindView(R.id.rel_talk_work)
    LinearLayout rel_talk_work;
    @BindView(R.id.tv_my_resume_uername)
    TextView tv_my_resume_uername;
    @BindView(R.id.tv_my_resume_sex)
    TextView tv_my_resume_sex;
    @BindView(R.id.tv_my_resume_age)
    TextView tv_my_resume_age;
    @BindView(R.id.tv_my_resume_education)
    TextView tv_my_resume_education;
    @BindView(R.id.tv_my_resume_experience)
    TextView tv_my_resume_experience;
    @BindView(R.id.tv_getJob_city)
    TextView tv_getJob_city;

    /**
     * Used only as the log tag when the returning shared element is remapped.
     */
    private static final String TAG = "企业版查看求职者简历详情";
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;
    @BindView(R.id.rl_honer)
    RelativeLayout rl_honer;
    @BindView(R.id.lin_my_resume_honer)
    LinearLayout lin_my_resume_honer;
    /**
     * Its visibility decides which branch of the scroll listener runs. setResumeData shows it only
     * when the resume has videos.
     */
    @BindView(R.id.recycler_video_demo)
    JobDetailVideoView recycler_video_demo;
    @BindView(R.id.tv_my_resume_school)
    TextView tv_school;
    @BindView(R.id.tv_my_resume_major)
    TextView tv_major;
    @BindView(R.id.lin_my_resume_oldwork)
    LinearLayout lnt_content;
    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.lin_major)
    LinearLayout lin_major;
    @BindView(R.id.btn_review_resume)
    TextView btn_review_resume;
    @BindView(R.id.lin_my_resume_edu)
    LinearLayout lin_my_resume_edu;
    @BindView(R.id.rel_edu)
    RelativeLayout rel_edu;
    @BindView(R.id.text_old_high)
    TextView text_old_high;
    @BindView(R.id.text_old_exp)
    TextView text_old_exp;
    /**
     * Title bar whose background alpha follows the scroll offset while a video header is shown.
     */
    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rl_company_comment_title;
    @BindView(R.id.tv_my_resume_education_time)
    TextView tv_edutation_time;
    @BindView(R.id.text_hometown)
    TextView text_hometown;
    @BindView(R.id.rel_call_phone)
    LinearLayout rel_call_phone;
    @BindView(R.id.rel_content)
    RelativeLayout rel_content;
    @BindView(R.id.rel_my_expect)
    RelativeLayout rel_my_expect;
    /**
     * Holds the avatars of inviting enterprises. addInvitation clears and refills it on every
     * detail load.
     */
    @BindView(R.id.layout_com_resume_invitation)
    ViewGroup invitationLayout;
    @BindView(R.id.rel_qiuzhi_hope)
    RelativeLayout rel_qiuzhi_hope;
    @BindView(R.id.rel_info_liangdian)
    LinearLayout rel_info_liangdian;
    @BindView(R.id.rel_info_hometown)
    LinearLayout rel_info_hometown;
    @BindView(R.id.tv_have_done_name)
    TextView tv_have_done_name;
    @BindView(R.id.rel_have_done)
    RelativeLayout rel_have_done;
    @BindView(R.id.tv_com_resume_invitation_num)
    TextView invitationNumTv;
    @BindView(R.id.layout_com_resume_no_invitation)
    RelativeLayout noInvitationLayout;
    @BindView(R.id.tv_com_resume_no)
    TextView noInvitationTv;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.flow_have_done)
    SyridexFlowlayoutUtils flow_have_done;
    @BindView(R.id.flowlayout_oldwork)
    SyridexFlowlayoutUtils flowlayout_oldwork;
    @BindView(R.id.rel_work_history)
    RelativeLayout rel_work_history;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.scroll_myresume)
    ObservableScrollView scroll_myresume;
    @BindView(R.id.tv_pos_name)
    TextView tv_pos_name;
    @BindView(R.id.report_jobdetails)
    ImageView report_jobdetails;
    @BindView(R.id.share_jobdetails)
    ImageView share_jobdetails;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.lin_com_resume_hot_num)
    LinearLayout lin_com_resume_hot_num;
    @BindView(R.id.tv_com_resume_hot_num)
    TextView tv_com_resume_hot_num;
    @BindView(R.id.rl_resume_homt)
    RelativeLayout rl_resume_homt;

    /**
     * True once the resume is known to be reported, either because the detail response has a
     * report count above zero or because the report screen returned a result. While it is true,
     * the report button shows the already-reported dialog instead of opening the report screen.
     */
    private boolean reported;
    /**
     * Request code for the report screen. onActivityResult acts only when it comes back together
     * with result code 2000.
     */
    private static final int REPORTCODE = 1000;
    /**
     * Seeker id from the "uid" extra, 0 if the extra is absent. It is sent as collectionId, as the
     * uid of the detail request, as the chat target id and, after encoding, in the share link.
     */
    private int uid = 0;
    /**
     * Avatar URL, set from the detail in setResumeData and read again in initShareData. It is null
     * until the detail has loaded.
     */
    private String head;
    private ProgressDialog progressDialog;
    /**
     * From the "from" extra. The value "chat" hides the bottom action bar in initLayoutViews, so
     * getBeforeData must run first.
     */
    private String from;
    @BindView(R.id.tv_gallery_num)
    TextView tv_gallery_num;
    @BindView(R.id.rel_gallery)
    RelativeLayout rel_gallery;
    private String school = null;
    private String major = null;
    /**
     * Photo maps handed to the photo viewer. The first entry is always an empty map, so the photo
     * at strip index i is stored at i + 1.
     */
    private List<Map<String, Object>> photos;
    /**
     * 1 means the transparent title over a video, which uses the _n5/_n6/fang2 icon variants; 2
     * means the opaque title with the regular icons. Every icon update checks this value, so a
     * favourite toggle keeps the icon set that the current scroll position needs.
     */
    private int SCROLL_STATE = 2;
    private int videoId;
    /**
     * Last successful detail response. Most UI actions assume it is set, and the call and
     * permission paths dereference its user without checking.
     */
    private SyridexCompanyViewResumeModel resumeModel;
    private List<SyridexMyResumeModelNew.DetailBean.PhotosBean> photoList;
    private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> expect_work_list;
    private boolean isCollected;
    private int fid = 0;
    private boolean isCallPhone;
    /**
     * Holds at most one entry, under key 0, with the favourite id (fid) returned by the server.
     * deleteCollectionDetail turns its keys 0..size-1 into favoriteIds[i] parameters.
     */
    private Map<Integer, Integer> collectionId = new HashMap<>();
    private int eid;
    /**
     * Detail part of resumeModel, kept as a field because addExpect reads it after setResumeData
     * assigns it.
     */
    private SyridexMyResumeModelNew.DetailBean detailBean;
    private boolean flag;
    /**
     * Buffer reused by stringForTime through mFormatter. It is cleared before each format so that
     * earlier output is not prefixed.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * Job picked in the enterprise's stored selection. It stays 0 in all-jobs mode, and then the
     * detail request omits jobId and chat matches positions instead.
     */
    private int jobId;
    private int jobid;
    /**
     * Start of the visible period, set in onResume. onPause subtracts it to report how long the
     * page was open.
     */
    private long startTime;
    private long endTime;
    /**
     * From the "flag" extra. The value "yulan" hides report, favourite, heat, home section and
     * bottom bar, makes the talk button just close the page, and is passed on to the photo viewer.
     */
    private String yulan;
    private BuyPropCardDialog buyPropCardDialog;
    /**
     * JSON of the whole detail response. The share-picture action runs only once this is
     * non-empty, which means only after a successful load.
     */
    public String resumeStr;
    private ShareGetDialog dialogProp;
    private AlertDialog dialog;
    /**
     * Last value passed to callPhone, 1 when the call consumes a prop and 0 otherwise. The confirm
     * dialog and the denied-permission path report the call with it.
     */
    private int useProp;
    private SyridexCompanyReleaseModel companyReleaseModel;
    /**
     * True when the stored job id is 0, meaning the enterprise is browsing with all its jobs.
     * goToChat then has to pick a job by matching positions.
     */
    private boolean allJobs;
    /**
     * Membership level from the detail response, passed to the member/prop intro dialog.
     */
    private int memberShipLevel;
    /**
     * When the server says the seeker's phone may be shown, the call proceeds without any prop
     * logic.
     */
    private boolean displayUserPhone;
    /**
     * Prop state from the detail response. A positive prop count, or a completed share task,
     * chooses which prompt the call button shows.
     */
    private SyridexCompanyViewResumeModel.UsePropResultBean usePropResult;
    private Dialog reportDialog;
    /**
     * Share content built by initShareData and handed to the resume share dialog.
     * showPicChosePropDialog builds its own local UMWeb and does not touch this field.
     */
    private UMWeb web;
    private SharePictureAndPosterDialog dialog2;
    /**
     * Resume share link, reused as the link argument for per-platform share statistics.
     */
    private String url;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    String shareUrl;
    /**
     * Extras the photo viewer returned through onActivityReenter. The exit shared-element callback
     * consumes them once and then sets this back to null.
     */
    private Bundle transitionState;
    /**
     * JSON copy of usePropResult, passed as text to the prop intro dialog.
     */
    private String usePropResultStr;
    /**
     * Listener for the share-for-a-prop dialog.
     */
    private UMShareListener umShareListener2 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            // Reloads the detail so that usePropResult, and with it the call button's branch,
            // reflects the prop granted for sharing. Points are posted with type "3" against the
            // enterprise id.
            getResumeDetail();
            SyridexUtil.postPoints(SyridexCompanyViewResumePreviewActivity.this, media + "", "3", SyridexUtil.getEid(SyridexCompanyViewResumePreviewActivity.this));
            SyridexUtil.shareAddProp(SyridexCompanyViewResumePreviewActivity.this, 2);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA media) {

        }
    };
    /**
     * Listener for the ordinary resume share. A completed share only posts points, with type "1"
     * against the seeker uid.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            SyridexUtil.postPoints(SyridexCompanyViewResumePreviewActivity.this, media + "", "1", uid + "");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA media) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_resume_self);
        Eyes3.setStatusBarLightMode(this);
        // Must come before initAnimation and getBeforeData, because both touch bound views.
        ButterKnife.bind(this);
        initAnimation();
        // Fills uid, jobId and from. The two requests below send uid and jobId, and
        // initLayoutViews reads from, so this call has to come before all three.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
        // Registered before any prop-call event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The favourite check and the detail load run at the same time and can finish in either
        // order. Each one sets the favourite icon from isCollected and SCROLL_STATE, so whichever
        // finishes last decides the icon.
        checkIsCollection();
        getResumeDetail();
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        setListener();
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Looping loading animation. It runs until releaseAnimation is called on the first
        // successful detail response or on a request error.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading overlay as well, which reveals the filled resume.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*设置统计时长*/
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = System.currentTimeMillis();
        // Elapsed milliseconds since onResume. For example, resuming at 10000 and pausing at 25500
        // reports "15500" under the key "time".
        long timeLong = endTime - startTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("time", String.valueOf(timeLong));
        MobclickAgent.onEvent(this, "enterprise_resume_openTime", map);
    }

    /*关闭所有播放视频的控件*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the player's image display type and stops any video the header started, so
        // playback does not outlive the page.
        JZVideoPlayer.setVideoImageDisplayType(0);
        JZVideoPlayer.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 使用道具拨打电话回调
     */
    @Subscribe
    public void onEvent(UsePropCallPhoneEvent useProp) {
        // Any non-null event places the call as a prop call (useProp 1). The event carries no
        // other data that this method reads.
        if (useProp != null)
            callPhone(1);
    }

    /**
     * 查看是否收藏简历
     */
    private void checkIsCollection() {
        // Asks whether the enterprise, identified by eid, has favourited this seeker's resume.
        // type 3 marks a resume favourite.
        String eid = SyridexUtil.getEid(this);
        Map<String, String> map = new HashMap<>();
        map.put("collectionId", String.valueOf(uid));
        map.put("uid", eid);
        map.put("type", "3");    //简历收藏 3
        RetrofitHelper.getServer().getFavorite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Errors are ignored, so isCollected stays false and the icon keeps whatever
                    // it showed.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject object = new JSONObject(s);
                            if (1 == object.optInt("status")) {    //成功
                                // A positive fid means the resume is already favourited. The fid
                                // is stored under key 0 so that a later un-favourite can send it.
                                if (object.optInt("fid") > 0) {
                                    collectionId.put(0, object.optInt("fid"));
                                    // State 1 uses the variants drawn for the transparent title
                                    // over a video. Any other state uses the regular ones.
                                    if (SCROLL_STATE == 1) {
                                        imgCollection.setImageResource(R.drawable.btn_like_n6);
                                    } else {
                                        imgCollection.setImageResource(R.drawable.btn_like_pre2);
                                    }
                                    isCollected = true;
                                } else {
                                    isCollected = false;
                                    if (SCROLL_STATE == 1) {
                                        imgCollection.setImageResource(R.drawable.btn_like_n5);
                                    } else {
                                        imgCollection.setImageResource(R.drawable.btn_like_n2);
                                    }
                                }
                            } else if (-3 == object.optInt("status")) {
                                /*需要重新登录*/
                                SyridexUtil.errorPage(SyridexCompanyViewResumePreviewActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*初始化view*/
    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // Spinner dialog that cannot be dismissed by the user. Nothing in this class shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置样式，转轮等同于loading
        progressDialog.setCancelable(false);  //取消
        progressDialog.setMessage("加载中...");
        // Title behaviour depends on whether the video header is visible. With a video, the bar
        // fades in over the first 200 px. Without one, only the name label in the title toggles,
        // at 150 px.
        scroll_myresume.setScrollViewListener((observableScrollView, x, y, oldX, oldY) -> {
            if (recycler_video_demo.getVisibility() == View.VISIBLE) {
                if (y <= 200) {
                    // The alpha follows the offset directly. For example, y = 100 gives a white
                    // bar at alpha 100 of 255, and y = 0 gives a fully transparent bar.
                    rl_company_comment_title.setBackgroundColor(Color.argb(y, 255, 255, 255));
                    // Icons are swapped only when moving from state 2 to 1, not on every scroll
                    // event inside the range.
                    if (SCROLL_STATE != 1) {
                        tv_pos_name.setVisibility(View.GONE);
                        img_back_work_details.setImageResource(R.drawable.ic_back_fang2);
                        share_jobdetails.setImageResource(R.drawable.btn_share_n2);
                        report_jobdetails.setImageResource(R.drawable.btn_report_n2);
                        if (isCollected) {
                            imgCollection.setImageResource(R.drawable.btn_like_n6);
                        } else {
                            imgCollection.setImageResource(R.drawable.btn_like_n5);
                        }
                    }
                    SCROLL_STATE = 1;
                } else {
                    // Leaving the fade range switches once to the regular icons and an opaque
                    // white bar. State 2 then suppresses repeats until the view is scrolled back.
                    if (SCROLL_STATE != 2) {
                        tv_pos_name.setVisibility(View.VISIBLE);
                        img_back_work_details.setImageResource(R.drawable.ic_back_fang);
                        share_jobdetails.setImageResource(R.drawable.btn_share_n);
                        report_jobdetails.setImageResource(R.drawable.btn_report_n);
                        if (isCollected) {
                            imgCollection.setImageResource(R.drawable.btn_like_pre2);
                        } else {
                            imgCollection.setImageResource(R.drawable.btn_like_n2);
                        }
                        rl_company_comment_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                    SCROLL_STATE = 2;
                }
            } else {
                // Without a video header the title bar keeps its layout background, and only the
                // name appears after 150 px.
                if (y <= 150) {
                    tv_pos_name.setVisibility(View.GONE);
                } else {
                    tv_pos_name.setVisibility(View.VISIBLE);
                }
            }
        });
        // A page opened from chat hides the bottom bar that holds the talk and call buttons.
        if (TextUtils.equals(from, "chat")) {
            lin_bottom.setVisibility(View.GONE);
        }
    }

    /*
     * 获取从其他界面传过来的值
     * uid 求职者id
     * */
    private void getBeforeData() {
        // Expects the launching intent to carry extras. uid and jobid fall back to 0 when missing,
        // and flag and from fall back to null.
        Bundle bundle = getIntent().getExtras();
        uid = bundle.getInt("uid");
        jobid = bundle.getInt("jobid");
        yulan = bundle.getString("flag");
        from = bundle.getString("from");
        try {
            // A non-numeric enterprise id leaves eid at 0.
            eid = Integer.parseInt(SyridexUtil.getEid(this));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A stored job id of 0 means all jobs. The stored job list is then kept for position
        // matching; otherwise the single job id is used.
        if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == 0) {
            allJobs = true;
            companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
        } else {
            jobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
        }
        // Preview mode hides every action that only makes sense for a real viewer, but still shows
        // nothing of the home section.
        if (yulan != null && yulan.equals("yulan")) {
            report_jobdetails.setVisibility(View.GONE);
            imgCollection.setVisibility(View.GONE);
            lin_com_resume_hot_num.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            rl_resume_homt.setVisibility(View.GONE);
        } else {
            rl_resume_homt.setVisibility(View.VISIBLE);
        }
    }

    /*设置各种点击事件监听*/
    @Override
    public void bindViewListeners() {
        // Every listener is this activity, and onClick dispatches by view id.
        super.bindViewListeners();
        rl_back.setOnClickListener(this);
        report_jobdetails.setOnClickListener(this);
        share_jobdetails.setOnClickListener(this);
        resume_gallery.setOnClickListener(this);
        img_preview_photo.setOnClickListener(this);
        rel_talk_work.setOnClickListener(this);
        rel_call_phone.setOnClickListener(this);
        imgCollection.setOnClickListener(this);
    }

    /*各种点击事件*/
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_collection:
                // A favourite toggle needs a network and is dropped on a fast double tap.
                // isCollected chooses between removing and adding.
                if (SyridexNetUtils.isNetworkAvailable(this)) {
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    String eid = SyridexUtil.getEid(this);
                    if (isCollected) {
                        deleteCollectionDetail(collectionId, eid, 3);
                    } else {
                        postCollection(eid, uid, 3);
                    }
                } else {
                    ToastUtil.showCenter(this, "请检查网络");
                }

                break;
            case R.id.img_preview_photo:
                // Opens the avatar enlarged, using the same resize suffix as the header image.
                SyridexUtil.showBigImage(SyridexCompanyViewResumePreviewActivity.this, head + "?x-oss-process=image/resize,p_50");
                break;
            case R.id.share_jobdetails:    //分享
                SyridexUtil.updataYouMeng(this, "enterprise_resume_share");
                showPicChoseDialog();
                break;
            case R.id.report_jobdetails:    //举报
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    // A known report shows the already-reported dialog. Otherwise a logged-in user
                    // opens the report screen with the seeker id and type 1, expecting a result
                    // for REPORTCODE.
                    if (reported) {
                        showReportedDialog();
                    } else {
                        if (SyridexUtil.checkLogin(this)) {
                            Intent intent = new Intent(this, SyridexReportActivity.class);
                            intent.putExtra("id", uid);                 //求职者id
                            intent.putExtra("from", 1);    	    //1:代表简历
                            startActivityForResult(intent, REPORTCODE);
                        } else
                            SyridexUtil.showLoginDialog(SyridexCompanyViewResumePreviewActivity.this);
                    }
                } else {
                    toast("请检查网络");
                }
                break;
            case R.id.rel_talk_work:
                // In preview mode the talk button only closes the page.
                if (yulan != null && yulan.equals("yulan")) {
                    finish();
                } else {
                    goToChat();
                }
                break;
            case R.id.rel_call_phone:
                clickCallPhone();
                break;
        }
    }

    /**
     * 收藏简历
     **/
    private void postCollection(String eid, int jobid, int type) {
        // Called with the seeker uid as its second argument, which is sent as collectionId. type 3
        // marks a resume favourite.
        Map<String, String> map = new HashMap<>();
        map.put("uid", eid);
        map.put("collectionId", String.valueOf(jobid));
        map.put("type", String.valueOf(type));
        RetrofitHelper.getServer().addFavorite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String s = body.string();
                            JSONObject object = new JSONObject(s);
                            if (1 == object.optInt("status")) {    //成功
                                // Only a non-zero fid replaces the stored one. The state still
                                // becomes favourited, and the icon follows SCROLL_STATE as in
                                // checkIsCollection.
                                fid = object.optInt("fid");
                                if (fid != 0) {
                                    collectionId.put(0, fid);
                                }
                                isCollected = true;
                                if (SCROLL_STATE == 1) {
                                    imgCollection.setImageResource(R.drawable.btn_like_n6);
                                } else {
                                    imgCollection.setImageResource(R.drawable.btn_like_pre2);
                                }
                            } else if (-3 == object.optInt("status")) {
                                SyridexUtil.errorPage(SyridexCompanyViewResumePreviewActivity.this);
                            } else {
                                // Any other status shows the server's msg and treats the resume as
                                // not favourited.
                                isCollected = false;
                                String msg = object.optString("msg");
                                SyridexUtil.Toast(SyridexCompanyViewResumePreviewActivity.this, msg);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param collectionId
     */
    private void deleteCollectionDetail(Map<Integer, Integer> collectionId, String eid, int quitType) {
        // Turns each stored favourite id into an indexed parameter. For example, {0: 57} becomes
        // favoriteIds[0]=57 plus uid. If no fid was ever stored, only uid is sent.
        if (collectionId == null) {
            return;
        }
        int size = collectionId.size();
        Map<String, String> com_map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Reads keys 0..size-1 in order, which matches how entries are stored: only key 0 is
            // ever used.
            com_map.put("favoriteIds[" + i + "]", String.valueOf(collectionId.get(i)));
        }
        com_map.put("uid", eid);
        RetrofitHelper.getServer().cancelFavorite(com_map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject object = new JSONObject(s);
                            // On success the icon and isCollected revert to not favourited. The
                            // map entry itself is left in place.
                            if (1 == object.optInt("status")) {    //成功
                                if (SCROLL_STATE == 1) {
                                    imgCollection.setImageResource(R.drawable.btn_like_n5);
                                } else {
                                    imgCollection.setImageResource(R.drawable.btn_like_n2);
                                }
                                isCollected = false;
                            } else if (-3 == object.optInt("status")) {
                                SyridexUtil.errorPage(SyridexCompanyViewResumePreviewActivity.this);
                            } else {
                                SyridexUtil.Toast(SyridexCompanyViewResumePreviewActivity.this, "取消关注失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     * 点击打电话按钮
     * */
    private void clickCallPhone() {
        // Gatekeeper for the call button. A frozen enterprise (2) is refused, and an incomplete
        // profile (anything but 1 or 2) is sent to publish a job. With a complete profile, the
        // certification state decides the next step, and then the job counts. An empty
        // certification string becomes 0, which matches none of the branches, so the tap does
        // nothing.
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(SyridexCompanyViewResumePreviewActivity.this);
        String authmsgStateStr = SyridexUtil.getAuthmsgState(SyridexCompanyViewResumePreviewActivity.this);
        int authmsgState = 0;
        if (!TextUtils.isEmpty(authmsgStateStr)) {
            authmsgState = Integer.parseInt(authmsgStateStr);
        }
        if (enterpriseCompleted == 2) {  //冻结
            toast("当前企业已被冻结，请联系客服解冻");
        } else {  //没有冻结
            if (enterpriseCompleted == 1) {   //完整的企业信息
                if (authmsgState == 1 || authmsgState == 3) {//通过或者没有提交过认证的
                    // Two counts: getAllJobCount must be positive or the user is asked to publish
                    // a first job, then getJobCount must be positive or the user is sent to manage
                    // jobs.
                    int ssbJobCount = SyridexUtil.getAllJobCount();
                    if (ssbJobCount > 0) {	//职位数量--s大于0
                        int jobCount = SyridexUtil.getJobCount(SyridexCompanyViewResumePreviewActivity.this);
                        if (jobCount > 0) {
                            // Once a call has been placed from this page, isCallPhone skips all
                            // the prop checks and calls directly, without a prop.
                            if (!isCallPhone) {
                                if (displayUserPhone) {
                                    callPhone(0);
                                } else {
                                    // With props left, the "UseProp" preferences decide. If no
                                    // prop call was recorded today, the intro dialog is shown. If
                                    // one was recorded with today's date, the call goes ahead as a
                                    // prop call. If the flag is set but the date is older, the
                                    // intro is shown and the record is reset to today with the
                                    // flag cleared.
                                    if (null != usePropResult && usePropResult.getPropCount() > 0) {
                                        SharedPreferences UseProp = getSharedPreferences("UseProp", Context.MODE_PRIVATE);
                                        boolean todayCall = UseProp.getBoolean("todayUseCall", false);//今天是否使用
                                        if (!todayCall) {//今天没有使用
                                            SyridexUtil.showCompanyMemberPropChatInfo(SyridexCompanyViewResumePreviewActivity.this, 7, usePropResultStr, this.memberShipLevel);//会员和道具信息介绍
                                        } else {
                                            // For example, with todayUseCall true but dataCall
                                            // holding an earlier day, isToday is false: the intro
                                            // dialog shows, dataCall is rewritten to today and
                                            // todayUseCall becomes false.
                                            String dataCall = UseProp.getString("dataCall", "");
                                            boolean today = SyridexUtil.isToday(dataCall);
                                            if (today) {//今天使用过
                                                callPhone(1);
                                            } else {
                                                SyridexUtil.showCompanyMemberPropChatInfo(SyridexCompanyViewResumePreviewActivity.this, 7, usePropResultStr, this.memberShipLevel);
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                Calendar c = Calendar.getInstance();
                                                String format = sdf.format(c.getTime());
                                                UseProp.edit().putString("dataCall", format).putBoolean("todayUseCall", false).apply();
                                            }
                                        }
                                    } else if (null != usePropResult && usePropResult.getShareTaskCompleted() == 1) {//已经分享过了
                                        if (buyPropCardDialog == null)
                                            buyPropCardDialog = new BuyPropCardDialog(SyridexCompanyViewResumePreviewActivity.this, R.style.dialog, 2);
                                        buyPropCardDialog.show();
                                    } else {//没有分享过
                                        // No props and the share task not done: the dialog that
                                        // grants a card for sharing is offered.
                                        showPicChosePropDialog();
                                    }
                                }
                            } else {
                                callPhone(0);
                            }
                        } else {
                            SyridexUtil.showUnPassed(SyridexCompanyViewResumePreviewActivity.this, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                        }
                    } else {
                        SyridexUtil.showReleasePositionNew(SyridexCompanyViewResumePreviewActivity.this, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                } else if (authmsgState == 2 || authmsgState == 4) {  //没通过（和没有提交过认证合并）
                    // Certification states 2 and 4 lead to the certification screen, and state 5
                    // only shows a toast.
                    SyridexUtil.showUnPassed(SyridexCompanyViewResumePreviewActivity.this, SyridexCompanyCheckTwoActivity.class, "拨打电话需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                } else if (authmsgState == 5) {  //审核中
                    Toast.makeText(this, "您提交的企业认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                }
            } else {  //企业信息不完整
                SyridexUtil.showReleasePositionNew(SyridexCompanyViewResumePreviewActivity.this, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
            }
        }
    }

    /*
     * 拨打电话
     * */
    private void callPhone(int useProp) {
        // Stored first because the permission-result and confirm paths report the call with it.
        // Without the permission, the code either takes the rationale path or requests it, and
        // onRequestPermissionsResult continues from there. With the permission, the call needs
        // confirmation.
        this.useProp = useProp;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // When a rationale should be shown, the call goes through
                // SyridexUtil.callPhone and is reported without the CALL_PHONE permission, and
                // a toast asks the user to grant it.
                SyridexUtil.callPhoneHttp(SyridexUtil.getEid(this), String.valueOf(this.resumeModel.getUser().getId()), useProp, 0);
                SyridexUtil.callPhone(this, resumeModel.getUser().getPhone());
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();

            } else {
                //申请拨打电话权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            callNow("您确定给对方打电话吗？", "取消", "确定", resumeModel.getUser().getPhone());
        }
    }

    /*
     * 确认拨打电话
     * */
    public void callNow(String content, String btnLeft, String btnRight, final String phone) {
        // The layout is set on the window after show(), replacing the default alert content. The
        // dialog cannot be cancelled from outside, so only its two buttons close it.
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        RelativeLayout rel_not_login = (RelativeLayout) window
                .findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window
                .findViewById(R.id.rel_goto_login);
        TextView tView = (TextView) window.findViewById(R.id.text_un_login);
        TextView textviewCancle = (TextView) window
                .findViewById(R.id.text_not_login);
        TextView textviewConfirm = (TextView) window
                .findViewById(R.id.text_goto_login);
        tView.setText(content);
        textviewCancle.setText(btnLeft);
        textviewConfirm.setText(btnRight);
        rel_not_login.setOnClickListener(v -> dialog.dismiss());

        rel_goto_login.setOnClickListener(v -> {
            String eid = SyridexUtil.getEid(getApplicationContext());
            // Falls back to an empty id when the user part is missing or its id is not positive.
            String uId = resumeModel != null && resumeModel.getUser() != null && resumeModel.getUser().getId() > 0 ? resumeModel.getUser().getId() + "" : "";
            SyridexUtil.postCallPhone(eid, uId);
            // Marks a call as made, so later taps on the call button skip the prop checks.
            isCallPhone = true;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            // The call is reported with the stored useProp, so a prop call is recorded as one.
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(SyridexCompanyViewResumePreviewActivity.this), String.valueOf(resumeModel.getUser().getId()), useProp, 0);
            dialog.cancel();
        });
    }

    /*
     * 初始化相册
     * */
    void initPhotoList() {
        // Rebuilds the viewer list in place. For example, 3 photos give 4 entries: an empty map
        // followed by pid/photo/pos maps. Tapping strip index 1 then opens entry 2.
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        Map<String, Object> map2 = new HashMap<>();
        photos.add(map2);// 首位放一个空Map
        // Relies on photoList having been set by setResumeData. Without a loaded resume only the
        // leading empty map is present.
        if (resumeModel != null) {
            for (SyridexMyResumeModelNew.DetailBean.PhotosBean photosBean : photoList) {
                Map<String, Object> map = new HashMap<>();
                map.put("pid", photosBean.getId());
                map.put("photo", photosBean.getPhoto());
                map.put("pos", photosBean.getPos());
                photos.add(map);
            }
        }
    }

    /*
     * 去聊天
     * */
    private void goToChat() {
        // Drops fast double taps. The rest runs inside a try that only prints exceptions, so a
        // missing user or detail just does nothing.
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }
        try {
            if (resumeModel != null) {
                String yunxinAccount = resumeModel.getUser().getuImName();
                // A seeker without an IM account cannot be chatted with.
                if (yunxinAccount.equals("")) {
                    toast("该用户信息不完整");
                    return;
                }
                String toNickname = resumeModel.getDetail().getName();
                String eid = SyridexUtil.getEid(this);
                int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(this);
                String authmsgState = SyridexUtil.getAuthmsgState(this);
                // Same certification decoding as the call button: empty becomes 0, and 0 matches
                // no branch.
                int acc = 0;
                if (!TextUtils.isEmpty(authmsgState)) {
                    acc = Integer.parseInt(authmsgState);
                }

                boolean b = SyridexUtil.checkLogin(this);
                if (b) {
                    if (enterpriseCompleted == 2) {  //冻结
                        toast("当前企业已被冻结，请联系客服解冻");
                    } else {  //没有冻结
                        if (enterpriseCompleted == 1) {   //完整的企业信息
                            if (acc == 1 || acc == 3) {//通过或者没有提交过认证的
                                int ssbJobCount = SyridexUtil.getAllJobCount();
                                if (ssbJobCount > 0) {	//职位数量--s大于0
                                    int jobCount = SyridexUtil.getJobCount(SyridexCompanyViewResumePreviewActivity.this);
                                    if (jobCount > 0) {
                                        // Refuses when the seeker's IM account is the logged-in
                                        // user's own.
                                        if (TextUtils.equals(yunxinAccount, SyridexUtil.getUserYunxinCount())) {
                                            toast("请不要和自己聊天");
                                            return;
                                        }
                                        // Reads the job selection again, because it may have
                                        // changed since getBeforeData.
                                        if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == 0) {
                                            allJobs = true;
                                            companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                                        } else {
                                            jobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
                                        }
                                        // Collects every enterprise job whose positionId1 equals
                                        // that of any expected position, once per matching pair.
                                        // For example, expected ids [5, 8] against jobs [5, 5, 9]
                                        // give two entries, so the chooser opens. Exactly one
                                        // match opens the chat bound to that job's id, and zero
                                        // matches also open the chooser.
                                        List<SyridexCompanyReleaseModel.ResultsBean> filterTitle = new ArrayList<>();
                                        if (allJobs) {
                                            companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                                            if (companyReleaseModel != null) {
                                                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> seekerPosition = resumeModel.getDetail().getResumeExpectPositions();//求职者期望职位
                                                List<SyridexCompanyReleaseModel.ResultsBean> companyPosition = companyReleaseModel.getResults();//企业所有的职位
                                                int seekerSize = seekerPosition.size();
                                                int companySize = companyPosition.size();
                                                for (int i = 0; i < seekerSize; i++) {
                                                    for (int j = 0; j < companySize; j++) {
                                                        if (seekerPosition.get(i).getPositionId1() == companyPosition.get(j).getPositionId1()) {    //与求职者期望的职位匹配的职位
                                                            filterTitle.add(companyPosition.get(j));
                                                        }
                                                    }
                                                }
                                                if (filterTitle.size() > 1) {
                                                    SyridexUtil.choosePositionDialog(SyridexCompanyViewResumePreviewActivity.this, companyReleaseModel, yunxinAccount, toNickname, uid);
                                                } else if (filterTitle.size() == 1) {
                                                    SessionHelper.startP2PSession(this, yunxinAccount, null, 1, uid, Integer.parseInt(eid), filterTitle.get(0).getId(), resumeModel.getUser().getName());
                                                } else {
                                                    SyridexUtil.choosePositionDialog(SyridexCompanyViewResumePreviewActivity.this, companyReleaseModel, yunxinAccount, toNickname, uid);
                                                }
                                            } else {
                                                toast("请选择职位");
                                            }
                                        } else {    //已选定职位
                                            // With a single selected job, the chat is bound to it
                                            // directly, with no matching.
                                            SessionHelper.startP2PSession(this, yunxinAccount, null, 1, uid, Integer.parseInt(eid), jobId, resumeModel.getUser().getName());
                                        }
                                    } else {
                                        SyridexUtil.showUnPassed(SyridexCompanyViewResumePreviewActivity.this, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                                    }
                                } else {
                                    SyridexUtil.showReleasePositionNew(SyridexCompanyViewResumePreviewActivity.this, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                                }
                            } else if (acc == 2 || acc == 4) {  //没通过（和没有提交过认证合并）
                                SyridexUtil.showUnPassed(SyridexCompanyViewResumePreviewActivity.this, SyridexCompanyCheckTwoActivity.class, "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (acc == 5) {  //审核中
                                toast("您提交的企业认证正在审核，请耐心等待");
                            }
                        } else {  //企业信息不完整
                            SyridexUtil.showReleasePositionNew(SyridexCompanyViewResumePreviewActivity.this, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");

                        }
                    }
                } else {
                    SyridexUtil.showLoginDialog(SyridexCompanyViewResumePreviewActivity.this);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取简历详情
     **/
    private void getResumeDetail() {
        // jobId is sent only when a single job is selected. This runs on create and again after a
        // prop-granting share.
        OkRequestParams params = new OkRequestParams();
        params.put("eid", SyridexUtil.getEid(this));
        params.put("uid", String.valueOf(uid));
        if (jobId != 0) {
            params.put("jobId", String.valueOf(jobId));
        }
        RetrofitHelper.getServer().getUserResumeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexCompanyViewResumeModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed load only stops the animation, so the page keeps its layout
                        // defaults.
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(SyridexCompanyViewResumeModel response) {
                        // A null response leaves the loading animation running.
                        if (response == null) {
                            return;
                        }

                        int status = response.getStatus();
                        // Lets the shared helper react to login-related statuses before status 1
                        // is handled here.
                        SyridexUtil.checkLoginIsSuccess(status, SyridexCompanyViewResumePreviewActivity.this);
                        if (status == 1) {
                            // The talk button text depends on whether a chat already exists.
                            if (response.isTalked()) {
                                btn_review_resume.setText("继续聊");
                            } else {
                                btn_review_resume.setText("立即聊工作");
                            }

                            usePropResult = response.getUsePropResult();
                            // Keeps a JSON copy for the intro dialog, and resumeStr holds the
                            // whole response for the share picture.
                            if (usePropResult != null)
                                usePropResultStr = new Gson().toJson(usePropResult);
                            resumeStr = new Gson().toJson(response);
                            resumeModel = response;
                            if (resumeModel != null && resumeModel.getStatus() == 1) {
                                releaseAnimation();
                                usePropResult = resumeModel.getUsePropResult();
                                // Must run after resumeModel is assigned, because it and its
                                // helpers read the field.
                                setResumeData();
                                int pubUserPhone = 0;
                                if (resumeModel.getUser() != null) {
                                    pubUserPhone = resumeModel.getUser().getPubUserPhone();
                                }
                                // The call button shows only when the user's pubUserPhone is 1. A
                                // missing user counts as 0.
                                if (pubUserPhone == 1) {
                                    rel_call_phone.setVisibility(View.VISIBLE);
                                } else {
                                    rel_call_phone.setVisibility(View.GONE);
                                }
                                displayUserPhone = resumeModel.isDisplayUserPhone();
                                memberShipLevel = resumeModel.getMemberShipLevel();
                                // The reward intro opens only when both title and content are
                                // non-empty.
                                if (resumeModel.getRewardBean() != null) {
                                    String title = resumeModel.getRewardBean().getTitle();
                                    String content = resumeModel.getRewardBean().getContent();
                                    resumeModel.getRewardBean().getOperation();
                                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content))
                                        SyridexUtil.openPropIntroduce(SyridexCompanyViewResumePreviewActivity.this, title, content);
                                }
                            }
                        }
                    }


                });
    }

    /*
     * 分享道具
     * */
    private void showPicChosePropDialog() {
        //建立分享面板
        String shortName = SyridexUtil.getShortName();
        // Builds a share of the enterprise home page that earns a call card. The title template
        // has every literal "company" replaced by the short name. The link is SHAREENTERPRISE plus
        // the encoded eid plus "&type=2". The thumbnail is the user's head, or SHAREURL when it is
        // empty.
        String userHead = SyridexUtil.getUserHead();
        String eid = SyridexUtil.getEid(SyridexCompanyViewResumePreviewActivity.this);
        String shareTo = getResources().getString(R.string.share_copywriting_company1);
        String content = getResources().getString(R.string.share_copywriting_company2);
        String copywriting = shareTo.replace("company", shortName);
        String s = SyridexUtil.ssbEncription(String.valueOf(eid));
        shareUrl = SyridexInterfaceUrl.SHAREENTERPRISE + s + "&type=2";
        // If building the image throws, the thumbnail is set to null and the share still proceeds.
        UMImage image = null;
        try {
            if (!TextUtils.isEmpty(userHead))
                image = new UMImage(SyridexCompanyViewResumePreviewActivity.this, userHead);
            else
                image = new UMImage(SyridexCompanyViewResumePreviewActivity.this, SyridexInterfaceUrl.SHAREURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local and separate from the web field used by the resume share.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(copywriting);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        dialogProp = new ShareGetDialog(SyridexCompanyViewResumePreviewActivity.this, R.style.transparentFrameWindowStyle);
        dialogProp.setOnClickShareListener(new ShareGetDialog.OnClickShareListener() {
            @Override
            public void onWxCircleClick() {
                // Statistics use 14, 4 and a platform code: 2 for the moments-style circle, 4 for
                // the space.
                SyridexUtil.shareStatistics(SyridexCompanyViewResumePreviewActivity.this, 14, 4, 2, shareUrl);
            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(SyridexCompanyViewResumePreviewActivity.this, 14, 4, 4, shareUrl);
            }

            @Override
            public void onDissmissClick() {
            }
        });
        // Its result handler reloads the detail and grants the prop.
        dialogProp.setUMShareListener(umShareListener2);
        dialogProp.setShareData("剩余拨打次数不足", "分享企业主页即可获得1张电话直拨卡", web);
        dialogProp.show();
    }

    /*设置页面各个内容*/
    private void setResumeData() {
        // A response without a detail leaves every section as the layout defines it.
        detailBean = resumeModel.getDetail();
        if (detailBean != null) {
            photoList = detailBean.getPhotos();

            head = detailBean.getHead();
            // Preloads the plain head URL, circle-cropped, into Glide's caches. The header loads
            // the resized URL separately further down.
            RequestOptions options = new RequestOptions()
                    .transform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this.getApplicationContext())
                    .load(head)
                    .apply(options)
                    .preload();
            String name = detailBean.getName();
            int age = detailBean.getAge();
            int sex = detailBean.getGender();
            String degree = detailBean.getDegreeStr();
            String experience = detailBean.getExpStr();
            String userProvinceStr = detailBean.getUserProvinceStr();
            if (TextUtils.isEmpty(userProvinceStr)) {
                rel_info_hometown.setVisibility(View.GONE);
            } else {
                rel_info_hometown.setVisibility(View.VISIBLE);
                // For the four municipalities the province would repeat the city, so only
                // city-district is shown. Otherwise all three parts are joined. For example,
                // 广东/广州/天河 becomes "广东-广州-天河".
                if (TextUtils.equals(userProvinceStr, "北京") || TextUtils.equals(userProvinceStr, "天津") || TextUtils.equals(userProvinceStr, "上海") || TextUtils.equals(userProvinceStr, "重庆")) {
                    String result = detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr();
                    text_hometown.setText(result);
                } else {
                    String result2 = userProvinceStr + "-" + detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr();
                    text_hometown.setText(result2);
                }
            }
            String cityStr = detailBean.getCityStr();
            String districtStr = detailBean.getDistrictStr();
            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions = detailBean.getResumeExpectRegions();
            //被举报次数
            int report = resumeModel.getReport();
            //热度
            int heat = resumeModel.getDetail().getHot();
            // Heat is shown in thousands. 850 stays "850", 3400 gives 3 and "3K+", and 10500 (10)
            // and 12000 (12) both give "10K+".
            int kHeat = heat / 1000;
            String resume_heat = "";
            if (kHeat == 0) {
                resume_heat = String.valueOf(resumeModel.getDetail().getHot());
            } else if (kHeat > 10) {
                resume_heat = "10K+";
            } else {
                resume_heat = kHeat + "K+";
            }
            tv_com_resume_hot_num.setText(resume_heat);
            // Both bounds -1 means negotiable. A positive minimum shows a range, for example 3000
            // and 5000 give "3000-5000元/月". Anything else hides the row.
            if (detailBean.getExpectSalaryMin() == -1 && detailBean.getExpectSalaryHigh() == -1) {
                rl_salary.setVisibility(View.VISIBLE);
                tv_salary.setText("面议");
            } else if (detailBean.getExpectSalaryMin() > 0) {
                rl_salary.setVisibility(View.VISIBLE);
                tv_salary.setText(detailBean.getExpectSalaryMin() + "-" + detailBean.getExpectSalaryHigh() + "元/月");
            } else {
                rl_salary.setVisibility(View.GONE);
            }
            // These three helpers read resumeModel and detailBean, so they run only after both are
            // set.
            addInvitation();
            /*添加亮点信息*/
            addCommodities();
            /*期望信息*/
            addExpect();
            // The header avatar uses a placeholder and the resized URL. An empty head leaves the
            // layout image.
            if (!TextUtils.isEmpty(head)) {
                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.drawable.icon_wait_head).
                                transform(new CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this.getApplicationContext())
                        .load(head + "?x-oss-process=image/resize,p_50")
                        .apply(options1)
                        .into(img_preview_photo);
            }
            if (!TextUtils.isEmpty(name)) {
                tv_my_resume_uername.setText(name);
                tv_pos_name.setText(name);
            }
            // Gender 0 shows 男, and any other value shows 女.
            if (sex == 0) {
                tv_my_resume_sex.setText("男");
            } else {
                tv_my_resume_sex.setText("女");
            }
            // Age 0 is treated as unknown and leaves the layout text.
            if (age != 0) {
                tv_my_resume_age.setText(age + "岁");
            }
            if (!TextUtils.isEmpty(degree)) {
                tv_my_resume_education.setText(degree);
            }
            if (!TextUtils.isEmpty(experience)) {
                tv_my_resume_experience.setText(experience + "经验");
            }
            // Joins the districts of all expected regions into one bracket and prefixes the last
            // region's city. For example, (广州, 天河) and (广州, 越秀) give "广州(天河、越秀)". Regions with a
            // null district add nothing.
            if (resumeExpectRegions != null && resumeExpectRegions.size() > 0) {
                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> listWorkCity = detailBean.getResumeExpectRegions();
                int size = listWorkCity.size();
                StringBuilder quNames = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        if (listWorkCity.get(i).getDistrictStr() != null) {
                            if (i == size - 1) {
                                quNames.append("(" + listWorkCity.get(i).getDistrictStr() + ")");
                            } else {
                                quNames.append("(" + listWorkCity.get(i).getDistrictStr() + "、");
                            }

                        }
                    } else {
                        if (listWorkCity.get(i).getDistrictStr() != null) {
                            if (i == size - 1) {
                                quNames.append(listWorkCity.get(i).getDistrictStr() + ")");
                            } else {
                                quNames.append(listWorkCity.get(i).getDistrictStr() + "、");
                            }
                        }
                    }
                    if (i == size - 1) {
                        tv_getJob_city.setText(listWorkCity.get(i).getCityStr() + quNames.toString());
                    }
                }
                //没有期望区域时显示城市
            } else if (!TextUtils.isEmpty(cityStr)) {
                if (!TextUtils.isEmpty(districtStr)) {
                    tv_getJob_city.setText(cityStr + "(" + districtStr + ")");
                } else {
                    tv_getJob_city.setText(cityStr);
                }
            } else if (!TextUtils.isEmpty(districtStr)) {
            }

            // A positive report count marks the resume as reported. A count of 0 never clears an
            // earlier true value.
            if (report > 0) {
                reported = true;
            }
            // With videos, the header starts in state 1 with the transparent title and light
            // icons, matching what the scroll listener shows at offset 0. Without them, the top
            // spacer replaces the header and the regular icons are used.
            if (detailBean.getVideoList() != null && detailBean.getVideoList().size() > 0) {
                view_top.setVisibility(View.GONE);
                SCROLL_STATE = 1;
                recycler_video_demo.setVisibility(View.VISIBLE);
                rl_company_comment_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                recycler_video_demo.initDatas(detailBean.getVideoList());
                tv_pos_name.setVisibility(View.GONE);
                img_back_work_details.setImageResource(R.drawable.ic_back_fang2);
                share_jobdetails.setImageResource(R.drawable.btn_share_n2);
                report_jobdetails.setImageResource(R.drawable.btn_report_n2);
                if (isCollected) {
                    imgCollection.setImageResource(R.drawable.btn_like_n6);
                } else {
                    imgCollection.setImageResource(R.drawable.btn_like_n5);
                }
            } else {
                recycler_video_demo.setVisibility(View.GONE);
                view_top.setVisibility(View.VISIBLE);
                img_back_work_details.setImageResource(R.drawable.ic_back_fang);
                share_jobdetails.setImageResource(R.drawable.btn_share_n);
                report_jobdetails.setImageResource(R.drawable.btn_report_n);
                if (isCollected) {
                    imgCollection.setImageResource(R.drawable.btn_like_pre2);
                } else {
                    imgCollection.setImageResource(R.drawable.btn_like_n2);
                }
            }
            /*期望工作显示*/
            if (detailBean.getResumeExpectPositions() != null) {
                // Orders expected positions against the enterprise's jobs. Each expected entry
                // whose position equals a job's position is removed from caiNiLike and moved into
                // finalList. It goes to the front, flagged as choice, when position1 also matches,
                // and to the end otherwise. For example, expected [A/a1, B/b1, C/c1] against jobs
                // [B/b1, A/a9] gives [B (choice), A], and C is not shown.
                SyridexCompanyReleaseModel enterpriseAllJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                expect_work_list = detailBean.getResumeExpectPositions();
                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> caiNiLike = new ArrayList<>();
                // caiNiLike copies only references, so setChoice below changes the beans held by
                // the detail itself.
                caiNiLike.addAll(expect_work_list);
                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> finalList = new ArrayList<>();
                if (enterpriseAllJobs != null) {
                    List<SyridexCompanyReleaseModel.ResultsBean> allJobs = enterpriseAllJobs.getResults();//所有的职位
                    int allJobSize = allJobs.size();
                    for (int i = 0; i < allJobSize; i++) {
                        for (int j = 0; j < caiNiLike.size(); j++) {
                            if (TextUtils.equals(allJobs.get(i).getPosition(), caiNiLike.get(j).getPosition())) {  //职位匹配
                                SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean bean = caiNiLike.get(j);
                                caiNiLike.remove(j);
                                if (TextUtils.equals(allJobs.get(i).getPosition1(), bean.getPosition1())) { //把匹配的排在前面
                                    bean.setChoice(true);
                                    finalList.add(0, bean);
                                } else {
                                    finalList.add(bean);
                                }
                                // Steps back after the removal so that the element shifted into
                                // slot j is still compared.
                                j--;
                            }
                        }
                    }
                } else {
                    // Without a stored job list, every expected position is kept in server order.
                    finalList.addAll(expect_work_list);
                }
                flowlayout_oldwork.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);
                int size1 = finalList.size();
                if (size1 > 0) {
                    for (int i = 0; i < size1; i++) {
                        // Matched positions use the highlighted tag layout, and the others use the
                        // plain one.
                        if (finalList.get(i).isChoice()) {  //匹配放在前面
                            TextView tv2 = (TextView) inflater.inflate(R.layout.biaoqian_tv_item12, flowlayout_oldwork, false);
                            tv2.setText(finalList.get(i).getPosition1());
                            flowlayout_oldwork.addView(tv2);
                        } else {
                            TextView tv2 = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli, flowlayout_oldwork, false);
                            tv2.setText(finalList.get(i).getPosition1());
                            flowlayout_oldwork.addView(tv2);
                        }
                    }
                } else {
                    // If nothing matched, every expected position is shown as a plain tag.
                    int size2 = expect_work_list.size();
                    for (int i = 0; i < size2; i++) {
                        TextView tv2 = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli, flowlayout_oldwork, false);
                        tv2.setText(expect_work_list.get(i).getPosition1());
                        flowlayout_oldwork.addView(tv2);
                    }
                }
            }
            // Tags show position1. The names list of position values is only used for the size
            // check.
            if (detailBean.getResumeEverPositions() != null && detailBean.getResumeEverPositions().size() > 0) {
                rel_have_done.setVisibility(View.VISIBLE);
                List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> datas = detailBean.getResumeEverPositions();
                int size = datas.size();
                List<String> names = new ArrayList<>();
                List<String> names1 = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    names.add(datas.get(i).getPosition());
                    names1.add(datas.get(i).getPosition1());
                }
                flow_have_done.removeAllViews();
                if (names.size() > 0) {

                    LayoutInflater inflater = LayoutInflater.from(this);
                    flow_have_done.removeAllViews();
                    for (int i = 0; i < names1.size(); i++) {
                        TextView tv1 = (TextView) inflater.inflate(R.layout.biaoqian_tv_item_qiuzhi, flow_have_done, false);
                        tv1.setText(names1.get(i));
                        flow_have_done.addView(tv1);
                    }
                }
            } else {
                rel_have_done.setVisibility(View.GONE);
            }
            /*荣誉信息*/
            if (detailBean.getResumeHonors() != null && detailBean.getResumeHonors().size() > 0) {
                rl_honer.setVisibility(View.VISIBLE);
                int size = detailBean.getResumeHonors().size();
                List<SyridexMyResumeModelNew.DetailBean.ResumeHonorsBean> datas = detailBean.getResumeHonors();
                System.out.println(datas.size() + "size");
                lin_my_resume_honer.removeAllViews();
                for (int i = 0; i < size; i++) {
                    int padding = 0;
                    if (i > 0) {
                        padding = 30;
                    }
                    SyridexSeeResumView2 seeResumView2 = new SyridexSeeResumView2(this, padding);
                    String name_honer = datas.get(i).getName();
                    String honerExplain = datas.get(i).getHonorExplain();
                    seeResumView2.setUI(name_honer, datas.get(i).getAppGetTime(), honerExplain);
                    lin_my_resume_honer.addView(seeResumView2);
                }
            } else {
                rl_honer.setVisibility(View.GONE);
            }
            /*老工作经验*/
            if (detailBean.getResumeWorkExperiences() != null && detailBean.getResumeWorkExperiences().size() > 0) {
                int size = detailBean.getResumeWorkExperiences().size();
                List<SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean> datas = detailBean.getResumeWorkExperiences();
                System.out.println(datas.size() + "size");
                // Cleared first so that a reload after a prop share does not duplicate entries.
                lnt_content.removeAllViews();
                for (int i = 0; i < size; i++) {
                    int padding = 0;
                    if (i > 0) {
                        padding = 30;
                    }
                    SyridexSeeResumView seeResumView = new SyridexSeeResumView(this, padding);
                    //显示公司名称
                    String companyName = null;
                    if (datas.get(i).getEnterpriseName() != null) {
                        companyName = datas.get(i).getEnterpriseName();
                    }
                    //jobName
                    String jobName = null;
                    if (datas.get(i).getPositionName() != null) {
                        jobName = datas.get(i).getPositionName();
                    }
                    //工作内容
                    String hots = null;
                    if (datas.get(i).getWorkContent() != null) {
                        hots = datas.get(i).getWorkContent();
                    }
                    // Only the date part before the space is used, shown as year.month. For
                    // example, "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM". If either date is missing,
                    // the view is still added, without setUI.
                    if (datas.get(i).getStartDate() != null && datas.get(i).getFinishDate() != null) {
                        String begin = datas.get(i).getStartDate().split(" ")[0];
                        String startTime = begin.substring(0, begin.length());
                        String finishTime = datas.get(i).getFinishDate().split(" ")[0];
                        String endTime = finishTime.substring(0, finishTime.length());
                        String[] splitStartTime = startTime.split("-");
                        String[] splitEndTime = endTime.split("-");
                        // A fixed sentinel finish date means the job is ongoing and is shown as "-
                        // 至今".
                        if (finishTime.equals("1970-11-11")) {
                            seeResumView.setUI(splitStartTime[0] + "." + splitStartTime[1] + "- 至今", companyName, jobName, hots);
                        } else {
                            seeResumView.setUI(splitStartTime[0] + "." + splitStartTime[1] + "-" + splitEndTime[0] + "." + splitEndTime[1], companyName, jobName, hots);
                        }
                    }
                    lnt_content.addView(seeResumView);
                }
            }
            /*工作经历*/
            if ((detailBean.getResumeEverPositions() != null && detailBean.getResumeEverPositions().size() > 0) || (detailBean.getResumeWorkExperiences() != null && detailBean.getResumeWorkExperiences().size() > 0)) {
                rel_work_history.setVisibility(View.VISIBLE);
            } else {
                rel_work_history.setVisibility(View.GONE);
            }
            /*相册*/
            if (detailBean.getPhotos() != null && detailBean.getPhotos().size() > 0) {
                rel_gallery.setVisibility(View.VISIBLE);
                resume_gallery.setVisibility(View.VISIBLE);
                addGallery();
            } else {
                rel_gallery.setVisibility(View.GONE);
                resume_gallery.setVisibility(View.GONE);
            }
            /*教育经历*/
            if (detailBean.getEduStartDate() != null && detailBean.getEduFinishDate() != null && detailBean.getSchoolName() != null) {
                rel_edu.setVisibility(View.VISIBLE);
                lin_my_resume_edu.setVisibility(View.VISIBLE);
                if (detailBean.getEduStartDate() != null && detailBean.getEduFinishDate() != null) {
                    String startTime = detailBean.getEduStartDate().split(" ")[0];
                    String endTime = detailBean.getEduFinishDate().split(" ")[0];
                    String[] splitStartTime = startTime.split("-");
                    String[] splitEndTime = endTime.split("-");
                    tv_edutation_time.setVisibility(View.VISIBLE);
                    tv_edutation_time.setText(splitStartTime[0] + " - " + splitEndTime[0]);
                } else {
                    tv_edutation_time.setVisibility(View.GONE);
                }
                if (detailBean.getSchoolName() != null) {
                    school = detailBean.getSchoolName();
                    tv_school.setText(school);
                }
                // The major row hides when the specialty is empty.
                major = detailBean.getSpecialty();
                if (!TextUtils.isEmpty(major)) {
                    lin_major.setVisibility(View.VISIBLE);
                    tv_major.setText(major);
                } else {
                    lin_major.setVisibility(View.GONE);
                }
            } else {
                rel_edu.setVisibility(View.GONE);
                lin_my_resume_edu.setVisibility(View.GONE);
            }
        }
    }

    /*添加相册*/
    private void addGallery() {
        // Adds one placeholder per photo, so that each asynchronous load, whichever order they
        // finish in, replaces exactly the child at its own index. The count label and the viewer
        // list are set only when photos exist.
        if (photoList == null) {
            return;
        }
        int size = photoList.size();
        if (size > 0) {
            tv_gallery_num.setText(size + "张");
            initPhotoList();
        }
        resume_gallery.removeAllViews();
        for (int i = 0; i < size; i++) {
            SyridexMyResumeModelNew.DetailBean.PhotosBean photo = photoList.get(i);
            final ImageView iv = new ImageView(getApplicationContext());
            resume_gallery.addView(iv);
            /* 按图片宽高比替换占位 */
            final int finalI = i;
            Glide.with(getApplicationContext()).asBitmap()
                    .load(photo.getPhoto() + "?x-oss-process=image/resize,p_50")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            // The image is drawn 100 dp high, with a width that keeps the aspect
                            // ratio. For example, 800×600 gives 133.33 dp. Each image has a 10 dp
                            // right margin.
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            Context appContext = getApplicationContext();
                            ImageView imageView2 = new ImageView(appContext);
                            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView2.setImageBitmap(resource);
                            // The tag carries the strip index for the click. The transition name
                            // "photo" is the one passed to makeSceneTransitionAnimation and used
                            // in the shared-element remapping.
                            imageView2.setTag(finalI);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                imageView2.setTransitionName("photo");
                            }
                            imageView2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int index = 0;
                                    // The viewer is told index + 1 because photos starts with an
                                    // empty map.
                                    index = (int) v.getTag();
                                    Intent intent = new Intent(SyridexCompanyViewResumePreviewActivity.this, SyridexPhotoShowActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("img_url", (Serializable) photos);
                                    bundle.putInt("sub", index + 1);
                                    if (yulan != null && yulan.equals("yulan")) {
                                        bundle.putString("flag", "yulan");
                                    } else {
                                        bundle.putString("flag", "hide");
                                    }
                                    intent.putExtras(bundle);//把这个bundle里的静态图用map传过去
                                    // On API 21 and above, the tapped view animates into the
                                    // viewer as the shared element named "photo".
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SyridexCompanyViewResumePreviewActivity.this,
                                                v, "photo").toBundle());
                                    } else {
                                        startActivity(intent);
                                    }

                                }
                            });
                            int width = SyridexDensityUtil.dip2px(getApplicationContext(), (float) bitmapWidth / bitmapHeight * 100f);
                            int height = SyridexDensityUtil.dip2px(getApplicationContext(), 100);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 10), 0);
                            // Removing and then inserting at the same index keeps every other
                            // child in place.
                            resume_gallery.removeViewAt(finalI);
                            resume_gallery.addView(imageView2, finalI, layoutParams);
                        }
                    });

        }
    }

    /*
     *分享
     * */
    private void showPicChoseDialog() {
        // initShareData must run first, because the dialog takes the web built there.
        initShareData();
        dialog2 = new SharePictureAndPosterDialog(SyridexCompanyViewResumePreviewActivity.this, R.style.dialog);
        dialog2.setShareData(web);
        dialog2.setFlag("resume");
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {
            @Override
            public void onWxFriendClick() {
                // Resume share statistics use 1, 2 and a platform code: 1 and 2 for the two
                // chat-app targets, 3 and 4 for the QQ targets.
                SyridexUtil.shareStatistics(SyridexCompanyViewResumePreviewActivity.this, 1, 2, 1, url);
            }

            @Override
            public void onWxCircleClick() {
                SyridexUtil.shareStatistics(SyridexCompanyViewResumePreviewActivity.this, 1, 2, 2, url);

            }

            @Override
            public void onQQFriendClick() {
                SyridexUtil.shareStatistics(SyridexCompanyViewResumePreviewActivity.this, 1, 2, 3, url);

            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(SyridexCompanyViewResumePreviewActivity.this, 1, 2, 4, url);

            }

            @Override
            public void onBuildPicture() {

                // The share picture needs the serialized resume, so it is skipped before the first
                // successful load.
                if (!TextUtils.isEmpty(resumeStr)) {
                    Intent intent = new Intent(SyridexCompanyViewResumePreviewActivity.this, SyridexResumeSharePictureActivity.class);
                    intent.putExtra("from", "resume");
                    intent.putExtra("content", resumeStr);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                    SyridexCompanyViewResumePreviewActivity.this.overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
                }
            }

            @Override
            public void onBuildPoster() {
            }
        });
        dialog2.show();
    }

    /*
     *设置分享内容
     * */
    private void initShareData() {
        // Replaces the literal tokens "name" and "position" in the title template with the
        // seeker's name and the position1 of the first expected position. Both stay empty when no
        // detail has loaded.
        String name = "";
        String position = "";
        if (resumeModel != null && resumeModel.getDetail() != null) {
            head = resumeModel.getDetail().getHead();
            name = resumeModel.getDetail().getName();
            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> positions = resumeModel.getDetail().getResumeExpectPositions();
            if (positions != null && !positions.isEmpty()) {
                position = positions.get(0).getPosition1();
            }
        }

        String resumeCopyWriting = getResources().getString(R.string.share_copywriting_resume1);
        resumeCopyWriting = resumeCopyWriting.replace("name", name).replace("position", position);
        String copywriting_content = getResources().getString(R.string.share_copywriting_resume2);
        // The uid is encoded by ssbEncription before being appended to USERSHARERESUME.
        String encription = SyridexUtil.ssbEncription(String.valueOf(uid));
        url = SyridexInterfaceUrl.USERSHARERESUME + encription;
        UMImage image = null;
        try {
            // Falls back to SHAREURL only when head is null. An empty head is used as it is.
            if (head != null) {
                image = new UMImage(SyridexCompanyViewResumePreviewActivity.this, head);
            } else {
                image = new UMImage(SyridexCompanyViewResumePreviewActivity.this, SyridexInterfaceUrl.SHAREURL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        web = new UMWeb(url);
        web.setTitle(resumeCopyWriting);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(copywriting_content);//描述
    }

    /*已举报提示*/
    void showReportedDialog() {
        // As in callNow, the layout is set after show(). The close view cancels the dialog.
        reportDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        reportDialog.show();
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);
        View lr_close = window.findViewById(R.id.lr_close);
        ImageView icon_have_reported = (ImageView) window.findViewById(R.id.icon_have_reported);
        Glide.with(this.getApplicationContext())
                .load(R.drawable.ic_reported_resume)
                .into(icon_have_reported);
        lr_close.setOnClickListener(v -> reportDialog.cancel());
    }

    /**
     * 分享与举报结果回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to UMShareAPI so that share results reach the listeners. A report result (code
        // 2000) sets reported from "isReport", defaulting to true.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REPORTCODE && resultCode == 2000) {
            if (null != data) {
                reported = data.getBooleanExtra("isReport", true);
            }
        }
    }


    /**
     * 加载亮点
     */
    private void addCommodities() {
        // Shows a fixed prompt when there are no highlights. It is called only after setResumeData
        // has checked that a detail exists.
        String highlights = "";
        if (resumeModel != null)
            highlights = resumeModel.getDetail().getHighlights();
        if (!TextUtils.isEmpty(highlights)) {
            text_old_high.setText(highlights);
        } else {
            text_old_high.setText("亮点太多，Ta想亲自跟您说，快去聊吧");
        }

    }

    /**
     * 刷新期望信息
     */
    private void addExpect() {
        // Each commodity string is followed by "、". If expect text exists it is appended after the
        // last separator, otherwise the trailing "、" is removed. For example, [包吃, 包住] with "双休"
        // gives "包吃、包住、双休", and without it gives "包吃、包住".
        String content = "";
        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectCommoditiesBean> resumeExpectCommodities = detailBean.getResumeExpectCommodities();
        if (resumeExpectCommodities != null) {
            int size = detailBean.getResumeExpectCommodities().size();
            for (int i = 0; i < size; i++) {
                content += detailBean.getResumeExpectCommodities().get(i).getCommodityStr() + "、";
            }
        }
        if (!TextUtils.isEmpty(detailBean.getExpect())) {
            content += detailBean.getExpect();
        } else {
            if (!TextUtils.isEmpty(content) && content.length() > 0) {
                content = content.substring(0, content.length() - 1);
            }

        }
        if (!TextUtils.isEmpty(content)) {
            rel_my_expect.setVisibility(View.VISIBLE);
            text_old_exp.setText(content);
        } else {
            rel_my_expect.setVisibility(View.GONE);
        }
    }

    /**
     * 视频时长格式化
     */

    private String stringForTime(int timeMs) {
        // Values of zero or below, and values of a day or more, show "00:00". For example, 65000
        // ms gives "01:05" and 3725000 ms gives 3725 s, shown as "1:02:05".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, for example a full-screen video, back returns to portrait instead of
        // closing the page.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else
            finish();
    }

    /*拨打电话回执*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When granted, the call starts directly with no confirm dialog and is reported with
        // useProp 0. When denied, the helper's callPhone is used and the call is reported with the
        // stored useProp. The last branch does the same as the denied one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // 这里是拿到权限后想要去干的事情
            toast("授权成功");
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + resumeModel.getUser().getPhone())));
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(SyridexCompanyViewResumePreviewActivity.this), String.valueOf(resumeModel.getUser().getId()), 0, 0);
        } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            SyridexUtil.callPhone(this, resumeModel.getUser().getPhone());
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(SyridexCompanyViewResumePreviewActivity.this), String.valueOf(resumeModel.getUser().getId()), useProp, 0);
        } else {
            SyridexUtil.callPhone(this, resumeModel.getUser().getPhone());
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(SyridexCompanyViewResumePreviewActivity.this), String.valueOf(resumeModel.getUser().getId()), useProp, 0);
        }
    }

    /**
     * On API 21 and above, when returning from the photo viewer, the "photo" shared element is
     * remapped to the strip child at the index the viewer reported. transitionState is then
     * cleared, so later transitions keep the default mapping.
     */
    private void setListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);
                    if (transitionState != null) {
                        int index = transitionState.getInt("index", 0);
                        Log.d(TAG, "onMapSharedElements");
                        transitionState = null;
                        View photo = resume_gallery.getChildAt(index);
                        sharedElements.put("photo", photo);
                    }
                }
            });
        }
    }

    /**
     * 邀请面试
     */
    void addInvitation() {

        // With more than 8 invitations and exactly 8 avatars listed, a ninth "more" image is
        // added. For example, count 15 with 8 listed gives 9 views, and count 5 with 5 listed
        // gives 5. Every view but the last has a 5 dp left margin and a -20 dp right margin, so
        // the avatars overlap.
        if (resumeModel.getEnterpriseInvitedCount() > 0) {
            noInvitationLayout.setVisibility(View.GONE);
            invitationLayout.setVisibility(View.VISIBLE);
            invitationNumTv.setVisibility(View.VISIBLE);
            invitationLayout.removeAllViews();
            if (resumeModel.getEnterpriseInvitedList() != null) {
                int invitationSize = resumeModel.getEnterpriseInvitedList().size();

                int imgSize;
                if (resumeModel.getEnterpriseInvitedCount() > 8 && invitationSize == 8) {
                    imgSize = 9;
                } else {
                    imgSize = invitationSize;
                }

                for (int i = 0; i < imgSize; i++) {
                    ImageView iv = new ImageView(this);
                    ViewGroup.LayoutParams lp =
                            new LinearLayout.LayoutParams(SyridexDensityUtil.dip2px(this, 30), SyridexDensityUtil.dip2px(this, 30));
                    if (i < imgSize - 1) {
                        ((LinearLayout.LayoutParams) lp).setMargins(SyridexDensityUtil.dip2px(this, 5), 0, SyridexDensityUtil.dip2px(this, -20), 0);
                    }
                    iv.setLayoutParams(lp);
                    // Index 8 exists only in the nine-view case and takes the "more" image.
                    if (i != 8) {
                        Glide.with(getApplicationContext())
                                .load(resumeModel.getEnterpriseInvitedList().get(i).getHead())
                                .apply(new RequestOptions().transform(new CircleCrop()))
                                .into(iv);
                    } else {
                        Glide.with(getApplicationContext())
                                .load(R.drawable.img_com_more)
                                .apply(new RequestOptions().transform(new CircleCrop()))
                                .into(iv);
                    }
                    invitationLayout.addView(iv);
                }
            }

            int num = resumeModel.getEnterpriseInvitedCount();
            String total = resumeModel.getEnterpriseInvitedCount() + " 个企业发过面试邀请";
            SpannableStringBuilder ssb = new SpannableStringBuilder(total);
            // Colours only the leading count digits. For example, "15 个企业发过面试邀请" colours
            // characters 0 to 2.
            ssb.setSpan((new ForegroundColorSpan(Color.parseColor("#fb6749"))), 0, String.valueOf(num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            invitationNumTv.setText(ssb);
        } else {
            String defaultMsg = "暂无面试邀请~来做他的NO.1吧！";
            SpannableStringBuilder ssb = new SpannableStringBuilder(defaultMsg);
            // Characters 11 to 15 of the fixed message are the "NO.1" part, which gets the accent
            // colour.
            ssb.setSpan((new ForegroundColorSpan(Color.parseColor("#fb6749"))), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noInvitationTv.setText(ssb);
            noInvitationLayout.setVisibility(View.VISIBLE);
            invitationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Runs before the exit shared-element callback and copies the viewer's extras for it. The
        // viewer is expected to return data with extras.
        transitionState = new Bundle(data.getExtras());
    }
}
