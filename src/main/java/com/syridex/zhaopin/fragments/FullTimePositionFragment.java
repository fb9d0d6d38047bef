/*
 * Shows the current company's full-time job postings in a list and keeps them and related counters
 * in step with the server. getPositionData requests the jobs. When the request completes, it
 * writes counts and behaviour flags to the local user data table, drops entries with status "2"
 * and builds a new CompanyPositionAdapter over the filtered model. EventBus events either trigger
 * a reload or pass a changed row to the current adapter. A long press asks to delete a job; on
 * success it posts PositionManageEvent, which makes this same fragment reload.
 */
package com.syridex.zhaopin.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.CallListAdapter;
import com.syridex.zhaopin.adapters.CompanyPositionAdapter;
import com.syridex.zhaopin.event.JustRefreshJobDetailEvent;
import com.syridex.zhaopin.event.OnlinePositionDialogEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.RefreshCountEvent;
import com.syridex.zhaopin.event.RefreshPositionDialogEvent;
import com.syridex.zhaopin.models.CallListModel;
import com.syridex.zhaopin.models.CompanyInterviewModel;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.PartTimePositionModel;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 全职职位
 */
public class FullTimePositionFragment extends Fragment {
    /**
     * Created only in getPositionData's onComplete; the RefreshPositionDialogEvent,
     * OnlinePositionDialogEvent and RefreshCountEvent handlers call it directly, so they depend on
     * at least one load having completed.
     */
    private CompanyPositionAdapter adapter;
    private CallListAdapter adapterCall;
    private View rootView;
    /**
     * Both come from the fragment arguments in onCreate; shareType defaults to 0 when the key is
     * absent and is handed to each new adapter.
     */
    private int type;
    private int shareType;
    private int memberShipLevel;
    private ListView listview_com_interview;
    private LinearLayout line_loading_data2;
    private RelativeLayout img_no_inteview;
    private TextView tv_seek_no_data;
    private TextView tv_seek_no_data2;
    private CompanyInterviewModel companyModel;
    /**
     * Latest server response; its results list has the status "2" entries removed in place, so
     * list-view row positions index into the filtered list, which the delete dialog relies on.
     */
    private CompanyPositionRoot positonModel;
    private CallListModel callListModel;
    private PartTimePositionModel partTimePositionModel;
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    private String eid;
    private String last_Id;
    /**
     * Size of the results list as received, before status "2" entries are removed.
     */
    int fullTimeJobCount;
    private int releaseJobCount;
    // 招聘有效期
    private int releaseShareTaskCompleted;
    private int releasePropPrize;
    private int releaseScore;
    private int releasePropCount;
    private int releasePropNum;
    private LottieAnimationView animationView;
    private boolean loading;
    /**
     * Results size taken before the status "2" removal; the delete handler writes allJobCount - 1
     * into spare5.
     */
    private int allJobCount;
    /**
     * Number of status "1" jobs counted on the last load; a delete lowers the stored jobcount from
     * this value only when the deleted job had status "1".
     */
    private int jobCount;
    private List<CompanyInterviewModel.UserApplyToJobsBean> cList;
    private List<CallListModel.ResultsBean> cListCall;
    private int orderBy = 0;

