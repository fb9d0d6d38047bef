/*
 * Feeds a list of fragments to a ViewPager through FragmentStatePagerAdapter. After each page
 * update it records the pager's current page in currenttab.
 */
package com.syridex.zhaopin.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class SyridexFragmentAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragmentList;
	private int currenttab = -1;// 记录当前的fragment
	private ViewPager mViewPager;

	public SyridexFragmentAdapter(FragmentManager fm, List<Fragment> list,
			ViewPager viewpager) {
		super(fm);
		this.fragmentList = list;
		this.mViewPager = viewpager;
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		// A null list makes size() throw; the exception is caught and logged, and the count stays
		// 0.
		int count = 0;
		try {
			count = fragmentList.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);

		// currenttab starts at -1, so the first update always records the current page; after that
		// it changes only when the page does.
		if (mViewPager.getCurrentItem() == currenttab) {

			return;
		}

		currenttab = mViewPager.getCurrentItem();
	}

}
