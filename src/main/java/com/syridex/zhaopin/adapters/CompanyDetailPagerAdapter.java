/*
 * Supplies a ViewPager with one fragment per CompanyDetailTab constant, with titles for a
 * PagerSlidingTabStrip. Each fragment receives a Bundle holding its tab index as "type", plus the
 * two ids as "enterpriseId" and "euid". Titles come from the tab's string resource.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.syridex.zhaopin.models.CompanyDetailTab;
import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip;

public class CompanyDetailPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.OnTabClickListener {

    private Context context;
    private int enterpriseId;
    /**
     * Passed to every page fragment under the "euid" key.
     */
    private int enterpriseId2;

    public CompanyDetailPagerAdapter(FragmentManager fm, Context context, int enterpriseId_, int enterpriseId_2) {
        super(fm);
        this.context = context;
        this.enterpriseId = enterpriseId_;
        this.enterpriseId2 = enterpriseId_2;

    }

    @Override
    public int getCount() {
        // There is one page per enum constant.
        return CompanyDetailTab.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call. FragmentPagerAdapter only calls getItem when no
        // fragment exists yet for that position.
        Fragment fragment = CompanyDetailTab.fromTabIndex(position).fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putInt("enterpriseId", enterpriseId);
        bundle.putInt("euid", enterpriseId2);



        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page view matches a fragment when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CompanyDetailTab tab = CompanyDetailTab.fromTabIndex(position);
        // An unknown position or a resId of 0 gives an empty title.
        int resId = tab != null ? tab.resId : 0;
        return resId != 0 ? context.getText(resId) : "";
    }

    @Override
    public void onCurrentTabClicked(int position) {
        getItem(position);
    }
}
