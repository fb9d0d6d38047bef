/*
 * Immutable carrier of a position, set in the constructor and read through getmPosition.
 */
package com.syridex.zhaopin.event;

public class AutoRefreshEvent {

    private int mPosition;

    public AutoRefreshEvent(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getmPosition() {
        return mPosition;
    }
}
