/*
 * Holds a mutable int id, which is zero until setId assigns it.
 */
package com.syridex.zhaopin.event;

public class SurprisePackageGetEvent {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
