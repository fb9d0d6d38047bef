/*
 * Lets the user pick a video topic from a list fetched from the server, then returns the choice to
 * the calling screen. onCreate binds the views, wires the list click handler and requests page 1.
 * It then registers pull-to-refresh, which repeats the page 1 request. Each non-empty response
 * replaces dataList and the adapter, and the click handler reads dataList to build the result. A
 * looping Lottie animation and a loading container are driven through the base class hooks
 * initAnimation and releaseAnimation.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.TopicChooseAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.TopicListChooseModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The activity acts as both the refresh and the load listener for refreshLay, but its load
 * callback does nothing.
 */
public class ChooseTopicActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lv_topic)
    ListView lvTopic;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout refreshLay;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout linLoading;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.rel_jieping)
    LinearLayout relJieping;
    /**
     * Stays null until the first non-empty response arrives, so initLayoutViews installs a null
     * adapter at first.
     */
    TopicChooseAdapter topicAdapter;
    TopicListChooseModel topicListChooseModel;
    /**
     * Points at the latest non-empty details list, and the click handler indexes into it.
     */
    List<TopicListChooseModel.DetailsBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_topic_choose);
        Eyes.setStatusBarLightMode(this);
        // Binding must come before initLayoutViews, which dereferences lvTopic.
        ButterKnife.bind(this);
        initLayoutViews();
        getTopicList(1);
        refreshLay.setOnRefreshListener(this);
        refreshLay.setOnLoadListener(this);
    }

    /**
     * Requests the topic list on an IO thread and applies it on the main thread. The type
     * parameter is "2" when SyridexUtil.checkIsCompany returns true and "1" otherwise. The page is
     * sent as text, so page 1 becomes "1".
     */
    void getTopicList(int page) {
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("type", SyridexUtil.checkIsCompany(this) ? "2" : "1");
        okRequestParams.put("p", page + "");
        RetrofitHelper.getServer().getVideoTopicList(okRequestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicListChooseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicListChooseModel topicListChooseModel) {
                        // The spinner is cleared on both success and error, so a pull-to-refresh
                        // never stays stuck.
                        refreshLay.setRefreshing(false);
                        ChooseTopicActivity.this.topicListChooseModel = topicListChooseModel;
                        // A null model, null details or an empty list leaves the previous list and
                        // adapter on screen.
                        if (topicListChooseModel != null && topicListChooseModel.getDetails() != null && topicListChooseModel.getDetails().size() > 0) {
                            dataList = topicListChooseModel.getDetails();
                            topicAdapter = new TopicChooseAdapter(ChooseTopicActivity.this, dataList);
                            lvTopic.setAdapter(topicAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is otherwise dropped, and the list keeps whatever it showed.
                        refreshLay.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        //Load Animation from asset folder.
        animationView.setImageAssetsFolder("peter/");
        // Plays data.json from the assets with images from the peter/ assets folder, looping until
        // releaseAnimation cancels it.
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading container before stopping the animation.
        linLoading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }


    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        lvTopic.setAdapter(topicAdapter);
        // Position 0, or any tap while dataList is null or empty, returns the default label with
        // topicId 0. Otherwise position p maps to dataList entry p - 1, so tapping position 3
        // returns the name and id of entry 2.
        lvTopic.setOnItemClickListener((parent, view, position, id) -> {
            int topicId = 0;
            String name = "选择话题";
            if (dataList != null && dataList.size() > 0 && position != 0) {
                name = dataList.get(position - 1).getName();
                topicId = dataList.get(position - 1).getId();
            }
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("topicId", topicId);
            // Result code 12 carries the "name" and "topicId" extras back to the caller's result
            // callback.
            setResult(12, intent);
            finish();
        });
    }

    @OnClick(R.id.rl_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and installs a fresh adapter.
        getTopicList(1);
    }

    @Override
    public void onLoad() {
    }
}
