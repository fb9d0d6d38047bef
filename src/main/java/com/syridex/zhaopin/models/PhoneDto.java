/*
 * Groups a name, a phone and a time string, all set once by the constructor with no checks.
 */
package com.syridex.zhaopin.models;

public class PhoneDto {

    private String name;
    private String phone;
    private String time;

    public PhoneDto(String name, String phone, String time) {
        this.name = name;
        this.phone = phone;
        this.time = time;
    }
}
