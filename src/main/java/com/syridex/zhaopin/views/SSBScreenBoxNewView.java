/*
 * Shows a tab strip that filters by position: a job seeker's full-time expectations, an employer's
 * posted full-time jobs, or the part-time versions of either, and reports each tab choice to one
 * of two listener interfaces. The host calls one of four public init methods. Each reads cached
 * data from SyridexPreferenceManager or fetches it through RetrofitHelper on an IO thread, fills a
 * backing list on the main thread, then rebuilds the tabs from that list. The backing list, the
 * isCompany flag fixed at construction and the isPartTimeJob flag decide which list a tab index is
 * read from when a tab is selected. The edit area opens a management or editing screen whose
 * extras are built from the same lists.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.map.ToastUtil;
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
 * 新的自定义筛选框
 */
public class SSBScreenBoxNewView extends FrameLayout implements View.OnClickListener {
    /**
     * Its tabs mirror, index for index, whichever backing list was last built, so a tab position
     * is used directly as a list index.
     */
    private TabLayout tab_position;
    /**
     * Clickable area handled in onClick, which opens position editing or management.
     */
    private RelativeLayout rel_edit_position;
    /**
     * Seeker full-time expectations in tab order, including the "全部期望" head and "随便看看" tail
     * entries this view inserts; the listener receives this same list object.
     */
    public List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions1 = new ArrayList<>();
    /**
     * Employer full-time positions in tab order; when more than one exists, a synthetic "全部在招"
     * entry sits at index 0.
     */
    public List<SyridexCompanyReleaseModel.ResultsBean> list_position = new ArrayList<>();

    /**
     * Employer part-time jobs; after a successful load a synthetic "全部兼职" entry sits at index 0.
     */
    List<ReleasePartTimeJobsModel.ResultsBean> releasePartTimeJobs = new ArrayList<>();
    /**
     * Seeker part-time expectations; passed whole to the listener and turned into extras for the
     * part-time edit screen, never indexed by tab.
     */
    List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeUserJobs = new ArrayList<>();
    /**
     * Seeker part-time regions as returned by the server; null until initUserPartTimeJobData
     * succeeds.
     */
    private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions;
    /**
     * Set to true by either part-time init and never reset, so from then on every tab selection
     * goes to onItemClickPartListener.
     */
    private boolean isPartTimeJob; //是否是兼职
    /**
     * Read once in the constructor; it switches both selection handling and the edit click between
     * the employer and seeker paths.
     */
    private boolean isCompany; //是否是企业
    private Context context;
    /**
     * These four lists are scratch buffers, cleared at the start of each seeker edit click and
     * filled in parallel so that index i of each describes the same position.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> lists1 = new ArrayList<>();
    private ArrayList<Integer> listsId = new ArrayList<>();
    private ArrayList<Integer> listsId1 = new ArrayList<>();
    /**
     * Full-time listener; while it is null, full-time tab selections are ignored.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Part-time listener; selection handling skips it while it is null, but the error and
     * empty-result branches of the part-time loads call it without a check.
     */
    private OnItemClickPartListener onItemClickPartListener;
    public SSBScreenBoxNewView(@NonNull Context context) {
        this(context, null);
    }

