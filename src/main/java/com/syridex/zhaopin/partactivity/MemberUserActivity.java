/*
 * Shows a user's member center: onCreate binds views, starts a member-info request and a resume
 * request, and sets up the static parts of the page. The member-info response fills the header,
 * the completeness bar, the expiry label, four privilege blocks and the invitation slots, and it
 * picks the wording of the renewal buttons. A resume-refresh button is throttled by a ten-minute
 * countdown whose start time and remaining milliseconds are kept in SyridexPreferenceManager, so
 * the countdown carries on across visits. Taps on empty invitation slots open a share dialog whose
 * successful share posts points, and any CloseMemberUserEvent posted on EventBus finishes the
 * screen.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseMemberUserEvent;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.models.UserMemberInfoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexTimeCountRefresh;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ShareDialog;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 用户会员中心
 */
public class MemberUserActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.tv_gdtq)
    TextView tvGdtq;
    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.rl_include_top)
    RelativeLayout rl_include_top;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_hy_bg)
    RelativeLayout rlHyBg;
    @BindView(R.id.iv_member_biaozhi)
    ImageView ivMemberBiaozhi;
    @BindView(R.id.line_score)
    TextView lineScore;
    @BindView(R.id.tv_wanshandu)
    TextView tvWanshandu;
    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @BindView(R.id.ll_mqtj)
    LinearLayout llMqtj;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_resume_content)
    TextView tvResumeContent;
    @BindView(R.id.ll_gdtq)
    LinearLayout llGdtq;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_resume_count)
    TextView tvResumeCount;
    @BindView(R.id.ll_zxtx)
    LinearLayout llZxtx;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_zslt)
    TextView tvZslt;
    @BindView(R.id.ll_spbg)
    LinearLayout llSpbg;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_spbg)
    TextView tvSpbg;
    @BindView(R.id.ll_invite1)
    LinearLayout llInvite1;
    @BindView(R.id.ll_invite2)
    LinearLayout llInvite2;
    @BindView(R.id.ll_invite3)
    LinearLayout llInvite3;
    @BindView(R.id.ll_invite4)
    LinearLayout llInvite4;
    @BindView(R.id.ll_invite5)
    LinearLayout llInvite5;
    @BindView(R.id.ll_invite6)
    LinearLayout llInvite6;
    @BindView(R.id.iv_invited_head)
    ImageView ivInvitedHead;
    @BindView(R.id.iv_invited_head2)
    ImageView ivInvitedHead2;
    @BindView(R.id.iv_invited_head3)
    ImageView ivInvitedHead3;
    @BindView(R.id.iv_invited_head4)
    ImageView ivInvitedHead4;
    @BindView(R.id.iv_invited_head5)
    ImageView ivInvitedHead5;
    @BindView(R.id.iv_invited_head6)
    ImageView ivInvitedHead6;
    /**
     * The six uninvited-head views double as click targets in onViewClicked, where each one opens
     * the invitation share dialog.
     */
    @BindView(R.id.iv_uninvited_head)
    ImageView ivUninvitedHead;
    @BindView(R.id.iv_uninvited_head2)
    ImageView ivUninvitedHead2;
    @BindView(R.id.iv_uninvited_head3)
    ImageView ivUninvitedHead3;
    @BindView(R.id.iv_uninvited_head4)
    ImageView ivUninvitedHead4;
    @BindView(R.id.iv_uninvited_head5)
    ImageView ivUninvitedHead5;
    @BindView(R.id.iv_uninvited_head6)
    ImageView ivUninvitedHead6;
    @BindView(R.id.tv_member_content)
    TextView tvMemberContent;
    @BindView(R.id.tv_member_content2)
    TextView tvMemberContent2;
    @BindView(R.id.tv_member_content3)
    TextView tvMemberContent3;
    @BindView(R.id.tv_member_content4)
    TextView tvMemberContent4;
    @BindView(R.id.tv_member_content5)
    TextView tvMemberContent5;
    @BindView(R.id.tv_member_content6)
    TextView tvMemberContent6;
    /**
     * The texts of btnXufei, btnYanqi and tvXufei are rewritten by the member-info response
     * depending on the fourth privilege's gift total.
     */
    @BindView(R.id.btn_xufei)
    TextView btnXufei;
    @BindView(R.id.btn_yanqi)
    TextView btnYanqi;
    @BindView(R.id.btn_use)
    TextView btnUse;
    @BindView(R.id.line_white)
    TextView line_white;
    @BindView(R.id.ll_job_details_loading)
    LinearLayout llJobDetailsLoading;
    @BindView(R.id.ll_zengsong)
    LinearLayout ll_zengsong;
    /**
     * btnRefresh is both the trigger for refreshResume and the view the countdown timer writes its
     * remaining time into.
     */
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.tv_xufei)
    TextView tvXufei;
    @BindView(R.id.btn_call)
    TextView btnCall;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_title_taocan)
    TextView tvTitleTaocan;
    @BindView(R.id.tv_zxtx)
    TextView tvZxtx;
    @BindView(R.id.iv_dayu)
    ImageView ivDayu;
    /**
     * 存储要显示的用户
     */
    private List listInvite = new ArrayList<ImageView>();
    /**
     * Together with listInvite and listText, holds the six invitation slots in the same order, so
     * index i in each of the three lists belongs to the same slot; the lists are raw, so readers
     * cast each element back to its view type.
     */
    private List listUnInvite = new ArrayList<ImageView>();
    private List listText = new ArrayList<TextView>();

    /**
     * Last parsed member-info response; it stays null until a response arrives and parses.
     */
    private UserMemberInfoModel memberInfoModel;
    /**
     * Invitation records taken from the fourth privilege entry; their order decides which slot
     * each record fills.
     */
    private List<UserMemberInfoModel.MemberPrivilegesBean.RecordsBean> listData;
    /**
     * Read once in onCreate; it chooses the share texts and the type value in the share URL.
     */
    private boolean isCompany;
    /**
     * Countdown shown on btnRefresh; it is non-null only after this instance started one, and
     * onDestroy saves its state only in that case.
     */
    private SyridexTimeCountRefresh timer;
    /**
     * Handle for the member-info request, kept so onDestroy can dispose it and stop its callback
     * from touching views after the screen is gone.
     */
    private Disposable memberDisposable;
    /**
     * Wall-clock milliseconds at which a successful refresh started; it is stored as the close
     * time so a later visit measures elapsed time from it.
     */
    private long startTime = 0;
    /**
     * Wall-clock milliseconds at destruction, saved as the close time together with the timer's
     * remaining time.
     */
    private long endTime = 0;
    /**
     * A new dialog is built on each tap of an empty invitation slot.
     */
    private ShareDialog dialog2;
    /**
     * 标记当前会员等级
     */
    private int membershipLevel = 0;
    //分享需要的参数
    private String eid;
    /**
     * Result of SyridexUtil.ssbEncription applied to eid; it is computed in initViewBase and sent
     * as the uid parameter of the share URL.
     */
    private String eidPass;
    /**
     * Share payload rebuilt by initShareData just before each dialog is shown.
     */
    private UMWeb web;
    /**
     * Number extracted from the third privilege's message; it stays null until a response with a
     * non-empty message arrives, and both call paths pass it on as it is.
     */
    private String phone;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * CALL_PHONE request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;


    /**
     * Order matters here: the layout is set before ButterKnife binds it, and binding happens
     * before any method that reads a bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center_user);
        // Decided once per screen; later changes to the stored account type are not seen until the
        // activity is recreated.
        isCompany = SyridexUtil.checkIsCompany(MemberUserActivity.this.getApplicationContext());
        Eyes.setStatusBarLightMode(this);
        // Registration lets onEvent receive CloseMemberUserEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Although called before initViewBase, this request delivers its result through the
        // main-thread scheduler, which runs only after onCreate returns, so initListData has
        // filled the slot lists by the time the response reads them.
        getUserMemberData();
        initViewBase();
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // The close time and remaining milliseconds saved here are what initViewBase subtracts
            // on the next visit to resume the countdown.
            endTime = System.currentTimeMillis();
            SyridexPreferenceManager.getInstance().setCloseTime(endTime);
            SyridexPreferenceManager.getInstance().setmillisUntilFinished(timer.getTime());
            // Cancelling stops further ticks from writing into the button of a destroyed screen.
            timer.cancel();
        }
        if (memberDisposable != null) {
            memberDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取会员信息
     */
    private void getUserMemberData() {
        // Sends the stored eid as uid, runs the call on the io scheduler and handles the body on
        // the main thread, where every view update below must happen.
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(getApplicationContext()));
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETMYUSERMEMBERINFO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose the subscription.
                        memberDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // Reading the body can throw IOException; the catch below then leaves
                            // the page exactly as it was.
                            String json = value.string();
                            memberInfoModel = SyridexGson.fromJson(json, UserMemberInfoModel.class);
                            // A null model keeps the loading layout visible; any parsed model
                            // hides it before the fields are filled.
                            if (memberInfoModel != null) {
                                llJobDetailsLoading.setVisibility(View.GONE);
                                //用户头像
                                String userHead = memberInfoModel.getUserHead();
                                // Empty head or name values leave whatever the layout shows by
                                // default.
                                if (!TextUtils.isEmpty(userHead)) {
                                    Glide.with(MemberUserActivity.this).load(userHead).apply(new RequestOptions().circleCrop()).into(ivHead);
                                }
                                //用户名字
                                String userName = memberInfoModel.getUserName();
                                if (!TextUtils.isEmpty(userName)) {
                                    tvUserName.setText(userName);
                                }

                                //会员标志
                                String memberIcon = memberInfoModel.getMemberIcon();
                                // The badge is shown only when an icon URL is present, and hidden
                                // otherwise so an earlier state cannot linger.
                                if (!TextUtils.isEmpty(memberIcon)) {
                                    Glide.with(MemberUserActivity.this).load(memberIcon).into(ivMemberBiaozhi);
                                    ivMemberBiaozhi.setVisibility(View.VISIBLE);
                                } else {
                                    ivMemberBiaozhi.setVisibility(View.GONE);
                                }


                                //设置完整度
                                float integrity = memberInfoModel.getIntegrity();
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineScore.getLayoutParams();
                                // The bar is 187 dp at 100 percent and scales linearly; for
                                // integrity 80 the width is 187 * 0.8 = 149.6 dp, which dip2px
                                // turns into pixels.
                                params.width = SyridexDensityUtil.dip2px(MemberUserActivity.this, 187 * (integrity / 100));
                                lineScore.setLayoutParams(params);
                                // The cast drops the fraction, so 80.6 is shown as 80%.
                                tvWanshandu.setText("简历完善度" + (int) integrity + "%");

                                //有效期
                                String endTime = memberInfoModel.getEndTime();
                                // Keeps only the first ten characters of the end-time string;
                                // empty or shorter strings leave the label untouched. This local
                                // string hides the long field of the same name.
                                if (!TextUtils.isEmpty(endTime) && endTime.length() >= 10) {
                                    String substring = endTime.substring(0, 10);
                                    tvYouxiaoqi.setText(substring + " 会员到期");
                                }
                                // Entries 0 to 3 are read by position below, so a non-empty
                                // privilege list is expected to hold at least four entries in that
                                // fixed order.
                                if (memberInfoModel.getMemberPrivileges() != null && memberInfoModel.getMemberPrivileges().size() > 0) {
                                    //说明相关按钮
                                    boolean isContainNumber = memberInfoModel.getMemberPrivileges().get(3).getGiveTotal() > 0;
                                    // A positive gift total on the fourth entry shows the gift
                                    // block, hides line_white and uses renewal wording; otherwise
                                    // the gift block is hidden and the buttons invite the user to
                                    // open a membership.
                                    if (isContainNumber) {
                                        ll_zengsong.setVisibility(View.VISIBLE);
                                        line_white.setVisibility(View.GONE);
                                        btnXufei.setText("立即续费");
                                        btnYanqi.setText("免费延期会员");
                                        tvXufei.setText("立即续费");
                                    } else {
                                        ll_zengsong.setVisibility(View.GONE);
                                        line_white.setVisibility(View.VISIBLE);
                                        btnXufei.setText("立即开通");
                                        btnYanqi.setText("邀请好友免费领");
                                        tvXufei.setText("开通会员");
                                    }

                                    tvTitle1.setText(memberInfoModel.getMemberPrivileges().get(0).getName());
                                    tvContent1.setText(memberInfoModel.getMemberPrivileges().get(0).getRemark());
                                    // Each message goes through SyridexUtil.setTextCustom with
                                    // dark gray #333333 and size 14 into the text view under its
                                    // privilege block.
                                    SyridexUtil.setTextCustom(memberInfoModel.getMemberPrivileges().get(0).getMessage(), tvResumeContent, true, Color.parseColor("#333333"), 14);

                                    tvTitle2.setText(memberInfoModel.getMemberPrivileges().get(1).getName());
                                    tvContent2.setText(memberInfoModel.getMemberPrivileges().get(1).getRemark());
                                    SyridexUtil.setTextCustom(memberInfoModel.getMemberPrivileges().get(1).getMessage(), tvResumeCount, true, Color.parseColor("#333333"), 14);

                                    tvTitle3.setText(memberInfoModel.getMemberPrivileges().get(2).getName());
                                    tvContent3.setText(memberInfoModel.getMemberPrivileges().get(2).getRemark());
                                    SyridexUtil.setTextCustom(memberInfoModel.getMemberPrivileges().get(2).getMessage(), tvZslt, true, Color.parseColor("#333333"), 14);
                                    //获取电话
                                    if (!TextUtils.isEmpty(memberInfoModel.getMemberPrivileges().get(2).getMessage())) {
                                        phone = SyridexUtil.getNumber(memberInfoModel.getMemberPrivileges().get(2).getMessage());
                                    }

                                    tvTitle4.setText(memberInfoModel.getMemberPrivileges().get(3).getName());
                                    tvContent4.setText(memberInfoModel.getMemberPrivileges().get(3).getRemark());

                                    //邀请记录
                                    listData = memberInfoModel.getMemberPrivileges().get(3).getRecords();
                                    // Records fill slots in list order, so record i is drawn into
                                    // index i of listInvite, listUnInvite and listText; slots with
                                    // no record keep their layout state.
                                    if (listData != null && listData.size() > 0) {
                                        int size = listData.size();
                                        for (int i = 0; i < size; i++) {
                                            // A record counts as an accepted invitation when its
                                            // user id is greater than zero.
                                            setText2(listData.get(i).getUserName(), listData.get(i).getUesrId() > 0, (ImageView) listInvite.get(i), (ImageView) listUnInvite.get(i), (TextView) listText.get(i), listData.get(i).getUserHead());
                                        }
                                    }

                                }
                            } else {
                                // With no parsed model the loading layout stays visible and
                                // nothing else changes.
                                llJobDetailsLoading.setVisibility(View.VISIBLE);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves the page and the loading layout exactly as they are.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置邀请记录 显示邀请头像或者文字
     *
     * @param text1
     * @param flag
     * @param imageView
     * @param imageView2
     * @param textView
     * @param userHead
     */
    private void setText2(String text1, boolean flag, ImageView imageView, ImageView imageView2, TextView textView, String userHead) {
        // Shows exactly one of the slot's two images: for an invited record the head image, loaded
        // with a circular crop, plus the name in dark gray; otherwise the empty-slot image plus a
        // light gray placeholder label.
        if (flag) {
            //说明是被邀请过的
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            //设置头像
            Glide.with(this).load(userHead).apply(new RequestOptions().circleCrop()).into(imageView);
            textView.setText(text1);
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.VISIBLE);
            // The placeholder text is fixed, so the text1 and userHead arguments are ignored on
            // this branch.
            textView.setText("可赠送");
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }


    /**
     * 初始化数据
     */
    @Override
    public void initViewBase() {
        // The base class is set up first; the top bar is then recoloured, its right-hand text
        // hidden and its title set.
        super.initViewBase();
        rl_include_top.setBackgroundColor(Color.parseColor("#212121"));
        textTopRegist.setVisibility(View.GONE);
        textTopTitle.setText("会员中心");
        eid = SyridexUtil.getEid(this);
        // The encrypted value is computed once here and reused by every share URL built later.
        eidPass = SyridexUtil.ssbEncription(eid);
        // Must run before the member-info response reads the slot lists; see the ordering note in
        // onCreate.
        initListData();

        //刷新简历倒计时
        long closeTime = SyridexPreferenceManager.getInstance().getCloseTime();
        long getmillisUntilFinished = SyridexPreferenceManager.getInstance().getmillisUntilFinished();
        long currentTime = System.currentTimeMillis();
        // Elapsed time since the last save; for example, with 600000 ms remaining saved and a
        // close 240000 ms ago, 240000 < 600000, so a new timer starts at 600000 - 240000 = 360000
        // ms.
        long timecha = currentTime - closeTime;
        // When the elapsed time is equal to or larger than the saved remaining time, the countdown
        // has run out and the button just shows its plain label.
        if (timecha < getmillisUntilFinished) {
            //还有时间间隔  继续进行计时
            timer = new SyridexTimeCountRefresh(getmillisUntilFinished - timecha, 1000, btnRefresh);
            timer.start();
        } else {
            btnRefresh.setText("刷新");
        }


    }

    private void initListData() {
        // The add order matches the record index used in the member-info response: the first
        // record goes to the first head and text view, and so on up to the sixth.
        listInvite.add(ivInvitedHead);
        listInvite.add(ivInvitedHead2);
        listInvite.add(ivInvitedHead3);
        listInvite.add(ivInvitedHead4);
        listInvite.add(ivInvitedHead5);
        listInvite.add(ivInvitedHead6);

        listUnInvite.add(ivUninvitedHead);
        listUnInvite.add(ivUninvitedHead2);
        listUnInvite.add(ivUninvitedHead3);
        listUnInvite.add(ivUninvitedHead4);
        listUnInvite.add(ivUninvitedHead5);
        listUnInvite.add(ivUninvitedHead6);

        listText.add(tvMemberContent);
        listText.add(tvMemberContent2);
        listText.add(tvMemberContent3);
        listText.add(tvMemberContent4);
        listText.add(tvMemberContent5);
        listText.add(tvMemberContent6);

    }

    /**
     * 刷新简历
     */
    private void refreshResume() {
        // Asks the server to refresh the resume for the stored eid; only a success answer restarts
        // the countdown.
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(getApplicationContext()));
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.REFRESHRESUME, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String json = value.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt returns 0 for a missing or non-numeric field, so such answers
                            // take the failure branch.
                            if (jsonObject.optInt("no") == 1) {
                                toast(jsonObject.optString("msg"));
                                if (timer != null) {
                                    // Any running countdown is cancelled first so two timers never
                                    // write into btnRefresh at once.
                                    timer.cancel();
                                }
                                // 10 * 60 * 1000 = 600000 ms, a ten-minute lockout ticking once
                                // per second.
                                timer = new SyridexTimeCountRefresh(10 * 60 * 1000, 1000, btnRefresh);
                                startTime = System.currentTimeMillis();
                                // Storing the start time and the full 600000 ms lets initViewBase
                                // compute the remaining time on a later visit even if onDestroy
                                // does not save it.
                                SyridexPreferenceManager.getInstance().setCloseTime(startTime);
                                SyridexPreferenceManager.getInstance().setmillisUntilFinished(10 * 60 * 1000);
                                timer.start();
                            } else {
                                try {
                                    // Any other "no" value shows the server's message; the
                                    // fallback toast below runs only if that toast throws.
                                    toast(jsonObject.optString("msg"));
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                        toast("简历刷新失败，请稍后重试");
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or server errors only show a retry message; the countdown is
                        // left as it was.
                        toast("简历刷新失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One handler serves every listed id; each case either opens another screen, calls, refreshes
     * or shows the share dialog.
     */
    @OnClick({R.id.img_title_backup, R.id.btn_xufei, R.id.ll_gdtq, R.id.ll_zxtx, R.id.ll_spbg, R.id.ll_mqtj, R.id.btn_use, R.id.btn_refresh, R.id.btn_yanqi, R.id.iv_uninvited_head, R.id.iv_uninvited_head2, R.id.iv_uninvited_head3, R.id.iv_uninvited_head4, R.id.iv_uninvited_head5, R.id.iv_uninvited_head6,R.id.btn_call,R.id.tv_xufei})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_call:
                //拨打电话
                if (ContextCompat.checkSelfPermission(MemberUserActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MemberUserActivity.this, Manifest.permission.CALL_PHONE)) {
                        SyridexUtil.callPhone(MemberUserActivity.this,phone);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    SyridexUtil.callNowOld(this,"您确定给对方打电话吗？","取消","确定",phone);
                }
                break;
            case R.id.tv_xufei:
                // tv_xufei and btn_xufei lead to the same payment screen.
                SyridexJumpUtils.doJumpToActivity(this, MemberPayActivity.class);
                break;
            case R.id.img_title_backup:
                this.finish();
                break;
            case R.id.ll_gdtq:
                //高端推荐
                SyridexJumpUtils.doJumpToActivityWebView(MemberUserActivity.this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERPRIVILEGE + "0");
                break;
            case R.id.ll_zxtx:
                SyridexJumpUtils.doJumpToActivityWebView(MemberUserActivity.this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERPRIVILEGE + "3");
                break;
            case R.id.ll_spbg:
                SyridexJumpUtils.doJumpToActivityWebView(MemberUserActivity.this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERPRIVILEGE + "5");
                break;
            case R.id.ll_mqtj:
                //名企推荐
                SyridexJumpUtils.doJumpToActivityWebView(MemberUserActivity.this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERPRIVILEGE + "4");
                break;
            case R.id.btn_use:
                //使用简历
                if (myResumeModel == null || myResumeModel.getDetail() == null) {
                    break;
                }
                // Passes whether expected positions and regions are both chosen, and the detail
                // object's string form.
                SyridexJumpUtils.doJumpToActivityBoolean(this, ResumeModelListActivity.class, isSelectFullTimeJob(), myResumeModel.getDetail().toString());
                break;
            case R.id.btn_xufei:
                //立即续费
                SyridexJumpUtils.doJumpToActivity(this, MemberPayActivity.class);
                break;
            case R.id.btn_refresh:
                // A fast second tap is dropped; returning here has the same effect as breaking out
                // of the switch.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                //刷新简历
                refreshResume();
                break;
            case R.id.btn_yanqi:
                //延期会员
                SyridexJumpUtils.doJumpToActivityWebView(MemberUserActivity.this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERINVITE);
                break;
            case R.id.iv_uninvited_head:
            case R.id.iv_uninvited_head2:
            case R.id.iv_uninvited_head3:
            case R.id.iv_uninvited_head4:
            case R.id.iv_uninvited_head5:
            case R.id.iv_uninvited_head6:
                //主要体现邀请页面
                showPicChoseDialog();
                break;
        }
    }

    /**
     * Any non-null event closes the screen; this works only while the registration made in
     * onCreate is active.
     */
    @Subscribe
    public void onEvent(CloseMemberUserEvent event) {
        if (event != null) {
            this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code leads to the confirmation dialog. Any other answer to
        // this request falls back to callPhone.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && PermissionChecker.checkSelfPermission(MemberUserActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            //用户同意拨打电话
            toast("授权成功");
            SyridexUtil.callNowOld(this,"您确定给对方打电话吗？","取消","确定",phone);
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0) {
            SyridexUtil.callPhone(MemberUserActivity.this,phone);
        }
    }

    /**
     * Rebuilds the share payload first so the dialog always carries the current user head and URL,
     * then attaches umShareListener to report the outcome.
     */
    private void showPicChoseDialog() {
        initShareData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    private void initShareData() {
        String title1;
        String title2;
        String shareUrl;
        // Company accounts and ordinary users get different title and description strings.
        if (isCompany) {
            title1 = getResources().getString(R.string.share_copywriting_invite_friend_company1);
            title2 = getResources().getString(R.string.share_copywriting_invite_friend_company2);
        } else {
            title1 = getResources().getString(R.string.share_copywriting_invite_friend_user1);
            title2 = getResources().getString(R.string.share_copywriting_invite_friend_user2);
        }
        // For a user account with encrypted id X the URL reads GETQRCODEINVITEFRIEND +
        // "?uid=X&type=1"; company accounts send type=2.
        shareUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + eidPass + "&type=" + (isCompany ? "2" : "1");

        String userHead = SyridexUtil.getUserHead();
        UMImage image;
        // The user head URL is the thumbnail when present; otherwise SHAREURL is used.
        if (!TextUtils.isEmpty(userHead)) {
            image = new UMImage(this, userHead);
        } else {
            image = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        }
        web = new UMWeb(shareUrl);
        web.setTitle(title1);
        web.setThumb(image);
        web.setDescription(title2);
    }

    /**
     * Only a successful share acts; start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // Posts points for the platform's enum name, built by string concatenation, with the fixed
        // code "7".
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功的时候请求获取积分
            SyridexUtil.postPoints(MemberUserActivity.this, "" + platform, "7", "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to UMShareAPI lets the share library finish flows that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取简历信息
     */
    private SyridexMyResumeModelNew myResumeModel;

    /**
     * Loads the resume for the stored resume id; the result only updates myResumeModel, which
     * btn_use and isSelectFullTimeJob read, and no view changes here.
     */
    private void getData() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getResumeId(this));
        RetrofitHelper.getServer().getResumeInfoNewRes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        //没有简历信息
                        if (value == null) {
                            // A null body means there is no resume, so myResumeModel keeps its
                            // previous value.
                            return;
                        }
                        String json = null;
                        try {
                            // If reading fails, json stays null and the empty check below returns
                            // without parsing.
                            json = value.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        myResumeModel = SyridexGson.fromJson(json, SyridexMyResumeModelNew.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two toasts follow each other: a generic network hint, then the error's
                        // own message.
                        toast("请检查网络");
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 是否已选期望职位和期望地区
     *
     * @return
     */
    private boolean isSelectFullTimeJob() {
        //职位没选    地区没选
        if (myResumeModel != null && myResumeModel.getDetail() != null && myResumeModel.getDetail().getResumeExpectPositions() != null) {
            // Positions are already known to be non-null here; the region list is checked for null
            // before its size, so a missing or empty list of either kind counts as not selected.
            if (myResumeModel.getDetail().getResumeExpectPositions().size() <= 0 || myResumeModel.getDetail().getResumeExpectRegions() == null || myResumeModel.getDetail().getResumeExpectRegions().size() <= 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
