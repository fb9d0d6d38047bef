/*
 * Immutable carrier of an int count, set in the constructor and read through getCount.
 */
package com.syridex.zhaopin.event;

public class CompanyDetailCountEvent {

    private int count;

    public CompanyDetailCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
