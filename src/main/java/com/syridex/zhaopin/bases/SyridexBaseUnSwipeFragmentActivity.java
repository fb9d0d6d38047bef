package com.syridex.zhaopin.bases;

/**
 * 承载 Fragment 的页面基类, 不可右滑关闭 (多为带标签页的页面).
 */
public class SyridexBaseUnSwipeFragmentActivity extends SyridexBaseActivity {

    /** 初始化视图. */
    public void initViewBase() {
    }

    /** 绑定点击事件. */
    public void bindListener() {
    }

    /** 切换到某个标签页. */
    public void changeView(int position) {
    }

    /** 移动标签下的指示条. */
    public void imageMove(int position) {
    }
}
