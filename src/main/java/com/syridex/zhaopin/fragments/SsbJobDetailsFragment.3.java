package com.syridex.zhaopin.fragments;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.JobDetailVideoView;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;

/**
 * Job detail page. It also listens for share-dialog clicks, view clicks and scroll changes.
 */
public class SsbJobDetailsFragment extends Fragment
        implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener,
        ObservableScrollView.ScrollViewListener {

    private String eid;
    private int id;
    private OnFragmentInteractionListener mListener;
    private boolean isVisibleToUser;
    private boolean isCollected; // 是否收藏
    @BindView(R.id.img_delete_position)
    ImageView img_delete_position; // 已删除
    private boolean isDeletePosition;

    @BindView(R.id.recycler_video_demo)
    JobDetailVideoView recycler_video_demo; // 视频
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部按钮存放处
    @BindView(R.id.layout_position_details_btm)
    LinearLayout layout_position_details_btm;
    @BindView(R.id.ll_related_recommend)
    LinearLayout ll_related_recommend;

    int statusDetails = 1;
    private boolean isTouji; // 真,已经投递
    private String position1;
    private int positionId1;

    private String phone;
    private int enterpriseId;
    private boolean reported;
    private int enterpriseUserId;
    private String head;

    private String myLat;
    private String myLng;
    private PartJobDetailModel partJobDetailModel;
    private String positionResponse; // 职位详情 model 的 JSON
    @BindView(R.id.rel_job_error)
    RelativeLayout rel_job_error;
    @BindView(R.id.tv_error_content1)
    TextView tv_error_content1;
    @BindView(R.id.tv_error_content2)
    TextView tv_error_content2;
    @BindView(R.id.iv_toujianli)
    ImageView iv_toujianli;
    @BindView(R.id.tv_toujianli)
    TextView tv_toujianli; // 投简历
    @BindView(R.id.talk_work_now)
    TextView talk_work_now; // 继续聊
    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop; // 暂停招聘

    /**
     * Loads part-time job detail by id for the user eid and updates the whole page from the
     * result.
     */
    private void getPartJobData() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(id));
        params.put("userId", eid);
        // Unknown coordinates are sent as empty strings, not left out.
        params.put("lng", myLng == null ? "" : myLng);
        params.put("lat", myLat == null ? "" : myLat);
        // The request runs on the io scheduler. Callbacks arrive on the main thread, so onNext can
        // touch views directly.
        RetrofitHelper.getServer().getPartJobInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<PartJobDetailModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PartJobDetailModel grabRedModel) {
                // isDestroyed() exists only from API 17, so the destroyed-activity guard runs only
                // there. On older versions a null model gets past this point and is stopped by the
                // null check below.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (getActivity() == null || getActivity().isDestroyed() || grabRedModel == null)
                        return;
                }
                // The loading animation is released for every non-null response, including the
                // error codes that return early.
                releaseAnimation();
                partJobDetailModel = grabRedModel;
                // The JSON is taken before the result code is checked, so positionResponse is also
                // set for error and deleted responses.
                positionResponse = new Gson().toJson(grabRedModel);
                // 返回码 1 表示请求成功
                if (grabRedModel != null) {
                    int no = grabRedModel.getNo();

                    if (grabRedModel.isTalked()) {
                        talk_work_now.setText("继续聊");
                    } else {
                        talk_work_now.setText("聊工作");
                    }

                    // The result code decides the layout. 1 hides the error view and renders
                    // normally. 1003 shows the error view and stops. 5008 without detail means
                    // stopped, and 5008 with detail means deleted but still rendered. For any
                    // other code, a detail with status 0 is shown as stopped.
                    if (no == 1) {
                        rel_job_error.setVisibility(View.GONE);
                    } else if (no == 1003) {
                        rel_job_error.setVisibility(View.VISIBLE);
                        // The listener hears about visibility only while this fragment is visible
                        // to the user.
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
                        // This path returns before the company/job-seeker split, so for non-1
                        // codes even company users get the error view instead of the "开始招聘"
                        // button.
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
                        // Only 0 counts as stopped. Any other status value takes the active
                        // branch.
                        statusDetails = detailBean.getStatus();

                        if (statusDetails == 0) {// STOP 暂停
                            // For a stopped job, company users get the bottom bar to restart
                            // hiring. Job seekers get the error view, and rendering ends there.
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
                        // Only the value 1 marks the résumé as already sent. Any other value
                        // resets it to the unsent state.
                        if (detailBean.getIsResumeMailing() == 1) {
                            tv_toujianli.setText("已投递");
                            isTouji = true;
                            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_yitouji)).into(iv_toujianli);
                        } else {
                            isTouji = false;
                            tv_toujianli.setText("投简历");
                            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_toujianli)).into(iv_toujianli);
                        }

                        enterpriseId = detailBean.getEnterpriseId();
                        enterpriseUserId = detailBean.getUserId();
                        // reported is only ever set to true here. A later reload reporting 0
                        // leaves an earlier true in place.
                        if (detailBean.getReported() > 0){
                            reported = true;
                        }
                        detailBean.getId();
                        position1 = detailBean.getPositionFirstName();
                        positionId1 = detailBean.getPositionFirst();

                        ll_related_recommend.setVisibility(View.GONE);

                        String mobile = detailBean.getPhone();
                        PartJobDetailModel.DetailBean.EnterpriseBeanXX enterprise = detailBean.getEnterprise();
                        if (enterprise != null) {
                            head = enterprise.getHead();
                            // The detail's own phone wins. The enterprise phone is used only when
                            // it is null or empty. Without an enterprise, phone and head keep
                            // their previous values.
                            if (TextUtils.isEmpty(mobile)) {
                                phone = enterprise.getPhone();
                            } else {
                                phone = mobile;
                            }
                        }

                        // The favourite id is kept under key 0, so the map holds at most one
                        // entry. A non-positive id clears isCollected but leaves any earlier entry
                        // in the map.
                        int favoriteId = grabRedModel.getDetail().getFavoriteId();
                        if (favoriteId > 0) {
                            collectionId.put(0, favoriteId);
                            isCollected = true;
                        } else {
                            isCollected = false;
                        }
                        setData();
                        addCommodities();
                        if (enterprise != null) {
                            recycler_video_demo.initDatas(enterprise.getVideos());
                        }
                    }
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

    // 收藏 id
    private Map<Integer, Integer> collectionId = new HashMap<>();
}
