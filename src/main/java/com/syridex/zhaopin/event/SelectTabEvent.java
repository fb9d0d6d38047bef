/*
 * Carries an int position, set once in the constructor and read via getPosition.
 */
package com.syridex.zhaopin.event;

public class SelectTabEvent {

    private int position;

    public SelectTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
