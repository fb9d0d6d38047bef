/*
 * Shows a company's open positions. Once its view exists, the fragment requests the company's
 * online jobs by enterprise id, on an IO thread, and observes the result on the main thread.
 * onNext keeps the model in a field and onComplete renders it, so nothing is drawn if the stream
 * errors or emits nothing. Rendering builds one SyridexXiangsiPositonView3 row per full-time
 * result and per part-time result and appends them to a single LinearLayout, passing each row the
 * user's stored latitude and longitude. An empty-state layout is shown only when both result lists
 * are null or empty.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.OnlineJobModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SyridexXiangsiPositonView3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * 公司详情-在招岗位
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
@SuppressLint("ValidFragment")
public class SyridexComDetailPositionFragment extends SyridexBaseFragment {

    // Read from the fragment arguments in onCreate; sent as the string parameter of the jobs
    // request.
    private int enterpriseId;
    private int euid;
    private String uid;

    // Each holds only the most recently created row of its list, not the rows already added to the
    // container.
    SyridexXiangsiPositonView3 views = null;
    SyridexXiangsiPositonView3 views2 = null;

    private int type;
    // Latest response from the jobs request, set in onNext and read by setOtherPosition; null
    // until the first emission.
    private OnlineJobModel otherWorkModel;

    @BindView(R.id.ll_job_detail_related)
    LinearLayout ll_job_detail_related;

    @BindView(R.id.rel_img_no_inteview)
    RelativeLayout rel_img_no_inteview;

    // Coordinates read from preferences in onCreate and handed unchanged to every row.
    private String myLat;
    private String myLng;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here because it is dereferenced directly; a missing int
        // key reads as 0.
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
        enterpriseId = arguments.getInt("enterpriseId");
        euid = arguments.getInt("euid");
        uid = SyridexUtil.getEid(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied; ButterKnife then
        // fills the two bound fields from this view.
        View view = inflater.inflate(R.layout.fragment_com_detail_position, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreate because the rows are added to
        // ll_job_detail_related, which is bound only in onCreateView.
        getOtherPosition();
    }

    // Each completed call appends its rows to the same container, after any rows already there.
    public void getOtherPosition() {
        RetrofitHelper.getServer().getEnterpriseOnLineJobs(String.valueOf(enterpriseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OnlineJobModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnlineJobModel value) {
                        // Keeps only the last emitted model; rendering waits for onComplete.
                        otherWorkModel = value;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // A stream that completes without emitting leaves the field null, so
                        // nothing is rendered.
                        if (otherWorkModel == null) return;
                        setOtherPosition();
                    }
                });
    }

    // Renders full-time rows first, then sets the empty-state visibility, then appends part-time
    // rows, all into one container in list order.
    private void setOtherPosition() {

        //普通工作列表的加载
        if (otherWorkModel.getResults() != null) {
            int size = otherWorkModel.getResults().size();
            List<OnlineJobModel.ResultsBean> results = otherWorkModel.getResults();
            // getActivity() is checked because the request can finish after the fragment has
            // detached, and each row needs a context.
            if (getActivity() != null && size > 0) {
                if (views != null) {
                    views.removeAllViews();
                }
                for (int i = 0; i < size; i++) {
                    views = new SyridexXiangsiPositonView3(getActivity());
                    String jobTitle = results.get(i).getJobName();
                    // Minimum and highest are joined with a hyphen, e.g. 3000 and 5000 give
                    // "3000-5000".
                    String salary = results.get(i).getSalaryMinimum() + "-" + results.get(i).getSalaryHighest();
                    String baseSalary = "底薪：" + results.get(i).getBaseSalary() + "元";
                    String experience = results.get(i).getExperienceStr();
                    String education = results.get(i).getEducationStr();
                    String workCityStr = results.get(i).getWorkCityStr();
                    String workDistrictStr = results.get(i).getWorkDistrictStr();

                    String workOther = (TextUtils.isEmpty(experience) ? "" : (experience + " | "))
                            + (TextUtils.isEmpty(education) ? "" : (education) + " | ")
                            + (TextUtils.isEmpty(workCityStr) ? "" : (workCityStr))
                            + (TextUtils.isEmpty(workDistrictStr) ? "" : (workDistrictStr));
                    String updateTime = results.get(i).getUpdateTime();
                    int cid = results.get(i).getId();
                    String icon = "";
                    String aname = "";
                    String type = "";

                    // Icon, name and position stay empty strings when the nested enterprise object
                    // is null.
                    OnlineJobModel.ResultsBean.EnterpriseBean enterprise = results.get(i).getEnterprise();
                    if (enterprise != null) {
                        icon = enterprise.getHead();
                        aname = enterprise.getName();
                        type = enterprise.getEnterprisePosition();
                    }
                    // Education and experience fill the third and fourth slots; part-time rows
                    // pass an empty third slot and their schedule text in the fourth.
                    views.setUINew(jobTitle, salary, education, experience, baseSalary, icon, aname, type, cid, myLng, myLat, results.get(i).getEnterpriseId(), "enterpriseDetail");
                    ll_job_detail_related.addView(views);
                }
            }

        }
        // Hidden if either list has at least one entry, e.g. zero full-time and two part-time
        // results still hide it.
        if ((otherWorkModel.getResults() != null && otherWorkModel.getResults().size() != 0) || (otherWorkModel.getPartTimeResults() != null && otherWorkModel.getPartTimeResults().size() != 0)) {
            rel_img_no_inteview.setVisibility(View.GONE);
        } else {
            rel_img_no_inteview.setVisibility(View.VISIBLE);
        }

        //兼职列表的加载
        if (otherWorkModel.getPartTimeResults() != null) {
            int size = otherWorkModel.getPartTimeResults().size();
            List<OnlineJobModel.PartTimeResultsBean> partTimeResults = otherWorkModel.getPartTimeResults();
            if (getActivity() != null && size > 0) {
                if (views2 != null) {
                    views2.removeAllViews();
                }
                for (int i = 0; i < size; i++) {
                    views2 = new SyridexXiangsiPositonView3(getActivity());
                    String jobName = partTimeResults.get(i).getJobName();
                    double salary = partTimeResults.get(i).getSalary();
                    int newRandom = 0;
                    // salary % 1 == 0 detects a whole number so it prints without a decimal: 150.0
                    // gives "150-" plus the salary-type text, while 12.5 gives "12.5-…"; 0.0
                    // leaves newRandom at 0 and so prints as "0.0-…".
                    if ((salary % 1 == 0)) {
                        newRandom = (int) salary;
                    }
                    String pay_metohd = newRandom > 0 ? (newRandom + "-" + partTimeResults.get(i).getSalaryTypeStr()) : (salary + "-" + partTimeResults.get(i).getSalaryTypeStr());
                    String settlementCycleStr = partTimeResults.get(i).getSettlementCycleStr();
                    int partTimeType = partTimeResults.get(i).getPartTimeType();
                    int workCycleType = partTimeResults.get(i).getWorkCycleType();
                    String workHoursBegin = partTimeResults.get(i).getWorkHoursBegin();
                    String workHoursEnd = partTimeResults.get(i).getWorkHoursEnd();
                    String workCycleTypeStr = partTimeResults.get(i).getWorkCycleTypeStr();
                    String shortWorkBeginTime = partTimeResults.get(i).getShortWorkBeginTime();
                    String shortWorkEndTime = partTimeResults.get(i).getShortWorkEndTime();
                    String customCycle = partTimeResults.get(i).getCustomCycle();

                    // partTimeType 0 puts the short-work date range before the schedule; any other
                    // value uses the schedule alone. Without hours, workCycleType picks the text:
                    // 0 the fixed text, 1 or 2 workCycleTypeStr, 3 the custom cycle if non-empty,
                    // else empty.
                    if (partTimeType == 0) {
                        Calendar cd = Calendar.getInstance();
                        int year = cd.get(Calendar.YEAR);
                        // The first four characters of each date are parsed as a year, so both
                        // strings must be non-null, at least four characters long and start with
                        // digits, or substring or parseInt throws.
                        String startYear = shortWorkBeginTime.substring(0, 4);
                        String endYear = shortWorkEndTime.substring(0, 4);
                        if (year == Integer.parseInt(startYear) && year == Integer.parseInt(endYear)) {
                            int start_length = shortWorkBeginTime.length();
                            int end_length = shortWorkEndTime.length();
                            // When both years equal the current year, the first five characters
                            // are dropped and hyphens become dots, so a yyyy-MM-dd value shows as
                            // MM.dd.
                            String startTime = shortWorkBeginTime.substring(5, start_length).replace("-", ".");
                            String endTime = shortWorkEndTime.substring(5, end_length).replace("-", ".");

                            // Only when both work hours equal "25:00" are the hours left out; if
                            // just one matches, both are appended as "begin-end".
                            if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                                if (workCycleType == 0) {
                                    //随时可做
                                    customCycle = startTime + "～" + endTime + "  随时可做";
                                } else if (workCycleType == 1 || workCycleType == 2) {
                                    customCycle = startTime + "～" + endTime + "  " + workCycleTypeStr;
                                } else if (workCycleType == 3 && !TextUtils.isEmpty(customCycle)) {
                                    //自定义
                                    customCycle = startTime + "～" + endTime + "  " + customCycle;
                                } else {
                                    // Any workCycleType outside 0–3, or 3 with an empty custom
                                    // cycle, yields an empty schedule string.
                                    customCycle = "";
                                }
                            } else {
                                // With hours shown, every type except 3 uses workCycleTypeStr,
                                // including 0.
                                if (workCycleType == 3) {
                                    if (!TextUtils.isEmpty(customCycle)) {
                                        //自定义
                                        customCycle = startTime + "～" + endTime + "  " + customCycle + "  " + workHoursBegin + "-" + workHoursEnd;
                                    } else {
                                        customCycle = "";
                                    }
                                } else {
                                    customCycle = startTime + "～" + endTime + "  " + workCycleTypeStr + "  " + workHoursBegin + "-" + workHoursEnd;
                                }
                            }
                        } else {
                            // Dates outside the current year keep their year, with hyphens turned
                            // into dots; this prefix already ends in two spaces, so each branch
                            // below adds two more.
                            String startTime = shortWorkBeginTime.replace("-", ".") + "～" + shortWorkEndTime.replace("-", ".") + "  ";
                            if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                                if (workCycleType == 0) {
                                    //随时可做
                                    customCycle = startTime + "  随时可做";
                                } else if (workCycleType == 1 || workCycleType == 2) {
                                    customCycle = startTime + "  " + workCycleTypeStr;
                                } else if (workCycleType == 3 && !TextUtils.isEmpty(customCycle)) {
                                    //自定义
                                    customCycle = startTime + "  " + customCycle;
                                } else {
                                    customCycle = "";
                                }
                            } else {
                                if (workCycleType == 3) {
                                    if (!TextUtils.isEmpty(customCycle)) {
                                        customCycle = startTime + "  " + customCycle + "  " + workHoursBegin + "-" + workHoursEnd;
                                    } else {
                                        customCycle = "";
                                    }
                                } else {
                                    customCycle = startTime + "  " + workCycleTypeStr + "  " + workHoursBegin + "-" + workHoursEnd;
                                }
                            }
                        }
                    } else {
                        // Non-zero partTimeType drops the date range and keeps only the schedule
                        // and hours.
                        if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                            if (workCycleType == 0) {
                                //随时可做
                                customCycle = "随时可做";
                            } else if (workCycleType == 1 || workCycleType == 2) {
                                customCycle = workCycleTypeStr;
                            } else if (workCycleType == 3 && !TextUtils.isEmpty(customCycle)) {
                                //自定义
                                customCycle = customCycle;
                            } else {
                                customCycle = "";
                            }
                        } else {
                            if (workCycleType == 3) {
                                if (!TextUtils.isEmpty(customCycle)) {
                                    //自定义
                                    customCycle = customCycle + "  " + workHoursBegin + "-" + workHoursEnd;
                                } else {
                                    customCycle = "";
                                }
                            } else {
                                customCycle = workCycleTypeStr + "  " + workHoursBegin + "-" + workHoursEnd;
                            }
                        }
                    }

                    int id = partTimeResults.get(i).getId();
                    String icon = "";
                    String aname = "";
                    String type = "";

                    // Part-time items carry a different nested enterprise type but fill the same
                    // three fields, with the same empty defaults.
                    OnlineJobModel.PartTimeResultsBean.EnterpriseBeanX enterprise = partTimeResults.get(i).getEnterprise();
                    if (enterprise != null) {
                        icon = enterprise.getHead();
                        aname = enterprise.getName();
                        type = enterprise.getEnterprisePosition();
                    }
                    // The pay text goes in the salary slot, and the settlement cycle takes the
                    // slot where full-time rows pass the base salary.
                    views2.setUINew(jobName, pay_metohd, "", customCycle, settlementCycleStr, icon, aname, type, id, myLng, myLat, partTimeResults.get(i).getEnterpriseId(), "enterpriseDetail");
                    ll_job_detail_related.addView(views2);
                }
            }
        }
    }
}
