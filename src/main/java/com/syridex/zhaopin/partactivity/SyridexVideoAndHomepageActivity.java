/*
 * Shows a list of video details in a pager, with a Lottie loading overlay while the list is
 * fetched. onCreate reads the launch extras and then builds the pager adapter at once, from a list
 * taken from a static field on the launching screen or from the extras. For position-info launches
 * with no list, it instead fetches the list from the server and builds the pager when the list
 * arrives. EventBus ties it to the pages: it posts window-focus changes as
 * VideoAndHomepageFocusEvent and listens for events that switch pages or mark a video as the
 * user's own, staying registered from onCreate until onDestroy.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MainVideoHomepagePagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.event.ChangeCurrentPageEvent;
import com.syridex.zhaopin.event.SyridexChangeFragmentEvent;
import com.syridex.zhaopin.event.VideoAndHomepageFocusEvent;
import com.syridex.zhaopin.fragments.SyridexRecommendFragment;
import com.syridex.zhaopin.fragments.SyridexSameCityFragment;
import com.syridex.zhaopin.models.CompanyVideoModel;
import com.syridex.zhaopin.models.ResumeVideosModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.NoScrollViewPager;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述: 首页个人页面切换页面
 */
public class SyridexVideoAndHomepageActivity extends SyridexBaseFragmentActivity {
    /**
     * Bound views stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.vp_video_list)
    NoScrollViewPager vp_video_list;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * passPosition is the starting item handed to the adapter; pageIndex is also sent as the page
     * number "p" in the enterprise fetch.
     */
    private int passPosition, pageIndex;
    private String fromType;
    /**
     * Null until a list is found; while null, initLayoutViews builds no adapter.
     */
    private ArrayList<VideoListPLayModel.DetailsBean> videoListPlay;
    private MainVideoHomepagePagerAdapter pagerAdapter;
    private int enterpriseId;
    /**
     * Values missing from the extras read as 0, and city and origin as null.
     */
    private int ep, up, order, topicId, commentId;
    private String city, origin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video_and_homepage);
        //透明状态栏，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must come first, because initLayoutViews and the loading overlay use the bound
        // views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // getBeforeData fills the fields that initLayoutViews passes to the adapter, so their
        // order matters.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    /**
     * Shows the overlay and plays data.json from assets, with its images under peter/, looping
     * until releaseAnimation is called.
     */
    protected void initAnimation() {
        lin_loading.setVisibility(View.VISIBLE);
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Hides the overlay and stops the looping animation.
     */
    protected void releaseAnimation() {
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent() {

    }


    /**
     * 接受上个页面传来的值
     */
    private void getBeforeData() {
        // The launch intent must carry extras; absent keys give 0 or null.
        Bundle bundle = getIntent().getExtras();
        passPosition = bundle.getInt("passPosition");
        fromType = bundle.getString("fromType");
        enterpriseId = bundle.getInt("enterpriseId");
        commentId = bundle.getInt("commentId");
        origin = bundle.getString("origin");
        // The fromType value picks the list source: "recommend" and "sameCity" take the details of
        // that fragment's static model, "enterpriseHome2" takes CompanyVideoActivity's static
        // list, and any other value, null included, takes the parcelable "videoList" extra.
        try {
            if (TextUtils.equals(fromType, "recommend")) {
                if (SyridexRecommendFragment.mVideoListPlayModel != null)
                    videoListPlay = (ArrayList) SyridexRecommendFragment.mVideoListPlayModel.getDetails();
            } else if (TextUtils.equals(fromType, "sameCity")) {
                if (SyridexSameCityFragment.mVideoListPlayModel != null)
                    videoListPlay = (ArrayList) SyridexSameCityFragment.mVideoListPlayModel.getDetails();
            } else if (TextUtils.equals(fromType, "enterpriseHome2")) {
                if (CompanyVideoActivity.videoModelList != null)
                    videoListPlay = (ArrayList) CompanyVideoActivity.videoModelList;
            } else {
                videoListPlay = bundle.getParcelableArrayList("videoList");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageIndex = bundle.getInt("pageIndex");
        ep = bundle.getInt("ep");
        up = bundle.getInt("up");
        city = bundle.getString("city");
        order = bundle.getInt("order");
        topicId = bundle.getInt("topicId");
    }

    /**
     * Runs twice on the fetch path: first with no list, which starts the fetch, and again from the
     * callback once the list is filled, which takes the adapter branch.
     */
    public void initLayoutViews() {
        if (null != videoListPlay) {
            pagerAdapter = new MainVideoHomepagePagerAdapter(getSupportFragmentManager(), SyridexVideoAndHomepageActivity.this, videoListPlay, passPosition, fromType, pageIndex, ep, up, city);
            pagerAdapter.setEnterpriseId(enterpriseId);
            pagerAdapter.setOrigin(origin);
            pagerAdapter.setViewPager(vp_video_list);
            pagerAdapter.setTopic(order, topicId);
            pagerAdapter.setCommenId(commentId);
            // Keeps one page on each side of the current page alive.
            vp_video_list.setOffscreenPageLimit(1);
            vp_video_list.setAdapter(pagerAdapter);
        } else {
            // Only the two position-info types fetch a list; any other type with no list shows an
            // empty pager.
            if (TextUtils.equals(fromType, "positionInfo") || TextUtils.equals(fromType, "positionInfoCom")) {
                setUpListView();
            }
        }
    }

    /**
     * A company account fetches the resume videos for uid=enterpriseId, page 1; any other account
     * fetches the enterprise's videos for eid=enterpriseId, page pageIndex. Both deliver results
     * on the main thread.
     */
    private void setUpListView() {
        initAnimation();
        if (SyridexUtil.checkIsCompany(this)) {
            //查询简历视频列表
            OkRequestParams params = new OkRequestParams();
            params.put("uid", String.valueOf(enterpriseId));
            params.put("euid", SyridexUtil.getEid(this));
            params.put("p", "1");
            RetrofitHelper.getServer().getMyVideoInResumeByPage(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResumeVideosModel>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(ResumeVideosModel model) {
                    // The loading animation is hidden for any answer. Only no == 1 builds the
                    // pager, and an empty list builds none.
                    releaseAnimation();
                    if (model.getNo() == 1) {
                        List<VideoListPLayModel.DetailsBean> detail = model.getDetail();
                        if (null != detail && detail.size() > 0) {
                            // Copies the reply into a fresh list, then builds the pager through
                            // initLayoutViews.
                            videoListPlay = new ArrayList<>();
                            videoListPlay.addAll(detail);
                            initLayoutViews();
                            // The window focus event was likely posted before any page existed, so
                            // a focus-true event follows 100 ms after the pager is set up.
                            new Handler().postDelayed(() -> EventBus.getDefault().post(new VideoAndHomepageFocusEvent(true)), 100);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    releaseAnimation();
                    // A failed request only hides the overlay and shows a toast; there is no
                    // retry.
                    toast("请检查网络");
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            OkRequestParams params = new OkRequestParams();
            params.put("eid", String.valueOf(enterpriseId));
            params.put("p", String.valueOf(pageIndex));
            // Only "positionInfo" sends the user's uid; "positionInfoCom" omits it.
            if (TextUtils.equals(fromType, "positionInfo"))
                params.put("uid", SyridexUtil.getEid(this));
            RetrofitHelper.getServer().getEnterpriseVideoList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyVideoModel>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(CompanyVideoModel model) {
                    releaseAnimation();
                    // Unlike the resume branch, a null model is checked here before reading its
                    // code.
                    if (null != model && model.getNo() == 1) {
                        List<VideoListPLayModel.DetailsBean> list = model.getList();
                        if (null != list && list.size() > 0) {
                            videoListPlay = new ArrayList<>();
                            videoListPlay.addAll(list);
                            initLayoutViews();
                            new Handler().postDelayed(() -> EventBus.getDefault().post(new VideoAndHomepageFocusEvent(true)), 100);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    releaseAnimation();
                    toast("请检查网络");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public void bindViewListeners() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards every focus gain and loss to the pages.
        EventBus.getDefault().post(new VideoAndHomepageFocusEvent(hasFocus));
    }

    @Override
    public void onBackPressed() {
        // Back on page 1 returns to page 0; on page 0 it closes the screen.
        if (vp_video_list.getCurrentItem() == 1) {
            vp_video_list.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(SyridexChangeFragmentEvent event) {
        //更新是否为我的视频并刷新
        pagerAdapter.setIsMyVideo(event.isMyVideo(), event.getPosition());
        // Makes the pager ask the adapter for its pages again, so the new own-video flag takes
        // effect.
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(ChangeCurrentPageEvent event) {
        int currentPage = event.getCurrentPage();
        // Only pages 0 and 1 are accepted; any other number is ignored.
        if (currentPage == 1 || currentPage == 0) {
            vp_video_list.setCurrentItem(currentPage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share flows started from this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
