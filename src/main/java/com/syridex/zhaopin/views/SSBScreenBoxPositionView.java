/*
 * Shows a row of position tabs plus an edit button, filled from one of four sources: the user's
 * full-time expected positions, the company's full-time postings, the user's part-time
 * expectations or the company's part-time postings. Each init method fetches its data from cached
 * preferences or the server, adds any synthetic "all" or "browse" entry, and turns the list into
 * tab titles. A tab click reports the list and index to the listener for the current mode, and
 * company clicks also write the chosen posting into preferences. The edit button opens a screen
 * chosen by account type and enterprise status. Set the listener for the chosen mode before
 * calling its init method, because the error and empty-result paths call it directly.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.partactivity.SsbUserPartTimeJobActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own button and tab-strip listener, so the index passed to onTabClickItem is a
 * position in the list that last fed initTabData or initPartTabData.
 */
public class SSBScreenBoxPositionView extends FrameLayout implements View.OnClickListener, PagerSlidingTabStrip3.OnTabClickListener {
    /* 编辑职位 */
    private RelativeLayout rel_edit_position;
    /* 选择工种类别 */
    private PagerSlidingTabStrip3 tab_position;

    /**
     * Tab source for user full-time mode, where index i is tab i; it may end with a synthetic
     * entry whose positionId1 is 9999. It is public and is cleared and refilled in place, so
     * outside holders of the reference see every reload.
     */
    public List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions1 = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Company full-time postings in tab order; when the server returns more than one posting,
     * index 0 is a synthetic "全部在招" entry, so tab n maps to server result n-1.
     */
    public List<SyridexCompanyReleaseModel.ResultsBean> list_position = new ArrayList<>();
    /**
     * Read once in the constructor from SyridexUtil.checkIsCompany, so it keeps that value for the
     * life of the view.
     */
    private boolean isCompany;
    private Context context;
    /* 是否是兼职 */
    private boolean isPartTimeJob;
    /* 兼职界面对应item点击监听 */
    private OnItemClickPartListener onItemClickPartListener;
    /**
     * Company part-time postings once loaded, with a synthetic "全部兼职" entry always inserted at
     * index 0.
     */
    List<ReleasePartTimeJobsModel.ResultsBean> releasePartTimeJobs = new ArrayList<>();
    List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeUserJobs = new ArrayList<>();
    /**
     * Kept as returned by the server (possibly null) and passed unchanged to onTabSelectedUser in
     * part-time mode.
     */
    private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions;

    /**
     * Scratch lists rebuilt on each edit click and sent in the Intent: names, second-level names,
     * ids and second-level ids, kept parallel so index i in each list describes the same entry.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> lists1 = new ArrayList<>();
    private ArrayList<Integer> listsId = new ArrayList<>();
    private ArrayList<Integer> listsId1 = new ArrayList<>();

    /*
        * 设置兼职点击事件
        * */
    public void setOnItemClickPartListener(OnItemClickPartListener onItemClickPartListener) {
        this.onItemClickPartListener = onItemClickPartListener;
    }

