/*
 * Immutable carrier of an int count, read through getCount.
 */
package com.syridex.zhaopin.event;

public class MessageCountEvent {

    private int count;

    public MessageCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
