/*
 * Carries one isClose flag, read back through getIsClose.
 */
package com.syridex.zhaopin.event;

public class ClosePropsMallEvent {

    private boolean isClose;

    public boolean getIsClose() {
        return isClose;
    }
}
