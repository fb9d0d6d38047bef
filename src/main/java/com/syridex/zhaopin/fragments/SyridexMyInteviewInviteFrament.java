/*
 * Loads the user's interviews with status "1" from the server and shows them in a pull-to-refresh
 * ListView, with a looping Lottie animation while the first response is pending and an empty-state
 * panel when nothing comes back. onCreateView binds the views, starts the animation, installs the
 * refresh listener and requests page one; refresh and reFresh repeat that page-one request. A
 * page-one response builds a new adapter from the whole response and keeps that response in
 * inteviewModel, which onItemClick indexes to open a job detail screen. The fragment listens on
 * the default EventBus from onStart until onDestroy, and a RefreshListEvent only reveals the
 * empty-state panel.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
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

/**
 * Silences the lint warning for inflating with a null parent in onCreateView.
 */
@SuppressLint("InflateParams")
public class SyridexMyInteviewInviteFrament extends SyridexBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Root layout, inflated once and reused if onCreateView runs again; the child lookups below
     * are redone each time.
     */
    private View view;
    private ListView list_yingpin_jilu;
    private RelativeLayout img_no_inteview;
    private List<SyridexMyInteviewResultsModel> cList;
    /**
     * Last page-one response; onItemClick reads job ids from its results by row position.
     */
    private SyridexMyInteviewRootModel inteviewModel;
    private SyridexMyInteviewAdapter adapter;
    /**
     * Accumulated rows: cleared and refilled by a page-one response, appended to by a type-2
     * response.
     */
    List<SyridexMyInteviewResultsModel> cLists = new ArrayList<SyridexMyInteviewResultsModel>();
    private LinearLayout line_loading_data2;
    private LottieAnimationView animationView;
    /**
     * Set once the fragment is both visible and shown to the user.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Sent as the "p" parameter on type-2 requests.
     */
    private int pageCount = 1;
    private AutoRefreshLayout refaLay;
    private ImageView img_goto_inteview;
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

        list_yingpin_jilu.setOnItemClickListener(this);
        refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        // The animation keeps looping until the first response or error calls releaseAnimation.
        initAnimation();

        cList = new ArrayList<SyridexMyInteviewResultsModel>();
        setRefreshListener();
        // Type 1 asks for the first page, so no "p" parameter is sent.
        getDataByGets(1);
        doActionMethods();
        return view;
    }

    /**
     * Pull-to-refresh entry point; the spinner it starts is stopped in onComplete or onError of
     * the request.
     */
    public void refresh() {
        if (list_yingpin_jilu != null) {
            list_yingpin_jilu.smoothScrollToPosition(0);
        }
        getDataByGets(1);
    }
    private void setRefreshListener() {
        refaLay.setOnRefreshListener(() -> refresh());
    }
    /**
     * Loads data.json from the app assets, with its images under peter/, and loops it.
     */
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }
    /**
     * Hides the loading container as well as stopping the animation, so the list area becomes
     * visible.
     */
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
        // Marks the fragment as visible to the user before the superclass handles activity
        // creation.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Type 1 requests the first page and rebuilds the list; type 2 adds "p" = pageCount and
     * appends. uid comes from SyridexUtil.getEid and status is fixed at "1". The call runs on the
     * io scheduler and results arrive on the main thread, where the views below are changed.
     */
    public void getDataByGets(int type) {
        OkRequestParams params = new OkRequestParams();
        if (type == 2) {
            params.put("p", pageCount + "");
        }
        params.put("uid", SyridexUtil.getEid(getActivity()));
        params.put("status", "1");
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
                        // Passes the server status on to the login check before the results are
                        // used.
                        SyridexUtil.checkLoginIsSuccess(resultBack.getStatus(), getActivity());

                        if (resultBack.getResults() != null && resultBack.getResults().size() > 0) {
                            cList = resultBack.getResults();
                            if (type == 1) {
                                // Item clicks index into this response, so it must match the object
                                // the adapter below is built from.
                                inteviewModel = resultBack;
                                cLists.clear();
                                cLists.addAll(cList);
                                // The adapter is given the whole response with the
                                // "mianshiyaoqing" mode string.
                                adapter = new SyridexMyInteviewAdapter(getActivity(), resultBack, "mianshiyaoqing");
                                list_yingpin_jilu.setAdapter(adapter);
                                if (cList.size() > 0) {
                                    img_no_inteview.setVisibility(View.GONE);
                                    img_goto_inteview.setVisibility(View.GONE);
                                } else {
                                    img_no_inteview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Type 2 adds the page to cLists and asks the existing adapter to
                                // redraw.
                                cLists.addAll(cList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // With no results, a first-page request shows the empty-state panel
                            // and a type-2 request leaves the list as it is.
                            if (type == 1) {
                                img_no_inteview.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading animation is hidden and the empty-state panel is
                        // shown, even if rows from an earlier load are still listed.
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
        // Uses the row position as an index into the last page-one response and parses that row's
        // job id as an int; a non-numeric id makes Integer.parseInt throw NumberFormatException.
        SyridexJumpUtils.doJumpToActivityJobDetail(getActivity(), Integer.parseInt(inteviewModel.getResults().get(position).getJobId()), "singlePage");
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
