/*
 * Shows a paged, pull-to-refresh list of channel videos whose data source depends on the user's
 * role. onCreate reads the role and the intent extras, then creates one of two adapters and starts
 * a first load. initListViewData either replaces or appends a page, using one endpoint and model
 * for "来招人" users and another for everyone else. onRefresh and onLoad drive paging through the
 * shared pageIndex field. EventBus events toggle screen orientation and patch praise and view
 * counts on single rows, and leaving the page releases the player's videos.
 */
package com.syridex.zhaopin.partactivity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.UserVideoAreaSeeYourSelfAdapter;
import com.syridex.zhaopin.adapters.VideoAreaSeeYourSelfAdapter;
import com.syridex.zhaopin.event.UpdataVideoAreaList;
import com.syridex.zhaopin.event.UpdataVideoAreaListSum;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.EnterpriseSeeYourselfModel;
import com.syridex.zhaopin.models.UserSeeUserVideoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

//就业面板视频广场
public class SyridexVideoAreaSeeYourselfActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, View.OnClickListener {

    private final static String TAG = "SyridexVideoAreaSeeYourselfActivity";

    /**
     * Zero-based page number sent to the server. Refresh resets it to 0, onLoad increments it
     * before a load-more, and a failed load-more on the recruiter path steps it back.
     */
    private int pageIndex;

    /**
     * Role flag: 1 for "来招人", otherwise 0. It chooses the adapter, the endpoint and the model.
     * Inside initListViewData the parameter named type shadows it, so there the role must be read
     * as this.type.
     */
    private int type;
    /**
     * Channel id from the intent extras, defaulting to 6 when the extra is absent.
     */
    public int channelid;
    /**
     * Sent as cityStr only when non-null.
     */
    private String cityAddress;
    private String positionAddress;
    private String provienceAddress;
    /**
     * Holds only the most recent page returned; the adapter keeps the accumulated list.
     */
    private List<EnterpriseSeeYourselfModel.ResultsBean> results;
    /**
     * Only one of mAdapter and mUserAdapter is ever created, depending on type, and the other
     * stays null. Every access therefore branches on type.
     */
    private VideoAreaSeeYourSelfAdapter mAdapter;

