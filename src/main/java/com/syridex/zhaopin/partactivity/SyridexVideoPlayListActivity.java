/*
 * Shows a vertically paged, full-screen list of videos that plays the page on screen and loads
 * further pages as the user nears the end. The starting list comes from the launching Intent or
 * from a static list held by a homepage video fragment, and fromType picks both that source and
 * the request setupListData sends for each next page. A scroll listener, the adapter and the
 * autoPlayVideo helper work together so that each settled page resumes or starts playback, and
 * pages that leave the screen release the player. A global-layout listener measures the soft
 * keyboard and shows or hides a comment PopupWindow above it, and posted comments update the count
 * through the same onEvent handler that EventBus calls. On pause the current list, position and
 * page index are posted as a VideoListPLayModelEvent for subscribers.
 */
package com.syridex.zhaopin.partactivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ShowCommentInputDialogEvent;
import com.syridex.zhaopin.event.SynchronousCommentCountEvent;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.fragments.SyridexHomepageVideoFragment;
import com.syridex.zhaopin.fragments.SyridexHomepageVideoFragment2;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyVideoModel;
import com.syridex.zhaopin.models.TopicVideoListModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.models.VideoListPLayModel.DetailsBean;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ClassicsFooter;
import com.syridex.zhaopin.views.SSBFullScreenVideoListView;
import com.syridex.zhaopin.views.ScreenUtils;
import com.umeng.socialize.UMShareAPI;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频列表播放页
 */
