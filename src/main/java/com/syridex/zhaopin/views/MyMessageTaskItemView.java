/*
 * Shows one entry of the "my tasks" list. initData fills the title, the reward text and the action
 * button label from a task bean, and a click on the button runs the action chosen by the same task
 * id. Ids 1 and 2 open dialogs that are created on the first click and then reused. Id 3 posts a
 * tab switch over EventBus, and id 4 opens the poster sharing screen. Id 5 either claims a grade
 * reward over the network or opens the grade reward screen. A successful check-in or reward claim
 * posts a SurprisePackageGetEvent carrying the task id, so that subscribers can refresh the view.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.event.SurprisePackageGetEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.partactivity.GradeRewardActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.SignInEverydayDialog;
import com.syridex.zhaopin.views.dialog.SurprisePackageDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的消息(任务item显示)
 */
public class MyMessageTaskItemView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private TextView tv_task_title, tv_task_content, tv_btn_go;
    private SignInEverydayDialog signInEverydayDialog;
    private SurprisePackageDialog surprisePackageDialog;
    /**
     * Task id copied from the bean in initData. It stays 0 until then, and 0 matches no case in
     * onClick or initData, so a click before initData does nothing.
     */
    private int id;
    /**
     * Bean from the latest initData call; click cases 1, 2 and 5 read it.
     */
    private CompanyMyMessageModel.MyTaskBean myTaskBean;
    /**
     * Current hiring grade, compared in case 5 against the grade that the bean's msg requires.
     */
    private int hiringGrade;

    public MyMessageTaskItemView(@NonNull Context context) {
        this(context, null);
    }

    public MyMessageTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMessageTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_my_task_item, this);

        initViews();

        bindViewListener();
    }

    private void initViews() {

        tv_task_title = (TextView) findViewById(R.id.tv_task_title);
        tv_task_content = (TextView) findViewById(R.id.tv_task_content);
        tv_btn_go = (TextView) findViewById(R.id.tv_btn_go);

    }

    private void bindViewListener() {
        tv_btn_go.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_go) {
            switch (id) {
                case 1:
                    // The dialog is built only on the first click and reused afterwards. It keeps
                    // the check-in day count of the bean present at that moment, even if initData
                    // later supplies a new bean.
                    if (signInEverydayDialog == null) {
                        signInEverydayDialog = new SignInEverydayDialog(context, R.style.dialog, myTaskBean.getCheckInDays());
                        signInEverydayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                //每日签到成功后,刷新视图
                                if (signInEverydayDialog.getIsSignSuccess() == 1) {
                                    SurprisePackageGetEvent event = new SurprisePackageGetEvent();
                                    event.setId(myTaskBean.getId());
                                    EventBus.getDefault().post(event);
                                }
                            }
                        });
                    }
                    signInEverydayDialog.show();
                    break;
                case 2:
                    CompanyMyMessageModel.MyTaskBean.RewardMap rewardMap = myTaskBean.getRewardMap();
                    EveryDayLoginModel.RewardMapBean rewardOneMap = rewardMap.getRewardOneMap();
                    EveryDayLoginModel.RewardMapBean rewardTwoMap = rewardMap.getRewardTwoMap();

                    // The surprise package dialog needs both reward entries; if either is missing,
                    // the click does nothing. Like the sign-in dialog, it is created once with the
                    // first rewards and task id and then reused.
                    if (rewardOneMap != null && rewardTwoMap != null) {
                        if (surprisePackageDialog == null) {
                            surprisePackageDialog = new SurprisePackageDialog(context, R.style.dialog, rewardOneMap, rewardTwoMap);
                            surprisePackageDialog.setId(myTaskBean.getId());//设置任务id
                        }
                        surprisePackageDialog.show();
                    }
                    break;
                case 3:
                    // No screen is opened here; the event only carries the home tab constant of
                    // the main activity.
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    break;
                case 4:
                    Intent intent = new Intent(context, SyridexSharePosterActivity.class);
                    intent.putExtra("from", "myMessage");
                    context.startActivity(intent);
                    break;
                case 5:
                    String msg = myTaskBean.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        // msg must hold a whole number, the grade this task requires;
                        // Integer.parseInt throws on anything else. With hiringGrade 3, msg "3"
                        // claims the reward and msg "4" opens the grade reward screen instead.
                        // initData uses the same comparison to pick the matching button label.
                        int needGrade = Integer.parseInt(msg);
                        if (hiringGrade >= needGrade) {
                            //领取任务进阶奖励
                            receiveGradeReward(hiringGrade, 1);
                        } else {
                            //跳转到完整页面
                            SyridexJumpUtils.doJumpToActivity(context, GradeRewardActivity.class);
                        }

                    }
                    break;
            }
        }
    }

    public void initData(CompanyMyMessageModel.MyTaskBean myTaskBean, int hiringGrade) {
        this.myTaskBean = myTaskBean;//任务详情数据
        this.hiringGrade = hiringGrade;
        // The id decides both the button label below and the click action, so the two switch
        // statements must stay in step.
        id = myTaskBean.getId();
        String taskType = myTaskBean.getTaskType();
        String reward = myTaskBean.getReward();

        tv_task_title.setText(taskType);
        tv_task_content.setText(reward);

        switch (id) {
            case 1:
                tv_btn_go.setText("去签到");
                break;
            case 2:
                tv_btn_go.setText("去领取");
                break;
            case 3:
                //"聊一聊(x/5)"
                int number = myTaskBean.getNumber();
                int length = taskType.length();
                // Builds e.g. "聊一聊（2/5）". With a taskType of length 3, the full-width bracket sits
                // at index 3, and the span 4..5 colors only the character right after it, the
                // first digit of number.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(taskType + "（" + number + "/5）");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")), length + 1, length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_task_title.setText(spannableStringBuilder);
                tv_btn_go.setText("去沟通");
                break;
            case 4:
                tv_btn_go.setText("去分享");
                break;
            case 5:
                List<String> strings = myTaskBean.getRewards();
                String msg = myTaskBean.getMsg();
                StringBuffer sb = new StringBuffer();
                // Each reward is followed by two spaces, so ["A", "B"] shows "A  B  ". A null or
                // empty list keeps the reward text set above.
                if (strings != null && strings.size() > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        sb.append(strings.get(i)).append("  ");
                    }
                    tv_task_content.setText(sb);
                }

                // An empty msg leaves the button label unchanged.
                if (!TextUtils.isEmpty(msg)) {
                    int needGrade = Integer.parseInt(msg);
                    if (hiringGrade >= needGrade) {
                        //已达到等级,可领取奖励
                        tv_btn_go.setText("去领取");
                    } else {
                        //未达到等级,需要升级
                        tv_btn_go.setText("去升级");
                    }

                }
                break;
        }

    }


    /**
     * 领取任务进阶信息
     */
    private void receiveGradeReward(int level, int flag) {
        // grade is the level passed in (hiringGrade from onClick), and iflag is the flag, which is
        // 1 from the only caller shown. uid comes from SyridexUtil.getEid.
        OkRequestParams params = new OkRequestParams();
        params.put("grade", String.valueOf(level)); //等级　grade
        params.put("iflag", String.valueOf(flag));
        params.put("uid", SyridexUtil.getEid(context));
        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // post events without switching threads.
        RetrofitHelper.getServer().receiveGradeReward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once as text and parsed as JSON. A field "no" equal
                            // to 1 counts as success, and a missing field reads as 0. Read or
                            // parse failures are only printed.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int no = jsonObject.optInt("no");
                            //领取成功,更新视图
                            if (no == 1) {
                                //触发成功事件,刷新视图
                                SurprisePackageGetEvent event = new SurprisePackageGetEvent();
                                event.setId(myTaskBean.getId());
                                EventBus.getDefault().post(event);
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
}
