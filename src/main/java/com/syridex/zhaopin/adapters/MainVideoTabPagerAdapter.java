/*
 * Pages for a tabbed video screen, with one page per MainVideoTab value. Both the fragment and the
 * title are looked up through MainVideoTab.fromTabIndex. The adapter also listens for clicks on a
 * tab that is already selected.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.syridex.zhaopin.models.MainVideoTab;
import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip;

public class MainVideoTabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.OnTabClickListener {

    private Context context;

    public MainVideoTabPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the enum, so adding a MainVideoTab value adds a page.
        return MainVideoTab.values().length;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        android.support.v4.app.Fragment fragment = MainVideoTab.fromTabIndex(position).fragment();
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A view matches a page when it is that fragment's root view.
        return ((android.support.v4.app.Fragment) o).getView() == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MainVideoTab tab = MainVideoTab.fromTabIndex(position);
        int resId = 0;
        if (tab != null) {
            resId = tab.resId;
        }
        // When the index has no tab or the tab's resId is 0, the title is an empty string instead
        // of a resource lookup.
        return resId != 0 ? context.getText(resId) : "";
    }


    @Override
    public void onCurrentTabClicked(int position) {
        getItem(position);
    }
}
