/*
 * Immutable carrier of a showTop flag, fixed in the constructor and read through isShowTop.
 */
package com.syridex.zhaopin.event;

public class HomeListGoToTopEvent {

    private boolean showTop;

    public HomeListGoToTopEvent(boolean showTop) {
        this.showTop = showTop;
    }

    public boolean isShowTop() {
        return showTop;
    }
}