public class SyridexVideoPlayListActivity extends SyridexBaseActivity implements OnLoadMoreListener, RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Sent as "uid" only by the topic-video request in setupListData.
     */
    private String uid;
    /**
     * Read from extras; sent as "euid" in the enterprise-video requests, or as "uid" in the
     * user-video and jobUser requests.
     */
    private int euid;
    /**
     * Sent as "topicId" only when above zero, and posted back in the pause event.
     */
    private int topicId;
    //视频列表大小
    private int size;
    //当前视频位置以及页码
    private int passPosition, pageIndex = 1;
    /**
     * Current account id from SyridexUtil.getEid; depending on the branch it goes out as "userId",
     * "uid" or "seeId".
     */
    private String eid;
    //是否为企业用户
    private boolean isCompany;
    /**
     * Chooses the starting list in getBeforeData, the adapter mode, the request in setupListData
     * and whether the first-time guide can show.
     */
    private String fromType;
    @BindView(R.id.recycler_video_list)
    RecyclerView recycler_video_list;
    @BindView(R.id.refresh_video_list)
    SmartRefreshLayout refresh_video_list;
    //视频列表对象
    private ArrayList<VideoListPLayModel.DetailsBean> videoListPlay;
    @BindView(R.id.img_finish)
    View img_finish;
    /**
     * Shared by the scroll listener, keyboard handling, autoPlayVideo and onEvent to find the page
     * that is currently on screen.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set once a request returns an empty page. It stops onLoadMore being called from the scroll
     * listener and turns on the "last video" toast.
     */
    private boolean isLoadFinish;
    /**
     * Built on the first keyboard show and reused after that.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    /**
     * This field and editText belong to the popup layout and stay null until the keyboard first
     * opens.
     */
    TextView tv_send_comment2;
    EditText editText;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * The inflated popup layout. A non-null value means the popup and its listeners already exist.
     */
    private View view;
    /**
     * Cached side panel of the visible page, hidden while the comment popup is open. It is cleared
     * on every scroll state change so that the next page's panel is looked up again.
     */
    private View lin_right_view;
    SyridexFullScreenVideoListAdapter videoListAdapter;
    /**
     * Guards onLoadMore against overlapping requests. Each response handler clears it, on success
     * and on error.
     */
    private boolean isLoading;
    /**
     * Guide view shown by onCreate. It stays null when the guide was not shown, so the later hide
     * steps do nothing.
     */
    private View viewById;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video_play_list);
        ButterKnife.bind(this);
        // Registration is needed for the @Subscribe onEvent handler, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The order matters here. getBeforeData sets fromType before initLayoutViews passes it to
        // the adapter, and bindViewListeners needs the layout manager and adapter that
        // initLayoutViews creates.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
        // The adapter starts with no data and receives the starting list here, and then the list
        // jumps to the page the caller passed in.
        videoListAdapter.updateRes(videoListPlay);
        recycler_video_list.scrollToPosition(passPosition);
        // After a 10 ms delay, so the item views exist, a company account coming from either
        // company-video screen gets the animated "more" guide on the visible page. The preference
        // flag makes it show only once.
        new Handler().postDelayed(() -> {
            if (isCompany && (TextUtils.equals(fromType, "myCompanyVideo") ||
                    TextUtils.equals(fromType, "myCompanyVideoUser"))) {
                if (!SyridexPreferenceManagerIsFirst.getInstance().getFourVideoGuide()) {
                    View itemView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                    if (itemView != null) {
                        viewById = itemView.findViewById(R.id.img_more);
                        viewById.setVisibility(View.VISIBLE);
                        floatAnim(viewById, 0);
                        SyridexPreferenceManagerIsFirst.getInstance().setFourVideoGuide(true);
                    }
                }
            }
        }, 10);
        // Hides the guide after four seconds, if one was shown.
        new Handler().postDelayed(() -> {
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * Grows the view from nothing to full size on both axes together over 500 ms. The pivot sits
     * 205 dp from the left and half of 21 dp from the top, so the view grows out of that point.
     */
    private void floatAnim(View tvUnread, int positon) {
        tvUnread.setPivotX(SyridexDensityUtil.dip2px(this, 205));// 设置动画中心点坐标,x轴
        tvUnread.setPivotY(SyridexDensityUtil.dip2px(this, 21) / 2);// 设置动画中心点坐标,y轴
        List<Animator> animators = new ArrayList<>();
        // scaleX(水平缩放)
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvUnread, "scaleX", 0f, 1f);
        scaleY.setDuration(500);
        animators.add(scaleY);
        // scaleY(竖直缩放)
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvUnread, "scaleY", 0f, 1f);
        scaleX.setDuration(500);
        animators.add(scaleX);
        // 动画组合
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Resumes the paused player, or starts the visible one, each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        autoPlayVideo(true);
    }

    /**
     * Reads the launch extras. The Intent must carry extras, because getExtras() is dereferenced
     * directly.
     */
    private void getBeforeData() {
        Bundle extras = getIntent().getExtras();
        passPosition = extras.getInt("passPosition");
        euid = extras.getInt("euid");
        uid = extras.getString("uid");
        topicId = extras.getInt("topicId");
        size = extras.getInt("size");
        fromType = extras.getString("fromType");
        // These branches take the fragment's static list object itself rather than a copy from
        // extras, so later addAll calls in setupListData also append to that fragment's list.
        if (TextUtils.equals(fromType, "myVideo2")) {
            videoListPlay = SyridexHomepageVideoFragment2.detailsBeans;
        } else if (TextUtils.equals(fromType, "myVideo2") || TextUtils.equals(fromType, "enterpriseUser") || TextUtils.equals(fromType, "jobUser")) {
            videoListPlay = SyridexHomepageVideoFragment.detailsBeans;
        } else {
            videoListPlay = extras.getParcelableArrayList("videoList");
        }
        // Replaces the field's default of 1 with the page the caller had already loaded.
        // onLoadMore increments this value before each request.
        pageIndex = extras.getInt("pageIndex");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //处理返回列表刷新数据复用
        VideoListPLayModelEvent videoListPLayModelEvent = new VideoListPLayModelEvent();
        // The adapter's data is posted together with the last settled position and page index, so
        // a subscriber can reuse the list and continue paging from the same point.
        videoListPLayModelEvent.setDetail(videoListAdapter.getData());
        videoListPLayModelEvent.setPassPosition(passPosition);
        videoListPLayModelEvent.setPageIndex(pageIndex);
        videoListPLayModelEvent.setFromType(fromType);
        videoListPLayModelEvent.setTopicId(topicId);
        EventBus.getDefault().post(videoListPLayModelEvent);
        // Pauses the video that is playing, or releases players that are neither playing nor
        // paused.
        autoPlayVideo(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLayoutViews() {
        eid = SyridexUtil.getEid(this);
        isCompany = SyridexUtil.checkIsCompany(this);
        // Pull-to-refresh is off, and only the footer's load-more stays active.
        refresh_video_list.setEnableRefresh(false);
        ClassicsFooter footer = (ClassicsFooter) refresh_video_list.getRefreshFooter();
        footer.setAccentColorId(R.color.bg_white);
        footer.setPrimaryColor(getResources().getColor(R.color.black));
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_video_list.setLayoutManager(linearLayoutManager);
        videoListAdapter = new SyridexFullScreenVideoListAdapter(this, null, linearLayoutManager, fromType, 0);
        recycler_video_list.setAdapter(videoListAdapter);
        // The snap helper makes each fling settle on exactly one full-screen page. The scroll
        // listener relies on that settle to detect a page change.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recycler_video_list);
    }

    @Override
    public void bindViewListeners() {
        img_finish.setOnClickListener(this);
        recycler_video_list.addOnChildAttachStateChangeListener(this);
        recycler_video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the previous scroll state, so that an IDLE reached straight from SETTLING can
            // be recognised as a page having snapped into place.
            private int lastState;
            private int dy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each state change drops the cached side panel, because the page on screen may
                // now be a different one.
                lin_right_view = null;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The page-change work below runs only when the list comes to rest after
                    // settling. It clears the guide and both comment boxes, then plays the new
                    // page.
                    if (lastState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (viewById != null) {
                            viewById.setVisibility(View.GONE);
                        }
                        //清空输入框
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
                        // The first visible position becomes the remembered current page that
                        // onPause posts.
                        int i = linearLayoutManager.findFirstVisibleItemPosition();
                        passPosition = i;
                        // 当不滚动时
                        if (videoListAdapter.getItemCount() - i == 4) {
                            if (!isLoadFinish) {
                                onLoadMore(null);
                            }
                        }
                        // dy is the last delta reported by onScrolled. When it is zero at the end
                        // of a settle and no more pages exist, the user is told this is the last
                        // video. It is then reset for the next gesture.
                        if (dy == 0) {
                            if (isLoadFinish) {
                                ToastUtil.showCenter1(SyridexVideoPlayListActivity.this, "这是最后一个视频，请点击返回查看更多视频");
                            }
                        }
                        dy = 0;
                    }
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.dy = dy;
            }
        });
        // Runs on every layout pass of the window. It measures how much of the decor view the
        // keyboard covers and passes the result on, so the popup follows the keyboard both opening
        // and closing.
        edit_comment.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int widthHeight = getWindow().getDecorView().getRootView().getWidth();
            int actionBar = ScreenUtils.getActionBarHeight(this);
            int heightDifference = 0;
            int popunwindowWidth = 0;
            // A positive r.top accounts for a status bar. For example, with screen 2000, top 50,
            // action bar 100 and an open keyboard leaving bottom at 1200, the result is (2000 + 50
            // - 100) - 1200 = 750 and 750 - 100 = 650. With the keyboard closed and bottom at
            // 2000, the value is negative.
            if (r.top > 0) {
                heightDifference = (screenHeight + r.top - actionBar) - r.bottom;
                popunwindowWidth = heightDifference - actionBar;
            } else {
                heightDifference = (screenHeight - actionBar) - r.bottom;
                popunwindowWidth = heightDifference - actionBar;
            }
            showAViewOverKeyBoard(widthHeight, heightDifference, popunwindowWidth);
        });
        refresh_video_list.setOnLoadMoreListener(this);
    }

    /**
     * When the second measurement is positive, the keyboard is taken to be open and the comment
     * popup is shown above it. Otherwise the popup is hidden and the page's side panel returns.
     */
    private void showAViewOverKeyBoard(int widthHeight, int heightDifference, int popunwindowWidth) {
        if (popunwindowWidth > 0) {
            if (lin_right_view == null) {
                int firstCompletelyPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View itemView = linearLayoutManager.findViewByPosition(firstCompletelyPosition);
                if (itemView != null) {
                    lin_right_view = itemView.findViewById(R.id.lin_right_view);
                }
            }
            if (lin_right_view != null) {
                lin_right_view.setVisibility(View.GONE);
            }
            // The popup, its edit box, send button and listeners are built once. Later calls only
            // show or hide the same view.
            if (view == null) {
                // 加载弹窗的视图文件
                view = View.inflate(this, R.layout.dialog_comment_keyboard2, null);
                editText = view.findViewById(R.id.edit_comment);
                tv_send_comment2 = view.findViewById(R.id.tv_send_comment);
                edit_comment.clearFocus();
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                editText.requestFocusFromTouch();
                // The filter allows 61 characters so that the text watcher can see the 61st, cut
                // the text back to 60 and show the limit toast.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(61)});
                tv_send_comment2.setOnClickListener(view1 -> {
                    // The button is disabled and the popup closed before the text is checked. An
                    // empty comment only shows a toast and does not send anything.
                    tv_send_comment2.setClickable(false);
                    mSoftKeyboardTopPopupWindow.dismiss();
                    String content2 = editText.getText().toString();
                    if (TextUtils.isEmpty(content2)) {
                        toast("评论不能为空");
                        return;
                    }
                    // The comment is attached to the first completely visible page. If the adapter
                    // has no item there, nothing is sent.
                    int firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    DetailsBean detailsBean = videoListAdapter.getItem(firstCompletelyVisible);
                    if (detailsBean == null) {
                        return;
                    }
                    String insterurl = SyridexInterfaceUrl.INSTERCOMMENT;
                    // Videos with play type 1 use the user comment endpoint, and all other videos
                    // use the default comment endpoint.
                    if (detailsBean.getVideoPlayType() == 1) {
                        insterurl = SyridexInterfaceUrl.INSTERCOMMENTUSER;
                    }
                    OkRequestParams params2 = new OkRequestParams();
                    // The text is URI-encoded before it is put in the parameters. The "type"
                    // parameter is "2" for a company account and "1" otherwise.
                    params2.put("content", Uri.encode(content2, "UTF-8"));
                    params2.put("commentator", String.valueOf(detailsBean.getUser().getId()));
                    String type = isCompany ? "2" : "1";
                    params2.put("type", type);
                    params2.put("userId", eid);
                    params2.put("videoId", String.valueOf(detailsBean.getId()));
                    RetrofitHelper.getServer().insertVideoComment(insterurl, params2).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    try {
                                        String string = responseBody.string();
                                        tv_send_comment2.setClickable(true);
                                        // A "no" field equal to 1 counts as success. Both comment
                                        // boxes are cleared, and the visible page's count is
                                        // raised by one through the same handler EventBus uses.
                                        // Malformed JSON or a body read failure is only logged.
                                        if (new JSONObject(string).optInt("no") == 1) {
                                            toast("评论成功");
                                            editText.setText("");
                                            editText.requestFocus();
                                            edit_comment.setText("");
                                            edit_comment.requestFocus();
                                            onEvent(new SynchronousCommentCountEvent(detailsBean.getCommentCount() + 1));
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
                                    // Network failure re-enables the send button so the user can
                                    // try again.
                                    tv_send_comment2.setClickable(true);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                });
                editText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Mirrors every edit into the page's own comment box. At 61 characters
                        // both boxes are cut back to the first 60, and the send button's look and
                        // clickability follow whether the text is empty.
                        String content = editText.getText().toString();
                        int i = content.length();
                        if (i == 61) {
                            String tempStr = content.substring(0, 60);
                            editText.setText(tempStr);
                            editText.setSelection(tempStr.length());
                            edit_comment.setText(tempStr);
                            edit_comment.setSelection(tempStr.length());
                            edit_comment.clearFocus();
                            toast("最多可以输入60个字");
                        } else {
                            edit_comment.setText(content);
                            edit_comment.setSelection(content.length());
                            edit_comment.clearFocus();
                            if (TextUtils.isEmpty(content)) {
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
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable text) {

                    }
                });
                // A focusable popup can receive keyboard input. The transparent background set
                // below lets it be dismissed by the Back key, as the comment above says.
                mSoftKeyboardTopPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
                mSoftKeyboardTopPopupWindow.setTouchable(true);
                mSoftKeyboardTopPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
                mSoftKeyboardTopPopupWindow.setFocusable(true);
                mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                // Closing the popup by any route also hides the soft keyboard through the popup's
                // edit box window token.
                mSoftKeyboardTopPopupWindow.setOnDismissListener(() -> {
                    edit_comment.clearFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                });
            }
            view.setVisibility(View.VISIBLE);
            try {
                // The window is dimmed to half alpha, and subscribers are told the comment input
                // is showing. Failures from showAtLocation, such as a window that is not ready,
                // are caught and logged.
                backgroundAlpha(0.5f);
                ShowCommentInputDialogEvent event = new ShowCommentInputDialogEvent();
                event.setShow(true);
                EventBus.getDefault().post(event);
                // It is anchored to the bottom of the container and lifted by the measured
                // keyboard height, so it sits just above the keyboard.
                mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, widthHeight / 2, heightDifference);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When the keyboard is closed, subscribers are told the input is hidden, full window
            // alpha is restored and the popup is dismissed, if it was ever built.
            ShowCommentInputDialogEvent event = new ShowCommentInputDialogEvent();
            event.setShow(false);
            EventBus.getDefault().post(event);
            if (view != null) {
                view.setVisibility(View.GONE);
                try {
                    backgroundAlpha(1f);
                    mSoftKeyboardTopPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The side panel is looked up again here because a scroll may have cleared the cache
            // while the keyboard was open.
            if (lin_right_view == null) {
                int firstCompletelyPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View itemView = linearLayoutManager.findViewByPosition(firstCompletelyPosition);
                if (itemView != null) {
                    lin_right_view = itemView.findViewById(R.id.lin_right_view);
                }
            }
            if (lin_right_view != null) {
                lin_right_view.setVisibility(View.VISIBLE);
            }
        }
    }

    // 添加蒙版效果代码
    public void backgroundAlpha(float bgAlpha) {
        // 获取窗口属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.5 dims the whole activity window behind the popup, and 1 restores it.
        lp.alpha = bgAlpha;
        // 重新设置
        getWindow().setAttributes(lp);
    }

    /**
     * 自动播放或暂停当前可见的视频
     */
    private void autoPlayVideo(boolean isAuto) {
        // Works on the first child view the layout manager holds, and does nothing when the list
        // has no children. With isAuto true, an idle player starts and a paused one resumes. With
        // false, a playing video pauses, a paused one is left alone and any other state releases
        // all players.
        View childAt = linearLayoutManager.getChildAt(0);
        if (childAt != null) {
            SSBFullScreenVideoListView ssbFullScreenVideoListView = childAt.findViewById(R.id.video_view_full_screen_list);
            if (isAuto) {
                if (ssbFullScreenVideoListView.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
                    ssbFullScreenVideoListView.autoPlayVideo();
                } else if (ssbFullScreenVideoListView.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                    JZMediaManager.start();
                    ssbFullScreenVideoListView.onStatePlaying();
                }
            } else {
                if (ssbFullScreenVideoListView.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                    JZMediaManager.pause();
                    ssbFullScreenVideoListView.onStatePause();
                } else if (ssbFullScreenVideoListView.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                    //已暂停，保持不变
                } else {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        }
    }

    /**
     * Requests the page held in pageIndex for the current fromType and appends the result to the
     * adapter. An empty page marks the end and turns load-more off. fromType must not be null,
     * because a switch on a null String throws.
     */
    private void setupListData() {
        switch (fromType) {
            case "myVideo":
            case "myVideo2":
            case "enterpriseUser":
            case "jobUser":
                String url;
                OkRequestParams params = new OkRequestParams();
                params.put("p", String.valueOf(pageIndex));
                // For "myVideo2", a company account asks for enterprise videos seen by this
                // company, and other accounts ask for the user videos of euid.
                if (TextUtils.equals(fromType, "myVideo2")) {
                    if (isCompany) {
                        url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
                        String type = isCompany ? "2" : "1";
                        params.put("type", type);
                        params.put("euid", String.valueOf(euid));
                        params.put("uid", eid);
                        params.put("toType", "2");
                    } else {
                        url = SyridexInterfaceUrl.USERVIDEOS;
                        params.put("uid", String.valueOf(euid));
                    }
                } else if (TextUtils.equals(fromType, "jobUser")) {
                    url = SyridexInterfaceUrl.USERMYVIDEOS;
                    String type = isCompany ? "2" : "1";
                    params.put("type", type);
                    params.put("toType", "1");
                    params.put("seeId", eid);
                    params.put("uid", String.valueOf(euid));
                } else if (TextUtils.equals(fromType, "myVideo")) {
                    url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
                    String type = isCompany ? "2" : "1";
                    params.put("type", type);
                    params.put("euid", String.valueOf(euid));
                    params.put("uid", eid);
                    params.put("toType", "2");
                } else {
                    // This branch serves "enterpriseUser". It matches the "myVideo" request except
                    // for the extra "status" parameter.
                    url = SyridexInterfaceUrl.ENTERPRISEVIDEOS;
                    String type = isCompany ? "2" : "1";
                    params.put("type", type);
                    params.put("status", "1");
                    params.put("toType", "2");
                    params.put("euid", String.valueOf(euid));
                    params.put("uid", eid);
                }
                RetrofitHelper.getServer().getMyVideoList(url, params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<VideoListPLayModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(VideoListPLayModel videoListPlayModel) {
                                // The footer spinner is stopped and the loading guard cleared
                                // before the null check, so a null response still lets the next
                                // load-more run.
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                                if (videoListPlayModel == null) {
                                    return;
                                }
                                // New items go into the adapter and also into videoListPlay, which
                                // may be the fragment's shared static list.
                                if (videoListPlayModel.getNo() == 1) {
                                    List<DetailsBean> details = videoListPlayModel.getDetails();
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
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            // Requests enterprise videos for the enterprise id kept by SyridexUtil. The inner
            // fromType check is always true in this case, so "uid" is always sent.
            case "positionInfo":
                OkRequestParams params2 = new OkRequestParams();
                params2.put("eid", SyridexUtil.getEnterpriseId());
                params2.put("p", String.valueOf(pageIndex));
                if (TextUtils.equals(fromType, "positionInfo")) {
                    params2.put("uid", eid);
                }
                RetrofitHelper.getServer().getEnterpriseVideoList(params2).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CompanyVideoModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CompanyVideoModel companyVideoModel) {
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                                if (companyVideoModel == null) {
                                    return;
                                }
                                if (companyVideoModel.getNo() == 1) {
                                    List<DetailsBean> details = companyVideoModel.getList();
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
                                refresh_video_list.finishLoadMore();
                                isLoading = false;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case "myCompanyVideo":
            case "myCompanyVideoUser":
                OkRequestParams params3 = new OkRequestParams();
                params3.put("uid", uid);
                params3.put("currentUid", SyridexUtil.getEid(this));
                params3.put("currentType", isCompany ? "2" : "1");
                // A topic id of zero or less is left out, so the request is not limited to one
                // topic. The page size comes from the caller's "size" extra.
                if (topicId > 0) {
                    params3.put("topicId", String.valueOf(topicId));
                }
                params3.put("type", "2");
                params3.put("p", String.valueOf(pageIndex));
                params3.put("size", String.valueOf(size));
                RetrofitHelper.getServer().getMyTopicVideos(params3).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<TopicVideoListModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(TopicVideoListModel topicVideoListModel) {
                                isLoading = false;
                                refresh_video_list.finishLoadMore();
                                if (topicVideoListModel == null) {
                                    return;
                                }
                                if (topicVideoListModel.getNo() == 1) {
                                    List<DetailsBean> list = topicVideoListModel.getList();
                                    if (list != null && list.size() > 0) {
                                        // This branch appends only to the adapter and leaves
                                        // videoListPlay unchanged.
                                        videoListAdapter.addRes(list);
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
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_finish) {
            finish();
        }
    }

    /**
     * Called by the footer and by the scroll listener, which passes null. The parameter is not
     * read. The page index is increased before the request, so responses always fill the next
     * page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!isLoading) {
            isLoading = true;
            ++pageIndex;
            setupListData();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    /**
     * Resets the UI of the player on the page leaving the screen. If that player holds the media
     * that is currently playing, and the current player is not fullscreen, all players are
     * released so playback does not continue off screen.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        SSBFullScreenVideoListView jzvd = view.findViewById(R.id.video_view_full_screen_list);
        jzvd.restoreUi();
        if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            Log.e(TAG, "onChildViewDetachedFromWindow: " + jzvd.dataSourceObjects[0] + "---" + JZMediaManager.getCurrentDataSource());
            JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
            //重置前一个播放的视频
            if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    /**
     * 同步当前视频的评论数
     */
    @Subscribe
    public void onEvent(SynchronousCommentCountEvent event) {
        // Updates both the count label and the model of the first visible page. It runs from
        // EventBus and also directly after this screen posts a comment.
        if (event == null) {
            return;
        }
        int count = event.getCount();
        int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View childAt = linearLayoutManager.findViewByPosition(firstCompletelyVisibleItemPosition);
        TextView tv_comment = childAt.findViewById(R.id.tv_comment);
        String countStr = SyridexUtil.getCountStr(count);
        // When the formatted count is empty, the plain "评论" label is shown instead of a number.
        if (TextUtils.isEmpty(countStr)) {
            tv_comment.setText("评论");
        } else {
            tv_comment.setText(countStr);
        }
        // Stores the count in the adapter item, so the page shows the new number when it is bound
        // again.
        videoListAdapter.getItem(firstCompletelyVisibleItemPosition).setCommentCount(count);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns, for example after a system dialog, playback resumes unless the
        // player's mobile-data permission flag is set.
        if (hasFocus && !SSBFullScreenVideoListView.IS_ALLOW_PHONE_DATA) {
            autoPlayVideo(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Umeng share SDK so that share flows started from this screen can
        // finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
