/*
 * Builds the company user's "mine" screen. Each onResume calls getCompanyData, and onComplete
 * renders the stored response into several parts: badges, the profile header, the video strip or
 * shooting reminder, the headline task row and a list of up to two task views. onComplete also
 * writes the response into preferences, ACache and UserData rows. Clicks funnel through onClick,
 * which routes by view id, and for tv_goto_task by the Integer tag that onComplete placed on it.
 * The jumpTo helpers other than jumpToEditUserInfo gate on the completed and auth state read
 * through SyridexUtil before opening a screen. Finished tasks come back as SurprisePackageGetEvent
 * on EventBus, registered in onCreate and dropped in onDestroy, and onEvent removes the task and
 * redraws the list.
 */
package com.syridex.zhaopin.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.event.SurprisePackageGetEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.partactivity.AddressBookActivity;
import com.syridex.zhaopin.partactivity.CheckRefusedActivity;
import com.syridex.zhaopin.partactivity.CorporateDetailsActivity;
import com.syridex.zhaopin.partactivity.DeliveryRecordCActivity;
import com.syridex.zhaopin.partactivity.FrozenActivity;
import com.syridex.zhaopin.partactivity.GradeRewardActivity;
import com.syridex.zhaopin.partactivity.MemberActivity;
import com.syridex.zhaopin.partactivity.MemberIntroActivity;
import com.syridex.zhaopin.partactivity.MyAccountActivity;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.PostJobTypeActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexInviteFriendActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexMyAttentionActivity;
import com.syridex.zhaopin.partactivity.SyridexMyAuthActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFavoriteCompany;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;
import com.syridex.zhaopin.partactivity.SyridexSettingActivity;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.partactivity.SyridexTaskCenterActivity;
import com.syridex.zhaopin.partactivity.SyridexUserDataActivity;
import com.syridex.zhaopin.partactivity.SyridexYijianFankui;
import com.syridex.zhaopin.partactivity.SsbChattedListActivity;
import com.syridex.zhaopin.partactivity.SsbMyCompanyVideosActivity;
import com.syridex.zhaopin.partactivity.SsbVideoReminderListActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MyMessageTaskItemView;
import com.syridex.zhaopin.views.ShadowDrawableUtil;
import com.syridex.zhaopin.views.dialog.SignInEverydayDialog;
import com.syridex.zhaopin.views.dialog.SurprisePackageDialog;
import com.syridex.zhaopin.views.dialog.UpgradeTipsDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 企业：我的
 */
