/*
 * Shows a task screen with the user's points, grade and rank and several groups of tasks, all
 * drawn from one server response. onResume calls initDatas, which requests the data for the stored
 * eid and, when the stream completes, fills each group and keeps gradeNow, auth and checkInDays
 * for later clicks. onClick sends each row's button to another screen, a reward request or the
 * sign-in dialog. A successful reward claim or sign-in calls initDatas again so the rows redraw.
 * Each exit path sets result code 981 before finishing.
 */
package com.syridex.zhaopin.partactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.TaskCenterModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.Eyes2;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.SignInEverydayDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity is the click listener for every view registered in bindViewListeners. The bound
 * view fields are filled by ButterKnife.bind in onCreate, so no method that touches them may run
 * before that call.
 */
public class SyridexTaskCenterActivity extends SyridexBaseActivity {
    /**
     * Header views: the back arrow, the screen title, and a right-hand header text that
     * initLayoutViews hides.
     */
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    /**
     * Points card. Clicking rel_bonus_point opens the account screen, and tv_bonus_point shows the
     * score from the latest successful load.
     */
    @BindView(R.id.rel_bonus_point)
    View rel_bonus_point;
    @BindView(R.id.tv_bonus_point)
    TextView tv_bonus_point;

    /**
     * Grade card. img_grade_dot is a marker shown until the stored preference flag is set, and
     * both rel_grade and rel_grade_reward_btn open the grade reward screen.
     */
    @BindView(R.id.rel_grade)
    View rel_grade;
    @BindView(R.id.img_grade_dot)
    ImageView img_grade_dot;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_rank_area)
    TextView tv_rank_area;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.rel_grade_reward_btn)
    View rel_grade_reward_btn;
    /**
     * Containers for the information group and the everyday group. The information container is
     * hidden once all four of its tasks count as done.
     */
    @BindView(R.id.include_task_center_information_perfection)
    View include_task_center_information_perfection;
    @BindView(R.id.include_task_center_everyday_task)
    View include_task_center_everyday_task;

    /**
     * Views of the three grade-reward rows. Their buttons call receiveGradeReward with iflag 1, 2
     * and 3, in the same order as the entries of getGradeTask.
     */
    @BindView(R.id.tv_grade_everyday_progress)
    TextView tv_grade_everyday_progress;
    @BindView(R.id.tv_grade_everyweek_progress)
    TextView tv_grade_everyweek_progress;
    @BindView(R.id.btn_grade_everyday)
    TextView btn_grade_everyday;
    @BindView(R.id.btn_grade_everyweek)
    TextView btn_grade_everyweek;
    @BindView(R.id.btn_integral_addition)
    TextView btn_integral_addition;
    @BindView(R.id.tv_integral_addition_progress)
    TextView tv_integral_addition_progress;
    @BindView(R.id.img_grade_everyday_finish)
    ImageView img_grade_everyday_finish;
    @BindView(R.id.img_grade_everyweek_finish)
    ImageView img_grade_everyweek_finish;
    @BindView(R.id.img_integral_addition_finish)
    ImageView img_integral_addition_finish;

    /**
     * Views of the four information tasks, in the order of getInfoTask's entries: company
     * information, business licence, first position and first video.
     */
    @BindView(R.id.btn_perfecting_enterprise_information)
    TextView btn_perfecting_enterprise_information;
    @BindView(R.id.btn_perfecting_business_license_go)
    TextView btn_perfecting_business_license_go;
    @BindView(R.id.btn_release_first_position_go)
    TextView btn_release_first_position_go;
    @BindView(R.id.btn_release_first_video_go)
    TextView btn_release_first_video_go;
    @BindView(R.id.img_perfecting_enterprise_information_finish)
    ImageView img_perfecting_enterprise_information_finish;
    @BindView(R.id.img_perfecting_business_license_finish)
    ImageView img_perfecting_business_license_finish;
    @BindView(R.id.img_release_first_position_finish)
    ImageView img_release_first_position_finish;
    @BindView(R.id.img_release_first_video_finish)
    ImageView img_release_first_video_finish;

    @BindView(R.id.tv_perfecting_enterprise_information_progress)
    TextView tv_perfecting_enterprise_information_progress;
    @BindView(R.id.tv_perfecting_business_license_progress)
    TextView tv_perfecting_business_license_progress;
    @BindView(R.id.tv_release_first_position_progress)
    TextView tv_release_first_position_progress;
    @BindView(R.id.tv_release_first_video_progress)
    TextView tv_release_first_video_progress;

    /**
     * Everyday-task views for signing in, talking and sharing a poster, in the order of
     * getEveryDayTask's entries.
     */
    @BindView(R.id.btn_sign_in_everyday)
    TextView btn_sign_in_everyday;
    @BindView(R.id.btn_talk_everyday)
    TextView btn_talk_everyday;
    @BindView(R.id.btn_share_poster_everyday)
    TextView btn_share_poster_everyday;
    @BindView(R.id.tv_sign_in_everyday_progress)
    TextView tv_sign_in_everyday_progress;

    @BindView(R.id.img_sign_in_everyday_finish)
    ImageView img_sign_in_everyday_finish;
    @BindView(R.id.img_talk_everyday_finish)
    ImageView img_talk_everyday_finish;
    @BindView(R.id.img_share_poster_everyday_finish)
    ImageView img_share_poster_everyday_finish;
    /**
     * Invite card. Its height is derived from its own width in initLayoutViews.
     */
    @BindView(R.id.rel_invite_friend)
    View rel_invite_friend;

    /**
     * Achievement rows filled by saveAchievementView. Each row has a title, a reward text, a
     * "current/next" count and a progress image drawn inside a track layout.
     */
    @BindView(R.id.tv_chat_work)
    TextView tv_chat_work;
    @BindView(R.id.tv_see_resume)
    TextView tv_see_resume;
    @BindView(R.id.tv_release_video)
    TextView tv_release_video;
    @BindView(R.id.tv_get_video_praise)
    TextView tv_get_video_praise;
    @BindView(R.id.tv_chat_work_info)
    TextView tv_chat_work_info;
    @BindView(R.id.tv_see_resume_info)
    TextView tv_see_resume_info;
    @BindView(R.id.tv_release_video_info)
    TextView tv_release_video_info;
    @BindView(R.id.tv_get_video_praise_info)
    TextView tv_get_video_praise_info;

    @BindView(R.id.tv_chat_work_number)
    TextView tv_chat_work_number;
    @BindView(R.id.tv_see_resume_number)
    TextView tv_see_resume_number;
    @BindView(R.id.tv_release_video_number)
    TextView tv_release_video_number;
    @BindView(R.id.tv_get_video_praise_number)
    TextView tv_get_video_praise_number;

    /**
     * The track layouts give the full bar width, and the matching image views are resized to the
     * filled fraction of it.
     */
    @BindView(R.id.rel_chat_work_progress)
    RelativeLayout rel_chat_work_progress;
    @BindView(R.id.rel_see_resume_progress)
    RelativeLayout rel_see_resume_progress;
    @BindView(R.id.rel_release_video_progress)
    RelativeLayout rel_release_video_progress;
    @BindView(R.id.rel_get_video_praise_progress)
    RelativeLayout rel_get_video_praise_progress;
    @BindView(R.id.img_chat_work_progress)
    ImageView img_chat_work_progress;
    @BindView(R.id.img_see_resume_progress)
    ImageView img_see_resume_progress;
    @BindView(R.id.img_release_video_progress)
    ImageView img_release_video_progress;
    @BindView(R.id.img_get_video_praise_progress)
    ImageView img_get_video_praise_progress;
    @BindView(R.id.rel_release_first_position)
    RelativeLayout rel_release_first_position;
    @BindView(R.id.tv_release_first_position)
    TextView tv_release_first_position;
    @BindView(R.id.tv_release_first_video)
    TextView tv_release_first_video;
    @BindView(R.id.tv_release_first_position_info)
    TextView tv_release_first_position_info;
    @BindView(R.id.tv_release_first_video_info)
    TextView tv_release_first_video_info;
    @BindView(R.id.tv_perfecting_enterprise_information)
    TextView tv_perfecting_enterprise_information;
    @BindView(R.id.tv_perfecting_business_license)
    TextView tv_perfecting_business_license;
    @BindView(R.id.tv_perfecting_enterprise_information_info)
    TextView tv_perfecting_enterprise_information_info;
    @BindView(R.id.tv_perfecting_business_license_info)
    TextView tv_perfecting_business_license_info;
    @BindView(R.id.tv_grade_everyday)
    TextView tv_grade_everyday;
    @BindView(R.id.tv_grade_everyweek)
    TextView tv_grade_everyweek;
    @BindView(R.id.tv_integral_addition)
    TextView tv_integral_addition;
    @BindView(R.id.tv_integral_addition_info)
    TextView tv_integral_addition_info;
    @BindView(R.id.tv_grade_everyday_info)
    TextView tv_grade_everyday_info;
    @BindView(R.id.tv_grade_everyweek_info)
    TextView tv_grade_everyweek_info;
    @BindView(R.id.tv_sign_in_everyday)
    TextView tv_sign_in_everyday;
    @BindView(R.id.tv_talk_everyday)
    TextView tv_talk_everyday;
    @BindView(R.id.tv_share_poster_everyday)
    TextView tv_share_poster_everyday;
    @BindView(R.id.tv_invite_friend)
    TextView tv_invite_friend;
    @BindView(R.id.tv_invite_friend_info)
    TextView tv_invite_friend_info;
    @BindView(R.id.tv_sign_in_everyday_info)
    TextView tv_sign_in_everyday_info;
    @BindView(R.id.tv_talk_everyday_info)
    TextView tv_talk_everyday_info;
    @BindView(R.id.tv_share_poster_everyday_info)
    TextView tv_share_poster_everyday_info;
    @BindView(R.id.tv_talk_everyday_progress)
    TextView tv_talk_everyday_progress;
    @BindView(R.id.tv_share_poster_everyday_progress)
    TextView tv_share_poster_everyday_progress;
    /**
     * Loading overlay that holds the Lottie animation. releaseAnimation hides it after a response
     * with no equal to 1 completes.
     */
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    /**
     * User id sent as "uid" in both requests. initLayoutViews sets it in onCreate, so it is
     * already set when onResume makes the first initDatas call.
     */
    private String eid;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Created on the first sign-in click and then reused. The dismiss listener is attached only
     * once, and the dialog keeps the checkInDays value from that first click.
     */
    private SignInEverydayDialog signInEverydayDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        // Each later init step uses those bound views.
        setContentView(R.layout.activity_syridex_task_center);
        ButterKnife.bind(this);
        Eyes2.setStatusBarLightMode(this);
        // Starts the loading animation before any data request. Only a completed response with no
        // equal to 1 stops it, through releaseAnimation.
        initAnimation();
        initLayoutViews();
        bindViewListeners();

    }

    @Override
    protected void initAnimation() {
        // Plays data.json in a loop and takes its images from the assets folder "peter/". It keeps
        // playing until releaseAnimation cancels it.
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);//设置动画重复播放
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        // Runs after every successful load. On reloads the overlay is already gone, so repeat
        // calls only set GONE again and cancel the animation again.
        super.releaseAnimation();
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the task data each time the screen comes to the front, so returning from a
        // screen opened by onClick shows fresh values.
        initDatas();

    }

    @Override
    public void initLayoutViews() {
        // Sets the title, hides the header's right-hand text, reads eid and sets the grade dot. It
        // also schedules the resize of the invite card.
        text_top_title.setText("任务中心");
        text_top_regist.setVisibility(View.GONE);
        eid = SyridexUtil.getEid(this);

        // The flag becomes true once the grade screen has been opened from this screen (see
        // onClick). After that the dot stays hidden on later visits.
        if (SyridexPreferenceManagerIsFirst.getInstance().getTaskCenterGradeDot()) {
            img_grade_dot.setVisibility(View.GONE);
        } else {
            img_grade_dot.setVisibility(View.VISIBLE);
        }
        // The resize is posted 100 ms later because a view that has not been laid out reports a
        // width of 0. The height is width * 4 / 17 in integer math: for example, a width of 1020
        // px gives 4080 / 17 = 240 px.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel_invite_friend.getLayoutParams();
                layoutParams.height = rel_invite_friend.getWidth() * 4 / 17;
                Log.e(TAG, "initLayoutViews: " + rel_invite_friend.getWidth() + " " + rel_invite_friend.getWidth() * 4 / 17);
                rel_invite_friend.setLayoutParams(layoutParams);
            }
        }, 100);

    }

    @Override
    public void bindViewListeners() {
        // onClick dispatches by view id. A view added here needs a matching case there; without
        // one it reaches default and does nothing.
        img_title_backup.setOnClickListener(this);
        rel_bonus_point.setOnClickListener(this);
        rel_grade.setOnClickListener(this);
        rel_grade_reward_btn.setOnClickListener(this);
        btn_grade_everyday.setOnClickListener(this);
        btn_grade_everyweek.setOnClickListener(this);
        btn_integral_addition.setOnClickListener(this);

        btn_perfecting_enterprise_information.setOnClickListener(this);
        btn_perfecting_business_license_go.setOnClickListener(this);
        btn_release_first_position_go.setOnClickListener(this);
        btn_release_first_video_go.setOnClickListener(this);

        btn_sign_in_everyday.setOnClickListener(this);
        btn_talk_everyday.setOnClickListener(this);
        btn_share_poster_everyday.setOnClickListener(this);
        rel_invite_friend.setOnClickListener(this);
    }

    private void initDatas() {
        // Sends uid and type "2". The call runs on the io scheduler and its callbacks run on the
        // main thread, so onComplete can write to the views directly.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("uid", eid);
        okRequestParams.put("type", "2");
        RetrofitHelper.getServer().getTaskCenter(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskCenterModel taskCenterModel) {

                        // Only stores the model; onComplete draws it. The field is never cleared,
                        // so it holds the last emitted model across reloads.
                        taskCenterModelOut = taskCenterModel;

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows only a toast. Under RxJava's contract onComplete
                        // does not follow onError, so the overlay stays up and the views keep
                        // their earlier values.
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {
                        // Nothing is drawn unless a model arrived and its no field is 1.
                        if (taskCenterModelOut != null) {
                            if (taskCenterModelOut.getNo() == 1) {

                                releaseAnimation();

                                int score = taskCenterModelOut.getScore();
                                int rank = taskCenterModelOut.getRank();
                                int grade = taskCenterModelOut.getGrade();
                                String city = taskCenterModelOut.getCity();
                                // Kept for the three grade reward buttons, which send it as the
                                // "grade" parameter.
                                gradeNow = grade;
                                tv_bonus_point.setText(String.valueOf(score));
                                tv_grade.setText("V" + grade);
                                tv_rank.setText(String.valueOf(rank));
                                if (!TextUtils.isEmpty(city)) {
                                    // Each "市" in the city name is replaced by "排名". If city is
                                    // null or empty, the label keeps its previous text.
                                    tv_rank_area.setText(city.replace("市", "排名"));
                                }

                                List<TaskCenterModel.TaskBean> gradeTaskList = taskCenterModelOut.getGradeTask();
                                // The three grade tasks are read by position: 0 is everyday, 1 is
                                // every week and 2 is the integral addition. Any list size other
                                // than exactly 3 leaves all three rows unchanged.
                                if (gradeTaskList != null && gradeTaskList.size() == 3) {
                                    TaskCenterModel.TaskBean taskBean = gradeTaskList.get(0);
                                    String taskType = taskBean.getTaskType();
                                    tv_grade_everyday.setText(taskType);
                                    List<String> rewards = taskBean.getRewards();
                                    int isFinished = taskBean.getIsFinished();
                                    String msg = taskBean.getMsg();
                                    // Each reward is appended with two spaces after it, so ["a",
                                    // "b"] becomes "a  b  ". A null or empty list leaves the info
                                    // text as it was.
                                    StringBuffer stringBuffer = new StringBuffer();
                                    if (rewards != null && rewards.size() > 0) {
                                        for (int i = 0; i < rewards.size(); i++) {
                                            stringBuffer.append(rewards.get(i));
                                            stringBuffer.append("  ");
                                        }
                                        tv_grade_everyday_info.setText(stringBuffer);
                                    }
                                    if (!TextUtils.isEmpty(msg)) {
                                        // msg holds the grade that unlocks this row and is parsed
                                        // as an integer. At or above it, setViewInfo shows either
                                        // a "领取" button or the finished image, depending on
                                        // isFinished. Below it, the button greys out and reads,
                                        // for example, "V3解锁" when msg is "3".
                                        if (grade >= Integer.parseInt(msg)) {
                                            setViewInfo(btn_grade_everyday, img_grade_everyday_finish, "领取", isFinished);

                                        } else {
                                            btn_grade_everyday.setBackgroundResource(R.drawable.img_task_center_go_unlight);
                                            btn_grade_everyday.setText("V" + msg + "解锁");
                                            // Clicks stay off until a later reload reaches the
                                            // unlock grade. At that point setViewInfo's unfinished
                                            // branch makes the button clickable again.
                                            btn_grade_everyday.setClickable(false);
                                            tv_grade_everyday_progress.setVisibility(View.GONE);
                                        }
                                    }
                                    TaskCenterModel.TaskBean taskBean1 = gradeTaskList.get(1);
                                    String taskType1 = taskBean1.getTaskType();
                                    tv_grade_everyweek.setText(taskType1);
                                    List<String> rewards1 = taskBean1.getRewards();
                                    int isFinished1 = taskBean1.getIsFinished();
                                    String msg1 = taskBean1.getMsg();
                                    StringBuffer stringBuffer1 = new StringBuffer();
                                    if (rewards1 != null && rewards1.size() > 0) {
                                        for (int i = 0; i < rewards1.size(); i++) {
                                            stringBuffer1.append(rewards1.get(i));
                                            stringBuffer1.append("  ");
                                        }
                                        tv_grade_everyweek_info.setText(stringBuffer1);
                                    }
                                    if (!TextUtils.isEmpty(msg1)) {
                                        // Same unlock rule as the everyday row, driven by the
                                        // second entry's msg and isFinished.
                                        if (grade >= Integer.parseInt(msg1)) {
                                            setViewInfo(btn_grade_everyweek, img_grade_everyweek_finish, "领取", isFinished1);
                                        } else {
                                            btn_grade_everyweek.setBackgroundResource(R.drawable.img_task_center_go_unlight);
                                            btn_grade_everyweek.setText("V" + msg1 + "解锁");
                                            btn_grade_everyweek.setClickable(false);
                                            tv_grade_everyweek_progress.setVisibility(View.GONE);
                                        }
                                    }
                                    TaskCenterModel.TaskBean taskBean2 = gradeTaskList.get(2);
                                    String taskType2 = taskBean2.getTaskType();
                                    tv_integral_addition.setText(taskType2);
                                    // This row shows one reward string from getReward, not a
                                    // joined reward list like the first two rows.
                                    String reward = taskBean2.getReward();
                                    int isFinished2 = taskBean2.getIsFinished();
                                    String msg2 = taskBean2.getMsg();
                                    tv_integral_addition_info.setText(reward);
                                    if (!TextUtils.isEmpty(msg2)) {
                                        // Same unlock rule again. A claim from this button is sent
                                        // with iflag 3.
                                        if (grade >= Integer.parseInt(msg2)) {
                                            setViewInfo(btn_integral_addition, img_integral_addition_finish, "领取", isFinished2);
                                        } else {
                                            btn_integral_addition.setBackgroundResource(R.drawable.img_task_center_go_unlight);
                                            btn_integral_addition.setText("V" + msg2 + "解锁");
                                            btn_integral_addition.setClickable(false);
                                            tv_integral_addition_progress.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                List<TaskCenterModel.TaskBean> infoTaskList = taskCenterModelOut.getInfoTask();
                                // The info tasks are read by position, and the list must have
                                // exactly four entries. Entry 1 reports its state through getAuth,
                                // not getIsFinished.
                                if (infoTaskList != null && infoTaskList.size() == 4) {
                                    TaskCenterModel.TaskBean taskBean = infoTaskList.get(0);
                                    int isFinished = taskBean.getIsFinished();

                                    TaskCenterModel.TaskBean taskBean1 = infoTaskList.get(1);
                                    // Stored in a field because onClick reads auth for the
                                    // licence, position and video buttons.
                                    auth = taskBean1.getAuth();

                                    TaskCenterModel.TaskBean taskBean2 = infoTaskList.get(2);
                                    int isFinished2 = taskBean2.getIsFinished();

                                    TaskCenterModel.TaskBean taskBean3 = infoTaskList.get(3);
                                    int isFinished3 = taskBean3.getIsFinished();

                                    // The group is hidden only when entries 0, 2 and 3 have
                                    // non-zero flags and auth is exactly 1. For example, auth 3
                                    // keeps the group visible even if every other task is done.
                                    if ((isFinished != 0) && (auth == 1) && (isFinished2 != 0) && (isFinished3 != 0)) {
                                        include_task_center_information_perfection.setVisibility(View.GONE);
                                    } else {
                                        include_task_center_information_perfection.setVisibility(View.VISIBLE);

                                        String taskType = taskBean.getTaskType();
                                        tv_perfecting_enterprise_information.setText(taskType);
                                        String reward = taskBean.getReward();
                                        tv_perfecting_enterprise_information_info.setText(reward);
                                        setViewInfo(btn_perfecting_enterprise_information, img_perfecting_enterprise_information_finish, "去完善", isFinished);

                                        String taskType1 = taskBean1.getTaskType();
                                        tv_perfecting_business_license.setText(taskType1);
                                        String reward1 = taskBean1.getReward();
                                        tv_perfecting_business_license_info.setText(reward1);
                                        // Only auth 1 counts as done: the button is hidden and the
                                        // finished image is shown. Otherwise the button reads
                                        // "审核中" for auth 3 or 5 and "去认证" for any other value, and
                                        // in both cases it stays clickable so onClick can decide
                                        // what happens.
                                        if (auth == 1) {
                                            btn_perfecting_business_license_go.setVisibility(View.INVISIBLE);
                                            img_perfecting_business_license_finish.setVisibility(View.VISIBLE);
                                            btn_perfecting_business_license_go.setClickable(false);
                                        } else {
                                            btn_perfecting_business_license_go.setBackgroundResource(R.drawable.img_task_center_go_light);
                                            if ((auth == 3) || (auth == 5)) {
                                                btn_perfecting_business_license_go.setText("审核中");
                                            } else {
                                                btn_perfecting_business_license_go.setText("去认证");
                                            }
                                            btn_perfecting_business_license_go.setClickable(true);
                                            btn_perfecting_business_license_go.setVisibility(View.VISIBLE);
                                            img_perfecting_business_license_finish.setVisibility(View.GONE);
                                        }
                                        String taskType2 = taskBean2.getTaskType();
                                        tv_release_first_position.setText(taskType2);
                                        String reward2 = taskBean2.getReward();
                                        tv_release_first_position_info.setText(reward2);
                                        // The position and video rows use the common helper.
                                        // onClick adds the company-state and auth checks before
                                        // either action runs.
                                        setViewInfo(btn_release_first_position_go, img_release_first_position_finish, "去发布", isFinished2);

                                        String taskType3 = taskBean3.getTaskType();
                                        tv_release_first_video.setText(taskType3);
                                        String reward3 = taskBean3.getReward();
                                        tv_release_first_video_info.setText(reward3);
                                        setViewInfo(btn_release_first_video_go, img_release_first_video_finish, "去发布", isFinished3);
                                    }
                                }

                                List<TaskCenterModel.TaskBean> everyDayTaskList = taskCenterModelOut.getEveryDayTask();
                                // The everyday tasks are read by position (sign-in, talk, share)
                                // and need exactly three entries.
                                if (everyDayTaskList != null && everyDayTaskList.size() == 3) {
                                    TaskCenterModel.TaskBean taskBean = everyDayTaskList.get(0);
                                    // Stored for the sign-in dialog, which receives it when it is
                                    // first built.
                                    checkInDays = taskBean.getCheckInDays();
                                    int isFinished = taskBean.getIsFinished();
                                    String reward = taskBean.getReward();
                                    String taskType = taskBean.getTaskType();
                                    tv_sign_in_everyday.setText(taskType);
                                    // The colour span covers characters 3 to 6. "已完成" takes
                                    // indices 0 to 2, so for checkInDays 2 the text "已完成2/7" has
                                    // "2/7" coloured.
                                    String check_days = "已完成" + checkInDays + "/7";
                                    SpannableString ss = new SpannableString(check_days);
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fc3c7eeb"));
                                    ss.setSpan(colorSpan, 3, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                    tv_sign_in_everyday_progress.setText(ss);

                                    tv_sign_in_everyday_info.setText(reward);
                                    // Matches setViewInfo, except that the done branch here also
                                    // turns clicking off explicitly.
                                    if (isFinished == 0) {
                                        btn_sign_in_everyday.setVisibility(View.VISIBLE);
                                        img_sign_in_everyday_finish.setVisibility(View.GONE);
                                        btn_sign_in_everyday.setBackgroundResource(R.drawable.img_task_center_go_light);
                                        btn_sign_in_everyday.setText("去签到");
                                        btn_sign_in_everyday.setClickable(true);
                                    } else {
                                        btn_sign_in_everyday.setVisibility(View.INVISIBLE);
                                        img_sign_in_everyday_finish.setVisibility(View.VISIBLE);
                                        btn_sign_in_everyday.setClickable(false);
                                    }
                                    TaskCenterModel.TaskBean taskBean1 = everyDayTaskList.get(1);
                                    int isFinished1 = taskBean1.getIsFinished();
                                    String reward1 = taskBean1.getReward();
                                    String taskType1 = taskBean1.getTaskType();
                                    tv_talk_everyday.setText(taskType1);
                                    tv_talk_everyday_info.setText(reward1);
                                    setViewInfo(btn_talk_everyday, img_talk_everyday_finish, "去沟通", isFinished1);

                                    TaskCenterModel.TaskBean taskBean2 = everyDayTaskList.get(2);
                                    int isFinished2 = taskBean2.getIsFinished();
                                    String reward2 = taskBean2.getReward();
                                    String taskType2 = taskBean2.getTaskType();
                                    tv_share_poster_everyday.setText(taskType2);
                                    tv_share_poster_everyday_info.setText(reward2);
                                    setViewInfo(btn_share_poster_everyday, img_share_poster_everyday_finish, "去分享", isFinished2);

                                }
                                // The invite card's text is refreshed on each successful load,
                                // whatever size the task lists have.
                                TaskCenterModel.TaskBean invitationFriend = taskCenterModelOut.getInvitationFriend();
                                String inviteReward = invitationFriend.getReward();
                                String inviteTaskType = invitationFriend.getTaskType();
                                tv_invite_friend.setText(inviteTaskType);
                                tv_invite_friend_info.setText(inviteReward);


                                List<TaskCenterModel.TaskBean> achievementTaskList = taskCenterModelOut.getAchievementTask();
                                // The four achievements are read by position (chat, resume views,
                                // released videos, video praise) and need exactly four entries.
                                if (achievementTaskList != null && achievementTaskList.size() == 4) {
                                    TaskCenterModel.TaskBean taskBean = achievementTaskList.get(0);
                                    int currentNumber = taskBean.getCurrentNumber();
                                    int nextNumber = taskBean.getNextNumber();
                                    String reward = taskBean.getReward();
                                    String taskType = taskBean.getTaskType();
                                    // Each call shows the title and reward and sizes that row's
                                    // bar from currentNumber out of nextNumber.
                                    saveAchievementView(tv_chat_work, taskType, tv_chat_work_info, reward, tv_chat_work_number, currentNumber, nextNumber, rel_chat_work_progress, img_chat_work_progress);

                                    TaskCenterModel.TaskBean taskBean1 = achievementTaskList.get(1);
                                    int currentNumber1 = taskBean1.getCurrentNumber();
                                    int nextNumber1 = taskBean1.getNextNumber();
                                    String reward1 = taskBean1.getReward();
                                    String taskType1 = taskBean1.getTaskType();
                                    saveAchievementView(tv_see_resume, taskType1, tv_see_resume_info, reward1, tv_see_resume_number, currentNumber1, nextNumber1, rel_see_resume_progress, img_see_resume_progress);

                                    TaskCenterModel.TaskBean taskBean2 = achievementTaskList.get(2);
                                    int currentNumber2 = taskBean2.getCurrentNumber();
                                    int nextNumber2 = taskBean2.getNextNumber();
                                    String reward2 = taskBean2.getReward();
                                    String taskType2 = taskBean2.getTaskType();
                                    saveAchievementView(tv_release_video, taskType2, tv_release_video_info, reward2, tv_release_video_number, currentNumber2, nextNumber2, rel_release_video_progress, img_release_video_progress);

                                    TaskCenterModel.TaskBean taskBean3 = achievementTaskList.get(3);
                                    int currentNumber3 = taskBean3.getCurrentNumber();
                                    int nextNumber3 = taskBean3.getNextNumber();
                                    String reward3 = taskBean3.getReward();
                                    String taskType3 = taskBean3.getTaskType();
                                    saveAchievementView(tv_get_video_praise, taskType3, tv_get_video_praise_info, reward3, tv_get_video_praise_number, currentNumber3, nextNumber3, rel_get_video_praise_progress, img_get_video_praise_progress);


                                }
                            }
                        }

                    }
                });
    }

    /**
     * Grade from the last successful load. It is 0 until one arrives, and receiveGradeReward sends
     * it as it stands.
     */
    private int gradeNow;
    /**
     * Written by initDatas' onNext and read in onComplete on the main thread.
     */
    TaskCenterModel taskCenterModelOut;

    /**
     * Shows a row either as an action button or as the finished image: isFinished 0 means not
     * done, and any other value means done. The done branch uses INVISIBLE, so the row keeps the
     * button's space, and it leaves clickability unchanged.
     */
    private void setViewInfo(TextView btnInfo, View imgInfo, String btnText, int isFinished) {
        if (isFinished == 0) {
            btnInfo.setVisibility(View.VISIBLE);
            //去X
            btnInfo.setBackgroundResource(R.drawable.img_task_center_go_light);
            btnInfo.setText(btnText);
            btnInfo.setClickable(true);

            imgInfo.setVisibility(View.GONE);
        } else {
            btnInfo.setVisibility(View.INVISIBLE);
            //已完成图
            imgInfo.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sign-in day count from the first everyday task. It is shown as "n/7" and passed to the
     * sign-in dialog when that dialog is created.
     */
    private int checkInDays;
    /**
     * Licence status from info entry 1, 0 before the first load. Each button treats its values
     * differently; see the licence, position and video cases in onClick.
     */
    private int auth;

    private void saveAchievementView(TextView textView, String taskType, TextView tv_info, String reward, TextView tv_number, int currentNumber, int nextNumber, RelativeLayout rel_layout, ImageView imageView) {
        // Fills one achievement row and sizes its progress image as a share of the track's current
        // width.
        textView.setText(taskType);
        tv_info.setText(reward);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(currentNumber).append("/").append(nextNumber);
        tv_number.setText(stringBuilder);
        // The width is read at the time of the call. Before the track has been laid out, getWidth
        // returns 0 and the bar is drawn empty.
        int width = rel_layout.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The width scales by currentNumber / nextNumber in double math and is then truncated. For
        // example, a 300 px track with current 2 and next 5 gives 300 / 5.0 * 2 = 120 px.
        layoutParams.width = (int) (width / (double) nextNumber * currentNumber);
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch acts on the ids registered in
        // bindViewListeners.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.img_title_backup:
                // 981 is set on every exit path from this screen, including the talk button and
                // both back handlers below.
                setResult(981);
                finish();
                break;
            case R.id.rel_bonus_point:
                Intent intent = new Intent(this, MyAccountActivity.class);
                // The account screen is opened with type "credits".
                intent.putExtra("type", "credits");
                startActivity(intent);
                break;
            case R.id.rel_grade:
            case R.id.rel_grade_reward_btn:
                // Both grade views open the same screen. The first time, the stored flag is set
                // and the dot is hidden, so initLayoutViews keeps the dot hidden on later visits.
                SyridexJumpUtils.doJumpToActivity(this, GradeRewardActivity.class);
                if (img_grade_dot.getVisibility() == View.VISIBLE) {
                    SyridexPreferenceManagerIsFirst.getInstance().setTaskCenterGradeDot(true);
                    img_grade_dot.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_perfecting_enterprise_information:
                Intent intent1 = new Intent(this, SyridexCompanyEditActivity2.class);
                // The company edit screen is opened with editType 2.
                intent1.putExtra("editType", 2);
                startActivity(intent1);

                break;
            case R.id.btn_perfecting_business_license_go:
                // auth 1 never reaches this case, because that state hides the button. Every other
                // value except 3 and 5 opens the licence submission screen.
                if (auth == 3 || auth == 5) {
                    // 3、5：认证审核中，只提示，不进入提交页
                    toast("班妹快马加鞭审核中，请耐心等待");
                } else {
                    Intent intent3 = new Intent();
                    intent3.setClass(this, SyridexCompanyCheckTwoActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.btn_release_first_position_go:
                // A stored value of 2 shows a frozen-company toast, 1 continues to the auth check,
                // and any other value does nothing. Within 1: auth 1 or 3 opens position
                // management, auth 0, 2 or 4 shows the certification prompt, auth 5 shows a
                // review-pending toast, and any other auth value does nothing.
                int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(this);
                if (enterpriseCompleted == 2) {
                    SyridexToastUtil.toast(SyridexTaskCenterActivity.this, "当前企业已被冻结，请联系客服解冻");
                } else if (enterpriseCompleted == 1) {
                    if (auth == 1 || auth == 3) {
                        SyridexJumpUtils.doJumpToActivity(this, PositionManagementActivity.class);
                    } else if (auth == 0 || auth == 2 || auth == 4) {
                        SyridexUtil.showUnPassed(SyridexTaskCenterActivity.this, SyridexCompanyCheckTwoActivity.class, "购买道具需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    } else if (auth == 5) {
                        SyridexToastUtil.toast(SyridexTaskCenterActivity.this, "您提交的企业认证正在审核，请耐心等待");
                    }
                }
                break;
            case R.id.btn_release_first_video_go:
                // Same company-state and auth gates as the position button, but the allowed case
                // opens video recording instead.
                int enterpriseCompleted1 = SyridexUtil.getEnterpriseCompleted(this);
                if (enterpriseCompleted1 == 2) {
                    SyridexToastUtil.toast(SyridexTaskCenterActivity.this, "当前企业已被冻结，请联系客服解冻");
                } else if (enterpriseCompleted1 == 1) {
                    if (auth == 1 || auth == 3) {
                        startVideoRecordActivity();
                    } else if (auth == 0 || auth == 2 || auth == 4) {
                        SyridexUtil.showUnPassed(SyridexTaskCenterActivity.this, SyridexCompanyCheckTwoActivity.class, "拍摄视频需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    } else if (auth == 5) {
                        SyridexToastUtil.toast(SyridexTaskCenterActivity.this, "您提交的企业认证正在审核，请耐心等待");
                    }
                }
                break;
            case R.id.btn_grade_everyday:
                // gradeNow is whatever the last successful load stored, so a click before any load
                // sends grade 0.
                receiveGradeReward(gradeNow, 1);
                break;
            case R.id.btn_grade_everyweek:
                receiveGradeReward(gradeNow, 2);
                break;
            case R.id.btn_integral_addition:
                receiveGradeReward(gradeNow, 3);
                break;
            case R.id.btn_sign_in_everyday:

                // The dialog is built once, so checkInDays is passed in only on the first click.
                // Later clicks show the same dialog again.
                if (signInEverydayDialog == null) {
                    signInEverydayDialog = new SignInEverydayDialog(this, R.style.dialog, checkInDays);
                    signInEverydayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Reloads only when the dialog reports success as 1. Any other
                            // dismissal leaves the screen unchanged.
                            if (signInEverydayDialog.getIsSignSuccess() == 1) {
                                initDatas();
                            }
                        }
                    });
                }
                signInEverydayDialog.show();

                break;
            case R.id.btn_talk_everyday:
                // Posts a home-tab selection on the default EventBus, then finishes with 981.
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                setResult(981);
                finish();
                break;
            case R.id.btn_share_poster_everyday:


                Intent intent_share = new Intent(this, SyridexSharePosterActivity.class);
                // The share poster screen is opened with "from" set to "myMessage".
                intent_share.putExtra("from", "myMessage");
                startActivity(intent_share);
                break;
            case R.id.rel_invite_friend:
                // The whole invite card acts as the button.
                SyridexJumpUtils.doJumpToActivity(this, SyridexInviteFriendActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 任务中心领取各阶段的奖励
     */

    private void receiveGradeReward(int grade, int iFlag) {
        // Sends grade, iflag and uid. Only a JSON body with no equal to 1 shows a toast and
        // reloads. Any other no, a parse failure or a network error leaves the screen unchanged
        // and shows no message.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("grade", String.valueOf(grade));
        okRequestParams.put("iflag", String.valueOf(iFlag));
        okRequestParams.put("uid", eid);
        RetrofitHelper.getServer().receiveGradeReward(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads the whole body. The read and the JSON parse share one
                            // try, so any failure in either is only printed.
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                toast("领取成功");
                                // The reload redraws the row from the server's state, so the
                                // claimed row can switch to its finished image.
                                initDatas();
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


    private void startVideoRecordActivity() {
        // Opens the recording screen with a set of configuration extras. The durations are written
        // as seconds times 1000, giving 3000 and 15000.
        Intent intent = new Intent(this, TCVideoRecordActivity.class);

        // 录制配置
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);

        intent.putExtra("record_config_home_orientation", 1);

        // 本界面是否进入编辑界面
        intent.putExtra("record_config_go_editer", true);

        // No result is expected back. When the screen returns, onResume reloads the data.
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key's down event here with result 981 and returns true, so the default
        // handling of that event is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(981);
            finish();
            return true;
        }
        // Every other key, and the back key's up event, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Covers back navigation that reaches this method instead of onKeyDown. It sets the same
        // 981 result as the other exit paths.
        super.onBackPressed();
        setResult(981);
        finish();
    }

}
