package com.syridex.zhaopin.event;

public class ErrorJobDetailsEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
