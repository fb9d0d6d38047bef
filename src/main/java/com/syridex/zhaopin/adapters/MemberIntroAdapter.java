/*
 * Pages an existing list of fragments in a view pager, handing out each fragment by its index.
 * After each pager update it records which page is current.
 */
package com.syridex.zhaopin.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class MemberIntroAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private ViewPager mViewPager;
    /**
     * -1 means no current page has been recorded yet.
     */
    private int currenttab = -1;

    public MemberIntroAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, ViewPager mViewPager) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.mViewPager = mViewPager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        int count = 0;
        // If the list is null, the resulting exception is caught and the pager sees zero pages.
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
        // Runs after the pager finishes each batch of page changes. It only writes currenttab when
        // the current item has changed.
        if (mViewPager.getCurrentItem() == currenttab) {
            return;
        }
        currenttab = mViewPager.getCurrentItem();
    }
}
