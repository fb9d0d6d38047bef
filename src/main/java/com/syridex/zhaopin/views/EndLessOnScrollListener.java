/*
 * Calls onLoadMore with a rising page number when a downward scroll shows the last item. It uses
 * the item count to know when the requested page has arrived.
 */
package com.syridex.zhaopin.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Endless paging for a RecyclerView with a LinearLayoutManager: when the list is scrolled down to
 * its last item, onLoadMore is called once with the next page number. It is called again only
 * after the list has grown (the next page arrived).
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLinearLayoutManager;
    private int currentPage = 0;
    /** Item count when the last load was asked for. */
    private int previousTotal = 0;
    private boolean loading = false;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can trigger a load.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // E.g. a refresh that drops the list from 40 items to 20 starts counting again, so the
        // next load asks for page 1.
        if (totalItemCount < previousTotal) {
            // The list shrank: it was reset to its first page.
            currentPage = 0;
            previousTotal = totalItemCount;
            loading = false;
        }
        if (loading && totalItemCount != previousTotal) {
            // The list changed since the last request: that page has arrived (or was reset).
            loading = false;
        }
        // With 20 items and item 19 visible, page 1 is asked for and previousTotal becomes 20.
        // Once the list holds 40 items, loading clears, and showing item 39 asks for page 2. While
        // the count stays at 20, onLoadMore is not called again.
        if (!loading && totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            loading = true;
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * The list reached its end; load page {@code currentPage} (1 for the first extra page).
     */
    public abstract void onLoadMore(int currentPage);
}