public class CompanyMyMessageActivity extends SyridexBaseFragmentActivity {
    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;//头像
    @BindView(R.id.tv_video_count)
    TextView tv_video_count;
    @BindView(R.id.tv_chat_count)
    TextView tv_chat_count;
    @BindView(R.id.tv_user_grade)
    TextView tv_user_grade;//用户等级
    /**
     * Carries an Integer tag from 1 to 9 that onComplete sets together with the button text;
     * onClick reads that tag to pick the action, so a text change here must keep its tag in step.
     */
    @BindView(R.id.tv_goto_task)
    TextView tv_goto_task;
    @BindView(R.id.tv_task_content)
    TextView tv_task_content;//任务内容
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;//任务标题
    /**
     * Shows the same scoreCount as tv_my_banbi, but through formatCountWithUnit with the unit "w"
     * rather than as the raw number after a label.
     */
    @BindView(R.id.tv_score_count)
    TextView tv_score_count;//班币
    @BindView(R.id.tv_can_use_prop)
    TextView tv_can_use_prop;//道具
    @BindView(R.id.tv_my_banbi)
    TextView tv_my_banbi;//班币
    @BindView(R.id.iv_setting)
    ImageView iv_setting;//设置按钮
    @BindView(R.id.tv_username)
    TextView tv_username;//用户名
    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;//修改信息
    @BindView(R.id.tv_open_member)
    TextView tv_open_member;//开通会员
    @BindView(R.id.lin_enterprise_info)
    LinearLayout lin_enterprise_info;
    @BindView(R.id.lin_enterprise_homepage)
    LinearLayout lin_enterprise_homepage;//企业首页
    @BindView(R.id.lin_enterprise_interview)
    RelativeLayout lin_enterprise_interview;//面试邀请
    @BindView(R.id.lin_position_manager)
    LinearLayout lin_position_manager;//职位管理
    @BindView(R.id.lin_resume_collect)
    LinearLayout lin_resume_collect;//简历收藏
    @BindView(R.id.rel_chatted)
    RelativeLayout rel_chatted;//聊过的
    @BindView(R.id.rel_my_attention)
    RelativeLayout rel_my_attention;//我的关注
    @BindView(R.id.rl_task)
    RelativeLayout rl_task;
    @BindView(R.id.rel_videos)
    RelativeLayout rel_videos;//我的视频
    @BindView(R.id.rel_task_center)
    RelativeLayout rel_task_center;//任务中心
    @BindView(R.id.rel_my_banbi)
    RelativeLayout rel_my_banbi;//班币
    @BindView(R.id.rel_enterprise_auth)
    RelativeLayout rel_enterprise_auth;//企业认证
    @BindView(R.id.rel_my_prop_mall)
    RelativeLayout rel_my_prop_mall;//道具商城
    @BindView(R.id.rel_invite_friend)
    RelativeLayout rel_invite_friend;//邀请好友
    @BindView(R.id.rel_fankui)
    RelativeLayout rel_fankui;//意见反馈
    @BindView(R.id.rl_shoucang)
    LinearLayout rl_shoucang;
    @BindView(R.id.rel_poster)
    LinearLayout rel_poster;//海报分享
    /**
     * Rebuilt from scratch by initTask on every refresh and after each removed task, holding at
     * most two MyMessageTaskItemView children.
     */
    @BindView(R.id.lin_task)
    LinearLayout lin_task;//任务容器
    /**
     * One of three alternative states filled by onComplete, together with lin_videos and
     * rel_reminder; each branch sets all three visibilities, so the state left by an earlier
     * refresh is replaced.
     */
    @BindView(R.id.img_video_empty)
    ImageView img_video_empty;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.lin_videos)
    LinearLayout lin_videos;//4条视频
    @BindView(R.id.lin_toudi)
    RelativeLayout lin_toudi;//我的投递
    @BindView(R.id.tv_unmianshi_count)//未读面试邀请数量
            TextView tv_unmianshi_count;
    @BindView(R.id.tv_uninterviewed_count)//未读简历数量
            TextView tv_uninterviewed_count;
    @BindView(R.id.tv_reminder_num)//未拍摄提醒数量
            TextView tv_reminder_num;
    @BindView(R.id.lin_reminder_head)//未拍摄提醒头像容器
            LinearLayout lin_reminder_head;
    @BindView(R.id.tv_reminder_record)//未拍摄立即拍摄
            TextView tv_reminder_record;
    /**
     * Its size is changed at runtime by reSize to fit one, two or three characters, so the layout
     * size in XML is only the starting size.
     */
    @BindView(R.id.tv_message_count)//视频消息数
            TextView tv_message_count;
    @BindView(R.id.rel_reminder)//未拍摄提醒
            RelativeLayout rel_reminder;
    @BindView(R.id.rel_user_address)//地址本
            RelativeLayout rel_user_address;

    /**
     * Latest response from getMeE. onNext stores it and onComplete renders from it; after a failed
     * request it still holds the previous response. The avatar click reads it, so a tap before the
     * first response does nothing.
     */
    CompanyMyMessageModel companyMyMessageModelOut;
    /**
     * Company user id read once in initViewBase and sent with every getMeE request;
     * receiveGradeReward reads the id again through SyridexUtil.getEid instead of using this
     * field.
     */
    private String eid;
    /**
     * Key-value cache used for the hasPw and weChat entries; it is obtained in initViewBase, which
     * runs in onCreate and so before the first onResume request can complete.
     */
    private ACache aCache;
    private String license;
    /**
     * Starts at -1 and, once a response gets past the frozen and refusal checks, holds
     * getNeedUpdate() from that response.
     */
    private int needUpdate = -1;
    /**
     * jumpToBanbiMall opens the points mall only when this holds a non-empty URL; with an empty
     * value that path does nothing.
     */
    public String pointsMallUrl;
    /**
     * Hometown names and their ids from the latest response, kept together so jumpToEditUserInfo
     * can pass both the display text and the matching ids to the profile editor.
     */
    private String userProvinceStr, userCityStr, userDistrictStr;
    private int userProvinceId, userCityId, userDistrictId;
    /**
     * Created on the first gift-pack click and reused afterwards, so its rewards and its id stay
     * those of the task that was current at that first click.
     */
    private SurprisePackageDialog surprisePackageDialog;
    /**
     * Task that tv_goto_task acts on. initTask's loop assigns it, ending on the second shown task
     * when two exist, and the certified branch of onComplete then reassigns it to the first
     * uncompleted task. onClick, the dialogs and receiveGradeReward read whichever assignment ran
     * last.
     */
    private CompanyMyMessageModel.MyTaskBean myTaskBean;
    /**
     * Uncompleted tasks from the latest response, shared by the network callback and EventBus
     * handling: onEvent removes finished entries from this list and initTask redraws lin_task from
     * it.
     */
    private List<CompanyMyMessageModel.MyTaskBean> unCompletedTasks;
    /**
     * Current hiring grade, shown as "LV." plus the number, passed to each task item view, and
     * compared with a grade-reward task's msg to choose between claiming and upgrading.
     */
    private int hiringGrade;
    /**
     * Built once on the first sign-in click with the check-in days of the task current at that
     * time; its dismiss listener is attached only at creation, so every later show reuses that
     * listener.
     */
    private SignInEverydayDialog signInEverydayDialog;
    /**
     * Membership level from the latest response, 0 before any response arrives; 0 selects the
     * open-membership label and MemberIntroActivity, any other value the member name and
     * MemberActivity, and it is also saved to preferences.
     */
    private int membershipLevel;
    /**
     * The steps run in a fixed order: the layout must be set before ButterKnife binds the views,
     * initViewBase then applies shadows to bound views, and bindListener attaches click handlers
     * to them. EventBus registration makes onEvent receive events for the whole life of the
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_my_message);
        ButterKnife.bind(this);
        // Balanced by unregister in onDestroy; between the two, every SurprisePackageGetEvent
        // posted on the default bus reaches onEvent.
        EventBus.getDefault().register(this);
        initViewBase();
        bindListener();
    }


    /**
     * Reloads the whole screen each time the activity returns to the foreground, so counts, tasks
     * and videos reflect changes made on the screens opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCompanyData();
        SyridexUtil.getAutoLoginUrl(this, "");
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        // Read only here, so getMeE keeps using this id for as long as this activity instance
        // lives.
        eid = SyridexUtil.getEid(this);
        aCache = ACache.get(this);
        // Both targets are bound views, which is why initViewBase must run after ButterKnife.bind.
        ShadowDrawableUtil.setShadowDrawable(lin_enterprise_info, ShadowDrawableUtil.TypeEnum.All);
        ShadowDrawableUtil.setShadowDrawable(ll_bottom, ShadowDrawableUtil.TypeEnum.All);
    }

    /**
     * Sets tv_message_count's width and height in dp, converted to pixels with dip2px;
     * runOnUiThread runs the block at once when already on the main thread, which is where
     * onComplete calls it. The params are cast to RelativeLayout.LayoutParams, so the badge must
     * stay inside a RelativeLayout. As an example, reSize(26, 15) at a density of 3 is roughly 78
     * by 45 pixels.
     */
    void reSize(int w, int h) {
        runOnUiThread(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message_count.getLayoutParams();
            layoutParams.height = SyridexDensityUtil.dip2px(CompanyMyMessageActivity.this, h);
            layoutParams.width = SyridexDensityUtil.dip2px(CompanyMyMessageActivity.this, w);
            tv_message_count.setLayoutParams(layoutParams);
        });
    }

    /**
     * Requests the company profile on an io thread and handles results on the main thread. onNext
     * only stores the model, and all rendering happens in onComplete. RxJava does not call
     * onComplete after onError, so a failed request shows a toast and leaves every view as it was.
     */
    private void getCompanyData() {
        RetrofitHelper.getServer().getMeE(eid, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyMyMessageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CompanyMyMessageModel companyMyMessageModel) {
                        // Only stores the response, so the views are filled in a single pass in
                        // onComplete.
                        companyMyMessageModelOut = companyMyMessageModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the network toast; since no onComplete follows an onError, no view
                        // is changed by the failed request.
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {
                        // All rendering and persistence below runs inside one try. Any exception,
                        // such as a non-numeric auth string, is printed and every later step is
                        // skipped, leaving a partly refreshed screen.
                        try {
                            // Null until the first onNext of this activity's life.
                            if (companyMyMessageModelOut != null) {
                                //处理未读数据
                                if (companyMyMessageModelOut.getResumeMailingCount() > 0) {
                                    // Unread resume badge: hidden at zero, the exact count up to
                                    // 99, and "99+" on the wider background above that. For 150,
                                    // the text is first set to "150" and then replaced by "99+".
                                    tv_uninterviewed_count.setText(companyMyMessageModelOut.getResumeMailingCount()+"");
                                    tv_uninterviewed_count.setVisibility(View.VISIBLE);
                                    if (companyMyMessageModelOut.getResumeMailingCount() > 99) {
                                        tv_uninterviewed_count.setBackgroundResource(R.drawable.bg_circle_red_white_9dp);
                                        tv_uninterviewed_count.setText("99+");
                                    } else {
                                        tv_uninterviewed_count.setBackgroundResource(R.drawable.bg_circle_red_white);
                                    }
                                } else {
                                    tv_uninterviewed_count.setVisibility(View.GONE);
                                }
                                // Same badge rules for unread interview invitations: 7 shows "7"
                                // on the round background, and 100 shows "99+" on the wider one.
                                if (companyMyMessageModelOut.getInterviewsCount() > 0) {
                                    tv_unmianshi_count.setText(companyMyMessageModelOut.getInterviewsCount()+"");
                                    tv_unmianshi_count.setVisibility(View.VISIBLE);
                                    if (companyMyMessageModelOut.getInterviewsCount() > 99) {
                                        tv_unmianshi_count.setBackgroundResource(R.drawable.bg_circle_red_white_9dp);
                                        tv_unmianshi_count.setText("99+");
                                    } else {
                                        tv_unmianshi_count.setBackgroundResource(R.drawable.bg_circle_red_white);
                                    }
                                } else {
                                    tv_unmianshi_count.setVisibility(View.GONE);
                                }
                                // Two different counts: videoCount drives the message badge below,
                                // while videosCount fills the video count label and later decides
                                // between the shooting task and the regular task.
                                int videoCount = companyMyMessageModelOut.getVideoTotalCount();//消息条数
                                int videosCount = companyMyMessageModelOut.getVideosCount();//视频条数
                                // formatCountWithUnit writes straight into the TextView it is
                                // given, here with the unit "w" for both the video and the chat
                                // totals.
                                SyridexUtil.formatCountWithUnit(videosCount, tv_video_count, "w");

                                SyridexUtil.formatCountWithUnit(companyMyMessageModelOut.getChatCount(), tv_chat_count, "w");

                                // Badge width grows with the digits: 5 gives a 15 by 15 dp circle,
                                // 42 a 26 by 15 dp pill, and 100 or more shows "99+" at 36 by 15
                                // dp; zero or a negative count hides the badge.
                                if (videoCount > 0) {
                                    tv_message_count.setVisibility(View.VISIBLE);
                                    if (videoCount < 10) {
                                        reSize(15, 15);
                                        tv_message_count.setText(videoCount + "");
                                        tv_message_count.setBackgroundResource(R.drawable.syridex_circle_red);
                                    } else if (videoCount < 100) {
                                        reSize(26, 15);
                                        tv_message_count.setText(videoCount + "");
                                        tv_message_count.setBackgroundResource(R.drawable.circle_red_8dp);
                                    } else {
                                        reSize(36, 15);
                                        tv_message_count.setText("99+");
                                        tv_message_count.setBackgroundResource(R.drawable.circle_red_8dp);
                                    }
                                } else {
                                    tv_message_count.setVisibility(View.GONE);
                                }
                                // Hands the response status to SyridexUtil.checkLoginIsSuccess
                                // before the rest of the response is applied.
                                SyridexUtil.checkLoginIsSuccess(companyMyMessageModelOut.getStatus(), CompanyMyMessageActivity.this);

                                needUpdate = companyMyMessageModelOut.getNeedUpdate();
                                // Written to preferences on every refresh that reaches this point,
                                // so the stored flag follows the latest response.
                                SyridexPreferenceManager.getInstance().setHaveVideo(companyMyMessageModelOut.getHasVideo());
                                userProvinceStr = companyMyMessageModelOut.getUserProvinceStr();
                                userCityStr = companyMyMessageModelOut.getUserCityStr();
                                userDistrictStr = companyMyMessageModelOut.getUserDistrictStr();
                                userProvinceId = companyMyMessageModelOut.getUserProvince();
                                userCityId = companyMyMessageModelOut.getUserCity();
                                userDistrictId = companyMyMessageModelOut.getUserDistrict();
                                String head = companyMyMessageModelOut.getHead();
                                String name = companyMyMessageModelOut.getName();
                                // The avatar is cropped to a circle, with the default icon as its
                                // placeholder while the image loads.
                                Glide.with(CompanyMyMessageActivity.this).load(head).apply(new RequestOptions().
                                        placeholder(R.drawable.icon_createresume_default).transform(new CircleCrop())
                                ).into(img_user_photo);
                                // Syncs the IM profile of the company's account when the response
                                // has a head or a name. If the chat kit has cached user info, only
                                // an empty avatar or an empty name is filled from the server
                                // values; if it has none, both are pushed. The step is skipped
                                // when head and name are both empty.
                                if (!TextUtils.isEmpty(head) || !TextUtils.isEmpty(name)) {
                                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(SyridexUtil.getComYunxinCount());
                                    if (userInfo != null) {
                                        if (TextUtils.isEmpty(userInfo.getAvatar())) {
                                            SyridexUtil.updateAvatar(head, CompanyMyMessageActivity.this);
                                        }
                                        if (TextUtils.isEmpty(userInfo.getName())) {
                                            SyridexUtil.update(name, CompanyMyMessageActivity.this);
                                        }

                                    } else {
                                        SyridexUtil.updateAvatar(head, CompanyMyMessageActivity.this);
                                        SyridexUtil.update(name, CompanyMyMessageActivity.this);
                                    }
                                }
                                hiringGrade = companyMyMessageModelOut.getHiringGrade();
                                tv_user_grade.setText("LV." + hiringGrade);
                                CompanyMyMessageModel.UpGradeBean upGrade = companyMyMessageModelOut.getUpGrade();
                                if (upGrade != null) {
                                    //升级奖励弹窗
                                    UpgradeTipsDialog upgradeTipsDialog = new UpgradeTipsDialog(CompanyMyMessageActivity.this, R.style.dialog, upGrade);
                                    // Shown on every refresh whose response carries an upgrade
                                    // bean, including each refresh triggered by returning to this
                                    // screen.
                                    upgradeTipsDialog.show();
                                }
                                // Published to a static field that any class can read; it is set
                                // even when name is empty or null.
                                SyridexConstants.USERNAME = name;
                                String shortName = companyMyMessageModelOut.getShortName();
                                //定义变量存储数据SharedPreference中的数据
                                String uposition = companyMyMessageModelOut.getEnterprisePosition();
                                // Saved to preferences before the frozen and refusal checks, so it
                                // is stored even for responses that leave the screen early.
                                SyridexPreferenceManager.getInstance().setUserPosition(uposition);

                                int enterpriseCompleted = companyMyMessageModelOut.getEnterpriseCompleted();
                                // A frozen company stores the frozen reason, opens FrozenActivity
                                // and returns. None of the later views, caches or UserData rows
                                // are updated for this response.
                                if (enterpriseCompleted == 2) {
                                    //冻结
                                    SyridexPreferenceManager.getInstance().setFrozon(companyMyMessageModelOut.getFrozenReason());
                                    SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, FrozenActivity.class,
                                            companyMyMessageModelOut.getFrozenReason());
                                    return;
                                } else if (companyMyMessageModelOut.getRefuses() != null && companyMyMessageModelOut.getRefuses().size() > 0) {
                                    int enterpriseAuth = companyMyMessageModelOut.getRefuses().get(0).getEnterpriseAuth();
                                    if (enterpriseAuth == 4 || enterpriseAuth == 5) {
                                        Intent intent = new Intent(CompanyMyMessageActivity.this, CheckRefusedActivity.class);
                                        intent.putExtra("enterpriseAuth", enterpriseAuth);
                                        intent.putExtra("enterpriseAuditReason", companyMyMessageModelOut.getRefuses().get(0).getReason());
                                        intent.putExtra("msg", companyMyMessageModelOut.getRefuses().get(0).getReasonStr());
                                        intent.putExtra("license", companyMyMessageModelOut.getRefuses().get(0).getLicense());
                                        startActivity(intent);
                                        return;
                                    }
                                }
                                //职位数量
                                int jobCount = companyMyMessageModelOut.getJobCount();
                                // allJobCount adds full-time and part-time totals. For example, 0
                                // full-time plus 2 part-time gives 2, which already counts as
                                // having published jobs when the headline task is chosen.
                                int fullTimeJobCount = companyMyMessageModelOut.getAllJobsCount();
                                int allJobCount = fullTimeJobCount + companyMyMessageModelOut.getAllPartTimeJobCount();
                                license = companyMyMessageModelOut.getLicense();
                                String weChat = companyMyMessageModelOut.getWeixin();
                                boolean jobHasPw = companyMyMessageModelOut.isHasPw();
                                // Cached as the text "true" or "false", so code that reads this
                                // entry gets a string rather than a boolean.
                                aCache.put("hasPw", String.valueOf(jobHasPw));
                                List<CompanyMyMessageModel.VideosBean> userVideos = companyMyMessageModelOut.getMyVideos();
                                // With at least one video, the strip shows up to four thumbnails
                                // and hides the empty image and the reminder row; it is cleared
                                // first so repeated refreshes do not stack tiles.
                                if (userVideos != null && userVideos.size() > 0) {
                                    img_video_empty.setVisibility(View.GONE);
                                    lin_videos.setVisibility(View.VISIBLE);
                                    rel_reminder.setVisibility(View.GONE);
                                    lin_videos.removeAllViews();
                                    // Each tile is a quarter of the screen width after 42 dp is
                                    // subtracted, with a 3:4 width-to-height ratio. For example, a
                                    // 1080 px screen at density 3 gives (1080 - 126) / 4 = 238 px
                                    // wide and 238 * 4 / 3 = 317 px high, both by integer
                                    // division.
                                    int w = (SyridexDensityUtil.getScreenWidthSize(CompanyMyMessageActivity.this) - SyridexDensityUtil.dip2px(CompanyMyMessageActivity.this, 42)) / 4;
                                    int h = w * 4 / 3;
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w,
                                            h);
                                    // This one LayoutParams object, with its 5 dp right margin, is
                                    // shared by every tile, including the add tile.
                                    layoutParams.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 5), 0);
                                    int size = userVideos.size();
                                    for (int i = 0; i < size; i++) {
                                        // Stops after four tiles even when the list holds more
                                        // videos.
                                        if (i == 4) {
                                            break;
                                        }
                                        View view = LayoutInflater.from(CompanyMyMessageActivity.this).inflate(R.layout.item_video, null);
                                        view.setLayoutParams(layoutParams);
                                        ImageView img_video = view.findViewById(R.id.img_video);
                                        View tv_video_auth = view.findViewById(R.id.tv_video_auth);
                                        // Status 2 reveals the tv_video_auth marker on that tile;
                                        // any other status leaves the marker as the inflated
                                        // layout has it.
                                        if (userVideos.get(i).getStatus() == 2){
                                            tv_video_auth.setVisibility(View.VISIBLE);
                                        }
                                        String photoUrlOut = userVideos.get(i).getPhoto();
                                        Glide.with(CompanyMyMessageActivity.this).load(photoUrlOut).into(img_video);
                                        lin_videos.addView(view);
                                    }
                                    // Fewer than four videos appends an add tile that starts
                                    // recording. Two videos give two thumbnails plus the add tile,
                                    // while six videos give four thumbnails and no add tile.
                                    if (size < 4) {//添加
                                        ImageView imageView = new ImageView(CompanyMyMessageActivity.this);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        imageView.setLayoutParams(layoutParams);
                                        imageView.setImageResource(R.drawable.img_add_video);
                                        lin_videos.addView(imageView);
                                        imageView.setOnClickListener(v -> {
                                            startVideoRecordActivity("");
                                        });
                                    }
                                } else {
                                    //没有视频
                                    int noticeUserCount = companyMyMessageModelOut.getNoticeUserCount();
                                    // Without videos, a positive reminder count shows the reminder
                                    // row with the users' avatars; zero shows only the empty
                                    // image.
                                    if (noticeUserCount > 0) {
                                        List<String> noticeUserHead = companyMyMessageModelOut.getNoticeUserHead();
                                        // One 30 dp circular avatar is added for each URL in
                                        // noticeUserHead, after the row has been cleared so that
                                        // refreshes do not duplicate them.
                                        int size = noticeUserHead.size();
                                        img_video_empty.setVisibility(View.GONE);
                                        lin_videos.setVisibility(View.GONE);
                                        rel_reminder.setVisibility(View.VISIBLE);
                                        lin_reminder_head.removeAllViews();
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SyridexDensityUtil.dip2px(getApplicationContext(), 30), SyridexDensityUtil.dip2px(getApplicationContext(), 30));
                                        layoutParams.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 5), 0);
                                        for (int i = 0; i < size; i++) {
                                            ImageView imageView = new ImageView(CompanyMyMessageActivity.this);
                                            imageView.setLayoutParams(layoutParams);
                                            Glide.with(CompanyMyMessageActivity.this).load(noticeUserHead.get(i)).apply(new RequestOptions().circleCrop()).into(imageView);
                                            lin_reminder_head.addView(imageView);
                                        }
                                        // The colored span starts after the first character and is
                                        // as long as the count's digits. For 12, it runs from
                                        // index 1 to 1 + 2 = 3 and colors "12".
                                        // EXCLUSIVE_INCLUSIVE gives text inserted at the span's
                                        // end the same color.
                                        String content = "有" + noticeUserCount + "位求职者提醒你拍摄视频哦";
                                        SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                        int color = Color.parseColor("#FB6749");
                                        builder.setSpan(new ForegroundColorSpan(color), 1, String.valueOf(noticeUserCount).length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        tv_reminder_num.setText(builder);
                                        // When more users asked than the number of heads sent, an
                                        // ellipsis avatar follows: a count of 8 with 3 heads gives
                                        // three avatars and the ellipsis.
                                        if (noticeUserCount > size) {//添加省略号
                                            ImageView imageView = new ImageView(CompanyMyMessageActivity.this);
                                            imageView.setLayoutParams(layoutParams);
                                            Glide.with(CompanyMyMessageActivity.this).load(R.drawable.img_reminder_ellipsis).apply(new RequestOptions().circleCrop()).into(imageView);
                                            lin_reminder_head.addView(imageView);
                                        }
                                    } else {
                                        // No videos and no reminders leaves only the empty image
                                        // visible; clicking it starts recording.
                                        img_video_empty.setVisibility(View.VISIBLE);
                                        lin_videos.setVisibility(View.GONE);
                                        rel_reminder.setVisibility(View.GONE);
                                    }

                                }

                                // An empty or null name hides the label rather than showing a
                                // blank line.
                                if (!TextUtils.isEmpty(name)) {
                                    tv_username.setVisibility(View.VISIBLE);
                                    tv_username.setText(name);
                                } else {
                                    tv_username.setVisibility(View.GONE);
                                }

                                membershipLevel = companyMyMessageModelOut.getMembershipLevel();
                                // Level 0 shows the fixed open-membership text; any other level
                                // shows the member name from the response.
                                if (membershipLevel == 0) {
                                    tv_open_member.setText("开通会员");
                                } else {
                                    tv_open_member.setText(companyMyMessageModelOut.getMemberName());
                                }
                                int scoreCount = companyMyMessageModelOut.getScoreCount();
                                int propCount = companyMyMessageModelOut.getPropCount();
                                SyridexUtil.formatCountWithUnit(scoreCount, tv_score_count, "w");

                                // The raw score is shown here, without the unit formatting applied
                                // to tv_score_count above.
                                tv_my_banbi.setText("可用班币" + scoreCount);

                                tv_can_use_prop.setText("可用道具" + propCount);
                                //处理任务
                                unCompletedTasks = companyMyMessageModelOut.getUnCompletedTasks();
                                // initTask must run before the auth switch. It leaves myTaskBean
                                // at the last task it drew, and the certified branch below then
                                // sets myTaskBean to the first task, so the headline row and
                                // clicks act on that task.
                                initTask();
                                String authmsg = companyMyMessageModelOut.getAuth();
                                // Picks the headline task row from the auth code. A null or
                                // non-numeric code throws into the outer catch, and codes outside
                                // 0 to 5 leave the row and its tag as they were.
                                switch (Integer.parseInt(authmsg)) {
                                    // Codes 0, 2 and 4 set the same row with tag 1, which onClick
                                    // sends to SyridexCompanyCheckTwoActivity.
                                    case 0: {//未认证
                                        rl_task.setVisibility(View.VISIBLE);
                                        tv_task_title.setText("提交企业认证");
                                        tv_task_content.setText("认证通过即可得50班币哦");
                                        tv_goto_task.setText("立即提交");
                                        tv_goto_task.setTag(1);
                                        break;
                                    }
                                    case 1:
                                    case 3: {
                                        //已认证
                                        rl_task.setVisibility(View.VISIBLE);
                                        // Certified companies are checked in order: no jobs gives
                                        // tag 9, jobs but no videos gives tag 8, and only with
                                        // both does the first uncompleted task fill the row.
                                        if (allJobCount > 0) {
                                            //已发布职位
                                            if (videosCount > 0) {
                                                if (null != unCompletedTasks && unCompletedTasks.size() > 0) {
                                                    // Overrides the task initTask left in myTaskBean, so
                                                    // the headline text and the click handler refer to
                                                    // the same task.
                                                    myTaskBean = unCompletedTasks.get(0);
                                                    int type = myTaskBean.getId();
                                                    String taskType = myTaskBean.getTaskType();
                                                    String reward = myTaskBean.getReward();
                                                    tv_task_title.setText(taskType);
                                                    tv_task_content.setText(reward);
                                                    // Task ids map to tags: 1 to 2, 2 to 3, 3 to 4, 4 to
                                                    // 5, and 5 to 6 or 7. Any other id shows the task's
                                                    // title and reward but keeps whatever tag and button
                                                    // text an earlier refresh left.
                                                    switch (type) {
                                                        case 1: {//签到
                                                            tv_goto_task.setText("去签到");
                                                            tv_goto_task.setTag(2);
                                                            break;
                                                        }
                                                        case 2: {//领取礼包
                                                            tv_goto_task.setText("去领取");
                                                            tv_goto_task.setTag(3);
                                                            break;
                                                        }
                                                        case 3: {//沟通
                                                            tv_goto_task.setTag(4);
                                                            int number = myTaskBean.getNumber();
                                                            // The progress total is fixed at five: number 2
                                                            // gives the task type followed by "（2/5）".
                                                            SpannableStringBuilder builder = new SpannableStringBuilder(taskType + "（" + number + "/5" + "）");
                                                            tv_task_title.setText(builder);
                                                            tv_goto_task.setText("去沟通");
                                                            break;
                                                        }
                                                        case 4: {//分享
                                                            tv_goto_task.setTag(5);
                                                            tv_goto_task.setText("去分享");
                                                            break;
                                                        }
                                                        case 5: {//等级奖励
                                                            // Rewards are joined with two spaces after each
                                                            // item, so ["A", "B"] becomes "A  B  "; a null or
                                                            // empty list keeps the reward text set above.
                                                            List<String> rewards = myTaskBean.getRewards();
                                                            String msg = myTaskBean.getMsg();
                                                            StringBuffer buffer = new StringBuffer();
                                                            if (rewards != null && rewards.size() > 0) {
                                                                for (int i = 0; i < rewards.size(); i++) {
                                                                    buffer.append(rewards.get(i));
                                                                    buffer.append("  ");
                                                                }
                                                                tv_task_content.setText(buffer);
                                                            }
                                                            if (!TextUtils.isEmpty(msg)) {
                                                                // msg holds the grade threshold. With hiringGrade 3,
                                                                // msg "3" gives tag 6 and the claim text, and msg
                                                                // "5" gives tag 7 and the upgrade text. An empty msg
                                                                // sets no tag.
                                                                int i = Integer.parseInt(msg);
                                                                if (hiringGrade >= i) {
                                                                    tv_goto_task.setText("去领取");
                                                                    tv_goto_task.setTag(6);
                                                                } else {
                                                                    tv_goto_task.setText("去升级");
                                                                    tv_goto_task.setTag(7);
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // With jobs and videos but no uncompleted tasks, the
                                                    // headline row is hidden.
                                                    rl_task.setVisibility(View.GONE);
                                                }
                                            } else {
                                                tv_task_title.setText("拍摄首个视频");
                                                tv_task_content.setText("获得5次免费拨打电话机会");
                                                tv_goto_task.setText("立即拍摄");
                                                tv_goto_task.setTag(8);
                                            }
                                        } else {
                                            tv_task_title.setText("发布首个职位");
                                            tv_task_content.setText("同城10万+求职者在等你的职位呢");
                                            tv_goto_task.setText("立即发布");
                                            tv_goto_task.setTag(9);
                                        }
                                        break;
                                    }
                                    case 2:
                                    case 4: {//未通过
                                        rl_task.setVisibility(View.VISIBLE);
                                        tv_task_title.setText("提交企业认证");
                                        tv_task_content.setText("认证通过即可得50班币哦");
                                        tv_goto_task.setText("立即提交");
                                        tv_goto_task.setTag(1);
                                        break;
                                    }
                                    // The headline row is hidden, while the task list drawn by
                                    // initTask above stays as it is.
                                    case 5: {//审核中
                                        rl_task.setVisibility(View.GONE);
                                        break;
                                    }
                                }

                                // Persistence runs only after rendering, so an exception anywhere
                                // above skips all of these writes.
                                SyridexPreferenceManager.getInstance().setMemberShipLevel(membershipLevel);
                                int enterpriseId = companyMyMessageModelOut.getEnterpriseId();
                                // Each updateSingleUserData call writes one column of the stored
                                // user row. Head, name, auth code, job counts, completed state and
                                // enterprise id are overwritten on every refresh that reaches this
                                // point, even with empty values.
                                SyridexUtil.updateSingleUserData((UserData_Table.partTimeJobCount.eq(companyMyMessageModelOut.getPartTimeJobCount())));
                                SyridexUtil.updateSingleUserData((UserData_Table.allPartTimeJobCount.eq(companyMyMessageModelOut.getAllPartTimeJobCount())));
                                SyridexUtil.updateSingleUserData((UserData_Table.spare17.eq(companyMyMessageModelOut.getResumeIsSMS())));
                                SyridexUtil.updateSingleUserData((UserData_Table.head.eq(head)));
                                SyridexUtil.updateSingleUserData((UserData_Table.name.eq(name)));
                                SyridexUtil.updateSingleUserData((UserData_Table.authmsg.eq(authmsg)));
                                SyridexUtil.updateSingleUserData((UserData_Table.jobcount.eq(jobCount)));
                                SyridexUtil.updateSingleUserData(UserData_Table.enterprisecompleted.eq(enterpriseCompleted));
                                SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf(fullTimeJobCount)));
                                SyridexUtil.updateSingleUserData(UserData_Table.spare6.eq(String.valueOf(enterpriseId)));
                                // shortName, fullName and weChat are written only when non-empty,
                                // so an empty value in a response keeps the previously stored one.
                                if (!TextUtils.isEmpty(shortName)) {
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare12.eq(shortName));
                                }
                                if (!TextUtils.isEmpty(companyMyMessageModelOut.getFullName())) {
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare15.eq(companyMyMessageModelOut.getFullName()));
                                }
                                if (!TextUtils.isEmpty(weChat)) {
                                    aCache.put("weChat", weChat);
                                }
                                //存储企业行为
                                CompanyMyMessageModel.EnterpriseBehaviorBean enterpriseBehaviorBean = companyMyMessageModelOut.getEnterpriseBehavior();
                                // Behavior flags are saved only when the response includes the
                                // behavior bean.
                                if (enterpriseBehaviorBean != null) {
                                    saveBehavior(enterpriseBehaviorBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Rebuilds lin_task from unCompletedTasks, showing at most the first two tasks as
     * MyMessageTaskItemView, each built from the task and hiringGrade. A null or empty list hides
     * the container. It is called from onComplete and from onEvent after a task is removed, and it
     * leaves myTaskBean at the last task it read.
     */
    private void initTask() {
        if (null != unCompletedTasks && unCompletedTasks.size() > 0) {
            lin_task.setVisibility(View.VISIBLE);
            lin_task.removeAllViews();
            for (int i = 0, size = unCompletedTasks.size(); i < size; i++) {
                // Only indexes 0 and 1 are read: with five tasks, the loop draws two and stops at
                // index 2.
                if (i == 2) {
                    break;
                }
                myTaskBean = unCompletedTasks.get(i);
                // A null entry still uses up its index, so a null at index 0 results in a single
                // drawn task.
                if (null != myTaskBean) {
                    MyMessageTaskItemView taskItemView = new MyMessageTaskItemView(CompanyMyMessageActivity.this);
                    taskItemView.initData(myTaskBean, hiringGrade);
                    lin_task.addView(taskItemView);
                }
            }
        } else {
            lin_task.setVisibility(View.GONE);
        }
    }

    /**
     * Sends every listed view's clicks to this activity's onClick; a view left out of this list
     * has no click handler set here, so its case in the switch is not reached through it.
     */
    @Override
    public void bindListener() {
        super.bindListener();
        img_user_photo.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        tv_user_grade.setOnClickListener(this);
        tv_goto_task.setOnClickListener(this);
        ll_edit_info.setOnClickListener(this);
        tv_open_member.setOnClickListener(this);
        rel_chatted.setOnClickListener(this);
        lin_enterprise_homepage.setOnClickListener(this);
        lin_enterprise_interview.setOnClickListener(this);
        lin_position_manager.setOnClickListener(this);
        lin_toudi.setOnClickListener(this);
        lin_resume_collect.setOnClickListener(this);
        rl_shoucang.setOnClickListener(this);
        rel_videos.setOnClickListener(this);
        rel_task_center.setOnClickListener(this);
        rel_my_banbi.setOnClickListener(this);
        rel_my_prop_mall.setOnClickListener(this);
        rel_enterprise_auth.setOnClickListener(this);
        rel_my_attention.setOnClickListener(this);
        rel_invite_friend.setOnClickListener(this);
        rel_user_address.setOnClickListener(this);
        rel_poster.setOnClickListener(this);
        rel_fankui.setOnClickListener(this);
        img_video_empty.setOnClickListener(this);
        tv_reminder_record.setOnClickListener(this);
        lin_reminder_head.setOnClickListener(this);
    }

    /**
     * Runs the base class handler first, then dispatches on the view id; ids without a case fall
     * to default and do nothing here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_edit_info://编辑信息
                //传参
                jumpToEditUserInfo();
                break;
            case R.id.rel_user_address://地址本
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, AddressBookActivity.class);
                break;
            case R.id.lin_reminder_head://拍摄提醒列表
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SsbVideoReminderListActivity.class);
                break;
            // The "shoot now" text in the reminder row and the empty-video image both open the
            // recorder with an empty type.
            case R.id.tv_reminder_record:
            case R.id.img_video_empty:
                startVideoRecordActivity("");
                break;
            case R.id.rel_videos://我的视频
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_myVideo");
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SsbMyCompanyVideosActivity.class);
                break;
            case R.id.tv_goto_task://去完成任务
                //判断当前任务是哪一个
                Object tag = tv_goto_task.getTag();
                // Before any response sets a tag, type stays 0 and no case in the inner switch
                // runs.
                int type = 0;
                if (tag != null) {
                    type = (int) tag;
                }
                switch (type) {
                    case 1: {//提交企业认证
                        SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexCompanyCheckTwoActivity.class);
                        break;
                    }
                    case 2: {//签到
                        // The dialog is built once with the current task's check-in days. Its
                        // dismiss listener checks getIsSignSuccess; on 1 it reloads the page and
                        // posts a SurprisePackageGetEvent with the task id.
                        if (null == signInEverydayDialog) {
                            signInEverydayDialog = new SignInEverydayDialog(CompanyMyMessageActivity.this, R.style.dialog, myTaskBean.getCheckInDays());
                            signInEverydayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    int isSignSuccess = signInEverydayDialog.getIsSignSuccess();
                                    // Both actions run on success: the event removes the task from
                                    // lin_task at once, and the reload later replaces the whole
                                    // screen when its response completes.
                                    if (isSignSuccess == 1) {
                                        getCompanyData();
                                        SurprisePackageGetEvent surprisePackageGetEvent = new SurprisePackageGetEvent();
                                        surprisePackageGetEvent.setId(myTaskBean.getId());
                                        EventBus.getDefault().post(surprisePackageGetEvent);
                                    }
                                }
                            });
                        }
                        signInEverydayDialog.show();
                        break;
                    }
                    case 3: {//领取礼包
                        // Both reward maps must be present for the gift dialog to open; if either
                        // is null the click does nothing. The cached dialog gets its id only when
                        // it is created.
                        CompanyMyMessageModel.MyTaskBean.RewardMap rewardMap = myTaskBean.getRewardMap();
                        EveryDayLoginModel.RewardMapBean rewardOneMap = rewardMap.getRewardOneMap();
                        EveryDayLoginModel.RewardMapBean rewardTwoMap = rewardMap.getRewardTwoMap();
                        if (rewardOneMap != null && rewardTwoMap != null) {
                            if (surprisePackageDialog == null) {
                                surprisePackageDialog = new SurprisePackageDialog(CompanyMyMessageActivity.this,
                                        R.style.dialog, rewardOneMap, rewardTwoMap);
                                surprisePackageDialog.setId(myTaskBean.getId());
                            }
                            surprisePackageDialog.show();
                        }
                        break;
                    }
                    case 4: {//去沟通
                        // Posts a tab-selection event for SyridexMainActivity2.TAB_HOME on the
                        // default bus instead of starting an activity.
                        SelectTabEvent selectTabEvent = new SelectTabEvent(SyridexMainActivity2.TAB_HOME);
                        EventBus.getDefault().post(selectTabEvent);
                        break;
                    }
                    case 5: {
                        //去分享
                        Intent intent = new Intent(CompanyMyMessageActivity.this, SyridexSharePosterActivity.class);
                        // Opens the same share-poster screen with the same "from" extra as the
                        // poster row further down.
                        intent.putExtra("from", "myMessage");
                        startActivity(intent);
                        break;
                    }
                    case 6:
                    case 7: {
                        //升级奖励或跳转
                        String msg = myTaskBean.getMsg();
                        // Tags 6 and 7 share one path that checks msg against hiringGrade again at
                        // click time. A grade at or above the threshold claims through
                        // receiveGradeReward(grade, 1), and a lower grade opens
                        // GradeRewardActivity. An empty msg does nothing.
                        if (!TextUtils.isEmpty(msg)) {
                            int i = Integer.parseInt(msg);
                            if (hiringGrade >= i) {
                                //领取奖励
                                receiveGradeReward(hiringGrade, 1);
                            } else {
                                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, GradeRewardActivity.class);
                            }
                        }
                        break;
                    }
                    case 8: {
                        //拍摄视频
                        startVideoRecordActivity("");
                        break;
                    }
                    case 9: {
                        Intent intent = new Intent(this, PostJobTypeActivity.class);
                        Bundle bundle = new Bundle();
                        // PostJobTypeActivity receives releaseJobCount as 1 through a Bundle.
                        bundle.putInt("releaseJobCount", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                }
                break;
            case R.id.lin_enterprise_homepage://企业主页
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_companyDetail");
                jumpToEnterpriseHome();
                break;
            case R.id.lin_enterprise_interview://面试管理
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_myInterview");
                jumpToInvite();
                break;
            case R.id.lin_position_manager://职位管理
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_jobManage");
                jumpToPositionManager();
                break;
            case R.id.tv_user_grade://查看等级奖励
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, GradeRewardActivity.class);
                break;
            // The collection row and rl_shoucang open the same favorites screen and log the same
            // analytics event.
            case R.id.lin_resume_collect://我的收藏
            case R.id.rl_shoucang:
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_myFavorite");
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexMyFavoriteCompany.class);
                break;
            case R.id.lin_toudi://我的投递
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, DeliveryRecordCActivity.class);
                break;
            case R.id.rel_chatted://聊过的
                startActivity(new Intent(this,SsbChattedListActivity.class));
                break;
            case R.id.rel_task_center://任务中心
                jumpToTaskCenter();
                break;
            case R.id.rel_my_banbi://班币中心
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, MyAccountActivity.class);
                break;
            case R.id.rel_enterprise_auth://企业认证
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_shareJob");
                jumpToEnterpriseAuth();
                break;
            case R.id.rel_my_prop_mall://道具商城
                jumpToPropMall();
                break;
            case R.id.rel_poster:
                //海报
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_mine_poster");
                Intent intent = new Intent(this, SyridexSharePosterActivity.class);
                intent.putExtra("from", "myMessage");
                startActivity(intent);
                break;
            case R.id.rel_my_attention://我的关注
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexMyAttentionActivity.class);
                break;
            case R.id.iv_setting://设置按钮
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexSettingActivity.class);
                break;
            case R.id.rel_invite_friend://邀请朋友
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_home_shareFriends");
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexInviteFriendActivity.class);
                break;
            case R.id.rel_fankui://意见反馈
                MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_home_suggestions");
                SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexYijianFankui.class);
                break;
            case R.id.tv_open_member://会员
                jumpToMember();
                break;
            case R.id.img_user_photo://头像
                // Shows the full avatar from the latest response; before any response the tap is
                // ignored.
                if (null != companyMyMessageModelOut) {
                    SyridexUtil.showBigImage(CompanyMyMessageActivity.this, companyMyMessageModelOut.getHead());
                }
                break;
            default:
                break;
        }
    }

    //领取等级奖励
    private void receiveGradeReward(int grade, int type) {
        // Sends grade, iflag and uid and reads the JSON reply on the main thread. When its "no"
        // field is 1, a SurprisePackageGetEvent with the current task's id is posted, and onEvent
        // drops that task. Network errors are ignored and parse errors are printed, so a failed
        // claim leaves the task list unchanged.
        OkRequestParams params = new OkRequestParams();
        params.put("grade", String.valueOf(grade));
        params.put("iflag", String.valueOf(type));
        params.put("uid", SyridexUtil.getEid(CompanyMyMessageActivity.this));
        RetrofitHelper.getServer().receiveGradeReward(params)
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
                            // optInt returns 0 when "no" is missing or not numeric, and 0 is
                            // treated as not claimed.
                            int i = jsonObject.optInt("no");
                            if (i == 1) {
                                SurprisePackageGetEvent surprisePackageGetEvent=new SurprisePackageGetEvent();
                                // Reads myTaskBean when the reply arrives, so the posted id is
                                // that of whichever task the field names at that moment.
                                surprisePackageGetEvent.setId(myTaskBean.getId());
                                EventBus.getDefault().post(surprisePackageGetEvent);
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
     * Opens the profile editor. The hometown extras are added only when a province name is
     * present; the text joins province, city and district with single spaces, so P, C and D become
     * "P C D". Without a province the editor gets an empty Bundle.
     */
    private void jumpToEditUserInfo() {
        Intent intent = new Intent(CompanyMyMessageActivity.this, SyridexUserDataActivity.class);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(userProvinceStr)) {
            bundle.putString("hometown", userProvinceStr + " " + userCityStr + " " + userDistrictStr);
            bundle.putInt("provinceId", userProvinceId);
            bundle.putInt("cityId", userCityId);
            bundle.putInt("areaId", userDistrictId);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Gates on the state read through SyridexUtil: completed state 2 shows the frozen toast, 1
     * continues to the auth check, and any other value shows the release-position prompt. With
     * auth "1" or "3", level 0 opens MemberIntroActivity and any other level opens MemberActivity,
     * both with membershipLevel as an extra. Auth "2" or "4" shows the certification prompt, "5" a
     * waiting toast, and an empty or other code does nothing.
     */
    private void jumpToMember() {
        Intent intent = new Intent();
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        String authmsgState = SyridexUtil.getAuthmsgState(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            if (!TextUtils.isEmpty(authmsgState)) {
                if (authmsgState.equals("1") || authmsgState.equals("3")) {
                    switch (membershipLevel) {
                        case 0: {
                            intent.setClass(CompanyMyMessageActivity.this, MemberIntroActivity.class);
                            break;
                        }
                        case 1: {
                            intent.setClass(CompanyMyMessageActivity.this, MemberActivity.class);
                            break;
                        }
                        case 2: {
                            intent.setClass(CompanyMyMessageActivity.this, MemberActivity.class);
                            break;
                        }
                        default:
                            intent.setClass(CompanyMyMessageActivity.this, MemberActivity.class);
                            break;
                    }
                    intent.putExtra("membershipLevel", membershipLevel);
                    startActivity(intent);
                } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                    SyridexUtil.showUnPassed(CompanyMyMessageActivity.this, SyridexCompanyCheckTwoActivity.class, "查看会员需要先提交企业认证，仅需3秒哦",
                            "再说吧", "立刻认证");
                } else if (authmsgState.equals("5")) {//正在审核
                    toast("您提交的企业认证正在审核，请耐心等待");
                }
            }
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * Uses the same frozen and release-position gates as the other helpers but checks no auth
     * code: state 1 opens CorporateDetailsActivity directly.
     */
    private void jumpToEnterpriseHome() {
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            startActivity(new Intent(CompanyMyMessageActivity.this, CorporateDetailsActivity.class));
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * State 1 opens CompanyInteviewActivityNew with type "interview"; that class has no import, so
     * it resolves from this activity's own package.
     */
    private void jumpToInvite() {
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            Intent intent = new Intent(CompanyMyMessageActivity.this, CompanyInteviewActivityNew.class);
            intent.putExtra("type", "interview");
            startActivity(intent);
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * The same three-way gate as jumpToMember, with its own certification prompt text; only auth
     * "1" or "3" reaches PositionManagementActivity.
     */
    private void jumpToPositionManager() {
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        String authmsgState = SyridexUtil.getAuthmsgState(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            if (!TextUtils.isEmpty(authmsgState)) {
                if (authmsgState.equals("1") || authmsgState.equals("3")) {
                    SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, PositionManagementActivity.class);
                } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                    SyridexUtil.showUnPassed(CompanyMyMessageActivity.this, SyridexCompanyCheckTwoActivity.class, "管理职位需要先提交企业认证，仅需3秒哦",
                            "再说吧", "立刻认证");
                } else if (authmsgState.equals("5")) {
                    toast("您提交的企业认证正在审核，请耐心等待");
                }
            }
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    //任务中心
    private void jumpToTaskCenter() {
        // The analytics event fires only when the task center actually opens, while the rows
        // handled in onClick log before their gate runs.
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            MobclickAgent.onEvent(CompanyMyMessageActivity.this, "enterprise_home_jiFenRenWu");
            SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexTaskCenterActivity.class);
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * The same gate as jumpToPropMall, but a certified company also needs a non-empty
     * pointsMallUrl. The page opens SyridexPropsMallActivity with that URL and the mall title
     * string; with an empty URL nothing happens.
     */
    private void jumpToBanbiMall() {
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        String authmsgState = SyridexUtil.getAuthmsgState(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            if (!TextUtils.isEmpty(authmsgState)) {
                if (authmsgState.equals("1") || authmsgState.equals("3")) {
                    //跳转到班币商城网页
                    if (!TextUtils.isEmpty(pointsMallUrl)) {
                        Intent intent = new Intent(CompanyMyMessageActivity.this, SyridexPropsMallActivity.class);
                        intent.putExtra("urlFromBefore", pointsMallUrl);
                        intent.putExtra("title", getResources().getString(R.string.banbishangcheng));
                        startActivity(intent);
                    }
                } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                    SyridexUtil.showUnPassed(CompanyMyMessageActivity.this, SyridexCompanyCheckTwoActivity.class, "查看班币商城需要先提交企业认证，仅需3秒哦",
                            "再说吧", "立刻认证");
                } else if (authmsgState.equals("5")) {
                    toast("您提交的企业认证正在审核，请耐心等待");
                }
            }
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * Certified companies open SyridexPropsMallActivity with no extras, unlike jumpToBanbiMall,
     * which passes a URL and a title to the same screen.
     */
    private void jumpToPropMall() {
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        String authmsgState = SyridexUtil.getAuthmsgState(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            if (!TextUtils.isEmpty(authmsgState)) {
                if (authmsgState.equals("1") || authmsgState.equals("3")) {
                    SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexPropsMallActivity.class);
                } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                    SyridexUtil.showUnPassed(CompanyMyMessageActivity.this, SyridexCompanyCheckTwoActivity.class, "购买道具需要先提交企业认证，仅需3秒哦",
                            "再说吧", "立刻认证");
                } else if (authmsgState.equals("5")) {
                    toast("您提交的企业认证正在审核，请耐心等待");
                }
            }
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    //企业认证
    private void jumpToEnterpriseAuth() {
        // Checks only the completed state, so a company with any auth code can open
        // SyridexMyAuthActivity once state 1 is reached.
        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(CompanyMyMessageActivity.this);
        if (enterpriseCompleted == 2) {
            toast("当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            SyridexJumpUtils.doJumpToActivity(CompanyMyMessageActivity.this, SyridexMyAuthActivity.class);
        } else {
            SyridexUtil.showReleasePosition(CompanyMyMessageActivity.this, SyridexChangeCompanyPositionActivity.class,
                    "您离成功招聘，就差一个职位啦!", "立刻发布");
        }
    }

    /**
     * Copies each flag of the behavior bean into the same-named column of the stored user row,
     * with one updateSingleUserData call per field. A new flag needs both a getter on the bean and
     * a UserData_Table column before it can be added here.
     */
    private void saveBehavior(CompanyMyMessageModel.EnterpriseBehaviorBean enterpriseBehaviorBean) {
        //用户身份登陆
        SyridexUtil.updateSingleUserData((UserData_Table.ENTERPRISE_USER_LOGIN.eq(enterpriseBehaviorBean.getENTERPRISE_USER_LOGIN())));
        //企业可见
        SyridexUtil.updateSingleUserData((UserData_Table.ENTERPRISE_VISIBLE.eq(enterpriseBehaviorBean.getENTERPRISE_VISIBLE())));
        //职位可见
        SyridexUtil.updateSingleUserData((UserData_Table.JOB_VISIBLE.eq(enterpriseBehaviorBean.getJOB_VISIBLE())));
        //企业编辑
        SyridexUtil.updateSingleUserData((UserData_Table.ENTERPRISE_EDIT.eq(enterpriseBehaviorBean.getENTERPRISE_EDIT())));
        //求职者会话
        //发起聊天
        SyridexUtil.updateSingleUserData((UserData_Table.INITIATE_CHAT.eq(enterpriseBehaviorBean.getINITIATE_CHAT())));
        //被求职者主动联系
        SyridexUtil.updateSingleUserData((UserData_Table.PASSIVE_CHAT.eq(enterpriseBehaviorBean.getPASSIVE_CHAT())));
        //历史会话
        SyridexUtil.updateSingleUserData((UserData_Table.HISTORY_CHATS.eq(enterpriseBehaviorBean.getHISTORY_CHATS())));
        //职位相关
        //发布职位
        SyridexUtil.updateSingleUserData((UserData_Table.RELEASE_JOB.eq(enterpriseBehaviorBean.getRELEASE_JOB())));
        //置顶职位
        SyridexUtil.updateSingleUserData((UserData_Table.TOP_JOB.eq(enterpriseBehaviorBean.getTOP_JOB())));
        //刷新职位
        SyridexUtil.updateSingleUserData((UserData_Table.REFRESH_JOB.eq(enterpriseBehaviorBean.getREFRESH_JOB())));
        //上线下线职位
        SyridexUtil.updateSingleUserData((UserData_Table.ONLINE_JOB.eq(enterpriseBehaviorBean.getONLINE_JOB())));
        //删除职位
        SyridexUtil.updateSingleUserData((UserData_Table.DELETE_JOB.eq(enterpriseBehaviorBean.getDELETE_JOB())));
        //编辑职位
        SyridexUtil.updateSingleUserData((UserData_Table.EDIT_JOB.eq(enterpriseBehaviorBean.getEDIT_JOB())));
        //视频相关
        //上传视频
        SyridexUtil.updateSingleUserData((UserData_Table.UPLOAD_VIDEO.eq(enterpriseBehaviorBean.getUPLOAD_VIDEO())));
        //编辑视频
        SyridexUtil.updateSingleUserData((UserData_Table.EDIT_VIDEO.eq(enterpriseBehaviorBean.getEDIT_VIDEO())));
        //班币道具相关
        //消耗班币
        SyridexUtil.updateSingleUserData((UserData_Table.CONSUME_SCORE.eq(enterpriseBehaviorBean.getCONSUME_SCORE())));
        //班币获取
        SyridexUtil.updateSingleUserData((UserData_Table.GET_SCORE.eq(enterpriseBehaviorBean.getGET_SCORE())));
        //查看简历通知
        SyridexUtil.updateSingleUserData((UserData_Table.SEE_RESUME_NOTIFY.eq(enterpriseBehaviorBean.getSEE_RESUME_NOTIFY())));
        //分享招聘信息
        SyridexUtil.updateSingleUserData((UserData_Table.SHARE_JOB.eq(enterpriseBehaviorBean.getSHARE_JOB())));
        //分享企业信息
        SyridexUtil.updateSingleUserData((UserData_Table.SHARE_ENTERPRISE.eq(enterpriseBehaviorBean.getSHARE_ENTERPRISE())));
        //招聘信用值可见
        SyridexUtil.updateSingleUserData((UserData_Table.CREDIT_VALUE_VISIBLE.eq(enterpriseBehaviorBean.getCREDIT_VALUE_VISIBLE())));
        //企业行为类型
        SyridexUtil.updateSingleUserData((UserData_Table.ENTERPRISE_BEHAVIOR_TYPE.eq(enterpriseBehaviorBean.getENTERPRISE_BEHAVIOR_TYPE())));
    }

    /**
     * Every recording entry point on this screen passes an empty type. The extras give the
     * recorder a minimum duration of 3000 and a maximum of 15000, set its aspect-ratio, quality
     * and orientation options, ask it to go to the editor afterwards, and pass an empty origin.
     */
    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(CompanyMyMessageActivity.this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3000);
        intent.putExtra("record_config_max_duration", 15000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");
        startActivity(intent);
    }

    /**
     * With EventBus's default mode this runs on the posting thread; the posts made in this class
     * come from the main thread. It removes the first uncompleted task whose id matches and
     * redraws lin_task. An id of zero or less, or one not in the list, changes nothing. The
     * headline row keeps its text until the next refresh.
     */
    @Subscribe
    public void onEvent(SurprisePackageGetEvent surprisePackageGetEvent) {
        if (null != surprisePackageGetEvent) {
            if (surprisePackageGetEvent.getId() > 0) {
                int id = surprisePackageGetEvent.getId();
                if (null != unCompletedTasks && unCompletedTasks.size() > 0) {
                    for (int i = 0, size = unCompletedTasks.size(); i < size; i++) {
                        if (id == unCompletedTasks.get(i).getId()) {
                            // Returning right after the removal stops the loop before it can read
                            // past the shortened list using the size captured at the start.
                            unCompletedTasks.remove(i);
                            initTask();
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds nothing to the base class pause handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; from here on, posted SurprisePackageGetEvent instances no
        // longer reach onEvent.
        EventBus.getDefault().unregister(this);
    }


}
