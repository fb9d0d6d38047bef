/*
 * Shows a job seeker's resume to an enterprise user inside a host activity, and drives the actions
 * around it: chatting, calling, sharing, reporting and bookmarking. Once the views are bound,
 * getResumeDetail loads the resume asynchronously and setResumeData fills each section through the
 * add* helpers. Separately, seenUserResume fetches the phone and prop state that the call flow
 * reads. Toolbar events arrive over EventBus and are acted on only while this page is visible, and
 * title alpha and menu type go back to the host through OnFragmentInteractionListener. The flag
 * field, 0 for full-time or 1 for part-time, picks which sections, request parameters and chat or
 * call rules apply.
 */
package com.syridex.zhaopin.fragments;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CollectionEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.event.ShareEvent;
import com.syridex.zhaopin.event.UsePropCallPhoneEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.SeenUserResumeModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexCompanyViewResumeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SelectPartJobActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.partactivity.SyridexPhotoShowActivity;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;
import com.syridex.zhaopin.partactivity.SyridexResumeSharePictureActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业端查看简历
 */
public class SsbCompanySeeResumeFragment extends Fragment implements ObservableScrollView.ScrollViewListener, View.OnClickListener {
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.layout_com_resume_invitation)
    LinearLayout layout_com_resume_invitation;
    @BindView(R.id.layout_com_resume_no_invitation)
    RelativeLayout layout_com_resume_no_invitation;
    @BindView(R.id.tv_com_resume_no)
    TextView tv_com_resume_no;
    @BindView(R.id.tv_com_resume_invitation_num)
    TextView tv_com_resume_invitation_num;
    @BindView(R.id.lin_com_resume_hot_num)
    LinearLayout lin_com_resume_hot_num;
    @BindView(R.id.tv_com_resume_hot_num)
    TextView tv_com_resume_hot_num;
    /**
     * Filled by addGallery. Each child index matches its photo index, so asynchronous image loads
     * can replace their placeholder in place.
     */
    @BindView(R.id.resume_gallery)
    LinearLayout resume_gallery;
    @BindView(R.id.tv_gallery_num)
    TextView tv_gallery_num;
    @BindView(R.id.text_hometown)
    TextView text_hometown;
    @BindView(R.id.text_old_exp)
    TextView text_old_exp;
    @BindView(R.id.text_old_high)
    TextView text_old_high;
    @BindView(R.id.lin_my_resume_edu)
    LinearLayout lin_my_resume_edu;
    @BindView(R.id.lin_my_resume_oldwork)
    LinearLayout lin_my_resume_oldwork;
    @BindView(R.id.lin_my_resume_honer)
    LinearLayout lin_my_resume_honer;
    @BindView(R.id.rl_honer)
    RelativeLayout rl_honer;
    @BindView(R.id.rel_have_done)
    RelativeLayout rel_have_done;
    @BindView(R.id.flow_have_done)
    SyridexFlowlayoutUtils flow_have_done;
    @BindView(R.id.flowLayout_expect_work) SyridexFlowlayoutUtils flowLayout_expect_work;
    @BindView(R.id.tv_my_resume_username)
    TextView tv_my_resume_username;
    @BindView(R.id.tv_my_resume_sex)
    TextView tv_my_resume_sex;
    @BindView(R.id.tv_my_resume_age)
    TextView tv_my_resume_age;//年龄
    @BindView(R.id.tv_my_resume_education)
    TextView tv_my_resume_education;//学历
    @BindView(R.id.tv_my_resume_experience)
    TextView tv_my_resume_experience;//工作经验
    @BindView(R.id.tv_my_resume_education_time)
    TextView tv_my_resume_education_time;//教育经历时间
    @BindView(R.id.tv_my_resume_school)
    TextView tv_my_resume_school;//学校名称
    @BindView(R.id.tv_my_resume_major)
    TextView tv_my_resume_major;//专业名称
    @BindView(R.id.img_preview_photo)
    ImageView img_preview_photo;
    @BindView(R.id.rel_work_history)
    RelativeLayout rel_work_history;//工作经历
    @BindView(R.id.rel_edu)
    RelativeLayout rel_edu;//教育经历
    @BindView(R.id.btn_review_resume)
    TextView btn_review_resume;
    @BindView(R.id.scroll_my_resume)
    ObservableScrollView scroll_my_resume;
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.rl_resume_homt)
    RelativeLayout rl_resume_homt;
    @BindView(R.id.rl_part_yixiang) RelativeLayout rl_part_yixiang;
    @BindView(R.id.rel_my_resume_getJob) LinearLayout rel_my_resume_getJob;
    @BindView(R.id.tv_getJob_city) TextView tv_getJob_city;
    @BindView(R.id.ll_part_yixiang) LinearLayout ll_part_yixiang;
    @BindView(R.id.flowLayout_expect_work_part)
    SyridexFlowlayoutUtils flowLayout_expect_work_part;
    @BindView(R.id.rel_gallery) RelativeLayout rel_gallery;
    @BindView(R.id.rel_my_expect)
    RelativeLayout rel_my_expect;
    @BindView(R.id.ll_getJob_city) LinearLayout ll_getJob_city;
    @BindView(R.id.tv_getJob_city_part) TextView tv_getJob_city_part;
    @BindView(R.id.ll_city_part) LinearLayout ll_city_part;
    /**
     * Its clickable state also marks whether a seenUserResume request is pending. It is cleared
     * when a request starts, set again only on a response with status 1, and checked by onResume
     * before refreshing.
     */
    @BindView(R.id.rel_call_phone)
    View rel_call_phone;
    @BindView(R.id.rel_talk_work)
    View rel_talk_work;
    @BindView(R.id.tv_shenfen)TextView tv_shenfen;
    @BindView(R.id.rel_qiuzhi_hope) RelativeLayout rel_qiuzhi_hope;
    /**
     * Shown only when the resume has videos. onScrollChanged checks its visibility before it
     * drives the host title.
     */
    @BindView(R.id.recycler_video_demo) JobDetailVideoView recycler_video_demo;
    @BindView(R.id.view_top) View view_top;
    @BindView(R.id.lin_loading) LinearLayout lin_loading;
    @BindView(R.id.animation_view) LottieAnimationView animationView;
    @BindView(R.id.rel_info_hometown) LinearLayout rel_info_hometown;
    /**
     * These Bundle keys are shared by newInstance and onCreate. Renaming a key on one side only
     * would leave the field at its default without any error.
     */
    private static final String ARG_PARAM1 = "uid";
    private static final String ARG_PARAM2 = "jobid";
    private static final String ARG_PARAM3 = "from";
    private static final String FLAG = "flag";
    private static final String TAG="SsbCompanySeeResumeFragment";
    /**
     * Request code that onRequestPermissionsResult compares against to recognise the phone
     * permission result.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    private OnFragmentInteractionListener mListener;
    /**
     * Seeker id from the arguments. It is sent with both resume requests, the report screen,
     * bookmarking and the share link.
     */
    private int uid;
    /**
     * Zero means no job, and both requests then omit the jobId parameter. goToChat may overwrite
     * it with the job id stored in preferences, and later seenUserResume calls send that value.
     */
    private int jobId;
    /**
     * Entry mode from the arguments. The values chat and yulan hide parts of the page in
     * initViewData, and yulan also changes the chat button and the photo viewer flag.
     */
    private String from;
    /**
     * Request code for the report screen. onActivityResult expects the result code REPORTCODE +
     * 1000, that is 2000, before it reads the report outcome.
     */
    private static final int REPORTCODE = 1000;
    /**
     * setResumeData overwrites this when only one kind of resume is public, so every call made
     * after the resume loads uses the adjusted value.
     */
    private int flag;//flag = 0代表看的是全职简历，flag=1代表的是兼职简历
    private SharePictureAndPosterDialog dialog2;
    private AlertDialog dialog;
    private AlertDialog reportDialog;
    /**
     * Gson JSON of the whole loaded resume model, handed to the share-picture activity. It stays
     * null until a resume with status 1 arrives, and onBuildPicture does nothing until then.
     */
    private String resumeStr;
    private BuyPropCardDialog buyPropCardDialog;
    private ShareGetDialog dialogProp;
    /**
     * Comes from seenUserResume. When true, isCanCallPhone goes straight to callPhone(0) without
     * any prop check.
     */
    private boolean displayUserPhone;
    /**
     * Set once the user confirms a call in callNow. After that, full-time call taps skip the prop
     * checks and call directly for the life of this fragment instance.
     */
    private boolean isCallPhone;
    /**
     * Prop state from seenUserResume, null until that request succeeds. Its JSON form,
     * usePropResultStr, is what the prop dialog receives.
     */
    private SeenUserResumeModel.UsePropResultBean usePropResult;
    private String usePropResultStr;
    /**
     * The last value passed to callPhone, 0 or 1. It is kept so that the confirm dialog and the
     * permission callbacks report the same value to callPhoneHttp.
     */
    private int useProp;
    /**
     * isFlash1 and isFlash2 are set by PositionManageEvent from sources 1 and 2. seenUserResume
     * refreshes only once both are true, and nothing in this class clears them.
     */
    private boolean isFlash1;
    private boolean isFlash2;
    private int memberShipLevel;
    /**
     * Payload for the photo viewer, built by initPhotoList. It holds an empty map at index 0 and
     * then one map per photo, so photo i sits at index i + 1.
     */
    private List<Map<String,Object>> photos;
    private ReleasePartTimeJobsModel allPartTimeJobs;
    /**
     * 收藏记录id，取消收藏时使用
     */
    private Map<Integer, Integer> collectionId = new HashMap<>();
    /**
     * Current bookmark state. It is seeded from the resume's fid, flipped by the favorite
     * requests, and passed to the host with every title menu update.
     */
    private boolean isCollected;

    /**
     * The framework recreates fragments through a public no-argument constructor. Parameters
     * therefore travel through newInstance and the arguments Bundle instead.
     */
    public SsbCompanySeeResumeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param uid    uid
     * @param jobId  job id
     * @param from   from
     * @param flag   0 全职，1 兼职
     * @return A new instance of fragment SsbCompanySeeResumeFragment.
     */
    public static SsbCompanySeeResumeFragment newInstance(int uid, int jobId, String from,int flag) {
        // Stores all four values in the arguments Bundle, which the framework keeps across
        // recreation, rather than in fields that would be lost.
        SsbCompanySeeResumeFragment fragment = new SsbCompanySeeResumeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, uid);
        args.putInt(ARG_PARAM2, jobId);
        args.putString(ARG_PARAM3,from);
        args.putInt(FLAG,flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: uid and jobId are 0, flag is 0
        // (full-time), and from is null, which skips both hiding branches in initViewData.
        if (getArguments() != null) {
            uid = getArguments().getInt(ARG_PARAM1);
            jobId = getArguments().getInt(ARG_PARAM2);
            from = getArguments().getString(ARG_PARAM3);
            flag=getArguments().getInt(FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ssb_company_see_resume, container, false);
        // Binding must happen before any @BindView field is read, because the fields point into
        // this inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set first so that a later setUserVisibleHint(true) knows the views exist and may call
        // seenUserResume.
        isCreateView = true;
        initAnimation();
        initViewData();
        bindViewListener();
        // getResumeDetail and seenUserResume run in parallel. seenUserResume may therefore send
        // the flag from the arguments before setResumeData has adjusted it.
        getResumeDetail();
        if (isVisibleToUser) {
            seenUserResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is guarded because onResume runs on every return to the foreground, and
        // registering the same subscriber twice makes EventBus throw. Unregistration happens only
        // in onDestroy, so this fragment keeps receiving events while paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isVisibleToUser) {
            // A non-clickable phone button means a seenUserResume request is pending or has not
            // yet succeeded, so no further request is started from here.
            if (rel_call_phone.isClickable()) {
                seenUserResume();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private boolean isVisibleToUser;

    private boolean isCreateView;
    /**
     * A pager-style host calls this when the page becomes current or leaves. On show it pushes
     * title state to the host: alpha 0 and menu type 2 when the resume has videos, menu type 1
     * otherwise. It also refreshes prop state once the views exist. On hide it scrolls back to the
     * top. It may run before the view exists, hence the null checks on detailBean and
     * scroll_my_resume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (detailBean != null && detailBean.getVideoList() != null && detailBean.getVideoList().size() > 0) {
                if (mListener != null) {
                    mListener.onTitleBackByScroll(0);
                    mListener.onTitleMenuByScroll(2, isCollected);
                }
            } else {
                if (mListener != null) {
                    mListener.onTitleMenuByScroll(1, isCollected);
                }
            }
            if (isCreateView) {
                seenUserResume();
            }
        } else {
            if (scroll_my_resume != null) {
                scroll_my_resume.scrollTo(0, 0);
            }
        }
    }

    /**
     * Starts the looping Lottie loading animation from the asset data.json, with its images under
     * peter/. releaseAnimation stops it when the resume request answers or fails.
     */
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Hides the loading overlay as well as stopping the animation, so the resume content
     * underneath becomes visible.
     */
    protected void releaseAnimation() {
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Only hides views and never shows any, so any from value other than chat and yulan leaves the
     * layout defaults as they are.
     */
    private void initViewData() {
        if (TextUtils.equals(from, "chat")) {
            lin_bottom.setVisibility(View.GONE);
        } else if (TextUtils.equals(from, "yulan")) {
            lin_com_resume_hot_num.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            rl_resume_homt.setVisibility(View.GONE);
        }
    }

    private void bindViewListener() {
        // The fragment itself is the scroll and click listener, so onScrollChanged and onClick
        // handle these events.
        scroll_my_resume.setScrollViewListener(this);
        rel_call_phone.setOnClickListener(this);
        rel_talk_work.setOnClickListener(this);
    }

    /**
     * Loads the full resume on an IO thread and delivers the result on the main thread. The
     * signed-in enterprise's eid and the seeker uid identify the pair, and jobId is added only
     * when it is non-zero.
     */
    private void getResumeDetail() {
        OkRequestParams params = new OkRequestParams();
        params.put("eid", SyridexUtil.getEid(getContext()));
        params.put("uid", String.valueOf(uid));
        if (jobId != 0) {
            params.put("jobId", String.valueOf(jobId));
        }
        params.put("type","3");
        RetrofitHelper.getServer().getUserResumeInfoV371(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexCompanyViewResumeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexCompanyViewResumeModel resumeModel) {
                        // A response can arrive after the host has closed, and touching views then
                        // would fail, so the result is dropped when the activity is gone.
                        // isDestroyed needs API 17, so older devices skip this check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (getActivity() == null) {
                                return;
                            } else if (getActivity().isDestroyed()) {
                                return;
                            }
                        }
                        // The loading overlay is removed before the null and status checks, so it
                        // never stays up whatever the response.
                        releaseAnimation();
                        if (resumeModel == null) return;
                        int no = resumeModel.getNo();
                        // Every status code first goes to checkLoginIsSuccess. Only status 1 is
                        // rendered; any other code leaves the page empty.
                        SyridexUtil.checkLoginIsSuccess(no, getActivity());
                        switch (no) {
                            case 1:
                                // Stored in the field before rendering, because setResumeData()
                                // and later actions such as calling, chat and sharing read
                                // resumeModel rather than this parameter.
                                SsbCompanySeeResumeFragment.this.resumeModel = resumeModel;
                                if (resumeModel != null) {
                                    setResumeData(resumeModel);
                                }
                                break;
                        }
                    }

                    // Network or parse failures only hide the loading overlay. The page stays
                    // empty and no retry is made.
                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private SyridexCompanyViewResumeModel resumeModel;
    /**
     * Applies the loaded model in a fixed order: share JSON, chat button text, identity tag,
     * full-time versus part-time sections, bookmark state, then the per-section helpers, the phone
     * button and the reward popup.
     */
    private void setResumeData(SyridexCompanyViewResumeModel resumeModel) {
        try {
            // Any Gson failure is swallowed, leaving resumeStr unchanged, so the share-picture
            // action may stay inert.
            resumeStr = new Gson().toJson(resumeModel);
        } catch ( Exception e) {
            e.printStackTrace();
        }
        if (resumeModel.isTalked()) {
            btn_review_resume.setText("继续聊");
        } else {
            btn_review_resume.setText("立即聊工作");
        }
        int socialIdentity = 0;
        // getDetail may return null. The resulting exception is caught and socialIdentity stays 0,
        // which hides the identity tag.
        try {
            socialIdentity = resumeModel.getDetail().getSocialIdentity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch(socialIdentity) {
            case 1://1在校生
                tv_shenfen.setVisibility(View.VISIBLE);
                tv_shenfen.setText("在校生");
                break;
            case 2://2已毕业
                tv_shenfen.setVisibility(View.VISIBLE);
                tv_shenfen.setText("已毕业");
                break;
            default:
                tv_shenfen.setVisibility(View.GONE);
                break;
        }
        if (resumeModel.getDetail() != null) {
            final boolean resumeIsOpen = resumeModel.getDetail().isResumeIsOpen();
            final boolean partTimeResumeIsOpen = resumeModel.getDetail().isPartTimeResumeIsOpen();
            // The public flags decide which type is displayed. If only the full-time resume is
            // public, flag is forced to 0; if only the part-time one is, flag is forced to 1; if
            // both are, the flag from the arguments is kept. When neither is public no branch
            // runs, so section visibility stays as the layout defines it and flag is unchanged.
            if (resumeIsOpen && !partTimeResumeIsOpen) {//全职简历公开，兼职简历不公开
                this.flag = 0;
                rel_qiuzhi_hope.setVisibility(View.VISIBLE);
                rel_my_resume_getJob.setVisibility(View.VISIBLE);
                ll_getJob_city.setVisibility(View.VISIBLE);
                rel_my_expect.setVisibility(View.VISIBLE);
                rl_salary.setVisibility(View.VISIBLE);
                rl_part_yixiang.setVisibility(View.GONE);
                ll_part_yixiang.setVisibility(View.GONE);
                ll_city_part.setVisibility(View.GONE);
            } else if (!resumeIsOpen && partTimeResumeIsOpen) {//全职简历不公开，兼职简历公开
                this.flag = 1;
                rel_qiuzhi_hope.setVisibility(View.GONE);
                rel_my_resume_getJob.setVisibility(View.GONE);
                ll_getJob_city.setVisibility(View.GONE);
                rel_my_expect.setVisibility(View.GONE);
                rl_salary.setVisibility(View.GONE);
                rl_part_yixiang.setVisibility(View.VISIBLE);
                ll_part_yixiang.setVisibility(View.VISIBLE);
                ll_city_part.setVisibility(View.VISIBLE);
            } else if (resumeIsOpen && partTimeResumeIsOpen) {//都公开
                //展示传入的工作性质
                if (this.flag == 0) {
                    rel_qiuzhi_hope.setVisibility(View.VISIBLE);
                    rel_my_resume_getJob.setVisibility(View.VISIBLE);
                    ll_getJob_city.setVisibility(View.VISIBLE);
                    rel_my_expect.setVisibility(View.VISIBLE);
                    rl_salary.setVisibility(View.VISIBLE);
                    rl_part_yixiang.setVisibility(View.GONE);
                    ll_part_yixiang.setVisibility(View.GONE);
                    ll_city_part.setVisibility(View.GONE);
                } else  {
                    rel_qiuzhi_hope.setVisibility(View.GONE);
                    rel_my_resume_getJob.setVisibility(View.GONE);
                    ll_getJob_city.setVisibility(View.GONE);
                    rel_my_expect.setVisibility(View.GONE);
                    rl_salary.setVisibility(View.GONE);
                    rl_part_yixiang.setVisibility(View.VISIBLE);
                    ll_part_yixiang.setVisibility(View.VISIBLE);
                    ll_city_part.setVisibility(View.VISIBLE);
                }
            }
        }

        // A fid above 0 means the resume is already bookmarked. The id is stored under key 0, the
        // only key this class writes, for deleteCollectionDetail. Example: fid 57 gives
        // isCollected true and collectionId {0=57}.
        int fid = resumeModel.getFid();
        if (fid > 0) {
            isCollected = true;
            collectionId.put(0, fid);
        } else {
            isCollected = false;
        }
        // Renders the sections from the stored resumeModel. Several helpers there set the
        // visibility of sections the block above also set, and because they run later, their
        // choice is the one that stays.
        setResumeData();
        // The call button appears only when pubUserPhone is exactly 1. A missing user counts as 0
        // and hides it.
        int pubUserPhone = resumeModel.getUser() != null ? resumeModel.getUser().getPubUserPhone() : 0;
        if (pubUserPhone == 1) {
            rel_call_phone.setVisibility(View.VISIBLE);
        } else {
            rel_call_phone.setVisibility(View.GONE);
        }
        // Only ever sets reported to true. A later reload reporting 0 does not clear an earlier
        // true.
        if (resumeModel.getReport() > 0) {//被举报过
            reported = true;
        }
        // The reward popup opens only when both its title and its content are non-empty.
        if (resumeModel.getRewardBean() != null) {
            String title = resumeModel.getRewardBean().getTitle();
            String content = resumeModel.getRewardBean().getContent();
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                SyridexUtil.openPropIntroduce(getContext(), title, content);
            }
        }
    }

    private String head;
    private SyridexMyResumeModelNew.DetailBean detailBean;
    private List<SyridexMyResumeModelNew.DetailBean.PhotosBean> photoList;
    /**
     * Renders every section from resumeModel.getDetail(), and draws nothing when the detail is
     * null. Each helper reads detailBean, so it must be assigned first. Most helpers clear their
     * container before adding views, so a second load does not duplicate tags.
     */
    private void setResumeData() {
        detailBean = resumeModel.getDetail();
        if (detailBean == null) {
            return;
        }
        addVideoInfo();
        head = detailBean.getHead();
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_default_head)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The head image is cropped to a circle and cached at every level, with a default head
        // shown while it loads. Tapping it opens the same URL full size.
        Glide.with(getActivity()).load(head).apply(requestOptions).into(img_preview_photo);
        img_preview_photo.setOnClickListener(view -> SyridexUtil.showBigImage(getActivity(), head));
        String name = detailBean.getName();
        if (!TextUtils.isEmpty(name)) {
            tv_my_resume_username.setText(name);
        }
        int gender = detailBean.getGender();
        // Gender 0 renders 男; any other value, unknown codes included, renders 女.
        tv_my_resume_sex.setText(gender == 0 ? "男" : "女");

        int age = detailBean.getAge();
        // Age is shown as given, so a value of 0 appears as 0岁.
        tv_my_resume_age.setText(age + "岁");

        String degreeStr = detailBean.getDegreeStr();
        if (!TextUtils.isEmpty(degreeStr)) {
            tv_my_resume_education.setText(degreeStr);
        }

        String expStr = detailBean.getExpStr();
        if (!TextUtils.isEmpty(expStr)) {
            tv_my_resume_experience.setText(expStr + "经验");
        }

        addHometown();

        String highlights = detailBean.getHighlights();
        // An empty highlight falls back to fixed text that invites the viewer to chat, so the
        // section is never blank.
        text_old_high.setText(TextUtils.isEmpty(highlights) ? "亮点太多，Ta想亲自跟您说，快去聊吧" : highlights);

        addExpectPosition();
        addExpectPositionPart();
        addWorkCity();
        addWorkCityPart();
        addExpect();
        addSalary();

        // The work history header shows if either past-position tags or detailed work experiences
        // exist. addEverPositions and addWorkExperience then fill the two parts independently.
        if ((detailBean.getResumeEverPositions() != null && detailBean.getResumeEverPositions().size() > 0)
                || (detailBean.getResumeWorkExperiences() != null && detailBean.getResumeWorkExperiences().size() > 0)) {
            rel_work_history.setVisibility(View.VISIBLE);
        } else {
            rel_work_history.setVisibility(View.GONE);
        }
        addEverPositions();

        addWorkExperience();
        addEducationExperience();
        addHonors();
        photoList = detailBean.getPhotos();
        addGallery();

        // Popularity is compacted by integer division by 1000. Example: 999 gives 0, so 999 is
        // shown; 3500 gives 3 and shows 3K+; 12345 gives 12, which is above 10, and shows 10K+. A
        // value of 10999 gives 10, not above 10, and also shows 10K+ through the second branch.
        int hot = resumeModel.getDetail().getHot()/1000;
        String hot_num = "";
        if (hot == 0) {
            hot_num = String.valueOf(resumeModel.getDetail().getHot());
        } else {
            if (hot > 10) {
                hot_num = "10K+";
            } else {
                hot_num = hot + "K+";
            }
        }
        tv_com_resume_hot_num.setText(hot_num);

        addInvitation();
    }

    /**
     * With videos, the top spacer is hidden, the video view takes the top, and SCROLL_STATE is set
     * to 1 so onScrollChanged starts in the over-video state; the host gets alpha 0 and menu type
     * 2. Without videos, the spacer stays and the host gets alpha 255 and menu type 1. The host is
     * told only while this page is visible; setUserVisibleHint pushes the menu state later.
     */
    private void addVideoInfo() {
        if (detailBean.getVideoList() != null && detailBean.getVideoList().size() > 0) {
            view_top.setVisibility(View.GONE);
            SCROLL_STATE = 1;
            recycler_video_demo.setVisibility(View.VISIBLE);
            recycler_video_demo.initDatas(detailBean.getVideoList());
            if (isVisibleToUser && mListener != null) {
                mListener.onTitleBackByScroll(0);
                mListener.onTitleMenuByScroll(2, isCollected);
            }
        } else {
            recycler_video_demo.setVisibility(View.GONE);
            view_top.setVisibility(View.VISIBLE);
            if (isVisibleToUser && mListener != null) {
                mListener.onTitleBackByScroll(255);
                mListener.onTitleMenuByScroll(1, isCollected);
            }
        }
    }

    /**
     * Adds one SyridexSeeResumView2 per honor, with a top offset of 0 for the first and 30 for the
     * rest, so spacing appears only between entries. A null or empty list hides the honors header.
     */
    private void addHonors() {
        List<SyridexMyResumeModelNew.DetailBean.ResumeHonorsBean> resumeHonors = detailBean.getResumeHonors();
        if (resumeHonors != null && resumeHonors.size() > 0) {
            rl_honer.setVisibility(View.VISIBLE);
            int raward_num = detailBean.getResumeHonors().size();
            lin_my_resume_honer.removeAllViews();

            for (int i = 0; i < raward_num; i++) {
                int top = 0;
                if (i > 0) {
                    top = 30;
                }
                SyridexSeeResumView2 seeResumView2 = new SyridexSeeResumView2(getContext(), top);
                String name = resumeHonors.get(i).getName();
                String honorExplain = resumeHonors.get(i).getHonorExplain();
                seeResumView2.setUI(name, resumeHonors.get(i).getAppGetTime(), honorExplain);
                lin_my_resume_honer.addView(seeResumView2);
            }
        } else {
            rl_honer.setVisibility(View.GONE);
        }
    }

    private void addEducationExperience() {
        // Education is shown only when start date, finish date and school are all present. The
        // dates keep only the year: 2015-09-01 00:00:00 splits on the space to 2015-09-01, then on
        // - to 2015, giving a line such as 2015 - 2019.
        if (TextUtils.isEmpty(detailBean.getEduStartDate()) || TextUtils.isEmpty(detailBean.getEduFinishDate()) || TextUtils.isEmpty(detailBean.getSchoolName())) {
            rel_edu.setVisibility(View.GONE);
            lin_my_resume_edu.setVisibility(View.GONE);
        } else {
            rel_edu.setVisibility(View.VISIBLE);
            lin_my_resume_edu.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detailBean.getEduStartDate()) && !TextUtils.isEmpty(detailBean.getEduFinishDate())) {
                String[] tvEduStartDate = detailBean.getEduStartDate().split(" ");
                String startTime[] = tvEduStartDate[0].split("-");
                String[] tvEduFinishDate = detailBean.getEduFinishDate().split(" ");
                String finishTime[] = tvEduFinishDate[0].split("-");
                tv_my_resume_education_time.setVisibility(View.VISIBLE);
                tv_my_resume_education_time.setText(startTime[0] + " - " + finishTime[0]);
            } else {
                tv_my_resume_education_time.setVisibility(View.GONE);
            }

            String schoolName = detailBean.getSchoolName();
            if (!TextUtils.isEmpty(schoolName)) {
                tv_my_resume_school.setText(schoolName);
            }
            // The major is optional. Its row collapses when empty while the rest of the education
            // block stays.
            String specialty = detailBean.getSpecialty();
            if (!TextUtils.isEmpty(specialty)) {
                tv_my_resume_major.setVisibility(View.VISIBLE);
                tv_my_resume_major.setText(specialty);
            } else {
                tv_my_resume_major.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 添加工作经历标签
     * */
    private void addEverPositions() {
        // Collects both levels of each past position, but only the second-level names from
        // getPosition1 become tags; the first-level array serves only the length check. Tags are
        // inflated without attaching so the flow layout applies its own layout params.
        List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> resumeEverPositions = detailBean.getResumeEverPositions();

        if (resumeEverPositions != null && resumeEverPositions.size() > 0) {
            rel_have_done.setVisibility(View.VISIBLE);
            int every_size = resumeEverPositions.size();
            Object[] position1 = new Object[every_size]; //1级
            Object[] position2 = new Object[every_size]; //2级
            for (int i = 0; i < every_size; i++) {
                position1[i] = resumeEverPositions.get(i).getPosition();
                position2[i] = resumeEverPositions.get(i).getPosition1();
            }
            flow_have_done.removeAllViews();

            if (position1.length > 0) {
                LayoutInflater m_inflater = LayoutInflater.from(getContext());
                flow_have_done.removeAllViews();
                for (int i = 0; i < position2.length; i++) {
                    TextView tv = (TextView) m_inflater.inflate(R.layout.biaoqian_tv_item_qiuzhi, flow_have_done, false);
                    tv.setText((CharSequence) position2[i]);
                    flow_have_done.addView(tv);
                }
            }
        } else {
            rel_have_done.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one SyridexSeeResumView per experience, offset by 30 after the first. removeAllViews
     * runs only when the list has entries, so an empty list leaves the container's existing
     * children in place.
     */
    private void addWorkExperience() {
        List<SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean> resumeWorkExperiences = detailBean.getResumeWorkExperiences();
        if (resumeWorkExperiences != null && resumeWorkExperiences.size() > 0) {
            int resume_size = resumeWorkExperiences.size();
            lin_my_resume_oldwork.removeAllViews();
            for (int i = 0; i < resume_size; i++) {
                String enterpriseName1 = null;  //企业名称
                String positionName1   = null;  //职位名称
                String workContent     = null;  //工作内容

                if (resumeWorkExperiences.get(i).getEnterpriseName() != null) {
                    enterpriseName1 = resumeWorkExperiences.get(i).getEnterpriseName();
                }
                if (resumeWorkExperiences.get(i).getPositionName() != null) {
                    positionName1 = resumeWorkExperiences.get(i).getPositionName();
                }
                if (resumeWorkExperiences.get(i).getWorkContent() != null) {
                    workContent = resumeWorkExperiences.get(i).getWorkContent();
                }
                int top = 0;
                if (i > 0) {
                    top = 30;
                }
                SyridexSeeResumView syridexSeeResumView = new SyridexSeeResumView(getContext(), top);
                // Building the date text needs both dates. When either is missing the view is
                // still added, but setUI is never called. Example: 2018-03-01 and 2020-06-30 give
                // 2018.03-2020.06, while a finish date of 1970-11-11 is shown as ongoing: 2018.03-
                // 至今.
                if (resumeWorkExperiences.get(i).getStartDate() != null && resumeWorkExperiences.get(i).getFinishDate() != null) {
                    String[] startDate = resumeWorkExperiences.get(i).getStartDate().split(" ");
                    String startTime[] = startDate[0].split("-");
                    String[] finishDate = resumeWorkExperiences.get(i).getFinishDate().split(" ");
                    String finishTime[] = finishDate[0].split("-");
                    if (finishDate[0].equals("1970-11-11")) {
                        syridexSeeResumView.setUI(startTime[0] + "." + startTime[1] + "- " + "至今", enterpriseName1, positionName1, workContent);
                    } else {
                        syridexSeeResumView.setUI(startTime[0] + "." + startTime[1] + "-" + finishTime[0] + "." + finishTime[1], enterpriseName1, positionName1, workContent);
                    }
                }
                lin_my_resume_oldwork.addView(syridexSeeResumView);
            }
        }
    }

    /**
     * 期望工资
     */
    private void addSalary() {
        // Both bounds at -1 means negotiable and shows 面议. Otherwise a positive minimum shows the
        // range, for example 3000 and 5000 give 3000-5000元/月, and anything else hides the row.
        // This runs after the public-resume block in setResumeData, so its choice for rl_salary is
        // the one that stays.
        if (detailBean.getExpectSalaryMin() == -1 && detailBean.getExpectSalaryHigh() == -1) {
            rl_salary.setVisibility(View.VISIBLE);
            tv_salary.setText("面议");
        } else if (detailBean.getExpectSalaryMin() > 0) {
            rl_salary.setVisibility(View.VISIBLE);
            tv_salary.setText(detailBean.getExpectSalaryMin() + "-" + detailBean.getExpectSalaryHigh() + "元/月");
        } else {
            rl_salary.setVisibility(View.GONE);
        }
    }

    /*
     * 工作城市
     * */
    private void addWorkCity() {
        // Builds the full-time city line. With expected regions, only the first region's city is
        // used, followed by the districts in parentheses and separated by 、. Example: [(A, X), (A,
        // Y)] gives A(X、Y), and a single region (A, X) gives A(X). Without regions it falls back
        // to the resume's own city and district, and leaves the text unchanged when the city is
        // empty.
        String city = detailBean.getCityStr();
        String area = detailBean.getDistrictStr();
        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions = detailBean.getResumeExpectRegions();
        if (resumeExpectRegions != null && resumeExpectRegions.size() > 0) {
            int region_size = resumeExpectRegions.size();
            StringBuilder sb = new StringBuilder();
            sb.append(resumeExpectRegions.get(0).getCityStr());
            for (int i = 0; i < region_size; i++) {
                String fisrt = resumeExpectRegions.get(i).getDistrictStr();
                if (i == 0) {
                    if (!TextUtils.isEmpty(fisrt)) {
                        if (i == region_size - 1) {
                            sb.append("(").append(fisrt).append(")");
                        } else {
                            sb.append("(").append(fisrt).append("、");
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(fisrt)) {
                        if (i == region_size - 1) {
                            sb.append(fisrt).append(")");
                        } else {
                            sb.append(fisrt).append("、");
                        }
                    }
                }
                // The text is set only after the last region has been appended, so the view
                // receives the finished string.
                if (i == region_size - 1) {
                    tv_getJob_city.setText(sb);
                }
            }
        } else {
            if (!TextUtils.isEmpty(city)) {
                if (!TextUtils.isEmpty(area)) {
                    tv_getJob_city.setText(city + "(" + area + ")");
                } else {
                    tv_getJob_city.setText(city);
                }
            }
        }
    }

    /**
     * 兼职工作城市
     */
    private void addWorkCityPart() {
        // Same formatting as addWorkCity, applied to the part-time regions but with no fallback.
        // When the list is null or empty, tv_getJob_city_part keeps its previous text.
        if (detailBean.getPartTimeResumeExpectRegions() != null && detailBean.getPartTimeResumeExpectRegions().size() > 0) {
            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions = detailBean.getPartTimeResumeExpectRegions();
            if (resumeExpectRegions != null && resumeExpectRegions.size() > 0) {
                int region_size = resumeExpectRegions.size();
                StringBuilder sb = new StringBuilder();
                sb.append(resumeExpectRegions.get(0).getCityStr());
                for (int i = 0; i < region_size; i++) {
                    String fisrt = resumeExpectRegions.get(i).getDistrictStr();
                    if (i == 0) {
                        if (!TextUtils.isEmpty(fisrt)) {
                            if (i == region_size - 1) {
                                sb.append("(").append(fisrt).append(")");
                            } else {
                                sb.append("(").append(fisrt).append("、");
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(fisrt)) {
                            if (i == region_size - 1) {
                                sb.append(fisrt).append(")");
                            } else {
                                sb.append(fisrt).append("、");
                            }
                        }
                    }
                    if (i == region_size - 1) {
                        tv_getJob_city_part.setText(sb);
                    }
                }
            }
        }
    }

    /**
     * Hides the row when the province is empty. For the four names listed the province is left
     * out, so 上海 with city X and district Y shows X-Y, while other provinces show
     * province-city-district. City and district are joined as returned, so a null appears as the
     * text null.
     */
    private void addHometown() {
        String userProvinceStr = detailBean.getUserProvinceStr();
        if (TextUtils.isEmpty(userProvinceStr)) {
            rel_info_hometown.setVisibility(View.GONE);
        } else {
            rel_info_hometown.setVisibility(View.VISIBLE);
            if (TextUtils.equals(userProvinceStr, "北京") || TextUtils.equals(userProvinceStr, "天津") || TextUtils.equals(userProvinceStr, "上海") || TextUtils.equals(userProvinceStr, "重庆")) {
                text_hometown.setText(detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr());
            } else {
                text_hometown.setText(userProvinceStr + "-" + detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr());
            }
        }
    }

    /**
     * 期望职位
     */
    private void addExpectPosition() {
        // Orders the expected full-time positions against the enterprise's cached jobs. For each
        // job, every expected position with the same first-level position is moved out of the
        // working copy. If its second level also matches, it is marked chosen and placed at the
        // front; otherwise it is appended.
        if (detailBean.getResumeExpectPositions() == null) return;
        SyridexCompanyReleaseModel enterpriseAllJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> expect_work_list
                = detailBean.getResumeExpectPositions();
        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions
                = new ArrayList<>();
        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> choiceData = new ArrayList<>();
        resumeExpectPositions.addAll(expect_work_list);
        if (enterpriseAllJobs != null) {
            List<SyridexCompanyReleaseModel.ResultsBean> results = enterpriseAllJobs.getResults();
            int jobSize = results.size();
            for (int i = 0; i < jobSize; i++) {
                for (int j = 0; j < resumeExpectPositions.size(); j++) {
                    if (TextUtils.equals(results.get(i).getPosition(), resumeExpectPositions.get(j).getPosition())) {
                        SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean expectPositionsBean
                                = resumeExpectPositions.get(j);
                        resumeExpectPositions.remove(j);
                        if (TextUtils.equals(results.get(i).getPosition1(), expectPositionsBean.getPosition1())) {
                            // setChoice changes the bean that detailBean itself holds, so the
                            // chosen mark stays on the resume data for later renders.
                            expectPositionsBean.setChoice(true);
                            choiceData.add(0, expectPositionsBean);
                        } else {
                            choiceData.add(expectPositionsBean);
                        }
                        // Stepping back one index makes up for the removal, so the element that
                        // slid into slot j is checked next. Without it, the second of two adjacent
                        // matches would be skipped for this job.
                        j--;
                    }
                }
            }
        } else {
            choiceData.addAll(expect_work_list);
        }

        // Chosen tags use biaoqian_tv_item12 and the rest use biaoqian_tv_fuli. When cached jobs
        // exist but none matched, choiceData is empty and every expected position is drawn
        // unchosen in resume order. Positions that matched no job are shown only in that case.
        flowLayout_expect_work.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        int size = choiceData.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (choiceData.get(i).isChoice()) {
                    TextView textView = (TextView) inflater.inflate(R.layout.biaoqian_tv_item12, flowLayout_expect_work, false);
                    textView.setText(choiceData.get(i).getPosition1());
                    flowLayout_expect_work.addView(textView);
                } else {
                    TextView textView = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli, flowLayout_expect_work, false);
                    textView.setText(choiceData.get(i).getPosition1());
                    flowLayout_expect_work.addView(textView);
                }

            }
        } else {
            int expectSize = expect_work_list.size();
            for (int i = 0; i < expectSize ; i++) {
                TextView textView = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli, flowLayout_expect_work, false);
                textView.setText(expect_work_list.get(i).getPosition1());
                flowLayout_expect_work.addView(textView);
            }
        }
    }

    /**
     * Part-time expected positions from the latest render. It is also the source list that
     * addExpectPositionPart copies before matching.
     */
    private List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> expect_work_list_part;
    /**
     * 兼职期望职位
     */
    private void addExpectPositionPart() {
        // Part-time counterpart of addExpectPosition. A match on the second-level name alone marks
        // the position chosen and moves it to the front, and after the last cached job the
        // unmatched positions are appended. With an empty job list that append never runs,
        // choiceData stays empty, and a single 全部职位 tag is shown.
        if (detailBean.getPartTimeResumeExpectPositions() == null) return;
        List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> resumeExpectPositions
                = new ArrayList<>();
        List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> choiceData = new ArrayList<>();
        ReleasePartTimeJobsModel partTimeJobsModel = SyridexPreferenceManager.getInstance().getAllPartTimeJobs();
        expect_work_list_part = detailBean.getPartTimeResumeExpectPositions();
        resumeExpectPositions.addAll(expect_work_list_part);
        if (partTimeJobsModel != null) {
            List<ReleasePartTimeJobsModel.ResultsBean> results = partTimeJobsModel.getResults();
            int jobSize = results.size();
            for (int i = 0; i < jobSize; i++) {
                for (int j = 0; j < resumeExpectPositions.size(); j++) {
                    if (TextUtils.equals(results.get(i).getPositionSecondName(), resumeExpectPositions.get(j).getPositionSecondName())) {
                        SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean expectPositionsBean
                                = resumeExpectPositions.get(j);
                        resumeExpectPositions.remove(j);
                        expectPositionsBean.setChoice(true);
                        choiceData.add(0, expectPositionsBean);
                        j--;
                    }
                }
                if (i == jobSize - 1) {
                    choiceData.addAll(resumeExpectPositions);
                }
            }
        } else {
            choiceData.addAll(expect_work_list_part);
        }

        flowLayout_expect_work_part.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        int size = choiceData.size();
        if (size > 0) {
            // At most six tags are drawn. Example: nine positions with two matches draw the two
            // chosen ones first, then the first four of the seven others.
            if (size >= 6) {
                size = 6;
            }
            for (int i = 0; i < size; i++) {
                if (choiceData.get(i).isChoice()) {
                    TextView textView = (TextView) inflater.inflate(R.layout.biaoqian_tv_item12, flowLayout_expect_work_part, false);
                    textView.setText(choiceData.get(i).getPositionSecondName());
                    flowLayout_expect_work_part.addView(textView);
                } else {
                    TextView textView = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli, flowLayout_expect_work_part, false);
                    SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean positionsBean = choiceData.get(i);
                    // An unchosen entry whose positionSecond is 9999 is labelled 全部职位 instead of
                    // by its name.
                    textView.setText(positionsBean.getPositionSecond() == 9999 ? "全部职位" : positionsBean.getPositionSecondName());
                    flowLayout_expect_work_part.addView(textView);
                }
            }
        } else {
            TextView textView = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli, flowLayout_expect_work_part, false);
            textView.setText("全部职位");
            flowLayout_expect_work_part.addView(textView);
        }
    }


    /**
     * 设置发过面试邀请的企业
     */
    void addInvitation() {
        // Shows up to eight enterprise heads from the invited list, plus a ninth "more" icon when
        // the total count exceeds eight and exactly eight heads came back. Example: a count of 12
        // with 8 heads gives sum 9, and index 8 loads img_com_more. Every 30dp circle except the
        // last gets a 5dp left margin and a -20dp right margin, so the icons overlap.
        if (resumeModel.getEnterpriseInvitedCount() > 0) {
            layout_com_resume_no_invitation.setVisibility(View.GONE);
            layout_com_resume_invitation.setVisibility(View.VISIBLE);
            tv_com_resume_invitation_num.setVisibility(View.VISIBLE);
            layout_com_resume_invitation.removeAllViews();
            if (resumeModel.getEnterpriseInvitedList() != null) {
                int sum = resumeModel.getEnterpriseInvitedList().size();
                if (resumeModel.getEnterpriseInvitedCount() > 8 && sum == 8) {
                    sum = 9;
                }
                for (int i = 0; i < sum; i++) {
                    ImageView tv = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SyridexDensityUtil.dip2px(getContext(), 30), SyridexDensityUtil.dip2px(getContext(), 30));
                    if (i < sum - 1) {
                        params.setMargins(SyridexDensityUtil.dip2px(getContext(), 5), 0, SyridexDensityUtil.dip2px(getContext(), -20), 0);
                    }
                    tv.setLayoutParams(params);
                    if (i == 8) {
                        Glide.with(getContext())
                                .load(R.drawable.img_com_more)
                                .apply(new RequestOptions().transform(new CircleCrop())).into(tv);
                    } else {
                        Glide.with(getContext())
                                .load(resumeModel.getEnterpriseInvitedList().get(i).getHead())
                                .apply(new RequestOptions().transform(new CircleCrop())).into(tv);
                    }
                    layout_com_resume_invitation.addView(tv);
                }
            }
            int number = resumeModel.getEnterpriseInvitedCount();
            String content = resumeModel.getEnterpriseInvitedCount() + " 个企业发过面试邀请";
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // Colors the leading count digits. For a count of 12 the text is 12 个企业发过面试邀请, and
            // characters 0 up to 2 get the color.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6749")), 0, String.valueOf(number).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_com_resume_invitation_num.setText(style);
        } else {
            String content = "暂无面试邀请~来做他的NO.1吧！";
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // Indices 11 to 15 cover the NO.1 part of the fixed text, so editing the text means
            // moving these indices.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6749")), 11, 15,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_com_resume_no.setText(style);
            layout_com_resume_no_invitation.setVisibility(View.VISIBLE);
            layout_com_resume_invitation.setVisibility(View.GONE);
        }
    }

    /**
     * 期望
     */
    private void addExpect() {
        // Joins the expected commodities with 、 and then appends the free-text expect if present;
        // without it, the trailing 、 is cut. Example: commodities a and b with expect c give
        // a、b、c, and with no expect they give a、b. An empty result hides the section.
        String exp = "";
        if (detailBean.getResumeExpectCommodities() != null) {
            int expect_size = detailBean.getResumeExpectCommodities().size();
            for (int i = 0; i < expect_size; i++) {
                exp += detailBean.getResumeExpectCommodities().get(i).getCommodityStr() + "、";
            }
        }
        if (!TextUtils.isEmpty(detailBean.getExpect())) {
            exp += detailBean.getExpect();
        } else if (!TextUtils.isEmpty(exp) && exp.length() > 0) {
            exp = exp.substring(0, exp.length() - 1);
        }
        if (!TextUtils.isEmpty(exp)) {
            rel_my_expect.setVisibility(View.VISIBLE);
            text_old_exp.setText(exp);
        } else {
            rel_my_expect.setVisibility(View.GONE);
        }
    }

    private void addGallery() {
        // A null photo list leaves both gallery sections as they were, while an empty list hides
        // them.
        if (photoList == null) return;

        if (photoList == null || photoList.size() <= 0) {
            rel_gallery.setVisibility(View.GONE);
            resume_gallery.setVisibility(View.GONE);
            return;
        } else {
            rel_gallery.setVisibility(View.VISIBLE);
            resume_gallery.setVisibility(View.VISIBLE);
        }

        int photo_num = photoList.size();
        if (photo_num > 0) {
            tv_gallery_num.setText(photo_num + "张");
            // initPhotoList must run before any tap, because the click handler sends the photos
            // list built there.
            initPhotoList();
        }
        resume_gallery.removeAllViews();
        for (int i = 0; i < photo_num; i++) {
            final int finalI = i;
            final SyridexMyResumeModelNew.DetailBean.PhotosBean photo = photoList.get(i);
            ImageView imageView = new ImageView(getContext());
            // A blank placeholder is added at index i first, so each finished load can swap in its
            // view at the same index even when loads complete out of order.
            resume_gallery.addView(imageView);
            // The bitmap loaded here, with the resize query suffix, only supplies the aspect
            // ratio. The displayed view loads the full photo URL separately.
            Glide.with(getContext()).asBitmap().load(photo.getPhoto() + "?x-oss-process=image/resize,p_50")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            // The fragment may be detached by the time the image arrives. Without
                            // a context no view can be built, so the result is dropped.
                            if (getContext() == null) {
                                return;
                            }
                            ImageView iv = new ImageView(getContext());
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(SsbCompanySeeResumeFragment.this.getContext()).load(photo.getPhoto()).into(iv);
                            // The index is stored as a tag so the click handler knows which photo
                            // was tapped.
                            iv.setTag(R.id.tag_image, finalI);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                iv.setTransitionName("photo");
                            }
                            iv.setOnClickListener(view -> {
                                int sub = (int) view.getTag(R.id.tag_image);

                                Intent intent = new Intent(getActivity(), SyridexPhotoShowActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("img_url", (Serializable) photos);
                                // sub is offset by one because the first map in photos is an empty
                                // entry. Example: tapping the second photo (i = 1) sends 2, which
                                // is that photo's map.
                                bundle.putInt("sub", sub + 1);
                                if (from != null && from.equals("yulan")) {
                                    bundle.putString("flag", "yulan");
                                } else {
                                    bundle.putString("flag","hide");
                                }
                                intent.putExtras(bundle);
                                // Uses a shared-element transition on API 21 and above (greater
                                // than KITKAT_WATCH is the same as at least LOLLIPOP), matching
                                // the transition name photo set on the view.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "photo").toBundle());
                                } else {
                                    startActivity(intent);
                                }
                            });
                            // Height is fixed at 100dp and width follows the aspect ratio: a
                            // 400x300 bitmap gives 400/300*100, about 133.3dp wide. The float cast
                            // keeps integer division from truncating the ratio to 1.
                            int width = SyridexDensityUtil.dip2px(getContext(), w / (float) h * 100);
                            int height = SyridexDensityUtil.dip2px(getContext(), 100);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                            params.setMargins(0, 0, SyridexDensityUtil.dip2px(getContext(), 10), 0);
                            // Swaps the placeholder at finalI for the sized view, so strip order
                            // stays equal to photo order.
                            resume_gallery.removeViewAt(finalI);
                            resume_gallery.addView(iv, finalI, params);
                        }
                    });
        }
    }

    /**
     * Reuses the list when it exists and clears it, then rebuilds it: an empty map first, then
     * pid, photo and pos for each photo. Example: three photos give four maps. When no resume is
     * loaded, only the empty map is left.
     */
    void initPhotoList() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        Map<String, Object> map = new HashMap<>();
        photos.add(map);
        if (resumeModel == null) return;
        for (SyridexMyResumeModelNew.DetailBean.PhotosBean photo : photoList) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("pid", photo.getId());
            map1.put("photo", photo.getPhoto());
            map1.put("pos", photo.getPos());
            photos.add(map1);
        }
    }

    /**
     * Listener for resume shares made from showPicChoseDialog. Only success is handled, posting
     * share points with type 1 and the seeker uid.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            // 分享成功
            SyridexUtil.postPoints(getContext(), media + "", "1", String.valueOf(uid));
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }
    };

    /**
     * Listener for the enterprise-page share offered when call cards run out. On success it posts
     * points with type 3 and the enterprise eid, then calls shareAddProp with 2.
     */
    private UMShareListener umShareListener2 = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            // 分享成功
            SyridexUtil.postPoints(getContext(), media + "", "3", SyridexUtil.getEid(getContext()));
            SyridexUtil.shareAddProp(getContext(), 2);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }


    };

    /**
     * Fetches this enterprise's call state for the resume: whether the phone is already shown,
     * prop counts and membership level. jobType is flag + 1, so full-time sends 1 and part-time
     * sends 2. The call button is disabled during the request and enabled again only on status 1,
     * so clickCallPhone never runs on missing prop data.
     */
    private void seenUserResume() {
        rel_call_phone.setClickable(false);
        OkRequestParams params = new OkRequestParams();
        params.put("eid", SyridexUtil.getEid(this.getContext()));
        params.put("uid", String.valueOf(uid));
        params.put("jobType", String.valueOf(flag + 1));
        if (jobId != 0) {
            params.put("jobId", String.valueOf(jobId));
        }
        RetrofitHelper.getServer().seenUserResume(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeenUserResumeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SeenUserResumeModel userResumeModel) {
                        if (userResumeModel == null) return;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (getActivity() == null) {
                                return;
                            } else if (getActivity().isDestroyed()) {
                                return;
                            }
                        }
                        int no = userResumeModel.getNo();
                        switch (no) {
                            case 1:
                                rel_call_phone.setClickable(true);
                                SeenUserResumeModel.RewardBean rewardBean = userResumeModel.getReward();
                                displayUserPhone = userResumeModel.isDisplayUserPhone();
                                usePropResult = userResumeModel.getUsePropResult();
                                memberShipLevel = userResumeModel.getMembershipLevel();
                                if (usePropResult != null) {
                                    usePropResultStr = new Gson().toJson(usePropResult);
                                }
                                // In yulan mode the reward popup is suppressed even when the
                                // response carries one.
                                if (!TextUtils.equals("yulan", from) && rewardBean != null) {
                                    String title = rewardBean.getTitle();
                                    String content = rewardBean.getContent();
                                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                                        SyridexUtil.openPropIntroduce(getContext(), title, content);
                                    }
                                }
                                break;
                        }
                    }

                    // On failure the call button stays disabled. onResume skips refreshing while
                    // it is disabled, so a retry comes from setUserVisibleHint or
                    // PositionManageEvent.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Gates a call on enterprise state before any prop logic. enterpriseCompleted 2 shows the
     * frozen notice, 1 continues by auth state, and any other value prompts to publish a job. An
     * empty auth string counts as 0, which matches no case, so the tap does nothing; a non-numeric
     * string makes parseInt throw.
     */
    private void clickCallPhone() {
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(getContext());
        String authmsgState = SyridexUtil.getAuthmsgState(getContext());
        int authState = TextUtils.isEmpty(authmsgState) ? 0 : Integer.parseInt(authmsgState);
        if (enterpriseCompleted == 2) {
            ToastUtil.showCenter(getContext(), "当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {//已经发布过职位
            switch (authState) {
                case 2://未认证
                case 4:
                    SyridexUtil.showUnPassed(getContext(), SyridexCompanyCheckTwoActivity.class, "拨打电话需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    break;
                case 1://已通过
                case 3://驳回
                    // Full-time calls need at least one job ever published and one currently
                    // recruiting; once a call has been confirmed in this fragment, it calls
                    // directly. Part-time calls check the part-time counts and always go through
                    // isCanCallPhone.
                    if (flag == 0) {
                        if (SyridexUtil.getAllJobCount() > 0) {
                            if (SyridexUtil.getJobCount(getContext()) > 0) {
                                if (!isCallPhone) {
                                    isCanCallPhone();
                                } else {
                                    callPhone(0);
                                }
                            } else {
                                SyridexUtil.showUnPassed(getContext(), PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                            }
                        } else {
                         //没有发布任何职位

                            SyridexUtil.showReleasePositionNew(getContext(), SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                        }
                    } else {
                        if (SyridexUtil.getAllPartTimeJobCount() > 0) {
                            if (SyridexUtil.getPartTimeJobCount() > 0) {
                                isCanCallPhone();
                            } else {
                                SyridexUtil.showUnPassed(getContext(), PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                            }
                        } else {
                            //没有发布任何职位
                            SyridexUtil.showReleasePartPositionNew(getContext(), SelectPartJobActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                        }
                    }
                    break;
                case 5://审核中
                    Toast.makeText(getContext(), "您提交的企业认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            SyridexUtil.showReleasePositionNew(getContext(), SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * 1天内是否可以一键拨号
     */
    private void isCanCallPhone() {
        // Decides how to reach the phone. An already unlocked number is called without a prop.
        // Prop holders go through a daily prompt. Those without props are offered a purchase if
        // the share task is done, or otherwise a share that earns a card.
        if (displayUserPhone) {//当前简历已开通一键拨号
            callPhone(0);
        } else {//当前简历还未开通一键拨号
            if (usePropResult != null && usePropResult.getPropCount() > 0) {
                //已购买过一键拨号
                SharedPreferences useProp = getContext().getSharedPreferences("UseProp", Context.MODE_PRIVATE);
                // todayUseCall and dataCall live in the UseProp preferences, and this class only
                // reads todayUseCall or resets it to false. While it is true and dataCall holds
                // today's yyyy-MM-dd date, the call proceeds with useProp 1 and no prompt.
                boolean todayUseCall = useProp.getBoolean("todayUseCall", false);
                if (!todayUseCall) {
                    SyridexUtil.showCompanyMemberPropChatInfo(getContext(), 7, usePropResultStr, memberShipLevel);
                } else {
                    String last = useProp.getString("dataCall", "");
                    if (SyridexUtil.isToday(last)) {
                        callPhone(1);
                    } else {
                        // A stale date shows the prop prompt again and stores today's date with
                        // todayUseCall false, so later taps keep prompting until the flag is set
                        // true again.
                        SyridexUtil.showCompanyMemberPropChatInfo(getContext(), 7, usePropResultStr, memberShipLevel);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(Calendar.getInstance().getTime());
                        useProp.edit().putString("dataCall", format).putBoolean("todayUseCall", false).apply();
                    }
                }
            } else {//还没有购买过一键拨号
                if (usePropResult != null && usePropResult.getShareTaskCompleted() == 1) {
                    if (buyPropCardDialog == null) {
                        // The purchase dialog is created once and reused on later taps.
                        buyPropCardDialog = new BuyPropCardDialog(getContext(), R.style.dialog, 2);
                    }
                    buyPropCardDialog.show();
                } else {
                    showPicChosePropDialog();
                }
            }
        }
    }

    /**
     * Records useProp for the later report, then asks for confirmation when CALL_PHONE is already
     * granted; otherwise it follows the permission path.
     */
    private void callPhone(int useProp) {
        this.useProp = useProp;
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Without the permission, the call goes to SyridexUtil.callPhone or waits for
            // onRequestPermissionsResult. The confirmation dialog fires the CALL intent itself, so
            // it is only reached once the permission is granted.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                SyridexUtil.callPhoneHttp(SyridexUtil.getEid(getContext()), String.valueOf(resumeModel.getUser().getId()), useProp, flag);
                SyridexUtil.callPhone(getContext(), resumeModel.getUser().getPhone());
            } else {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            callNow("您确定给对方打电话吗？", "取消", "确定", resumeModel.getUser().getPhone());
        }
    }

    /*
  拨打电话的弹窗
   * */
    public void callNow(String title, String chanle, String positive, String phone) {
        // Builds the confirm dialog as a bare AlertDialog and swaps in a custom layout. The
        // content view is set after show() because AlertDialog installs its own layout when it is
        // first shown. Back and outside taps cannot dismiss it, only its two buttons.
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

        text_un_login.setText(title);
        text_not_login.setText(chanle);
        text_goto_login.setText(positive);

        rel_not_login.setOnClickListener(view -> {
            dialog.dismiss();
        });
        rel_goto_login.setOnClickListener(view -> {
            String eid = SyridexUtil.getEid(getContext());
            String uid = "";
            // The id sent to postCallPhone is an empty string when the user is missing or has id
            // 0.
            if (resumeModel != null && resumeModel.getUser() != null && resumeModel.getUser().getId() > 0) {
                uid = resumeModel.getUser().getId() + "";
            }
            SyridexUtil.postCallPhone(eid, uid);
            // Records that a call went through, which lets later full-time taps skip the prop
            // checks in clickCallPhone.
            isCallPhone = true;
            // ACTION_CALL dials immediately, without a dialer confirmation. In this class callNow
            // is reached only from callPhone, after the CALL_PHONE check passes.
            Intent phoneIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + phone));
            startActivity(phoneIntent);
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(getContext()), String.valueOf(resumeModel.getUser().getId()), useProp, flag);
            dialog.cancel();
        });
    }

    /**
     * Link to the enterprise page, built by showPicChosePropDialog and reused by its statistics
     * callbacks.
     */
    String shareUrl;
    /**
     * 展示选择分享到微信还是QQ的弹框
     */
    private void showPicChosePropDialog() {
        // Offers the enterprise a share of its own page to earn a call card when none is left. The
        // company placeholder in the title template is replaced with the short name, and the link
        // appends the encoded eid and type=2. The thumbnail is the user head, or SHAREURL when
        // that is empty; if UMImage throws, the thumbnail stays null.
        String name = SyridexUtil.getShortName();//企业名称
        String headImg = SyridexUtil.getUserHead();
        String eid = SyridexUtil.getEid(getContext());
        String title = getResources().getString(R.string.share_copywriting_company1);
        String share_content = getResources().getString(R.string.share_copywriting_company2);

        title = title.replace("company", name);
        String encription = SyridexUtil.ssbEncription(String.valueOf(eid));
        shareUrl = SyridexInterfaceUrl.SHAREENTERPRISE + encription + "&type=2";
        UMImage image = null;
        try {
            if (!TextUtils.isEmpty(headImg)) {
                image = new UMImage(SsbCompanySeeResumeFragment.this.getContext(), headImg);
            } else {
                image = new UMImage(SsbCompanySeeResumeFragment.this.getContext(), SyridexInterfaceUrl.SHAREURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMWeb web = new UMWeb(shareUrl);//利用UMWeb打开链接
        web.setTitle(title);//分享的标题
        web.setThumb(image);//缩略图
        web.setDescription(share_content);
        dialogProp = new ShareGetDialog(getContext(), R.style.transparentFrameWindowStyle);
        // Only two channel clicks report statistics here. The share result itself goes to
        // umShareListener2.
        dialogProp.setOnClickShareListener(new ShareGetDialog.OnClickShareListener() {
            @Override
            public void onWxCircleClick() {
                SyridexUtil.shareStatistics(getContext(), 14, 4, 2, shareUrl);
            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(getContext(), 14, 4, 4, shareUrl);
            }

            @Override
            public void onDissmissClick() {

            }
        });
        dialogProp.setUMShareListener(umShareListener2);
        dialogProp.setShareData("剩余拨打次数不足",
                "分享企业主页即可获得1张电话直拨卡", web);
        dialogProp.show();
    }

    /**
     * 进入聊天
     */
    private void goToChat() {
        // Guarded against double taps. The checks mirror clickCallPhone, with login checked first,
        // and chatting with the signed-in user's own IM account is refused. The whole body sits
        // inside a try block, so a missing user or detail is swallowed. The recent-contact
        // callbacks run later, outside that try.
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }
        try {
            if (resumeModel != null) {
                final String userId = resumeModel.getUser().getuImName();
                if (userId.equals("")) {
                    ToastUtil.showCenter(getContext(), "该用户信息不完整");
                }
                final String nickName = resumeModel.getDetail().getName();
                final String eid = SyridexUtil.getEid(getContext());
                int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(getContext());
                String authmsgState = SyridexUtil.getAuthmsgState(getContext());
                int authState = 0;
                if (!TextUtils.isEmpty(authmsgState)) {
                    authState = Integer.parseInt(authmsgState);
                }
                if (SyridexUtil.checkLogin(getContext())) {
                    if (enterpriseCompleted == 2) {
                        ToastUtil.showCenter(getContext(), "当前企业已被冻结，请联系客服解冻");
                    } else if (enterpriseCompleted == 1) {//已经发布过职位
                        switch (authState) {
                            case 2://未认证
                            case 4:
                                SyridexUtil.showUnPassed(getContext(), SyridexCompanyCheckTwoActivity.class, "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                break;
                            case 1://已通过
                            case 3://驳回
                                if (flag == 0) {
                                    if (SyridexUtil.getAllJobCount() > 0) {
                                        if (SyridexUtil.getJobCount(getContext()) > 0) {
                                            if (TextUtils.equals(userId, SyridexUtil.getUserYunxinCount())) {
                                                ToastUtil.showCenter(getContext(), "请不要和自己聊天");
                                                return;
                                            }

                                            // A stored job id of 0 means all jobs: allJobs is set
                                            // and chooseFullPosToChat picks one. Any other value
                                            // replaces the jobId field, which later seenUserResume
                                            // requests also send.
                                            if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == 0) {
                                                allJobs = true;
                                                companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                                            } else {
                                                jobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
                                            }
                                            // Looks up recent IM contacts. An existing
                                            // conversation with this user is reopened directly,
                                            // skipping position selection. A position is chosen
                                            // only when the list is null or empty, or after the
                                            // last contact fails to match.
                                            NIMClient.getService(MsgService.class).queryRecentContacts()
                                                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                                        @Override
                                                        public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                                            if (recents != null) {
                                                                int size = recents.size();
                                                                if (size == 0) {
                                                                    chooseFullPosToChat(userId, nickName, eid);
                                                                } else {
                                                                    for (int i = 0; i < size; i++) {
                                                                        String cuid = recents.get(i).getContactId();
                                                                        if (TextUtils.equals(userId, cuid)) { //已有会话则直接进入聊天
                                                                            SessionHelper.startP2PSession(getContext(), userId);
                                                                            return;
                                                                        }
                                                                        if (i == size - 1) {
                                                                            chooseFullPosToChat(userId, nickName, eid);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                chooseFullPosToChat(userId, nickName, eid);
                                                            }
                                                        }
                                                    });
                                        } else  {
                                            SyridexUtil.showUnPassed(getContext(), PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                                        }
                                    } else {
                                        //没有发布任何职位
                                        SyridexUtil.showReleasePositionNew(getContext(), SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                                    }
                                } else  {
                                    if (SyridexUtil.getAllPartTimeJobCount() > 0) {
                                        if (SyridexUtil.getPartTimeJobCount() > 0) {
                                            if (TextUtils.equals(userId, SyridexUtil.getUserYunxinCount())) {
                                                ToastUtil.showCenter(getContext(), "请不要和自己聊天");
                                                return;
                                            }

                                            if (SyridexPreferenceManager.getInstance().getPartTimeJobId() == 0) {
                                                allJobs = true;
                                                allPartTimeJobs = SyridexPreferenceManager.getInstance().getAllPartTimeJobs();
                                            } else {
                                                jobId = SyridexPreferenceManager.getInstance().getPartTimeJobId();
                                            }
                                            // Same recent-contact lookup as the full-time branch,
                                            // but it ends in choosePartPosToChat.
                                            NIMClient.getService(MsgService.class).queryRecentContacts()
                                                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                                        @Override
                                                        public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                                            if (recents != null) {
                                                                int size = recents.size();
                                                                if (size == 0) {
                                                                    choosePartPosToChat(userId, nickName, eid);
                                                                } else {
                                                                    for (int i = 0; i < size; i++) {
                                                                        String cuid = recents.get(i).getContactId();
                                                                        if (TextUtils.equals(userId, cuid)) { //已有会话则直接进入聊天
                                                                            SessionHelper.startP2PSession(getContext(), userId);
                                                                            return;
                                                                        }
                                                                        if (i == size - 1) {
                                                                            choosePartPosToChat(userId, nickName, eid);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                choosePartPosToChat(userId, nickName, eid);
                                                            }
                                                        }
                                                    });
                                        } else  {
                                            SyridexUtil.showUnPassed(getContext(), PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                                        }
                                    } else {
                                        //没有发布任何职位
                                        SyridexUtil.showReleasePositionNew(getContext(), SelectPartJobActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                                    }
                                }

                                break;
                            case 5://审核中
                                ToastUtil.showCenter(getContext(), "您提交的企业认证正在审核，请耐心等待");
                                break;
                        }
                    } else {
                        SyridexUtil.showReleasePositionNew(getContext(), SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                } else {
                    SyridexUtil.showLoginDialog(getContext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the choose*PosToChat methods to pick a job rather than use jobId. It is set when the
     * stored job id is 0, and nothing in this class sets it back to false.
     */
    private boolean allJobs;
    private SyridexCompanyReleaseModel companyReleaseModel;

    /**
     * Matches the seeker's part-time expectations to the enterprise's part-time jobs by
     * positionSecond. Exactly one match starts a session bound to that job, and zero or several
     * matches open the selection dialog with every cached job. Duplicates count: two jobs with the
     * same positionSecond make two matches. With no cached jobs, a toast asks the user to choose a
     * position.
     */
    private void choosePartPosToChat(String userId, String nickName, String eid) {
        // 有多个职位时，点开新对话弹窗选择职位聊天
        List<ReleasePartTimeJobsModel.ResultsBean> chooseList = new ArrayList<>();
        if (allJobs) {
            allPartTimeJobs = SyridexPreferenceManager.getInstance().getAllPartTimeJobs();
            if (allPartTimeJobs != null) {
                List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> positions = resumeModel.getDetail().getPartTimeResumeExpectPositions();
                List<ReleasePartTimeJobsModel.ResultsBean> results = allPartTimeJobs.getResults();
                int sizePosition = positions != null ? positions.size() : 0;
                int sizeResult = results.size();
                for (int i = 0; i < sizePosition; i++) {
                    for (int j = 0; j < sizeResult; j++) {
                        if (positions.get(i).getPositionSecond() == results.get(j).getPositionSecond()) {
                            chooseList.add(results.get(j));
                        }
                    }
                }
                if (chooseList.size() > 1) {
                    SyridexUtil.choosePartTimePositionDialog(getContext(), allPartTimeJobs, userId, nickName, uid);
                } else if (chooseList.size() == 1) {//选取求职者期望
                    SessionHelper.startP2PSession(getActivity(), userId, null, 1, uid, Integer.parseInt(eid), chooseList.get(0).getId(), resumeModel.getUser().getName(), 1);
                } else {
                    SyridexUtil.choosePartTimePositionDialog(getContext(), allPartTimeJobs, userId, nickName, uid);
                }
            } else {
                ToastUtil.showCenter(getContext(), "请选择职位");
            }
        } else { //指定职位
            SessionHelper.startP2PSession(getContext(), userId, null, 1, uid, Integer.parseInt(eid), jobId, resumeModel.getUser().getName(), 1);
        }
    }

    /**
     * Full-time version of choosePartPosToChat, matching on positionId1. Example: expectations
     * with ids 5 and 7 against jobs with ids 5 and 9 give one match, so the chat opens bound to
     * that job's id; jobs with ids 5 and 7 would give two matches and open the dialog.
     */
    private void chooseFullPosToChat(String userId, String nickName, String eid) {
        // 有多个职位时，点开新对话弹窗选择职位聊天
        List<SyridexCompanyReleaseModel.ResultsBean> chooseList = new ArrayList<>();
        if (allJobs) {
            companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
            if (companyReleaseModel != null) {
                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> positions = resumeModel.getDetail().getResumeExpectPositions();
                List<SyridexCompanyReleaseModel.ResultsBean> results = companyReleaseModel.getResults();
                int sizePosition = positions != null ? positions.size() : 0;
                int sizeResult = results.size();
                for (int i = 0; i < sizePosition; i++) {
                    for (int j = 0; j < sizeResult; j++) {
                        if (positions.get(i).getPositionId1() == results.get(j).getPositionId1()) {
                            chooseList.add(results.get(j));
                        }
                    }
                }
                if (chooseList.size() > 1) {
                    SyridexUtil.choosePositionDialog(getContext(), companyReleaseModel, userId, nickName, uid);
                } else if (chooseList.size() == 1) {//选取求职者期望
                    SessionHelper.startP2PSession(getActivity(), userId, null, 1, uid, Integer.parseInt(eid), chooseList.get(0).getId(), resumeModel.getUser().getName());
                } else {
                    SyridexUtil.choosePositionDialog(getContext(), companyReleaseModel, userId, nickName, uid);
                }
            } else {
                ToastUtil.showCenter(getContext(), "请选择职位");
            }
        } else { //指定职位
            // Without allJobs, the chat is bound to jobId, which goToChat has just set from
            // preferences.
            SessionHelper.startP2PSession(getContext(), userId, null, 1, uid, Integer.parseInt(eid), jobId, resumeModel.getUser().getName());
        }
    }

    /**
     * Triggered by ShareEvent. initShareData must run first, because the dialog takes the web
     * object and the statistics callbacks use url.
     */
    private void showPicChoseDialog() {
        initShareData();
        dialog2 = new SharePictureAndPosterDialog(getContext(), R.style.dialog);
        dialog2.setShareData(web);
        dialog2.setFlag("resume");
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {
            @Override
            public void onWxFriendClick() {
                //微信好友标识： 1
                SyridexUtil.shareStatistics(getContext(), 1, 2, 1, url);
            }

            @Override
            public void onWxCircleClick() {
                //微信朋友圈标识： 2
                SyridexUtil.shareStatistics(getContext(), 1, 2, 2, url);
            }

            @Override
            public void onQQFriendClick() {
                //QQ好友标识： 3
                SyridexUtil.shareStatistics(getContext(), 1, 2, 3, url);
            }

            @Override
            public void onQQSpaceClick() {
                //QQ空间标识： 4
                SyridexUtil.shareStatistics(getContext(), 1, 2, 4, url);
            }

            @Override
            public void onBuildPoster() {
            }

            @Override
            public void onBuildPicture() {
                // The picture share needs the JSON made in setResumeData, so before a resume loads
                // the tap does nothing.
                if (!TextUtils.isEmpty(resumeStr)) {
                    Intent intent = new Intent(getContext(), SyridexResumeSharePictureActivity.class);
                    intent.putExtra("from", "resume");
                    intent.putExtra("content", resumeStr);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
                }
            }
        });
        dialog2.show();
    }

    private String url;
    private UMWeb web;
    /**
     * Builds the resume share. The default title carries only the name, while the template version
     * replaces its name and position placeholders with the first expected position for the current
     * flag. A missing or empty list throws, the exception is caught, and the default title stays.
     * head is refreshed from the resume, and SHAREURL is used as the thumbnail when head is null.
     */
    private void initShareData() {
        String name = "";
        if (resumeModel != null) {
            if (resumeModel.getDetail() != null) {
                head = resumeModel.getDetail().getHead();
                name = resumeModel.getDetail().getName();
            }
        }
        String template = getResources().getString(R.string.share_copywriting_resume1);
        String title = "【视频简历推荐】" + name + "正在找工作，德才兼备气质佳，快来跟他聊聊吧！";
        try {
            if (flag == 0) {
                title = template.replace("name", name)
                        .replace("position", resumeModel.getDetail().getResumeExpectPositions().get(0).getPosition1());
            } else {
                title = template.replace("name", name)
                        .replace("position", resumeModel.getDetail().getPartTimeResumeExpectPositions().get(0).getPositionSecondName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String share_content = getResources().getString(R.string.share_copywriting_resume2);

        String encription = SyridexUtil.ssbEncription(String.valueOf(uid));
        // The share link is the resume share URL followed by the encoded uid.
        url = SyridexInterfaceUrl.USERSHARERESUME + encription;
        UMImage image = null;
        try {
            if (head != null) {
                image = new UMImage(SsbCompanySeeResumeFragment.this.getContext(), head);
            } else {
                image = new UMImage(SsbCompanySeeResumeFragment.this.getContext(), SyridexInterfaceUrl.SHAREURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        web = new UMWeb(url);  //利用UMWeb打开链接
        web.setTitle(title);  //分享的标题
        web.setThumb(image);//缩略图
        web.setDescription(share_content);
    }

    private boolean reported;//举报过为true

    /**
     * Shown instead of the report screen once the resume is known to be reported. It uses the same
     * show-then-setContentView order as callNow and closes from its close view.
     */
    void showReportedDialog() {
        reportDialog = new AlertDialog.Builder(getContext(), R.style.dialog).create();
        reportDialog.show();
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);
        View viewClose = window.findViewById(R.id.lr_close);
        ImageView imageReported = (ImageView) window.findViewById(R.id.icon_have_reported);
        Glide.with(getContext()).load(R.drawable.ic_reported_resume).into(imageReported);
        viewClose.setOnClickListener(v -> reportDialog.cancel());
    }

    /**
     * 1 while the page is near the top over a video, 2 once scrolled past. It starts at 2 and
     * addVideoInfo sets it to 1. The menu type sent to the host is 2 in state 1 and 1 in state 2.
     */
    private int SCROLL_STATE = 2;//滚动状态
    /**
     * Acts only while the video header is visible. Up to 200px, the offset itself is used as the
     * title alpha (0 to 200), and coming back from state 2 sends menu type 2. Past 200, the first
     * event after crossing sends menu type 1 and alpha 255. Example: y moving from 150 to 250
     * changes the state from 1 to 2 and makes the title opaque.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (recycler_video_demo.getVisibility() == View.VISIBLE) {
            if (y <= 200) {
                if (mListener != null) {
                    mListener.onTitleBackByScroll(y);
                }
                if (SCROLL_STATE != 1) {
                    if (mListener != null) {
                        mListener.onTitleMenuByScroll(SCROLL_STATE, isCollected);
                    }
                }
                SCROLL_STATE = 1;
            } else {
                if (SCROLL_STATE != 2) {
                    if (mListener != null) {
                        mListener.onTitleMenuByScroll(SCROLL_STATE, isCollected);
                        mListener.onTitleBackByScroll(255);
                    }
                }

                SCROLL_STATE = 2;
            }
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. A host that does not fails at attach time rather
        // than later, at the first scroll.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches a detached host; every use checks it for null.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onResume. Without it, the bus would keep a
        // reference to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
       // Only the call and chat views are routed here. In yulan mode the chat button just closes
       // the host activity.
       switch (v.getId()) {
           case R.id.rel_call_phone:
               clickCallPhone();
               break;
           case R.id.rel_talk_work:
               if (from != null && from.equals("yulan")) {
                   getActivity().finish();
               } else {
                   goToChat();
               }
               break;
       }
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        // Every EventBus handler returns early unless this page is visible, so when several
        // instances are registered, only the one on screen reacts to a toolbar action.
        if (!isVisibleToUser) return;
        showPicChoseDialog();
    }

    @Subscribe
    public void onEvent(ReportEvent event) {
        if (!isVisibleToUser) return;
        // A resume known to be reported shows the notice. Otherwise a logged-in user opens the
        // report screen, whose result comes back in onActivityResult.
        if (reported) {
            showReportedDialog();
        } else {
            if (!SyridexUtil.checkLogin(getContext())) {
                SyridexUtil.showLoginDialog(getContext());
                return;
            }
            Intent intent = new Intent(getActivity(), SyridexReportActivity.class);
            intent.putExtra("id", uid);
            intent.putExtra("from",1);
            startActivityForResult(intent, REPORTCODE);
        }
    }

    @Subscribe
    public void onEvent(CollectionEvent event) {
        if (!isVisibleToUser) return;
        String eid = SyridexUtil.getEid(getContext());
        // Toggles according to the cached state: a bookmarked resume sends its stored favorite ids
        // for deletion, otherwise a new favorite of type 3 is posted.
        if (isCollected) {
            //取消收藏
            deleteCollectionDetail(collectionId, eid, 3);
        } else {
            postCollection(eid, uid, 3);
        }
    }

    @Subscribe
    public void onEvent(UsePropCallPhoneEvent event) {
        if (!isVisibleToUser) return;
        // The call uses a prop, so it is reported with useProp 1.
        callPhone(1);
    }

    @Subscribe
    public void onEvent(PositionManageEvent event) {
        if (!isVisibleToUser) return;
        if (event != null) {
            // Disables the call button until a refresh succeeds, even while the second source has
            // not yet arrived.
            rel_call_phone.setClickable(false);
            int from = event.getFrom();
            if (from == 1) {
                isFlash1 = true;
            } else if (from == 2) {
                isFlash2 = true;
            }
            if (isFlash1 && isFlash2) {
                seenUserResume();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the result belongs to this request and the permission is now granted, it dials at
        // once without the confirm dialog and reports 0 as the prop value. In every other case,
        // denial included, it falls back to SyridexUtil.callPhone and reports the stored useProp.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE
                && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showCenter(getContext(), "授权成功");
            Intent phoneIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + resumeModel.getUser().getPhone()));
            startActivity(phoneIntent);
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(getContext()), String.valueOf(resumeModel.getUser().getId()), 0, flag);
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            SyridexUtil.callPhone(getContext(), resumeModel.getUser().getPhone());
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(getContext()), String.valueOf(resumeModel.getUser().getId()), useProp, flag);
        } else {
            SyridexUtil.callPhone(getContext(), resumeModel.getUser().getPhone());
            SyridexUtil.callPhoneHttp(SyridexUtil.getEid(getContext()), String.valueOf(resumeModel.getUser().getId()), useProp, flag);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result forwarded for its callbacks to fire. This runs
        // for every request code, before the report check.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REPORTCODE) {//举报
            // The report screen signals a submitted report with result code 2000. A missing
            // isReport extra counts as reported.
            if (resultCode == REPORTCODE + 1000) {
                if (data != null) {
                    reported = data.getBooleanExtra("isReport", true);
                }
            }
        }
    }

    /**
     * Adds a favorite of type 3; the server receives the enterprise eid under uid and the seeker
     * uid under collectionId. Status 1 stores the returned fid under key 0 (a fid of 0 keeps any
     * earlier one) and updates the host menu. Status -3 shows the error page. Any other status
     * leaves the resume unbookmarked and shows the server's msg.
     */
    private void postCollection(String eid, int uid, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", eid);
        params.put("collectionId", String.valueOf(uid));
        params.put("type", String.valueOf(type));
        RetrofitHelper.getServer().addFavorite(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (1 == jsonObject.optInt("status")) {
                                int fid = jsonObject.optInt("fid");
                                if (fid != 0) {
                                    collectionId.put(0, fid);
                                }
                                isCollected = true;
                                if (mListener != null && isVisibleToUser) {
                                    // The menu type follows SCROLL_STATE, 2 over the video and 1
                                    // otherwise, now with the bookmarked mark.
                                    mListener.onTitleMenuByScroll(SCROLL_STATE == 1 ? 2 : 1, true);
                                }
                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(getContext());
                            } else {
                                isCollected = false;
                                SyridexUtil.Toast(getContext(), jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures change no state and show nothing.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends each stored favorite id as favoriteIds[i], reading key i for i from 0 to size - 1.
     * With the single key 0 that this class writes, that gives favoriteIds[0]=fid. Status 1 clears
     * the bookmark and updates the host menu, -3 shows the error page, and any other status shows
     * a failure toast and leaves the resume bookmarked.
     */
    private void deleteCollectionDetail(Map<Integer, Integer> collectionId, String userId, int type) {
        if (collectionId == null) return;
        int sum = collectionId.size();
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < sum; i++) {
            params.put("favoriteIds[" + i + "]", String.valueOf(collectionId.get(i)));
        }
        params.put("uid", userId);
        RetrofitHelper.getServer().cancelFavorite(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                     @Override
                     public void onSubscribe(Disposable disposable) {

                     }

                     @Override
                     public void onNext(ResponseBody responseBody) {
                         try {
                             String result = responseBody.string();
                             JSONObject jsonObject = new JSONObject(result);
                             if (1 == jsonObject.optInt("status")) {
                                 isCollected = false;
                                 if (mListener != null && isVisibleToUser) {
                                     mListener.onTitleMenuByScroll(SCROLL_STATE == 1 ? 2 : 1, false);
                                 }
                             } else if (-3 == jsonObject.optInt("status")) {
                                 SyridexUtil.errorPage(getContext());
                             } else {
                                 SyridexUtil.Toast(getContext(), "取消关注失败");
                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                     }

                     @Override
                     public void onError(Throwable throwable) {

                     }

                     @Override
                     public void onComplete() {

                     }
                 });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Alpha for the host's title background: 0 (transparent) over a video, the raw scroll
         * offset up to 200 while scrolling there, and 255 (opaque) otherwise.
         */
        void onTitleBackByScroll(int alpha);
        /**
         * type is 2 over the video header and 1 elsewhere; collection is the current bookmark
         * state.
         */
        void onTitleMenuByScroll(int type, boolean collection);
    }

}
