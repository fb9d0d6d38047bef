package com.syridex.zhaopin.event;

public class GetLastPhoneNumberEvent {

    private String number;

    public GetLastPhoneNumberEvent(int number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
