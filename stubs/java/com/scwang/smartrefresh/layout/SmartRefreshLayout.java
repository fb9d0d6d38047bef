/*
 * Stand-in for the SmartRefreshLayout 1.x view of com.scwang.smartrefresh (not served here).
 * It is the served refresh-layout-kernel 2.0.5 view (package com.scwang.smart.refresh.layout),
 * which does all the work: pull-down past the header calls OnRefreshListener.onRefresh, reaching
 * the end calls OnLoadMoreListener.onLoadMore, finishRefresh / finishLoadMore end them. This
 * class only gives it the 1.x name, the 1.x RefreshLayout type and one 1.x setter name.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1.x made the default header and footer when inflated: screens read getRefreshHeader() and getRefreshFooter() in onCreate. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getRefreshHeader() == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (getRefreshFooter() == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
    }

    /** The 1.x name of the kernel's "footer follows the content when there is no more data". */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        setEnableFooterFollowWhenNoMoreData(enabled);
        return this;
    }
}
