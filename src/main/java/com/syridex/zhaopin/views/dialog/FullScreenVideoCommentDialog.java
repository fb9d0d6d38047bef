/*
 * Shows a paged list of comments for one video and lets the current user post, reply to or delete
 * comments. Requests go through RetrofitHelper, and every request's endpoint is chosen by
 * videoPlayType. Fetched comments fill SyridexCommentAdapter. Clicks on list items or on the
 * choice dialog set the shared isReply and replyPosition state, which sendComment reads to turn a
 * plain comment into a reply. While the dialog is started it listens on EventBus for
 * ShowCommentInputDialogEvent and shows a popup input bar, whose text is mirrored into the inline
 * edit_comment. Each successful load or delete posts SynchronousCommentCountEvent with the current
 * total.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.adapters.SyridexCommentAdapter;
import com.syridex.zhaopin.adapters.SyridexEnterpriseOnlinePositionAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ShowCommentInputDialogEvent;
import com.syridex.zhaopin.event.SynchronousCommentCountEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.VideoCommentListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseHomeVideoActivity;
import com.syridex.zhaopin.partactivity.SyridexMyVideoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏播放时的评论
 */
public class FullScreenVideoCommentDialog extends Dialog implements SyridexEnterpriseOnlinePositionAdapter.OnItemClickListener, View.OnClickListener, SyridexCommentAdapter.OnItemClickListener, VideoListChoiceDialog.OnClickSetListener, OnLoadMoreListener {

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    @BindView(R.id.refresh_list)
    SmartRefreshLayout refresh_list;

    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;

    @BindView(R.id.tv_comment_number)
    TextView tv_comment_number;

    @BindView(R.id.tv_send_comment)
    TextView tv_send_comment;

    @BindView(R.id.edit_comment)
    EditText edit_comment;

    @BindView(com.netease.nim.uikit.R.id.container)
    RelativeLayout container;

    /**
     * Popup input bar shown above the keyboard; built once, on the first show event.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Inflated layout of the popup; null until the first show event, after which it is reused.
     */
    private View view;
    private EditText editText;
    private TextView tv_send_comment2;
    private LinearLayoutManager linearLayoutManager;
    private boolean isReply;
    /**
     * Adapter index of the comment being replied to; only meaningful while isReply is true.
     */
    private int replyPosition;
    private boolean isCompany;
    /**
     * Current user's id as a string; compared with item user ids after String.valueOf.
     */
    private String eid;
    /**
     * Total comment count last reported by the server, adjusted locally on delete.
     */
    private int count;
    private VideoListChoiceDialog videoListChoiceDialog;
    private SyridexCommentAdapter commentAdapter;
    /**
     * One-based page number of the last requested page; reset to 1 after a successful post.
     */
    private int pageIndex = 1;
    private int videoId;
    /**
     * User id given by the caller; sent as commentator on plain comments and compared with eid to
     * tell whether the current company user owns the video.
     */
    private int userId;
    private int videoPlayType;// 视频类型 2 商家个人视频 1 求职者个人视频
    private Context context;
    /**
     * When above zero it is sent with every list request, including load-more pages, because
     * nothing here resets it.
     */
    private int commentId;//评论id  当点击热门评论时候通过他来获取所在的评论

    public FullScreenVideoCommentDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The only constructor that stores the video, user, type and comment ids that the requests
     * need.
     */
    public FullScreenVideoCommentDialog(@NonNull Context context, int themeResId, int videoId, int userId, int type,int commentId) {
        super(context, themeResId);
        this.context = context;
        this.videoId = videoId;
        this.userId = userId;
        this.videoPlayType = type;
        this.commentId = commentId;

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置显示动画
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The context is cast to Activity here, so this constructor needs an Activity context or
        // it throws ClassCastException.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        //设置点击外围解散
        this.setCanceledOnTouchOutside(true);
    }

