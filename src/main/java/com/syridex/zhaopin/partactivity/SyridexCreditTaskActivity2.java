/*
 * Shows a credit-task screen for either a job seeker (type 1) or a company (type 2): the coin
 * score, the rank, and task cards that each switch between a go button and a finished mark. Each
 * onResume fires three independent requests (credits and task counters, the own profile, video
 * status). Their main-thread callbacks write shared fields such as status, auth, mRc and the
 * resume flags and toggle card visibility, so a card's final state can depend on which response
 * lands last and on values left from an earlier resume. Task taps open other screens, a share
 * dialog, or a job picker that leads to a job share. Leaving by the back row or the back key sets
 * result 981.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexDialogAdapterSharePostion;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.company.CompanyInteviewActivityNew;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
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
import org.json.JSONObject;

public class SyridexCreditTaskActivity2 extends SyridexBaseActivity {

    /**
     * status starts as the "status" intent extra and is overwritten by getVideoUrl. The other ints
     * here are filled from the credits response in getMyCredits and only drive which cards and
     * labels are shown.
     */
    private int status, creditScore, share, chat, propTalk, propCallPhone, propRefreshJob, mRc, mInputInviteCoded;
    private int type;  // 1 是用户，2 是企业
    private String url, eid, headUrl;
    private String rank;
    private int auth;
    /**
     * Filled by getMe; getMyCredits also reads resumeIsCreated and resumeVideoIsCreated, so it
     * sees 0 or the previous response's values until getMe answers.
     */
    private int resumeIsCompleted, resumeVideoIsCreated, resumeIsCreated, authFromWeb, enterpriseCompleted;
    /**
     * 0 means a plain share with no prop to claim. It is set by the daily share and tool buttons
     * and read by umShareListener3 after a successful share.
     */
    private int fromTask = 0;   // 1,2,3
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.rel_publish_resume)
    RelativeLayout rel_publish_resume;
    @BindView(R.id.rel_greenhand_task)
    RelativeLayout rel_greenhand_task;
    @BindView(R.id.rel_credit_description)
    RelativeLayout rel_credit_description;
    @BindView(R.id.rel_perfect_me_info)
    RelativeLayout rel_credit_task2;
    @BindView(R.id.rel_record_video)
    RelativeLayout rel_credit_task3;
    @BindView(R.id.img_resume_finish)
    ImageView img_credit_enter;
    @BindView(R.id.img_perfect_finish)
    ImageView img_credit_enter2;
    @BindView(R.id.img_record_finish)
    ImageView img_credit_enter3;
    @BindView(R.id.img_log_finish)
    ImageView img_credit_enter5;
    @BindView(R.id.img_chat_finish)
    ImageView img_credit_enter6;
    @BindView(R.id.img_share_finish)
    ImageView img_credit_enter7;
    @BindView(R.id.img_publish_resume)
    ImageView img_circle;
    @BindView(R.id.img_perfect_me_info)
    ImageView img_circle2;
    @BindView(R.id.img_record_video)
    ImageView img_circle3;
    @BindView(R.id.img_today_log)
    ImageView img_circle5;
    @BindView(R.id.img_today_chat)
    ImageView img_circle6;
    @BindView(R.id.img_today_share)
    ImageView img_circle7;
    @BindView(R.id.tv_ranking)
    TextView text_credit_rank;
    @BindView(R.id.tv_credit)
    TextView text_credit_score;
    @BindView(R.id.tv_publish_resume)
    TextView text_title;
    @BindView(R.id.tv_publish_resume_info)
    TextView text_task_content;
    @BindView(R.id.tv_perfect_me_info)
    TextView text_title2;
    @BindView(R.id.tv_today_chat)
    TextView text_title6;
    @BindView(R.id.tv_perfect_me_info_info)
    TextView text_task_content22;
    @BindView(R.id.tv_record_video)
    TextView text_title3;
    @BindView(R.id.tv_record_video_info)
    TextView text_task_content3;
    @BindView(R.id.tv_today_chat_info)
    TextView text_task_content6;
    @BindView(R.id.tv_today_log)
    TextView text_task_content5;
    @BindView(R.id.tv_today_share_info)
    TextView text_task_content7;
    @BindView(R.id.button_perfect_me_info)
    TextView btn_goto_finish2;
    @BindView(R.id.button_record_video)
    TextView btn_goto_finish3;
    @BindView(R.id.button_daily_log)
    TextView btn_goto_finish5;
    @BindView(R.id.button_publish_resume)
    TextView btn_goto_finish;
    @BindView(R.id.button_daily_chat)
    TextView btn_goto_finish6;
    @BindView(R.id.button_daily_share)
    TextView btn_goto_finish7;
    @BindView(R.id.tv_today_share)
    TextView tv_today_share;

    @BindView(R.id.tv_lingqu_rencai)
    TextView tv_lingqu_rencai;

    @BindView(R.id.tv_lingqu_pos)
    TextView tv_lingqu_pos;

    @BindView(R.id.tv_lingqu_phone)
    TextView tv_lingqu_phone;

    @BindView(R.id.rel_prop_task)
    RelativeLayout rel_prop_task;   //工具任务

    @BindView(R.id.rel_friend_invite_code)
    RelativeLayout rel_friend_invite_code;
    private String mPhotoUrl;       // 头像 URL
    private boolean isCompany;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;

    @BindView(R.id.tv_line4)
    TextView line_task;
    private String shortName;

    /**
     * One Intent reused by several task buttons through setClass, so whatever class was set last
     * stays on it until the next setClass.
     */
    private Intent intent = new Intent();
    private ProgressDialog progressDialog;

    /**
     * Set to true only by the one-key invite button and cleared only by the daily share button, so
     * the tool buttons keep whatever value was left before.
     */
    private boolean isInviteFriend;    // 是否邀请好友
    private ShareDialog dialog2;
    private UMImage image = null;
    private String title = "";
    private String content = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // in it; binding first would leave the view fields null.
        setContentView(R.layout.activity_syridex_credit_task3);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Both steps use bound views (the Lottie view and the card widgets), so they must run
        // after bind.
        initAnimation();
        initLayoutViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three requests run again on every resume, so the cards refresh after the user
        // completes a task in another screen and returns.
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            // The three calls are not chained: each callback runs whenever its response arrives
            // and reads fields the others write, for example getMyCredits reads auth from getMe
            // and getMe reads mRc and status from the other two.
            getMyCredits();
            getMe();
            // type is set in initLayoutViews during onCreate, so it is already 1 or 2 here.
            // Companies pass the id as eid, users pass the same id as uid.
            if (type == 2) {
                getVideoUrl(SyridexInterfaceUrl.COMPANYVIDEOURL + "?eid=" + eid);
            } else {
                getVideoUrl(SyridexInterfaceUrl.USERMYVIDEO + "?uid=" + eid);
            }
        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        //第一步加载assets文件夹下的图片，第二步加载assets文件夹下的json文件
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");

        // Loops until releaseAnimation, which runs after a status-1 credits response or a failed one.
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading overlay that covers the task list while the first credits response is
        // pending.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // 0 is the default when the caller passed no "status" extra; getVideoUrl later replaces it
        // with the server's value.
        status = getIntent().getIntExtra("status", 0);
        mPhotoUrl = getIntent().getStringExtra("photoUrl");
        eid = SyridexUtil.getEid(getApplicationContext());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_no_head)
                .transform(new CircleCrop());
        // Draws the avatar passed in by the caller at once; getMe loads the server's head URL into
        // the same view when it answers.
        Glide.with(getApplicationContext()).load(mPhotoUrl).apply(options).into(img_user_head);
        // The company branch rewrites the titles and button texts for company tasks and shows the
        // tool-task card. The user branch keeps the layout's texts except for the buttons and
        // hides that card.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            // 企业端
            url = SyridexInterfaceUrl.GETCREDITSTASK + "?uid=" + eid + "&type=2";
            Glide.with(getApplicationContext()).load(R.drawable.publish_resume).into(img_circle);
            text_title.setText("发布职位");
            text_task_content.setText("发布首个职位可获得50班币");
            text_title2.setText("营业执照认证");
            text_task_content22.setText("认证通过后可以获得50班币");
            text_title6.setText("职位分享");
            text_task_content6.setText("分享到朋友圈或空间获得班币更多哦");
            btn_goto_finish6.setText("赚取");
            btn_goto_finish7.setText("赚取");
            tv_today_share.setText("企业分享");
            text_task_content3.setText("录制企业视频可获得200班币");
            // type 2 selects every company branch used later, in the response handlers, the task
            // buttons and the share payload.
            type = 2;
            btn_goto_finish3.setText("录制");
            rel_prop_task.setVisibility(View.VISIBLE);
            btn_goto_finish.setText("抢人才");
        } else {
            // 个人端
            url = SyridexInterfaceUrl.GETCREDITSTASK + "?uid=" + eid + "&type=1";
            // type 1 also selects "&type=1" in the credits URL built just above.
            type = 1;
            btn_goto_finish3.setText("秀自己");
            rel_prop_task.setVisibility(View.GONE);
            btn_goto_finish.setText("发布");
            btn_goto_finish7.setText("赚取");
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);
    }


    /**
     * 获取用户分数
     */
    private void getMyCredits() {
        // url was built in initLayoutViews with the id and the account type, so it needs no
        // parameters here.
        Log.e("creditScore", "我的班币url" + url);
        // With an empty id no request is sent, so onError and releaseAnimation never run and the
        // loading overlay stays up.
        if (!TextUtils.isEmpty(eid)) {
            RetrofitHelper.getServer().getMyTask(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // string() reads the whole body once; a read failure lands in the
                                // IOException catch below and leaves the screen unchanged.
                                String response = responseBody.string();
                                if (response != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // -3 is handed to SyridexUtil.errorPage and nothing on
                                        // this screen is updated.
                                        if (jsonObject.optInt("status") == -3) {
                                            SyridexUtil.errorPage(SyridexCreditTaskActivity2.this);
                                        } else {
                                            Log.e("response", "班币" + response);
                                            // Only status 1 updates the cards and hides the
                                            // overlay. Status 0 shows a failure toast and any
                                            // other value is ignored, and in both cases the
                                            // overlay stays.
                                            if (jsonObject.optInt("status") == 1) {
                                                // Runs before the fields are parsed, so the overlay
                                                // is hidden even if a later step throws into the
                                                // catch below.
                                                releaseAnimation();
                                                creditScore = jsonObject.optInt("score");
                                                rank = jsonObject.optString("rank");
                                                share = jsonObject.optInt("share");
                                                chat = jsonObject.optInt("chat");  // 聊天
                                                mRc = jsonObject.optInt("rc");
                                                mInputInviteCoded = jsonObject.optInt("inputInviteCoded");
                                                propTalk = jsonObject.optInt("propTalk");
                                                propCallPhone = jsonObject.optInt("propCallPhone");
                                                propRefreshJob = jsonObject.optInt("propRefreshJob");
                                                int canFirstCreateJob = jsonObject.optInt("canFirstCreateJob");
                                                text_credit_score.setText("" + creditScore);
                                                text_credit_rank.setText(rank);
                                                // For users a share count of 1 or more marks the
                                                // daily share as done, for example share 2 shows the
                                                // check mark and hides the button.
                                                if (type == 1) {
                                                    if (share >= 1) {
                                                        img_credit_enter7.setVisibility(View.VISIBLE);
                                                        btn_goto_finish7.setVisibility(View.GONE);
                                                    } else {
                                                        img_credit_enter7.setVisibility(View.GONE);
                                                        btn_goto_finish7.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    // Companies can always share again, so the button
                                                    // stays visible and only the preference records
                                                    // whether today's share has been counted.
                                                    img_credit_enter7.setVisibility(View.GONE);
                                                    btn_goto_finish7.setVisibility(View.VISIBLE);
                                                    if (share >= 1) {
                                                        // Stored as the string "1" or "0", never as the raw
                                                        // count.
                                                        SyridexPreferenceManager.getInstance().setShareScore("1");
                                                    } else {
                                                        SyridexPreferenceManager.getInstance().setShareScore("0");
                                                    }

                                                    // The first-job card needs both auth 1 or 3, which
                                                    // getMe sets from the stored state, and
                                                    // canFirstCreateJob == 1; any other combination
                                                    // hides it.
                                                    if (auth == 1 || auth == 3) {
                                                        if (canFirstCreateJob == 1) {
                                                            rel_publish_resume.setVisibility(View.VISIBLE);
                                                        } else {
                                                            rel_publish_resume.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        rel_publish_resume.setVisibility(View.GONE);
                                                    }
                                                }

                                                // The invite-code card appears for any nonzero
                                                // inputInviteCoded and hides only when it is 0.
                                                if (mInputInviteCoded == 0) {
                                                    rel_friend_invite_code.setVisibility(View.GONE);
                                                } else {
                                                    rel_friend_invite_code.setVisibility(View.VISIBLE);
                                                }

                                                if (type == 1) {
                                                    // The chat title shows chat out of 5, for example
                                                    // chat 3 gives "（3/5）" with the button visible; 5 or
                                                    // more is capped at "5/5" and shows the check mark.
                                                    if (chat < 5) {
                                                        text_title6.setText("每日聊天（" + chat + "/5）");
                                                        img_credit_enter6.setVisibility(View.GONE);
                                                        btn_goto_finish6.setVisibility(View.VISIBLE);
                                                    } else {
                                                        text_title6.setText("每日聊天（5/5）");
                                                        img_credit_enter6.setVisibility(View.VISIBLE);
                                                        btn_goto_finish6.setVisibility(View.GONE);
                                                    }

                                                    // 有基本资料则显示 否则不显示
                                                    if (mRc != 2 && resumeIsCreated == 1) {
                                                        // mRc counts filled profile parts out of 2, for
                                                        // example mRc 1 with a created resume shows "（1/2）".
                                                        // The card hides at 2 or when no resume exists yet.
                                                        text_title2.setText("完善个人信息（" + mRc + "/" + 2 + "）");
                                                        rel_credit_task2.setVisibility(View.VISIBLE);
                                                    } else {
                                                        rel_credit_task2.setVisibility(View.GONE);
                                                    }

                                                    // The starter-task block hides only when the resume,
                                                    // the resume video and both profile parts are all
                                                    // done, the same test getMe applies.
                                                    if (resumeVideoIsCreated == 1 && resumeIsCreated == 1 && mRc == 2) {
                                                        rel_greenhand_task.setVisibility(View.GONE);
                                                    } else {
                                                        rel_greenhand_task.setVisibility(View.VISIBLE);
                                                    }

                                                }

                                                // 剩余的道具
                                                if (propTalk > 0) {
                                                    // Each tool label reads "已领取" when the server
                                                    // reports a count above 0 and "领取" at 0; the same
                                                    // three checks run for users, whose card is hidden.
                                                    tv_lingqu_rencai.setText("已领取");
                                                } else {
                                                    tv_lingqu_rencai.setText("领取");
                                                }

                                                if (propCallPhone > 0) {
                                                    tv_lingqu_phone.setText("已领取");
                                                } else {
                                                    tv_lingqu_phone.setText("领取");
                                                }

                                                if (propRefreshJob > 0) {
                                                    tv_lingqu_pos.setText("已领取");
                                                } else {
                                                    tv_lingqu_pos.setText("领取");
                                                }
                                            } else if (jsonObject.optInt("status") == 0) {
                                                // 加载失败
                                                toast("加载失败");
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parse failure hides the overlay and shows a toast, so
                            // the screen is not left loading.
                            releaseAnimation();
                            toast("加载失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * 获取自己的信息
     */
    private void getMe() {
        OkRequestParams params = new OkRequestParams();
        String url = "";
        // isCompany chooses both the id parameter name and the endpoint, and the response branch
        // below reads it again.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            isCompany = true;
            params.put("eid", eid);
            url = "api/enterprise/getMeV2.do";
        } else {
            isCompany = false;
            params.put("uid", eid);
            url = "api/user/getMeV381.do";
        }
        // The endpoint is a relative path that RetrofitHelper's server resolves; the form params
        // carry the id.
        RetrofitHelper.getServer().getMeUtil(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // -3 goes to SyridexUtil.errorPage; statuses other than -3 and 1
                            // change nothing.
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexCreditTaskActivity2.this);
                            } else if (jsonObject.optInt("status") == 1) {
                                if (isCompany) {
                                    // 企业如果被封号
                                    enterpriseCompleted = jsonObject.optInt("enterpriseCompleted");
                                    // enterpriseCompleted 2 marks a frozen company. The reason is
                                    // cached, FrozenActivity is opened and the return skips all
                                    // card updates below.
                                    if (enterpriseCompleted == 2) {
                                        // 已封
                                        String frozenReason = jsonObject.optString("frozenReason");
                                        // 缓存封号理由
                                        SyridexPreferenceManager.getInstance().setFrozon(frozenReason);
                                        SyridexJumpUtils.doJumpToActivity(SyridexCreditTaskActivity2.this, FrozenActivity.class, frozenReason);
                                        return;
                                    }

                                    // 企业认证状态
                                    String authmsgState = SyridexUtil.getAuthmsgState(getApplicationContext());
                                    // auth comes from the locally stored state, not this response,
                                    // and keeps its old value when none is stored. A non-numeric
                                    // value makes parseInt throw, and the catch at the end skips
                                    // the remaining updates.
                                    if (!TextUtils.isEmpty(authmsgState)) {
                                        auth = Integer.parseInt(authmsgState);
                                    }

                                    // Writes resumeIsSMS into the spare17 column of the local user
                                    // row; a missing key is stored as 0.
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(jsonObject.optInt("resumeIsSMS")));


                                    // authFromWeb is this response's own auth value; the
                                    // certificate card and its button follow it here and in
                                    // goToTask.
                                    authFromWeb = jsonObject.optInt("auth");
                                    videosCount = jsonObject.optInt("videosCount");
                                    // jobCount and allJobsCount decide, in goToTask, whether chat
                                    // and share first prompt for publishing or open position
                                    // management.
                                    mJobCount = jsonObject.optInt("jobCount");
                                    mAllJobsCount = jsonObject.optInt("allJobsCount");
                                    shortName = jsonObject.optString("shortName");
                                    headUrl = jsonObject.optString("head");
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.drawable.img_no_head)
                                            .transform(new CircleCrop());
                                    // Replaces the avatar from the intent; an empty or failing URL
                                    // leaves the placeholder from RequestOptions.
                                    Glide.with(getApplicationContext()).load(headUrl).apply(options).into(img_user_head);
                                    Log.e("enterpriseCompleted", "enterpriseCompleted" + enterpriseCompleted);
                                    Log.e("videosCount", "videosCount" + videosCount);
                                    jsonObject.optInt("firstCreate");
                                    // 认证了营业执照
                                    if (authFromWeb == 1) {
                                        // authFromWeb 1 hides the whole certificate card. 3 or 5
                                        // only relabels the button as under review, and any other
                                        // value shows "去认证".
                                        rel_credit_task2.setVisibility(View.GONE);
                                        btn_goto_finish2.setVisibility(View.GONE);
                                        img_credit_enter2.setVisibility(View.VISIBLE);
                                    } else if (authFromWeb == 3 || authFromWeb == 5) {
                                        rel_credit_task2.setVisibility(View.VISIBLE);
                                        btn_goto_finish2.setText("审核中");
                                    } else {
                                        rel_credit_task2.setVisibility(View.VISIBLE);
                                        btn_goto_finish2.setVisibility(View.VISIBLE);
                                        img_credit_enter2.setVisibility(View.GONE);
                                        btn_goto_finish2.setText("去认证");
                                    }

                                    // The video task counts as finished only when at least one
                                    // video exists and the video status from getVideoUrl is 1; for
                                    // example videosCount 2 with status 0 still shows the button.
                                    if (videosCount >= 1) {
                                        Log.e("status", "SyridexCreditTaskActivity2班币任务"+status);
                                        if (status == 1) {
                                            btn_goto_finish3.setVisibility(View.GONE);
                                            img_credit_enter3.setVisibility(View.VISIBLE);
                                        } else {
                                            btn_goto_finish3.setVisibility(View.VISIBLE);
                                            img_credit_enter3.setVisibility(View.GONE);
                                        }
                                    } else {
                                        btn_goto_finish3.setVisibility(View.VISIBLE);
                                        img_credit_enter3.setVisibility(View.GONE);
                                    }

                                    // The company starter block hides only if the profile is
                                    // complete, the stored auth is 1, a video exists and its
                                    // status is 1; any miss keeps it visible.
                                    if (enterpriseCompleted == 1 && auth == 1 && videosCount >= 1 && status == 1) {
                                        rel_greenhand_task.setVisibility(View.GONE);
                                    } else {
                                        rel_greenhand_task.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // The user branch stores the resume flags that getMyCredits
                                    // also reads, then checks the frozen state before touching any
                                    // view.
                                    headUrl = jsonObject.optString("head");
                                    resumeIsCompleted = jsonObject.optInt("integrity");
                                    resumeIsCreated = jsonObject.optInt("resumeIsCreated");
                                    resumeVideoIsCreated = jsonObject.optInt("resumeVideoIsCreated");
                                    // 封号状态
                                    if (jsonObject.optInt("workStatus") == 2) {
                                        // 已封
                                        String frozenReason = jsonObject.optString("frozenReason");
                                        // 缓存封号理由
                                        SyridexPreferenceManager.getInstance().setFrozon(frozenReason);
                                        // Frozen users are sent to FrozenActivity with the cached
                                        // reason, and the return skips all card updates.
                                        SyridexJumpUtils.doJumpToActivity(SyridexCreditTaskActivity2.this, FrozenActivity.class, frozenReason);
                                        return;
                                    }
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.drawable.img_no_head)
                                            .transform(new CircleCrop());
                                    Glide.with(getApplicationContext()).load(headUrl).apply(options).into(img_user_head);
                                    // A created resume marks the publish task done and reveals the
                                    // profile and video tasks with their separator; without one,
                                    // only the publish task is offered.
                                    if (resumeIsCreated == 1) {
                                        rel_publish_resume.setVisibility(View.GONE);
                                        btn_goto_finish.setVisibility(View.GONE);
                                        img_credit_enter.setVisibility(View.VISIBLE);
                                        rel_credit_task2.setVisibility(View.VISIBLE);
                                        line_task.setVisibility(View.VISIBLE);
                                        rel_credit_task3.setVisibility(View.VISIBLE);
                                    } else {
                                        rel_publish_resume.setVisibility(View.VISIBLE);
                                        btn_goto_finish.setVisibility(View.VISIBLE);
                                        img_credit_enter.setVisibility(View.GONE);
                                        rel_credit_task2.setVisibility(View.GONE);
                                        line_task.setVisibility(View.GONE);
                                        rel_credit_task3.setVisibility(View.GONE);
                                    }

                                    // A created video with status 1 hides the video card. Any
                                    // other combination shows it with the button, so a video still
                                    // being reviewed keeps the card open.
                                    if (resumeVideoIsCreated == 1) {
                                        if (status == 1) {
                                            rel_credit_task3.setVisibility(View.GONE);
                                            btn_goto_finish3.setVisibility(View.GONE);
                                            img_credit_enter3.setVisibility(View.VISIBLE);
                                        } else {
                                            rel_credit_task3.setVisibility(View.VISIBLE);
                                            btn_goto_finish3.setVisibility(View.VISIBLE);
                                            img_credit_enter3.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rel_credit_task3.setVisibility(View.VISIBLE);
                                        btn_goto_finish3.setVisibility(View.VISIBLE);
                                        img_credit_enter3.setVisibility(View.GONE);
                                    }

                                    // Same test as in getMyCredits. Whichever of the two responses
                                    // lands last decides the block, with mRc or the resume flags
                                    // taken from the other response or its previous run.
                                    if (resumeVideoIsCreated == 1 && resumeIsCreated == 1 && mRc == 2) {
                                        rel_greenhand_task.setVisibility(View.GONE);
                                    } else {
                                        rel_greenhand_task.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // A parse failure anywhere above leaves the remaining cards as they
                            // were.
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
     * 获取视频状态
     */
    private void getVideoUrl(String url) {
        RetrofitHelper.getServer().getMyVideo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexCreditTaskActivity2.this);
                            } else {
                                // This local String hides the status field inside the callback, so
                                // the field is written through the qualified this below.
                                String status = jsonObject.optString("status");
                                if (status.equals("1")) {
                                    JSONObject detailed_information = jsonObject.getJSONObject("detail");
                                    // The field takes the nested detail status, for example 1 for
                                    // a finished video, which getMe and goToTask test.
                                    SyridexCreditTaskActivity2.this.status = detailed_information.getInt("status");
                                } else if (status.equals("0")) {
                                    // A top-level "0" sets 4, a value neither 0 nor 1, so the
                                    // record buttons in goToTask start recording.
                                    SyridexCreditTaskActivity2.this.status = 4;
                                }
                            }
                        } catch (Exception e) {
                            // A missing "detail" object makes getJSONObject throw, and status
                            // keeps its previous value.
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
     * Click handler for the header rows: the back row and the coin-description row.
     */
    public void onClickCredit(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // 981 tells the caller this screen closed; the same code is set by the back key
                // paths.
                setResult(981);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;

            case R.id.rel_credit_description:
                // The description screen is the same interview activity opened with type
                // "credits".
                Intent intent = new Intent(this, CompanyInteviewActivityNew.class);
                intent.putExtra("type", "credits");
                startActivity(intent);
                break;
        }
    }

    /**
     * @param view 跳转到对应的Activity
     */
    public void goToTask(View view) {
        // Click handler shared by every task button; each case branches on type and on the fields
        // the last responses set.
        switch (view.getId()) {
            case R.id.button_friend_invite_code:         // 邀请码
                SyridexJumpUtils.doJumpToActivity(SyridexCreditTaskActivity2.this, SyridexInvitationCode.class);
                break;
            case R.id.button_publish_resume:
                // Companies choose a job in SyridexHaveDoneActivity; users go straight to resume
                // creation.
                if (type == 2) {
                    Intent intent2 = new Intent(SyridexCreditTaskActivity2.this, SyridexHaveDoneActivity.class);
                    intent2.putExtra("selectModel", 1);
                    intent2.putExtra("title", "选择职位");
                    intent2.putExtra("type", "1");
                    intent2.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                    // Request code 32 is not checked in onActivityResult; only the result code 111
                    // is.
                    startActivityForResult(intent2, 32);
                } else {
                    // Reuses the shared intent field, so no extras from an earlier tap are added
                    // here.
                    intent.setClass(this, SyridexCreateResumeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.button_perfect_me_info:
                // For companies authFromWeb 1 does nothing, 3 or 5 shows the waiting toast, and
                // any other value opens the certificate upload screen.
                if (type == 2) {
                    if (authFromWeb == 1) {
                    } else if (authFromWeb == 3 || authFromWeb == 5) {
                        toast("班姐快马加鞭审核中，请耐心等待");
                    } else {
                        intent.setClass(this, SyridexCompanyCheckTwoActivity.class);
                        startActivity(intent);
                    }


                } else {
                    // For users the check uses auth, which only getMe's company branch assigns, so
                    // it keeps its default or previous value here.
                    if (auth == 1) {
                    } else if (auth == 3) {
                        toast("认证中，请稍后...");
                    } else {
                        intent.setClass(this, SyridexMyResumeActivityNew.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.button_record_video:
                if (type == 2) {
                    Log.e("song", "status-->" + status + "videosCount-->" + videosCount);
                    // status 1 does nothing and 0 shows the review toast. Any other value, such as
                    // 4 from getVideoUrl, opens the recorder, and a failure to open it is logged.
                    if (status == 1) {

                    } else if (status == 0) {

                        toast("认证中，请稍后...");
                    } else {
                        try {
                            SyridexUtil.startVideoRecordActivity(this, "");
                            Log.e("song", "班币任务里面的视频role" + SyridexChangeRoleActivity.role);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("song", "班币任务里面的视频e" + e.toString());

                        }

                    }

                } else {
                    // Users without a video always go to the video guide. With a video, status 1
                    // does nothing, 0 shows the review toast and anything else opens the guide.
                    if (resumeVideoIsCreated == 1) {
                        if (status == 1) {

                        } else if (status == 0) {

                            toast("认证中，请稍后...");
                        } else {

                            try {
                                Intent intent = new Intent(this, SsbVideoGuideActivity.class);
                                intent.putExtra("origin", "myMessage");
                                startActivity(intent);
                                Log.e("song", "班币任务里面的视频role" + SyridexChangeRoleActivity.role);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("song", "班币任务里面的视频e" + e.toString());

                            }
                        }
                    } else {

                        try {
                            Intent intent = new Intent(this, SsbVideoGuideActivity.class);
                            intent.putExtra("origin", "myMessage");
                            startActivity(intent);
                            Log.e("song", "班币任务里面的视频role" + SyridexChangeRoleActivity.role);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("song", "班币任务里面的视频e" + e.toString());

                        }
                    }
                }
                break;
            case R.id.button_daily_share:
                // Resets both flags so the share payload uses the plain company copy and
                // umShareListener3 claims no prop.
                isInviteFriend = false;
                fromTask = 0;
                if (type == 1) {
                    showPicChoseDialog2("分享企业");
                } else {
                    // A company with no jobs at all is asked to publish first; the dialog's
                    // confirm opens SyridexHaveDoneActivity.
                    if (mAllJobsCount==0) {
                        SyridexUtil.showPublishDialogNew(SyridexCreditTaskActivity2.this, getResources().getString(R.string.publish_content_company), "取消", "立刻发布", SyridexHaveDoneActivity.class);
                    } else {
                        showPicChoseDialog2("分享企业");
                    }
                }

                break;
            case R.id.button_daily_chat:
                if (type == 1) {
                    // Posts a SelectTabEvent for the home tab of SyridexMainActivity2 and closes
                    // this screen so that tab becomes visible.
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    finish();
                } else {
                    if (mAllJobsCount == 0) {
                        SyridexUtil.showPublishDialogNew(SyridexCreditTaskActivity2.this, getResources().getString(R.string.publish_content_company), "取消", "立刻发布", SyridexHaveDoneActivity.class);
                    } else {
                        // Jobs exist but mJobCount is 0, so position management opens instead of
                        // the share picker.
                        if (mJobCount == 0) {
                            SyridexJumpUtils.doJumpToActivity(SyridexCreditTaskActivity2.this, PositionManagementActivity.class);
                        } else {
                            // Loads the jobs and opens the picker; the chosen job's share then
                            // runs through umShareListener.
                            getPositionData();
                        }
                    }
                }
                break;

            case R.id.button_one_key_invite:
                // Setting the flag switches the next company-share payload to invite copy until
                // the daily share button clears it.
                isInviteFriend = true;
                SyridexJumpUtils.doJumpToActivityWebView(SyridexCreditTaskActivity2.this, MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERINVITE);
                break;

            case R.id.tv_lingqu_rencai:
                // 1, 2 and 3 select which tool prop shareAddProp claims after a successful share;
                // the dialog is the same company share.
                fromTask = 1;
                showPicChoseDialog2("分享企业");
                break;
            case R.id.tv_lingqu_phone:
                fromTask = 2;
                showPicChoseDialog2("分享企业");

                break;
            case R.id.tv_lingqu_pos:
                fromTask = 3;
                showPicChoseDialog2("分享企业");
                break;
        }
    }

    private SharePictureAndPosterDialog dialog1;
    private String contentPos;
    private String titlePos;

    /**
     * Builds the job-share payload first because the dialog is handed web and mUmShareListener as
     * they stand right after initSharePositionData.
     */
    private void showPicChoseDialog(String title) {
        initSharePositionData();
        dialog1 = new SharePictureAndPosterDialog(SyridexCreditTaskActivity2.this, R.style.transparentFrameWindowStyle);
        dialog1.setShareData(web);
        dialog1.setUMShareListener(mUmShareListener);
        dialog1.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {
            @Override
            public void onWxFriendClick() {

            }

            @Override
            public void onWxCircleClick() {

            }

            @Override
            public void onQQFriendClick() {

            }

            @Override
            public void onQQSpaceClick() {

            }

            @Override
            public void onBuildPicture() {
                // 生成图片
                Intent intent = new Intent(SyridexCreditTaskActivity2.this, SyridexJobDetailSharePictureActivity.class);
                // The picked job, with its enterprise attached in the picker, is sent as JSON in
                // the "content" extra; the poster button sends the same JSON.
                String positionContent = new Gson().toJson(positionResults);
                intent.putExtra("from", "myPosition");
                intent.putExtra("content", positionContent);
                startActivity(intent);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }

            @Override
            public void onBuildPoster() {
                // 生成海报
                Intent intent = new Intent(SyridexCreditTaskActivity2.this, SyridexSharePosterActivity.class);
                intent.putExtra("from", "position");
                intent.putExtra("content", new Gson().toJson(positionResults));
                startActivity(intent);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }
        });
        dialog1.show();
    }


    /**
     * Used by the daily share and tool buttons; initShareCompanyData must run first so web and
     * mUmShareListener hold the company payload.
     */
    private void showPicChoseDialog2(String title) {
        initShareCompanyData();
        dialog2 = new ShareDialog(SyridexCreditTaskActivity2.this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(mUmShareListener);
        dialog2.show();
    }

    /**
     * 配置我的企业分享到微信的参数
     */
    private void initShareCompanyData() {
        String title = "";
        String content = "";
        String companyUrl = "";
        String id = "";
        // Four payloads are possible: invite or plain copy, each for company or user. Both invite
        // links and the company link carry the id passed through SyridexUtil.ssbEncription and a
        // "&type=" of 2 or 1.
        if (isInviteFriend) {
            if (type == 2) {
                title = getResources().getString(R.string.share_copywriting_invite_friend_company1);
                content = getResources().getString(R.string.share_copywriting_invite_friend_company2);
                id = SyridexUtil.ssbEncription(eid);
                companyUrl = SyridexInterfaceUrl.INVITECODE + id + "&type=2";
            } else {
                title = getResources().getString(R.string.share_copywriting_invite_friend_user1);
                content = getResources().getString(R.string.share_copywriting_invite_friend_user2);
                id = SyridexUtil.ssbEncription(eid);
                companyUrl = SyridexInterfaceUrl.INVITECODE + id + "&type=1";
            }
        } else {
            if (type == 2) {
                title = getResources().getString(R.string.share_copywriting_company1);
                content = getResources().getString(R.string.share_copywriting_company2);
                // The literal "company" in the resource text is replaced by shortName, which getMe
                // fills; until it answers, the stored short name is used.
                title = title.replace("company", shortName != null ? shortName : SyridexUtil.getShortName());
                id = SyridexUtil.ssbEncription(eid);
                companyUrl = SyridexInterfaceUrl.SHAREENTERPRISE + id + "&type=2";
            } else {
                // The plain user share uses a fixed link and fixed Chinese copy rather than
                // resources, and no id.
                companyUrl = SyridexInterfaceUrl.CREDITSHARE;
                title = "上啊班，优秀企业聚集区，重新定义你的职场价值。";
                content = "“你与好工作只差一份视频简历”。上啊班，体现你风采的平台。";
            }
        }


        UMImage image;
        try {
            // The thumbnail is the head URL from getMe when present, otherwise the default share
            // image; if UMImage throws, the share goes out with a null thumbnail.
            if (!TextUtils.isEmpty(headUrl)) {
                image = new UMImage(getApplicationContext(), headUrl);
            } else {
                image = new UMImage(getApplicationContext(), SyridexInterfaceUrl.SHAREURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            image = null;
        }
        // Every company-style share reports through umShareListener3, including invite shares, so
        // points and any prop claim follow the same path.
        mUmShareListener = umShareListener3;
        web = new UMWeb(companyUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
    }

    private UMShareListener mUmShareListener; // 分享监听
    private UMWeb web;    // 分享链接地址

    /**
     * 配置我的职位分享到微信的参数
     */
    private void initSharePositionData() {
        // Reads the job title, copy and URL that the picker wrote into titlePos, contentPos and
        // sharePositionUrl, so it must run after a job is chosen.
        String eid = SyridexUtil.getEid(getApplicationContext());
        String title = "测试";
        String content = "企业招聘的工作，联系我吧！";
        String outContent = SyridexUtil.ssbEncription(eid);
        String url = SyridexUtil.getUserHead();
        UMImage image = null;
        if (!TextUtils.isEmpty(url)) {
            image = new UMImage(this, url);
        } else {
            image = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        }

        // umShareListener reports points for the chosen job using shareId3.
        mUmShareListener = umShareListener;
        web = new UMWeb(sharePositionUrl);
        web.setTitle(titlePos);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(contentPos);//描述
    }

    /**
     * Listener for job shares: a successful share posts points with kind "2" and the job id from
     * the picker.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("song", "onResult88888888" + share_media);
            if (!isInviteFriend) {
                // Skipped while isInviteFriend is still true from an earlier invite tap.
                SyridexUtil.postPoints(SyridexCreditTaskActivity2.this, share_media + "", "2", shareId3);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("song", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("song", "onCancel88888888" + share_media);
        }
    };
    private UMShareListener umShareListener2 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("song", "onResult88888888" + share_media);
            SyridexUtil.postPoints(SyridexCreditTaskActivity2.this, share_media + "", "3", SyridexUtil.getEid(SyridexCreditTaskActivity2.this));

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("song", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("song", "onCancel88888888" + share_media);
        }
    };
    /**
     * Listener for company shares: after a successful share it claims a prop when fromTask is set,
     * then always posts points with kind "3" and the account id.
     */
    private UMShareListener umShareListener3 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("song", "onResult88888888" + share_media);
            // 分享分别领取哪个任务的道具
            if (fromTask > 0) {
                // fromTask is 1, 2 or 3 from the talent, phone and position tool buttons. The
                // daily share button clears it.
                SyridexUtil.shareAddProp(SyridexCreditTaskActivity2.this, fromTask);
            }
            // Runs for both the plain and the tool shares, so a tool share earns points as well as
            // the prop.
            SyridexUtil.postPoints(SyridexCreditTaskActivity2.this, share_media + "", "3", SyridexUtil.getEid(SyridexCreditTaskActivity2.this));

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("song", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("song", "onCancel88888888" + share_media);
        }
    };

    /**
     * Returns from share apps and from launched screens both arrive here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The share SDK needs the result forwarded to deliver its callbacks to the listener
            // given to the dialog.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            // Any screen that returns 111, whatever the request code, closes this one too.
            if (resultCode == 111) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the last getJobs response; the picker's click handler reads its results and
     * enterprise.
     */
    private CompanyPositionRoot positonModel;
    private CompanyPositionResults positionResults;
    private int videosCount;
    /**
     * Both counts come from getMe's company branch and stay 0 until it answers.
     */
    public int mJobCount;
    public int mAllJobsCount;
    /**
     * Both are set when a job is picked and read later by initSharePositionData and
     * umShareListener.
     */
    private String sharePositionUrl = "";
    private String shareId3 = "";
    /**
     * Created once on first use and reused, with its content view replaced on each open.
     */
    Dialog dialog;

    /**
     * 获取 我的职位
     */
    private void getPositionData() {
        // position, salaryMin and salaryMax are filled in step from the same jobs, so one index
        // reads one job's name and salary range.
        String eid = SyridexUtil.getEid(SyridexCreditTaskActivity2.this);
        List<String> position = new ArrayList<>();
        List<String> salaryMin = new ArrayList<>();
        List<String> salaryMax = new ArrayList<>();
        RetrofitHelper.getServer().getJobs(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyPositionRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyPositionRoot companyPositionRoot) {
                        // The model is kept and used only in onComplete; onError leaves the screen
                        // unchanged with no message.
                        positonModel = companyPositionRoot;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // A null result list means the company has no jobs, and a toast asks to
                        // publish one.
                        if (positonModel.getResults() != null) {

                            // The server status string is parsed and checked with
                            // SyridexUtil.checkLoginIsSuccess before the list is used.
                            SyridexUtil.checkLoginIsSuccess(Integer.parseInt(positonModel.getStatus()), SyridexCreditTaskActivity2.this);
                            int sizes = positonModel.getResults().size();
                            for (int i = 0; i < sizes; i++) {
                                // Only jobs with status "1" are listed, in server order;
                                // getShownResult applies the same filter so indexes match.
                                if (positonModel.getResults().get(i).getStatus().equals("1")) {
                                    position.add(positonModel.getResults().get(i).getJobName());
                                    salaryMin.add(String.valueOf(positonModel.getResults().get(i).getSalaryMinimum()));
                                    salaryMax.add(String.valueOf(positonModel.getResults().get(i).getSalaryHighest()));
                                }
                                String url = SyridexUtil.getUserHead();
                                try {
                                    if (!TextUtils.isEmpty(url)) {
                                        image = new UMImage(SyridexCreditTaskActivity2.this, url);
                                    } else {
                                        image = new UMImage(SyridexCreditTaskActivity2.this, SyridexInterfaceUrl.SHAREURL);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // All three lists are passed so the click handler can build the title
                            // from the picked job's name and salary.
                            showPopListViewDialog(SyridexCreditTaskActivity2.this, position, salaryMin, salaryMax);
                        } else {
                            toast("请先发布职位");
                        }
                    }
                });
    }


    /**
     * Shows a bottom sheet listing the active job names; picking one builds the job share URL and
     * title and opens the picture/poster share dialog.
     */
    private void showPopListViewDialog(Context mContext, List<String> dialogItems, List<String> salaryMin, List<String> salaryMax) {
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        final View layout = inflater.inflate(R.layout.dialog_push, null);
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        }
        dialog.setContentView(layout, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Putting y at the full display height with x 0 places the sheet at the bottom, and the
        // width is stretched to the screen.
        wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        if (dialogItems.size() > 7) {
            // More than 7 jobs caps the sheet at 360dp converted to pixels so the list scrolls; 7
            // or fewer wrap their content.
            wl.height = SyridexDensityUtil.dip2px(getApplicationContext(), 360);
        } else {
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 设置显示位置
        window.setAttributes(wl);

        ListView dialogList = (ListView) layout.findViewById(R.id.list_dialog);

        // The adapter gets the dialog as well as the items.
        SyridexDialogAdapterSharePostion adapter = new SyridexDialogAdapterSharePostion(mContext, dialogItems, dialog);
        dialogList.setAdapter(adapter);
        // 点击列表外面区域关闭 dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap arriving too soon is dropped so only one share dialog opens.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                // Row 0 is ignored and row p maps to index p-1. For example row 2 picks the second
                // active job and its salary at index 1.
                if (position > 0) {
                    // Maps the picker index back to the job object, counting only status "1" jobs
                    // as the lists did.
                    positionResults = getShownResult(position - 1);
                    positionResults.setEnterprise(positonModel.getEnterprise());
                    // 职位分享
                    String minSecond = salaryMin.get(position - 1);
                    String maxSecond = salaryMax.get(position - 1);
                    String title1 = getResources().getString(R.string.share_copywriting_position1);
                    // The resource title's placeholders are replaced in turn: "company" by the
                    // stored short name, "position" by the job name, and "money" by the range, for
                    // example 3000 and 5000 giving "3000-5000元".
                    titlePos = title1.replace("company", SyridexUtil.getShortName());
                    titlePos = titlePos.replace("position", dialogItems.get(position - 1));
                    titlePos = titlePos.replace("money", minSecond + "-" + maxSecond + "元");
                    contentPos = getResources().getString(R.string.share_copywriting_position2);
                    int theId = positionResults.getId();
                    String opportunity = "1";
                    // The job id, passed through ssbEncription, goes into both the share URL and
                    // the points report in umShareListener.
                    shareId3 = SyridexUtil.ssbEncription(String.valueOf(theId));
                    String json = "" + positionResults;
                    String sharePositionType;
                    //发布的职位的json
                    if (!TextUtils.isEmpty(json)) {
                        sharePositionType = SyridexUtil.ssbEncription(json);
                    } else {
                        sharePositionType = "";
                    }
                    try {
                        // The URL carries the id, the job's string form passed through
                        // ssbEncription as the eid parameter, and objstatus 1; the picker closes
                        // before the share dialog opens.
                        sharePositionUrl = SyridexInterfaceUrl.COMPANYSHAREJOB + shareId3 + "&eid=" + sharePositionType + "&objstatus=" + opportunity;
                        dialog.dismiss();
                        showPicChoseDialog("分享职位");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Walks the results and counts only status "1" entries, returning the index-th one; an index
     * beyond that count returns null.
     */
    private CompanyPositionResults getShownResult(int index) {
        int n = 0;
        for (CompanyPositionResults r : positonModel.getResults()) {
            if (r.getStatus().equals("1")) {
                if (n == index) {
                    return r;
                }
                n++;
            }
        }
        return null;
    }

    /**
     * 物理返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press sets 981 and closes the screen, returning true so the key is consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(981);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Sets the same 981 result as the other exit paths before finishing.
        super.onBackPressed();
        setResult(981);
        finish();
    }
}
