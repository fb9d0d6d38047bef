/*
 * Shows a tabbed pager in one of two modes, chosen by the "type" intent extra. "credits" builds
 * two credit pages; any other value builds three interview pages from one fragment class, each
 * told its tab by a "type" argument of 0, 1 or 2. MyPagerAdapter serves the matching fragment list
 * and title array according to an int mode, and the tab strip follows the pager. In interview mode
 * the shown page is refreshed on start, on every page change and on each ChangeTabEvent posted
 * through EventBus.
 */
package com.syridex.zhaopin.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.event.ChangeTabEvent;
import com.syridex.zhaopin.fragments.SyridexCompanyInteviewFragment;
import com.syridex.zhaopin.fragments.SyridexCreditsDescriptionFragment;
import com.syridex.zhaopin.fragments.SyridexCreditsRecordingFragment;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyInteviewActivityNew extends FragmentActivity {

	private PagerSlidingTabStrip drivingTabs;
	private ViewPager mViewPager;
	private RelativeLayout img_title_backup1;
	private TextView text_top_title1;

	/**
	 * Filled only in credits mode; an adapter built with mode 0 serves its pages from this list.
	 */
	private List<Fragment> creditsFragments = new ArrayList<>();

	private MyPagerAdapter pagerAdapter;// 滑动切页适配器

	/**
	 * Holds three pages in interview mode and stays empty in credits mode; a pager position
	 * indexes it directly, so its order must match title1.
	 */
	private List<SyridexCompanyInteviewFragment> comFragments = new ArrayList<>();
	String type;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_inte);
		Eyes.setStatusBarLightMode(this);
		// Paired with the unregister in onDestroy; without it onEvent never receives
		// ChangeTabEvent.
		EventBus.getDefault().register(this);
		initView();
		// The extra must be present: equals is called on it, so a missing extra throws before any
		// page is built.
		type = getIntent().getStringExtra("type");

		if (type.equals("credits")) {
			text_top_title1.setText("班币详情");
			initCredits();
			// Mode 0 makes the adapter use creditsFragments and the two credit titles; mode 1
			// below uses comFragments and three titles.
			pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 0);
			mViewPager.setAdapter(pagerAdapter);
			drivingTabs.setViewPager(mViewPager);
		} else {
			text_top_title1.setText("面试沟通");
			initComFragments();// 初始化企业面试交流的碎片
			pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 1);// 配置适配器
			mViewPager.setAdapter(pagerAdapter);// 把适配器放到viewPager
			drivingTabs.setViewPager(mViewPager);// 让顶部的spinnerTabs和ViewPager联动
		}

		initViewPager();
		// The listener covers only later page changes, so the page shown first, position 0, is
		// refreshed here directly.
		comFragmentRefresh();
	}

	private void initView() {
		drivingTabs = (PagerSlidingTabStrip) findViewById(R.id.driving_tabs);
		mViewPager = (ViewPager) findViewById(R.id.vp_interview);
		img_title_backup1 = (RelativeLayout) findViewById(R.id.rel_back);
		text_top_title1 = (TextView) findViewById(R.id.text_credit_title);
		img_title_backup1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(0, R.anim.base_slide_right_out);
			}
		});
	}

	/**
	 * The three pages differ only in their "type" argument, 0 to 2, added in the same order as
	 * title1 so position, argument and tab title agree.
	 */
	private void initComFragments() {
		SyridexCompanyInteviewFragment syridexCreditsRecordingFragment = new SyridexCompanyInteviewFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", 0);
		syridexCreditsRecordingFragment.setArguments(bundle);
		comFragments.add(syridexCreditsRecordingFragment);

		SyridexCompanyInteviewFragment syridexCreditsRecordingFragment2 = new SyridexCompanyInteviewFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("type", 1);
		syridexCreditsRecordingFragment2.setArguments(bundle2);
		comFragments.add(syridexCreditsRecordingFragment2);

		SyridexCompanyInteviewFragment syridexCreditsRecordingFragment3 = new SyridexCompanyInteviewFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putInt("type", 2);
		syridexCreditsRecordingFragment3.setArguments(bundle3);
		comFragments.add(syridexCreditsRecordingFragment3);
	}

	/**
	 * Two different fragment classes, given "type" 0 and 1 in the order of title.
	 */
	private void initCredits() {
		SyridexCreditsRecordingFragment syridexCreditsRecordingFragment = new SyridexCreditsRecordingFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", 0);
		syridexCreditsRecordingFragment.setArguments(bundle);
		creditsFragments.add(syridexCreditsRecordingFragment);

		SyridexCreditsDescriptionFragment syridexCreditsRecordingFragment2 = new SyridexCreditsDescriptionFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("type", 1);
		syridexCreditsRecordingFragment2.setArguments(bundle2);
		creditsFragments.add(syridexCreditsRecordingFragment2);
	}

	private void initViewPager() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Guards the lookup: comFragments is empty in credits mode, so get would throw.
				if (!type.equals("credits")) {
					comFragments.get(position).refresh();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	void comFragmentRefresh() {
		// 刷新当前的碎片
		try {
			// Right after setAdapter this is 0. In credits mode comFragments is empty, so get(0)
			// throws IndexOutOfBoundsException, the catch only prints it, and nothing is
			// refreshed.
			int ci = mViewPager.getCurrentItem();
			Log.d("wfc", "ci" + ci);
			comFragments.get(ci).refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking; the onPause call closes each session opened here.
		MobclickAgent.onResume(getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 触发刷新
	@Subscribe
	public void onEvent(ChangeTabEvent event) {
		if (event != null) {
			// The event position indexes comFragments, so it must be 0 to 2 and the screen must be
			// in interview mode; this calls reFresh, not the refresh used elsewhere.
			comFragments.get(event.getPosition()).reFresh();// 刷新当前选中的碎片
		}
	}

	/**
	 * 滑动切页适配器
	 *
	 */
	class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * title serves mode 0 and title1 serves any other mode; getCount returns the array length,
		 * so each list must hold as many fragments as its titles, two and three.
		 */
		String[] title = { "班币记录", "班币说明" };

		String[] title1 = { "待处理", "待面试", "已结束" };
		/**
		 * An int mode, 0 for credits, separate from the activity's String type that it shadows.
		 */
		private int type;

		public MyPagerAdapter(FragmentManager fm, int type) {
			super(fm);
			this.type = type;
		}

		@Override
		public Fragment getItem(int position) {
			if (type == 0)
				return creditsFragments.get(position);
			return comFragments.get(position);
		}

		@Override
		public int getCount() {
			if (type == 0)
				return title.length;
			return title1.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			if (type == 0)
				return title[position];
			return title1[position];
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}

	}
}