    protected FullScreenVideoCommentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Binding must happen before initView and bindViewListener, because both use the
     * ButterKnife-injected views; the first page is then loaded with type 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the dialog from resizing when the keyboard opens; resizing is left to the popup,
        // which uses SOFT_INPUT_ADJUST_RESIZE.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.layout_dialog_fullscreen_video_comment);
        ButterKnife.bind(this);
        initView();
        bindViewListener();
        setupListViewData(0);
    }

    /**
     * Registration is paired with unregistering in onStop, so onEvent only receives events while
     * the dialog is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Pull-to-refresh is off; the list only grows through load-more, which calls onLoadMore.
        refresh_list.setEnableRefresh(false);
        refresh_list.setOnLoadMoreListener(this);
        refresh_list.setEnableFooterFollowWhenLoadFinished(true);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(linearLayoutManager);
        // Starts with no items; updateRes and addRes supply the data after each request.
        commentAdapter = new SyridexCommentAdapter(context, null);
        recycler_list.setAdapter(commentAdapter);
        //获取当前的userId
        eid = SyridexUtil.getEid(context);
        //判断当前的用户是否是企业用户
        isCompany = SyridexUtil.checkIsCompany(context);
    }

    private void bindViewListener() {
        img_close.setOnClickListener(this);
        commentAdapter.setOnItemClickListener(this);
        //初始化
        edit_comment.setOnClickListener(v -> {
            isReply = false;
            replyPosition = 0;
            edit_comment.setHint("喜欢就来评论");
        });
        edit_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so the send button is
                // enabled exactly when the field is non-empty.
                if (TextUtils.isEmpty(edit_comment.getText().toString())) {
                    tv_send_comment.setClickable(false);
                    tv_send_comment.setTextColor(context.getResources().getColor(R.color.color_b4));
                    tv_send_comment.setBackgroundResource(R.drawable.send_comment_unlight);
                } else {
                    tv_send_comment.setClickable(true);
                    tv_send_comment.setTextColor(context.getResources().getColor(R.color.bg_white));
                    tv_send_comment.setBackgroundResource(R.drawable.send_comment_light);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_send_comment.setOnClickListener(this);
    }

    /**
     * Changes the alpha of this dialog's own window, from 0.0 (invisible) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    //type=0刷新,type=1加载
    private void setupListViewData(int type) {
        // videoPlayType 1 selects the USER endpoint; any other value uses the general one.
        String tmpUrl = videoPlayType == 1 ? SyridexInterfaceUrl.GETCOMMENTLISTUSER : SyridexInterfaceUrl.GETCOMMENTLIST;
        OkRequestParams requestParams = new OkRequestParams();
        requestParams.put("page", String.valueOf(pageIndex));
        requestParams.put("videoId", String.valueOf(videoId));
        if (commentId > 0) {//说明是通过点击评论列表的热门评论过来的
            requestParams.put("commentId", String.valueOf(commentId));
        }
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly.
        RetrofitHelper.getServer().getVideoComment(tmpUrl, requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoCommentListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoCommentListModel commentListModel) {
                        // Both are finished because the same callback serves initial loads and
                        // load-more.
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        // Only responses whose no field is 1 change the count or the list;
                        // anything else leaves the screen as it was.
                        if (commentListModel != null && commentListModel.getNo() == 1) {
                            count = commentListModel.getCount();
                            tv_comment_number.setText(count + "条评论");
                            //同步评论数量
                            EventBus.getDefault().post(new SynchronousCommentCountEvent(count));
                            List<VideoCommentListModel.ResultsBean> commentList = commentListModel.getResults();
                            if (commentList != null && commentList.size() > 0) {
                                rel_empty.setVisibility(View.GONE);
                                // On a reload the adapter contents are replaced, and the scroll to
                                // the top is posted 100 ms later instead of being run at once.
                                if (type == 0)//刷新
                                {
                                    commentAdapter.updateRes(commentList);
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> recycler_list.smoothScrollToPosition(0), 100);
                                } else {
                                    commentAdapter.addRes(commentList);
                                }
                            } else {
                                // An empty page shows the empty view only when nothing is listed
                                // yet; otherwise it marks the end of the data so the footer stops
                                // loading.
                                if (commentAdapter.getItemCount() == 0) {
                                    rel_empty.setVisibility(View.VISIBLE);
                                } else {
                                    refresh_list.setNoMoreData(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_list.finishRefresh();
                        refresh_list.finishLoadMore();
                        // A failed load-more steps the page back; for example, if page 3 fails,
                        // pageIndex returns to 2 and the next onLoadMore asks for page 3 again.
                        if (type == 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Decides between the choice dialog and replying directly, based on who wrote the comment, the
     * author type, and whether the current company user owns the video.
     */
    @Override
    public void onItemClick(int position) {
        VideoCommentListModel.ResultsBean resultsBean = commentAdapter.getItem(position);
        // This local int shadows the string field eid, which is reached through this.eid below.
        int eid = resultsBean.getUserId();
        int type = resultsBean.getType();
        //一家求职者的评论
        if (TextUtils.equals(String.valueOf(eid), this.eid)) {
            //一家评自己的信息 使用删除/回复
            if (isCompany && type == 2 || !isCompany && type == 1) {
                // Own comment: the dialog is opened with the "comment_delete" mode, and its
                // choices come back through onSetCoverClick or onDeleteClick.
                videoListChoiceDialog = new VideoListChoiceDialog(context, R.style.transparentFrameWindowStyle, "comment_delete", position, 0);
                videoListChoiceDialog.setOnClickSetListener(this);
                videoListChoiceDialog.show();
            } else {//企业评求职者或者求职者评企业
                // Same id but a different account type counts as another author, so it becomes a
                // direct reply.
                isReply = true;
                replyPosition = position;
                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, which shows it when it is hidden, and
                // the inline field then takes focus.
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                edit_comment.requestFocus();
            }
        } else if (TextUtils.equals(String.valueOf(userId), this.eid) && isCompany) {
            //企业是视频的作者,期刊的作者可以删除别人的同时也可以回复别人
            videoListChoiceDialog = new VideoListChoiceDialog(context, R.style.transparentFrameWindowStyle, "comment", position, 0);
            videoListChoiceDialog.setOnClickSetListener(this);
            videoListChoiceDialog.show();
        } else {//自己视频其他人的评论
            // Any other case is a direct reply to that comment.
            isReply = true;
            replyPosition = position;
            InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            edit_comment.requestFocus();
        }
    }

    /**
     * 全屏时候弹出输入弹框
     */
    @Subscribe
    public void onEvent(ShowCommentInputDialogEvent event) {
        // A null event is treated as a hide request.
        boolean isShow = false;
        if (event != null)
            isShow = event.isShow();
        if (isShow) {
            if (view == null) {
                // Built only once; later show events reuse the same popup, views and listeners.
                view = View.inflate(getContext(), R.layout.dialog_comment_keyboard2, null);
                editText = (EditText) view.findViewById(R.id.edit_comment);
                tv_send_comment2 = (TextView) view.findViewById(R.id.tv_send_comment);

                edit_comment.clearFocus();
                // LengthFilter(61) lets the popup field hold at most 61 characters, which the
                // watcher below trims further.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(61)});
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(61)});
                editText.requestFocusFromTouch();

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String string = editText.getText().toString();
                        // Reaching 61 characters trims the text to its first 59 and copies that
                        // into both fields; for example, typing a 61st character leaves 59 in
                        // each.
                        if (string.length() == 61) {//显示不下
                            String string2 = string.substring(0, 59);
                            editText.setText(string2);
                            editText.setSelection(string2.length());

                            // Mirroring into edit_comment also fires that field's watcher, which
                            // updates the inline send button.
                            edit_comment.setText(string2);
                            edit_comment.setSelection(string2.length());
                            edit_comment.clearFocus();
                            ToastUtil.showCenter(context, "最多可以输入60个字");
                        } else {
                            edit_comment.setText(string);
                            edit_comment.setSelection(string.length());
                            edit_comment.clearFocus();
                            if (TextUtils.isEmpty(string)) {
                                tv_send_comment2.setClickable(false);
                                tv_send_comment2.setTextColor(context.getResources().getColor(R.color.color_b4));
                                tv_send_comment2.setBackgroundResource(R.drawable.send_comment_unlight);
                            } else {
                                tv_send_comment2.setClickable(true);
                                tv_send_comment2.setTextColor(context.getResources().getColor(R.color.bg_white));
                                tv_send_comment2.setBackgroundResource(R.drawable.send_comment_light);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Both send buttons are disabled until the request finishes; sendComment
                // re-enables them in onNext or onError.
                tv_send_comment2.setOnClickListener(v -> {
                    tv_send_comment.setClickable(false);
                    tv_send_comment2.setClickable(false);
                    sendComment(editText);
                });

                // The popup is focusable so its EditText can receive keyboard input.
                mSoftKeyboardTopPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mSoftKeyboardTopPopupWindow.setTouchable(true);
                // A background drawable is set so the popup's touch handling works; colour 0 is
                // fully transparent.
                mSoftKeyboardTopPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
                mSoftKeyboardTopPopupWindow.setFocusable(true);
                // INPUT_METHOD_NEEDED together with ADJUST_RESIZE makes the popup sit above the
                // open keyboard instead of under it.
                mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mSoftKeyboardTopPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            // In reply mode the hint names the replied author, and the list scrolls that comment
            // into view if it is not the first visible item.
            if (isReply) {
                VideoCommentListModel.ResultsBean resultsBean = commentAdapter.getItem(replyPosition);
                String name = resultsBean.getName();
                editText.setHint("回复" + name);
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem != replyPosition) {
                    moveToPosition(replyPosition);
                }
            } else {
                editText.setHint("喜欢就来评论");

            }
            view.setVisibility(View.VISIBLE);
            try {
                // Anchored to the bottom of container; a failure to show is printed and swallowed,
                // leaving the popup hidden.
                mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//隐藏
            // Hiding dismisses the popup if it exists and returns focus to the inline field.
            if (mSoftKeyboardTopPopupWindow != null) {
                mSoftKeyboardTopPopupWindow.dismiss();
            }
            edit_comment.requestFocus();
        }

    }

    /**
     * Tries to bring adapter position n to the top of the list; n must be a valid adapter index.
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recycler_list.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recycler_list.getChildAt(n - firstItem).getTop();
            recycler_list.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recycler_list.scrollToPosition(n);
        }
    }

    /**
     * Opens the commenter's page: type 1 authors go to the resume preview, other authors go to a
     * video screen; a null item does nothing.
     */
    @Override
    public void onItemHeadClick(int position) {
        VideoCommentListModel.ResultsBean resultsBean = commentAdapter.getItem(position);
        if (resultsBean != null) {
            int type = resultsBean.getType();
            if (type == 1) {
                SyridexJumpUtils.doJumpToActivityResume(context, resultsBean.getUserId(), 0, "yulan");
            } else {
                int userId = resultsBean.getUserId();
                Intent intent;
                // The current company user's own head opens SyridexMyVideoActivity; anyone else
                // opens SyridexEnterpriseHomeVideoActivity with videoPlayType added.
                if (TextUtils.equals(eid, String.valueOf(userId)) && isCompany) {
                    intent = new Intent(context, SyridexMyVideoActivity.class);
                } else {
                    intent = new Intent(context, SyridexEnterpriseHomeVideoActivity.class);
                    intent.putExtra("videoPlayType", type);
                }
                // The extra is the author's user id as an int, not the string field eid.
                intent.putExtra("eid", userId);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // Both send buttons are disabled until the request finishes; tv_send_comment2 exists
            // only after the popup has been built.
            case R.id.tv_send_comment:
                // Any pending reply target is used for this send and cleared afterwards.
                tv_send_comment.setClickable(false);
                if (tv_send_comment2 != null) {
                    tv_send_comment2.setClickable(false);
                }
                sendComment(edit_comment);
                isReply = false;
                replyPosition = 0;
                break;
        }
    }

    /**
     * Posts the text of the given field; in reply mode the target comes from the adapter item at
     * replyPosition, so that position must still be valid.
     */
    private void sendComment(EditText editText) {
        String commentContent = editText.getText().toString();
        String tmpUrl = videoPlayType == 1 ? SyridexInterfaceUrl.INSTERCOMMENTUSER : SyridexInterfaceUrl.INSTERCOMMENT;
        OkRequestParams requestParams = new OkRequestParams();
        // The content is percent-encoded with Uri.encode before it goes into the request
        // parameters.
        requestParams.put("content", Uri.encode(commentContent, "UTF-8"));
        // A reply names the replied comment's author as commentator; a plain comment names the
        // userId given to the constructor.
        if (isReply) {
            VideoCommentListModel.ResultsBean resultsBean = commentAdapter.getItem(replyPosition);
            requestParams.put("commentator", String.valueOf(resultsBean.getUserId()));
        } else {
            requestParams.put("commentator", String.valueOf(userId));
        }
        // The author type sent is "2" for company accounts and "1" otherwise, matching the type
        // checked in onItemClick.
        requestParams.put("type", isCompany ? "2" : "1");
        requestParams.put("userId", eid);
        requestParams.put("videoId", String.valueOf(videoId));
        // parentId links a reply to the comment at replyPosition, and is sent only when that item
        // exists.
        if (isReply) {
            VideoCommentListModel.ResultsBean resultsBean = commentAdapter.getItem(replyPosition);
            if (resultsBean != null) {
                requestParams.put("parentId", String.valueOf(resultsBean.getCommentId()));
            }
        }
        RetrofitHelper.getServer().insertVideoComment(tmpUrl, requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Buttons are re-enabled right after the body is read and before
                            // parsing, so a reply whose no is not 1 still leaves them usable.
                            String needBabies = responseBody.string();
                            tv_send_comment.setClickable(true);
                            if (tv_send_comment2 != null) {
                                tv_send_comment2.setClickable(true);
                            }
                            JSONObject jsonObject = new JSONObject(needBabies);
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                ToastUtil.showCenter(context, "评论成功");
                                // After a successful post the list restarts from page 1 with
                                // end-of-data cleared, and reloads with type 0 so the new comment
                                // and count appear.
                                pageIndex = 1;
                                refresh_list.setNoMoreData(false);
                                setupListViewData(0);
                                // The parameter editText shadows the field, so both the field used
                                // for sending and the popup field are cleared.
                                if (editText != null) {
                                    editText.setText("");
                                    editText.clearFocus();
                                }
                                if (FullScreenVideoCommentDialog.this.editText != null) {
                                    FullScreenVideoCommentDialog.this.editText.setText("");
                                    FullScreenVideoCommentDialog.this.editText.clearFocus();
                                }
                                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                // The keyboard is hidden through the popup layout's window token.
                                m.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                if (mSoftKeyboardTopPopupWindow != null) {
                                    mSoftKeyboardTopPopupWindow.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_send_comment.setClickable(true);
                        if (tv_send_comment2 != null) {
                            tv_send_comment2.setClickable(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reply choice from the choice dialog: stores the reply target, then 100 ms later shows the
     * keyboard and focuses the inline field.
     */
    @Override
    public void onSetCoverClick(int position) {
        isReply = true;
        replyPosition = position;
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            //回复的时候要调出键盘
            InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            edit_comment.requestFocus();
        }, 100);
    }

    /**
     * Deletes the comment at the given position using the delete endpoint chosen by videoPlayType;
     * the id is sent only when the item exists.
     */
    @Override
    public void onDeleteClick(int position) {
        String tmpUrl = videoPlayType == 1 ? SyridexInterfaceUrl.DELETECOMMENTUSER : SyridexInterfaceUrl.DELETECOMMENT;
        OkRequestParams requestParams = new OkRequestParams();
        VideoCommentListModel.ResultsBean resultsBean = commentAdapter.getItem(position);
        if (resultsBean != null) {
            requestParams.put("id", String.valueOf(resultsBean.getCommentId()));
        }
        RetrofitHelper.getServer().deleteCommentById(tmpUrl, requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String needBabies = responseBody.string();
                            JSONObject jsonObject = new JSONObject(needBabies);
                            int no = jsonObject.optInt("no");
                            // Only a no of 1 removes the item locally; other replies and failures
                            // leave the list untouched.
                            if (no == 1) {
                                ToastUtil.showCenter(context, "删除成功");
                                // The item is removed from the adapter instead of reloading, and
                                // the empty view appears once the last comment is gone.
                                commentAdapter.removeItem(position);
                                if (commentAdapter.getItemCount() == 0) {
                                    rel_empty.setVisibility(View.VISIBLE);
                                }
                                // After a delete the count is the server total less the removed
                                // comment.
                                count = count - 1;
                                //同步评论数量
                                EventBus.getDefault().post(new SynchronousCommentCountEvent(count));
                                tv_comment_number.setText(count + "条评论");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Advances to the next page before appending; a failed request undoes the step in
     * setupListViewData's onError.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        setupListViewData(1);
    }
}
