/*
 * Defers a tab's one-time setup until it is first made current with its view already created.
 */
package com.syridex.zhaopin.yunxin.main.fragment;

import android.support.v4.app.Fragment;

/**
 * 消息页里的一个页签。onInit runs once, the first time the tab is shown; onCurrent every time it
 * becomes the current tab.
 */
public abstract class MainTabFragment extends Fragment {

    private boolean loaded;

    protected abstract void onInit();

    public void onCurrent() {
        // With no view yet, nothing runs and the flag stays false, so a later call after the view
        // exists still runs onInit.
        if (!loaded && getView() != null) {
            loaded = true;
            onInit();
        }
    }
}
