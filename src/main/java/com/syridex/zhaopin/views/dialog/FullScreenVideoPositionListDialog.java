/*
 * Shows a bottom dialog listing one enterprise's open positions. The constructor that takes a
 * theme and enterprise id stores the context and id and sets up the window. onCreate then inflates
 * the layout, binds views, builds the list and adapter, attaches listeners and starts the request,
 * in that order. The server response is parsed on the main thread, and positions whose position1
 * matches one of the user's stored resume expectations are marked and moved to the front. The list
 * is then handed to the adapter, and the title shows the count. Tapping a row opens that job's
 * detail screen, and the close icon dismisses the dialog.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.SyridexEnterpriseOnlinePositionAdapter;
import com.syridex.zhaopin.models.RecruitPositionModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 功能 职位列表
 */
public class FullScreenVideoPositionListDialog extends Dialog implements SyridexEnterpriseOnlinePositionAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Set only by the constructor that takes a theme and enterprise id; the other constructors
     * leave it null, yet initView and onItemClick pass it on.
     */
    private Context context;

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    /**
     * Filled from preferences in initView only when the stored latitude is not "0"; otherwise both
     * stay null.
     */
    private String myLat, myLng;

    /**
     * Sent as a decimal string, e.g. 42 becomes "42", as the only argument of the positions
     * request.
     */
    private int enterpriseId;

    private SyridexEnterpriseOnlinePositionAdapter onlinePositionAdapter;

    public FullScreenVideoPositionListDialog(@android.support.annotation.NonNull Context context) {
        super(context);
    }

    /**
     * The cast below needs an Activity context; any other Context throws ClassCastException here.
     * The window gets no padding, full width, content height and a vertical offset equal to the
     * display height.
     */
    public FullScreenVideoPositionListDialog(@android.support.annotation.NonNull Context context, int themeResId, int enterpriseId) {
        super(context, themeResId);
        this.context = context;
        this.enterpriseId = enterpriseId;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(true);
    }

    protected FullScreenVideoPositionListDialog(@android.support.annotation.NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the three views in the
        // window. initView must create the adapter before bindViewListener attaches the item
        // listener to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_fullscreen_video_position_list);
        ButterKnife.bind(this);
        /**初始化View*/
        initView();
        /**绑定监听*/
        bindViewListener();
        /**设置列表数据*/
        setupListViewData();
    }

    /**
     * A stored latitude of exactly "0" is treated as having no location, so myLat and myLng stay
     * null.
     */
    private void initView() {
        if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
            myLat = SyridexPreferenceManager.getInstance().getMyLat();
            myLng = SyridexPreferenceManager.getInstance().getMyLng();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(layoutManager);
        // The adapter starts with no data; the rows arrive later through updateRes in onNext.
        onlinePositionAdapter = new SyridexEnterpriseOnlinePositionAdapter(context, null);
        recycler_list.setAdapter(onlinePositionAdapter);
    }

    private void bindViewListener() {
        img_close.setOnClickListener(this);
        onlinePositionAdapter.setOnItemClickListener(this);
    }

    private void setupListViewData() {
        OkRequestParams params = new OkRequestParams();
        params.put("eid", enterpriseId + "");

        // The request runs on the io scheduler and is observed on the main thread, so onNext may
        // touch the adapter and title directly. Errors reach an empty onError, which leaves the
        // list empty and the title unchanged.
        RetrofitHelper
                .getServer()
                .getMyOnLineJobsV2Video(enterpriseId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Gson gson = new Gson();
                        try {
                            // Reading the body can throw IOException, which is caught below and
                            // only printed. A getNo() value other than 1, or an empty details
                            // list, leaves the UI as it was.
                            RecruitPositionModel recruitPositionModel = gson.fromJson(responseBody.string(), RecruitPositionModel.class);
                            if (recruitPositionModel != null) {
                                if (recruitPositionModel.getNo() == 1) {
                                    if (recruitPositionModel.getDetails() != null && recruitPositionModel.getDetails().size() > 0) {
                                        List<RecruitPositionModel.DetailsBean> list = recruitPositionModel.getDetails();
                                        SyridexMyResumeModel userAllExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
                                        // Matching is attempted only when the cached resume model
                                        // holds at least one expected position; otherwise the
                                        // server order is kept.
                                        if (userAllExpectJobs != null && userAllExpectJobs.getDetail() != null && userAllExpectJobs.getDetail().getResumeExpectPositions() != null && userAllExpectJobs.getDetail().getResumeExpectPositions().size() > 0) {
                                            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = userAllExpectJobs.getDetail().getResumeExpectPositions();
                                            int cacheJobDataSize = list.size();
                                            int currentJobDataSize = resumeExpectPositions.size();
                                            // Each position's position1 is compared by
                                            // TextUtils.equals with each expectation; a match is
                                            // flagged and moved to index 0. Example: for [A, B, C]
                                            // where only C matches, at i = 2 C is removed and
                                            // reinserted first, giving [C, A, B]. The list size
                                            // never changes, so the cached bounds stay valid.
                                            for (int i = 0; i < cacheJobDataSize; i++) {
                                                for (int h = 0; h < currentJobDataSize; h++) {
                                                    if (TextUtils.equals(list.get(i).getPosition1(), resumeExpectPositions.get(h).getPosition1())) {
                                                        RecruitPositionModel.DetailsBean detailsBean = list.get(i);
                                                        detailsBean.setMatch(true);
                                                        /**将匹配的职位放置集合的第一位*/
                                                        list.remove(i);
                                                        list.add(0, detailsBean);
                                                    }
                                                }
                                            }
                                        }
                                        onlinePositionAdapter.updateRes(list);
                                        // The title shows the final count, e.g. three positions
                                        // give "在招职位(3)".
                                        tv_title.setText("在招职位(" + list.size() + ")");
                                    }
                                }
                            }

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

    @Override
    public void onItemClick(int position) {
        // Opens the job detail for the tapped row, passing its id, "singlePage" and the row's type
        // minus one, e.g. type 1 becomes 0.
        SyridexJumpUtils.doJumpToActivityJobDetail(context, onlinePositionAdapter.getItem(position).getId(), "singlePage", onlinePositionAdapter.getItem(position).getType() - 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        }
    }
}
