/*
 * Mutable pair of int flags, each filled through its setter after the event is created.
 */
package com.syridex.zhaopin.event;

public class HomePositionEmptyEvent {

    /**
     * Both ints default to 0 until their setters run, so an unset flag reads as 0.
     */
    private int isPartEmpty;
    private int isFullEmpty;

    public int getIsPartEmpty() {
        return isPartEmpty;
    }

    public void setIsPartEmpty(int isPartEmpty) {
        this.isPartEmpty = isPartEmpty;
    }

    public int getIsFullEmpty() {
        return isFullEmpty;
    }

    public void setIsFullEmpty(int isFullEmpty) {
        this.isFullEmpty = isFullEmpty;
    }
}
