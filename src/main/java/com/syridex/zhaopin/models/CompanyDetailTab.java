/*
 * Lists the three tabs of a company detail screen, each tying a position to the fragment class
 * that fills it and a string resource for its label. fromTabIndex turns a position back into a
 * tab, and fragment() builds that tab's page.
 */
package com.syridex.zhaopin.models;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.fragments.SyridexComDetailInfoFragment;
import com.syridex.zhaopin.fragments.SyridexComDetailPositionFragment;
import com.syridex.zhaopin.fragments.SsbSeeCompanyVideoFragment;
import com.syridex.zhaopin.partactivity.R;

public enum CompanyDetailTab {
    MAIN_COMPANY_DETAIL_INFO(0, SyridexComDetailInfoFragment.class, R.string.main_company_detail_info),
    MAIN_COMPANY_DETAIL_POSITION(1, SyridexComDetailPositionFragment.class, R.string.main_company_detail_position),
    MAIN_COMPANY_DETAIL_VIDEOS(2, SsbSeeCompanyVideoFragment.class, R.string.main_company_detail_videos);

    public final int tabIndex;
    public final Class<? extends SyridexBaseFragment> clazz;
    public final int fragmentId;
    public final int resId;
    private Fragment fragment;

    CompanyDetailTab(int tabIndex, Class<? extends SyridexBaseFragment> clazz, int resId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
        this.fragmentId = tabIndex;
    }

    public static final CompanyDetailTab fromTabIndex(int index) {
        for (CompanyDetailTab tab : values()) {
            if (tab.tabIndex == index) {
                return tab;
            }
        }
        // An index with no matching tab, such as 3 or -1, yields null, so callers must check.
        return null;
    }

    @NonNull
    public Fragment fragment() {
        try {
            // Each call makes a new instance through the no-argument constructor and overwrites
            // the stored one; enum constants are shared singletons, so the field keeps the latest
            // fragment process-wide.
            fragment = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed instantiation falls back to an empty Fragment, which keeps the @NonNull
            // promise.
            fragment = new Fragment();
        }
        return fragment;
    }
}
