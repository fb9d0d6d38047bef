/*
 * Maps three video feed positions, 0 to 2, to fragment classes and string resources, and hands out
 * one fragment per tab. fromTabIndex converts a position back into a constant, while fragment()
 * builds that constant's fragment once and then keeps returning it.
 */
package com.syridex.zhaopin.models;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.fragments.SyridexAttentionFragment;
import com.syridex.zhaopin.fragments.SyridexRecommendFragment;
import com.syridex.zhaopin.fragments.SyridexSameCityFragment;
import com.syridex.zhaopin.partactivity.R;

public enum MainVideoTab {

    MAIN_VIDEO_RECOMMEND(0, SyridexRecommendFragment.class, R.string.main_video_recommend),
    MAIN_VIDEO_SAME_CITY(1, SyridexSameCityFragment.class, R.string.main_video_same_city),
    MAIN_VIDEO_ATTENTION(2,SyridexAttentionFragment.class,R.string.main_video_attention);
    /**
     * fragmentId and tabIndex are set from one argument, so they are always equal.
     */
    private MainVideoTab(int tabIndex, Class<? extends SyridexBaseFragment> clazz, int resId) {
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
     * Returns the MainVideoTab of the given tabIndex
     * @param tabIndex tab index
     * @return MainVideoTab instance
     */
    public static final MainVideoTab fromTabIndex(int tabIndex) {
        // Any index outside 0 to 2 matches no constant and returns null.
        MainVideoTab tabs[] = MainVideoTab.values();
        for (MainVideoTab tab : tabs) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }

    /**
     * The first result is cached in the field. Because each enum constant exists once, every
     * caller gets that same fragment, and this includes the empty fallback if the first attempt
     * threw.
     */
    @NonNull
    public Fragment fragment() {
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = new Fragment();
            }
        }
        return fragment;
    }

}
