/*
 * Shows a paged list of likes for the signed-in company or user. Pull-to-refresh reloads page 1.
 * Load-more, from the footer or from scrolling near the end, fetches the next page and appends it.
 * The company flag picks the endpoint and its parameter names. pageIndex, loading and isNoMoreData
 * decide whether another request may start, and the last response is held in praiseListModelOut
 * until the stream completes. Tapping a row opens the video player with that one video.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexPraiseAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.PraiseListModel;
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

/**
 * 个人中心、企业中心：点赞列表
 */
public class SyridexComPraiseListActivity extends SyridexBaseActivity implements OnRefreshListener, OnLoadMoreListener, SyridexPraiseAdapter.OnItemClickListener {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.refresh_praise)
    SmartRefreshLayout refresh_praise;
    @BindView(R.id.recycler_praise)
    RecyclerView recycler_praise;
    @BindView(R.id.rel_empty)
    View rel_empty;


    /**
     * Read from SyridexUtil.getEid and sent as "id" for companies or "uid" for users.
     */
    private String eid;
    /**
     * Page numbers start at 1. A load-more increments it before the request, and a failed
     * load-more rolls it back.
     */
    private int pageIndex = 1;
    private LinearLayoutManager linearLayoutManager;
    private SyridexPraiseAdapter praiseAdapter;
    /**
     * Set while a request is in flight so the scroll listener does not start a second one.
     */
    private boolean loading;
    /**
     * Set once a later page comes back empty. A refresh clears it.
     */
    private boolean isNoMoreData;
    /**
     * Filled by onNext and read by onComplete through setPraiseListData.
     */
    PraiseListModel praiseListModelOut;
    private boolean isCompany;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_com_praise_list);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        initLayoutViews();
        bindViewListeners();
        setupListDatas(0);
    }

    @Override
    public void initLayoutViews() {
        text_top_title.setText("点赞");
        text_top_regist.setVisibility(View.GONE);

        eid = SyridexUtil.getEid(this);
        isCompany = SyridexUtil.checkIsCompany(this);

        // The cast requires the layout's refresh header to be a MaterialHeader. Any other header
        // type throws here.
        MaterialHeader materialHeader = (MaterialHeader) refresh_praise.getRefreshHeader();
        materialHeader.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_praise.setEnableFooterFollowWhenNoMoreData(true);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_praise.setLayoutManager(linearLayoutManager);
        // Starts with null data. The first successful load fills it through updateRes.
        praiseAdapter = new SyridexPraiseAdapter(this, null);
        recycler_praise.setAdapter(praiseAdapter);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        refresh_praise.setOnRefreshListener(this);
        refresh_praise.setOnLoadMoreListener(this);
        praiseAdapter.setOnItemClickListener(this);

        recycler_praise.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Triggers when the last visible row is within 2 of the end. For example, with 20
                // items and row 18 visible, 20 − 18 = 2 starts a load. It passes null, which
                // onLoadMore does not use.
                if (!loading && !isNoMoreData && praiseAdapter.getItemCount() - linearLayoutManager.findLastVisibleItemPosition() <= 2)
                    onLoadMore(null);
            }
        });
    }

    /**
     * type 0 means a refresh, which resets to page 1 and clears the end-of-list flag. Any other
     * value appends the current page.
     */
    private void setupListDatas(final int type) {
        if (type == 0) {
            pageIndex = 1;
            isNoMoreData = false;
        }
        loading = true;

        OkRequestParams okRequestParams = new OkRequestParams();
        if (isCompany) {
            okRequestParams.put("id", eid);
            okRequestParams.put("pageIndex", String.valueOf(pageIndex));
            // Companies use "getPraiseListV2.do" with "id" and "pageIndex", while users use
            // "getPraiseListForUserV2.do" with "uid" and "p". The response is handled on the main
            // thread.
            RetrofitHelper.getServer().getPraiseList("getPraiseListV2.do", okRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PraiseListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(PraiseListModel praiseListModel) {
                            // Only stored here. Processing waits for onComplete, which does not
                            // run after onError.
                            praiseListModelOut = praiseListModel;
                        }

                        @Override
                        public void onError(Throwable e) {onListError(type);}

                        @Override
                        public void onComplete() {
                            setPraiseListData(type);
                        }
                    });
        } else {
            okRequestParams.put("uid", eid);
            okRequestParams.put("p", String.valueOf(pageIndex));
            RetrofitHelper.getServer().getPraiseList("getPraiseListForUserV2.do", okRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PraiseListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(PraiseListModel praiseListModel) {
                            praiseListModelOut = praiseListModel;
                        }

                        @Override
                        public void onError(Throwable e) {onListError(type);}

                        @Override
                        public void onComplete() {
                            setPraiseListData(type);
                        }
                    });
        }
    }


    /**
     * Rolls back the page for a failed load-more so the next attempt asks for the same page. For
     * example, page 2 fails, pageIndex returns to 1, and the next load tries 2 again.
     */
    private void onListError(int type) {
        loading = false;
        if (type != 0)
            pageIndex--;
        refresh_praise.finishRefresh();
        refresh_praise.finishLoadMore();
    }

    private void setPraiseListData(int type) {
        loading = false;
        // Both spinners are stopped whatever the response holds, since either kind of request may
        // be the one finishing.
        refresh_praise.finishRefresh();
        refresh_praise.finishLoadMore();

        // A missing response or any getNo() other than 1 leaves the list as it is. Loading has
        // already been cleared, so a later scroll can retry.
        if (praiseListModelOut != null && praiseListModelOut.getNo() == 1) {
            // For companies, a getType() other than 1 means there is no data. It ends paging if
            // rows already exist, or shows the empty view if none do. Users skip this check.
            if (praiseListModelOut.getType() != 1 && isCompany) {
                if (praiseAdapter.getItemCount() > 0) {
                    refresh_praise.setNoMoreData(true);
                    isNoMoreData = true;
                } else {
                    rel_empty.setVisibility(View.VISIBLE);
                }
            } else {
                rel_empty.setVisibility(View.GONE);
                List<PraiseListModel.PraiseListBean> collectsList = praiseListModelOut.getPraiseList();

                if (collectsList != null && collectsList.size() > 0) {
                    // A refresh replaces the rows and a load-more appends them.
                    if (type == 0)
                        praiseAdapter.updateRes(collectsList);
                    else
                        praiseAdapter.addRes(collectsList);
                } else {
                    // An empty page after earlier rows marks the end of the list. An empty first
                    // load shows the empty view instead.
                    if (praiseAdapter.getItemCount() > 0) {
                        refresh_praise.setNoMoreData(true);
                        isNoMoreData = true;
                    } else {
                        rel_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setupListDatas(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // loading is set before the request starts, so the scroll listener cannot fire again while
        // pageIndex is being advanced.
        loading = true;
        pageIndex++;
        setupListDatas(1);
    }


    @Override
    public void onItemClick(int position) {
        // getItem may return null, and that row is then ignored.
        PraiseListModel.PraiseListBean plbean = praiseAdapter.getItem(position);
        if (plbean != null) {
            // A value of 1 marks a deleted video, which is announced by toast instead of being
            // opened.
            if (plbean.getVideoDelete() == 1) {
                toast("该视频已删除");
            } else {
                VideoListPLayModel.DetailsBean bean;
                // The company list carries the enterprise video and the user list carries the user
                // video, following the same flag that chose the endpoint.
                if (isCompany) {
                    bean = plbean.getEnterpriseVideo();
                } else {
                    bean = plbean.getUserVideo();
                }

                List<VideoListPLayModel.DetailsBean> videoList = new ArrayList<>();
                videoList.add(bean);
                Intent intent = new Intent(this, SyridexVideoAndHomepageActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because videoList is built as an ArrayList. passPosition 0 points
                // at its only entry.
                bundle.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) videoList);
                bundle.putInt("passPosition", 0);
                bundle.putInt("pageIndex", 1);
                bundle.putString("fromType", "praise");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
