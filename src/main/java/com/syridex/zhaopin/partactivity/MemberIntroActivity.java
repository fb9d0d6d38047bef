/*
 * Shows a membership sales screen whose two package pages sit in a ViewPager, with two tabs above
 * it and a row of activation buttons. Switching pages, by swiping or by tapping a tab, restyles
 * the tabs, the intro image and two buttons through showHj. Every activation button runs one gate
 * that reads the enterprise state and the certification state from SyridexUtil. Depending on those
 * states it shows a toast, shows a prompt dialog, or opens MemberPayActivity with the current page
 * index. The screen registers on the default EventBus in onCreate and unregisters in onDestroy,
 * and it closes itself when a CloseMemberIntroEvent arrives.
 */
package com.syridex.zhaopin.partactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MemberIntroAdapter;
import com.syridex.zhaopin.bases.SyridexBaseUnSwipeFragmentActivity;
import com.syridex.zhaopin.event.CloseMemberIntroEvent;
import com.syridex.zhaopin.fragments.MemberIntroFrament;
import com.syridex.zhaopin.fragments.MemberIntroFrament2;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会员介绍页面
 */
public class MemberIntroActivity extends SyridexBaseUnSwipeFragmentActivity {

    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_huangjin)
    TextView tvHuangjin;
    @BindView(R.id.line_huangjin)
    TextView lineHuangjin;
    @BindView(R.id.tv_bojin)
    TextView tvBojin;
    @BindView(R.id.line_bojin)
    TextView lineBojin;
    @BindView(R.id.vp_taocan)
    ViewPager vpTaocan;
    @BindView(R.id.tv_jihuo1)
    TextView tvJihuo1;
    @BindView(R.id.tv_jihuo2)
    TextView tvJihuo2;
    @BindView(R.id.tv_jihuo3)
    TextView tvJihuo3;
    @BindView(R.id.tv_jihuo4)
    TextView tvJihuo4;
    @BindView(R.id.tv_jihuo5)
    TextView tvJihuo5;
    @BindView(R.id.tv_jihuo6)
    TextView tvJihuo6;
    @BindView(R.id.iv_jieshao)
    ImageView iv_jieshao;
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;
    @BindView(R.id.ll_bj)
    LinearLayout ll_bj;
    @BindView(R.id.scrollview_position_details)
    ObservableScrollView scrollviewPositionDetails;
    @BindView(R.id.tv_jihuo7)
    TextView tv_jihuo7;

    /**
     * Wraps fragmentList for vpTaocan; page indices 0 and 1 are what onPageSelected, the tab
     * clicks and the pay jump rely on.
     */
    private MemberIntroAdapter memberIntroAdapter;
    /**
     * Holds the pages in order: index 0 is memberIntroFrament and index 1 is memberIntroFrament2.
     */
    private List<Fragment> fragmentList;

    private MemberIntroFrament memberIntroFrament;
    private MemberIntroFrament2 memberIntroFrament2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_into);
        Eyes.setStatusBarLightMode(this);
        // Binding must come after setContentView so the views exist, and before initViewBase,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, any posted CloseMemberIntroEvent
        // reaches onEvent.
        EventBus.getDefault().register(this);
        initViewBase();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        textTopTitle.setText("开通会员");
        textTopRegist.setVisibility(View.GONE);
        // Starts with the same image that showHj(true) loads, matching page 0 as the first page
        // shown.
        Glide.with(this).load(R.drawable.ic_jh_hjhy).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(iv_jieshao);
        fragmentList = new ArrayList<>();
        memberIntroFrament = new MemberIntroFrament();
        memberIntroFrament2 = new MemberIntroFrament2();
        fragmentList.add(memberIntroFrament);
        fragmentList.add(memberIntroFrament2);
        //滚动监听
        scrollviewPositionDetails.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset in pixels; t = 730 or less, including
                // negative values, hides tv_jihuo7, and t = 731 shows it.
                if (t <= 0) {
                    tv_jihuo7.setVisibility(View.GONE);
                } else if (t <= 730) {
                    tv_jihuo7.setVisibility(View.GONE);
                } else {
                    tv_jihuo7.setVisibility(View.VISIBLE);
                }
            }
        });
        // The pager itself is passed to the adapter along with the fragment manager and the page
        // list.
        memberIntroAdapter = new MemberIntroAdapter(getSupportFragmentManager(), fragmentList, vpTaocan);
        vpTaocan.setAdapter(memberIntroAdapter);
        vpTaocan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the first-tab styling and page 1 the second; any other index falls
                // back to the first.
                switch (position) {
                    case 0:
                        showHj(true);
                        break;
                    case 1:
                        showHj(false);
                        break;
                    default:
                        showHj(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_title_backup, R.id.text_top_regist, R.id.tv_jihuo1, R.id.tv_jihuo2, R.id.tv_jihuo3, R.id.tv_jihuo4, R.id.tv_jihuo5, R.id.tv_jihuo6, R.id.ll_hj, R.id.ll_bj, R.id.tv_jihuo7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                break;
            case R.id.tv_jihuo1:
            case R.id.tv_jihuo2:
            case R.id.tv_jihuo3:
            case R.id.tv_jihuo4:
            case R.id.tv_jihuo5:
            case R.id.tv_jihuo6:
            case R.id.tv_jihuo7:
                // entstate 2 gives the frozen toast, entstate 1 goes on to the certification
                // check, and any other value shows the publish-position dialog.
                int entstate = SyridexUtil.getEnterpriseCompleted(this);
                // authmsgstate "1" opens payment, "2" or "4" opens the certification prompt, "3"
                // or "5" shows the under-review toast, and null, empty or any other value does
                // nothing.
                String authmsgstate = SyridexUtil.getAuthmsgState(this);
                if (entstate == 2) {
                    SyridexToastUtil.toast(this, "当前企业已被冻结，请联系客服解冻");
                } else {
                    if (entstate == 1) {
                        //先判断是否已经提交认证，没提交的话进行提交
                        if (!TextUtils.isEmpty(authmsgstate)) {
                            if (authmsgstate.equals("1")) {
                                //已经认证过
                                SyridexJumpUtils.doJumpToActivityInteger(this, MemberPayActivity.class, vpTaocan.getCurrentItem());
                            } else if (authmsgstate.equals("2") || authmsgstate.equals("4")) {
                                //没有提交过认证信息
                                SyridexUtil.showUnPassed(this, SyridexCompanyCheckTwoActivity.class, "查看会员需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgstate.equals("5") || authmsgstate.equals("3")) {
                                //正在审核
                                SyridexToastUtil.toast(this, "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    } else {
                        //没有发布过职位
                        SyridexUtil.showReleasePosition(this, SyridexChangeCompanyPositionActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                }
                break;
            case R.id.ll_hj:
                // When the page actually changes, the pager's onPageSelected restyles the screen
                // through showHj.
                vpTaocan.setCurrentItem(0);
                break;
            case R.id.ll_bj:
                vpTaocan.setCurrentItem(1);
                break;
        }
    }

    /**
     * true applies the first tab's look and false the second's; the inactive tab text uses
     * #4dffffff, white at alpha 0x4d (77 of 255, about 30%).
     */
    private void showHj(boolean isAll) {
        if (isAll) {
            tvHuangjin.setTextColor(Color.parseColor("#ffffff"));
            tvBojin.setTextColor(Color.parseColor("#4dffffff"));
            lineHuangjin.setVisibility(View.VISIBLE);
            lineBojin.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.ic_jh_hjhy).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(iv_jieshao);
            // tvJihuo6 and the floating tv_jihuo7 get matching backgrounds so both follow the
            // selected page.
            tvJihuo6.setBackgroundResource(R.drawable.btn_member_deep);
            tv_jihuo7.setBackgroundResource(R.drawable.btn_member_deep);
        } else {
            tvBojin.setTextColor(Color.parseColor("#ffffff"));
            tvHuangjin.setTextColor(Color.parseColor("#4dffffff"));
            lineBojin.setVisibility(View.VISIBLE);
            lineHuangjin.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.ic_jh_bjhy).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(iv_jieshao);
            tvJihuo6.setBackgroundResource(R.drawable.btn_member_deep_bj);
            tv_jihuo7.setBackgroundResource(R.drawable.btn_member_deep_bj);
        }
    }

    @Subscribe
    public void onEvent(CloseMemberIntroEvent event) {
        // Any non-null event closes the screen, whatever its contents.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this finished activity; registration happened in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
