/*
 * Carries one boolean hide flag, which is false until setHide is called.
 */
package com.syridex.zhaopin.event;

/**
 * Description 当登录页选择了性别或者点击了看一看后HeadLayout消失然后展示其他的布局
 */

public class HideLoginHeadEvent {
    private boolean isHide;


    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
