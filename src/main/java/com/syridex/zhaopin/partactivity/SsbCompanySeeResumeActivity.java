/*
 * Shows a company user a horizontally paged set of resumes and loads more pages as the user nears
 * the end. The starting data comes from a sticky CompanySeeResumeEvent: the first list, the shared
 * request params, the paging cursors, the source screen (`from`) and the start position. onCreate
 * binds the views, creates the pager and its adapter, then registers with EventBus, so the sticky
 * event is delivered at once. onPageSelected then picks one of three loaders by `from` and `flag`;
 * each loader reuses `params` and appends its results to the adapter. isLoading and isNoData
 * decide whether another request may start, and fragment scroll callbacks restyle the title bar.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.CompanySeeResumeAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.event.CollectionEvent;
import com.syridex.zhaopin.event.CompanySeeResumeEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.event.ShareEvent;
import com.syridex.zhaopin.fragments.SsbCompanySeeResumeFragment;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes3;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Title: 商家看人详情
 */
public class SsbCompanySeeResumeActivity extends SyridexBaseFragmentActivity implements SsbCompanySeeResumeFragment.OnFragmentInteractionListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rl_company_comment_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.img_back_work_details)
    ImageView img_back_work_details;
    @BindView(R.id.tv_pos_name)
    TextView tv_pos_name;
    @BindView(R.id.share_jobdetails)
    ImageView share_jobdetails;
    @BindView(R.id.report_jobdetails)
    ImageView report_jobdetails;
    @BindView(R.id.img_collection)
    ImageView img_collection;
    @BindView(R.id.vp_resume_info)
    ViewPager vp_resume_info;
    @BindView(R.id.img_hint)
    ImageView img_hint;

    /**
     * Holds either full-time or part-time pages, as chosen by setFlag in onEvent, and grows as the
     * loaders append results.
     */
    private CompanySeeResumeAdapter companySeeResumeAdapter;
    /**
     * Request map taken from the event and changed in place by every loader, so cursors and
     * filters carry over between requests; when null, the put steps are skipped and null is passed
     * to the server call.
     */
    private OkRequestParams params;
    /**
     * 0 selects full-time Results lists and getResumeListData; 1 selects part-time ResultsBean
     * lists and getPartTimeResumeListData; any other non-zero value is treated as part-time in
     * onEvent but starts no loader.
     */
    private int flag;
    /**
     * Paging cursor taken from the event and replaced by each successful response; the part-time
     * loader sends it as "lastId".
     */
    private int last;
    private int rbLast;
    /**
     * Scroll state from the previous onPageScrollStateChanged call, used to tell a drag that ended
     * without settling.
     */
    private int theLast;
    private String from;
    private String matchType;
    /**
     * True while a request is in flight; cleared in onNext or onError so the next near-end page
     * selection can retry.
     */
    private boolean isLoading;
    /**
     * Once set by an empty result list it is never cleared, so no further loads happen for the
     * rest of this activity's life.
     */
    private boolean isNoData;
    private int jobId;
    private String specialResumeIds;
    /**
     * -1 means the "specialStatus" parameter is left out of the home-page request.
     */
    private int specialStatus;
    private static final String TAG = SsbCompanySeeResumeActivity.class.getSimpleName();

    /**
     * Order matters: views must be bound before anything touches them, and registration comes last
     * because the sticky event is delivered during register and onEvent uses the adapter and pager
     * created in initLayoutViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_company_see_resume);
        Eyes3.setStatusBarLightMode(this);
        //This first!
        ButterKnife.bind(this);
        //Get inital before data,like get intent data from last Activity
        getBeforeData();
        //This Third!Init layout views
        initLayoutViews();
        //This Fourth!Set click listeners!
        bindViewListeners();
        //记得注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 沉浸式状态栏
     */
    private void setStatusColor(int w) {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏和导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(w);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initLayoutViews() {
        companySeeResumeAdapter = new CompanySeeResumeAdapter(getSupportFragmentManager(), this);
        // Keeps three resume pages on each side of the current one alive, so nearby pages don't
        // rebuild while swiping.
        vp_resume_info.setOffscreenPageLimit(3);
        vp_resume_info.setAdapter(companySeeResumeAdapter);
    }

    public void bindViewListeners() {
        rl_back.setOnClickListener(this);
        share_jobdetails.setOnClickListener(this);
        report_jobdetails.setOnClickListener(this);
        img_collection.setOnClickListener(this);
        vp_resume_info.addOnPageChangeListener(this);
    }

    private void getBeforeData() {

    }

    /**
     * Loads the next full-time page for the home-page source. A cursor is sent only when it is
     * non-zero, so with last=0 and rbLast=25 only "rbLast" is added; matchType is always put, even
     * when null.
     */
    private void getResumeListData() {
        isLoading = true;
        if (params != null) {
            if (last != 0) params.put("last", String.valueOf(last));
            if (rbLast != 0) params.put("rbLast", String.valueOf(rbLast));
            params.put("matchType", matchType);
            if (!TextUtils.isEmpty(specialResumeIds)) {
                params.put("specialResumeIds", specialResumeIds);
            }
            if (specialStatus != -1) {
                params.put("specialStatus", String.valueOf(specialStatus));
            }
        }
        RetrofitHelper.getServer().getCompanyHomepageList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexTalentInofModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyridexTalentInofModel syridexTalentInofModel) {
                isLoading = false;
                if (syridexTalentInofModel == null) {
                    return;
                }
                // When status is not 1, the cursors and isNoData stay as they were, so a later
                // near-end page selection sends the same request again.
                if (syridexTalentInofModel.getStatus() == 1) {
                    last = syridexTalentInofModel.getLast();
                    rbLast = syridexTalentInofModel.getRbLast();
                    matchType = syridexTalentInofModel.getMatchType();
                    List<SyridexTalentInofModel.Results> resultsList = syridexTalentInofModel.getResults();
                    // An empty or missing list marks the end of the data, which stops all later
                    // loads and makes overscroll show the no-more-data toast.
                    if (resultsList != null && resultsList.size() > 0) {
                        companySeeResumeAdapter.addDataRes(resultsList);
                    } else {
                        isNoData = true;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Loads the next part-time page; unlike the full-time loader, "lastId" is always sent, even
     * when it is 0.
     */
    private void getPartTimeResumeListData() {
        isLoading = true;
        if (params != null) {
            params.put("lastId", String.valueOf(last));
        }
        RetrofitHelper.getServer().getPartTimeJobResumes(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SsbCompanyPartTimeJobListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SsbCompanyPartTimeJobListModel ssbTalentHunterModel) {
                isLoading = false;
                if (ssbTalentHunterModel == null) {
                    return;
                }
                // Success is signalled by getNo() == 1 here, not by a status field; on success
                // lastId becomes the new cursor.
                if (ssbTalentHunterModel.getNo() == 1) {
                    last = ssbTalentHunterModel.getLastId();
                    List<SsbCompanyPartTimeJobListModel.ResultsBean> resultsBeanList = ssbTalentHunterModel.getResults();
                    if (resultsBeanList != null && resultsBeanList.size() > 0) {
                        companySeeResumeAdapter.addDataRes2(resultsBeanList);
                    } else {
                        isNoData = true;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Loads the next page for the search source. Unlike getResumeListData, it always sends both
     * cursors, zeros included, and adds no special filters.
     */
    private void getSearchResumeListData() {
        isLoading = true;
        if (params != null) {
            params.put("last", String.valueOf(last));
            params.put("rbLast", String.valueOf(rbLast));
            params.put("matchType", matchType);
        }
        RetrofitHelper.getServer().searchResumes(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexTalentInofModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyridexTalentInofModel syridexTalentInofModel) {
                isLoading = false;
                if (syridexTalentInofModel == null) {
                    return;
                }
                if (syridexTalentInofModel.getStatus() == 1) {
                    last = syridexTalentInofModel.getLast();
                    rbLast = syridexTalentInofModel.getRbLast();
                    matchType = syridexTalentInofModel.getMatchType();
                    List<SyridexTalentInofModel.Results> resultsList = syridexTalentInofModel.getResults();
                    if (resultsList != null && resultsList.size() > 0) {
                        companySeeResumeAdapter.addDataRes(resultsList);
                    } else {
                        isNoData = true;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The share, report and collection taps are throttled by isFastDoubleClick and only post an
     * event for other subscribers to act on. The hint image gets this listener only when onEvent
     * shows it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.share_jobdetails:
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new ShareEvent());
                break;
            case R.id.report_jobdetails:
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new ReportEvent());
                break;
            case R.id.img_collection:
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CollectionEvent());
                break;
            case R.id.img_hint:
                img_hint.setVisibility(View.GONE);
                // Saves that the hint was seen, so onEvent won't show it again.
                SyridexPreferenceManagerIsFirst.getInstance().setShowResumeHint(true);
                break;
        }
    }

    /**
     * Sticky, so it receives the event posted before this activity opened. Adapter data is
     * replaced before setCurrentItem so that the target position exists.
     */
    @Subscribe(sticky = true)
    public void onEvent(CompanySeeResumeEvent event) {
        if (event == null) return;
        flag = event.getFullPartFlag();
        companySeeResumeAdapter.setFlag(flag);
        if (flag == 0) {
            List<SyridexTalentInofModel.Results> results = event.getResults();
            companySeeResumeAdapter.updataRes(results);
        } else {
            List<SsbCompanyPartTimeJobListModel.ResultsBean> resultsBeans = event.getResultsBeans();
            companySeeResumeAdapter.updataRes2(resultsBeans);
        }
        // These values become the state the loaders page from; specialStatus -1 and an empty
        // specialResumeIds mean those filters are left out.
        params = event.getParams();
        last = event.getLast();
        rbLast = event.getRbLast();
        matchType = event.getMatchType();
        from = event.getFrom();
        jobId = event.getJobId();
        specialResumeIds = event.getSpecialResumeIds();
        specialStatus = event.getSpecialStatus();
        companySeeResumeAdapter.setJobId(jobId);
        companySeeResumeAdapter.setFrom(from);
        int position = event.getPosition();
        vp_resume_info.setCurrentItem(position);
        // In the "yulan" mode, report and collection are hidden; part-time mode (flag 1) also
        // hides collection.
        if (TextUtils.equals(from, "yulan")) {
            report_jobdetails.setVisibility(View.GONE);
            img_collection.setVisibility(View.GONE);
        }
        if (flag == 1) {
            img_collection.setVisibility(View.GONE);
        }
        // The hint appears only for the two sources that can page further, and only until the user
        // dismisses it once.
        if ((TextUtils.equals(from, "homePage") || TextUtils.equals(from, "searchActivity")) && !SyridexPreferenceManagerIsFirst.getInstance().isShowResumeHint()) {
            img_hint.setVisibility(View.VISIBLE);
            img_hint.setOnClickListener(this);
        }
        // Unregistering after the first delivery means later sticky posts can't reset the pager
        // while it is open.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTitleBackByScroll(int imageAlpha) {
        // imageAlpha is used as the alpha of a white background, so 0 leaves the title bar
        // transparent and 255 makes it opaque white.
        rl_company_comment_title.setBackgroundColor(Color.argb(imageAlpha, 255, 255, 255));
    }

    /**
     * selectString 1 shows the title and uses the "_detail" icon set; any other value hides the
     * title and uses the "_detail2" set. isLike picks the filled or outline like icon within
     * either set.
     */
    @Override
    public void onTitleMenuByScroll(int selectString, boolean isLike) {
        if (selectString != 1) {
            tv_pos_name.setVisibility(View.GONE);
            img_back_work_details.setImageResource(R.drawable.ic_back_fang_detail2);
            share_jobdetails.setImageResource(R.drawable.btn_share_n_detail2);
            report_jobdetails.setImageResource(R.drawable.btn_report_n_detail2);
            if (isLike) {
                img_collection.setImageResource(R.drawable.btn_like_n6);
            } else {
                img_collection.setImageResource(R.drawable.btn_like_n2_detail2);
            }
        } else {
            tv_pos_name.setVisibility(View.VISIBLE);
            img_back_work_details.setImageResource(R.drawable.ic_back_fang_detail);
            share_jobdetails.setImageResource(R.drawable.btn_share_n_detail);
            report_jobdetails.setImageResource(R.drawable.btn_report_n_detail);
            if (isLike) {
                img_collection.setImageResource(R.drawable.btn_like_pre2);
            } else {
                img_collection.setImageResource(R.drawable.btn_like_n2_detail);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e(TAG, "onPageScrolled: "+position+"---"+positionOffset+"---"+positionOffsetPixels );
    }

    /**
     * Loading starts within three pages of the end: with 10 pages, selecting position 7, 8 or 9
     * triggers a load. Sources other than searchActivity, or homePage with flag 0 or 1, never load
     * more.
     */
    @Override
    public void onPageSelected(int position) {
        //加载更多数据
        if (position >= companySeeResumeAdapter.getCount() - 3) {
            if (isLoading || isNoData) {
                return;
            }
            if (TextUtils.equals(from, "searchActivity")) {
                getSearchResumeListData();
            } else if (TextUtils.equals(from, "homePage") && flag == 0) {
                getResumeListData();
            } else if (TextUtils.equals(from, "homePage") && flag == 1) {
                getPartTimeResumeListData();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e(TAG, "onPageScrollStateChanged: " + state);
        // A normal swipe goes DRAGGING, SETTLING, IDLE, so going straight from DRAGGING to IDLE on
        // the last page means the drag could not move on. The toast then says whether data is
        // still loading or there is no more.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // dragging past the last page without it changing
            if (theLast == ViewPager.SCROLL_STATE_DRAGGING && vp_resume_info.getCurrentItem() == companySeeResumeAdapter.getCount() - 1) {
                if (isLoading) {
                    toast("数据加载中，请稍后重试");
                } else if (isNoData) {
                    toast("已经没有更多数据了");
                }
            }
        }
        // Updated after the check so the test above compares against the previous state.
        theLast = state;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so share flows started from this screen get
        // their results.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
