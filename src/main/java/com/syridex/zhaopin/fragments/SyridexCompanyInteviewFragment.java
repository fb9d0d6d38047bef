/*
 * Shows a list of job applicants for one status, chosen by the "type" argument and fetched from
 * the interview endpoint with status type + 1. The root view is inflated once and reused; each
 * onCreateView restarts the loading animation and fetches page 1, and swipe-to-refresh and reFresh
 * do the same. Only type 2 sends a page number and gets a load-more listener, which appends later
 * pages to cLists, the list the adapter shows. Finished loads stop the animation and spinner and
 * toggle the empty-state view, and a RefreshListEvent also shows that view.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.CallListAdapter;
import com.syridex.zhaopin.adapters.CompanyInteviewFragmentAdapter;
import com.syridex.zhaopin.event.RefreshListEvent;
import com.syridex.zhaopin.models.CallListModel;
import com.syridex.zhaopin.models.CompanyInterviewModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexCompanyInteviewFragment extends Fragment {


    //列表的adapter
    private CompanyInteviewFragmentAdapter adapter;
    private CallListAdapter adapterCall;
    private ListView listview_com_interview;
    private AutoRefreshLayout refaLay;
    //请求到的数据
    private List<CompanyInterviewModel.UserApplyToJobsBean> cList;
    private List<CallListModel.ResultsBean> cListCall;
    /**
     * List type read from the arguments and sent as status type + 1; for example, type 2 sends
     * status 3.
     */
    private int type;
    //从服务器返回的面试数据
    private CompanyInterviewModel companyModel;
    private CallListModel callListModel;
    private String eid;
    private int orderBy = 0;
    private String last_Id;
    private boolean loading;
    private RelativeLayout img_no_inteview;
    private TextView tv_seek_no_data2;
    private LinearLayout line_loading_data2;
    private LottieAnimationView animationView;
    private View rootView;
    private TextView tv_seek_no_data;

    /**
     * Rows the adapter displays. A first-page load replaces its contents and later pages append to
     * it, while cList holds only the latest response's list.
     */
    List<CompanyInterviewModel.UserApplyToJobsBean> cLists = new ArrayList<CompanyInterviewModel.UserApplyToJobsBean>();
    List<CallListModel.ResultsBean> cListCalls = new ArrayList<CallListModel.ResultsBean>();
    /**
     * Next page to request for type 2: 2 after a completed first-page load, then incremented after
     * each completed page.
     */
    private int pageCount = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments bundle is missing, the exception is thrown inside the try. type then
        // stays 0 and the EventBus registration is skipped.
        try {
            type = getArguments().getInt("type");
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(RefreshListEvent event) {
        // Any RefreshListEvent shows the empty-state view, whatever the list currently holds.
        img_no_inteview.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据加载动画
     */
    protected void initAnimation() {
        // Plays data.json with images from the peter/ assets folder, looping until
        // releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true); // 循环播放
        animationView.playAnimation();
    }

    /**
     * 释放数据加载动画
     */
    protected void releaseAnimation() {
        // Hides the loading container as well as stopping the animation. It is called on every
        // request outcome, including when there is no network.
        line_loading_data2.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and lists are created only on the first call. Later calls reuse rootView and
        // detach it from its old parent below, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_company_interview, null);
            refaLay = (AutoRefreshLayout) rootView.findViewById(R.id.refresh_lay);
            listview_com_interview = (ListView) rootView.findViewById(R.id.listview_com_interview);
            line_loading_data2 = (LinearLayout) rootView.findViewById(R.id.line_loading_data2);
            img_no_inteview = (RelativeLayout) rootView.findViewById(R.id.img_no_inteview);
            tv_seek_no_data = (TextView) rootView.findViewById(R.id.tv_seek_no_data);
            tv_seek_no_data2 = (TextView) rootView.findViewById(R.id.tv_seek_no_data2);
            animationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view);
            refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
            cList = new ArrayList<CompanyInterviewModel.UserApplyToJobsBean>();
            cListCall = new ArrayList<CallListModel.ResultsBean>();
        }
        initAnimation();

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Every view creation triggers a first-page fetch, even when the reused rootView already
        // holds rows.
        getNewInfo(type, 1, 0);
        setRefreshListener();
        listview_com_interview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表显示的是累计的 cLists，位置需按它取值
                SyridexJumpUtils.doJumpToActivityResume(getActivity(), cLists.get(position).getUid(), 0, "singlePage");
            }
        });
        return rootView;
    }

    private void setRefreshListener() {
        refaLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Load-more exists only for type 2, matching getNewInfo, which sends a page number only
        // for that type.
        if (type == 2) {
            refaLay.setOnLoadListener(new AutoRefreshLayout.OnLoadListener() {
                @Override
                public void onLoad() {
                    // After a 1000 ms delay, a page is requested only if an earlier response had
                    // applicant data and cLists is non-empty. setLoading(false) runs as soon as
                    // the request has been started, not when the page arrives.
                    refaLay.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (companyModel == null || companyModel.getUserApplyToJobs() == null) {
                                        //笔试面试数据为空
                                    } else {
                                        int last_num = cLists.size();
                                        Log.e("debug", "last_num用户板-->" + last_num);
                                        if (last_num > 0) {
                                            if (type == 2) {
                                                //添加数据
                                                getNewInfo(2, pageCount, 1);
                                            }
                                        }
                                    }
                                    refaLay.setLoading(false);
                                }
                            }
                            , 1000);
                }
            });
        }
    }

    public void refresh() {
        if (listview_com_interview != null) {
            // Returns to the top before page 1 is requested again.
            listview_com_interview.smoothScrollToPosition(0);
        }
        getNewInfo(type, 1, 0);
    }

    /**
     * p is the page sent for type 2. firstpage 0 means replace the rows and restart paging; any
     * other value means append. eid is reread on every call.
     */
    public void getNewInfo(int type, int p, int firstpage) {
        eid = SyridexUtil.getEid(getActivity());
        OkRequestParams okRequestParams = new OkRequestParams();
        if (type == 2) {
            okRequestParams.put("p", "" + p);
        }
        okRequestParams.put("eUserId", eid);
        okRequestParams.put("status", String.valueOf(type + 1));
        // Without a network no request is made. The spinner and animation stop, and on a
        // first-page load the empty view is shown.
        if (SyridexNetUtils.isNetworkAvailable(getActivity())) {
            RetrofitHelper.getServer().getInterviewCommunicate(okRequestParams).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<CompanyInterviewModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CompanyInterviewModel companyInterviewModel) {
                            // Only the latest emitted model is stored. The rows change in
                            // onComplete, so a stream that ends in onError leaves them untouched.
                            companyModel = companyInterviewModel;
                        }

                        @Override
                        public void onError(Throwable e) {
                            refaLay.setRefreshing(false);
                            releaseAnimation();
                        }

                        @Override
                        public void onComplete() {
                            if (type == 2) {
                                pageCount = firstpage == 0 ? 2 : pageCount + 1;
                            }
                            releaseAnimation();
                            refaLay.setRefreshing(false);
                            cList.clear();
                            cListCall.clear();
                            // A missing list shows the empty view only on first-page loads; a
                            // failed later page keeps the existing rows.
                            if (companyModel == null || companyModel.getUserApplyToJobs() == null) {
                                //笔试面试数据为空
                                if (firstpage == 0) {
                                    img_no_inteview.setVisibility(View.VISIBLE);
                                }
                            } else {

                                cList = companyModel.getUserApplyToJobs();
                                if (firstpage == 0) {
                                    cLists.clear();
                                    cLists.addAll(cList);
                                    // A first-page load builds a new adapter over cLists. Appends
                                    // reuse that adapter and only notify it of the added rows.
                                    adapter = new CompanyInteviewFragmentAdapter(getActivity(), cLists, type);
                                    listview_com_interview.setAdapter(adapter);
                                    if (cList.size() > 0) {//有数据时隐藏空页面,没有数据时显示
                                        img_no_inteview.setVisibility(View.GONE);
                                    } else {
                                        img_no_inteview.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    cLists.addAll(cList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        } else {
            refaLay.setRefreshing(false);
            releaseAnimation();
            if (firstpage == 0) {
                img_no_inteview.setVisibility(View.VISIBLE);
            }
        }
    }

    public void reFresh() {
        initAnimation();
        // Unlike refresh, this restarts the loading animation and resets scroll with scrollTo
        // instead of smooth-scrolling to row 0.
        listview_com_interview.scrollTo(0, 0);
        getNewInfo(type, 1, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only passes the permission result on to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
