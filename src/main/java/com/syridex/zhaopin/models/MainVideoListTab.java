/*
 * Maps four video-screen positions, 0 to 3, to fragment classes and string resources. fromTabIndex
 * turns a position back into a constant, and fragment() builds a fresh instance of that constant's
 * class.
 */
package com.syridex.zhaopin.models;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.fragments.SyridexCompanyDetailNewFragment;
import com.syridex.zhaopin.fragments.SyridexHomePageFragment;
import com.syridex.zhaopin.fragments.SyridexMyVideoHomePageFragment;
import com.syridex.zhaopin.fragments.SyridexVideoPlayListFragment;
import com.syridex.zhaopin.partactivity.R;

public enum MainVideoListTab {

    MAIN_VIDEO_LIST(0, SyridexVideoPlayListFragment.class, R.string.video_play_fragment),
    MAIN_VIDEO_HOMEPAGE(1, SyridexHomePageFragment.class, R.string.video_play_homepage),
    MAIN_VIDEO_MY_VIDEO (2, SyridexMyVideoHomePageFragment.class, R.string.video_play_my_video),
    MAIN_VIDEO_COMPANY_DETAIL(3,SyridexCompanyDetailNewFragment.class,R.string.video_play_company_detail);
    /**
     * Both ids come from one argument, so fragmentId equals tabIndex for every constant, and each
     * one follows declaration order; for example, MAIN_VIDEO_COMPANY_DETAIL is 3.
     */
    private MainVideoListTab(int tabIndex, Class<? extends SyridexBaseFragment> clazz, int resId) {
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
     * Returns the MainVideoListTab of the given tabIndex
     * @param tabIndex tab index
     * @return MainVideoListTab instance
     */
    public static final MainVideoListTab fromTabIndex(int tabIndex) {
        // values() returns a new array on each call, and any index outside 0 to 3, such as -1 or
        // 4, finds no match and yields null.
        MainVideoListTab tabs[] = MainVideoListTab.values();
        for (MainVideoListTab tab : tabs) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Nothing is cached: two calls return two different fragments, and the field keeps only the
     * latest one. Any Exception from Class.newInstance, such as a missing public no-argument
     * constructor, falls back to an empty Fragment.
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
