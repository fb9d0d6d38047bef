/*
 * Immutable carrier of a tab id, set in the constructor and read through getmTabId.
 */
package com.syridex.zhaopin.event;

public class JumpToTuijianEvent {

    private int mTabId;

    public JumpToTuijianEvent(int mTabId) {
        this.mTabId = mTabId;
    }

    public int getmTabId() {
        return mTabId;
    }
}
