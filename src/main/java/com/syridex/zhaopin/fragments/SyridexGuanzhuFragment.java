/*
 * Shows a paged list of GuanzhuU details fetched through RetrofitHelper's
 * getEnterpriseUserAttention, with pull-to-refresh, load-more, a looping Lottie animation while
 * loading, and empty or no-network panels. onCreateView binds the views, starts the animation,
 * installs the adapter and requests the first page. onRefresh and onLoad then drive
 * setupListViewData: handle 0 replaces the list, and any other value appends to it. The page
 * counter is shared state that callers change before each request and roll back on failure.
 * onDestroyView disposes of pending requests before unbinding, so that late responses never touch
 * released views.
 */
package com.syridex.zhaopin.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.SyridexGuanzhuUAdapter;
import com.syridex.zhaopin.models.GuanzhuU;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseHomeVideoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexGuanzhuFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, View.OnClickListener {
    @BindView(R.id.list_v)
    ListView mListView;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.btn_delete_collection)
    TextView btnDeleteCollection;
    @BindView(R.id.rel_delete_collection)
    LinearLayout relDeleteCollection;
    @BindView(R.id.img_fragment_no_data)
    ImageView imgFragmentNoData;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;

    /**
     * Loops the asset animation until releaseAnimation stops it; animationView must already be
     * bound.
     */
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Called on every outcome of a load (data, error or offline), so the loading overlay never
     * stays up after the first request finishes.
     */
    protected void releaseAnimation() {
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    /**
     * Inflated once per fragment instance and reused when the view is recreated.
     */
    private View rootView;
    Unbinder unbinder;
    private String eid;
    /**
     * Collects each request's subscription so that onDestroyView can cancel whatever is still in
     * flight.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; if the reused view is still attached to an old parent, it is
        // detached below so the fragment manager can add it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guanzhu_zhaopinzhe, null);
        }
        // Binding has to come before initAnimation and the mAutoRefresh setup, because both use
        // bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initAnimation();
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        // The adapter starts with no data, and rows arrive through updateData and addData in
        // setupListViewData.
        mWorkAdapter = new SyridexGuanzhuUAdapter(getActivity(), null);
        mListView.setAdapter(mWorkAdapter);
        eid = SyridexUtil.getEid(getActivity());
        bindListener();
        setupListViewData(0);
        return rootView;
    }

    private void bindListener() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The extra named eid carries the clicked row's user id, not this fragment's own eid
            // field.
            int publicid = mWorkAdapter.getItem(position).getUser().getId();
            Intent intent = new Intent(getActivity(),SyridexEnterpriseHomeVideoActivity.class);
            intent.putExtra("eid",publicid);
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops any pending onNext or onError from running against views that
        // unbind is about to null.
        mDisposables.clear();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        unbinder.unbind();
    }

    /**
     * The page is 1-based and sent as the p parameter. For example, with page 2 shown, onLoad asks
     * for 3; if that request fails, page drops back to 2, so the next onLoad asks for 3 again.
     */
    private int page = 1;
    private SyridexGuanzhuUAdapter mWorkAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Set to true only by onActivityResult, so a spinner dialog shows on loads that follow that
     * result.
     */
    private boolean isShowDialog = false;
    private boolean isRefresh = true;//是否刷新
    private int positionid = 0;
    private int position = 0;

    /**
     * handle 0 means a replacing load and clears the baseline flag; any other value appends rows.
     */
    public void setupListViewData(int handle) {
        if (handle == 0) {//下拉刷新
            mAutoRefresh.setBaseLine(false);
        }
        // When offline, no request is sent. A load-more attempt rolls page back, and the
        // no-connection panel appears only if the list is empty.
        if (SyridexNetUtils.isNetworkAvailable(getActivity())) {
            rel_seek_no_data.setVisibility(View.GONE);
            setNoNetShow(0, View.GONE);
            Map<String, String> params = new HashMap<>();
            params.put("uid", eid);
            params.put("type", "2");
            params.put("toType", "2");
            params.put("p", page + "");

            // A fresh dialog is built on every call, even when it is not shown, so onNext and
            // onError can always dismiss it.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog) {
                mProgressDialog.show();
            }
            // The request runs on the io scheduler and its callbacks are delivered on the main
            // thread, which is where the views may be changed.
            RetrofitHelper.getServer().getEnterpriseUserAttention(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GuanzhuU>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(GuanzhuU u) {
                            mProgressDialog.dismiss();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            releaseAnimation();
                            if (u != null) {
                                // Only getNo() equal to 1 is handled; any other value leaves the
                                // list as it is, after the spinners have stopped.
                                if (u.getNo() == 1) {
                                    List<GuanzhuU.DetailsBean> details = u.getDetails();
                                    if (details != null && details.size() > 0) {
                                        rel_seek_no_data.setVisibility(View.GONE);
                                        if (handle == 0) {//下拉刷新
                                            mWorkAdapter.updateData(details);

                                        } else {
                                            mWorkAdapter.addData(details);
                                        }
                                    } else {
                                        // An empty page shows the empty panel if nothing is listed
                                        // yet; otherwise it sets the baseline on mAutoRefresh.
                                        if (mWorkAdapter.getCount() == 0) {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            mAutoRefresh.setBaseLine(true);
                                        }
                                    }

                                }
                            } else if (mWorkAdapter.getmData().size() <= 0) {
                                // A null body shows the empty panel only when the adapter's
                                // backing list is empty.
                                rel_seek_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Only a load-more request undoes its page increment, because a
                            // refresh has already reset page to 1.
                            if (handle != 0) {
                                page--;
                            }
                            releaseAnimation();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                // The error panel uses wording 1 and appears only when there is no
                                // data to keep showing.
                                setNoNetShow(1, View.VISIBLE);
                            }
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if (handle != 0) {
                page--;
            }
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            rel_seek_no_data.setVisibility(View.GONE);
            if (mWorkAdapter == null || mWorkAdapter.getCount() == 0) {
                setNoNetShow(0, View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before a replacing load.
        page = 1;
        setupListViewData(0);
    }

    @Override
    public void onLoad() {
        // The increment comes before the request, because setupListViewData reads page to build
        // the p parameter.
        page++;
        setupListViewData(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when the request code is 201, the result code is 200 and data is
        // present; it records the extras and turns on the dialog for later loads.
        if (requestCode == 201) {
            if (resultCode == 200) {
                if (data != null) {
                    isRefresh = true;
                    isShowDialog = true;
                    positionid = data.getIntExtra("positionid", 0);
                    position = data.getIntExtra("position", 0);
                }
            }
        }
    }


    /**
     * When shown, netflage 0 gives the no-connection wording and any other value gives the
     * poor-network wording. Any goneorshow other than VISIBLE hides the panel.
     */
    private void setNoNetShow(int netflage, int goneorshow) {
        if (goneorshow == View.VISIBLE) {
            if (netflage == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            rel_img_fragment_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
