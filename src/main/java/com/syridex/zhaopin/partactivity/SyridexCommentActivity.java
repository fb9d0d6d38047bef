/*
 * Shows a paged list of video comments for the signed-in account, loading pages from one of two
 * server endpoints depending on whether the account is a company. initViewDatas builds the request
 * from pageIndex, the account type and eid. onNext stores the result in commentListModel, and on
 * completion setData either replaces the adapter contents (type 0) or appends to them (type 1).
 * Pull-to-refresh, the footer load-more and a scroll listener near the end of the list all feed
 * into this one path, while the loading and isNoMoreData flags keep the scroll trigger from firing
 * repeatedly. Tapping a comment opens its video.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SyridexCommentListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.ShowCommentDialogEvent;
import com.syridex.zhaopin.models.MyVideoCommentListModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SyridexCommentActivity extends SyridexBaseActivity implements OnRefreshListener, OnLoadMoreListener, SyridexCommentListAdapter.OnItemClickListener {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.refresh_comment)
    SmartRefreshLayout refresh_comment;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;
    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;

    private LinearLayoutManager linearLayoutManager;
    private SyridexCommentListAdapter commentAdapter;
    /**
     * Holds the most recent response; setData reads whatever model is stored here when a request
     * completes.
     */
    MyVideoCommentListModel commentListModel;
    /**
     * Set when a page comes back empty while the list already has items; it blocks the scroll
     * trigger until a refresh clears it.
     */
    private boolean isNoMoreData;
    private int pageIndex = 1;//此处设置成1方便直接在请求中传值
    /**
     * True from the start of a request until setData or onError runs; the scroll listener checks
     * it so a burst of scroll events starts only one request.
     */
    private boolean loading;
    /**
     * Read once in initLayoutViews. isCompany picks both the endpoint and the type parameter, and
     * eid is sent as uid.
     */
    private boolean isCompany;
    private String eid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_comment);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        // Type 0 starts at page 1 and replaces the list contents.
        initViewDatas(0);
    }

    @Override
    public void initLayoutViews() {
        text_top_title.setText("评论");
        text_top_regist.setVisibility(View.GONE);

        isCompany = SyridexUtil.checkIsCompany(this);
        eid = SyridexUtil.getEid(this);

        // The cast requires the layout to declare a MaterialHeader as the refresh header; any
        // other header type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) refresh_comment.getRefreshHeader();
        header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        // Lets load-more fire even when the first page does not fill the screen, and keeps the
        // footer visible once no-more-data is set.
        refresh_comment.setEnableLoadMoreWhenContentNotFull(true);
        refresh_comment.setEnableFooterFollowWhenNoMoreData(true);
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recycler_comment.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; setData fills it once the first response arrives.
        commentAdapter = new SyridexCommentListAdapter(this, null);
        commentAdapter.setOnItemClickListener(this);
        recycler_comment.setAdapter(commentAdapter);
    }

    @Override
    public void bindViewListeners() {
        // The activity itself is the click listener, and onClick handles only the back arrow.
        img_title_backup.setOnClickListener(this);
        refresh_comment.setOnRefreshListener(this);
        refresh_comment.setOnLoadMoreListener(this);
        recycler_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//当屏幕滑动时
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items and a last visible position of 18, 20 - 18 = 2, so the
                // next page is requested; at position 17 the gap is 3 and nothing happens.
                if (!loading && !isNoMoreData) {
                    //判断数据是否到了最后两条
                    if (commentAdapter.getItemCount() - linearLayoutManager.findLastVisibleItemPosition() <= 2) {
                        // onLoadMore does not read its argument, so this takes the same path as
                        // the footer, and pageIndex advances as it does for a manual load-more.
                        onLoadMore(null);
                    }
                }
            }
        });
    }

    /**
     * type 0 means refresh (page 1, replace) and 1 means next page (append); the observer carries
     * type through to setData.
     */
    private void initViewDatas(final int type) {
        if (type == 0) {
            // Resetting isNoMoreData lets the scroll trigger work again after the list was
            // exhausted.
            pageIndex = 1;
            isNoMoreData = false;
        }
        loading = true;
        OkRequestParams params = new OkRequestParams();
        params.put("page",String.valueOf(pageIndex));
        // Server type code: 2 for a company account, 1 otherwise.
        params.put("type",isCompany?"2":"1");
        params.put("uid",eid);
        if (isCompany){
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // setData can touch views directly.
            RetrofitHelper.getServer().getEnterpriseVideoCommentList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyVideoCommentListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyVideoCommentListModel model) {
                            commentListModel = model;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the spinners and the loading flag are reset; the
                            // list and commentListModel are left unchanged.
                            refresh_comment.finishRefresh();
                            refresh_comment.finishLoadMore();
                            loading = false;
                        }

                        @Override
                        public void onComplete() {
                            // The list is updated on completion rather than in onNext, once the
                            // response has been stored.
                            setData(type);
                        }
                    });
        }else {
            RetrofitHelper.getServer().getUserVideoCommentList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyVideoCommentListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyVideoCommentListModel model) {
                            commentListModel = model;
                        }

                        @Override
                        public void onError(Throwable e) {
                            refresh_comment.finishRefresh();
                            refresh_comment.finishLoadMore();
                            loading = false;
                        }

                        @Override
                        public void onComplete() {
                            setData(type);
                        }
                    });
        }
    }

    /**
     * Both spinners are stopped and loading is cleared first, even when there is nothing to show.
     */
    void setData(int type) {
        refresh_comment.finishRefresh();
        refresh_comment.finishLoadMore();
        loading = false;
        if (commentListModel == null)return;
        // getNo() == 1 is treated as a successful response; any other value leaves the list
        // untouched.
        if (commentListModel.getNo() == 1) {
            List<MyVideoCommentListModel.ResultsBean> commentsBeans = commentListModel.getResults();
            if (commentsBeans != null && commentsBeans.size() > 0){
                rel_empty.setVisibility(View.GONE);
                if (type == 0)
                    commentAdapter.updateRes(commentsBeans);
                else
                    commentAdapter.addRes(commentsBeans);
            } else{
                // An empty page means no results at all when the adapter is empty, and the end of
                // the list otherwise. For example, a first load that returns nothing shows
                // rel_empty, while an empty page after 40 items sets no-more-data.
                if (commentAdapter.getItemCount() == 0){
                    rel_empty.setVisibility(View.VISIBLE);
                }else {
                    refresh_comment.setNoMoreData(true);
                    isNoMoreData = true;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_title_backup:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        initViewDatas(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request so that initViewDatas sends the next page
        // number; after the first page, 1 becomes 2.
        pageIndex++;
        initViewDatas(1);
    }

    @Override
    public void onItemClick(int position) {
        MyVideoCommentListModel.ResultsBean itemData = commentAdapter.getItem(position);
        // A null item is ignored.
        if (itemData != null){
            int videoDelete = itemData.getVideoDelete();
            // A videoDelete value of 1 shows a notice instead of opening the player.
            if (videoDelete == 1){
                toast("该视频已删除");
            }else{
                VideoListPLayModel.DetailsBean detailsBean = itemData.getEnterpriseVideo();
                // The player screen takes a list, so the single video is wrapped in a one-item
                // list at position 0 on page 1.
                ArrayList<VideoListPLayModel.DetailsBean> detailsBeans = new ArrayList<>();
                detailsBeans.add(detailsBean);
                Intent intent = new Intent(this, SyridexVideoAndHomepageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("videoList",detailsBeans);
                bundle.putInt("passPosition",0);
                bundle.putInt("pageIndex",1);
                // The comment id travels with the video, and fromType marks the source as the
                // comment list.
                bundle.putInt("commentId",itemData.getCommentId());
                bundle.putString("fromType","commentList");
                intent.putExtras(bundle);
                startActivity(intent);
                // The event is posted as sticky so that it stays available to a subscriber that
                // registers after the new screen starts.
                EventBus.getDefault().postSticky(new ShowCommentDialogEvent());
            }
        }
    }
}
