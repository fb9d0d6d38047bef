/*
 * Shows an account-details screen made of four tabbed pages, each an AccountDetailsFragment whose
 * "type" argument, 0 to 3, tells it which list to show. onCreate sets the layout and resolves the
 * views, then builds the shared fragment list. It then attaches a FragmentPagerAdapter that reads
 * that list and links the tab strip to the pager. Both the title-bar back control and the system
 * back key close the screen with a slide-out animation. Resume and pause are reported to Umeng
 * analytics.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.fragments.AccountDetailsFragment;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsActivity extends FragmentActivity {
    private RelativeLayout img_title_backup1;
    private TextView text_top_title1;
    private PagerSlidingTabStrip drivingTabs;
    private ViewPager mViewPager;
    private MyPagerAdapter pagerAdapter;
    /**
     * Filled once by initCredits; list index, page position and the fragment's "type" argument are
     * the same number.
     */
    private List<Fragment> creditsFragments = new ArrayList<>();
    private RelativeLayout img_no_inteview;
    String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_details);
        //修改Android状态栏图标颜色
        Eyes.setStatusBarLightMode(this);//状态栏颜色
        // initView must run first, because it assigns text_top_title1 and mViewPager, which the
        // next lines use.
        initView();
        text_top_title1.setText("账户明细");
        initCredits();
        // A type of 0 makes the adapter use the four-entry title array, so its page count matches
        // the four fragments in creditsFragments.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 0);
        mViewPager.setAdapter(pagerAdapter);
        // The strip is linked only after the pager has its adapter, and the tab titles come from
        // that adapter's getPageTitle.
        drivingTabs.setViewPager(mViewPager);
        initViewPager();

    }

    private void initView() {
        drivingTabs = (PagerSlidingTabStrip) findViewById(R.id.driving_tabs);
        mViewPager = (ViewPager) findViewById(R.id.vp_interview);
        img_title_backup1 = (RelativeLayout) findViewById(R.id.rel_back);
        text_top_title1 = (TextView) findViewById(R.id.text_credit_title);
        img_no_inteview = (RelativeLayout) findViewById(R.id.img_no_inteview);
        img_title_backup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Zero means no animation for the activity being revealed, while this one slides
                // out to the right.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
    }

    private void initCredits() {

        // Each fragment gets its own Bundle. For example, frg3 gets type 2 and shows on the third
        // tab.
        AccountDetailsFragment frg1 = new AccountDetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        frg1.setArguments(bundle1);

        AccountDetailsFragment frg2 = new AccountDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        frg2.setArguments(bundle2);

        AccountDetailsFragment frg3 = new AccountDetailsFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        frg3.setArguments(bundle3);

        AccountDetailsFragment frg4 = new AccountDetailsFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 3);
        frg4.setArguments(bundle4);

        creditsFragments.add(frg1);
        creditsFragments.add(frg2);
        creditsFragments.add(frg3);
        creditsFragments.add(frg4);

    }

    /**
     * Page titles and page count come from the array chosen by type, while pages come from
     * creditsFragments. With type 0, position 2 pairs the third title with the fragment whose type
     * is 2.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        String[] title = {"全部", "充值获得", "任务获得", "日常消耗"};
        String[] title1 = {"待面试", "已面试", "电话沟通"};
        private int type;

        public MyPagerAdapter(FragmentManager fm, int type1) {
            super(fm);
            this.type = type1;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the existing instance from the list rather than a new one, so the same
            // fragment objects are reused across adapter calls.
            return creditsFragments.get(position);
        }

        @Override
        public int getCount() {
            if (this.type == 0) {
                return title.length;
            } else {
                return title1.length;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (this.type == 0) {
                return title[position];
            } else {
                return title1[position];
            }
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // super is not called, so pages are never destroyed
        }
    }

    private void initViewPager() {
       mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Adds the same right slide-out transition used by the title-bar back control.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng pairs these resume and pause calls to measure time spent on this activity, so both
        // must be kept together.
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }
}
