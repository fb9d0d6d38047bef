/*
 * Stand-in for the SmartRefreshLayout 1.x view of com.scwang.smartrefresh (not served here).
 * It hands all the work (drag, spinner, refresh / load-more states) to the served
 * refresh-layout-kernel 2.0.5 (package com.scwang.smart.refresh.layout) and only adapts the
 * 1.x package names the app imports: its own listener types and RefreshLayout interface.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pull-down past the header's trigger height (or autoRefresh()) calls listener.onRefresh(this). */
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onRefresh(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    /** Reaching the end of the content (pull-up or auto load-more) calls listener.onLoadMore(this). */
    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onLoadMore(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    /** The 1.x name of the kernel's "footer follows the content when there is no more data". */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        setEnableFooterFollowWhenNoMoreData(enabled);
        return this;
    }
}
