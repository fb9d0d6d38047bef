/*
 * Carries one boolean, focus, fixed at construction and read through isFocus.
 */
package com.syridex.zhaopin.event;

public class VideoAndHomepageFocusEvent {

    private boolean focus;

    public VideoAndHomepageFocusEvent(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocus() {
        return focus;
    }
}
