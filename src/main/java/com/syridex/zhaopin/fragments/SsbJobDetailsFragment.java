/*
 * Shows the detail page of one job posting and lets both job seekers and the posting company act
 * on it. When flag is 0 it loads a full-time job through getData; any other flag loads a part-time
 * job through getPartJobData. Each response is stored in positionModel or partJobDetailModel and
 * drives setData, addVideo, addPhoto2, addCommodities and initRouteSearch, which fill the views
 * and run AMap bus, drive and walk queries. Seekers can apply, chat, call, follow, report and
 * share; company users get pause or resume and edit controls. The host must implement
 * OnFragmentInteractionListener, and EventBus handlers act only while this tab is visible.
 */
package com.syridex.zhaopin.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.SyridexOtherSimilarPositionModel1;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.JobDetailVideoView;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import java.util.ArrayList;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.zhaopin.partactivity.SyridexPhotoShowActivity;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import java.io.Serializable;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.syridex.zhaopin.event.RemindedEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.event.ShareEvent;
import com.syridex.zhaopin.map.AMapUtil;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.views.SyridexXiangsiPositonView;
import org.greenrobot.eventbus.Subscribe;
import android.view.Window;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CollectionEvent;
import com.syridex.zhaopin.partactivity.SyridexJobDetailSharePictureActivity;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;
import android.provider.Settings;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.partactivity.PostPartJobActivity;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity2;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseHomeVideoActivity;
import com.syridex.zhaopin.partactivity.SsbMyCompanyVideosActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.views.dialog.VideoRemindDialog;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import com.syridex.zhaopin.event.DetailsOnlinePositionDialogEvent;
import com.syridex.zhaopin.event.ErrorJobDetailsEvent;
import com.syridex.zhaopin.event.JustRefreshJobDetailEvent;
import com.syridex.zhaopin.event.PropDetailEvent;
import com.syridex.zhaopin.event.PropPayAddDetailEvent;
import com.syridex.zhaopin.partactivity.SyridexAMapActivity;
import com.syridex.zhaopin.partactivity.SyridexChangePartTimeJobResumeActivity;

/**
 * Handles three callback sets: the share dialog's picture, poster and channel buttons, clicks on
 * views registered in bindViewListener (plus rel_location_open, registered in initRouteSearch),
 * and scroll changes of the detail scroll view that drive the host's title bar.
 */
