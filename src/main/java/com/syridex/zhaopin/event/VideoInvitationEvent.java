/*
 * Holds one boolean value set at construction, and nothing else.
 */
package com.syridex.zhaopin.event;

public class VideoInvitationEvent {

    private boolean value;

    public VideoInvitationEvent(boolean value) {
        this.value = value;
    }
}
