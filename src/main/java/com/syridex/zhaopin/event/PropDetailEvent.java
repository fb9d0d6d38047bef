/*
 * Mutable carrier of three int fields and a usePropResults string, all set through setters after
 * creation. The ints default to 0 and the string to null.
 */
package com.syridex.zhaopin.event;

public class PropDetailEvent {

    private int memberShipLevel;
    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    private String usePropResults;
    private int onLineJobCount;
    private int status;

    public int getMemberShipLevel() {
        return memberShipLevel;
    }

    public void setMemberShipLevel(int memberShipLevel) {
        this.memberShipLevel = memberShipLevel;
    }

    public String getUsePropResults() {
        return usePropResults;
    }

    public void setUsePropResults(String usePropResults) {
        this.usePropResults = usePropResults;
    }

    public int getOnLineJobCount() {
        return onLineJobCount;
    }

    public void setOnLineJobCount(int onLineJobCount) {
        this.onLineJobCount = onLineJobCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
