/*
 * Carries one tab id, given to the constructor or to setmTabId; the no-argument constructor leaves
 * it at 0.
 */
package com.syridex.zhaopin.event;

public class SelectVideoTabEvent {
    int mTabId;

    public SelectVideoTabEvent(int tabId){
        mTabId = tabId;
    }

    public SelectVideoTabEvent(){

    }

    public int getmTabId() {
        return mTabId;
    }

    public void setmTabId(int mTabId) {
        this.mTabId = mTabId;
    }
}
