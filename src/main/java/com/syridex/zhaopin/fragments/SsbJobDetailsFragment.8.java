package com.syridex.zhaopin.fragments;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.PostPartJobActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity2;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseHomeVideoActivity;
import com.syridex.zhaopin.partactivity.SsbMyCompanyVideosActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.syridex.zhaopin.views.dialog.VideoRemindDialog;
import com.syridex.zhaopin.yunxin.session.SessionHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Job detail screen for both full-time (flag 0) and part-time jobs. Enterprise users pause, reopen
 * and edit the job here. Job seekers apply, chat, call and ask the enterprise to shoot a video
 * here.
 */
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener,
        View.OnClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * Job id, checked against jobIds and against the job id saved in preferences.
     */
    private int id;
    private int flag;//兼职 0是正常 1是兼职
    /**
     * Remaining prop cards, refreshed from each status update response.
     */
    private int releasePropCount;
    /**
     * 职位描述是否处于折叠状态，默认为true
     */
    private boolean introIsOpen = true;
    @BindView(R.id.tv_work_details_description)
    TextView tv_work_details_description;
    @BindView(R.id.layout_position_details_pull_down1)
    FrameLayout layout_position_details_pull_down1;
    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop;
    /**
     * Set again from the server's jobStatus after each update, so it follows statusDetails.
     */
    private int status;//状态 0是取消状态 1是正常
    private JobDetailModel positionModel;
    private PartJobDetailModel partJobDetailModel;
    private int enterpriseId;//企业id
    private int enterpriseUserId;//企业userId
    private String eid;
    private VideoTopicsModel videoTopicsModel;
    private boolean isTouji;
    private int memberShipLevel;
    /**
     * -1 skips the reopen quota check in onClick.
     */
    private int onLineJobCount;// 在线职位数
    /**
     * Ids of jobs already open. Each successful reopen adds its id.
     */
    private List<Integer> jobIds;// 开启的职位集合
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    /**
     * Created on first need and reused afterwards.
     */
    private BuyPropCardDialog buyPropCardDialog2;
    private AlertDialog dialog;
    //默认为在线-招聘中
    int statusDetails = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_position_details_pull_down1:
                // introIsOpen true means the description is folded. Unfolding removes the ellipsis
                // and drops single-line mode, since the flag is already false, and hides the
                // pull-down control. Folding restores three lines ending in an ellipsis.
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
                    // Reopening is gated only when the online job count is zero or below. It is
                    // skipped when the count is -1, or when this id is already in jobIds. jobIds
                    // must be non-null whenever this condition reaches the contains call.
                    if (onLineJobCount <= 0 && onLineJobCount != -1 && !jobIds.contains(id)) {
                        // The prop info view appears only when the count is exactly 0 and prop
                        // cards remain. A negative count other than -1, or no cards left, falls
                        // through to the purchase dialog.
                        if (onLineJobCount == 0 && releasePropCount > 0) {
                            SyridexUtil.showCompanyMemberPropInfo(getContext(), 17,
                                    usePropResults, memberShipLevel, v);
                        } else {
                            // The purchase dialog is built once and shown again on later clicks.
                            if (buyPropCardDialog2 == null) {
                                buyPropCardDialog2 = new BuyPropCardDialog(getContext(), R.style.dialog, 4);
                            }
                            buyPropCardDialog2.show();
                        }
                    } else {
                        // Both the pause and the reopen paths send 0 here, because updatedStatus
                        // decides the direction itself.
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
                if (flag == 0) {
                    intent1.setClass(getActivity(), SyridexChangeCompanyPositionActivity2.class);
                    // Full-time edits pass the id from the loaded detail. The part-time branch
                    // passes this fragment's id instead.
                    intent1.putExtra("jid", positionModel.getDetail().getId());
                } else {
                    intent1.setClass(getActivity(), PostPartJobActivity.class);
                    intent1.putExtra("jobId", id);
                    intent1.putExtra("isEdit", 1);
                    // A failure while reading posId is caught, so the part-time editor still
                    // opens, just without posId.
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
                    // Part-time actions need a completed part-time resume (value 1) and then a
                    // visible one. Full-time actions only check whether the full-time resume is
                    // shown.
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
                        // The click is dropped without any message until both the job detail and
                        // the video topics have loaded.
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

                // Every exception in the chat flow is caught and printed, including
                // Integer.valueOf on a non-numeric eid, so a bad value leaves the tap with no
                // effect.
                try {
                    if (flag == 0) {
                        if (SyridexUtil.getResumeIsOpen()) {
                            if (positionModel == null || positionModel.getDetail() == null || positionModel.getDetail().getEnterprise() == null) {
                                return;
                            }
                            String cImName = positionModel.getDetail().getEnterprise().getCImName();
                            if (SyridexUtil.checkLogin(getContext())) {
                                // Chat requires the first "-"-separated part of the resume state
                                // to be "1". Any other value prompts the user to create a resume.
                                if (SyridexUtil.getResumeState(getContext()).split("-")[0].equals("1")) {

                                    // 判断是否是自己
                                    if (!TextUtils.isEmpty(cImName) && cImName.equals(SyridexUtil.getCEaseMobName(getContext()))) {
                                        ToastUtil.showCenter(getContext(), "请不要和自己聊天");
                                        return;
                                    }

                                    if (getContext() != null && !TextUtils.isEmpty(cImName)) {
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
                                            // The part-time session call passes an extra trailing
                                            // argument of 1, which the full-time call leaves out.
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
                intent.putExtra("lat_my", SyridexPreferenceManager.getInstance().getMyLat());
                intent.putExtra("lng_my", SyridexPreferenceManager.getInstance().getMyLng());
                intent.putExtra("enterpriseId", enterpriseId);
                // enterpriseId2 carries the enterprise's user id, next to the enterprise id.
                intent.putExtra("enterpriseId2", enterpriseUserId);
                startActivity(intent);
                break;
            case R.id.iv_call:
            case R.id.rel_call_phone:
                // 电话
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                // The analytics event is recorded before any check, so it also counts taps that go
                // on to be blocked.
                SyridexUtil.updataYouMeng(getContext(), "employee_positionInfo_phone");
                try {
                    if (flag == 0) {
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
                // onEvent is called directly with a new event, not posted through EventBus.
                onEvent(new ReportEvent());
                break;
            case R.id.rel_position_detail_address:
                clickToAMap(0);
                break;
            case R.id.tv_location_open:
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            // Each toast label matches the mode number passed to clickToAMap: walking 3, driving
            // 1, bus 2, while the address row uses 0.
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
                // The "eid" extra carries enterpriseUserId, not the eid field.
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
        int job_status = 0;
        // The direction comes from statusDetails, not the useProp argument. A paused job (0) is
        // sent as status 1 together with useProp, and any other value is sent as status 0 without
        // useProp.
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
                            // Status -3 leaves early for the error page, so nothing below it runs
                            // and the job state is not touched.
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(getActivity());
                                return;
                            }
                            String status = jsonObject.optString("status");

                            // Local state is refreshed only when jobStatus is a non-empty numeric
                            // string. Otherwise the old statusDetails stays and still drives the
                            // label chosen below.
                            if (!TextUtils.isEmpty(jsonObject.optString("jobStatus")) && SyridexUtil.isNumeric(jsonObject.optString("jobStatus"))) {
                                statusDetails = Integer.valueOf(jsonObject.optString("jobStatus"));
                                // The local String status shadows the field, so the field has to
                                // be reached through SsbJobDetailsFragment.this. It and
                                // statusDetails then hold the same value, which both the click
                                // handler and the next call read.
                                SsbJobDetailsFragment.this.status = statusDetails;
                                JSONObject jsonObject2 = jsonObject.optJSONObject("usePropResult");
                                // The prop count and the online job count are refreshed here too,
                                // so the next reopen attempt checks the server's numbers.
                                releasePropCount = jsonObject2.optInt("propCount");
                                onLineJobCount = jsonObject.optInt("onLineJobCount");
                            }

                            // Only "0" and "1" are handled. Any other status string changes no
                            // label and posts no event.
                            if ("0".equals(status)) {
                                ToastUtil.show(getActivity(), "修改失败");
                            } else if ("1".equals(status)) {

                                // 通知职位已更新
                                SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                if (statusDetails == 0) {
                                    tv_com_position_stop.setText("开始招聘");
                                    ToastUtil.show(getActivity(), "职位已暂停招聘");
                                    // When the job being paused is the one saved in preferences,
                                    // all three saved fields are cleared together so no partial
                                    // entry remains.
                                    if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == id) {
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobName();
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobPosition();
                                        SyridexPreferenceManager.getInstance().removeEnterpriseJobId();
                                    }
                                } else if (statusDetails == 1) {
                                    tv_com_position_stop.setText("暂停招聘");
                                    ToastUtil.show(getActivity(), "职位已成功开启");
                                    // Adding the id lets a later reopen of this job skip the quota
                                    // check in onClick.
                                    jobIds.add(id);
                                }
                                // The event is posted only after a successful update.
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

}
