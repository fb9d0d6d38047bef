/*
 * Builds a job seeker's personal center screen from one profile request and routes taps on it to
 * other screens. Each time the screen resumes, getResume posts the stored eid to getMeU. When the
 * response completes, it either opens FrozenActivity for a frozen account or hands the model to
 * setUserData. setUserData fills the views and also writes the same values into preferences,
 * ACache and the local user table. Taps on every view registered in bindViewListeners arrive in
 * onClick. onClick reads state that the last response left in the fields (getMeModel,
 * photoHeadUrl, userMemberLevel, needUpdate), so before the first response it sees their defaults.
 */
package com.syridex.zhaopin.company;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.SyridexGetMeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.partactivity.AddressBookActivity;
import com.syridex.zhaopin.partactivity.CommunicatedListActivity;
import com.syridex.zhaopin.partactivity.DeliveryRecordActivity;
import com.syridex.zhaopin.partactivity.FrozenActivity;
import com.syridex.zhaopin.partactivity.MemberUserActivity;
import com.syridex.zhaopin.partactivity.MemberUserIntroActivity;
import com.syridex.zhaopin.partactivity.MyAccountActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexAddOldWorkActivity;
import com.syridex.zhaopin.partactivity.SyridexChangeEducationActivity;
import com.syridex.zhaopin.partactivity.SyridexCreditTaskActivity2;
import com.syridex.zhaopin.partactivity.SyridexHighLightActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexMyAttentionActivity;
import com.syridex.zhaopin.partactivity.SyridexMyExpectActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFavorite;
import com.syridex.zhaopin.partactivity.SyridexMyInterviewActivity;
import com.syridex.zhaopin.partactivity.SyridexMyResumeActivityNew;
import com.syridex.zhaopin.partactivity.SyridexMyVideoActivity;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;
import com.syridex.zhaopin.partactivity.SyridexSettingActivity;
import com.syridex.zhaopin.partactivity.SyridexUserDataResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexUserGradeActivity;
import com.syridex.zhaopin.partactivity.SyridexYijianFankui;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.LinearGradientFontSpan;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ShadowDrawableUtil;
import com.syridex.zhaopin.views.dialog.UpgradeTipsDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself as the click listener for every bound view, which compiles only because
 * SyridexBaseFragmentActivity is a View.OnClickListener; onClick below overrides it and calls
 * super first.
 */
