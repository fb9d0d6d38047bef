/*
 * Carries an int state, fixed at construction and readable only afterwards.
 */
package com.syridex.zhaopin.event;

public class SaveExchangePhoneStateEvent {

    private int state;

    public SaveExchangePhoneStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
