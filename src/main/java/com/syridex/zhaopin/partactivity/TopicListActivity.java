/*
 * Shows a paged list of topics in a ListView backed by TopicAdapter, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. onCreate binds the views, sets up the header,
 * listeners and adapter, and then requests page 1. Refresh callbacks reset the shared page field
 * to 1 and load-more callbacks increment it, each only while isLoading is false. getTopicList
 * posts the page, the account type and the user id, parses the JSON reply on the main thread, and
 * either replaces or appends the topics that carry at least one video. A failed later page rolls
 * page back so the next load asks for it again.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.TopicAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.TopicListAndVideoModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implements two pairs of refresh/load interfaces that run the same page logic; initLayoutViews
 * registers only the SmartRefreshLayout pair, onRefresh(RefreshLayout) and onLoadMore.
 */
public class TopicListActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.share_jobdetails)
    ImageView shareJobdetails;
    @BindView(R.id.report_jobdetails)
    ImageView reportJobdetails;
    @BindView(R.id.line_top_title)
    TextView lineTopTitle;
    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lv_topic)
    ListView lvTopic;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout linLoading;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.rel_jieping)
    LinearLayout relJieping;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout refaLay;
    TopicAdapter topicAdapter;
    /**
     * Set when a request is sent and cleared in onNext or onError; all four refresh/load callbacks
     * do nothing while it is set, so they never start a second request while one is pending.
     */
    private boolean isLoading;

    /**
     * Page to request, counted from 1; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_top_list);
        Eyes.setStatusBarLightMode(this);
        // Binding must run before initLayoutViews and getTopicList, because both use injected
        // views such as refaLay.
        ButterKnife.bind(this);
        initLayoutViews();
        // The first page is fetched only after initLayoutViews has created topicAdapter, because
        // the reply handler writes into it.
        getTopicList(page);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends one page request and settles the header, footer and list when it answers. The
     * parameter page shadows the field: inside the observer it is the requested number, and only
     * TopicListActivity.this.page changes the field.
     */
    void getTopicList(final int page) {
        isLoading = true;
        // A fresh first page clears any earlier no-more-data state on the footer, so load-more
        // works again after a refresh.
        if (page == 1) {
            refaLay.resetNoMoreData();
        }
        OkRequestParams okRequestParams = new OkRequestParams();
        // type is "2" when SyridexUtil.checkIsCompany reports a company account and "1" otherwise;
        // p is the page number as text, so page 3 sends "3".
        okRequestParams.put("type", SyridexUtil.checkIsCompany(this) ? "2" : "1");
        okRequestParams.put("p", page + "");
        okRequestParams.put("uid", SyridexUtil.getEid(this));
        // The request runs on the io scheduler and its results arrive on the main thread, which
        // lets onNext and onError touch views and the adapter directly.
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETVIDEOANDTOPICLIST, okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Both finish calls run for either kind of request, so whichever spinner
                        // started is stopped. isLoading is cleared before parsing, so a read
                        // failure still allows further requests.
                        refaLay.finishRefresh();
                        refaLay.finishLoadMore();
                        isLoading = false;
                        try {
                            // responseBody.string() can throw IOException, which is caught below;
                            // the null checks that follow cover a null model or a null details
                            // list.
                            TopicListAndVideoModel topicListAndVideoModel = SyridexGson.fromJson(responseBody.string(), TopicListAndVideoModel.class);
                            // Page 1 replaces the adapter's rows through update; an empty or
                            // missing details list leaves the current rows in place.
                            if (page == 1) {
                                if (null != topicListAndVideoModel && null != topicListAndVideoModel.getDetails() && topicListAndVideoModel.getDetails().size() > 0) {
                                    List<TopicListAndVideoModel.DetailsBean> newcarrs = topicListAndVideoModel.getDetails();
                                    List<TopicListAndVideoModel.DetailsBean> detailsBeanList = new ArrayList<>();
                                    // Keeps only topics whose video list is non-empty: a reply of
                                    // three topics with 2, 0 and 1 videos passes the first and
                                    // third.
                                    for (int i = 0; i < newcarrs.size(); i++) {
                                        TopicListAndVideoModel.DetailsBean detailsBean = newcarrs.get(i);
                                        List<VideoListPLayModel.DetailsBean> videoListBeans = detailsBean.getVideoList();
                                        if (videoListBeans.size() > 0) {
                                            detailsBeanList.add(newcarrs.get(i));
                                        }

                                    }
                                    topicAdapter.update(detailsBeanList);
                                }
                            } else {
                                if (null != topicListAndVideoModel && null != topicListAndVideoModel.getDetails() && topicListAndVideoModel.getDetails().size() > 0) {
                                    List<TopicListAndVideoModel.DetailsBean> newcarrs = topicListAndVideoModel.getDetails();
                                    List<TopicListAndVideoModel.DetailsBean> detailsBeanList = new ArrayList<>();
                                    for (int i = 0; i < newcarrs.size(); i++) {
                                        TopicListAndVideoModel.DetailsBean detailsBean = newcarrs.get(i);
                                        List<VideoListPLayModel.DetailsBean> videoListBeans = detailsBean.getVideoList();
                                        if (videoListBeans.size() > 0) {
                                            detailsBeanList.add(newcarrs.get(i));
                                        }

                                    }
                                    // Later pages append, so the list grows by the filtered topics
                                    // of each page.
                                    topicAdapter.addData(detailsBeanList);
                                } else {
                                    // An empty later page marks the end; the footer shows
                                    // no-more-data until the next page-1 request resets it.
                                    refaLay.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure clears isLoading so later refreshes and loads can run.
                        refaLay.finishRefresh();
                        refaLay.finishLoadMore();
                        isLoading = false;
                        // Only later pages roll back. If load-more moved page from 2 to 3 and the
                        // request fails, page returns to 2, so the next load-more asks for 3
                        // again; page 1 never drops to 0.
                        if (page != 1) {
                            TopicListActivity.this.page--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Base-class hook that plays the Lottie animation from data.json, with its images under the
     * peter/ assets folder, looping until releaseAnimation cancels it.
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Hides the loading container and stops the looping animation started by initAnimation.
     */
    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        linLoading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        textTopRegist.setVisibility(View.GONE);
        textTopTitle.setText("话题列表");

        // The cast requires the layout to use a MaterialHeader as the refresh header; any other
        // header type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) refaLay.getRefreshHeader();
        header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

        refaLay.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
        refaLay.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        // Registers the RefreshLayout-taking callbacks; the no-argument onRefresh and onLoad are
        // not registered here.
        refaLay.setOnRefreshListener(this);
        refaLay.setOnLoadMoreListener(this);
        // The adapter starts with no list; rows arrive through update and addData in getTopicList.
        topicAdapter = new TopicAdapter(TopicListActivity.this, null);
        lvTopic.setAdapter(topicAdapter);


        // The scroll listener only logs positions; paging comes from the refresh layout, not from
        // scrolling to the end.
        lvTopic.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                Log.e(TAG, "onScroll: " + firstVisibleItem + "-" + visibleItemCount + "-" + totalItemCount);

            }
        });

    }

    /**
     * Same logic as onRefresh(RefreshLayout), for the SwipeRefreshLayout interface.
     */
    @Override
    public void onRefresh() {
        if (!isLoading) {
            page = 1;
            getTopicList(page);
            Log.e(TAG, "onRefresh: " + page);
        }
    }

    /**
     * Same logic as onLoadMore, for the AutoRefreshLayout interface.
     */
    @Override
    public void onLoad() {
        if (!isLoading) {
            page++;
            getTopicList(page);
            Log.e(TAG, "onLoad: " + page);
        }
    }


    /**
     * Pull-down resets to page 1, which makes getTopicList clear the no-more-data state and
     * replace the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!isLoading) {
            page = 1;
            getTopicList(page);
            Log.e(TAG, "onRefresh: " + page);
        }
    }

    /**
     * Pull-up advances page before requesting it; onError undoes the advance if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!isLoading) {
            page++;
            getTopicList(page);
            Log.e(TAG, "onLoad: " + page);
        }
    }

    @OnClick(R.id.img_title_backup)
    public void onViewClicked() {
        finish();
    }
}
