/*
 * Holds one isRefreshCount flag, which stays false unless setRefreshCount(true) is called.
 */
package com.syridex.zhaopin.event;

public class RefreshPartTimeEvent {
    private boolean isRefreshCount;

    public boolean isRefreshCount() {
        return isRefreshCount;
    }

    public void setRefreshCount(boolean refreshCount) {
        isRefreshCount = refreshCount;
    }
}
