/*
 * Carries a tab position, read back through getPosition.
 */
package com.syridex.zhaopin.event;

public class ChangeTabEvent {

    private int position;

    public int getPosition() {
        return position;
    }
}
