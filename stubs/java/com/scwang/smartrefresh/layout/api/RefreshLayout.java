/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not
 * served here): the 1.x name of the served kernel's RefreshLayout interface, which it extends
 * unchanged. The app receives it in onRefresh / onLoadMore.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
