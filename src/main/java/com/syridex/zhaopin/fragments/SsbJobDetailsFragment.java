package com.syridex.zhaopin.fragments;

import android.app.AlertDialog;
import android.content.Context;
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

/**
 * Detail page for one job posting, full-time or part-time depending on the flag argument. It also
 * serves as its own share-dialog, click and scroll listener.
 */
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    private static final String TAG = "SsbJobDetailsFragment";

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant, or
     * the value is lost.
     */
    private static final String ID = "id";
    private static final String FROM = "from";
    private static final String POSITION = "position";
    private static final String FLAG = "flag";

    private boolean isVisibleToUser;//当前tab是否可见

    private int position;

    private int id;
    private String from;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.card_position_details_base_info)
    CardView card_position_details_base_info;

    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;

    @BindView(R.id.tip_com_info)
    TextView tip_com_info;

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

    @BindView(R.id.layout_position_details_pull_down1)
    FrameLayout layout_position_details_pull_down1;

    @BindView(R.id.rel_call_phone)
    LinearLayout rel_call_phone;

    @BindView(R.id.iv_call)
    ImageView iv_call;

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

    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop;

    @BindView(R.id.tv_com_position_change)
    TextView tv_com_position_change;

    @BindView(R.id.recycler_video_demo)
    JobDetailVideoView recycler_video_demo;

    @BindView(R.id.layout_welfare_job_details)
    SyridexFlowlayoutUtils layout_welfare_job_details;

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

    @BindView(R.id.layout_position_details_btm)
    LinearLayout layout_position_details_btm;

    @BindView(R.id.scrollview_position_details)
    ObservableScrollView scrollview_position_details;

    @BindView(R.id.rel_top_message)
    RelativeLayout rel_top_message;

    @BindView(R.id.rel_submit)
    RelativeLayout rel_submit;

    @BindView(R.id.rel_job_error)
    RelativeLayout rel_job_error;

    @BindView(R.id.tv_error_content1)
    TextView tv_error_content1;

    @BindView(R.id.tv_error_content2)
    TextView tv_error_content2;

    @BindView(R.id.lin_share_whole)
    LinearLayout lin_share_whole;

    private AlertDialog dialog;
    private OnFragmentInteractionListener mListener;
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps;
    private int releasePropCount;
    private boolean isCollected;
    private int status;
    private int flag;
    private String myLat, myLng;
    private String workPlace;
    private String phone;

    private List<Map<String, Object>> photos;

    private List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photosBeanList;
    private List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photoList;
    private VideoTopicsModel videoTopicsModel;
    private int releaseShareTaskCompleted;
    private String positionResponse;

    private int positionId1;
    private String position1;

    /**
     * Created eagerly so it is never null, even before any data arrives.
     */
    private Map<Integer, Integer> collectionId = new HashMap<>();
    private BuyPropCardDialog buyPropCardDialog2;
    private UMWeb web;
    private UMMin umMin;
    private String title;
    private String head;
    private String url;

    private JobDetailModel positionModel;
    private PartJobDetailModel partJobDetailModel;

    private int enterpriseUserId;
    /**
     * Starts as true, so the intro is treated as open until something changes it.
     */
    private boolean introIsOpen = true;
    private boolean isTouji;
    private boolean isDeletePosition;
    private SharePictureAndPosterDialog dialog2;

    private boolean reported = false;

    int statusDetails = 1;
    int status1 = 0;
    int intStatus = 0;

    private int partTimeStatus;
    private String otherPosition;
    private int enterpriseId;

    private String user_id;
    private int onLineJobCount;
    private String jobName;
    private int memberShipLevel;

    private SyridexOtherSimilarPositionModel1 otherSimilarPositionModel;
    private String eid;
    private List<Integer> jobIds;
    private boolean isCreateView;
    private static final int REPORTCODE = 1000;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10086;
    private int SCROLL_STATE;
    private AlertDialog reportDialog;
    private boolean isEdit = false;

    // Reports share points once a share has completed
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            // The platform is passed in its string form by joining it to an empty string.
            // Cancelled shares, failed shares and the start callback award nothing.
            SyridexUtil.postPoints(getContext(), "" + media, "2", eid);
        }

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
        // Fails fast at attach time when the host does not implement the callback interface, so
        // later calls through mListener need no type check.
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
        // Without arguments the fields keep their defaults: id 0, from null, position 0, and flag
        // 0, which selects the full-time layout.
        if (getArguments() != null) {
            id = getArguments().getInt(ID);
            from = getArguments().getString(FROM);
            position = getArguments().getInt(POSITION);
            flag = getArguments().getInt(FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ssb_job_details, container, false);
        // The @BindView fields are usable only after this bind on the freshly inflated view.
        // onActivityCreated runs after this method, so the setup there can rely on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the init and load calls below, so it already reads true while they run.
        isCreateView = true;

        initAnimation();
        getBeforeData();
        initViewData();
        bindViewListener();

        // Company accounts see the job without the applicant-side parts: the apply bar,
        // expectation label, top message, company tip, enterprise card and related jobs are all
        // hidden. Both branches list the same views so each role gets an explicit state for every
        // one of them.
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

        // Only a flag of 0 takes the full-time path. Any other value, negative included, shows the
        // part-time panels and loads part-time data. The two branches set the same four views to
        // opposite states, so a new panel must be handled in both.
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

        // The seen call fires only when the tab is already visible at the moment the view is
        // built. It picks the full-time or part-time variant by the same flag test as the loader
        // above.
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

        // onResume runs on every return to the foreground. The check stops a second register call
        // while the subscription from an earlier resume is still active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Route search needs the loaded job and its detail. A resume that happens before that data
        // exists skips it rather than running on null.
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
        // Unregistering here rather than in onPause keeps events arriving while the fragment is
        // paused but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so nothing calls into an activity the fragment has left.
        // Code using mListener must expect null after this point.
        mListener = null;
    }


    /**
     * Callbacks the host activity must implement; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void onTitleBackByScroll(int alpha);

        void onTitleMenuByScroll(int alpha, boolean isMenuInvisible, String eid);

        void onTitleSetName(String name);

        void onIsShow(boolean isShow);
    }


    /**
     * The values go into the arguments bundle rather than plain fields. That way they come back
     * when the framework recreates the fragment through its no-argument constructor, and onCreate
     * reads them again.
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
}
