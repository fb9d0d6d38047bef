/*
 * Carries an int count fixed at construction and exposed only through getCount.
 */
package com.syridex.zhaopin.event;

public class SynchronousCommentCountEvent {

    private int count;

    public SynchronousCommentCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
