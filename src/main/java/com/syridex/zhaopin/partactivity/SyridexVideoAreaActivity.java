/*
 * Shows a paged, pull-to-refresh list of videos for one channel, backed by one of two adapters and
 * two server endpoints depending on whether the signed-in user is an ordinary user or an
 * enterprise. Intent extras fix the channel, title, city and position filters once, at creation.
 * initListViewData combines those filters with the paging state (pageIndex, matchType,
 * videoRuleIndex), then fills or appends to the adapter on the main thread. Refresh restarts at
 * page 0 in "match" mode and advances the sort rule; load-more advances the page; an empty "match"
 * result switches to "nomatch" results that are appended after it. EventBus events from list items
 * toggle screen orientation and patch praise/view counts, and video playback is released on pause
 * and on back press.
 */
package com.syridex.zhaopin.partactivity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.EnterpriseVideoAreaAdapter;
import com.syridex.zhaopin.adapters.VideoAreaAdapter;
import com.syridex.zhaopin.event.UpdataVideoAreaList;
import com.syridex.zhaopin.event.UpdataVideoAreaListSum;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.EnterpriseSeeUserModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexVideoAreaModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SyridexVideoAreaActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, View.OnClickListener {
    /**
     * Decides, for the whole life of the activity, which adapter is attached and which endpoint
     * initListViewData calls; it is set once in initLayoutViews.
     */
    private int type;//0是普通用户  1是企业用户
    private static final String TAG = "SyridexVideoAreaActivity";
    /**
     * Holds only the most recent page returned for ordinary users; the adapter keeps the
     * accumulated list.
     */
    private List<SyridexVideoAreaModel.ResultsBean> results;
    public VideoAreaAdapter mAdapter;
    public EnterpriseVideoAreaAdapter mEnterpriseAdapter;
    private List<EnterpriseSeeUserModel.ResultsBean> enterpriseResults;
    private AutoRefreshLayout refresh_lay_video;
    /**
     * Zero means no channel filter: the channelId parameter is then left out of both requests.
     */
    private int mChannelid;
    private String mTitle;
    private String mOptType;
    private ArrayList<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
    private String cityAddress;
    private ListView list_video;
    private ArrayList<SyridexCompanyReleaseModel.ResultsBean> list_position;
    /**
     * Index of the selected entry in resumeExpectPositions or list_position, read from the intent
     * and never changed here.
     */
    private int positionNum;
    private String provienceAddress;
    private String positionAddress;
    /**
     * Zero-based page sent to the server; reset to 0 by refresh and by the switch to "nomatch",
     * and incremented only by onLoad.
     */
    private int pageIndex;
    private String last_id;
    private LinearLayout lin_loading;
    LottieAnimationView animationView;
    private RelativeLayout rel_seek_no_data;
    private RelativeLayout rel_title;
    private ImageView image_back;
    private TextView tv_workplaza_title;
    /**
     * Either "match" or "nomatch"; each refresh starts at "match", and an empty result in "match"
     * mode flips it to "nomatch" until the next refresh.
     */
    private String matchType;
    /**
     * Sort rule sent as the "refresh" parameter, chosen by videoRuleIndex % 3.
     */
    private String[] videoShowRule = {"def", "new", "hot"};
    /**
     * Starts at 0, so the first load sends "def"; each pull-to-refresh adds 1, giving "new", then
     * "hot", then "def" again. Load-more leaves it alone, so every page of one list uses the same
     * rule.
     */
    private int videoRuleIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video_area);
        Eyes.setStatusBarLightMode(this);
        // Registration must happen before any list item can post the orientation or count events
        // handled below; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Views and adapters must exist before initAnimation and bindViewListeners touch them, and
        // before the first fetch writes into an adapter.
        initLayoutViews();
        initAnimation();
        bindViewListeners();

        matchType = "match";
        // Initial load runs as a refresh (doWhat 0), which also shows the refresh spinner.
        initListViewData(0);
    }

    protected void initAnimation() {
        // Lottie reads its image assets from the given folder and its animation from the JSON
        // file; the loop keeps playing until releaseAnimation cancels it after the first response.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    protected void releaseAnimation() {
        // Called on every outcome of a request except a status of -3 for ordinary users, so the
        // loading overlay disappears once data, an error or an empty result arrives.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /*
    *组件的初始化 *
    */
    public void initLayoutViews() {
        // When the role check returns this exact literal, the user goes down the enterprise branch
        // (type 1); any other value, including null, gives type 0.
        if ("来招人".equals(SyridexUtil.checkUserRole(this))) {
            type = 1;
        } else {
            type = 0;
        }
        // getExtras is used without a null check, so the activity expects to be started with a
        // Bundle; missing int keys read as 0 and missing lists and strings as null.
        Bundle bdl = getIntent().getExtras();
        mChannelid = bdl.getInt("channelid");
        mTitle = bdl.getString("title");
        mOptType = bdl.getString("optType");
        resumeExpectPositions = bdl.getParcelableArrayList("resumeExpectPosition");
        list_position = bdl.getParcelableArrayList("list_position");
        positionNum = bdl.getInt("positionNum");
        provienceAddress = bdl.getString("provienceAddress");
        cityAddress = bdl.getString("cityAddress");
        positionAddress = bdl.getString("positionAddress");

        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        image_back = (ImageView) findViewById(R.id.image_back);
        tv_workplaza_title = (TextView) findViewById(R.id.tv_workplaza_title);
        refresh_lay_video = (AutoRefreshLayout) findViewById(R.id.refresh_lay_video);
        list_video = (ListView) findViewById(R.id.list_video);
        rel_seek_no_data = (RelativeLayout) findViewById(R.id.rel_seek_no_data);
        lin_loading = (LinearLayout) findViewById(R.id.lin_loading);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);

        tv_workplaza_title.setText(mTitle);
        // Only the adapter matching type is created, so the other adapter field stays null; every
        // later use checks type first.
        if (type == 0) {//普通用户
            // The adapter starts with no data; the first response fills it through updateData.
            mAdapter = new VideoAreaAdapter(this, null, R.layout.item_video_area);
            list_video.setAdapter(mAdapter);
        } else {//企业用户
            mEnterpriseAdapter = new EnterpriseVideoAreaAdapter(this, null, R.layout.item_video_area);
            list_video.setAdapter(mEnterpriseAdapter);
        }
        // Marks the layout as holding a video list; its effect lives inside AutoRefreshLayout.
        refresh_lay_video.setIsVideoList(true);
        refresh_lay_video.setColorSchemeResources(R.color.bg_red
                , R.color.bang_gray
                , R.color.bg_red_deep
                , R.color.tomato);
    }

    /**
     * 监听事件的绑定 *
     */
    public void bindViewListeners() {
        image_back.setOnClickListener(this);
        refresh_lay_video.setOnRefreshListener(this);
        refresh_lay_video.setOnLoadListener(this);
    }

    /**
     * 获取分页列表数据
     *
     * @param doWhat 0刷新 1加载更多
     */
    private void initListViewData(final int doWhat) {
        // Clears the empty state left by an earlier request that came back with nothing, so the
        // new request can fill the list again.
        refresh_lay_video.setEmpty(false);
        if (rel_seek_no_data.getVisibility() == View.VISIBLE) {
            rel_seek_no_data.setVisibility(View.GONE);
        }
        // A refresh resets paging to page 0 in "match" mode; load-more (doWhat 1) keeps the
        // current page and mode.
        if (doWhat == 0) {
            matchType = "match";
            pageIndex = 0;
            refresh_lay_video.setRefreshing(true);
            //刷新时清空底基线
            refresh_lay_video.setBaseLine(false);
        }
        // Without a network, no request is sent and both spinners are stopped so the user can try
        // again.
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            //0 普通用户 1 企业用户
            if (type == 0) {
                Map<String, String> params = new HashMap<>();
                params.put("pageIndex", String.valueOf(pageIndex));
                if (mChannelid != 0) {
                    params.put("channelId", String.valueOf(mChannelid));
                }
                // Ordinary users send the city as workCity, while the enterprise branch sends the
                // same value as cityStr.
                if (cityAddress != null) {
                    params.put("workCity", cityAddress);
                }
                params.put("refresh", videoShowRule[videoRuleIndex % 3]);
                if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
                    // When the first entry is selected and has positionId1 0, it is treated as a
                    // placeholder. The following entries are then sent with indexes shifted down
                    // by one, leaving out the last, the 随便看看 entry the tab list ends with.
                    // Otherwise only the selected entry is sent, at index 0.
                    if (positionNum == 0 && resumeExpectPositions.get(0).getPositionId1() == 0) {
                        // Example: with four entries, the first having positionId1 0 and
                        // positionNum 0, k runs 1 and 2, filling indexes 0 and 1, and entry 3 is
                        // not sent.
                        int length_resume = resumeExpectPositions.size();
                        for (int k = 1; k < length_resume - 1; k++) {
                            params.put("positionIds1[" + (k - 1) + "]", String.valueOf(resumeExpectPositions.get(k).getPositionId1()));
                            params.put("positionIds[" + (k - 1) + "]", String.valueOf(resumeExpectPositions.get(k).getPositionId()));
                        }
                    } else {
                        // Reads the entry at positionNum directly, so positionNum must be a valid
                        // index into the list.
                        params.put("positionIds1[0]", String.valueOf(resumeExpectPositions.get(positionNum).getPositionId1()));
                        params.put("positionIds[0]", String.valueOf(resumeExpectPositions.get(positionNum).getPositionId()));
                    }
                }
                params.put("matchType", matchType);
                // The user id comes from SyridexUtil.getEid and is sent with every page request.
                params.put("uid", SyridexUtil.getEid(this));
                RetrofitHelper.getServer().getChannelRes(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody value) {
                                String json = "";
                                JSONObject jsonObject = null;
                                try {
                                    // Reading the body consumes it, so the text is kept in json
                                    // and parsed twice: once as a JSONObject for the status, once
                                    // by Gson for the model.
                                    json = value.string();
                                    jsonObject = new JSONObject(json);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    releaseAnimation();
                                    refresh_lay_video.setLoading(false);
                                    refresh_lay_video.setRefreshing(false);
                                    return;
                                }
                                // A status of -3 hands control to SyridexUtil.errorPage and
                                // returns before the spinners are stopped.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexVideoAreaActivity.this);
                                    return;
                                }
                                // The whole response is mapped with Gson; only getResults is used
                                // afterwards.
                                SyridexVideoAreaModel home = new Gson().fromJson(json, SyridexVideoAreaModel.class);
                                results = home.getResults();
                                releaseAnimation();
                                refresh_lay_video.setLoading(false);
                                refresh_lay_video.setRefreshing(false);
                                //获取数据的判断
                                if (results != null && results.size() > 0) {
                                    // doWhat is captured from the call that sent this request, so
                                    // a refresh replaces the list even if another load has started
                                    // since.
                                    if (doWhat == 0) {//刷新
                                        mAdapter.updateData(results);
                                    } else {//加载更多
                                        mAdapter.addData(results);
                                    }
                                } else {
                                    // In "nomatch" mode an empty page means there is nothing more:
                                    // a non-empty list gets the bottom baseline, an empty one
                                    // shows the no-data view and marks the layout empty.
                                    if (matchType.equals("nomatch")) {
                                        if (mAdapter.getmData().size() > 0) {
                                            refresh_lay_video.setBaseLine(true);
                                        } else {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                            refresh_lay_video.setEmpty(true);
                                        }
                                    } else {
                                        // Example: a refresh whose "match" page 0 is empty clears
                                        // the old list, then requests "nomatch" page 0 as
                                        // load-more so its results are appended to the cleared
                                        // list. A load-more that runs out of "match" pages keeps
                                        // the matched items and appends "nomatch" results after
                                        // them.
                                        if (doWhat == 0) {//刷新
                                            mAdapter.clear();//先清空
                                        }
                                        pageIndex = 0;
                                        matchType = "nomatch";
                                        initListViewData(1);
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                releaseAnimation();
                                refresh_lay_video.setLoading(false);
                                refresh_lay_video.setRefreshing(false);
                                ToastUtil.showCenter(SyridexVideoAreaActivity.this, "加载失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {//企业用户
                Map<String, String> params = new HashMap<>();
                params.put("pageIndex", String.valueOf(pageIndex));
                if (mChannelid != 0) {
                    params.put("channelId", String.valueOf(mChannelid));
                }
                if (cityAddress != null) {
                    params.put("cityStr", cityAddress);
                }
                params.put("refresh", videoShowRule[videoRuleIndex % 3]);
                // Same placeholder rule as for ordinary users, except that the loop runs to the
                // end of the list. Example: four entries give indexes 0 to 2, taken from entries 1
                // to 3.
                if (list_position != null && list_position.size() > 0) {
                    if (positionNum == 0 && list_position.get(0).getPositionId1() == 0) {
                        int length_resume = list_position.size();
                        for (int k = 1; k < length_resume; k++) {
                            params.put("positionIds1[" + (k - 1) + "]", String.valueOf(list_position.get(k).getPositionId1()));
                            params.put("positionIds[" + (k - 1) + "]", String.valueOf(list_position.get(k).getPositionId()));
                        }
                    } else {
                        params.put("positionIds1[0]", String.valueOf(list_position.get(positionNum).getPositionId1()));
                        params.put("positionIds[0]", String.valueOf(list_position.get(positionNum).getPositionId()));
                    }
                }
                params.put("matchType", matchType);
                params.put("uid", SyridexUtil.getEid(this));
                RetrofitHelper.getServer().getUserChannel(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody value) {
                                // Here the overlay is released before parsing, unlike the
                                // ordinary-user branch, so it disappears even when the body cannot
                                // be used.
                                releaseAnimation();
                                String json = "";
                                EnterpriseSeeUserModel home = null;
                                try {
                                    json = value.string();
                                    home = new Gson().fromJson(json, EnterpriseSeeUserModel.class);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (home == null) {
                                    return;
                                }
                                int status = home.getStatus();
                                //在这里判断是是不登录
                                SyridexUtil.checkLoginIsSuccess(status, SyridexVideoAreaActivity.this);

                                // Any status other than 1 leaves the list and the spinners as they
                                // were.
                                if (status == 1) {
                                    enterpriseResults = home.getResults();
                                    refresh_lay_video.setLoading(false);
                                    refresh_lay_video.setRefreshing(false);
                                    //获取数据的判断
                                    if (enterpriseResults != null && enterpriseResults.size() > 0) {
                                        if (doWhat == 0) {//刷新
                                            mEnterpriseAdapter.updateData(enterpriseResults);
                                        } else {//加载更多
                                            mEnterpriseAdapter.addData(enterpriseResults);
                                        }
                                    } else {
                                        // Mirrors the ordinary-user handling: an empty "nomatch"
                                        // page ends the list, while an empty "match" page falls
                                        // back to "nomatch" starting at page 0.
                                        if (matchType.equals("nomatch")) {
                                            if (mEnterpriseAdapter.getmData().size() > 0) {
                                                refresh_lay_video.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                refresh_lay_video.setEmpty(true);
                                            }
                                        } else {
                                            if (doWhat == 0) {//刷新
                                                mEnterpriseAdapter.clear();//先清空
                                            }
                                            pageIndex = 0;
                                            matchType = "nomatch";
                                            initListViewData(1);
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                releaseAnimation();
                                refresh_lay_video.setLoading(false);
                                refresh_lay_video.setRefreshing(false);
                                ToastUtil.showCenter(SyridexVideoAreaActivity.this, "加载失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            refresh_lay_video.setRefreshing(false);
            refresh_lay_video.setLoading(false);
            ToastUtil.showCenter(this, "请检查网络");
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the activity directly, without going through onBackPressed and its
        // player handling.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // pageIndex is reset again inside initListViewData(0); videoRuleIndex must be advanced
        // before the call so the new request uses the next sort rule.
        pageIndex = 0;
        videoRuleIndex++;
        initListViewData(0);
    }

    @Override
    public void onLoad() {
        // The page is requested after a one-second delay, reading the adapter size at that moment
        // rather than when the gesture happened.
        refresh_lay_video.postDelayed(new Runnable() {
            @Override
            public void run() {
                int mDataSize;
                if (type == 0) {
                    mDataSize = mAdapter.getmData().size();
                } else {
                    mDataSize = mEnterpriseAdapter.getmData().size();
                }
                Log.e("上拉加载", "列表数量-->" + mDataSize);
                // With an empty list, no request is made and pageIndex stays as it is, so
                // load-more cannot fetch page 1 before anything has loaded.
                if (mDataSize != 0) {
                    pageIndex++;
                    initListViewData(1);
                }
            }
        }, 1000);
    }

    /**
     * EventBus消息机制
     */
    @Subscribe
    public void onEvent(UpdataVideoAreaList event) {
        // Each event flips orientation: from portrait (or any non-landscape state) to landscape,
        // and from landscape back to portrait.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//全屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * EventBus消息机制
     */
    @Subscribe
    public void onEvent(UpdataVideoAreaListSum event) {
        // position indexes the adapter currently in use, so it must refer to an item in that
        // adapter's list.
        int position = event.getPosition();
        int praiseCount = event.getPraiseCount();
        int seeCount = event.getSeeCount();
        int isPraise = event.getStatus();

        if (type == 0) {
            // Zero counts are treated as "no change" and leave the stored value as it was.
            if (praiseCount != 0) {
                mAdapter.getItem(position).setPraiseCount(praiseCount);
            }
            if (seeCount != 0) {
                mAdapter.getItem(position).setSeeCount(seeCount);
            }
            // Only a value of 1 is applied, so this event can mark an item as praised but never
            // clears the mark.
            if (isPraise == 1) {
                mAdapter.getItem(position).setStatus(1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (praiseCount != 0) {
                mEnterpriseAdapter.getItem(position).setPraiseCount(praiseCount);
            }
            if (seeCount != 0) {
                mEnterpriseAdapter.getItem(position).setSeeCount(seeCount);
            }
            if (isPraise == 1) {
                // Enterprise items keep the praise flag in isPraise, while ordinary-user items use
                // status.
                mEnterpriseAdapter.getItem(position).setIsPraise(1);
            }
            mEnterpriseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);//注销EventBus
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // Releases any playing video before the activity finishes.
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; it is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops and releases playback whenever the activity leaves the foreground, so no video
        // keeps playing behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }
}
