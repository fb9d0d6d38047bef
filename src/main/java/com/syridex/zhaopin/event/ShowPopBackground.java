/*
 * Holds one isShow flag; setShow returns this, so creating and setting fit in one expression.
 */
package com.syridex.zhaopin.event;

public class ShowPopBackground {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public ShowPopBackground setShow(boolean show) {
        isShow = show;
        return this;
    }
}
