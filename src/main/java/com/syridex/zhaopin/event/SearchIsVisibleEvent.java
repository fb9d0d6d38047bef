/*
 * Carries one boolean, visible, set at construction and read back through isVisible.
 */
package com.syridex.zhaopin.event;

public class SearchIsVisibleEvent {

    private boolean visible;

    public SearchIsVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
