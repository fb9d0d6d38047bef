/*
 * Lets the user choose one or more video topics from a centered two-column grid, then sends a
 * recording reminder for a job through one of two server calls, picked by flag. Topics come from a
 * model passed to updataTopics before first show, or else from a request made in onCreate.
 * onItemClick toggles an item's choice flag and keeps the send button enabled only while at least
 * one item is chosen. onClick joins the chosen ids into one string, saves it to preferences,
 * starts the request, posts a RemindedEvent and closes the dialog.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.adapters.VideoTopicsAdapter;
import com.syridex.zhaopin.event.RemindedEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class VideoRemindDialog extends Dialog implements View.OnClickListener, VideoTopicsAdapter.OnItemClickListener {

    /**
     * Both views are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.recycler_remind_type)
    RecyclerView recycler_remind_type;

    @BindView(R.id.btn_upgrade_tips_click)
    TextView btn_upgrade_tips_click;

    private Context mContext;

    /**
     * Holds the last tapped id, whether that tap chose or unchose the item; onClick builds its id
     * list from the choice flags instead.
     */
    private int topicId;//选中的话题id

    private String uid;

    private int eid;
    private int euid;
    private int jobId;
    private VideoTopicsAdapter videoTopicsAdapter;//视频话题适配器
    /**
     * 0 sends jobId under the key jobId to shootVideoReminder; any other value sends it under
     * ptjId to shootVideoReminderForPtj.
     */
    private int flag;

    private VideoTopicsModel videoTopicsModel;

    public VideoRemindDialog(@NonNull Context context) {
        super(context);
    }

    public VideoRemindDialog(@NonNull Context context, int themeResId) {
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

    /**
     * Only this constructor sets eid, euid, jobId and flag. With the others they stay 0, so
     * onClick sends "0" and takes the flag 0 path.
     */
    public VideoRemindDialog(@NonNull Context context, int themeResId, int eid, int euid, int jobId, int flag) {
        super(context, themeResId);
        this.mContext = context;
        this.eid = eid;
        this.euid = euid;
        this.jobId = jobId;
        this.flag = flag;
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

    protected VideoRemindDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_video_remind);
        // Binding must come before bindViewListener and initViewData, which both use the bound
        // views.
        ButterKnife.bind(this);
        bindViewListener();
        // The value from SyridexUtil.getEid is sent as the "uid" parameter.
        uid = SyridexUtil.getEid(mContext);
        initViewData();

        // A model from updataTopics skips the request, and its details, already reset to unchosen,
        // go to the adapter as they are.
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
        btn_upgrade_tips_click.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call has to follow it. The button
        // stays disabled until onItemClick chooses an item.
        btn_upgrade_tips_click.setClickable(false);
    }

    /**
     * Clears every choice flag so that a reused model opens with nothing chosen, matching the
     * disabled button. The model and its details list must be non-null. The adapter is filled
     * later, in onCreate.
     */
    public void updataTopics(VideoTopicsModel videoTopicsModel) {
        this.videoTopicsModel = videoTopicsModel;
        List<VideoTopicsModel.DetailsBean> detailsBeanList = videoTopicsModel.getDetails();
        int size = detailsBeanList.size();
        for (int i = 0; i < size; i++) {
            VideoTopicsModel.DetailsBean detailsBean = detailsBeanList.get(i);
            detailsBean.setChoice(false);
        }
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
                        if (vtm == null) return;
                        // Unlike a model from updataTopics, the received model is kept here and
                        // its flags are not reset. If getNo() is not 1 or the details are null or
                        // empty, the grid stays empty.
                        videoTopicsModel = vtm;
                        if (vtm.getNo() == 1) {
                            List<VideoTopicsModel.DetailsBean> datas = vtm.getDetails();
                            if (datas != null && datas.size() > 0) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upgrade_tips_click:

                OkRequestParams params = new OkRequestParams();
                params.put("eid", eid + "");
                params.put("euid", euid + "");
                // Chosen ids are collected from the adapter's choice flags in list order.
                int size = videoTopicsAdapter.getItemCount();
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    VideoTopicsModel.DetailsBean detailsBean = videoTopicsAdapter.getItem(i);
                    if (detailsBean.isChoice()) {
                        list.add(detailsBean.getId());
                    }
                }
                // For chosen ids 3 and 7, List.toString gives "[3, 7]", and removing the brackets
                // leaves "3, 7" with a space after the comma. That same string is sent as topicId
                // and saved by setReminderIdList.
                String str = (list.toString()).replace("[", "").replace("]", "");

                params.put("topicId", str);
                params.put("type", "1");
                params.put("uid", uid);
                // The id list is saved before either request runs, so it is stored whatever the
                // request's outcome.
                SyridexPreferenceManager.getInstance().setReminderIdList(str);
                if (flag == 0) {
                    params.put("jobId", jobId + "");
                    // Only onComplete shows the toast; onNext and onError have empty bodies.
                    RetrofitHelper.getServer().shootVideoReminder(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody value) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    ToastUtil.showCenter(mContext, "提醒成功");
                                }
                            });
                } else {
                    params.put("ptjId", jobId + "");
                    RetrofitHelper.getServer().shootVideoReminderForPtj(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody value) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    ToastUtil.showCenter(mContext, "提醒成功");

                                }
                            });
                }

                // The event is posted and the dialog dismissed right after the request starts,
                // without waiting for its result. The toast still appears later on the main thread
                // through mContext.
                EventBus.getDefault().post(new RemindedEvent());//通知已发出录制视频提醒
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        VideoTopicsModel.DetailsBean detailsBean = videoTopicsAdapter.getItem(position);
        boolean isChoice = detailsBean.isChoice();
        detailsBean.setChoice(!isChoice);
        topicId = videoTopicsAdapter.getItem(position).getId();
        videoTopicsAdapter.notifyItemChanged(position);

        // Example: with three items where only item 1 was chosen, tapping item 1 makes indices 0,
        // 1 and 2 all false. At i == 2 the grey background is set and clicks are blocked.
        if (isChoice) {
            int size = videoTopicsAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                VideoTopicsModel.DetailsBean itemDetailsBean = videoTopicsAdapter.getItem(i);
                if (itemDetailsBean.isChoice()) {
                    btn_upgrade_tips_click.setBackgroundResource(R.drawable.bg_privacy_tip);
                    btn_upgrade_tips_click.setClickable(true);
                    break;
                }
                // This runs after the chosen test for the same index, so a chosen last item
                // enables the button before this branch can disable it.
                if (i == size - 1) {
                    btn_upgrade_tips_click.setBackgroundResource(R.drawable.bg_circle_d0d0d0_2);
                    btn_upgrade_tips_click.setClickable(false);
                }
            }
        } else {
            btn_upgrade_tips_click.setBackgroundResource(R.drawable.bg_privacy_tip);
            btn_upgrade_tips_click.setClickable(true);
        }
    }
}
