/*
 * Shows the current account's credit history in a list with pull-to-refresh and load-more.
 * onCreateView and refresh call getNewInfo with refreshType 0, which replaces the list and builds
 * a new adapter. The load listener calls it with refreshType 1 and the id of the last shown
 * record, which appends to the same list. Each response is stored in companyModel in onNext, and
 * the list is only changed in onComplete, so a failed request leaves the displayed data as it was.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syridex.zhaopin.adapters.SyridexCreditsRecordAdapter;
import com.syridex.zhaopin.models.SyridexCreditsRecordModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */

public class SyridexCreditsRecordingFragment extends Fragment{

    /**
     * Cached across onCreateView calls so the inflated layout and its views are built only once.
     */
    private View rootView;
    private ListView listview_com_interview;
    private SyridexCreditsRecordAdapter adapter;//积分记录adapter
    private boolean loading;
    private AutoRefreshLayout2 refaLay;//刷新加载布局
    /**
     * The last response received; it survives failed requests and gates load-more until a first
     * response has arrived.
     */
    private SyridexCreditsRecordModel companyModel;//初始化数据model类
    /**
     * Holds only the latest page of records; its contents are copied into cLists, so clearing it
     * does not touch the displayed rows.
     */
    private List<SyridexCreditsRecordModel.ResultsBean> cList;//本次请求返回的积分记录
    /**
     * Id of the last record in cLists, sent as the "last" cursor when loading more.
     */
    private String last_Id;//list最后一条数据id
    private String eid;
    private int orderBy = 0;
    private LinearLayout line_loading_data2;//正在加载
    /**
     * The list the adapter displays; a refresh replaces its contents and load-more appends to it.
     */
    List<SyridexCreditsRecordModel.ResultsBean> cLists = new ArrayList<>();
    private ImageView img_no_inteview;
    /**
     * Read from the "type" argument; stays 0 when there are no arguments, because the exception is
     * caught.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            type = getArguments().getInt("type");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views and cList are created once; on later calls only the detach, the reload and the
        // listener setup below run again.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_credits,null);
            refaLay = (AutoRefreshLayout2) rootView.findViewById(R.id.refresh_lay);
            listview_com_interview = (ListView) rootView.findViewById(R.id.listview_credits);
            line_loading_data2 = (LinearLayout) rootView.findViewById(R.id.line_loading_data_credits);
            img_no_inteview = (ImageView) rootView.findViewById(R.id.img_no_inteview);
            refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
            cList = new ArrayList<>();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached rootView can still be attached to the old container, and returning it would
        // fail with "already has a parent".
        if (parent!=null){
            parent.removeView(rootView);
        }

        // Reloads the first page every time the view is created, not only the first time.
        getNewInfo(type, "", 0);
        setRefreshListener();

        return rootView;
    }

    /**
     * 用于刷新和更多数据的监听
     */
    private void setRefreshListener(){
        refaLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //刷新
                refresh();

            }
        });
        refaLay.setOnLoadListener(new AutoRefreshLayout2.OnLoadListener() {

            @Override
            public void onLoad() {
                // 加载更多
                if (companyModel!=null){
                    // Needs a previous response and at least one shown record, otherwise there is
                    // no cursor to page from.
                    if (companyModel.getResults()!=null){
                        //list最后一条数据id
                        int last_num = cLists.size();
                        Log.e("song", "last_num用户板-->" + last_num);
                        if (last_num > 0) {
                            // For example, with 20 rows whose last id is 345, last_Id becomes
                            // "345" and the next page is requested after that record.
                            last_Id = cLists.get(last_num - 1).getId() + "";
                            getNewInfo(1, last_Id, 1);

                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh(){
        if (listview_com_interview!=null){
            listview_com_interview.smoothScrollToPosition(0);
        }
        getNewInfo(type, "", 0);

    }

    /**
     * 获取用户积分记录
     * @param refreshType 刷新类型，0是刷新、1是加载更多
     */
    public void getNewInfo(int status, String last, final int refreshType) {
        // The uid comes from the stored eid. The local type, not the field, is sent: 2 for a
        // company account and 1 otherwise.
        eid = SyridexUtil.getEid(getActivity());
        int type = 1;
        if (SyridexUtil.checkIsCompany(getActivity())) {
            type = 2;
        }

        final OkRequestParams params = new OkRequestParams();
        params.put("uid", eid);
        params.put("type", String.valueOf(type));
        // The cursor is sent only when loading more; a refresh always asks for the first page.
        if (refreshType == 1) {
            if (!TextUtils.isEmpty(last)) {
                params.put("last", last);
            }
        }

        // Without a network nothing is requested, and only the refresh and loading indicators are
        // cleared.
        if (SyridexNetUtils.isNetworkAvailable(getActivity())) {
            RetrofitHelper.getServer().getScoreLogs(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexCreditsRecordModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //开始访问的时候调用
                        }

                        // Only stores the response; the list is updated in onComplete, once the
                        // stream has finished.
                        @Override
                        public void onNext(SyridexCreditsRecordModel syridexCreditsRecordModel) {
                            //正在访问的时候调用，如果访问不成功就不会调用这个
                            companyModel = syridexCreditsRecordModel;

                        }

                        @Override
                        public void onError(Throwable e) {
                            //访问错误的时候调用
                            e.printStackTrace();
                            // Stops both indicators so the layout can start a new refresh or load;
                            // the data shown stays unchanged.
                            refaLay.setRefreshing(false);
                            refaLay.setLoading(false);
                            line_loading_data2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            //成功的结束访问就会调用
                            refaLay.setRefreshing(false);
                            refaLay.setLoading(false);
                            line_loading_data2.setVisibility(View.GONE);
                            // Clears the previous page's list object before cList is pointed at
                            // the new results.
                            cList.clear();
                            try {
                                if (companyModel != null) {
                                    if (companyModel.getResults() != null) {
                                        // The response status is passed to the login check before
                                        // the records are used.
                                        SyridexUtil.checkLoginIsSuccess(companyModel.getStatus(), getActivity());
                                        cList = companyModel.getResults();
                                        if (refreshType == 0) {
                                            //刷新,添加adapter到listview中
                                            cLists.clear();
                                            cLists.addAll(cList);
                                            // A refresh builds a new adapter over cLists rather
                                            // than notifying the old one.
                                            adapter = new SyridexCreditsRecordAdapter(getActivity(), cLists);
                                            listview_com_interview.setAdapter(adapter);
                                            // This code only hides the empty image when records
                                            // arrive; an empty refresh leaves its visibility as it
                                            // was.
                                            if (companyModel.getResults().size() > 0){
                                                img_no_inteview.setVisibility(View.GONE);
                                            }
                                        } else {
                                            //加载更多，添加更多的数据，后面继续显示
                                            cLists.addAll(cList);
                                            //刷新数据
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // Only a NumberFormatException raised while applying the response
                                // is caught here.
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Same cleanup as the error path, so the indicators do not keep spinning when offline.
            refaLay.setRefreshing(false);
            refaLay.setLoading(false);
            line_loading_data2.setVisibility(View.GONE);
        }
    }

}
