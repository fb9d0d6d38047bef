/*
 * Carries an int eid, set after creation and read through getEid.
 */
package com.syridex.zhaopin.event;

public class RefreshFragmentEvent {

    private int eid;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }
}