    /**
     * 设置监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SSBScreenBoxPositionView(@NonNull Context context) {
        this(context, null);
    }

    public SSBScreenBoxPositionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Order matters: context and isCompany are set before inflation, the layout must be inflated
     * before initView can find its children, and bindViewListener needs rel_edit_position, which
     * initView assigns.
     */
    public SSBScreenBoxPositionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        isCompany = SyridexUtil.checkIsCompany(context);
        LayoutInflater.from(context).inflate(R.layout.layout_screen_box_position_view, this);
        initView();
        bindViewListener();
    }

    private void initView() {
        tab_position = findViewById(R.id.tab_position);
        rel_edit_position = findViewById(R.id.rel_edit_position);
        // Registers this view as the tab callback, which routes clicks into onTabClickItem.
        tab_position.setOnTabClickListener(this);
    }

    /**
     * Reads the cache first: the server is asked only when the cached model has no expected
     * positions, and a non-empty cache is used without any request.
     */
    public void initUserPositionData() {
        SyridexMyResumeModel userAllExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
        if (userAllExpectJobs == null || userAllExpectJobs.getDetail() == null || userAllExpectJobs.getDetail().getResumeExpectPositions() == null || userAllExpectJobs.getDetail().getResumeExpectPositions().size() <= 0) {
            // With no network the user only sees a toast, and the tabs keep whatever titles they
            // already had.
            if (SyridexNetUtils.isNetworkAvailable(context)) {
                OkRequestParams params = new OkRequestParams();
                params.put("id", SyridexUtil.getResumeId(context));
                RetrofitHelper.getServer().getResumeInfo(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexMyResumeModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SyridexMyResumeModel model) {
                                if (model == null) return;
                                int status = model.getStatus();
                                // The login check runs on every response status before the status
                                // is tested, so it also sees failure codes.
                                SyridexUtil.checkLoginIsSuccess(status, context);
                                if (status == 1) {
                                    // The list is cleared only on status 1, so any other status
                                    // leaves both the list and the tabs as they were.
                                    resumeExpectPositions1.clear();
                                    if (model != null && model.getDetail() != null && model.getDetail().getResumeExpectPositions() != null && model.getDetail().getResumeExpectPositions().size() > 0 && model.getDetail().getResumeExpectPositions().size() > 0) {
                                        // If the first expected position already carries
                                        // positionId1 9999, the same id the synthetic entry gets
                                        // below, the view is hidden. Otherwise it is shown.
                                        if (model.getDetail().getResumeExpectPositions().get(0).getPositionId1() != 9999) {
                                            setVisibility(VISIBLE);
                                        } else {
                                            setVisibility(GONE);
                                        }
                                        // The model is cached only when it has positions, so the
                                        // next call takes the cache branch and makes no request.
                                        SyridexPreferenceManager.getInstance().setUserAllExpextJobs(model);
                                        // The synthetic entry is built from an empty Parcel and
                                        // then filled by setters: position "不限", position1 "随便看看",
                                        // ids 9900 and 9999.
                                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                        resumeExpectPositionsBean.setPosition("不限");
                                        resumeExpectPositionsBean.setPosition1("随便看看");
                                        resumeExpectPositionsBean.setPositionId(9900);
                                        resumeExpectPositionsBean.setPositionId1(9999);
                                        resumeExpectPositions1.addAll(model.getDetail().getResumeExpectPositions());
                                        // Example: the server returns A (positionId1 12) and B
                                        // (30). The list becomes [A, B, synthetic] and the tabs
                                        // show A's position1, B's position1 and "随便看看". If it
                                        // returns only X with 9999, the list is [X] and X's
                                        // position1 is renamed.
                                        if (model.getDetail().getResumeExpectPositions().get(0).getPositionId1() != 9999) {
                                            resumeExpectPositions1.add(resumeExpectPositionsBean);
                                        } else {
                                            resumeExpectPositions1.get(0).setPosition1("随便看看");
                                        }
                                        initTabData(0);
                                    } else {
                                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                        resumeExpectPositionsBean.setPosition("不限");
                                        resumeExpectPositionsBean.setPosition1("随便看看");
                                        resumeExpectPositionsBean.setPositionId(9900);
                                        resumeExpectPositionsBean.setPositionId1(9999);
                                        resumeExpectPositions1.add(resumeExpectPositionsBean);
                                        setVisibility(GONE);
                                        initTabData(0);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request is reported as a null list with pos -1.
                                onItemClickListener.onTabSelectedUser(null, -1);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                ToastUtil.showCenter(context, "请检查网络");
            }
        } else {
            // This mirrors the network branch but does not save to the cache again. get(0) always
            // has an entry here, because this branch runs only when the cached list is non-empty.
            resumeExpectPositions1.clear();
            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = userAllExpectJobs.getDetail().getResumeExpectPositions();
            resumeExpectPositions1.addAll(resumeExpectPositions);
            if (resumeExpectPositions.get(0).getPositionId1() != 9999) {
                setVisibility(VISIBLE);
                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                resumeExpectPositionsBean.setPosition("不限");
                resumeExpectPositionsBean.setPosition1("随便看看");
                resumeExpectPositionsBean.setPositionId(9900);
                resumeExpectPositionsBean.setPositionId1(9999);
                resumeExpectPositions1.add(resumeExpectPositionsBean);
            } else {
                resumeExpectPositions1.get(0).setPosition1("随便看看");
                setVisibility(GONE);
            }
            initTabData(0);
        }
    }

    /**
     * When the stored eid is empty, nothing is requested and no listener is called.
     */
    public void initCompanyPositionData() {
        String eid = SyridexUtil.getEid(context);
        if (!TextUtils.isEmpty(eid)) {
            getCompanyPosition(eid);
        }
    }

    private void getCompanyPosition(String eid) {
        RetrofitHelper.getServer().getReleasePositions(eid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexCompanyReleaseModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(SyridexCompanyReleaseModel syridexCompanyReleaseModel) {
                        if (syridexCompanyReleaseModel == null) return;
                        int status = syridexCompanyReleaseModel.getStatus();
                        SyridexUtil.checkLoginIsSuccess(status, context);
                        if (status == 1) {
                            if (syridexCompanyReleaseModel.getResults() != null && syridexCompanyReleaseModel.getResults().size() > 0) {
                                list_position.clear();
                                // Example: 3 postings give 4 entries with tab 0 "全部在招". 1 posting
                                // gives a single entry and no synthetic tab.
                                if (syridexCompanyReleaseModel.getResults().size() > 1) {
                                    SyridexCompanyReleaseModel.ResultsBean resultsBean = new SyridexCompanyReleaseModel.ResultsBean(Parcel.obtain());
                                    resultsBean.setJobName("全部在招");
                                    resultsBean.setPosition("全部在招");
                                    list_position.add(resultsBean);
                                    list_position.addAll(syridexCompanyReleaseModel.getResults());
                                } else {
                                    list_position.addAll(syridexCompanyReleaseModel.getResults());
                                }
                                // Caches the full server model for other screens to read.
                                SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(syridexCompanyReleaseModel);
                                // Stores the default selection to match tab 0. A single posting
                                // stores its own position, position1 and id; more than one stores
                                // "全部在招" with id 0.
                                if (syridexCompanyReleaseModel.getResults().size() == 1) {
                                    positionSaveToPref(syridexCompanyReleaseModel.getResults().get(0).getPosition(), syridexCompanyReleaseModel.getResults().get(0).getPosition1(), syridexCompanyReleaseModel.getResults().get(0).getId());
                                } else {
                                    positionSaveToPref("全部在招", "全部在招", 0);
                                }
                                initTabData(1);
                            } else {
                                // With no postings, the cache is cleared and the tabs are emptied.
                                // The listener gets a null list with pos 0 when
                                // SyridexUtil.getAllJobCount() is above 0, and pos 1
                                // otherwise.
                                list_position.clear();
                                SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                                initTabData(1);
                                if (SyridexUtil.getAllJobCount() > 0) {
                                    onItemClickListener.onTabSelectedCompany(null, 0);
                                } else {
                                    onItemClickListener.onTabSelectedCompany(null, 1);
                                }
                            }
                            // Release-job props are saved whenever status is 1, whether or not any
                            // postings came back.
                            CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps = syridexCompanyReleaseModel.getReleaseJobProps();
                            if (releasejobProps != null) {
                                SyridexPreferenceManager.getInstance().setReleaseJobInfo(syridexCompanyReleaseModel.getReleaseJobCount(), releasejobProps.getPropCount(), releasejobProps.getServiceLife());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is reported as a null list with pos -1.
                        onItemClickListener.onTabSelectedCompany(null, -1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Writes the position argument both as the enterprise job position and as the job name.
     * position1 and id go to their own keys.
     */
    private void positionSaveToPref(String position, String position1, int id) {
        SyridexPreferenceManager.getInstance().setEnterpriseJobPosition(position);//默认的在招职位
        SyridexPreferenceManager.getInstance().setEnterpriseJobName(position);
        SyridexPreferenceManager.getInstance().setEnterpriseJobId(id);//默认在招职位的id
        SyridexPreferenceManager.getInstance().setEnterpriseJobPosition1(position1);//默认的岗位名称
    }

    /**
     * Builds a fresh local list (not the field of the same name, so the edit-click scratch lists
     * are untouched). Type 0 uses each user entry's position1; any other value uses each company
     * posting's jobName.
     */
    private void initTabData(int type) {
        ArrayList<String> lists = new ArrayList<>();
        if (type == 0) { //用户的期望职位
            for (int i = 0; i < resumeExpectPositions1.size(); i++) {
                lists.add(resumeExpectPositions1.get(i).getPosition1());
            }
            tab_position.setTitles(lists);
        } else {
            for (int i = 0; i < list_position.size(); i++) {
                lists.add(list_position.get(i).getJobName());
            }
            tab_position.setTitles(lists);
        }
    }

    /**
     * Sets part-time mode before the request and always goes to the server, with no cache or
     * network check first.
     */
    public void initUserPartTimeJobData() {
        isPartTimeJob = true;
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getResumeId(context));
        RetrofitHelper.getServer().getResumeInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexMyResumeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexMyResumeModel model) {

                        if (model == null) return;
                        int status = model.getStatus();
                        SyridexUtil.checkLoginIsSuccess(status, context);
                        if (status == 1) {
                            // Cleared only on status 1. Regions are replaced only when detail is
                            // non-null, so a null detail keeps the earlier regions.
                            partTimeUserJobs.clear();
                            if (model != null && model.getDetail() != null) {
                                if (model.getDetail().getPartTimeResumeExpectPositions() != null
                                        && model.getDetail().getPartTimeResumeExpectPositions().size() > 0) {
                                    partTimeUserJobs.addAll(model.getDetail().getPartTimeResumeExpectPositions());
                                }
                                partTimeResumeExpectRegions = model.getDetail().getPartTimeResumeExpectRegions();
                            }
                            // Runs even when detail is null, which leaves the list empty and shows
                            // a single "推荐兼职" tab.
                            initPartTabData(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onItemClickPartListener.onTabSelectedUser(null, null, -1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets part-time mode first. The stored eid is sent even if it is empty, unlike
     * initCompanyPositionData.
     */
    public void initCompanyPartTimeJobData() {
        isPartTimeJob = true;
        RetrofitHelper.getServer().getReleasePartTimePositions(SyridexUtil.getEid(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReleasePartTimeJobsModel>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ReleasePartTimeJobsModel releasePartTimeJobsModel) {
                        if (releasePartTimeJobsModel == null) return;
                        // Success here is read from getNo() == 1, and no login check is made.
                        if (releasePartTimeJobsModel.getNo() == 1) {
                            List<ReleasePartTimeJobsModel.ResultsBean> results = releasePartTimeJobsModel.getResults();
                            if (results != null && results.size() > 0) {
                                // Caches the model and resets the stored part-time job and channel
                                // ids to 0, so the selection starts on the combined first tab.
                                SyridexPreferenceManager.getInstance().setAllPartTimeJobs(releasePartTimeJobsModel);
                                SyridexPreferenceManager.getInstance().setPartTimeJobId(0);
                                SyridexPreferenceManager.getInstance().setPartTimeChannelJobId(0);
                                releasePartTimeJobs.clear();
                                List<ReleasePartTimeJobsModel.ResultsBean> results1 = releasePartTimeJobsModel.getResults();
                                releasePartTimeJobs.addAll(results1);
                                ReleasePartTimeJobsModel.ResultsBean resultsBean = new ReleasePartTimeJobsModel.ResultsBean();
                                resultsBean.setJobName("全部兼职");
                                resultsBean.setPositionSecondName("全部兼职");
                                resultsBean.setPositionFirstName("不限");
                                // Inserted at index 0 after the real results are added, even when
                                // there is only one result, so tab n for n > 0 maps to result n-1.
                                releasePartTimeJobs.add(0, resultsBean);
                                initPartTabData(1);
                            } else {
                                // With no results, the cached model is set to null and the tabs
                                // are rebuilt from releasePartTimeJobs. The listener then gets a
                                // null list with pos 0 if getAllPartTimeJobCount() is above 0, and
                                // pos 1 otherwise.
                                SyridexPreferenceManager.getInstance().setAllPartTimeJobs(null);
                                initPartTabData(1);
                                if (SyridexUtil.getAllPartTimeJobCount() > 0) {
                                    onItemClickPartListener.onTabSelectedCompany(null, 0);
                                } else {
                                    onItemClickPartListener.onTabSelectedCompany(null, 1);
                                }
                            }
                            // As in the full-time path, props are saved on success whether or not
                            // the results were empty.
                            CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps = releasePartTimeJobsModel.getReleaseJobProps();
                            if (releasejobProps != null) {
                                SyridexPreferenceManager.getInstance().setReleaseJobInfo(releasePartTimeJobsModel.getReleaseJobCount(), releasejobProps.getPropCount(), releasejobProps.getServiceLife());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is reported as a null list with pos -1.
                        onItemClickPartListener.onTabSelectedCompany(null, -1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Type 1 lists company job names. For the user, fixed titles stand in for the entries: no
     * entries gives ["推荐兼职"]; two entries give ["我想做的", "推荐兼职"].
     */
    private void initPartTabData(int type) {
        ArrayList<String> lists = new ArrayList<>();
        if (type == 1) { //企业的兼职职位
            for (int i = 0; i < releasePartTimeJobs.size(); i++) {
                lists.add(releasePartTimeJobs.get(i).getJobName());
            }
            tab_position.setTitles(lists);
        } else {// 用户的兼职期望
            if (partTimeUserJobs == null || partTimeUserJobs.size() <= 0) {
                lists.add("推荐兼职");
            } else {
                // A single entry whose positionSecond is 9999 is treated like no entries, giving
                // only "推荐兼职".
                if (partTimeUserJobs.size() == 1 && partTimeUserJobs.get(0).getPositionSecond() == 9999) {
                    lists.add("推荐兼职");
                } else {
                    lists.add("我想做的");
                    lists.add("推荐兼职");
                }
            }
            tab_position.setTitles(lists);
        }
    }

    private void bindViewListener() {
        rel_edit_position.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_edit_position:
                // The edit callback fires before any navigation and for both account types. Only
                // the full-time listener is notified, even in part-time mode.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickEditPosition();
                }

                // Enterprise completion state chooses the action: 2 shows a frozen notice, 1
                // checks the auth state, and any other value prompts the user to release a
                // position.
                if (isCompany) {
                    int completed = SyridexUtil.getEnterpriseCompleted(context);
                    String authmsgState = SyridexUtil.getAuthmsgState(context);
                    if (completed == 2) {
                        ToastUtil.showCenter(context, "当前企业已被冻结，请联系客服解冻");
                    } else if (completed == 1) { //已经上传企业资料
                        // An empty auth state, or any value other than "1" to "5", does nothing
                        // after the edit callback.
                        if (!TextUtils.isEmpty(authmsgState)) {
                            if (authmsgState.equals("1") || authmsgState.equals("3")) {
                                SyridexJumpUtils.doJumpToActivity(context, PositionManagementActivity.class);
                            } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                                SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "管理职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgState.equals("5")) { //审核中
                                ToastUtil.showCenter(context, "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    } else { //未上传企业资料
                        SyridexUtil.showReleasePositionNew(context, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                } else {
                    // The scratch lists are cleared first so that entries from an earlier click
                    // are not sent again.
                    lists.clear();
                    lists1.clear();
                    listsId.clear();
                    listsId1.clear();
                    // In part-time mode every stored entry is passed on with no filtering, and the
                    // target screen gets flag 1.
                    if (isPartTimeJob) {
                        if (partTimeUserJobs != null && partTimeUserJobs.size() > 0) {
                            for (int i = 0, size = partTimeUserJobs.size(); i < size; i++) {
                                SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean bean = partTimeUserJobs.get(i);
                                lists.add(bean.getPositionFirstName());
                                lists1.add(bean.getPositionSecondName());
                                listsId.add(bean.getPositionFirst());
                                listsId1.add(bean.getPositionSecond());
                            }
                        }

                        Intent intent = new Intent(getContext(), SsbUserPartTimeJobActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        bundle.putStringArrayList("pos", lists);
                        bundle.putStringArrayList("pos1", lists1);
                        bundle.putIntegerArrayList("posId", listsId);
                        bundle.putIntegerArrayList("posId1", listsId1);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        for (int i = 0, size = resumeExpectPositions1.size(); i < size; i++) {
                            // Entries with positionId1 0 are always dropped, and 9999 entries are
                            // dropped unless the list has one item. Example: [A(12), B(30),
                            // synthetic(9999)] sends A and B; [X(9999)] alone sends X.
                            if (resumeExpectPositions1.get(i).getPositionId1() != 0 && (size <= 1 || resumeExpectPositions1.get(i).getPositionId1() != 9999)) {
                                lists.add(resumeExpectPositions1.get(i).getPosition());
                                lists1.add(resumeExpectPositions1.get(i).getPosition1());
                                listsId.add(resumeExpectPositions1.get(i).getPositionId());
                                listsId1.add(resumeExpectPositions1.get(i).getPositionId1());
                            }
                        }
                        Intent intent = new Intent(context, SyridexHaveDoneActivity.class);
                        Bundle bundle = new Bundle();
                        // The target screen receives the resume id, type 1 and the "我想做" title,
                        // along with the four parallel lists.
                        bundle.putString("resumeId", SyridexUtil.getResumeId(context));
                        bundle.putInt("type", 1);
                        bundle.putString("title", "我想做");
                        bundle.putStringArrayList("pos", lists);
                        bundle.putStringArrayList("pos1", lists1);
                        bundle.putIntegerArrayList("posId", listsId);
                        bundle.putIntegerArrayList("posId1", listsId1);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 标签点击回调
     *
     * @param pos
     */
    @Override
    public void onTabClickItem(int pos) {
        if (isPartTimeJob) {
            if (onItemClickPartListener != null) {
                if (isCompany) {
                    // An out-of-range pos is ignored. Otherwise the chosen posting's id and
                    // positionSecond are stored before the listener is told.
                    if (pos < releasePartTimeJobs.size()) {
                        SyridexPreferenceManager.getInstance().setPartTimeJobId(releasePartTimeJobs.get(pos).getId());
                        SyridexPreferenceManager.getInstance().setPartTimeChannelJobId(releasePartTimeJobs.get(pos).getPositionSecond());
                        onItemClickPartListener.onTabSelectedCompany(releasePartTimeJobs, pos);
                    }
                } else {
                    // Here pos indexes the fixed titles built by initPartTabData rather than
                    // partTimeUserJobs, so it is passed through without a range check.
                    onItemClickPartListener.onTabSelectedUser(partTimeUserJobs, partTimeResumeExpectRegions, pos);
                }
            }
        } else {
            if (onItemClickListener != null) {
                if (isCompany) {
                    if (pos < list_position.size()) {
                        SyridexCompanyReleaseModel.ResultsBean resultsBean = list_position.get(pos);
                        // The chosen posting becomes the stored default position, just as the load
                        // path stores one after fetching.
                        positionSaveToPref(resultsBean.getPosition(), resultsBean.getPosition1(), resultsBean.getId());
                        onItemClickListener.onTabSelectedCompany(list_position, pos);
                    }
                } else {
                    // An out-of-range pos is ignored, and the list passed is the live field, not a
                    // copy.
                    if (pos < resumeExpectPositions1.size()) {
                        onItemClickListener.onTabSelectedUser(resumeExpectPositions1, pos);
                    }
                }
            }
        }

    }

    /**
     * Full-time callbacks. pos -1 with a null list means the request failed. In the company empty
     * case, pos 0 or 1 comes with a null list.
     */
    public interface OnItemClickListener {
        void onItemClickEditPosition();

        void onTabSelectedUser(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions2, int pos);

        void onTabSelectedCompany(List<SyridexCompanyReleaseModel.ResultsBean> posList, int pos);
    }

    /*
     * 兼职界面点击的回调接口
     * */
    public interface OnItemClickPartListener {
        void onItemClickEditPosition();

        /**
         * In part-time mode, pos is a tab index among the fixed titles, and the regions list may
         * be null.
         */
        void onTabSelectedUser(List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeUserJobs,
                               List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions, int pos);

        void onTabSelectedCompany(List<ReleasePartTimeJobsModel.ResultsBean> position, int pos);
    }
}
