/*
 * Shows the videos for one city in a two-column staggered grid, paged from the server, with
 * pull-to-refresh, a load-more footer and a scroll listener that preloads the next page near the
 * end. setupListDatas is the only request path: loadType 0 resets paging and replaces the list,
 * and any other value appends. The server's ep and up values are stored and sent back with later
 * pages. List state is shared with the video player screen through the static mVideoListPlayModel,
 * and an EventBus event returns the player's position, page and details. onViewCreated must call
 * initViews before bindListener, because the adapter is created in initViews.
 */
package com.syridex.zhaopin.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SyridexRecommendAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCitySelectActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment handles city-switch and fab clicks, refresh, load-more and grid item clicks itself.
 */
public class SyridexSameCityFragment extends SyridexBaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, SyridexRecommendAdapter.OnItemClickListener {
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.lin_switch_city)
    View lin_switch_city;
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.ll_paise_bottom)
    LinearLayout ll_paise_bottom;
    @BindView(R.id.rl_tip_video)
    RelativeLayout rl_tip_video;
    @BindView(R.id.iv_paishe)
    ImageView iv_paishe;

    /**
     * Kept as a field so the scroll listener can ask it for the last visible positions.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private SyridexRecommendAdapter adapter;
    /**
     * Set in onLoadMore and cleared when any response or error arrives. It stops overlapping
     * load-more requests from the footer and the preloader.
     */
    private boolean isLoading;
    /**
     * Page number sent as "p", starting at 1. It is reset by a refresh and advanced by load-more.
     */
    private int pageIndex;
    private String eid;
    private boolean isCompany;
    /**
     * Set when an appended page comes back empty, and cleared only by a refresh. While set,
     * onLoadMore does nothing.
     */
    private boolean isNoMoreData;
    private static final String TAG = "SyridexSameCityFragment";
    /**
     * Taken from each successful response and sent back on the next request only when equal to 2.
     * A refresh resets both to 0.
     */
    private int ep, up;
    /**
     * Static, so every instance and the player screen see the same model. It holds the first
     * page's response, and appended pages are added to its details list.
     */
    public static VideoListPLayModel mVideoListPlayModel;

    @Override
    public View onCreateView(LayoutInflater infltor, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is not attached here; the fragment machinery adds it to the container.
        View view = infltor.inflate(R.layout.fragment_main_video_same_city, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for one fragment while it stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindListener();
        setupListDatas(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        eid = SyridexUtil.getEid(getContext());
        isCompany = SyridexUtil.checkIsCompany(getContext());
        ((MaterialHeader) refresh_list.getRefreshHeader()).setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new SyridexRecommendAdapter(getContext(), null, 2);
        recycler_list.setAdapter(adapter);
        String cityName;
        // Companies show their stored company city and others their location city. An empty value
        // leaves the label's layout text, which later becomes the cityName request parameter.
        if (isCompany) {
            cityName = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
        } else {
            cityName = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
        }
        if (!TextUtils.isEmpty(cityName)) {
            tv_city.setText(cityName);
        }
        controlView();
    }

    private void bindListener() {
        lin_switch_city.setOnClickListener(this);
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        fab.setOnClickListener(this);
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The array holds one slot per span (two here), and findLastVisibleItemPositions
                // fills each span's last visible adapter position.
                int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                if (into.length > 0) {
                    // Only the last span's position is used. Example: with 20 items and position
                    // 16 last visible in that span, t = 20 - 16 = 4, so the next page is
                    // requested. A fast fling that skips both t == 4 and t == 3 triggers nothing
                    // here and leaves loading to the footer.
                    int pos = into[into.length - 1];
                    int totalCount = adapter.getItemCount();
                    int t = totalCount - pos;
                    // Preload the next page shortly before the end of the list is reached
                    if (t == 4 || t == 3) {
                        // Passing null is harmless because onLoadMore never reads its parameter,
                        // and its guard drops repeat calls while a page is loading.
                        onLoadMore(null);
                    }
                }
            }
        });
        iv_paishe.setOnClickListener(v -> {
            SyridexUtil.startVideoRecordActivity(getActivity(), SyridexUtil.getUserRole(getActivity()));
        });
    }


    /**
     * loadType 0 restarts at page 1 and replaces the adapter contents. Any other value appends the
     * page that onLoadMore has already selected.
     */
    private void setupListDatas(final int loadType) {
        if (loadType == 0) {
            pageIndex = 1;
            isNoMoreData = false;
            ep = 0;
            up = 0;
        }
        OkRequestParams requestParams = new OkRequestParams();
        // The role chooses the attentionType value: "2" for a company and "1" otherwise.
        requestParams.put("attentionType", isCompany ? "2" : "1");
        requestParams.put("cityName", tv_city.getText().toString());
        String lat, lng;
        lat = SyridexPreferenceManager.getInstance().getMyLat();
        lng = SyridexPreferenceManager.getInstance().getMyLng();
        // Only send a location that is actually known
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng) && !TextUtils.equals("0", lng) && !TextUtils.equals("0", lat)) {
            requestParams.put("lat", lat);
            requestParams.put("lng", lng);
        }
        requestParams.put("p", String.valueOf(pageIndex));
        requestParams.put("uid", eid);
        if (ep == 2) {
            requestParams.put("ep", String.valueOf(ep));
        }
        if (up == 2) {
            requestParams.put("up", String.valueOf(up));
        }

        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the callbacks can touch views directly.
        RetrofitHelper.getServer().getSameCityVideosV2(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListPLayModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoListPLayModel mVideoListPlayModel) {
                        // Both indicators are finished whichever one started the request, because
                        // this callback cannot tell a refresh from a load-more.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        isLoading = false;
                        if (mVideoListPlayModel == null) {
                            return;
                        }
                        // Only code 1 updates the list and code -3 opens the error page. Any other
                        // code just ends loading and leaves the list unchanged.
                        switch (mVideoListPlayModel.getNo()) {
                            case 1:
                                ep = mVideoListPlayModel.getEp();
                                up = mVideoListPlayModel.getUp();
                                List<VideoListPLayModel.DetailsBean> details = mVideoListPlayModel.getDetails();
                                if (details != null && details.size() > 0) {
                                    rel_empty_view.setVisibility(View.GONE);
                                    refresh_list.setEnableLoadMore(true);
                                    if (loadType == 0) {
                                        adapter.updateRes(details);
                                        // The first page's model becomes the shared static.
                                        // Appending below depends on a first page having already
                                        // set it.
                                        SyridexSameCityFragment.mVideoListPlayModel = mVideoListPlayModel;
                                    } else {
                                        adapter.addRes(details);
                                        SyridexSameCityFragment.mVideoListPlayModel.getDetails().addAll(details);
                                    }
                                } else {
                                    // An empty first page, or an empty page while the grid holds
                                    // nothing, shows the empty view and disables load-more. An
                                    // empty later page only marks the end of the data.
                                    if (loadType == 0 || adapter.getItemCount() == 0) {
                                        rel_empty_view.setVisibility(View.VISIBLE);
                                        refresh_list.setEnableLoadMore(false);
                                    } else {
                                        refresh_list.setNoMoreData(true);
                                        isNoMoreData = true;
                                    }
                                }
                                break;
                            case -3:
                                SyridexUtil.errorPage(getActivity());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        isLoading = false;
                        // The rollback applies only to appends. Example: if loading page 3 fails,
                        // pageIndex returns to 2, so the next load-more asks for page 3 again.
                        if (loadType != 0) {
                            pageIndex -= 1;
                        }
                        // The empty view is shown on every error, even when the grid already holds
                        // items.
                        rel_empty_view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also reached through autoRefresh() from the fab and after a city is picked.
        setupListDatas(0);
    }

    /**
     * pageIndex is advanced before the request, and rolled back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The flag is checked and set before pageIndex moves, so a second caller cannot advance
        // the page while the first request is still pending.
        if (isLoading || isNoMoreData) {
            return;
        }
        isLoading = true;
        pageIndex += 1;
        setupListDatas(1);
    }

    @Override
    public void onItemClick(int position) {
        // Position, page, ep, up and city are passed so the player screen can keep paging from the
        // same point. The "sameCity" tag comes back in VideoListPLayModelEvent and is what onEvent
        // filters on.
        Intent intent = new Intent(getActivity(), SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("passPosition", position);
        bundle.putInt("pageIndex", pageIndex);
        bundle.putInt("ep", ep);
        bundle.putInt("up", up);
        bundle.putString("fromType", "sameCity");
        bundle.putString("city", tv_city.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_switch_city:
                startActivityForResult(new Intent(getActivity(), SyridexCitySelectActivity.class), 0);
                // The slide transition is applied to the parent activity rather than to this
                // fragment's activity.
                getActivity().getParent().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
                break;
            case R.id.fab:
                // The grid jumps to the top first. autoRefresh() then drives onRefresh, which
                // reloads page 1.
                recycler_list.scrollToPosition(0);
                refresh_list.autoRefresh();
                break;
        }
    }


    @Subscribe
    public void onEvent(VideoListPLayModelEvent event) {
        // Events tagged for other screens are ignored, so only lists opened from this fragment are
        // taken back.
        if (TextUtils.equals(event.getFromType(), "sameCity")) {
            int passPosition = event.getPassPosition();
            pageIndex = event.getPageIndex();
            ep = event.getEp();
            up = event.getUp();
            // The player's possibly longer list replaces the grid and the shared model, and the
            // paging state is copied back so the next load-more continues after the player's last
            // page.
            adapter.updateRes(event.getDetail());
            mVideoListPlayModel.setDetails(event.getDetail());
            recycler_list.scrollToPosition(passPosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the city picker launch in onClick, and only result code 0 with
        // data is accepted.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            String city = data.getStringExtra("city");
            // setupListDatas reads the city from this label, so the refresh that follows queries
            // the newly chosen city.
            tv_city.setText(city);
            refresh_list.autoRefresh();
        }

    }

    /**
     * Shows the record-video tip only when the user has no video and isSevenDaysAgo returns false
     * for the stored guide time. Companies and other users read separate preference values.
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
}
