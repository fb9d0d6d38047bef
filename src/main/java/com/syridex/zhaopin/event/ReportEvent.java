/*
 * Holds one mutable int, from, which stays zero until setFrom assigns it.
 */
package com.syridex.zhaopin.event;

public class ReportEvent {

    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