public class UserMyMessageActivity extends SyridexBaseFragmentActivity {

    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;
    @BindView(R.id.img_video_empty)
    ImageView img_video_empty;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.tv_user_grade)
    TextView tv_user_grade;

    @BindView(R.id.tv_open_member)
    TextView tv_open_member;
    @BindView(R.id.rel_member)
    RelativeLayout rel_member;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.lin_enterprise_info)
    LinearLayout lin_enterprise_info;
    @BindView(R.id.rl_video_count)
    RelativeLayout rl_video_count;

    @BindView(R.id.tv_video_count)
    TextView tv_video_count;
    @BindView(R.id.rel_my_center_task)
    RelativeLayout rel_my_center_task;
    @BindView(R.id.tip_title_tip)
    TextView tip_title_tip;
    @BindView(R.id.tv_chat_count)
    TextView tv_chat_count;
    @BindView(R.id.tv_my_banbi)
    TextView tv_my_banbi;
    @BindView(R.id.lin_job_collection)
    RelativeLayout lin_job_collection;
    @BindView(R.id.rel_my_banbi)
    RelativeLayout rel_my_banbi;

    @BindView(R.id.lin_videos)
    LinearLayout lin_videos;
    @BindView(R.id.ll_task_video)
    LinearLayout ll_task_video;

    @BindView(R.id.ll_none_video)
    LinearLayout ll_none_video;

    @BindView(R.id.lin_my_resume)
    RelativeLayout lin_my_resume;

    @BindView(R.id.tv_task_title)
    TextView tv_task_title;
    @BindView(R.id.tv_task_content)
    TextView tv_task_content;

    @BindView(R.id.ll_video_photo)
    LinearLayout ll_video_photo;
    @BindView(R.id.rel_videos)
    RelativeLayout rel_videos;

    @BindView(R.id.tv_uninterviewed_count)
    TextView tv_uninterviewed_count;
    @BindView(R.id.lin_resume_deliver)
    LinearLayout lin_resume_deliver;
    @BindView(R.id.lin_interview_communication)
    RelativeLayout lin_interview_communication;
    @BindView(R.id.tv_resume_completeness)
    TextView tv_resume_completeness;
    @BindView(R.id.tv_unmianshi_count)
    TextView tv_unmianshi_count;

    @BindView(R.id.rel_user_invitation)
    RelativeLayout rel_user_invitation;

    @BindView(R.id.rl_task)
    RelativeLayout rl_task;

    @BindView(R.id.rel_chatted)
    RelativeLayout rel_chatted;

    @BindView(R.id.tv_goto_task)
    TextView tv_goto_task;
    @BindView(R.id.tv_video_praise)
    TextView tv_video_praise;

    @BindView(R.id.tv_score_count)
    TextView tv_score_count;

    @BindView(R.id.tv_video_seecount)
    TextView tv_video_seecount;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.rel_my_video_title)
    RelativeLayout rel_my_video_title;

    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;

    @BindView(R.id.rel_fankui)
    RelativeLayout rel_fankui;

    @BindView(R.id.rel_user_address)
    RelativeLayout rel_user_address;

    @BindView(R.id.ll_paishe)
    LinearLayout ll_paishe;

    // 获取个人数据
    private SyridexGetMeModel getMeModel;
    /**
     * Avatar URL from the last successful response; it stays null until then and is used by the
     * avatar preview and the credit task screen.
     */
    private String photoHeadUrl;
    /**
     * Set in initLayoutViews; setUserData writes the "hasPw" and "weChat" keys through it.
     */
    private ACache aCache;
    /**
     * Zero means no membership; it picks both the label and the target of tv_open_member, and
     * stays 0 until a response arrives.
     */
    private int userMemberLevel;
    /**
     * Read once in initLayoutViews rather than on every resume; getResume sends no request while
     * it is empty, and jumpToMyResume sends it as both uid and resume.
     */
    private String eid;
    /**
     * Passed unchanged as "urlFromBefore" when the points mall is opened; it is public, so code
     * outside this class can set it.
     */
    public String pointsMallUrl;
    // 版本
    private int needUpdate = -1;

    /**
     * setContentView must run before ButterKnife.bind, and bind before the two init calls, because
     * both dereference bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_message);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
    }

    /**
     * Runs on first show and on every return from another screen, so counts changed elsewhere are
     * fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getResume();
        SyridexUtil.getAutoLoginUrl(this, "");
        // Bounces the member banner from 0 to -20 px and back over 2000 ms; a repeat count of 2
        // means three runs, about 6 seconds in all, restarted on every resume.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(rel_member, "translationY", 0, -20, 0);
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(2);
        valueAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called when the screen leaves the foreground; the ValueAnimator started in onResume is a
        // separate object from any view animation.
        rel_member.clearAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs once from onCreate after binding; the shadows are applied to the three card containers
     * only here.
     */
    public void initLayoutViews() {
        aCache = ACache.get(this);
        eid = SyridexUtil.getEid(this);
        ShadowDrawableUtil.setShadowDrawable(lin_enterprise_info, ShadowDrawableUtil.TypeEnum.All);
        ShadowDrawableUtil.setShadowDrawable(ll_task_video, ShadowDrawableUtil.TypeEnum.All);
        ShadowDrawableUtil.setShadowDrawable(ll_bottom, ShadowDrawableUtil.TypeEnum.All);
    }

    /**
     * A view reaches its case in onClick only if it is registered here; an id that appears in
     * onClick but not in this list does nothing unless something else registers it.
     */
    public void bindViewListeners() {
        iv_setting.setOnClickListener(this);
        img_user_photo.setOnClickListener(this);
        tv_user_grade.setOnClickListener(this);
        ll_edit_info.setOnClickListener(this);
        tv_open_member.setOnClickListener(this);
        rel_videos.setOnClickListener(this);
        ll_task_video.setOnClickListener(this);
        ll_paishe.setOnClickListener(this);
        ll_none_video.setOnClickListener(this);
        lin_my_resume.setOnClickListener(this);
        lin_resume_deliver.setOnClickListener(this);
        lin_interview_communication.setOnClickListener(this);
        rel_chatted.setOnClickListener(this);
        tv_goto_task.setOnClickListener(this);
        lin_job_collection.setOnClickListener(this);
        rel_my_banbi.setOnClickListener(this);
        rel_my_center_task.setOnClickListener(this);
        rel_user_invitation.setOnClickListener(this);
        rel_user_address.setOnClickListener(this);
        rel_fankui.setOnClickListener(this);
        img_video_empty.setOnClickListener(this);


    }

    /**
     * 获取个人接口数据
     */
    private void getResume() {
        // With an empty eid no request is sent, so the screen keeps its layout defaults and the
        // fields keep their initial values.
        if (!TextUtils.isEmpty(eid)) {
            OkRequestParams params = new OkRequestParams();
            params.put("uid", eid);
            params.put("isJudgeGrade", "1");
            // The call runs on the io scheduler and its callbacks are delivered on the main
            // thread, so onComplete may touch views directly.
            RetrofitHelper.getServer().getMeU(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexGetMeModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SyridexGetMeModel getMeModel) {
                    // Stores only the latest model and leaves all UI work to onComplete; an
                    // errored stream never reaches onComplete, so the screen keeps the data from
                    // the previous response.
                    UserMyMessageActivity.this.getMeModel = getMeModel;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Any exception from the branches below is caught and printed, so a failure
                    // partway through setUserData leaves the screen only partly updated.
                    try {
                        if (getMeModel != null) {
                            // Status 1 is handled as success and -3 opens the error page; any
                            // other status changes nothing.
                            int status = getMeModel.getStatus();
                            if (1 == status) {
                                needUpdate = getMeModel.getNeedUpdate();
                                // Work status 2 stores the frozen reason in preferences, then
                                // opens FrozenActivity with that reason; setUserData is skipped,
                                // but needUpdate has already been taken from this response.
                                if (getMeModel.getWorkStatus() == 2) {
                                    SyridexPreferenceManager.getInstance().setFrozon(getMeModel.getFrozenReason());
                                    SyridexJumpUtils.doJumpToActivity(UserMyMessageActivity.this, FrozenActivity.class, getMeModel.getFrozenReason());
                                } else {
                                    setUserData();
                                }
                            } else if (-3 == status) {
                                SyridexUtil.errorPage(UserMyMessageActivity.this);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Converts the dp sizes to pixels for the badge's RelativeLayout params; runOnUiThread runs
     * the block immediately when called on the main thread, which is where setUserData runs.
     */
    void reSize(int width, int height) {
        runOnUiThread(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message_count.getLayoutParams();
            layoutParams.height = SyridexDensityUtil.dip2px(UserMyMessageActivity.this, height);
            layoutParams.width = SyridexDensityUtil.dip2px(UserMyMessageActivity.this, width);
            tv_message_count.setLayoutParams(layoutParams);
        });
    }

    /**
     * 设置界面上的个人信息数据
     */
    private void setUserData() {
        // Requires a non-null getMeModel, which holds because only onComplete calls it after a
        // null check. Badge sizing, e.g. 7 gives a 15×15 dp circle showing "7", 42 gives 26×15 dp
        // showing "42", and 100 or more gives 36×15 dp showing "99+".
        int videoTotal = getMeModel.getVideoTotalCount();
        if (videoTotal > 0) {
            tv_message_count.setVisibility(View.VISIBLE);
            // Exactly 100 fails the "< 100" check, so it already shows "99+" rather than "100".
            if (videoTotal < 10) {
                reSize(15, 15);
                tv_message_count.setText("" + videoTotal);
                tv_message_count.setBackgroundResource(R.drawable.syridex_circle_red);
            } else if (videoTotal < 100) {
                reSize(26, 15);
                tv_message_count.setText("" + videoTotal);
                tv_message_count.setBackgroundResource(R.drawable.circle_red_8dp);
            } else {
                reSize(36, 15);
                tv_message_count.setText("99+");
                tv_message_count.setBackgroundResource(R.drawable.circle_red_8dp);
            }
        } else {
            // A total of zero or below hides the badge entirely instead of showing "0".
            tv_message_count.setVisibility(View.GONE);
        }

        int chatCount = getMeModel.getChatCount();
        // These four counters and the score below all pass through formatCountWithUnit with the
        // same "w" unit argument, which writes straight into the given TextView.
        SyridexUtil.formatCountWithUnit(getMeModel.getVideoTotalNum(), tv_video_count, "w");
        SyridexUtil.formatCountWithUnit(chatCount, tv_chat_count, "w");
        //点赞数
        SyridexUtil.formatCountWithUnit(getMeModel.getVideoPraiseCount(), tv_video_praise, "w");
        //视频播放量
        SyridexUtil.formatCountWithUnit(getMeModel.getVideoSeeCount(), tv_video_seecount, "w");
        // The level is saved twice: as the raw value, and as the isMember flag that is true for
        // any level above zero.
        userMemberLevel = getMeModel.getUserMemberLevel();
        SyridexPreferenceManager.getInstance().setUserMemberLevel(userMemberLevel);
        // Only level 0 is treated as non-member here, matching the check onClick uses to choose
        // between the intro page and the member center.
        if (userMemberLevel == 0) {
            tv_open_member.setText("开通会员");
        } else {
            tv_open_member.setText("会员中心");
        }
        // 是否可以收到短信
        SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(getMeModel.getResumeIsSMS()));
        // Only the preference write is guarded here, so a failure in setHaveVideoUser does not
        // stop the rest of this method.
        try {
            SyridexPreferenceManager.getInstance().setHaveVideoUser(getMeModel.getHasVideo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SyridexPreferenceManager.getInstance().setisMember(userMemberLevel > 0);
        //设置头像、昵称
        photoHeadUrl = getMeModel.getHead();
        String username = getMeModel.getName();
        // The IM profile is synced only when a head URL exists; with an empty head, neither the
        // avatar nor the name is pushed, even if the name is present.
        if(!TextUtils.isEmpty(photoHeadUrl)) {
            Glide.with(getApplicationContext())
                    .load(photoHeadUrl)
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(img_user_photo);

            // The IM profile is looked up for the account from getComYunxinCount. When it exists,
            // only its missing avatar or name is filled, so values already set there are kept;
            // when none is cached, both are pushed.
            UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(SyridexUtil.getComYunxinCount());
            if (user != null) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                    SyridexUtil.updateAvatar(photoHeadUrl, this);
                }
                if (TextUtils.isEmpty(user.getName())) {
                    SyridexUtil.update(username, this);
                }
            } else {
                SyridexUtil.updateAvatar(photoHeadUrl, this);
                SyridexUtil.update(username, this);
            }
        }
        // A blank name falls back to the stored phone number for display only; the table and
        // SyridexConstants.USERNAME still receive the blank name.
        if (!TextUtils.isEmpty(username)) {
            tv_username.setText(username);
        } else {
            tv_username.setText(SyridexUtil.getPhone(getApplicationContext()));
        }

        int resumeIsCompleted = getMeModel.getResumeIsCompleted();
        int resumeIsCreated = getMeModel.getResumeIsCreated();
        int resumeVideoIsCreated = getMeModel.getResumeVideoIsCreated();
        //是否完整创建简历
        if (resumeIsCreated == 1) {
            // The score is cached as a string under "scoreResume", and only when a resume has been
            // created.
            int score = getMeModel.getIntegrity();
            ACache.get(getApplicationContext()).put("scoreResume", String.valueOf(score));

            if (score != 100) {
                String str = score + "%";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                spannableStringBuilder.setSpan(new LinearGradientFontSpan(0xffff8c58, 0xffff734a, 0xffff593b),
                        0,
                        spannableStringBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 显示面试通知数量
            int interviewsCount = getMeModel.getInterviewsCount();
            // Interview badge ranges: 0 or below hides it, 1 to 99 shows the number (e.g. 12 gives
            // "12") with the normal background, and above 99 (e.g. 150) shows "99+" with the wider
            // background. Without a created resume this block is skipped and the badge keeps its
            // earlier state.
            if (interviewsCount <= 0) {
                tv_unmianshi_count.setVisibility(View.GONE);
            } else if (interviewsCount <= 99) {
                tv_unmianshi_count.setBackgroundResource(R.drawable.interview_count);
                tv_unmianshi_count.setText(interviewsCount + "");
                tv_unmianshi_count.setVisibility(View.VISIBLE);
            } else {
                tv_unmianshi_count.setBackgroundResource(R.drawable.interview_count_99);
                tv_unmianshi_count.setText("99+");
                tv_unmianshi_count.setVisibility(View.VISIBLE);
            }
        }
        // Completeness is read again regardless of resumeIsCreated; exactly 100 hides the label,
        // and any other value is shown as a percentage, e.g. 85 gives "85%".
        int intergrity = getMeModel.getIntegrity();
        if (intergrity == 100) {
            tv_resume_completeness.setVisibility(View.GONE);
        } else {
            tv_resume_completeness.setVisibility(View.VISIBLE);
            tv_resume_completeness.setText(intergrity + "%");
        }


        String weChat = getMeModel.getWeixin();
        // Writes the name into a static field shared across the app; it may be null or empty,
        // because it is not checked here.
        SyridexConstants.USERNAME = username;
        // The flag is stored as the string "true" or "false" rather than as a boolean.
        if (getMeModel.isHasPw()) {
            aCache.put("hasPw", "true");
        } else {
            aCache.put("hasPw", "false");
        }
        // With at least one video, the counters and thumbnail row are shown and the empty-state
        // prompt is hidden; with a null or empty list, the reverse happens.
        List<SyridexGetMeModel.VideoListBean> videoList_util = getMeModel.getVideoList();
        if (videoList_util != null && videoList_util.size() > 0) {
            rl_video_count.setVisibility(View.VISIBLE);
            ll_video_photo.setVisibility(View.VISIBLE);
            tip_title_tip.setVisibility(View.GONE);
            ll_none_video.setVisibility(View.GONE);

            // At most three thumbnails are drawn: size 1 shows only iv1, size 2 shows iv1 and iv2,
            // and default covers every size of 3 or more, using the first three photos and
            // ignoring the rest. Corners are a 5 dp radius converted to pixels.
            switch (videoList_util.size()) {
                case 1:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    Glide.with(this).load(videoList_util.get(0).getPhoto()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5f)))).into(iv1);
                    break;
                case 2:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    Glide.with(this).load(videoList_util.get(0).getPhoto()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5f)))).into(iv1);
                    Glide.with(this).load(videoList_util.get(1).getPhoto()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5f)))).into(iv2);
                    break;
                default:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(videoList_util.get(0).getPhoto()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5f)))).into(iv1);
                    Glide.with(this).load(videoList_util.get(1).getPhoto()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5f)))).into(iv2);
                    Glide.with(this).load(videoList_util.get(2).getPhoto()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5f)))).into(iv3);

            }
        } else {
            // The prompt text depends on getEhv: 1 selects the exposure message, any other value
            // selects the membership-reward message.
            rl_video_count.setVisibility(View.GONE);
            ll_video_photo.setVisibility(View.GONE);
            tip_title_tip.setVisibility(View.VISIBLE);
            ll_none_video.setVisibility(View.VISIBLE);

            String s = "";
            if (getMeModel.getEhv() == 1) {
                s += "拍摄视频后简历曝光提升<font color='#ff521a'>300%</font>";
            } else {
                s += "拍摄首个视频，通过送<font color='#ff521a'>30天</font>尊享会员";
            }
            // The font tags in the string are parsed by Html.fromHtml, so the highlighted figure
            // is drawn in that color.
            tip_title_tip.setText(Html.fromHtml(s));
        }

        //任务中心
        List<SyridexGetMeModel.UrctBean> urct = getMeModel.getUrct();
        // Only the first task entry is shown. Id 5 gets the "去沟通" button and a progress suffix,
        // e.g. number 2 gives the title plus "（2/5）"; any other id gets "去完善" and the plain task
        // type.
        if (urct != null && urct.size() > 0) {
            rl_task.setVisibility(View.VISIBLE);
            int type = urct.get(0).getId();
            if (type != 5) {
                tv_goto_task.setText("去完善");
                tv_task_title.setText(urct.get(0).getTaskType());
            } else {
                tv_goto_task.setText("去沟通");
                int number = urct.get(0).getNumber();
                SpannableStringBuilder taskValue = new SpannableStringBuilder(urct.get(0).getTaskType() + "（" + number + "/5）");

                tv_task_title.setText(taskValue);
            }
            // The id is kept on the button so onClick can choose the target screen; ids 1 to 5
            // have cases there.
            tv_goto_task.setTag(type);
            tv_task_content.setText(urct.get(0).getMsg());
        } else {
            rl_task.setVisibility(View.GONE);
        }


        // The grade is shown with an "LV" prefix, e.g. 3 gives "LV3", and is also saved to
        // preferences.
        int jobRank_util = getMeModel.getApplyJobGrade();
        SyridexPreferenceManager.getInstance().setApplyJobGrade(jobRank_util);
        tv_user_grade.setText("LV" + jobRank_util);
        //升级弹窗
        CompanyMyMessageModel.UpGradeBean upGrade = getMeModel.getUpGrade();
        // A new dialog is shown for every response that carries upGrade, which can mean on every
        // resume while the server keeps returning it.
        if (upGrade != null) {
            new UpgradeTipsDialog(this, R.style.dialog, upGrade).show();
        }

        //半币
        int allScore = getMeModel.getScoreCount();


        // The same score fills two views: this one with a text prefix, and tv_score_count through
        // formatCountWithUnit.
        tv_my_banbi.setText("剩余可用" + allScore);

        SyridexUtil.formatCountWithUnit(allScore, tv_score_count, "w");

        // 更新简历数据
        boolean resumeIsOpen = getMeModel.isResumeIsOpen();
        boolean partTimeResumeIsOpen = getMeModel.isPartTimeResumeIsOpen();
        boolean phoneIsOpen = getMeModel.isPhoneIsOpen();

        // 兼职简历
        int ptrIsCompleted = getMeModel.getPtrIsCompleted();
        // The part-time resume completion value is written as-is, while the three booleans below
        // are stored as "1" or "0" strings in spare columns.
        SyridexUtil.updateSingleUserData(UserData_Table.ptrIsCompleted.eq(ptrIsCompleted));


        // Each updateSingleUserData call writes one column, so these writes are separate calls
        // rather than one combined update.
        SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq(resumeIsOpen ? "1" : "0"));

        SyridexUtil.updateSingleUserData(UserData_Table.spare19.eq(partTimeResumeIsOpen ? "1" : "0"));

        SyridexUtil.updateSingleUserData(UserData_Table.spare14.eq(phoneIsOpen ? "1" : "0"));

        // 更新头像
        SyridexUtil.updateSingleUserData(UserData_Table.head.eq(photoHeadUrl));
        // 更新名字
        SyridexUtil.updateSingleUserData(UserData_Table.name.eq(username));

        // 是否完整创建简历
        SyridexUtil.updateSingleUserData(UserData_Table.resumeiscompleted.eq(String.valueOf(resumeIsCompleted)));
        SyridexUtil.updateSingleUserData(UserData_Table.resumeiscreated.eq(String.valueOf(resumeIsCreated)));

        // 是否录制视频简历
        SyridexUtil.updateSingleUserData(UserData_Table.resumevideoiscreated.eq(String.valueOf(resumeVideoIsCreated)));

        // 简历完成度
        SyridexUtil.updateSingleUserData(UserData_Table.spare7.eq(String.valueOf(intergrity)));
        // The WeChat id is cached only when non-empty, so a blank value in the response leaves the
        // previously cached one in place.
        if (!TextUtils.isEmpty(weChat)) {
            aCache.put("weChat", weChat);
        }
    }

    /**
     * super.onClick runs first for every tap. The cases read fields from the last response: before
     * any response arrives, needUpdate is -1, userMemberLevel 0 and photoHeadUrl null.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_setting:
                SyridexJumpUtils.doJumpToActivityInteger(UserMyMessageActivity.this, SyridexSettingActivity.class, needUpdate);
                break;
            case R.id.img_user_photo:
                // 查看头像大图
                SyridexUtil.showBigImage(UserMyMessageActivity.this, photoHeadUrl);
                break;
            case R.id.tv_user_grade:
                SyridexJumpUtils.doJumpToActivity(this, SyridexUserGradeActivity.class);
                break;


            case R.id.ll_edit_info:// 编辑个人信息
                // Nothing opens until a response has arrived; the extras are copied straight from
                // the model under the keys the edit screen reads, including the "wexin" key as
                // written.
                if (getMeModel != null) {
                    Intent intent = new Intent(this, SyridexUserDataResumeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("head", getMeModel.getHead());
                    bundle.putString("name", getMeModel.getName());
                    bundle.putInt("sex", getMeModel.getGender());
                    bundle.putString("birthday", getMeModel.getBirthday());
                    bundle.putString("experience", getMeModel.getNewExp());
                    bundle.putString("degreeStr", getMeModel.getDegree());
                    bundle.putString("wexin", getMeModel.getWeixin());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.rel_chatted:// 沟通记录
                SyridexJumpUtils.doJumpToActivity(this, CommunicatedListActivity.class);
                break;
            case R.id.lin_interview_communication:// 面试记录
                MobclickAgent.onEvent(this,"employee_mine_interview");
                SyridexJumpUtils.doJumpToActivity(this, SyridexMyInterviewActivity.class);
                break;

            // Both ids fall through to the same analytics event and the same jump.
            case R.id.lin_my_resume:// 我的简历
            case R.id.tv_resume_edit:
                MobclickAgent.onEvent(this,"employee_mine_myResume");
                jumpToMyResume();
                break;

            case R.id.lin_resume_deliver:// 投递记录
                SyridexJumpUtils.doJumpToActivity(this, DeliveryRecordActivity.class);
                break;
            case R.id.lin_job_collection:// 求职收藏
                MobclickAgent.onEvent(this,"employee_mine_favorite");
                jumpToMyFavorite();
                break;
            case R.id.rel_user_attention://关注
                SyridexJumpUtils.doJumpToActivity(this, SyridexMyAttentionActivity.class);
                break;

            case R.id.rel_my_banbi:// 半币商城
                jumpToBanbiShop();
                break;

            case R.id.rel_user_invitation:// 邀请成为会员
                MobclickAgent.onEvent(this,"employee_mine_shareFriend");
                SyridexJumpUtils.doJumpToActivityWebView(this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERINVITE);
                break;
            // The tag comes from setUserData's task block; with no tag, type stays 0 and no case
            // matches, so the tap does nothing.
            case R.id.tv_goto_task:// 去完善按钮
                Object tag = tv_goto_task.getTag();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                int type = 0;
                if (tag != null) {
                    // setTag received an int that was boxed to Integer, so this cast unboxes it
                    // back.
                    type = (int) tag;
                }

                switch (type) {
                    case 1:
                        // Id 1 opens the work-experience editor with flag 0; id 2 opens the
                        // education editor with the resume id from SyridexUtil.
                        bundle.putInt("flag", 0);
                        intent.setClass(UserMyMessageActivity.this, SyridexAddOldWorkActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        bundle.putString("resume", SyridexUtil.getResumeId());
                        intent.setClass(UserMyMessageActivity.this, SyridexChangeEducationActivity.class);
                        intent.putExtras(bundle);

                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(UserMyMessageActivity.this, SyridexHighLightActivity.class);
                        intent.putExtra("title", "我的亮点");
                        intent.putExtra("from", "user");
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(UserMyMessageActivity.this, SyridexMyExpectActivity.class);
                        intent.putExtra("title", "我的期望");
                        intent.putExtra("saveTrue", "saveTrue");
                        startActivity(intent);
                        break;
                    case 5:
                        // Id 5 starts no activity; it only posts a SelectTabEvent carrying
                        // SyridexMainActivity2.TAB_HOME on the default EventBus.
                        EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                        break;
                }

                break;

            case R.id.tv_open_member:// 会员操作
                // A level of 0, which includes the state before any response, opens the membership
                // intro page with the PERMEMBERHOME url; any other level opens the member center.
                if (userMemberLevel == 0) {
                    Intent intent2 = new Intent(this, MemberUserIntroActivity.class);
                    intent2.putExtra("url", SyridexInterfaceUrl.PERMEMBERHOME);
                    startActivity(intent2);
                } else {
                    SyridexJumpUtils.doJumpToActivity(this, MemberUserActivity.class);
                }
                break;
            case R.id.rel_my_center_task:// 积分任务
                MobclickAgent.onEvent(this,"employee_mine_jiFenRenWu");
                jumpToMyCenterTask();
                break;
            case R.id.ll_task_video:
            case R.id.rel_videos:
                // 我的视频功能
                SyridexJumpUtils.doJumpToActivity(this, SyridexMyVideoActivity.class);
                break;
            case R.id.img_video_empty:
                // This id goes through the local startVideoRecordActivity, with its explicit
                // recording config, while the two ids below use SyridexUtil's method; both pass
                // type "2".
                startVideoRecordActivity("2");
                break;
            case R.id.ll_paishe:
            case R.id.ll_none_video:
                SyridexUtil.startVideoRecordActivity(this, "2");
                break;
            case R.id.rel_fankui:
                MobclickAgent.onEvent(this,"employee_mine_suggestions");
                SyridexJumpUtils.doJumpToActivity(this, SyridexYijianFankui.class);
                break;
            case R.id.rel_user_address:
                SyridexJumpUtils.doJumpToActivity(this, AddressBookActivity.class);
                break;

        }
    }

    /**
     * 跳转至积分任务页面
     */
    private void jumpToMyCenterTask() {
        // Hands the current avatar URL to the credit task screen; it is null if no profile has
        // loaded yet.
        Intent intent = new Intent(this, SyridexCreditTaskActivity2.class);
        intent.putExtra("photoUrl", photoHeadUrl);
        startActivity(intent);
    }

    /**
     * 跳转到半币首页
     */
    private void jumpToMyBanbi() {
        // Opens the account screen with needUpdate, the same value the settings screen receives.
        SyridexJumpUtils.doJumpToActivityInteger(this, MyAccountActivity.class, needUpdate);
    }

    /**
     * 跳转到半币商城页面
     */
    private void jumpToBanbiShop() {
        // The analytics event is logged before the network check, so it also fires when offline.
        MobclickAgent.onEvent(this,"employee_mine_jiFenShop");
        // The mall opens only with a network connection; otherwise a toast is shown and nothing is
        // started.
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, SyridexPropsMallActivity.class);
            intent.putExtra("urlFromBefore", pointsMallUrl);
            intent.putExtra("title", getResources().getString(R.string.banbishangcheng));
            startActivity(intent);
        } else {
            toast("网络开小差了~~~");
        }
    }

    /**
     * 跳转到我的简历
     */
    private void jumpToMyResume() {
        // The same eid is sent under both "uid" and "resume".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("uid", eid);
        bundle.putString("resume", eid);
        intent.setClass(this, SyridexMyResumeActivityNew.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void jumpToMyFavorite() {
        Intent intent1 = new Intent(UserMyMessageActivity.this, SyridexMyFavorite.class);
        Bundle bundle = new Bundle();

        // The expected positions come from the resume cached in preferences, not from the profile
        // response. If any link in that chain is null or the list is empty, the favorites screen
        // opens with an empty bundle.
        SyridexMyResumeModel userAllExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
        if (userAllExpectJobs != null && userAllExpectJobs.getDetail() != null && userAllExpectJobs.getDetail().getResumeExpectPositions() != null && userAllExpectJobs.getDetail().getResumeExpectPositions().size() > 0) {
            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = userAllExpectJobs.getDetail().getResumeExpectPositions();
            ArrayList<String> jobs = new ArrayList<>();
            ArrayList<String> jobs1 = new ArrayList<>();

            // The two lists are filled in step, so index i of "pos" and of "pos1" always refer to
            // the same expected position.
            for (int i = 0; i < resumeExpectPositions.size(); i++) {
                jobs.add(resumeExpectPositions.get(i).getPosition());
                jobs1.add(resumeExpectPositions.get(i).getPosition1());
            }

            bundle.putStringArrayList("pos", jobs);
            bundle.putStringArrayList("pos1", jobs1);
        }

        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    /**
     * 跳转到录制简历小视频
     */
    private void startVideoRecordActivity(String type) {
        // Durations are in milliseconds: 3 * 1000 gives a 3 s minimum and 1000 * 15 gives a 15 s
        // maximum. The remaining config values, the type and an empty origin are passed to
        // TCVideoRecordActivity unchanged.
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", 1000 * 15);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");
        startActivity(intent);
    }
}
