/*
 * Shows a paged list of the user's fans with pull-to-refresh and load-more, and opens a fan's
 * resume when an item is tapped. When the view is created, listeners are attached and a refresh
 * starts at once. onRefresh and onLoadMore both go through setUpListData, where type 0 means
 * reload page 1 and replace the list, and any other value means append the page in pageIndex. The
 * shared pageIndex is moved forward before each load-more request and moved back if that request
 * fails. The network call runs on an IO thread, and its result is handled on the main thread.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.syridex.zhaopin.adapters.SyridexUserFansAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.MyUserFansModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SyridexUserFansFragment extends SyridexBaseFragment implements OnRefreshListener, OnLoadMoreListener, SyridexUserFansAdapter.OnItemClickListener {
    /**
     * The three views are filled in by ButterKnife.bind in onCreateView. They are null before that
     * call.
     */
    @BindView(R.id.refresh_list)    SmartRefreshLayout refresh_list;
    @BindView(R.id.recycler_list)   RecyclerView recycler_list;
    @BindView(R.id.empty_view)  TextView empty_view;

    /**
     * Created in initView with no initial data. It holds every item loaded so far, and its item
     * count decides between showing the empty view and marking no more data.
     */
    private SyridexUserFansAdapter userFansAdapter;
    /**
     * The next page to request, starting at 1. Refresh resets it to 1, load-more increments it
     * before requesting, and a failed load-more decrements it.
     */
    private int pageIndex = 1;

    /**
     * Inflates the layout without attaching it to the container, then binds the annotated fields
     * so that onViewCreated can use them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_fans_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initView must run before bindViewListener, because the listener setup calls into the adapter
     * that initView creates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindViewListener();

        // autoRefresh starts the refresh animation and calls the onRefresh listener attached just
        // above, which loads page 1. This is what fills the list on first display.
        refresh_list.autoRefresh();
    }

    //初始化界面
    private void initView(){
        ((MaterialHeader)refresh_list.getRefreshHeader()).setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

        // A vertical, non-reversed list, one fan per row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(manager);
        // The adapter starts with no data. Items arrive only through updateRes or addRes in
        // setUpListData.
        userFansAdapter = new SyridexUserFansAdapter(getContext(), null);
        recycler_list.setAdapter(userFansAdapter);

        // The text is set now, but the view is shown only when a successful request returns no
        // items and the adapter is empty.
        empty_view.setText("您还没有求职者粉丝哦");
    }

    //设置界面监听事件
    private void bindViewListener(){
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
        userFansAdapter.setOnItemClickListener(this);
    }

    //获取列表数据
    private void setUpListData(final int type){
        // A refresh always restarts at page 1. For load-more, onLoadMore has already advanced
        // pageIndex, so it is used as is.
        if (type == 0){
            pageIndex = 1;
        }

        OkRequestParams requestParams = new OkRequestParams();
        // The user id sent is the value from SyridexUtil.getEid for this context.
        requestParams.put("uid", SyridexUtil.getEid(getContext()));
        requestParams.put("p", String.valueOf(pageIndex));

        String lat = SyridexPreferenceManager.getInstance().getMyLat();
        String lng = SyridexPreferenceManager.getInstance().getMyLng();

        // Latitude and longitude are sent only as a pair. Both must be non-empty and neither may
        // equal the string "4.9E-324"; otherwise the request goes out with no location at all.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)){
            requestParams.put("lat", lat);
            requestParams.put("lng", lng);
        }

        // The request is made on the IO scheduler and observed on the main thread, so the
        // callbacks below can touch views directly.
        RetrofitHelper.getServer()
                .getMyUserFans(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyUserFansModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyUserFansModel fansModel) {
                        // Both the refresh and load-more indicators are stopped on every response,
                        // whichever one started the request. This happens even when the response
                        // is null or unsuccessful.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();

                        if (fansModel == null) return;

                        // Only a response with getNo() == 1 changes the list. Any other value
                        // leaves the list and pageIndex as they were.
                        if (fansModel.getNo() == 1){
                            List<MyUserFansModel.DetailsBean> fansModelDetails = fansModel.getDetails();
                            if (fansModelDetails != null && fansModelDetails.size() > 0){
                                empty_view.setVisibility(View.GONE);
                                // Refresh replaces the whole list, and load-more appends to it.
                                // For example, page 2's items are added after the items from page
                                // 1.
                                if (type == 0){
                                    userFansAdapter.updateRes(fansModelDetails);
                                } else {
                                    userFansAdapter.addRes(fansModelDetails);
                                }
                            } else {
                                // An empty page with items already on screen means the end has
                                // been reached, so load-more is switched off. For example, if page
                                // 3 comes back empty after 20 items, those 20 stay visible. With
                                // nothing loaded at all, the empty text is shown instead.
                                if (userFansAdapter.getItemCount() > 0){
                                    refresh_list.setNoMoreData(true);
                                } else {
                                    empty_view.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        // A failed load-more steps the page back so the next attempt asks for it again.
                        if (type != 0 && pageIndex > 1){
                            pageIndex --;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called for a pull-down and for autoRefresh in onViewCreated.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setUpListData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is increased before the request goes out. For example, with page 2
        // loaded, this asks for page 3, and if that fails, onError sets the number back to 2.
        pageIndex ++;
        setUpListData(1);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped row's data is looked up by adapter position. A null result ends the click
        // without doing anything.
        MyUserFansModel.DetailsBean details = userFansAdapter.getItem(position);

        if (details == null) return;

        int uid = details.getUid();
        // Opens the resume for the fan's uid, passing 0 and the "singlePage" tag along to the jump
        // helper.
        SyridexJumpUtils.doJumpToActivityResume(getActivity(), uid, 0, "singlePage");
    }
}