    public UserVideoAreaSeeYourSelfAdapter mUserAdapter;
    private List<UserSeeUserVideoModel.ResultsBean> userResults;
    private ImageView image_back;
    private TextView tv_workplaza_title;
    private AutoRefreshLayout refresh_lay_video;
    private ListView list_video;
    private RelativeLayout rel_seek_no_data;
    private LinearLayout lin_loading;
    /**
     * Sort rules sent as the "refresh" parameter on the recruiter path only, chosen with
     * videoRuleIndex % 3.
     */
    private String[] videoShowRule = {"def", "new", "hot"};
    // 当前列表排序是什么
    private int videoRuleIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before bindViewListeners and the first load, because both
        // dereference refresh_lay_video.
        setContentView(R.layout.activity_syridex_video_area_see_yourself);
        Eyes.setStatusBarLightMode(this);
        // Registered here and unregistered in onDestroy so the @Subscribe methods receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);
        initLayoutViews();
        bindViewListeners();
        // The first load runs in refresh mode with videoRuleIndex 0, so the recruiter path asks
        // for "def".
        initListViewData(0);
    }

    /**
     * 控件初始化
     */
    public void initLayoutViews() {
        //获取角色
        String workplazaRole = SyridexUtil.checkUserRole(this);
        // The role string is compared exactly, so any value other than "来招人", including null,
        // yields type 0.
        if ("来招人".equals(workplazaRole)) {
            type = 1;
        } else {
            type = 0;
        }
        Bundle bundle = this.getIntent().getExtras();
        channelid = bundle.getInt("channelid", 6);
        String video_title = bundle.getString("title");
        provienceAddress = bundle.getString("provienceAddress");
        cityAddress = bundle.getString("cityAddress");
        positionAddress = bundle.getString("positionAddress");
        image_back = (ImageView) findViewById(R.id.image_back);
        tv_workplaza_title = (TextView) findViewById(R.id.tv_workplaza_title);
        refresh_lay_video = (AutoRefreshLayout) findViewById(R.id.refresh_lay_video);
        list_video = (ListView) findViewById(R.id.list_video);
        rel_seek_no_data = (RelativeLayout) findViewById(R.id.rel_seek_no_data);
        lin_loading = (LinearLayout) findViewById(R.id.lin_loading);
        tv_workplaza_title.setText(video_title);
        if (type == 1) {
            // Adapters start with null data and are filled by the first successful response.
            mAdapter = new VideoAreaSeeYourSelfAdapter(SyridexVideoAreaSeeYourselfActivity.this, null, R.layout.item_video_area_see_yourself);
            list_video.setAdapter(mAdapter);
        } else {
            mUserAdapter = new UserVideoAreaSeeYourSelfAdapter(SyridexVideoAreaSeeYourselfActivity.this, null, R.layout.item_video_area_see_yourself);
            list_video.setAdapter(mUserAdapter);
        }
        // Configures the refresh layout for video lists and sets the colours of its spinner.
        refresh_lay_video.setIsVideoList(true);
        refresh_lay_video.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
    }

    public void bindViewListeners() {
        image_back.setOnClickListener(this);
        refresh_lay_video.setOnRefreshListener(this);
        refresh_lay_video.setOnLoadListener(this);
    }

    /**
     * 按照分类获取当前列表的数据
     *
     * @param type mode 模式, 0 表示刷新, 1表示 加载更多
     */
    private void initListViewData(final int type) {
        // Each request clears the empty state and hides the no-data view before it starts.
        refresh_lay_video.setEmpty(false);
        if (rel_seek_no_data.getVisibility() == View.VISIBLE) {
            rel_seek_no_data.setVisibility(View.GONE);
        }
        // Refresh mode restarts at page 0, shows the spinner and clears the end-of-list baseline
        // that an earlier empty page may have set.
        if (type == 0) {
            pageIndex = 0;
            refresh_lay_video.setRefreshing(true);
            refresh_lay_video.setBaseLine(false);
        }
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            // this.type is the role here. Inside the callbacks below, the bare type is the final
            // load-mode parameter, 0 for refresh and 1 for load-more.
            if (this.type == 0) {
                OkRequestParams params = new OkRequestParams();
                params.put("channelId", String.valueOf(channelid));
                params.put("pageIndex", String.valueOf(pageIndex));
                if (cityAddress != null) {
                    params.put("cityStr", cityAddress);
                }
                params.put("uid", SyridexUtil.getEid(this));
                RetrofitHelper.getServer().getChannelRes(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String json = "";
                                JSONObject jsonObject = null;
                                // If reading or parsing the body fails, the loading indicators are
                                // stopped and the page is dropped.
                                try {
                                    json = responseBody.string();
                                    jsonObject = new JSONObject(json);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    lin_loading.setVisibility(View.GONE);
                                    refresh_lay_video.setLoading(false);
                                    refresh_lay_video.setRefreshing(false);
                                    return;
                                }
                                // Status -3 opens the error page and returns before the indicators
                                // are reset.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexVideoAreaSeeYourselfActivity.this);
                                    return;
                                }
                                Gson gson = new Gson();
                                UserSeeUserVideoModel dataModel = gson.fromJson(json, UserSeeUserVideoModel.class);
                                userResults = dataModel.getResults();
                                lin_loading.setVisibility(View.GONE);
                                refresh_lay_video.setLoading(false);
                                refresh_lay_video.setRefreshing(false);
                                // A non-empty page replaces the list on refresh or is appended on
                                // load-more. An empty page sets the baseline, which marks the end
                                // of the list, and pageIndex keeps its incremented value.
                                if (userResults != null && userResults.size() > 0) {
                                    if (type == 0) {
                                        mUserAdapter.updateData(userResults);
                                    } else {
                                        mUserAdapter.addData(userResults);
                                    }
                                } else {
                                    refresh_lay_video.setBaseLine(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                lin_loading.setVisibility(View.GONE);
                                refresh_lay_video.setLoading(false);
                                refresh_lay_video.setRefreshing(false);
                                ToastUtil.showCenter(SyridexVideoAreaSeeYourselfActivity.this, "加载失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } else {
                OkRequestParams params = new OkRequestParams();
                params.put("channelId", String.valueOf(channelid));
                params.put("pageIndex", String.valueOf(pageIndex));
                if (cityAddress != null) {
                    params.put("cityStr", cityAddress);
                }
                // The rule rotates with refreshes: index 0 gives "def", 1 gives "new", 2 gives
                // "hot", and 3 wraps back to "def".
                params.put("refresh", this.videoShowRule[this.videoRuleIndex % 3]);
                params.put("uid", SyridexUtil.getEid(this));
                //获取视频区的数据
                RetrofitHelper.getServer().getUserChannel(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    //拿到json字符串
                                    String json = responseBody.string();
                                    Gson gson = new Gson();
                                    // 封装实体对象
                                    EnterpriseSeeYourselfModel dataModel = gson.fromJson(json, EnterpriseSeeYourselfModel.class);
                                    // A null model returns without touching the list or the
                                    // indicators.
                                    if (dataModel == null) {
                                        return;
                                    }
                                    int status = dataModel.getStatus();
                                    // Every status is passed to the login check, but only status 1
                                    // updates the indicators and the list.
                                    SyridexUtil.checkLoginIsSuccess(status, SyridexVideoAreaSeeYourselfActivity.this);
                                    if (status == 1) {
                                        results = dataModel.getResults();
                                        lin_loading.setVisibility(View.GONE);
                                        refresh_lay_video.setLoading(false);
                                        refresh_lay_video.setRefreshing(false);
                                        if (results != null && results.size() > 0) {
                                            if (type == 0) {
                                                mAdapter.updateData(results);
                                            } else {
                                                mAdapter.addData(results);
                                            }
                                        } else {
                                            refresh_lay_video.setBaseLine(true);
                                        }
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Stepping back undoes onLoad's increment so the next load-more
                                // asks for the same page again. For example, a failed page 2
                                // returns pageIndex to 1, and the next onLoad requests 2. Refresh
                                // failures leave it at 0.
                                if (type == 1) {
                                    pageIndex--;
                                }
                                lin_loading.setVisibility(View.GONE);
                                refresh_lay_video.setLoading(false);
                                refresh_lay_video.setRefreshing(false);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // With no network nothing is requested, both indicators are stopped and a toast is
            // shown.
            refresh_lay_video.setRefreshing(false);
            refresh_lay_video.setLoading(false);
            ToastUtil.showCenter(this, "请检查网络");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Each pull advances the sort rule before reloading. The first refresh sends "new", the
        // second "hot" and the third "def".
        pageIndex = 0;
        this.videoRuleIndex++;
        initListViewData(0);
    }

    @Override
    public void onLoad() {
        // The load runs after a 1000 ms delay. It only pages when the adapter already has rows, so
        // an empty list never requests page 1.
        refresh_lay_video.postDelayed(() -> {
            int listsize = 0;
            if (type == 1) {
                listsize = mAdapter.getmData().size();
            } else {
                listsize = mUserAdapter.getmData().size();
            }
            if (listsize == 0) {
            } else {
                pageIndex++;
                initListViewData(1);
            }
        }, 1000);
    }


    @Subscribe
    public void onEvent(UpdataVideoAreaList hrdReceivedJobs) {
        // Each UpdataVideoAreaList event flips between landscape and portrait, whatever the event
        // carries.
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 更新当前点赞数和观看数
     *
     * @param event
     */
    @Subscribe
    public void onEvent(UpdataVideoAreaListSum event) {
        // The position indexes the current adapter. A zero praise or see count means "leave
        // unchanged", and status 1 marks the row as praised: through setStatus on the recruiter
        // model and setIsPraise on the user model.
        int position = event.getPosition();
        int praiseCount = event.getPraiseCount();
        int seeCount = event.getSeeCount();
        int status = event.getStatus();
        if (type == 1) {
            if (praiseCount != 0) {
                mAdapter.getItem(position).setPraiseCount(praiseCount);
            }
            if (seeCount != 0) {
                mAdapter.getItem(position).setSeeCount(seeCount);
            }
            if (status == 1) {
                mAdapter.getItem(position).setStatus(1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (praiseCount != 0) {
                mUserAdapter.getItem(position).setPraiseCount(praiseCount);
            }
            if (seeCount != 0) {
                mUserAdapter.getItem(position).setSeeCount(seeCount);
            }
            if (status == 1) {
                mUserAdapter.getItem(position).setIsPraise(1);
            }
            mUserAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // Videos are released before the activity finishes.
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also releases every player, so playback does not continue after leaving the
        // page.
        MobclickAgent.onPause(this);
        //离开页面时释放所有视频
        JZVideoPlayer.releaseAllVideos();
    }
}
