/*
 * Carries a position that is set through setPosition after the event is created.
 */
package com.syridex.zhaopin.event;

public class ErrorJobDetailsEvent {

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
