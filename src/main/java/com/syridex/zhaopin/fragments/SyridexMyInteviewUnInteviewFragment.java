/*
 * Fragment that lists the current user's interviews requested with status value 2, using a
 * pull-to-refresh ListView with an empty-state layout and a looping loading animation.
 * onCreateView inflates the layout once, registers with EventBus, wires the refresh and click
 * listeners, starts the animation and requests the first page. getDataByGets(1) replaces the list
 * with a new adapter built from the response model, while getDataByGets(2) sends a page number and
 * appends to the existing list. Pull-down, refresh(), reFresh() and RefreshInterviewEvent all
 * reload through type 1, and the item click reads the job id from the model kept by the last type
 * 1 load.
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
import com.syridex.zhaopin.event.RefreshInterviewEvent;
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

/**
 * 待面试列表
 */
public class SyridexMyInteviewUnInteviewFragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {



    private RelativeLayout img_no_inteview;
    private ListView list_yingpin_jilu;
    private SyridexMyInteviewAdapter adapter;
    private List<SyridexMyInteviewResultsModel> cList;

    /**
     * Holds the shown results: a type 1 load clears and refills it, and a type 2 load appends the
     * new page to it.
     */
    List<SyridexMyInteviewResultsModel> cLists = new ArrayList<>();
    private LinearLayout line_loading_data2;


    /**
     * Set in setUserVisibleHint the first time the fragment is both visible and hinted visible.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Sent as the "p" parameter, and only on type 2 loads.
     */
    private int pageCount=1;
    private View view;
    private ImageView img_goto_inteview;
    private AutoRefreshLayout refaLay;
    private SyridexMyInteviewRootModel inteviewModel;
    private LottieAnimationView animationView;


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped so that an exception here is printed instead of
            // interrupting destruction.
            EventBus.getDefault().unregister(this);

        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @Subscribe
    public void onEvent(RefreshListEvent event) {
        // Only reveals the empty-state layout and does not reload or clear the list.
        img_no_inteview.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across onCreateView calls, so later calls reuse it but still look
        // up the views again, reattach listeners and reload page 1.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_inteview_invite2, null) ;
        }


        // Registers once per fragment instance and is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化数据
        img_no_inteview = (RelativeLayout) view.findViewById(R.id.img_no_inteview);
        img_goto_inteview = (ImageView) view.findViewById(R.id.img_goto_inteview);
        list_yingpin_jilu = (ListView) view.findViewById(R.id.list_yingpin_jilu);
        line_loading_data2 = (LinearLayout) view.findViewById(R.id.line_loading_data2) ;
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        refaLay = (AutoRefreshLayout)view.findViewById(R.id.refresh_lay);
        refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

        setRefreshListener();
        cList = new ArrayList<>();
        list_yingpin_jilu.setOnItemClickListener(this);
        initAnimation();
        // The first request goes out as soon as the view is built, before the click listener from
        // doActionMethods is attached.
        getDataByGets(1);
        doActionMethods();

        return view ;
    }

    public void refresh() {
        if (null != list_yingpin_jilu) {
            // Used by pull-down: scrolls back to the top before the list is replaced by the first
            // page.
            list_yingpin_jilu.smoothScrollToPosition(0);
        }
        getDataByGets(1);

    }

    private void setRefreshListener() {
        //下拉刷新
        refaLay.setOnRefreshListener(() -> {
            refresh();
        });


    }

    protected void initAnimation() {
        // Images for data.json come from the "peter/" assets folder; the animation loops until
        // releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }
    protected void releaseAnimation() {
        // Hides the loading container as well as stopping the animation, so the list or empty
        // state becomes visible.
        line_loading_data2.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Requires isVisible() too, so a visible hint on a fragment that is not yet shown leaves
        // the flag false.
        if (isVisible()&& isVisibleToUser && !mHasLoadedOnce){
            mHasLoadedOnce = true ;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Forces a visible hint before super runs, so a fragment not hosted by a pager still goes
        // through the visibility check.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * type 1 means first page, replacing the list; type 2 means a further page, appended. The
     * request runs on the IO scheduler and its callbacks on the main thread.
     */
    public void getDataByGets(int type) {

        OkRequestParams params = new OkRequestParams();
        if (type == 2){
            params.put("p",pageCount + "");

        }
        params.put("uid", SyridexUtil.getEid(getActivity()));
        params.put("status","2");


        RetrofitHelper.getServer().getMyInterviewsV1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexMyInteviewRootModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexMyInteviewRootModel syridexMySendResultsModel) {
                        // The animation is released before the null check, so a null response
                        // still hides the loading view.
                        releaseAnimation();
                        if (syridexMySendResultsModel == null) {
                            return;
                        }
                        // The response status is checked for login state before its results are
                        // shown.
                        SyridexUtil.checkLoginIsSuccess(syridexMySendResultsModel.getStatus(), getActivity());
                        if (syridexMySendResultsModel.getResults() != null && syridexMySendResultsModel.getResults().size() > 0) {

                            cList = syridexMySendResultsModel.getResults();
                            if (type == 1){
                                // Item clicks index into this model's results by list position,
                                // so it must be the model the adapter below is built from.
                                inteviewModel = syridexMySendResultsModel;
                                cLists.clear();
                                cLists.addAll(cList);
                                adapter = new SyridexMyInteviewAdapter(getActivity(),syridexMySendResultsModel, "daimianshi");
                                list_yingpin_jilu.setAdapter(adapter);
                                if (cList.size() > 0) {
                                    img_no_inteview.setVisibility(View.GONE);
                                    img_goto_inteview.setVisibility(View.GONE);
                                } else {
                                    img_no_inteview.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // Appending assumes an adapter already exists from an earlier type
                                // 1 load.
                                cLists.addAll(cList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page leaves the current list as it is; only an empty
                            // first page shows the empty state.
                            if (type == 1){
                                img_no_inteview.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                        img_no_inteview.setVisibility(View.VISIBLE);
                        // RxJava does not call onComplete after onError, so the refresh spinner
                        // has to be stopped here too.
                        refaLay.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {
                        refaLay.setRefreshing(false);

                    }
                });

    }

    @Override
    public void doActionMethods() {
        super.doActionMethods();
        img_goto_inteview.setOnClickListener(view ->{

            // Asks the main activity to switch to its home tab, then closes the activity hosting
            // this fragment.
            EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
            getActivity().finish();

        });

    }

    @Subscribe
    public void onEvent(RefreshInterviewEvent event) {
        // Reloads the first page, which builds a new adapter and replaces the kept model.
        getDataByGets(1);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The clicked position indexes the results of the last type 1 model; the job id string
        // goes through Integer.parseInt, so a non-numeric id throws NumberFormatException.
        SyridexJumpUtils.doJumpToActivityJobDetail(getActivity(),Integer.parseInt(inteviewModel.getResults().get(position).getJobId()), "singlePage");

    }


    public void reFresh() {
        // Unlike refresh(), this restarts the loading animation and jumps with scrollTo instead of
        // scrolling smoothly.
        initAnimation();
        list_yingpin_jilu.scrollTo(0,0);
        getDataByGets(1);
    }
}
