/*
 * Shows an employer's job list and gates the actions that post, refresh and delete jobs. Each
 * onResume fetches the job list for the stored eid. The result fills the quota, membership and
 * prop-card fields, writes several counts into the user record and builds the list adapter. Clicks
 * on the title bar and buttons check those cached quota fields before opening the job-type screen
 * or a buy-card dialog. EventBus events registered in onCreate either trigger a full reload or
 * tell the adapter to update a single row. A long press asks to delete the job and reloads the
 * list once the server accepts.
 */
package com.syridex.zhaopin.company;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.CompanyPositionAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.event.OnlinePositionDialogEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.RefreshCountEvent;
import com.syridex.zhaopin.event.RefreshPositionDialogEvent;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.partactivity.MemberIntroActivity;
import com.syridex.zhaopin.partactivity.PostJobTypeActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.umeng.socialize.UMShareAPI;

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

public class CompanyPostManageActivity extends SyridexSwipeCloseActivity implements AdapterView.OnItemLongClickListener {
    @BindView(R.id.img_no_position)
    View img_no_position;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.rel_logout_item)
    RelativeLayout rel_logout_item;
    @BindView(R.id.btn_fabu_position)
    Button btn_fabu_position;
    @BindView(R.id.tv_add_position)
    View tv_add_position;
    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.tv_auto_refresh)
    TextView tv_auto_refresh;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.img_top_share2)
    ImageView img_top_share2;
    /**
     * Names and minimum and maximum salaries of jobs whose status is "1", added in the same order
     * on each load so index i refers to the same job in all three lists.
     */
    List<String> list = new ArrayList<String>();
    List<String> listSalaryMin = new ArrayList<String>();
    List<String> listSalaryMax = new ArrayList<String>();
    @BindView(R.id.img_dayu)
    ImageView img_dayu;
    @BindView(R.id.tv_refresh_position)
    TextView tv_refresh_position;
    @BindView(R.id.rel_refresh_position)
    RelativeLayout rel_refresh_position;
    /**
     * Built anew from each loaded model. The event handlers and refreshViewClose reach rows
     * through it, so they need a completed load first.
     */
    private CompanyPositionAdapter adapter;
    /**
     * Latest job list response. Its results list has status "2" entries removed, and long-press
     * deletion indexes into it by list position.
     */
    private CompanyPositionRoot positonModel;
    /**
     * Both come from the last load. releaseJobCount is checked before posting: a value of 0 or
     * less other than -1 stops posting.
     */
    private int memberShipLevel, releaseJobCount;
    private int shareType;
    /**
     * Taken from the release prop section of the response. Only releasePropCount is read here, to
     * choose between the use-prop prompt and the buy-card dialog.
     */
    private int releaseShareTaskCompleted, releasePropPrize, releasePropCount, releaseScore, releasePropNum;
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    /**
     * Created on first need and reused afterwards, so repeated clicks show the same dialog
     * instance.
     */
    private BuyPropCardDialog buyPropCardDialog;
    @BindView(R.id.com_post_manage)
    ListView com_post_manage;
    /**
     * allJobCount is the result size before status "2" jobs are removed. jobCount counts jobs with
     * status "1". Deletion uses both to write decremented counts.
     */
    private int allJobCount;
    private int jobCount;

    /**
     * Behaviour counters copied from the response's enterprise behaviour block and written to the
     * user record. They stay at their previous values when that block is absent.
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
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind so the bound views exist. Binding
        // must come before initAnimation and the listeners, which use those views. Data is not
        // fetched here; onResume does that.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_post_manage);
        // 状态栏亮色模式
        Eyes.setStatusBarLightMode(this);
        // 绑定ButterKnife
        ButterKnife.bind(this);
        // lottie 加载动画
        initAnimation();
        // eventBus 注册
        EventBus.getDefault().register(this);
        // 初始化
        initViewBase();
        // 绑定监听
        bindListener();
    }

    /**
     * lottie 加载动画
     */
    @Override
    protected void initAnimation() {
        // The loading animation keeps looping until releaseAnimation runs from the load's success
        // or error callback.
        super.initAnimation();
        // 指定加载lottie动画图片文件夹名字
        animationView.setImageAssetsFolder("peter/");
        //动画名字
        animationView.setAnimation("data.json");
        //设置循环播放
        animationView.loop(true);
        //播放动画
        animationView.playAnimation();

    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading container and stops the animation. It runs on every load result,
        // including a null model, so the spinner never stays up after a response.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }


    @Override
    public void initViewBase() {
        super.initViewBase();
        // Share type from the launching intent, 0 when absent, passed on to the adapter on each
        // load.
        shareType = getIntent().getIntExtra("shareType", 0);
        // 顶部标题操作
        text_top_title2.setText("职位管理");
        img_top_share2.setVisibility(View.GONE);
    }


    /**
     * 获取职位列表数据
     */
    private void getPositionData() {
        // The request runs on the IO scheduler and its callbacks run on the main thread, so onNext
        // and onError may touch views directly.
        String eid = SyridexUtil.getEid(this);
        RetrofitHelper.getServer().getJobs(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyPositionRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyPositionRoot companyPositionRoot) {
                        // The empty-state image is hidden first. The results check further down
                        // shows it again when the list is empty or missing.
                        positonModel = companyPositionRoot;
                        img_no_position.setVisibility(View.GONE);
                        releaseAnimation();
                        if (positonModel == null) return;
                        // The status string is parsed as an integer. A non-numeric status throws
                        // here, outside the try block below.
                        SyridexUtil.checkLoginIsSuccess(Integer.parseInt(positonModel.getStatus()), CompanyPostManageActivity.this);
                        //获取可发布职位数
                        releaseJobCount = positonModel.getReleaseJobCount();
                        //获取会员等级
                        memberShipLevel = positonModel.getMemberShipLevel();
                        // 获取行业ID
                        int industryId = positonModel.getIndustryId();
                        // The auto-refresh entry is shown only when the enterprise has at least
                        // one job.
                        if (positonModel.getEnterprise().getJobCount() > 0) {
                            tv_auto_refresh.setVisibility(View.VISIBLE);
                        } else {
                            tv_auto_refresh.setVisibility(View.GONE);
                        }
                        // Preference writes are wrapped so a failure there does not stop the rest
                        // of the list setup.
                        try {
                            SyridexPreferenceManager.getInstance().setMemberShipLevel(memberShipLevel);
                            SyridexPreferenceManager.getInstance().saveIndustryId(industryId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 获取今日免费刷新次数
                        int refreshJobCount = positonModel.getRefreshJobCount();
                        // The refresh prop count and the free refresh count together pick which
                        // message positionRefreshCount builds.
                        int refreshPropPropCount = positonModel.getUsePropResults().getRefreshjobProps().getPropCount();
                        // 获取use_props 数组对象
                        usePropResults = positonModel.getUsePropResults();
                        // 获取发布道具弹框信息
                        CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejob_props = usePropResults.getReleasejobProps();
                        releaseShareTaskCompleted = releasejob_props.getShareTaskCompleted();
                        releasePropPrize = releasejob_props.getPropPrize();
                        releaseScore = releasejob_props.getScore();
                        releasePropCount = releasejob_props.getPropCount();
                        releasePropNum = releasejob_props.getPropNum();
                        // Only the text is updated here. Whether the refresh row is visible is set
                        // just below and by RefreshCountEvent.
                        positionRefreshCount(refreshJobCount, refreshPropPropCount);
                        // 存储数据
                        //可发布职位数
                        SyridexUtil.updateSingleUserData(UserData_Table.releaseJobCount.eq(releaseJobCount));
                        // 获取在线职位数
                        SyridexUtil.updateSingleUserData(UserData_Table.onLineJobCount.eq(positonModel.getOnLineJobCount()));
                        try {
                            // A null results list counts as empty: the empty image shows and the
                            // list header row is hidden.
                            if (positonModel.getResults() != null) {
                                if (positonModel.getResults().size() > 0) {
                                    img_no_position.setVisibility(View.GONE);
                                    rel_logout_item.setVisibility(View.VISIBLE);
                                } else {
                                    img_no_position.setVisibility(View.VISIBLE);
                                    rel_logout_item.setVisibility(View.GONE);
                                }
                                int onlineJobCount = positonModel.getResults().size();
                                // Collects names and salary bounds of jobs with status "1" into
                                // the three parallel lists.
                                for (int i = 0; i < onlineJobCount; i++) {
                                    if (positonModel.getResults().get(i).getStatus().equals("1")) {
                                        list.add(positonModel.getResults().get(i).getJobName());
                                        listSalaryMin.add(String.valueOf(positonModel.getResults().get(i).getSalaryMinimum()));
                                        listSalaryMax.add(String.valueOf(positonModel.getResults().get(i).getSalaryHighest()));
                                    }
                                }
                            } else {
                                img_no_position.setVisibility(View.VISIBLE);
                                rel_logout_item.setVisibility(View.GONE);
                            }


                            if (positonModel.getResults().size() <= 0 || refreshJobCount < 0) {
                                rel_refresh_position.setVisibility(View.GONE);
                            } else {
                                rel_refresh_position.setVisibility(View.GONE);
                            }

                            // A local count that shadows the field. It is copied to the field
                            // after the loop.
                            int jobCount = 0;
                            List<CompanyPositionResults> results = positonModel.getResults();
                            allJobCount = results.size();
                            // Counts status "1" jobs and removes status "2" jobs in one pass.
                            // After each removal i is decremented so the element that shifted into
                            // slot i is not skipped. Example: statuses [1,2,2,0] give jobCount 1
                            // and remaining [1,0], while allJobCount stays 4.
                            for (int i = 0; i < results.size(); i++) {
                                if (TextUtils.equals(positonModel.getResults().get(i).getStatus(), "1"))
                                    jobCount++;
                                // 删除的岗位就剔除
                                if (TextUtils.equals(positonModel.getResults().get(i).getStatus(), "2")) {
                                    results.remove(i);
                                    --i;
                                }
                            }
                            CompanyPostManageActivity.this.jobCount = jobCount;
                            // The filtered list is written back so the adapter and later
                            // long-press indexes see the same list with deleted jobs left out.
                            positonModel.setResults(results);
                            SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(jobCount));
                            // spare5 stores the number of jobs left after filtering, as a string.
                            SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf(results.size())));

                            // A new adapter is set on each load, which resets the list to the
                            // fresh data.
                            adapter = new CompanyPositionAdapter(CompanyPostManageActivity.this, positonModel);
                            adapter.setShareType(shareType);
                            com_post_manage.setAdapter(adapter);

                            //记录用户行为

                            CompanyPositionRoot.EnterpriseBehaviorBean enterpriseBehaviorModel = positonModel.getEnterpriseBehavior();
                            // Without a behaviour block the method returns here, so the fields and
                            // user-record values for those counters keep their old values.
                            if (enterpriseBehaviorModel == null) return;
                            release_job = enterpriseBehaviorModel.getRELEASE_JOB();
                            share_job = enterpriseBehaviorModel.getSHARE_JOB();
                            refresh_job = enterpriseBehaviorModel.getREFRESH_JOB();
                            edit_job = enterpriseBehaviorModel.getEDIT_JOB();
                            delete_job = enterpriseBehaviorModel.getDELETE_JOB();
                            online_job = enterpriseBehaviorModel.getONLINE_JOB();
                            top_job = enterpriseBehaviorModel.getTOP_JOB();
                            enterprise_behavior_type = enterpriseBehaviorModel.getENTERPRISE_BEHAVIOR_TYPE();

                            SyridexUtil.updateSingleUserData(UserData_Table.RELEASE_JOB.eq(release_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.SHARE_JOB.eq(share_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.REFRESH_JOB.eq(refresh_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.EDIT_JOB.eq(edit_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.DELETE_JOB.eq(delete_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.ONLINE_JOB.eq(online_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.TOP_JOB.eq(top_job));
                            SyridexUtil.updateSingleUserData(UserData_Table.ENTERPRISE_BEHAVIOR_TYPE.eq(enterprise_behavior_type));


                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading view is cleared and a server-error toast is
                        // shown. The list and cached fields keep their previous state.
                        releaseAnimation();
                        toast("服务器开小差了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    // 刷新次数显示
    private void positionRefreshCount(int refreshJobCount, int refreshPropPropCount) {
        // Picks one of three messages. A positive free count shows remaining free refreshes. A
        // zero free count with cards shows the card count. Zero free and zero cards shows the free
        // message with 0. Any other combination, such as a negative free count or negative cards,
        // leaves the text unchanged.
        if (refreshJobCount > 0) {
            // The number starts at character 11, after ten characters of text and a space. The
            // span runs from 6 to 11 + digits, which colours and bolds the last four words of the
            // phrase, the space and the number. Example: count 3 gives a span 6..12. Count 12
            // gives 6..13, covering both digits.
            SpannableStringBuilder style = new SpannableStringBuilder("您今天还可以免费刷新 " + refreshJobCount + " 次职位");
            int num = String.valueOf(refreshJobCount).length();
            ForegroundColorSpan colorFord = new ForegroundColorSpan(Color.parseColor("#333333"));
            style.setSpan(colorFord, 6, 12 + num - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan frontSpan = new StyleSpan(Typeface.BOLD);
            style.setSpan(frontSpan, 6, 12 + num - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_refresh_position.setText(style);
        } else if (refreshJobCount == 0 && refreshPropPropCount > 0) {
            // The three-character prefix puts the number at index 3, so the span 3..3+digits
            // covers only the number. Example: 5 cards gives a span 3..4.
            SpannableStringBuilder style = new SpannableStringBuilder("您还有" + refreshPropPropCount + "张职位刷新卡可用");
            int num = String.valueOf(refreshPropPropCount).length();
            ForegroundColorSpan colorFord = new ForegroundColorSpan(Color.parseColor("#333333"));
            style.setSpan(colorFord, 3, 3 + num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan frontSpan = new StyleSpan(Typeface.BOLD);
            style.setSpan(frontSpan, 3, 3 + num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_refresh_position.setText(style);
        } else if (refreshJobCount == 0 && refreshPropPropCount == 0) {
            // Same layout and span as the first branch, with the number 0 and no space before the
            // closing words.
            SpannableStringBuilder style = new SpannableStringBuilder("您今天还可以免费刷新 " + refreshJobCount + "次职位");
            int num = String.valueOf(refreshJobCount).length();
            ForegroundColorSpan colorFord = new ForegroundColorSpan(Color.parseColor("#333333"));
            style.setSpan(colorFord, 6, 12 + num - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan frontSpan = new StyleSpan(Typeface.BOLD);
            style.setSpan(frontSpan, 6, 12 + num - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_refresh_position.setText(style);
        }

    }


    @Override
    public void bindListener() {
        super.bindListener();
        // The activity itself handles these clicks in onClick. List long presses go to
        // onItemLongClick.
        tv_auto_refresh.setOnClickListener(this);
        img_title_backup2.setOnClickListener(this);
        btn_fabu_position.setOnClickListener(this);
        tv_add_position.setOnClickListener(this);
        com_post_manage.setOnItemLongClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up jobs added or changed in screens opened from here.
        getPositionData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup2: //返回
                // The back arrow and the hardware back key both return result code 981 before
                // finishing.
                setResult(981);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.btn_fabu_position: //发布职位
                releasePosition();
                break;
            case R.id.tv_auto_refresh: //跳转自动刷新页面
                SyridexJumpUtils.doJumpToActivity(this, AutoRefreshPositionActivity.class);
                break;
            case R.id.tv_add_position:// 添加职位
                // Adding a job checks only the posting quota, unlike the publish button, which
                // also checks certification. At 0 or below, other than -1, the buy-card dialog
                // opens. Otherwise the job-type screen opens.
                if (releaseJobCount <= 0 && releaseJobCount != -1) {
                    if (buyPropCardDialog == null)
                        buyPropCardDialog = new BuyPropCardDialog(this, R.style.dialog, 4);
                    buyPropCardDialog.show();
                } else {
                    SyridexJumpUtils.doJumpToActivity(this, PostJobTypeActivity.class);
                }
                break;
            default:
                break;
        }

    }

    /* 购买会员提示框 */
    private void buyMember(Context context, String text, String btn1, String btn2) {
        // The dialog is shown before setContentView is called on its window, so the custom layout
        // replaces the default content of an already showing dialog. It cannot be cancelled by
        // tapping outside or pressing back, only by one of its two buttons.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.publish_dialog);
        TextView tv_publish_content = (TextView) window.findViewById(R.id.tv_publish_content);
        TextView tv_publish_btn1 = (TextView) window.findViewById(R.id.tv_cancel_publish);
        TextView tv_publish_btn2 = (TextView) window.findViewById(R.id.tv_sure_publish);
        tv_publish_content.setText(text);
        tv_publish_btn1.setText(btn1);
        tv_publish_btn2.setText(btn2);
        tv_publish_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The second button opens the membership screen and then closes the dialog.
        tv_publish_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到会员界面
                SyridexJumpUtils.doJumpToActivity(CompanyPostManageActivity.this, MemberIntroActivity.class);
                alertDialog.dismiss();
            }
        });

    }


    /* 发布职位操作 */
    private void releasePosition() {
        //先判断是否认证
        if (SyridexUtil.getAuthmsgState(getApplicationContext()).equals(
                "1") || SyridexUtil.getAuthmsgState(getApplicationContext()).equals(
                "3")) {
            //已认证
            if (releaseJobCount <= 0 && releaseJobCount != -1) {
                //发布次数已用完
                if (releaseJobCount == 0 && releasePropCount > 0) {
                    //有发布道具，提示使用道具
                    SyridexUtil.showCompanyMemberPropInfo(this, 7, usePropResults, memberShipLevel, null);
                } else {
                    //提示购买道具卡
                    if (buyPropCardDialog == null)
                        buyPropCardDialog = new BuyPropCardDialog(CompanyPostManageActivity.this, R.style.dialog, 4);
                    buyPropCardDialog.show();
                }
            } else {
                // This branch covers a quota above 0 or exactly -1.
                SyridexJumpUtils.doJumpToActivity(this, PostJobTypeActivity.class);
            }
        } else if (SyridexUtil.getAuthmsgState(getApplicationContext()).equals("2") || SyridexUtil.getAuthmsgState(getApplicationContext()).equals("4")) {
            //未通过认证，需先提交企业认证
            SyridexUtil.showUnPassed(CompanyPostManageActivity.this, SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");

        } else if (SyridexUtil.getAuthmsgState(getApplicationContext()).equals("5")) {
            //正在审核
            toast("您提交的企业认证正在审核，请耐心等待");
        }
    }

    // 职位变动回调，重新加载数据
    @Subscribe
    public void onEvent(PositionManageEvent result) {
        if (result != null) {
            // Any position change event triggers a full reload from the server rather than a local
            // list edit.
            getPositionData();
        }
    }

    // 刷新次数更新回调处理
    @Subscribe
    public void onEvent(RefreshCountEvent result) {
        // The event's own counts replace the ones from the last load for this message.
        int refreshJobCount = result.getCount();
        int refreshPropPropCount = result.getPropCount();
        // A non-negative count rebuilds the refresh text and shows the row. A negative count
        // leaves the text unchanged and hides the row.
        if (refreshJobCount >= 0) {
            positionRefreshCount(refreshJobCount, refreshPropPropCount);
            rel_refresh_position.setVisibility(View.VISIBLE);
        } else {
            rel_refresh_position.setVisibility(View.GONE);
        }
    }

    // 刷新职位提示框点击回调处理
    @Subscribe
    public void onEvent(RefreshPositionDialogEvent result) {
        if (result != null) {
            View view = result.getView();
            // The row view's tag must hold the row position as an Integer. A null tag fails when
            // it is unboxed. The adapter must already exist, so this depends on a completed load.
            int position = (int) view.getTag();
            adapter.refreshPosition(view, position, 1);
        }
    }

    // 上线职位提示框回调处理
    @Subscribe
    public void onEvent(OnlinePositionDialogEvent result) {
        if (result != null) {
            View view = result.getView();
            int position = (int) view.getTag();
            // Sets the row's status to 1 through the adapter, without a server reload.
            adapter.updatedStatus(position, 1);
        }
    }


    private void refreshViewClose() {

        try {

            // getChildAt returns only the row views on screen, so any missing row view throws, and
            // the empty catch stops the loop at that point. Visible rows have their refresh
            // control made unclickable and greyed.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View view = com_post_manage.getChildAt(i);
                LinearLayout lin_refresh = (LinearLayout) view.findViewById(R.id.lin_refresh);
                TextView textView = (TextView) view.findViewById(R.id.tv_refresh);
                lin_refresh.setClickable(false);
                textView.setTextColor(Color.parseColor("#DEDEDE"));
            }

        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results to the share SDK so share flows started from this screen receive
            // their callbacks. Any failure is only logged.
            UMShareAPI.get(CompanyPostManageActivity.this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // position is the tapped row's index in the adapter and is used directly as an index into
        // the filtered results list.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("是否确认删除您的职位？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toast("删除");
                        // 请求删除该职位
                        OkRequestParams params = new OkRequestParams();
                        // The job id and current status are read when Delete is tapped, from the
                        // model as it stands then. The status is kept in a final local for the
                        // success callback.
                        params.put("id", String.valueOf(positonModel.getResults().get(position).getId()));
                        final String positionStatus = positonModel.getResults().get(position).getStatus();
                        params.put("status", positionStatus);
                        params.put("euid", SyridexUtil.getEid(CompanyPostManageActivity.this));

                        RetrofitHelper.getServer().deleteJob(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ResponseBody>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        try {
                                            String result = responseBody.string();
                                            Log.i(TAG, "onResponse: " + result);
                                            JSONObject jsonObject = new JSONObject(result);
                                            int status = jsonObject.optInt("status");
                                            // A status of -3 leads to the error page. A status of
                                            // 1 updates the stored counts, reloads and broadcasts
                                            // the job update. Any other status does nothing.
                                            if (status == -3) {
                                                SyridexUtil.errorPage(CompanyPostManageActivity.this);
                                            } else if (status == 1) {
                                                //更改数据库
                                                SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf(allJobCount - 1)));
                                                if (TextUtils.equals(positionStatus, "1")) {
                                                    SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(jobCount - 1));
                                                }
                                                // The reload rebuilds the list and writes freshly
                                                // counted totals over the decremented ones.
                                                getPositionData();
                                                SyridexUtil.sendBroadcast(CompanyPostManageActivity.this, "action_enterprise_job_updated");
                                            }
                                        } catch (Exception e) {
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
                }).show();
        // Returning false reports the long press as not consumed.
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key itself with the same result code as the title back button, skipping
        // the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(981);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
