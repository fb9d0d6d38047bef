/*
 * Shows a swipeable pager of job detail pages and loads more jobs as the user nears the end. A
 * sticky JobDetailsEvent seeds the adapter and supplies the request params, paging cursor, source
 * screen and full/part-time flag. onPageSelected uses the source and flag to pick one of three
 * fetchers; each fetcher stores the server's new cursor in last and appends its results. Share,
 * report and collect taps are only posted as EventBus events, while the pages call back through
 * the listener methods to retitle, recolor and show or hide the bar's controls. The shared
 * isLoading and isNoData flags stop fetches from overlapping or from running again after the list
 * ends.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.JobDetailsAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CollectionEvent;
import com.syridex.zhaopin.event.JobDetailsEvent;
import com.syridex.zhaopin.event.JustCloseJobDetailEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.event.ShareEvent;
import com.syridex.zhaopin.fragments.SsbJobDetailsFragment;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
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

public class SsbJobDetailsActivity extends SyridexBaseFragmentActivity implements SsbJobDetailsFragment.OnFragmentInteractionListener , ViewPager.OnPageChangeListener {

    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.rl_back)
    View rl_back;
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
    @BindView(R.id.vp_job_details)
    ViewPager vp_job_details;
    @BindView(R.id.img_hint)
    ImageView img_hint;
    private JobDetailsAdapter jobDetailsAdapter;
    private static final String TAG = "SsbJobDetailsActivity";
    /**
     * Set true when a fetch starts and false in onNext or onError, so onPageSelected never starts
     * a second request while one is in flight.
     */
    private boolean isLoading;
    /**
     * Nothing in this class resets this once it is true, so paging stops for the rest of the
     * activity's life.
     */
    private boolean isNoData;
    private int theLast;// viewpager上一次的滑动状态
    private String url;
    private OkRequestParams params;
    /**
     * Paging cursor: sent as "last" or "lastId" and replaced by the server's value after each
     * successful page.
     */
    private int last;
    private String from;
    /**
     * Makes sure only the first JobDetailsEvent seeds the pager.
     */
    private boolean isDetailsReceived;
    /**
     * 0 selects the full-time model, adapter list and endpoints; any other value selects the
     * part-time ones.
     */
    int fullPartFlag ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_job_details);
        Eyes3.setStatusBarLightMode(SsbJobDetailsActivity.this);
        ButterKnife.bind(SsbJobDetailsActivity.this);
        // Runs before register below, so the sticky event has not been delivered yet and
        // fullPartFlag is still its default 0 here.
        initViewBase();
        bindListener();
        // Must come after initViewBase: the sticky JobDetailsEvent is delivered during this call,
        // and its handler uses jobDetailsAdapter and vp_job_details.
        EventBus.getDefault().register(SsbJobDetailsActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initViewBase() {
        jobDetailsAdapter = new JobDetailsAdapter(getSupportFragmentManager(), this);
        // Keeps three pages on each side of the current one alive, so neighbouring job fragments
        // are not rebuilt on every swipe.
        vp_job_details.setOffscreenPageLimit(3);
        vp_job_details.setAdapter(jobDetailsAdapter);
        // Company accounts get neither collect nor report; non-full-time lists hide only collect
        // and leave report as it is.
        if (fullPartFlag==0) {
            //全职的
            if (SyridexUtil.checkIsCompany(SsbJobDetailsActivity.this)) {
                img_collection.setVisibility(View.GONE);
                report_jobdetails.setVisibility(View.GONE);
            } else {
                img_collection.setVisibility(View.VISIBLE);
                report_jobdetails.setVisibility(View.VISIBLE);
            }
        }
        else{
            img_collection.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListener() {
        // img_hint is not bound here; onEvent binds it only when the hint is actually shown.
        rl_back.setOnClickListener(SsbJobDetailsActivity.this);
        share_jobdetails.setOnClickListener(SsbJobDetailsActivity.this);
        report_jobdetails.setOnClickListener(SsbJobDetailsActivity.this);
        img_collection.setOnClickListener(SsbJobDetailsActivity.this);
        vp_job_details.addOnPageChangeListener(SsbJobDetailsActivity.this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.share_jobdetails:
                // Repeated taps are dropped, so a quick double tap posts only one event.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                // Posting is all this activity does; it has no ShareEvent, ReportEvent or
                // CollectionEvent handler of its own.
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
                // Saving the flag means onEvent will not show the hint in later sessions.
                SyridexPreferenceManagerIsFirst.getInstance().setShowJobHint(true);
                break;
        }
    }

    /**
     * 获取公司首页发布的职位列表数据
     */
    private void getJobListData() {
        isLoading = true;
        if (params != null) {
            // The same params object from the event is changed in place, so the cursor key is
            // overwritten on every call. A null params is passed to the request as it is.
            params.put("last", String.valueOf(last));
        }
         RetrofitHelper.getServer()
                .getUserHomepageList(url, params)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexWorkListRootModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexWorkListRootModel syridexWorkListRootModel) {
                        isLoading = false;
                        if (syridexWorkListRootModel == null) {
                            return;
                        }
                        if (syridexWorkListRootModel.getStatus() == 1) {
                            // The cursor is stored before the empty check, so a fallback request
                            // continues from the server's latest value.
                            last = syridexWorkListRootModel.getLast();
                            List<SyridexWorkListRootModel.ResultsBean> results = syridexWorkListRootModel.getResults();
                            if (results != null && results.size() != 0) {
                                jobDetailsAdapter.addDataRes(results);
                            } else {
                                // On an empty page the first URL falls back to WORKNFONOTTWO and
                                // is requested again at once. Example: url A returns no results,
                                // so url becomes WORKNFONOTTWO and it is fetched. If that is also
                                // empty, isNoData ends paging.
                                if (url.equals(SyridexInterfaceUrl.WORKNFONOTTWO)) {
                                    isNoData = true;
                                } else {
                                    url = SyridexInterfaceUrl.WORKNFONOTTWO;
                                    getJobListData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only isLoading is cleared. isNoData stays false, so the next page
                        // selection near the end tries again.
                        isLoading = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    private void getPartTimeJobList(){
        isLoading =true;
        if (params!=null){
            // The part-time endpoint takes its cursor under "lastId" and signals success with
            // getNo() == 1 instead of a status field.
            params.put("lastId",String.valueOf(last));
        }
        RetrofitHelper.getServer().getPartTimeJobList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SsbUserPartTimeJobListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SsbUserPartTimeJobListModel ssbUserPartTimeJobListModel) {
                        isLoading=false;
                        if (ssbUserPartTimeJobListModel==null){
                            return ;
                        }
                        if (ssbUserPartTimeJobListModel.getNo()==1){
                            last=ssbUserPartTimeJobListModel.getLastId();
                            List<SsbUserPartTimeJobListModel.ResultsBean> results = ssbUserPartTimeJobListModel.getResults();
                            if (results !=null && results.size()>0){
                                jobDetailsAdapter.addDataRes2(results);
                            }
                            else{
                                isNoData=true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading=false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取搜索列表数据
     */
    private void getSearchJobListData() {
        // Search always uses a single endpoint with no URL fallback, and its first empty page ends
        // paging.
        isLoading = true;
        if (params != null) {
            params.put("last", String.valueOf(last));
        }
        RetrofitHelper.getServer()
                .getJobsMatchPosition1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexWorkListRootModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexWorkListRootModel syridexWorkListRootModel) {
                        isLoading = false;
                        if (syridexWorkListRootModel == null) {
                            return;
                        }
                        if (syridexWorkListRootModel.getStatus() == 1) {
                            last = syridexWorkListRootModel.getLast();
                            List<SyridexWorkListRootModel.ResultsBean> results = syridexWorkListRootModel.getResults();
                            if (results != null && results.size() > 0) {
                                jobDetailsAdapter.addDataRes(results);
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
     * 接收事件总线
     *
     * @param event
     */
    @Subscribe(sticky = true)
    public void onEvent(JobDetailsEvent event) {
        // A null event is ignored. After the first event has been handled, later ones are dropped.
        if (event != null && !isDetailsReceived) {
            fullPartFlag = event.getFullPartFlag();
            // The flag is set on the adapter first, so the adapter knows which list the update
            // call fills.
            jobDetailsAdapter.setFlag(fullPartFlag);
            //注意如果是兼职flag肯定为 1
            if (fullPartFlag ==0){
                List<SyridexWorkListRootModel.ResultsBean> results = event.getResults();
                jobDetailsAdapter.updataRes(results);
            }else{
                List<SsbUserPartTimeJobListModel.ResultsBean> userResultsBean = event.getUserResultsBean();
                jobDetailsAdapter.updataRes2(userResultsBean);
            }
            // Kept for the fetchers: params and last drive paging, url is used only by
            // getJobListData, and from selects the fetcher.
            params = event.getParams();
            last = event.getLast();
            url = event.getUrl();
            from = event.getFrom();
            jobDetailsAdapter.setFrom(from);
            int position = event.getPosition();
            // Runs after the adapter has its data, so the requested position exists when the pager
            // moves to it.
            vp_job_details.setCurrentItem(position);
            // The hint appears only for the two pageable sources, and only until the user has
            // dismissed it once.
            if ((TextUtils.equals(from, "homePage") || TextUtils.equals(from, "searchActivity"))
                    && !SyridexPreferenceManagerIsFirst.getInstance().isShowJobHint()) {
                img_hint.setVisibility(View.VISIBLE);
                img_hint.setOnClickListener(SsbJobDetailsActivity.this);
            }
            // Later details events are ignored; the activity stays registered so the
            // JustCloseJobDetailEvent handler still receives close events until onDestroy.
            isDetailsReceived = true;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering here stops the JustCloseJobDetailEvent handler from calling finish on a
        // destroyed activity.
        EventBus.getDefault().unregister(SsbJobDetailsActivity.this);
        super.onDestroy();
    }

    /**
     * viewpager的OnPageChangeListener
     *
     * @param position             当前item索引
     * @param positionOffset       当前item滑动的比例，取值(0~1)
     * @param positionOffsetPixels 当前item滑动的距离
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 选中item
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Loads once the user is within the last three pages. Example: with 20 pages, selecting
        // 17, 18 or 19 triggers a fetch. Sources other than searchActivity and homePage never load
        // more.
        if (position >= jobDetailsAdapter.getCount() - 3) {
            if (!isLoading && !isNoData) {
                if (TextUtils.equals(from, "searchActivity")) {
                    getSearchJobListData();
                } else if (TextUtils.equals(from, "homePage")) {
                    // The full/part-time split applies only to homePage; search results always use
                    // the full-time model.
                    if (fullPartFlag==0) getJobListData();
                    else getPartTimeJobList();
                }
            }
        }
    }

    /**
     * viewpager状态改变
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // theLast holds the state before IDLE, and a fling passes through SETTLING. So this
            // matches only a drag released without settling while on the last page, such as
            // pulling against the end.
            if (theLast == ViewPager.SCROLL_STATE_DRAGGING && vp_job_details.getCurrentItem() == jobDetailsAdapter.getCount() - 1) {
                if (isLoading) {
                    // The toast tells the user whether more pages are still loading or the list
                    // has ended; it appears only in this pulled-against-the-end case.
                    toast("数据加载中，请稍后重试");
                } else if (isNoData) {
                    toast("已经没有更多数据了");
                }
            }
        }
        // Recorded after the check so the next IDLE can compare it with the previous state.
        theLast = state;
    }

    /**
     * fragment的接口-标题设置职位名称
     *
     * @param workName
     */
    @Override
    public void onTitleSetName(String workName) {
        tv_pos_name.setText(workName);
    }

    /**
     * fragment的接口-透明度
     *
     * @param alpa
     */
    @Override
    public void onTitleBackByScroll(int alpa) {
        // alpa is the alpha of a white background: 0 makes the bar fully transparent and 255 fully
        // opaque.
        rel_title.setBackgroundColor(Color.argb(alpa, 255, 255, 255));
    }

    /**
     * fragment的接口-隐藏或显示view控件
     *
     * @param flag
     */
    @Override
    public void onTitleMenuByScroll(int flag, boolean isLiked,String fromWhere) {
        // flag 1 shows the title and uses the first icon set; any other value hides the title and
        // uses the second set. A fromWhere of "positionInfo" swaps the back arrow for a close icon
        // in both sets.
        if (flag == 1) {
            tv_pos_name.setVisibility(View.VISIBLE);
            if (TextUtils.equals(fromWhere,"positionInfo")){
                img_back_work_details.setImageResource(R.drawable.img_city_choice_close);
            }else{
                img_back_work_details.setImageResource(R.drawable.ic_back_fang);
            }
            share_jobdetails.setImageResource(R.drawable.btn_share_n_detail);
            report_jobdetails.setImageResource(R.drawable.btn_report_n_detail);
            if(isLiked) img_collection.setImageResource(R.drawable.btn_like_pre2);
            else img_collection.setImageResource(R.drawable.btn_like_n2_detail);
        } else {
            tv_pos_name.setVisibility(View.GONE);
            if (TextUtils.equals(fromWhere,"positionInfo")){
                img_back_work_details.setImageResource(R.drawable.img_close_poster);
            }else{
                img_back_work_details.setImageResource(R.drawable.ic_back_fang2);
            }
            share_jobdetails.setImageResource(R.drawable.btn_share_n_detail2);
            report_jobdetails.setImageResource(R.drawable.btn_report_n_detail2);
            if(isLiked) img_collection.setImageResource(R.drawable.btn_like_n6);
            else img_collection.setImageResource(R.drawable.btn_like_n2_detail2);
        }
    }

    /**
     * fragment的接口-控制控件是否显示
     *
     * @param invisible
     */
    @Override
    public void onIsShow(boolean invisible) {
        // true shows the controls and false hides share, report and collect. Company accounts
        // still never get report or collect.
        if (invisible) {
            share_jobdetails.setVisibility(View.VISIBLE);
            if (SyridexUtil.checkIsCompany(SsbJobDetailsActivity.this)) {
                report_jobdetails.setVisibility(View.GONE);
                img_collection.setVisibility(View.GONE);
            } else {
                report_jobdetails.setVisibility(View.VISIBLE);
                // Collect is offered only for full-time jobs.
                if (fullPartFlag==0){
                    img_collection.setVisibility(View.VISIBLE);}
                else {
                    img_collection.setVisibility(View.GONE);
                }
            }

        } else {
            share_jobdetails.setVisibility(View.GONE);
            report_jobdetails.setVisibility(View.GONE);
            img_collection.setVisibility(View.GONE);
            // Always resets to this icon, whatever fromWhere was last passed to
            // onTitleMenuByScroll.
            img_back_work_details.setImageResource(R.drawable.ic_back_fang);
        }
    }


    /**
     * 关闭事件
     * @param event
     */
    @Subscribe
    public void onEvent(JustCloseJobDetailEvent event){
        // Closes the activity when any JustCloseJobDetailEvent is posted while it is registered.
        if (event !=null){
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Each result is also passed to UMShareAPI after the base class has handled it.
        UMShareAPI.get(SsbJobDetailsActivity.this).onActivityResult(requestCode,resultCode,data);
    }
}
