/*
 * Shows a two-column staggered grid of recommended videos that pages from the server, with a
 * horizontal strip of hot topics above it. onViewCreated builds the adapters, wires the listeners
 * and then fires the topic request and the first page request. Pull-to-refresh reloads both.
 * Load-more, triggered by the footer or by scrolling near the end, moves pageIndex forward, and
 * the response callbacks move it back when that page fails. The loaded videos also collect in the
 * public static mVideoListPlayModel. A tapped item opens SyridexVideoAndHomepageActivity with the
 * paging state, and a VideoListPLayModelEvent tagged "recommend" received over EventBus restores
 * the list, that state and the scroll position.
 */
package com.syridex.zhaopin.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.HotTopicAdapter;
import com.syridex.zhaopin.adapters.SyridexRecommendAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.HotTopicModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.partactivity.TopicDetailActivity;
import com.syridex.zhaopin.partactivity.TopicListActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;
import com.syridex.zhaopin.views.ScrollRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment itself serves as the refresh and load-more listener, the click listener for both
 * adapters and the FAB's click listener. bindListener() registers it in each of those roles.
 */
public class SyridexRecommendFragment extends SyridexBaseFragment implements OnRefreshListener,
        OnLoadMoreListener, SyridexRecommendAdapter.OnItemClickListener, View.OnClickListener, HotTopicAdapter.OnItemClickListener {
    private static final String TAG = SyridexRecommendFragment.class.getSimpleName();

    /**
     * ButterKnife.bind in onCreateView assigns these view fields. They are null before that call,
     * so initViews() and bindListener() must not run earlier.
     */
    @BindView(R.id.iv_paishe)
    ImageView iv_paishe;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.rel_empty_view)
    View rel_empty_view;
    @BindView(R.id.ll_paise_bottom)
    LinearLayout ll_paise_bottom;
    @BindView(R.id.rl_tip_video)
    RelativeLayout rl_tip_video;
    @BindView(R.id.recycler_hot_topic)
    ScrollRecyclerView recycler_hot_topic;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.lin_switch_city)
    LinearLayout lin_switch_city;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private SyridexRecommendAdapter adapter;
    private String eid;

    /**
     * Public and static, so it outlives this instance. A successful first page replaces it, later
     * pages append to its details, and onEvent swaps its details for the list the event carries.
     */
    public static VideoListPLayModel mVideoListPlayModel;
    /**
     * One-based number of the page last requested. onLoadMore raises it before the request is
     * sent, and the callbacks lower it again when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Both reset to 0 on a reload and are overwritten from each successful response. They are sent
     * with the next request only when they equal 2, and are also passed to the player screen.
     */
    private int ep, up;
    /**
     * isLoading stops overlapping load-more requests. isNoMoreData stays true after an empty later
     * page until a reload clears it.
     */
    private boolean isNoMoreData, isLoading, isCompany;
    private LinearLayoutManager linearLayoutManager;
    HotTopicModel hotTopicModel;
    HotTopicAdapter hotTopicAdapter;
    /**
     * Set only when a topic response has at least one entry, so after an empty response it keeps
     * the previous list. onItemClickHot indexes into it by adapter position.
     */
    List<HotTopicModel.DetailsBean> beanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_video_recommend, container, false);
        ButterKnife.bind(this, rootView);
        // onCreateView can run again for the same instance while the registration made earlier is
        // still active, because unregistering happens only in onDestroy. EventBus throws when an
        // already registered subscriber registers again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews() must come first: bindListener() attaches listeners to the adapters it
        // creates, and the two requests' callbacks write into those adapters.
        initViews();
        bindListener();
        getHotTopicList();
        setupListDatas(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // Read once per view creation and sent as the uid parameter of every page request.
        eid = SyridexUtil.getEid(getContext());

        isCompany = SyridexUtil.checkIsCompany(getContext());
        // The cast assumes the layout's refresh header is a MaterialHeader. Any other header type
        // throws a ClassCastException here.
        MaterialHeader materialFooter = (MaterialHeader) refresh_list.getRefreshHeader();
        materialFooter.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);

        // Two vertical columns. The scroll listener in bindListener() relies on this manager to
        // find the last visible positions.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_list.setLayoutManager(staggeredGridLayoutManager);
        // Starts with no data. setupListDatas fills it through updateRes or addRes.
        adapter = new SyridexRecommendAdapter(getContext(), null, 1);
        recycler_list.setAdapter(adapter);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotTopicAdapter = new HotTopicAdapter(getActivity(), null);
        recycler_hot_topic.setLayoutManager(linearLayoutManager);
        recycler_hot_topic.setAdapter(hotTopicAdapter);

        controlView();
    }

    void getHotTopicList() {
        // Role code 2 for company accounts and 1 otherwise, the same mapping setupListDatas uses
        // for attentionType.
        RetrofitHelper.getServer().getHotVideoTopicList(isCompany ? 2 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotTopicModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HotTopicModel hotTopicModel) {
                        SyridexRecommendFragment.this.hotTopicModel = hotTopicModel;
                        // The topic strip is shown only when the response holds at least one
                        // topic. A null response or an empty list hides it.
                        if (hotTopicModel != null && hotTopicModel.getDetails() != null && hotTopicModel.getDetails().size() > 0) {
                            SyridexRecommendFragment.this.beanList = hotTopicModel.getDetails();
                            hotTopicAdapter.update(beanList);
                            ll_topic.setVisibility(View.VISIBLE);
                        } else {
                            ll_topic.setVisibility(View.GONE);
                        }
                    }

                    // Failures are ignored, so the strip keeps whatever visibility and content it
                    // had before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindListener() {
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        hotTopicAdapter.setOnItemClickListener(this);
        fab.setOnClickListener(this);
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The array is sized to the span count, so it holds one last visible position per
                // column. Only the last column's entry is used.
                int[] iArray = new int[staggeredGridLayoutManager.getSpanCount()];
                int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(iArray);
                if (lastPositions.length > 0) {
                    int position = lastPositions[lastPositions.length - 1];
                    // load the next page shortly before the end of the list is reached
                    int leftCount = adapter.getItemCount() - position;
                    // Example: with 20 items and a last visible position of 16, leftCount is 4 and
                    // the next page is requested. Scroll events at 17 fire again, but onLoadMore's
                    // isLoading check turns those into no-ops until the first request returns.
                    if (leftCount == 4 || leftCount == 3) {
                        onLoadMore(null);
                    }
                }
            }
        });


        // Opens recording for the current role as reported by SyridexUtil.getUserRole.
        iv_paishe.setOnClickListener(v -> SyridexUtil.startVideoRecordActivity(getActivity(), SyridexUtil.getUserRole(getActivity())));

        //话题列表
        lin_switch_city.setOnClickListener(v -> SyridexJumpUtils.doJumpToActivity(getActivity(), TopicListActivity.class));

        // Dismissing the tip stores the current time under the company or the user key.
        // controlView() reads that same key when it decides whether to show the tip again.
        rl_tip_video.setOnClickListener(view -> {
            rl_tip_video.setVisibility(View.GONE);
            if (SyridexUtil.checkIsCompany(getActivity())) {
                SyridexPreferenceManager.getInstance().setGuideTime(System.currentTimeMillis());
            } else {
                SyridexPreferenceManager.getInstance().setGuideTimeUser(System.currentTimeMillis());
            }
        });
    }

    /**
     * The tip is hidden when the stored have-video flag for the current role is 1, or when
     * SyridexUtil.isSevenDaysAgo returns true for that role's stored guide time. Otherwise it is
     * shown. Companies and users use separate keys.
     */
    private void controlView() {
        if (SyridexUtil.checkIsCompany(getActivity())) {
            if (SyridexPreferenceManager.getInstance().getHaveVideo() == 1) {
                rl_tip_video.setVisibility(View.GONE);
            } else {
                if (SyridexUtil.isSevenDaysAgo(SyridexPreferenceManager.getInstance().getGuideTime())) {
                    rl_tip_video.setVisibility(View.GONE);
                } else {
                    rl_tip_video.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (SyridexPreferenceManager.getInstance().getHaveVideoUser() == 1) {
                rl_tip_video.setVisibility(View.GONE);
            } else {
                if (SyridexUtil.isSevenDaysAgo(SyridexPreferenceManager.getInstance().getGuideTimeUser())) {
                    rl_tip_video.setVisibility(View.GONE);
                } else {
                    rl_tip_video.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // actionType: 0 reloads the first page, anything else appends the next page
    private void setupListDatas(final int actionType) {
        // A reload starts from page 1 and clears the end-of-list flag and the ep/up state, so a
        // reload after an exhausted list can page again.
        if (actionType == 0) {
            pageIndex = 1;
            isNoMoreData = false;
            ep = 0;
            up = 0;
        }

        OkRequestParams params = new OkRequestParams();
        params.put("attentionType", isCompany ? "2" : "1");
        params.put("p", String.valueOf(pageIndex));
        // Captured so the callbacks step back only the page they requested. For example, if
        // load-more raises pageIndex to 3 and that request fails, it returns to 2. If a refresh
        // has meanwhile reset it to 1, the failed page 3 leaves it at 1.
        final int requestedPage = pageIndex;
        params.put("uid", eid);
        // ep and up are added only when the previous response set them to 2. After a reset or any
        // other value, the parameters are left out.
        if (ep == 2) {
            params.put("ep", String.valueOf(ep));
        }
        if (up == 2) {
            params.put("up", String.valueOf(up));
        }

        RetrofitHelper.getServer().getRecommendVideosV2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListPLayModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoListPLayModel mVideoListPlayModel) {
                        // Both indicators are finished on every response, whichever action started
                        // the request.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        isLoading = false;
                        if (mVideoListPlayModel != null) {
                            int no = mVideoListPlayModel.getNo();
                            // 1 means success and -3 opens the error page. Any other code clears
                            // the loading state, steps a next-page index back and leaves the list
                            // untouched.
                            if (no != 1 && actionType != 0 && pageIndex == requestedPage) {
                                pageIndex--;
                            }
                            if (no == 1) {
                                ep = mVideoListPlayModel.getEp();
                                up = mVideoListPlayModel.getUp();
                                List<VideoListPLayModel.DetailsBean> details = mVideoListPlayModel.getDetails();
                                if (details != null && details.size() > 0) {
                                    rel_empty_view.setVisibility(View.GONE);
                                    refresh_list.setEnableLoadMore(true);
                                    // A reload replaces both the adapter data and the static
                                    // model. Later pages are appended to both, and a null static
                                    // model adopts the current response.
                                    if (actionType == 0) {
                                        SyridexRecommendFragment.mVideoListPlayModel = mVideoListPlayModel;
                                        adapter.updateRes(details);
                                    } else {
                                        if (SyridexRecommendFragment.mVideoListPlayModel == null) {
                                            SyridexRecommendFragment.mVideoListPlayModel = mVideoListPlayModel;
                                        } else {
                                            SyridexRecommendFragment.mVideoListPlayModel.getDetails().addAll(details);
                                        }
                                        adapter.addRes(details);
                                    }
                                } else {
                                    // An empty first page, or an empty page while the adapter
                                    // holds nothing, shows the empty view and turns off load-more.
                                    // An empty later page instead marks the end of the list, and
                                    // onLoadMore ignores calls until a reload.
                                    if (actionType == 0 || adapter.getItemCount() == 0) {
                                        rel_empty_view.setVisibility(View.VISIBLE);
                                        refresh_list.setEnableLoadMore(false);
                                    } else {
                                        refresh_list.setNoMoreData(true);
                                        isNoMoreData = true;
                                    }
                                }
                            } else if (no == -3) {
                                SyridexUtil.errorPage(getActivity());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        isLoading = false;
                        // The same rollback rule as a non-success response. The empty view is then
                        // shown regardless of how many items are already in the list.
                        if (actionType != 0 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        rel_empty_view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refreshes the video list from page 1 and reloads the topic strip.
        setupListDatas(0);
        getHotTopicList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The refresh layout argument is never read. The scroll listener's null call works through
        // the same path.
        if (!isLoading && !isNoMoreData) {
            isLoading = true;
            pageIndex++;
            setupListDatas(1);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The player screen gets the paging state so it can continue loading. fromType "recommend"
        // is the tag onEvent requires before it accepts the state back.
        Intent intent = new Intent(getActivity(), SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("passPosition", position);
        bundle.putInt("pageIndex", pageIndex);
        bundle.putInt("ep", ep);
        bundle.putInt("up", up);
        bundle.putString("fromType", "recommend");
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Accepts only events tagged "recommend". It restores the page index and ep/up, replaces the
     * static model's details and the adapter's data with the event's list, then scrolls to the
     * returned position.
     */
    @Subscribe
    public void onEvent(VideoListPLayModelEvent event) {
        if (TextUtils.equals(event.getFromType(), "recommend")) {
            int position = event.getPassPosition();
            pageIndex = event.getPageIndex();
            ep = event.getEp();
            up = event.getUp();
            mVideoListPlayModel.setDetails(event.getDetail());
            adapter.updateRes(event.getDetail());

            recycler_list.scrollToPosition(position);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the FAB is handled. autoRefresh() shows the refresh header and leads to
        // onRefresh(), which reloads page 1 after the list is scrolled back to the top.
        switch (v.getId()) {
            case R.id.fab:
                appbar_layout.setExpanded(true);
                recycler_list.scrollToPosition(0);
                refresh_list.autoRefresh();
                break;

        }
    }

    @Override
    public void onItemClickHot(int position) {
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        // The position comes from hotTopicAdapter, which was filled with this same beanList, so
        // each index selects the tapped topic.
        intent.putExtra("topic", beanList.get(position).getName());
        intent.putExtra("contentTopic", beanList.get(position).getContent());
        intent.putExtra("count", beanList.get(position).getSeeCount());
        intent.putExtra("topicId", beanList.get(position).getId());
        intent.putExtra("isVideoShoot", beanList.get(position).isVideoShoot());
        startActivity(intent);
    }

    /**
     * Gives each item a right offset of mSpace pixels and fixed top and bottom offsets of 2
     * pixels.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = space;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
            outRect.bottom = 2;
            outRect.top = 2;
        }
    }

}
