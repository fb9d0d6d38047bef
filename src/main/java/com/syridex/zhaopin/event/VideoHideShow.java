/*
 * Carries one isHide flag, set by the constructor and changeable later through setHide.
 */
package com.syridex.zhaopin.event;

public class VideoHideShow {
    public VideoHideShow(boolean isHide){
        this.isHide=isHide;
    }
    private boolean isHide;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
