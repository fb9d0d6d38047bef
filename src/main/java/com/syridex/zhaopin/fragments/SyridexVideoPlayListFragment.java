/*
 * Shows a vertically paging, full-screen list of videos and handles playback, paging, one-time
 * guide overlays and comments for it. The starting list comes from a static list on the opening
 * screen or from the arguments, and `fromType` picks which endpoint `setupListData` calls for
 * further pages. `onViewCreated` runs `getBeforeData`, `initBaseViwe` and `bindViewListener` in
 * that order, because the adapter and guide checks need the arguments and the listeners need the
 * adapter and layout manager. `autoPlayVideo` plays or pauses the top item based on lifecycle,
 * visibility and focus events. A global layout listener watches for the soft keyboard and moves
 * comment typing into a popup shown above it.
 */
package com.syridex.zhaopin.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.AttentionTogetherUpdataEvent;
import com.syridex.zhaopin.event.RefreshFragmentEvent;
import com.syridex.zhaopin.event.SyridexChangeFragmentEvent;
import com.syridex.zhaopin.event.ShowCommentDialogEvent;
import com.syridex.zhaopin.event.ShowCommentInputDialogEvent;
import com.syridex.zhaopin.event.SynchronousCommentCountEvent;
import com.syridex.zhaopin.event.VideoAndHomepageFocusEvent;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyVideoModel;
import com.syridex.zhaopin.models.ResumeVideosModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.models.VideoListPLayModel2;
import com.syridex.zhaopin.partactivity.CompanyVideoActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SSBFullScreenVideoListView;
import com.syridex.zhaopin.views.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏 视频列表页
 */

public class SyridexVideoPlayListFragment extends SyridexBaseFragment implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {
    private static final String TAG = SyridexVideoPlayListFragment.class.getSimpleName();
    /**
     * Created in `initBaseViwe` and used everywhere to find the item on screen. It is null until
     * `onViewCreated` runs.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * 数据从哪里传过来
     */
    private String fromType;
    /**
     * 视频列表页数据
     */
    private ArrayList<VideoListPLayModel.DetailsBean> videoListPlay;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * `ep` and `up` start from the arguments. After each successful recommend or same-city page
     * they are replaced by the server's values, and they are sent back only when equal to 2.
     */
    private int ep;
    private int up;
    /**
     * 城市
     */
    private String city;
    /**
     * uid
     */
    private String eid;
    /**
     * Guards `onLoadMore` so only one page request runs at a time. Every `onNext` and `onError` of
     * the page requests sets it back to false.
     */
    private boolean isLoading;
    /**
     * 从哪个页面跳进来的
     */
    private String origin;
    /**
     * Sent as the "order" parameter of topic requests and passed on in the pause event.
     */
    private int order;
    /**
     * 话题 专用id
     */
    private int topicId;
    /**
     * Read from the arguments. It is sent as "eid" for positionInfo and as "uid" for
     * positionInfoCom.
     */
    private int enterpriseId;
    @BindView(R.id.recycler_video_list)
    RecyclerView recycler_video_list;
    @BindView(R.id.refresh_video_list)
    SmartRefreshLayout refresh_video_list;
    @BindView(R.id.img_finish)
    View img_finish;
    @BindView(R.id.img_guide)
    ImageView img_guide;
    /**
     * Bound using an id from the nim uikit R class. It is handed to the adapter and is the anchor
     * the comment popup is shown against.
     */
    @BindView(com.netease.nim.uikit.R.id.container)
    RelativeLayout container;

    /**
     * The text field inside the keyboard popup. It stays null until the keyboard first appears, so
     * other code checks it before clearing it.
     */
    EditText editText;
    /**
     * Content view of the keyboard popup, inflated once and then reused. Several methods declare a
     * local `view` that hides this field.
     */
    private View view;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    SyridexFullScreenVideoListAdapter videoListAdapter;
    /**
     * True for a company account. It sends "2" instead of "1" as the type in requests and stops
     * the job guide from showing.
     */
    private boolean isCompany;
    /**
     * Read from the arguments and passed to the adapter and to the pause event.
     */
    private int commentId;
    /**
     * 指引相关标记
     */
    private boolean twoVideoGuide; //二次指引
    private boolean threeVideoGuide; //三次指引
    private boolean isVisibleGuidePosition; //是否点亮:陪我到职位
    private int isVisibleGuidePositionIndex; //点亮的item索引
    /**
     * Position the list opened at. The praise guide shows one item past it and the job guide two
     * or more items past it.
     */
    private int firstPassPosition; //全局视频列表列表进入
    private int passPosition; //全局视频列表列表进入