@SuppressLint("SetTextI18n")
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    /**
     * Log tag used only by the photo-loading callbacks in addPhoto2.
     */
    private static final String TAG = "SsbJobDetailsFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate, so both sides must use the
     * same four constants.
     */
    private static final String ID = "id";
    private static final String FROM = "from";
    private static final String POSITION = "position";
    private static final String FLAG = "flag";

    /**
     * Set by setUserVisibleHint. The EventBus handlers, title updates and onIsShow calls check it,
     * so only the tab the user sees reacts.
     */
    private boolean isVisibleToUser;//当前tab是否可见

    /**
     * Index passed in by newInstance; within this class it is only copied into the
     * ErrorJobDetailsEvent posted by showCompanyVerb.
     */
    private int position;

    /**
     * Job id from the arguments. It is sent as id, jobId or partTimeJobId in the detail,
     * view-count, follow, report, share and status requests.
     */
    private int id;
    /**
     * Source tag from the arguments. "chat" hides the bottom action bar and the related
     * recommendations, "positionInfo" hides the recommendations, and the value is also passed as
     * the last argument of onTitleMenuByScroll.
     */
    private String from;

    /**
     * Looping loading animation started in initAnimation and stopped by releaseAnimation once the
     * detail request returns or fails.
     */
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Card of full-time base details, shown in onActivityCreated only when flag is 0.
     */
    @BindView(R.id.card_position_details_base_info)
    CardView card_position_details_base_info;

    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;

    @BindView(R.id.tip_com_info)
    TextView tip_com_info;

    /**
     * Part-time information block, shown in onActivityCreated only when flag is not 0.
     */
    @BindView(R.id.ll_part_info)
    LinearLayout ll_part_info;

    @BindView(R.id.layout_position_details_salary)
    LinearLayout layout_position_details_salary;

    @BindView(R.id.ll_partjob_info)
    LinearLayout ll_partjob_info;

    @BindView(R.id.lin_bus)
    LinearLayout lin_bus;

    @BindView(R.id.lin_jiaban)
    LinearLayout lin_jiabanl;

    @BindView(R.id.lin_drive)
    LinearLayout lin_drive;

    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;

    @BindView(R.id.lin_gongling)
    LinearLayout lin_gongling;

    @BindView(R.id.lin_walk)
    LinearLayout lin_walk;

    @BindView(R.id.lin_work_address)
    LinearLayout lin_work_address;

    @BindView(R.id.lin_guojiefei)
    LinearLayout lin_guojiefei;

    @BindView(R.id.lin_qita)
    LinearLayout lin_qita;

    @BindView(R.id.lin_yujidaoshou)
    LinearLayout lin_yujidaoshou;

    @BindView(R.id.lin_jixiao)
    LinearLayout lin_jixiao;

    @BindView(R.id.lin_ticheng)
    LinearLayout lin_ticheng;

    @BindView(R.id.lin_buzhu)
    LinearLayout lin_buzhu;

    @BindView(R.id.lin_quanqin)
    LinearLayout lin_quanqin;

    @BindView(R.id.img_delete_position)
    ImageView img_delete_position;

    @BindView(R.id.tv_position_share)
    TextView tv_position_share;

    /**
     * Expander under the job description. setData shows it when the text wraps to more than 30
     * lines, and clicking it expands the text in onClick.
     */
    @BindView(R.id.layout_position_details_pull_down1)
    FrameLayout layout_position_details_pull_down1;

    @BindView(R.id.rel_call_phone)
    LinearLayout rel_call_phone;

    @BindView(R.id.iv_call)
    ImageView iv_call;

    /**
     * Company-only bottom bar holding the pause or resume and edit buttons; the detail responses
     * show it for company users.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.rel_location_open)
    RelativeLayout rel_location_open;

    @BindView(R.id.tv_location_open)
    TextView tv_location_open;

    @BindView(R.id.rel_position_detail_address)
    RelativeLayout rel_position_detail_address;

    @BindView(R.id.tv_position_detail_address_title)
    TextView tv_position_detail_address_title;

    @BindView(R.id.tv_location_title)
    TextView tv_location_title;

    @BindView(R.id.layout_position_details_photo_content3)
    LinearLayout layout_position_details_photo_content3;

    @BindView(R.id.layout_position_details_photo3)
    LinearLayout layout_position_details_photo3;

    /**
     * Pause or resume button. Its label is set from the job status in the detail responses and
     * flipped after a successful status update.
     */
    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop;

    @BindView(R.id.tv_com_position_change)
    TextView tv_com_position_change;

    /**
     * Video strip filled with the enterprise videos once the detail has loaded.
     */
    @BindView(R.id.recycler_video_demo)
    JobDetailVideoView recycler_video_demo;

    /**
     * Flow layout of benefit tags built by addCommodities.
     */
    @BindView(R.id.layout_welfare_job_details)
    SyridexFlowlayoutUtils layout_welfare_job_details;

    /**
     * Flow layout of part-time requirement tags built in setData.
     */
    @BindView(R.id.flu_yaoqiu)
    SyridexFlowlayoutUtils flu_yaoqiu;

    @BindView(R.id.tv_video_title)
    TextView tv_video_title;

    @BindView(R.id.tv_video_content)
    TextView tv_video_content;

    @BindView(R.id.tv_work_details_city)
    TextView tv_work_details_city;

    @BindView(R.id.tv_work_details_city2)
    TextView tv_work_details_city2;

    @BindView(R.id.tv_work_details_exp)
    TextView tv_work_details_exp;

    @BindView(R.id.tv_work_details_degree)
    TextView tv_work_details_degree;

    @BindView(R.id.iv_toujianli)
    ImageView iv_toujianli;

    @BindView(R.id.ll_toujianli)
    LinearLayout ll_toujianli;

    @BindView(R.id.tv_toujianli)
    TextView tv_toujianli;

    @BindView(R.id.tv_work_details_guojie)
    TextView tv_work_details_guojie;

    @BindView(R.id.tv_work_details_jiaban)
    TextView tv_work_details_jiaban;

    @BindView(R.id.tv_bus)
    TextView tv_bus;

    @BindView(R.id.tv_work_details_name2)
    TextView tv_work_details_name2;

    @BindView(R.id.tv_walk)
    TextView tv_walk;

    @BindView(R.id.tv_drive)
    TextView tv_drive;

    @BindView(R.id.tv_work_details_jixiao)
    TextView tv_work_details_jixiao;

    @BindView(R.id.tv_base_money)
    TextView tv_base_money;

    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_date)
    LinearLayout ll_date;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_work_details_commission)
    TextView tv_work_details_commission;

    @BindView(R.id.tv_work_details_salary)
    TextView tv_work_details_salary;

    @BindView(R.id.tv_work_details_base_salary)
    TextView tv_work_details_base_salary;

    @BindView(R.id.tv_work_details_gongling)
    TextView tv_work_details_gongling;

    @BindView(R.id.tv_work_details_quanqin)
    TextView tv_work_details_quanqin;

    @BindView(R.id.tv_work_details_subsidies)
    TextView tv_work_details_subsidies;

    @BindView(R.id.tv_work_details_salary_title22)
    TextView tv_work_details_salary_title22;

    @BindView(R.id.tv_work_details_name)
    TextView tv_work_details_name;

    @BindView(R.id.tv_work_details_salary_title2)
    TextView tv_work_details_salary_title2;

    @BindView(R.id.lin_high_points)
    LinearLayout lin_high_points;

    @BindView(R.id.tv_work_details_highlights)
    TextView tv_work_details_highlights;

    @BindView(R.id.txt_username)
    TextView txt_username;

    @BindView(R.id.tv_work_details_other)
    TextView tv_work_details_other;

    @BindView(R.id.tv_work_details_description)
    TextView tv_work_details_description;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_report2)
    TextView tv_report2;

    @BindView(R.id.tv_city_more)
    TextView tv_city_more;

    @BindView(R.id.tv_position_detail_address_content)
    TextView tv_position_detail_address_content;

    @BindView(R.id.rel_location_map)
    RelativeLayout rel_location_map;

    @BindView(R.id.tv_com_resume_expect_label)
    TextView tv_com_resume_expect_label;

    @BindView(R.id.rel_company_logo)
    RelativeLayout rel_company_logo;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.ll_related_recommend)
    LinearLayout ll_related_recommend;

    @BindView(R.id.tv_hometown)
    TextView tv_hometown;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_com_name)
    TextView tv_com_name;

    @BindView(R.id.tv_position)
    TextView tv_position;

    @BindView(R.id.img_company_logo)
    ImageView img_company_logo;

    @BindView(R.id.tv_hangye)
    TextView tv_hangye;

    @BindView(R.id.tv_company_guimo)
    TextView tv_company_guimo;

    @BindView(R.id.ll_job_detail_related)
    LinearLayout ll_job_detail_related;

    /**
     * "Remind to shoot video" panel that addVideo shows when the enterprise has no videos.
     */
    @BindView(R.id.rel_remind)
    RelativeLayout rel_remind;

    @BindView(R.id.rel_review_resume)
    LinearLayout rel_review_resume;

    @BindView(R.id.rl_enterprise_info)
    RelativeLayout rl_enterprise_info;

    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.tv_user_want_see)
    TextView tv_user_want_see;

    @BindView(R.id.rel_hangye_guimo)
    LinearLayout rel_hangye_guimo;

    @BindView(R.id.talk_work_now)
    TextView talk_work_now;

    /**
     * Job seeker bottom bar. It is hidden for company users, when opened from chat and for deleted
     * jobs.
     */
    @BindView(R.id.layout_position_details_btm)
    LinearLayout layout_position_details_btm;

    /**
     * Scroll view reporting to onScrollChanged; setUserVisibleHint scrolls it back to the top when
     * the tab is hidden.
     */
    @BindView(R.id.scrollview_position_details)
    ObservableScrollView scrollview_position_details;

    @BindView(R.id.rel_top_message)
    RelativeLayout rel_top_message;

    @BindView(R.id.rel_submit)
    RelativeLayout rel_submit;

    /**
     * Error overlay shown for result code 1003, for code 5008 without a detail, and for stopped
     * jobs seen by job seekers.
     */
    @BindView(R.id.rel_job_error)
    RelativeLayout rel_job_error;

    @BindView(R.id.tv_error_content1)
    TextView tv_error_content1;

    @BindView(R.id.tv_error_content2)
    TextView tv_error_content2;

    /**
     * Block rendered to a bitmap in initShareData to serve as the mini-program share thumbnail.
     */
    @BindView(R.id.lin_share_whole)
    LinearLayout lin_share_whole;

    /**
     * Call confirmation dialog built by callNow; its buttons dismiss or cancel it.
     */
    private AlertDialog dialog;
    /**
     * Host callbacks, set in onAttach and cleared in onDetach; each use checks it for null because
     * network callbacks can arrive after detach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Prop result parsed from the JSON in PropDetailEvent and passed to showCompanyMemberPropInfo
     * when a paused job is resumed.
     */
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps;
    /**
     * Count of release props. PropDetailEvent and the status update responses set it and
     * PropPayAddDetailEvent adds one; resuming with zero jobs online and a positive count shows
     * the prop info instead of the purchase dialog.
     */
    private int releasePropCount;
    /**
     * Whether the current user follows this job. The detail responses set it from fid or
     * favoriteId, and CollectionEvent reads it to choose between postCollection and
     * deleteCollectionDetail.
     */
    private boolean isCollected;
    /**
     * Job status as known from PropDetailEvent and successful status updates; it starts at 0.
     * onClick and the ShareEvent handler treat 0 as paused.
     */
    private int status;
    /**
     * 0 selects the full-time endpoints, models and views; any other value selects the part-time
     * ones.
     */
    private int flag;
    /**
     * User coordinates as strings from preferences. Both empty or null send empty strings to the
     * detail request, and initRouteSearch then takes its GPS prompt branch.
     */
    private String myLat, myLng;
    private String workPlace;
    /**
     * Number dialed by callPhone and callNow: the detail's own phone, or the enterprise phone when
     * the detail's is empty.
     */
    private String phone;

    /**
     * Photo list handed to the photo viewer. It starts with an empty map, so photo i sits at index
     * i + 1; see initPhotoList.
     */
    private List<Map<String, Object>> photos;

    private List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photosBeanList;
    private List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photoList;
    /**
     * Video topics fetched by getVideoTopics; the remind dialog in onClick opens only after this
     * is set.
     */
    private VideoTopicsModel videoTopicsModel;
    private int releaseShareTaskCompleted;
    /**
     * Gson JSON of the last detail response, passed as "content" to the share picture and poster
     * activities.
     */
    private String positionResponse;

    /**
     * First-level position id and name of a full-time job, used as the query in getOtherPosition.
     */
    private int positionId1;
    private String position1;

    /**
     * Holds the favorite id under key 0. deleteCollectionDetail sends one favoriteIds[i] entry per
     * key from 0 up to size - 1.
     */
    private Map<Integer, Integer> collectionId = new HashMap<>();
    /**
     * Purchase dialog created on first need in onClick and reused on later clicks.
     */
    private BuyPropCardDialog buyPropCardDialog2;
    /**
     * Web link and mini-program share payloads, rebuilt by initShareData each time the share
     * dialog opens.
     */
    private UMWeb web;
    private UMMin umMin;
    private String title;
    private String head;
    private String url;

    /**
     * Last full-time detail response; null until getData delivers one. Most helpers read it when
     * flag is 0.
     */
    private JobDetailModel positionModel;
    /**
     * Last part-time detail response; null until getPartJobData delivers one. Most helpers read it
     * when flag is not 0.
     */
    private PartJobDetailModel partJobDetailModel;

    /**
     * User id of the enterprise account, sent as euid, as the report target and as the share
     * link's eid.
     */
    private int enterpriseUserId;
    /**
     * Starts true; the expander click in onClick flips it and expands or collapses the
     * description.
     */
    private boolean introIsOpen = true;
    /**
     * True once the user has applied; set from isResumeMailing and by insertResumeMailing, and it
     * blocks a second apply click.
     */
    private boolean isTouji;
    /**
     * Set when the server returns 5008 with a detail; it stops photo taps and map taps from
     * opening new screens.
     */
    private boolean isDeletePosition;
    private SharePictureAndPosterDialog dialog2;

    /**
     * True once the detail reports reported > 0 or the report screen returns isReport, making the
     * report action show showReportedDialog.
     */
    private boolean reported = false;

    /**
     * Job status from the detail, defaulting to 1; updatedStatus sends 1 when it is 0 and 0
     * otherwise, then replaces it with the server's jobStatus.
     */
    int statusDetails = 1;
    /**
     * Status value sent by updatedStatusPartJob; it is chosen from the model status at first and
     * flipped after each success.
     */
    int status1 = 0;
    int intStatus = 0;

    private int partTimeStatus;
    private String otherPosition;
    private int enterpriseId;

    private String user_id;
    /**
     * Online job count from PropDetailEvent or the status responses. -1 skips the prop gate on
     * resume; 0 or less with this job absent from jobIds opens it.
     */
    private int onLineJobCount;
    /**
     * Job name shown in the page and passed to onTitleSetName, including when the tab later
     * becomes visible.
     */
    private String jobName;
    private int memberShipLevel;

    private SyridexOtherSimilarPositionModel1 otherSimilarPositionModel;
    /**
     * Current user's id read in initViewData, sent as uid, userId, fromUserId or from in most
     * requests.
     */
    private String eid;
    /**
     * Job ids from the release props; a job in this list can be resumed without passing the prop
     * gate.
     */
    private List<Integer> jobIds;
    /**
     * Set in onActivityCreated; setUserVisibleHint only records a view after the views exist.
     */
    private boolean isCreateView;
    /**
     * Request code for the report screen, matched in onActivityResult.
     */
    private static final int REPORTCODE = 1000;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10086;
    /**
     * 1 while the scroll offset is at most 200 pixels, 2 after scrolling further; 0 until the
     * first scroll or addVideo. The title menu receives the opposite value.
     */
    private int SCROLL_STATE;
    private AlertDialog reportDialog;
    /**
     * Set after the first successful part-time status change, so later changes flip status1
     * instead of reading the unchanged model status.
     */
    private boolean isEdit = false;

    // Reports share points once a share has completed
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            // The platform is sent as its string form, built by concatenating it onto an empty
            // string, with "2" and the current user id.
            SyridexUtil.postPoints(getContext(), "" + media, "2", eid);
        }

        // Cancel, error and start are ignored, so no points are posted for a share that does not
        // finish.
        @Override
        public void onCancel(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the callback interface; any other host makes attach
        // throw a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments id, position and flag stay 0 and from stays null, which leads
        // onActivityCreated into the full-time path.
        if (getArguments() != null) {
            id = getArguments().getInt(ID);
            from = getArguments().getString(FROM);
            position = getArguments().getInt(POSITION);
            flag = getArguments().getInt(FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields here, so no view field can be touched before this
        // method runs.
        View view = inflater.inflate(R.layout.fragment_ssb_job_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before any loading starts, so a later setUserVisibleHint(true) also records a view
        // for this page.
        isCreateView = true;

        // Order matters: initViewData reads eid and the stored coordinates, and getData or
        // getPartJobData, called below, send them.
        initAnimation();
        getBeforeData();
        initViewData();
        bindViewListener();

        // Company accounts lose the apply bar, the video message, the enterprise card and the
        // recommendations; job seekers see all of them.
        if (SyridexUtil.checkIsCompany(getActivity())) {
            rel_submit.setVisibility(View.GONE);
            tv_com_resume_expect_label.setVisibility(View.GONE);
            rel_top_message.setVisibility(View.GONE);
            tip_com_info.setVisibility(View.GONE);
            rl_enterprise_info.setVisibility(View.GONE);
            ll_related_recommend.setVisibility(View.GONE);
        } else {
            rel_submit.setVisibility(View.VISIBLE);
            tv_com_resume_expect_label.setVisibility(View.VISIBLE);
            rel_top_message.setVisibility(View.VISIBLE);
            tip_com_info.setVisibility(View.VISIBLE);
            rl_enterprise_info.setVisibility(View.VISIBLE);
            ll_related_recommend.setVisibility(View.VISIBLE);
        }

        // flag 0 shows the full-time cards and loads getData; any other value shows the part-time
        // block and loads getPartJobData.
        if (flag == 0) {
            ll_part_info.setVisibility(View.GONE);
            card_position_details_base_info.setVisibility(View.VISIBLE);
            layout_position_details_salary.setVisibility(View.VISIBLE);
            ll_partjob_info.setVisibility(View.GONE);
            getData();
        } else {
            ll_part_info.setVisibility(View.VISIBLE);
            card_position_details_base_info.setVisibility(View.GONE);
            layout_position_details_salary.setVisibility(View.GONE);
            ll_partjob_info.setVisibility(View.VISIBLE);
            getPartJobData();
        }

        // If the tab is already visible when created, the view is recorded here; otherwise
        // setUserVisibleHint records it once the tab appears.
        if (isVisibleToUser) {
            if (flag == 0) {
                seenJobDetail();
            } else {
                seenPartJobDetail();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after each pause, so the isRegistered check stops a second registration;
        // unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Only a loaded full-time detail reruns the route queries on resume, picking up a location
        // that may now be available; a part-time page does not rerun them here.
        if (positionModel != null) {
            if (positionModel.getDetail() != null) {
                initRouteSearch();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration survives pause and stop, so handlers can still run while the page is in the
        // background; each one checks isVisibleToUser.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach skip the host calls.
        mListener = null;
    }


    /**
     * Callbacks to the host activity. onTitleBackByScroll gets 0 to 200 while near the top and 255
     * past that; onTitleMenuByScroll gets a scroll state, the follow flag and the source tag in
     * its third parameter; onTitleSetName gets the job name; onIsShow tells whether the job is
     * open.
     */
    public interface OnFragmentInteractionListener {
        void onTitleBackByScroll(int alpha);

        void onTitleMenuByScroll(int alpha, boolean isMenuInvisible, String eid);

        void onTitleSetName(String name);

        void onIsShow(boolean isShow);
    }


    /**
     * Creates the fragment with the job id, source tag, page index and job-type flag stored as
     * arguments, so they are restored with the fragment.
     */
    public static SsbJobDetailsFragment newInstance(int id, String from, int position, int flag) {
        SsbJobDetailsFragment fragment = new SsbJobDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putString(FROM, from);
        args.putInt(POSITION, position);
        args.putInt(FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before anything else, since the handlers below and the network callbacks read it.
        this.isVisibleToUser = isVisibleToUser;
        // Resets the host title to the top-of-page state and the menu to 2, matching a page that
        // starts at scroll offset 0.
        if (isVisibleToUser){
            if (mListener != null) {
                mListener.onTitleBackByScroll(0);
                mListener.onTitleMenuByScroll(2, isCollected,from);
                if (!TextUtils.isEmpty(jobName)){
                    mListener.onTitleSetName(jobName);
                }
            }
            // Records a view only after onActivityCreated, so the first, invisible pass through
            // the pager does not count.
            if (isCreateView){
                if (flag == 0){
                    seenJobDetail();
                }else {
                    seenPartJobDetail();
                }
            }
            // A saved list of reminder topic ids is resent for this job once a detail has loaded.
            String idList = SyridexPreferenceManager.getInstance().getRemindIdList();
            if (!TextUtils.isEmpty(idList)){
                if (positionModel != null || partJobDetailModel != null){
                    videoRecordRemind(idList);
                }
            }
            // onIsShow(true) only when the result code is 1 and the status is not 0; for example
            // result 1 with status 0 sends false. Nothing is sent before the detail loads.
            if (flag == 0){
                if (positionModel != null){
                    if (positionModel.getNo() == 1 && positionModel.getDetail().getStatus() != 0){
                        if (mListener != null) {
                            mListener.onIsShow(true);
                        }
                    }else {
                        if (mListener != null) {
                            mListener.onIsShow(false);
                        }
                    }
                }
            }else {
                if (partJobDetailModel != null){
                    if (partJobDetailModel.getNo() == 1 && partJobDetailModel.getDetail().getStatus() != 0){
                        if (mListener != null) {
                            mListener.onIsShow(true);
                        }
                    }else {
                        if (mListener != null) {
                            mListener.onIsShow(false);
                        }
                    }
                }
            }
        }else {
            // The null check covers calls made before the views are bound; scrolling to the top
            // makes the page start there when shown again.
            if (scrollview_position_details != null){
                scrollview_position_details.scrollTo(0,0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected void initAnimation() {
        // Plays a looping Lottie animation from the assets folder and file named here;
        // releaseAnimation stops it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    protected void releaseAnimation() {
        // Hides the loading container and stops the animation; both detail callbacks call it on
        // success and on error.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    private void initViewData() {
        // Reads the user id and stored coordinates that the detail, view-count and route requests
        // use.
        eid = SyridexUtil.getEid(getContext());
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
        // Pages opened from a chat hide the seeker bottom bar.
        if (TextUtils.equals(from,"chat")){
            layout_position_details_btm.setVisibility(View.GONE);
        }
        // Company users get a prompt to shoot their own video and no report buttons; job seekers
        // get the remind-to-shoot texts and both report buttons.
        if (SyridexUtil.checkIsCompany(getActivity())) {
            tv_video_title.setText("您尚未拍摄视频");
            tv_video_content.setText("拍摄首个视频后消息回复率提升71%哦");
            tv_user_want_see.setText("立即拍摄");
            tv_report.setVisibility(View.GONE);
            tv_report2.setVisibility(View.GONE);
        } else {
            tv_video_title.setText("企业视频拍摄中");
            tv_video_content.setText("想要看到企业的视频，去提醒一下吧");
            tv_user_want_see.setText("我想看");
            tv_report.setVisibility(View.VISIBLE);
            tv_report2.setVisibility(View.VISIBLE);
        }
    }

    private void bindViewListener() {
        // Routes these views to onClick; rel_location_open is registered later, in
        // initRouteSearch, only when its prompt is shown.
        tv_report.setOnClickListener(this);
        tv_com_position_stop.setOnClickListener(this);
        tv_com_position_change.setOnClickListener(this);
        tv_report2.setOnClickListener(this);
        rel_call_phone.setOnClickListener(this);
        ll_toujianli.setOnClickListener(this);
        rel_review_resume.setOnClickListener(this);
        scrollview_position_details.setScrollViewListener(this);
        tv_user_want_see.setOnClickListener(this);
        rel_position_detail_address.setOnClickListener(this);
        rel_top_message.setOnClickListener(this);
        rl_enterprise_info.setOnClickListener(this);
        iv_call.setOnClickListener(this);
        layout_position_details_pull_down1.setOnClickListener(this);
        lin_drive.setOnClickListener(this);
        lin_bus.setOnClickListener(this);
        lin_walk.setOnClickListener(this);
    }

    //插入职位详情浏览数
    private void seenJobDetail(){
        // Records one view of the full-time job with the job id and user id; the response and any
        // error are ignored.
        OkRequestParams params = new OkRequestParams();
        params.put("id",String.valueOf(id));
        params.put("uid",eid);
        RetrofitHelper.getServer().seenJobDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //插入兼职职位浏览数
    private void seenPartJobDetail(){
        // Same view count for a part-time job, using the part-time endpoint and its own parameter
        // names.
        OkRequestParams params = new OkRequestParams();
        params.put("partTimeJobId",String.valueOf(id));
        params.put("userId",eid);
        RetrofitHelper.getServer().insertSeenPartTimeJob(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //  获取页面数据
    private void getData() {
        OkRequestParams params = new OkRequestParams();
        // Sends the job id, user id and the user's coordinates, with empty strings for missing
        // coordinates, so the server can fill distance-related fields.
        params.put("id", String.valueOf(id));
        params.put("uid", eid);
        params.put("lng",myLng == null ? "" : myLng);
        params.put("lat",myLat == null ? "" : myLat);
        RetrofitHelper.getServer().getInfoV371(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JobDetailModel model) {
                        // On API 17 and above a destroyed or missing activity or a null model ends
                        // the callback before any view is touched.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (getActivity() == null || getActivity().isDestroyed() || model == null) {
                                return;
                            }
                        }
                        // The loading screen goes away before the result code is checked, so it
                        // hides for error codes too.
                        releaseAnimation();
                        positionModel = model;
                        // The serialized response is kept even for error codes and is what the
                        // picture and poster share screens receive.
                        positionResponse = new Gson().toJson(positionModel);
                        if (model != null){
                            int no = model.getNo();
                            boolean isTalked = model.isTalked();
                            // The chat button reads "continue chat" if the user has talked about
                            // this job before, and "chat about work" otherwise.
                            if (isTalked){
                                talk_work_now.setText("继续聊");
                            }else {
                                talk_work_now.setText("聊工作");
                            }
                            // Result codes: 1 hides the error overlay; 1003 shows it and stops;
                            // 5008 without a detail shows the stopped message and stops, while
                            // 5008 with a detail marks the job deleted and keeps rendering; other
                            // codes stop only for job seekers when the status is 0.
                            if (no == 1) {
                                rel_job_error.setVisibility(View.GONE);
                            } else {
                                if (no == 1003) {
                                    rel_job_error.setVisibility(View.VISIBLE);
                                    if (isVisibleToUser) {
                                        if (mListener != null) {
                                            mListener.onIsShow(false);
                                        }
                                    }
                                    return;
                                } else if (no == 5008){
                                    if (model.getDetail() == null){
                                        rel_job_error.setVisibility(View.VISIBLE);
                                        tv_error_content1.setText("这个职位刚刚停止招聘了！");
                                        tv_error_content2.setVisibility(View.GONE);
                                        if (isVisibleToUser){
                                            if (mListener != null) {
                                                mListener.onIsShow(false);
                                            }
                                        }
                                        return;
                                    }else {
                                        // A deleted job still renders, but with the deleted
                                        // marker, no seeker action bar, and photo and map taps
                                        // disabled through isDeletePosition.
                                        img_delete_position.setVisibility(View.VISIBLE);
                                        layout_position_details_btm.setVisibility(View.GONE);
                                        isDeletePosition = true;
                                    }
                                }else {
                                    if (model.getDetail() != null){
                                        if (model.getDetail().getStatus() == 0){
                                            if (!SyridexUtil.checkIsCompany(getActivity())){
                                                rel_job_error.setVisibility(View.VISIBLE);
                                                tv_error_content1.setText("这个职位刚刚停止招聘了！");
                                                tv_error_content2.setVisibility(View.GONE);
                                                if (isVisibleToUser) {
                                                    if (mListener != null) {
                                                        mListener.onIsShow(false);
                                                    }
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            final JobDetailModel.DetailBean detail = model.getDetail();
                            // Beyond this point the detail is read without further null checks.
                            if (detail == null){
                                return;
                            }
                            statusDetails = detail.getStatus();
                            // Status 0 means stopped. A company user sees its own bar with a
                            // "start recruiting" label; a job seeker sees the stopped overlay and
                            // nothing more is filled.
                            if (statusDetails == 0) {
                                if (SyridexUtil.checkIsCompany(getActivity())) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    rel_job_error.setVisibility(View.GONE);
                                    layout_position_details_btm.setVisibility(View.GONE);
                                    tv_com_position_stop.setText("开始招聘");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                    rel_job_error.setVisibility(View.VISIBLE);
                                    layout_position_details_btm.setVisibility(View.VISIBLE);
                                    tv_error_content1.setText("这个职位刚刚停止招聘了！");
                                    tv_error_content2.setVisibility(View.GONE);
                                    if (isVisibleToUser) {
                                        if (mListener != null) {
                                            mListener.onIsShow(false);
                                        }
                                    }
                                    return;
                                }
                            } else {
                                // An open job shows the "pause recruiting" label to its company
                                // and the action bar to job seekers, and tells a visible host the
                                // job is shown.
                                if (SyridexUtil.checkIsCompany(getActivity())) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    layout_position_details_btm.setVisibility(View.GONE);
                                    tv_com_position_stop.setText("暂停招聘");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                    layout_position_details_btm.setVisibility(View.VISIBLE);
                                }
                                if (isVisibleToUser){
                                    if (mListener != null) {
                                        mListener.onIsShow(true);
                                    }
                                }
                            }
                            // isResumeMailing 1 means the user has already applied; the label and
                            // icon change and later apply clicks only show a toast.
                            int isResumeMailing = detail.getIsResumeMailing();
                            if (isResumeMailing == 1) {
                                tv_toujianli.setText("已投递");
                                isTouji = true;
                                Glide.with(getContext())
                                        .load(Integer.valueOf(R.drawable.ic_yitouji))
                                        .into(iv_toujianli);
                            } else {
                                isTouji = false;
                                tv_toujianli.setText("投简历");
                                Glide.with(getContext())
                                        .load(Integer.valueOf(R.drawable.ic_toujianli))
                                        .into(iv_toujianli);
                            }
                            // The enterprise and its user id are read here for the enterprise
                            // card, reminders, reports and calls.
                            enterpriseId = detail.getEnterprise().getId();
                            enterpriseUserId = detail.getUserId();
                            int reportedn = detail.getReported();
                            // Only a positive count sets reported; a later zero leaves an earlier
                            // true in place.
                            if (reportedn > 0) {
                                reported = true;
                            }
                            int positionId = detail.getId();
                            position1 = detail.getPosition1();
                            positionId1 = detail.getPositionId1();
                            // Related jobs are not loaded for pages opened from a related list or
                            // from chat, which avoids opening related pages from related pages.
                            if (TextUtils.equals(from,"positionInfo") || TextUtils.equals(from,"chat")){
                                ll_related_recommend.setVisibility(View.GONE);
                            }else {
                                getOtherPosition(positionId);
                            }
                            // The job's own phone wins; an empty one falls back to the enterprise
                            // phone. Without an enterprise the phone keeps its previous value.
                            String phoneT = detail.getPhone();
                            final JobDetailModel.DetailBean.EnterpriseBeanXX enterprise = detail.getEnterprise();
                            if (enterprise != null) {
                                head = enterprise.getHead();
                                if (TextUtils.isEmpty(phoneT)) {
                                    phone = enterprise.getPhone();
                                } else {
                                    phone = phoneT;
                                }
                            }
                            // A positive fid means the job is followed; it is stored under key 0
                            // for a later cancel.
                            int fid = model.getDetail().getFid();
                            if (fid > 0) {
                                collectionId.put(0,fid);
                                isCollected = true;
                            } else {
                                isCollected = false;
                            }
                            // setData fills the views first; then the benefit tags and the
                            // enterprise video strip are built.
                            setData();
                            addCommodities();
                            recycler_video_demo.initDatas(model.getDetail().getEnterprise().getVideos());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures hide the loading screen and show a "check the network"
                        // toast; no error overlay is shown.
                        releaseAnimation();
                        ToastUtil.showCenter(getContext(), "请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    } // 暂停招聘

    private void getPartJobData() {
        // Part-time detail request; it differs from getData only in sending the user id as userId.
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(id));
        params.put("userId", eid);
        params.put("lng", myLng == null ? "" : myLng);
        params.put("lat", myLat == null ? "" : myLat);
        RetrofitHelper.getServer().getPartJobInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<PartJobDetailModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PartJobDetailModel grabRedModel) {
                // Same lifecycle guard as the full-time callback, ending before any view is
                // touched.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (getActivity() == null || getActivity().isDestroyed() || grabRedModel == null)
                        return;
                }
                releaseAnimation();
                partJobDetailModel = grabRedModel;
                positionResponse = new Gson().toJson(grabRedModel);
                // 返回码 1 表示请求成功
                if (grabRedModel != null) {
                    int no = grabRedModel.getNo();

                    if (grabRedModel.isTalked()) {
                        talk_work_now.setText("继续聊");
                    } else {
                        talk_work_now.setText("聊工作");
                    }

                    // Result codes as in getData, except that for codes other than 1, 1003 and
                    // 5008 a status of 0 shows the stopped overlay and stops for company users
                    // too.
                    if (no == 1) {
                        rel_job_error.setVisibility(View.GONE);
                    } else if (no == 1003) {
                        rel_job_error.setVisibility(View.VISIBLE);
                        if (isVisibleToUser)
                            if (mListener != null)
                                mListener.onIsShow(false);
                        return;
                    } else if (no == 5008) {
                        if (grabRedModel.getDetail() == null) {// 没有 detail，按停止招聘显示
                            rel_job_error.setVisibility(View.VISIBLE);
                            tv_error_content1.setText("这个职位刚刚停止招聘了！");
                            tv_error_content2.setVisibility(View.GONE);
                            if (isVisibleToUser)
                                if (mListener != null)
                                    mListener.onIsShow(false);
                            return;
                        } else {// 已删除
                            img_delete_position.setVisibility(View.VISIBLE);
                            layout_position_details_btm.setVisibility(View.GONE);
                            isDeletePosition = true;
                        }
                    } else {
                        if (grabRedModel.getDetail() != null && grabRedModel.getDetail().getStatus() == 0) {// 非删除，
                            // 停止招聘
                            rel_job_error.setVisibility(View.VISIBLE);
                            tv_error_content1.setText("这个职位刚刚停止招聘了！");
                            tv_error_content2.setVisibility(View.GONE);
                            if (isVisibleToUser)
                                if (mListener != null)
                                    mListener.onIsShow(false);
                            return;
                        }
                    }
                    PartJobDetailModel.DetailBean detailBean = grabRedModel.getDetail();
                    if (detailBean != null) {
                        // Status 0 shows the company bar with "start recruiting", or the stopped
                        // overlay for job seekers, who then see nothing more.
                        statusDetails = detailBean.getStatus();

                        if (statusDetails == 0) {// STOP 暂停
                            if (SyridexUtil.checkIsCompany(getActivity())) {
                                ll_bottom.setVisibility(View.VISIBLE);
                                layout_position_details_btm.setVisibility(View.GONE);
                                tv_com_position_stop.setText("开始招聘");
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                                layout_position_details_btm.setVisibility(View.VISIBLE);
                                rel_job_error.setVisibility(View.VISIBLE);
                                tv_error_content1.setText("这个职位刚刚停止招聘了！");
                                tv_error_content2.setVisibility(View.GONE);
                                if (isVisibleToUser)
                                    if (mListener != null)
                                        mListener.onIsShow(false);
                                return;
                            }
                        } else {
                            if (SyridexUtil.checkIsCompany(getActivity())) {
                                ll_bottom.setVisibility(View.VISIBLE);
                                layout_position_details_btm.setVisibility(View.GONE);
                                tv_com_position_stop.setText("暂停招聘");
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                                layout_position_details_btm.setVisibility(View.VISIBLE);
                            }
                            if (isVisibleToUser)
                                if (mListener != null)
                                    mListener.onIsShow(true);
                        }
                        // Same applied state as the full-time path: already applied sets isTouji
                        // and the "applied" icon.
                        if (detailBean.getIsResumeMailing() == 1) {
                            tv_toujianli.setText("已投递");
                            isTouji = true;
                            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_yitouji)).into(iv_toujianli);
                        } else {
                            isTouji = false;
                            tv_toujianli.setText("投简历");
                            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_toujianli)).into(iv_toujianli);
                        }

                        // Part-time details carry enterpriseId directly rather than through the
                        // enterprise object.
                        enterpriseId = detailBean.getEnterpriseId();
                        enterpriseUserId = detailBean.getUserId();
                        if (detailBean.getReported() > 0){
                            reported = true;
                        }
                        detailBean.getId();
                        // The first-level position of a part-time job comes from positionFirstName
                        // and positionFirst.
                        position1 = detailBean.getPositionFirstName();
                        positionId1 = detailBean.getPositionFirst();

                        // Part-time pages never request related recommendations.
                        ll_related_recommend.setVisibility(View.GONE);

                        // The part-time phone fallback follows the same order as the full-time
                        // one.
                        String mobile = detailBean.getPhone();
                        PartJobDetailModel.DetailBean.EnterpriseBeanXX enterprise = detailBean.getEnterprise();
                        if (enterprise != null) {
                            head = enterprise.getHead();
                            if (TextUtils.isEmpty(mobile)) {
                                phone = enterprise.getPhone();
                            } else {
                                phone = mobile;
                            }
                        }

                        // favoriteId plays the role of fid for part-time jobs.
                        int favoriteId = grabRedModel.getDetail().getFavoriteId();
                        if (favoriteId > 0) {
                            collectionId.put(0, favoriteId);
                            isCollected = true;
                        } else {
                            isCollected = false;
                        }
                        setData();
                        addCommodities();
                        // Unlike the full-time path, the video strip is filled only when an
                        // enterprise is present.
                        if (enterprise != null) {
                            recycler_video_demo.initDatas(enterprise.getVideos());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                releaseAnimation();
                ToastUtil.showCenter(getContext(), "请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     *  详细内容
     */
    private void setData() {
        // Videos and photos are set up first for both job types; addPhoto2 reads the model for the
        // current flag.
        addVideo();
        addPhoto2();
        if (flag == 0) {
            if (null != positionModel) {
                if (null != positionModel.getDetail()) {
                    JobDetailModel.DetailBean detail = positionModel.getDetail();

                    JobDetailModel.DetailBean bean = positionModel.getDetail();
                    String provinceStr = bean.getWorkCityStr();
                    String cityStr = bean.getWorkDistrictStr();
                    String street = bean.getStreet();
                    String doorplate = bean.getDoorplate();

                    // Joins city, district and street with dashes, skipping empty parts. For city
                    // "A", district "B", street "C" the title is "A-B-C"; with an empty street it
                    // ends in "A-B-".
                    StringBuffer buffer = new StringBuffer();
                    if (!TextUtils.isEmpty(provinceStr)) {
                        buffer.append(provinceStr).append("-");
                    }
                    if (!TextUtils.isEmpty(cityStr)) {
                        buffer.append(cityStr).append("-");
                    }
                    if (!TextUtils.isEmpty(street)) {
                        buffer.append(street);
                    }
                    String address = buffer.toString();
                    // An empty result leaves the address title as it was.
                    if (!TextUtils.isEmpty(address))
                        tv_position_detail_address_title.setText(address);
                    // The doorplate line appears only when the detail has one.
                    if (!TextUtils.isEmpty(doorplate)) {
                        tv_position_detail_address_content.setVisibility(View.VISIBLE);
                        tv_position_detail_address_content.setText(doorplate);
                    } else {
                        tv_position_detail_address_content.setVisibility(View.GONE);
                    }

                    // Starts the route queries now that the target coordinates are known.
                    initRouteSearch();

                    jobName = positionModel.getDetail().getJobName();
                    tv_work_details_name.setText(jobName);

                    /*判读当前页面是否在顶端，如果是则设置*/
                    if (null != mListener && isVisibleToUser) {
                        mListener.onTitleSetName(jobName);
                    }

                    tv_work_details_exp.setText(positionModel.getDetail().getExperienceStr());
                    tv_work_details_degree.setText(positionModel.getDetail().getEducationStr());
                    // Only a null district switches to province plus city; for example a null
                    // district gives province + city, otherwise city + district.
                    String workCityStr;
                    if (positionModel.getDetail().getWorkDistrictStr() == null) {
                        workCityStr = positionModel.getDetail().getWorkProvinceStr() + positionModel.getDetail().getWorkCityStr();
                    } else {
                        workCityStr = positionModel.getDetail().getWorkCityStr() + positionModel.getDetail().getWorkDistrictStr();
                    }
                    tv_work_details_city.setText(workCityStr);
                    tv_city_more.setText(workCityStr);
                    // The second call replaces the first, leaving "place | experience | education"
                    // in the summary line.
                    tv_city_more.setText(workCityStr + " | " + positionModel.getDetail().getExperienceStr() + " | " + positionModel.getDetail().getEducationStr());
                    // The base salary is shown with a per-month suffix in one view and a plain
                    // yuan suffix in the other.
                    tv_work_details_base_salary.setText(positionModel.getDetail().getBaseSalary() + "元/月");
                    tv_base_money.setText(positionModel.getDetail().getBaseSalary() + "元");


                    // Subsidy, performance, overtime, per-shift, seniority, full-attendance and
                    // other rows each show only when their text is non-empty.
                    if (!TextUtils.isEmpty(positionModel.getDetail().getSubsidies())) {
                        lin_buzhu.setVisibility(View.VISIBLE);
                        tv_work_details_subsidies.setText(positionModel.getDetail().getSubsidies());
                    } else {
                        lin_buzhu.setVisibility(View.GONE);
                    }
                    // The same head image loads into two views; only the first has a placeholder
                    // while loading.
                    String head = detail.getEnterprise().getHead();
                    if (!TextUtils.isEmpty(head)) {
                        Glide.with(getContext()).load(positionModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop()).placeholder(R.drawable.icon_default_head)).into(img_user_photo);
                        /*头像合并*/
                        Glide.with(getContext()).load(positionModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop())).into(iv_head);
                    }
                    String name = detail.getEnterprise().getName();
                    if (!TextUtils.isEmpty(name)) {
                        txt_username.setText(name);
                    }
                    String enterprisePosition = detail.getEnterprise().getEnterprisePosition();
                    if (!TextUtils.isEmpty(enterprisePosition)) {
                        tv_position.setText(enterprisePosition);
                        tv_position_share.setText(enterprisePosition);
                    }
                    // Builds the hometown from province, city and district, each cut to its first
                    // three characters and joined with dashes; for example province "ABCDE" and
                    // city "XY" give "ABC-XY". An empty province with a city gives "-XY".
                    String hometown = "";
                    String userProvinceStr=detail.getUserProvinceStr();
                    if (!TextUtils.isEmpty(userProvinceStr)) {
                        if (userProvinceStr.length() > 3) {
                            hometown = detail.getUserProvinceStr().substring(0,3);
                        } else {
                            hometown = detail.getUserProvinceStr();
                        }
                    }
                    String userCityStr=detail.getUserCityStr();
                    if (!TextUtils.isEmpty(userCityStr)) {
                        if (userCityStr.length() > 3) {
                            hometown = hometown + "-" + detail.getUserCityStr().substring(0,3);
                        } else {
                            hometown = hometown + "-" + detail.getUserCityStr();
                        }
                    }
                    String userDistrictStr=detail.getUserDistrictStr();
                    if (!TextUtils.isEmpty(userDistrictStr)) {
                        if (userDistrictStr.length() > 3) {
                            hometown = hometown + "-" + detail.getUserDistrictStr().substring(0,3);
                        } else {
                            hometown = hometown + "-" + detail.getUserDistrictStr();
                        }
                    }

                    if (!TextUtils.isEmpty(hometown)) {
                        tv_hometown.setText("家乡：" + hometown);
                        tv_hometown.setVisibility(View.VISIBLE);
                    } else {
                        tv_hometown.setVisibility(View.GONE);
                    }

                    // Salary range as "min-max" plus the yuan sign, shown in two places.
                    String str = detail.getSalaryMinimum() + "-" + detail.getSalaryHighest() + "元";
                    tv_work_details_salary_title2.setText(str);
                    tv_money.setText(str);


                    String logo = detail.getEnterprise().getLogo();
                    // The logo area is hidden when the enterprise has no logo URL.
                    if (!TextUtils.isEmpty(logo)) {
                        rel_company_logo.setVisibility(View.VISIBLE);
                        Glide.with(this).load(logo).into(img_company_logo);
                    } else {
                        rel_company_logo.setVisibility(View.GONE);
                    }
                    String fullName = detail.getEnterprise().getFullName();
                    if (!TextUtils.isEmpty(fullName)) {
                        tv_com_name.setText(fullName);
                        tv_company_name.setText(fullName);
                    }

                    String guimo = detail.getEnterprise().getScaleStr();
                    String hangye = detail.getEnterprise().getIndustryStr();
                    // Scale and industry share a row; the divider appears only when both are
                    // present, and the row hides when both are empty.
                    if (TextUtils.isEmpty(guimo) && TextUtils.isEmpty(hangye)) {
                        rel_hangye_guimo.setVisibility(View.GONE);
                    } else {
                        rel_hangye_guimo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(guimo) && !TextUtils.isEmpty(hangye)) {
                            view_line.setVisibility(View.VISIBLE);
                        } else {
                            view_line.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(guimo)) {
                            tv_company_guimo.setText(detail.getEnterprise().getScaleStr());
                        }
                        if (!TextUtils.isEmpty(hangye)) {
                            tv_hangye.setText(detail.getEnterprise().getIndustryStr());
                        }
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem1())) {
                        lin_jixiao.setVisibility(View.VISIBLE);
                        tv_work_details_jixiao.setText(positionModel.getDetail().getIncomeItem1());
                    } else {
                        lin_jixiao.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem2())) {
                        lin_jiabanl.setVisibility(View.VISIBLE);
                        tv_work_details_jiaban.setText(positionModel.getDetail().getIncomeItem2());
                    } else {
                        lin_jiabanl.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem3())) {
                        lin_guojiefei.setVisibility(View.VISIBLE);
                        tv_work_details_guojie.setText(positionModel.getDetail().getIncomeItem3());
                    } else {
                        lin_guojiefei.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem4())) {
                        lin_gongling.setVisibility(View.VISIBLE);
                        tv_work_details_gongling.setText(positionModel.getDetail().getIncomeItem4());
                    } else {
                        lin_gongling.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getFullTime())) {
                        lin_quanqin.setVisibility(View.VISIBLE);
                        tv_work_details_quanqin.setText(positionModel.getDetail().getFullTime());
                    } else {
                        lin_quanqin.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getOther())) {
                        lin_qita.setVisibility(View.VISIBLE);
                        String other = positionModel.getDetail().getOther();
                        // Ampersands in the "other" text are shown as colons.
                        other = other.replace("&", ":");
                        tv_work_details_other.setText(other);
                    } else {
                        lin_qita.setVisibility(View.GONE);
                    }
                    // An empty commission hides its row; a non-empty one only sets the text.
                    if (!TextUtils.isEmpty(positionModel.getDetail().getCommission())) {
                        tv_work_details_commission.setText(positionModel.getDetail().getCommission());
                    } else {
                        lin_ticheng.setVisibility(View.GONE);
                    }
                    // A zero minimum salary hides the expected-pay row.
                    if (positionModel.getDetail().getSalaryMinimum() != 0)
                        tv_work_details_salary.setText(positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元");
                    else
                        lin_yujidaoshou.setVisibility(View.GONE);
                    // Highlights are shown when present; an empty value leaves the row as it was.
                    if (!TextUtils.isEmpty(positionModel.getDetail().getHighlights())) {
                        lin_high_points.setVisibility(View.VISIBLE);
                        tv_work_details_highlights.setText(positionModel.getDetail().getHighlights());
                    }
                    tv_work_details_description.setSingleLine(false);
                    tv_work_details_description.setText(positionModel.getDetail().getDescription());
                    // post runs after layout, so getLineCount reflects the wrapped text. More than
                    // 30 lines collapses the text to 10 lines with an ellipsis and shows the
                    // expander; for example 31 lines become 10.
                    tv_work_details_description.post(() -> {
                        //如果岗位描述超过30行就折叠
                        if (tv_work_details_description.getLineCount() <= 30) {
                            layout_position_details_pull_down1.setVisibility(View.GONE);
                        } else {
                            layout_position_details_pull_down1.setVisibility(View.VISIBLE);
                            tv_work_details_description.setEllipsize(TextUtils.TruncateAt.END);
                            tv_work_details_description.setLines(10);
                        }
                    });
                }
            }
        } else {
            if (null != partJobDetailModel && null != partJobDetailModel.getDetail()) {
                int partTimeType = partJobDetailModel.getDetail().getPartTimeType();
                // Type 0 shows the short-term date range with its dashes turned into dots, type 1
                // shows "long term", and other values leave the date view unchanged.
                switch (partTimeType){
                    case 0:
                        String start = partJobDetailModel.getDetail().getShortWorkBeginTime().replace("-", ".");
                        String end = partJobDetailModel.getDetail().getShortWorkEndTime().replace("-", ".");
                        tv_date.setText(start+"-"+end);
                        break;
                    case 1:
                        tv_date.setText("长期可做");
                        break;
                }
                //兼职模式
                int workCycleType = partJobDetailModel.getDetail().getWorkCycleType();
                String workCycleTypeStr = partJobDetailModel.getDetail().getWorkCycleTypeStr();
                String workHoursBegin = partJobDetailModel.getDetail().getWorkHoursBegin();
                String workHoursEnd = partJobDetailModel.getDetail().getWorkHoursEnd();
                String customCycle = partJobDetailModel.getDetail().getCustomCycle();
                //兼职该日期
                String shortWorkBeginTime = partJobDetailModel.getDetail().getShortWorkBeginTime();
                String shortWorkEndTime = partJobDetailModel.getDetail().getShortWorkEndTime();
                // The work-time line is formatted by SyridexUtil from the cycle, the hours and the
                // date range.
                SyridexUtil.setPartJobWorkTimeJobDetail(tv_time, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);

                // Requirement tags in order: age range when either bound is non-zero, sex 1 or 2,
                // identity 1 (student) or 2 (graduate), degree 1 to 6, and health certificate 1.
                // Other codes add nothing; for example ages 18 and 30 give "18-30岁".
                List<String> list = new ArrayList<>();
                //要求年龄
                int ageMinimum = partJobDetailModel.getDetail().getAgeMinimum();
                int ageHighest = partJobDetailModel.getDetail().getAgeHighest();
                if (ageMinimum != 0 || ageHighest != 0) {
                    list.add(ageMinimum+"-" + ageHighest+ "岁");
                }
                //要求性别
                int sex = partJobDetailModel.getDetail().getSex();
                if (sex != 0) {
                    switch (sex) {
                        case 1:
                            list.add("男生");
                            break;
                        case 2:
                            list.add("女生");
                            break;
                    }
                }
                //要求学生身份identity
                int identity = partJobDetailModel.getDetail().getIdentity();
                if (identity != 0) {
                    switch (identity) {
                        case 1:
                            //在校生
                            list.add("在校生");
                            break;
                        case 2:
                            //已毕业
                            list.add("已毕业");
                            break;
                    }
                }
                //要求学历
                switch (partJobDetailModel.getDetail().getDegree()) {
                    case 1:
                        //初中及以下
                        list.add("初中及以下");
                        break;
                    case 2:
                        //高中
                        list.add("高中");
                        break;
                    case 3:
                        //中专/技校
                        list.add("中专/技校");
                        break;
                    case 4:
                        //大专
                        list.add("大专");
                        break;
                    case 5:
                        //本科
                        list.add("本科");
                        break;
                    case 6:
                        //硕士及以上
                        list.add("硕士及以上");
                        break;
                }
                int healthCertificate = partJobDetailModel.getDetail().getHealthCertificate();
                if (healthCertificate!=0){
                    switch (healthCertificate){
                        case 1:
                            //需要健康证
                            list.add("需要健康证");
                            break;
                    }
                }
                //工作地点
                String workDistrictStr = partJobDetailModel.getDetail().getWorkDistrictStr();
                // A district of "全国" (nationwide) hides the address row. Any other district shows
                // the joined province, city, district and street, and an empty district shows the
                // row with its existing text.
                if (!TextUtils.isEmpty(workDistrictStr)){
                    if (TextUtils.equals("全国", workDistrictStr)){
                        lin_work_address.setVisibility(View.GONE);
                    }else {
                        lin_work_address.setVisibility(View.VISIBLE);
                        String province = partJobDetailModel.getDetail().getWorkProvinceStr();
                        String city = partJobDetailModel.getDetail().getWorkCityStr();
                        String district = partJobDetailModel.getDetail().getWorkDistrictStr();
                        String street = partJobDetailModel.getDetail().getStreet();
                        String address = province+city+district+(TextUtils.isEmpty(street)? "":street);
                        tv_position_detail_address_title.setText(address);
                        tv_position_detail_address_content.setVisibility(View.GONE);
                    }
                }else {
                    lin_work_address.setVisibility(View.VISIBLE);
                }
                // The requirement tags are rebuilt from scratch on each call.
                flu_yaoqiu.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    TextView apply = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, flu_yaoqiu, false);
                    apply.setText(list.get(i));
                    flu_yaoqiu.addView(apply);
                }
                //结算薪资
                double salary = partJobDetailModel.getDetail().getSalary();
                int a;

                // Whole-number salaries print without a decimal part: 150.0 gives "150元/…", while
                // 150.5 stays "150.5元/…". A salary of 0.0 leaves a at 0 and prints "0.0".
                if (salary % 1 == 0) {
                    a = (int) salary;
                } else {
                    a = 0;
                }
                //薪资单位 比如500元/天,这里指的是月、天、小时;
                String salaryTypeStr = partJobDetailModel.getDetail().getSalaryTypeStr();
                //结算周期的单位
                String settlementCycleStr = partJobDetailModel.getDetail().getSettlementCycleStr();
                if (a > 0) {
                    tv_work_details_salary_title22.setText(a + "元/" + salaryTypeStr + "-" + settlementCycleStr);
                } else {
                    tv_work_details_salary_title22.setText(salary + "元/" + salaryTypeStr + "-" + settlementCycleStr);
                }
                jobName = partJobDetailModel.getDetail().getJobName();
                tv_work_details_name2.setText(jobName);
                String workCity = partJobDetailModel.getDetail().getWorkCityStr() + partJobDetailModel.getDetail().getWorkDistrictStr();
                // Only the exact string "全国" switches the city line to the nationwide text.
                if (TextUtils.equals("全国", workCity)){
                    tv_work_details_city2.setText("全国可做");
                }else {
                    tv_work_details_city2.setText(workCity);
                }
                PartJobDetailModel.DetailBean detail = partJobDetailModel.getDetail();

                // Part-time route queries use the enterprise's coordinates; see initRouteSearch.
                initRouteSearch();
                jobName = partJobDetailModel.getDetail().getJobName();
                tv_work_details_name.setText(jobName);

                /*判读当前页面是否在顶端，如果是则设置*/
                if (null != mListener && isVisibleToUser) {
                    mListener.onTitleSetName(jobName);
                }
                String head = detail.getEnterprise().getHead();
                if (!TextUtils.isEmpty(head)) {
                    Glide.with(getContext()).load(partJobDetailModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop()).placeholder(R.drawable.icon_default_head)).into(img_user_photo);
                    /*头像合并*/
                    Glide.with(getContext()).load(partJobDetailModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop())).into(iv_head);
                }
                String name = detail.getEnterprise().getName();
                if (!TextUtils.isEmpty(name)) {
                    txt_username.setText(name);
                }
                String enterprisePosition = detail.getEnterprise().getEnterprisePosition();
                if (!TextUtils.isEmpty(enterprisePosition)) {
                    tv_position.setText(enterprisePosition);
                    tv_position_share.setText(enterprisePosition);
                }
                String hometown = "";
                // The part-time hometown reads from the nested user object but is cut and joined
                // the same way as the full-time one.
                String userProvinceStr=detail.getUser().getUserProvinceStr();
                if (!TextUtils.isEmpty(userProvinceStr)) {
                    if (userProvinceStr.length() > 3) {
                        hometown = detail.getUser().getUserProvinceStr().substring(0,3);
                    } else {
                        hometown = detail.getUser().getUserProvinceStr();
                    }
                }
                String userCityStr=detail.getUser().getUserCityStr();
                if (!TextUtils.isEmpty(userCityStr)) {
                    if (userCityStr.length() > 3) {
                        hometown = hometown + "-" + detail.getUser().getUserCityStr().substring(0,3);
                    } else {
                        hometown = hometown + "-" + detail.getUser().getUserCityStr();
                    }
                }
                String userDistrictStr=detail.getUser().getUserDistrictStr();
                if (!TextUtils.isEmpty(userDistrictStr)) {
                    if (userDistrictStr.length() > 3) {
                        hometown = hometown + "-" + detail.getUser().getUserDistrictStr().substring(0,3);
                    } else {
                        hometown = hometown + "-" + detail.getUser().getUserDistrictStr();
                    }
                }

                if (!TextUtils.isEmpty(hometown)) {
                    tv_hometown.setText("家乡：" + hometown);
                    tv_hometown.setVisibility(View.VISIBLE);
                } else {
                    tv_hometown.setVisibility(View.GONE);
                }


                String logo = detail.getEnterprise().getLogo();
                if (!TextUtils.isEmpty(logo)) {
                    rel_company_logo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(logo).into(img_company_logo);
                } else {
                    rel_company_logo.setVisibility(View.GONE);
                }
                String fullName = detail.getEnterprise().getFullName();
                if (!TextUtils.isEmpty(fullName)) {
                    tv_com_name.setText(fullName);
                    tv_company_name.setText(fullName);
                }

                String guimo = detail.getEnterprise().getScaleStr();
                String hangye = detail.getEnterprise().getIndustryStr();
                if (TextUtils.isEmpty(guimo) && TextUtils.isEmpty(hangye)) {
                    rel_hangye_guimo.setVisibility(View.GONE);
                } else {
                    rel_hangye_guimo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(guimo) && !TextUtils.isEmpty(hangye)) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {
                        view_line.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(guimo)) {
                        tv_company_guimo.setText(detail.getEnterprise().getScaleStr());
                    }
                    if (!TextUtils.isEmpty(hangye)) {
                        tv_hangye.setText(detail.getEnterprise().getIndustryStr());
                    }
                }


                tv_work_details_description.setSingleLine(false);
                tv_work_details_description.setText(partJobDetailModel.getDetail().getDescription());
                // The same collapse rule as the full-time description: more than 30 wrapped lines
                // shrink to 10 with the expander shown.
                tv_work_details_description.post(() -> {
                    //如果岗位描述超过30行就折叠
                    if (tv_work_details_description.getLineCount() <= 30) {
                        layout_position_details_pull_down1.setVisibility(View.GONE);
                    } else {
                        layout_position_details_pull_down1.setVisibility(View.VISIBLE);
                        tv_work_details_description.setEllipsize(TextUtils.TruncateAt.END);
                        tv_work_details_description.setLines(10);
                    }
                });
            }
        }
    }

    private void getVideoTopics() {
        // Requests topic list 2 and keeps it only when the result code is 1; failures leave
        // videoTopicsModel unchanged, so the remind dialog stays closed until a fetch succeeds.
        RetrofitHelper.getServer().getVideoTopics(2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VideoTopicsModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VideoTopicsModel value) {
                if (value == null)
                    return;
                if (value.getNo() == 1) {
                    videoTopicsModel  = value;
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
     * The response body and any error are ignored. For a full-time job nothing is sent until the
     * detail has loaded; the detail must then carry an enterprise, whose id is read unchecked.
     */
    public void videoRecordRemind(String topicId) {
        OkRequestParams requestParams = new OkRequestParams();
        // Sends the enterprise user, the current user and the comma-free topic string as stored,
        // with type 1.
        requestParams.put("euid",String.valueOf(enterpriseUserId));
        requestParams.put("uid", SyridexUtil.getEid(getContext()));
        requestParams.put("topicId", topicId);
        requestParams.put("type", "1");
        // The full-time branch returns early until the detail is present; the part-time branch
        // reads partJobDetailModel directly, so it depends on callers having loaded the part-time
        // detail.
        if (flag == 0) {
            if (positionModel == null || positionModel.getDetail() == null) {
                return;
            }
            requestParams.put("eid", String.valueOf(positionModel.getDetail().getEnterprise().getId()));
            requestParams.put("jobId", String.valueOf(id));
            RetrofitHelper.getServer().shootVideoReminderAfterJob(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody value) {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            requestParams.put("eid", String.valueOf(partJobDetailModel.getDetail().getEnterprise().getId()));
            requestParams.put("ptjId", String.valueOf(id));
            RetrofitHelper.getServer().shootVideoReminderAfterJobForPtj(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody value) {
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

    void addVideo() {
        if (flag == 0) {
            if (positionModel != null && positionModel.getDetail() != null) {
                // An enterprise with at least one video hides the remind panel. Otherwise the
                // panel shows, topics are fetched, and a visible tab resends saved reminders.
                if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getVideos() != null && positionModel.getDetail().getEnterprise().getVideos().size() > 0) {//有视频
                    rel_remind.setVisibility(View.GONE);
                }else {
                    rel_remind.setVisibility(View.VISIBLE);
                    getVideoTopics();
                    String remindIdList = SyridexPreferenceManager.getInstance().getRemindIdList();
                    if (!TextUtils.isEmpty(remindIdList)&&isVisibleToUser) {
                        videoRecordRemind(remindIdList);
                    }

                }
            }
        }else if (partJobDetailModel != null && partJobDetailModel.getDetail() != null && partJobDetailModel.getDetail().getEnterprise() != null && partJobDetailModel.getDetail().getEnterprise().getVideos() != null && partJobDetailModel.getDetail().getEnterprise().getVideos().size() > 0) {//有视频
            rel_remind.setVisibility(View.GONE);
        }else {
            rel_remind.setVisibility(View.VISIBLE);
            getVideoTopics();
            String remindIdList = SyridexPreferenceManager.getInstance().getRemindIdList();
            if (!TextUtils.isEmpty(remindIdList)&&isVisibleToUser) {
                videoRecordRemind(remindIdList);
            }

        }
        // After setup the page counts as near the top, so the menu receives 2, the opposite of the
        // state.
        SCROLL_STATE = 1;
        if (mListener != null&&isVisibleToUser) {
            mListener.onTitleMenuByScroll(2, isCollected, from);
        }
    }

    private void addPhoto2() {
        if (flag == 0) {
            // Every photo needs a placeholder, and the enterprise must be present; the
            // placeholders are added before the images load.
            photoList = positionModel.getDetail().getEnterprise().getPhotos();
            if (photoList == null || photoList.isEmpty()) {
                layout_position_details_photo_content3.setVisibility(View.GONE);
                return;
            }
            layout_position_details_photo_content3.setVisibility(View.VISIBLE);
            int size = photoList.size();
            layout_position_details_photo3.removeAllViews();

            // Builds the viewer list before any tap can happen.
            if (size > 0) initPhotoList();

            for (int i = 0; i < size; i++) {
                final JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean detailBean = photoList.get(i);
                ImageView image = new ImageView(getContext());
                layout_position_details_photo3.addView(image);
                final int finalI = i;
                try {

                    // Each photo is first loaded as a bitmap only to learn its size; a sized
                    // ImageView then replaces the placeholder.
                    Glide.with(getContext()).asBitmap().load(detailBean.getPhoto()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.e(TAG, "onResourceReady: ");
                            // A callback that arrives after the fragment is detached does nothing.
                            if (getContext() == null) {
                                return;
                            }
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            final ImageView imgView = new ImageView(getContext());
                            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgView.setTag(R.id.tag_image, finalI);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                imgView.setTransitionName("photo");
                            }
                            // The tag holds the photo index; the viewer receives index + 1 because
                            // photos starts with an empty entry. On API 21 and above the tap opens
                            // the viewer with a shared-element transition named "photo".
                            imgView.setOnClickListener(view -> {
                                if (!isDeletePosition) {
                                    int id1 = (int) view.getTag(R.id.tag_image);
                                    Intent in = new Intent(getActivity(), SyridexPhotoShowActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("img_url", (Serializable) photos);
                                    b.putString("flag", "hide");
                                    b.putInt("sub", id1 + 1);
                                    in.putExtras(b);

                                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                                        startActivity(in, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "photo").toBundle());
                                    } else {
                                        startActivity(in);
                                    }
                                }
                            });
                            // Height is fixed at 100dp and width follows the aspect ratio: a
                            // 400x200 bitmap gives 100dp by 200dp, with a 10dp right margin.
                            int imgHeight = SyridexDensityUtil.dip2px(getContext(), 100f);
                            int imgWidth = SyridexDensityUtil.dip2px(getContext(), (float) w / h * 100);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                            lp.setMargins(0, 0, SyridexDensityUtil.dip2px(getContext(), 10f), 0);
                            Glide.with(getContext()).load(detailBean.getPhoto()).into(imgView);
                            // Replacing the placeholder at the same index keeps photos in list
                            // order however the loads finish.
                            layout_position_details_photo3.removeViewAt(finalI);
                            layout_position_details_photo3.addView(imgView, finalI, lp);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Part-time photos follow the same placeholder-and-replace steps with their own bean
            // type.
            photosBeanList = partJobDetailModel.getDetail().getEnterprise().getPhotos();
            if (photosBeanList == null || photosBeanList.isEmpty()) {
                layout_position_details_photo_content3.setVisibility(View.GONE);
                return;
            }
            layout_position_details_photo_content3.setVisibility(View.VISIBLE);
            int size = photosBeanList.size();
            layout_position_details_photo3.removeAllViews();

            if (size > 0) {
                initPhotoList2();
            }

            for (int i = 0; i < size; i++) {
                Log.e(TAG, "addPhoto: " + i);
                final PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean detailBean = photosBeanList.get(i);
                ImageView image = new ImageView(getContext());
                layout_position_details_photo3.addView(image);
                final int finalI = i;
                try {
                    Glide.with(getContext()).asBitmap().load(detailBean.getPhoto()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.e(TAG, "onResourceReady: ");
                            if (getContext() == null) {
                                return;
                            }
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            final ImageView imgView = new ImageView(getContext());
                            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgView.setTag(R.id.tag_image, finalI);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                imgView.setTransitionName("photo");
                            }
                            imgView.setOnClickListener(view -> {
                                if (!isDeletePosition) {
                                    int id1 = (int) view.getTag(R.id.tag_image);
                                    Intent in = new Intent(getActivity(), SyridexPhotoShowActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("img_url", (Serializable) photos);
                                    b.putString("flag", "hide");
                                    b.putInt("sub", id1 + 1);
                                    in.putExtras(b);

                                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                                        startActivity(in, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "photo").toBundle());
                                    } else {
                                        startActivity(in);
                                    }
                                }
                            });
                            int imgHeight = SyridexDensityUtil.dip2px(getContext(), 100f);
                            int imgWidth = SyridexDensityUtil.dip2px(getContext(), (float) w / h * 100);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                            lp.setMargins(0, 0, SyridexDensityUtil.dip2px(getContext(), 10f), 0);
                            Glide.with(getContext()).load(detailBean.getPhoto()).into(imgView);
                            layout_position_details_photo3.removeViewAt(finalI);
                            layout_position_details_photo3.addView(imgView, finalI, lp);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void initPhotoList() {
        // The list is reused across reloads; clearing it stops photos from a previous detail
        // staying in the viewer.
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        // The empty first entry shifts photo i to index i + 1; with two photos the list holds
        // three maps and a tap on the second photo opens index 2.
        photos.add(new HashMap<String, Object>());
        for (JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean p : photoList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", p.getId());
            map.put("photo", p.getPhoto());
            map.put("pos", p.getPos());
            photos.add(map);
        }
    }

    void initPhotoList2() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        // Same layout as initPhotoList, built from the part-time photo beans.
        photos.add(new HashMap<String, Object>());
        for (PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean p : photosBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", p.getId());
            map.put("photo", p.getPhoto());
            map.put("pos", p.getPos());
            photos.add(map);
        }
    }

    private void initRouteSearch() {//公交、驾车、步行路线查询
        // Full-time jobs use the detail's newLat and newLng; part-time jobs use the enterprise's.
        if (flag == 0) {
            double newLat = positionModel.getDetail().getNewLat();
            double newLng = positionModel.getDetail().getNewLng();
            // With user coordinates and a non-zero target, the map section shows and three route
            // queries start. With a zero target the section shows without queries. Without user
            // coordinates and with GPS off, the "open location" prompt replaces it; with GPS on
            // nothing changes.
            if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)) {
                if (newLat != 0 && newLng != 0) {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                    // The stored coordinate strings are parsed as doubles for the start point.
                    LatLonPoint starLatLonPoint = new LatLonPoint(Double.valueOf(myLat),
                            Double.valueOf(myLng));
                    LatLonPoint enLatLonPoint = new LatLonPoint(newLat,
                            newLng);
                    RouteSearch routeSearch = new RouteSearch(getContext());
                    routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                        // Each callback shows the duration of the first returned path, in seconds
                        // cast to int and formatted by AMapUtil. A non-success code shows
                        // ToastUtil's error message for that code, and an empty path list leaves
                        // the text unchanged.
                        @Override
                        public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
                            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (busRouteResult != null && busRouteResult.getPaths() != null) {
                                    if (busRouteResult.getPaths().size() > 0) {
                                        BusPath busPath = busRouteResult.getPaths().get(0);
                                        int dis = (int) busPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime(dis);
                                        tv_bus.setText(des);
                                    } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                                        // No bus result also shows "none" in the bus field.
                                        ToastUtil.show(getContext(), R.string.no_result);
                                        tv_bus.setText("暂无");
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), errorCode);
                            }
                        }

                        @Override
                        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                                    if (driveRouteResult.getPaths().size() > 0) {
                                        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                        int dis = (int) drivePath.getDuration();
                                        String des = AMapUtil.getFriendlyTime(dis);
                                        tv_drive.setText(des);
                                    } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), errorCode);
                            }
                        }

                        @Override
                        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                                    if (walkRouteResult.getPaths().size() > 0) {
                                        WalkPath walkPath = walkRouteResult.getPaths().get(0);
                                        int dis = (int) walkPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime(dis);
                                        tv_walk.setText(des);
                                    } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), errorCode);
                            }
                        }

                        @Override
                        public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

                        }
                    });
                    // 公交路径规划
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            starLatLonPoint, enLatLonPoint);
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,
                            SSBLocation.getInstance().getCity(), 0);//第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    routeSearch.calculateBusRouteAsyn(query);
                    //驾车查询
                    routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
                    //步行查询：
                    routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, 0));
                } else {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                }
            } else {
                boolean isOPen = SyridexGpsUtils.gPSIsOPen(getContext());
                if (!isOPen) {
                    tv_location_title.setVisibility(View.GONE);
                    rel_location_map.setVisibility(View.GONE);
                    rel_location_open.setVisibility(View.VISIBLE);
                    // The prompt's click listener is registered here, since bindViewListener does
                    // not register it; onClick then opens the system location settings.
                    rel_location_open.setOnClickListener(this);
                }
            }
        } else {
            // Same steps as the full-time branch, with the target taken from the part-time
            // enterprise.
            double newLat = partJobDetailModel.getDetail().getEnterprise().getNewLat();
            double newLng = partJobDetailModel.getDetail().getEnterprise().getNewLng();
            if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)) {
                if (newLat != 0 && newLng != 0) {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                    LatLonPoint starLatLonPoint = new LatLonPoint(Double.valueOf(myLat),
                            Double.valueOf(myLng));
                    LatLonPoint enLatLonPoint = new LatLonPoint(newLat,
                            newLng);
                    RouteSearch routeSearch = new RouteSearch(getContext());
                    routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                        @Override
                        public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
                            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (busRouteResult != null && busRouteResult.getPaths() != null) {
                                    if (busRouteResult.getPaths().size() > 0) {
                                        BusPath busPath = busRouteResult.getPaths().get(0);
                                        int dis = (int) busPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime(dis);
                                        tv_bus.setText(des);
                                    } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                        tv_bus.setText("暂无");
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), errorCode);
                            }
                        }

                        @Override
                        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                                    if (driveRouteResult.getPaths().size() > 0) {
                                        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                        int dis = (int) drivePath.getDuration();
                                        String des = AMapUtil.getFriendlyTime(dis);
                                        tv_drive.setText(des);
                                    } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), errorCode);
                            }
                        }

                        @Override
                        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                                    if (walkRouteResult.getPaths().size() > 0) {
                                        WalkPath walkPath = walkRouteResult.getPaths().get(0);
                                        int dis = (int) walkPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime(dis);
                                        tv_walk.setText(des);
                                    } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), errorCode);
                            }
                        }

                        @Override
                        public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

                        }
                    });
                    // 公交路径规划
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            starLatLonPoint, enLatLonPoint);
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,
                            SSBLocation.getInstance().getCity(), 0);//第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    routeSearch.calculateBusRouteAsyn(query);
                    //驾车查询
                    routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
                    //步行查询：
                    routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, 0));
                } else {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                }
            } else {
                boolean isOPen = SyridexGpsUtils.gPSIsOPen(getContext());
                if (!isOPen) {
                    tv_location_title.setVisibility(View.GONE);
                    rel_location_map.setVisibility(View.GONE);
                    rel_location_open.setVisibility(View.VISIBLE);
                    rel_location_open.setOnClickListener(this);
                }
            }
        }
    }

    private void getOtherPosition(int id) {
        if (flag == 0) {
            // Only full-time jobs with a first-level position name ask for related jobs.
            if (position1 != null) {
                OkRequestParams requestParams = new OkRequestParams();
                requestParams.put("position", position1.trim());
                requestParams.put("jid", String.valueOf(id));
                requestParams.put("positionId1", String.valueOf(positionId1));
                // Coordinates equal to the strings "0" or "4.9E-324" are left out of the request.
                if (!TextUtils.equals(myLat, "0") && !TextUtils.equals(myLng, "0") && !TextUtils.equals(myLat, "4.9E-324") && !TextUtils.equals(myLng, "4.9E-324")) {
                    requestParams.put("lat", myLat);
                    requestParams.put("lng", myLng);
                }
                RetrofitHelper
                        .getServer()
                        .getOtherSimilarPosition(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexOtherSimilarPositionModel1>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SyridexOtherSimilarPositionModel1 model) {
                                if (model == null) return;
                                // The status goes to checkLoginIsSuccess first; only status 1
                                // stores the model and renders the list.
                                int status = model.getStatus();
                                SyridexUtil.checkLoginIsSuccess(status, getContext());
                                if (status == 1) {
                                    otherSimilarPositionModel = model;
                                    setOtherPosition();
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
    }

    private void setOtherPosition() {//带公司标签的  展示其他相似的职位
        if (otherSimilarPositionModel != null) {
            // At most three related jobs are shown, for example five results give three views. The
            // list is cleared before adding, and an empty result hides the section.
            if (otherSimilarPositionModel.getResults() != null && otherSimilarPositionModel.getResults().size() > 0) {
                int size = otherSimilarPositionModel.getResults().size();
                if (size > 3) size = 3;
                List<SyridexWorkListRootModel.ResultsBean> results = otherSimilarPositionModel.getResults();
                ll_related_recommend.setVisibility(View.VISIBLE);
                ll_job_detail_related.setVisibility(View.VISIBLE);
                ll_job_detail_related.removeAllViews();
                for (int i = 0; i < size; i++) {
                    try {
                        SyridexXiangsiPositonView view = new SyridexXiangsiPositonView(getContext());
                        int id = results.get(i).getId();
                        String jobName = results.get(i).getJobName();
                        // The place shows the district, or the city when the district is null.
                        if (results.get(i).getWorkDistrictStr() != null) {
                            workPlace = results.get(i).getWorkDistrictStr();
                        } else {
                            workPlace = results.get(i).getWorkCityStr();
                        }
                        String fullName = results.get(i).getEnterprise().getFullName();
                        String enterpriseCommoditiesStr = results.get(i).getEnterprise().getEnterpriseCommoditiesStr();
                        List<String> stringList = new ArrayList<>();
                        // Benefits are split on "、" and capped at three: "A、B、C、D" gives A, B, C.
                        // A string without the separator becomes one tag.
                        if (enterpriseCommoditiesStr.contains("、")) {
                            String[] strings = enterpriseCommoditiesStr.split("、");
                            int length1 = strings.length;
                            if (length1 > 3) length1 = 3;
                            for (int j = 0; j < length1; j++) {
                                stringList.add(strings[j]);
                            }
                        } else {
                            stringList.add(enterpriseCommoditiesStr);
                        }
                        // Each view gets the salary as "min-max", the user's coordinates and the
                        // source "positionInfo".
                        view.setUI(jobName, fullName,
                                results.get(i).getDistance(),
                                results.get(i).getSalaryMinimum() +
                                        "-" + results.get(i).getSalaryHighest(),
                                id, myLng, myLat, stringList, workPlace, enterpriseId, user_id, "positionInfo",
                                results.get(i));
                        ll_job_detail_related.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else {
                ll_related_recommend.setVisibility(View.GONE);

            }

        } else {
            ll_related_recommend.setVisibility(View.GONE);
        }
    }

    private void addCommodities() {
        if (flag == 0) {
            // The tag container is cleared only when the benefit string is non-empty; custom
            // benefits are then appended after the split ones.
            if (!TextUtils.isEmpty(positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr())) {
                layout_welfare_job_details.removeAllViews();
                String s = positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr();
                String[] commodity = s.split("、");
                for (String commodities : commodity) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(commodities);
                    layout_welfare_job_details.addView(textView);
                }

            }
            // Custom benefits add one tag each, by name, after the standard ones.
            if (positionModel.getDetail() != null && positionModel.getDetail().getEnterprise() != null
                    && positionModel.getDetail().getEnterprise().getCommodityCustoms() != null
                    && positionModel.getDetail().getEnterprise().getCommodityCustoms().size() > 0) {
                int size = positionModel.getDetail().getEnterprise().getCommodityCustoms().size();
                for (int i = 0; i < size; i++) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(positionModel.getDetail().getEnterprise().getCommodityCustoms().get(i).getName());
                    layout_welfare_job_details.addView(textView);
                }

            }
        } else {
            // Part-time benefits are built the same way from the part-time enterprise.
            if (!TextUtils.isEmpty(partJobDetailModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr())) {
                layout_welfare_job_details.removeAllViews();
                String s = partJobDetailModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr();
                String[] commodity = s.split("、");
                for (String commodities : commodity) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(commodities);
                    layout_welfare_job_details.addView(textView);
                }
            }
            if (partJobDetailModel.getDetail() != null && partJobDetailModel.getDetail().getEnterprise() != null
                    && partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms() != null
                    && partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms().size() > 0) {
                int size = partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms().size();
                for (int i = 0; i < size; i++) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms().get(i).getName());
                    layout_welfare_job_details.addView(textView);
                }

            }
        }
    }

    @Subscribe
    public void onEvent(RemindedEvent event) {
        // Marks the remind button as done and disables it, only on the visible tab.
        if (isVisibleToUser) {
            tv_user_want_see.setBackgroundResource(R.drawable.bg_btn_clicked);
            tv_user_want_see.setText("已提醒");
            tv_user_want_see.setClickable(false);
        }
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        if (isVisibleToUser) {
            // A company user whose job status field is 0 gets a "paused, start before sharing"
            // toast; since the field starts at 0, this also happens before any status is received.
            // Everyone else gets the share dialog.
            if (SyridexUtil.checkIsCompany(getContext())) {
                if (status == 0) {
                    ToastUtil.showCenter(getContext(), "该职位已暂停招聘，请在开始招聘后分享该职位");
                } else {
                    showPicChoseDialog();
                }
            } else {
                showPicChoseDialog();
            }
        }
    }

    @Subscribe
    public void onEvent(ReportEvent event) {
        if (isVisibleToUser) {
            // An already reported job shows the notice dialog instead of opening the report screen
            // again.
            if (reported) {
                showReportedDialog();
            } else {
                // Extras are the enterprise user id, this job id, source 1 and the current flag.
                // Request code REPORTCODE identifies the reply.
                Intent intent = new Intent(getContext(), SyridexReportActivity.class);
                intent.putExtra("id", enterpriseUserId);
                intent.putExtra("jobId", id);
                intent.putExtra("from", 1);
                intent.putExtra("flag", flag);
                startActivityForResult(intent, REPORTCODE);
            }
        }
    }

    @Subscribe
    public void onEvent(CollectionEvent collectionEvent) {
        if (isVisibleToUser) {
            // Type 1 follows or unfollows this job depending on the current state.
            if (isCollected) {
                deleteCollectionDetail(collectionId, eid, 1);
            } else {
                postCollection(eid, id, 1);
            }
        }
    }

    //关注职业
    private void postCollection(String uid, int fid, int type) {
        // Sends the user id, the job id as collectionId and the type.
        Map<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("uid", uid);
        objectObjectHashMap.put("collectionId", String.valueOf(fid));
        objectObjectHashMap.put("type", String.valueOf(type));
        RetrofitHelper.getServer().addFavorite(objectObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // Status 1 stores a non-zero returned fid under key 0 and marks the
                            // job followed. -3 opens the error page, status 0 with the "already
                            // followed" message is ignored, and other results mark it unfollowed
                            // with a toast.
                            if (1 == jsonObject.optInt("status")) {
                                int fid = jsonObject.optInt("fid");
                                if (0 != fid) {
                                    collectionId.put(0, fid);
                                }
                                isCollected = true;
                                if (mListener != null && isVisibleToUser) {
                                    // The menu receives the opposite of SCROLL_STATE: 2 while near
                                    // the top, 1 after scrolling down.
                                    mListener.onTitleMenuByScroll(SCROLL_STATE != 1 ? 1 : 2, isCollected, from);
                                }
                            } else {
                                if (-3 == jsonObject.optInt("status")) {
                                    SyridexUtil.errorPage(getContext());
                                } else if (0 == jsonObject.optInt("status") && "已关注过".equals(jsonObject.optString("msg"))) {
                                    // 已关注过，不做处理
                                } else {
                                    isCollected = false;
                                    SyridexUtil.Toast(getContext(), "关注失败");
                                    if (mListener != null && isVisibleToUser) {
                                        mListener.onTitleMenuByScroll(SCROLL_STATE != 1 ? 1 : 2, isCollected, from);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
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

    //取消收藏
    private void deleteCollectionDetail(Map<Integer, Integer> ids, String uid, int type) {
        if (null == ids) {
            return;
        }
        // Builds favoriteIds[0], favoriteIds[1] and so on from keys 0 to size - 1; with only key 0
        // stored the request has favoriteIds[0] and uid. An empty map sends only uid.
        int size = ids.size();
        Map<String, String> objectObjectHashMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            objectObjectHashMap.put("favoriteIds[" + i + "]", String.valueOf(ids.get(i)));
        }
        objectObjectHashMap.put("uid", uid);
        RetrofitHelper.getServer().cancelFavorite(objectObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // Success clears the follow flag but keeps the old id in the map. -3
                            // opens the error page, and other results show an "unfollow failed"
                            // toast.
                            if (1 == jsonObject.optInt("status")) {
                                isCollected = false;
                                if (mListener != null && isVisibleToUser) {
                                    mListener.onTitleMenuByScroll(SCROLL_STATE == 1 ? 2 : 1, isCollected, from);
                                }
                            } else {
                                if (-3 == jsonObject.optInt("status")) {
                                    SyridexUtil.errorPage(getContext());
                                } else {
                                    SyridexUtil.Toast(getContext(), "取消关注失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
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

    //弹出已举报的dialog
    void showReportedDialog() {
        // The dialog is shown before setContentView, so the custom layout replaces the
        // AlertDialog's content; the close view cancels it.
        reportDialog = new AlertDialog.Builder(getContext(), R.style.dialog).create();
        reportDialog.show();
        reportDialog.setCancelable(true);
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);
        View view = window.findViewById(R.id.lr_close);
        ImageView iv = (ImageView) window.findViewById(R.id.icon_have_reported);
        TextView tv_info = (TextView) window.findViewById(R.id.tv_info);
        tv_info.setText("您已举报过该职位了奥，我们会尽快处理哒");
        Glide.with(getContext()).load(R.drawable.ic_reported_position).into(iv);
        view.setOnClickListener(v -> reportDialog.cancel());
    }

    private void showPicChoseDialog() {
        // Nothing happens until the detail for the current job type has loaded, since
        // initShareData reads it.
        if (flag == 0 ? positionModel == null || positionModel.getDetail() == null
                : partJobDetailModel == null || partJobDetailModel.getDetail() == null) {
            return;
        }
        initShareData();
        // Part-time jobs use the three-argument dialog constructor with false; both payloads and
        // the points listener are attached before showing.
        if(flag==0){
            dialog2 = new SharePictureAndPosterDialog(
                    getContext(), R.style.dialog);
        }else {
            dialog2 = new SharePictureAndPosterDialog(
                    getContext(), R.style.dialog,false);
        }
        dialog2.setOnClickShareListener(this);
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }
    //分享设置
    private void initShareData() {
        // Share fields are rebuilt from the current model each time the dialog opens.
        String text = "视频找工作，就来上啥班！真实企业环境视频，与HR直接开聊，比朋友推荐更靠谱！";
        String fullName = "";
        String position1 = "";
        UMImage image = null;
        if (flag == 0) {
            if (positionModel != null && positionModel.getDetail() != null) {
                if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getFullName() != null) {
                    fullName = positionModel.getDetail().getEnterprise().getFullName();

                } else {
                    fullName = "";
                }
                if (positionModel.getDetail().getPosition1() != null) {
                    position1 = positionModel.getDetail().getPosition1();
                } else {
                    position1 = "";
                }
                // The thumbnail is the enterprise head image, or SHAREURL when there is none.
                if (positionModel.getDetail().getEnterprise().getHead() != null) {
                    String head = positionModel.getDetail().getEnterprise().getHead();
                    image = new UMImage(getActivity(), head);
                } else {
                    image = new UMImage(getActivity(), SyridexInterfaceUrl.SHAREURL);
                }
            }
            String str_price = "";
            // The title is set only when the minimum salary is non-zero; otherwise it keeps its
            // previous value, which may be null.
            if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getSalaryMinimum() != 0) {
                str_price = "预计到手：" + positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元";
                title = fullName + "正在找" + position1 + "人才，待遇" + str_price + "，喜欢就联系我吧！";
            }

        } else {
            if (partJobDetailModel != null && partJobDetailModel.getDetail() != null) {
                if (partJobDetailModel.getDetail().getEnterprise() != null && partJobDetailModel.getDetail().getEnterprise().getFullName() != null) {
                    fullName = partJobDetailModel.getDetail().getEnterprise().getFullName();

                } else {
                    fullName = "";
                }
                if (partJobDetailModel.getDetail().getPositionSecondName() != null) {
                    position1 = partJobDetailModel.getDetail().getPositionSecondName();
                } else {
                    position1 = "";
                }
                if (partJobDetailModel.getDetail().getEnterprise().getHead() != null) {
                    String head = partJobDetailModel.getDetail().getEnterprise().getHead();
                    image = new UMImage(getActivity(), head);
                } else {
                    image = new UMImage(getActivity(), SyridexInterfaceUrl.SHAREURL);
                }

            }
            String str_money = "";
            // Part-time titles use the salary with its unit instead of a range.
            if (partJobDetailModel != null && partJobDetailModel.getDetail() != null && partJobDetailModel.getDetail().getSalary() != 0) {
                str_money = "预计到手：" + partJobDetailModel.getDetail().getSalary() + "元/" + partJobDetailModel.getDetail().getSalaryTypeStr();
                title = fullName + "正在找" + position1 + "人才，待遇" + str_money + "，喜欢就联系我吧！";
            }
        }
        // The text comes from a string resource and the link is COMPANYSHAREJOB plus the encrypted
        // job id, "&eid=" and the encrypted enterprise user id, and "&objstatus=" with flag + 1: 1
        // for full-time, 2 for part-time. On an exception url keeps its previous value.
        try {
            text = getResources().getString(R.string.share_copywriting_position2);
            String s = SyridexUtil.ssbEncription(String.valueOf(id));
            String e = SyridexUtil.ssbEncription(String.valueOf(enterpriseUserId));
            url = SyridexInterfaceUrl.COMPANYSHAREJOB + s + "&eid=" + e + "&objstatus=" + (flag + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        umMin = new UMMin(url);
        // The mini-program thumbnail is a bitmap rendered from lin_share_whole.
        Bitmap b = SyridexUtil.getScrollViewBitmap2(getContext(), lin_share_whole);
        UMImage image1 = new UMImage(getContext(), b);
        umMin.setThumb(image1);
        // The mini-program title is the job's position name and its path opens that job's detail
        // page with the same objstatus.
        if (flag == 0) {
            umMin.setTitle(positionModel.getDetail().getPosition1());
            umMin.setPath("pages/positionDetail/positionDetail?id="+positionModel.getDetail().getId()+"&page=share&objstatus="+(flag + 1));
        } else {
            umMin.setTitle(partJobDetailModel.getDetail().getPositionSecondName());
            umMin.setPath("pages/positionDetail/positionDetail?id="+partJobDetailModel.getDetail().getId()+"&page=share&objstatus="+(flag + 1));
        }
        umMin.setDescription("小程序描述");
        umMin.setUserName("gh_xxxxxxxxxxxx");

        // The web payload carries the title, head thumbnail and text prepared above.
        web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(text);//描述
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI first, so share callbacks get the result before the
        // report check below.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // Only request REPORTCODE with result code 2000 carries the report outcome. A null data
        // leaves reported unchanged.
        if (requestCode == REPORTCODE && resultCode == 2000) {
            if (data == null) {
                return;
            }
            reported = data.getBooleanExtra("isReport", true);
        }
    }

    @Override
    public void onBuildPicture() {
        // Opens the share-picture screen with the serialized detail and a slide-up transition.
        Intent intent = new Intent(getActivity(), SyridexJobDetailSharePictureActivity.class);
        intent.putExtra("content", positionResponse);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
    }

    @Override
    public void onBuildPoster() {
        // Poster screen for the job; part-time jobs also carry the "isPartJob" extra so the poster
        // knows the type.
        Intent intent = new Intent(getActivity(), SyridexSharePosterActivity.class);
        intent.putExtra("from", "jobDetail");
        if(flag==1){
            intent.putExtra("isPartJob","isPartJob");
        }
        intent.putExtra("content", positionResponse);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);

    }

    @Override
    public void onWxFriendClick() {
        // The four channel callbacks record a share with the same first three values and a channel
        // code: 1 WeChat friend, 2 WeChat moments, 3 QQ friend, 4 QQ zone.
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                1,
                url);
    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                2,
                url);
    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                3,
                url);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                4,
                url);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.layout_position_details_pull_down1:
                // The first click expands the description fully and hides the expander.
                if (introIsOpen) {
                    introIsOpen = false;
                    tv_work_details_description.setEllipsize(null);
                    tv_work_details_description.setSingleLine(introIsOpen);
                    layout_position_details_pull_down1.setVisibility(View.GONE);
                } else {
                    introIsOpen = true;
                    tv_work_details_description.setEllipsize(TextUtils.TruncateAt.END);
                    tv_work_details_description.setLines(3);
                    layout_position_details_pull_down1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_com_position_stop:
                // 暂停、开启职位招聘
                if (status == 0) {
                    if (onLineJobCount <= 0 && onLineJobCount != -1 && (jobIds == null || !jobIds.contains(id))) {
                        if (onLineJobCount == 0 && releasePropCount > 0) {
                            SyridexUtil.showCompanyMemberPropInfo(getContext(), 17,
                                    usePropResults, memberShipLevel, v);
                        } else {
                            if (buyPropCardDialog2 == null) {
                                buyPropCardDialog2 = new BuyPropCardDialog(getContext(), R.style.dialog, 4);
                            }
                            buyPropCardDialog2.show();
                        }
                    } else {
                        // Otherwise the status is toggled with useProp 0; an open job is paused
                        // with the same call.
                        if (flag == 0) {
                            updatedStatus(0);
                        } else {
                            updatedStatusPartJob(0, 0);
                        }
                    }
                } else {
                    if (flag == 0) {
                        updatedStatus(0);
                    } else {
                        updatedStatusPartJob(0, 0);
                    }
                }
                break;
            case R.id.tv_com_position_change:
                // 修改职位信息
                Intent intent1 = new Intent();
                // Full-time edits open the change screen with the job id; part-time edits open the
                // posting screen in edit mode with the job id and its first-level position.
                if (flag == 0) {
                    intent1.setClass(getActivity(), SyridexChangeCompanyPositionActivity2.class);
                    intent1.putExtra("jid", positionModel.getDetail().getId());
                } else {
                    intent1.setClass(getActivity(), PostPartJobActivity.class);
                    intent1.putExtra("jobId", id);
                    intent1.putExtra("isEdit", 1);
                    try {
                        intent1.putExtra("posId", partJobDetailModel.getDetail().getPositionFirst());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startActivity(intent1);

                break;
            case R.id.ll_toujianli:
                // 投简历
                if (isTouji) {
                    ToastUtil.showCenter(getContext(), "您已经投递过这个职位了哦");
                    return;
                }
                if (flag == 0) {
                    if (SyridexUtil.getResumeIsOpen()) {
                        insertResumeMailing();
                    } else {
                        SyridexUtil.showDeleteDialog("您的简历已隐藏，请在展示简历后进行投递", "取消", "展示简历", getActivity());
                    }
                } else {
                    if (SyridexUtil.getPartTimeResumeCompleted() != 1) {// 没有完成兼职简历
                        cancelSubmitDialog(getContext(), "请完善兼职信息后投递简历", "取消", "去完善");
                    } else {
                        if (SyridexUtil.getPartTimeResumeIsOpen()) {
                            insertResumeMailing();
                        } else {
                            SyridexUtil.showPartTimeResumeDialog("您的简历已隐藏，请在展示简历后进行投递", "取消", "展示简历", getActivity());
                        }
                    }
                }
                break;
            case R.id.tv_user_want_see:
                // 企业用户进入我的公司视频，个人用户提醒企业拍摄视频
                if (SyridexUtil.checkIsCompany(getActivity())) {
                    SyridexJumpUtils.doJumpToActivity(getActivity(), SsbMyCompanyVideosActivity.class);
                } else if (flag == 0) {
                    //个人用户的简历隐藏时不能提醒拍摄
                    if (SyridexUtil.getResumeIsOpen()) {
                        if (positionModel == null || videoTopicsModel == null) {
                            return;
                        } else {
                            VideoRemindDialog dialog = new VideoRemindDialog(getContext(), R.style.dialog, enterpriseId,
                                    enterpriseUserId, id, flag);
                            dialog.updataTopics(videoTopicsModel);
                            dialog.show();
                        }
                    } else {
                        ToastUtil.showCenter(getContext(), "简历展示状态下才能提醒企业拍摄视频哦");
                    }
                } else {
                    if (SyridexUtil.getPartTimeResumeCompleted() != 1) {// 没有完成兼职简历
                        cancelSubmitDialog(getContext(), "请完善兼职信息后提醒拍摄", "取消", "去完善");
                    } else {
                        if (SyridexUtil.getPartTimeResumeIsOpen()) {
                            if (partJobDetailModel == null || videoTopicsModel == null) {
                                return;
                            } else {
                                VideoRemindDialog dialog = new VideoRemindDialog(getContext(), R.style.dialog, enterpriseId,
                                        enterpriseUserId, id, flag);
                                dialog.updataTopics(videoTopicsModel);
                                dialog.show();
                            }
                        } else {
                            SyridexUtil.showPartTimeResumeDialog("您的简历已隐藏，请在展示简历后提醒拍摄", "取消", "展示简历", getContext());
                        }
                    }
                }
                break;
            case R.id.rel_review_resume:
                // 聊工作
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }

                try {
                    if (flag == 0) {
                        if (SyridexUtil.getResumeIsOpen()) {
                            if (positionModel == null || positionModel.getDetail() == null || positionModel.getDetail().getEnterprise() == null) {
                                return;
                            }
                            String cImName = positionModel.getDetail().getEnterprise().getCImName();
                            if (SyridexUtil.checkLogin(getContext())) {
                                // The first "-"-separated field of the resume state must be "1" to
                                // chat; for example "1-…" passes. The user cannot chat with their
                                // own IM account.
                                if (SyridexUtil.getResumeState(getContext()).split("-")[0].equals("1")) {

                                    // 判断是否是自己
                                    if (!TextUtils.isEmpty(cImName) && cImName.equals(SyridexUtil.getCEaseMobName(getContext()))) {
                                        ToastUtil.showCenter(getContext(), "请不要和自己聊天");
                                        return;
                                    }

                                    if (getContext() != null && !TextUtils.isEmpty(cImName)) {
                                        // The user id is parsed as an int here; an exception from
                                        // this or any step is only printed by the catch below.
                                        SessionHelper.startP2PSession(getContext(), cImName, null, 1, Integer.valueOf(eid),
                                                enterpriseUserId, positionModel.getDetail().getId(), positionModel.getDetail().getEnterprise().getName());
                                    }
                                } else {
                                    SyridexUtil.showPublishDialog(getContext(), getContext().getResources()
                                                    .getString(R.string.publish_content),
                                            "取消", "确定", SyridexCreateResumeActivity.class);
                                }
                            } else {
                                SyridexUtil.showLoginDialog(getContext());
                            }
                        } else {
                            SyridexUtil.showDeleteDialog("您的简历已隐藏，请在展示简历后创建对话", "取消", "展示简历", getActivity());
                        }
                    } else {
                        if (SyridexUtil.getPartTimeResumeCompleted() != 1) {// 没有完成兼职简历
                            cancelSubmitDialog(getContext(), "请完善兼职信息后聊工作", "取消", "去完善");
                        } else {
                            if (SyridexUtil.getPartTimeResumeIsOpen()) {
                                if (partJobDetailModel == null || partJobDetailModel.getDetail() == null || partJobDetailModel.getDetail().getEnterprise() == null) {
                                    return;
                                }
                                String cImName = partJobDetailModel.getDetail().getEnterprise().getCImName();
                                if (SyridexUtil.checkLogin(getContext())) {
                                    if (SyridexUtil.getResumeState(getContext()).split("-")[0].equals("1")) {

                                        // 判断是否是自己
                                        if (!TextUtils.isEmpty(cImName) && cImName.equals(SyridexUtil.getCEaseMobName(getContext()))) {
                                            ToastUtil.showCenter(getContext(), "请不要和自己聊天");
                                            return;
                                        }

                                        if (getContext() != null && !TextUtils.isEmpty(cImName)) {
                                            // Part-time chats pass an extra trailing 1 to the
                                            // session helper.
                                            SessionHelper.startP2PSession(getContext(), cImName, null, 1, Integer.valueOf(eid),
                                                    enterpriseUserId, partJobDetailModel.getDetail().getId(),
                                                    partJobDetailModel.getDetail().getEnterprise().getName(), 1);
                                        }
                                    } else {
                                        SyridexUtil.showPublishDialog(getContext(), getContext().getResources()
                                                        .getString(R.string.publish_content),
                                                "取消", "确定", SyridexCreateResumeActivity.class);
                                    }
                                } else {
                                    SyridexUtil.showLoginDialog(getContext());
                                }
                            } else {
                                SyridexUtil.showPartTimeResumeDialog("您的简历已隐藏，请在展示简历后创建对话", "取消", "展示简历", getContext());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_enterprise_info:
                // 进入公司信息
                Intent intent = new Intent(getActivity(), SyridexCompanyDetailNewActivity.class);
                // Opens the company page with the stored coordinates read fresh from preferences
                // and both enterprise ids.
                intent.putExtra("lat_my", SyridexPreferenceManager.getInstance().getMyLat());
                intent.putExtra("lng_my", SyridexPreferenceManager.getInstance().getMyLng());
                intent.putExtra("enterpriseId", enterpriseId);
                intent.putExtra("enterpriseId2", enterpriseUserId);
                startActivity(intent);
                break;
            case R.id.iv_call:
            case R.id.rel_call_phone:
                // 电话
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                SyridexUtil.updataYouMeng(getContext(), "employee_positionInfo_phone");
                try {
                    if (flag == 0) {
                        // Same resume gates as chat; passing them leads to callPhone, which
                        // handles the permission.
                        if (SyridexUtil.getResumeIsOpen()) {
                            if (positionModel == null || positionModel.getDetail() == null || positionModel.getDetail().getEnterprise() == null) {
                                return;
                            }
                            if (SyridexUtil.getResumeState(getContext()).split("-")[0].equals("1")) {
                                callPhone();
                            } else {
                                SyridexUtil.showPublishDialog(getContext(), getResources().getString(R.string.publish_content),
                                        "取消", "确定", SyridexCreateResumeActivity.class);
                            }
                        } else {
                            SyridexUtil.showDeleteDialog("您的简历已隐藏，请在展示简历后拨打电话", "取消", "展示简历", getActivity());
                        }
                    } else {
                        if (SyridexUtil.getPartTimeResumeCompleted() != 1) {// 没有完成兼职简历
                            cancelSubmitDialog(getContext(), "请完善兼职信息后拨打电话", "取消", "去完善");
                        } else {
                            if (SyridexUtil.getPartTimeResumeIsOpen()) {
                                if (partJobDetailModel == null || partJobDetailModel.getDetail() == null || partJobDetailModel.getDetail().getEnterprise() == null) {
                                    return;
                                }
                                if (SyridexUtil.getResumeState(getContext()).split("-")[0].equals("1")) {
                                    callPhone();
                                } else {
                                    SyridexUtil.showPublishDialog(getContext(), getResources().getString(R.string.publish_content),
                                            "取消", "确定", SyridexCreateResumeActivity.class);

                                }
                            } else {
                                SyridexUtil.showPartTimeResumeDialog("您的简历已隐藏，请在展示简历后拨打电话", "取消", "展示简历", getActivity());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_report:
            case R.id.tv_report2:
                // Both report buttons go through the ReportEvent handler.
                onEvent(new ReportEvent());
                break;
            case R.id.rel_position_detail_address:
                // Map index values: 0 for the address row, 1 drive, 2 bus, 3 walk, passed to the
                // map screen as clickIndex.
                clickToAMap(0);
                break;
            case R.id.rel_location_open:
            case R.id.tv_location_open:
                // Opens the system location settings so the user can enable location.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case R.id.lin_walk:
                ToastUtil.showCenter(getContext(), "步行");
                clickToAMap(3);
                break;
            case R.id.lin_drive:
                ToastUtil.showCenter(getContext(), "开车");
                clickToAMap(1);
                break;
            case R.id.lin_bus:
                ToastUtil.showCenter(getContext(), "公交");
                clickToAMap(2);
                break;
            case R.id.rel_top_message:
                // 查看企业视频推送
                Intent it = new Intent();
                // Opens the enterprise's videos with play type 2.
                it.putExtra("eid", enterpriseUserId);
                it.putExtra("videoPlayType", 2);
                it.setClass(getActivity(), SyridexEnterpriseHomeVideoActivity.class);
                startActivity(it);
                break;
        }
    }

    // 修改公司职位状态
    private void updatedStatus(int useProp) {
        OkRequestParams params = new OkRequestParams();
        // The target status is 1 when statusDetails is 0, with useProp sent, and 0 otherwise; for
        // example statusDetails 1 sends status 0 without useProp.
        int job_status = 0;
        if (statusDetails == 0) {
            params.put("useProp", String.valueOf(useProp));
            job_status = 1;
        } else {
            job_status = 0;
        }
        params.put("id", String.valueOf(id));
        params.put("status", String.valueOf(job_status));
        RetrofitHelper.getServer().updateJobStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);
                            // -3 opens the error page. A numeric jobStatus replaces statusDetails
                            // and status and refreshes the prop and online counts; without it the
                            // UI below uses the old statusDetails.
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(getActivity());
                                return;
                            }
                            String status = jsonObject.optString("status");

                            if (!TextUtils.isEmpty(jsonObject.optString("jobStatus")) && SyridexUtil.isNumeric(jsonObject.optString("jobStatus"))) {
                                statusDetails = Integer.valueOf(jsonObject.optString("jobStatus"));
                                SsbJobDetailsFragment.this.status = statusDetails;
                                JSONObject jsonObject2 = jsonObject.optJSONObject("usePropResult");
                                releasePropCount = jsonObject2.optInt("propCount");
                                onLineJobCount = jsonObject.optInt("onLineJobCount");
                            }

                            // Status "0" shows a failure toast. Status "1" broadcasts the update,
                            // sets the button from the new status, and posts PositionManageEvent.
                            if ("0".equals(status)) {
                                ToastUtil.show(getActivity(), "修改失败");
                            } else if ("1".equals(status)) {

                                // 通知职位已更新
                                SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                if (statusDetails == 0) {
                                    tv_com_position_stop.setText("开始招聘");
                                    ToastUtil.show(getActivity(), "职位已暂停招聘");
                                    // Pausing the job stored as the enterprise's current job
                                    // clears that stored name, position and id.
                                    if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == id) {
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobName();
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobPosition();
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobId();
                                    }
                                } else if (statusDetails == 1) {
                                    tv_com_position_stop.setText("暂停招聘");
                                    ToastUtil.show(getActivity(), "职位已成功开启");
                                    jobIds.add(id);
                                }
                                EventBus.getDefault().post(new PositionManageEvent());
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

    public void updatedStatusPartJob(int jobId, int usePropId) {
        OkRequestParams params = new OkRequestParams();
        // Before the first success the target comes from the model status: 0 gives 1 with useProp,
        // and 1 gives 0. After a success isEdit is set and each call flips status1; for example 0
        // → 1 online, then the next call sends 0.
        partTimeStatus = partJobDetailModel.getDetail().getStatus();
        if (isEdit) {
            if (status1 == 1) {
                status1 = 0;
            } else {
                status1 = 1;
            }
        } else {
            if (partTimeStatus == 0) {
                status1 = 1;
                params.put("useProp", String.valueOf(usePropId));
            } else if (partTimeStatus == 1) {
                status1 = 0;
            }
        }
        params.put("status", String.valueOf(status1));
        params.put("id", String.valueOf(partJobDetailModel.getDetail().getId()));
        // The user id is read with a null context here.
        params.put("userId", SyridexUtil.getEid(null));

        RetrofitHelper.getServer().updateStatusPartTimeJob(params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;
                        try {
                            result = responseBody.string();
                            JSONObject object = new JSONObject(result);

                            int no = object.optInt("no");

                            // no -3 opens the error page, no 0 shows the server message, and no 1
                            // records the new status, refreshes the counts, posts
                            // PositionManageEvent and both broadcasts, and relabels the button.
                            if (no == -3) {
                                SyridexUtil.errorPage(getActivity());
                                return;
                            } else if (no == 0) {
                                String msg = object.optString("msg");
                                ToastUtil.show(getActivity(), msg);
                            } else if (no == 1) {
                                intStatus = status1;
                                status = status1;
                                JSONObject usePropResult = object.optJSONObject("usePropResult");
                                releasePropCount = usePropResult.optInt("propCount");
                                onLineJobCount = object.optInt("onLineJobCount");
                                PositionManageEvent event = new PositionManageEvent();
                                EventBus.getDefault().post(event);
                                SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                if (intStatus == 0) {

                                    ToastUtil.show(getActivity(), "下线成功");
                                    tv_com_position_stop.setText("开始招聘");
                                    isEdit = true;
                                } else if (intStatus == 1) {

                                    ToastUtil.show(getActivity(), "上线成功");
                                    tv_com_position_stop.setText("暂停招聘");
                                    isEdit = true;
                                    jobIds.add(partJobDetailModel.getDetail().getId());
                                }
                                SyridexUtil.sendBroadcast(getActivity(),"company_part_time_job_update");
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
     * 点击地图
     */
    private void clickToAMap(int clickIndex) {
        try {
            double lng, lat;
            Bundle bundle;
            // Deleted jobs do not open the map. Full-time uses the detail's newLng and newLat with
            // its display address; part-time uses the detail's lng and lat with an address joined
            // from its parts. Exceptions are only printed.
            if (flag == 0) {
                if (positionModel != null) {
                    if (!isDeletePosition) {
                        Intent intent = new Intent(getActivity(), SyridexAMapActivity.class);
                        lng = positionModel.getDetail().getNewLng();
                        lat = positionModel.getDetail().getNewLat();
                        bundle = new Bundle();
                        bundle.putString("c_name", positionModel.getDetail().getEnterprise().getFullName());
                        bundle.putString("c_address", positionModel.getDetail().getShowJobAddress());
                        bundle.putDouble("lng_company", lng);
                        bundle.putDouble("lat_company", lat);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        bundle.putInt("clickIndex", clickIndex);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            } else {
                if (partJobDetailModel != null) {
                    if (!isDeletePosition) {
                        Intent intent = new Intent(getActivity(), SyridexAMapActivity.class);
                        lng = partJobDetailModel.getDetail().getLng();
                        lat = partJobDetailModel.getDetail().getLat();
                        bundle = new Bundle();
                        bundle.putString("c_name", partJobDetailModel.getDetail().getEnterprise().getFullName());
                        String workProvinceStr = partJobDetailModel.getDetail().getWorkProvinceStr();
                        String workCityStr = partJobDetailModel.getDetail().getWorkCityStr();
                        String workDistrictStr = partJobDetailModel.getDetail().getWorkDistrictStr();
                        String street = partJobDetailModel.getDetail().getStreet();
                        bundle.putString("c_address", workProvinceStr + workCityStr + workDistrictStr + (TextUtils.isEmpty(street) ? "" : (street)));
                        bundle.putDouble("lng_company", lng);
                        bundle.putDouble("lat_company", lat);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        bundle.putInt("clickIndex", clickIndex);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击拨打电话
     */
    private void callPhone() {
        // This branch runs while CALL_PHONE is not granted.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {// 检查是否有相应的权限
            // After an earlier denial the number is dialed through SyridexUtil.callPhone,
            // full-time jobs first recording the call on the server.
            if (shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")) {// 没有权限，判断是不是第一次申请权限
                if (flag == 0) {
                    String to = String.valueOf(positionModel.getDetail().getEnterpriseId());
                    String jobId = String.valueOf(positionModel.getDetail().getId());
                    postCallPhoneUser(eid, to, jobId, phone, false);//拨号，并统计拨号次数
                } else {
                    SyridexUtil.callPhone(getContext(), phone);
                }
            } else {// 第一次
                // The result comes back to this fragment's onRequestPermissionsResult with request
                // code MY_PERMISSIONS_REQUEST_CALL_PHONE.
                requestPermissions(new String[]{"android.permission.CALL_PHONE"}, MY_PERMISSIONS_REQUEST_CALL_PHONE);// 申请权限
            }
        } else {// 已有权限
            // With the permission granted, the user confirms in a dialog before the call.
            callNow("您确定给对方打电话吗？", "取消", "确定", phone);
        }

    }

    /**
     * 打电话的弹窗
     *
     * @param unLogin    内容
     * @param notLogin   取消
     * @param gotoLogin  确定
     * @param finalPhone 电话号码
     */
    public void callNow(String unLogin, String notLogin, String gotoLogin, String finalPhone) {
        // The dialog cannot be cancelled by back or outside taps, only by its two buttons.
        dialog = new AlertDialog.Builder(getContext(), R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);

        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        text_un_login.setText(unLogin);
        text_not_login.setText(notLogin);
        text_goto_login.setText(gotoLogin);

        rel_not_login.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Confirming records the call and then dials for full-time jobs; part-time jobs dial the
        // phone field at once with ACTION_CALL.
        rel_goto_login.setOnClickListener(v -> {
            if (flag == 0) {
                String finalTo = String.valueOf(positionModel.getDetail().getEnterpriseId());
                String jobId = String.valueOf(positionModel.getDetail().getId());
                postCallPhoneUser(eid, finalTo, jobId, finalPhone, true);//拨号，并统计拨号次数
            } else {
                Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                getActivity().startActivity(phoneIntent);
            }
            dialog.cancel();
        });
    }

    /**
     * Records the call on the server before dialing. The call is placed only when the response
     * status is not "0". from, to and jobId are left out when empty, and the number itself is
     * never sent. callPhone true dials with ACTION_CALL; false hands the number to
     * SyridexUtil.callPhone.
     */
    private void postCallPhoneUser(String from, String to, String jobId, String finalPhone, boolean callPhone) {
        OkRequestParams params = new OkRequestParams();
        // The record is type 1, from the user to the enterprise for this job.
        params.put("type", "1");
        if (!TextUtils.isEmpty(from))
            params.put("from", from);
        if (!TextUtils.isEmpty(to))
            params.put("to", to);
        if (!TextUtils.isEmpty(jobId))
            params.put("jobId", jobId);


        RetrofitHelper.getServer().addCallPhoneRecord(SyridexInterfaceUrl.ADDCALLENTERPRISERECORD, params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;
                        JSONObject jsonObject;
                        try {
                            result = responseBody.string();

                            jsonObject = new JSONObject(result);
                            String status = jsonObject.optString("status");
                            // A "0" status shows the server message if any and does not dial; any
                            // other status dials as chosen by callPhone.
                            if (status.equals("0")) {
                                String msg = jsonObject.optString("msg");
                                if (!TextUtils.isEmpty(msg))
                                    ToastUtil.showCenter(getContext(), msg);
                            } else {
                                if (callPhone) {
                                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + finalPhone));
                                    getActivity().startActivity(phoneIntent);
                                } else {
                                    SyridexUtil.callPhone(getContext(), finalPhone);
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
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
     * 是否投简历
     */
    private void insertResumeMailing() {
        OkRequestParams params = new OkRequestParams();
        // Full-time applications go to the detail's enterpriseId. Part-time ones go to the
        // detail's userId with jobId "0" and the part-time id. A missing detail sends only
        // fromUserId.
        params.put("fromUserId", eid);
        if (flag == 0) {
            if (positionModel != null) {
                if (positionModel.getDetail() != null) {
                    params.put("toUserId", positionModel.getDetail().getEnterpriseId() + "");
                    params.put("enterpriseId", positionModel.getDetail().getEnterprise().getId() + "");
                    params.put("jobId", positionModel.getDetail().getId() + "");
                }
            }
        } else {
            if (partJobDetailModel != null) {
                if (partJobDetailModel.getDetail() != null) {
                    params.put("toUserId", partJobDetailModel.getDetail().getUserId() + "");
                    params.put("enterpriseId", partJobDetailModel.getDetail().getEnterprise().getId() + "");
                    params.put("jobId", "0");
                    params.put("partTimeJobId", partJobDetailModel.getDetail().getId() + "");
                }
            }

        }


        RetrofitHelper.getServer().insertResumeMailing(params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;

                        try {
                            result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("no");
                            // no 1 marks the job applied and updates the button; any other value
                            // shows the "already applied" toast.
                            if (status == 1) {
                                isTouji = true;
                                ToastUtil.showCenter(getContext(), "投递成功");
                                tv_toujianli.setText("已投递");
                                Glide.with(getContext()).load(R.drawable.ic_yitouji).into(iv_toujianli);
                            } else {
                                isTouji = false;
                                ToastUtil.showCenter(getContext(), "您已经投递过这个职位了哦");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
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
     * 企业认证
     *
     * @param title
     * @param gotoLogin
     */
    public void showCompanyVerb(String title, String gotoLogin) {
        // Non-cancellable notice; its button posts an ErrorJobDetailsEvent carrying this
        // fragment's position.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_interview_status);

        TextView text_interview_title = (TextView) window.findViewById(R.id.text_interview_title);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        RelativeLayout rel_interview_position = (RelativeLayout) window.findViewById(R.id.rel_interview_position);
        text_interview_title.setText(title);
        text_goto_login.setText(gotoLogin);
        rel_interview_position.setOnClickListener(v -> {
            dialog.dismiss();
            ErrorJobDetailsEvent event = new ErrorJobDetailsEvent();
            event.setPosition(position);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * 自定义弹窗
     */
    public void cancelSubmitDialog(Context context, String unLogin, String notLogin, String gotoLogin) {
        // Non-cancellable prompt; confirming opens the part-time resume editor with an empty
        // bundle.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_submit);

        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        text_un_login.setText(unLogin);
        text_not_login.setText(notLogin);
        text_goto_login.setText(gotoLogin);
        rel_not_login.setOnClickListener(v -> dialog.dismiss());
        rel_goto_login.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), SyridexChangePartTimeJobResumeActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    //滚动监听
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //滚动距离
        final int scrolledDist = y;
        // Up to 200 pixels the title background follows y (0 to 200); past that it is set to 255.
        int distDiff = 200;
        if (scrolledDist <= distDiff)
        {
            if (mListener != null) {
                mListener.onTitleBackByScroll(y);
            }

            // The menu is updated only when the state changes, with the state being left:
            // scrolling from 50 to 250 sends 1 and then sets 2, and scrolling back sends 2 and
            // sets 1.
            if (SCROLL_STATE != 1) {
                if (mListener != null) {
                    mListener.onTitleMenuByScroll(SCROLL_STATE, isCollected, from);
                }
            }
            SCROLL_STATE = 1;

        } else {

            if (SCROLL_STATE != 2) {
                if (mListener != null) {
                    mListener.onTitleBackByScroll(255);
                    mListener.onTitleMenuByScroll(SCROLL_STATE, isCollected, from);
                }
            }
            SCROLL_STATE = 2;
        }

    }


    /*****************************************************************************************************
     * 事件总线
     **/

    /**
     * 刷新全职或者兼职数据
     *
     * @param obj
     */
    @Subscribe
    public void onEvent(JustRefreshJobDetailEvent obj) {
        if (isVisibleToUser) {
            if (obj != null) {
                // The event's own type picks the endpoint, not this fragment's flag.
                if (obj.isFullTimeJob()) {
                    getData();
                } else {
                    getPartJobData();
                }
            }
        }

    }

    /**
     * 刷新上线职位
     *
     * @param obj
     */
    @Subscribe(sticky = true)
    public void onEvent(PropDetailEvent obj) {
        // Sticky, so a post made before registration is delivered when onResume registers; it is
        // used only if the tab is visible then.
        if (isVisibleToUser) {
            if (obj != null) {
                onLineJobCount = obj.getOnLineJobCount();
                memberShipLevel = obj.getMemberShipLevel();
                status = obj.getStatus();


                //道具回调信息
                String usePropResults = obj.getUsePropResults();
                Gson gson = new Gson();
                // The prop results arrive as JSON and are parsed with Gson; a null parse keeps the
                // previous release props.
                this.usePropResults = gson.fromJson(usePropResults, CompanyPositionRoot.UsePropResultsBean.class);
                if (this.usePropResults != null) {
                    releasejobProps = this.usePropResults.getReleasejobProps();
                }
                if (releasejobProps != null) {
                    releaseShareTaskCompleted = releasejobProps.getShareTaskCompleted();
                    releasePropCount = releasejobProps.getPropCount();
                    jobIds = releasejobProps.getJobIds();
                }
            }
        }
    }

    /**
     * 将职位修改为上线状态
     * @param positionEvent
     */
    @Subscribe
    public void onEvent(DetailsOnlinePositionDialogEvent positionEvent) {
        if (isVisibleToUser) {
            if (positionEvent != null) {
                if (flag == 0) {
                    // Confirming from the online dialog resumes the job with useProp 1.
                    updatedStatus(1);
                } else {
                    updatedStatusPartJob(0, 1);
                }

            }
        }
    }



    /**
     * 道具数量加一
     *
     * @param event
     */
    @Subscribe(sticky = true)
    public void onEvent(PropPayAddDetailEvent event) {
        if (isVisibleToUser) {
            if (event != null) {
                // Each delivery on the visible tab adds one release prop.
                releasePropCount++;
            }
        }
    }




    /*****************************************************************************************************
     * 接口
     **/

    private void getBeforeData() {
    }
}
