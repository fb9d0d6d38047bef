package com.syridex.zhaopin.event;

public class ChangeTabEvent {

    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
