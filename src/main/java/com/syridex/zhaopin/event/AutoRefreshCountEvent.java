/*
 * Immutable carrier of an int count, set in the constructor and read through getCount.
 */
package com.syridex.zhaopin.event;

public class AutoRefreshCountEvent {

    private int count;

    public AutoRefreshCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
