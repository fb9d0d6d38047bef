/*
 * Shows a company's posted jobs on two pager tabs, full-time first and part-time second, each
 * backed by a fragment, with the job counts in the tab titles. On start it plays a loading
 * animation and chains two server requests: first the full-time list, then the part-time list.
 * After the second request the overlay is hidden, the counts, releaseJobCount, memberShipLevel and
 * usePropResults are stored, and the first tab is chosen. EventBus events from other screens
 * re-run those loads, change a tab's count by one, or show the refresh-count banner; the activity
 * registers in onCreate and unregisters in onDestroy. The posting button hands the stored values
 * to PostJobTypeActivity.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.company.AutoRefreshPositionActivity;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.RefreshCountEvent;
import com.syridex.zhaopin.event.RefreshFullTimeCountEvent;
import com.syridex.zhaopin.fragments.FullTimePositionFragment;
import com.syridex.zhaopin.fragments.PartTimePositionFragment;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The page for position management in a company employer
 */
public class PositionManagementActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.img_title_backup2)
    ImageView imgTitleBackup2;
    @BindView(R.id.text_top_title2)
    TextView textTopTitle2;
    @BindView(R.id.img_top_share2)
    ImageView imgTopShare2;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;

    @BindView(R.id.vp_position_management)
    ViewPager vpPositionManagement;
    @BindView(R.id.img_dayu)
    ImageView imgDayu;
    @BindView(R.id.rel_refresh_position)
    RelativeLayout relRefreshPosition;
    @BindView(R.id.tv_refresh_position)
    TextView tvRefreshPosition;
    @BindView(R.id.tv_auto_refresh)
    TextView tvAutoRefresh;
    @BindView(R.id.btn_fabu_position)
    Button btnFabuPosition;

    @BindView(R.id.img_seek_no_data)
    ImageView imgSeekNoData;
    @BindView(R.id.tv_seek_no_data)
    TextView tvSeekNoData;
    @BindView(R.id.tv_seek_no_data2)
    TextView tvSeekNoData2;
    @BindView(R.id.tv_add_position)
    TextView tvAddPosition;
    @BindView(R.id.rl_post_job)
    RelativeLayout rlPostJob;
    @BindView(R.id.img_no_position)
    RelativeLayout imgNoPosition;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    List<String> list = new ArrayList<>();
    /**
     * Holds the full-time fragment at index 0 and the part-time fragment at index 1, matching the
     * adapter's page positions and tab titles. initCredits fills it.
     */
    private List<Fragment> jobManageFramentList = new ArrayList<>();
    private PartTimePositionModel partTimePositionModel;
    /**
     * Holds the last full-time response delivered by onNext. It is kept across loads so that
     * getPartTimeJobs can still read its quota fields after a later part-time-only reload.
     */
    private CompanyPositionRoot positonModel;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout linLoading;

    private int releaseJobCount;           // 可以发布的职位数量
    private int memberShipLevel;           //会员等级
    private CompanyPositionRoot.UsePropResultsBean usePropResults;  //道具

    private MyPagerAdapter pagerAdapter;
    @BindView(R.id.driving_tabs)
    PagerSlidingTabStrip drivingTabs;

    /**
     * Counts shown in the tab titles. They are set from response list sizes and changed by one
     * through RefreshFullTimeCountEvent.
     */
    private int fullTimeJobCount;
    private int partTimeJobCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_position_management);

        Eyes.setStatusBarLightMode(this);
        // Binding comes after setContentView because the annotated views must already be inflated.
        ButterKnife.bind(this);

        initAnimation();

        // The three @Subscribe onEvent overloads are chosen by event type; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        initViewBase();
        bindListener();
        initCredits();
        // Passes true, which getPositionData inverts, so that the chained part-time load picks the
        // starting tab; event-driven reloads skip that step.
        getPositionData(true);
    }

    /**
     * 初始化动画
     */
    protected void initAnimation() {
        // Frames are read from the assets folder and loop until releaseAnimation stops them, once
        // a load finishes or fails.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * 释放资源
     */
    protected void releaseAnimation() {
        // Runs after every failed request and after each part-time completion, including later
        // event-driven reloads when the overlay is already hidden.
        linLoading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    public void initViewBase() {
        textTopTitle2.setText("职位管理");
        imgTopShare2.setVisibility(View.GONE);
        // The adapter is set before initCredits fills the fragment list. getCount comes from the
        // fixed title array, so the pager reports two pages either way, while getItem needs the
        // list filled before pages are created.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpPositionManagement.setAdapter(pagerAdapter);
        drivingTabs.setViewPager(vpPositionManagement);
    }

    private void initCredits() {
        FullTimePositionFragment fullTimePositionFragment = new FullTimePositionFragment();
        Bundle fullTimebundle = new Bundle();
        // The type argument, 0 here and 1 for the part-time fragment, reaches each fragment
        // through its arguments bundle.
        fullTimebundle.putInt("type", 0);
        fullTimePositionFragment.setArguments(fullTimebundle);

        jobManageFramentList.add(fullTimePositionFragment);
        PartTimePositionFragment partTimePositionFragment = new PartTimePositionFragment();
        Bundle partTimebundle = new Bundle();
        partTimebundle.putInt("type", 1);
        partTimePositionFragment.setArguments(partTimebundle);
        jobManageFramentList.add(partTimePositionFragment);
    }

    /**
     * 获取全职数据
     */
    private void getPositionData(boolean isRefresh) {
        // isRefresh plays no part in this request. onComplete passes its negation on: true (first
        // load) lets the part-time step pick the tab, and false (reload after a full-time event)
        // keeps the current tab.
        String eid = SyridexUtil.getEid(null);

        RetrofitHelper.getServer().getJobs(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyPositionRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CompanyPositionRoot positionModel) {
                        // Only stores the response; the counts are read in onComplete, after the
                        // stream ends.
                        positonModel = positionModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the part-time request is never started, and only the loading
                        // overlay is removed.
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                        if (positonModel != null) {
                            releaseJobCount = positonModel.getReleaseJobCount();
                            memberShipLevel = positonModel.getMemberShipLevel();
                            usePropResults = positonModel.getUsePropResults();
                            // The full-time count is the size of the results list. For example,
                            // three jobs give the tab title 全职(3) once setPageTitle runs.
                            fullTimeJobCount = positonModel.getResults().size();
                            getPartTimeJobs(!isRefresh);
                        }
                    }
                });
    }

    /**
     * 获取兼职数据
     */
    private void getPartTimeJobs(final boolean isRefresh) {
        String eid = SyridexUtil.getEid(PositionManagementActivity.this);
        RetrofitHelper.getServer().getPartTimeJobs(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartTimePositionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PartTimePositionModel positionModel) {
                        partTimePositionModel = positionModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                        // Completion of this second request ends the loading sequence, so the
                        // overlay is cleared here and not after the full-time request.
                        releaseAnimation();
                        if (partTimePositionModel != null && partTimePositionModel.getPartTimeJobs() != null) {
                            // If the response or its list is null, partTimeJobCount keeps its
                            // previous value, which is zero on the first load.
                            partTimeJobCount = partTimePositionModel.getPartTimeJobs().size();
                        }
                        // Reads positonModel only once a full-time load has delivered it.
                        if (positonModel != null) {
                            releaseJobCount = positonModel.getReleaseJobCount();
                            memberShipLevel = positonModel.getMemberShipLevel();
                            usePropResults = positonModel.getUsePropResults();
                        }
                        // Tab titles are rewritten from both counts after every part-time
                        // completion.
                        setPageTitle();
                        // Only the first load picks the tab. For example, 0 full-time and 2
                        // part-time jobs open the part-time page, while 0 and 0, or any full-time
                        // jobs, open the full-time page.
                        if (!isRefresh) {
                            if (fullTimeJobCount == 0 && partTimeJobCount > 0) {
                                vpPositionManagement.setCurrentItem(1);
                            } else {
                                vpPositionManagement.setCurrentItem(0);
                            }
                        }
                    }
                });
    }

    /**
     * 提示刷新职位的次数
     *
     * @param surPlus   今天剩余的免费刷新次数
     * @param propCount 可用的职位刷新卡数量
     */
    private void positionRefreshCount(int surPlus, int propCount) {
        // With surPlus 3 the text is 您今天还可以免费刷新 3 次职位. Offset 6 is where 免费刷新 starts and 11 is the
        // first digit after the space, so the span [6, 12) colours and bolds 免费刷新 3.
        if (surPlus > 0) {
            String refreshSurPlus = "您今天还可以免费刷新 " + surPlus + " 次职位";
            SpannableStringBuilder builder = new SpannableStringBuilder(refreshSurPlus);
            // Using the digit count makes the span end follow longer numbers; for 10 the span
            // becomes [6, 13).
            int surPlusCount = String.valueOf(surPlus).length();
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(Color.parseColor("#333333"));
            builder.setSpan(foregroundColorSpan, 6, 11 + surPlusCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 6, 11 + surPlusCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRefreshPosition.setText(builder);
        } else if (surPlus == 0 && propCount > 0) {
            String refreshPropPosition = "您还有" + propCount + "张职位刷新卡可用";
            SpannableStringBuilder builder = new SpannableStringBuilder(refreshPropPosition);
            int propRefreshCount = String.valueOf(propCount).length();
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(Color.parseColor("#333333"));
            builder.setSpan(foregroundColorSpan, 3, 3 + propRefreshCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 3, 3 + propRefreshCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRefreshPosition.setText(builder);
        } else if (surPlus == 0 && propCount == 0) {
            String refreshSurPlus = "您今天还可以免费刷新 " + surPlus + "次职位";
            SpannableStringBuilder builder = new SpannableStringBuilder(refreshSurPlus);
            int surPlusCount = String.valueOf(surPlus).length();
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(Color.parseColor("#333333"));
            builder.setSpan(foregroundColorSpan, 6, 11 + surPlusCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 6, 11 + surPlusCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRefreshPosition.setText(builder);
        }
    }

    public void bindListener() {
        // All four views share onClick below, which dispatches on the view id.
        tvAutoRefresh.setOnClickListener(this);
        imgTitleBackup2.setOnClickListener(this);
        btnFabuPosition.setOnClickListener(this);
        tvAddPosition.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_refresh:
                SyridexJumpUtils.doJumpToActivity(PositionManagementActivity.this, AutoRefreshPositionActivity.class);
                break;
            case R.id.img_title_backup2:
                // Result code 981 goes back to the caller from both the back icon and the back
                // key.
                setResult(981);
                PositionManagementActivity.this.finish();
                // Only the back icon plays the slide-out exit animation; the back-key path in
                // onKeyDown sets none.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.btn_fabu_position:
                releasePosition();
                break;
        }

    }

    /**
     * 完善发布信息
     */
    private void releasePosition() {
        // The values sent are whatever the last completed load stored; before any load they are 0,
        // 0 and null.
        Intent postJobIntent = new Intent(PositionManagementActivity.this, PostJobTypeActivity.class);
        Bundle bundle = new Bundle();
        // 发布职位总数
        bundle.putInt("releaseJobCount", releaseJobCount);
        //会员等级
        bundle.putInt("memberShipLevel", memberShipLevel);
        //道具
        Gson gson = new Gson();
        // The props bean travels as a JSON string made by Gson; a null bean serializes as the text
        // null.
        bundle.putString("usePropResults", gson.toJson(usePropResults));
        postJobIntent.putExtras(bundle);

        startActivity(postJobIntent);
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fixed two-entry array sets the page count and gives the fallback title for any other
         * position.
         */
        String[] title = {"全职", "兼职"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return jobManageFramentList.get(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // For 4 full-time jobs this gives 全职（4）; a count of zero shows the bare label.
                    return fullTimeJobCount == 0 ? "全职" : "全职（" + fullTimeJobCount + "）";
                case 1:
                    return partTimeJobCount == 0 ? "兼职" : "兼职（" + partTimeJobCount + "）";
                default:
                    return title[position];
            }
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }
    }

    private void setPageTitle() {
        // Follows the same zero rule as getPageTitle; for example, 2 part-time jobs give 兼职(2).
        drivingTabs.updataTabText(0, fullTimeJobCount == 0 ? "全职" : "全职(" + fullTimeJobCount + ")");//设置title
        drivingTabs.updataTabText(1, partTimeJobCount == 0 ? "兼职" : "兼职(" + partTimeJobCount + ")");//设置title
    }

    @Subscribe
    public void onEvent(PositionManageEvent positionManageEvent) {
        if (positionManageEvent != null) {
            // A part-time change reloads only the part-time list with isRefresh true. A full-time
            // change reloads both lists, because getPositionData(false) chains into
            // getPartTimeJobs(true), so neither path moves the tab.
            if (!positionManageEvent.isFullTimeJob()) {
                /**
                 * 获取兼职
                 */
                getPartTimeJobs(true);
            } else {
                /**
                 * 获取全职
                 */
                getPositionData(false);
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshFullTimeCountEvent refreshFullTimeCountEvent) {
        if (refreshFullTimeCountEvent != null) {
            if (refreshFullTimeCountEvent.isFullJob()) {
                if (refreshFullTimeCountEvent.isAdd()) {
                    // Changes the count by one without a server call, then switches the pager to
                    // the affected tab and rewrites only that tab's title.
                    fullTimeJobCount++;
                } else {
                    fullTimeJobCount--;
                }
                vpPositionManagement.setCurrentItem(0);
                drivingTabs.updataTabText(0, fullTimeJobCount == 0 ? "全职" : "全职(" + fullTimeJobCount + ")");
            } else {
                if (refreshFullTimeCountEvent.isAdd()) {
                    partTimeJobCount++;
                } else {
                    partTimeJobCount--;
                }
                vpPositionManagement.setCurrentItem(1);
                drivingTabs.updataTabText(1, partTimeJobCount == 0 ? "兼职" : "兼职(" + partTimeJobCount + ")");
            }
        }
    }

    /**
     * 职位刷新提示
     *
     * @param refreshCountEvent 刷新次数事件
     */
    @Subscribe
    public void onEvent(RefreshCountEvent refreshCountEvent) {
        int surPlus = refreshCountEvent.getCount();
        int propCount = refreshCountEvent.getPropCount();
        // A non-negative count rebuilds the text and shows the banner; a negative one hides it.
        if (surPlus >= 0) {
            positionRefreshCount(surPlus, propCount);
            relRefreshPosition.setVisibility(View.VISIBLE);
        } else {
            relRefreshPosition.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are forwarded to the Umeng share API. Any exception it throws is printed and
            // swallowed, so the activity keeps running.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down action of the back key. Returning true consumes the event, so the
        // default back handling in super does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(981);
            PositionManagementActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
