/*
 * Shows the signed-in user's membership level screen: a loading animation plays while one request
 * fetches the grade model, and its completion callback fills the header, a bonus-claim button, up
 * to eight privilege tiles, next-level progress rings and a vertical timeline of levels. Two
 * horizontal lists, a strip of level numbers and a row of level cards, are kept in step by scroll
 * listeners that detach each other for 500 ms so that one list's programmatic scroll does not echo
 * back. The claim button sends a second request and switches itself to the claimed state on
 * success. onCreate must bind views, then build the tile arrays and read the user id, before any
 * listener or request uses them.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.GradeInfoAdapter;
import com.syridex.zhaopin.adapters.GradeNumberAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.CardScaleHelper;
import com.syridex.zhaopin.utils.Eyes2;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CircleRecyclerView;
import com.syridex.zhaopin.views.CustomProgress2;
import com.syridex.zhaopin.views.CustomTextView;
import com.syridex.zhaopin.views.ScaleXViewMode;
import com.syridex.zhaopin.views.UserGradeModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Screen controller; every view field below is filled by ButterKnife.bind in onCreate and is null
 * before that call.
 */
public class SyridexUserGradeActivity extends SyridexBaseActivity {
    @BindView(R.id.tv_pay_title)
    TextView tv_pay_title;
    @BindView(R.id.recycler_grade)
    CircleRecyclerView recycler_grade;
    @BindView(R.id.recycler_grade_info)
    RecyclerView recycler_grade_info;
    @BindView(R.id.cp_circle)
    CustomProgress2 cpCircle;
    @BindView(R.id.cp_circle2)
    CustomProgress2 cpCircle2;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lin_grade_reward)
    LinearLayout lin_grade_reward;
    @BindView(R.id.lin_next_grade)
    LinearLayout lin_next_grade;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_privilege)
    TextView tv_privilege;
    @BindView(R.id.tv_banbi_reward_info)
    TextView tv_banbi_reward_info;
    @BindView(R.id.tv_extra_reward_num)
    CustomTextView tv_extra_reward_num;
    @BindView(R.id.tv_extra_reward_get)
    TextView tv_extra_reward_get;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_tip)
    TextView tvScoreTip;
    @BindView(R.id.tv_prop_count)
    TextView tvPropCount;
    @BindView(R.id.tv_prop_tip)
    TextView tvPropTip;
    @BindView(R.id.tv_next_level_tip)
    TextView tv_next_level_tip;
    @BindView(R.id.img_reward1)
    ImageView img_reward1;
    @BindView(R.id.img_reward2)
    ImageView img_reward2;
    @BindView(R.id.img_reward3)
    ImageView img_reward3;
    @BindView(R.id.img_reward4)
    ImageView img_reward4;
    @BindView(R.id.img_reward5)
    ImageView img_reward5;
    @BindView(R.id.img_reward6)
    ImageView img_reward6;
    @BindView(R.id.img_reward7)
    ImageView img_reward7;
    @BindView(R.id.img_reward8)
    ImageView img_reward8;
    @BindView(R.id.rel_reward1)
    View rel_reward1;
    @BindView(R.id.rel_reward2)
    View rel_reward2;
    @BindView(R.id.rel_reward3)
    View rel_reward3;
    @BindView(R.id.rel_reward4)
    View rel_reward4;
    @BindView(R.id.rel_reward5)
    View rel_reward5;
    @BindView(R.id.rel_reward6)
    View rel_reward6;
    @BindView(R.id.rel_reward7)
    View rel_reward7;
    @BindView(R.id.rel_reward8)
    View rel_reward8;
    @BindView(R.id.tv_reward1)
    TextView tv_reward1;
    @BindView(R.id.tv_reward2)
    TextView tv_reward2;
    @BindView(R.id.tv_reward3)
    TextView tv_reward3;
    @BindView(R.id.tv_reward4)
    TextView tv_reward4;
    @BindView(R.id.tv_reward5)
    TextView tv_reward5;
    @BindView(R.id.tv_reward6)
    TextView tv_reward6;
    @BindView(R.id.tv_reward7)
    TextView tv_reward7;
    @BindView(R.id.tv_reward8)
    TextView tv_reward8;
    @BindView(R.id.tv_reward_name1)
    TextView tv_reward_name1;
    @BindView(R.id.tv_reward_name2)
    TextView tv_reward_name2;
    @BindView(R.id.tv_reward_name3)
    TextView tv_reward_name3;
    @BindView(R.id.tv_reward_name4)
    TextView tv_reward_name4;
    @BindView(R.id.tv_reward_name5)
    TextView tv_reward_name5;
    @BindView(R.id.tv_reward_name6)
    TextView tv_reward_name6;
    @BindView(R.id.tv_reward_name7)
    TextView tv_reward_name7;
    @BindView(R.id.tv_reward_name8)
    TextView tv_reward_name8;
    /**
     * Snaps the card list and reports which card is current; the level strip listener compares its
     * own centre position against getCurrentItemPos.
     */
    private CardScaleHelper mCardScaleHelper;
    /**
     * Listener on the level strip that drives the card list once the strip comes to rest.
     */
    private CircleRecyclerView.OnScrollListener scrollListener;
    private LinearLayoutManager linearLayoutManager;
    private GradeNumberAdapter numberAdapter;
    private GradeInfoAdapter infoAdapter;
    /**
     * Listener on the card helper that drives the level strip; kept in a field so it can be
     * detached and reattached.
     */
    private CardScaleHelper.OnScrollListener onScrollListener;

    /**
     * Four parallel arrays of the eight privilege tiles; index i in each array is tile i+1,
     * matching the index of the server's privileges list and the tag used for click routing.
     */
    private View[] relRewards;
    private TextView[] tvRewardNames;
    private TextView[] tvRewardValues;
    private ImageView[] imgRewards;
    //用户id
    private String eid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before any helper below runs, since each one touches
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_user_grade);
        ButterKnife.bind(this);

        Eyes2.setStatusBarLightMode(SyridexUserGradeActivity.this);
        // initLayoutViews must run before bindViewListeners, which iterates relRewards, and before
        // getGradeData, which sends eid.
        initAnimation();
        initLayoutViews();
        bindViewListeners();
        //请求网络
        getGradeData();

    }

    @Override
    protected void initAnimation() {
        // Plays the looping loading animation from the assets folder; it keeps playing until
        // releaseAnimation hides the overlay.
        super.initAnimation();
        //设置资源文件路径
        String animationDataUrl = "peter/";
        String animationName = "data.json";
        //将路径和动画json文件名传给LottieAnimationView
        animationView.setImageAssetsFolder(animationDataUrl);
        animationView.setAnimation(animationName);
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        // Runs on request error and on a successful response; a response that is missing or has a
        // no value other than 1 leaves the overlay showing.
        super.releaseAnimation();
        //停止播放
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void initLayoutViews() {
        // Arrays are built here rather than at field declaration because the bound views are only
        // non-null after ButterKnife.bind.
        relRewards = new View[]{
                rel_reward1, rel_reward2, rel_reward3, rel_reward4, rel_reward5, rel_reward6, rel_reward7, rel_reward8
        };

        tvRewardNames = new TextView[]{
                tv_reward_name1, tv_reward_name2, tv_reward_name3, tv_reward_name4, tv_reward_name5, tv_reward_name6,
                tv_reward_name7, tv_reward_name8
        };
        tvRewardValues = new TextView[]{
                tv_reward1, tv_reward2, tv_reward3, tv_reward4, tv_reward5, tv_reward6,
                tv_reward7, tv_reward8
        };
        imgRewards = new ImageView[]{
                img_reward1, img_reward2, img_reward3, img_reward4, img_reward5, img_reward6,
                img_reward7, img_reward8
        };
        eid = SyridexUtil.getEid(SyridexUserGradeActivity.this);

        // The level strip scrolls horizontally; its layout manager is kept in a field because both
        // sync listeners map between views and adapter positions through it.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false);
        recycler_grade.setLayoutManager(linearLayoutManager);
        ScaleXViewMode mode = new ScaleXViewMode();
        recycler_grade.setViewMode(mode);
        // Centre snapping is on and looping is off, so the item at the centre has a single adapter
        // position to hand to the card list.
        recycler_grade.setNeedCenterForce(true);
        recycler_grade.setNeedLoop(false);
        // Both adapters start with no data and are filled by updateRes once the grade response
        // arrives.
        numberAdapter = new GradeNumberAdapter(SyridexUserGradeActivity.this, null);
        numberAdapter.setOnItemClickListener(new GradeNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tapped number is on screen, so findViewByPosition returns its view and the
                // strip scrolls it to the centre; the idle callback then moves the cards.
                View viewTo = linearLayoutManager.findViewByPosition(position);
                recycler_grade.smoothScrollToView(viewTo);
            }
        });
        recycler_grade.setAdapter(numberAdapter);
        scrollListener = new CircleRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(int newState) {
                // Acts only when scrolling stops, so intermediate positions during a fling do not
                // each trigger a card scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View viewCenter = recycler_grade.findViewAtCenter();
                    int position = linearLayoutManager.getPosition(viewCenter);
                    // Skips the sync when the cards already show this level, for example after the
                    // cards themselves caused the strip to scroll.
                    if (mCardScaleHelper.getCurrentItemPos() != position) {
                        Log.e(TAG, "onScrollStateChanged1: " + position);
                        // Detaches the card listener while the cards scroll programmatically, so
                        // the card helper cannot report back and scroll the strip again; it is
                        // reattached 500 ms later.
                        mCardScaleHelper.setOnScrollListener(null);
                        recycler_grade_info.smoothScrollToPosition(position);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCardScaleHelper.setOnScrollListener(onScrollListener);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false);
        recycler_grade_info.setLayoutManager(manager);
        infoAdapter = new GradeInfoAdapter(this, null, 0);
        recycler_grade_info.setAdapter(infoAdapter);

        mCardScaleHelper = new CardScaleHelper();

        // Called when the card helper settles on a card; the strip follows it to the same level.
        onScrollListener = new CardScaleHelper.OnScrollListener() {
            @Override
            public void onScrollTo(int position) {
                Log.e(TAG, "onScrollStateChanged2: " + position);
                // findViewByPosition only returns views that are laid out, so an off-screen level
                // falls back to a position-based scroll.
                View viewCenter = linearLayoutManager.findViewByPosition(position);
                if (viewCenter != null)
                    recycler_grade.smoothScrollToView(viewCenter);
                else
                    recycler_grade.smoothScrollToPosition(position);
                // Sets the strip listener again after 500 ms, mirroring the delayed reattach on
                // the other side.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recycler_grade.setOnScrollListener(scrollListener);
                    }
                }, 500);
            }
        };


        // The helper is configured, then attached to the card list, and only then given its
        // listener.
        mCardScaleHelper.setScale(1f);
        mCardScaleHelper.setPagePadding(10);
        mCardScaleHelper.setShowLeftCardWidth(15);
        // The strip listener is attached only after mCardScaleHelper exists, because its idle
        // callback calls getCurrentItemPos on it.
        recycler_grade.setOnScrollListener(scrollListener);
        mCardScaleHelper.attachToRecyclerView(recycler_grade_info);
        mCardScaleHelper.setOnScrollListener(onScrollListener);

    }

    /**
     * Adds the same horizontal gap on both sides of each item, so neighbours end up 2 × space
     * apart and the outer items sit space from the edges.
     */
    class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

        int mSpace;
        private LinearLayoutManager linearLayoutManager;

        public SpaceItemDecoration2(int space) {
            this.mSpace = space;
        }

        /**
         * With a space of 10, each item gets 10 px left and 10 px right, giving 20 px between two
         * items.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
                .State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    /**
     * Holds the model delivered by onNext; onComplete reads it, since rendering waits until the
     * stream finishes.
     */
    UserGradeModel userGradeModelOut;
    /**
     * Kept so onDestroy can cancel the grade request before the views go away.
     */
    private Disposable gradeDisposable;

    @Override
    public void bindViewListeners() {
        // Both views route to onClick below, which switches on the view id.
        img_back.setOnClickListener(this);
        tv_extra_reward_get.setOnClickListener(this);
        int length = relRewards.length;
        for (int i = 0; i < length; i++) {
            // The tag carries the tile index into the shared click handler; tile 3 has tag 2.
            relRewards[i].setTag(i);
            relRewards[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    Intent intent = new Intent(SyridexUserGradeActivity.this,
                            SyridexBannerActivity.class);
                    // The index is appended to the base URL, so tapping tile 3 opens MEMBERGRADE
                    // followed by "2".
                    intent.putExtra("url", SyridexInterfaceUrl.MEMBERGRADE + index);
                    startActivity(intent);
                }
            });
        }
    }

    private void getGradeData() {
        // Runs the request on the io scheduler and delivers results on the main thread, so every
        // callback below may touch views.
        RetrofitHelper.getServer().getUserGradeByIdU(eid, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGradeModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        gradeDisposable = d;
                    }

                    @Override
                    public void onNext(UserGradeModel userGradeModel) {
                        userGradeModelOut = userGradeModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading overlay is removed; the screen keeps its
                        // empty initial state.
                        e.printStackTrace();
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                        // Renders only when a model arrived and its no field equals 1; any other
                        // value leaves the screen unfilled.
                        if (userGradeModelOut != null && userGradeModelOut.getNo() == 1) {
                            releaseAnimation();
                            UserGradeModel.DetailsBean detailsBean = userGradeModelOut.getDetails();
                            // These locals keep their zero defaults when details are absent or the
                            // next-level branch is skipped, and the timeline code below reads them
                            // either way.
                            int grade = 0;
                            int ranking = 0;
                            int conOneCount = 0;
                            int totalConOneCount = 0;
                            int conTwoCount = 0;
                            int totalConTwoCount = 0;
                            if (detailsBean != null) {
                                String userHead = detailsBean.getUserHead();
                                Glide.with(SyridexUserGradeActivity.this).load(userHead).apply(new RequestOptions().placeholder(R.drawable.icon_default_head).circleCrop()).into(img_head);
                                grade = detailsBean.getGrade();
                                tv_grade.setText("V" + grade);
                                ranking = detailsBean.getRanking();
                                // ranking is shown as a percentage of users beaten; a ranking of
                                // 80 produces the text with 80%.
                                tv_info.setText("已打败了" + ranking + "%的用户");
                                tv_privilege.setText("V" + grade + "等级特权");

                                UserGradeModel.DetailsBean.ScoreAddBean scoreAddBean = detailsBean
                                        .getScoreAdd();
                                if (scoreAddBean != null) {
                                    tv_banbi_reward_info.setText(scoreAddBean.getMsg());
                                    int value = scoreAddBean.getValue();
                                    tv_extra_reward_num.setText(String.valueOf(value));
                                    int condition = scoreAddBean.getCondition();
                                    // Three button states: locked below the required level,
                                    // claimed when value is 0, otherwise claimable. With grade 2
                                    // and condition 3 the button reads V3解锁 and cannot be tapped.
                                    if (grade < condition) {
                                        //等级未满足
                                        tv_extra_reward_get.setBackgroundResource(R.drawable.shape_user_grade_received_back);
                                        tv_extra_reward_get.setText("V" + condition + "解锁");
                                        tv_extra_reward_get.setClickable(false);
                                    } else {
                                        // A value of 0 is how a claimed bonus is shown;
                                        // receiveScoreAdd sets the amount text to 0 after a
                                        // successful claim.
                                        if (value == 0) {
                                            //已领取
                                            tv_extra_reward_get.setBackgroundResource(R.drawable.shape_user_grade_received_back);
                                            tv_extra_reward_get.setText("已领取");
                                            tv_extra_reward_get.setClickable(false);
                                        } else {
                                            tv_extra_reward_get.setBackgroundResource(R.drawable.shape_user_grade_receive_back);
                                            tv_extra_reward_get.setText("领取");
                                            tv_extra_reward_get.setClickable(true);
                                        }
                                    }
                                }

                                List<UserGradeModel.DetailsBean.PrerogativesBean> list =
                                        detailsBean.getPrerogatives();
                                // Only eight tiles exist, so entries from index 8 onward are
                                // ignored to stay inside the arrays.
                                if (list != null && list.size() > 0) {
                                    int listSize = list.size();
                                    for (int i = 0; i < listSize; i++) {
                                        if(i == 8) {
                                            break;
                                        }
                                        UserGradeModel.DetailsBean.PrerogativesBean
                                                prerogativesBean = list.get(i);
                                        Log.e(TAG, "onResponse: " + prerogativesBean.getName());
                                        tvRewardNames[i].setText(prerogativesBean.getName());
                                        Glide.with(SyridexUserGradeActivity.this).load(prerogativesBean.getImg()).into(imgRewards[i]);
                                        // Only the first three tiles show a number: tile 1 as a
                                        // count with 套, tiles 2 and 3 as percentages. A value of 5
                                        // on tile 2 shows 5%; a value of 0 or less hides the
                                        // number.
                                        if (i == 0 || i == 1 || i == 2) {
                                            int value = prerogativesBean.getValue();
                                            if (value > 0) {
                                                tvRewardValues[i].setVisibility(View.VISIBLE);
                                                if (i == 0) {
                                                    tvRewardValues[i].setText(value + "套");
                                                } else if (i == 1) {
                                                    tvRewardValues[i].setText(value + "%");
                                                } else if (i == 2) {
                                                    tvRewardValues[i].setText(value + "%");
                                                }
                                            } else {
                                                tvRewardValues[i].setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                List<UserGradeModel.RuleBean> ruleList = userGradeModelOut.getRule();
                                if (ruleList != null && ruleList.size() > 0) {
                                    int ruleSize = ruleList.size();
                                    List<String> listNumbers = new ArrayList<>();
                                    for (int i = 0; i < ruleSize; i++) {
                                        listNumbers.add("");
                                    }
                                    // The next-level panel is shown only while grade is below the
                                    // number of rule entries; at grade 5 with five rules it is
                                    // hidden.
                                    if (grade < ruleSize) {
                                        lin_next_grade.setVisibility(View.VISIBLE);
                                        conOneCount = detailsBean.getConOneCount();
                                        totalConOneCount = detailsBean.getTotalConOneCount();
                                        String conOneMsg = detailsBean.getConOneMsg();
                                        conTwoCount = detailsBean.getConTwoCount();
                                        totalConTwoCount = detailsBean.getTotalConTwoCount();
                                        String conTwoMsg = detailsBean.getConTwoMsg();

                                        // Each ring's fill is count / total clamped to 1, then
                                        // scaled to degrees; 3 of 4 gives 0.75, which becomes 270.
                                        double rateConOne = (double) conOneCount /
                                                totalConOneCount;
                                        if (rateConOne > 1)
                                            rateConOne = 1;
                                        double rateConTwo = (double) conTwoCount /
                                                totalConTwoCount;
                                        if (rateConTwo > 1)
                                            rateConTwo = 1;
                                        cpCircle.setmPaint((float) (rateConOne * 360));
                                        cpCircle2.setmPaint((float) (rateConTwo * 360));
                                        // The text is clamped the same way as the ring, so 5 of 4
                                        // is shown as 4/4.
                                        if (conOneCount > totalConOneCount)
                                            tvScore.setText(totalConOneCount + "/" + totalConOneCount);
                                        else
                                            tvScore.setText(conOneCount + "/" + totalConOneCount);
                                        tvScoreTip.setText(conOneMsg);

                                        if (conTwoCount > totalConTwoCount)
                                            tvPropCount.setText(totalConTwoCount + "/" + totalConTwoCount);
                                        else
                                            tvPropCount.setText(conTwoCount + "/" + totalConTwoCount);
                                        tvPropTip.setText(conTwoMsg);
                                        // The next level is always grade + 1; at V2 the tip names
                                        // V3.
                                        tv_next_level_tip.setText("距离下一等级：V" + (grade + 1));
                                    } else {
                                        lin_next_grade.setVisibility(View.GONE);
                                    }

                                }
                            }
                            // The rule list is read again outside the details block, so the level
                            // strip, cards and timeline are filled even when details are absent,
                            // with grade left at 0.
                            List<UserGradeModel.RuleBean> ruleList2 = userGradeModelOut.getRule();
                            if (ruleList2 != null && ruleList2.size() > 0) {

                                // The grade is set on each adapter before its data is replaced, so
                                // the first bind with new rows already sees the current level.
                                numberAdapter.setGrade(grade);
                                numberAdapter.updateRes(ruleList2);
                                infoAdapter.setmGrade(grade, ranking);
                                infoAdapter.updateRes(ruleList2);
                                // Copied into a local because the anonymous Runnable can only
                                // capture effectively final variables.
                                int finalGrade = grade;
                                // Waits 100 ms so the strip has laid out the new rows before it
                                // jumps; grade 3 scrolls to position 2, as levels start at V1 in
                                // position 0.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        recycler_grade.scrollToPosition(finalGrade - 1);

                                    }
                                }, 100);
                                int ruleSize = ruleList2.size();
                                // Clears earlier rows so that loading again does not stack a
                                // second timeline under the first.
                                lin_grade_reward.removeAllViews();
                                for (int i = 0; i < ruleSize; i++) {
                                    // The first rule uses its own row layout and is always drawn
                                    // in the reached, gold style, showing only its first
                                    // condition.
                                    if (i == 0) {
                                        View view = LayoutInflater.from(SyridexUserGradeActivity.this).inflate(R.layout.item_grade_reward1, null);
                                        TextView line1 = view.findViewById(R.id.tv_title1);
                                        TextView line11 = view.findViewById(R.id.tv_content1);
                                        ImageView line111 = view.findViewById(R.id.iv_point1);
                                        TextView line1111 = view.findViewById(R.id.line1);
                                        TextView line2 = view.findViewById(R.id.line11);
                                        ImageView line3 = view.findViewById(R.id.iv_check1);

                                        UserGradeModel.RuleBean ruleBean = ruleList2.get(i);
                                        int grade1 = ruleBean.getGrade();
                                        String name = ruleBean.getName();
                                        List<String> list2 = ruleBean.getGradeConditions();
                                        line1.setText("V" + grade1 + " " + name);
                                        line1.setTextColor(Color.parseColor("#d8a85f"));
                                        if (list2 != null && list2.size() > 0) {
                                            line11.setText(list2.get(0));
                                        }

                                        line3.setImageResource(R.drawable.qzdj_icon_gz_s);
                                        line111.setImageResource(R.drawable.line_golden_shu);
                                        line2.setBackgroundResource(R.drawable.line_golden_shu2);
                                        lin_grade_reward.addView(view);
                                    } else {
                                        View view = LayoutInflater.from(SyridexUserGradeActivity.this).inflate(R.layout.item_grade_reward, null);
                                        TextView line1 = (TextView) view.findViewById(R.id.line);
                                        ImageView line11 = (ImageView) view.findViewById(R.id.iv_point2);
                                        TextView line1111 = (TextView) view.findViewById(R.id.line2);
                                        TextView line2 = (TextView) view.findViewById(R.id.line3);
                                        TextView line11111 = (TextView) view.findViewById(R.id.tv_title2);
                                        ImageView line3 = (ImageView) view.findViewById(R.id.iv_check21);
                                        TextView line111 = (TextView) view.findViewById(R.id.tv_content21);
                                        ImageView line1111111 = (ImageView) view.findViewById(R.id.iv_check22);
                                        TextView line2222 = (TextView) view.findViewById(R.id.tv_content22);

                                        UserGradeModel.RuleBean ruleBean = ruleList2.get(i);
                                        int grade1 = ruleBean.getGrade();
                                        String name = ruleBean.getName();
                                        List<String> list2 = ruleBean.getGradeConditions();
                                        line11111.setText("V" + grade1 + " " + name);
                                        // The two condition lines are filled only when at least
                                        // two conditions exist; with fewer, both keep their layout
                                        // text.
                                        if (list2 != null && list2.size() > 1) {
                                            line111.setText(list2.get(0));
                                            line2222.setText(list2.get(1));
                                        }
                                        // A level counts as reached when the user's grade is at or
                                        // above it; both condition checks turn gold.
                                        if (grade >= grade1) {
                                            line1.setBackgroundResource(R.drawable.line_golden_shu3);
                                            line11.setBackgroundResource(R.drawable.line_golden_shu);
                                            line2.setVisibility(View.VISIBLE);
                                            line2.setBackgroundResource(R.drawable.line_golden_shu2);

                                            line11111.setTextColor(Color.parseColor("#d8a85f"));
                                            line3.setBackgroundResource(R.drawable.qzdj_icon_gz_s);
                                            line1111111.setBackgroundResource(R.drawable.qzdj_icon_gz_s);
                                            // The connector below a reached row is gold only when
                                            // the user has gone past it; on the user's own level
                                            // it stays grey because the next level is not reached.
                                            if (grade > grade1)
                                                line1111.setBackgroundResource(R.drawable.line_golden_shu2);
                                            else
                                                line1111.setBackgroundResource(R.drawable.line_hui_shu);
                                        } else {
                                            line1.setBackgroundResource(R.drawable.line_hui_shu);
                                            line11.setBackgroundResource(R.drawable.img_hui_point2);
                                            line2.setVisibility(View.GONE);
                                            line11111.setTextColor(Color.parseColor("#666666"));
                                            line3.setBackgroundResource(R.drawable.qzdj_icon_gz_n);
                                            line1111111.setBackgroundResource(R.drawable.qzdj_icon_gz_n);

                                            // For the next level up, each check turns gold on its
                                            // own once its count reaches its total, for example
                                            // conOneCount 4 of 4 with conTwoCount 2 of 5 lights
                                            // only the first check.
                                            if (grade + 1 == grade1) {
                                                if (conOneCount >= totalConOneCount)
                                                    line3.setBackgroundResource(R.drawable.qzdj_icon_gz_s);
                                                if (conTwoCount >= totalConTwoCount)
                                                    line1111111.setBackgroundResource(R.drawable.qzdj_icon_gz_s);
                                            }
                                        }
                                        // The last row has nothing below it, so both lower
                                        // connectors are hidden whatever the branches above set.
                                        if (i == ruleSize - 1) {
                                            line1111.setVisibility(View.GONE);
                                            line2.setVisibility(View.GONE);
                                        } else
                                            line1111.setVisibility(View.VISIBLE);
                                        lin_grade_reward.addView(view);
                                    }
                                }
                            }
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending grade request so its callbacks do not update the views of a finished
        // screen.
        if (gradeDisposable != null && !gradeDisposable.isDisposed()) {
            gradeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Reward tiles have their own listeners; this switch covers only the back button and the
        // claim button.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_extra_reward_get:
                // The button is made non-clickable in the locked and claimed states, so this runs
                // only when a claimable bonus was shown.
                receiveScoreAdd();
                break;
        }
    }

    private void receiveScoreAdd() {
        // Sends only the user id; the server decides which bonus is claimed.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("uid", eid);
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.RECEIVESCOREADD, okRequestParams)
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
                            int no = jsonObject.optInt("no");
                            // A no value of 1 puts the button into the same claimed state that
                            // getGradeData draws when value is 0; any other value, a parse failure
                            // or a request error leaves the button unchanged.
                            if (no == 1) {
                                tv_extra_reward_get.setBackgroundResource(R.drawable.shape_user_grade_received_back);
                                tv_extra_reward_get.setText("已领取");
                                tv_extra_reward_get.setClickable(false);
                                // The amount is reset to 0 so it matches what the server returns
                                // for a claimed bonus on the next load.
                                tv_extra_reward_num.setText("0");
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
     * Same spacing rule as SpaceItemDecoration2: with a space of 8, neighbours end up 16 px apart.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
                .State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }
}
