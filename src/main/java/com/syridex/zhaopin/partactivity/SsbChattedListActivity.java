/*
 * Paged list of chatted candidates for the enterprise user, with pull-to-refresh and load-more.
 * initViewData(mode) posts enterpriseUserId and page p; mode 0 resets to page 1 and replaces the
 * adapter data, while mode 1 appends. pageIndex is shared state: onLoadMore increments it before
 * the request and onError undoes that, so a failed page is asked for again on the next load-more.
 * An empty page shows the no-data hint when the list holds nothing, and otherwise marks that there
 * is no more data.
 */
package com.syridex.zhaopin.partactivity;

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
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.ChattedListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.ChattedListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SsbChattedListActivity extends SyridexBaseActivity
        implements OnRefreshListener,OnLoadMoreListener, ChattedListAdapter.OnItemClicklistener{

    @BindView(R.id.img_title_backup)    ImageView img_title_backup;    // 返回按钮
    @BindView(R.id.text_top_title)      TextView text_top_title;       // 顶部标题
    @BindView(R.id.text_top_regist)     TextView text_top_regist;      // 顶部右侧标题
    @BindView(R.id.smart_refresh)       SmartRefreshLayout smart_refresh;// 刷新视图
    @BindView(R.id.recycler_list)       RecyclerView recycler_list;    // 列表
    @BindView(R.id.rel_no_data)         RelativeLayout rel_no_data;    // 没有数据提示
    private ChattedListAdapter chattedListAdapter;      // 列表适配器
    private LinearLayoutManager linearLayoutManager;    // 视图管理器
    /**
     * One-based; onLoadMore raises it, and a refresh or a failed load-more lowers it.
     */
    private int pageIndex = 1;                          // 页数
    private String eid;                                 // 用户ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_chatted_list);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        // The first load runs as a refresh from page 1.
        initViewData(0);

    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_title.setText("沟通过的");
        text_top_regist.setVisibility(View.GONE);
        // The cast assumes the layout's refresh header is a MaterialHeader; any other header
        // throws ClassCastException.
        MaterialHeader materialHeader = (MaterialHeader) smart_refresh.getRefreshHeader();
        materialHeader.setColorSchemeResources(R.color.bg_red,R.color.bang_gray,
                R.color.bg_red_deep,R.color.tomato);
        // Keeps the footer visible at the end of the list once no more data is reported.
        smart_refresh.setEnableFooterFollowWhenNoMoreData(true);

        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        recycler_list.setLayoutManager(linearLayoutManager);
        eid = SyridexUtil.getEid(this);
        // The adapter also receives recycler_list itself, not just the data.
        chattedListAdapter = new ChattedListAdapter(this,null,recycler_list);
        recycler_list.setAdapter(chattedListAdapter);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_title_backup.setOnClickListener(this);
        smart_refresh.setOnRefreshListener(this);
        smart_refresh.setOnLoadMoreListener(this);
        chattedListAdapter.setOnItemClicklistener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.img_title_backup){
            finish();
        }
    }

    // mode == 0 刷新 mode == 1 加载更多
    private void initViewData(int mode) {
        if(mode == 0){
            pageIndex = 1;
            // A refresh starts paging again from page 1 with loading more enabled.
            smart_refresh.setEnableLoadMore(true);
        }
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("enterpriseUserId",eid);
        okRequestParams.put("p",String.valueOf(pageIndex));
        RetrofitHelper.getServer().getChatList(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChattedListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ChattedListModel model) {
                        // Both indicators are stopped on every reply, including a null model, so
                        // whichever one is running ends.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        if(model == null){
                            return;
                        }
                        if(model.getNo() == 1){
                            List<ChattedListModel.DetailBean> detail = model.getDetail();

                            if(detail != null && detail.size() > 0){
                                rel_no_data.setVisibility(View.GONE);
                                // Example: a refresh returning 10 items replaces the list, then
                                // load-more for page 2 returning 10 more appends them, giving 20.
                                if(mode == 0){
                                    chattedListAdapter.updateRes(detail);
                                }else {
                                    chattedListAdapter.addRes(detail);
                                }
                            }else {
                                // An empty page with items already shown only ends load-more; on a
                                // refresh this also leaves the old items in place.
                                if(chattedListAdapter.getItemCount() == 0){
                                    rel_no_data.setVisibility(View.VISIBLE);
                                }else {
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // Example: on page 2, load-more moves to 3; if it fails, this puts it back
                        // to 2.
                        if(mode == 1){
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initViewData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onError takes it back on failure.
        pageIndex++;
        initViewData(1);
    }




    @Override
    public void onItemClick(int position) {
        ChattedListModel.DetailBean item = chattedListAdapter.getItem(position);
        if(item != null){
            int workStatus = item.getWorkStatus();
            // Only items with workStatus 1 open a resume; Integer.parseInt throws
            // NumberFormatException if userId is not numeric.
            if(workStatus == 1){
                String userId = item.getUserId();
                SyridexJumpUtils.doJumpToActivityResume(this,Integer.parseInt(userId),0,"singlePage",item.getType());
            }
        }
    }



}
