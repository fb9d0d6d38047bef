package com.syridex.zhaopin.fragments;
import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.JobDetailVideoView;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Shows one job's details, either full-time (flag 0) or part-time (any other flag). It drives the
 * host's title bar through OnFragmentInteractionListener and hides parts of the page depending on
 * whether the viewer is a company and on the job's recruiting status.
 */
@SuppressLint("SetTextI18n")
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener,
        View.OnClickListener, ObservableScrollView.ScrollViewListener {

    private String eid;
    private String from;
    private int id;

    @BindView(R.id.iv_toujianli)
    ImageView iv_toujianli;
    @BindView(R.id.layout_position_details_btm)
    LinearLayout layout_position_details_btm;
    @BindView(R.id.img_delete_position)
    ImageView img_delete_position;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rel_job_error)
    RelativeLayout rel_job_error;
    @BindView(R.id.tv_error_content1)
    TextView tv_error_content1;
    @BindView(R.id.tv_error_content2)
    TextView tv_error_content2;
    @BindView(R.id.scrollview_position_details)
    ObservableScrollView scrollview_position_details;
    @BindView(R.id.talk_work_now)
    TextView talk_work_now;
    @BindView(R.id.rel_review_resume)
    LinearLayout rel_review_resume;
    @BindView(R.id.rl_enterprise_info)
    RelativeLayout rl_enterprise_info;
    @BindView(R.id.tv_user_want_see)
    TextView tv_user_want_see;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_video_content)
    TextView tv_video_content;
    @BindView(R.id.lin_walk)
    LinearLayout lin_walk;
    @BindView(R.id.lin_drive)
    LinearLayout lin_drive;
    @BindView(R.id.lin_bus)
    LinearLayout lin_bus;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_report2)
    TextView tv_report2;
    @BindView(R.id.ll_toujianli)
    LinearLayout ll_toujianli;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.layout_position_details_pull_down1)
    FrameLayout layout_position_details_pull_down1;
    @BindView(R.id.recycler_video_demo)
    JobDetailVideoView recycler_video_demo;
    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop;
    @BindView(R.id.tv_com_position_change)
    TextView tv_com_position_change;
    @BindView(R.id.rel_top_message)
    RelativeLayout rel_top_message;
    @BindView(R.id.rel_call_phone)
    LinearLayout rel_call_phone;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.rel_position_detail_address)
    RelativeLayout rel_position_detail_address;
    @BindView(R.id.ll_related_recommend)
    LinearLayout ll_related_recommend;

    private String position1;
    private int positionId1;

    private int enterpriseId;
    private int enterpriseUserId;
    private String phone;
    private String head;
    private String positionResponse;
    private boolean isTouji;
    private boolean isDeletePosition;
    private boolean isCollected;
    private boolean isVisibleToUser;
    private JobDetailModel positionModel;//职位详情返回结果集
    private PartJobDetailModel partJobDetailModel;//兼职职位详情返回结果集

    private int flag;// 0 全职  其它 兼职
    private boolean isCreateView;//是否创建
    private String jobName;
    int statusDetails = 1; //0 停止招聘  其它 正在招聘
    private boolean reported;

    private OnFragmentInteractionListener mListener;

    /**
     * Callbacks to the host. The host owns the title bar, so the fragment only reports what the
     * bar should show.
     */
    public interface OnFragmentInteractionListener {
        void onIsShow(boolean isShow);

        void onTitleBackByScroll(int scrollY);

        void onTitleMenuByScroll(int type, boolean isCollected, String from);

        void onTitleSetName(String name);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This only runs when the page becomes visible. The title state is pushed again on every
        // visibility change because the host may be showing a sibling page's title.
        if (isVisibleToUser){
            if (mListener != null) {
                // Scroll offset 0 matches the scrollTo(0,0) applied when the page was last hidden.
                mListener.onTitleBackByScroll(0);
                mListener.onTitleMenuByScroll(2, isCollected,from);
                if (!TextUtils.isEmpty(jobName)){
                    mListener.onTitleSetName(jobName);
                }
            }
            // The view count is not posted while isCreateView is false. Each later time the page
            // becomes visible posts it again.
            if (isCreateView){
                if (flag == 0){
                    seenJobDetail();
                }else {
                    seenPartJobDetail();
                }
            }
            String idList = SyridexPreferenceManager.getInstance().getRemindIdList();
            if (!TextUtils.isEmpty(idList)){
                // The remind list is only acted on once a detail model has arrived. Before the
                // first response there is nothing to attach it to.
                if (positionModel != null || partJobDetailModel != null){
                    videoRecordRemind(idList);
                }
            }
            // Same rule as the load callback: the host's extra title controls show only when no ==
            // 1 and the status is non-zero (still recruiting).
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
            // Resetting the scroll on hide means the page reopens at the top, in step with
            // onTitleBackByScroll(0) above.
            if (scrollview_position_details != null){
                scrollview_position_details.scrollTo(0,0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Loops until releaseAnimation stops it. The assets are read from the "peter/" folder with
     * "data.json" as the animation file.
     */
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Hides the loading layout as well as stopping the loop. It is called at the start of onNext,
     * so any response, including error states, ends the loading view.
     */
    protected void releaseAnimation() {
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Must run before getData, which sends eid and the stored coordinates. Missing coordinates are
     * sent as empty strings.
     */
    private void initViewData() {
        eid = SyridexUtil.getEid(getContext());
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
        // Opened from chat, the bottom action bar is hidden. The load callback can make it visible
        // again for non-company viewers.
        if (TextUtils.equals(from,"chat")){
            layout_position_details_btm.setVisibility(View.GONE);
        }
        // Companies get the shoot-a-video prompt and no report links. Everyone else gets the
        // remind prompt and can report.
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
    private String myLat, myLng;
    //  获取页面数据
    private void getData() {
        OkRequestParams params = new OkRequestParams();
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
                        // Activity.isDestroyed exists only from API 17. Below that this guard is
                        // skipped, and a null model reaches the null check further down.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (getActivity() == null || getActivity().isDestroyed() || model == null) {
                                return;
                            }
                        }
                        releaseAnimation();
                        positionModel = model;
                        // Serialised before the null check, so a null model is stored as the JSON
                        // text "null".
                        positionResponse = new Gson().toJson(positionModel);
                        if (model != null){
                            int no = model.getNo();
                            boolean isTalked = model.isTalked();
                            // The chat button label depends only on isTalked and is set before any
                            // status handling.
                            if (isTalked){
                                talk_work_now.setText("继续聊");
                            }else {
                                talk_work_now.setText("聊工作");
                            }
                            // no == 1 renders normally. 1003 shows the error layout and stops.
                            // 5008 without a detail shows the stopped message. 5008 with a detail
                            // continues in deleted mode. Any other code stops only when a
                            // non-company viewer sees status 0.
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
                                        // Deleted mode: rendering continues, but isDeletePosition
                                        // is set and the bottom bar is hidden.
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
                            // For no == 1 or an unlisted code, a missing detail ends here without
                            // showing the error layout.
                            final JobDetailModel.DetailBean detail = model.getDetail();
                            if (detail == null){
                                return;
                            }
                            // Status 0 means stopped (see the field comment). The company bar's
                            // toggle is labelled to start recruiting when stopped and to pause
                            // when active.
                            statusDetails = detail.getStatus();
                            if (statusDetails == 0) {
                                if (SyridexUtil.checkIsCompany(getActivity())) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    rel_job_error.setVisibility(View.GONE);
                                    layout_position_details_btm.setVisibility(View.GONE);
                                    tv_com_position_stop.setText("开始招聘");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                    rel_job_error.setVisibility(View.VISIBLE);
                                    // These visibility calls run after the 5008 branch, so for
                                    // non-company viewers they override its hidden bottom bar.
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
                                if (SyridexUtil.checkIsCompany(getActivity())) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    layout_position_details_btm.setVisibility(View.GONE);
                                    tv_com_position_stop.setText("暂停招聘");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                    layout_position_details_btm.setVisibility(View.VISIBLE);
                                }
                                // The host's extra title controls are shown only for an active
                                // job, and only if this page is the visible one.
                                if (isVisibleToUser){
                                    if (mListener != null) {
                                        mListener.onIsShow(true);
                                    }
                                }
                            }
                            int isResumeMailing = detail.getIsResumeMailing();
                            // Only the value 1 counts as already applied. isTouji records this for
                            // the apply button.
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
                            enterpriseId = detail.getEnterprise().getId();
                            enterpriseUserId = detail.getUserId();
                            int reportedn = detail.getReported();
                            // This is only ever set to true here, so once reported it stays true
                            // across reloads of this fragment.
                            if (reportedn > 0) {
                                reported = true;
                            }
                            int positionId = detail.getId();
                            position1 = detail.getPosition1();
                            positionId1 = detail.getPositionId1();
                            // Related positions are not fetched when opened from positionInfo or
                            // chat. The section is hidden instead.
                            if (TextUtils.equals(from,"positionInfo") || TextUtils.equals(from,"chat")){
                                ll_related_recommend.setVisibility(View.GONE);
                            }else {
                                getOtherPosition(positionId);
                            }
                            String phoneT = detail.getPhone();
                            final JobDetailModel.DetailBean.EnterpriseBeanXX enterprise = detail.getEnterprise();
                            if (enterprise != null) {
                                head = enterprise.getHead();
                                // The job's own phone wins. The enterprise phone is used when the
                                // job's phone is null or empty, and phone and head stay as they
                                // were when there is no enterprise.
                                if (TextUtils.isEmpty(phoneT)) {
                                    phone = enterprise.getPhone();
                                } else {
                                    phone = phoneT;
                                }
                            }
                            int fid = model.getDetail().getFid();
                            // A positive fid means the job is collected. The id is kept at key 0,
                            // and isCollected feeds the title menu on the next visibility change.
                            if (fid > 0) {
                                collectionId.put(0,fid);
                                isCollected = true;
                            } else {
                                isCollected = false;
                            }
                            // These run only after every field above has been filled from the
                            // response.
                            setData();
                            addCommodities();
                            recycler_video_demo.initDatas(model.getDetail().getEnterprise().getVideos());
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
