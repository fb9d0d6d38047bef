/*
 * Shows one job posting. onCreate reads the job and enterprise ids from the launching intent,
 * binds the views, registers for EventBus events, asks the server whether the posting is already
 * followed and then loads the full detail. When the detail arrives it is kept in positionModel. It
 * then drives setData, the welfare tags, the photo strip, the video area and, unless entry came
 * from chat, a request for up to three similar postings. The scroll listener and the follow
 * requests share SCROLL_STATE and isCollected, so the header icons match both the scroll position
 * and the follow state. The buttons lead to follow or unfollow, resume delivery, a phone call
 * behind a permission and confirmation flow, chat, reporting, the map and enterprise pages, and
 * sharing through a dialog that calls back into this class.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.DeletePositionHideShow;
import com.syridex.zhaopin.event.RemindedEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.SyridexOtherSimilarPositionModel1;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.VideoTopicsModel;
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
import com.syridex.zhaopin.views.SyridexXiangsiPositonView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.syridex.zhaopin.views.dialog.VideoRemindDialog;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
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

/**
 * 职位详情介绍
 */

public class SyridexJobDetailsActivity extends SyridexBaseActivity  implements View.OnClickListener, SharePictureAndPosterDialog.OnClickShareListener {

    @BindView(R.id.activity_syridex_work_details)
    RelativeLayout activitySyridexWorkDetails;
    /**
     * Receives the enterprise video list from getData through initDatas once the detail has
     * loaded.
     */
    @BindView(R.id.recycler_video_demo)
    JobDetailVideoView recycler_video_demo;
    @BindView(R.id.img_back_work_details)
    ImageView imgBackWorkDetails;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_work_details_name)
    TextView tvWorkDetailsName;
    @BindView(R.id.tv_work_details_people_num)
    TextView tvWorkDetailsPeopleNum;
    @BindView(R.id.tv_work_details_exp)
    TextView tvWorkDetailsExp;
    @BindView(R.id.tv_work_details_degree)
    TextView tvWorkDetailsDegree;
    @BindView(R.id.tv_position_detail_address_title)
    TextView tvPositionDetailAddressTitle;
    @BindView(R.id.tv_position_detail_address_content)
    TextView tvPositionDetailAddressContent;
    @BindView(R.id.tv_work_details_salary)
    TextView tvWorkDetailsSalary;
    @BindView(R.id.tv_work_details_base_salary)
    TextView tvWorkDetailsBaseSalary;
    @BindView(R.id.tv_base_money)
    TextView tvBaseMoney;
    @BindView(R.id.lin_jixiao)
    LinearLayout linJixiao;
    @BindView(R.id.tv_work_details_jixiao)
    TextView tvWorkDetailsJixiao;
    @BindView(R.id.lin_jiaban)
    LinearLayout linJiaban;
    @BindView(R.id.tv_work_details_jiaban)
    TextView tvWorkDetailsJiaban;
    @BindView(R.id.lin_buzhu)
    LinearLayout linBuzhu;
    @BindView(R.id.tv_work_details_subsidies)
    TextView tvWorkDetailsSubsidies;
    @BindView(R.id.lin_dixin)
    LinearLayout linDixin;
    @BindView(R.id.lin_guojiefei)
    LinearLayout linGuojiefei;
    @BindView(R.id.tv_work_details_guojie)
    TextView tvWorkDetailsGuojie;
    @BindView(R.id.lin_gongling)
    LinearLayout linGongling;
    @BindView(R.id.tv_work_details_gongling)
    TextView tvWorkDetailsGongling;
    @BindView(R.id.lin_quanqin)
    LinearLayout linQuanqin;
    @BindView(R.id.tv_work_details_quanqin)
    TextView tvWorkDetailsQuanqin;
    @BindView(R.id.lin_yujidaoshou)
    LinearLayout linYujidaoshou;
    @BindView(R.id.tv_work_details_salary_title)
    TextView tvWorkDetailsSalaryTitle;
    @BindView(R.id.tv_work_details_salary_title2)
    TextView tvWorkDetailsSalaryTitle2;
    @BindView(R.id.lin_ticheng)
    LinearLayout linTicheng;
    @BindView(R.id.tv_work_details_commission)
    TextView tvWorkDetailsCommission;
    @BindView(R.id.lin_qita)
    LinearLayout linQita;
    @BindView(R.id.tv_work_details_other)
    TextView tvWorkDetailsOther;
    @BindView(R.id.lin_work_detail_city)
    LinearLayout linWorkDetailCity;
    @BindView(R.id.tv_work_details_city)
    TextView tvWorkDetailsCity;
    @BindView(R.id.img_company_dayu)
    ImageView imgCompanyDayu;
    @BindView(R.id.rel_position_detail_address)
    RelativeLayout relPositionDetailAddress;
    @BindView(R.id.img_position_detail_address)
    ImageView imgPositionDetailAddress;
    @BindView(R.id.tv_work_details_description)
    TextView tvWorkDetailsDescription;
    /**
     * Flow layout that addCommodities fills with one tag per welfare item of the enterprise.
     */
    @BindView(R.id.layout_welfare_job_details)
    SyridexFlowlayoutUtils layoutWelfareJobDetails;
    @BindView(R.id.layout_position_details_btm)
    LinearLayout layoutPositionDetailsBtm;
    @BindView(R.id.layout_position_details_base_info)
    RelativeLayout layoutPositionDetailsBaseInfo;
    @BindView(R.id.layout_position_details_description)
    LinearLayout layoutPositionDetailsDescription;
    @BindView(R.id.layout_position_details_salary)
    LinearLayout layoutPositionDetailsSalary;
    /**
     * Expand control for long descriptions; setData shows it only when the description runs past
     * 30 lines.
     */
    @BindView(R.id.layout_position_details_pull_down1)
    FrameLayout layoutPositionDetailsPullDown1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rel_work_detail)
    RelativeLayout relWorkDetail;
    @BindView(R.id.share_jobdetails)
    ImageView shareJobdetails;
    @BindView(R.id.report_jobdetails)
    ImageView reportJobdetails;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.rel_hangye_guimo)
    LinearLayout rel_hangye_guimo;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_company_guimo)
    TextView tvCompanyGuimo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.lin_basic_info)
    LinearLayout linBasicInfo;
    @BindView(R.id.img_talk_work)
    ImageView imgTalkWork;
    @BindView(R.id.tv_user_want_see)
    TextView tv_user_want_see;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_com_resume_expect_label)
    TextView tvComResumeExpectLabel;
    /**
     * Its vertical scroll offset drives the header fade and the choice of icon set in
     * initLayoutViews.
     */
    @BindView(R.id.scrollview_position_details)
    ObservableScrollView scrollviewPositionDetails;
    @BindView(R.id.tv_position_share)
    TextView tvPositionShare;
    /**
     * initShareData renders this view to a bitmap and uses it as the share thumbnail.
     */
    @BindView(R.id.lin_share_whole)
    LinearLayout linShareWhole;
    @BindView(R.id.img_local1)
    ImageView imgLocal1;
    @BindView(R.id.tv_city_more)
    TextView tvCityMore;
    /**
     * Header bar whose background alpha follows the scroll offset up to 200 px and is fully opaque
     * beyond that.
     */
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tip_pos_miaoshu)
    TextView tipPosMiaoshu;
    @BindView(R.id.tip_salary)
    TextView tipSalary;
    @BindView(R.id.tip_com_see)
    TextView tipComSee;
    @BindView(R.id.tip_com_info)
    TextView tipComInfo;
    /**
     * Job name in the header, visible only while the page is scrolled past 200 px.
     */
    @BindView(R.id.tv_pos_name)
    TextView tv_pos_name;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.rel_call_phone)
    LinearLayout relCallPhone;
    @BindView(R.id.rel_review_resume)
    LinearLayout relReviewResume;
    @BindView(R.id.talk_work_now)
    TextView talkWorkNow;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.img_submit)
    ImageView imgSubmit;
    @BindView(R.id.rel_qiuzhi_hope)
    RelativeLayout relQiuzhiHope;
    @BindView(R.id.lin_high_points)
    LinearLayout linHighPoints;
    @BindView(R.id.tv_work_details_highlights)
    TextView tvWorkDetailsHighlights;
    //以下控件用于公司logo展示功能
    @BindView(R.id.rel_company_logo)
    RelativeLayout rel_company_logo;
    @BindView(R.id.img_company_logo)
    ImageView img_company_logo;
    //以下控件用于视频反馈
    @BindView(R.id.rel_top_message)
    RelativeLayout relTopMessage;
        /**
         * Want-to-see reminder block; addVideo shows it only when the enterprise has no videos.
         */
        @BindView(R.id.rel_remind)
    RelativeLayout rel_remind;
    @BindView(R.id.phone_now)
    TextView phoneNow;
    @BindView(R.id.rel_video_top)
    RelativeLayout relVideoTop;
    //企业照片
    @BindView(R.id.layout_position_details_photo_content3)
    LinearLayout layoutPositionDetailsPhotoContent3;
    /**
     * Photo strip; addPhoto2 puts one child here per photo, in server order.
     */
    @BindView(R.id.layout_position_details_photo3)
    LinearLayout layoutPositionDetailsPhoto3;
    //界面阴影
    @BindView(R.id.iv_top_yin)
    ImageView iv_top_yin;
    @BindView(R.id.iv_bottom_yin)
    ImageView iv_bottom_yin;
    //职位已删除标识
    @BindView(R.id.img_delete_position)
    ImageView imgDeletePosition;
    //以下控件用于相关职位推荐列表
    @BindView(R.id.ll_related_recommend)
    LinearLayout llRelatedRecommend;
    /**
     * Holds the related-posting rows built by setOtherPosition, at most three.
     */
    @BindView(R.id.ll_job_detail_related)
    LinearLayout llJobDetailRelated;
    //以下控件用于加载控制
    @BindView(R.id.ll_job_details_loading)
    LinearLayout llJobDetailsLoading;
    // 投简历---
    @BindView(R.id.ll_toujianli)
    LinearLayout ll_toujianli;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.rl_com_info)
    RelativeLayout rlComInfo;
    @BindView(R.id.rl_enterprise_info)
    RelativeLayout rlEnterpriseInfo;
    @BindView(R.id.iv_huanjing)
    ImageView ivHuanjing;
    @BindView(R.id.tv_huanjing)
    TextView tvHuanjing;
    @BindView(R.id.iv_zhizhao)
    ImageView ivZhizhao;
    @BindView(R.id.tv_zhizhao)
    TextView tvZhizhao;
    /**
     * Delivery button icon and label (next line) are switched between the delivered and
     * not-delivered look by getData and insertResumeMailing.
     */
    @BindView(R.id.iv_toujianli)
    ImageView iv_toujianli;
    @BindView(R.id.tv_toujianli)
    TextView tv_toujianli;
    /**
     * Set only by getVideoTopics when the response's getNo() is 1; the want-to-see click does
     * nothing while it is null.
     */
    private VideoTopicsModel videoTopicsModel;
    private SharePictureAndPosterDialog dialog2;
    private IWXAPI api;
    /**
     * Last successful similar-postings response, read by setOtherPosition.
     */
    private SyridexOtherSimilarPositionModel1 otherSimilarPositionModel;
    /**
     * Null until getData's first response arrives; several click handlers check it before acting.
     */
    private JobDetailModel positionModel;//职位详情bean
    /**
     * Share title, built in initShareData from a string resource with company, position and salary
     * filled in.
     */
    private String title;
    /**
     * Job id from the intent extra "item_id"; Bundle.getInt gives 0 when the key is absent, and
     * every request sends this id.
     */
    private int id;
    /**
     * Starts as the intent's "enterpriseId" and is replaced in getData by the detail's
     * getEnterpriseId; report, chat, enterprise page and reminder use the replaced value.
     */
    private int enterpriseId;
    /**
     * Read from the extra key "companCyOnly", defaulting to false.
     */
    private boolean companyOnly;
    public String user_id;
    /**
     * Kept in step with the imgCollection icon by the follow callbacks and the scroll listener.
     */
    private boolean isCollected;  //是否已关注职位
    /**
     * Only key 0 is ever written, by postCollection and checkIsCollection; deleteCollectionDetail
     * reads keys 0 to size-1.
     */
    private Map<Integer,Integer> collectionId = new HashMap<>();   //关注职位id
    /**
     * Request code for the report screen; onActivityResult matches it together with result code
     * 2000.
     */
    private static final int REPORTCODE = 1000;
    /**
     * Set by ReportEvent with from 1 or by the report screen's result; when true the report button
     * shows the already-reported dialog instead.
     */
    public boolean reported;
    public boolean companyReported;
    private AlertDialog dialog;
    private AlertDialog reportDialog;
    /**
     * Compared with "chat" in initLayoutViews and getData to hide the bottom bar and the related
     * list.
     */
    public String from;//"chat"代表从聊天窗口进入职位详情
    /**
     * Any non-empty value switches the back icon to close icons and adds a slide-out on close; the
     * value "1" also suppresses the related postings.
     */
    public String otherPosition;
    /**
     * Set for status 5008 with a detail; disables the map and the photo viewer.
     */
    private boolean isDeletePosition;//是否被公司删除
    public boolean mHide;//是否隐藏title相关
    /**
     * id1 and positionId1 are copied from the detail in getData and sent by getOtherPosition.
     */
    private int id1;
    private int positionId1;
    /**
     * Keeps the enterprise id from the intent after getData overwrites enterpriseId; the share
     * link is built from it.
     */
    private int shareEnterpriseId;
    /**
     * umMin and web are rebuilt on every share by initShareData.
     */
    private UMMin umMin;
    private UMWeb web;
    /**
     * Starts true; the pull-down click toggles it.
     */
    private boolean introIsOpen=true;//描述展开状态

    /**
     * Coordinates arrive as strings from the intent and are passed on unchanged to the detail,
     * similar-postings and map requests.
     */
    private String myLat;
    private String myLng;
    /**
     * Written per row in setOtherPosition, so after the loop it holds the last row's place.
     */
    private String workPlace = null;
    /**
     * Number dialled by the call flow, copied from the enterprise in getData.
     */
    private String phone;
    private int fid = 0;    //关注的公司或职位--id
    /**
     * Numeric form of SyridexUtil.getEid; stays 0 when that id is empty or not a number.
     */
    private int uid;
    /**
     * 1 means the top zone (offset up to 200 px, transparent header), 2 means scrolled past it;
     * icon choices throughout the class depend on it.
     */
    private int SCROLL_STATE = 1;
    private String head;
    /**
     * True once the resume is delivered, either per the detail or after a successful
     * insertResumeMailing.
     */
    private boolean isTouji = false;//用于控制投简历

    /**
     * photoList is the enterprise's photo beans; photos is the map list handed to the viewer, with
     * an empty first entry.
     */
    private List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photoList;
    private List<Map<String,Object>> photos;
    StringBuilder mFormatBuilder;
    Formatter mFormatter;
    /**
     * Empty until initShareData builds the share link; the share statistic callbacks send it.
     */
    String url = "";
    private String position1;
    /**
     * JSON of the whole detail model, produced once in getData and passed to the picture and
     * poster screens.
     */
    private String positionResponse;
    //以下功能用于分享的回调
    private UMShareListener umShareListener = new UMShareListener() {
        //开始分享
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Runs only on a reported share success; it passes the platform's string form, the
            // fixed "2" and uid to SyridexUtil.postPoints. The start, error and cancel callbacks
            // do nothing.
            SyridexUtil.postPoints(SyridexJobDetailsActivity.this,platform+"","2",String.valueOf(uid));
        }
        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }
        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    // 动态权限申请
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details2);

        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        Eyes3.setStatusBarLightMode(this); //设置状态栏为亮色模式
        // Binding must come before getBeforeData, which already sets the image of
        // imgBackWorkDetails.
        ButterKnife.bind(this);
        // Registered before getData because getData posts DeletePositionHideShow and ReportEvent,
        // which this activity's own onEvent handlers receive to set mHide and reported.
        EventBus.getDefault().register(this);

        // Order matters: getBeforeData fills id, from, otherPosition and uid, which
        // initLayoutViews, checkIsCollection and getData read. The two requests are both started
        // here and their responses may arrive in either order; each sets the follow icon from
        // SCROLL_STATE and isCollected.
        getBeforeData();
        initLayoutViews();
        checkIsCollection();
        getData();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases the video library's players when the activity leaves the foreground, so
        // enterprise videos in recycler_video_demo stop playing behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }
    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate; without it EventBus would keep the finished
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    // 获取之前页面传递过来的Id
    private void getBeforeData() {
        Intent intent = getIntent();
        // Without extras every field keeps its default: ids 0, strings null, and the back icon
        // keeps the layout's image.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            id = bundle.getInt("item_id");
            myLat = bundle.getString("lat_my");
            myLng = bundle.getString("lng_my");

            enterpriseId = bundle.getInt("enterpriseId");
            // Copy taken before getData replaces enterpriseId; initShareData puts this original
            // value into the share link.
            shareEnterpriseId =  enterpriseId;
            companyOnly = bundle.getBoolean("companCyOnly",false);
            user_id = bundle.getString("user_Id");
            from = bundle.getString("from");//"chat"代表从聊天窗口进入职位详情
            otherPosition = bundle.getString("otherPosition");
            // A non-empty otherPosition marks a close-style entry, so the back button shows a
            // close icon here, in the scroll listener and in addVideo.
            if (!TextUtils.isEmpty(otherPosition)) {
                imgBackWorkDetails.setImageResource(R.drawable.img_city_choice_close);
            } else {
                imgBackWorkDetails.setImageResource(R.drawable.ic_back_fang);
            }
        }

        // A stored id such as "abc" throws NumberFormatException, which is printed and ignored,
        // leaving uid at 0; an empty id is never parsed.
        try {
            String eid = SyridexUtil.getEid(getApplicationContext());
            if (!TextUtils.isEmpty(eid)){
                uid = Integer.parseInt(eid);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //初始化界面UI
    @Override
    public void initLayoutViews() {
        super.initLayoutViews();

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Only the vertical offset y is used. Up to 200 px the bar fades in and the "2" icon set
        // shows; beyond 200 the bar is solid white, the job title shows and the other icon set
        // shows.
        scrollviewPositionDetails.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // Example: y = 100 gives alpha 100 of 255, about 39% white; y = 0 leaves the bar fully
            // transparent.
            if (y <= 200) {  //y是scrollview滚动的距离，200为渐变的距离
                //设置标题栏颜色alpha值随y值
                relTitle.setBackgroundColor(Color.argb(y, 255, 255, 255));
                // Icons change only when crossing back from zone 2 into zone 1; SCROLL_STATE
                // records the zone last drawn, so repeated scroll events in the same zone skip the
                // image reloads.
                if (SCROLL_STATE != 1) {
                    tv_pos_name.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(otherPosition)) {
                        imgBackWorkDetails.setImageResource(R.drawable.ic_back_fang2);
                    } else {
                        imgBackWorkDetails.setImageResource(R.drawable.img_close_poster);
                    }
                    shareJobdetails.setImageResource(R.drawable.btn_share_n2);
                    reportJobdetails.setImageResource(R.drawable.btn_report_n2);
                    // Top-zone follow icon: n6 when followed, n5 when not. The scrolled pair is
                    // pre2 and n2, and the follow callbacks use the same pairing.
                    if (isCollected) {
                        imgCollection.setImageResource(R.drawable.btn_like_n6);
                    } else {
                        imgCollection.setImageResource(R.drawable.btn_like_n5);
                    }
                }

                SCROLL_STATE = 1;
            } else {
                if (SCROLL_STATE != 2) {
                    tv_pos_name.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(otherPosition)) {
                        imgBackWorkDetails.setImageResource(R.drawable.ic_back_fang);
                    } else {
                        imgBackWorkDetails.setImageResource(R.drawable.img_city_choice_close);
                    }
                    shareJobdetails.setImageResource(R.drawable.btn_share_n);
                    reportJobdetails.setImageResource(R.drawable.btn_report_n);
                    if (isCollected) {
                        imgCollection.setImageResource(R.drawable.btn_like_pre2);
                    } else {
                        imgCollection.setImageResource(R.drawable.btn_like_n2);
                    }
                    // Set once on entering zone 2 because the alpha branch above stops at y = 200;
                    // a fling from 150 straight to 400 would otherwise leave the bar partly
                    // transparent.
                    relTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }

                SCROLL_STATE = 2;
            }

        });
        //用于区分聊天界面进入
        if (TextUtils.equals(from,"chat")){
            // Entry from chat hides the bottom action bar; getData also hides the related list in
            // this case.
            layoutPositionDetailsBtm.setVisibility(View.GONE);
        }
    }

    //取消收藏流程
    private void deleteCollectionDetail(Map<Integer,Integer> map,String uid,int type) {
        // Keys of map are expected to run from 0 to size-1. Only key 0 is written in this class,
        // so one favorite id is sent, and the type argument is not part of the request.
        if (map == null) return;

        int size = map.size();
        Map<String, String> newMap = new HashMap<>();
        // Builds indexed form fields: the map {0=57} gives favoriteIds[0]=57; a missing key would
        // be sent as the text "null".
        for (int i = 0; i < size; i++) {
            String s = String.valueOf(map.get(i));
            newMap.put("favoriteIds[" + i + "]", s);
        }
        newMap.put("uid", uid);

        // The request runs on the io scheduler and the result is handled on the main thread, so
        // the icon and toasts can be changed directly.
        RetrofitHelper.getServer().cancelFavorite(newMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Errors are swallowed: after a failed request isCollected and the icon stay
                    // unchanged, so the next tap tries to unfollow again.
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() { }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);

                            // Status 1 means the favorite was removed, -3 opens
                            // SyridexUtil.errorPage, and any other status shows a failure toast
                            // and keeps the followed state.
                            if (1 == jsonObject.optInt("status")) {
                                // Picks the unfollowed icon for the current header zone: n5 over
                                // the transparent top, n2 over the white bar.
                                if (SCROLL_STATE == 1) {
                                    imgCollection.setImageResource(R.drawable.btn_like_n5);
                                } else {
                                    imgCollection.setImageResource(R.drawable.btn_like_n2);
                                }

                                isCollected = false;
                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(SyridexJobDetailsActivity.this);
                            } else {
                                SyridexUtil.Toast(getApplicationContext(), "取消关注失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //关注职位
    private void postCollection(String uid,int targetId, int type) {
        // Sends the user id, the target id and a type; the click handler passes the job id with
        // type 1, the same type checkIsCollection queries.
        Map<String, String> newMap = new HashMap<>();
        newMap.put("uid", uid);
        newMap.put("collectionId", String.valueOf(targetId));
        newMap.put("type",String.valueOf(type));

        RetrofitHelper.getServer().addFavorite(newMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() { }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);

                            // On success the server's fid becomes key 0 of collectionId so a later
                            // unfollow can send it; an fid of 0 leaves any earlier entry in place.
                            if (1 == jsonObject.optInt("status")) {
                                fid = jsonObject.optInt("fid");
                                if (fid != 0) {
                                    collectionId.put(0, fid);
                                }
                                // isCollected is set before the icon, so the scroll listener picks
                                // the matching pair at the next zone change.
                                isCollected = true;

                                if (SCROLL_STATE == 1) { // 注意是在渐变的过程中控制，还是顶部的位置控制
                                    imgCollection.setImageResource(R.drawable.btn_like_n6);
                                } else {
                                    imgCollection.setImageResource(R.drawable.btn_like_pre2);
                                }
                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(SyridexJobDetailsActivity.this);
                            } else if (!(jsonObject.optInt("status") == 0 && "已关注过".equals(jsonObject.optString("msg")))) {
                                isCollected = false;
                                SyridexUtil.Toast(getApplicationContext(), "关注失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //查询当前职位是否已关注
    private void checkIsCollection() {
        // Asks whether job id is followed by uid with type 1; it runs from onCreate before the
        // detail request, and uid may still be 0.
        Map<String, String> newMap = new HashMap<>();
        newMap.put("collectionId", String.valueOf(id));
        newMap.put("uid", String.valueOf(uid));
        newMap.put("type", "1");

        RetrofitHelper.getServer().getFavorite(newMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() { }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);

                            // Only status 1 changes state: a positive fid means followed and is
                            // stored at key 0 for deleteCollectionDetail, while 0 or a missing fid
                            // (optInt gives 0) means not followed.
                            if (1 == jsonObject.optInt("status")) {
                                int fid = jsonObject.optInt("fid");
                                if (fid > 0) {
                                    collectionId.put(0, jsonObject.optInt("fid"));
                                    isCollected = true;
                                    if (SCROLL_STATE == 1) { // 注意是在渐变的过程中控制，还是顶部的位置控制
                                        imgCollection.setImageResource(R.drawable.btn_like_n6);
                                    } else {
                                        imgCollection.setImageResource(R.drawable.btn_like_pre2);
                                    }
                                } else {
                                    isCollected = false;
                                    if (SCROLL_STATE == 1) {
                                        imgCollection.setImageResource(R.drawable.btn_like_n5);
                                    } else {
                                        imgCollection.setImageResource(R.drawable.btn_like_n2);
                                    }
                                }
                            } else if (-3 == jsonObject.optInt("status")) {
                                // -3 opens the error page; any other status leaves isCollected and
                                // the icon untouched.
                                SyridexUtil.errorPage(SyridexJobDetailsActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 获取职位详情信息
    private void getData() {
        // Parameters are the job id, the user id and the caller's coordinates; null coordinates
        // are sent as empty strings instead of being left out.
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(id));
        params.put("uid", String.valueOf(uid));
        params.put("lng",myLng==null?"":myLng);
        params.put("lat",myLat==null?"":myLat);
        params.put("type","1");

        // getInfoV1 parses the body straight into JobDetailModel; onError does nothing, so after a
        // failed request no view changes.
        RetrofitHelper.getServer().getInfoV1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobDetailModel>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onComplete() {    }
                    @Override public void onError(Throwable e) {    }

                    @Override
                    public void onNext(JobDetailModel model) {
                        // Responses that arrive after finish() are dropped, so views of a closing
                        // activity are not touched.
                        if (SyridexJobDetailsActivity.this != null && !SyridexJobDetailsActivity.this.isFinishing() && model != null) {
                            positionModel = model;
                            // The model is serialized once here; onBuildPicture and onBuildPoster
                            // pass this JSON on instead of requesting the detail again.
                            positionResponse = new Gson().toJson(model);
                            if (model != null) {
                                int status = model.getStatus();
                                if (model.isTalked()){
                                    talkWorkNow.setText("继续聊");
                                } else {
                                    talkWorkNow.setText("聊工作");
                                }
                                // Top-level status: 1 hides the loading cover, -3 opens the error
                                // page, 1003 shows the enterprise-under-review notice, and 5008 is
                                // a stopped posting. Other codes show nothing and fall through to
                                // the detail handling below.
                                switch (status) {
                                    case 1:
                                        llJobDetailsLoading.setVisibility(View.GONE);
                                        break;
                                    case -3: {
                                        SyridexUtil.errorPage(SyridexJobDetailsActivity.this);
                                        break;
                                    }
                                    case 1003:
                                        SyridexUtil.showCompanyVerb(SyridexJobDetailsActivity.this,"示例招聘正在对该企业进行审核\r\n暂时不能查看企业信息或聊天哦！","我知道了");
                                        break;
                                    case 5008:
                                        // 5008 without a detail only shows the notice. With a
                                        // detail the page stays readable but flagged: the delete
                                        // badge shows, the bottom bar hides,
                                        // DeletePositionHideShow is posted, and isDeletePosition
                                        // disables the map and the photo viewer.
                                        if (model.getDetail() == null) {
                                            SyridexUtil.showCompanyVerb(SyridexJobDetailsActivity.this,"这个职位刚刚停止招聘了！","我知道了");
                                        } else {
                                            llJobDetailsLoading.setVisibility(View.GONE);
                                            imgDeletePosition.setVisibility(View.VISIBLE);
                                            layoutPositionDetailsBtm.setVisibility(View.GONE);
                                            EventBus.getDefault().post(new DeletePositionHideShow(true));
                                            isDeletePosition = true; // 用于控制地图一律不能点击
                                        }
                                        break;
                                }

                                // Everything below needs the detail; when it is null, no fields,
                                // tags, videos or related postings are filled in.
                                if (model.getDetail() != null) {
                                    // A detail status of 0 brings the loading cover back over the
                                    // page and shows the stopped-hiring notice, even after status
                                    // 1 hid it above.
                                    if (model.getDetail().getStatus() == 0) {
                                        llJobDetailsLoading.setVisibility(View.VISIBLE);
                                        SyridexUtil.showCompanyVerb(SyridexJobDetailsActivity.this,"这个职位刚刚停止招聘了！","我知道了");
                                    } else {
                                        llJobDetailsLoading.setVisibility(View.GONE);
                                    }
                                    //  1已投放简历
                                    if (model.getDetail().getIsResumeMailing() == 1) {
                                        // isTouji follows the server's delivery state, so a second
                                        // tap on the delivery button only shows a notice.
                                        tv_toujianli.setText("已投递");
                                        isTouji = true;
                                        Glide.with(getApplicationContext()).load(R.drawable.ic_yitouji).into(iv_toujianli);
                                    } else {
                                        isTouji = false;
                                        tv_toujianli.setText("投简历");
                                        Glide.with(getApplicationContext()).load(R.drawable.ic_toujianli).into(iv_toujianli);
                                    }

                                    // From here on enterpriseId holds the detail's value, while
                                    // shareEnterpriseId still holds the intent's value.
                                    enterpriseId = model.getDetail().getEnterpriseId();
                                    // head is read inside try; a failure only prints a stack trace
                                    // and head stays as it was.
                                    try {
                                        head = model.getDetail().getEnterprise().getHead();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A positive reported count posts ReportEvent with from 1;
                                    // this activity's own onEvent turns it into reported = true.
                                    if (model.getDetail().getReported() > 0) {
                                        ReportEvent event = new ReportEvent();
                                        event.setFrom(1);
                                        EventBus.getDefault().post(event);
                                    }


                                    // 猜你喜欢，请求其他职位用
                                    id1 = model.getDetail().getId();
                                    // When position1 is null, getOtherPosition sends nothing and
                                    // the related section keeps its current visibility.
                                    position1 = model.getDetail().getPosition1();
                                    positionId1 = model.getDetail().getPositionId1();
                                    // 打电话
                                    String phone1 = model.getDetail().getEnterprise().getPhone();
                                    if (TextUtils.isEmpty(phone1)) {
                                        phone = model.getDetail().getEnterprise().getPhone();
                                    } else {
                                        phone = phone1;
                                    }

                                    //设置为详情数据设置界面数据
                                    setData();
                                    // Related postings are skipped for chat entry and for
                                    // otherPosition "1"; any other value, or none, requests them.
                                    if (TextUtils.equals(from, "chat")) {
                                        llRelatedRecommend.setVisibility(View.GONE);
                                    } else {
                                        if (!TextUtils.isEmpty(otherPosition)) {
                                            if ("1".equals(otherPosition)) {
                                                llRelatedRecommend.setVisibility(View.GONE);
                                            } else {
                                                getOtherPosition();
                                            }
                                        } else {
                                            getOtherPosition();
                                        }
                                    }
                                    // Runs after setData, which already built the video reminder
                                    // area and photo strip through addVideo and addPhoto2.
                                    addCommodities();
                                    recycler_video_demo.initDatas(model.getDetail().getEnterprise().getVideos());
                                }
                            }
                        }
                    }
                });
    }

    //获取相关职位数据
    private void getOtherPosition() {
        // Without position1 nothing is requested.
        if (position1 != null) {
            OkRequestParams params = new OkRequestParams();
            params.put("position",position1.trim());
            params.put("jid", String.valueOf(id1));
            params.put("positionId1", String.valueOf(positionId1));
            // Coordinates are attached only when neither equals the text "0" or "4.9E-324";
            // otherwise the request goes out without a location.
            if (!TextUtils.equals(myLat, "0") && !TextUtils.equals(myLng, "0") && !TextUtils.equals(myLat, "4.9E-324") && !TextUtils.equals(myLng, "4.9E-324")) {
                params.put("lat",myLat);
                params.put("lng",myLng);
            }

            RetrofitHelper.getServer().getOtherSimilarPosition(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexOtherSimilarPositionModel1>() {
                        @Override public void onSubscribe(Disposable d) { }
                        @Override public void onError(Throwable e) { }
                        @Override public void onComplete() { }

                        @Override
                        public void onNext(SyridexOtherSimilarPositionModel1 model) {
                            // The status is passed to SyridexUtil.checkLoginIsSuccess whatever its
                            // value; only status 1 stores the model and builds the rows, and any
                            // other status leaves the section as it is.
                            if (model == null) return;

                            int status = model.getStatus();
                            SyridexUtil.checkLoginIsSuccess(status, SyridexJobDetailsActivity.this);
                            if (status == 1) {
                                otherSimilarPositionModel = model;
                                setOtherPosition();
                            }
                        }
                    });
        }
    }

    //相关职位列表联动数据
    private void setOtherPosition() {
        if (otherSimilarPositionModel != null) {

            // Missing or empty results hide the whole recommendation section.
            if (otherSimilarPositionModel.getResults() != null && otherSimilarPositionModel.getResults().size() > 0) {
                llRelatedRecommend.setVisibility(View.VISIBLE);

                String salary;
                int size = otherSimilarPositionModel.getResults().size();
                // At most three postings are shown: with five results only indexes 0 to 2 become
                // rows.
                if (size > 3) {
                    size = 3;
                }

                List<SyridexWorkListRootModel.ResultsBean> list = otherSimilarPositionModel.getResults();
                llJobDetailRelated.setVisibility(View.VISIBLE);
                // Old rows are removed first, so a second response replaces the rows instead of
                // adding to them.
                llJobDetailRelated.removeAllViews();

                for (int i = 0; i < size; i++) {
                    try {
                        SyridexXiangsiPositonView positonView = new SyridexXiangsiPositonView(this);

                        int positionId = list.get(i).getId();
                        String position = list.get(i).getJobName();
                        // The place label prefers the district and falls back to the city.
                        if (list.get(i).getWorkDistrictStr() != null) {
                            workPlace = list.get(i).getWorkDistrictStr();
                        } else {
                            workPlace = list.get(i).getWorkCityStr();
                        }

                        String companyName = list.get(i).getEnterprise().getShortName();
                        String enterpriseCommoditiesStr = list.get(i).getEnterprise().getEnterpriseCommoditiesStr();

                        List<String> labelList = new ArrayList<>();
                        // Welfare text is split on "、" and cut to three labels, so "A、B、C、D" gives
                        // [A, B, C]; text without that separator becomes a single label.
                        if (enterpriseCommoditiesStr.contains("、")) {
                            String[] strings = enterpriseCommoditiesStr.split("、");
                            int itemSize = strings.length;
                            if (itemSize > 3) {
                                itemSize = 3;
                            }

                            for (int j = 0; j < itemSize; j++) {
                                labelList.add(strings[j]);
                            }
                        } else {
                            labelList.add(enterpriseCommoditiesStr);
                        }

                        // Salary text is min-max, e.g. 3000 and 5000 give "3000-5000"; the place
                        // goes to the row with a leading "-".
                        salary = list.get(i).getSalaryMinimum()
                                + "-"
                                + list.get(i).getSalaryHighest();
                        double distance = list.get(i).getDistance();
                        // Besides its own fields, the row receives this activity's coordinates,
                        // enterpriseId, user_id and from.
                        positonView.setUI
                                (
                                position,
                                companyName,
                                distance,
                                salary,
                                positionId,
                                myLng,
                                myLat,
                                labelList,
                                "-" + workPlace,
                                enterpriseId,
                                user_id,
                                from
                                );
                        //添加view
                        llJobDetailRelated.addView(positonView);
                    } catch (Exception e) {
                        // A failure while building a row, such as a null enterprise, prints the
                        // trace and ends the loop; rows already added stay.
                        e.printStackTrace();
                        break;
                    }
                }

            } else {
                llRelatedRecommend.setVisibility(View.GONE);
            }
        } else {
            llRelatedRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Reads positionModel's detail and enterprise without checks, so it is only called from
     * getData after both have been used.
     */
    private void addCommodities() {
        // Empty welfare text leaves the flow layout untouched.
        if (!TextUtils.isEmpty(positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr())) {
            layoutWelfareJobDetails.removeAllViews();
            // One tag per segment split on "、": "A、B" yields two tags, and text without the
            // separator yields one.
            for (String s : positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr().split("、")) {
                //  添加职位福利
                TextView item_tv = (TextView) LayoutInflater.from(SyridexJobDetailsActivity.this).inflate(R.layout.biaoqian_tv_item_f5f6, layoutWelfareJobDetails, false);
                item_tv.setText(s);
                item_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item_tv.setTextColor(Color.parseColor("#666666"));
                ViewGroup.LayoutParams layoutParams = item_tv.getLayoutParams();
                ViewGroup.MarginLayoutParams left;
                // Reuses the params when they already carry margins, otherwise wraps them. Then it
                // sets top 5 dp, right 10 dp and bottom 5 dp, converted with dip2px.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    left = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    left = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                left.setMargins(0, SyridexDensityUtil.dip2px(SyridexJobDetailsActivity.this, 5), SyridexDensityUtil.dip2px(SyridexJobDetailsActivity.this, 10), SyridexDensityUtil.dip2px(SyridexJobDetailsActivity.this, 5));
                layoutWelfareJobDetails.addView(item_tv, left);
            }
        }
    }


    //为详情数据设置界面数据
    @SuppressLint("SetTextI18n")
    private void setData() {
        // Video and photo sections are built before the text fields, and addVideo also resets the
        // header to its top-of-page look.
        addVideo();
        addPhoto2();

        JobDetailModel.DetailBean detail =  positionModel.getDetail();

        // The address title joins city, district and street with "-": city A, district B and
        // street C give "A-B-C". When all three are empty the title keeps its layout text.
        JobDetailModel.DetailBean addressDetail = positionModel.getDetail();
        String workCityStr = addressDetail.getWorkCityStr();
        String workDistrictStr = addressDetail.getWorkDistrictStr();
        String street = addressDetail.getStreet();
        String doorplate = addressDetail.getDoorplate();
        StringBuffer sb_address = new StringBuffer();
        if (!TextUtils.isEmpty(workCityStr)) {
            sb_address.append(workCityStr);
            sb_address.append("-");
        }
        if (!TextUtils.isEmpty(workDistrictStr)) {
            sb_address.append(workDistrictStr);
            sb_address.append("-");
        }
        if (!TextUtils.isEmpty(street)) {
            sb_address.append(street);
        }
        String addressDetailStr = sb_address.toString();
        if (!TextUtils.isEmpty(addressDetailStr)) {
            tvPositionDetailAddressTitle.setText(addressDetailStr);
        }

        // The doorplate shows on its own line only when present.
        if (!TextUtils.isEmpty(doorplate)) {
            tvPositionDetailAddressContent.setVisibility(View.VISIBLE);
            tvPositionDetailAddressContent.setText(doorplate);
        } else {
            tvPositionDetailAddressContent.setVisibility(View.GONE);
        }

        // The job name also goes to the header title, which the scroll listener reveals only past
        // 200 px.
        tv_pos_name.setText(positionModel.getDetail().getJobName());
        //------岗位界面信息---------------------
        //1、岗位名称
        tvWorkDetailsName.setText(positionModel.getDetail().getJobName());
        //2、岗位人数----默认是1人
        tvWorkDetailsPeopleNum.setText("【招" + ((positionModel.getDetail().getRecruitNum() == 0 ? 1 : positionModel.getDetail().getRecruitNum())) + "名】");
        //3、岗位所需经验
        tvWorkDetailsExp.setText(positionModel.getDetail().getExperienceStr() + "经验");
        //4、岗位所需学历
        tvWorkDetailsDegree.setText(positionModel.getDetail().getEducationStr() + "学历");
        //5、岗位所在城市
        String cityStr = "";
        // Without a district the city text is province + city, otherwise city + district, joined
        // with no separator: city A and district B give "AB".
        if (positionModel.getDetail().getWorkDistrictStr() == null) {
            cityStr = positionModel.getDetail().getWorkProvinceStr() + positionModel.getDetail().getWorkCityStr();
        } else {
            cityStr = positionModel.getDetail().getWorkCityStr() + positionModel.getDetail().getWorkDistrictStr();
        }

        //职位所在地点
        tvWorkDetailsCity.setText(cityStr);
        tvCityMore.setText(cityStr);
        // Summary line reads city | experience | education.
        tvCityMore.setText(cityStr + " | " +
                positionModel.getDetail().getExperienceStr() + " | " +
                positionModel.getDetail().getEducationStr());

        // Base salary appears twice, as "<n>元/月" in the salary block and as "<n>元" in the summary.
        tvWorkDetailsBaseSalary.setText(positionModel.getDetail().getBaseSalary() + "元/月");
        tvBaseMoney.setText(positionModel.getDetail().getBaseSalary() + "元");

        // Each optional income row below follows the same rule: shown with its text when
        // non-empty, otherwise set to GONE.
        if (!TextUtils.isEmpty(positionModel.getDetail().getSubsidies())) {
            linBuzhu.setVisibility(View.VISIBLE);
            tvWorkDetailsSubsidies.setText(positionModel.getDetail().getSubsidies());
        } else {
            linBuzhu.setVisibility(View.GONE);
        }

        // The avatar is loaded twice with a circle crop, into the header photo and the company
        // card icon; without a head URL both keep their layout images.
        if (!TextUtils.isEmpty(detail.getEnterprise().getHead())) {
            Glide.with(getApplicationContext()).load(positionModel.getDetail().getEnterprise().getHead())
                    .apply(new RequestOptions().optionalTransform(new CircleCrop())).into(imgUserPhoto);
            Glide.with(getApplicationContext()).load(positionModel.getDetail().getEnterprise().getHead())
                    .apply(new RequestOptions().optionalTransform(new CircleCrop())).into(ivHead);
        }
        if (!TextUtils.isEmpty(detail.getEnterprise().getName())) {
            txtUsername.setText(detail.getEnterprise().getName());
        }
        if (!TextUtils.isEmpty(detail.getEnterprise().getEnterprisePosition())) {
            tvPosition.setText(detail.getEnterprise().getEnterprisePosition());
            tvPositionShare.setText(detail.getEnterprise().getEnterprisePosition());
        }
        // Hometown combines province, city and district, each cut to its first three characters:
        // province "ABCDE" and city "FG" give "ABC-FG".
        String province = "";
        if (!TextUtils.isEmpty(detail.getUserProvinceStr())) {
            if (detail.getUserProvinceStr().length() > 3) {
                String str = detail.getUserProvinceStr().substring(0, 3);
                province = str;
            } else {
                String str = detail.getUserProvinceStr();
                province = str;
            }
        }

        if (!TextUtils.isEmpty(detail.getUserCityStr())) {
            if (detail.getUserCityStr().length() > 3) {
                String str = detail.getUserCityStr().substring(0, 3);
                province = province + "-" + str;
            } else {
                String str = detail.getUserCityStr();
                province = province + "-" + str;
            }
        }

        if (!TextUtils.isEmpty(detail.getUserDistrictStr())) {
            if (detail.getUserDistrictStr().length() > 3) {
                String str = detail.getUserDistrictStr().substring(0, 3);
                province = province + "-" + str;
            } else {
                String str = detail.getUserDistrictStr();
                province = province + "-" + str;
            }
        }
        // The hometown line is hidden when none of the three parts is present.
        if (!TextUtils.isEmpty(province)) {
            tvHometown.setText("家乡：" + province);
            tvHometown.setVisibility(View.VISIBLE);
        } else {
            tvHometown.setVisibility(View.GONE);
        }
        // Both salary texts show min-max元 whether or not the minimum is 0; the expected-pay row
        // further down hides itself when the minimum is 0.
        tvWorkDetailsSalaryTitle2.setText(detail.getSalaryMinimum() + "-" + detail.getSalaryHighest() + "元");
        tvMoney.setText(detail.getSalaryMinimum() + "-" + detail.getSalaryHighest() + "元");

        // The logo block is visible only with a logo URL; it loads with this activity as Glide's
        // context, so the request follows the activity lifecycle.
        String logo = detail.getEnterprise().getLogo();
        if (TextUtils.isEmpty(logo)) {
            rel_company_logo.setVisibility(View.GONE);
        } else {
            rel_company_logo.setVisibility(View.VISIBLE);
            Glide.with(this).load(logo).into(img_company_logo);
        }
        if (!TextUtils.isEmpty(detail.getEnterprise().getFullName())) {
            tvComName.setText(detail.getEnterprise().getFullName());
            tvCompanyName.setText(detail.getEnterprise().getFullName());
        }
        String scaleStr = detail.getEnterprise().getScaleStr();
        String industryStr = detail.getEnterprise().getIndustryStr();
        // Industry and scale share one row: hidden when both are empty, with the view_line
        // separator only when both are present.
        if (TextUtils.isEmpty(scaleStr) && TextUtils.isEmpty(industryStr)) {
            rel_hangye_guimo.setVisibility(View.GONE);
        } else {
            rel_hangye_guimo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(scaleStr) && !TextUtils.isEmpty(industryStr)) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(scaleStr)) {
                String str = detail.getEnterprise().getScaleStr();
                tvCompanyGuimo.setText(str);
            }
            if (!TextUtils.isEmpty(industryStr)) {
                String str = detail.getEnterprise().getIndustryStr();
                tvHangye.setText(str);
            }
        }

        // getAuth 1 shows the active license icon with dark gray text; any other value shows the
        // inactive icon with light gray text.
        if (detail.getEnterprise().getAuth() == 1) {
            Glide.with(getApplicationContext()).load(R.drawable.icon_ykzz_d).into(ivZhizhao);
            tvZhizhao.setTextColor(Color.parseColor("#333333"));
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.icon_ykzz_n).into(ivZhizhao);
            tvZhizhao.setTextColor(Color.parseColor("#cccccc"));
        }

        // Same rule for the environment-video mark, driven by getEnterpriseVideoAuth.
        if (detail.getEnterprise().getEnterpriseVideoAuth() == 1) {
            Glide.with(getApplicationContext()).load(R.drawable.icon_gghj_d).into(ivHuanjing);
            tvHuanjing.setTextColor(Color.parseColor("#333333"));
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.icon_gghjj_n).into(ivHuanjing);
            tvHuanjing.setTextColor(Color.parseColor("#cccccc"));
        }

        //  计件绩效
        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem1())) {
            linJixiao.setVisibility(View.VISIBLE);
            tvWorkDetailsJixiao.setText(positionModel.getDetail().getIncomeItem1());
        } else {
            linJixiao.setVisibility(View.GONE);
        }
        //  加班日补
        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem2())) {
            linJiaban.setVisibility(View.VISIBLE);
            tvWorkDetailsJiaban.setText(positionModel.getDetail().getIncomeItem2());
        } else {
            linJiaban.setVisibility(View.GONE);
        }

        //  过节费
        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem3())) {
            linGuojiefei.setVisibility(View.VISIBLE);
            tvWorkDetailsGuojie.setText(positionModel.getDetail().getIncomeItem3());
        } else {
            linGuojiefei.setVisibility(View.GONE);
        }
        //  工龄津贴
        if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem4())) {
            linGongling.setVisibility(View.VISIBLE);
            tvWorkDetailsGongling.setText(positionModel.getDetail().getIncomeItem4());
        } else {
            linGongling.setVisibility(View.GONE);
        }
        //  全勤奖
        if (!TextUtils.isEmpty(positionModel.getDetail().getFullTime())) {
            linQuanqin.setVisibility(View.VISIBLE);
            tvWorkDetailsQuanqin.setText(positionModel.getDetail().getFullTime());
        } else {
            linQuanqin.setVisibility(View.GONE);
        }
        //  其他
        if (!TextUtils.isEmpty(positionModel.getDetail().getOther())) {
            linQita.setVisibility(View.VISIBLE);
            // Ampersands in the other-income text show as colons, e.g. "a&b" becomes "a:b".
            String other = positionModel.getDetail().getOther().replace("&", ":");
            tvWorkDetailsOther.setText(other);
        } else {
            linQita.setVisibility(View.GONE);
        }
        //  提成工资
        if (!TextUtils.isEmpty(positionModel.getDetail().getCommission())) {
            // The commission text is set when present; an empty value hides linTicheng.
            tvWorkDetailsCommission.setText(positionModel.getDetail().getCommission());
        } else {
            linTicheng.setVisibility(View.GONE);
        }
        if (positionModel.getDetail().getSalaryMinimum() != 0) { // 预计到手
            tvWorkDetailsSalary.setText(positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元");
        } else {
            linYujidaoshou.setVisibility(View.GONE);
        }
        //  职位亮点
        if (!TextUtils.isEmpty(positionModel.getDetail().getHighlights())) {
            // This only makes the highlights row visible; empty highlights leave it with the
            // layout's visibility.
            linHighPoints.setVisibility(View.VISIBLE);
            tvWorkDetailsHighlights.setText(positionModel.getDetail().getHighlights());
        }
        tvWorkDetailsDescription.setSingleLine(false); // 在初始化的时候，必须为false
        tvWorkDetailsDescription.setText(positionModel.getDetail().getDescription());
        // The line count is read in a posted runnable because getLineCount gives 0 before the
        // TextView has been laid out.
        tvWorkDetailsDescription.post(() -> {
            // 执行到这里的时候，文本含有多少行
            int linecount = tvWorkDetailsDescription.getLineCount();
            System.out.println("tv_introduce " + linecount);
            // Up to 30 lines the text shows in full with no pull-down; longer text is cut to 10
            // lines with an ending ellipsis and the pull-down appears.
            if (linecount <= 30) {
                layoutPositionDetailsPullDown1.setVisibility(View.GONE);
            } else {
                layoutPositionDetailsPullDown1.setVisibility(View.VISIBLE);
                tvWorkDetailsDescription.setEllipsize(TextUtils.TruncateAt.END);
                tvWorkDetailsDescription.setLines(10);
            }
        });
    }

    //视频互动功能实现
    void addVideo() {
        // With at least one enterprise video the reminder block is hidden. Otherwise it shows,
        // topics are fetched for its dialog, and a stored remind id list, if any, is reported
        // through videoRecordRemind.
        if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getVideos() != null && positionModel.getDetail().getEnterprise().getVideos().size()>0){
            rel_remind.setVisibility(View.GONE);
        } else {
            rel_remind.setVisibility(View.VISIBLE);

            getVideoTopics();
            String remindIdList = SyridexPreferenceManager.getInstance().getRemindIdList();
            if (!TextUtils.isEmpty(remindIdList)) {
                videoRecordRemind(remindIdList);
            }
        }
        // Resets the header to the top-zone look and SCROLL_STATE to 1, so the scroll listener's
        // zone-change check starts from a state that matches what is drawn.
        SCROLL_STATE = 1;
        //  标题栏恢复透明
        relTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        if (!TextUtils.isEmpty(otherPosition)) {
            imgBackWorkDetails.setImageResource(R.drawable.img_close_poster);
        } else {
            imgBackWorkDetails.setImageResource(R.drawable.ic_back_fang2);
        }
        reportJobdetails.setImageResource(R.drawable.btn_report_n2);
        shareJobdetails.setImageResource(R.drawable.btn_share_n2);
        if (isCollected) {
            imgCollection.setImageResource(R.drawable.btn_like_n6);
        } else {
            imgCollection.setImageResource(R.drawable.btn_like_n5);
        }
    }

    //获取互动视频提醒话题
    private void getVideoTopics() {
        // Requests topics with the argument 2. The result is kept only when getNo() is 1, and
        // errors are ignored.
        RetrofitHelper.getServer().getVideoTopics(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<VideoTopicsModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(VideoTopicsModel videoTopicsModel) {

                                if (videoTopicsModel == null) return;
                                if (videoTopicsModel.getNo() == 1) {
                                    SyridexJobDetailsActivity.this.videoTopicsModel = videoTopicsModel;
                                }
                            }
                        }
                );
    }

    //  企业相片点击查看
    private void addPhoto2() {
        // Needs a non-null enterprise. Each photo first gets an empty placeholder, then its Glide
        // callback replaces the placeholder at the same index, so the strip keeps server order
        // even when downloads finish out of order.
        photoList = positionModel.getDetail().getEnterprise().getPhotos();
        if (photoList != null && !photoList.isEmpty()) {
            layoutPositionDetailsPhotoContent3.setVisibility(View.VISIBLE);

            int size = photoList.size();
            layoutPositionDetailsPhoto3.removeAllViews();

            // initPhotoList fills photos before any photo can be tapped, and the viewer reads that
            // list.
            if (size > 0) {
                initPhotoList();
            }

            for (int i = 0; i < size; i++) {
                JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean photo = photoList.get(i);
                ImageView imageView = new ImageView(this);
                layoutPositionDetailsPhoto3.addView(imageView);

                try {
                    int finalI = i;
                    // Loaded as a Bitmap so its pixel width and height are known for the
                    // ratio-based layout below.
                    Glide.with(this).asBitmap().load(photo.getPhoto()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //处理bitmap
                            int imgWidth = resource.getWidth();
                            int imgHeight = resource.getHeight();

                            ImageView photo = new ImageView(SyridexJobDetailsActivity.this);
                            photo.setScaleType(ImageView.ScaleType.FIT_XY);
                            photo.setImageBitmap(resource);
                            // The tag holds the index in photoList; the click adds 1 to skip the
                            // empty first entry of photos.
                            photo.setTag(finalI);
                            //从小图到大图的过度效果
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // The shared-element name "photo" is set from API 21 up; the click
                                // checks above KITKAT_WATCH (API 20), which is the same range.
                                photo.setTransitionName("photo");
                            }

                            //点击查看该张相片
                            photo.setOnClickListener(v -> {
                                // The viewer is disabled for postings the enterprise removed
                                // (status 5008 with a detail).
                                if (!isDeletePosition) {
                                    int sub = (int) v.getTag();
                                    final Intent intent = new Intent(SyridexJobDetailsActivity.this, SyridexPhotoShowActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("img_url", (Serializable) SyridexJobDetailsActivity.this.photos);
                                    bundle.putString("flag", "hide");
                                    bundle.putInt("sub", sub + 1);  //变成索引值 +1了
                                    intent.putExtras(bundle);

                                    //Android 5.0 以上使用共享元素转场
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(SyridexJobDetailsActivity.this, v, "photo");
                                        startActivity(intent, options.toBundle());
                                    } else {
                                        startActivity(intent);
                                    }
                                }
                            });

                            //高度是固定的
                            int height = 100;

                            // Height is fixed at 100 dp and the width follows the image ratio: a
                            // 400x300 bitmap gives 133.3 dp. Both are converted to pixels, with a
                            // 10 dp right margin between photos.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    SyridexDensityUtil.dip2px(SyridexJobDetailsActivity.this, (float) imgWidth / imgHeight * height),
                                    SyridexDensityUtil.dip2px(SyridexJobDetailsActivity.this, (float) height)
                            );
                            layoutParams.setMargins(0, 0, SyridexDensityUtil.dip2px(SyridexJobDetailsActivity.this, 10), 0);

                            // Replaces the placeholder at finalI; removing it first keeps the
                            // child count equal to the photo count, so later indexes still line
                            // up.
                            layoutPositionDetailsPhoto3.removeViewAt(finalI);
                            layoutPositionDetailsPhoto3.addView(photo, finalI, layoutParams);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            layoutPositionDetailsPhotoContent3.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0 of photos is an empty map so that positions 1 to n match the sub sent to the viewer:
     * three photos give four entries, and tapping the first sends sub 1.
     */
    void initPhotoList() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }

        //首位放一个空值占位
        photos.add(new HashMap<>());
        for (JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean photo : photoList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", photo.getId());
            map.put("photo", photo.getPhoto());
            map.put("pos", photo.getPos());
            photos.add(map);
        }
    }

    /**
     * Handles RemindedEvent by greying, relabelling and disabling the want-to-see button.
     */
    @Subscribe
    public void onEvent(RemindedEvent event) {
        tv_user_want_see.setBackgroundResource(R.drawable.bg_btn_clicked);
        tv_user_want_see.setText("已提醒");
        tv_user_want_see.setClickable(false);
    }

    // 用于控制标题栏相关
    @Subscribe
    public void onEvent(DeletePositionHideShow event) {
        // Stores the flag from DeletePositionHideShow; getData posts true for a removed posting.
        mHide = event.isHide();
    }

    /**
     * from 1 marks the job as reported and from 3 marks the company as reported; other values are
     * ignored.
     */
    @Subscribe
    public void onEvent(ReportEvent event) {
        if (event.getFrom() == 1) {
            reported = true;
        } else if (event.getFrom() == 3) {
            companyReported = true;
        }
    }

    /**
     * initShareData runs first so that web and umMin exist before both are handed to the new
     * dialog together with umShareListener.
     */
    private void showPicChoseDialog() {
        initShareData();
        //创建弹出对话框
        dialog2 = new SharePictureAndPosterDialog(this, R.style.dialog);
        dialog2.setOnClickShareListener(this);
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    private void initShareData () {
        // Default description, kept when the detail is missing or building the texts throws.
        String description = "视频找工作，就来示例招聘！真实企业环境视频，与HR直接开聊，比朋友推荐更靠谱！";

        try {
            if (positionModel != null && positionModel.getDetail() != null) {
                String companyName = "";
                // Company name and position default to empty strings so the replacements below
                // never insert "null".
                if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getFullName() != null) {
                    companyName = positionModel.getDetail().getEnterprise().getFullName();
                }
                String position = "";
                if (positionModel.getDetail().getPosition1() != null) {
                    position = positionModel.getDetail().getPosition1();
                }
                if (positionModel.getDetail().getEnterprise().getHead() != null) {
                    positionModel.getDetail().getEnterprise().getHead();
                }

                if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getSalaryMinimum() != 0) {
                    String salary = "预计到手：" + positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元";
                    title = companyName + "正在找" + position + "人才，待遇" + salary + "，喜欢就联系我吧！";
                }
                // The final title comes from share_copywriting_position1 with "company",
                // "position" and "money" replaced; min 3000 and max 5000 put "3000-5000元" in place
                // of "money".
                title = getResources().getString(R.string.share_copywriting_position1).replace("company", companyName).replace("position", position).replace("money", positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元");
                description = getResources().getString(R.string.share_copywriting_position2);

                // Both ids pass through SyridexUtil.ssbEncription before going into the link; the
                // enterprise part uses shareEnterpriseId, the id from the intent.
                String encoderId = SyridexUtil.ssbEncription(String.valueOf(id));
                String encoderEid = SyridexUtil.ssbEncription(String.valueOf(shareEnterpriseId));

                // Result: COMPANYSHAREJOB + encoded job id + "&eid=" + encoded enterprise id. If
                // anything above throws, url keeps its previous value, "" on first use.
                url = SyridexInterfaceUrl.COMPANYSHAREJOB + encoderId + "&eid=" + encoderEid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try these lines read positionModel.getDetail() directly, so callers must
        // have a loaded detail, as the share button check ensures.
        umMin = new UMMin(url);
        // The thumbnail is a bitmap of the linShareWhole view made by
        // SyridexUtil.getScrollViewBitmap2.
        Bitmap bitmap = SyridexUtil.getScrollViewBitmap2(this, linShareWhole);
        UMImage image = new UMImage(this, bitmap);
        umMin.setThumb(image);
        umMin.setTitle(positionModel.getDetail().getPosition1());     //标题
        umMin.setDescription("小程序描述");//描述
        // The mini-program path carries the detail id and page=share.
        umMin.setPath("pages/positionDetail/positionDetail?id=" + positionModel.getDetail().getId() + "&page=share");  //路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");

        // The web share uses the same url with the built title and description and no thumbnail.
        web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(null);
        web.setDescription(description);
    }

    /**
     * Returns type followed by the current time in milliseconds, or just the time when type is
     * null; "img" gives "img" plus the millisecond digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 已举报过时显示的弹出框
     */
    void showReportedDialog() {
        // The dialog is shown before its window content is replaced with layout_reported, because
        // AlertDialog installs its own content when first shown and would overwrite an earlier
        // setContentView.
        reportDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        reportDialog.show();
        reportDialog.setCancelable(true);
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);
        View close = window.findViewById(R.id.lr_close);
        ImageView icon_reported = (ImageView) window.findViewById(R.id.icon_have_reported);
        TextView tv = (TextView) window.findViewById(R.id.tv_info);
        tv.setText("您已举报过该职位了奥，我们会尽快处理哒");
        Glide.with(getApplicationContext()).load(R.drawable.ic_reported_position).into(icon_reported);
        // The close view cancels explicitly; setCancelable(true) also lets the back key close the
        // dialog.
        close.setOnClickListener((View v) -> {
            reportDialog.cancel();
        });
    }

    private void closeActivity() {
        // With otherPosition the exit uses push_bottom_out and no enter animation; otherwise
        // finish uses the default transition.
        if (!TextUtils.isEmpty(otherPosition)) {
            finish();
            overridePendingTransition(0, R.anim.push_bottom_out);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through closeActivity like both back views, so the exit animation is
        // the same.
        closeActivity();
    }

    //处理分享回调和举报结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, which it needs to deliver share results
        // to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Report result code 2000 sets reported from "isReport", and a missing extra counts as
        // reported (default true); null data leaves reported unchanged.
        if (requestCode == REPORTCODE && resultCode == 2000) {
            if (data != null) {
                reported = data.getBooleanExtra("isReport", true);
            }
        }
    }

    /**
     * ButterKnife routes the thirteen listed ids here. Several branches check positionModel and do
     * nothing until getData's response has arrived.
     */
    @OnClick({R.id.img_back_work_details, R.id.img_collection, R.id.ll_toujianli, R.id.layout_position_details_pull_down1, R.id.rel_call_phone, R.id.rel_position_detail_address, R.id.rel_review_resume, R.id.rel_top_message, R.id.report_jobdetails, R.id.rl_enterprise_info, R.id.share_jobdetails, R.id.tv_user_want_see, R.id.rl_back})
    public void onViewClicked(View view) {
        String eid;
        switch (view.getId()) {
            case R.id.img_back_work_details:
            case R.id.rl_back: { //关闭当前页
                closeActivity();
                break;
            }
            case R.id.img_collection: { //关注当前职位

                // The tap is recorded through SyridexUtil.updataYouMeng before any check, so taps
                // without a network are recorded too.
                SyridexUtil.updataYouMeng(getApplicationContext(), "emplayee_positionInfo_collect");//友盟点击数

                if (SyridexNetUtils.isNetworkAvailable(this)) {       //先检查网络
                    // Checked after the network test: a second tap inside
                    // SyridexUtil.isFastDoubleClick's window is dropped, so two follow requests
                    // are not sent back to back.
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }

                    // The follow requests use the stored id string directly rather than the parsed
                    // uid field.
                    eid = SyridexUtil.getEid(this);
                    // isCollected picks the request; the icon changes only when the server
                    // answers, so a failed request keeps the button in its old state.
                    if (isCollected) {      //如果已收藏，取消收藏
                        deleteCollectionDetail(collectionId, eid, 1);
                    } else {                //未收藏时，发起收藏
                        postCollection(eid, id, 1);
                    }
                } else {
                    ToastUtil.showCenter(this, "请检查网络");
                }

                break;
            }
            case R.id.layout_position_details_pull_down1:
                // introIsOpen starts true. The first tap sets it false, removes the ellipsis and
                // calls setSingleLine(false), which lifts the 10-line limit from setData, then
                // hides the pull-down.
                if (introIsOpen) {
                    introIsOpen = false;
                    tvWorkDetailsDescription.setEllipsize(null);
                    tvWorkDetailsDescription.setSingleLine(introIsOpen);
                    layoutPositionDetailsPullDown1.setVisibility(View.GONE);
                } else {
                    // This branch clamps the description to 3 lines with an ellipsis and keeps the
                    // pull-down shown.
                    introIsOpen = true;
                    tvWorkDetailsDescription.setEllipsize(TextUtils.TruncateAt.END);
                    tvWorkDetailsDescription.setLines(3);
                    layoutPositionDetailsPullDown1.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ll_toujianli:
                // Once delivered, further taps only show a notice instead of sending a second
                // request.
                if (isTouji) {
                    toast("您已经投递过这个职位了哦");
                } else {
                    insertResumeMailing();
                }
                break;
            case R.id.rel_call_phone: {    //拨打手机
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                // 用友盟进行数据统计
                SyridexUtil.updataYouMeng(getApplicationContext(), "employee_positionInfo_phone");
                try {
                    if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getEnterprise() != null) {
                        if (SyridexUtil.checkLogin(getApplicationContext())) {
                            Log.e("dev", "简历状态-->" + SyridexUtil.getResumeState(getApplicationContext()));
                            // Resume state is a "-"-separated string, and only a first part of "1"
                            // proceeds to the call: "1-2" calls, while "0-1" shows the
                            // create-resume prompt. Without login the login dialog appears
                            // instead.
                            if (SyridexUtil.getResumeState(getApplicationContext()).split("-")[0].equals("1")) {
                                // callPhone deals with the CALL_PHONE permission before anything
                                // is dialled.
                                callPhone();
                            } else {    //如果未创建简历
                                SyridexUtil.showPublishDialog(this, getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
                            }
                        } else {    //如果未登陆
                            SyridexUtil.showLoginDialog(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.rel_position_detail_address:
                try {
                    // The map opens only for a loaded posting that was not removed; it gets the
                    // company coordinates from the detail and the user's coordinates as strings
                    // from the intent.
                    if (positionModel != null && !isDeletePosition) {
                        Intent intent = new Intent(this, SyridexAMapActivity.class);
                        double longitude = positionModel.getDetail().getNewLng();
                        double latitude = positionModel.getDetail().getNewLat();

                        Bundle bundle = new Bundle();
                        bundle.putString("c_name", positionModel.getDetail().getEnterprise().getFullName());
                        bundle.putString("c_address", positionModel.getDetail().getShowJobAddress());
                        bundle.putDouble("lng_company", longitude);
                        bundle.putDouble("lat_company", latitude);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rel_review_resume: {//聊工作
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                try {
                    if (positionModel != null && positionModel.getDetail() != null
                            && positionModel.getDetail().getEnterprise() != null) {
                        // Chat needs login, a resume state starting with "1" and a non-empty chat
                        // account; an account equal to SyridexUtil.getCEaseMobName is refused as
                        // chatting with oneself.
                        String cEaseMobName = positionModel.getDetail().getEnterprise().getCImName();
                        if (SyridexUtil.checkLogin(this)) {
                            if (SyridexUtil.getResumeState(this).split("-")[0].equals("1")) {
                                if (!TextUtils.isEmpty(cEaseMobName) && cEaseMobName.equals(SyridexUtil.getCEaseMobName(this))) {
                                    Toast.makeText(this, "请不要和自己聊天", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!TextUtils.isEmpty(cEaseMobName)) {
                                        // Starts the session with uid, enterpriseId, the job id
                                        // and the enterprise name; an empty chat account does
                                        // nothing.
                                        SessionHelper.startP2PSession(this, cEaseMobName, null,1, uid, enterpriseId, positionModel.getDetail().getId(),positionModel.getDetail().getEnterprise().getName());
                                    }
                                }
                            } else {
                                SyridexUtil.showPublishDialog(this, getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
                            }
                        } else {
                            SyridexUtil.showLoginDialog(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.rel_top_message: {//播放公司视频
                // Opens the enterprise video screen with the detail's enterprise id and play type
                // 2.
                if (positionModel != null && positionModel.getDetail() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("eid", positionModel.getDetail().getEnterpriseId());
                    intent.putExtra("videoPlayType", 2);
                    intent.setClass(this, SyridexEnterpriseHomeVideoActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.report_jobdetails: {//举报岗位
                // Already reported shows the notice dialog. Otherwise the report screen starts
                // with enterpriseId, the job id and from 1, and its answer returns through
                // onActivityResult under REPORTCODE.
                if (reported) {
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    showReportedDialog();
                } else {
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(this, SyridexReportActivity.class);
                    intent.putExtra("id", enterpriseId);
                    intent.putExtra("jobId", id);
                    intent.putExtra("from", 1);
                    startActivityForResult(intent, REPORTCODE);
                }
                break;
            }
            case R.id.rl_enterprise_info: { // 跳转公司详情
                // Coordinates here come from SyridexPreferenceManager, not from the intent; it
                // passes both enterpriseId and the enterprise object's own id.
                Intent intent = new Intent(this, SyridexCompanyDetailNewActivity.class);
                intent.putExtra("lat_my", SyridexPreferenceManager.getInstance().getMyLat());
                intent.putExtra("lng_my", SyridexPreferenceManager.getInstance().getMyLng());
                intent.putExtra("enterpriseId", enterpriseId);
                intent.putExtra("enterpriseId2", positionModel.getDetail().getEnterprise().getId());

                startActivity(intent);
                break;
            }
            case R.id.share_jobdetails:
                SyridexUtil.updataYouMeng(this, "employee_positionInfo_share");//友盟点击数
                // Sharing needs the loaded detail because initShareData then reads it without
                // further checks.
                if (positionModel != null && positionModel.getDetail() != null) {
                    showPicChoseDialog();
                }
                break;
            case R.id.tv_user_want_see:
                // The reminder dialog opens only once both the detail and the topic list are
                // present; it gets the enterprise id, enterpriseId and the job id.
                if (positionModel != null && videoTopicsModel != null) {
                    VideoRemindDialog videoRemindDialog = new VideoRemindDialog(this, R.style.dialog, positionModel.getDetail().getEnterprise().getId(), enterpriseId, id, 0);

                    videoRemindDialog.updataTopics(videoTopicsModel);
                    videoRemindDialog.show();
                }
                break;
        }
    }

    /**
     * Sends the stored remind topic ids for this job and enterprise; called from addVideo when the
     * enterprise has no videos. The response and any error are ignored.
     */
    public void videoRecordRemind(String topicId) {
        OkRequestParams params = new OkRequestParams();
        params.put("eid", String.valueOf(positionModel.getDetail().getEnterprise().getId()));
        params.put("euid", String.valueOf(enterpriseId));
        params.put("uid", SyridexUtil.getEid(this));
        params.put("jobId", String.valueOf(id));
        params.put("topicId", topicId);
        params.put("type", "1");

        RetrofitHelper.getServer().shootVideoReminderAfterJob(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody result) {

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
     * Delivers the resume: the sender is the stored id, and receiver, enterprise and job come from
     * the detail. Without a detail only fromUserId is sent.
     */
    private void insertResumeMailing() {
        OkRequestParams params = new OkRequestParams();
        params.put("fromUserId", SyridexUtil.getEid(getApplicationContext()));
        if (positionModel != null && positionModel.getDetail() != null) {
            params.put("toUserId", positionModel.getDetail().getEnterpriseId() + "");
            params.put("enterpriseId", positionModel.getDetail().getEnterprise().getId() + "");
            params.put("jobId", positionModel.getDetail().getId() + "");
        }

        RetrofitHelper.getServer().insertResumeMailing(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject object = new JSONObject(data);
                            // The field "no" decides the outcome: 1 marks the resume delivered and
                            // updates the button, any other value shows a retry toast and allows
                            // another attempt.
                            int no = object.optInt("no");
                            if (no == 1) {
                                isTouji = true;
                                toast("投递成功");
                                tv_toujianli.setText("已投递");
                                Glide.with(getApplicationContext()).load(R.drawable.ic_yitouji).into(iv_toujianli);
                            } else {
                                isTouji = false;
                                toast("投递失败请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 拨打电话
    private void callPhone() {
        // Without permission, if the user has refused before, no new request is made: the call is
        // logged and handed to SyridexUtil.callPhone (isContact false). Otherwise the system
        // prompt appears and onRequestPermissionsResult continues the flow. With permission, a
        // confirm dialog comes first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 进入到这里代表没有权限.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                // 用户曾拒绝过权限
                String eid = SyridexUtil.getEid(getApplicationContext());
                postCallPhoneUser(eid, String.valueOf(positionModel.getDetail().getEnterpriseId()), String.valueOf(positionModel.getDetail().getId()), phone, false);
            } else {
                // The user's answer arrives in onRequestPermissionsResult under
                // MY_PERMISSIONS_REQUEST_CALL_PHONE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // 说明已经获取到拨打电话的权限了
            callNow("您确定给对方打电话吗？", "取消", "确定", phone);
        }
    }

    /**
     * Confirm dialog that touching outside does not close; confirm posts the call record with
     * isContact true, so postCallPhoneUser dials with ACTION_CALL once the server allows it.
     */
    public void callNow(String content, String cancel, String confirm, String phone) {
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        //点击其它地方，不退出对话框
        dialog.setCancelable(false);
        // show() comes before setContentView on the window for the same reason as in
        // showReportedDialog.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);

        // Views are looked up in the dialog window because they belong to dialog_call_phone, not
        // to the activity layout.
        RelativeLayout rl_not_login = (RelativeLayout) window
                .findViewById(R.id.rel_not_login);
        RelativeLayout rl_goto_login = (RelativeLayout) window
                .findViewById(R.id.rel_goto_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);

        text_un_login.setText(content);
        text_not_login.setText(cancel);
        text_goto_login.setText(confirm);

        // 取消
        rl_not_login.setOnClickListener((View v1) -> {
            dialog.dismiss();
        });
        rl_goto_login.setOnClickListener((View v1) -> {
            String eid = SyridexUtil.getEid(getApplicationContext());
            postCallPhoneUser(eid, String.valueOf(positionModel.getDetail().getEnterpriseId()), String.valueOf(positionModel.getDetail().getId()), phone, true);

            // The dialog closes at once; dialling waits for the server response in
            // postCallPhoneUser.
            dialog.cancel();
        });
    }

    //记录拨打电话日志
    private void postPhoneTimes() {
        // The local uid hides the field of the same name and holds the detail's enterprise id, or
        // 0 without a detail. The stored user id is sent alongside it, and the response is
        // ignored.
        int uid = 0;
        if (positionModel != null && positionModel.getDetail() != null) {
            uid = positionModel.getDetail().getEnterpriseId();
        }
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(getApplicationContext()));
        params.put("euid", String.valueOf(uid));

        RetrofitHelper.getServer().saveCallPhoneLogsApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant, checked against the current permission state rather than grantResults, leads to
        // the confirm dialog. Every other outcome, including a different request code, posts the
        // record with isContact false.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            callNow("您确定给对方打电话吗？", "取消", "确定", phone);
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            String eid = SyridexUtil.getEid(getApplicationContext());
            postCallPhoneUser(eid, String.valueOf(positionModel.getDetail().getEnterpriseId()), String.valueOf(positionModel.getDetail().getId()), phone, false);
        } else {
            String eid = SyridexUtil.getEid(getApplicationContext());
            postCallPhoneUser(eid, String.valueOf(positionModel.getDetail().getEnterpriseId()), String.valueOf(positionModel.getDetail().getId()), phone, false);
        }
    }

    @Override
    public void onBuildPicture() {
        // The picture and poster screens receive the serialized detail from getData as "content";
        // the poster screen also gets from = "jobDetail".
        Intent intent = new Intent(this, SyridexJobDetailSharePictureActivity.class);
        intent.putExtra("content", positionResponse);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
    }

    @Override
    public void onBuildPoster() {
        Intent intent = new Intent(this, SyridexSharePosterActivity.class);
        intent.putExtra("from", "jobDetail");
        intent.putExtra("content", positionResponse);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
    }

    @Override
    public void onWxFriendClick() {
        // Each share target calls SyridexUtil.shareStatistics with the current url and its own
        // fourth argument: 1 here, 2 to 4 in onWxCircleClick, onQQFriendClick and onQQSpaceClick.
        SyridexUtil.shareStatistics(this, 1, 1, 1, url);
    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(this, 1, 1, 2, url);
    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(this, 1, 1, 3, url);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(this, 1, 1, 4, url);
    }

    /**
     * The parameter from is the caller's stored user id and hides the activity's from field. Empty
     * from, to or jobId are left out, and phone is used only for dialling, never sent.
     */
    private void postCallPhoneUser(String from, final String to, String jobId, final String phone, boolean isContact) {

        OkRequestParams params = new OkRequestParams();
        params.put("type", "1");

        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }

        if (!TextUtils.isEmpty(to)) {
            params.put("to", to);
        }

        if (!TextUtils.isEmpty(jobId)) {
            params.put("jobId", jobId);
        }

        // Posted to the ADDCALLENTERPRISERECORD address with type 1; errors are ignored and then
        // no call is made.
        RetrofitHelper.getServer().addCallPhoneRecord(SyridexInterfaceUrl.ADDCALLENTERPRISERECORD, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() { }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject object = new JSONObject(data);
                            // A "0" status (numeric 0 reads the same through optString) blocks the
                            // call and shows the server's message if any; any other status,
                            // including a missing one, goes on to dial.
                            if (object.optString("status").equals("0")) {
                                String msg = object.optString("msg");

                                if (!TextUtils.isEmpty(msg)) {
                                    SyridexJobDetailsActivity.this.toast(msg);
                                }
                            } else {
                                // With isContact true the number is dialled directly with
                                // ACTION_CALL, which needs the CALL_PHONE grant from the earlier
                                // flow; false leaves dialling to SyridexUtil.callPhone.
                                if (isContact) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                } else {
                                    // 拨打电话
                                    SyridexUtil.callPhone(SyridexJobDetailsActivity.this, phone);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