    List<CompanyInterviewModel.UserApplyToJobsBean> cLists = new ArrayList<>();
    List<CallListModel.ResultsBean> cListCalls = new ArrayList<>();
    private int pageCount = 1;
    int partTimeJobCount;
    /**
     * These three parallel lists receive the name, minimum and maximum salary of each status "1"
     * job; onComplete appends to them on every load.
     */
    List<String> list = new ArrayList<>();
    List<String> listSalaryMin = new ArrayList<>();
    List<String> listSalaryMax = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no arguments bundle, getInt throws and the exception is caught here, which
        // also skips the EventBus registration that follows.
        try {
            Bundle bundle = getArguments();
            type = bundle.getInt("type");
            shareType = bundle.getInt("shareType", 0);
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the subscription lasts for the fragment's
        // whole lifetime rather than just its view's.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any PositionManageEvent reloads the list, including the one this fragment posts after a
     * successful delete.
     */
    @Subscribe
    public void onEvent(PositionManageEvent event) {
        if (event != null) {
            getPositionData();
        }
    }

    /**
     * Reloads only for events marked as full-time; part-time events are ignored here.
     */
    @Subscribe
    public void onEvent(JustRefreshJobDetailEvent event) {
        if (event != null) {
            if (event.isFullTimeJob()) {
                getPositionData();
            }
        }
    }

    /**
     * Acts only when isPartTimeJob is false; the event's view carries its row index as an Integer
     * tag, and that index is passed to the adapter together with the value 1.
     */
    @Subscribe
    public void onEvent(RefreshPositionDialogEvent event) {
        if (event != null) {
            if (!event.isPartTimeJob()) {
                View view = event.getView();
                int position = (int) view.getTag();
                adapter.refreshPosition(view, position, 1);
            }
        }
    }

    /**
     * Same tag-to-row lookup as the refresh handler, but it changes the row's status through
     * updatedStatus.
     */
    @Subscribe
    public void onEvent(final OnlinePositionDialogEvent event) {
        if (event != null) {
            if (!event.isPartTimeJob()) {
                View view = event.getView();
                int position = (int) view.getTag();
                adapter.updatedStatus(position, 1);
            }
        }
    }

    /**
     * Passes the event's JSON straight to the adapter, with no full-time or part-time check.
     */
    @Subscribe
    public void onEvent(RefreshCountEvent event) {
        if (event != null) {
            adapter.updataUsePropResult(event.getJsonObject());
        }
    }

    /**
     * Loads a looping Lottie animation from data.json, with its images taken from the "peter/"
     * assets folder.
     */
    protected void initAnimation() {
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Hides the loading container and stops the animation; it is called from both onError and
     * onComplete of the job request.
     */
    protected void releaseAnimation() {
        line_loading_data2.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view and its children are looked up only once; later calls reuse them, so the
        // cached views and lists outlive the destruction and recreation of the view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_positioon_management, null);
            listview_com_interview = (ListView) rootView.findViewById(R.id.listview_com_interview);
            line_loading_data2 = (LinearLayout) rootView.findViewById(R.id.line_loading_data2);
            img_no_inteview = (RelativeLayout) rootView.findViewById(R.id.img_no_inteview);
            tv_seek_no_data = (TextView) rootView.findViewById(R.id.tv_seek_no_data);
            tv_seek_no_data2 = (TextView) rootView.findViewById(R.id.tv_seek_no_data2);
            animationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view);
            cList = new ArrayList<>();
            cListCall = new ArrayList<>();

        }
        // A cached view may still be attached to its previous container, and a View can have only
        // one parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Every onCreateView starts a fresh load, including when the cached root view is reused.
        getPositionData();

        // The listener is set again on each call and replaces the previous one.
        listview_com_interview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(getActivity()).setMessage("是否确认删除您的职位？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id and status are read from positonModel at the clicked row, which
                        // matches only because the adapter was built over this same filtered
                        // model.
                        OkRequestParams params = new OkRequestParams();
                        String jobId = String.valueOf(positonModel.getResults().get(position).getId());
                        params.put("id", jobId);
                        String status = positonModel.getResults().get(position).getStatus();
                        params.put("status", status);
                        params.put("euid", SyridexUtil.getEid(getActivity()));
                        RetrofitHelper.getServer().deleteJob(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String result = responseBody.string();
                                    JSONObject obj = new JSONObject(result);
                                    // A status of -3 opens the error page and 1 means success; any
                                    // other value is ignored.
                                    int isSuccess = obj.optInt("status");
                                    if (isSuccess == -3) {
                                        SyridexUtil.errorPage(getActivity());
                                    } else if (isSuccess == 1) {
                                        // For example, if 6 jobs were loaded (one of them with
                                        // status "2"), allJobCount is 6 and spare5 becomes "5"
                                        // after the delete.
                                        SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf((allJobCount - 1))));
                                        // jobcount holds only status "1" jobs, so it is
                                        // decremented only when the deleted job was online.
                                        if (TextUtils.equals(status,"1"))
                                        SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(jobCount - 1));
                                        SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                        // This event reaches this fragment's own
                                        // PositionManageEvent handler, which reloads the list from
                                        // the server.
                                        EventBus.getDefault().post(new PositionManageEvent());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
                }).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return rootView;
    }


    private void getPositionData() {
        String eid = SyridexUtil.getEid(null);
        // The request runs on the IO scheduler, and its callbacks arrive on the main thread, where
        // the views are touched.
        RetrofitHelper.getServer().getJobs(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyPositionRoot>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CompanyPositionRoot companyPositionRoot) {
                // onNext only stores the response; all processing waits for onComplete, which runs
                // after the emission.
                positonModel = companyPositionRoot;
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading animation is released, so the previous model and
                // adapter stay in place.
                releaseAnimation();

            }

            @Override
            public void onComplete() {
                // Nothing below runs unless a response with a non-null results list was received.
                if (positonModel != null && positonModel.getResults() != null) {
                    fullTimeJobCount = positonModel.getResults().size();
                    img_no_inteview.setVisibility(View.GONE);
                    releaseAnimation();
                    SyridexUtil.checkLoginIsSuccess(Integer.parseInt(positonModel.getStatus()), getActivity());
                    releaseJobCount = positonModel.getReleaseJobCount();
                    memberShipLevel = positonModel.getMemberShipLevel();
                    int industryId = positonModel.getIndustryId();
                    //这里记录一下当前用户会员级别
                    try {
                        SyridexPreferenceManager.getInstance().setMemberShipLevel(memberShipLevel);
                        //这里存一下用户的细分行业
                        SyridexPreferenceManager.getInstance().saveIndustryId(industryId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    //全职职位刷新职位的剩余刷新帖子数（免费）
                    int refreshFreeProp = positonModel.getRefreshJobCount();
                    //刷新职位的剩余刷新帖子数
                    int propCount = positonModel.getUsePropResults().getRefreshjobProps().getPropCount();

                    // Kept in a field; the release-prop counters below come from its release-job
                    // section.
                    usePropResults = positonModel.getUsePropResults();
                    CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobPropsBean = usePropResults.getReleasejobProps();
                    releaseShareTaskCompleted = releasejobPropsBean.getShareTaskCompleted();
                    releasePropPrize = releasejobPropsBean.getPropPrize();//招聘金币奖励次数
                    releaseScore = releasejobPropsBean.getScore();//招聘贴有效期（免费）
                    releasePropCount = releasejobPropsBean.getPropCount();//招聘贴有效期（免费+金币剩余）
                    releasePropNum = releasejobPropsBean.getPropNum();//招聘贴有效期（金币规定）
                    // The server's released and online job counts are copied into the local user
                    // data.
                    SyridexUtil.updateSingleUserData(UserData_Table.releaseJobCount.eq(releaseJobCount));//修改招聘职位数
                    SyridexUtil.updateSingleUserData(UserData_Table.onLineJobCount.eq(positonModel.getOnLineJobCount()));
                    try {
                        int size = 0;

                        // The empty-state view is shown when the list is empty and hidden
                        // otherwise.
                        if (positonModel.getResults() != null) {
                            if (positonModel.getResults().size() > 0) {
                                size = positonModel.getResults().size();
                                img_no_inteview.setVisibility(View.GONE);
                            } else {
                                img_no_inteview.setVisibility(View.VISIBLE);
                            }
                            size = positonModel.getResults().size();
                            for (int i = 0; i < size; i++) {

                                if (positonModel.getResults().get(i).getStatus().equals("1")) {
                                    list.add(positonModel.getResults().get(i).getJobName());
                                    listSalaryMin.add(String.valueOf(positonModel.getResults().get(i).getSalaryMinimum()));
                                    listSalaryMax.add(String.valueOf(positonModel.getResults().get(i).getSalaryHighest()));
                                }
                            }

                        } else {
                            img_no_inteview.setVisibility(View.VISIBLE);
                        }
                        int on = 0;
                        List<CompanyPositionResults> listJob = positonModel.getResults();
                        allJobCount = listJob.size();
                        // 统计上线职位，同时移除状态为 2 的职位
                        for (int i = 0; i < listJob.size(); i++) {
                            if (TextUtils.equals(positonModel.getResults().get(i).getStatus(), "1")) {
                                on++;

                            }
                            if (TextUtils.equals(positonModel.getResults().get(i).getStatus(), "2")) {
                                 listJob.remove(i);
                                 i--;
                            }
                        }
                        jobCount = on;
                        // Stores the same list object, now filtered.
                        positonModel.setResults(listJob);
                        SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(on));
                        SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf(listJob.size())));
                        // A new adapter is built on each load, and the event handlers use
                        // whichever adapter is current.
                        adapter = new CompanyPositionAdapter(getActivity(), positonModel);
                        adapter.setShareType(shareType);
                        listview_com_interview.setAdapter(adapter);

                        // The behaviour flags are copied only when the block is present; otherwise
                        // the fields and the stored flags keep their earlier values.
                        CompanyPositionRoot.EnterpriseBehaviorBean enterpriseBehaviorBean = positonModel.getEnterpriseBehavior();
                        if (enterpriseBehaviorBean != null) {
                            release_job = enterpriseBehaviorBean.getRELEASE_JOB();
                            share_job = enterpriseBehaviorBean.getSHARE_JOB();
                            refresh_job = enterpriseBehaviorBean.getREFRESH_JOB();
                            edit_job = enterpriseBehaviorBean.getEDIT_JOB();
                            delete_job = enterpriseBehaviorBean.getDELETE_JOB();
                            online_job = enterpriseBehaviorBean.getONLINE_JOB();
                            top_job = enterpriseBehaviorBean.getTOP_JOB();
                            enterprise_behavior_type = enterpriseBehaviorBean.getENTERPRISE_BEHAVIOR_TYPE();
                            SyridexUtil.updateSingleUserData(UserData_Table.RELEASE_JOB.eq(release_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.SHARE_JOB.eq(share_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.REFRESH_JOB.eq(refresh_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.EDIT_JOB.eq(edit_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.DELETE_JOB.eq(delete_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.ONLINE_JOB.eq(online_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.TOP_JOB.eq(top_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.ENTERPRISE_BEHAVIOR_TYPE.eq(enterprise_behavior_type));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Filled from the enterprise behaviour block in getPositionData, and then written to matching
     * user data columns.
     */
    private int release_job;
    private int share_job;
    private int refresh_job;
    private int edit_job;
    private int delete_job;
    private int online_job;
    private int top_job;
    private int enterprise_behavior_type;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
