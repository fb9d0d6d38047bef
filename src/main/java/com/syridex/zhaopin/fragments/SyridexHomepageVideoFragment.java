/*
 * Shows a paged, three-column grid of videos for a user or an enterprise, plus a button that opens
 * the video recorder. When the view is created, the fragment reads euid and fromType from its
 * arguments and sets up SmartRefreshLayout for load-more only. It then loads page 1. Scrolling
 * near the end, or the footer's load-more, increases the page number and appends the next page.
 * fromType chooses the endpoint and its parameters, and the loading and isNoMoreData flags gate
 * new requests. Tapping a cell opens the play list screen with the loaded data, and a
 * VideoListPLayModelEvent replaces the grid and scrolls it.
 */
package com.syridex.zhaopin.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.adapters.SyridexVideoGridAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.RefreshFragmentEvent;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoPlayListActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexHomepageVideoFragment extends SyridexBaseFragment implements OnLoadMoreListener,SyridexVideoGridAdapter.OnItemClickListener {

    private static final String TAG = SyridexHomepageVideoFragment.class.getSimpleName();

    @BindView(R.id.tv_video_record)
    TextView tv_video_record;
    @BindView(R.id.rel_video_empty)
    RelativeLayout rel_video_empty;
    @BindView(R.id.tv_video_empty_info)
    TextView tv_video_empty_info;
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_video_list)
    RecyclerView recycler_video_list;

    private GridLayoutManager gridLayoutManager;
    private SyridexVideoGridAdapter videoGridAdapter;
    /**
     * True from the start of a request until onNext or onError runs; it blocks both onLoadMore and
     * the scroll trigger, so only one page is requested at a time.
     */
    private boolean loading;
    /**
     * Set when a later page comes back empty while the grid already has items, and reset only by a
     * type 0 load; it stops the scroll trigger from firing.
     */
    private boolean isNoMoreData;
    /**
     * A 1-based page number sent as "p". It is raised before each next-page request, and on a
     * failed load-more onError lowers it again. It is also handed to the play list screen and
     * restored from VideoListPLayModelEvent.
     */
    private int videoListPage = 1;
    /**
     * "myVideo2" and "jobUser" select their own endpoints; any other value, null included, selects
     * the enterprise video list.
     */
    private String fromType;
    private int euid;
    private boolean isCompany;

    /**
     * The field is static, so every instance of this fragment writes into the same list; it
     * mirrors what the adapter has loaded.
     */
    public static ArrayList<VideoListPLayModel.DetailsBean> detailsBeans = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_video_layout, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBeforeData();
        initView();
        bindViewListener();
        setupListViewData(0);
    }

    private void getBeforeData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            euid = arguments.getInt("euid");
            fromType = arguments.getString("fromType");
        }

    }

    private void initView() {
        isCompany = SyridexUtil.checkIsCompany(getContext());
        // Pull-to-refresh is turned off, so the footer's load-more is the only refresh gesture,
        // and auto load-more fires it on reaching the end.
        refresh_list.setEnableRefresh(false);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);
        refresh_list.setEnableOverScrollBounce(false);
        refresh_list.setEnableAutoLoadMore(true);
        // Three columns here must match the % 3 check in SpaceItemDecoration.
        gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recycler_video_list.setLayoutManager(gridLayoutManager);
        videoGridAdapter = new SyridexVideoGridAdapter(getContext(), null);
        recycler_video_list.setAdapter(videoGridAdapter);
        // 2 dp is converted to pixels and used for both the right gap and the bottom gap.
        int space = SyridexDensityUtil.dip2px(getContext(), 2);
        recycler_video_list.addItemDecoration(new SpaceItemDecoration(space, space));
    }

    private void bindViewListener() {
        refresh_list.setOnLoadMoreListener(this);
        videoGridAdapter.setOnItemClickListener(this);
        tv_video_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a company, authState 2 means frozen. authState 1 combined with message state
                // "1" or "3" opens the recorder. States "0", "2" and "4" prompt for certification,
                // and "5" reports a pending review. Every other combination does nothing.
                if (isCompany) {
                    int authState = SyridexUtil.getEnterpriseCompleted(getActivity());
                    String authmsgState = SyridexUtil.getAuthmsgState(getActivity());
                    if (authState == 2) {
                        SyridexToastUtil.toast(getActivity(), "当前企业已被冻结，请联系客服解冻");
                    } else if (authState == 1 && !TextUtils.isEmpty(authmsgState)) {
                        if (authmsgState.equals("1") || authmsgState.equals("3")) {// 认证成功
                            SyridexUtil.startVideoRecordActivity(getActivity(), "");
                        } else if (authmsgState.equals("0") || authmsgState.equals("2") || authmsgState.equals("4")) {
                            SyridexUtil.showUnPassed(getActivity(), SyridexCompanyCheckTwoActivity.class, "拍摄视频需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                        } else if (authmsgState.equals("5")) {// 待审核
                            SyridexToastUtil.toast(getActivity(), "您提交的企业认证正在审核，请耐心等待");
                        }
                    }
                } else {
                    // Non-company users go through the local recorder launcher with type "2",
                    // while companies use SyridexUtil's launcher with an empty type.
                    startVideoRecordActivity("2");
                }
            }
        });
        recycler_video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!loading && !isNoMoreData) {
                    int totalItem = videoGridAdapter.getItemCount();
                    int lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();//可见的最后一项
                    // With 30 items and position 29 as the last fully visible one, 30 - 29 = 1, so
                    // the next page is requested; onLoadMore ignores its argument, which is why
                    // null is passed.
                    if ((totalItem - lastCompletelyVisibleItemPosition) <= 1) {
                        onLoadMore(null);
                    }
                }
            }
        });
    }

    private void setupListViewData(int type) {
        // Type 0 resets paging to the first page and replaces the grid; any other type appends the
        // next page.
        if (type == 0) {
            videoListPage = 1;
            isNoMoreData = false;
        }
        // Set before the request is sent, so scroll events that arrive while it is in flight do
        // not start a second one.
        loading = true;
        String currentEuid = SyridexUtil.getEid(getContext());
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("p", String.valueOf(videoListPage));
        String type1 = "";
        String url = "";
        if (TextUtils.equals(fromType, "myVideo2")) {
            if (isCompany) {
                url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
                // This line sits inside the isCompany branch, so type1 is always "2" here.
                type1 = isCompany ? "2" : "1";
                okRequestParams.put("type", type1);
                okRequestParams.put("euid", String.valueOf(euid));
                okRequestParams.put("uid", currentEuid);
                okRequestParams.put("toType", "2");
            } else {
                url = SyridexInterfaceUrl.USERVIDEOS;
                okRequestParams.put("uid", String.valueOf(euid));
            }
        } else if (TextUtils.equals(fromType, "jobUser")) {//传过来的是一个个人,视频列表为个人
            url = SyridexInterfaceUrl.USERMYVIDEOS;
            type1 = isCompany ? "2" : "1";
            okRequestParams.put("type", type1);
            okRequestParams.put("toType", "1");
            okRequestParams.put("seeId", currentEuid);
            okRequestParams.put("uid", String.valueOf(euid));
        } else {//传过来的是一家公司，所有视频变为公司视频
            url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
            type1 = isCompany ? "2" : "1";
            okRequestParams.put("type", type1);
            okRequestParams.put("status", "1");
            okRequestParams.put("toType", "2");
            okRequestParams.put("euid", String.valueOf(euid));
            okRequestParams.put("uid", currentEuid);
        }

        RetrofitHelper.getServer().getMyVideoList(url, okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VideoListPLayModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VideoListPLayModel playModel) {
                // The flag is cleared as soon as any response arrives, whatever its code.
                loading = false;
                if (playModel != null) {
                    int no = playModel.getNo();
                    if (no == 1) {
                        List<VideoListPLayModel.DetailsBean> detailsBeans = playModel.getDetails();
                        if (detailsBeans != null && detailsBeans.size() > 0) {
                            rel_video_empty.setVisibility(View.GONE);
                            // The first page replaces both the adapter data and the static list;
                            // later pages are appended to both.
                            if (type == 0) {
                                videoGridAdapter.updateRes(detailsBeans);
                                SyridexHomepageVideoFragment.detailsBeans.clear();
                                SyridexHomepageVideoFragment.detailsBeans.addAll(detailsBeans);
                            } else {
                                videoGridAdapter.addRes(detailsBeans);
                                SyridexHomepageVideoFragment.detailsBeans.addAll(detailsBeans);
                            }
                            refresh_list.finishLoadMore();
                        } else {
                            // An empty page while items are already shown means the data has run
                            // out; the page number is not lowered here.
                            if (videoGridAdapter.getItemCount() > 0) {
                                refresh_list.finishLoadMoreWithNoMoreData();
                                isNoMoreData = true;
                            } else {
                                // An empty first load shows the personal empty state only for
                                // "myVideo", with a different message for non-company users; every
                                // other fromType shows the general empty view.
                                if (TextUtils.equals(fromType, "myVideo")) {
                                    rel_video_empty.setVisibility(View.VISIBLE);
                                    if (!isCompany) {
                                        tv_video_empty_info.setText("拍摄你的第一条视频，让你的简历与众不同");
                                    }
                                } else {
                                    rel_empty_view.setVisibility(View.VISIBLE);
                                }
                                refresh_list.finishLoadMore();
                            }
                        }
                    } else if (no == -3) {
                        refresh_list.finishLoadMore();
                    }
                } else {
                    refresh_list.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                refresh_list.finishLoadMore();
                // Lowering the page again makes the next load-more retry the same page; a failed
                // first load leaves the page at 1.
                if (type != 0) {
                    videoListPage--;
                }
                loading = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        // Recording is limited to between 3000 ms and 15000 ms.
        int minDuration = 3 * 1000;
        intent.putExtra("record_config_min_duration", minDuration);
        int maxDuration = 15 * 1000;
        intent.putExtra("record_config_max_duration", maxDuration);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");
        startActivity(intent);
    }

    /**
     * Adds a right gap to columns 0 and 1 and a bottom gap to every cell. For example, adapter
     * position 5 gives 5 % 3 = 2, which is the last column, so that cell gets no right gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int bottomDistance;
        private int rightDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.right = 0;
            } else {
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request is sent, so the request carries the new number,
        // and onError can roll it back.
        if (loading) {
            return;
        }
        videoListPage++;
        setupListViewData(1);
    }

    @Subscribe
    public void onEvent(RefreshFragmentEvent event) {
        // Only the stored arguments change; the new id is read at the next onViewCreated, and the
        // grid is not reloaded.
        getArguments().putInt("euid", event.getEid());
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), SyridexVideoPlayListActivity.class);
        Bundle bundle = new Bundle();
        // The play list screen receives the adapter's current list, the tapped index, the current
        // page and fromType, so it can continue paging from where the grid stopped.
        bundle.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) videoGridAdapter.getData());
        bundle.putInt("passPosition", position);
        bundle.putInt("euid", euid);
        bundle.putInt("pageIndex", videoListPage);
        bundle.putString("fromType", fromType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(VideoListPLayModelEvent event) {
        String from = event.getFromType();
        // Only events whose fromType is "myVideo" or "enterpriseUser" are applied. The whole grid
        // is replaced and the page number is restored, but the static detailsBeans list is not
        // updated.
        if (TextUtils.equals(from, "myVideo") || TextUtils.equals(from, "enterpriseUser")) {
            int passPosition = event.getPassPosition();
            videoListPage = event.getPageIndex();
            videoGridAdapter.updateRes(event.getDetail());
            recycler_video_list.scrollToPosition(passPosition);
        }
    }
}
