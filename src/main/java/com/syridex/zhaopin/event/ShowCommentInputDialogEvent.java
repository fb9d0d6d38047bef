/*
 * Bundles an isShow flag with screenWeight and screenHeight integers; the setters store values
 * unchecked, and unset fields read as false or 0.
 */
package com.syridex.zhaopin.event;

public class ShowCommentInputDialogEvent {
    private boolean isShow;
    private int screenWeight;
    private int screenHeight;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getScreenWeight() {
        return screenWeight;
    }

    public void setScreenWeight(int screenWeight) {
        this.screenWeight = screenWeight;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
