/*
 * Maps each homepage tab position to a fragment class and a string resource, and builds the
 * fragment for a tab on demand. fromTabIndex turns a position back into a constant, and fragment()
 * instantiates that constant's class through its no-argument constructor.
 */
package com.syridex.zhaopin.models;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.fragments.SyridexHomepagePositionsFragment;
import com.syridex.zhaopin.fragments.SyridexHomepageVideoFragment;
import com.syridex.zhaopin.partactivity.R;

public enum HomepageVideoAndJobsTab {

    HOMEPAGE_VIDEOS(0, SyridexHomepageVideoFragment.class, R.string.homepage_videos),
    HOMEPAGE_JOBS(1, SyridexHomepagePositionsFragment.class, R.string.homepage_jobs);

    /**
     * fragmentId and tabIndex receive the same argument, so they are always equal.
     */
    private HomepageVideoAndJobsTab(int tabIndex, Class<? extends SyridexBaseFragment> clazz, int resId) {
        this.fragmentId = tabIndex;
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
    }

    public final int fragmentId;
    public final int tabIndex;
    public final Class<? extends SyridexBaseFragment> clazz;
    public final int resId;
    private Fragment fragment;

    /**
     * Returns the HomepageVideoAndJobsTab of the given tabIndex
     * @param tabIndex tab index
     * @return HomepageVideoAndJobsTab instance
     */
    public static final HomepageVideoAndJobsTab fromTabIndex(int tabIndex) {
        // Scans the constants in order, and an index with no match, such as 2, returns null
        // instead of throwing.
        HomepageVideoAndJobsTab tabs[] = HomepageVideoAndJobsTab.values();
        for (HomepageVideoAndJobsTab tab : tabs) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Creates a new instance on every call and overwrites the field; if instantiation throws an
     * Exception, an empty Fragment is returned, so the result is never null.
     */
    @NonNull
    public Fragment fragment() {
        try {
            fragment = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            fragment = new Fragment();
        }
        return fragment;
    }


}
