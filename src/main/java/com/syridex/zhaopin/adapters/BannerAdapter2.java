/*
 * Supplies a ViewPager with a list of page fragments that the caller owns. The pager reads
 * getCount and getItem, and after setDatas and a notify, getItemPosition's answer makes it throw
 * away the current fragments and ask for them again.
 */
package com.syridex.zhaopin.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the work plaza's theme-area banner, one fragment per page.
 */
public class BannerAdapter2 extends FragmentStatePagerAdapter {

    /**
     * Never null: the constructor and setDatas both replace a null list with an empty one, so
     * getCount reads it without a check.
     */
    private List<Fragment> datas;

    public BannerAdapter2(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        this.datas = datas != null ? datas : new ArrayList<Fragment>();
    }

    /**
     * Replaces the pages; the caller notifies the pager afterwards. A null list empties it.
     */
    public void setDatas(List<Fragment> datas) {
        this.datas = datas != null ? datas : new ArrayList<Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // New page lists replace the old fragments, so every page is rebuilt on notify.
        return POSITION_NONE;
    }
}