    /**
     * True once a page comes back empty, or from the start for praise and commentList. It stops
     * the four-from-end prefetch and allows the last-video toast.
     */
    private boolean isLoadFinish;
    /**
     * Set in `onResume`. Until then `setUserVisibleHint` leaves playback alone.
     */
    private boolean isLaodViewFinish;
    private boolean isVisibleToUser;
    /**
     * Updated only by `VideoAndHomepageFocusEvent`.
     */
    private boolean isWindowFocus;

    /**
     * Kept in a field so `onDestroyView` can remove the same instance that `bindViewListener`
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;



    public static int noSeeEid = 0;
    /**
     * Which guide `img_guide` is showing: 1 for the first, 2 for praise, 0 for none. `onClick`
     * reads it to save the right flag.
     */
    private int imgGuideResource;
    /**
     * Right-side panel of the on-screen item. It is hidden while the keyboard is up and shown
     * again when it closes. It is looked up only while null, then reused.
     */
    private View lin_right_view;

    /**
     * Plays when the fragment becomes visible and pauses when it is hidden. Both need window focus
     * and a finished `onResume` first; before that, `onResume` and the focus event start playback
     * instead.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isWindowFocus && isLaodViewFinish && isVisibleToUser) {
            autoPlayVideo(true);
        } else if (isWindowFocus && isLaodViewFinish && !isVisibleToUser) {
            autoPlayVideo(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_syridex_video_play_list, container, false);
        ButterKnife.bind(this, view);
        // Unregistering happens only in `onDestroy`, so a recreated view could find the instance
        // still registered. The check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the arguments must be read before the adapter is built from
        // `fromType` and `commentId`. After that, the adapter gets the starting list and the list
        // jumps to the passed position.
        getBeforeData();
        initBaseViwe();
        bindViewListener();
        videoListAdapter.updateRes(videoListPlay);
        recycler_video_list.scrollToPosition(passPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the view as ready so later visibility changes can drive playback.
        isLaodViewFinish = true;

        if (getUserVisibleHint()) {
            autoPlayVideo(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the current list, page, position and request parameters so any subscriber gets
        // this screen's paging state when it loses the foreground.
        VideoListPLayModelEvent videoListPLayModelEvent = new VideoListPLayModelEvent();
        videoListPLayModelEvent.setDetail(videoListPlay);
        videoListPLayModelEvent.setPassPosition(passPosition);
        videoListPLayModelEvent.setPageIndex(pageIndex);
        videoListPLayModelEvent.setFromType(fromType);
        videoListPLayModelEvent.setEp(ep);
        videoListPLayModelEvent.setUp(up);
        videoListPLayModelEvent.setOrder(order);
        videoListPLayModelEvent.setTopicId(topicId);
        videoListPLayModelEvent.setCommentId(commentId);
        EventBus.getDefault().post(videoListPLayModelEvent);

        autoPlayVideo(false);
    }

    @Override
    public void onDestroyView() {
        // The listener is attached to `edit_comment`'s observer, so it is removed there before the
        // view is torn down.
        edit_comment.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any player and unregisters, so no events arrive after the fragment is gone.
        JZVideoPlayer.releaseAllVideos();
        EventBus.getDefault().unregister(this);

    }


    private void getBeforeData() {
        // Arguments must be set. Missing int keys read as 0, so `passPosition` and the paging
        // fields default to 0.
        Bundle arguments = getArguments();
        passPosition = arguments.getInt("passPosition");
        this.firstPassPosition = passPosition;
        this.fromType = arguments.getString("fromType");
        this.enterpriseId = arguments.getInt("enterpriseId");
        //获取回前页的活动item
        if (TextUtils.equals(this.fromType, "recommend")) {
            // For recommend, sameCity and enterpriseHome2 the list is taken from a static field of
            // the opening screen, not from the arguments. The cast needs that stored list to be an
            // ArrayList.
            videoListPlay = (ArrayList<VideoListPLayModel.DetailsBean>) SyridexRecommendFragment.mVideoListPlayModel.getDetails();
        } else if (TextUtils.equals(this.fromType, "sameCity")) {
            videoListPlay = (ArrayList<VideoListPLayModel.DetailsBean>) SyridexSameCityFragment.mVideoListPlayModel.getDetails();
        } else if (TextUtils.equals(this.fromType, "enterpriseHome2")) {
            videoListPlay = (ArrayList<VideoListPLayModel.DetailsBean>) CompanyVideoActivity.videoModelList;
        } else {
            // All other sources pass the list as a parcelable ArrayList under "videoList".
            videoListPlay = arguments.getParcelableArrayList("videoList");
        }

        // The last page already loaded. `onLoadMore` adds one before each request.
        pageIndex = arguments.getInt("pageIndex");
        ep = arguments.getInt("ep");
        up = arguments.getInt("up");
        city = arguments.getString("city");
        origin = arguments.getString("origin");
        order = arguments.getInt("order");
        topicId = arguments.getInt("topicId");
        commentId = arguments.getInt("commentId");
    }

    private void initBaseViwe() {
        // The current user's id. The scroll handler compares it with each settled video's uid.
        this.eid = SyridexUtil.getEid(getContext());
        isCompany = SyridexUtil.checkIsCompany(getContext());
        boolean firstVideoGuide = SyridexPreferenceManagerIsFirst.getInstance().getFirstVideoGuide();
        twoVideoGuide = SyridexPreferenceManagerIsFirst.getInstance().getTwoVideoGuide();
        threeVideoGuide = SyridexPreferenceManagerIsFirst.getInstance().getThreeVideoGuide();
        // The first guide shows only if it was never dismissed and there is a next video to swipe
        // to.
        if (!firstVideoGuide && videoListPlay.size() > 1) { //索引 1
            imgGuideResource = 1;
            img_guide.setVisibility(View.VISIBLE);
        } else {
            img_guide.setVisibility(View.GONE);
        }

        // Pull-to-refresh is off. `onRefresh` only closes the header after 500 ms.
        refresh_video_list.setEnableRefresh(false);
        // `setupListData` has no case for these two sources, so paging is turned off and marked
        // finished from the start.
        if (TextUtils.equals(this.fromType, "praise") || TextUtils.equals(this.fromType, "commentList")) {
            refresh_video_list.setEnableLoadMore(false);
            isLoadFinish = true;
        }
        // Pages are requested by the scroll handler when four items remain, or by the pull-up
        // gesture through `onLoadMore`.
        refresh_video_list.setEnableAutoLoadMore(false);
        refresh_video_list.setEnableOverScrollBounce(true);

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_video_list.setLayoutManager(linearLayoutManager);
        recycler_video_list.setHasFixedSize(true);
        // The adapter starts with no data. `onViewCreated` hands it the list with `updateRes`.
        videoListAdapter = new SyridexFullScreenVideoListAdapter(getActivity(), null, linearLayoutManager, fromType, commentId);
        videoListAdapter.setView(container);
        videoListAdapter.setOrigin(origin);
        recycler_video_list.setAdapter(videoListAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(); //可以使RecyclerView像ViewPager一样滑动
        pagerSnapHelper.attachToRecyclerView(recycler_video_list);

    }

    private void bindViewListener() {
        img_finish.setOnClickListener(this);

        // The detach callback stops playback when the playing item scrolls off screen.
        recycler_video_list.addOnChildAttachStateChangeListener(this);
        recycler_video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // These persist across callbacks. `lastState` lets the idle check see that the list
            // was settling, and `dy` holds the latest `onScrolled` delta.
            private int lastState;
            private int dy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e(TAG, "onScrollStateChanged: " + newState);

                // Any scroll state change after the job guide has appeared hides it and saves it
                // as seen, so it shows once.
                if (isVisibleGuidePosition) {
                    SyridexPreferenceManagerIsFirst.getInstance().setThreeVideoGuide(true);
                    threeVideoGuide = true;
                    isVisibleGuidePosition = false;
                    linearLayoutManager.findViewByPosition(isVisibleGuidePositionIndex).findViewById(R.id.img_guide_position).setVisibility(View.GONE);
                }
                // With one-item snapping, this is the video filling the screen once the list is
                // idle. It is also saved as `passPosition` for the pause event.
                int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                passPosition = currentPosition;
                //第二指引 点赞
                if (currentPosition == firstPassPosition + 1 && !twoVideoGuide) {
                    img_guide.setImageResource(R.drawable.img_guide_praise);
                    img_guide.setVisibility(View.VISIBLE);
                    imgGuideResource = 2;
                }
                //第三指引 职位指引
                else if (currentPosition >= firstPassPosition + 2 && !threeVideoGuide && !isCompany) {
                    VideoListPLayModel.DetailsBean detailsBean = videoListAdapter.getItem(currentPosition);
                    if (detailsBean != null && detailsBean.getEnterprise() != null && detailsBean.getEnterprise().getJobCount() > 0) {
                        View view = linearLayoutManager.findViewByPosition(currentPosition);
                        View img_guide_position = view.findViewById(R.id.img_guide_position);
                        img_guide_position.setVisibility(View.VISIBLE);
                        isVisibleGuidePositionIndex = currentPosition;
                        isVisibleGuidePosition = true;
                        floatAnim(img_guide_position, 0);
                    }
                }
                // This runs only when a fling or snap comes to rest, not after a slow drag released
                // in place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState == RecyclerView.SCROLL_STATE_SETTLING) { //完全静止了
                    // Leaving a video clears both comment fields and the adapter's dialog, so text
                    // meant for one video is not sent to the next.
                    if (edit_comment != null) {
                        edit_comment.setText("");
                        edit_comment.clearFocus();
                    }
                    if (editText != null) {
                        editText.setText("");
                        editText.clearFocus();
                    }
                    videoListAdapter.setNullDialog();
                    autoPlayVideo(true);
                    // Prefetches when exactly four items remain. For example, 20 items with the
                    // list settled at 16 gives 20 − 16 = 4, so the next page loads.
                    if (videoListAdapter.getItemCount() - currentPosition == 4 && !isLoadFinish) {
                        onLoadMore(null);
                    }
                    //尝试刷新下 关注 不关注
                    if (TextUtils.equals(String.valueOf(videoListAdapter.getItem(currentPosition).getUid()), eid)) {
                        EventBus.getDefault().post(new SyridexChangeFragmentEvent(true, currentPosition));
                    } else {
                        RefreshFragmentEvent refreshEvent = new RefreshFragmentEvent();
                        refreshEvent.setEid(videoListAdapter.getItem(currentPosition).getUid());
                        EventBus.getDefault().post(refreshEvent);
                        EventBus.getDefault().post(new SyridexChangeFragmentEvent(false, currentPosition));
                    }
                    //刷到底
                    if (dy == 0 && isLoadFinish) {
                        ToastUtil.showCenter1(getContext(), "这是最后一个视频，请点击返回查看更多视频");
                    }
                    dy = 0;
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.dy = dy;

            }
        });
        refresh_video_list.setOnRefreshListener(this);
        refresh_video_list.setOnLoadMoreListener(this);
        img_guide.setOnClickListener(this);

        // Runs on every layout pass of the window. It compares the visible frame with the root
        // height to tell whether the soft keyboard is open.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                // 获取屏幕的宽度
                int width = getActivity().getWindow().getDecorView().getRootView().getWidth();
                int actionBarHeight = ScreenUtils.getActionBarHeight(getActivity());
                // 计算虚拟键盘高度
                int keypadHeight = 0;
                // Example, keyboard open: height 2000, r.top 60, action bar 150, r.bottom 1200
                // gives 2000 + 60 − 150 − 1200 = 710. When the keyboard is closed (r.bottom 2000)
                // the result is −90.
                if (r.top > 0) {
                    keypadHeight = (screenHeight + r.top) - actionBarHeight - r.bottom;
                } else {
                    keypadHeight = screenHeight - actionBarHeight - r.bottom;
                }
                // 输出结果
                int keypadHeight1 = keypadHeight - actionBarHeight;
                Log.d("Keyboard Size", "Size: " + keypadHeight + " " + actionBarHeight);
                showAViewOverKeyBoard(width, keypadHeight, keypadHeight1);
            }
        };
        edit_comment.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Keyboard open: hides the item's right panel, builds the comment popup the first time, dims
     * the window and shows the popup at the bottom. Keyboard closed: hides and dismisses the
     * popup, posts a hide event and shows the right panel again.
     */
    private void showAViewOverKeyBoard(int width, int keypadHeight, int keypadHeight1) {
        if (keypadHeight1 > 0) {
            if (lin_right_view == null) {
                int currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View view = linearLayoutManager.findViewByPosition(currentPosition);
                if (view != null) {
                    lin_right_view = view.findViewById(R.id.lin_right_view);
                }
            }
            if (lin_right_view != null) {
                lin_right_view.setVisibility(View.GONE);
            }
            //输入法可见
            if (view == null) {
                // The popup, its field, its send button and all their listeners are created only
                // on the first keyboard opening and reused after that.
                view = View.inflate(getContext(), R.layout.dialog_comment_keyboard2, null);
                editText = view.findViewById(R.id.edit_comment);
                tv_send_comment2 = view.findViewById(R.id.tv_send_comment);
                // Moves focus from the layout's comment field to the popup's field, so typing goes
                // into the popup.
                edit_comment.clearFocus();
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                editText.requestFocusFromTouch();

                InputFilter[] inputFilters = new InputFilter[1];
                //文字内容长度控制
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(61);
                inputFilters[0] = lengthFilter;
                editText.setFilters(inputFilters);

                tv_send_comment2.setOnClickListener(v -> {
                    // The button is disabled while a send is running and the popup is dismissed
                    // before the text is checked.
                    tv_send_comment2.setClickable(false);
                    mSoftKeyboardTopPopupWindow.dismiss();
                    String commentString = editText.getText().toString();
                    if (TextUtils.isEmpty(commentString)) {
                        toast("评论不能为空");
                        return;
                    }

                    // Comments go to the video fully visible on screen. If no item is found,
                    // nothing is sent.
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    VideoListPLayModel.DetailsBean videoListPLayModel = videoListAdapter.getItem(position);
                    if (videoListPLayModel == null) return;
                    String url;
                    // A `videoPlayType` of 1 posts to the user comment endpoint; any other value
                    // posts to the general one.
                    if (videoListPLayModel.getVideoPlayType() == 1) {
                        url = SyridexInterfaceUrl.INSTERCOMMENTUSER;
                    } else {
                        url = SyridexInterfaceUrl.INSTERCOMMENT;
                    }
                    OkRequestParams requestParam = new OkRequestParams();
                    requestParam.put("content", Uri.encode(commentString, "UTF-8"));
                    requestParam.put("commentator", String.valueOf(videoListPLayModel.getUid())); //被评论人
                    // Commenter type is "2" for a company account and "1" otherwise. The
                    // commented-on user is the video's uid.
                    requestParam.put("type", isCompany ? "2" : "1");
                    requestParam.put("userId", eid);
                    requestParam.put("videoId", String.valueOf(videoListPLayModel.getId()));
                    RetrofitHelper.getServer().insertVideoComment(url, requestParam)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody value) {
                                    try {
                                        String commonResponseString = value.string();
                                        // Re-enabled as soon as a body arrives, whether or not the
                                        // server accepted the comment.
                                        tv_send_comment2.setClickable(true);

                                        JSONObject jsonObject = new JSONObject(commonResponseString);
                                        // Only "no" equal to 1 counts as success. Any other value
                                        // leaves the text in place.
                                        int no = jsonObject.optInt("no");
                                        if (no == 1) {
                                            toast("评论成功");
                                            editText.setText("");
                                            editText.requestFocus();
                                            edit_comment.setText("");
                                            edit_comment.requestFocus();
                                            // Calls the count handler directly with the model's
                                            // old count plus one. This updates the label on screen
                                            // and the item's stored count together.
                                            onEvent(new SynchronousCommentCountEvent(videoListPLayModel.getCommentCount() + 1));
                                            videoListAdapter.setNullDialog();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    tv_send_comment2.setClickable(true);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                });

                // Copies every change into `edit_comment` so both fields hold the same text, and
                // lights the send button only when there is text.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        Log.e(TAG, "onTextChanged1: " + s);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String string = editText.getText().toString();
                        // The filter allows at most 61 characters. Reaching 61 cuts the text to
                        // its first 59. Setting the text re-enters this watcher with 59
                        // characters, which takes the else branch and copies it again.
                        if (string.length() == 61) { //自动截取前59个字符
                            String substring = string.substring(0, 59);
                            editText.setText(substring);
                            editText.setSelection(substring.length());

                            edit_comment.setText(substring);
                            edit_comment.setSelection(substring.length());
                            edit_comment.clearFocus();
                            toast("最多可以输入60个字");
                        } else {
                            edit_comment.setText(string);
                            edit_comment.setSelection(string.length());
                            edit_comment.clearFocus();
                            if (TextUtils.isEmpty(string)) {
                                tv_send_comment2.setClickable(false);
                                tv_send_comment2.setTextColor(getResources().getColor(R.color.color_b4));
                                tv_send_comment2.setBackgroundResource(R.drawable.send_comment_unlight);
                            } else {
                                tv_send_comment2.setClickable(true);
                                tv_send_comment2.setTextColor(getResources().getColor(R.color.bg_white));
                                tv_send_comment2.setBackgroundResource(R.drawable.send_comment_light);
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Log.e(TAG, "onTextChanged3: " + s);
                    }
                });

                // The popup's content view was measured, so it fills the width and wraps its
                // height. Passing true makes it focusable so its field can take keyboard input.
                mSoftKeyboardTopPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                mSoftKeyboardTopPopupWindow.setTouchable(true);
                mSoftKeyboardTopPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                // popwindow点击外部可取消
                mSoftKeyboardTopPopupWindow.setOutsideTouchable(true);
                mSoftKeyboardTopPopupWindow.setFocusable(true);
                // Keeps the keyboard up together with the popup and resizes the popup above it
                // instead of covering it.
                mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mSoftKeyboardTopPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 设置好参数之后再show
                mSoftKeyboardTopPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // However the popup closes, the keyboard is hidden using the popup field's
                        // window token.
                        edit_comment.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                });
            }
            view.setVisibility(View.VISIBLE);
            try {
                // Dims the activity window to half, tells subscribers the input is shown, then
                // shows the popup. Any exception from showing is printed and ignored.
                backgroundAlpha(0.5f);
                ShowCommentInputDialogEvent showCommentInputDialogEvent = new ShowCommentInputDialogEvent();
                showCommentInputDialogEvent.setShow(true);
                EventBus.getDefault().post(showCommentInputDialogEvent);
                mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
                try {
                    backgroundAlpha(1f);
                    mSoftKeyboardTopPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ShowCommentInputDialogEvent showCommentInputDialogEvent = new ShowCommentInputDialogEvent();
            showCommentInputDialogEvent.setShow(false);
            EventBus.getDefault().post(showCommentInputDialogEvent);
            if (lin_right_view == null) {
                int currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View view = linearLayoutManager.findViewByPosition(currentPosition);
                if (view != null) {
                    lin_right_view = view.findViewById(R.id.lin_right_view);
                }
            }
            if (lin_right_view != null) {
                lin_right_view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sets the whole activity window's alpha: 0.5 dims it behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Requests page `pageIndex` from the endpoint chosen by `fromType`. Each non-empty page is
     * added to both the adapter and `videoListPlay`, so they stay in step; an empty page ends
     * paging. `fromType` must not be null, because a switch on a null String throws. Sources
     * without a case send nothing.
     */
    private void setupListData() {
        OkRequestParams requestParams = new OkRequestParams();
        switch (fromType) {
            //推荐
            case "recommend":
                requestParams.put("attentionType", isCompany ? "2" : "1");
                requestParams.put("p", String.valueOf(pageIndex));
                requestParams.put("uid", eid);
                // `ep` and `up` are sent only when they equal 2. Any other value leaves the
                // parameter out.
                if (ep == 2) {
                    requestParams.put("ep", String.valueOf(ep));
                }
                if (up == 2) {
                    requestParams.put("up", String.valueOf(up));
                }
                RetrofitHelper.getServer().getRecommendVideosV2(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<VideoListPLayModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(VideoListPLayModel value) {
                                // Ends both the header and footer animations and clears the
                                // loading guard before looking at the body, so a failed parse
                                // still unlocks paging.
                                refresh_video_list.finishRefresh();
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                                if (value != null) {
                                    int no = value.getNo();
                                    if (no == 1) {
                                        // Stores the server's `ep` and `up` for the next page
                                        // request.
                                        ep = value.getEp();
                                        up = value.getUp();
                                        List<VideoListPLayModel.DetailsBean> details = value.getDetails();
                                        if (details != null && details.size() > 0) {
                                            videoListAdapter.addRes(details);
                                            videoListPlay.addAll(details);
                                        } else {
                                            isLoadFinish = true;
                                            refresh_video_list.setEnableLoadMore(false);
                                        }
                                    } else if (no == -3) { //角色不一致
                                        // A result of −3 opens the app's error page instead of
                                        // adding data.
                                        SyridexUtil.errorPage(getActivity());
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                refresh_video_list.finishRefresh();
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            //同城
            case "sameCity":
                requestParams.put("attentionType", isCompany ? "2" : "1");
                requestParams.put("cityName", city);
                String myLat = SyridexPreferenceManager.getInstance().getMyLat();
                String myLng = SyridexPreferenceManager.getInstance().getMyLng();
                // Coordinates are sent only when both are non-empty and neither equals the String
                // form of `Double.MIN_VALUE` or "0". Otherwise the server gets only the city name.
                if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng) && !TextUtils.equals(Double.MIN_VALUE + "", myLat) && !TextUtils.equals(Double.MIN_VALUE + "", myLng)
                        && !TextUtils.equals(0 + "", myLng) && !TextUtils.equals(0 + "", myLat)) {
                    requestParams.put("lat", myLat);
                    requestParams.put("lng", myLng);
                }
                requestParams.put("p", String.valueOf(pageIndex));
                requestParams.put("uid", eid);
                if (ep == 2) {
                    requestParams.put("ep", String.valueOf(ep));
                }
                if (up == 2) {
                    requestParams.put("up", String.valueOf(up));
                }
                RetrofitHelper.getServer().getSameCityVideosV2(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<VideoListPLayModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(VideoListPLayModel value) {
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                                if (value != null) {
                                    int no = value.getNo();
                                    if (no == 1) {
                                        ep = value.getEp();
                                        up = value.getUp();
                                        List<VideoListPLayModel.DetailsBean> details = value.getDetails();
                                        if (details != null && details.size() > 0) {
                                            videoListAdapter.addRes(details);
                                            videoListPlay.addAll(details);
                                        } else {
                                            isLoadFinish = true;
                                            refresh_video_list.setEnableLoadMore(false);
                                        }
                                    } else if (no == -3) { //角色不一致
                                        SyridexUtil.errorPage(getActivity());
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            //企业视频列表
            case "enterpriseHome2":
            // These three sources share one request. positionInfo sends the enterprise id of the
            // first video in the list plus uid. The other two use
            // SyridexUtil.getEnterpriseId().
            case "enterpriseHome1":
            case "positionInfo":
                // For positionInfo the request reads `videoListPlay.get(0)`, so the starting list
                // must not be empty.
                OkRequestParams params = new OkRequestParams();
                if (TextUtils.equals(this.fromType, "positionInfo")) {
                    params.put("eid", String.valueOf(enterpriseId));
                } else {
                    params.put("eid", SyridexUtil.getEnterpriseId());
                }
                params.put("p", String.valueOf(pageIndex));
                if (TextUtils.equals(this.fromType, "positionInfo")) {
                    params.put("eid", String.valueOf(videoListPlay.get(0).getEnterpriseId()));
                    params.put("uid", eid);
                } else {
                    params.put("eid", SyridexUtil.getEnterpriseId());
                }
                RetrofitHelper.getServer().getEnterpriseVideoList(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CompanyVideoModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CompanyVideoModel value) {
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                                // Only a body with "no" equal to 1 is used. An empty or missing
                                // list ends paging.
                                if (value != null && value.getNo() == 1) {
                                    List<VideoListPLayModel.DetailsBean> list = value.getList();
                                    if (list != null && list.size() > 0) {
                                        videoListAdapter.addRes(list);
                                        videoListPlay.addAll(list);
                                    } else {
                                        isLoadFinish = true;
                                        refresh_video_list.setEnableLoadMore(false);
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            //陪我到职位 更多视频
            case "positionInfoCom":
                // In this request, `enterpriseId` is sent as "uid" and the current user's id as
                // "euid".
                OkRequestParams params1 = new OkRequestParams();
                params1.put("uid", String.valueOf(enterpriseId));
                params1.put("euid", SyridexUtil.getEid(getContext()));
                params1.put("p", String.valueOf(pageIndex));
                RetrofitHelper.getServer().getMyVideoInResumeByPage(params1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResumeVideosModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResumeVideosModel value) {
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                                // This handler and the topic handler read the result code without
                                // a null check on the body.
                                if (value.getNo() == 1) {
                                    List<VideoListPLayModel.DetailsBean> detail = value.getDetail();
                                    if (detail != null && detail.size() > 0) {
                                        videoListAdapter.addRes(detail);
                                        videoListPlay.addAll(detail);
                                    } else {
                                        isLoadFinish = true;
                                        refresh_video_list.setEnableLoadMore(false);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            //话题
            case "topic":
                OkRequestParams okRequestParams = new OkRequestParams();
                // The type is checked again from the activity: "2" for a company account, "1"
                // otherwise.
                okRequestParams.put("type", SyridexUtil.checkIsCompany(getActivity()) ? "2" : "1");
                okRequestParams.put("p", String.valueOf(pageIndex));
                okRequestParams.put("order", order + "");
                okRequestParams.put("uid", SyridexUtil.getEid(getActivity()));
                okRequestParams.put("topicId", topicId + "");
                RetrofitHelper.getServer().getVideoListByTopic(okRequestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<VideoListPLayModel2>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(VideoListPLayModel2 value) {
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                                if (value.getNo() == 1) {
                                    List<VideoListPLayModel.DetailsBean> details = value.getDetails();
                                    if (details != null && details.size() > 0) {
                                        videoListAdapter.addRes(details);
                                        videoListPlay.addAll(details);
                                    } else {
                                        isLoadFinish = true;
                                        refresh_video_list.setEnableLoadMore(false);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the topic source shows a network toast when the request
                                // fails.
                                toast("请检查网路");
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }


    }

    /**
     * 视频恢复自动播放
     */
    private void autoPlayVideo(boolean isPlay) {
        // Child 0 is the first attached item. After a snap it is the video on screen. Without any
        // child this does nothing.
        View rootView = linearLayoutManager.getChildAt(0);
        if (rootView != null) {
            SSBFullScreenVideoListView videoplayer = rootView.findViewById(R.id.video_view_full_screen_list);
            // When playing, a player that never started begins playback and a paused one resumes.
            // When stopping, a playing one is paused and any state other than paused releases all
            // players, so a paused video keeps its position.
            if (isPlay) {
                if (videoplayer.currentState == 0) { //未播放
                    videoplayer.autoPlayVideo();
                } else if (videoplayer.currentState == 5) { //暂停
                    JZMediaManager.start();
                    videoplayer.onStatePlaying();
                }
            } else {
                if (videoplayer.currentState == 3) { //播放中
                    JZMediaManager.pause();
                    videoplayer.onStatePause();
                } else if (videoplayer.currentState != 5) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // When an item leaves the window, its player UI is reset. If that player owns the current
        // media source and the active player is not in screen mode 2, all playback is released.
        SSBFullScreenVideoListView jzVideoPlayerStandard = (SSBFullScreenVideoListView) view.findViewById(R.id.video_view_full_screen_list);
        jzVideoPlayerStandard.restoreUi();
        if (jzVideoPlayerStandard != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            JZVideoPlayer jzvdPlayer = JZVideoPlayerManager.getCurrentJzvd();
            if (jzvdPlayer != null && jzvdPlayer.currentScreen != 2) { //非全屏
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    /**
     * 以下滑和点击事件
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Refresh is turned off in `initBaseViwe`, so this only closes the header after 500 ms.
        refresh_video_list.finishRefresh(500);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request. A failed request leaves it raised, so the
        // next call asks for the page after that.
        if (!isLoading) {
            isLoading = true;
            pageIndex = pageIndex + 1;
            setupListData();
        }

    }

    /**
     * 返回按钮关闭页面，点击指引图隐藏指引并记录已看过
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_finish) {
            //返回
            getActivity().finish();
        } else if (id == R.id.img_guide) {
            //以下指引内容在 滑动的时候处理
            img_guide.setVisibility(View.GONE);
            // Saves the guide being closed as seen so it will not appear again. Guides shown while
            // scrolling set `imgGuideResource`.
            if (imgGuideResource == 1) {
                SyridexPreferenceManagerIsFirst.getInstance().setFirstVideoGuide(true);
            } else if (imgGuideResource == 2) {
                SyridexPreferenceManagerIsFirst.getInstance().setTwoVideoGuide(true);
                twoVideoGuide = true;
            }
            // Reset so a later click does not save a guide that is no longer shown.
            imgGuideResource = 0;
        }

    }

    @Subscribe
    public void onEvent(VideoAndHomepageFocusEvent videoAndHomepageFocusEvent) {
        isWindowFocus = videoAndHomepageFocusEvent.isFocus();
        // Regaining focus restarts playback only when the phone-data flag is false and the
        // fragment is visible. Losing focus only stores the flag.
        if (isWindowFocus && !SSBFullScreenVideoListView.IS_ALLOW_PHONE_DATA && isVisibleToUser) { //禁止手机流量
            autoPlayVideo(true);
        }
    }

    /**
     * 如果有多个关注和取消关注状态要同步 全局都要修改一下
     *
     * @param attentionTogetherUpdataEvent
     */
    @Subscribe
    public void onEvent(AttentionTogetherUpdataEvent attentionTogetherUpdataEvent) {
        // Marks every loaded video from the given uid as followed or not, so all of that user's
        // videos in the list agree.
        int isAttention = attentionTogetherUpdataEvent.getIsAttention();
        int euid = attentionTogetherUpdataEvent.getEuid();
        int type = attentionTogetherUpdataEvent.getType();
        int itemCount = videoListAdapter.getItemCount();
        List<VideoListPLayModel.DetailsBean> data = videoListAdapter.getData();
        for (int i = 0; i < itemCount; i++) {
            if (euid == data.get(i).getUid()) {
                if (isAttention == 1) { //关注了
                    videoListAdapter.getData().get(i).setIsAttention(1);
                } else {
                    videoListAdapter.getData().get(i).setIsAttention(0);
                }
            }
        }
        // A type of 1 changes only the data. Other types also update the follow icon of the
        // on-screen item: hidden when followed, shown when not. A missing view makes the exception
        // be ignored.
        if (type != 1) {
            try {
                int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View view = linearLayoutManager.findViewByPosition(currentPosition);
                ImageView img_attention = view.findViewById(R.id.img_attention);

                if (isAttention == 1) {
                    img_attention.setVisibility(View.GONE);
                    img_attention.setImageResource(R.drawable.img_full_screen_attention);
                } else {
                    img_attention.setVisibility(View.VISIBLE);
                    img_attention.setImageResource(R.drawable.img_full_screen_unattention);
                }
            } catch (Exception e) {

            }
        }
    }

    @Subscribe
    public void onEvent(SynchronousCommentCountEvent synchronousCommentCountEvent) {
        // Writes the new count to the on-screen item's label, or the word "评论" when `getCountStr`
        // gives an empty string, then stores it in that item's model.
        if (synchronousCommentCountEvent == null) return;

        int count = synchronousCommentCountEvent.getCount();
        int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View view = linearLayoutManager.findViewByPosition(currentPosition);
        TextView tv_comment = view.findViewById(R.id.tv_comment);
        String countStr = SyridexUtil.getCountStr(count);
        if (TextUtils.isEmpty(countStr)) {
            tv_comment.setText("评论");
        } else {
            tv_comment.setText(countStr);
        }

        videoListAdapter.getItem(currentPosition).setCommentCount(count);
    }

    /**
     * 监听键盘
     */
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    /**
     * Send button inside the keyboard popup. It is assigned when the popup is first inflated.
     */
    TextView tv_send_comment2;

    /**
     * Sticky and delivered on the main thread, so an event posted before this fragment registered
     * still arrives. After 500 ms it opens the adapter's comment dialog and removes the sticky
     * event so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowCommentDialogEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                videoListAdapter.showCommentDialog(0);
                EventBus.getDefault().removeStickyEvent(event);
            }
        }, 500);

    }

    /**
     * Called only with a delay of 0 for the job guide marker. The stop for the endless animation
     * is the first scroll state change, which hides the marker.
     */
    private void floatAnim(View targetView, int startTime) {
        List<Animator> animatorList = new ArrayList<>();

        float start = 0f;
        float end = -20f;
        // Moves the view 20 px left and back over 500 ms, and keeps running while the view
        // exists.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(targetView, "translationX",
                start, end, start);

        translationXAnim.setDuration(500);
        translationXAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationXAnim.start();

        animatorList.add(translationXAnim);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(startTime);
        animatorSet.start();
    }

}
