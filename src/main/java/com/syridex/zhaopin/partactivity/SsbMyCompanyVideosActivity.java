/*
 * Loads the signed-in company's videos page by page and shows them in a grid under four totals
 * with new-item badges. onCreate binds the views, sets up the list and sends the first request
 * with type 0. Every later onResume sends type 3, which only refreshes the totals and badges.
 * onLoadMore advances mPage and sends type 1. Each response arrives on the main thread and fills
 * the counters, the badges through reSize, and the adapter. Taps open the related list screens,
 * the recorder or the player, and the player receives the loaded list and the current page. mPage,
 * isCreat and eid are shared by these paths.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexVideoGridAdapter3;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen showing the video grid for the eid from SyridexUtil.getEid, three columns wide. Above
 * it sit the praise, comment, fans and attention totals, each with a badge for new items.
 */
public class SsbMyCompanyVideosActivity extends SyridexBaseActivity implements OnLoadMoreListener, SyridexVideoGridAdapter3.OnItemClickListener {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.lin_praise)
    RelativeLayout lin_praise;
    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;
    @BindView(R.id.tv_new_dianzan)
    TextView tv_new_dianzan;
    @BindView(R.id.rl_pinglun)
    RelativeLayout rl_pinglun;
    @BindView(R.id.tv_pinglun_count)
    TextView tv_pinglun_count;
    @BindView(R.id.tv_new_pinglun)
    TextView tv_new_pinglun;
    @BindView(R.id.lin_fans)
    RelativeLayout lin_fans;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_new_fensi)
    TextView tv_new_fensi;
    @BindView(R.id.lin_attention)
    RelativeLayout lin_attention;
    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.tv_new_guanzhu)
    TextView tv_new_guanzhu;
    /**
     * Only its load-more footer is used, because initLayoutViews turns pull-to-refresh off.
     */
    @BindView(R.id.refresh_list)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerList;
    @BindView(R.id.rel_video_empty)
    RelativeLayout rel_video_empty;
    @BindView(R.id.tv_video_record)
    TextView tv_video_record;
    @BindView(R.id.img_record_video)
    View img_record_video;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;


    /**
     * Page numbers start at 1. onLoadMore increments this before requesting, and type 0 resets it
     * to 1.
     */
    private int mPage = 1;
    /**
     * Set to true at the end of onCreate so that the onResume which follows creation does not
     * repeat the request just sent; onResume then clears it, so each later resume (for example,
     * coming back from a list or the player) reloads the totals with type 3.
     */
    private boolean isCreat;
    /**
     * Created with null data in initLayoutViews; it holds every page loaded so far, and
     * onItemClick hands its list to the player.
     */
    private SyridexVideoGridAdapter3 videoGridAdapter;
    /**
     * Read once in initLayoutViews and sent as both uid and euid; onItemClick parses it with
     * Integer.valueOf, so it must be numeric text there.
     */
    private String eid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ssb_my_company_videos);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView, and it must come before every call below, because
        // they all use bound views.
        ButterKnife.bind(this);
        initAnimation();
        // Must run before bindViewListeners and setupListViewData: it creates videoGridAdapter and
        // reads eid, which both of those use.
        initLayoutViews();
        bindViewListeners();
        setupListViewData(0);
        isCreat = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only false on resumes after the first one, so the grid is not reloaded; type 3 updates
        // just the numbers.
        if (!isCreat) {
            setupListViewData(3);
        }
        isCreat = false;
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        eid = SyridexUtil.getEid(this);
        text_top_title.setText("企业视频");
        text_top_regist.setVisibility(View.GONE);
        // With refresh off, new data after creation comes only from onResume (type 3) or from
        // scrolling to the footer (type 1).
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableFooterFollowWhenNoMoreData(true);
        mRefresh.setEnableOverScrollBounce(false);
        mRefresh.setEnableAutoLoadMore(true);

        // Three spans per row; SpaceItemDecoration picks each item's column as position % 3 to
        // match.
        GridLayoutManager manager = new GridLayoutManager(SsbMyCompanyVideosActivity.this, 3, LinearLayoutManager.VERTICAL, false);
        mRecyclerList.setLayoutManager(manager);
        videoGridAdapter = new SyridexVideoGridAdapter3(this, null);
        mRecyclerList.setAdapter(videoGridAdapter);
        // The same 11dp pixel value is used as the horizontal base and as the bottom gap of each
        // item.
        int distance = SyridexDensityUtil.dip2px(this, 11);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(distance, distance);
        mRecyclerList.addItemDecoration(spaceItemDecoration);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_title_backup.setOnClickListener(this);
        lin_praise.setOnClickListener(this);
        rl_pinglun.setOnClickListener(this);
        lin_fans.setOnClickListener(this);
        lin_attention.setOnClickListener(this);
        mRefresh.setOnLoadMoreListener(this);
        videoGridAdapter.setOnItemClickListener(this);
        tv_video_record.setOnClickListener(this);
        img_record_video.setOnClickListener(this);
    }

    @Override
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        //无限循环
        animationView.loop(true);
        //开始动画
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * 初始化数据
     *
     * @param type 0: first page, 1: load more, 3: refresh counts only
     */
    private void setupListViewData(final int type) {
        // A first load always starts again from page 1, whatever was loaded before.
        if (type == 0) {
            mPage = 1;
        }
        OkRequestParams params = new OkRequestParams();
        params.put("uid", eid);
        // Type 3 always asks for page 1 so that mPage, and the pages already in the grid, stay as
        // they are.
        params.put("p", String.valueOf(type == 3 ? 1 : mPage));
        params.put("type", "2");
        params.put("euid", eid);
        params.put("toType", "2");


        // The request runs on the io scheduler, and every callback below runs on the main thread,
        // so views can be touched directly.
        RetrofitHelper.getServer().getMyVideoList(SyridexInterfaceUrl.ENTERPRISEVIDEOSV3121, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListPLayModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoListPLayModel mVideoListModel) {
                        // Called on every reply, including types 0 and 3, so the footer never
                        // stays in its loading state.
                        mRefresh.finishLoadMore();
                        // Anything other than getNo() == 1, or a null model, leaves the counters
                        // and the grid unchanged.
                        if (mVideoListModel != null && mVideoListModel.getNo() == 1) {
                           if (type == 0 || type == 3) {
                               int my_fans = mVideoListModel.getFansCount();
                               int attion_count = mVideoListModel.getAttentionCount();
                               int video_count = mVideoListModel.getPraiseCount();
                               int total_comment = mVideoListModel.getCommentCount();
                               tv_fans_count.setText(String.valueOf(my_fans));
                               tv_attention_count.setText(String.valueOf(attion_count));
                               tv_praise_count.setText(String.valueOf(video_count));
                               tv_pinglun_count.setText(String.valueOf(total_comment));

                               int new_fansCount = mVideoListModel.getNewFansCount();
                               int new_attentionCount = mVideoListModel.getNewAttentionCount();
                               int new_commentCount = mVideoListModel.getNewCommentCount();
                               int new_praiseCount = mVideoListModel.getNewPraiseCount();
                               reSize(tv_new_dianzan, new_praiseCount);
                               reSize(tv_new_pinglun, new_commentCount);
                               reSize(tv_new_fensi, new_fansCount);
                               reSize(tv_new_guanzhu, new_attentionCount);
                           }
                            // Type 3 stops after the totals and badges, so the grid and the empty
                            // panel are left as they were.
                            if (type == 3) {
                                return;
                            }
                            List<VideoListPLayModel.DetailsBean> temp = mVideoListModel.getDetails();
                            // An empty page means different things by type. With type 1 the list
                            // has simply ended: the grid stays, the floating record button shows
                            // and the footer is marked as having no more data. With type 0 there
                            // are no videos at all, so the empty panel shows and the floating
                            // button hides.
                            if (temp == null || temp.size() <= 0) {
                                if (type == 1) {
                                    rel_video_empty.setVisibility(View.GONE);
                                    img_record_video.setVisibility(View.VISIBLE);
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }else {
                                    rel_video_empty.setVisibility(View.VISIBLE);
                                    img_record_video.setVisibility(View.GONE);
                                }
                            } else {
                                rel_video_empty.setVisibility(View.GONE);
                                img_record_video.setVisibility(View.VISIBLE);
                                // Type 0 replaces the whole list, while type 1 appends the new
                                // page to the items already shown.
                                if (type == 0) {
                                    videoGridAdapter.updateRes(temp);
                                } else {
                                    videoGridAdapter.addRes(temp);
                                }
                             }
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading overlay. For type 1 it also undoes the increment from
                        // onLoadMore, so the next scroll asks for the same page again; for
                        // example, mPage goes 2 → 3, the request fails, and mPage is back to 2.
                        releaseAnimation();
                        mRefresh.finishLoadMore();
                        if (type == 1) {
                            mPage = mPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading overlay is hidden here once the request completes, or in onError.
                        releaseAnimation();
                    }
                });

    }

    /**
     * Shapes a badge by its count. For example, 5 gives "5" in a 15×15dp circle, 42 gives "42" in
     * a 26dp-wide pill, 150 gives "99+" at 36dp wide, and 0 or less hides it. The cast needs the
     * badge's parent to be a RelativeLayout. When the caller is already on the main thread, as
     * onNext is, runOnUiThread runs the block at once.
     */
    void reSize(final TextView textView, final int value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                if (value > 0) {
                    textView.setVisibility(View.VISIBLE);
                    if (value < 10) {
                        textView.setText("" + value);
                        layoutParams.height = SyridexDensityUtil.dip2px(SsbMyCompanyVideosActivity.this, 15);
                        layoutParams.width = SyridexDensityUtil.dip2px(SsbMyCompanyVideosActivity.this, 15);
                        textView.setBackgroundResource(R.drawable.syridex_circle_red);
                    } else if (value < 100) {
                        textView.setText("" + value);
                        layoutParams.height = SyridexDensityUtil.dip2px(SsbMyCompanyVideosActivity.this, 15);
                        layoutParams.width = SyridexDensityUtil.dip2px(SsbMyCompanyVideosActivity.this, 26);
                        textView.setBackgroundResource(R.drawable.circle_red_8dp);
                    } else {
                        textView.setText("99+");
                        layoutParams.height = SyridexDensityUtil.dip2px(SsbMyCompanyVideosActivity.this, 15);
                        layoutParams.width = SyridexDensityUtil.dip2px(SsbMyCompanyVideosActivity.this, 36);
                        textView.setBackgroundResource(R.drawable.circle_red_8dp);
                    }
                    textView.setLayoutParams(layoutParams);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onError lowers it again for type 1, so failures
        // do not skip pages.
        mPage = mPage + 1;
        setupListViewData(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_backup://后退
                finish();
                break;
            case R.id.lin_praise://点赞
                SyridexJumpUtils.doJumpToActivity(SsbMyCompanyVideosActivity.this, SyridexComPraiseListActivity.class);
                break;
            case R.id.rl_pinglun://评论
                SyridexJumpUtils.doJumpToActivity(SsbMyCompanyVideosActivity.this, SyridexCommentActivity.class);
                break;
            case R.id.lin_fans://粉丝
                SyridexJumpUtils.doJumpToActivity(SsbMyCompanyVideosActivity.this, SyridexMyFansActivity.class);
                break;
            case R.id.lin_attention://关注
                SyridexJumpUtils.doJumpToActivity(SsbMyCompanyVideosActivity.this, SyridexMyAttentionActivity.class);
                break;
            case R.id.tv_video_record://录制视频
                startVideoRecordActivity("");
                break;
            case R.id.img_record_video://录制视频
                startVideoRecordActivity("");
                break;
            default:
                break;
        }
    }
    /**
     * Durations are given in milliseconds, so a clip must be 3 to 15 seconds long. Both record
     * controls pass "" as tempMp3Path, which goes out as the "type" extra.
     */
    private void startVideoRecordActivity(String tempMp3Path) {
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3 * 1000);//3S
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", tempMp3Path);
        intent.putExtra("origin", "");
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(SsbMyCompanyVideosActivity.this, SyridexVideoPlayListActivity.class);
        Bundle temp = new Bundle();
        List<VideoListPLayModel.DetailsBean> sql_vdoList = videoGridAdapter.getData();
        // The cast relies on the adapter's list being an ArrayList of Parcelable items. The player
        // gets every loaded video, the tapped index and mPage, so it knows which page to request
        // next.
        temp.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) sql_vdoList);
        temp.putInt("passPosition", position);
        temp.putInt("euid", Integer.valueOf(eid));
        temp.putInt("pageIndex", mPage);
        temp.putString("fromType", "myVideo");
        intent.putExtras(temp);
        startActivity(intent);
    }

    /**
     * Offsets only the left and bottom of each cell; the value named rightDistance is the
     * left-hand base.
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
            // The left gap shrinks across the row: with a base of 33px, column 0 gets 33, column 1
            // gets 33*2/3 = 22 and column 2 gets 33/3 = 11 (integer division, so a base of 31
            // gives 31, 20, 10).
            int column = parent.getChildAdapterPosition(view) % 3;
            if (column == 0) {
                outRect.left = this.rightDistance;
            } else if (column == 1) {
                outRect.left = this.rightDistance * 2 / 3;
            } else {
                outRect.left = this.rightDistance / 3;
            }
            if (parent.getChildAdapterPosition(view) < 3) {
                outRect.top = bottomDistance;
            } else {
                outRect.top = 0;
            }
            // This final assignment sets top to 0 for every item, so only the bottom gap separates
            // rows.
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }
}
