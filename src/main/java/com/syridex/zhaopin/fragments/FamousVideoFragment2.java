/*
 * Shows one company's videos in a three-column grid and loads further pages when the refresh
 * layout fires load-more. After the view is created, the fragment reads the company id from its
 * arguments, sets up the refresh layout and grid, wires the listeners, then requests the first
 * page. Each load-more raises the page counter and requests again with type 1, so results are
 * appended instead of replacing the list. Each successful page is copied into the static
 * detailsBeans list, and the reported total is posted on the EventBus as a
 * CompanyDetailCountEvent. Tapping a cell opens the video play-list screen with the tapped
 * position.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.adapters.SyridexVideoGridAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.CompanyDetailCountEvent;
import com.syridex.zhaopin.models.CompanyTopicVideosModel;
import com.syridex.zhaopin.models.FamousVideoModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexVideoPlayListActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CustomViewPager2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 名企详情：
 * <p/>
 * 名企视频
 */

@SuppressLint("ValidFragment")
public class FamousVideoFragment2 extends SyridexBaseFragment implements OnLoadMoreListener, SyridexVideoGridAdapter.OnItemClickListener {

    private static final String TAG = "FamousVideoFragment2";

    /**
     * Page numbers start at 1. The counter is reset to 1 on a first-page load, raised in
     * onLoadMore before the request, and lowered again when a load-more request fails.
     */
    private int videoListPage = 1; // 视频列表翻页
    private int fragmentID;
    private SyridexVideoGridAdapter videoGridAdapter;

    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_video_list)
    RecyclerView recycler_video_list;
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;

    private int euid;  // 企业id

    private CustomViewPager2 vp;

    /**
     * This list is static, so every instance of the fragment shares it. It is kept in the same
     * order as the adapter's data: it is cleared and refilled on a first-page load and appended to
     * on later pages.
     */
    public static ArrayList<VideoListPLayModel.DetailsBean> detailsBeans = new ArrayList<>();

    public FamousVideoFragment2() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_video_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters here. euid must be read before setupListViewData puts it in the
        // request, and initView must create the adapter before bindViewListener sets the adapter's
        // click listener.
        getBeforeData();
        initView();
        bindViewListener();
        setupListViewData(0);

    }

    private void getBeforeData() {
        Bundle beforeData = getArguments();
        if (beforeData != null) {
            // Bundle.getInt returns 0 when the key is absent. If there are no arguments at all,
            // euid keeps its default of 0 and the request is sent with enterpriseId "0".
            euid = beforeData.getInt("euid");
        }
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Pull-to-refresh is turned off, so only the footer load-more is used. Because auto
        // load-more is also off, reaching the bottom does not start a request by itself.
        refresh_list.setEnableRefresh(false);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);
        refresh_list.setEnableAutoLoadMore(false);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recycler_video_list.setLayoutManager(layoutManager);

        // The adapter starts with no data. The first successful response fills it through
        // updateRes.
        videoGridAdapter = new SyridexVideoGridAdapter(getContext(), null);
        recycler_video_list.setAdapter(videoGridAdapter);

        // The spacing is 2dp converted to pixels. The same value is used for the right gap and the
        // bottom gap.
        int space = SyridexDensityUtil.dip2px(getContext(), 2);
        recycler_video_list.addItemDecoration(new FamousVideoFragment2.SpaceItemDecoration(space, space));

    }

    /**
     * 绑定监听器
     */
    private void bindViewListener() {
        refresh_list.setOnLoadMoreListener(this);
        videoGridAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置列表适合器的数据源
     */
    private void setupListViewData(final int type) {

        // Type 0 means a fresh first page, so the page is forced back to 1. Type 1 means the next
        // page, and it uses the value that onLoadMore has already raised.
        if (type == 0) {
            videoListPage = 1;
        }

        String eid = SyridexUtil.getEid(getContext());
        OkRequestParams params = new OkRequestParams();
        params.put("enterpriseId", euid + "");
        params.put("currentPage", videoListPage + "");
        params.put("fromType", "1"); //固定值
        params.put("uid", eid);
        RetrofitHelper.getServer().getAllEnterpriseVideoList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamousVideoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FamousVideoModel famousVideoModel) {
                        // The footer is finished before any early return, so the load-more
                        // animation stops even when the body is null or reports failure.
                        refresh_list.finishLoadMore();

                        if (famousVideoModel == null) return;
                        int no = famousVideoModel.getNo();
                        // Only a no value of 1 is treated as success. Any other value leaves the
                        // grid, the empty view and the count unchanged.
                        if (no == 1) {
                            List<VideoListPLayModel.DetailsBean> list = famousVideoModel.getVideos();
                            if (list != null && list.size() > 0) {
                                rel_empty_view.setVisibility(View.GONE);
                                if (type == 0) {
                                    videoGridAdapter.updateRes(list);
                                    detailsBeans.clear();
                                    detailsBeans.addAll(list);
                                } else {
                                    videoGridAdapter.addRes(list);
                                    detailsBeans.addAll(list);
                                }
                            } else {
                                // An empty page after items are already shown means the end of the
                                // list, so further load-more is disabled. An empty first result
                                // shows the empty view instead.
                                if (videoGridAdapter.getItemCount() > 0) {
                                    refresh_list.setNoMoreData(true);
                                } else {
                                    rel_empty_view.setVisibility(View.VISIBLE);
                                }
                            }
                            // The total is posted only for a successful response, whether or not
                            // the page contained videos.
                            int count = famousVideoModel.getCount();
                            EventBus.getDefault().post(new CompanyDetailCountEvent(count));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When a load-more fails, the page counter is rolled back so the next
                        // attempt asks for the same page. For example, if page 3 fails, the
                        // counter returns to 2 and the next load-more requests 3 again. When a
                        // first-page load fails and the grid is empty, the empty view is shown.
                        refresh_list.finishLoadMore(false);
                        if (type == 1) {
                            videoListPage -= 1;
                        } else if (videoGridAdapter.getItemCount() == 0) {
                            rel_empty_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        OkRequestParams params1 = new OkRequestParams();
        params1.put("enterpriseId", euid + "");
        params1.put("userId", eid);
        params1.put("userType", "1");
        RetrofitHelper.getServer().getAllEnterpriseVideoListV2(params1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyTopicVideosModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CompanyTopicVideosModel companyVideosModel) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the call because setupListViewData reads videoListPage when it
        // builds the request. Type 1 keeps that value from being reset.
        videoListPage += 1;
        setupListViewData(1);
    }

    @Override
    public void onItemClick(int position) {
        // Only the tapped position is passed, with pageIndex fixed at 1 and fromType
        // "positionInfo".
        Intent intent = new Intent(getActivity(), SyridexVideoPlayListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("passPosition", position);
        bundle.putInt("pageIndex", 1);
        bundle.putString("fromType", "positionInfo");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Adds a right gap and a bottom gap around each grid cell, with the column count of 3 matching
     * the GridLayoutManager.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int bottomDistance;
        private int rightDistance;

        public SpaceItemDecoration(int right, int bottom) {
            this.rightDistance = right;
            this.bottomDistance = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            outRect.left = 0;

            // 每行最后一列不留右边距
            if ((parent.getChildAdapterPosition(view)) % 3 == 2) {
                outRect.right = 0;
            } else {
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;

        }
    }

}
