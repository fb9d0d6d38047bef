/*
 * Shows the list of enterprises the user has shielded, fetched page by page from the server, with
 * a loading animation, pull-to-refresh, an empty-list panel and a no-network panel. Loads run
 * through setupListViewData, which is triggered on every resume, on a swipe refresh and on each
 * ShieldDeleteEvent received over EventBus. Every finished request builds a new adapter from the
 * stored response model and picks which panel to show. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.ShieldEnterpriseAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.ShieldDeleteEvent;
import com.syridex.zhaopin.models.ShieldListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShieldEnterpriseActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.list_v)
    ListView listV;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.btn_add_shield)
    Button btnAddShield;
    @BindView(R.id.img_fragment_no_data)
    ImageView imgFragmentNoData;
    @BindView(R.id.tv_fragment_no_data)
    TextView tvFragmentNoData;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tvFragmentNoData2;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout relImgFragmentNoData;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout linLoading;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_my_favority)
    TextView tvMyFavority;
    @BindView(R.id.rel_my_favority_title)
    RelativeLayout relMyFavorityTitle;
    /**
     * Page counter for paged loads; only the type 1 branch of setupListViewData moves it.
     */
    private int page = 1;
    private ProgressDialog mProgressDialog;
    private ShieldEnterpriseAdapter shieldEnterpriseAdapter;
    private boolean isShowDialog = false;
    private boolean isRefresh = true;
    /**
     * Last response model: onNext stores it and onComplete reads it, so a request that fails keeps
     * the previous model in this field.
     */
    private ShieldListModel shieldListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // initAnimation and the refresh setup, because both use bound views.
        setContentView(R.layout.act_shield_enterprise);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initAnimation();
        bindViewListeners();
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so returning from the add screen shows the
        // current list.
        setupListViewData(0);
        mAutoRefresh.setBaseLine(false);
        mAutoRefresh.setLoading(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A show of View.VISIBLE displays the no-network panel and any other value hides it. A type of
     * 0 picks the first message pair and any other type the second.
     */
    private void setNoNetShow(int type, int show) {
        if (show == View.VISIBLE) {
            if (type == 0) {
                tvFragmentNoData.setText("网络无法连接");
                tvFragmentNoData2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tvFragmentNoData.setText("你的手机网络不太给力");
                tvFragmentNoData2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            relImgFragmentNoData.setVisibility(View.VISIBLE);
        } else {
            relImgFragmentNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Reads the Lottie JSON and its images from assets and loops until releaseAnimation
        // cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Called whatever the outcome of a load, so the loading layout never stays on screen after
        // a request ends or is skipped.
        linLoading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Clears the refresh flag whenever the user leaves the screen by going home or switching
        // apps.
        isRefresh = false;
        Log.e("wanmei", "onUserLeaveHint");
    }

    /**
     * A type of 1 increments the page counter and requests that page, e.g. page 1 becomes a
     * request for "p"=2. Any other type requests page 1 and leaves the counter as it is.
     */
    public void setupListViewData(int type) {
        mAutoRefresh.setBaseLine(false);
        mAutoRefresh.setLoading(false);
        // When offline, no request is made: the spinners and animation stop, the no-network panel
        // shows its first message pair and the empty panel is hidden so the two never overlap.
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            // This hides the no-network panel.
            setNoNetShow(0, View.GONE);
            Map<String, String> params = new HashMap<String, String>();
            if (type == 1) {
                page++;
                params.put("p", page + "");
            } else {
                params.put("p", "1");
            }
            params.put("uid", SyridexUtil.getEid(null));
            // The request runs on the IO scheduler and its callbacks run on the main thread,
            // because they update views.
            RetrofitHelper.getServer().getScreenEnterpriseResults(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShieldListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ShieldListModel shieldListModelCas) {
                            shieldListModel = shieldListModelCas;
                        }

                        @Override
                        public void onError(final Throwable e) {
                            releaseAnimation();
                            // Stops both the swipe spinner and the load-more state so the list can
                            // be refreshed again after a failure.
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onComplete() {
                            releaseAnimation();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            // The model is null only if no response has ever arrived, and then the
                            // empty panel is shown.
                            if (shieldListModel != null) {
                                // A new adapter replaces the list contents on each completion
                                // rather than adding to them.
                                shieldEnterpriseAdapter = new ShieldEnterpriseAdapter(ShieldEnterpriseActivity.this, shieldListModel);
                                listV.setAdapter(shieldEnterpriseAdapter);
                                // A size of 0 shows the empty panel over the list, and a size of 1
                                // or more hides it.
                                if (shieldListModel.getSize() > 0) {
                                    relEmpty.setVisibility(View.GONE);
                                } else {
                                    relEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                relEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            setNoNetShow(0, View.VISIBLE);
            relEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(ShieldDeleteEvent shieldDeleteEvent) {
        // Any non-null delete event reloads page 1, so the removed enterprise drops out of the
        // list.
        if (shieldDeleteEvent != null) {
            setupListViewData(0);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture always reloads from page 1.
        setupListViewData(0);
    }


    @OnClick({R.id.img_back, R.id.btn_add_shield, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back image closes the screen and the add button opens the enterprise search
                // screen.
                finish();
                break;
            case R.id.btn_add_shield:
                SyridexJumpUtils.doJumpToActivity(this, SearchEnterpriseActivity.class);
                break;
        }
    }
}
