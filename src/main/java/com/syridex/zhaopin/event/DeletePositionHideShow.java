/*
 * Carries one boolean that tells the receiver whether to hide or show a layout.
 */
package com.syridex.zhaopin.event;

/**
 * 用来隐藏或者显示删除职位的 界面 删除职位屏蔽简历与删除职位后返回时ExelResumeActivity删除职位的那条布局隐藏
 */

public class DeletePositionHideShow {
    private boolean isHide;

    public DeletePositionHideShow(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
