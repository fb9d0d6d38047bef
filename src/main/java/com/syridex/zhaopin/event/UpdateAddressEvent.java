/*
 * Wraps one String value handed in through its constructor.
 */
package com.syridex.zhaopin.event;

public class UpdateAddressEvent {

    private String value;

    public UpdateAddressEvent(String value) {
        this.value = value;
    }
}
