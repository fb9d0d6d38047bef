/*
 * Shows one enterprise's videos in a two-column grid and loads further pages when the user scrolls
 * to the bottom. onCreate binds the views, registers with EventBus, sets up the list and its
 * listeners, then fetches page 1. Each load-more raises pageIndex and fetches again. A rejected or
 * failed response lowers it back. Each page that arrives is appended both to the adapter and to
 * the static videoModelList. Tapping an item opens SyridexVideoAndHomepageActivity with the
 * position, the current page and the tag "enterpriseHome2". An event carrying that same tag later
 * updates the adapter, restores the page index and scrolls back to the position.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.CompanyVideoAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.CompanyVideoModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyVideoActivity extends SyridexBaseActivity implements OnLoadMoreListener,
CompanyVideoAdapter.OnItemClickListener{

    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CompanyVideoAdapter videoAdapter;
    /**
     * Holds the most recent server response; overwritten by every onNext.
     */
    private CompanyVideoModel videoModel ;

    /**
     * The page most recently requested, starting at 1. It goes up before each load-more request
     * and is lowered again when that request fails, so it tracks the last page that loaded.
     */
    private int pageIndex = 1;

    /**
     * Static and public, so it outlives this activity and is shared by every instance. It is
     * cleared in initLayoutViews and then grows by each loaded page, in the same order as the
     * adapter.
     */
    public static List<VideoListPLayModel.DetailsBean> videoModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_video);
        ButterKnife.bind(this);
        // Registration happens before the first fetch and is undone in onDestroy, so events are
        // received only while the activity exists.
        EventBus.getDefault().register(this);
        initLayoutViews();
        bindViewListeners();
        getVideoList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // Without this clear, a new instance would append its pages after the videos left in the
        // shared list by an earlier one.
        videoModelList.clear();
        textTopRegist.setVisibility(View.GONE);
        textTopTitle.setText("公司视频");
        // Only load-more is enabled; there is no pull-to-refresh, so pages are only ever appended.
        refresh_list.setEnableRefresh(false);
        refresh_list.setEnableFooterFollowWhenLoadFinished(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2, GridLayoutManager.VERTICAL,false));
        // The adapter starts with no data; every page is added later through addRes.
        videoAdapter = new CompanyVideoAdapter(this, null);
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        refresh_list.setOnLoadMoreListener(this);
        videoAdapter.setOnItemClickListener(this);
    }

    @OnClick({ R.id.img_title_backup })
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests page pageIndex of the enterprise's videos. The network call runs on the io
     * scheduler and the callbacks on the main thread, so touching the views in them is allowed.
     */
    private void getVideoList() {
        OkRequestParams requestParams = new OkRequestParams();
        String eid = SyridexUtil.getEnterpriseId();
        requestParams.put("eid", eid);
        requestParams.put("p",String.valueOf(pageIndex));
        RetrofitHelper.getServer().getEnterpriseVideoList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyVideoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyVideoModel companyVideoModel) {
                        videoModel = companyVideoModel;
                        // The load-more footer is finished first, on every response, so it stops
                        // spinning whether or not the page holds data.
                        refresh_list.finishLoadMore();
                        // A response whose getNo() is 1 is treated as success; any other value, or
                        // a null response, is handled as a failure below.
                        if (videoModel != null && videoModel.getNo() == 1){
                            List<VideoListPLayModel.DetailsBean> videoModelBeans = videoModel.getList();
                            if (videoModelBeans != null && videoModelBeans.size() > 0){
                                videoAdapter.addRes(videoModelBeans);
                                videoModelList.addAll(videoModelBeans);
                            } else {
                                // An empty page marks the end of the data only when some items are
                                // already shown; an empty first page leaves the footer as it is.
                                if (videoAdapter.getItemCount() != 0){
                                    refresh_list.setNoMoreData(true);
                                }
                            }
                        } else if (pageIndex > 1) {
                            // Undoes the increment from onLoadMore. For example, if page 3 is
                            // rejected, pageIndex goes back to 2 and the next load-more asks for
                            // page 3 again. Page 1 is never lowered.
                            pageIndex = pageIndex - 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishLoadMore();
                        // Same rollback as for a rejected response, so a network error doesn't
                        // skip a page.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is raised before the fetch because getVideoList reads it to build the request.
        pageIndex = pageIndex + 1 ;
        getVideoList();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this,SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("passPosition",position);
        // The current page is passed on so that the other screen can continue paging from here; it
        // comes back through the event handled in onEvent.
        bundle.putInt("pageIndex",pageIndex);
        bundle.putString("fromType","enterpriseHome2");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(VideoListPLayModelEvent event){
        // Only events tagged with this screen's fromType are handled, so events meant for other
        // lists are ignored.
        if (TextUtils.equals(event.getFromType(), "enterpriseHome2")){
            int passPosition = event.getPassPosition();
            // Adopting the other screen's page index means the next load-more continues after the
            // pages loaded there.
            pageIndex = event.getPageIndex();
            videoAdapter.updateRes(event.getDetail());
            // Scrolls back to the item that was being viewed when the user returned.
            recyclerView.scrollToPosition(passPosition);
        }
    }
}
