/*
 * Shows a paged, pull-to-refresh feed of videos from followed accounts, plays the video in the row
 * at the top of the screen, and shows progress while the user's own new video is published. The
 * first page is loaded from onViewCreated, refresh and the floating button; the scroll listener
 * and the refresh footer load further pages through onLoadMore. Playback follows tab visibility,
 * the lifecycle and scrolling, and all of it goes through autoPlayVideo. An UploadVideoEvent
 * starts publish, whose success callback calls updateenterprisevideo; that call reloads the first
 * page and sets isShowShare so the reload posts a share popup event for the first item. pageIndex
 * and isLoading are shared by the request callbacks, refresh and load-more.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SyridexAttentionAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.JumpToTuijianEvent;
import com.syridex.zhaopin.event.ShowShareVideoPWEvent;
import com.syridex.zhaopin.event.UploadVideoEvent;
import com.syridex.zhaopin.models.VideoAttentionModel2;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoEditerActivity;
import com.syridex.zhaopin.tencentvideo.TXUGCPublishTypeDef;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;
import com.syridex.zhaopin.views.SSBLittleScreenVideoListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, load-more, click and child-attach listener, so every callback below
 * runs against the same list state.
 */
public class SyridexAttentionFragment extends SyridexBaseFragment implements OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.img_video_cover)
    ImageView img_video_cover;

    @BindView(R.id.rel_upload_video)
    RelativeLayout rel_upload_video;

    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_fu_title)
    TextView tv_fu_title;

    @BindView(R.id.tv_goto_attention)
    TextView tv_goto_attention;

    @BindView(R.id.rel_empty_view)
    LinearLayout rel_empty_view;
    /**
     * Shared by the adapter, the scroll listener and autoPlayVideo, which all read positions from
     * it.
     */
    private LinearLayoutManager linearLayoutManager;
    private SyridexAttentionAdapter adapter;
    /**
     * One-based page number of the most recent request; load-more raises it before the request,
     * refresh sets it back to 1, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private static final String TAG = SyridexAttentionFragment.class.getSimpleName();
    /**
     * Set after a successful upload; the next first-page load reads it, posts one share event and
     * clears it.
     */
    private boolean isShowShare;
    /**
     * Read once in initViews; it picks the header text, the fromType value and which upload
     * endpoint is called.
     */
    private boolean isCompany;
    /**
     * Stays false until the first onResume, so visibility changes that arrive before the view is
     * ready do not touch the player.
     */
    private boolean isLaodViewFinish;
    /**
     * Keeps the scroll prefetch and the refresh footer from both starting a load-more request for
     * the same page; both request callbacks clear it.
     */
    private boolean isLoading;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Starts playback when the tab becomes visible and pauses or releases it when the tab is
        // hidden.
        if (isLaodViewFinish) {
            if (isVisibleToUser) {
                autoPlayVideo(true);
            } else {
                autoPlayVideo(false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_video_attention, container, false);
        // Fills the @BindView fields; everything from onViewCreated onward depends on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids registering twice when the view is created again while this fragment
        // instance lives on, because unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews must run first, since the listeners and the first request use the adapter and
        // layout manager it creates.
        initViews();
        bindListener();
        setUpListDatas(0);
    }

    /**
     * Delivered on the main thread, so the upload overlay can be shown right away with the local
     * cover image before the upload starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadVideoEvent event) {
        if (event != null) {
            rel_upload_video.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(event.getPhoto())
                    .into(img_video_cover);

            publish(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only plays if this tab is on screen; a hidden tab resuming with its host must stay
        // silent.
        if (getUserVisibleHint()) {
            autoPlayVideo(true);
        }
        // From this point setUserVisibleHint is allowed to start and stop playback.
        isLaodViewFinish = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        autoPlayVideo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The player is global to the app, so it is released here and does not keep playing after
        // the fragment is gone.
        JZVideoPlayer.releaseAllVideos();
    }

    private void initViews() {
        isCompany = SyridexUtil.checkIsCompany(getContext());

        // The cast expects the layout's refresh header to be a MaterialHeader.
        MaterialHeader refreshHeader = (MaterialHeader) refresh_list.getRefreshHeader();
        refreshHeader.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_list.setEnableFooterFollowWhenNoMoreData(true);
        refresh_list.setEnableAutoLoadMore(true);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first response fills it through updateRes.
        adapter = new SyridexAttentionAdapter(getContext(), null, linearLayoutManager);
        recycler_list.setAdapter(adapter);


        if (isCompany) {
            tv_fu_title.setText("你关注的人和你的作品都在这里哦");
        } else {
            tv_fu_title.setText("你关注的人的作品都会在这里哦");
        }

    }

    private void bindListener() {
        refresh_list.setOnRefreshListener(this);
        refresh_list.setOnLoadMoreListener(this);
        recycler_list.addOnChildAttachStateChangeListener(this);
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // First completely visible position at the last playback switch; it starts at 0, the
            // first row.
            int lastVisiblePosition;
            // Last visible position from the previous callback, used so the prefetch fires once
            // per position.
            int lastVisiblePositionEnd;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Prefetches when exactly four items remain past the last visible row; with 20
                // items that is when position 16 becomes the last visible. Comparing with the
                // previous callback stops repeated calls while that row stays last, and onLoadMore
                // also checks isLoading.
                if (adapter.getItemCount() - lastVisibleItemPosition == 4 && lastVisibleItemPosition != lastVisiblePositionEnd) {
                    onLoadMore(null);
                }
                lastVisiblePositionEnd = lastVisibleItemPosition;

                Log.e(TAG, "onScrolled: " + firstVisibleItemPosition + "-" + lastVisibleItemPosition);
                // A value of -1 means no row is fully visible, for example halfway between two
                // tall rows; playback is left as it is.
                if (firstVisibleItemPosition == -1) {
                    //could not get position
                } else {
                    // The fully visible row has changed: all playback stops, the old row is
                    // rebound so its player view resets, and the new top row starts.
                    if (lastVisiblePosition != firstVisibleItemPosition) {
                        JZVideoPlayer.releaseAllVideos();

                        //只更新变化前的Item
                        adapter.notifyItemChanged(lastVisiblePosition);

                        autoPlayVideo(true);
                        lastVisiblePosition = firstVisibleItemPosition;
                    }
                }
            }
        });

        fab.setOnClickListener(this);
        tv_goto_attention.setOnClickListener(this);
    }

    /**
     * A type of 0 loads page one and replaces the list; any other type appends whatever page the
     * caller has already set in pageIndex.
     */
    private void setUpListDatas(final int type) {
        if (type == 0) {
            pageIndex = 1;
        }

        OkRequestParams params = new OkRequestParams();
        params.put("userId", SyridexUtil.getEid(getContext()));

        String myLng = SyridexPreferenceManager.getInstance().getMyLng();
        String myLat = SyridexPreferenceManager.getInstance().getMyLat();

        // Location is sent only when both values are set and neither is the text "0" or
        // "4.9E-324"; otherwise the request goes out without location.
        if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)
                && !TextUtils.equals("4.9E-324", myLat) && !TextUtils.equals("4.9E-324", myLng)
                && !TextUtils.equals("0", myLat) && !TextUtils.equals("0", myLng)) {
            /**
             * 假如获取不到定位信息,就不传定位参数
             * 0.0  0.0
             */
            params.put("lng", myLng);
            params.put("lat", myLat);
        }

        params.put("pageIndex", String.valueOf(pageIndex));
        // The server is told whether the viewer is a company (2) or a student (1).
        params.put("fromType", isCompany ? "2" : "1"); // 2是企业 ,  1是学生
        RetrofitHelper.getServer()
                .getMyAttentionPageInfoV2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoAttentionModel2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoAttentionModel2 model2) {
                        // Both indicators are closed because the same callback serves refresh and
                        // load-more requests.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();

                        isLoading = false;

                        if (model2 != null) {
                            int no = model2.getNo();
                            // A "no" of 1 means the request succeeded; a "no" of 0 shows the empty
                            // view; any other value leaves the screen as it is.
                            if (no == 1) {
                                List<VideoAttentionModel2.DetailBean> list = model2.getDetail();
                                if (list != null && list.size() > 0) {

                                    rel_empty_view.setVisibility(View.GONE);
                                    refresh_list.setEnableLoadMore(true);


                                    if (type == 0) {
                                        adapter.updateRes(list);

                                        // After an upload the first item of the reloaded list is
                                        // taken as the new video. The share event uses the
                                        // enterprise's full name when videoPlayType is 2 and the
                                        // user's name otherwise.
                                        if (isShowShare) {
                                            VideoAttentionModel2.DetailBean bean = adapter.getItem(0);
                                            int videoPlayType = bean.getVideoPlayType();
                                            if (bean != null && bean.getEnterpriseVideo() != null) {
                                                if (videoPlayType == 2) {
                                                    EventBus.getDefault().post(new ShowShareVideoPWEvent(bean.getEnterpriseVideo().getPhoto(), bean.getId(),
                                                            bean.getEnterpriseVideo().getEnterprise().getFullName(), bean.getEnterpriseVideo().getUser().getHead(), bean.getVideoPlayType()));
                                                } else {
                                                    EventBus.getDefault().post(new ShowShareVideoPWEvent(bean.getEnterpriseVideo().getPhoto(), bean.getId(),
                                                            bean.getEnterpriseVideo().getUser().getName(), bean.getEnterpriseVideo().getUser().getHead(), bean.getVideoPlayType()));
                                                }
                                            }
                                            isShowShare = false;
                                        }


                                    } else {
                                        adapter.addRes(list);
                                    }

                                } else {
                                    // An empty first page, or an empty adapter, shows the empty
                                    // view and turns off load-more. An empty later page only marks
                                    // the end, so the footer shows that there is no more data.
                                    if (type == 0 || adapter.getItemCount() == 0) {
                                        rel_empty_view.setVisibility(View.VISIBLE);
                                        refresh_list.setEnableLoadMore(false);
                                    } else {
                                        refresh_list.setNoMoreData(true);
                                    }
                                }
                            } else if (no == 0) {
                                rel_empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();

                        isLoading = false;
                        // Undoes the increment made by onLoadMore, so a retry asks for the same
                        // page; for example page 3 goes to 4, fails, and is back at 3.
                        if (type != 0) {
                            pageIndex--;
                        }
                        toast("请检查网络！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Also called with null after an upload; the argument is never read.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageIndex = 1;
        setUpListDatas(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Ignored while a load-more request is pending; otherwise the next page number is set
        // before the request is sent.
        if (!isLoading) {
            isLoading = true;
            pageIndex++;
            setUpListDatas(1);
        }
    }


    /**
     * Works on the first completely visible row, or on the first attached child when no row is
     * fully visible. To play, a player in its normal state starts fresh and a paused one resumes
     * through the media manager; other states are left alone. To stop, a playing video is paused
     * so it can resume later, and anything else releases all players. A missing row or player view
     * only logs the exception.
     */
    private void autoPlayVideo(boolean isPlay) {
        if (isPlay) {
            if (adapter.getItemCount() > 0) {
                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View currentChild;
                if (firstVisibleItemPosition != -1) {
                    currentChild = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                } else {
                    currentChild = linearLayoutManager.getChildAt(0);
                }
                try {
                    SSBLittleScreenVideoListView jzvdStd = (SSBLittleScreenVideoListView) currentChild.findViewById(R.id.videoView);
                    if (jzvdStd.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
                        jzvdStd.autoPlayVideo();
                    } else if (jzvdStd.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                        JZMediaManager.start();
                        jzvdStd.onStatePlaying();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            View currentChild;
            if (firstVisibleItemPosition != -1) {
                currentChild = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            } else {
                currentChild = linearLayoutManager.getChildAt(0);
            }

            // Unlike the play branch, this branch checks for a null row itself, so an empty list
            // is skipped without an exception.
            if (currentChild != null) {
                try {
                    SSBLittleScreenVideoListView jzvdStd = (SSBLittleScreenVideoListView) currentChild.findViewById(R.id.videoView);
                    if (jzvdStd.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        JZMediaManager.pause();
                        jzvdStd.onStatePause();
                    } else {
                        JZVideoPlayer.releaseAllVideos();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                // Scrolls to the top first; autoRefresh then shows the header and goes through
                // onRefresh to reload page one.
                recycler_list.scrollToPosition(0);
                refresh_list.autoRefresh();
                break;
            case R.id.tv_goto_attention:
                // Sent from the empty view's button; the screen that receives the event decides
                // where to go.
                EventBus.getDefault().post(new JumpToTuijianEvent(0));
                break;
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // A row is attached whose player holds the source the media manager is playing. The shared
        // player is released, unless the current player is fullscreen, in which case it keeps
        // playing.
        SSBLittleScreenVideoListView jzvd = (SSBLittleScreenVideoListView) view.findViewById(R.id.videoView);
        if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            Log.e(TAG, "onChildViewDetachedFromWindow: " + jzvd.dataSourceObjects[0] + "---" + JZMediaManager.getCurrentDataSource());
            JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
            if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }

    /**
     * The listener is set before publishVideo because the upload runs in the background and
     * reports progress and its result only through this listener.
     */
    private void publish(final UploadVideoEvent event) {

        event.getmTXugcPublish().setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                // The product is worked out in long before the cast, so large files do not
                // overflow; 5,000,000 of 20,000,000 bytes gives 25.
                int progress = (int) (uploadBytes * 100 / totalBytes);
                //on Process
                progressBar.setProgress(progress);

            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // on publish complete
                if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                    // The file is on the video service. The returned URLs are then registered with
                    // the app server, and "1" is passed as coverVideo.
                    updateenterprisevideo(result.videoURL, result.coverURL, event.getDuration(), "1", SyridexUtil.getEnterpriseId(),
                            event.getTitle(), event.getType(), event.getVideoWidth(), event.getVideoHeight(), event.getTopicId(), event.getQuestionId(),
                            event.getEnterpriseVideoJobs());
                } else {
                    // On failure the overlay is hidden, and network errors are recognised by the
                    // exception class names in the message text.
                    rel_upload_video.setVisibility(View.GONE);
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {

                        Toast.makeText(getActivity(), "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = event.getSignature();
        // 视频文件路径是必填项
        param.videoPath = event.getVideo();

        // A cover set by the video editor in its static field takes priority over the event's
        // photo; it is cleared after a successful upload.
        if (!TextUtils.isEmpty(TCVideoEditerActivity.fengmian)) {
            param.coverPath = TCVideoEditerActivity.fengmian;
        } else {
            param.coverPath = event.getPhoto();
        }

        String title = event.getTitle();
        // 设置视频名称
        if (TextUtils.isEmpty(title)) {
            // A missing title is sent as an empty file name.
            title = "";
        }
        param.fileName = title;
        // 发布是一个异步的过程，结果通过上面的监听回调
        event.getmTXugcPublish().publishVideo(param);
    }


    /**
     * Registers the uploaded video's URLs with the app server. Optional values go into the form
     * only when they are non-empty or positive. Companies and students use different fields and
     * endpoints. On success the overlay is hidden, page one is reloaded and the share popup is
     * armed.
     */
    private void updateenterprisevideo(String videoUrl, String coverUrl, String times, String coverVideo, String enterpriseId,
                                       String videoTitle, String type, int videoWidth, int videoHeight, int topicId, String questionId,
                                       String enterpriseVideoJobs) {

        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(videoUrl))
            params.put("video", videoUrl);
        if (!TextUtils.isEmpty(coverUrl))
            params.put("photo", coverUrl);
        if (!TextUtils.isEmpty(times))
            params.put("times", times);
        if (!TextUtils.isEmpty(videoTitle))
            params.put("title", videoTitle);
        if (topicId > 0) {
            // A single topic is sent as a one-element array, for example 7 becomes "[7]".
            params.put("topicList", "[" + topicId + "]"); // "topicList":[1,2]
        }

        // Sent as width:height, for example 720:1280.
        params.put("videoRatio", videoWidth + ":" + videoHeight);

        if (!TextUtils.isEmpty(questionId)) {
            params.put("questionId", questionId);
        }

        if (!TextUtils.isEmpty(enterpriseVideoJobs) && !TextUtils.equals("[]", enterpriseVideoJobs)) {
            // Expects text such as "[(1-23), (2-45)]": brackets and parentheses are removed,
            // entries are split on commas and then on '-', giving
            // enterpriseVideoJobs[0].jobType=1, enterpriseVideoJobs[0].jobId=23 and so on.
            String[] split = enterpriseVideoJobs.replace("[", "").replace("]", "").split(",");
            List<String> list = Arrays.asList(split);
            for (int i = 0, length = list.size(); i < length; i++) {
                String[] split1 = list.get(i).trim().replace("(", "").replace(")", "").split("-");
                List<String> list1 = Arrays.asList(split1);
                String idType = list1.get(0);
                String realId = list1.get(1);

                params.put("enterpriseVideoJobs[" + i + "].jobType", idType);
                params.put("enterpriseVideoJobs[" + i + "].jobId", realId);
            }
        }

        // Companies send the publisher id, the enterprise and the cover flag; students send a
        // fixed type of "2" and their own uid.
        if (isCompany) {
            if (!TextUtils.isEmpty(SyridexUtil.getEid(getActivity())))
                params.put("releaseId", SyridexUtil.getEid(getActivity()));
            if (!TextUtils.isEmpty(enterpriseId))
                params.put("enterpriseId", enterpriseId);
            if (!TextUtils.isEmpty(coverVideo))
                params.put("coverVideo", coverVideo);
        } else {
            params.put("type", "2");
            if (!TextUtils.isEmpty(SyridexUtil.getEid(getActivity())))
                params.put("uid", SyridexUtil.getEid(getActivity()));
        }

        if (isCompany) {
            RetrofitHelper.getServer()
                    .updateEnterpriseVideo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String jsonString = responseBody.string();
                                JSONObject object = new JSONObject(jsonString);
                                int no = object.optInt("no");
                                int status = object.optInt("status");
                                String msg = object.optString("msg");
                                // The upload counts as failed only when neither "no" nor "status"
                                // is 1, so {"no":0,"status":1} succeeds. Missing keys read as 0.
                                if (no != 1 && status != 1) {
                                    Toast.makeText(getActivity(), "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                                    rel_upload_video.setVisibility(View.GONE);
                                    return;
                                } else {
                                    // Clearing the static cover makes the next publish fall back
                                    // to the event's photo.
                                    TCVideoEditerActivity.fengmian = "";
                                    rel_upload_video.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    // The refresh response is handled later on the main thread, so
                                    // isShowShare set just after this call still applies to that
                                    // refresh.
                                    onRefresh(null);

                                    isShowShare = true;
                                }
                            } catch (JSONException e) {
                                // Errors reading or parsing the response are only logged.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error hides the overlay and asks the user to try again.
                            Toast.makeText(getActivity(), "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                            rel_upload_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Same handling as the company branch, but the video is saved as the student's own.
            RetrofitHelper.getServer()
                    .insertUserVideo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String jsonString = responseBody.string();
                                JSONObject object = new JSONObject(jsonString);
                                int no = object.optInt("no");
                                int status = object.optInt("status");
                                String msg = object.optString("msg");
                                if (no != 1 && status != 1) {
                                    Toast.makeText(getActivity(), "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                                    rel_upload_video.setVisibility(View.GONE);
                                    return;
                                } else {
                                    // Clears the editor's cover here as well, reloads page one and
                                    // arms the share popup for the new first item.
                                    TCVideoEditerActivity.fengmian = "";
                                    rel_upload_video.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    onRefresh(null);

                                    isShowShare = true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error hides the overlay and asks the user to try again,
                            // as in the company branch.
                            Toast.makeText(getActivity(), "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                            rel_upload_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
