/*
 * Shows one topic's header (name, play count, description) above a three-column grid of its
 * videos, loaded from the server page by page. onCreate binds the views, initViewBase reads the
 * intent, starts the first load and builds the grid, and bindListener then attaches the refresh,
 * load-more, tab and scroll listeners. getVideoListByTopic is the single loading path: type 0
 * restarts at page 1 and replaces the list, and type 1 appends the page held in videoListPage. The
 * static detailsBeans list holds the same items as the grid. Tapping a video opens the player with
 * the list and paging state, and a VideoListPLayModelEvent tagged "topic" replaces the grid with
 * the state it carries.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexVideoGridAdapter2;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.models.VideoListPLayModel2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicDetailActivity extends SyridexBaseFragmentActivity implements OnLoadMoreListener, SyridexVideoGridAdapter2.OnItemClickListener, OnRefreshListener {
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.line_top_title)
    TextView lineTopTitle;
    @BindView(R.id.share_jobdetails)
    ImageView shareJobdetails;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.tv_remen)
    TextView tvRemen;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    /**
     * Last response received, overwritten on every onNext.
     */
    VideoListPLayModel2 videoListPLayModel;
    @BindView(R.id.recycler_video_list)
    RecyclerView recyclerVideoList;
    @BindView(R.id.tv_pos_name)
    TextView tvPosName;
    @BindView(R.id.img_back_work_details)
    ImageView imgBackWorkDetails;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_paishe)
    RelativeLayout rlPaishe;
    @BindView(R.id.rel_my_resume_all)
    LinearLayout relMyResumeAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.rl_paishe1)
    LinearLayout rlPaishe1;
    private int count;
    /**
     * Filled on the first offset callback while it is still 0, when the app bar has been laid out.
     */
    private int totalScrollRange;
    /**
     * Sort order sent to the server: 1 for hot and 2 for newest, per the request comment. The two
     * tabs switch it and onEvent restores it.
     */
    private int order = 1;
    private String fromType;
    /**
     * 1-based number of the last requested page. onLoadMore raises it before the request, and
     * onError lowers it again if that request fails.
     */
    private int videoListPage = 1;
    private String contentTopic;
    private GridLayoutManager gridLayoutManager;
    private SyridexVideoGridAdapter2 videoGridAdapter;
    private boolean isNoMoreData;

    /**
     * True when order is 1; passed to the adapter whenever the list is replaced.
     */
    private boolean isRemen = true;
    private int topicId;
    private boolean isVideoShoot;
    private String topic;
    private int euid;
    /**
     * Static, so every instance of this activity shares it and it outlives them. A reload or an
     * event replaces its contents, and load-more appends to it.
     */
    public static ArrayList<VideoListPLayModel.DetailsBean> detailsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_topic_detail);
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        // Views must be bound before initViewBase touches them. initViewBase must run before
        // bindListener, because it creates the videoGridAdapter that bindListener uses.
        ButterKnife.bind(this);
        initViewBase();
        bindListener();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
        videoGridAdapter.setOnItemClickListener(this);

        // Fades the collapsed title and the record button with scroll depth. The offset is 0 when
        // the bar is expanded and grows negative as it collapses. At -75, tvPosName gets alpha
        // 0.5, and at -150 it gets 1. rlPaishe uses the offset shifted by 350, so it reaches 0.5
        // at -425 and 1 at -500.
        appbar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffse) -> {
            Log.e("verticalOffset", verticalOffse + "--" + totalScrollRange);
            if (totalScrollRange == 0) {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }
            float abs = -verticalOffse / 150f;
            tvPosName.setAlpha(abs);
            rlPaishe.setAlpha(-((float) (verticalOffse + 350)) / 150f);
        });
        // Hot tab: highlights itself, greys the other tab, sets order 1 and reloads from page 1.
        tvRemen.setOnClickListener(view -> {
            isRemen = true;
            tvRemen.setTextColor(Color.parseColor("#ec704e"));
            tvZuixin.setTextColor(Color.parseColor("#666666"));
            order = 1;
            getVideoListByTopic(0);
        });
        // Newest tab: the same steps as the hot tab, but with order 2.
        tvZuixin.setOnClickListener(view -> {
            isRemen = false;
            tvRemen.setTextColor(Color.parseColor("#666666"));
            tvZuixin.setTextColor(Color.parseColor("#ec704e"));
            order = 2;
            getVideoListByTopic(0);
        });
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        // Missing int extras default to 0 and isVideoShoot to false. The first successful response
        // overwrites isVideoShoot.
        contentTopic = getIntent().getStringExtra("contentTopic");
        count = getIntent().getIntExtra("count", 0);
        topicId = getIntent().getIntExtra("topicId", 0);
        isVideoShoot = getIntent().getBooleanExtra("isVideoShoot", false);
        order = 1;
        // Results are delivered through the main-thread scheduler after this method returns, by
        // which time the adapter below exists.
        getVideoListByTopic(0);
        ((MaterialHeader) refresh_list.getRefreshHeader()).setColorSchemeResources(R.color.bg_red,
                R.color.bang_gray,
                R.color.bg_red_deep,
                R.color.tomato);
        // Keeps the footer under the last item once no-more-data is flagged.
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);
        // Three columns; SpaceItemDecoration assumes this count.
        gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerVideoList.setLayoutManager(gridLayoutManager);
        // Starts empty; the first response fills it through updateRes.
        videoGridAdapter = new SyridexVideoGridAdapter2(this, null);
        recyclerVideoList.setAdapter(videoGridAdapter);
        // 2 dp converted to pixels, used for both the right and bottom gaps.
        int spaceH = SyridexDensityUtil.dip2px(this, 2);
        int spaceV = SyridexDensityUtil.dip2px(this, 2);
        recyclerVideoList.addItemDecoration(new SpaceItemDecoration(spaceH, spaceV));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 and replaces the grid.
        getVideoListByTopic(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so that getVideoListByTopic sends the next page.
        videoListPage++;
        getVideoListByTopic(1);
    }

    @Override
    public void onItemClick(int passPosition) {
        Intent intent = new Intent(this, SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();

        // Passes the adapter's current list, the tapped position and the paging state (page,
        // order, topicId) so the player can keep paging the same topic. The cast requires the
        // adapter's items to be Parcelable.
        bundle.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) videoGridAdapter.getData());
        bundle.putInt("passPosition", passPosition);
        bundle.putInt("euid", euid);
        bundle.putInt("pageIndex", videoListPage);
        bundle.putString("fromType", "topic");
        bundle.putInt("order", order);
        bundle.putInt("topicId", topicId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    /**
     * Back closes the screen. Both record buttons start recording for topic and topicId, and topic
     * stays null until a response supplies the topic name.
     */
    @OnClick({R.id.rl_back, R.id.rl_paishe, R.id.rl_paishe1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_paishe:
            case R.id.rl_paishe1:
                SyridexUtil.startVideoRecordActivityFromTopic(this,topic,topicId);
                break;
        }
    }

    private void getVideoListByTopic(final int type) {
        // A fresh load resets paging and clears the no-more-data state left by an earlier short
        // page.
        if (type == 0) {
            videoListPage = 1;
            refresh_list.resetNoMoreData();
        }
        OkRequestParams params = new OkRequestParams();
        // type sends the user role (1 job seeker, 2 company), p the page and order the sort.
        params.put("type", SyridexUtil.checkIsCompany(this) ? "2" : "1");//1:求职者 2:企业
        params.put("p", String.valueOf(videoListPage));
        params.put("order", "" + order);//1:热门 2:最新 默认热门
        params.put("uid", SyridexUtil.getEid(this));
        params.put("topicId", "" + topicId);
        // The request runs on the IO scheduler, and results come back on the main thread, where
        // the views are changed.
        RetrofitHelper.getServer().
                getVideoListByTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListPLayModel2>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VideoListPLayModel2 AllJobmodelbase) {
                        // Both indicators are stopped, whichever gesture started the request.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        videoListPLayModel = AllJobmodelbase;
                        // Only a response whose no is 1 updates the header or the list; any other
                        // response just stops the indicators.
                        if (videoListPLayModel != null && videoListPLayModel.getNo() == 1) {
                            if (videoListPLayModel.getObj() != null){
                                topic = videoListPLayModel.getObj().getName();
                                tvTitle.setText("#" + topic + "#");
                                tvPosName.setText("#" + topic + "#");
                                int count = videoListPLayModel.getObj().getSeeCount();
                                // Below 10000 the count is shown as is. 12345 becomes 1.2万 (12345
                                // / 10000 = 1.2345, formatted to one decimal), and 150000000
                                // becomes 1.5亿.
                                if (count < 10000) {
                                    tvCount.setText("" + count + "次播放");
                                } else if (count >= 10000 && count < 100000000) {
                                    double i = (double) count / 10000.0;
                                    DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                                    String num = df.format(i);
                                    tvCount.setText(num + "万次播放");
                                } else {
                                    double i = (double) count / 1E08;
                                    DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                                    String num = df.format(i);
                                    tvCount.setText(num + "亿次播放");
                                }
                                if (!TextUtils.isEmpty(videoListPLayModel.getObj().getContent())){
                                    tvContent.setText(videoListPLayModel.getObj().getContent());
                                }
                                // The server value decides whether both record buttons are shown
                                // or hidden together.
                                isVideoShoot = videoListPLayModel.getObj().isIsVideoShoot();
                                if (isVideoShoot){
                                    rlPaishe1.setVisibility(View.VISIBLE);
                                    rlPaishe.setVisibility(View.VISIBLE);
                                }else {
                                    rlPaishe1.setVisibility(View.GONE);
                                    rlPaishe.setVisibility(View.GONE);
                                }
                            }
                            List<VideoListPLayModel.DetailsBean> details = videoListPLayModel.getDetails();
                            // For a non-empty page, type 0 replaces both the adapter and
                            // detailsBeans, and type 1 appends to both.
                            if (details != null && details.size() > 0) {
                                if (type == 0) {
                                    videoGridAdapter.updateRes(details, isRemen);
                                    detailsBeans.clear();
                                    detailsBeans.addAll(details);
                                } else {
                                    videoGridAdapter.addRes(details);
                                    detailsBeans.addAll(details);
                                }
                                // A page of fewer than 12 items is taken as the last one. For
                                // example, 7 items flags no more data, while exactly 12 leaves
                                // load-more on.
                                if (details.size() < 12) {
                                    refresh_list.finishLoadMoreWithNoMoreData();
                                }
                            } else if (videoGridAdapter.getItemCount() > 0) {
                                refresh_list.finishLoadMoreWithNoMoreData();
                                isNoMoreData = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("请检查网络");
                        // Only a failed load-more rolls the page back, so the next attempt asks
                        // for the same page; a failed refresh is already on page 1.
                        if (type != 0) {
                            videoListPage--;
                        }
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Subscribe
    public void onEvent(VideoListPLayModelEvent event) {
        // Events tagged "topic" restore the page, list, order, tab flag and topicId, then scroll
        // to the passed position.
        if (TextUtils.equals(event.getFromType(),"topic")) {
            int passPosition = event.getPassPosition();
            videoListPage = event.getPageIndex();
            detailsBeans.clear();
            detailsBeans.addAll(event.getDetail());
            order = event.getOrder();
            if (order == 1){
                isRemen = true;
            }else {
                isRemen = false;
            }
            topicId = event.getTopicId();
            videoGridAdapter.updateRes(event.getDetail(), isRemen);
            recyclerVideoList.scrollToPosition(passPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives each grid cell a bottom gap and a right gap, except that third-column cells get no
     * right gap; no cell gets a top or left gap.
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
            // the last column of the three gets no right gap
            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.right = 0;
            } else {
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }
}
