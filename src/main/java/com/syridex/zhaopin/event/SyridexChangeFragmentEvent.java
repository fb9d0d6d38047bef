/*
 * Carries a boolean myVideo flag and an int position, both fixed at construction and handed back
 * unchanged by the getters.
 */
package com.syridex.zhaopin.event;

public class SyridexChangeFragmentEvent {

    private boolean myVideo;
    private int position;

    public SyridexChangeFragmentEvent(boolean myVideo, int position) {
        this.myVideo = myVideo;
        this.position = position;
    }

    public boolean isMyVideo() {
        return myVideo;
    }

    public int getPosition() {
        return position;
    }
}
