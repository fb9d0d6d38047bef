package com.syridex.zhaopin.bases;

/**
 * 承载 Fragment 的页面基类, 可右滑关闭.
 */
public class SyridexBaseFragmentActivity extends SyridexSwipeCloseActivity {
}
