/*
 * Shows a three-column grid of videos for one user or company, loads it from the server page by
 * page, and opens either a player list or the video recorder. onViewCreated reads euid and
 * fromType from the arguments, builds the grid, wires the listeners and fetches page 1. Later
 * pages come from the footer or from scrolling near the end, and both go through onLoadMore. The
 * loading and isNoMoreData flags gate those requests, and videoListPage holds the last page asked
 * for. Each result goes to the adapter and to the static detailsBeans list, and an EventBus event
 * can replace the list and page after playback.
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
import com.syridex.zhaopin.adapters.SyridexVideoGridAdapter3;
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

public class SyridexHomepageVideoFragment2 extends SyridexBaseFragment implements OnLoadMoreListener, SyridexVideoGridAdapter3.OnItemClickListener {
    private final static String TAG = "ShangshabanHomepageVideoFragment2";
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_video_list)
    RecyclerView recycler_video_list;
    private GridLayoutManager gridLayoutManager;
    private SyridexVideoGridAdapter3 videoGridAdapter;
    private int euid;
    private String fromType;
    private boolean isCompany;
    /**
     * Last page requested. A fresh load resets it to 1, onLoadMore raises it, and a failed further
     * page lowers it again.
     */
    private int videoListPage = 1;
    /**
     * loading is true while a request is in flight, so neither onLoadMore nor the scroll listener
     * starts a second one. isNoMoreData is set once a further page comes back empty, and only a
     * type 0 request clears it.
     */
    private boolean loading, isNoMoreData;
    @BindView(R.id.rel_video_empty)
    RelativeLayout rel_video_empty;
    @BindView(R.id.tv_video_empty_info)
    TextView tv_video_empty_info;
    @BindView(R.id.tv_video_record)
    TextView tv_video_record;
    /**
     * Static, so every instance of this fragment shares it. It mirrors the rows loaded here: a
     * fresh load clears it and each further page is appended.
     */
    public static ArrayList<VideoListPLayModel.DetailsBean> detailsBeans = new ArrayList<>();
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_video_layout, container, false);
        ButterKnife.bind(this, view);
        //注册event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupListViewData needs fromType and euid from getBeforeData, and
        // isCompany and the adapter from initView; bindViewListener also needs that adapter.
        getBeforeData();
        initView();
        bindViewListener();
        setupListViewData(0);
    }

    private void getBeforeData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys leave euid at 0 and fromType null, and a null fromType sends
            // setupListViewData into its last, company-video branch.
            euid = bundle.getInt("euid");
            fromType = bundle.getString("fromType");
        }
    }

    private void initView() {
        isCompany = SyridexUtil.checkIsCompany(getContext());
        //视频列表
        refresh_list.setEnableRefresh(false);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);
        refresh_list.setEnableOverScrollBounce(false);
        refresh_list.setEnableAutoLoadMore(true);
        gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recycler_video_list.setLayoutManager(gridLayoutManager);
        // Starts with no data; rows arrive through updateRes or addRes when a page is returned.
        videoGridAdapter = new SyridexVideoGridAdapter3(getContext(), null);
        recycler_video_list.setAdapter(videoGridAdapter);

        // A gap of 11 dp, converted to pixels, used both beside and below each cell.
        int space = SyridexDensityUtil.dip2px(getContext(), 11);
        recycler_video_list.addItemDecoration(new SpaceItemDecoration(space, space));
    }

    /**
     * Gives each cell a left gap that shrinks across the three columns and a fixed gap below it.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            // Column index from the adapter position, matching the span count of 3 set in
            // initView.
            int dex = parent.getChildAdapterPosition(view) % 3;
            // With a gap of 33 px the left offsets are 33, 22 and 11 for columns 0, 1 and 2.
            if (dex == 0) {
                outRect.left = rightDistance;
            } else if (dex == 1) {
                outRect.left = rightDistance * 2 / 3;
            } else {
                outRect.left = rightDistance / 3;
            }

            if (parent.getChildAdapterPosition(view) < 3) {
                outRect.top = bottomDistance;
            } else {
                outRect.top = 0;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }

    private void bindViewListener() {
        refresh_list.setOnLoadMoreListener(this);
        videoGridAdapter.setOnItemClickListener(this);
        //视频录制 按钮
        tv_video_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Company accounts are checked before recording. enterpriseCompleted 2 shows a
                // frozen notice. With 1 and a non-empty auth state, states 1 or 3 open the
                // recorder, 0, 2 or 4 show a dialog leading to SyridexCompanyCheckTwoActivity, and
                // 5 shows an under-review notice. Any other combination does nothing.
                if (isCompany) {
                    int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(getActivity());
                    String authmsgState = SyridexUtil.getAuthmsgState(getActivity());
                    if (enterpriseCompleted == 2) {
                        SyridexToastUtil.toast(getActivity(), "当前企业已被冻结，请联系客服解冻");
                    } else {
                        if (enterpriseCompleted == 1 && !TextUtils.isEmpty(authmsgState)) {
                            if (authmsgState.equals("1") || authmsgState.equals("3")) {
                                //跳转视频录制界面
                                SyridexUtil.startVideoRecordActivity(getActivity(), "");
                            } else if (authmsgState.equals("0") || authmsgState.equals("2") || authmsgState.equals("4")) {
                                SyridexUtil.showUnPassed(getActivity(), SyridexCompanyCheckTwoActivity.class, "拍摄视频需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgState.equals("5")) {
                                SyridexToastUtil.toast(getActivity(), "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    }
                } else {
                    // Non-company users go straight to the local recorder launcher with type "2".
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
                // A second trigger besides the footer's auto load. It is skipped while a request
                // runs and once the end is reached.
                if (!loading && !isNoMoreData) {
                    int maxTotalItemCount = videoGridAdapter.getItemCount();
                    int lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Fires when at most one item lies past the last fully visible one. With 12
                    // items and last fully visible position 11, 12 minus 11 is 1, so the next page
                    // is requested. onLoadMore never reads its argument, so null is passed.
                    if (maxTotalItemCount - lastCompletelyVisibleItemPosition <= 1) {
                        onLoadMore(null);
                    }
                }
            }
        });
    }

    /**
     * type 0 starts again from page 1 and replaces the rows. type 1 fetches the page already set
     * by onLoadMore and appends it.
     */
    private void setupListViewData(final int type) {
        // type 0 刷新 1 加载更多
        if (type == 0) {
            videoListPage = 1;
            isNoMoreData = false;
        }
        loading = true;
        String mEID = SyridexUtil.getEid(getContext());
        OkRequestParams params = new OkRequestParams();
        String url;
        params.put("p", String.valueOf(videoListPage));
        // Endpoint and parameters depend on fromType. "myVideo2" uses ENTERPRISEVIDEOS for company
        // accounts and USERVIDEOS otherwise. "jobUser" uses USERMYVIDEOS. Anything else uses
        // ENTERPRISEVIDEOS with status 1. euid is sent as the owner id, and the stored eid as uid
        // or seeId.
        if (TextUtils.equals(fromType, "myVideo2")) {
            if (isCompany) {
                //查看自己企业视频
                url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
                params.put("type", isCompany ? "2" : "1");
                params.put("euid", String.valueOf(euid));
                params.put("uid", mEID);
                params.put("toType", "2");
            } else {
                //查看自己个人视频
                url = SyridexInterfaceUrl.USERVIDEOS;
                params.put("uid", String.valueOf(euid));
            }
        } else {
            if (TextUtils.equals(fromType, "jobUser")) {
                // tab 求职者
                url = SyridexInterfaceUrl.USERMYVIDEOS;
                params.put("type", isCompany ? "2" : "1");
                params.put("toType", "1");
                params.put("seeId", mEID);
                params.put("uid", String.valueOf(euid));
            } else {
                //查看某企业视频
                url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
                params.put("type", isCompany ? "2" : "1");
                params.put("status", "1");
                params.put("toType", "2");
                params.put("euid", String.valueOf(euid));
                params.put("uid", mEID);
            }
        }
        io.reactivex.Observable<VideoListPLayModel> videoListPlay = RetrofitHelper.getServer().getMyVideoList(url, params);
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the views and flags are touched.
        videoListPlay.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VideoListPLayModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VideoListPLayModel videoListPLayModel) {
                // Cleared first, so any response lets the next load start.
                loading = false;
                if (videoListPLayModel != null) {
                    int no = videoListPLayModel.getNo();
                    // Only a no of 1 carries rows to show. For -3 and for a null body the footer
                    // is just closed.
                    if (no == 1) {
                        List<VideoListPLayModel.DetailsBean> details = videoListPLayModel.getDetails();
                        if (details != null && details.size() > 0) {
                            rel_video_empty.setVisibility(View.GONE);
                            // A fresh load replaces the adapter rows and detailsBeans; a further
                            // page is appended to both.
                            if (type == 0) {
                                videoGridAdapter.updateRes(details);
                                detailsBeans.clear();
                                detailsBeans.addAll(details);
                            } else {
                                videoGridAdapter.addRes(details);
                                detailsBeans.addAll(details);
                            }
                            refresh_list.finishLoadMore();
                        } else {
                            // An empty page after earlier ones marks the end. The footer shows no
                            // more data, and scroll loading stops until a type 0 request.
                            if (videoGridAdapter.getItemCount() > 0) {
                                refresh_list.finishLoadMoreWithNoMoreData();
                                isNoMoreData = true;
                            } else {
                                // Empty on the first page: for "myVideo2" the layout with the
                                // record button appears, and personal accounts get their own
                                // prompt text. Other sources show the plain empty view.
                                if (TextUtils.equals(fromType, "myVideo2")) {
                                    rel_video_empty.setVisibility(View.VISIBLE);
                                    if (!isCompany) {
                                        tv_video_empty_info.setText("拍摄你的第一条视频，让你的简历与众不同");
                                    }
                                }else {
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
                loading = false;
                // Undoes the increment from onLoadMore so the same page is asked for again. A
                // failed page 3 sets the counter back to 2, and the next load requests 3.
                if (type == 1) {
                    videoListPage--;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        // Minimum and maximum durations are written as seconds times 1000.
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");
        startActivity(intent);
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
        //反注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Both the footer and the scroll listener call here. The loading check keeps them from
        // raising the page twice for one request.
        if (loading) {
            return;
        }
        videoListPage++;
        setupListViewData(1);
    }

    /**
     * eventbus 设置euid
     */
    @Subscribe
    public void onEvent(RefreshFragmentEvent refreshFragmentEvent) {
        // Only the arguments change. euid is read from them in getBeforeData, so the new id takes
        // effect once the view is created again.
        getArguments().putInt("euid", refreshFragmentEvent.getEid());
    }

    @Override
    public void onItemClick(int passPosition) {
        // Passes the loaded rows, the tapped position, the owner id, the current page and the
        // source to the player list, so that screen can keep paging from where this grid stopped.
        Intent intent = new Intent(getActivity(), SyridexVideoPlayListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) videoGridAdapter.getData());
        bundle.putInt("passPosition", passPosition);
        bundle.putInt("euid", euid);
        bundle.putInt("pageIndex", videoListPage);
        bundle.putString("fromType", fromType);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Subscribe
    public void onEvent(VideoListPLayModelEvent videoListPLayModelEvent) {
        // A reply from playback, handled only for "myVideo2". The grid takes the returned rows and
        // page number and scrolls to the position given, so further loads continue from that page.
        // Other sources are ignored.
        if (TextUtils.equals(videoListPLayModelEvent.getFromType(), "myVideo2")) {
            int passPosition = videoListPLayModelEvent.getPassPosition();
            videoListPage = videoListPLayModelEvent.getPageIndex();
            videoGridAdapter.updateRes(videoListPLayModelEvent.getDetail());
            recycler_video_list.scrollToPosition(passPosition);
        }
    }

}
