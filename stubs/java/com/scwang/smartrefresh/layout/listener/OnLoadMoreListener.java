/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (SmartRefreshLayout
 * 1.x, not served here). It is the served kernel's listener, so the kernel's
 * SmartRefreshLayout.setOnLoadMoreListener takes it; the kernel's call is passed on with the
 * layout as the 1.x RefreshLayout type.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /** Called by the kernel; the layout is the stand-in SmartRefreshLayout, a 1.x RefreshLayout. */
    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
