/*
 * Shows a paged list of reminders for the stored account in a RecyclerView with pull to refresh
 * and load more. A refresh resets pageIndex to 1 and replaces the adapter's data. A load more
 * first increments pageIndex, then appends the result, and rolls the increment back if the request
 * fails. An empty page, when rows already exist, switches the footer to no-more-data. Tapping a
 * row opens the related page and records the row in ACache so that the adapter can show it as
 * read.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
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
import com.syridex.zhaopin.adapters.SsbReminderListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.ReminderListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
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

public class SsbVideoReminderListActivity extends SyridexBaseActivity
        implements OnRefreshListener, OnLoadMoreListener, SsbReminderListAdapter.OnItemClickListener {

    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.img_top_share2)
    ImageView img_top_share2;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    private SsbReminderListAdapter ssbReminderListAdapter;
    /**
     * Holds the 1-based page last requested, not the last one received.
     */
    private int pageIndex = 1;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_video_reminder_list);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();

        setupListViewData(0);
    }

    /**
     * @param type 0 reloads the first page, otherwise the next page is appended
     */
    private void setupListViewData(final int type) {
        // Only type 0 resets the page; any other type sends pageIndex exactly as the caller left
        // it.
        switch (type) {
            case 0:
                pageIndex = 1;
                break;
        }
        OkRequestParams mParams = new OkRequestParams();
        mParams.put("type", "1");
        mParams.put("uid", SyridexUtil.getEid(this));
        // For example, after the first page, one load more sends p=2.
        mParams.put("p", String.valueOf(pageIndex));

        RetrofitHelper.getServer().getShootVideoNoticeList(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReminderListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReminderListModel resultObtained) {
                        // Both indicators are stopped on every answer, since the same callback
                        // serves both refresh and load more.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        if (resultObtained.getNo() == 1) {
                            List<ReminderListModel.DetailsBean> resData = resultObtained.getDetails();
                            // Type 0 replaces the rows and any other type appends them, so a
                            // refresh never duplicates what is already shown.
                            if (resData != null && resData.size() > 0) {
                                if (type == 0) {
                                    ssbReminderListAdapter.updateRes(resData);
                                } else {
                                    ssbReminderListAdapter.addRes(resData);
                                }
                            } else {
                                // An empty answer on an empty list does not set no-more-data, so a
                                // later pull can still load.
                                if (ssbReminderListAdapter.getItemCount() > 0) {
                                    refresh_list.setNoMoreData(true);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        // Undoes the increment from onLoadMore. For example, if loading page 3
                        // fails, pageIndex returns to 2 and the next load more asks for 3 again.
                        if (type != 0) {
                            pageIndex--;
                        }
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initLayoutViews() {
        aCache = ACache.get(this);
        text_top_title2.setText("提醒过我");
        img_top_share2.setVisibility(View.GONE);
        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // throws here.
        MaterialHeader mMaterialHeader = (MaterialHeader) refresh_list.getRefreshHeader();
        mMaterialHeader.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(linearLayoutManager);
        // The adapter starts without data and is filled by the first request in onCreate.
        ssbReminderListAdapter = new SsbReminderListAdapter(this, null);
        recycler_list.setAdapter(ssbReminderListAdapter);
        ssbReminderListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void bindViewListeners() {
        // The back button is routed to this activity's onClick override.
        img_title_backup2.setOnClickListener(this);
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup2:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setupListViewData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onError rolls it back if the page fails to load.
        pageIndex++;
        setupListViewData(1);
    }

    @Override
    public void onItemClick(int position) {
        // getItem may return null for a position it cannot resolve, so the tap is ignored then.
        ReminderListModel.DetailsBean item = ssbReminderListAdapter.getItem(position);
        if (item != null) {
            int origin = item.getId();
            SyridexJumpUtils.doJumpToActivityResume(this, origin, 0, "singlePage");
            // remember the item as clicked so the adapter can mark it as read
            aCache.put(item.getCreateTime()+origin, "clicked");
            // Rebinds only this row so that the adapter can pick up the new cache mark.
            ssbReminderListAdapter.notifyItemChanged(position);
        }
    }
}
