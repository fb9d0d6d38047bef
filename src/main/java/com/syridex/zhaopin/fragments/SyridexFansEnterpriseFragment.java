/*
 * Lists the accounts following the current company, with paged pull-to-refresh and load-more
 * through a SmartRefreshLayout. Once the view exists, autoRefresh fires onRefresh, which resets to
 * page 1 and replaces the adapter's data. onLoadMore increments pageIndex and appends the next
 * page. Tapping a row opens that follower's home page with its user id passed as "eid".
 */
package com.syridex.zhaopin.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SyridexEnterpriseFansAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.MyEnterpriseFansModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseHomeVideoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 企业粉丝列表
 */
public class SyridexFansEnterpriseFragment extends SyridexBaseFragment implements OnRefreshListener, OnLoadMoreListener, SyridexEnterpriseFansAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these are only usable after that call.
     */
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private SyridexEnterpriseFansAdapter enterpriseFansAdapter;

    /**
     * Page number sent as "p"; it is set to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_fans_layout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindViewListener();
        // Called after the listeners are bound, so the automatic refresh reaches onRefresh and
        // loads the first page.
        refresh_list.autoRefresh();
    }

    private void initView(){
        // The cast needs the layout's refresh header to be a MaterialHeader.
        MaterialHeader mHeader = (MaterialHeader) refresh_list.getRefreshHeader();
        mHeader.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(layoutManager);
        // Starts with no data; the first response fills it through updateRes.
        enterpriseFansAdapter = new SyridexEnterpriseFansAdapter(getContext(), null, layoutManager);
        recycler_list.setAdapter(enterpriseFansAdapter);
    }

    private void bindViewListener(){
        enterpriseFansAdapter.setOnItemClickListener(this);
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
    }

    // 获取企业粉丝列表
    private void setUpListData(final int type) {
        // A refresh (type 0) restarts paging; load-more keeps the pageIndex already advanced by
        // onLoadMore.
        if (type == 0) {
            pageIndex = 1;
        }

        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(getContext()));
        params.put("p", String.valueOf(pageIndex));
        params.put("type", "2");
        params.put("toType", "2");

        RetrofitHelper.getServer().getMyEnterpriseFans(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyEnterpriseFansModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyEnterpriseFansModel model) {
                        // Both animations are ended on every response, whether it succeeds or not,
                        // so the layout can accept the next gesture.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();

                        if (model != null) {
                            // Only a response whose getNo() is 1 changes the list; any other value
                            // leaves it untouched.
                            if (model.getNo() == 1) {
                                List<MyEnterpriseFansModel.DetailsBean> details = model.getDetails();
                                if (details != null && details.size() > 0) {
                                    empty_view.setVisibility(View.GONE);
                                    if (type == 0) {
                                        enterpriseFansAdapter.updateRes(details);
                                    } else {
                                        enterpriseFansAdapter.addRes(details);
                                    }
                                } else {
                                    // An empty page with rows already shown means the end of the
                                    // list, for example page 3 after two full pages, so load-more
                                    // is turned off; with no rows at all the empty view is shown
                                    // instead.
                                    if (enterpriseFansAdapter.getItemCount() > 0) {
                                        refresh_list.setNoMoreData(true);
                                    } else {
                                        empty_view.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the animations are stopped; the data and pageIndex are
                        // left as they are.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setUpListData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so setUpListData sends the next page number.
        pageIndex++;
        setUpListData(1);
    }

    @Override
    public void onItemClick(int position) {
        // The follower's user id goes to the video home page as the "eid" extra.
        int uId = enterpriseFansAdapter.getItem(position).getUser().getId();
        Intent i = new Intent(getActivity(), SyridexEnterpriseHomeVideoActivity.class);
        i.putExtra("eid", uId);
        startActivity(i);
    }
}
