/*
 * Shows a user's grade page: a looping loading animation runs while one request fetches grade
 * data, and the response then fills the header, the current perks, the progress toward the next
 * grade and a timeline of every grade rule. onCreate binds the views, starts the animation,
 * attaches listeners and sends the request, in that order. The Rx observer runs on the main
 * thread: onNext only stores the model in gradeRewardModelOut, onComplete reads that field and
 * does all the view work, and onError stops the animation and shows a failure toast. The grade,
 * condition counts and totals read in the progress step are reused when the timeline is drawn.
 */
package com.syridex.zhaopin.partactivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.GradeRewardModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Overrides the SyridexBaseActivity hooks initAnimation, releaseAnimation, initLayoutViews and
 * bindViewListeners, and calls super first in each.
 */
public class GradeRewardActivity extends SyridexBaseActivity {

    /**
     * The bound fields below are filled by GradeRewardActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate. They are null before that call and after unbind.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.rel_my_favority_title)
    RelativeLayout relMyFavorityTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_present_level_intro)
    TextView tvPresentLevelIntro;
    /**
     * Full-width track of the horizontal progress bar. Its measured width is the 100% reference
     * for lineProgress.
     */
    @BindView(R.id.line_progress_back)
    TextView lineProgressBack;
    /**
     * Filled part of the progress bar. Only its layout width changes: a fraction of the track, or
     * MATCH_PARENT at the top grade.
     */
    @BindView(R.id.line_progress)
    TextView lineProgress;
    @BindView(R.id.tv_present_level)
    TextView tvPresentLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.lin_tequan)
    LinearLayout linTequan;
    @BindView(R.id.lin_next_grade)
    LinearLayout lin_next_grade;
    @BindView(R.id.tv_next_level_tip)
    TextView tvNextLevelTip;
    /**
     * Circular progress for the first upgrade condition. setmPaint takes a sweep in degrees, 0 to
     * 360.
     */
    @BindView(R.id.cp_circle)
    CustomProgress cpCircle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_tip)
    TextView tvScoreTip;
    /**
     * Circular progress for the second upgrade condition, driven the same way as cpCircle.
     */
    @BindView(R.id.cp_circle2)
    CustomProgress cpCircle2;
    @BindView(R.id.tv_prop_count)
    TextView tvPropCount;
    @BindView(R.id.tv_prop_tip)
    TextView tvPropTip;
    @BindView(R.id.tv_level_tip)
    TextView tvLevelTip;
    @BindView(R.id.tv_grade_unchain)
    TextView tv_grade_unchain;
    @BindView(R.id.lin_grade_reward)
    LinearLayout lin_grade_reward;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Written only by the level-badge click handler in bindViewListeners.
     */
    private float sweepAngle;

    /**
     * Set by onNext and read by onComplete. It stays null until a response arrives, and onComplete
     * then skips all view updates.
     */
    GradeRewardModel gradeRewardModelOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.setStatusBarLightMode(this);
        // The layout must be set before ButterKnife.bind, or the required-view lookups in the
        // binding find nothing and throw.
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        // This runs after bind because it uses animationView. initViewData goes last so the
        // loading animation is already playing when the request starts.
        initAnimation();
        initLayoutViews();
        bindViewListeners();
        initViewData();
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Lottie reads image assets from the "peter/" assets folder and the composition from
        // "data.json". With loop(true) it keeps playing until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading container and stops the looping animation. It is called after a
        // response with no equal to 1, or when the request fails.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();


    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();

        // Tapping the level badge redraws the first circle at a fixed 60%: 360 * 0.6 = 216
        // degrees. It stores that value in sweepAngle.
        ivLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sweepAngle = 360 * 0.6f;
                cpCircle.setmPaint(sweepAngle);
            }
        });
    }

    /**
     * The request is keyed by the id from SyridexUtil.getEid with type "2". Every view update
     * happens in onComplete.
     */
    private void initViewData() {
        final OkRequestParams okRequestParams = new OkRequestParams();

        okRequestParams.put("id", SyridexUtil.getEid(this));
        okRequestParams.put("type", "2");

        // Work is subscribed on the io scheduler and observed on the Android main thread, so every
        // callback below can touch views directly.
        RetrofitHelper.getServer().getUserGradeByIdE(SyridexUtil.getEid(this), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GradeRewardModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GradeRewardModel gradeRewardModel) {
                        // Only stores the model. If several items arrived, the last one would win,
                        // because onComplete reads the field once.
                        gradeRewardModelOut = gradeRewardModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading view is hidden and the animation stopped before
                        // the toast. The rest of the page keeps its layout defaults.
                        releaseAnimation();
                        Toast.makeText(GradeRewardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                        // Activity.isDestroyed exists only from API 17. On older devices the check
                        // is skipped and the views are updated regardless.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) {

                                return;
                            }
                        }

                        if (gradeRewardModelOut != null) {

                            Integer no = gradeRewardModelOut.getNo();
                            // Only a no of 1 fills the page. Any other value leaves every view
                            // untouched, with the loading view still showing. The Integer is
                            // unboxed for the comparison.
                            if (no == 1) {
                                releaseAnimation();
                                GradeRewardModel.DetailsBean dbs = gradeRewardModelOut.getDetails();
                                // These stay 0 when details are missing or the top-grade branch
                                // runs. The timeline below still compares against them, so in
                                // those cases it treats the user as grade 0 with empty counts.
                                int grade = 0;
                                int conOneCount = 0;
                                int totalConOneCount = 0;
                                int conTwoCount = 0;
                                int totalConTwoCount = 0;
                                if (dbs != null) {
                                    String userHead = dbs.getUserHead();
                                    // The avatar is cropped to a circle, and the default head
                                    // drawable shows until the image loads.
                                    Glide.with(GradeRewardActivity.this).load(userHead).apply(new RequestOptions().placeholder(R.drawable.icon_default_head).circleCrop()).into(ivHead);
                                    String userName = dbs.getUserName();

                                    tvName.setText(userName);

                                    grade = dbs.getGrade();
                                    String gradeHead = dbs.getGradeHead();
                                    Glide.with(GradeRewardActivity.this).load(gradeHead).into(ivLevel);
                                    String gradeName = dbs.getName();

                                    tvPresentLevelIntro.setText("当前等级：V" + grade + " " + gradeName);

                                    List<String> prerogative = dbs.getPrerogative();
                                    if (prerogative != null && prerogative.size() > 0) {
                                        int size = prerogative.size();
                                        // Old perk rows are cleared first, so running this again
                                        // does not duplicate them.
                                        linTequan.removeAllViews();
                                        for (int i = 0; i < size; i++) {
                                            // Each row is inflated with no parent, so its layout
                                            // params are set by hand. setMargins takes pixels,
                                            // which gives a 10px gap above each perk.
                                            View item_tequan = LayoutInflater.from(GradeRewardActivity.this).inflate(R.layout.item_level_reward, null);
                                            TextView tv_title = item_tequan.findViewById(R.id.tv_title);
                                            tv_title.setText(prerogative.get(i));

                                            LinearLayout.LayoutParams vp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            vp1.setMargins(0, 10, 0, 0);// 4个参数按顺序分别是左上右下
                                            item_tequan.setLayoutParams(vp1);
                                            linTequan.addView(item_tequan);
                                        }

                                    }

                                    List<GradeRewardModel.RuleBean> rule = gradeRewardModelOut.getRule();
                                    if (rule != null) {
                                        int size = rule.size();
                                        // The progress view runs only while the user's grade is
                                        // below the number of rules. For example, with 5 rules,
                                        // grades 0 to 4 show progress toward the next grade, and
                                        // grade 5 or higher takes the top-grade branch.
                                        if (grade < size) {
                                            conOneCount = dbs.getConOneCount();
                                            totalConOneCount = dbs.getTotalConOneCount();
                                            String conOneMsg = dbs.getConOneMsg();

                                            conTwoCount = dbs.getConTwoCount();
                                            totalConTwoCount = dbs.getTotalConTwoCount();
                                            String conTwoMsg = dbs.getConTwoMsg();
                                            //   当前用户已完成的进度
                                            double itemProcess1 = (double) conOneCount / (double) totalConOneCount;

                                            // Each condition's ratio is capped at 1.0, so extra
                                            // progress on one condition cannot make up for the
                                            // other. A total of 0 with a positive count gives
                                            // Infinity, which the cap also turns into 1.0.
                                            if (itemProcess1 > 1.0) {
                                                itemProcess1 = 1.0;
                                            }
                                            double itemProcess2 = (double) conTwoCount / (double) totalConTwoCount;

                                            if (itemProcess2 > 1.0) {
                                                itemProcess2 = 1.0;
                                            }

                                            // The bar shows the mean of the two capped ratios. For
                                            // example, 3 of 5 (0.6) and 10 of 8 (1.25, capped to
                                            // 1.0) give (0.6 + 1.0) / 2 = 0.8.
                                            double itemTotalProcess = (itemProcess1 + itemProcess2) / 2;


                                            // The fill width is the track's current width times
                                            // the mean, truncated to int. A 500px track at 0.8
                                            // gives a 400px fill. The cast assumes lineProgress
                                            // sits in a RelativeLayout.
                                            int lineProgressBackWidth = lineProgressBack.getWidth();
                                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lineProgress.getLayoutParams();
                                            //取控件textView当前的布局参数
                                            linearParams.width = (int) ((double) lineProgressBackWidth * itemTotalProcess);//宽度条的宽度占总数字的
                                            lineProgress.setLayoutParams(linearParams);
                                            tvPresentLevel.setText("V" + grade);
                                            tvNextLevel.setText("V" + (grade + 1));
                                            // Each circle gets its own capped ratio in degrees, so
                                            // 0.6 becomes 216 and 1.0 becomes a full 360.
                                            cpCircle.setmPaint((float) (360 * itemProcess1));
                                            cpCircle2.setmPaint((float) (360 * itemProcess2));
                                            // The displayed count never goes past its total: 10 of
                                            // 8 shows as "8/8", while 3 of 5 shows as "3/5".
                                            if (conOneCount > totalConOneCount) {
                                                tvScore.setText(totalConOneCount + "/" + totalConOneCount);
                                            } else {
                                                tvScore.setText(conOneCount + "/" + totalConOneCount);
                                            }
                                            tvScoreTip.setText(conOneMsg);
                                            if (conTwoCount > totalConTwoCount) {
                                                tvPropCount.setText(totalConTwoCount + "/" + totalConTwoCount);
                                            } else {
                                                tvPropCount.setText(conTwoCount + "/" + totalConTwoCount);
                                            }
                                            tvPropTip.setText(conTwoMsg);
                                            // The next-grade label is always grade + 1 here. The
                                            // top-grade branch never reaches this line.
                                            tvNextLevelTip.setText("距离下一等级：V" + (grade + 1));

                                            List<String> nextPrerogative = dbs.getNextPrerogative();
                                            if (nextPrerogative != null && nextPrerogative.size() > 0) {
                                                // The next-grade perks are joined after a fixed
                                                // prefix, with the separator between items and none
                                                // after the last. For example, [a, b, c] gives
                                                // prefix + "a、b、c". When the list is null or empty,
                                                // tv_grade_unchain keeps its previous text.
                                                StringBuffer nextPre = new StringBuffer();
                                                nextPre.append("升级解锁获得：");
                                                for (int i = 0; i < nextPrerogative.size(); i++) {
                                                    nextPre.append(nextPrerogative.get(i));
                                                    if (i != nextPrerogative.size() - 1) {
                                                        nextPre.append("、");
                                                    }
                                                }
                                                tv_grade_unchain.setText(nextPre);
                                            }


                                        } else {
                                            // Top-grade layout: the next-grade section is hidden
                                            // and the width is set to MATCH_PARENT, so the bar is
                                            // full. The labels shift down one, so grade 5 reads V4
                                            // to V5.
                                            lin_next_grade.setVisibility(View.GONE);
                                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lineProgress.getLayoutParams();

                                            //取控件textView当前的布局参数
                                            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                            lineProgress.setLayoutParams(linearParams);
                                            tvPresentLevel.setText("V" + (grade - 1));
                                            tvNextLevel.setText("V" + grade);
                                        }
                                    }

                                }

                                // The timeline is built from the same rule list as the progress
                                // check. It is drawn even when details are null, in which case
                                // grade stays 0.
                                List<GradeRewardModel.RuleBean> leftList = gradeRewardModelOut.getRule();
                                if (leftList != null && leftList.size() > 0) {
                                    int size = leftList.size();
                                    // Old timeline rows are removed first, so repeated responses
                                    // do not stack rows.
                                    lin_grade_reward.removeAllViews();
                                    for (int i = 0; i < size; i++) {
                                        // The first rule uses its own row layout, which shows only
                                        // the first condition and a single connector line.
                                        if (i == 0) {
                                            View item_tequan1 = LayoutInflater.from(GradeRewardActivity.this).inflate(R.layout.item_grade_reward1, null);
                                            TextView tv_title1 = item_tequan1.findViewById(R.id.tv_title1);
                                            TextView tv_content1 = item_tequan1.findViewById(R.id.tv_content1);
                                            TextView line1 = item_tequan1.findViewById(R.id.line1);
                                            GradeRewardModel.RuleBean ruleBean = leftList.get(i);
                                            int grade2 = ruleBean.getGrade();
                                            String name1 = ruleBean.getName();
                                            List<String> gradeConditions2 = ruleBean.getGradeConditions();
                                            tv_title1.setText("V" + grade2 + " " +name1);
                                            if (gradeConditions2 != null && gradeConditions2.size() > 0) {
                                                tv_content1.setText(gradeConditions2.get(0));
                                            }
                                            // The connector below the first row turns red only
                                            // when the user is strictly above that rule's grade.
                                            // At an equal grade it stays grey.
                                            if (grade > grade2) {
                                                line1.setBackgroundResource(R.drawable.line_red_shu2);
                                            } else {
                                                line1.setBackgroundResource(R.drawable.line_hui_shu);
                                            }

                                            lin_grade_reward.addView(item_tequan1);
                                        } else {
                                            View item_tequan = LayoutInflater.from(GradeRewardActivity.this).inflate(R.layout.item_grade_reward, null);
                                            TextView line = item_tequan.findViewById(R.id.line);
                                            ImageView iv_point2 = item_tequan.findViewById(R.id.iv_point2);
                                            TextView line2 = item_tequan.findViewById(R.id.line2);
                                            TextView line3 = item_tequan.findViewById(R.id.line3);
                                            TextView tv_title2 = item_tequan.findViewById(R.id.tv_title2);
                                            ImageView iv_check21 = item_tequan.findViewById(R.id.iv_check21);
                                            TextView tv_content21 = item_tequan.findViewById(R.id.tv_content21);
                                            ImageView iv_check22 = item_tequan.findViewById(R.id.iv_check22);
                                            TextView tv_content22 = item_tequan.findViewById(R.id.tv_content22);

                                            GradeRewardModel.RuleBean ruleBean = leftList.get(i);
                                            int grade1 = ruleBean.getGrade();
                                            String name = ruleBean.getName();
                                            List<String> gradeConditions = ruleBean.getGradeConditions();
                                            tv_title2.setText("V" + grade1 + " " + name);
                                            // Condition texts are filled only when the rule has at
                                            // least two entries. With one entry, both texts keep
                                            // their layout defaults.
                                            if (gradeConditions != null && gradeConditions.size() > 1) {
                                                tv_content21.setText(gradeConditions.get(0));
                                                tv_content22.setText(gradeConditions.get(1));
                                            }
                                            // A reached rule (grade >= grade1) shows a red line
                                            // and point, the orange title, both checks ticked and
                                            // line3. For example, at grade 2, the rows for grades
                                            // 0 to 2 are red.
                                            if (grade >= grade1) {
                                                line.setBackgroundResource(R.drawable.line_red_shu);
                                                iv_point2.setBackgroundResource(R.drawable.img_red_point2);
                                                line3.setVisibility(View.VISIBLE);
                                                tv_title2.setTextColor(Color.parseColor("#fe6642"));
                                                iv_check21.setBackgroundResource(R.drawable.djjl_icon_gz_s);
                                                iv_check22.setBackgroundResource(R.drawable.djjl_icon_gz_s);

                                                // The connector to the next row is red only for
                                                // grades already passed. At grade 2, the grade-2
                                                // row's lower connector stays grey.
                                                if (grade > grade1) {
                                                    line2.setBackgroundResource(R.drawable.line_red_shu2);
                                                } else {
                                                    line2.setBackgroundResource(R.drawable.line_hui_shu);
                                                }

                                            } else {
                                                line.setBackgroundResource(R.drawable.line_hui_shu);
                                                iv_point2.setBackgroundResource(R.drawable.img_hui_point2);
                                                line3.setVisibility(View.GONE);
                                                tv_title2.setTextColor(Color.parseColor("#666666"));
                                                iv_check21.setBackgroundResource(R.drawable.djjl_icon_gz_n);
                                                iv_check22.setBackgroundResource(R.drawable.djjl_icon_gz_n);
                                                // On the row directly above the user's grade, each
                                                // condition whose count has reached its total is
                                                // ticked on its own. For example, at grade 2 with 5
                                                // of 5 and 3 of 8, only the first check on the
                                                // grade-3 row is ticked.
                                                if (grade + 1 == grade1) {
                                                    if (conOneCount >= totalConOneCount) {

                                                        iv_check21.setBackgroundResource(R.drawable.djjl_icon_gz_s);
                                                    }
                                                    if (conTwoCount >= totalConTwoCount) {
                                                        iv_check22.setBackgroundResource(R.drawable.djjl_icon_gz_s);
                                                    }
                                                }

                                            }
                                            // The last row hides both lower connectors so the
                                            // timeline ends at that row. This overrides the line3
                                            // visibility set above.
                                            if (i == size - 1) {
                                                line2.setVisibility(View.GONE);
                                                line3.setVisibility(View.GONE);
                                            } else {
                                                line2.setVisibility(View.VISIBLE);
                                            }
                                            lin_grade_reward.addView(item_tequan);
                                        }

                                    }
                                }
                            }
                        }


                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back arrow's click is wired by the binding through a debouncing listener, and it simply
     * closes the activity.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