    public SSBScreenBoxNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSBScreenBoxNewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // Decided only here, so this view keeps the mode it had when it was created.
        isCompany= SyridexUtil.checkIsCompany(context);
        // Inflates into this FrameLayout as parent so findViewById works on this view; initView
        // must follow this, and bindViewListener must follow initView because it attaches to the
        // views found there.
        LayoutInflater.from(context).inflate(R.layout.layout_screen_box_new_view, this);
        initView();
        bindViewListener();
    }

    /**
     * Only stored; selections dispatch to whichever listener is set at that moment, so set it
     * before calling an init method to receive the first tab's selection.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }


    public void setOnItemClickPartListener(OnItemClickPartListener onItemClickPartListener) {
        this.onItemClickPartListener = onItemClickPartListener;
    }

    private void initView() {
        tab_position = findViewById(R.id.tab_position);
        rel_edit_position = findViewById(R.id.rel_edit_position);
    }

    //初始化个人岗位数据
    public void initUserPositionData() {
        // Uses the cached resume first and goes to the network only when the cache has no
        // expectation list or an empty one.
        SyridexMyResumeModel resumeInfo = null;
        if ((resumeInfo = SyridexPreferenceManager.getInstance().getUserAllExpectJobs()) != null && resumeInfo.getDetail() != null && resumeInfo.getDetail().getResumeExpectPositions() != null && resumeInfo.getDetail().getResumeExpectPositions().size() > 0) {
            // Cleared before the refill so that repeated calls do not pile up entries.
            resumeExpectPositions1.clear();
            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = resumeInfo.getDetail().getResumeExpectPositions();
            resumeExpectPositions1.addAll(resumeExpectPositions);
            // A first positionId1 of 9999 matches the marker this code gives its own "随便看看" entry;
            // such a list is treated as the all-positions choice and the view is hidden.
            if (resumeExpectPositions.get(0).getPositionId1() != 9999) { //如果不是全部期望
                setVisibility(VISIBLE);
                // Both beans are made from a fresh Parcel.obtain() and get values only from the
                // setters below; the head bean gets names but no ids.
                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                resumeExpectPositionsBean.setPosition("全部期望");
                resumeExpectPositionsBean.setPosition1("全部期望");
                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean allBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                allBean.setPosition("不限");
                allBean.setPosition1("随便看看");
                allBean.setPositionId(9900);
                allBean.setPositionId1(9999);
                // Worked example: cached [A, B] becomes [全部期望, A, B, 随便看看], giving four tabs;
                // cached [A] becomes [A, 随便看看], giving two tabs and no head entry.
                if (resumeExpectPositions1.size() > 1) { //如果岗位超过1个,
                    resumeExpectPositions1.add(0, resumeExpectPositionsBean);
                    resumeExpectPositions1.add(allBean);
                } else {  //如果岗位只有一个
                    resumeExpectPositions1.add(allBean);
                }
            } else { //如果是全部期望
                // Only the first entry is renamed; no extra beans are added in this case.
                resumeExpectPositions1.get(0).setPosition1("随便看看");
                setVisibility(GONE);
            }
            // Adding the first tab to an empty TabLayout selects it, so this also fires
            // onTabSelected for index 0 right away.
            initTabData(0);
        } else {
            // With no network only a toast is shown; the list and tabs keep their previous state.
            if (SyridexNetUtils.isNetworkAvailable(context)) {
                OkRequestParams okRequestParams = new OkRequestParams();
                okRequestParams.put("id", SyridexUtil.getResumeId(context));
                RetrofitHelper.getServer().getResumeInfo(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexMyResumeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexMyResumeModel resumeInfoModel) {
                        if (resumeInfoModel == null) {
                            return;
                        }

                        int status = resumeInfoModel.getStatus();
                        // Called with every status before the success check; any status other than
                        // 1 leaves the view unchanged.
                        SyridexUtil.checkLoginIsSuccess(status, context);
                        if (status == 1) {
                            resumeExpectPositions1.clear();
                            // Visibility is decided here, before the list is built, and the
                            // fetched model is cached through setUserAllExpextJobs so the next
                            // call can take the cached branch.
                            if (resumeInfoModel != null && resumeInfoModel.getDetail() != null && resumeInfoModel.getDetail().getResumeExpectPositions() != null && resumeInfoModel.getDetail().getResumeExpectPositions().size() > 0) {
                                if (resumeInfoModel.getDetail().getResumeExpectPositions().get(0).getPositionId1() != 9999) { //如果不是全部期望
                                    setVisibility(VISIBLE);
                                } else { //如果是全部期望
                                    setVisibility(GONE);
                                }
                                SyridexPreferenceManager.getInstance().setUserAllExpextJobs(resumeInfoModel);
                                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                resumeExpectPositionsBean.setPosition("全部期望");
                                resumeExpectPositionsBean.setPosition1("全部期望");
                                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean allBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                allBean.setPosition("不限");
                                allBean.setPosition1("随便看看");
                                allBean.setPositionId(9900);
                                allBean.setPositionId1(9999);
                                // Same layout rules as the cached path: head and tail beans are
                                // added only when the first entry is not 9999, and the head only
                                // when more than one position exists.
                                resumeExpectPositions1.addAll(resumeInfoModel.getDetail().getResumeExpectPositions());
                                if (resumeInfoModel.getDetail().getResumeExpectPositions().get(0).getPositionId1() != 9999) { //如果不是全部期望
                                    if (resumeExpectPositions1.size() > 1) { //如果岗位超过1个,
                                        resumeExpectPositions1.add(0, resumeExpectPositionsBean);
                                        resumeExpectPositions1.add(allBean);
                                    } else {  //如果岗位只有一个
                                        resumeExpectPositions1.add(allBean);
                                    }
                                } else { //如果只有一个全部期望
                                    resumeExpectPositions1.get(0).setPosition1("随便看看");
                                }
                                initTabData(0);
                            } else {
                                // A missing or empty expectation list gives a single "随便看看" tab
                                // and hides the view; nothing is cached in this case.
                                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean allBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                allBean.setPosition("不限");
                                allBean.setPosition1("随便看看");
                                allBean.setPositionId(9900);
                                allBean.setPositionId1(9999);
                                resumeExpectPositions1.add(allBean);
                                setVisibility(GONE);
                                initTabData(0);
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
            } else {
                ToastUtil.showCenter(context, "请检查网络");
            }
        }
    }


    //初始化服务企业岗位数据
    public void initCompanyPositionData() {
        SyridexCompanyReleaseModel companyReleaseJobs = null;
        // Uses cached posted jobs first; otherwise it fetches by eid only when the network is up
        // and eid is non-empty, and does nothing beyond the toast when offline.
        if ((companyReleaseJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs()) != null && companyReleaseJobs.getResults() != null && companyReleaseJobs.getResults().size() > 0) {
            list_position.clear();
            /*如果超过1个职位,添加一个新的职位*/
            if (companyReleaseJobs.getResults().size() > 1) {
                // With two or more results the "全部在招" entry heads the list, so tab 0 means all
                // positions and tab i maps to result i-1; a single result is shown alone.
                SyridexCompanyReleaseModel.ResultsBean allBean = new SyridexCompanyReleaseModel.ResultsBean(Parcel.obtain());
                allBean.setJobName("全部在招");
                allBean.setPosition("全部在招");
                list_position.add(allBean);
                list_position.addAll(companyReleaseJobs.getResults());
            } else {
                list_position.addAll(companyReleaseJobs.getResults());
            }
            // Defaults are stored first. With exactly one job, the next call replaces them with
            // that job's values; otherwise the "全部在招" values are written again. The tab-0
            // selection that initTabData fires may then overwrite them with that entry's values
            // when a listener is set.
            positionSaveToPref("全部在招", "全部在招", 0);
            if (companyReleaseJobs.getResults().size() == 1) { //如果只有一个岗位发布
                positionSaveToPref(companyReleaseJobs.getResults().get(0).getPosition(), companyReleaseJobs.getResults().get(0).getPosition1(), companyReleaseJobs.getResults().get(0).getId());
            } else {
                positionSaveToPref("全部在招", "全部在招", 0);
            }
            initTabData(1);

        } else {
            if (SyridexNetUtils.isNetworkAvailable(context)) {
                String eid = SyridexUtil.getEid(context);
                if (!TextUtils.isEmpty(eid)) {
                    // eid is checked for emptiness here; getCompanyPosition does no check of its
                    // own.
                    getCompanyPosition(eid);
                }
            } else {
                ToastUtil.showCenter(context, "请检查网络");
            }
        }

    }

    private void getCompanyPosition(String eid) {
        // Runs the request on an IO thread and handles the response on the main thread, so list
        // and tab changes happen on the UI thread.
        RetrofitHelper.getServer().getReleasePositions(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexCompanyReleaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyridexCompanyReleaseModel companyReleaseModel) {
                if (companyReleaseModel == null) {
                    return;
                }

                int status = companyReleaseModel.getStatus();
                SyridexUtil.checkLoginIsSuccess(status, context);
                // Only status 1 changes anything; the result is cached with setEnterpriseAllJobs
                // so later calls to initCompanyPositionData take the cached branch.
                if (status == 1) {
                    if (companyReleaseModel != null && companyReleaseModel.getResults() != null && companyReleaseModel.getResults().size() > 0) {
                        list_position.clear();
                        /*如果超过1个职位,添加一个新的职位*/
                        if (companyReleaseModel.getResults().size() > 1) {
                            SyridexCompanyReleaseModel.ResultsBean allBean = new SyridexCompanyReleaseModel.ResultsBean(Parcel.obtain());
                            allBean.setJobName("全部在招");
                            allBean.setPosition("全部在招");
                            list_position.add(allBean);
                            list_position.addAll(companyReleaseModel.getResults());
                        } else {
                            list_position.addAll(companyReleaseModel.getResults());
                        }
                        SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(companyReleaseModel);
                        if (companyReleaseModel.getResults().size() == 1) { //如果只有一个岗位发布
                            positionSaveToPref(companyReleaseModel.getResults().get(0).getPosition(), companyReleaseModel.getResults().get(0).getPosition1(), companyReleaseModel.getResults().get(0).getId());
                        } else {
                            positionSaveToPref("全部在招", "全部在招", 0);
                        }
                        initTabData(1);
                    } else {
                        // No released jobs: the stored list and list_position are cleared and the
                        // tabs are rebuilt from the empty list. The listener then
                        // receives 0 or 1 depending on getAllJobCount().
                        list_position.clear();
                        SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                        initTabData(1);
                        if (SyridexUtil.getAllJobCount() > 0) {
                            onItemClickListener.onTabSelectedCompany(null, 0);
                        } else {
                            onItemClickListener.onTabSelectedCompany(null, 1);
                        }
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

    /**
     * pos is stored both as the job position and as the job name, pos1 as the second-level
     * position and posId as the id; the load paths and the selection handler all write through
     * here, so the four keys change together.
     */
    private void positionSaveToPref(String pos, String pos1, int posId) {
        SyridexPreferenceManager.getInstance().setEnterpriseJobPosition(pos);
        SyridexPreferenceManager.getInstance().setEnterpriseJobName(pos);
        SyridexPreferenceManager.getInstance().setEnterpriseJobId(posId);
        SyridexPreferenceManager.getInstance().setEnterpriseJobPosition1(pos1);
    }

    //初始化Tab职位数据
    private void initTabData(int type) {
        // Type 0 reads seeker expectations labelled by getPosition1; any other type reads employer
        // positions labelled by getJobName. removeAllTabs empties the strip first, so the first
        // tab added is selected and fires the listener.
        if (type == 0) {
            int size = resumeExpectPositions1.size();
            tab_position.removeAllTabs();
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = tab_position.newTab();
                tab.setText(resumeExpectPositions1.get(i).getPosition1());
                tab_position.addTab(tab);
            }
        } else {
            int size = list_position.size();
            tab_position.removeAllTabs();
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = tab_position.newTab();
                tab.setText(list_position.get(i).getJobName());
                tab_position.addTab(tab);
            }
        }

    }


    //初始化兼职职位，以及地区
    public void initUserPartTimeJobData() {
        // The flag is set before the request, so tab selections use part-time handling even while
        // the request is pending or after it fails.
        isPartTimeJob = true;
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("id", SyridexUtil.getResumeId(context));
        RetrofitHelper.getServer().getResumeInfo(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexMyResumeModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyridexMyResumeModel resumeInfoModel) {
                if (resumeInfoModel == null) {
                    return;
                }

                int status = resumeInfoModel.getStatus();
                SyridexUtil.checkLoginIsSuccess(status, context);
                if (status == 1) {
                    // The position list is cleared even when the detail is missing; regions are
                    // replaced, possibly with null, whenever the detail is present.
                    partTimeUserJobs.clear();
                    if (resumeInfoModel != null && resumeInfoModel.getDetail() != null) {
                        if (resumeInfoModel.getDetail().getPartTimeResumeExpectPositions() != null && resumeInfoModel.getDetail().getPartTimeResumeExpectPositions().size() > 0) {
                            partTimeUserJobs.addAll(resumeInfoModel.getDetail().getPartTimeResumeExpectPositions());
                        }
                        partTimeResumeExpectRegions = resumeInfoModel.getDetail().getPartTimeResumeExpectRegions();
                    }
                    // Seeker part-time tabs are fixed rather than one per position, so the
                    // listener gets position 0 or 1 together with the full lists.
                    initPartTabData(0);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Position -1 with null lists tells the listener the load failed.
                onItemClickPartListener.onTabSelectedUser(null, null, -1);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //初始换企业发布兼职岗位
    public void initCompanyPartTimeJobData() {
        isPartTimeJob = true;
        RetrofitHelper.getServer().getReleasePartTimePositions(SyridexUtil.getEid(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReleasePartTimeJobsModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReleasePartTimeJobsModel releasePartTimeJobs) {
                if (releasePartTimeJobs == null) {
                    return;
                }
                // Success here is getNo() == 1 rather than a status field, and checkLoginIsSuccess
                // is not called.
                if (releasePartTimeJobs.getNo() == 1) {
                    List<ReleasePartTimeJobsModel.ResultsBean> results = releasePartTimeJobs.getResults();
                    if (results != null && results.size() > 0) {
                        // The job list is cached and the stored part-time job id and channel id
                        // are reset to 0 before the tabs are rebuilt; the tab-0 selection that
                        // initPartTabData fires then writes the "全部兼职" entry's values over those
                        // zeros.
                        SyridexPreferenceManager.getInstance().setAllPartTimeJobs(releasePartTimeJobs);
                        SyridexPreferenceManager.getInstance().setPartTimeJobId(0);
                        SyridexPreferenceManager.getInstance().setPartTimeChannelJobId(0);
                        // SSBScreenBoxNewView.this is needed because the callback parameter has
                        // the same name as the field.
                        SSBScreenBoxNewView.this.releasePartTimeJobs.clear();
                        List<ReleasePartTimeJobsModel.ResultsBean> results1 = releasePartTimeJobs.getResults();
                        SSBScreenBoxNewView.this.releasePartTimeJobs.addAll(results1);
                        // Worked example: results [P, Q] give tabs 全部兼职, P, Q at indexes 0, 1 and
                        // 2.
                        ReleasePartTimeJobsModel.ResultsBean resultsBean = new ReleasePartTimeJobsModel.ResultsBean();
                        resultsBean.setJobName("全部兼职");
                        resultsBean.setPositionSecondName("全部兼职");
                        resultsBean.setPositionFirstName("不限");
                        SSBScreenBoxNewView.this.releasePartTimeJobs.add(0, resultsBean);
                        initPartTabData(1);
                    } else {
                        // The cache is cleared, but this branch does not clear
                        // releasePartTimeJobs, so the tabs are rebuilt from it as it stands. The
                        // listener then gets a null list with position 0 when
                        // getAllPartTimeJobCount is above zero, and 1 otherwise.
                        SyridexPreferenceManager.getInstance().setAllPartTimeJobs(null);
                        initPartTabData(1);
                        if (SyridexUtil.getAllPartTimeJobCount() > 0) {
                            onItemClickPartListener.onTabSelectedCompany(null, 0);
                        } else {
                            onItemClickPartListener.onTabSelectedCompany(null, 1);
                        }
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // Position -1 with a null list marks a failed employer part-time load.
                onItemClickPartListener.onTabSelectedCompany(null, -1);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //初始化Tab
    private void initPartTabData(int type) {
        // Cleared for both types; type 1 lists employer part-time jobs by job name, and any other
        // type adds the two fixed seeker tabs.
        tab_position.removeAllTabs();
        if (type == 1) {
            int size = releasePartTimeJobs.size();
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = tab_position.newTab();
                tab.setText(releasePartTimeJobs.get(i).getJobName());
                tab_position.addTab(tab);
            }
        } else {
            TabLayout.Tab tab = tab_position.newTab();
            tab.setText("我的期望");
            // Passing true selects this tab explicitly, which fires onTabSelected with position 0.
            tab_position.addTab(tab, true);

            TabLayout.Tab tab1 = tab_position.newTab();
            tab1.setText("全部兼职");
            tab_position.addTab(tab1, false);
        }


    }

    private void bindViewListener() {
        rel_edit_position.setOnClickListener(this);
        // Only onTabSelected acts, so tapping the tab that is already selected does nothing.
        tab_position.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (isPartTimeJob) { //兼职
                    if (onItemClickPartListener != null) {
                        if (isCompany) {
                            // The chosen job's id and second-level position are saved before the
                            // listener is notified, so the listener can read them from
                            // preferences.
                            SyridexPreferenceManager.getInstance().setPartTimeJobId(releasePartTimeJobs.get(position).getId());
                            SyridexPreferenceManager.getInstance().setPartTimeChannelJobId(releasePartTimeJobs.get(position).getPositionSecond());
                            onItemClickPartListener.onTabSelectedCompany(releasePartTimeJobs, position);
                        } else {
                            // Both whole lists are passed; position is 0 for "我的期望" and 1 for
                            // "全部兼职".
                            onItemClickPartListener.onTabSelectedUser(partTimeUserJobs, partTimeResumeExpectRegions, position);
                        }

                    }
                } else { //全职
                    if (onItemClickListener != null) {
                        if (isCompany == true) //判断是企业
                        {
                            // The bounds check ignores tab indexes past the list; a selection
                            // updates the stored employer position before the listener runs.
                            if (position < list_position.size()) {
                                SyridexCompanyReleaseModel.ResultsBean resultsBean = list_position.get(position);
                                positionSaveToPref(resultsBean.getPosition(), resultsBean.getPosition1(), resultsBean.getId());
                                onItemClickListener.onTabSelectedCompany(list_position, position);

                            }
                        } else { //不是企业
                            if (position < resumeExpectPositions1.size()) {
                                onItemClickListener.onTabSelectedUser(resumeExpectPositions1, position);
                            }

                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Full-time callbacks: the tab callbacks receive the backing list itself plus the tab index,
     * and onItemClickEditPosition fires on every edit click.
     */
    public interface OnItemClickListener {
        void onTabSelectedUser(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> datas, int position);

        void onItemClickEditPosition();

        void onTabSelectedCompany(List<SyridexCompanyReleaseModel.ResultsBean> datas, int position);


    }

    /**
     * Part-time callbacks: position -1 signals a failed load, and position 0 or 1 with a null list
     * comes from an empty employer result.
     */
    public interface OnItemClickPartListener {
        void onTabSelectedUser(List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> datas, List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> regionBean, int position);

        void onTabSelectedCompany(List<ReleasePartTimeJobsModel.ResultsBean> datas, int position);

        void onItemClickEditPosition();
    }

    @Override
    public void onClick(View v) {
        // The full-time listener's onItemClickEditPosition runs first in every mode, and then this
        // view opens a screen itself.
        if (v.getId() == R.id.rel_edit_position) { //管理期望职位
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickEditPosition();
            }
            if(isCompany){ //企业
                // A value of 2 shows the frozen toast, 1 goes on to the auth check, and any other
                // value prompts posting a first position through SyridexHaveDoneActivity.
                int country = SyridexUtil.getEnterpriseCompleted(context); //0,1,2
                String authState = SyridexUtil.getAuthmsgState(context); //1/4,2/3,5
                if(country==2){//被冻结
                    ToastUtil.showCenter(context,"当前企业已被冻结，请联系客服解冻");
                }else if(country==1){//已经完善
                    // An empty auth state ends the click silently. States "1" and "3" open
                    // management, "2" and "4" offer certification, "5" shows the under-review
                    // toast, and any other value does nothing.
                    if(TextUtils.isEmpty(authState)){
                        return;
                    }
                    if(authState.equals("1")||authState.equals("3")){ //直接显示
                        SyridexJumpUtils.doJumpToActivity(context, PositionManagementActivity.class);
                    }else if(authState.equals("2")||authState.equals("4")){ //需要填写企业认证
                        SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class,
                                "管理职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    }else if(authState.equals("5")){ //正在审核
                        ToastUtil.showCenter(context,"您提交的企业认证正在审核，请耐心等待");
                    }
                }else { //未完善
                    SyridexUtil.showReleasePositionNew(context, SyridexHaveDoneActivity.class,"您离成功招聘，就差一个职位啦!","立刻发布");
                }
            }else{

                // Buffers are cleared so that each click sends only the current positions.
                lists.clear();
                lists1.clear();
                listsId.clear();
                listsId1.clear();
                if (isPartTimeJob) { //跳转到兼职的
                    // Each part-time expectation contributes its first- and second-level names and
                    // ids to the four parallel lists; with no expectations, empty lists are sent
                    // with flag 1.
                    if (partTimeUserJobs != null && partTimeUserJobs.size() > 0) {
                        int size = partTimeUserJobs.size();
                        for (int i = 0; i < size; i++) {
                            SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean positionsBean = partTimeUserJobs.get(i);
                            lists.add(positionsBean.getPositionFirstName());
                            lists1.add(positionsBean.getPositionSecondName());
                            listsId.add(positionsBean.getPositionFirst());
                            listsId1.add(positionsBean.getPositionSecond());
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
                } else { //跳转到全职的
                    int position = resumeExpectPositions1.size();
                    for (int i = 0; i < position; i++) {
                        // Skips entries whose positionId1 is 0 and, when the list has more than
                        // one entry, entries whose positionId1 is 9999. Worked example: ids [0,
                        // 101, 102, 9999] give position 4, so only 101 and 102 are sent; a list
                        // holding a single 9999 entry keeps it, since position is 1.
                        if (resumeExpectPositions1.get(i).getPositionId1() != 0 && (position <= 1 || resumeExpectPositions1.get(i).getPositionId1() != 9999)) { //全部期望
                            lists.add(resumeExpectPositions1.get(i).getPosition());
                            lists1.add(resumeExpectPositions1.get(i).getPosition1());
                            listsId.add(resumeExpectPositions1.get(i).getPositionId());
                            listsId1.add(resumeExpectPositions1.get(i).getPositionId1());
                        }
                    }
                    // Uses the same four list keys as the part-time extras, plus type 1 and the
                    // title "我想做".
                    Intent intent = new Intent(context, SyridexHaveDoneActivity.class);
                    Bundle bundle = new Bundle();
                    // The resumeId extra is filled from getResumeId(context).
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

        }
    }
}
