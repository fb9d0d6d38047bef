/*
 * Shows a chooser screen where a company user picks one of two kinds of job posting or cancels. On
 * creation it binds its views, registers with EventBus and reads the counts and prop data passed
 * in the launching intent. On each tap, those values decide whether the user is sent to a
 * position-picking screen, shown a prop info dialog or offered a purchase dialog. Both choices
 * first check the company's authentication state, and a ClosePostJobTypeEvent posted on EventBus
 * closes the screen.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.event.ClosePostJobTypeEvent;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostJobTypeActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.iv_quanzhi)
    ImageView ivQuanzhi;
    @BindView(R.id.iv_jianzhi)
    ImageView ivJianzhi;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    private int memberShipLevel;
    private CompanyPositionRoot.UsePropResultsBean usePropResultsBean;
    /**
     * Both counts are filled only from the intent and stay 0 when the extras or prop data are
     * absent, which, for an authenticated company, sends taps to the purchase dialog.
     */
    private int releasePropCount;
    private int releaseJobCount;
    /**
     * Created on first need and reused afterwards, so repeated taps show the same dialog instance.
     */
    private BuyPropCardDialog buyPropCardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_postjob_type);
        // Binding must come before anything touches the @BindView fields; the EventBus
        // registration is paired with unregister in onDestroy so the bus does not keep a finished
        // activity.
        ButterKnife.bind(this);
        Eyes.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        getBeforeData();
    }


    private void getBeforeData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getInt yields 0 for a missing key, so absent counts read as zero rather
                // than failing.
                releaseJobCount = bundle.getInt("releaseJobCount");
                memberShipLevel = bundle.getInt("memberShipLevel");
                String temp = bundle.getString("usePropResults");
                // The prop data arrives as a JSON string; releasePropCount is set only when that
                // string parses and carries release-job props, otherwise it stays 0 and
                // usePropResultsBean may stay null.
                if (!TextUtils.isEmpty(temp)) {
                    usePropResultsBean = new Gson().fromJson(temp, CompanyPositionRoot.UsePropResultsBean.class);
                    if (usePropResultsBean != null) {
                        CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps = usePropResultsBean.getReleasejobProps();
                        if (releasejobProps != null) {
                            releasePropCount = releasejobProps.getPropCount();
                        }
                    }
                }
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null ClosePostJobTypeEvent finishes this screen, letting code elsewhere close it
     * through the bus.
     */
    @Subscribe
    public void onEvent(ClosePostJobTypeEvent event) {
        if (event != null)
            finish();

    }

    @OnClick({R.id.iv_quanzhi, R.id.iv_jianzhi, R.id.rl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quanzhi:
                // Auth states 1 or 3 allow posting, 2 or 4 show a prompt leading to
                // SyridexCompanyCheckTwoActivity, 5 shows a pending-review toast, and any other
                // value does nothing.
                String authmsgState = SyridexUtil.getAuthmsgState(getApplicationContext());
                if (authmsgState.equals("1") || authmsgState.equals("3")) {
                    // A positive count or -1 opens the picker with request code 32; for example,
                    // releaseJobCount 0 with releasePropCount 2 shows the prop info dialog, while
                    // 0 and 0 shows the purchase dialog.
                    if (releaseJobCount > 0 || releaseJobCount == -1) {
                        Intent intent = new Intent(this, SyridexHaveDoneActivity.class);
                        intent.putExtra("selectModel", 1);
                        intent.putExtra("title", "选择职位");
                        intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                        startActivityForResult(intent, 32);
                    } else if (releaseJobCount == 0 && releasePropCount > 0) {
                        SyridexUtil.showCompanyMemberPropInfo(this, 7, usePropResultsBean, memberShipLevel, null);
                    } else {
                        if (buyPropCardDialog == null) {
                            buyPropCardDialog = new BuyPropCardDialog(this, R.style.dialog, 4);
                        }
                        buyPropCardDialog.show();
                    }

                } else if ((SyridexUtil.getAuthmsgState(getApplicationContext()).equals("2") || SyridexUtil.getAuthmsgState(getApplicationContext()).equals("4"))) {
                    SyridexUtil.showUnPassed(PostJobTypeActivity.this, SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                }else if(SyridexUtil.getAuthmsgState(getApplicationContext()).equals("5")){
                    toast("您提交的企业认证正在审核，请耐心等待");
                }
                break;
            case R.id.iv_jianzhi:
                String authmsgState2 = SyridexUtil.getAuthmsgState(getApplicationContext());
                if (authmsgState2.equals("1") || authmsgState2.equals("3")) {
                    // Here only a positive count opens SelectPartJobActivity; a count of 0 with
                    // props left shows prop info with type 18, and any other value, -1 included,
                    // falls through to the purchase dialog.
                    if (releaseJobCount > 0) {
                        Intent intent = new Intent(this, SelectPartJobActivity.class);
                        intent.putExtra("selectModel", 1);
                        intent.putExtra("title", "兼职职位类型");
                        intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                        startActivityForResult(intent, 32);
                    } else if (releaseJobCount == 0 && releasePropCount > 0) {
                        SyridexUtil.showCompanyMemberPropInfo(this, 18, usePropResultsBean, memberShipLevel, null);
                    } else {
                        if (buyPropCardDialog == null) {
                            buyPropCardDialog = new BuyPropCardDialog(this, R.style.dialog, 4);
                        }
                        buyPropCardDialog.show();
                    }
                } else if ((SyridexUtil.getAuthmsgState(getApplicationContext()).equals("2") || SyridexUtil.getAuthmsgState(getApplicationContext()).equals("4"))) {
                    SyridexUtil.showUnPassed(PostJobTypeActivity.this, SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                }else if(SyridexUtil.getAuthmsgState(getApplicationContext()).equals("5")){
                    toast("您提交的企业认证正在审核，请耐心等待");
                }
                break;
            // Cancel only closes the screen and opens nothing else.
            case R.id.rl_cancel:
                finish();
                break;
        }
    }
}
