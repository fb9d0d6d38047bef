/*
 * Mutable pair of a phone string and an int from, both filled through setters after creation.
 */
package com.syridex.zhaopin.event;

public class PhoneEvent {

    private String phone;
    /**
     * Defaults to 0 until setFrom is called.
     */
    private int from;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
