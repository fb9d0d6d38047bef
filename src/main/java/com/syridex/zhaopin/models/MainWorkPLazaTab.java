/*
 * Maps two tab positions to fragment classes and string resources, with index 0 going to
 * SsbPartTimeJobFragment and index 1 to SsbFullTimeJobFragment. fromTabIndex converts a position
 * back into a constant, and fragment() builds a new fragment on each call.
 */
package com.syridex.zhaopin.models;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.syridex.zhaopin.fragments.SsbFullTimeJobFragment;
import com.syridex.zhaopin.fragments.SsbPartTimeJobFragment;
import com.syridex.zhaopin.partactivity.R;

public enum MainWorkPLazaTab {
    MAIN_VIDEO_SAME_CITY(0, SsbPartTimeJobFragment.class, R.string.main_workplaza_part),
    MAIN_VIDEO_RECOMMEND(1, SsbFullTimeJobFragment.class, R.string.main_workplaza_full);
    /**
     * Accepts any Fragment subclass, not only SyridexBaseFragment subclasses.
     */
    private MainWorkPLazaTab(int tabIndex, Class<? extends Fragment> clazz, int resId) {
        // Both ids take the same value, so fragmentId always equals tabIndex.
        this.fragmentId = tabIndex;
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
    }

    public final int fragmentId;
    public final int tabIndex;
    public final Class<? extends Fragment> clazz;
    public final int resId;
    private Fragment fragment;

    /**
     * Returns the MainWorkPLazaTab of the given tabIndex
     * @param tabIndex tab index
     * @return MainWorkPLazaTab instance
     */
    public static final MainWorkPLazaTab fromTabIndex(int tabIndex) {
        // Returns null for any index other than 0 or 1.
        MainWorkPLazaTab tabs[] = MainWorkPLazaTab.values();
        for (MainWorkPLazaTab tab : tabs) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Each call creates a fresh instance that replaces the stored one; on any Exception from
     * newInstance an empty Fragment is returned, so the result is never null.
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
