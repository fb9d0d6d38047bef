/*
 * Shows a centered two-column grid of video topics where one topic at a time is marked, and
 * reports the tapped topic's id and name to a listener. Topics come either from a model passed to
 * updataTopics before the dialog is first shown, or from a server request made in onCreate when no
 * model was given. The requested list gets an extra 其他内容 entry with id -1. The adapter only exists
 * once onCreate has run, so updataTopics just stores the model for onCreate to use.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.adapters.VideoTopicsAdapter;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 邀请录制弹窗
 */
public class VideoRecordRemindDialog extends Dialog implements VideoTopicsAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.recycler_remind_type)
    RecyclerView recycler_remind_type;

    private Context mContext;

    private int topicId;//选中的话题id
    private String uid;
    private int eid;
    private int euid;
    private int jobId;
    private VideoTopicsAdapter videoTopicsAdapter;//视频话题适配器

    private VideoTopicsModel videoTopicsModel;

    private OnItemClickListener onItemClickListener;

    public VideoRecordRemindDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only the theme constructors set mContext and the window layout; with the one-argument or
     * protected constructor mContext stays null, and onCreate passes it to GridLayoutManager and
     * getEid.
     */
    public VideoRecordRemindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    public VideoRecordRemindDialog(@NonNull Context context, int themeResId, int eid, int euid, int jobId) {
        super(context, themeResId);
        this.mContext = context;
        this.eid = eid;
        this.euid = euid;
        this.jobId = jobId;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    protected VideoRecordRemindDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_video_record_remind);
        // Binding has to come before initViewData, which uses recycler_remind_type.
        ButterKnife.bind(this);
        bindViewListener();
        uid = SyridexUtil.getEid(mContext);
        initViewData();

        // A model from updataTopics goes straight to the adapter and skips the request. It gets no
        // 其他内容 entry and its choice flags are left as they are.
        if (videoTopicsModel == null) {
            getVideoTopics();
        } else {
            videoTopicsAdapter.updateRes(videoTopicsModel.getDetails());
        }
    }

    public void initViewData() {
        int spanCount = 2; // 2 columns
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        recycler_remind_type.setLayoutManager(layoutManager);

        videoTopicsAdapter = new VideoTopicsAdapter(mContext, null);
        recycler_remind_type.setAdapter(videoTopicsAdapter);
        videoTopicsAdapter.setOnItemClickListener(this);
    }

    private void bindViewListener() {
    }

    /**
     * Only stores the reference. onCreate reads it once, so calling this after the dialog has been
     * shown does not change the grid.
     */
    public void updataTopics(VideoTopicsModel videoTopicsModel) {
        this.videoTopicsModel = videoTopicsModel;
    }

    private void getVideoTopics() {
        RetrofitHelper
                .getServer()
                .getVideoTopics(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoTopicsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VideoTopicsModel vtm) {
                        // If getNo() is not 1, or the details list is null or empty, the grid
                        // stays empty; onError leaves it empty as well.
                        if (vtm == null) return;
                        if (vtm.getNo() == 1) {
                            List<VideoTopicsModel.DetailsBean> datas = vtm.getDetails();
                            if (datas != null && datas.size() > 0) {
                                // Appends a last entry with id -1 and name 其他内容 to the returned
                                // list. Four server topics therefore become five cells, and
                                // picking the last one reports -1 to the listener.
                                VideoTopicsModel.DetailsBean detailsBean = new VideoTopicsModel.DetailsBean();
                                detailsBean.setId(-1);
                                detailsBean.setName("其他内容");
                                datas.add(detailsBean);
                                videoTopicsAdapter.updateRes(datas);
                            }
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

    @Override
    public void onItemClick(int position) {
        int size = videoTopicsAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            videoTopicsAdapter.getItem(i).setChoice(false);
        }
        videoTopicsAdapter.getItem(position).setChoice(true);
        topicId = videoTopicsAdapter.getItem(position).getId();
        videoTopicsAdapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            VideoTopicsModel.DetailsBean detailsBean = videoTopicsAdapter.getItem(position);
            onItemClickListener.onItemClick(detailsBean.getId(), detailsBean.getName());
            dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int videoTopicId, String videoTopicName);
    }
}
