// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * Multi-item adapter for a message list: when the list is scrolled to its top it asks for older
 * items (fetch more, prepended), when scrolled to its bottom for newer ones (load more, appended).
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean fetchMoreEnable;
    private boolean loadMoreEnable;
    private boolean fetching;
    private boolean loading;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkEdges();
            }
        });
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
        fetchMoreEnable = listener != null;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnable = listener != null;
    }

    public void setFetchMoreEnable(boolean enable) {
        fetchMoreEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public boolean isFetchMoreEnable() {
        return fetchMoreEnable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    private void checkEdges() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || getItemCount() == 0) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        if (fetchMoreEnable && !fetching && fetchMoreListener != null && llm.findFirstVisibleItemPosition() == 0) {
            fetching = true;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    fetchMoreListener.onFetchMoreRequested();
                }
            });
        }
        if (loadMoreEnable && !loading && loadMoreListener != null && llm.findLastVisibleItemPosition() == getItemCount() - 1) {
            loading = true;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    /** older items arrived: they go on top (data oldest first) */
    public void fetchMoreComplete(List<T> data) {
        fetching = false;
        if (data != null && !data.isEmpty()) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /** the last older items arrived: no further fetch-more requests */
    public void fetchMoreEnd(List<T> data, boolean gone) {
        // gone is ignored in this stub, which draws no end-of-list row; in the UIKit adapter it
        // decides whether that row is hidden.
        fetchMoreComplete(data);
        fetchMoreEnable = false;
    }

    public void fetchMoreEnd(boolean gone) {
        fetchMoreEnd(null, gone);
    }

    public void fetchMoreFailed() {
        fetching = false;
    }

    /** newer items arrived: they go at the bottom */
    public void loadMoreComplete(List<T> data) {
        loading = false;
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void loadMoreEnd(List<T> data, boolean gone) {
        // As with fetchMoreEnd, gone is ignored in this stub, since no load-more end row exists to
        // hide.
        loadMoreComplete(data);
        loadMoreEnable = false;
    }

    public void loadMoreEnd(boolean gone) {
        loadMoreEnd(null, gone);
    }

    public void loadMoreFail() {
        loading = false;
    }

    /** appends one item (e.g. a new message) and returns its position */
    public int appendData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
        return mData.size() - 1;
    }
}
