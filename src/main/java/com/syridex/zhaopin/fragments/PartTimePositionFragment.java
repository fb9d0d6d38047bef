/*
 * Loads the enterprise's part-time jobs and lists them through CompanyPositionAdapter2. A Lottie
 * loader shows until the first load ends, and an empty-state view appears when the list is missing
 * or empty. getPartTimeJobs does the fetch: it runs on every onCreateView and again on
 * list-changing EventBus events, and each completed fetch installs a fresh adapter. Dialog events
 * hand a row position, read from the event view's tag, to whichever adapter is current. EventBus
 * registration spans onCreate to onDestroy, so it outlives the view.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.CompanyPositionAdapter2;
import com.syridex.zhaopin.event.JustRefreshJobDetailEvent;
import com.syridex.zhaopin.event.OnlinePositionDialogEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.RefreshPositionDialogEvent;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 兼职职位：职位管理的第二页（"type" 1），列出企业发布的兼职职位。The rows and their actions
 * (refresh, online / offline, share) are CompanyPositionAdapter2's; the dialogs those actions open
 * answer through the events below, which carry isPartTimeJob so the full-time page ignores them.
 */
public class PartTimePositionFragment extends Fragment {
    /**
     * Replaced on every completed load and null before the first one; the dialog handlers skip
     * their work while it is null.
     */
    private CompanyPositionAdapter2 adapter;
    private View rootView;
    private int type;
    /**
     * Defaults to 0 when the argument is absent, and is handed to each new adapter.
     */
    private int shareType;
    private ListView listview_com_interview;
    private LinearLayout line_loading_data2;
    private RelativeLayout img_no_inteview;
    private LottieAnimationView animationView;
    /**
     * Holds the last value from onNext, which onComplete reads; it stays null if no response ever
     * arrived.
     */
    private PartTimePositionModel partTimePositionModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            shareType = bundle.getInt("shareType", 0);
        }
        // Registered in onCreate, not onCreateView, so events are received even while no view is
        // shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PositionManageEvent event) {
        if (event != null) {
            getPartTimeJobs();
        }
    }

    @Subscribe
    public void onEvent(JustRefreshJobDetailEvent event) {
        // Only events for non-full-time jobs trigger a reload here.
        if (event != null && !event.isFullTimeJob()) {
            getPartTimeJobs();
        }
    }

    /**
     * The event's view carries its list position as an Integer tag.
     */
    @Subscribe
    public void onEvent(RefreshPositionDialogEvent event) {
        if (event != null && event.isPartTimeJob() && adapter != null) {
            View view = event.getView();
            // The cast unboxes the tag, so a null or non-Integer tag throws here.
            adapter.refreshPosition(view, (int) view.getTag(), 1);
        }
    }

    @Subscribe
    public void onEvent(OnlinePositionDialogEvent event) {
        if (event != null && event.isPartTimeJob() && adapter != null) {
            adapter.updatedStatus((int) event.getView().getTag(), 1);
        }
    }

    protected void initAnimation() {
        // Lottie reads data.json and its images from the peter/ folder in assets, and the
        // animation loops until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    protected void releaseAnimation() {
        // Hiding the container as well as cancelling the animation keeps the loader from staying
        // on screen after an error.
        line_loading_data2.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept for the fragment's lifetime; a reused one is detached from its old
        // parent first.
        if (rootView == null) {
            // Inflated with a null parent, so the container's layout params are not applied.
            rootView = inflater.inflate(R.layout.frag_positioon_management, null);
            listview_com_interview = rootView.findViewById(R.id.listview_com_interview);
            line_loading_data2 = rootView.findViewById(R.id.line_loading_data2);
            img_no_inteview = rootView.findViewById(R.id.img_no_inteview);
            animationView = rootView.findViewById(R.id.animation_view);
            // Runs only on first inflation, so reloads started later show no loading animation.
            initAnimation();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            // Android throws IllegalStateException when a view that still has a parent is added
            // again.
            parent.removeView(rootView);
        }
        // Fetches on every view creation, for example each time the page's view is recreated.
        getPartTimeJobs();
        return rootView;
    }

    private void getPartTimeJobs() {
        String eid = SyridexUtil.getEid(getActivity());
        // The request runs on the IO scheduler, and the callbacks run on the main thread because
        // they touch views.
        RetrofitHelper.getServer().getPartTimeJobs(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartTimePositionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PartTimePositionModel positionModel) {
                        partTimePositionModel = positionModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loader is hidden on error; the empty view and any previous
                        // adapter stay as they were.
                        if (rootView != null) {
                            releaseAnimation();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // An event can start a fetch after onCreate but before onCreateView;
                        // rootView is then still null, and the views used below do not exist yet.
                        if (rootView == null) {
                            return;
                        }
                        releaseAnimation();
                        // A null model, a null list or an empty list all show the placeholder. For
                        // example, a response with an empty partTimeJobs list shows it, yet still
                        // builds an adapter from that model.
                        if (partTimePositionModel == null || partTimePositionModel.getPartTimeJobs() == null
                                || partTimePositionModel.getPartTimeJobs().isEmpty()) {
                            img_no_inteview.setVisibility(View.VISIBLE);
                        } else {
                            img_no_inteview.setVisibility(View.GONE);
                        }
                        // A new adapter per load, as on the full-time page.
                        adapter = new CompanyPositionAdapter2(getActivity(), partTimePositionModel);
                        // shareType from the arguments reaches every adapter, including those
                        // rebuilt after events.
                        adapter.setShareType(shareType);
                        listview_com_interview.setAdapter(adapter);
                    }
                });
    }
}
