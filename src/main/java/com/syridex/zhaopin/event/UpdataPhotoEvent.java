/*
 * Carries an int position given at construction and read back via getPosition.
 */
package com.syridex.zhaopin.event;

public class UpdataPhotoEvent {

    private int position;

    public UpdataPhotoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
