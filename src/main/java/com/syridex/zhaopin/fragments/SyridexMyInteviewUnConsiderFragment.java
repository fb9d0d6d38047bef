/*
 * Shows the user's interviews with status "3" in the same layout and lifecycle as the invite list,
 * and adds paged loading. When the user pulls or taps refresh, a page-one request is sent.
 * pageCount is reset to 1, and the adapter is rebuilt from the response, which is kept in
 * inteviewModelOUt. AutoRefreshLayout's load listener waits one second, increments pageCount and
 * sends a type-2 request. Each extra page is appended both to cLists and to the results list of
 * inteviewModelOUt. onItemClick indexes that list by row position to open a job detail screen.
 * EventBus registration runs from onStart to onDestroy, and a RefreshListEvent only reveals the
 * empty-state panel.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.SyridexMyInteviewAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.RefreshListEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.SyridexMyInteviewResultsModel;
import com.syridex.zhaopin.models.SyridexMyInteviewRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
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

public class SyridexMyInteviewUnConsiderFragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    private View view;
    private ListView list_yingpin_jilu;
    private RelativeLayout img_no_inteview;
    private List<SyridexMyInteviewResultsModel> cList;
    private SyridexMyInteviewAdapter adapter;
    /**
     * Rows gathered so far: refilled by a page-one response and extended by each type-2 page.
     */
    List<SyridexMyInteviewResultsModel> cLists = new ArrayList<SyridexMyInteviewResultsModel>();
    private LinearLayout line_loading_data2;
    private LottieAnimationView animationView;
    /**
     * Set once the fragment is both visible and shown to the user.
     */
    private boolean mHasLoadedOnce = false;
    private ImageView img_goto_inteview;
    /**
     * Number of the last page requested. Type-1 requests reset it to 1, and each load-more
     * increments it before sending it as "p".
     */
    private int pageCount = 1;
    /**
     * Model from the last page-one response, extended in place by later pages; onItemClick reads
     * job ids from it.
     */
    private SyridexMyInteviewRootModel inteviewModelOUt;
    private AutoRefreshLayout refaLay;
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs when a RefreshListEvent is posted; it shows the empty-state panel without reloading or
     * clearing the list.
     */
    @Subscribe
    public void onEvent(RefreshListEvent event) {
        img_no_inteview.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_inteview_invite2, null);
        }

        img_no_inteview = (RelativeLayout) view.findViewById(R.id.img_no_inteview);
        img_goto_inteview = (ImageView) view.findViewById(R.id.img_goto_inteview);
        list_yingpin_jilu = (ListView) view.findViewById(R.id.list_yingpin_jilu);
        line_loading_data2 = (LinearLayout) view.findViewById(R.id.line_loading_data2);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        refaLay = (AutoRefreshLayout) view.findViewById(R.id.refresh_lay);

        // Rows forward taps to onItemClick.
        list_yingpin_jilu.setOnItemClickListener(this);
        refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

        initAnimation();

        cList = new ArrayList<SyridexMyInteviewResultsModel>();
        setRefreshListener();
        // Type 1 sets pageCount to 1 and sends no "p" parameter.
        getDataByGets(1);
        doActionMethods();
        return view;
    }


    /**
     * 一个刷新的方法
     */
    public void refresh() {
        if (list_yingpin_jilu != null) {
            list_yingpin_jilu.smoothScrollToPosition(0);
        }
        getDataByGets(1);
    }

    private void setRefreshListener() {
        refaLay.setOnRefreshListener(() -> refresh());
        // Load-more waits 1000 ms on the layout's handler, then increments the page and requests
        // it. For example, right after a refresh the first load sends p=2 and the next p=3.
        refaLay.setOnLoadListener(new AutoRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                refaLay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCount++;
                        getDataByGets(2);
                        // Clears the loading state as soon as the request is started, not when its
                        // response arrives.
                        refaLay.setLoading(false);
                    }
                }, 1000);
            }
        });
    }
    /**
     * Loads data.json from the app assets, with its images under peter/, and loops it until
     * releaseAnimation stops it.
     */
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }
    protected void releaseAnimation() {
        line_loading_data2.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the fragment is added and its view is shown, so the call made
        // from onActivityCreated can leave the flag false.
        if (isVisible() && isVisibleToUser && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Type 1 restarts at page one and rebuilds the list; type 2 sends "p" = pageCount and appends.
     * uid comes from SyridexUtil.getEid and status is fixed at "3"; the call runs on the io
     * scheduler and results arrive on the main thread.
     */
    public void getDataByGets(int type) {
        OkRequestParams params = new OkRequestParams();
        // Resetting here lets the next load-more after a refresh ask for page 2 again.
        if (type == 1) {
            pageCount = 1;
        }
        if (type == 2) {
            params.put("p", pageCount + "");
        }
        params.put("uid", SyridexUtil.getEid(getActivity()));
        params.put("status", "3");
        RetrofitHelper.getServer().getMyInterviewsV1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexMyInteviewRootModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexMyInteviewRootModel resultBack) {
                        // Hides the loading animation on any response, including a null one.
                        releaseAnimation();
                        if (null == resultBack)
                            return;
                        SyridexUtil.checkLoginIsSuccess(resultBack.getStatus(), getActivity());
                        // Item clicks read from the model the adapter is built from, so the two are
                        // kept in step below.
                        // An empty page leaves the rows unchanged, so a load-more past the last
                        // page changes nothing; only a first-page request shows the empty-state
                        // panel.
                        if (resultBack.getResults() != null && resultBack.getResults().size() > 0) {
                            cList = resultBack.getResults();
                            if (type == 1) {
                                cLists.clear();
                                cLists.addAll(cList);
                                inteviewModelOUt = resultBack;
                                // The adapter is given the whole response with the "zanbukaolv"
                                // mode string.
                                adapter = new SyridexMyInteviewAdapter(getActivity(), resultBack, "zanbukaolv");
                                list_yingpin_jilu.setAdapter(adapter);
                                if (cList.size() > 0) {
                                    img_no_inteview.setVisibility(View.GONE);
                                    img_goto_inteview.setVisibility(View.GONE);
                                } else {
                                    img_no_inteview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                cLists.addAll(cList);
                                // Appends to the results list held by inteviewModelOUt, so a tap
                                // on an appended row finds its job at the same position.
                                inteviewModelOUt.getResults().addAll(cList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (type == 1) {
                                img_no_inteview.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the empty-state panel is shown, even if rows from earlier
                        // pages are still listed.
                        releaseAnimation();
                        img_no_inteview.setVisibility(View.VISIBLE);
                        refaLay.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        // Stops the pull-to-refresh spinner when the stream ends normally; onError
                        // does the same on failure.
                        refaLay.setRefreshing(false);
                    }
                });
    }

    @Override
    public void doActionMethods() {
        super.doActionMethods();
        // Posts a request for the home tab, then finishes the host activity.
        img_goto_inteview.setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
            getActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing until a non-empty page-one response has been kept, so taps before the first
        // load are ignored. Otherwise the row position indexes the kept results, and the job id is
        // parsed as an int.
        if(null!=inteviewModelOUt&&null!=inteviewModelOUt.getResults()&&inteviewModelOUt.getResults().size()!=0){
            SyridexJumpUtils.doJumpToActivityJobDetail(getActivity(), Integer.parseInt(inteviewModelOUt.getResults().get(position).getJobId()), "singlePage");
        }
    }

    /**
     * Unlike refresh, restarts the loading animation before scrolling the list back to its origin
     * and reloading page one.
     */
    public void reFresh() {
        initAnimation();
        list_yingpin_jilu.scrollTo(0, 0);
        getDataByGets(1);
    }
}
